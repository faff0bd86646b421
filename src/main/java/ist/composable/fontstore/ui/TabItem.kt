/*
 * Immutable value describing one tab: its label, route and icon.
 */
package ist.composable.fontstore.ui

data class TabItem(val label: String, val route: String, val icon: IconSource)
