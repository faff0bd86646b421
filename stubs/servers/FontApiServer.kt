/*
 * Builds its whole catalogue once in init, before the server starts. Font files are sorted by name
 * and numbered from 1, and each font's category is its family's position plus one. A font that AWT
 * cannot load counts as Latin only. Every request then goes through handle, which dispatches on
 * the path after /fontsapi/ and answers through send. The private use extension closes each
 * exchange even when handling throws. Each zip is written to its own folder under workDir and read
 * back before that folder is deleted, and close stops the server and removes workDir.
 */
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.EncryptionMethod

/**
 * Stand-in for the font API that the app names under the placeholder host `api.example/fontsapi/`.
 * A loopback HTTP server that serves the font files of this machine (by default /usr/share/fonts):
 * `home` (languages and categories), `android/fonts?language|category&page` (pages of [pageSize]),
 * `zip/{id}.zip` (the font with its font.json, AES-encrypted with [zipPassword] when one is given)
 * and `thumb/{font|category}/{id}.png` (a picture of the font's name drawn in that font).
 * Point the app at [baseUrl] through the setting `api_base_url` in the `font_store_prefs` preferences.
 */
class FontApiServer(
    fontsDir: File = File("/usr/share/fonts"),
    private val zipPassword: String? = null,
    private val pageSize: Int = 4,
) : AutoCloseable {

    class StoreFont(val id: Int, val file: File, val title: String, val family: Int, val languages: Set<Int>, val pro: Boolean)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val workDir = kotlin.io.path.createTempDirectory("fontsapi").toFile()

    /** Families (name before the first '-') become categories; scripts the font covers become languages. */
    val families: List<String>
    val fonts: List<StoreFont>
    val languages = listOf(1 to "Latin", 2 to "Greek", 3 to "Cyrillic")
    private val samples = mapOf(1 to 'A', 2 to 'Ω', 3 to 'Ж')

    init {
        val files = fontsDir.walkTopDown().filter { it.isFile && it.extension.lowercase() in setOf("ttf", "otf") }
            .sortedBy { it.name }.toList()
        require(files.isNotEmpty()) { "no font files under $fontsDir (install fonts-dejavu-core)" }
        families = files.map { it.nameWithoutExtension.substringBefore('-') }.distinct()
        fonts = files.mapIndexed { i, f ->
            val awt = awtFont(f)
            val langs = samples.filter { (_, c) -> awt?.canDisplay(c) ?: (c == 'A') }.keys
            StoreFont(i + 1, f, f.nameWithoutExtension, families.indexOf(f.nameWithoutExtension.substringBefore('-')) + 1, langs, (i + 1) % 3 == 0)
        }
        server.createContext("/fontsapi/") { ex -> ex.use { handle(it) } }
        server.start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/fontsapi/"

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/fontsapi/")
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            path == "home" -> send(ex, 200, "application/json", homeJson().toByteArray())
            path == "android/fonts" -> {
                val language = query["language"]?.toIntOrNull()
                val category = query["category"]?.toIntOrNull()
                if ((language != null && languages.none { it.first == language }) || (category != null && category !in 1..families.size)) {
                    return send(ex, 404, "application/json", """{"error":"not found"}""".toByteArray())
                }
                val list = fonts.filter { (language == null || language in it.languages) && (category == null || it.family == category) }
                val page = query["page"]?.toIntOrNull() ?: 0
                send(ex, 200, "application/json", list.drop(page * pageSize).take(pageSize).joinToString(",", "[", "]") { fontJson(it) }.toByteArray())
            }
            path.startsWith("zip/") -> fontById(path.removePrefix("zip/").removeSuffix(".zip"))
                ?.let { send(ex, 200, "application/zip", zip(it)) } ?: send(ex, 404, "text/plain", "not found".toByteArray())
            path.startsWith("thumb/font/") -> fontById(path.removePrefix("thumb/font/").removeSuffix(".png"))
                ?.let { send(ex, 200, "image/png", png(it.file, it.title)) } ?: send(ex, 404, "text/plain", "not found".toByteArray())
            path.startsWith("thumb/category/") -> path.removePrefix("thumb/category/").removeSuffix(".png").toIntOrNull()
                ?.let { id -> fonts.firstOrNull { it.family == id } }
                ?.let { send(ex, 200, "image/png", png(it.file, families[it.family - 1])) } ?: send(ex, 404, "text/plain", "not found".toByteArray())
            else -> send(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun fontById(id: String) = id.toIntOrNull()?.let { n -> fonts.firstOrNull { it.id == n } }

    private fun homeJson(): String =
        """{"languages":${languages.joinToString(",", "[", "]") { """{"id":${it.first},"title":"${it.second}"}""" }},""" +
            """"categories":${families.indices.joinToString(",", "[", "]") { """{"id":${it + 1},"title":"${families[it]}","thumb":"${baseUrl}thumb/category/${it + 1}.png"}""" }}}"""

    private fun fontJson(f: StoreFont) =
        """{"id":${f.id},"title":"${f.title}","pro":${f.pro},"thumb":"${baseUrl}thumb/font/${f.id}.png","zip":"${baseUrl}zip/${f.id}.zip"}"""

    /** The font file and a font.json naming it, in a zip made for this request. */
    private fun zip(f: StoreFont): ByteArray {
        val dir = File(workDir, "zip${f.id}-${System.nanoTime()}").apply { mkdirs() }
        val json = File(dir, "font.json").apply { writeText("""[{"title":"${f.title}","android":"${f.file.name}"}]""") }
        val out = File(dir, "font.zip")
        val params = ZipParameters()
        val zip = if (zipPassword != null) {
            params.isEncryptFiles = true
            params.encryptionMethod = EncryptionMethod.AES
            params.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
            ZipFile(out, zipPassword.toCharArray())
        } else {
            ZipFile(out)
        }
        zip.use { it.addFiles(listOf(f.file, json), params) }
        return out.readBytes().also { dir.deleteRecursively() }
    }

    private fun awtFont(file: File): Font? = try {
        Font.createFont(Font.TRUETYPE_FONT, file)
    } catch (e: Throwable) {
        null
    }

    /** The text drawn in the font, black on white, 200×200. */
    private fun png(file: File, text: String): ByteArray {
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 200, 200)
        g.color = Color.BLACK
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        try {
            g.font = awtFont(file)?.deriveFont(18f) ?: g.font
            g.drawString("Aa", 20, 80)
            g.drawString(text.take(14), 8, 140)
        } catch (e: Throwable) {
            // No font rasteriser on this JVM: the picture stays a plain card.
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    override fun close() {
        server.stop(0)
        workDir.deleteRecursively()
    }
}

private inline fun HttpExchange.use(block: (HttpExchange) -> Unit) = try {
    block(this)
} finally {
    close()
}
