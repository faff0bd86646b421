/*
 * Runs many small background jobs through one coroutine body, choosing the job by the index fixed
 * at construction. The jobs cover JSON caches, file and folder setup and deletion, bitmap
 * cropping, compositing, decoding and PNG export, plan selection, paging, player volume, lifecycle
 * binding, thread-blocking bridges and building purchase options from billing product details.
 * invoke calls create to copy the receiver and captured value into a fresh instance, then runs
 * invokeSuspend on it with Unit. In create, some indices take the lambda's first argument as the
 * receiver and others keep the receiver given to the constructor. Every branch returns without
 * suspending.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import com.android.billingclient.api.ProductDetails;
import com.welmero.instagrids.R;

import ist.composable.purchase.data.BillingManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sun.misc.Unsafe;

/**
 * Shared coroutine body for many suspend lambdas; {@link #stateIndex} selects which one runs.
 */
public final class BackgroundTaskLambda extends SuspendLambda implements Function2 {
  /**
   * Picks the branch in invokeSuspend, create and invoke; values 0 to 27 have their own case, and
   * any other value, including the 28 that create passes for the last job, runs the default
   * branch.
   */
  public final int stateIndex;
  /**
   * Not final because create assigns the lambda's argument here for indices 5, 7, 8, 14, 17, 22,
   * 26 and 27; the other indices take it from the two-object constructor, and index 13 from the
   * list constructor.
   */
  public Object receiver;
  /**
   * Fixed at construction and passed on unchanged by create; each branch casts it to the type that
   * branch needs.
   */
  public final Object capturedValue;

  /**
   * Runs the branch for stateIndex on the calling thread. Each branch first calls throwOnFailure,
   * so a failed resume value is thrown before any work starts. The outer catch hands every
   * throwable to rethrow, so callers see the original exception and not a wrapper.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    try {
      int index = this.stateIndex;
      // Volume that case 15 uses when the captured flag is true.
      float silentVolume = 0.0F;
      // Stays null unless the default branch reads the file.
      String fileText = null;
      Unit unit = Unit.INSTANCE;
      Object captured = this.capturedValue;
      switch (index) {
        case 0:
          {
            // The receiver is the exporter and the captured value is the list to save.
            ArtworkExporter exporter = (ArtworkExporter) this.receiver;
            ResultKt.throwOnFailure(result);
            // Any failure while encoding or writing is printed and dropped, so this branch returns
            // Unit even when nothing was written.
            try {
              File filesDir = exporter.context.getFilesDir();
              String fileName = exporter.config.fileName;
              File file = new File(filesDir, fileName);
              Json json = exporter.json;
              List list = (List) captured;
              KSerializer serializer = ArtworkEntry.Companion.serializer();
              // Writes the whole list as one JSON array, replacing the file's old contents, under
              // the file name taken from the exporter's config inside the app's files directory.
              FileUtils.writeText(file, json.encodeToString(new JsonSerializerSpec(serializer, 0), list));
            } catch (Exception e) {
              e.printStackTrace();
            }
            return unit;
          }
        case 1:
          {
            ArtworkStoreViewModel artworkStoreViewModel = (ArtworkStoreViewModel) captured;
            ResultKt.throwOnFailure(result);
            File directory = (File) this.receiver;
            // Creates the directory and any missing parents on first use; the mkdirs result is not
            // checked.
            if (!directory.exists()) {
              directory.mkdirs();
            }
            // Loads the existing files first, then starts a separate job for the "logo" file, then
            // asks for the first page with true; the launched job runs on the view model's scope
            // and is not awaited here.
            artworkStoreViewModel.loadFiles(directory);
            File file = new File(directory, "logo");
            CoroutineUtils.launch(EditorScreen.viewModelScope(artworkStoreViewModel), null,
                new FileTaskLambda(artworkStoreViewModel, file, null, 5), 3);
            artworkStoreViewModel.loadNextPage(true);
            return unit;
          }
        case 2:
          {
            ResultKt.throwOnFailure(result);
            BitmapModuleLoader bitmapModuleLoader = BitmapModuleLoader.INSTANCE;
            Bitmap cacheBitmap = (Bitmap) this.receiver;
            Rect rect = (Rect) captured;
            // Copies out the part of the cached bitmap covered by rect; for example, rect
            // (10,20)-(110,70) gives a 100x50 bitmap whose top-left is source pixel (10,20). A
            // rect reaching past the source bounds makes createBitmap throw, and that exception
            // leaves the branch through rethrow.
            Bitmap cropped = Bitmap.createBitmap(cacheBitmap, rect.left, rect.top, rect.width(), rect.height());
            return cropped;
          }
        case 3:
          {
            ResultKt.throwOnFailure(result);
            File deletedFile = (File) this.receiver;
            // The delete result is ignored, so the matching entries are dropped from the
            // repository even when the file could not be removed.
            deletedFile.delete();
            BrandKitRepository repository = (BrandKitRepository) captured;
            Set entries = BrandKitRepository.ENTRIES;
            Iterable iterable = (Iterable) repository.getEntries();
            ArrayList remaining = new ArrayList<>();
            // Keeps every entry whose fileName differs from the deleted file's name, so duplicate
            // entries with that name all go.
            for (Object element : iterable) {
              if (!Intrinsics.areEqual(((Item) element).fileName, deletedFile.getName())) {
                remaining.add(element);
              }
            }
            repository.setEntries(remaining);
            // Persists after the list is replaced, so storage matches the filtered entries.
            repository.persist();
            return unit;
          }
        case 4:
          {
            ResultKt.throwOnFailure(result);
            FeedManager feedManager = FeedManager.INSTANCE;
            // Returns the result of File.delete, which is false when the file was missing or could
            // not be removed.
            return Boolean.valueOf(FeedManager.fileFor((Context) this.receiver, (ItemEntry2) captured).delete());
          }
        case 5:
          {
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.receiver;
            JobHolder holder = (JobHolder) captured;
            // Empties the slot before launching, so the new job receives the old one and nothing
            // else can take it.
            Job previousJob = (Job) holder.jobRef.getAndSet(null);
            AtomicReference jobRef = holder.jobRef;
            // Launches on the scope received as the lambda argument; this branch does not await
            // it.
            StandaloneJob job = CoroutineUtils.launch(scope, null, new JobSwapLambda(previousJob, holder, null, 1), 3);
            while (true) {
              boolean stored;
              // Stores the new job only if the slot is still empty. If another caller filled it in
              // the meantime, the result is false and the new job is not kept in the slot. If
              // compareAndSet fails but the slot reads empty again, the loop retries.
              if (jobRef.compareAndSet(null, job)) {
                stored = true;
              } else {
                if (jobRef.get() == null) {
                  continue;
                }
                stored = false;
              }
              return stored;
            }
          }
        case 6:
          {
            ResultKt.throwOnFailure(result);
            Rect bounds = (Rect) this.receiver;
            // The output is exactly as large as bounds, in ARGB_8888.
            Bitmap output = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            CutoutEditor editor = (CutoutEditor) captured;
            // Shifts drawing so the bounds' top-left corner lands at the origin; for bounds
            // (50,30)-(150,130) the result is 100x100, and base pixel (50,30) ends up at (0,0).
            canvas.translate(-(float) bounds.left, -(float) bounds.top);
            canvas.drawBitmap(editor.baseBitmap, 0.0F, 0.0F, null);
            // Drawn after the base, so the overlay sits on top and is blended with the editor's
            // overlay paint.
            canvas.drawBitmap(editor.overlayBitmap, 0.0F, 0.0F, editor.overlayPaint);
            return output;
          }
        case 7:
          {
            ResultKt.throwOnFailure(result);
            StateSource source = (StateSource) this.receiver;
            StateValue value = ((StateSourceImpl) source).read();
            // Reads the current value from the source passed as the argument and returns the
            // captured transform's result for it.
            return ((Transform2) captured).invoke(value);
          }
        case 8:
          {
            ResultKt.throwOnFailure(result);
            Data data = (Data) this.receiver;
            // True only for a MarkerData whose order is at or below the captured data's order;
            // every other Data subtype gives false.
            return data instanceof MarkerData && data.order <= ((Data) captured).order;
          }
        case 9:
          {
            ResultKt.throwOnFailure(result);
            MutableState mutableState = (MutableState) captured;
            // Fires at most once for each time the flag becomes true, because the flag is reset
            // right after the trigger runs.
            if ((Boolean) mutableState.getValue()) {
              ActionTrigger.fire((ActionTrigger) this.receiver);
              mutableState.setValue(Boolean.FALSE);
            }
            return unit;
          }
        case 10:
          {
            FrameCacheState frameCache = (FrameCacheState) this.receiver;
            ResultKt.throwOnFailure(result);
            try {
              File filesDir = ((Context) frameCache.context).getFilesDir();
              File file = new File(filesDir, "frame_store_cache.json");
              Json json = (JsonImpl) frameCache.json;
              List list = (List) captured;
              KSerializer serializer = FrameEntry.Companion.serializer();
              // Same write as case 0, but always to the fixed file name in the files directory;
              // failures are printed and dropped.
              FileUtils.writeText(file, json.encodeToString(new JsonSerializerSpec(serializer, 0), list));
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            return unit;
          }
        case 11:
          {
            ActionHandler handler = (ActionHandler) captured;
            ResultKt.throwOnFailure(result);
            File directory = (File) this.receiver;
            if (!directory.exists()) {
              directory.mkdirs();
            }
            // Sets the directory before marking the handler ready, so anything that reacts to
            // ready already sees the directory.
            handler.setDirectory(directory);
            handler.setReady(true);
            return unit;
          }
        case 12:
          {
            ResultKt.throwOnFailure(result);
            GridFeedRepository gridFeedRepository = GridFeedRepository.INSTANCE;
            return Boolean.valueOf(GridFeedRepository.fileFor((Context) this.receiver, (ItemData) captured).delete());
          }
        case 13:
          {
            ResultKt.throwOnFailure(result);
            List options = (List) captured;
            Iterable iterable = (Iterable) options;
            MutableState selectedId = (MutableState) this.receiver;
            // Keep the current selection when it is still among the options.
            search: {
              // An empty collection skips this check and falls through to choosing a default, so
              // with no options the selection becomes null.
              if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                String productId;
                do {
                  if (!iterator.hasNext()) {
                    break search;
                  }
                  productId = ((ProductOption) iterator.next()).productId;
                  List productList = PurchaseConstants.PRODUCT_LIST;
                } while (!productId.equals((String) selectedId.getValue()));
                return unit;
              }
            }
            // Otherwise picks the first option with the id "sku_yearly". If there is none, it
            // picks the first option, and with an empty list null.
            Iterator iterator = iterable.iterator();
            Object found;
            do {
              if (!iterator.hasNext()) {
                found = null;
                break;
              }
              found = iterator.next();
            } while (!((ProductOption) found).productId.equals("sku_yearly"));
            ProductOption yearly = (ProductOption) found;
            String defaultId;
            if (yearly != null) {
              defaultId = yearly.productId;
            } else {
              ProductOption first = (ProductOption) CollectionsKt.firstOrNull(options);
              defaultId = first != null ? first.productId : null;
            }
            List productList = PurchaseConstants.PRODUCT_LIST;
            selectedId.setValue(defaultId);
            return unit;
          }
        case 14:
          {
            ResultKt.throwOnFailure(result);
            // Blocks the current thread on the given block while keeping it tied to the job in
            // this scope's context.
            CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
            Function0 block = (Function0) captured;
            try {
              if (false) {
                throw (InterruptedException) null;
              }
              ThreadState threadState = new ThreadState();
              // Registers threadState as a cancelling completion handler on the context's job and
              // keeps the returned handle, so the job's completion can act on this thread while
              // block runs.
              threadState.cancelHandle = CoroutineSupport.invokeOnCompletion(CoroutineSupport.jobOf(context), true, threadState);
              while (true) {
                Unsafe unsafe = UnsafeHolder.UNSAFE;
                long offset = ThreadState.STATE_OFFSET;
                // States 0, 2 and 3 go on to run the block; any other state is passed to
                // invalidState.
                int state = unsafe.getIntVolatile(threadState, offset);
                if (state != 0) {
                  if (state != 2 && state != 3) {
                    ThreadState.invalidState(state);
                    throw null;
                  }
                } else if (!unsafe.compareAndSwapInt(threadState, offset, state, 0)) {
                  continue;
                }
                try {
                  return block.invoke();
                } finally {
                  // Runs even when the block throws, so the interrupt handling is settled before
                  // this thread leaves the branch.
                  threadState.clearInterrupt();
                }
              }
            } catch (InterruptedException e) {
              // An interrupt caused by the parent's cancellation surfaces as a
              // CancellationException, with the InterruptedException kept as its cause.
              throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                  .initCause(e);
            }
          }
        case 15:
          {
            ResultKt.throwOnFailure(result);
            ExoPlayer player = (ExoPlayer) this.receiver;
            // The captured flag means muted: true sets volume 0, false sets full volume 1.
            float volume = !((Boolean) ((MutableState) captured).getValue()).booleanValue() ? 1.0F : silentVolume;
            ((ExoPlayerImpl) player).setVolume(volume);
            return unit;
          }
        case 16:
          {
            ResultKt.throwOnFailure(result);
            MediaSearchViewModel viewModel = (MediaSearchViewModel) this.receiver;
            KlipyMediaItem mediaItem = (KlipyMediaItem) captured;
            StateFlowImpl state = viewModel.state;
            MediaType mediaType = ((MediaSearchState) state.getValue()).filter.mediaType;
            // Loads more only when a media type filter is set, more pages are available and no
            // load is already running.
            if (mediaType != null && viewModel.canLoadMore && !((MediaSearchState) state.getValue()).isLoading) {
              List items = ((MediaSearchState) state.getValue()).items;
              // Load the next page once one of the last items is shown.
              if (CollectionsKt.takeLast(6, items).contains(mediaItem)) {
                CoroutineUtils.launch(EditorScreen.viewModelScope(viewModel), null,
                    new LoadMoreLambda(viewModel, mediaType, items, null, 1), 3);
              }
            }
            return unit;
          }
        case 17:
          {
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.receiver;
            LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) captured;
            Lifecycle lifecycle = lifecycleScope.lifecycle;
            // States ordered at or after INITIALIZED register the scope as an observer of its
            // lifecycle; an earlier state cancels the scope received as the argument instead.
            if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
              lifecycle.addObserver(lifecycleScope);
            } else {
              CoroutineSupport.cancel(scope.getCoroutineContext(), null);
            }
            return unit;
          }
        case 18:
          {
            ResultKt.throwOnFailure(result);
            File cacheDir = ((SlideExportViewModel) this.receiver).cacheDir;
            File mediaDir = new File(cacheDir, "media");
            mediaDir.mkdirs();
            // A random UUID gives every export its own file name, so earlier exports in the media
            // folder are not overwritten.
            String fileName = UUID.randomUUID() + ".png";
            File outputFile = new File(mediaDir, fileName);
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            Bitmap bitmap = (Bitmap) captured;
            try {
              // If compress throws, the stream is closed with that exception attached and then the
              // exception propagates; on success the stream is closed below.
              bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } catch (Throwable th) {
              try {
                throw th;
              } finally {
                CloseUtils.closeFinally(outputStream, th);
              }
            }
            outputStream.close();
            // Returns the file URI string of the new PNG, which sits in the cache directory's
            // media folder.
            return outputFile.toURI().toString();
          }
        case 19:
          {
            ResultKt.throwOnFailure(result);
            EditorObject editorObject = (EditorObject) this.receiver;
            String overlayPath = editorObject.overlayPath;
            Bitmap bitmap;
            // A non-blank overlay path means both overlay and base are decoded, each scaled with
            // the 1024 limit, and then merged; a blank or whitespace-only path falls back to
            // decoding the captured path alone.
            if (!StringsKt.isBlank(overlayPath)) {
              bitmap = BitmapMerger.merge(BitmapDecoder.decodeScaled(1024, overlayPath),
                  BitmapDecoder.decodeScaled(1024, editorObject.basePath));
            } else {
              bitmap = BitmapDecoder.decodeScaled(1024, (String) captured);
              if (bitmap != null) {
                // A decoded bitmap that fails the check is recycled and the branch returns null,
                // the same as when decoding returned null.
                if (BitmapChecks.isUsable(bitmap)) {
                  return bitmap;
                }
                bitmap.recycle();
              }
              bitmap = null;
            }
            return bitmap;
          }
        case 20:
          {
            ResultKt.throwOnFailure(result);
            SelectionResult selection = (SelectionResult) this.receiver;
            // A null selection leaves the export state as it was.
            if (selection != null) {
              SlideExportViewModel exporter = (SlideExportViewModel) captured;
              Set selectedIds = selection.selectedIds;
              StateFlowImpl selectionState = exporter.selectionState;
              selectionState.updateState(null, selectedIds);
            }
            return unit;
          }
        case 21:
          {
            MutableState selectedOption = (MutableState) captured;
            ResultKt.throwOnFailure(result);
            ProductsState productsState = (ProductsState) this.receiver;
            // Only picks a new option once products are loaded and the current choice is empty or
            // no longer among them; a still-valid choice is kept.
            if (productsState instanceof ProductsLoaded
                && ((ProductOption) selectedOption.getValue() == null
                    || !CollectionsKt.contains(((ProductsLoaded) productsState).options, (ProductOption) selectedOption.getValue()))) {
              ArrayList options = ((ProductsLoaded) productsState).options;
              int size = options.size();
              int i = 0;
              Object found;
              do {
                if (i >= size) {
                  found = null;
                  break;
                }
                found = options.get(i);
                i++;
              } while (((ProductOption) found).popularTag == null);
              ProductOption popular = (ProductOption) found;
              selectedOption.setValue(popular == null ? (ProductOption) CollectionsKt.firstOrNull(options) : popular);
              return unit;
            }
            return unit;
          }
        case 22:
          {
            // Fixed saving figure placed in the yearly badge, both for real products and for the
            // mock yearly plan.
            Integer savePercent = 46;
            PurchaseViewModel viewModel = (PurchaseViewModel) captured;
            BillingManager billingManager = viewModel.billingManager;
            StateFlowImpl productsState = viewModel.productsState;
            List products = (List) this.receiver;
            ResultKt.throwOnFailure(result);
            // The receiver is the product list from the billing manager, given as the lambda
            // argument.
            Log.d("_TAG_", "PurchaseViewModel: Received " + products.size() + " products from manager");
            if (!((Collection) products).isEmpty()) {
              Iterable iterable = (Iterable) products;
              int capacity = IterablesKt.collectionSizeOrDefault(iterable, 10);
              ArrayList options = new ArrayList<>(capacity);
              for (ProductDetails details : (Iterable<ProductDetails>) iterable) {
                // Price data comes from the offer picked by OfferSelector. Without an offer or its
                // phase list, an empty list is used, so phase below is null.
                ProductDetails.SubscriptionOfferDetails offerDetails = OfferSelector.selectOffer(details);
                ProductDetails.PricingPhases pricingPhases;
                List pricingPhaseList;
                if (offerDetails == null || (pricingPhases = offerDetails.getPricingPhases()) == null
                    || (pricingPhaseList = pricingPhases.getPricingPhaseList()) == null) {
                  pricingPhaseList = EmptyList.INSTANCE;
                }
                // Takes the last pricing phase, which is the one read for subscription prices,
                // after any earlier phases in the list.
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) CollectionsKt.lastOrNull(pricingPhaseList);
                String price;
                // Subscriptions show the last phase's formatted price; other products show the
                // one-time offer price. Any missing piece becomes an empty string, not null.
                if (Intrinsics.areEqual(details.getProductType(), "subs")) {
                  if (phase == null) {
                    price = "";
                  } else {
                    price = phase.getFormattedPrice();
                    if (price == null) {
                      price = "";
                    }
                  }
                } else {
                  ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = details.getOneTimePurchaseOfferDetails();
                  if (oneTimePurchaseOfferDetails == null) {
                    price = "";
                  } else {
                    price = oneTimePurchaseOfferDetails.getFormattedPrice();
                    if (price == null) {
                      price = "";
                    }
                  }
                }
                // Looks up the configured product with the same id; without one the option has no
                // title resource.
                Iterator iterator = ((Iterable) billingManager.getProductConfigs()).iterator();
                Object found;
                do {
                  if (!iterator.hasNext()) {
                    found = null;
                    break;
                  }
                  found = iterator.next();
                } while (!((ProductConfig) found).productId.equals(details.getProductId()));
                ProductConfig config = (ProductConfig) found;
                Integer titleRes;
                if (config != null) {
                  // Maps the period's ordinal to a title: 0 weekly, 1 monthly, 2 quarterly, 3
                  // yearly, 4 one-time. Any other ordinal calls noWhenBranchMatched and the branch
                  // returns null without updating the state.
                  int ordinal = config.period.ordinal();
                  int res;
                  if (ordinal != 0) {
                    if (ordinal != 1) {
                      if (ordinal != 2) {
                        if (ordinal != 3) {
                          if (ordinal != 4) {
                            Errors.noWhenBranchMatched();
                            return null;
                          }
                          res = R.string.feature_purchase_mock_one_time_title;
                        } else {
                          res = R.string.feature_purchase_plan_yearly;
                        }
                      } else {
                        res = R.string.feature_purchase_plan_quarterly;
                      }
                    } else {
                      res = R.string.feature_purchase_plan_monthly;
                    }
                  } else {
                    res = R.string.feature_purchase_plan_weekly;
                  }
                  titleRes = res;
                } else {
                  titleRes = null;
                }
                String trialText;
                String pricePerMonth;
                String badge;
                String tag;
                if (Intrinsics.areEqual(details.getProductType(), "subs") && phase != null) {
                  // Only a one-year billing period gets the per-month price, the saving badge and
                  // the popular tag.
                  if (Intrinsics.areEqual(phase.getBillingPeriod(), "P1Y")) {
                    Object[] formatArgs = new Object[1];
                    // Divides micros by 12 in long arithmetic before scaling to currency units, so
                    // for 12,990,000 micros the monthly amount is 1,082,500 micros, or 1.0825,
                    // which is then formatted in the phase's currency.
                    double monthlyPrice = phase.getPriceAmountMicros() / 12L / 1E06;
                    NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                    currencyInstance.setCurrency(Currency.getInstance(phase.getPriceCurrencyCode()));
                    formatArgs[0] = currencyInstance.format(monthlyPrice);
                    pricePerMonth = billingManager.getString$purchase(R.string.feature_purchase_price_per_month, formatArgs);
                    badge = billingManager.getString$purchase(R.string.feature_purchase_badge_save_percent,
                        savePercent);
                    tag = billingManager.getString$purchase(R.string.feature_purchase_tag_most_popular);
                  } else {
                    pricePerMonth = null;
                    badge = null;
                    tag = null;
                  }
                  // A free pricing phase describes the trial.
                  Iterator phaseIterator = ((Iterable) pricingPhaseList).iterator();
                  Object freePhaseFound;
                  do {
                    if (!phaseIterator.hasNext()) {
                      freePhaseFound = null;
                      break;
                    }
                    freePhaseFound = phaseIterator.next();
                  } while (((ProductDetails.PricingPhase) freePhaseFound).getPriceAmountMicros() != 0L);
                  ProductDetails.PricingPhase freePhase = (ProductDetails.PricingPhase) freePhaseFound;
                  if (freePhase != null) {
                    String billingPeriod = freePhase.getBillingPeriod();
                    // Reads the count and unit from the free phase's period: "P3D" gives 3 days,
                    // "P1W" gives 7 days, and "P1M" gives 1 month. "P1Y" or a unit outside D, W
                    // and M gives the generic free-trial text, and a period the pattern does not
                    // match gives null.
                    Pattern pattern = Pattern.compile("P(\\d+)([DWMY])");
                    Matcher matcher = pattern.matcher(billingPeriod);
                    MatcherMatchResult match = RegexKt.findNext(matcher, 0, billingPeriod);
                    if (match == null) {
                      trialText = null;
                    } else {
                      int amount = Integer.parseInt((String) ((GroupValues) match.getGroupValues()).get(1));
                      String periodUnit = (String) ((GroupValues) match.getGroupValues()).get(2);
                      // Each unit letter is matched first by its hash and then confirmed with
                      // equals before its branch is used.
                      int hashCode = periodUnit.hashCode();
                      if (hashCode != 68) {
                        if (hashCode != 77) {
                          if (hashCode == 87 && periodUnit.equals("W")) {
                            trialText = billingManager.getString$purchase(R.string.feature_purchase_trial_days,
                                amount * 7);
                          } else {
                            trialText = billingManager.getString$purchase(R.string.feature_purchase_trial_free);
                          }
                        } else if (periodUnit.equals("M")) {
                          trialText = billingManager.getString$purchase(R.string.feature_purchase_trial_months,
                              amount);
                        } else {
                          trialText = billingManager.getString$purchase(R.string.feature_purchase_trial_free);
                        }
                      } else if (periodUnit.equals("D")) {
                        trialText = billingManager.getString$purchase(R.string.feature_purchase_trial_days,
                            amount);
                      } else {
                        trialText = billingManager.getString$purchase(R.string.feature_purchase_trial_free);
                      }
                    }
                  } else {
                    trialText = null;
                  }
                } else {
                  pricePerMonth = null;
                  trialText = null;
                  badge = null;
                  tag = null;
                }
                String productId = details.getProductId();
                String title = details.getTitle();
                String description = details.getDescription();
                options.add(new ProductOption(productId, title, description, price, pricePerMonth, trialText, badge, tag,
                    titleRes, 512));
              }
              // Replaces the products state with one option for each product, in the billing
              // manager's order.
              ProductsLoaded loaded = new ProductsLoaded(options);
              productsState.updateState(null, loaded);
            } else {
              // With no products from billing, three fixed mock plans are built instead.
              Log.d("_TAG_", "PurchaseViewModel: No products from billing, using mock options");
              List<ProductConfig> productConfigs = billingManager.getProductConfigs();
              ProductOption[] mockOptions = new ProductOption[3];
              String monthlyTitle = billingManager.getString$purchase(R.string.feature_purchase_plan_monthly);
              String monthlyDescription = billingManager.getString$purchase(R.string.feature_purchase_mock_monthly_description);
              Integer monthlyTitleRes = R.string.feature_purchase_plan_monthly;
              mockOptions[0] = new ProductOption("subscripton_monthly", monthlyTitle, monthlyDescription, "$1.99", null, null,
                  null, null, monthlyTitleRes, 752);
              String yearlyTitle = billingManager.getString$purchase(R.string.feature_purchase_plan_yearly);
              String yearlyDescription = billingManager.getString$purchase(R.string.feature_purchase_mock_yearly_description);
              String yearlyPerMonth = billingManager.getString$purchase(R.string.feature_purchase_price_per_month, "$1.08");
              String yearlyBadge = billingManager.getString$purchase(R.string.feature_purchase_badge_save_percent, savePercent);
              String yearlyTag = billingManager.getString$purchase(R.string.feature_purchase_tag_most_popular);
              String yearlyTrial = billingManager.getString$purchase(R.string.feature_purchase_trial_days, 7);
              Integer yearlyTitleRes = R.string.feature_purchase_plan_yearly;
              mockOptions[1] = new ProductOption("subscription_yearly", yearlyTitle, yearlyDescription, "$12.99",
                  yearlyPerMonth, yearlyTrial, yearlyBadge, yearlyTag, yearlyTitleRes, 512);
              String oneTimeTitle = billingManager.getString$purchase(R.string.feature_purchase_mock_one_time_title);
              String oneTimeDescription = billingManager.getString$purchase(R.string.feature_purchase_mock_one_time_description);
              Integer oneTimeTitleRes = R.string.feature_purchase_mock_one_time_title;
              mockOptions[2] = new ProductOption("one_time_purchase", oneTimeTitle, oneTimeDescription, "$99.99", null, null,
                  null, null, oneTimeTitleRes, 752);
              Iterable iterable = (Iterable) IterablesKt.listOf(mockOptions);
              ArrayList options = new ArrayList<>();
              // Only keep mock options that have a configured product.
              for (Object element : iterable) {
                ProductOption option = (ProductOption) element;
                Iterable<ProductConfig> configs = (Iterable) productConfigs;
                // An empty config list skips every mock option, so the loaded state then holds no
                // options.
                if (configs instanceof Collection && ((Collection) configs).isEmpty()) {
                  continue;
                }
                // Keeps a mock option only when some config has the same product id, so the loaded
                // list holds at most the three mocks, in their fixed order.
                for (ProductConfig config : configs) {
                  if (config.productId.equals(option.productId)) {
                    options.add(element);
                    break;
                  }
                }
              }
              ProductsLoaded loaded = new ProductsLoaded(options);
              productsState.updateState(null, loaded);
            }
            return unit;
          }
        case 23:
          {
            ResultKt.throwOnFailure(result);
            // Uses the application context's resolver, so the call does not depend on the given
            // context staying alive.
            ContentResolver contentResolver = ((Context) this.receiver).getApplicationContext()
                .getContentResolver();
            // Decodes the image at the URI, passing 2048 as the size argument.
            return CoroutineUtils.decodeBitmap(contentResolver, (Uri) captured, 2048);
          }
        case 24:
          {
            ResultKt.throwOnFailure(result);
            ContentResolver resolver = (ContentResolver) this.receiver;
            // Loads from the URI with the resolver given as the receiver.
            return CoroutineSupport.loadFromUri(resolver, (Uri) captured);
          }
        case 25:
          ResultKt.throwOnFailure(result);
          // Any tool mode other than Mark turns the captured flag off; in Mark mode the flag is
          // left as it is.
          if ((ToolMode) ((MutableState) this.receiver).getValue() != ToolMode.Mark) {
            ((MutableState) captured).setValue(Boolean.FALSE);
          }
          return unit;
        case 26:
          {
            ResultKt.throwOnFailure(result);
            // Takes the dispatcher from the scope's context; the cast assumes the context holds
            // one.
            CoroutineContextElement element = ((CoroutineScope) this.receiver).getCoroutineContext()
                .get(ContinuationInterceptor.Key);
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
            Object outcome = dispatcher;
            JobSupport job = new CompletableDeferredImpl();
            Function2 block = (Function2) captured;
            // The forwarding job runs the captured block and completes the deferred job with it.
            // Starting undispatched lets it begin on this thread before the wait below.
            ForwardingLambda forwarding = new ForwardingLambda(job, block, null, 20);
            CoroutineUtils.launchWith(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, forwarding);
            // Block until the job completes; interruptions retry the wait.
            while (job.getState() instanceof Incomplete) {
              try {
                if (false) {
                  throw (InterruptedException) null;
                }
                outcome = CoroutineSupport.runBlocking(dispatcher, new JoinLambda(job, null, 26));
              } catch (InterruptedException e) {
                continue;
              }
              return outcome;
            }
            // When the job is already complete, its stored value is returned directly.
            outcome = job.getCompletedValue();
            return outcome;
          }
        case 27:
          {
            ResultKt.throwOnFailure(result);
            Iterable keys = (Iterable) ((Preferences) this.receiver).asMap().keySet();
            int capacity = IterablesKt.collectionSizeOrDefault(keys, 10);
            ArrayList names = new ArrayList<>(capacity);
            // Collects every stored preference key's name, so required names can be checked
            // against plain strings.
            for (PreferencesKey key : (Iterable<PreferencesKey>) keys) {
              names.add(key.name);
            }
            Set required = (Set) captured;
            boolean missing;
            if (required != EmptySet.INSTANCE) {
              Iterable requiredKeys = (Iterable) required;
              check: {
                // The result is true as soon as one required name is missing from the stored keys;
                // when all are present, or the set is empty, it is false.
                if (!(requiredKeys instanceof Collection) || !((Collection) requiredKeys).isEmpty()) {
                  Iterator iterator = requiredKeys.iterator();
                  do {
                    if (!iterator.hasNext()) {
                      break check;
                    }
                  } while (names.contains((String) iterator.next()));
                  missing = true;
                  return missing;
                }
              }
              missing = false;
            } else {
              missing = true;
            }
            return missing;
          }
        default:
          {
            ResultKt.throwOnFailure(result);
            FontNavigator navigator = (FontNavigator) this.receiver;
            if (navigator instanceof FontNavigator) {
              // Reads the whole file at the navigator's path as text and returns it.
              String path = navigator.path;
              fileText = FileUtils.readText(new File(path));
            } else {
              Errors.noWhenBranchMatched();
            }
            return fileText;
          }
      }
    } catch (Throwable thrown) {
      // Lets every throwable from a branch leave unchanged, including cancellation and checked
      // exceptions.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a fresh instance for one run. The receiver and captured value are copied from this one,
   * except for indices that take the lambda argument: for those, value becomes the new receiver.
   */
  @Override
  public final Continuation create(Object value, Continuation completion) {
    BackgroundTaskLambda backgroundTaskLambda;
    switch (this.stateIndex) {
      case 0:
        return new BackgroundTaskLambda((ArtworkExporter) this.receiver, (List) this.capturedValue, completion, 0);
      case 1:
        return new BackgroundTaskLambda((File) this.receiver, (ArtworkStoreViewModel) this.capturedValue, completion, 1);
      case 2:
        return new BackgroundTaskLambda((Bitmap) this.receiver, (Rect) this.capturedValue, completion, 2);
      case 3:
        return new BackgroundTaskLambda((File) this.receiver, (BrandKitRepository) this.capturedValue, completion, 3);
      case 4:
        return new BackgroundTaskLambda((Context) this.receiver, (ItemEntry2) this.capturedValue, completion, 4);
      case 5:
        backgroundTaskLambda = new BackgroundTaskLambda((JobHolder) this.capturedValue, completion, 5);
        backgroundTaskLambda.receiver = value;
        return backgroundTaskLambda;
      case 6:
        return new BackgroundTaskLambda((Rect) this.receiver, (CutoutEditor) this.capturedValue, completion, 6);
      case 7:
        backgroundTaskLambda = new BackgroundTaskLambda(completion, (Transform2) this.capturedValue);
        backgroundTaskLambda.receiver = value;
        return backgroundTaskLambda;
      case 8:
        backgroundTaskLambda = new BackgroundTaskLambda((Data) this.capturedValue, completion, 8);
        backgroundTaskLambda.receiver = value;
        return backgroundTaskLambda;
      case 9:
        return new BackgroundTaskLambda((ActionTrigger) this.receiver, (MutableState) this.capturedValue, completion, 9);
      case 10:
        return new BackgroundTaskLambda((FrameCacheState) this.receiver, (List) this.capturedValue, completion, 10);
      case 11:
        return new BackgroundTaskLambda((File) this.receiver, (ActionHandler) this.capturedValue, completion, 11);
      case 12:
        return new BackgroundTaskLambda((Context) this.receiver, (ItemData) this.capturedValue, completion, 12);
      case 13:
        return new BackgroundTaskLambda((List) this.capturedValue, (MutableState) this.receiver, completion);
      case 14:
        backgroundTaskLambda = new BackgroundTaskLambda((Function0) this.capturedValue, completion, 14);
        backgroundTaskLambda.receiver = value;
        return backgroundTaskLambda;
      case 15:
        return new BackgroundTaskLambda((ExoPlayer) this.receiver, (MutableState) this.capturedValue, completion, 15);
      case 16:
        return new BackgroundTaskLambda((MediaSearchViewModel) this.receiver, (KlipyMediaItem) this.capturedValue, completion, 16);
      case 17:
        backgroundTaskLambda = new BackgroundTaskLambda((LifecycleCoroutineScopeImpl) this.capturedValue, completion, 17);
        backgroundTaskLambda.receiver = value;
        return backgroundTaskLambda;
      case 18:
        return new BackgroundTaskLambda((SlideExportViewModel) this.receiver, (Bitmap) this.capturedValue, completion, 18);
      case 19:
        return new BackgroundTaskLambda((EditorObject) this.receiver, (String) this.capturedValue, completion, 19);
      case 20:
        return new BackgroundTaskLambda((SelectionResult) this.receiver, (SlideExportViewModel) this.capturedValue, completion, 20);
      case 21:
        return new BackgroundTaskLambda((ProductsState) this.receiver, (MutableState) this.capturedValue, completion, 21);
      case 22:
        backgroundTaskLambda = new BackgroundTaskLambda((PurchaseViewModel) this.capturedValue, completion, 22);
        backgroundTaskLambda.receiver = value;
        return backgroundTaskLambda;
      case 23:
        return new BackgroundTaskLambda((Context) this.receiver, (Uri) this.capturedValue, completion, 23);
      case 24:
        return new BackgroundTaskLambda((ContentResolver) this.receiver, (Uri) this.capturedValue, completion, 24);
      case 25:
        return new BackgroundTaskLambda((MutableState) this.receiver, (MutableState) this.capturedValue, completion, 25);
      case 26:
        backgroundTaskLambda = new BackgroundTaskLambda((Function2) this.capturedValue, completion, 26);
        backgroundTaskLambda.receiver = value;
        return backgroundTaskLambda;
      case 27:
        backgroundTaskLambda = new BackgroundTaskLambda((Set) this.capturedValue, completion, 27);
        backgroundTaskLambda.receiver = value;
        return backgroundTaskLambda;
      default:
        // Every index not matched above gets 28, which invokeSuspend handles in its default
        // branch.
        return new BackgroundTaskLambda((FontNavigator) this.receiver, (Context) this.capturedValue, completion, 28);
    }
  }

  /**
   * Starts one run: builds a new instance through create with p1 and p2, then calls invokeSuspend
   * with Unit. Some indices return the branch's result, and the rest discard it and return Unit.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    Unit unit = Unit.INSTANCE;
    switch (this.stateIndex) {
      case 0:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 1:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 2:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 3:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 4:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 5:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 6:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 7:
        // Index 7 passes a state source as the first argument, not a scope.
        return ((BackgroundTaskLambda) create((StateSource) p1, (Continuation) p2)).invokeSuspend(unit);
      case 8:
        // Index 8 passes the Data to compare as the first argument.
        return ((BackgroundTaskLambda) create((Data) p1, (Continuation) p2)).invokeSuspend(unit);
      case 9:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 10:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 11:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 12:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 13:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 14:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 15:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 16:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 17:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 18:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 19:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 20:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 21:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 22:
        {
          ((BackgroundTaskLambda) create((List) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 23:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 24:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 25:
        {
          ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
          return unit;
        }
      case 26:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
      case 27:
        // Index 27 passes the stored preferences as the first argument and returns whether a
        // required key is missing.
        return ((BackgroundTaskLambda) create((Preferences) p1, (Continuation) p2)).invokeSuspend(unit);
      default:
        return ((BackgroundTaskLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
    }
  }

  /**
   * Fixes the index at 13 and stores the options list as the captured value and the selection
   * state as the receiver.
   */
  public BackgroundTaskLambda(List list, MutableState mutableState, Continuation continuation) {
    super(2, continuation);
    this.stateIndex = 13;
    this.capturedValue = list;
    this.receiver = mutableState;
  }

  /**
   * Leaves receiver null; create fills it with the lambda argument for the indices that need one.
   */
  public BackgroundTaskLambda(Object obj, Continuation continuation, int i) {
    super(2, continuation);
    this.stateIndex = i;
    this.capturedValue = obj;
  }

  /**
   * For indices whose receiver is fixed when the lambda is made, not taken from the lambda
   * argument.
   */
  public BackgroundTaskLambda(Object obj, Object obj2, Continuation continuation, int i) {
    super(2, continuation);
    this.stateIndex = i;
    this.receiver = obj;
    this.capturedValue = obj2;
  }

  /**
   * Fixes the index at 7; the state source is assigned as the receiver in create.
   */
  public BackgroundTaskLambda(Continuation continuation, Transform2 transform2) {
    super(2, continuation);
    this.stateIndex = 7;
    this.capturedValue = transform2;
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets invokeSuspend rethrow checked exceptions without declaring them.
    // Declaring a return type lets callers write throw rethrow(x), but the method never returns.
    throw (T) thrown;
  }
}
