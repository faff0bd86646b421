/*
 * Home screen activity that lets the user take a photo, pick one from the gallery, or receive one
 * shared from another app, then opens MainActivity with the image path, EXIF rotation and pixel
 * size. onCreate seeds the template and color tables from bundled JSON when they are empty, checks
 * for a shared-image intent, wires the buttons, connects billing, and loads ads unless a saved
 * purchase removes them. pickSource records which pick flow was waiting on a permission so
 * onPermissionsGranted can resume it, and selectedImageUri and cameraImageFile carry the image
 * between a request and its callback. Billing results are mirrored into preferences and the
 * application object, and productDetails holds queried products so the upgrade dialog's buttons
 * can launch purchase flows.
 */
package com.welmero.instagrids.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.welmero.instagrids.R;
import com.welmero.instagrids.model.ColorItem;
import com.welmero.instagrids.model.TemplateItem;
import com.welmero.instagrids.utils.AdListenerAdapter;
import com.welmero.instagrids.app.ApplicationClass;
import com.welmero.instagrids.utils.DatabaseHelper;
import com.welmero.instagrids.utils.TextFileUtils;
import com.welmero.instagrids.utils.PrefsHelper;
import com.welmero.instagrids.utils.RateHelper;
import com.welmero.instagrids.utils.AppUtils;
import com.welmero.instagrids.utils.InstaGridUtilsKtKt;
import com.welmero.instagrids.views.LetterSpacingTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that permission results forwarded from
 * onRequestPermissionsResult arrive in onPermissionsGranted or onPermissionsDenied.
 */
public class SplashActivity2 extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set by openCamera just before the capture intent is launched, and read back in
     * onActivityResult for request code 2 and in scanMediaFile.
     */
    private File cameraImageFile = null;
    private ApplicationClass applicationClass;
    private InterstitialAd interstitialAd;
    private Dialog upgradeDialog;
    private FrameLayout adsContainer;
    private ConstraintLayout mainLayout;
    private RateHelper rateHelper;
    private DatabaseHelper databaseHelper;

    /**
     * Holds the image from a gallery result or a shared intent, kept in a field so a shared image
     * can still be opened after the storage permission is granted.
     */
    private Uri selectedImageUri = null;
    private BillingClient billingClient = null;
    /**
     * Filled by storePrices and keyed by product id; a lookup made before the query has returned
     * gives null.
     */
    private final java.util.Map<String, ProductDetails> productDetails = new java.util.HashMap<>();
    private NativeAd nativeAd;
    private View nativeAdView;
    /**
     * The splash title, which removeAds moves into adsContainer in place of the native ad.
     */
    private LetterSpacingTextView titleView;

    /**
     * Remembers which flow requested a permission; onPermissionsGranted switches on it to restart
     * that flow.
     */
    private ImageSource pickSource = ImageSource.GALLERY;

    private enum ImageSource {
        CAMERA,
        GALLERY,
        OTHER_APP
    }

    /**
     * Creates the native ad and, once it loads, makes the ad container visible and adds a rendered
     * view that fills its width; any exception while rendering is printed so a failed render
     * leaves the screen usable.
     */
    private void loadNativeAd(int width, int height) {
        nativeAd = new NativeAd(getApplicationContext(), getResources().getString(R.string.native_ads_1));
        nativeAd.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    adsContainer.setVisibility(View.VISIBLE);
                    nativeAdView = NativeAdView.render(SplashActivity2.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    nativeAdView.setLayoutParams(layoutParams);
                    adsContainer.addView(nativeAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Loading is asynchronous, so the listener above has to be attached before this call to
        // receive onAdLoaded.
        nativeAd.loadAd();
    }

    private void handleSharedIntent(Intent intent) {
        // Posting defers the work to a later message on the main looper, after onCreate has run
        // bindViews, so mainLayout is already set when processSharedImage needs it for its
        // Snackbar.
        new Handler().post(() -> processSharedImage(intent));
    }

    private void openImageFromUri(Uri imageFileUri) {
        // With inJustDecodeBounds only the header is read, filling outWidth and outHeight without
        // allocating pixels; if the file cannot be decoded both stay at -1 and are passed on as
        // they are.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFileUri.toString().replace("file://", ""), options);

        float imageRotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imageFileUri.toString().replace("file://", ""));
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Maps the EXIF orientation to clockwise degrees; any other value, including the
            // flipped and transposed ones, leaves the rotation at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageRotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    imageRotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageRotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("image_rotation", imageRotation);
        intent.putExtra("image_width", options.outWidth);
        intent.putExtra("image_height", options.outHeight);
        intent.putExtra("image_path", imageFileUri.toString().replace("file://", ""));
        startActivity(intent);

        // The interstitial is shown after MainActivity has been started and only when one has
        // finished loading; the field is null when onCreate skipped setupAds because of a
        // purchase.
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Restore asks handlePurchases to report its result with a toast, and does so only when the
     * billing connection is ready.
     */
    private void onRestoreClicked(View view) {
        if (billingClient != null && billingClient.isReady()) {
            queryPurchases(true);
        } else {
            Toast.makeText(getApplicationContext(), R.string.billing_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as openImageFromUri, but takes a plain filesystem path, as returned by
     * TextFileUtils.getPath for a gallery pick.
     */
    private void openImageFromPath(String strImagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(strImagePath, options);

        float imageRotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(strImagePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageRotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    imageRotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageRotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("image_rotation", imageRotation);
        intent.putExtra("image_width", options.outWidth);
        intent.putExtra("image_height", options.outHeight);
        intent.putExtra("image_path", strImagePath);
        startActivity(intent);

        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Requests details for each id as a one-time ("inapp") product; the answer arrives
     * asynchronously and goes to storePrices.
     */
    private void querySkuDetails(ArrayList<String> skuList) {
        ArrayList<QueryProductDetailsParams.Product> params = new ArrayList<>();
        for (String sku : skuList) params.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType("inapp").build());
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(params).build(), (result, details) -> storePrices(result.getResponseCode(), details));
    }

    /**
     * Asks the billing client for owned one-time purchases; the callback passes the response code
     * and list to handlePurchases along with showMsg.
     */
    private void queryPurchases(boolean showMsg) {
        billingClient.queryPurchasesAsync(com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (result, purchases) -> handlePurchases(showMsg, result.getResponseCode(), purchases));
    }

    /**
     * Clears the saved purchases first so preferences hold exactly what this query returns; a
     * non-OK response or a null list leaves none saved. Only the first product id of each purchase
     * is recorded. For example, owning just remove_ads calls removeAds and then queries details
     * for sku_unlock_all_stickers and sku_sticker_summer.
     */
    private void handlePurchases(boolean showMsg, int responseCode, List purchases) {
        PrefsHelper.clearPurchases(getApplicationContext());
        ArrayList<String> lstOwnedProduct = new ArrayList<>();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                for (Object item : purchases) {
                    Purchase purchases1 = (Purchase) item;
                    lstOwnedProduct.add(purchases1.getProducts().get(0));
                    PrefsHelper.savePurchase(getApplicationContext(), purchases1.getProducts().get(0));
                }
            }
        }

        applicationClass.setPurchasedProducts(lstOwnedProduct);

        // Either purchase removes the ads, because unlocking all stickers includes ad removal.
        if (lstOwnedProduct.contains("remove_ads") || lstOwnedProduct.contains("sku_unlock_all_stickers")) {
            removeAds();
        }

        ArrayList<String> skuList1 = new ArrayList<>();

        if (!lstOwnedProduct.contains("sku_unlock_all_stickers")) {
            skuList1.add("sku_unlock_all_stickers");
        }

        if (!lstOwnedProduct.contains("remove_ads")) {
            skuList1.add("remove_ads");
        }

        // The summer sticker is always queried whether or not it is owned, so the list always has
        // at least one id.
        skuList1.add("sku_sticker_summer");

        if (skuList1.size() > 0) {
            querySkuDetails(skuList1);
        }

        // Toasts appear only for a restore started from the open upgrade dialog; a failed response
        // and an empty or null list all produce the same message.
        if (showMsg) {
            if (upgradeDialog != null && upgradeDialog.isShowing()) {
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (purchases != null) {
                        if (purchases.size() > 0) {
                            Toast.makeText(getApplicationContext(), "Purchase Restored successfully.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "No item purchased with Google account.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No item purchased with Google account.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No item purchased with Google account.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Must run before loadJsonData, which uses databaseHelper, and before bindViews, which takes
     * typefaces from applicationClass.
     */
    private void initHelpers() {
        rateHelper = new RateHelper(this);
        applicationClass = (ApplicationClass) getApplication();
        databaseHelper = new DatabaseHelper(getApplicationContext());
    }

    private void processSharedImage(Intent intent) {
        try {
            // Converts the shared EXTRA_STREAM uri to a path string and parses it back into a Uri;
            // any exception on the way, such as a path that cannot be resolved, ends in the
            // Snackbar below.
            selectedImageUri = Uri.parse(TextFileUtils.INSTANCE.getPath(getApplicationContext(), intent.getParcelableExtra(Intent.EXTRA_STREAM)));
            if (selectedImageUri != null) {
                if (!InstaGridUtilsKtKt.hasStoragePermission(SplashActivity2.this)) {
                    InstaGridUtilsKtKt.askStoragePermission(SplashActivity2.this);
                    // Recording OTHER_APP lets onPermissionsGranted open selectedImageUri once
                    // storage access is allowed.
                    pickSource = ImageSource.OTHER_APP;
                } else {
                    pickSource = ImageSource.OTHER_APP;
                    openImageFromUri(selectedImageUri);
                }
            }
        } catch (Exception e) {
            Snackbar.make(mainLayout, "Please select from Photo Gallery.", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Returns early only when a client exists but is not connected; if preferences already show
     * the unlock, a toast reports it instead of starting a purchase.
     */
    private void onUnlockAllClicked(View view) {
        if (billingClient != null && !billingClient.isReady()) {
            Toast.makeText(getApplicationContext(), R.string.billing_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!PrefsHelper.isPurchased(getApplicationContext(), "sku_unlock_all_stickers")) {
            if (billingClient != null) {
                if (billingClient.isReady()) {
                    // The purchase flow uses the product details cached by storePrices for this
                    // id.
                    billingClient.launchBillingFlow(SplashActivity2.this,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(java.util.Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails.get("sku_unlock_all_stickers")).build())).build());
                }
            }
        } else {
            Toast.makeText(SplashActivity2.this, R.string.txt_pro_enabled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Seeds each table only when it is empty, so the bundled JSON is normally read once per
     * install. Templates are inserted from the last array entry to the first. A JSONException
     * stops the remaining inserts for that table, and rows already inserted keep the table
     * non-empty on later launches.
     */
    private void loadJsonData() {
        if (databaseHelper.isTemplateTableEmpty()) {
            try {
                JSONObject rootObject = new JSONObject(AppUtils.INSTANCE.readAssetText(getApplicationContext(), "template.json"));
                JSONArray templateArray = rootObject.getJSONArray("templates");
                for (int i = templateArray.length()-1; i>=0; i--) {
                    JSONObject template = templateArray.getJSONObject(i);
                    TemplateItem templateItem = new TemplateItem();
                    templateItem.setNumberOfRow(template.getInt("number_of_row"));
                    templateItem.setHasColor(template.getString("has_color"));
                    templateItem.setMatrix(template.getString("matrix"));
                    templateItem.setModifyTime(template.getString("modify_time"));
                    templateItem.setOrderId(template.getString("order_id"));
                    templateItem.setTemplateId(template.getString("template_id"));

                    databaseHelper.insertTemplate(templateItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (databaseHelper.isColorTableEmpty()) {
            try {
                JSONObject rootObject = new JSONObject(AppUtils.INSTANCE.readAssetText(getApplicationContext(), "color.json"));
                JSONArray colorArray = rootObject.getJSONArray("colors");
                for (int i = 0; i < colorArray.length(); i++) {
                    JSONObject colorObject = colorArray.getJSONObject(i);
                    ColorItem colorItem = new ColorItem();
                    colorItem.setRgbColor(colorObject.getString("rgbcolor"));
                    // Only the string "0" means not custom; any other value marks the color as
                    // custom.
                    colorItem.setCustom(!colorObject.getString("iscustom").equals("0"));
                    colorItem.setCreatedTime(colorObject.getString("created_time"));

                    databaseHelper.insertColor(colorItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Caches each product's details by id and saves its formatted price under the id plus
     * "_price", e.g. "remove_ads_price", which showUpgradeDialog reads to label its buttons.
     */
    private void storePrices(int responseCode, List skuDetails) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (skuDetails != null) {
                for (Object item : skuDetails) {
                    ProductDetails skuDetails1 = (ProductDetails) item;
                    productDetails.put(skuDetails1.getProductId(), skuDetails1);
                    PrefsHelper.putString(getApplicationContext(), skuDetails1.getProductId() + "_price", skuDetails1.getOneTimePurchaseOfferDetails().getFormattedPrice());
                }
            }
        }
    }

    /**
     * Same checks as onUnlockAllClicked, applied to the remove_ads product.
     */
    private void onRemoveAdsClicked(View view) {
        if (billingClient != null && !billingClient.isReady()) {
            Toast.makeText(getApplicationContext(), R.string.billing_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!PrefsHelper.isPurchased(getApplicationContext(), "remove_ads")) {
            if (billingClient != null) {
                if (billingClient.isReady()) {
                    billingClient.launchBillingFlow(SplashActivity2.this,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(java.util.Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails.get("remove_ads")).build())).build());
                }
            }
        } else {
            Toast.makeText(SplashActivity2.this, R.string.txt_already_removed_ads, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only an ACTION_SEND intent whose MIME type starts with "image/" is handled; any other launch
     * intent is ignored.
     */
    private void checkShareIntent() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (Intent.ACTION_SEND.equals(action)) {
                    if (intent.getType() != null && intent.getType().startsWith("image/")) {
                        handleSharedIntent(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records new purchases in preferences only, without touching ads already on screen; onCreate
     * reads the saved flag on the next launch and skips setupAds. If one purchase contains both
     * ids, only remove_ads is saved because of the else-if.
     */
    private void onPurchaseUpdated(int responseCode, List purchases) {
        if (purchases != null) {
            if (purchases.size() > 0) {
                for (Object item : purchases) {
                    Purchase purchase = (Purchase) item;
                    if (purchase.getProducts().contains("remove_ads")) {
                        PrefsHelper.savePurchase(getApplicationContext(), "remove_ads");
                    } else if (purchase.getProducts().contains("sku_unlock_all_stickers")) {
                        PrefsHelper.savePurchase(getApplicationContext(), "sku_unlock_all_stickers");
                    }
                }
            }
        }
    }

    /**
     * Click handler for the dialog's close icon; it relies on showUpgradeDialog having created
     * upgradeDialog.
     */
    private void dismissUpgradeDialog(View v) {
        upgradeDialog.dismiss();
    }

    /**
     * Looks up the splash views and gives every button the same rounded typeface; mainLayout is
     * later used by the Snackbar and adsContainer by the ads and removeAds.
     */
    private void bindViews() {
        titleView = findViewById(R.id.textViewTitle);
        mainLayout = findViewById(R.id.mainLayout);

        adsContainer = findViewById(R.id.layout_ads);
        AppCompatButton buttonCamera = findViewById(R.id.text_view_camera);
        AppCompatButton buttonGallery = findViewById(R.id.text_view_gallery);
        AppCompatButton buttonInspiration = findViewById(R.id.text_view_inspiration);
        AppCompatButton buttonMoreApps = findViewById(R.id.text_view_more_apps);
        AppCompatButton buttonUpgrade = findViewById(R.id.text_view_upgrade);
        AppCompatButton buttonRate = findViewById(R.id.text_view_rate_us);
        AppCompatButton buttonContactUs = findViewById(R.id.text_view_contact);
        AppCompatButton buttonFollowInstagram = findViewById(R.id.text_view_instagram);

        buttonCamera.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
        buttonGallery.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
        buttonInspiration.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
        buttonMoreApps.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
        buttonUpgrade.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
        buttonRate.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
        buttonContactUs.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
        buttonFollowInstagram.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));

        buttonCamera.setOnClickListener(this::onCameraClicked);
        buttonGallery.setOnClickListener(this::onGalleryClicked);
        buttonMoreApps.setOnClickListener(this::onMoreAppsClicked);
        buttonInspiration.setOnClickListener(this::openInspiration);
        buttonFollowInstagram.setOnClickListener(this::onInstagramClicked);
        buttonUpgrade.setOnClickListener(this::onUpgradeClicked);
        buttonRate.setOnClickListener(this::onRateClicked);
        buttonContactUs.setOnClickListener(this::openFeedback);
    }

    private void openFeedback(View v) {
        startActivity(new Intent(this, com.welmero.instagrids.setting.FeedbackActivity.class));
    }

    /**
     * Purchases made during this session reach onPurchaseUpdated through this listener; the
     * connection result below decides how product details are fetched.
     */
    private void setupBilling() {
        billingClient = BillingClient.newBuilder(this).setListener((result, purchases) -> onPurchaseUpdated(result.getResponseCode(), purchases)).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // With nothing saved yet, the full purchase query runs, and handlePurchases
                    // then queries product details; otherwise the saved purchases decide which
                    // product ids still need prices.
                    if (!PrefsHelper.hasSavedPurchases(getApplicationContext())) {
                        queryPurchases(false);
                    } else {
                        ArrayList<String> skuList1 = new ArrayList<>();
                        skuList1.add("sku_sticker_summer");
                        if (!PrefsHelper.isPurchased(getApplicationContext(), "sku_unlock_all_stickers")) {
                            skuList1.add("sku_unlock_all_stickers");
                        }

                        if (!PrefsHelper.isPurchased(getApplicationContext(), "remove_ads")) {
                            skuList1.add("remove_ads");
                        }

                        if (skuList1.size() > 0) {
                            querySkuDetails(skuList1);
                        }
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    private void onRateClicked(View v) {
        rateHelper.rateApp(SplashActivity2.this);
    }

    /**
     * The native ad load is posted so it runs after the container's first layout pass, when its
     * size is known.
     */
    private void setupAds() {
        adsContainer.post(() -> loadNativeAd(adsContainer.getWidth(), adsContainer.getHeight()));

        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_ads_1));
        interstitialAd.loadAd();
        // Reloading after each dismissal keeps an interstitial ready for the next image that is
        // opened.
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
            }
        });
    }

    private void onUpgradeClicked(View view) {
        showUpgradeDialog();
    }

    /**
     * Replaces the ad in the container with the title view, detaching the title from its current
     * FrameLayout parent first because a view can have only one parent, then destroys both ads.
     */
    private void removeAds() {
        adsContainer.removeAllViews();
        if (titleView.getParent() != null) {
            ((FrameLayout) titleView.getParent()).removeView(titleView);
        }
        adsContainer.addView(titleView);

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    private void onInstagramClicked(View view) {
        AppUtils.INSTANCE.openInstagramUser(this, getString(R.string.instagram_username));
    }

    /**
     * Builds a new full-screen dialog on every call; the button labels use the prices saved by
     * storePrices, and a stored value of "0" shows "PURCHASE" instead. If the unlock-all product
     * is owned both purchase rows are hidden; if only remove_ads is owned, just its buy button is
     * hidden.
     */
    private void showUpgradeDialog() {
        upgradeDialog = new Dialog(SplashActivity2.this, R.style.DialogFragmentTheme);
        upgradeDialog.setContentView(R.layout.dialog_upgrade);

        Window window = upgradeDialog.getWindow();
        if (window != null) {
            // Status and navigation bar colors can only be set from Lollipop on, so the
            // transparent styling is skipped on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copies the window's current attributes so that only the size and animation change
            // when they are set back.
            layoutParams.copyFrom(upgradeDialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.windowAnimations = R.style.DialogNoAnimation;

            window.setAttributes(layoutParams);
        }

        AppCompatImageView imageViewClose = upgradeDialog.findViewById(R.id.imageViewClose);
        imageViewClose.setOnClickListener(this::dismissUpgradeDialog);
        final AppCompatTextView titleView = upgradeDialog.findViewById(R.id.textViewTitle0);
        AppCompatTextView textViewTitle = upgradeDialog.findViewById(R.id.textViewTitle);
        AppCompatTextView textViewRemoveAdsText = upgradeDialog.findViewById(R.id.textViewRemoveAdsText);
        final AppCompatTextView textViewUnlockAllText = upgradeDialog.findViewById(R.id.textViewUnlockAllText);
        AppCompatButton buttonBuy = upgradeDialog.findViewById(R.id.buttonBuy);
        AppCompatButton buttonBuyAll = upgradeDialog.findViewById(R.id.buttonBuyAll);
        AppCompatTextView buttonRestore = upgradeDialog.findViewById(R.id.buttonRestore);

        String remove_ads_price = PrefsHelper.getString(getApplicationContext(), "remove_ads_price").equals("0") ? "PURCHASE" : PrefsHelper.getString(getApplicationContext(), "remove_ads_price");
        String unlock_all_price = PrefsHelper.getString(getApplicationContext(), "sku_unlock_all_stickers_price").equals("0") ? "PURCHASE" : PrefsHelper.getString(getApplicationContext(), "sku_unlock_all_stickers_price");
        buttonBuy.setText(remove_ads_price);
        buttonBuyAll.setText(unlock_all_price);

        if (PrefsHelper.isPurchased(getApplicationContext(), "sku_unlock_all_stickers")) {
            textViewRemoveAdsText.setText(getString(R.string.txt_pro_enabled));
            titleView.setVisibility(View.GONE);
            buttonBuy.setVisibility(View.GONE);
            textViewUnlockAllText.setVisibility(View.GONE);
            buttonBuyAll.setVisibility(View.GONE);
        } else {
            if (PrefsHelper.isPurchased(getApplicationContext(), "remove_ads")) {
                textViewRemoveAdsText.setText(getString(R.string.txt_already_removed_ads));
                buttonBuy.setVisibility(View.GONE);
            }
        }

        // Typeface loading is wrapped so that a failure only leaves the default font and the
        // dialog still opens.
        try {
            textViewTitle.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
            textViewRemoveAdsText.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
            textViewUnlockAllText.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
            buttonBuy.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"), Typeface.BOLD);
            buttonRestore.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"), Typeface.BOLD);
            buttonBuyAll.setTypeface(applicationClass.getTypeface("Arial Rounded Bold.ttf"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        buttonBuy.setOnClickListener(this::onRemoveAdsClicked);
        buttonBuyAll.setOnClickListener(this::onUnlockAllClicked);
        buttonRestore.setOnClickListener(this::onRestoreClicked);
        upgradeDialog.show();
    }

    private void openInspiration(View view) {
        startActivity(new Intent(this, InspirationActivity.class));
    }

    /**
     * Broadcasts a scan request for the captured file so the media store indexes it.
     */
    private void scanMediaFile() {
        //To refresh gallery app and show photo
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(cameraImageFile);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void onMoreAppsClicked(View view) {
        AppUtils.INSTANCE.openDeveloperPage(this);
    }

    /**
     * Without storage permission, the permission is requested and pickSource lets the grant
     * callback reopen the gallery; otherwise a chooser for any image opens with request code 1.
     */
    private void openGallery() {
        if (!InstaGridUtilsKtKt.hasStoragePermission(SplashActivity2.this)) {
            InstaGridUtilsKtKt.askStoragePermission(SplashActivity2.this);
            pickSource = ImageSource.GALLERY;
        } else {
            pickSource = ImageSource.GALLERY;
            Intent intent;
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1);
        }
    }

    private void onGalleryClicked(View view) {
        openGallery();
    }

    private void onCameraClicked(View view) {
        openCamera();
    }

    public void openCamera() {
        if (!EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(SplashActivity2.this, getString(R.string.rationale_camera), 103, android.Manifest.permission.CAMERA);
            pickSource = ImageSource.CAMERA;
        } else {
            if (!InstaGridUtilsKtKt.hasStoragePermission(SplashActivity2.this)) {
                InstaGridUtilsKtKt.askStoragePermission(SplashActivity2.this);
                pickSource = ImageSource.CAMERA;
                return;
            }

            pickSource = ImageSource.CAMERA;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
                return;
            }

            File imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (imagePath != null && !imagePath.exists()) {
                imagePath.mkdirs();
            }

            try {
                cameraImageFile = File.createTempFile("PhotoGrids_" + System.currentTimeMillis() + "_", ".png", imagePath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getPackageName(), cameraImageFile));
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
                }

                startActivityForResult(takePictureIntent, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Codes 102 and 103 are handled alike: pickSource restarts the pending flow. For the camera,
     * openCamera checks again, so a camera grant can still lead to a storage request.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            case 102:
                if (list.size() > 0) {
                    switch (pickSource) {
                        case CAMERA:
                            openCamera();
                            break;
                        case OTHER_APP:
                            if (selectedImageUri != null) {
                                openImageFromUri(selectedImageUri);
                            }
                            break;
                        case GALLERY:
                            openGallery();
                            break;
                    }
                }
                break;
            case 103:
                if (list.size() > 0) {
                    switch (pickSource) {
                        case CAMERA:
                            openCamera();
                            break;
                        case OTHER_APP:
                            if (selectedImageUri != null) {
                                openImageFromUri(selectedImageUri);
                            }
                            break;
                        case GALLERY:
                            openGallery();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Only a permanently denied permission opens the app settings dialog; an ordinary denial
     * leaves the screen as it was.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (EasyPermissions.somePermissionPermanentlyDenied(SplashActivity2.this, list)) {
            new AppSettingsDialog.Builder(SplashActivity2.this).build().show();
        }
    }

    /**
     * Cancelled results return silently. For a gallery pick (1), a resolved path opens the image
     * and an unresolved one shows a toast, while an exception falls through to the toast at the
     * end. For a capture (2), the file is opened if it exists. Any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    String mImagePath = TextFileUtils.INSTANCE.getPath(getApplicationContext(), data.getData());
                    if (mImagePath != null) {
                        openImageFromPath(mImagePath);
                        return;
                    }
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            scanMediaFile();
            if (cameraImageFile.exists()) {
                openImageFromUri(Uri.fromFile(cameraImageFile));
                return;
            }
        } else {
            return;
        }

        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views inflated below.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        // The order matters: helpers first, then the database seed, then the shared-intent check
        // (which posts its work until after bindViews), then views and billing.
        initHelpers();
        loadJsonData();

        checkShareIntent();

        bindViews();

        setupBilling();

        // Ads are set up only when neither ad-removing purchase is saved in preferences.
        if(!PrefsHelper.isPurchased(getApplicationContext(), "remove_ads") && !PrefsHelper.isPurchased(getApplicationContext(), "sku_unlock_all_stickers")) {
            setupAds();
        }
    }

    /**
     * Releases the database, both ads and the billing connection before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if(databaseHelper != null) {
            databaseHelper.getWritableDatabase().close();
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        billingClient.endConnection();
        super.onDestroy();
    }

    /**
     * Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, SplashActivity2.this);
    }
}
