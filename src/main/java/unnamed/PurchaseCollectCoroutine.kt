package unnamed

class PurchaseCollectCoroutine(
    private val owner: PurchaseViewModel,
    private val branch: Int
) {
    /**
     * Any branch other than 0 collects purchase events, so this call does not return.
     */
    suspend fun run() {
        when (branch) {
            0 -> {
                // Collects the product list
                owner.billing.products.collect { owner.onProducts(it) }
            }
            else -> {
                // Collects purchase events; this never completes
                owner.billing.purchaseEvent.collect { owner.purchaseResult.value = it }
            }
        }
    }
}
