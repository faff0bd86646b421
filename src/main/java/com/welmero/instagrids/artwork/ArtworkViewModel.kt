package com.welmero.instagrids.artwork

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Fetches artwork for the store screen and reports each answer (or failure) to its listener. */
class ArtworkViewModel(
    private val repository: ArtworkRetrofitRepository,
    private val listener: OnArtworkListener
) : ViewModel() {

    fun getArtworkCategory() {
        viewModelScope.launch {
            val category = try {
                repository.getArtworkCategory()
            } catch (e: Exception) {
                e.printStackTrace()
                listener.getArtworkFailed()
                return@launch
            }
            listener.getArtworkCategoryList(category)
        }
    }

    fun getArtwork(categoryId: Int, position: Int) {
        viewModelScope.launch {
            val artwork = try {
                repository.getArtwork(categoryId)
            } catch (e: Exception) {
                e.printStackTrace()
                listener.getArtworkFailed()
                return@launch
            }
            listener.getArtworkList(artwork, position)
        }
    }
}

class ArtworkModelFactory(
    private val repository: ArtworkRetrofitRepository,
    private val listener: OnArtworkListener
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ArtworkViewModel(repository, listener) as T
}
