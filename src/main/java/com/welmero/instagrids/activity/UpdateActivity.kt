/*
 * Sells a one-time "sku_unlock_all_stickers" unlock through Play Billing and keeps a local record
 * of what the user owns. onCreate shows the price cached in PurchasePrefs, hides the buy button if
 * the unlock is already recorded, and then connects the BillingClient. Once setup finishes, it
 * either rebuilds the purchase record from Play or goes straight to fetching prices, which are
 * cached under "<productId>_price". Buying, restoring and the purchase listener all end in
 * onPurchaseCompleted, which updates both ApplicationClass.purchasedSkus and PurchasePrefs.
 */
package com.welmero.instagrids.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.welmero.instagrids.databinding.UpdateBinding
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.utils.PurchasePrefs

/**
 * The activity registers itself as the client's listener, so results of launchBillingFlow arrive
 * in onPurchasesUpdated.
 */
class UpdateActivity : AppCompatActivity(), PurchasesUpdatedListener {
    private lateinit var binding: UpdateBinding
    private lateinit var billingClient: BillingClient
    private lateinit var applicationClass: ApplicationClass
    /**
     * Stays null until a details query returns the unlock product; launchPurchaseFlow can only
     * start a purchase after it is set.
     */
    private var skuDetails: ProductDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the app's Application is another class; purchasedSkus on this object
        // is shared state that the billing callbacks replace or extend.
        applicationClass = application as ApplicationClass

        // Button clicks
        binding.buttonPurchase.setOnClickListener { launchPurchaseFlow() }
        binding.buttonRestore.setOnClickListener { restorePurchases() }
        binding.buttonBack.setOnClickListener { onBackPressed() }

        // A cached value of "0" falls back to a fixed label; any other value is a formatted price
        // saved by querySkuDetails, and the !! below requires that value to be non-null.
        val priceText = if (PurchasePrefs.getString(applicationContext, "sku_unlock_all_stickers_price") == "0") {
            "PURCHASE"
        } else {
            PurchasePrefs.getString(applicationContext, "sku_unlock_all_stickers_price")!!
        }
        binding.buttonPurchase.text = priceText

        if (PurchasePrefs.isPurchased(applicationContext, "sku_unlock_all_stickers")) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.buttonPurchase.visibility = View.INVISIBLE
        }

        // Runs last in onCreate and assigns the lateinit billingClient, which launchPurchaseFlow,
        // restorePurchases and onDestroy all read.
        startBillingConnection()
    }

    override fun onBackPressed() {
        // Returns RESULT_OK to the caller whether or not anything was bought.
        setResult(RESULT_OK)
        finish()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Response code 0 is OK. A cancelled or failed flow, or an empty purchase list, does
        // nothing.
        if (billingResult.responseCode == 0 && purchases != null && purchases.isNotEmpty()) {
            for (purchase in purchases) {
                // State 1 is PURCHASED. Every other state, not only pending, shows the pending
                // message.
                if (purchase.purchaseState == 1) {
                    if (!purchase.isAcknowledged) {
                        val ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                        // The acknowledgement is sent asynchronously and its result is only
                        // logged. The purchase is recorded right away, without waiting for it.
                        billingClient.acknowledgePurchase(ack.build()) { result ->
                            Log.d("_TAG_", "Billing ${result.responseCode}-${result.debugMessage}")
                        }
                    }
                    // Only the first product id of each purchase is recorded.
                    val sku = purchase.products[0]
                    onPurchaseCompleted(sku, true)
                } else {
                    showPurchasePendingMessage()
                }
            }
        }
    }

    private fun startBillingConnection() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this)
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            // The client does not reconnect here, which is why the button handlers check isReady
            // before calling it.
            override fun onBillingServiceDisconnected() {}

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Without cached purchases, load them from the purchase history first
                if (!PurchasePrefs.isPurchaseListCached(applicationContext)) {
                    queryInAppPurchases()
                } else {
                    // For example, if PurchasePrefs already records the unlock but not remove_ads,
                    // the query list becomes [sku_sticker_summer, remove_ads].
                    val stickers = arrayListOf("sku_sticker_summer")
                    if (!PurchasePrefs.isPurchased(applicationContext, "sku_unlock_all_stickers"))
                        stickers.add("sku_unlock_all_stickers")
                    if (!PurchasePrefs.isPurchased(applicationContext, "remove_ads"))
                        stickers.add("remove_ads")
                    if (stickers.isNotEmpty()) {
                        querySkuDetails(stickers)
                    }
                }
            }
        })
    }

    private fun queryInAppPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build()) { result: BillingResult, purchases: List<Purchase>? ->
            PurchasePrefs.clearPurchases(applicationContext)
            val purchaseSkus = ArrayList<String>()

            if (result.responseCode == 0 && purchases != null) {
                for (record in purchases) {
                    purchaseSkus.add(record.products[0])
                    PurchasePrefs.addPurchase(applicationContext, record.products[0])
                }
            }

            // Replaces the shared list instead of merging into it.
            applicationClass.purchasedSkus = purchaseSkus

            val skusToQuery = ArrayList<String>()
            if (!purchaseSkus.contains("sku_unlock_all_stickers")) {
                skusToQuery.add("sku_unlock_all_stickers")
            }
            if (!purchaseSkus.contains("remove_ads")) {
                skusToQuery.add("remove_ads")
            }
            // The summer sticker is always queried, whatever is already owned, so its price gets
            // cached.
            skusToQuery.add("sku_sticker_summer")

            if (skusToQuery.isNotEmpty()) {
                querySkuDetails(skusToQuery)
            }
        }
    }

    private fun querySkuDetails(skuList: ArrayList<String>) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(skuList.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType("inapp").build() })

        billingClient.queryProductDetailsAsync(params.build()) { result, productDetails ->
            val detailsList = productDetails.productDetailsList
            if (result.responseCode == 0 && detailsList != null) {
                for (details in detailsList) {
                    // For example, "remove_ads" is stored under "remove_ads_price" and read back
                    // in later sessions, as onCreate does for the unlock.
                    val priceKey = details.productId + "_price"
                    // A product without a one-time offer stores a null price.
                    PurchasePrefs.putString(applicationContext, priceKey, details.oneTimePurchaseOfferDetails?.formattedPrice)
                    // Only the unlock product sets skuDetails and changes the button. Other
                    // products just have their prices cached.
                    if (details.productId == "sku_unlock_all_stickers") {
                        skuDetails = details
                        updateBuyButton(details.oneTimePurchaseOfferDetails?.formattedPrice)
                    }
                }
            }
        }
    }

    private fun updateBuyButton(price: String?, status: Boolean = false) {
        // A true status or a missing price shows the fixed "Purchase" label. Otherwise the button
        // shows the formatted price string.
        if (status || price == null) {
            binding.buttonPurchase.text = "Purchase"
        } else {
            binding.buttonPurchase.text = price
        }
    }

    private fun restorePurchases() {
        // When the client is not ready, the tap is ignored without any message.
        if (billingClient.isReady) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build()) { result, purchasesList ->
            if (result.responseCode == 0) {
                val purchases = purchasesList
                if (purchases != null && purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        if (purchase.purchaseState == 1) {
                            // Restored purchases are recorded without the generic toast. Only the
                            // unlock product gets its own "restored" toast further down.
                            onPurchaseCompleted(purchase.products[0], false)
                            if (!purchase.isAcknowledged) {
                                val ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                                billingClient.acknowledgePurchase(ack.build()) {
                                    Log.d("_TAG_", "Billing ${it.responseCode}-${it.debugMessage}")
                                }
                            } else {
                                Log.d("_TAG_", "Acknowledgement already sent.")
                            }
                            if (purchase.products[0] == "sku_unlock_all_stickers") {
                                Toast.makeText(this, "Purchase restored successfully.", Toast.LENGTH_SHORT).show()
                            }
                        } else if (purchase.purchaseState == 2) {
                            Toast.makeText(
                                this,
                                "Pro purchase is pending, please complete purchase to use pro app.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Toast.makeText(this, "No active purchase found.", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(
                    this,
                    "Purchase not found. Please check that Email address that you added to play store and email address that used to purchase are same. If any issue please contact developer at contact@developer.example.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            }
        }
    }

    private fun launchPurchaseFlow() {
        if (billingClient.isReady) {
            // If prices have not loaded yet, the details are fetched first.
            if (skuDetails != null) {
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails!!).build()))
                    .build()
                billingClient.launchBillingFlow(this, flowParams)
            } else {
                // With launchAfter true, a successful query sets skuDetails and calls back into
                // this method, which then launches the flow. If the query fails, only the button
                // label is reset.
                querySubscriptionDetails(launchAfter = true)
            }
        }
    }

    private fun querySubscriptionDetails(launchAfter: Boolean) {
        val skuList = arrayListOf("sku_unlock_all_stickers")
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(skuList.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType("subs").build() })

        billingClient.queryProductDetailsAsync(params.build()) { result, productDetails ->
            val detailsList = productDetails.productDetailsList
            if (result.responseCode == 0 && !detailsList.isNullOrEmpty()) {
                skuDetails = detailsList[0]
                // Takes the first returned entry's one-time offer price. If that offer is null,
                // updateBuyButton shows "Purchase".
                updateBuyButton(detailsList[0].oneTimePurchaseOfferDetails?.formattedPrice)
                if (launchAfter) launchPurchaseFlow()
            } else {
                updateBuyButton(null)
            }
        }
    }

    private fun onPurchaseCompleted(sku: String, showToast: Boolean) {
        // Adds to the shared list in place, so that list must be mutable. It was set in
        // queryInAppPurchases or by ApplicationClass.
        val skus = applicationClass.purchasedSkus
        skus.add(sku)

        PurchasePrefs.addPurchase(applicationContext, sku)

        // The analytics event is logged on restores as well as new purchases, because both paths
        // call this method.
        if ("sku_unlock_all_stickers" == sku) {
            val analytics = FirebaseAnalytics.getInstance(applicationClass)
            val bundle = Bundle()
            bundle.putString("new_purchase", sku)
            analytics.logEvent("in_app_action", bundle)

            // This method is reached from billing callbacks, so the view update is posted to the
            // UI thread.
            runOnUiThread {
                binding.buttonPurchase.text = "Purchased"
            }
        }

        if (showToast) {
            Toast.makeText(this, "Purchased Successfully.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showPurchasePendingMessage() {
        Toast.makeText(
            this,
            "Purchase is pending, please wait while play store purchase verification completed.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingClient was assigned in onCreate. The connection is only ended when the client
        // reports it is ready.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }
}
