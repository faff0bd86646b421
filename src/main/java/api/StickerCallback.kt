/*
 * Receives the outcome of StickerApi.getStickers for one category.
 */
package api

import model.StickerItem

interface StickerCallback {
    fun onSuccess(list: ArrayList<StickerItem?>?)
    fun onError(e1: Throwable?)
}
