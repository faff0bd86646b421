package unnamed

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.welmero.instagrids.R
import ist.composable.purchase.data.BillingManager
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** What the purchase sheet (PurchaseComposables.PurchaseContent) shows: plans still loading, or the plans. */
sealed class PurchaseState

/** The plans are not loaded yet: the sheet shows a progress indicator and its buy button is off. */
object PremiumState : PurchaseState()

/** The plans to offer (BackgroundTaskLambda's `ProductsLoaded`). */
data class PlanState(val items: List<PlanModel>) : PurchaseState()

/**
 * One plan of the sheet (BackgroundTaskLambda's `ProductOption`, less the description the sheet never shows):
 * the store's title and price, the per-month price of a yearly plan, its trial text, its "save" label, its
 * "most popular" tag and a title resource that the sheet shows instead of the store's title.
 */
data class PlanModel(
    val productId: String,
    val title: String,
    val price: String,
    val pricePeriod: String?,
    val priceNote: String?,
    val discountLabel: String?,
    val badgeLabel: String?,
    val titleRes: Int?,
)

/**
 * The purchase sheet's state over the app's BillingManager (MainScreenContent's `BillingController`,
 * ComposeDispatchLambda's `PurchaseController`): it turns the store's products into plans, connects
 * billing for the sheet and starts the purchase flow of a plan. Its two collections are
 * PurchaseCollectCoroutine's branches.
 */
class PurchaseViewModel(@JvmField val billingManager: BillingManager) : ViewModel() {
    val billing: BillingManager get() = billingManager

    @JvmField
    val productsState = MutableStateFlow<PurchaseState>(PremiumState)

    /** The sheet's plans. */
    val banner: StateFlow<PurchaseState> = productsState.asStateFlow()

    /** The last purchase outcome BillingManager reported (success, cancel or the store's error). */
    val purchaseResult = MutableStateFlow<PurchaseEvent?>(null)

    init {
        viewModelScope.launch { PurchaseCollectCoroutine(this@PurchaseViewModel, 0).run() }
        viewModelScope.launch { PurchaseCollectCoroutine(this@PurchaseViewModel, 1).run() }
    }

    /**
     * Connects billing when its last setup failed and waits for the verdict: true once billing is ready.
     * (MainScreenContent hands the sheet's own callback in here; the connection needs none of it.)
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun connect(getString: (Int) -> String): Boolean {
        if (billingManager.billingState.value is BillingState.Failed) billingManager.startConnection()
        val verdict = billingManager.billingState.first { it is BillingState.Ready || it is BillingState.Failed }
        return verdict is BillingState.Ready
    }

    /** The buy button: starts the store's purchase flow for the plan's product (none for a plan the store did not list). */
    fun purchase(activity: Activity, plan: PlanModel): BillingResult? {
        val details = billingManager.products.value.firstOrNull { it.productId == plan.productId } ?: return null
        return billingManager.launchPurchaseFlow(activity, details)
    }

    /** Turns the store's products into plans (BackgroundTaskLambda case 22); with none, the mock plans that are configured. */
    fun onProducts(products: List<ProductDetails>) {
        Log.d("_TAG_", "PurchaseViewModel: Received ${products.size} products from manager")
        val savePercent = 46
        val manager = billingManager
        if (products.isEmpty()) {
            Log.d("_TAG_", "PurchaseViewModel: No products from billing, using mock options")
            val mocks = listOf(
                PlanModel("subscripton_monthly", manager.getString(R.string.feature_purchase_plan_monthly), "$1.99",
                    null, null, null, null, R.string.feature_purchase_plan_monthly),
                PlanModel("subscription_yearly", manager.getString(R.string.feature_purchase_plan_yearly), "$12.99",
                    manager.getString(R.string.feature_purchase_price_per_month, "$1.08"),
                    manager.getString(R.string.feature_purchase_trial_days, 7),
                    manager.getString(R.string.feature_purchase_badge_save_percent, savePercent),
                    manager.getString(R.string.feature_purchase_tag_most_popular), R.string.feature_purchase_plan_yearly),
                PlanModel("one_time_purchase", manager.getString(R.string.feature_purchase_mock_one_time_title), "$99.99",
                    null, null, null, null, R.string.feature_purchase_mock_one_time_title),
            )
            // Only mock plans whose id is a configured product are kept.
            productsState.value = PlanState(mocks.filter { plan -> manager.getProductConfigs().any { it.productId == plan.productId } })
            return
        }
        productsState.value = PlanState(products.map { details ->
            // A subscription is priced from the last pricing phase of its offer, after any trial or intro phase.
            val phases = selectSubscriptionOffer(details)?.pricingPhases?.pricingPhaseList.orEmpty()
            val phase = phases.lastOrNull()
            val price = if (details.productType == "subs") phase?.formattedPrice.orEmpty()
                else details.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
            val titleRes = manager.getProductConfigs().firstOrNull { it.productId == details.productId }?.let {
                when (it.period) {
                    ProductType.WEEKLY -> R.string.feature_purchase_plan_weekly
                    ProductType.MONTHLY -> R.string.feature_purchase_plan_monthly
                    ProductType.QUARTERLY -> R.string.feature_purchase_plan_quarterly
                    ProductType.YEARLY -> R.string.feature_purchase_plan_yearly
                    ProductType.ONE_TIME -> R.string.feature_purchase_mock_one_time_title
                }
            }
            var perMonth: String? = null
            var trial: String? = null
            var badge: String? = null
            var tag: String? = null
            if (details.productType == "subs" && phase != null) {
                if (phase.billingPeriod == "P1Y") {
                    // Micros / 12 as a long, then in currency units: 19,990,000 gives 1.665833, "$1.67".
                    val format = NumberFormat.getCurrencyInstance()
                    format.currency = Currency.getInstance(phase.priceCurrencyCode)
                    perMonth = manager.getString(R.string.feature_purchase_price_per_month, format.format(phase.priceAmountMicros / 12L / 1E6))
                    // The save label always shows the fixed percentage; it is not computed from the prices.
                    badge = manager.getString(R.string.feature_purchase_badge_save_percent, savePercent)
                    tag = manager.getString(R.string.feature_purchase_tag_most_popular)
                }
                // A free pricing phase describes the trial.
                val free = phases.firstOrNull { it.priceAmountMicros == 0L }
                if (free != null) trial = trialText(free.billingPeriod)
            }
            PlanModel(details.productId, details.title, price, perMonth, trial, badge, tag, titleRes)
        })
    }

    /** "P3D" gives 3 days, "P1W" 7 days, "P2M" 2 months; any other unit (a year) the plain free-trial text; no period, none. */
    private fun trialText(period: String): String? {
        val match = Regex("P(\\d+)([DWMY])").find(period) ?: return null
        val amount = match.groupValues[1].toInt()
        return when (match.groupValues[2]) {
            "D" -> billingManager.getString(R.string.feature_purchase_trial_days, amount)
            "W" -> billingManager.getString(R.string.feature_purchase_trial_days, amount * 7)
            "M" -> billingManager.getString(R.string.feature_purchase_trial_months, amount)
            else -> billingManager.getString(R.string.feature_purchase_trial_free)
        }
    }
}
