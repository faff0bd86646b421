package unnamed

/** Kind of a billing product: how often it renews, or one-time. */
enum class ProductType { WEEKLY, MONTHLY, QUARTERLY, YEARLY, ONE_TIME }

/** A product the app sells: its store id, its Play product type ("subs"/"inapp") and its period. */
open class ProductConfig(
    @JvmField val productId: String,
    @JvmField val productType: String,
    @JvmField val period: ProductType,
) {
    val type: String get() = productType
}

/** The Application's name for a product entry in its billing setup. */
class ProductDef(productId: String, productType: String, period: ProductType) :
    ProductConfig(productId, productType, period)

/** The connection state of the billing client. */
sealed class BillingState {
    object Disconnected : BillingState()
    object Connecting : BillingState()
    object Ready : BillingState()
    data class Failed(val message: String) : BillingState()
}

/** What a purchase flow ended with. */
sealed class PurchaseEvent {
    object Success : PurchaseEvent()
    object Cancelled : PurchaseEvent()
    data class Error(val message: String) : PurchaseEvent()
}

/** The subscription offer to buy: the base plan (no offer id) if there is one, else the first offer; null for one-time products. */
fun selectSubscriptionOffer(details: com.android.billingclient.api.ProductDetails): com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails? {
    val offers = details.subscriptionOfferDetails ?: return null
    return offers.firstOrNull { it.offerId == null } ?: offers.firstOrNull()
}
