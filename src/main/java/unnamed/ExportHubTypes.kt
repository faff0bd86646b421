package unnamed

/**
 * Written from its caller, SlideExportViewModel: where an export goes. The view model dispatches
 * on the declaration order (0 saves, 1 Instagram, 2 TikTok, 3 the system share sheet), which is
 * also the order of the export sheet's chips (download, Instagram, TikTok, more).
 */
enum class ExportTarget { Download, Instagram, TikTok, Share }

/** Rendering progress of an export: done of total pages; kind tells what is rendered (16: grid pages). */
data class RenderProgress(val done: Int, val total: Int, val kind: Int, val isDownload: Boolean, val isVideo: Boolean)

/** Saving progress of an export to the gallery: saved of total files. */
data class SaveProgress(val saved: Int, val total: Int, val isDownload: Boolean, val hasVideo: Boolean)

/** The grid state when nothing renders or saves. */
object CacheStub

/** The slides state before any slide is rendered. */
object SlidesPlaceholder

/** Sent once an export is saved to the gallery; alreadySaved when the files were saved before. */
data class ExportSavedEvent(val alreadySaved: Boolean)

/** A video saved for TikTok: the UI asks the user to open TikTok and pick the count saved items. */
data class TikTokVideoPrompt(val count: Int)

/** The package names under which TikTok is installed (global and regional builds). */
object ShareTargets {
    val tiktokPackages = listOf("com.zhiliaoapp.musically", "com.ss.android.ugc.trill")
}

/**
 * The export hub's storage names and Share Kit client key. The client key is a placeholder, as
 * the Share Kit is a stand-in (stubs/unnamed/TikTokShareKit.kt).
 */
object ExportStorage {
    const val projectsDirName = "projects"
    const val exportsDirName = "exports"
    const val tiktokClientKey = "tiktok-client-key"
}
