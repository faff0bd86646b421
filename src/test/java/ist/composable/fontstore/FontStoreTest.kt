/*
 * Runs the font store screen end to end under Robolectric against a local FontApiServer: browsing,
 * paging, downloading, reordering, deleting, importing, the purchase gate, the bundled fonts and
 * the error messages. Each test resets Compose's dispatchers and the static repository, points the
 * store's prefs at the server's URL, and composes FontStoreScreen under its own Recomposer. Tests
 * act through semantics actions rather than touches, except the drag. They poll the rendered text,
 * the windows and the database until the expected state appears, because network and installs
 * finish on other threads.
 */
package ist.composable.fontstore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.welmero.instagrids.Screen
import ist.composable.fontstore.ui.FontStoreScreen
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import servers.FontApiServer
import ist.composable.fontstore.data.model.AssetFont
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.AssetFontInstaller
import unnamed.BillingHolder
import unnamed.FontRepository

/**
 * The font store as the editor opens it (FontStoreScreen composed in its host activity; the licence gate
 * in front of the editor stays in force, so the store is composed directly), against the loopback font
 * API server that serves this machine's fonts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h2000dp")
class FontStoreTest {
    /**
     * The same string is the server's zip password and the versionName handed to the screen and to
     * getFontCache. The wrong-password test breaks this match on purpose.
     */
    private val password = "zip-key-7"
    private lateinit var server: FontApiServer
    private lateinit var activity: ComponentActivity
    private lateinit var recomposer: Recomposer
    /**
     * Kept so tearDown can pause, stop and destroy the activity, which disposes its compositions.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<ComponentActivity>
    // The purchase state the app keeps (ist/composable/purchase): its Play Billing stand-in answers unpaid.
    private val billing get() = BillingHolder.billingManager!!
    /**
     * Counts onPurchaseRequired calls, so a test can check how many times the purchase gate was
     * hit.
     */
    private var purchaseAsked = 0

    @Before
    fun setUp() {
        // Must run before any composition is created in this test, or the stale frame clock and
        // flags apply to it.
        restartComposeDispatchers()
        // Drops the static repository and database references left by an earlier test.
        FontRepository.fontRepository = null
        FontRepository.fontDatabase = null
        // A page size of 10 is what splits the 22 Latin fonts into pages in pagesThroughFonts.
        server = FontApiServer(zipPassword = password, pageSize = 10)
    }

    @After
    fun tearDown() {
        // Disposes the compositions, so no animation of this test keeps running into the next.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        if (::recomposer.isInitialized) recomposer.cancel()
        // The billing manager is static, so a paid flag set by one test would otherwise carry into
        // the unpaid tests.
        BillingHolder.billingManager?.setDebugPurchased(false)
        Screen.settle()
        server.close()
        FontRepository.fontDatabase?.close()
    }

    // The host makes the folder before it opens the store.
    /**
     * Robolectric gives each test a new Choreographer and drops the main looper's queue between tests;
     * Compose keeps the first test's Choreographer in a thread-local frame clock and, in its Main
     * dispatcher, a "dispatch already posted" flag whose message was dropped. Both would stall later tests.
     */
    private fun restartComposeDispatchers() {
        // Reaches AndroidUiDispatcher's private static state by reflection. Removing the
        // thread-local makes the next CurrentThread access build a dispatcher on this test's
        // Choreographer.
        val cls = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
        (cls.getMethod("access\$getCurrentThread\$cp").invoke(null) as ThreadLocal<*>).remove()
        val main = (cls.getMethod("access\$getMain\$delegate\$cp").invoke(null) as Lazy<*>).value as kotlin.coroutines.CoroutineContext
        val dispatcher = main[kotlin.coroutines.ContinuationInterceptor] as kotlinx.coroutines.CoroutineDispatcher
        // Both flags are cleared on the Main dispatcher, and a no-op Runnable is dispatched so a
        // fresh dispatch is posted to the current looper's queue.
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            cls.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
    }

    /**
     * The getter creates the folder on every access, so the screen and the tests can rely on it
     * existing.
     */
    private val fontsDir get() = File(RuntimeEnvironment.getApplication().filesDir, "fonts").apply { mkdirs() }

    /**
     * The base URL is committed to font_store_prefs before the activity exists, so the store reads
     * it on its first load.
     */
    private fun open(baseUrl: String = server.baseUrl) {
        RuntimeEnvironment.getApplication().getSharedPreferences("font_store_prefs", Context.MODE_PRIVATE)
            .edit().putString("api_base_url", baseUrl).commit()
        // Windows already open from earlier tests are counted here, so windows() can skip them.
        firstWindow = allWindows().size
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        // Spinners would ask for frames forever: under this recomposer infinite animations wait instead.
        val noInfiniteAnimations = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }
        // Uses the CurrentThread dispatcher that restartComposeDispatchers made fresh, plus the
        // policy that parks infinite animations.
        val scope = CoroutineScope(AndroidUiDispatcher.CurrentThread + noInfiniteAnimations)
        recomposer = Recomposer(scope.coroutineContext)
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        activity.setContentView(ComposeView(activity).apply {
            // Binds the view to this recomposer instead of a window default, so the animation
            // policy and the later cancel reach the composition.
            setParentCompositionContext(recomposer)
            setContent {
                MaterialTheme {
                    FontStoreScreen(
                        onPurchaseRequired = { purchaseAsked++ },
                        isFontStorePurchased = billing.isPurchased,
                        fontDirectory = fontsDir,
                        versionName = password,
                    )
                }
            }
        })
        Screen.settle()
    }

    // --- what the windows show (the detail sheet and dialogs are windows of their own) ---
    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private var firstWindow = 0

    /**
     * Reads WindowManagerGlobal's private mViews list and copies it with toList, so later window
     * changes do not alter the returned list.
     */
    private fun allWindows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).toList()
    }

    // Windows of this test's activity: its own and the dialogs and sheets it opened since.
    private fun windows(): List<View> = allWindows().drop(firstWindow)

    /**
     * Measure and layout run before reading, so the nodes and bounds reflect pending changes. The
     * unmerged tree keeps each text on its own node.
     */
    private fun nodes(): List<SemanticsNode> =
        windows().flatMap { roots(it) }.flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /**
     * A node's labels are its texts followed by its content descriptions.
     */
    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts() = nodes().flatMap { it.labels() }

    /**
     * Returns the node and all its descendants in pre-order.
     */
    private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

    /**
     * Among the clickable nodes (or every node when action is false) whose subtree carries the
     * label, this picks the one with the smallest subtree. If a card and the button inside it both
     * carry "Download", the button wins.
     */
    private fun node(label: String, action: Boolean = true): SemanticsNode =
        nodes().filter { !action || it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { n -> n.tree().any { label in it.labels() } }
            .minByOrNull { it.tree().size } ?: error("no node '$label' in ${texts()}")

    /**
     * Invokes the OnClick semantics action directly rather than dispatching a touch, then lets the
     * screen settle.
     */
    private fun click(label: String) {
        node(label).config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    /**
     * Takes the first long-clickable match, not the innermost one as node() does.
     */
    private fun longClick(label: String) {
        nodes().first { n -> n.config.getOrNull(SemanticsActions.OnLongClick) != null && n.tree().any { label in it.labels() } }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        Screen.settle()
    }

    /**
     * Polls for up to 20 seconds of wall-clock time, settling 100 ms before each check. On timeout
     * it saves a screenshot and fails, listing the texts on screen.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            Screen.settle(100)
            if (cond()) return
            Thread.sleep(20)
        }
        Screen.png(activity, File("target/fontstore-timeout.png"))
        error("timed out waiting for $what; screen: ${texts()}")
    }

    private fun waitForText(text: String) = waitFor(text) { text in texts() }

    private fun dao() = FontRepository.fontRepository!!.fontDao
    /**
     * Counts rows through the database's dao rather than the repository's.
     */
    private fun installed() = runBlocking { FontRepository.fontDatabase!!.fontDao().getFontsCount() }

    /**
     * Opens the Store tab, then the category, then the font's sheet, taps Download, and waits
     * until the dao holds a row with that title.
     */
    private fun installFromStore(category: String, title: String) {
        click("Store")
        waitForText(category)
        click(category)
        waitForText(title)
        click(title)
        waitForText("Download")
        click("Download")
        waitFor("$title installed") { runBlocking { dao().getFontByTitle(title) } != null }
    }

    @Test
    fun browsesLanguagesAndCategories() {
        open()
        waitForText("Latin")
        // Each family name from the server appears as a category on the first screen.
        server.families.forEach { assertTrue(it, it in texts()) }
        click("Latin")
        waitForText(server.fonts.first().title)
        assertTrue("the list is titled by the language", "Latin" in texts())
        click("Back")
        waitForText("DejaVuSerif")
        click("DejaVuSerif")
        waitForText("DejaVuSerif-Bold")
        assertFalse("only the category's fonts", "DejaVuSans" in texts())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun pagesThroughFonts() {
        open()
        waitForText("Latin")
        click("Latin")
        // All 22 fonts cover Latin: pages 0 and 1 hold ten each, page 2 the last two. Each page is asked
        // for when the grid is scrolled near its end.
        val latin = server.fonts.map { it.title }
        waitForText(latin[0])
        // latin[10] belongs to page 1, which has not been requested yet.
        assertFalse(latin[10] in texts())
        for (last in listOf(latin[19], latin[21])) {
            waitFor("page up to $last") {
                // Each poll scrolls the grid by a large amount towards its end. This repeats until
                // the last title of the wanted page shows, first latin[19] and then latin[21].
                nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                    .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
                last in texts()
            }
        }
        assertEquals(22, latin.size)
    }

    @Test
    fun downloadsInstallsAndListsFont() {
        open()
        installFromStore("DejaVuSans", "DejaVuSans-Bold")
        val font = runBlocking { dao().getFontByTitle("DejaVuSans-Bold") }!!
        // The installed row records the server's id for that font.
        assertEquals(server.fonts.first { it.title == "DejaVuSans-Bold" }.id, font.storeFontId)
        assertTrue("unzipped with the password into the fonts folder", File(font.localPath).startsWith(File(fontsDir, "store")))
        // The unzipped file has the same length as the server's source font.
        assertEquals(server.fonts.first { it.title == "DejaVuSans-Bold" }.file.length(), File(font.localPath).length())
        click("Installed")
        waitForText("DejaVuSans-Bold")
    }

    @Test
    fun reordersAndDeletesInstalledFonts() {
        open()
        // Family numbers are 1-based indexes into families, hence indexOf + 1. The destructuring
        // needs at least two free fonts in that family.
        val (first, second) = server.fonts.filter { !it.pro && it.family == server.families.indexOf("DejaVuSerif") + 1 }.map { it.title }
        installFromStore("DejaVuSerif", first)
        click("Back")
        installFromStore("DejaVuSerif", second)
        click("Installed")
        waitForText(first)
        // Newest first: the second install sits above the first. Drag its handle below the other.
        val titles = { runBlocking { dao().getAllFonts().first().map { it.title } } }
        assertEquals(listOf(second, first), titles())
        // Drags the topmost reorder handle 300 px down.
        drag("Drag to reorder", 0, 300f)
        waitFor("new order saved") { titles() == listOf(first, second) }
        // Long press selects, the bar's Delete asks, the dialog's Delete removes row and file.
        val path = runBlocking { dao().getFontByTitle(first) }!!.localPath
        longClick(first)
        waitForText("1 selected")
        click("Delete")
        waitForText("Delete font?")
        // The selection bar and the dialog both carry a clickable "Delete". The bar's is excluded
        // because its subtree has a content description, which leaves the dialog's text button.
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.tree().any { "Delete" in it.labels() } }
            .first { n -> n.tree().none { it.config.getOrNull(SemanticsProperties.ContentDescription) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("font deleted") { titles() == listOf(second) }
        assertFalse(File(path).exists())
        waitFor("list updated") { first !in texts() }
    }

    /**
     * The handle is picked by index after sorting by top edge. Touches go to the root view of the
     * first Compose root in root coordinates: a down, then 20 moves of dy/20 (15 px each for 300)
     * at 20 ms steps, then an up at 500 ms. Settling between events lets the list follow the drag.
     */
    private fun drag(label: String, index: Int, dy: Float) {
        val handle = nodes().filter { label in it.labels() }.sortedBy { it.boundsInWindow.top }[index]
        val root = windows().flatMap { roots(it) }.first().view
        val b = handle.boundsInRoot
        val x = b.center.x
        var y = b.center.y
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        Screen.settle(50)
        repeat(20) { i ->
            y += dy / 20
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * (i + 1), MotionEvent.ACTION_MOVE, x, y, 0))
            Screen.settle(20)
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y, 0))
        Screen.settle(300)
    }

    @Test
    fun importsFontFileWhenPaid() {
        billing.setDebugPurchased(true) // only a test sets paid
        open()
        val file = File(activity.cacheDir, "picked.ttf")
        server.fonts.first { it.title == "DejaVuSansMono" }.file.copyTo(file, overwrite = true)
        click("Custom")
        click("Import font file")
        // The import button must launch ACTION_OPEN_DOCUMENT. The picked file's URI is then fed
        // back as its result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitForText("1 fonts installed")
        // The row's title is the font file's own name, "DejaVu Sans Mono", not the server's title
        // for it.
        val font = runBlocking { dao().getFontByTitle("DejaVu Sans Mono") }!!
        assertTrue(font.isCustom)
        click("Installed")
        waitForText("DejaVu Sans Mono")
    }

    @Test
    fun importingTheSameFontTwiceKeepsOneCopy() {
        billing.setDebugPurchased(true)
        open()
        val file = File(activity.cacheDir, "picked.ttf")
        server.fonts.first { it.title == "DejaVuSerif-Italic" }.file.copyTo(file, overwrite = true)
        click("Custom")
        repeat(2) {
            click("Import font file")
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // Each round waits until one font is installed and the import button is shown again
            // without Disabled. Otherwise the second click could land on a disabled button.
            waitFor("import ${it + 1} done") { installed() == 1 && "Import font file" in texts() && nodes().any { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.tree().any { "Import font file" in it.labels() } && n.config.getOrNull(SemanticsProperties.Disabled) == null } }
        }
        waitForText("1 fonts already installed")
        assertEquals(1, installed())
        // The custom folder keeps a single file after the duplicate is rejected.
        assertEquals("the rejected copy is removed", 1, File(fontsDir, "custom").listFiles()!!.size)
    }

    @Test
    fun proFontAsksForPurchaseWhenUnpaid() {
        open()
        assertFalse(billing.isPurchased.value)
        val pro = server.fonts.first { it.pro }
        waitForText(server.families[pro.family - 1])
        // families is indexed from 0 while the font's family number starts at 1.
        click(server.families[pro.family - 1])
        waitForText(pro.title)
        click(pro.title)
        // Tapping a pro font while unpaid calls onPurchaseRequired instead of opening the download
        // sheet.
        assertEquals(1, purchaseAsked)
        assertFalse("no download offered", "Download" in texts())
        click("Custom")
        click("Import font file")
        assertEquals("importing a file is pro too", 2, purchaseAsked)
        assertEquals(0, installed())
    }

    @Test
    fun installsTheBundledFonts() {
        val app = RuntimeEnvironment.getApplication()
        // Reads the bundled catalogue from assets and keeps only the entries that name an Android
        // file.
        val bundled = Json { ignoreUnknownKeys = true }
            .decodeFromString(ListSerializer(AssetFont.serializer()), app.assets.open("fonts.json").reader().readText())
            .filter { it.android.isNotEmpty() }
        runBlocking { AssetFontInstaller(FontRepository.getFontCache(app, fontsDir, password), bundled).install() }
        val fonts = runBlocking { dao().getAllFonts().first() }
        assertEquals(listOf("Roboto", "Proxima Soft"), fonts.map { it.title })
        // zip pairs installed rows with catalogue entries by position, which holds only while the
        // list order matches the catalogue's. Each file's size must equal its asset's.
        fonts.zip(bundled).forEach { (font, asset) ->
            assertEquals(app.assets.open("fonts/${asset.android}").use { it.readBytes().size }.toLong(), File(font.localPath).length())
        }
    }

    @Test
    fun networkErrorShowsTheMessage() {
        // The URL is kept and the server closed, so the store's requests to it fail.
        val closed = server.baseUrl
        server.close()
        open(closed)
        waitForText("Could not connect to the server")
        assertTrue("Retry" in texts())
    }

    @Test
    fun wrongZipPasswordFailsTheInstallWithAMessage() {
        server.close()
        // The new server encrypts its zips with a password that differs from the one the app is
        // given.
        server = FontApiServer(zipPassword = "another-key", pageSize = 10)
        open()
        click("Store")
        waitForText("DejaVuSans")
        click("DejaVuSans")
        waitForText("DejaVuSans-Bold")
        click("DejaVuSans-Bold")
        waitForText("Download")
        click("Download")
        waitForText("Error: Could not read or save the font")
        assertEquals(0, installed())
    }
}
