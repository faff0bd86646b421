/*
 * Draws one editor media layer inside a measured box: a still image, a looping GIF, a scaled
 * preview bitmap or a video player, each tinted by a color matrix built from the layer's filter,
 * adjustments and tint. invoke works out a bucketed decode size from the box, density and layer
 * scale. It remembers composer-held state keyed on the path, video path and size, then emits a Box
 * whose children stack the media and an optional shadow copy. A frame image, a tiled texture and
 * an overlay follow the Box. When the path is blank it shows the frame mask as an empty-slot
 * shape, the frame image and an add-media icon instead. Remembered values are read by position
 * from the composer, so the order of rememberedValue calls and of start/end group pairs must stay
 * the same on every recomposition.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Shader;

import com.welmero.instagrids.R;

import java.util.Arrays;
import java.util.List;

public final class MediaItemComposable implements ThreeArgFunction {
   /**
    * Source of every per-layer setting read while drawing: tint, pan, filter, scale, adjustments,
    * media type, video range, frame mask and frame path.
    */
   public final EditorObject layer;
   /**
    * Media path to load; a blank value sends invoke to the placeholder branch, where none of the
    * decode, video or effect state is created.
    */
   public final String path;
   /**
    * Read only on the blank-path branch, and only when the layer has no frame mask, to decide
    * whether the add-media icon shows.
    */
   public final boolean showPlaceholder;
   public final boolean allowAnimation;
   /**
    * Optional target pixel size, with the width's float bits in the high 32 bits and the height's
    * in the low 32; when null, the box size times density is used instead.
    */
   public final PackedSize size;
   /**
    * Together with a non-null bitmap in bitmapState, picks the GIF animation branch or the
    * preview-scaling branch; when false both are skipped.
    */
   public final boolean hasPreview;
   /**
    * Passed to the GIF animator job and to the preview and select side effects, and used as a
    * remember key for each of them.
    */
   public final MutableState2 selectedState;
   public final ImageAdjustments listener;
   /**
    * Holds the preview Bitmap, read once per composition; null means neither the GIF branch nor
    * the preview branch runs.
    */
   public final MutableState2 bitmapState;

   public MediaItemComposable(EditorObject layer, String path, boolean showPlaceholder, boolean allowAnimation, PackedSize size, boolean hasPreview, MutableState2 selectedState, ImageAdjustments listener, MutableState2 bitmapState) {
      this.layer = layer;
      this.path = path;
      this.showPlaceholder = showPlaceholder;
      this.allowAnimation = allowAnimation;
      this.size = size;
      this.hasPreview = hasPreview;
      this.selectedState = selectedState;
      this.listener = listener;
      this.bitmapState = bitmapState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      EditorObject layer = this.layer;
      long tintColor = layer.tintColor;
      boolean tintEnabled = layer.tintEnabled;
      DrawScope2 scope = (DrawScope2)scopeArg;
      Composer composerParam = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Throws NullPointerException right away if the scope argument is null.
      scope.getClass();
      // When the caller has not said whether scope changed (bits 1–2 clear), the composer is
      // asked, and 4 is recorded for changed or 2 for unchanged.
      if ((changed & 6) == 0) {
         changed |= ((ComposerImpl)composerParam).changed(scope) ? 4 : 2;
      }

      // Work may be skipped only when the masked bits equal 18, meaning scope is known to be
      // unchanged; bit 0 is passed to shouldExecute separately.
      boolean shouldRender = (changed & 0x13) != 18;
      int forceFlag = changed & 1;
      ComposerImpl composer = (ComposerImpl)composerParam;
      if (composer.shouldExecute(forceFlag, shouldRender)) {
         float maxWidth = scope.getMaxWidth();
         Dp widthDp = new Dp(maxWidth);
         float maxHeight = scope.getMaxHeight();
         // The smaller box side in Dp, used as the base for corner and shadow radii; a 300×400 box
         // gives 300.
         float minSide = ((Dp)ComparableUtils.min(widthDp, new Dp(maxHeight))).value;
         BorderStyle borderStyle = ImageRequestUtils.createBorderStyle(layer, scope.getMaxWidth(), scope.getMaxHeight());
         float panY = layer.panY;
         float panX = layer.panX;
         float filterIntensity = layer.filterIntensity;
         String filterName = layer.filterName;
         String framePath = layer.framePath;
         MediaType2 mediaType = layer.mediaType;
         String videoPath = layer.videoPath;
         ColorProvider2 adjustments = layer.adjustments;
         // Remembered bitmap of the frame mask; when non-null it masks the Box content, and on a
         // blank path it is drawn as the placeholder shape.
         BitmapHolder maskBitmap = ImageRequestUtils.rememberFrameBitmap(layer.frameMask, composer);
         String path = this.path;
         boolean pathBlank = StringUtils.isBlank(path);
         Modifier3 modifier = Modifier3.INSTANCE;
         BrushFactory brushFactory = Colors.brushFactory;
         if (!pathBlank) {
            composer.startReplaceGroup(315899525);
            // Tint counts as 0 when disabled, so switching tint off changes the matrix key even
            // though the stored color stays the same.
            long activeTint = !tintEnabled ? 0L : tintColor;
            // The non-short-circuit | makes every changed() call run on each composition; each
            // call uses a composer slot, and skipping one would shift all slots after it.
            boolean filterChanged = composer.changed(filterName) | composer.changed(adjustments);
            boolean matrixChanged = composer.changed(activeTint) | filterChanged | composer.changed(filterIntensity);
            Object rememberedMatrix = composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            // The matrix is rebuilt only when the filter name, adjustments, active tint or
            // intensity change; otherwise the same instance serves images, video and GIF frames.
            if (matrixChanged || rememberedMatrix == empty) {
               rememberedMatrix = Scopes.createColorMatrix(filterName, adjustments, tintEnabled ? tintColor : 0L, filterIntensity);
               composer.updateRememberedValue(rememberedMatrix);
            }

            ColorMatrix matrix = (ColorMatrix)rememberedMatrix;
            float overlayStrength = adjustments.overlayStrength;
            float shadowStrength = adjustments.shadowStrength;
            // Overlay and shadow strengths are clamped to 0..1; a value at or below 0 later skips
            // its layer entirely.
            float overlayAmount = MathUtils.clamp(overlayStrength, 0.0F, 1.0F);
            boolean videoPathChanged = composer.changed(videoPath);
            Object rememberedError = composer.rememberedValue();
            // The error flag starts false and goes back to false whenever the video path changes,
            // so a new path gets a fresh try at playback.
            if (videoPathChanged || rememberedError == empty) {
               rememberedError = StateFactory.mutableStateOf(Boolean.FALSE);
               composer.updateRememberedValue(rememberedError);
            }

            MutableState2 videoError = (MutableState2)rememberedError;
            boolean videoPathChangedForPlaceholder = composer.changed(videoPath);
            Object rememberedPlaceholder = composer.rememberedValue();
            // The placeholder flag also resets on a new video path; it is handed to the image
            // listener and read later to decide whether the video icon shows.
            if (videoPathChangedForPlaceholder || rememberedPlaceholder == empty) {
               rememberedPlaceholder = StateFactory.mutableStateOf(Boolean.FALSE);
               composer.updateRememberedValue(rememberedPlaceholder);
            }

            ReadableState showVideoPlaceholder = (MutableState2)rememberedPlaceholder;
            MediaType2 videoType = MediaType2.Video;
            boolean allowAnimation = this.allowAnimation;
            // Video plays only if animation is allowed, no error is flagged for this path, the
            // layer is a video and its video path is non-blank; once videoError turns true, the
            // still-image branch takes over.
            boolean playVideo = allowAnimation && !(Boolean)videoError.getValue() && mediaType == videoType && !StringUtils.isBlank(videoPath);
            float density = ((DensityConverter)composer.consume(LocalColorScheme.localDensity)).getDensity();
            float scaleValue = layer.scale.value;
            // Scales below 1 count as 1, so zooming out never lowers the decode resolution.
            float renderScale = scaleValue < 1.0F ? 1.0F : scaleValue;
            PackedSize size = this.size;
            // Example with no size given: a 300×400 box at density 3 and scale 1 gives 900×1200 px
            // before clamping.
            float targetWidth = size != null ? Float.intBitsToFloat((int)(size.packed >> 32)) : scope.getMaxWidth() * density;
            float targetHeight = (size != null ? Float.intBitsToFloat((int)(size.packed & 0xffffffffL)) : scope.getMaxHeight() * density) * renderScale;
            // The width gets its scale factor here and the height above; both sides are then
            // clamped to 1..2048 px before the budget check.
            float clampedWidth = MathUtils.clamp(targetWidth * renderScale, 1.0F, 2048.0F);
            float clampedHeight = MathUtils.clamp(targetHeight, 1.0F, 2048.0F);
            float area = clampedWidth * clampedHeight;
            // Keep the decode size within a pixel budget
            if (area > 2.6E06F) {
               // One shared factor keeps the aspect ratio: 2048×2048 (4,194,304 px) shrinks by
               // about 0.787, to roughly 1612×1612.
               float shrink = (float)Math.sqrt(2.6E06F / area);
               clampedWidth *= shrink;
               clampedHeight *= shrink;
            }

            // Round each side up to the next 12% step starting at 192 px
            float widthLimit = MathUtils.clamp(clampedWidth, 1.0F, 2048.0F);
            float bucketWidth;
            // The loop body is empty and all work happens in the update step; any side up to 192
            // gives 192, and sizes between steps round up, e.g. 900 px to about 938 and 1200 px to
            // about 1318.
            for(bucketWidth = 192.0F; bucketWidth < widthLimit; bucketWidth *= 1.12F) {
            }

            // The steps first pass 2048 at about 2074, which this clamp brings back to 2048.
            int decodeWidth = MathUtils.clamp((int)bucketWidth, 1, 2048);
            float heightLimit = MathUtils.clamp(clampedHeight, 1.0F, 2048.0F);
            float bucketHeight;
            for(bucketHeight = 192.0F; bucketHeight < heightLimit; bucketHeight *= 1.12F) {
            }

            int decodeHeight = MathUtils.clamp((int)bucketHeight, 1, 2048);
            long widthLong;
            long heightLong;
            // Step the larger side down until the budget fits or both sides reach the minimum
            while(true) {
               widthLong = decodeWidth;
               heightLong = decodeHeight;
               // Rounding up can push the product over budget again: 1612×1612 buckets to about
               // 1653×1653 = 2,732,409, and one step of the width to 1475 gives 2,438,175, which
               // ends the loop.
               if (widthLong * heightLong <= 2600000L || decodeWidth <= 192 && decodeHeight <= 192) {
                  break;
               }

               // On a tie the width shrinks first; each side is floored at 192, and the loop also
               // ends once both sides sit at 192.
               if (decodeWidth >= decodeHeight) {
                  decodeWidth = (int)(decodeWidth / 1.12F);
                  if (decodeWidth < 192) {
                     decodeWidth = 192;
                  }
                  continue;
               }

               decodeHeight = (int)(decodeHeight / 1.12F);
               if (decodeHeight < 192) {
                  decodeHeight = 192;
               }
            }

            // Packing and unpacking give back the same values, so requestWidth and requestHeight
            // are exactly the bucketed decode size.
            long packedSize = widthLong << 32 | heightLong & 0xffffffffL;
            int requestWidth = (int)(packedSize >> 32);
            int requestHeight = (int)(packedSize & 0xffffffffL);
            Context context = (Context)composer.consume(ResourceKeys.localContext);
            boolean animatedGif;
            // GIFs animate only when animation is allowed; otherwise they load like any still
            // image.
            if (allowAnimation && mediaType == MediaType2.Gif) {
               animatedGif = true;
            } else {
               animatedGif = false;
            }

            boolean pathChangedForWidth = composer.changed(path);
            Object rememberedWidth = composer.rememberedValue();
            // The width and height states are keyed on the path alone: for one path they keep
            // their values across size changes, and they reset to the request size only when the
            // path changes.
            if (pathChangedForWidth || rememberedWidth == empty) {
               rememberedWidth = new ex4(requestWidth);
               composer.updateRememberedValue(rememberedWidth);
            }

            ex4 widthState = (ex4)rememberedWidth;
            boolean pathChangedForHeight = composer.changed(path);
            Object rememberedHeight = composer.rememberedValue();
            if (pathChangedForHeight || rememberedHeight == empty) {
               rememberedHeight = new ex4(requestHeight);
               composer.updateRememberedValue(rememberedHeight);
            }

            ex4 heightState = (ex4)rememberedHeight;
            // The resize effect restarts when the path, the request size or the GIF flag changes.
            Object[] resizeKeys = new Object[]{path, requestWidth, requestHeight, animatedGif};
            boolean resizeChanged = composer.changed(requestWidth) | composer.changed(widthState) | composer.changed(requestHeight) | composer.changed(heightState) | composer.changedInstance(context) | composer.changed(path) | composer.changedInstance(layer) | composer.changed(animatedGif);
            Object rememberedResize = composer.rememberedValue();
            if (resizeChanged || rememberedResize == empty) {
               // The loop receives the current request size, both states, the context, path, layer
               // and GIF flag.
               rememberedResize = new AnimatedResizeLoop(requestWidth, requestHeight, context, widthState, heightState, path, layer, animatedGif, null);
               composer.updateRememberedValue(rememberedResize);
            }

            ContentRenderer.launchedEffect(resizeKeys, (Function2)rememberedResize, composer);
            // The image request is sized from these state values, not straight from requestWidth
            // and requestHeight, so it is rebuilt only when the states or the path change.
            int decodedWidth = widthState.getIntValue();
            int decodedHeight = heightState.getIntValue();
            boolean pathChangedForRequest = composer.changed(path);
            boolean requestChanged = composer.changed(decodedWidth) | pathChangedForRequest | composer.changed(decodedHeight) | composer.changed(animatedGif);
            Object rememberedRequest = composer.rememberedValue();
            if (requestChanged || rememberedRequest == empty) {
               ImageHolder request = ImageRequestUtils.createImageHolder(context, path, layer, animatedGif, widthState.getIntValue(), heightState.getIntValue());
               composer.updateRememberedValue(request);
               rememberedRequest = request;
            }

            ImageHolder imageRequest = (ImageHolder)rememberedRequest;
            // The ready flag resets whenever the video path or playVideo changes, so a replaced or
            // restarted player starts as not ready.
            boolean videoKeyChanged = composer.changed(videoPath) | composer.changed(playVideo);
            Object rememberedReady = composer.rememberedValue();
            if (videoKeyChanged || rememberedReady == empty) {
               rememberedReady = StateFactory.mutableStateOf(Boolean.FALSE);
               composer.updateRememberedValue(rememberedReady);
            }

            MutableState2 videoReady = (MutableState2)rememberedReady;
            // Box size in pixels, used both as keys and as targets by the GIF and preview jobs.
            float boxWidth = scope.getMaxWidth() * density;
            float boxHeight = scope.getMaxHeight() * density;
            // The corner radius is the adjustments' corner fraction times the smaller side; 0.1 on
            // a 300×400 box gives 30, and a fraction of 0 leaves the modifier plain.
            Modifier4 cornerClip = Scopes.cornerFraction(adjustments) > 0.0F ? BoxHelper.clipRounded(modifier, Scopes.cornerFraction(adjustments) * minSide) : modifier;
            Modifier4 fullSize = ColorModifiers.fillMaxSize(modifier, 1.0F);
            fullSize.getClass();
            // With a frame mask, content is drawn through DispatchFunction3 with that mask, and
            // the corner clip is added after it; the Box stacks its children from the top-start
            // corner.
            Modifier4 boxModifier = (maskBitmap != null ? DispatchLambda.drawWithContent(fullSize, new DispatchFunction3(25, maskBitmap)) : fullSize).then(cornerClip);
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Function0Holder.topStart, false);
            // Opens the Box layout node, reusing the existing node on recomposition and creating
            // one only while inserting; it stays open over all media children until end(true)
            // after the shadow.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            qz4 localMap = composer.currentCompositionLocalMap();
            Modifier4 materialized = ListUtils3.materialize(composer, boxModifier);
            ComposeRoot.companion.getClass();
            ComposeNode nodeFactory = ComposeKeys.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposeKey setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            // Node properties go on in a fixed order: measure policy, composition locals, key
            // hash, then the materialized modifier.
            ComposeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            ComposeKey setLocalMap = ComposeKeys.setLocalMap;
            ComposeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashBox = keyHash;
            ComposeKey setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.setIfChanged(composer, keyHashBox, setKeyHash);
            ComposeKeyValue keyHashUpdater = ComposeKeys.keyHashUpdater;
            ComposeUpdater.update(composer, keyHashUpdater);
            ComposeKey setModifier = ComposeKeys.setModifier;
            ComposeUpdater.set(composer, setModifier, materialized);
            Bitmap previewBitmap = (Bitmap)this.bitmapState.getValue();
            boolean hasPreview = this.hasPreview;
            int playGif;
            // GIF playback needs an animated GIF, a non-null preview bitmap and hasPreview;
            // without the GIF flag, a preview alone picks the preview-scaling branch.
            if (animatedGif && previewBitmap != null && hasPreview) {
               playGif = 1;
            } else {
               playGif = 0;
            }

            boolean pathChangedForFrame = composer.changed(path);
            Object rememberedFrame = composer.rememberedValue();
            // Holds the current GIF frame bitmap; it starts null and resets to null on a new path.
            if (pathChangedForFrame || rememberedFrame == empty) {
               rememberedFrame = StateFactory.mutableStateOf(null);
               composer.updateRememberedValue(rememberedFrame);
            }

            MutableState2 frameState = (MutableState2)rememberedFrame;
            MutableState2 selectedState = this.selectedState;
            // Exactly one of three replace groups runs, and each has its own key, so the composer
            // can swap their slots when the branch changes.
            if (playGif != 0) {
               composer.startReplaceGroup(-78543098);
               // The GIF job restarts on a new path, pan or box size; the remembered job is
               // rebuilt when density, layer, frameState or selectedState change as well.
               Object[] gifKeys = new Object[]{path, panX, panY, boxWidth, boxHeight};
               boolean gifChanged = composer.changed(path) | composer.changed(boxWidth) | composer.changed(boxHeight) | composer.changedInstance(layer) | composer.changed(density) | composer.changed(frameState) | composer.changed(selectedState);
               Object rememberedGif = composer.rememberedValue();
               if (gifChanged || rememberedGif == empty) {
                  MovieAnimatorJob animatorJob = new MovieAnimatorJob(path, boxWidth, boxHeight, layer, density, selectedState, frameState, null);
                  composer.updateRememberedValue(animatorJob);
                  rememberedGif = animatorJob;
               }

               ContentRenderer.launchedEffect(gifKeys, (Function2)rememberedGif, composer);
               composer.end(false);
            } else if (previewBitmap != null && hasPreview) {
               composer.startReplaceGroup(-74360888);
               Object[] previewKeys = new Object[4];
               previewKeys[0] = previewBitmap;
               // Cover scale: the larger of the two ratios, so the bitmap fills the box on both
               // axes; a 600×800 bitmap in a 900×1200 box gives 1.5.
               float previewScale = Math.max(boxWidth / previewBitmap.getWidth(), boxHeight / previewBitmap.getHeight());
               // The key is the scale in 0.02 steps, so 1.5 becomes 75, and the produced state
               // restarts only when the rounded value moves.
               int scaleKey = Preconditions3.roundToInt(50.0F * previewScale);
               previewKeys[1] = panX;
               previewKeys[2] = panY;
               previewKeys[3] = scaleKey;
               boolean previewChanged = composer.changedInstance(layer) | composer.changed(density) | composer.changedInstance(previewBitmap) | composer.changed(previewScale);
               Object rememberedJob = composer.rememberedValue();
               if (previewChanged || rememberedJob == empty) {
                  PreviewScaleJob scaleJob = new PreviewScaleJob(layer, density, previewBitmap, previewScale, null);
                  composer.updateRememberedValue(scaleJob);
                  rememberedJob = scaleJob;
               }

               // Produces a LoadResult starting at null; the holder below stays null until a
               // result arrives.
               ReadableState previewResult = StateProducers.produceState(null, previewKeys, (Function2)rememberedJob, composer);
               boolean resultChanged = composer.changed((LoadResult)previewResult.getValue());
               Object rememberedHolder = composer.rememberedValue();
               // Wraps the scaled bitmap with its scale and the source bitmap's size; it is
               // rebuilt only when the produced result changes.
               if (resultChanged || rememberedHolder == empty) {
                  LoadResult result = (LoadResult)previewResult.getValue();
                  PreviewBitmapHolder holder;
                  if (result != null) {
                     Bitmap resultBitmap = result.bitmap;
                     BitmapHolder bitmapHolder = new BitmapHolder(resultBitmap);
                     float resultScale = result.scale;
                     float sourceWidth = previewBitmap.getWidth();
                     float sourceHeight = previewBitmap.getHeight();
                     holder = new PreviewBitmapHolder(bitmapHolder, resultScale, sourceWidth, sourceHeight);
                  } else {
                     holder = null;
                  }

                  composer.updateRememberedValue(holder);
                  rememberedHolder = holder;
               }

               PreviewBitmapHolder previewHolder = (PreviewBitmapHolder)rememberedHolder;
               boolean callbackChanged = composer.changed(selectedState) | composer.changedInstance(previewHolder);
               Object rememberedCallback = composer.rememberedValue();
               if (callbackChanged || rememberedCallback == empty) {
                  rememberedCallback = new PreviewCallback(selectedState, previewHolder, 27);
                  composer.updateRememberedValue(rememberedCallback);
               }

               // Runs after each successful composition with the selected state and the latest
               // holder, which may still be null.
               ContentRenderer.sideEffect((Function0)rememberedCallback, composer);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-72551821);
               boolean selectedChanged = composer.changed(selectedState);
               Object rememberedSelect = composer.rememberedValue();
               if (selectedChanged || rememberedSelect == empty) {
                  rememberedSelect = new SelectAction(selectedState, 18);
                  composer.updateRememberedValue(rememberedSelect);
               }

               // With neither a GIF nor a preview, a side effect over selectedState still runs.
               ContentRenderer.sideEffect((Function0)rememberedSelect, composer);
               composer.end(false);
            }

            // The player is emitted inside the Box; its error and ready callbacks are SelectAction
            // instances over videoError and videoReady.
            if (playVideo) {
               composer.startReplaceGroup(-72440190);
               String layerVideoPath = layer.videoPath;
               boolean videoLoop = layer.videoLoop;
               float videoStart = layer.videoStart;
               float videoEnd = layer.videoEnd;
               Modifier4 playerModifier = ColorModifiers.fillMaxSize(modifier, 1.0F);
               boolean errorChanged = composer.changed(videoError);
               Object rememberedOnError = composer.rememberedValue();
               if (errorChanged || rememberedOnError == empty) {
                  rememberedOnError = new SelectAction(videoError, 19);
                  composer.updateRememberedValue(rememberedOnError);
               }

               Function0 onVideoError = (Function0)rememberedOnError;
               boolean readyChanged = composer.changed(videoReady);
               Object rememberedOnReady = composer.rememberedValue();
               if (readyChanged || rememberedOnReady == empty) {
                  rememberedOnReady = new SelectAction(videoReady, 20);
                  composer.updateRememberedValue(rememberedOnReady);
               }

               // The player gets the same border style and color matrix as the images, so clipping
               // and filters match across media types.
               ListUtils2.videoPlayer(layerVideoPath, videoLoop, videoStart, videoEnd, borderStyle, matrix, playerModifier, onVideoError, (Function0)rememberedOnReady, composer, 1572864, 0);
            } else {
               // An empty group keeps the group count balanced for the end call after this branch.
               composer.startReplaceGroup(-176353926);
            }

            composer.end(false);
            BitmapHolder frame = (BitmapHolder)frameState.getValue();
            ColorSet colorSet = Colors.colorSet;
            // When a GIF frame is available, it is drawn on a canvas with the color matrix, inside
            // a layer clipped by the border style.
            if (playGif != 0 && frame != null) {
               composer.startReplaceGroup(-71807170);
               Modifier4 frameModifier = ShapeHolder.INSTANCE.fillParent(modifier);
               boolean borderChanged = composer.changed(borderStyle);
               Object rememberedClip = composer.rememberedValue();
               if (borderChanged || rememberedClip == empty) {
                  rememberedClip = new ClipLambda(borderStyle, 0);
                  composer.updateRememberedValue(rememberedClip);
               }

               Modifier4 frameLayer = SubscriptionKt.graphicsLayer(frameModifier, (Function1)rememberedClip);
               boolean drawChanged = composer.changedInstance(frame) | composer.changedInstance(matrix);
               Object rememberedDraw = composer.rememberedValue();
               if (drawChanged || rememberedDraw == empty) {
                  rememberedDraw = new ImageLambda(frame, matrix, 4);
                  composer.updateRememberedValue(rememberedDraw);
               }

               CanvasUtils.canvas(0, composer, (Function1)rememberedDraw, frameLayer);
               composer.end(false);
            } else if (playVideo && (Boolean)videoReady.getValue()) {
               composer.startReplaceGroup(-176353926);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-69947852);
               // The video icon shows only for video layers whose placeholder flag is true; it
               // sits in its own centered Box node, which end(true) closes.
               if ((Boolean)showVideoPlaceholder.getValue() && mediaType == videoType) {
                  composer.startReplaceGroup(-69594049);
                  Modifier4 placeholderModifier = ExceptionUtil.background(ColorModifiers.fillMaxSize(modifier, 1.0F), ColorUtils.color(4292336866L), MathUtils2.rectangle);
                  MeasurePolicy placeholderPolicy = BoxLayouts.boxMeasurePolicy(Function0Holder.center, false);
                  int placeholderKeyHash = Long.hashCode(composer.compoundKeyHash);
                  qz4 placeholderLocals = composer.currentCompositionLocalMap();
                  Modifier4 placeholderMaterialized = ListUtils3.materialize(composer, placeholderModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ComposeUpdater.set(composer, setMeasurePolicy, placeholderPolicy);
                  ComposeUpdater.set(composer, setLocalMap, placeholderLocals);
                  StringBuilderUtil.applyKeyHash(placeholderKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                  ComposeUpdater.set(composer, setModifier, placeholderMaterialized);
                  ImageRes videoIcon = ImageResources.painterResource(composer, R.drawable.video);
                  long iconTint = ColorUtils.color(4287271065L);
                  IconViews.icon(videoIcon, null, ColorModifiers.fillMaxSize(modifier, 0.3F), iconTint, composer, 3504, 0);
                  composer.end(true);
               } else {
                  composer.startReplaceGroup(-176353926);
               }

               composer.end(false);
               ResourceState imageLoader = ExposureIconCache.obtain(composer);
               composer.startReplaceGroup(413445120);
               String name = layer.name;
               // The content description falls back to a string resource when the layer name is
               // blank.
               String description = StringUtils.isBlank(name) ? ArcTextUtils.getStringRes(composer, R.string.editor_object_image) : name;
               composer.end(false);
               ColorFilterHolder colorFilter;
               // The filter is built from the matrix's values array, and the same array is kept in
               // the holder's values field.
               if (matrix != null) {
                  float[] values = matrix.getArray();
                  values.getClass();
                  ColorMatrixColorFilter filter = new ColorMatrixColorFilter(values);
                  colorFilter = new ColorFilterHolder(filter);
                  colorFilter.values = values;
               } else {
                  colorFilter = null;
               }

               Modifier4 imageModifier = ColorModifiers.fillMaxSize(modifier, 1.0F);
               boolean imageBorderChanged = composer.changed(borderStyle);
               Object rememberedImageClip = composer.rememberedValue();
               if (imageBorderChanged || rememberedImageClip == empty) {
                  rememberedImageClip = new ClipLambda(borderStyle, 1);
                  composer.updateRememberedValue(rememberedImageClip);
               }

               Modifier4 imageLayer = SubscriptionKt.graphicsLayer(imageModifier, (Function1)rememberedImageClip);
               ImageAdjustments listener = this.listener;
               // The listener is rebuilt when the listener, path or placeholder state changes, and
               // it receives the placeholder state.
               boolean listenerChanged = composer.changed(listener) | composer.changed(path) | composer.changed(showVideoPlaceholder);
               Object rememberedListener = composer.rememberedValue();
               if (listenerChanged || rememberedListener == empty) {
                  rememberedListener = new ActionDispatcher3(29, listener, path, showVideoPlaceholder);
                  composer.updateRememberedValue(rememberedListener);
               }

               // The still image comes from the remembered sized request, drawn under the
               // border-style clip with the layer's color filter.
               ColorUtils.asyncImage(imageRequest, description, imageLoader, imageLayer, (Function1)rememberedListener, colorSet, colorFilter, 0, false, composer, 12582912, 48, 1360);
               composer.end(false);
            }

            float shadowAmount = MathUtils.clamp(shadowStrength, 0.0F, 1.0F);
            // The shadow is left out while a video is playing, even when its strength is positive.
            if (shadowAmount > 0.0F && !playVideo) {
               composer.startReplaceGroup(-66629209);
               ResourceState shadowLoader = ExposureIconCache.obtain(composer);
               float[] baseValues = Scopes.baseMatrix.getArray();
               baseValues.getClass();
               // A copy is needed because ColorMatrix.getArray returns the matrix's backing array,
               // and writing into it would change the shared base matrix.
               float[] shadowValues = Arrays.copyOf(baseValues, baseValues.length);
               // Index 18 is the alpha scale of the 4x5 color matrix
               shadowValues[18] = shadowAmount * 0.85F;
               ColorMatrixColorFilter shadowFilter = new ColorMatrixColorFilter(shadowValues);
               ColorFilterHolder shadowColorFilter = new ColorFilterHolder(shadowFilter);
               shadowColorFilter.values = shadowValues;
               // Example: strength 0.5 gives an alpha of 0.425 and a radius of 0.5×0.055+0.015 =
               // 0.0425 of the smaller side, so 12.75 for a side of 300.
               Modifier4 shadowModifier = BoxHelper.clipRounded(ColorModifiers.fillMaxSize(modifier, 1.0F), (shadowStrength <= 0.0F ? 0.0F : MathUtils.clamp(shadowStrength, 0.0F, 1.0F) * 0.055F + 0.015F) * minSide);
               boolean shadowBorderChanged = composer.changed(borderStyle);
               Object rememberedShadowClip = composer.rememberedValue();
               if (shadowBorderChanged || rememberedShadowClip == empty) {
                  rememberedShadowClip = new ClipLambda(borderStyle, 2);
                  composer.updateRememberedValue(rememberedShadowClip);
               }

               Modifier4 shadowLayer = SubscriptionKt.graphicsLayer(shadowModifier, (Function1)rememberedShadowClip);
               Object rememberedShadowDraw = composer.rememberedValue();
               if (rememberedShadowDraw == empty) {
                  // This draw lambda has no keys, so it is created once and then reused from its
                  // slot.
                  rememberedShadowDraw = new DispatchFunction(9);
                  composer.updateRememberedValue(rememberedShadowDraw);
               }

               // The shadow loads from the raw path rather than the sized request.
               ColorUtils.asyncImage(path, null, shadowLoader, DispatchLambda.drawWithContent(shadowLayer, (Function1)rememberedShadowDraw), null, colorSet, shadowColorFilter, 0, false, composer, 12582960, 0, 3440);
            } else {
               composer.startReplaceGroup(-176353926);
            }

            composer.end(false);
            // Closes the Box opened before the media layers, so the frame, texture and overlay
            // below are its siblings and are not clipped by its mask or corners.
            composer.end(true);
            // The frame image is drawn only when a frame mask exists and the frame path is
            // non-blank; its color filter comes from the layer.
            if (maskBitmap != null && !StringUtils.isBlank(framePath)) {
               composer.startReplaceGroup(336889656);
               ResourceState frameLoader = ExposureIconCache.obtain(composer);
               String layerFramePath = layer.framePath;
               RadiusFilter frameFilter = ImageRequestUtils.createColorFilter(layer);
               ColorUtils.asyncImage(layerFramePath, null, frameLoader, ColorModifiers.fillMaxSize(modifier, 1.0F), null, brushFactory, frameFilter, 0, false, composer, 12586032, 0, 3440);
            } else {
               composer.startReplaceGroup(225325988);
            }

            composer.end(false);
            // Texture strength is clamped to 0..1, and the texture bitmap is regenerated only when
            // this amount changes.
            float textureAmount = MathUtils.clamp(adjustments.textureStrength, 0.0F, 1.0F);
            if (textureAmount > 0.0F) {
               composer.startReplaceGroup(337437829);
               List presets = AdjustPanelKt.items;
               boolean textureChanged = composer.changed(textureAmount);
               Object rememberedTexture = composer.rememberedValue();
               if (textureChanged || rememberedTexture == empty) {
                  rememberedTexture = Scopes.createTextureBitmap(textureAmount);
                  composer.updateRememberedValue(rememberedTexture);
               }

               Bitmap texture = (Bitmap)rememberedTexture;
               boolean textureBitmapChanged = composer.changed(texture);
               Object rememberedBrush = composer.rememberedValue();
               if (textureBitmapChanged || rememberedBrush == empty) {
                  Shader.TileMode mode = Shader.TileMode.REPEAT;
                  // REPEAT on both axes tiles the texture bitmap across the whole area.
                  BitmapShader shader = new BitmapShader(texture, mode, mode);
                  rememberedBrush = new ShapeBrushFactory(shader);
                  composer.updateRememberedValue(rememberedBrush);
               }

               BrushSource brush = (BrushSource)rememberedBrush;
               Modifier4 textureModifier = ColorModifiers.fillMaxSize(modifier, 1.0F);
               boolean brushChanged = composer.changed(brush);
               Object rememberedTextureDraw = composer.rememberedValue();
               if (brushChanged || rememberedTextureDraw == empty) {
                  rememberedTextureDraw = new DispatchFunction3(23, brush);
                  composer.updateRememberedValue(rememberedTextureDraw);
               }

               // An empty, full-size Box whose drawBehind paints the texture brush.
               BoxLayouts.box(DispatchLambda.drawBehind(textureModifier, (Function1)rememberedTextureDraw), composer, 0);
            } else {
               composer.startReplaceGroup(225325988);
            }

            composer.end(false);
            // The overlay is emitted last, on top of the texture and frame, using the clamped
            // strength.
            if (overlayAmount > 0.0F) {
               composer.startReplaceGroup(337670670);
               Modifier4 overlayModifier = ColorModifiers.fillMaxSize(modifier, 1.0F);
               boolean overlayChanged = composer.changed(overlayAmount);
               Object rememberedOverlay = composer.rememberedValue();
               if (overlayChanged || rememberedOverlay == empty) {
                  rememberedOverlay = new StyleInvoker(10, overlayAmount);
                  composer.updateRememberedValue(rememberedOverlay);
               }

               BoxLayouts.box(DispatchLambda.drawBehind(overlayModifier, (Function1)rememberedOverlay), composer, 0);
            } else {
               composer.startReplaceGroup(225325988);
            }

            composer.end(false);
            // Closes the non-blank-path replace group that was opened before the color matrix.
            composer.end(false);
         } else {
            composer.startReplaceGroup(313179337);
            if (maskBitmap != null) {
               composer.startReplaceGroup(313395097);
               long placeholderColor = ColorUtils.color(4292336866L);
               RadiusFilter placeholderFilter = new RadiusFilter(placeholderColor, 5);
               // The mask bitmap is drawn with a fixed-color filter as the empty-slot shape, and
               // the add-media icon is drawn at 28% of the size on top of it.
               MathUtils2.image(maskBitmap, null, ColorModifiers.fillMaxSize(modifier, 1.0F), brushFactory, placeholderFilter, composer, 1597872, 168);
               ImageRes addIcon = SubscriptionKt.addIcon();
               String addLabel = ArcTextUtils.getStringRes(composer, R.string.frame_add_media);
               long addTint = ColorUtils.color(4289770682L);
               IconViews.icon(addIcon, addLabel, ColorModifiers.fillMaxSize(modifier, 0.28F), addTint, composer, 3456, 0);
            } else {
               composer.startReplaceGroup(225325988);
            }

            composer.end(false);
            // The frame image is drawn whenever a frame path is set, with or without a mask.
            if (!StringUtils.isBlank(framePath)) {
               composer.startReplaceGroup(314238328);
               ResourceState frameLoader = ExposureIconCache.obtain(composer);
               String layerFramePath = layer.framePath;
               RadiusFilter frameFilter = ImageRequestUtils.createColorFilter(layer);
               ColorUtils.asyncImage(layerFramePath, null, frameLoader, ColorModifiers.fillMaxSize(modifier, 1.0F), null, brushFactory, frameFilter, 0, false, composer, 12586032, 0, 3440);
            } else {
               composer.startReplaceGroup(225325988);
            }

            composer.end(false);
            // Without a mask, the add icon appears only if showPlaceholder is set; with a mask,
            // the branch above already drew the icon, so it never appears twice.
            if (this.showPlaceholder && maskBitmap == null) {
               composer.startReplaceGroup(314685875);
               ImageRes addIcon = SubscriptionKt.addIcon();
               String addLabel = ArcTextUtils.getStringRes(composer, R.string.frame_add_media);
               long addTint = ColorUtils.color(4289770682L);
               IconViews.icon(addIcon, addLabel, ColorModifiers.fillMaxSize(modifier, 0.28F), addTint, composer, 3456, 0);
            } else {
               composer.startReplaceGroup(225325988);
            }

            composer.end(false);
            composer.end(false);
         }
      } else {
         // Skipped composition: nothing is emitted, and the previous output stays as it was.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
