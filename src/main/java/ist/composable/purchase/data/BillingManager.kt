/*
 * Connects to Google Play Billing, reconnects with growing delays, loads details for the
 * configured products, runs purchase flows, acknowledges purchases and publishes the results as
 * flows. Construction restores a cached "is_pro" flag and starts connecting. A successful setup
 * resets the retry counter and triggers the product query and the purchase check, while
 * disconnects and transient failures schedule delayed reconnects. Purchases from the update
 * callback and from checkPurchases both pass the isOwnedPremiumProduct filter, then
 * acknowledgement and markPurchased, which sets isPurchased and persists the flag. Background work
 * runs in one supervisor scope on the default dispatcher, and billing calls switch to IO.
 */
package ist.composable.purchase.data

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BillingState
import unnamed.ProductConfig
import unnamed.PurchaseEvent
import unnamed.selectSubscriptionOffer

/**
 * BillingManager — manages Google Play Billing lifecycle:
 * connection, product queries, purchase flow, acknowledgement, and state tracking.
 */
class BillingManager(
    private val context: Context,
    private val productConfigs: List<ProductConfig>,
) : PurchasesUpdatedListener {

    private companion object {
        /**
         * Reconnect cap and backoff bounds: the first retry waits 2 s, and later retries double
         * the wait up to 30 s.
         */
        const val MAX_RECONNECT_ATTEMPTS: Int = 8
        const val RECONNECT_DELAY_MS: Long = 2000L
        const val MAX_RECONNECT_DELAY_MS: Long = 30000L
        const val PRODUCT_QUERY_ATTEMPTS: Int = 3
        const val PRODUCT_RETRY_DELAY_MS: Long = 500L
    }

    /**
     * The manager registers itself as listener, so every purchase result from the client arrives
     * in onPurchasesUpdated; pending purchases are enabled for one-time products.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()

    /**
     * Holds the result of the latest product query. A query that fails on every attempt replaces
     * any earlier list with an empty one.
     */
    private val _products: MutableStateFlow<List<ProductDetails>> =
        MutableStateFlow(emptyList())
    val products: StateFlow<List<ProductDetails>> = this._products.asStateFlow()

    /**
     * This has no replay or buffer, so an event emitted while nothing collects it is dropped
     * rather than delivered later.
     */
    private val _purchaseEvent: MutableSharedFlow<PurchaseEvent> =
        MutableSharedFlow()
    val purchaseEvent: SharedFlow<PurchaseEvent> = this._purchaseEvent.asSharedFlow()

    /**
     * In the shown code this is only ever set to true, on a successful setup; billingState is what
     * reflects later disconnects.
     */
    private val _isBillingReady: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val isBillingReady: StateFlow<Boolean> = this._isBillingReady.asStateFlow()

    /**
     * Seeded from the cached preference in init. markPurchased can only raise it to true, while
     * setDebugPurchased can set it either way.
     */
    private val _isPurchased: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val isPurchased: StateFlow<Boolean> = this._isPurchased.asStateFlow()

    /**
     * Mode 0 is Context.MODE_PRIVATE; the file stores the "is_pro" and "debug_pro" flags.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("purchase_prefs", 0)

    /**
     * Moves to Connecting on each start, Ready on an OK setup, Failed with a message on setup
     * errors, and Disconnected when the service drops.
     */
    private val _billingState: MutableStateFlow<BillingState> =
        MutableStateFlow(BillingState.Disconnected)
    val billingState: StateFlow<BillingState> = this._billingState.asStateFlow()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, such as
     * reconnect, query and event jobs.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Counts reconnects scheduled since the last successful setup. It selects the backoff step and
     * is reset to 0 only by an OK setup.
     */
    private var reconnectAttempts: Int = 0
    /**
     * The pending delayed reconnect, kept so that a second failure does not stack another retry on
     * top of it.
     */
    private var reconnectJob: Job? = null

    /**
     * Runs after the property initializers above, so the client, flows and prefs already exist.
     * The cached flag is restored before connecting, so collectors see the last known state before
     * Play answers.
     */
    init {
        // Restore cached purchase state
        _isPurchased.value = prefs.getBoolean("is_pro", false)
        startConnection()
    }

    // ──────────────────────────────────────────────
    // Public API
    // ──────────────────────────────────────────────

    fun getProductConfigs(): List<ProductConfig> = this.productConfigs

    internal fun getString(resId: Int, vararg args: Any): String =
        this.context.getString(resId, *args)

    /**
     * Called from init, from each scheduled retry and by callers. It returns at once, and the
     * outcome arrives later in one of the two callbacks below.
     */
    fun startConnection() {
        Log.d("_TAG_", "BillingManager: Starting connection...")
        _billingState.value = BillingState.Connecting
        billingClient.startConnection(
            object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    Log.d("_TAG_", "BillingManager: Disconnected")
                    _billingState.value = BillingState.Disconnected
                    // A service drop after a working setup also goes through the same capped
                    // backoff.
                    scheduleReconnect()
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.d("_TAG_", "BillingManager: Setup result: ${billingResult.responseCode}")
                    when (billingResult.responseCode) {
                        // Success clears the attempt count and cancels any pending retry, so the
                        // next failure starts again at the 2 s delay. It then refreshes products
                        // and reconciles purchases with Play.
                        BillingResponseCode.OK -> {
                            _billingState.value = BillingState.Ready
                            _isBillingReady.value = true
                            reconnectAttempts = 0
                            reconnectJob?.cancel()
                            reconnectJob = null
                            queryProducts()
                            // Sync local cache with Play
                            checkPurchases()
                        }

                        // Only these two codes are retried. Every other failure code just records
                        // Failed and waits for an explicit startConnection call.
                        BillingResponseCode.BILLING_UNAVAILABLE,
                        BillingResponseCode.SERVICE_DISCONNECTED -> {
                            Log.d("_TAG_", "BillingManager: Code: ${billingResult.responseCode} — will retry")
                            _billingState.value =
                                BillingState.Failed(
                                    "Billing unavailable (${billingResult.responseCode})"
                                )
                            scheduleReconnect()
                        }

                        else -> {
                            _billingState.value =
                                BillingState.Failed(
                                    "Setup failed (${billingResult.responseCode}): ${billingResult.debugMessage}"
                                )
                        }
                    }
                }
            }
        )
    }

    /**
     * Skips scheduling while a retry is still pending or once 8 retries have been scheduled
     * without a successful setup. The delay is 2000 shifted left by min(attempts, 4): attempts 0
     * to 3 give 2, 4, 8 and 16 s, and attempt 4 gives 32 s, which is clamped to 30 s. That makes
     * the full sequence 2, 4, 8, 16, 30, 30, 30 and 30 s.
     */
    fun scheduleReconnect() {
        if (reconnectJob?.isActive == true) return
        if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) return

        val delayMs =
            (RECONNECT_DELAY_MS shl minOf(reconnectAttempts, 4)).coerceAtMost(
                MAX_RECONNECT_DELAY_MS
            )

        // The counter increases when a retry is scheduled, not when it finishes, so the cap limits
        // scheduled retries.
        reconnectAttempts++

        reconnectJob = scope.launch {
            delay(delayMs)
            startConnection()
        }
    }

    /**
     * With no configs it returns without touching _products. Otherwise every config is queried
     * under the type of the first config, and configs of another type show up only in the
     * diagnostic logs of queryProductDetails.
     */
    fun queryProducts() {
        scope.launch {
            Log.d("_TAG_", "BillingManager: Querying products...")

            if (productConfigs.isEmpty()) return@launch

            val type: String = productConfigs[0].type

            val result = queryWithRetry(productConfigs, type)
            _products.value = result
            Log.d("_TAG_", "BillingManager: Products count: ${result.size}")
        }
    }

    /**
     * Makes up to 3 attempts and waits 500 ms, then 1000 ms, between them, with no wait after the
     * last. A thrown exception counts as a failed attempt. An OK result with a null list and
     * exhausted attempts both yield an empty list.
     */
    suspend fun queryWithRetry(
        configs: List<ProductConfig>,
        type: String
    ): List<ProductDetails> {
        if (configs.isEmpty()) return emptyList()

        var delayMs = 500L

        for (attempt in 0 until PRODUCT_QUERY_ATTEMPTS) {
            val result: ProductDetailsResult? = try {
                queryProductDetails(configs, type)
            } catch (e: Throwable) {
                null
            }
            Log.d(
                "_TAG_",
                "BillingManager: $type query ${attempt + 1}: ${result?.billingResult?.responseCode}, size=${result?.productDetailsList?.size ?: 0}"
            )
            if (result != null && result.billingResult.responseCode == BillingResponseCode.OK) {
                return result.productDetailsList ?: emptyList()
            }

            if (attempt < PRODUCT_QUERY_ATTEMPTS - 1) {
                delay(delayMs)
                delayMs *= 2
            }
        }

        return emptyList()
    }

    /**
     * Builds one entry per config, all under the given type, and runs the suspending query on IO.
     * The returned result is always that first query. The nested asynchronous calls below only
     * write logs and never change the result or _products.
     */
    suspend fun queryProductDetails(
        configs: List<ProductConfig>,
        type: String
    ): ProductDetailsResult {
        val fallback = configs.map { cfg ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(cfg.productId)
                .setProductType(type)
                .build()
        }
        val params =
            QueryProductDetailsParams.newBuilder().setProductList(fallback).build()
        val result =
            withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(params)
            }

        if (result.billingResult.responseCode == BillingResponseCode.OK) {
            val detailsList: List<ProductDetails> = result.productDetailsList ?: emptyList()
            // Example: two configs queried as "subs" return one detail. A second query with the
            // same params lists the missing ID as unfetched, and that ID is then queried as
            // "inapp". If Play finds it there, the log says it exists as "inapp", not "subs".
            if (detailsList.size < configs.size) {
                billingClient.queryProductDetailsAsync(params) { _, queryResult ->
                    for (product in queryResult.unfetchedProductList) {
                        Log.w(
                            "_TAG_",
                            "BillingManager: Play did not return ${product.productId} ($type): status=${product.statusCode}"
                        )
                    }
                    // Look the missing products up under the other product type
                    val otherType = if (type == "subs") "inapp" else "subs"
                    val otherParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            queryResult.unfetchedProductList.map { product ->
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(product.productId)
                                    .setProductType(otherType)
                                    .build()
                            }
                        )
                        .build()
                    // The params for the other type are built first but sent only when some
                    // products were unfetched.
                    if (queryResult.unfetchedProductList.isNotEmpty()) {
                        billingClient.queryProductDetailsAsync(otherParams) { _, otherResult ->
                            for (details in otherResult.productDetailsList) {
                                Log.w(
                                    "_TAG_",
                                    "BillingManager: ${details.productId} exists as $otherType, not $type"
                                )
                            }
                            for (product in otherResult.unfetchedProductList) {
                                Log.w(
                                    "_TAG_",
                                    "BillingManager: ${product.productId} is not $otherType either: status=${product.statusCode}"
                                )
                            }
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Queries one-time purchases and then subscriptions, one after the other, and joins the lists.
     * Acknowledged owned purchases set the flag without emitting an event, while unacknowledged
     * ones go through handlePurchase, which can emit Success. It only ever sets the flag to true
     * and never clears the cached value.
     */
    fun checkPurchases() {
        scope.launch {
            val purchases =
                queryPurchases(BillingClient.ProductType.INAPP).purchasesList +
                    queryPurchases(BillingClient.ProductType.SUBS).purchasesList
            for (purchase in purchases) {
                if (!purchase.isOwnedPremiumProduct()) continue
                if (purchase.isAcknowledged) {
                    markPurchased()
                } else {
                    handlePurchase(purchase)
                }
            }
        }
    }

    /**
     * Runs the suspending purchase query for one product type on the IO dispatcher.
     */
    suspend fun queryPurchases(type: String): PurchasesResult {
        val params =
            QueryPurchasesParams.newBuilder().setProductType(type).build()
        return withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(params)
        }
    }

    // ──────────────────────────────────────────────
    // Purchase handling
    // ──────────────────────────────────────────────

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) : BillingResult {
        // The returned result only says whether the purchase screen could be launched. The
        // purchase outcome arrives later through onPurchasesUpdated.
        Log.d("_TAG_", "BillingManager: Launching purchase flow for: ${productDetails.productId}")

        val productParamsBuilder =
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)

        val offer = selectSubscriptionOffer(productDetails)
        // When no offer is selected, the product params are built without an offer token.
        if (offer != null) {
            productParamsBuilder.setOfferToken(offer.offerToken)
        }

        val productParamsList = listOf(
            productParamsBuilder.build()
        )

        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productParamsList)
                .build()

        val result = billingClient.launchBillingFlow(activity, billingFlowParams)
        Log.d("_TAG_", "BillingManager: launchBillingFlow result: ${result.responseCode}")
        return result
    }

    /**
     * The billing client delivers results of purchase flows here. An OK code with a null list does
     * not match the first branch and is emitted as an Error. Events are emitted inside launched
     * coroutines because emit suspends and this callback does not.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Log.d(
            "_TAG_",
            "BillingManager: onPurchasesUpdated: code=${billingResult.responseCode}, size=${purchases?.size ?: 0}"
        )

        when {
            billingResult.responseCode == BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            }

            billingResult.responseCode == BillingResponseCode.USER_CANCELED -> {
                Log.d("_TAG_", "BillingManager: Purchase cancelled by user")
                scope.launch {
                    _purchaseEvent.emit(PurchaseEvent.Cancelled)
                }
            }

            else -> {
                Log.e("_TAG_", "BillingManager: Purchase update error: ${billingResult.debugMessage}")
                scope.launch {
                    _purchaseEvent.emit(PurchaseEvent.Error(billingResult.debugMessage))
                }
            }
        }
    }

    /**
     * Silently ignores purchases that are not yet PURCHASED, such as pending ones, and purchases
     * for products outside productConfigs. If acknowledgement fails, the flag stays unchanged and
     * no event is emitted. An already acknowledged purchase is marked at once and then reported as
     * Success.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.d("_TAG_", "BillingManager: Handling purchase: ${purchase.products}, state=${purchase.purchaseState}")

        if (!purchase.isOwnedPremiumProduct()) return

        if (!purchase.isAcknowledged) {
            Log.d("_TAG_", "BillingManager: Acknowledging purchase...")
            scope.launch {
                if (acknowledge(purchase)) {
                    markPurchased()
                    _purchaseEvent.emit(PurchaseEvent.Success)
                }
            }
        } else {
            Log.d("_TAG_", "BillingManager: Purchase already acknowledged")
            markPurchased()
            scope.launch {
                _purchaseEvent.emit(PurchaseEvent.Success)
            }
        }
    }

    /**
     * Acknowledges using the purchase token on IO and returns true only for an OK response code.
     */
    suspend fun acknowledge(purchase: Purchase): Boolean {
        val params =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        val result =
            withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(params)
            }
        Log.d("_TAG_", "BillingManager: Acknowledge ${purchase.products}: ${result.responseCode}")
        return result.responseCode == BillingResponseCode.OK
    }

    /**
     * A member extension, so it can read productConfigs. It is true when the purchase state is
     * PURCHASED and any product ID on the purchase matches any configured ID. For example,
     * products ["pro_monthly"] match a config whose productId is "pro_monthly".
     */
    fun Purchase.isOwnedPremiumProduct(): Boolean {
        if (purchaseState != Purchase.PurchaseState.PURCHASED) return false
        val ownedProductIds = this.products
        for (productId in ownedProductIds) {
            for (cfg in productConfigs) {
                if (cfg.productId == productId) return true
            }
        }
        return false
    }

    /**
     * Updates the flow at once and persists the flag with apply, which writes to disk
     * asynchronously.
     */
    fun markPurchased() {
        _isPurchased.value = true
        prefs.edit().putBoolean("is_pro", true).apply()
    }

    /**
     * Unlike markPurchased, this can set "is_pro" to false, and it writes the same value to
     * "debug_pro" as well.
     */
    fun setDebugPurchased(purchased: Boolean) {
        _isPurchased.value = purchased
        prefs.edit()
            .putBoolean("is_pro", purchased)
            .putBoolean("debug_pro", purchased)
            .apply()
    }

    /**
     * Returns false for every input and ignores both parameters.
     */
    fun onStoreActivityResult(requestCode: Int, data: android.content.Intent?): Boolean {
        return false
    }
}
