/*
 * Keeps h; g() casts it to JobSupport and hands itself to R.
 */
package kotlinx.coroutines

internal abstract class a1<out J : v0>(
    @JvmField
    val h: J
) : q_2(), h0, q0 {
    override fun a(): Boolean = true
    override fun d(): d1? = null
    override fun g() {
        (h as JobSupport).R(this)
    }
}
