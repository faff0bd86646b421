/*
 * Holds the API key, customer ID, locale and page size, which defaults to 24.
 */
package unnamed

data class KlipyConfiguration(
    val apiKey: String,
    val customerID: String,
    val locale: String,
    val pageSize: Int = 24,
)
