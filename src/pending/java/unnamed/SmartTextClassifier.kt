/*
 * Classifies a text range with the platform TextClassifier and caches the last text, range and
 * response in cache. Cache reads and writes happen under the mutex so a repeated request can be
 * skipped. Locales come from localeSettings, or from o15 when it is null.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier

class SmartTextClassifier(
    val scope: c71,
    val context: Context,
    val dispatcher: w86,
    val localeSettings: bz3?,
) : y15 {

    var classifier: TextClassifier? = null

    val mutex = kf4()
    val cache = et5.o<zz6?>(null)
    val lock = Any()

    /**
     * The mutex is held only around the cache check and the cache write, not around classifyText
     * itself. Two concurrent calls for the same input can therefore both classify, and the later
     * write wins.
     */
    suspend fun classifyText(sequence: CharSequence, selection: Long, textClassifier: TextClassifier) {
        mutex.a()
        try {
            // Skip the request when the same text and range were already classified.
            val cached = cache.value
            if (cached != null && b47.b(selection, cached.b) && sequence == cached.a) return
        } finally {
            mutex.c(null)
        }

        // b47.f and b47.e supply the start and end indices that Request.Builder takes.
        val response = textClassifier.classifyText(
            TextClassification.Request.Builder(sequence, b47.f(selection), b47.e(selection))
                .setDefaultLocales(localeList())
                .build(),
        )

        mutex.a()
        try {
            cache.value = zz6(sequence, selection, response)
        } finally {
            mutex.c(null)
        }
    }

    fun localeList(): LocaleList {
        // Builds a LocaleList from the a field of each entry in settings.a; without settings, it
        // uses the first entry of o15's list.
        return localeSettings?.let { settings -> LocaleList(*(settings.a.map { it.a }.toTypedArray())) }
            ?: LocaleList(o15.a.y().a[0].a)
    }
}
