package utils

import android.content.Context

/** Where downloaded templates and artwork are kept (under the app's files folder). */
object StorageUtils {
    private val shared = com.welmero.instagrids.utils.AppUtils.INSTANCE

    /** Folder of downloaded template zips and their extracted folders, ending in "/". */
    @JvmStatic
    fun getTemplateDir(context: Context): String = shared.getServerTemplateDir(context)

    /** Folder of downloaded artwork, ending in "/"; each category gets a subfolder. */
    @JvmStatic
    fun getBasePath(context: Context): String = shared.getStickerDir(context)
}
