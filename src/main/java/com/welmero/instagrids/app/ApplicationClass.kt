package com.welmero.instagrids.app

import android.app.Application
import android.graphics.Typeface
import com.liulishuo.filedownloader.FileDownloader
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.welmero.instagrids.artwork.ArtworkCategoryItem
import model.StickerCategory

/**
 * The Application members the View-based grid screens ask for (`application as ApplicationClass`):
 * the artwork and sticker categories and the purchased products cached for the session, a typeface cache
 * over assets/fonts, and the image loaders' set-up. The app's Application extends this class.
 */
open class ApplicationClass : Application() {
    /** Artwork categories, fetched once per session by ArtworkActivity. */
    var items: ArrayList<ArtworkCategoryItem> = ArrayList()

    /** Sticker categories, fetched once per session by StickerActivity. */
    var stickerCategories: ArrayList<StickerCategory?> = ArrayList()

    /** Product ids the billing flow reported as owned in this session. */
    var purchasedSkus: ArrayList<String> = ArrayList()

    private val typefaces = HashMap<String, Typeface>()

    override fun onCreate() {
        super.onCreate()
        FileDownloader.setup(this)
        if (!ImageLoader.getInstance().isInited) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.Builder(this).build())
        }
    }

    fun setPurchasedProducts(products: List<String>) {
        purchasedSkus = ArrayList(products)
    }

    /** The typeface of assets/fonts/[name], loaded once; null when the asset is missing. */
    fun getTypeface(name: String): Typeface? {
        typefaces[name]?.let { return it }
        return try {
            Typeface.createFromAsset(assets, "fonts/$name").also { typefaces[name] = it }
        } catch (e: RuntimeException) {
            null
        }
    }

    /** Image-loader options for thumbnails: cached in memory and on disk. */
    fun getDisplayOptions(): DisplayImageOptions =
        DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build()
}
