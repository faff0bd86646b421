/*
 * Bolds the first line of a TextView's text and sets it back as spannable text.
 */
package utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

object TextViewUtils {
    /** Profile counters read "12\nposts": the number line is made bold. */
    @JvmStatic
    fun applyStyle(textView: TextView) {
        val text = textView.text.toString()
        // With no newline everything is bolded; for "12\nposts" end is 2, so only "12" turns bold.
        val end = text.indexOf('\n').let { if (it < 0) text.length else it }
        val styled = SpannableString(text)
        styled.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = styled
    }
}
