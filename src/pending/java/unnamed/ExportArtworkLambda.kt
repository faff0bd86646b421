/*
 * Starts an export by passing an ExportCoroutine built from all arguments to a trace call,
 * together with four lowercase attributes describing it.
 */
package unnamed

import java.io.File
import java.util.Locale

/**
 * The render attribute is reused when cachedPreprocessedSource is non-null and fresh when it is
 * null.
 */
internal suspend fun ExportArtworkLambda(
    targetWidth: Long,
    sourceFrame: EditorDocument,
    destinationFrame: Controller,
    reusedPreprocessedSource: SlideExportViewModel,
    exportLogoMode: ExportListener,
    cachedPreprocessedSource: File?,
    carouselKey: String,
) {
    // Locale.ROOT keeps the lowercased names the same whatever the device locale is.
    ProcessInfoHelper.instance.trace(
        "export",
        mapOf(
            Pair("action", destinationFrame.name.lowercase(Locale.ROOT)),
            Pair("quality", exportLogoMode.name.lowercase(Locale.ROOT)),
            Pair("kind", "carousel_video"),
            Pair("render", if (cachedPreprocessedSource != null) "reused" else "fresh"),
        ),
        ExportCoroutine(targetWidth, null, sourceFrame, destinationFrame, reusedPreprocessedSource, exportLogoMode, cachedPreprocessedSource, carouselKey)
    )
}
