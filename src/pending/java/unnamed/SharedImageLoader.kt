/*
 * Creates a project from a shared image URI. It reads the image size and EXIF rotation, derives
 * canvas dimensions, creates and names the project, stores the image file, and writes a document
 * whose first slide holds only that image, selected. Unreadable images throw, while rename and
 * MIME lookup failures fall back quietly.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import com.welmero.instagrids.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class SharedImageLoader(
    private val context: Context,
    private val uri: Uri,
    private val tag: String?,
    private val fileName: String?,
) {
    suspend fun load(): ProjectSummary {
        val appContext = context.applicationContext
        val resolver = appContext.contentResolver

        // Read only the image bounds first
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Only the dimensions are decoded here, so no pixels are allocated; a null stream fails
        // early.
        resolver.openInputStream(uri).use { stream ->
            if (stream == null) {
                throw IllegalStateException("The image could not be read")
            }
            BitmapFactory.decodeStream(stream, null, bounds)
        }
        // BitmapFactory leaves these at -1 when the stream is not a decodable image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw IllegalStateException("The image could not be read")
        }
        // EXIF orientations that rotate the image by 90 or 270 degrees
        val rotated90Orientations = listOf(6, 8, 5, 7)
        var swapDimensions = false
        // Any EXIF failure or a null stream leaves swapDimensions false, so the raw size is used.
        runCatching {
            resolver.openInputStream(uri)?.use { stream ->
                ExifInterface(stream).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL,
                ) in rotated90Orientations
            }
        }.onSuccess { swapDimensions = it ?: false }
        val imageWidth = if (swapDimensions) bounds.outHeight.toFloat() else bounds.outWidth.toFloat()
        val imageHeight = if (swapDimensions) bounds.outWidth.toFloat() else bounds.outHeight.toFloat()

        val maxDimension = 8192f
        // Scales down until the long side is 8192, then up until the short side is 200: 10000×5000
        // becomes 8192×4096, and 100×50 becomes 400×200.
        val downScale = maxDimension / max(imageWidth, imageHeight)
        val boundedWidth = if (downScale < 1f) imageWidth * downScale else imageWidth
        val boundedHeight = if (downScale < 1f) imageHeight * downScale else imageHeight
        val minDimension = 200f
        val upScale = minDimension / min(boundedWidth, boundedHeight)
        val finalWidth = if (upScale > 1f) boundedWidth * upScale else boundedWidth
        val finalHeight = if (upScale > 1f) boundedHeight * upScale else boundedHeight
        // The 200 floor also catches float results that round to just below it.
        val width = max(finalWidth.roundToInt(), 200)
        val height = max(finalHeight.roundToInt(), 200)

        val legacy = LegacyStorage(appContext)
        val task = TaskHolder(appContext)
        val format = CustomSize("Custom", width, height)
        val created = withContext(Dispatchers.IO) { legacy.createProject(format, tag) }

        // Uses the file name without its extension, so " trip.jpg" becomes "trip"; a null or blank
        // result falls back to the share string resource.
        val sharedName = fileName
            ?.substringBeforeLast('.')
            ?.trim()
            ?.takeIf(String::isNotEmpty)
            ?: appContext.getString(R.string.share_photo_name)
        // Keep the created project unchanged if renaming fails
        val summary = runCatching {
            withContext(Dispatchers.IO) { legacy.renameProject(created, sharedName) }
            created.copy(name = sharedName)
        }.getOrDefault(created)

        // A failed MIME lookup is passed on as an empty string.
        val mime = runCatching { resolver.getType(uri) }.getOrNull()
        val plainPath = task.queryFile(summary.folderName, uri, (mime ?: "").normalize())
        // The image sits centered at full scale; sourcePath uses path over originalPath unless
        // path is blank.
        val image = EditorObject(
            type = ElementType.Image, posX = 0.5f, posY = 0.5f,
            scaleX = 1f, scaleY = 1f, rotation = 0f,
            sourcePath = if (plainPath.path.isBlank()) plainPath.originalPath else plainPath.path,
            originalPath = plainPath.originalPath,
            aspectRatio = width.toFloat() / height, mediaType = MediaType.Image,
        )

        val document = withContext(Dispatchers.IO) { task.loadDocument(summary.folderName, width, height) }
        // Any other slides and objects are replaced, so the saved document keeps one slide holding
        // just the image.
        val firstSlide = document.slides.firstOrNull() ?: SlideGroup()
        task.fetchData(
            summary.folderName,
            document.copy(
                slides = listOf(firstSlide.copy(objects = listOf(image))),
                selectedObjectIds = listOf(image.objectId),
            ),
        )
        return summary
    }
}
