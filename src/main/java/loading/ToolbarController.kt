package loading

/**
 * The loading dialog of a screen: tells the screen when the user cancels it (back or a tap
 * outside) and when it goes away.
 */
class ToolbarController {
    interface DownloadCancelListener {
        fun onCancel()
        fun onDismiss()
    }

    var cancelListener: DownloadCancelListener? = null
        private set

    fun setCancelListener(listener: DownloadCancelListener?) {
        cancelListener = listener
    }
}
