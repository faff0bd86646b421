/*
 * Lets the user layer extra images over a base grid image, then exports the combined result to the
 * editing screen. Intent extras supply the base image path and grid data, and a global-layout pass
 * sizes the canvas from numRows before the base bitmap is loaded into the OverlayParentView. A
 * picked image goes through resultUri, prepareCropSource, decodeSourceBitmap and SaveBitmapTask,
 * and the file that task writes is reloaded as a new overlay. The textViewDone button has two
 * stages: with the Done label it ends editing through showNextStep; with any other label it runs
 * ExportOverlayTask, which renders the overlays and starts EditingActivity with the original
 * extras forwarded. A sliding layer panel backed by LayerAdapter lists, selects and deletes
 * overlays by tag.
 */
package com.welmero.instagrids.overlay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.welmero.instagrids.R;
import com.welmero.instagrids.activity.EditingActivity;
import com.welmero.instagrids.utils.AppUtils;
import com.welmero.instagrids.utils.InstaGridUtilsKtKt;
import utils.PurchaseChecker;
import com.welmero.instagrids.utils.TextFileUtils;
import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import app.ids.ResourceIds;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import com.evrolix.multi.picker.activity.ImagePickerBuilder;

public final class ImageOverlayActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, BottomNavigationView.OnNavigationItemSelectedListener, LayerAdapter.LayerActionListener {
    private LayerAdapter layerAdapter;
    private String imagePath;
    private String hasColor, matrix, modifyDate, orderId, templateId, imageUri;
    /**
     * Grid data taken from the "matrix1" extra; it is only carried through to EditingActivity.
     */
    private int[] matrixValues;
    private int numRows;
    /**
     * Canvas size in pixels, set by applyCanvasSize; used as the target size when an overlay is
     * reloaded and forwarded on export.
     */
    private int viewWidth, viewHeight;
    private int selectColor;
    private int imageId;
    /**
     * Uri of the last picked image file; read both after the picker result and after an
     * interstitial is dismissed.
     */
    private Uri resultUri;
    /**
     * Animation now running on the layer panel, kept so a new slide can cancel it first.
     */
    private Animation layerAnimation;
    private boolean adShown;
    private InterstitialAd interstitialAd;
    /**
     * Created lazily, so findCachedViewById works even before any other setup.
     */
    private HashMap<Integer, View> viewCache;

    // Looks views up once and keeps them for later calls.
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null result reads as a miss, so a view id with no match in the layout is looked up
        // again on every call.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Loads an interstitial into interstitialAd. Its dismissal callback continues the pick flow
     * with prepareCropSource(resultUri) and then starts loading the next ad, because each loaded
     * ad object is kept only until it has been shown.
     */
    private void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.g_interstitial_ads_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Resuming from the callback means the crop step runs only after the ad has
                // closed.
                adShown = true;
                prepareCropSource(resultUri);
                loadInterstitialAd();
            }
                });
            }
        });
    }

    /**
     * Missing int extras default to 0; missing string and array extras stay null and are forwarded
     * as they are on export.
     */
    private void readIntentExtras() {
        imagePath = getIntent().getStringExtra("image");
        hasColor = getIntent().getStringExtra("hasColor");
        matrix = getIntent().getStringExtra("matrix");
        modifyDate = getIntent().getStringExtra("modifyDate");
        orderId = getIntent().getStringExtra("orderId");
        templateId = getIntent().getStringExtra("templateId");
        imageUri = getIntent().getStringExtra("imageUri");
        matrixValues = getIntent().getIntArrayExtra("matrix1");
        numRows = getIntent().getIntExtra("numRows", 0);
        selectColor = getIntent().getIntExtra("selectColor", 0);
        imageId = getIntent().getIntExtra("id", 0);
    }

    /**
     * Wires the clicks and sets the starting UI state: layer panel hidden, the overlay Done label
     * hidden, and the progress panel hidden.
     */
    private void setupViews() {
        LinearLayout layoutLayer = (LinearLayout) findCachedViewById(ResourceIds.layout_layer);
        layoutLayer.setVisibility(View.GONE);
        // A clickable panel consumes its own touches, so taps on it do not reach the canvas
        // underneath.
        layoutLayer.setClickable(true);
        ((BottomNavigationView) findCachedViewById(ResourceIds.navOverlayView)).setOnNavigationItemSelectedListener(this);
        ((AppCompatImageView) findCachedViewById(ResourceIds.imageViewCloseLayer)).setOnClickListener(v -> animateLayerPanel(false));
        AppCompatTextView textViewDoneOverlay = (AppCompatTextView) findCachedViewById(ResourceIds.text_view_done_overlay);
        textViewDoneOverlay.setVisibility(View.GONE);
        textViewDoneOverlay.setOnClickListener(v -> showNextStep());

        ((AppCompatImageView) findCachedViewById(ResourceIds.imageViewBack)).setOnClickListener(view -> onBackPressed());
        layerAdapter = new LayerAdapter(this, this);
        RecyclerView recyclerViewLayer = (RecyclerView) findCachedViewById(ResourceIds.recyclerViewLayer);
        recyclerViewLayer.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewLayer.setAdapter(layerAdapter);
        AppCompatTextView textViewDone = (AppCompatTextView) findCachedViewById(ResourceIds.textViewDone);
        // The label decides the action. With the txt_done text it only ends the overlay step; with
        // any other text, such as the txt_next text that showNextStep sets, it shows progress and
        // starts the export.
        textViewDone.setOnClickListener(view -> {
            if (textViewDone.getText().equals(getString(R.string.txt_done))) {
                showNextStep();
            } else {
                ((LinearLayout) findCachedViewById(ResourceIds.layoutProgress)).setVisibility(View.VISIBLE);
                new ExportOverlayTask().execute();
            }
        });
        ((LinearLayout) findCachedViewById(ResourceIds.layoutProgress)).setVisibility(View.GONE);
    }

    /**
     * Sizing waits for the first layout pass, because layoutMain has no width or height until it
     * has been measured.
     */
    private void setupCanvasLayoutListener() {
        FrameLayout layoutMain = (FrameLayout) findCachedViewById(ResourceIds.layoutMain);
        ViewTreeObserver vto = layoutMain.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first, so later layout passes do not resize the canvas again.
                    layoutMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int mainWidth = layoutMain.getWidth();
                    int mainHeigth = layoutMain.getHeight();
                    // The grid is three columns wide by numRows tall, and childRatio is the width
                    // divided by the height. If the grid is too tall for the area, the width is
                    // cut down to fit the height. Example: 1080x701 with 2 rows gives ratio 1.5
                    // and 720 > 701, so the width becomes (int)(701*1.5) = 1051. The cell is then
                    // roundToInt(1051/3 - 0.5) = 350, and the canvas is 1050x700.
                    float childRatio = 3f / numRows;
                    int childWidth = (int) (mainWidth / childRatio);
                    if (childWidth > mainHeigth) {
                        mainWidth -= mainWidth - (int) (mainHeigth * childRatio);
                    }
                    mainHeigth = kotlin.math.MathKt.roundToInt(mainWidth / 3f - 0.5f);
                    applyCanvasSize(mainHeigth * 3, mainHeigth * numRows);
                }
            });
        }
    }

    /**
     * Leaves the overlay step: relabels textViewDone to txt_next so its next tap exports, turns
     * off taps on the canvas, clears the selected overlay and refreshes the layer list.
     */
    private void showNextStep() {
        ((AppCompatTextView) findCachedViewById(ResourceIds.textViewDone)).setText(getString(R.string.txt_next));
        OverlayParentView imageViewTemplateCell = (OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell);
        imageViewTemplateCell.setTapEnabled(false);
        ((AppCompatTextView) findCachedViewById(ResourceIds.text_view_done_overlay)).setVisibility(View.GONE);
        imageViewTemplateCell.removeSelected();
        layerAdapter.notifyDataSetChanged();
    }

    /**
     * Without storage permission it only asks for it; onPermissionsGranted then calls this method
     * again for request code 102.
     */
    private void openImagePicker() {
        boolean hasPermission = InstaGridUtilsKtKt.hasStoragePermission(this);
        if (!hasPermission) {
            InstaGridUtilsKtKt.askStoragePermission(this);
        } else {
            ImagePickerBuilder pickerBuilder = new ImagePickerBuilder(this);
            // Configured for exactly one image; the result comes back through onActivityResult.
            pickerBuilder.selectionMode(0);
            pickerBuilder.backgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            pickerBuilder.mediaType(0);
            pickerBuilder.minImageCount(1);
            pickerBuilder.maxImageCount(1);
            pickerBuilder.start();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reacts only when the first granted permission is write storage and the request code is
        // 102.
        if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perms.get(0)) && requestCode == 102) {
            openImagePicker();
        }
    }

    /**
     * Writes the decoded bitmap as a JPEG off the main thread. It then reloads the file scaled to
     * the canvas size and adds the result as a new overlay, which puts the screen back in its
     * editing state with taps on and the Done labels shown.
     */
    @SuppressLint("StaticFieldLeak")
    private final class SaveBitmapTask extends AsyncTask<Void, Void, File> {

        private final File imageFile;
        private final Bitmap bitmap;

        public SaveBitmapTask(@NotNull File imagePath, @NotNull Bitmap bitmap) {
            super();
            this.imageFile = imagePath;
            this.bitmap = bitmap;
        }

        @Override
        protected File doInBackground(Void... unused) {
            AppUtils.INSTANCE.saveBitmapJpeg(imageFile, bitmap);
            return imageFile;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // Reloading at viewWidth x viewHeight keeps the overlay bitmap near the canvas size,
            // so the full decoded source is not kept in memory.
            ImageLoader.getInstance().loadImage(Uri.fromFile(file).toString(), new ImageSize(viewWidth, viewHeight), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, @Nullable View view, @Nullable Bitmap bitmap) {
                    super.onLoadingComplete(imageUri, view, bitmap);
                    OverlayParentView imageViewTemplateCell = (OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell);
                    // A successful load with no bitmap throws here, on the listener's thread, and
                    // the progress panel stays visible.
                    if (bitmap == null) {
                        throw new NullPointerException();
                    }
                    imageViewTemplateCell.setOverlayBitmap(bitmap);
                    imageViewTemplateCell.setTapEnabled(true);
                    ((AppCompatTextView) findCachedViewById(ResourceIds.text_view_done_overlay)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) findCachedViewById(ResourceIds.textViewDone)).setText(getString(R.string.txt_done));
                    layerAdapter.notifyDataSetChanged();
                    ((LinearLayout) findCachedViewById(ResourceIds.layoutProgress)).setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, @NotNull FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    Throwable cause = failReason.getCause();
                    if (cause != null) {
                        cause.printStackTrace();
                    }
                    ((LinearLayout) findCachedViewById(ResourceIds.layoutProgress)).setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Runs the export on a worker thread. It returns either a newly rendered file or the unchanged
     * base image, and returns null on any exception. The null result is turned into a toast on the
     * main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final class ExportOverlayTask extends AsyncTask<Void, Void, File> {

        @Override
        protected File doInBackground(Void... unused) {
            File result = null;
            try {
                OverlayParentView imageViewTemplateCell = (OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell);
                // Renders only when at least one overlay exists; with none, the base image file is
                // passed on as it is.
                if (imageViewTemplateCell.getOverlayBitmapList().size() > 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // Reads only the base image bounds into options, without decoding pixels, to
                    // choose the output size.
                    BitmapFactory.decodeFile(imagePath, options);
                    int resultWidth, resultHeight;
                    Resources resources = getApplicationContext().getResources();
                    int maxDimension = resources.getDisplayMetrics().widthPixels;
                    // Output is scaled up to screen width when the source is narrower, keeping the
                    // aspect ratio. Example: 720x960 on a 1080-wide screen gives scale 1.5, so the
                    // output is 1080x1440. A wider source keeps its own size.
                    if (options.outWidth < maxDimension) {
                        // Update scale according to the screen resolution.
                        float scale = (float) maxDimension / options.outWidth;
                        resultWidth = (int) (options.outWidth * scale);
                        resultHeight = (int) (options.outHeight * scale);
                    } else {
                        resultWidth = options.outWidth;
                        resultHeight = options.outHeight;
                    }
                    Bitmap bitmap = ((OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell)).renderToBitmap(resultWidth, resultHeight);
                    File dir = AppUtils.INSTANCE.getCacheDir(getApplicationContext());
                    // A millisecond timestamp in the name keeps each export from replacing an
                    // earlier one in the cache directory.
                    String resultPath = "overlay_" + System.currentTimeMillis() + ".png";
                    result = new File(dir, resultPath);
                    AppUtils.INSTANCE.saveBitmapJpeg(result, bitmap);
                } else {
                    result = new File(imagePath);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(File resultFile) {
            super.onPostExecute(resultFile);
            if (resultFile == null) {
                Toast.makeText(getApplicationContext(), getString(R.string.problem_save_image), Toast.LENGTH_SHORT).show();
                return;
            }
            // Forwards every intent extra received, plus the chosen file and the canvas size, so
            // the editing screen gets the same template context.
            Intent intent = new Intent(ImageOverlayActivity.this, EditingActivity.class);
            intent.putExtra("image", resultFile.getAbsolutePath());
            intent.putExtra("hasColor", hasColor);
            intent.putExtra("matrix", matrix);
            intent.putExtra("modifyDate", modifyDate);
            intent.putExtra("orderId", orderId);
            intent.putExtra("templateId", templateId);
            intent.putExtra("imageUri", imageUri);
            intent.putExtra("matrix1", matrixValues);
            intent.putExtra("numRows", numRows);
            intent.putExtra("viewWidth", viewWidth);
            intent.putExtra("viewHeight", viewHeight);
            intent.putExtra("selectColor", selectColor);
            intent.putExtra("id", imageId);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A null uri ends the flow silently, which can happen when the picker result carried no
     * KEY_DATA_RESULT extra.
     */
    private void prepareCropSource(Uri imageUri) {
        if (imageUri == null) {
            return;
        }
        String path = TextFileUtils.getPath(getApplicationContext(), imageUri);
        File file = new File(path);
        String tempDir = AppUtils.INSTANCE.getTempFileDir(getApplicationContext());
        String tmpFileName = "temp_" + System.currentTimeMillis() + ".jpg";
        // The decoded copy goes to a new timestamped JPEG in the temp directory, so the picked
        // file itself is not written.
        Uri destinationUri = Uri.fromFile(new File(tempDir, tmpFileName));
        decodeSourceBitmap(imageUri, destinationUri);
    }

    private void decodeSourceBitmap(Uri sourceUri, Uri destinationUri) {
        ((LinearLayout) findCachedViewById(ResourceIds.layoutProgress)).setVisibility(View.VISIBLE);
        // The uCrop helper decodes on a background thread with each side capped at 5000 px. It
        // writes to destinationUri, and its callback supplies that output path on to
        // SaveBitmapTask.
        BitmapLoadUtils.decodeBitmapInBackground(getApplicationContext(), sourceUri, destinationUri,
                5000, 5000,
                new BitmapLoadCallback() {
                    @Override
                    public void onBitmapLoaded(@NotNull Bitmap loadedBitmap, @NotNull ExifInfo exifInfo,
                                               @NotNull String imageInputPath, @Nullable String imageOutputPath) {
                        ((LinearLayout) findCachedViewById(ResourceIds.layoutProgress)).setVisibility(View.VISIBLE);
                        // Progress stays visible through the save and reload; SaveBitmapTask hides
                        // it when done.
                        new SaveBitmapTask(new File(imageOutputPath), loadedBitmap).execute();
                    }
                    @Override
                    public void onFailure(@NotNull Exception bitmapWorkerException) {
                        ((LinearLayout) findCachedViewById(ResourceIds.layoutProgress)).setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                    }
                    public void onStart() {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras must be read before the layout listener runs, because the canvas sizing uses
        // numRows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_overlay);
        readIntentExtras();
        setupViews();
        setupCanvasLayoutListener();
        PurchaseChecker.isPurchased(getApplicationContext(), "sku_unlock_all_stickers");
        if (1 == 0) {
            PurchaseChecker.isPurchased(getApplicationContext(), "remove_ads");
            if (1 == 0) {
                loadInterstitialAd();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Layer action: the overlay list is copied into a fresh adapter list before the panel
        // slides up, so the panel shows the canvas state at that moment.
        menuItem.setChecked(true);
        switch (menuItem.getItemId()) {
            case R.id.nav_action_add_image:
                openImagePicker();
                break;
            case R.id.nav_action_layers:
                List layers = CollectionsKt.toMutableList(((OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell)).getOverlayBitmapList());
                layerAdapter.setLayers(new ArrayList<>());
                layerAdapter.getLayers().addAll(layers);
                animateLayerPanel(true);
                break;
        }
        return false;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial does nothing,
        // so the user can tap again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Selects the tapped overlay on the canvas and closes the panel; a null tag throws before
     * anything changes.
     */
    @Override
    public void selectLayer(String tag) {
        OverlayParentView imageViewTemplateCell = (OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell);
        if (tag == null) {
            throw new NullPointerException();
        }
        imageViewTemplateCell.selectOverlayWithTag(tag);
        animateLayerPanel(false);
    }

    /**
     * Removes the overlay on the canvas first, then rebuilds the adapter list from the canvas, so
     * the panel matches the view and stays open.
     */
    @Override
    public void deleteLayer(String tag) {
        OverlayParentView imageViewTemplateCell = (OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell);
        if (tag == null) {
            throw new NullPointerException();
        }
        imageViewTemplateCell.removeOverlayWithTag(tag);
        List layers = CollectionsKt.toMutableList(((OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell)).getOverlayBitmapList());
        layerAdapter.setLayers(new ArrayList<>());
        layerAdapter.getLayers().addAll(layers);
        layerAdapter.notifyDataSetChanged();
    }

    /**
     * Only an OK result with request code 1 is handled. Other results, including a cancelled pick,
     * leave the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    // Without the path extra, resultUri keeps its earlier value and the flow still
                    // continues, so prepareCropSource may see null and stop.
                    if (data.hasExtra("KEY_DATA_RESULT")) {
                        ((LinearLayout) findCachedViewById(ResourceIds.layoutProgress)).setVisibility(View.VISIBLE);
                        String path = data.getStringExtra("KEY_DATA_RESULT");
                        resultUri = Uri.fromFile(new File(path));
                    }
                    showAdOrPrepareCrop();
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Continues the pick flow. It either shows a loaded interstitial, whose dismissal callback
     * later calls prepareCropSource, or calls prepareCropSource directly.
     */
    private void showAdOrPrepareCrop() {
        if (interstitialAd != null) {
            PurchaseChecker.isPurchased(getApplicationContext(), "sku_unlock_all_stickers");
            if (1 == 0) {
                PurchaseChecker.isPurchased(getApplicationContext(), "remove_ads");
                if (1 == 0) {
                    interstitialAd.show(this);
                    return;
                }
            }
        }
        prepareCropSource(resultUri);
    }

    /**
     * Stores the computed canvas size, applies it to canvasLayout and the overlay view together
     * with the row count, and then loads the base image as the background.
     */
    private void applyCanvasSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        ((FrameLayout) findCachedViewById(ResourceIds.canvasLayout)).setLayoutParams(params);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        OverlayParentView imageViewTemplateCell = (OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell);
        imageViewTemplateCell.setViewSize(width, height);
        imageViewTemplateCell.setNumRows(numRows);
        imageViewTemplateCell.setTapEnabled(true);
        // The base image also goes to layerAdapter, because each layer row is drawn against the
        // same background. A failed load only logs, so the canvas stays empty.
        ImageLoader.getInstance().loadImage("file://" + imagePath, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, @Nullable View view, @Nullable Bitmap bitmap) {
                super.onLoadingComplete(imageUri, view, bitmap);
                OverlayParentView templateCell = (OverlayParentView) findCachedViewById(ResourceIds.imageViewTemplateCell);
                if (bitmap == null) {
                    throw new NullPointerException();
                }
                templateCell.setMyBackgroundsBitmap(bitmap);
                layerAdapter.setBitmap(bitmap);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, @NotNull FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                Throwable cause = failReason.getCause();
                if (cause != null) {
                    cause.printStackTrace();
                }
            }
        });
    }

    /**
     * Slides the layer panel up when up is true and down otherwise. A running slide is cancelled
     * first, so two animations never fight over the panel.
     */
    private void animateLayerPanel(boolean up) {
        if (layerAnimation != null) {
            layerAnimation.cancel();
        }
        LinearLayout layoutLayer = (LinearLayout) findCachedViewById(ResourceIds.layout_layer);
        if (up) {
            layoutLayer.setVisibility(View.VISIBLE);
            layoutLayer.bringToFront();
            layerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_animation);
            layoutLayer.setAnimation(layerAnimation);
            layerAnimation.start();
        } else {
            // When sliding down, the panel stays visible for the animation, and the listener hides
            // it once the animation ends.
            layoutLayer.bringToFront();
            layerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_animation);
            layoutLayer.setAnimation(layerAnimation);
            layerAnimation.start();

            layerAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation an) {
                }

                public void onAnimationRepeat(Animation an) {
                    ((LinearLayout) findCachedViewById(ResourceIds.layout_layer)).setVisibility(View.GONE);
                }

                public void onAnimationEnd(Animation an) {
                    ((LinearLayout) findCachedViewById(ResourceIds.layout_layer)).setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout layoutProgress = (LinearLayout) findCachedViewById(ResourceIds.layoutProgress);
        if (layoutProgress != null) {
            layoutProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (((LinearLayout) findCachedViewById(ResourceIds.layout_layer)).getVisibility() == View.VISIBLE) {
            animateLayerPanel(false);
        } else if (((AppCompatTextView) findCachedViewById(ResourceIds.text_view_done_overlay)).getVisibility() == View.VISIBLE) {
            showNextStep();
        } else {
            super.onBackPressed();
        }
    }
}
