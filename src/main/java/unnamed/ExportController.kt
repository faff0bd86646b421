package unnamed

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.welmero.instagrids.R
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The editor's export (EditorScreenKt; written from its callers, which read isFormatDialogOpen and
 * isExportDialogOpen): the design asked for, whether the format dialog or the running-export
 * dialog is open, and the one export that runs at a time. SlideExporter writes the slides: each as
 * an image (JPEG or PNG) or all together as one PDF.
 */
class ExportController {
    private val formatDialog = mutableStateOf(false)
    private val exportDialog = mutableStateOf(false)
    private val scope = MainScope()
    private var editor: EditorState? = null
    private var job: Job? = null

    val isFormatDialogOpen: Boolean get() = formatDialog.value
    val isExportDialogOpen: Boolean get() = exportDialog.value

    /** Asks for the format of an export of the editor's current design. */
    fun requestExport(editor: EditorState) {
        this.editor = editor
        formatDialog.value = true
    }

    fun closeFormatDialog() {
        formatDialog.value = false
    }

    /**
     * Exports the design asked for in format; result gets the list of files once all are written
     * (null meanwhile). Nothing starts without a design or while an export still runs.
     */
    fun export(exporter: SlideExporter, format: ExportFormat, result: MutableState<Any?>): Job? {
        val document = editor?.snapshot() ?: return null
        if (job?.isActive == true) return null
        result.value = null
        exportDialog.value = true
        return scope.launch {
            try {
                val timestamp = System.currentTimeMillis()
                result.value = if (format.isPdf()) {
                    listOf(exporter.exportPdf(document, timestamp, format) { _: Any?, _: Any? -> } as File)
                } else {
                    withContext(Dispatchers.IO) {
                        document.slides.indices.map { exporter.exportImage(document, it, timestamp, format) }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Toast.makeText(exporter.context, R.string.export_failed, Toast.LENGTH_SHORT).show()
            } finally {
                exportDialog.value = false
            }
        }.also { job = it }
    }
}
