package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.play.core.assetpacks.AssetPackManager
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Texture backgrounds: without a Play asset pack the list comes from the texture server, and a texture decodes from its file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TexturePackStoreTest {
    private val server = ContentServer.shared()
    private val context get() = RuntimeEnvironment.getApplication()
    private val settings = config

    @After
    fun restore() {
        config = settings
    }

    @Test
    fun texturesFromServerThenFromItsCopy() = runBlocking {
        // The pack was already tried for this version, so the load goes straight to the server.
        context.getSharedPreferences("carousel_texture_pack", 0).edit().putLong("remote_version_code", 223L).commit()
        val list = TexturePackStore.loadTextures(context) as TextureLoadSuccess
        // An entry without a file is skipped; thumbnails are named after the file unless given, path segments encoded.
        assertEquals(listOf("paper.jpg", "linen.jpg", "grain.jpg"), list.items.map { it.name })
        assertEquals(server.baseUrl() + "files/thumbnails/paper_thumb.jpg", list.items[0].thumb)
        assertEquals(server.baseUrl() + "files/thumbnails/grain%20small.jpg", list.items[2].thumb)

        // With the server unreachable the copy kept from the last download is used; with no copy the load fails.
        config = TextureConfig(settings.textureFolderName, settings.textureDownloadFolder, "", settings.textureSource, "http://127.0.0.1:9/")
        val cached = TexturePackStore.loadTextures(context) as TextureLoadSuccess
        assertEquals(list.items.map { it.name }, cached.items.map { it.name })
        // Thumbnails are named on the base URL in force.
        assertEquals("http://127.0.0.1:9/thumbnails/paper_thumb.jpg", cached.items[0].thumb)
        File(TexturePackStore.downloadDir(context), "textures.json").delete()
        assertEquals(TextureLoadError(-6), TexturePackStore.loadTextures(context))
    }

    @Test
    fun installedPlayPackIsMirroredThenRemoved() = runBlocking {
        // A pack Play installed: two textures with thumbnails, one without, and a file that is no texture.
        val pack = File(context.cacheDir, "pack_assets")
        val textures = File(pack, "textures/thumbnails").apply { mkdirs() }.parentFile!!
        for (name in listOf("a", "b", "c")) File(textures, "$name.jpg").writeText("jpg $name")
        for (name in listOf("a", "b")) File(textures, "thumbnails/${name}_thumb.jpg").writeText("thumb $name")
        File(textures, "notes.txt").writeText("not a texture")
        val downloads = TexturePackStore.downloadDir(context).apply { mkdirs() }
        val stale = File(downloads, "old.jpg").apply { writeText("from an older pack") }
        AssetPackManager.installedPacks["carousel_textures"] = pack.path

        val list = TexturePackStore.loadTextures(context) as TextureLoadSuccess
        // Only textures with a thumbnail are listed, newest name first; the copy matches the pack.
        assertEquals(listOf("b.jpg", "a.jpg"), list.items.map { it.name })
        assertTrue(File(downloads, "c.jpg").isFile)
        assertFalse(stale.exists() || File(downloads, "notes.txt").exists())
        assertEquals(223L, context.getSharedPreferences("carousel_texture_pack", 0).getLong("downloaded_version_code", -1))
        // Once mirrored, the pack is removed from Play's storage, and the editor's preload finds the copy.
        assertTrue(AssetPackManager.installedPacks.isEmpty())
        TexturePackStore.state.value = TexturesIdle
        TexturePackStore.preload(context)
        assertEquals(list, TexturePackStore.state.value)
    }

    @Test
    fun downloadedTextureDecodesAtSampleSize() {
        val tile = File(TexturePackStore.downloadDir(context), "paper.jpg").apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        tile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val decoded = TexturePackStore.loadBitmap(context, TextureSpec("", "paper.jpg"), 2)!!
        assertEquals(20, decoded.width)
        assertTrue(TexturePackStore.isAssetPresent(context, "paper.jpg"))
        // A texture that is nowhere gives no picture.
        assertEquals(null, TexturePackStore.loadBitmap(context, TextureSpec("", "missing.jpg"), 1))
    }
}
