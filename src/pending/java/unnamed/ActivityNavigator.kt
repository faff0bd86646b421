/*
 * Navigator bound to the Activity found along the context chain. Popping finishes that Activity,
 * and navigate always throws.
 */
package unnamed

import android.app.Activity
import android.content.Context

@NavigatorName("activity")
public open class ActivityNavigator(public val context: Context) : Navigator() {
    public val activity: Activity? = chainOf(ContextChain, context).find { it is Activity } as Activity?

    override fun createDestination(): EntryRecord = ActivityDestination(this)

    override fun popBackStack(): Boolean {
        // Returns false when no Activity was found in the chain.
        this.activity?.finish() ?: return false
        return true
    }

    override fun navigate(destination: EntryRecord): EntryRecord? {
        val dest = destination as ActivityDestination
        throw IllegalStateException("Destination ${dest.destination.intent} does not have an Intent set.")
    }
}
