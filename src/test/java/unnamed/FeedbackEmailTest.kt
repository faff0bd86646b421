/*
 * Calls BugReportEmailSender under Robolectric and reads back the Intent it started from the
 * shadow application. A report without attachments goes out as a mailto SENDTO. A report with
 * attachments goes as SEND_MULTIPLE with the attachments as streams and a mailto selector. When no
 * activity can take the intent, the sender writes a PDF under cache/reports and publishes its
 * content URI through pendingUri instead.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Settings' feedback row: the bug report goes out by email to the support address, or as a PDF when no mail app takes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfDocument::class])
class FeedbackEmailTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val pendingUri = mutableStateOf<Any?>(null)
    private val errorFlag = mutableStateOf<Any?>(false)
    /**
     * The sender writes into the two states passed here. pendingUri gets the fallback PDF's URI,
     * and errorFlag is expected to stay false when that fallback succeeds.
     */
    private val sender = BugReportEmailSender(app, "help@gridpost.example", pendingUri, errorFlag)
    private val info = AppInfo("GridPost", "3.2.2", "223")

    @Test
    fun reportOpensMailToSupport() {
        sender.invoke("Crash", "It closes on export", emptyList<Attachment>(), info)

        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // The @ of the support address is percent-encoded inside the mailto data, while
        // EXTRA_EMAIL holds it unencoded.
        assertTrue(sent.dataString!!, sent.dataString!!.startsWith("mailto:help%40gridpost.example?subject="))
        assertArrayEquals(arrayOf("help@gridpost.example"), sent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("3.2.2"))
        val body = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is the title, a blank line, the description, a blank line, then a --- separator
        // followed by the AppInfo name, version and build in parentheses.
        assertTrue(body, body.startsWith("Crash\n\nIt closes on export\n\n---\nApp: GridPost 3.2.2 (223)\n"))
        // When a mail app takes the intent, no PDF fallback is staged.
        assertNull(pendingUri.value)
    }

    @Test
    fun attachmentsGoAsStreamsToMailAppsOnly() {
        val shot = Uri.parse("content://com.welmero.instagrids.files/cache/reports/shot.png")
        sender.invoke("Bug", "See picture", listOf(Attachment(shot)), info)

        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        assertEquals(listOf(shot), sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        // The selector limits resolution to mail handlers while the action itself still carries
        // the streams.
        assertEquals("mailto:", sent.selector!!.dataString)
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun withoutMailAppTheReportBecomesASharedPdf() {
        // With activity checking on, starting an intent that no registered activity handles fails,
        // so the mail intent has no taker and the PDF path runs.
        shadowOf(app).checkActivities(true)
        sender.invoke("Crash", "line one\nline two", emptyList<Attachment>(), info)

        val uri = pendingUri.value as Uri
        assertEquals("com.welmero.instagrids.files", uri.authority)
        val pdf = File(File(app.cacheDir, "reports"), uri.lastPathSegment!!)
        assertTrue(pdf.name, pdf.name.matches(Regex("bug_report_\\d+\\.pdf")))
        // Reading the bytes as ISO-8859-1 maps each byte to one character, so the PDF header can
        // be compared as text.
        assertTrue(pdf.readBytes().toString(Charsets.ISO_8859_1).startsWith("%PDF"))
        assertEquals(false, errorFlag.value)
    }
}
