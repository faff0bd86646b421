package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * The editor's format dialog confirmed with a format (EditorScreenKt; written from its caller,
 * which hands it to the dialog as its Function1): closes the dialog and exports the design in
 * that format. The editor passes watermarked = !isPremium, so an unpaid user's files carry the
 * app's mark. The exported files land in result. sheets is the editor's sheet controller, which an
 * export leaves as it is.
 */
class ExportConfirmAction(
    private val controller: ExportController,
    private val watermarked: Boolean,
    private val sheets: Any?,
    private val context: Context,
    private val result: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(format: Any?) {
        controller.closeFormatDialog()
        val exporter = SlideExporter(context, null, ExportConfig("gridpost", "Grid Post"))
        exporter.watermarked = watermarked
        controller.export(exporter, format as ExportFormat, result)
    }
}
