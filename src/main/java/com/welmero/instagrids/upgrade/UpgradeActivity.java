/*
 * Sells and restores one-time in-app unlocks through Google Play Billing, then records owned
 * product ids through PurchaseUtils. onCreate opens a billing connection whose
 * BillingSetupListener either restores purchases or loads product details and the price label. A
 * tap on the buy button launches the billing flow, falling back to a fresh product query when no
 * details are cached yet. Results from purchaseListener and from the restore query both go to
 * handlePurchasedSkus, which merges them into purchasedSkus and unlocks them. A progress dialog,
 * built once in onCreate, covers the restore.
 */
package com.welmero.instagrids.upgrade;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welmero.instagrids.R;

import databinding.ActivityUpgradeBinding;
import databinding.DialogProgressBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import utils.PurchaseUtils;

public final class UpgradeActivity extends AppCompatActivity {
    /**
     * Built once by buildProgressDialog; while it is null, showProgressDialog and
     * hideProgressDialog do nothing.
     */
    private AlertDialog progressDialog;
    /**
     * Counts product-detail re-queries made by launchPurchaseFlow within one buy tap; onBuyClicked
     * resets it to 0.
     */
    private int retryCount;
    /**
     * Every product id known to be owned during this activity's life, without duplicates; onCreate
     * seeds it when the unlock-all product was already recorded as unlocked.
     */
    private final ArrayList purchasedSkus = new ArrayList<>();
    /**
     * Read from the is_restore intent extra; it selects the setup follow-up and makes onStart
     * trigger a restore.
     */
    private boolean isRestore;
    /**
     * Latches to true after the first non-empty list reaches handlePurchasedSkus and is never
     * reset.
     */
    private boolean hasPurchased;
    /**
     * Replaced by each startBillingConnection call and closed in onDestroy.
     */
    private BillingClient billingClient;
    /**
     * Details of the product whose id equals sku, filled by queryProductDetails; while it is null,
     * launchPurchaseFlow re-queries instead of launching.
     */
    private ProductDetails productDetails;
    /**
     * Id of the product the buy button sells, matched against product query results.
     */
    private String sku;
    /**
     * Play calls this with every purchase update. Code 0 (OK) collects purchased items and
     * acknowledges new ones; code 7 (item already owned) collects every returned product whatever
     * its state; any other code collects nothing. A toast is shown for every code first, and
     * handlePurchasedSkus runs even with an empty list.
     */
    private final PurchasesUpdatedListener purchaseListener = (billingResult, purchases) -> {
        ArrayList purchasedSkus = new ArrayList();
        showBillingMessage(billingResult.getResponseCode());
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0) {
            if (responseCode == 7 && purchases != null) {
                for (Purchase purchase : purchases) {
                    purchasedSkus.addAll(purchase.getProducts());
                }
            }
        } else if (purchases != null) {
            for (Purchase purchase : purchases) {
                // State 1 is PURCHASED; pending purchases are neither acknowledged nor unlocked
                // here.
                if (purchase != null && purchase.getPurchaseState() == 1) {
                    if (!purchase.isAcknowledged()) {
                        BillingClient billingClient = this.billingClient;
                        if (billingClient != null) {
                            // The acknowledgement result is ignored, and the products are unlocked
                            // below in either case.
                            billingClient.acknowledgePurchase(
                                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                                    result -> {
                                    });
                        }
                    }
                    purchasedSkus.addAll(purchase.getProducts());
                }
            }
        }
        handlePurchasedSkus(purchasedSkus);
    };

    /**
     * Lazily inflated on first access, so setContentView and every later lookup share one binding
     * instance.
     */
    private final ActivityUpgradeBinding getBinding() {
        return (ActivityUpgradeBinding) this.binding.getValue();
    }

    private final DialogProgressBinding getProgressBinding() {
        return (DialogProgressBinding) this.progressBinding.getValue();
    }

    /**
     * Uses the progress layout as the dialog body, so showProgressDialog can later change its
     * message text through the same binding.
     */
    private final void buildProgressDialog() {
        AlertDialog create = new MaterialAlertDialogBuilder(this, R.style.Theme_GridPost_App_MaterialAlertDialog).create();
        this.progressDialog = create;
        if (create != null) {
            create.setView(getProgressBinding().getRoot());
        }
    }

    public final void exitOnBackPressed() {
        // -1 is RESULT_OK, returned for both the close button and the back gesture.
        setResult(-1);
        finish();
    }

    public final void hideProgressDialog() {
        // Dismissal is skipped once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        AlertDialog alertDialog = this.progressDialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private final void hideBuyAllButton() {
        // Posted to the UI thread because billing callbacks reach it; 4 is INVISIBLE, so the
        // button keeps its layout space.
        runOnUiThread(() -> {
            View btnBuyAll = getBinding().buttonBuyAll;
            btnBuyAll.setVisibility(4);
        });
    }

    private final void handlePurchasedSkus(ArrayList purchasedSkus) {
        // Only a non-empty list can turn the flag on, and an empty one never turns it off.
        if (!hasPurchased) {
            hasPurchased = !purchasedSkus.isEmpty();
        }
        // Merges into the activity-wide list and skips ids already present, e.g. [a] merged with
        // [a, b] gives [a, b].
        for (Object item : purchasedSkus) {
            String sku = (String) item;
            if (!this.purchasedSkus.contains(sku)) {
                this.purchasedSkus.add(sku);
            }
        }
        // The unlock-all product also hides the buy button. Then every id in the incoming list,
        // that one included, is persisted as unlocked.
        if (!purchasedSkus.isEmpty()) {
            if (purchasedSkus.contains("sku_unlock_all_stickers")) {
                PurchaseUtils.setUnlocked(this, "sku_unlock_all_stickers");
                hideBuyAllButton();
            }
            for (Object item : purchasedSkus) {
                PurchaseUtils.setUnlocked(this, (String) item);
            }
        }
    }

    /**
     * The message and dismiss listener are replaced even while the dialog is visible, so a null
     * listener clears an earlier one; show() is called only when the dialog is hidden.
     */
    public final void showProgressDialog(String message, DialogInterface.OnDismissListener onDismissListener) {
        if (isFinishing()) {
            return;
        }
        AlertDialog alertDialog = this.progressDialog;
        if (alertDialog != null) {
            getProgressBinding().textMessage.setText(message);
            alertDialog.setOnDismissListener(onDismissListener);
            if (alertDialog.isShowing()) {
                return;
            }
            alertDialog.show();
        }
    }

    private final void startBillingConnection(boolean isRestore) {
        // Creates a new client on every call and sends purchase updates to purchaseListener, with
        // pending one-time purchases allowed; BillingSetupListener decides what runs once the
        // client is connected.
        BillingClient build = BillingClient.newBuilder(getApplicationContext()).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(this.purchaseListener).build();
        this.billingClient = build;
        if (build != null) {
            build.startConnection(new BillingSetupListener(isRestore, this));
        }
    }

    private final void restorePurchases() {
        showProgressDialog("Restore Purchase", null);
        BillingClient billingClient = this.billingClient;
        // Without a ready client, it reconnects with the restore flag, so BillingSetupListener
        // calls this method again after setup.
        if (billingClient == null || (billingClient != null && !billingClient.isReady())) {
            startBillingConnection(true);
        } else {
            ArrayList arrayList = new ArrayList();
            // Asks only for one-time (inapp) purchases the user owns.
            QueryPurchasesParams.Builder productType = QueryPurchasesParams.newBuilder().setProductType("inapp");
            BillingClient billingClient2 = this.billingClient;
            if (billingClient2 != null) {
                billingClient2.queryPurchasesAsync(productType.build(), (billingResult, purchases) -> {
                    // Any non-OK code leaves the list empty, but handlePurchasedSkus still runs
                    // and the dialog still closes.
                    if (billingResult.getResponseCode() == 0) {
                        for (Purchase purchase : purchases) {
                            if (purchase != null && purchase.getPurchaseState() == 1) {
                                if (!purchase.isAcknowledged()) {
                                    BillingClient billingClient3 = this.billingClient;
                                    if (billingClient3 != null) {
                                        billingClient3.acknowledgePurchase(
                                                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                                                result -> {
                                                });
                                    }
                                }
                                List<String> products = purchase.getProducts();
                                for (String product : products) {
                                    arrayList.add(product);
                                }
                            }
                        }
                    }
                    this.handlePurchasedSkus(arrayList);
                    // Keeps the progress dialog up for 3 seconds after results arrive, posted to
                    // the main looper's queue.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        hideProgressDialog();
                    }, 3000L);
                });
            }
        }
    }

    /**
     * Each tap gets at most two launch attempts. onBuyClicked calls with 0; if no flow starts,
     * retryCount becomes 1 and queryProductDetails(true) calls back with 1. A second failure makes
     * it 2, and the next call returns at once.
     */
    private final void launchPurchaseFlow(int retryCount) {
        if (retryCount >= 2) {
            return;
        }
        ProductDetails productDetails = this.productDetails;
        BillingResult launchBillingFlow = null;
        if (productDetails != null) {
            BillingFlowParams.ProductDetailsParams build = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
            List productDetailsParamsList = CollectionsKt.listOf(build);
            BillingFlowParams build2 = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                launchBillingFlow = billingClient.launchBillingFlow(this, build2);
            }
        }
        // Null means no flow started because productDetails or billingClient was missing; a
        // non-null result carrying an error code is not retried.
        if (launchBillingFlow == null) {
            this.retryCount++;
            queryProductDetails(true);
        }
    }

    /**
     * Codes are BillingClient response codes (0 OK, 1 user canceled, 7 item already owned, and so
     * on); a code outside -3 to 8 shows no toast.
     */
    private final void showBillingMessage(int code) {
        String string = null;
        switch (code) {
            case -3:
                string = "The request has reached the maximum timeout before Google Play responds.";
                break;
            case -2:
                string = "The requested feature is not supported by the Play Store on the current device.";
                break;
            case -1:
                string = "The app is not connected to the Play Store service via the Google Play Billing Library.";
                break;
            case 0:
                string = "Success.";
                break;
            case 1:
                string = "Transaction was canceled by the user.";
                break;
            case 2:
                string = "The service is currently unavailable.";
                break;
            case 3:
                string = "A user billing error occurred during processing.";
                break;
            case 4:
                string = "The requested product is not available for purchase.";
                break;
            case 5:
                string = "Error resulting from incorrect usage of the API.";
                break;
            case 6:
                string = "Fatal error during the API action.";
                break;
            case 7:
                string = "The purchase failed because the item is already owned.";
                break;
            case 8:
                string = "Requested action on the item failed since it is not owned by the user.";
                break;
        }
        if (string != null) {
            showToast(string);
        }
    }

    private final void showToast(String message) {
        // 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(this, message, 0);
        toast.show();
    }

    private final void queryProductDetails(boolean purchase) {
        // Asks for both one-time products, but only the one matching sku is kept.
        QueryProductDetailsParams build = QueryProductDetailsParams.newBuilder().setProductList(CollectionsKt.listOf(new QueryProductDetailsParams.Product[]{QueryProductDetailsParams.Product.newBuilder().setProductId("sku_unlock_all_stickers").setProductType("inapp").build(), QueryProductDetailsParams.Product.newBuilder().setProductId("remove_ads").setProductType("inapp").build()})).build();
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.queryProductDetailsAsync(build, (billingResult, list) -> {
                if (billingResult.getResponseCode() == 0) {
                    for (ProductDetails productDetails : list.getProductDetailsList()) {
                        // Entries with another id are skipped. A null entry falls through and sets
                        // productDetails to null, and the checks below then stop there.
                        if (productDetails != null && !productDetails.getProductId().equals(sku)) continue;
                        this.productDetails = productDetails;
                        if (productDetails != null) {
                            ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                            if (offerDetails != null) {
                                String price = offerDetails.getFormattedPrice();
                                if (price != null) {
                                    // The price is set on the UI thread and replaces the stored
                                    // label that onCreate put on the button.
                                    runOnUiThread(() -> showPrice(price));
                                }
                            }
                            // True only on the retry path from launchPurchaseFlow; the current
                            // retry count is passed on, so the limit there ends the loop.
                            if (purchase) {
                                launchPurchaseFlow(retryCount);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Inflated on the first getBinding call, which is setContentView in onCreate.
     */
    private final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public final ActivityUpgradeBinding invoke() {
            ActivityUpgradeBinding inflate = ActivityUpgradeBinding.inflate(getLayoutInflater());
            return inflate;
        }
    });
    /**
     * Separate layout for the progress dialog body, inflated once and reused for every
     * showProgressDialog message.
     */
    private final Lazy progressBinding = LazyKt.lazy(new Function0() {
        @Override
        public final DialogProgressBinding invoke() {
            return DialogProgressBinding.inflate(getLayoutInflater());
        }
    });

    private final void showPrice(String price) {
        getBinding().buttonBuyAll.setText(price);
    }

    private static final void onBuyClicked(UpgradeActivity activity, View view) {
        // Each tap starts a fresh retry budget.
        activity.retryCount = 0;
        activity.launchPurchaseFlow(0);
    }

    private static final void onRestoreClicked(UpgradeActivity activity, View view) {
        activity.restorePurchases();
    }

    private static final void onCloseClicked(UpgradeActivity activity, View view) {
        activity.exitOnBackPressed();
    }

    private static final void triggerPurchaseClick(UpgradeActivity activity) {
        // Simulates a tap on the restore button, so restorePurchases runs through its click
        // listener.
        activity.getBinding().buttonRestore.performClick();
    }

    // Entry points used by BillingSetupListener once the billing connection is set up.
    public static final void access$queryProductDetails(UpgradeActivity activity, boolean purchase) {
        activity.queryProductDetails(purchase);
    }

    public static final void access$restorePurchases(UpgradeActivity activity) {
        activity.restorePurchases();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // The is_restore extra decides both the setup follow-up and the delayed restore in
        // onStart; a missing extra means false.
        this.isRestore = getIntent().getBooleanExtra("is_restore", false);
        startBillingConnection(this.isRestore);
        this.sku = "sku_unlock_all_stickers";
        getBinding().buttonBuyAll.setOnClickListener(view -> onBuyClicked(this, view));
        getBinding().buttonRestore.setOnClickListener(view -> onRestoreClicked(this, view));
        getBinding().buttonClose.setOnClickListener(view -> onCloseClicked(this, view));

        // A stored price of "0" shows the generic PURCHASE label; otherwise the stored price
        // string is shown until a queried price replaces it.
        String priceStr = Intrinsics.areEqual(PurchaseUtils.getString(this, "sku_unlock_all_stickers_price"), "0")
                ? "PURCHASE" : PurchaseUtils.getString(this, "sku_unlock_all_stickers_price");
        getBinding().buttonBuyAll.setText(priceStr);
        // An unlock recorded earlier hides the buy button and marks the product as owned before
        // any billing result arrives.
        if (PurchaseUtils.isUnlocked(this, "sku_unlock_all_stickers")) {
            getBinding().buttonBuyAll.setVisibility(4);
            purchasedSkus.add("sku_unlock_all_stickers");
        }

        // Must run before the first showProgressDialog call, otherwise the restore dialog never
        // appears.
        buildProgressDialog();
        // Back navigation takes the same RESULT_OK exit as the close button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitOnBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            // Releases the Play Billing connection opened in startBillingConnection.
            billingClient.endConnection();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, so in restore mode each return to
        // it repeats the restore after 1 second.
        if (this.isRestore) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                triggerPurchaseClick(this);
            }, 1000L);
        }
    }
}
