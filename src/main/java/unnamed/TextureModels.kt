package unnamed

import android.content.Context
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.model.AssetPackErrorCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The texture backgrounds' states and settings, written from TexturePackStore's and TemplateLoader's
 * calls. TemplateLoader's texture body names the results TextureLoadError/TextureLoadSuccess/
 * TextureEntry and TexturePackStore names the same ones TexturesFailed/TextureList/ItemInfo.
 */

/** No texture could be loaded; errorCode is the last Play pack error, or -1/-6 from the server path. */
data class TextureLoadError(val errorCode: Int)

/** The textures that can be shown, each a file name and its thumbnail. */
data class TextureLoadSuccess(val items: List<TextureEntry>)

/** One texture: its file name and the thumbnail's URL. */
data class TextureEntry(val name: String, val thumb: String)

typealias TexturesFailed = TextureLoadError
typealias TextureList = TextureLoadSuccess
typealias ItemInfo = TextureEntry

object TexturesIdle
object AssetPackState
object TexturesDownloading

/** A texture picked for a background: a local file, if any, and its name in the pack. */
data class TextureSpec(val localPath: String, val fileName: String)

/** Where the textures come from: shipped in the APK, or the Play asset pack of the given name. */
sealed interface FontSource {
    object Bundled : FontSource
    data class Remote(val url: String) : FontSource
}

/** The texture settings TexturePackStore reads. */
class TextureConfig(
    val textureFolderName: String,
    val textureDownloadFolder: String,
    val textureLibraryStamp: String,
    val textureSource: FontSource,
    val textureRemoteUrl: String,
)

/**
 * Textures come in the "carousel_textures" asset pack, with the download server as the fallback; the
 * "gridpost.textures.api" setting replaces the server's placeholder host.
 */
var config = TextureConfig(
    textureFolderName = "textures",
    textureDownloadFolder = "carousel_textures",
    textureLibraryStamp = "",
    textureSource = FontSource.Remote("carousel_textures"),
    textureRemoteUrl = System.getProperty("gridpost.textures.api", "https://textures.example/carousel/"),
)

sealed interface PackResult
object PackReady : PackResult
data class PackFailed(val errorCode: Int) : PackResult

/**
 * The Play asset pack flow: an installed pack is ready (shouldForce asks for its files again, which
 * it already holds); a pack that is not installed fails where Play's asset pack API is not available.
 */
fun pluggablePackFlow(context: Context, shouldForce: Boolean, packName: String): Flow<PackResult> = flow {
    val location = AssetPackManagerFactory.getInstance(context.applicationContext).getPackLocation(packName)
    if (location?.assetsPath() != null) {
        emit(PackReady)
    } else {
        emit(PackFailed(AssetPackErrorCode.API_NOT_AVAILABLE))
    }
}
