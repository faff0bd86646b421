package ist.composable.fontstore.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File
import kotlinx.coroutines.flow.Flow
import unnamed.FontRepository

/**
 * ViewModelProvider.Factory for FontViewModel.
 *
 * Builds the font repository from the context, fonts folder and ZIP password,
 * and passes it to FontViewModel together with the purchase-state flow.
 *
 * @param context Context used to create the font repository
 * @param fontsFolder Directory where fonts are stored
 * @param zipPassword Password for the font ZIP files
 * @param isPurchasedFlow Purchase state flow
 */
class FontViewModelFactory(
    private val context: Context,
    private val fontsFolder: File,
    private val zipPassword: String,
    private val isPurchasedFlow: Flow<Boolean>
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is never checked. This always builds a FontViewModel, so asking for
     * another ViewModel type fails with a ClassCastException where the result is used. Each call
     * also builds a fresh font repository.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Create the font repository
        val fontRepository = FontRepository.getFontCache(
            context = context,
            fontsFolder = fontsFolder,
            zipPassword = zipPassword
        )

        // Create and return ViewModel
        return FontViewModel(
            repository = fontRepository,
            externalPurchaseStatus = isPurchasedFlow
        ) as T
    }
}
