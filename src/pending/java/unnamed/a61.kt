/*
 * Callback contract: a context plus resumeWith, which receives a result.
 */
package unnamed

interface a61<in T> {
    val context: c71
    fun resumeWith(result: Any?)
}
