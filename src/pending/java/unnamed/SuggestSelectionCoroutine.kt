/*
 * Asks a TextClassifier for a suggested selection around the packed range and returns the
 * suggested bounds as a TextRange. The request carries the host's locales, with extra setup on API
 * 31 and above. When the result includes a classification, an entity built from it is cached on
 * the host inside the host's mutex calls; otherwise the host classifies the suggested range
 * itself.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

/**
 * Coroutine that suggests text selection using Android text classifier.
 */
class SuggestSelectionCoroutine(
    private val text: CharSequence,
    private val selectionPacked: Long,
    private val classifierHost: SmartTextClassifier,
) : suspend (TextClassifier) -> TextRange {

    override suspend fun invoke(classifier: TextClassifier): TextRange {
        val textSelection = run {
            // Extract inputs
            val textStart = TextRange.f(selectionPacked)
            val textEnd = TextRange.e(selectionPacked)

            // Build selection request
            val builder = TextSelection.Request.Builder(
                text,
                textStart,
                textEnd,
            ).setDefaultLocales(
                classifierHost.localeList(),
            )
            // TextSelectionApi31.configure runs only on API 31 and above; the classification on
            // the result is checked against the same level below.
            if (Build.VERSION.SDK_INT >= 31) {
                TextSelectionApi31.configure(builder)
            }

            // Call classifier
            classifier.suggestSelection(builder.build())
        }

        // Extract selection indices
        val startIndex = textSelection.selectionStartIndex
        val endIndex = textSelection.selectionEndIndex
        // selectedRange is both the range used for caching or classifying below and the value
        // returned.
        val selectedRange = FontLoader.range(startIndex, endIndex)

        // Use the classification returned with the selection when there is one
        if (Build.VERSION.SDK_INT >= 31 && textSelection.textClassification != null) {
            val mutex = classifierHost.mutex
            mutex.a()
            // The finally block makes mutex.c(null) run even if cachedSelection or the cache write
            // throws.
            try {
                val selectionClassification = textSelection.textClassification
                val entity = cachedSelection(
                    text,
                    selectedRange,
                    selectionClassification!!,
                )
                classifierHost.cache.value = entity
            } finally {
                mutex.c(null)
            }
        } else {
            // Classify the suggested range separately
            classifierHost.classifyText(
                text,
                selectedRange,
                classifier,
            )
        }

        return TextRange(
            selectedRange,
        )
    }

}
