package com.welmero.instagrids

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

/** Test helpers for what the shown dialogs (Compose dialogs open their own window) hold: texts, click by text. */
object Dialogs {
    private fun roots(v: View): List<ViewRootForTest> = when {
        v is ViewRootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { d -> roots(d.window!!.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) } }

    @JvmStatic
    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @JvmStatic
    fun click(text: String) {
        val node = nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && (n.children + n).any { c ->
                c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    /** Draws the topmost shown dialog's window into a PNG file, or returns null when none is shown. */
    @JvmStatic
    fun png(out: java.io.File): java.io.File? {
        val view = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: return null
        val bitmap = android.graphics.Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    /** Lets the main looper and background work run until [done] holds (at most about 5 s). */
    @JvmStatic
    fun await(done: () -> Boolean): Boolean {
        repeat(100) {
            Screen.settle(50)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
