/*
 * Four unrelated callbacks share one class, chosen by the mode that each constructor fixes, and
 * invoke casts the eight untyped slots back to whatever that mode stored in them. Mode 0 handles a
 * tapped artwork: it either starts a download or runs a fallback callback. Mode 2 takes a picked
 * Uri and either launches an import task or clears a state. Mode 3 draws one frame: a photo and
 * cutout crossfade, a dim overlay, a moving scan band and line, and twinkling sparkles. Mode 1
 * pastes from the clipboard: a media Uri first, then a text link to an image or video, then plain
 * text, and otherwise a "nothing pasted" callback.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda2 implements qo2 {
    /**
     * Only the constructors set this, to 0, 1, 2 or 3. Mode 1 has no case label and is handled by
     * the default branch of invoke.
     */
    public final int mode;
    /**
     * The slots have no fixed meaning. Each constructor fills all eight, in an order that differs
     * from its argument order, and invoke reads them back by slot. Passed values may still be
     * null; mode 3 checks the editor slot.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Mode 0 constructor. The context is stored in the fourth slot and the file in the fifth,
     * which is where the artwork branch reads them.
     */
    public ActionLambda2(
            oo2 function0,
            KeyedResourceGate keyedResourceGate,
            ArtworkStoreViewModel artworkStoreViewModel,
            File file,
            ValueState valueState,
            qo2 function1,
            CoroutineScope2 coroutineScope2,
            Context context)
    {
        this.mode = 0;
        this.first = function0;
        this.second = keyedResourceGate;
        this.third = artworkStoreViewModel;
        this.fifth = file;
        this.sixth = valueState;
        this.seventh = function1;
        this.eighth = coroutineScope2;
        this.fourth = context;
     }

    /**
     * Mode 2 constructor. The scope goes in the eighth slot and the context in the fourth. The
     * third slot is both passed to the import task and cleared when no Uri arrives.
     */
    public ActionLambda2(
            CoroutineScope2 coroutineScope2,
            Context context,
            ThreeArgFunction threeArgFunction,
            ItemPickerState itemPickerState,
            MutableState2 mutableState2,
            MutableState2 mutableState22,
            MutableState2 mutableState23,
            MutableState2 mutableState24)
    {
        this.mode = 2;
        this.eighth = coroutineScope2;
        this.fourth = context;
        this.first = threeArgFunction;
        this.second = itemPickerState;
        this.third = mutableState2;
        this.fifth = mutableState22;
        this.sixth = mutableState23;
        this.seventh = mutableState24;
    }

    public ActionLambda2(
            ClipboardManager clipboardManager,
            oo2 canPasteText,
            Context context,
            ThreeArgFunction onMediaPasted,
            SuspendFunction2 onTextPasted,
            oo2 afterTextPasted,
            DispatchLambda onNothingPasted,
            MutableState2 pendingLink)
    {
        this.mode = 1;
        this.second = clipboardManager;
        this.first = canPasteText;
        this.fourth = context;
        this.third = onMediaPasted;
        this.fifth = onTextPasted;
        this.sixth = afterTextPasted;
        this.seventh = onNothingPasted;
        this.eighth = pendingLink;
     }

    /**
     * Mode 3 constructor. The first palette state drives the photo fade, the fifth drives the
     * overlay progress, the sixth float is the scan position as a fraction of height, and the
     * eighth float is the sparkle time.
     */
    public ActionLambda2(
            ColorPaletteState colorPaletteState,
            CutoutEditor cutoutEditor,
            BitmapHolder bitmapHolder,
            ColorPaletteState colorPaletteState2,
            LayerPaint layerPaint,
            AnimatedFloatState animatedFloatState,
            AnimatedFloatState animatedFloatState2,
            ShapePath shapePath)
    {
        this.mode = 3;
        this.first = colorPaletteState;
        this.second = cutoutEditor;
        this.third = bitmapHolder;
        this.fifth = colorPaletteState2;
        this.seventh = layerPaint;
        this.sixth = animatedFloatState;
        this.eighth = animatedFloatState2;
        this.fourth = shapePath;
     }

    @Override
    public final Object invoke(Object p0) {
        // Slots are copied into locals once so that every branch can cast them. The third slot is
        // read directly inside each branch.
        int i = this.mode;
        Object obj = this.sixth;
        Object obj2 = this.seventh;
        Object obj3 = this.eighth;
        Object obj4 = this.fourth;
        Object obj5 = this.fifth;
        Object obj6 = this.first;
        Object obj7 = this.second;
        mf7 unit = mf7.a;
        switch (i) {
            case 0:
                oo2 function0 = (oo2) obj6;
                Artwork artwork = (Artwork) p0;
                // The download runs when the artwork is not pro or the ValueState flag is true. In
                // every other case only the first slot's callback runs.
                if (!artwork.getPro() || ((Boolean) ((ValueState) obj).getValue()).booleanValue()) {
                    ArtworkStoreViewModel artworkStoreViewModel = (ArtworkStoreViewModel) this.third;
                    File downloadDir = (File) obj5;
                    CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj3;
                    KeyedResourceGate keyedResourceGate = (KeyedResourceGate) obj7;
                    Context context = (Context) obj4;
                    // Any handle already held in the gate's state is cancelled, if active, before
                    // the new download is started.
                    CancellableContinuationHandle cancellableContinuationHandle = (CancellableContinuationHandle) keyedResourceGate.state.getValue();
                    if (cancellableContinuationHandle != null) {
                        cancellableContinuationHandle.cancelIfActive();
                    }
                    artworkStoreViewModel.startDownload(artwork, downloadDir, new DownloadCallback((qo2) obj2, coroutineScope2, keyedResourceGate, context, 0));
                } else {
                    function0.invoke();
                }
                return unit;
            case 2:
                Uri uri = (Uri) p0;
                // A non-null Uri launches ImportUriTask in the stored scope with every state
                // holder. A null Uri only resets the third slot's state to null.
                if (uri != null) {
                    od8.G((CoroutineScope2) obj3, null, new ImportUriTask((Context) obj4, uri, (ThreeArgFunction) obj6, (ItemPickerState) obj7, (MutableState2) this.third, (MutableState2) obj5, (MutableState2) obj, (MutableState2) obj2, null), 3);
                } else {
                    ((MutableState2) this.third).setValue(null);
                }
                return unit;
            case 3:
                DrawScope2 drawScope2 = (DrawScope2) p0;
                // The first palette value is inverted into the base image's alpha. A value of 0
                // leaves the image opaque, and 0.25 gives 0.75.
                float imageAlpha = 1.0f - ((Number) ((ColorPaletteState) obj6).currentValue()).floatValue();
                // The float size is rounded to whole pixels and packed as width in the high 32
                // bits and height in the low 32 bits. For example, 100.4 x 50.6 becomes (100 <<
                // 32) | 51.
                long imageSize = (((long) Preconditions3.roundToInt(Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)))) << 32) | (Preconditions3.roundToInt(Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L))) & 4294967295L);
                CutoutEditor editor = (CutoutEditor) obj7;

                // The photo and cutout snapshots are composited in an offscreen layer with the
                // layer paint. This happens only when an editor exists and the base image is not
                // fully opaque, because the base image drawn afterwards would otherwise cover
                // them.
                if (editor != null && imageAlpha < 1.0f) {
                    CanvasLayer canvas = drawScope2.getDrawContext().getCallback();
                    canvas.saveLayer(RectFactory.of(0L, drawScope2.getSize()), (LayerPaint) obj2);
                    DrawScope2.drawImage(drawScope2, editor.photoSnapshot, 0L, 0L, 0L, imageSize, 0.0f, null, 0, 0, 1006);
                    DrawScope2.drawImage(drawScope2, editor.cutoutSnapshot, 0L, 0L, 0L, imageSize, 0.0f, null, 6, 0, 750);
                    canvas.restore();
                }
                // The base image is drawn over the layer at imageAlpha, so as imageAlpha falls the
                // photo and cutout show through.
                DrawScope2.drawImage(drawScope2, (BitmapHolder) this.third, 0L, 0L, 0L, imageSize, imageAlpha, null, 0, 0, 974);
                float overlayProgress = ((Number) ((ColorPaletteState) obj5).currentValue()).floatValue();

                // The dim overlay's alpha is overlayProgress * 0.45 * imageAlpha. For example,
                // progress 1 with imageAlpha 0.5 gives 0.225.
                DrawScope2.drawColorRect(drawScope2, ColorValue.DIM, 0L, 0L, overlayProgress * 0.45f * imageAlpha, null, 0, 118);
                // The scan effect fades out as the overlay fades in, and it is skipped entirely
                // once progress reaches 1.
                float scanAlpha = 1.0f - overlayProgress;
                if (scanAlpha > 0.0f) {
                    float height = Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L));
                    // The sixth slot holds a fraction of the canvas height. For example, 0.5 on an
                    // 800 px canvas puts scanY at 400, and the band spans 14 dp above and below
                    // it.
                    float scanY = ((Number) ((ValueState) obj).getValue()).floatValue() * height;
                    float bandHalfHeight = drawScope2.toPx(14.0f);
                    float bandTop = scanY - bandHalfHeight;
                    // The top-left is packed as x = 0 (high bits) and y = bandTop (low bits). The
                    // size is the full canvas width by twice the half height. The vertical
                    // gradient goes transparent, tinted, transparent across the band.
                    DrawScope2.drawBrushRect(drawScope2, BrushFactory.verticalGradient(ListUtils.listOf(new ColorValue[]{new ColorValue(ColorValue.TRANSPARENT), new ColorValue(ColorValue.withAlpha(DimensionValues.scanColor, 0.45f)), new ColorValue(ColorValue.TRANSPARENT)}), bandTop, scanY + bandHalfHeight, 8), (Float.floatToRawIntBits(bandTop) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)))) << 32) | (Float.floatToRawIntBits(2.0f * bandHalfHeight) & 4294967295L), scanAlpha, null, 112);

                    ColorValue colorValue = new ColorValue(DimensionValues.scanColor);
                    ColorValue colorValue2 = new ColorValue(DimensionValues.scanEndColor);
                    // A 3 dp line is drawn across the full width at scanY, with a gradient from
                    // scanColor to scanEndColor and the same fading alpha as the band.
                    drawScope2.drawLine(BrushFactory.linearGradient(ListUtils.listOf(new ColorValue[]{colorValue, colorValue2})), (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(scanY) & 4294967295L), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)))) << 32) | (Float.floatToRawIntBits(scanY) & 4294967295L), drawScope2.toPx(3.0f), scanAlpha);
                }
                // Sparkles are drawn only while the overlay is showing and the base image is not
                // fully transparent.
                if (overlayProgress > 0.0f && imageAlpha > 0.0f) {
                    for (Sparkle sparkle : (List<Sparkle>) DimensionValues.sparkles) {
                        // The sine of (time * speed + phase) full turns is mapped from -1..1 into
                        // 0..1. A sine of 0 gives a twinkle of 0.5.
                        float twinkle = ((float) Math.sin(((((Number) ((ValueState) obj3).getValue()).floatValue() * sparkle.speed) + sparkle.phase) * 6.2831855f)) * 0.5f + 0.5f;
                        // The sparkle is scaled between 0.55 and 1.0 of its size in pixels,
                        // following the twinkle.
                        float sparkleScale = ((0.45f * twinkle) + 0.55f) * drawScope2.toPx(sparkle.size);
                        // A sparkle's x and y are fractions of the canvas width and height.
                        float offsetX = Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)) * sparkle.x;
                        float offsetY = Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L)) * sparkle.y;
                        ((WrapperAdapter) drawScope2.getDrawContext().primary).translate(offsetX, offsetY);
                        try {
                            ServiceHelper serviceHelper = drawScope2.getDrawContext();
                            // The canvas state and the getDuration value are saved here and
                            // restored in the inner finally, so one sparkle's scaling does not
                            // carry over to the next.
                            long savedDuration = serviceHelper.getDuration();
                            serviceHelper.getCallback().save();
                            try {
                                ((WrapperAdapter) serviceHelper.primary).translateAroundPivot(sparkleScale, sparkleScale, 0L);
                                // The sparkle alpha runs from 0.35 to 1.0 with the twinkle and is
                                // scaled by both overlay progress and imageAlpha.
                                DrawScope2.drawPath(drawScope2, (ShapePath) this.fourth, DimensionValues.sparkleColor, (0.35f + (twinkle * 0.65f)) * overlayProgress * imageAlpha, null, 56);
                            } finally {
                                serviceHelper.getCallback().restore();
                                serviceHelper.setTimeout(savedDuration);
                            }
                        } finally {
                            ((WrapperAdapter) drawScope2.getDrawContext().primary).translate(-offsetX, -offsetY);
                        }
                    }
                }
                return unit;
            default:
                // Mode 1, the paste handler. The argument is the target that is forwarded to
                // whichever callback fires.
                ClipboardManager clipboardManager = (ClipboardManager) obj7;
                oo2 canPasteText = (oo2) obj6;
                Context clipContext = (Context) obj4;
                ThreeArgFunction onMediaPasted = (ThreeArgFunction) this.third;
                SuspendFunction2 onTextPasted = (SuspendFunction2) obj5;
                oo2 afterTextPasted = (oo2) obj;
                DispatchLambda onNothingPasted = (DispatchLambda) obj2;
                MutableState2 pendingLink = (MutableState2) obj3;
                PasteTarget target = (PasteTarget) p0;
                ClipData.Item item;
                ClipData primaryClip;
                // A Uri is looked for only when the clip description announces image or video
                // content, and only the first clip item is read.
                ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                if (primaryClipDescription != null && (primaryClipDescription.hasMimeType("image/*") || primaryClipDescription.hasMimeType("video/*")) && (primaryClip = clipboardManager.getPrimaryClip()) != null) {
                    item = primaryClip.getItemAt(0);
                } else {
                    item = null;
                }
                Uri clipUri = item != null ? item.getUri() : null;
                String text;
                // Clipboard text is read only when there is no media Uri and canPasteText returns
                // true. The text is coerced from the first item and trimmed, and any missing step
                // yields an empty string.
                if (clipUri == null && ((Boolean) canPasteText.invoke()).booleanValue()) {
                    ClipData primaryClip2 = clipboardManager.getPrimaryClip();
                    ClipData.Item itemAt;
                    CharSequence charSequence;
                    String rawText;
                    if (primaryClip2 != null && (itemAt = primaryClip2.getItemAt(0)) != null && (charSequence = itemAt.coerceToText(clipContext)) != null && (rawText = charSequence.toString()) != null) {
                        text = StringChecks.trim(rawText).toString();
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                } else {
                    text = "";
                }
                // Media takes priority: when a Uri exists, the text path is never reached.
                if (clipUri != null) {
                    String type = clipContext.getContentResolver().getType(clipUri);
                    // When the content resolver reports no type, the type falls back to the first
                    // image or video type in the description, and then to "image/png" if none
                    // matches.
                    if (type == null) {
                        // Fall back to the first image or video MIME type announced by the clip
                        String matchedType = null;
                        // The loop walks the description's MIME type indices. When the description
                        // is null it uses a count of zero, so no match is found.
                        Iterator it = CollectionUtils.toList(MathUtils.range(0, primaryClipDescription != null ? primaryClipDescription.getMimeTypeCount() : 0)).iterator();
                        while (it.hasNext()) {
                            int index = (Integer) it.next();
                            String mimeType = primaryClipDescription.getMimeType(index);
                            if (StringPrefixKt.startsWith(mimeType, "image/", false) || StringPrefixKt.startsWith(mimeType, "video/", false)) {
                                matchedType = mimeType;
                                break;
                            }
                        }
                        String str = "";
                        if (matchedType != null) {
                            str = matchedType;
                        }
                        type = StringChecks.isBlank(str) ? "image/png" : str;
                    }
                    onMediaPasted.invoke(clipUri, type, target);
                } else {
                    // Empty text fires onNothingPasted and returns early, so afterTextPasted is
                    // not called.
                    if (text.length() <= 0) {
                        onNothingPasted.invoke(target);
                        return unit;
                    }
                    // Only text without whitespace is checked for a media link
                    MediaType2 mediaType = null;
                    int pos = 0;
                    while (true) {
                        if (pos >= text.length()) {
                            Object parsed;
                            try {
                                // A failure from parsing becomes a Result.Failure, which is turned
                                // into a null Uri below.
                                parsed = Uri.parse(text);
                            } catch (Throwable th) {
                                parsed = new kotlin.Result.Failure(th);
                            }
                            Uri linkUri = (Uri) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                            // Only http and https links qualify. The text after the last dot in
                            // the path is lowercased, so ".../clip.MP4" gives "mp4", and a path
                            // without a dot gives "". Video extensions are checked first and "gif"
                            // before the image set.
                            if (linkUri != null && (Intrinsics.areEqual(linkUri.getScheme(), "http") || Intrinsics.areEqual(linkUri.getScheme(), "https"))) {
                                String path = linkUri.getPath();
                                String extension = StringChecks.substringAfterLast('.', path == null ? "" : path, "").toLowerCase(Locale.ROOT);
                                if (EditorScreenKt.videoExtensions.contains(extension)) {
                                    mediaType = MediaType2.Video;
                                } else if (extension.equals("gif")) {
                                    mediaType = MediaType2.Gif;
                                } else if (EditorScreenKt.imageExtensions.contains(extension)) {
                                    mediaType = MediaType2.Image;
                                }
                            }
                            break;
                        }
                        if (ComposableLambdaFactory.isWhitespace(text.charAt(pos))) {
                            break;
                        }
                        pos++;
                    }
                    // A recognised media link is parked in pendingLink together with the target.
                    // Neither text callback runs for it.
                    if (mediaType != null) {
                        pendingLink.setValue(new PendingMediaLink(text, mediaType, target));
                        return unit;
                    }
                    // Plain text reaches onTextPasted first and then afterTextPasted.
                    onTextPasted.invoke(text, target);
                    afterTextPasted.invoke();
                }
                return unit;
        }
    }
}
