package utils

import android.content.Context

/** The home screen's folders (they live under the app's files and cache folders). */
object FileDirs {
    private val shared = com.welmero.instagrids.utils.AppUtils.INSTANCE

    /** Cached pages of the template feed. */
    @JvmStatic
    fun getTemplateJsonDir(context: Context): String = shared.getGridJsonDir(context)

    /** Downloaded template zips and their extracted folders. */
    @JvmStatic
    fun getTemplateDownloadDir(context: Context): String = shared.getServerTemplateDir(context)

    /** Scratch files of an editing session. */
    @JvmStatic
    fun getEditingDir(context: Context): String? = shared.getTempFileDir(context)

    @JvmStatic
    fun getCacheFilesDir(context: Context): String? = shared.getCacheDir(context)?.absolutePath
}
