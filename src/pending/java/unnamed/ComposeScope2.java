/*
 * Combines CoroutineScope2 and ScopeInterface into one type without adding members.
 */
package unnamed;

public interface ComposeScope2 extends CoroutineScope2, ScopeInterface {
}
