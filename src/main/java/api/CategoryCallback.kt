/*
 * Receives the outcome of StickerApi.getCategories, on a background thread.
 */
package api

import model.StickerCategory

interface CategoryCallback {
    fun onSuccess(list: ArrayList<StickerCategory?>?)
    fun onError(e2: Throwable?)
}
