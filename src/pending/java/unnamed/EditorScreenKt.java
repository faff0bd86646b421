/*
 * Static helpers and composables behind a layered media editor: they read the selected layers of a
 * document, decide which media picker to launch, build drawing-tool sessions, size text layers and
 * rescale their fonts, and draw page backgrounds. EditorScreen is the centre. It obtains an
 * EditorViewModel and an ImportViewModel, keeps dozens of remembered states in positional slots,
 * starts effects keyed on the editor state, and renders a scaffold with top bar, bottom bar and
 * canvas, with overlays stacked on top for export progress, sheets, stores and dialogs. Many small
 * state objects are created once and then handed to several callback objects, so an action can
 * write a state that a later branch of the same pass reads. Helpers that test AppModules.config,
 * UiHelpers.config or AppConfig.config throw when that field is still unset, so they may run only
 * after it is initialised.
 */
package unnamed;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.welmero.instagrids.R;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import com.welmero.instagrids.R;
import ist.composable.fontstore.ui.FontStoreIconConfig;
import ist.composable.fontstore.ui.FontStoreScreenKt;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import com.welmero.instagrids.R;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EditorScreenKt {
    /**
     * Every entry is lower case and has no leading dot, so any caller has to pass a bare,
     * lower-cased extension for a lookup to find it.
     */
    public static final Set imageExtensions = ArrayUtils.setOf(new String[]{"jpg", "jpeg", "png", "webp", "bmp", "heic", "heif"});
    /**
     * Follows the same form as imageExtensions: bare, lower-case extensions of video containers,
     * with no dot.
     */
    public static final Set videoExtensions = ArrayUtils.setOf(new String[]{"mp4", "mov", "m4v", "webm", "3gp", "mkv"});
    /**
     * A compile-time constant, so DEFAULT_DP further down is inlined as 12 no matter in which
     * order the static fields are initialised.
     */
    public static final float defaultPaddingDp = 12.0f;
    public static final float defaultRatio = 0.2f;

    /**
     * Returns how far a layer's stroke reaches past its outline. The data is first passed through
     * CanvasUtils.applyOpacityTint, and the result is zero when there is no EditorObject, when the
     * stroke width is not positive, or when the stroke color has a zero alpha byte. Type ordinals
     * 1 and 3 return the full width. Ordinal 2 returns nothing for a filled shape and half the
     * width for any other, ordinal 5 returns half, and every other type returns 0. Example:
     * ordinal 2, unfilled, stroke width 6 gives 3.
     */
    public static final float getOutlineWidth(BorderSpec borderSpec) {
        EditorObject editorObject;
        Object obj = borderSpec.data;
        EditorObject editorObject2 = obj instanceof EditorObject ? (EditorObject) obj : null;
        if (editorObject2 != null) {
            // The stroke is measured on the tinted copy, so any opacity
            // CanvasUtils.applyOpacityTint applies to the stroke color decides whether the alpha
            // test below passes.
            editorObject = CanvasUtils.applyOpacityTint(editorObject2);
        } else {
            editorObject = null;
        }
        float f = editorObject != null ? editorObject.strokeWidth : 0.0f;
        // The unsigned shift keeps only the bits at and above bit 24, the alpha byte of a packed
        // ARGB color. A fully transparent stroke therefore counts as no outline even when its
        // width is large.
        if (editorObject == null || f <= 0.0f || (editorObject.strokeColor >>> 24) == 0) {
            return 0.0f;
        }
        // The ordinal is tested directly, so reordering the LayerType constants would silently
        // change which layers get a full, half or zero outline.
        int ordinal = editorObject.type.ordinal();
        if (ordinal == 1 || ordinal == 3) {
            return f;
        }
        // Only ordinals 2 and 5 reach the half-width returns. For ordinal 2 the fill test decides
        // between 0 and half, while ordinal 5 always gets half.
        if (ordinal != 2) {
            if (ordinal != 5) {
                return 0.0f;
            }
            return f / 2.0f;
        } else if (editorObject.shapeType.isFilled()) {
            return 0.0f;
        } else {
            return f / 2.0f;
        }
    }

    /**
     * The cast throws ClassCastException when the state holds some other type. A null value passes
     * through as null.
     */
    public static final SelectionState getStateValue(MutableState2 mutableState2) {
        return (SelectionState) mutableState2.getValue();
    }

    /**
     * Unboxing throws NullPointerException when the state holds null, so this only suits states
     * that are created with a Boolean and never set back to null.
     */
    public static final boolean getBooleanState(MutableState2 mutableState2) {
        return ((Boolean) mutableState2.getValue()).booleanValue();
    }

    /**
     * Chooses between two launchers by how many entries the list has. With more than one,
     * imageCache is launched and no state changes. With zero or one, the pending id in
     * mutableState2 (or the list's first entry when it is null) moves into mutableState22,
     * mutableState2 is cleared, and imageCache2 is launched. Both launchers get a video request
     * when z is true and an image request otherwise. selectElement calls this with launchers and
     * states swapped, so from there the id moves the other way.
     */
    public static final void applyPendingSelection(List list, ImageCache imageCache, ImageCache imageCache2, MutableState2 mutableState2, MutableState2 mutableState22, boolean z) {
        PickerRequest requestFor = ExposureIconCache.requestFor(z ? VideoSource.INSTANCE : ImageSource.INSTANCE);
        if (list.size() > 1) {
            imageCache.launch(requestFor, null);
        } else {
            String str = (String) mutableState2.getValue();
            // A null pending id falls back to the list's first entry. With an empty list and a
            // null state, mutableState22 is therefore set to null.
            if (str == null) {
                str = (String) CollectionUtils.firstOrNull(list);
            }
            mutableState22.setValue(str);
            // Clearing happens after the copy, so a second call without a new pending id falls
            // back to the list again.
            mutableState2.setValue(null);
            imageCache2.launch(requestFor, null);
        }
    }

    /**
     * Records the chosen pair, then decides which launcher to open for the layer whose id is
     * pair.a. Only a Puzzle layer contributes a count: its active pieces are found with
     * PuzzleLayout.activePieces and the non-blank ones are counted. More than one non-blank piece
     * opens imageCache, anything else (no layer, a non-puzzle layer, or a count of 0 or 1) opens
     * imageCache2. Both get a request for any media source. Example: four active pieces with two
     * blank gives i = 2, which opens imageCache.
     */
    public static final void onItemSelected(ImageCache imageCache, ImageCache imageCache2, MutableState2 mutableState2, yt4 pair, ItemPickerState itemStripManager) {
        // The pair is stored before the lookup, so the selection is recorded even when no matching
        // layer exists.
        mutableState2.setValue(pair);
        BorderSpec g = itemStripManager.getState().findElement((String) pair.a);
        Object obj = g != null ? g.data : null;
        EditorObject object = obj instanceof EditorObject ? (EditorObject) obj : null;
        int i = 0;
        if (object != null) {
            // Setting object to null for non-puzzle layers leaves the counter at 0, which always
            // sends the call to imageCache2.
            if (object.type != LayerType.Puzzle) {
                object = null;
            }
            if (object != null) {
                List pieces = object.puzzlePieces;
                // Only the pieces that PuzzleLayout.activePieces returns for puzzlePieceCount are
                // counted. Stored pieces beyond that count are not considered.
                ArrayList list = PuzzleLayout.activePieces(object.puzzlePieceCount, pieces);
                if (!list.isEmpty()) {
                    int size = list.size();
                    int i2 = 0;
                    while (i2 < size) {
                        Object obj2 = list.get(i2);
                        i2++;
                        // counts the non-blank pieces, failing on overflow
                        if (!((ButtonState) obj2).isBlank() && ++i < 0) {
                            ListUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
        }
        // Its return value is ignored. The call throws an UninitializedPropertyAccessException
        // when UiHelpers.config is unset, so no launcher starts before configuration exists.
        getDefaultLayout();
        PickerRequest requestFor = ExposureIconCache.requestFor(AnySource.INSTANCE);
        // The threshold is strictly more than one, so a single non-blank piece goes to the same
        // launcher as an empty puzzle.
        if (i > 1) {
            imageCache.launch(requestFor, null);
        } else {
            imageCache2.launch(requestFor, null);
        }
    }

    /**
     * Returns the ids in the state's list that still name an element in the current document, in
     * their original order. A null list is treated as EmptyItems.INSTANCE and yields an empty
     * result. Duplicates are kept because nothing removes them. Example: ["a","x","b"] where only
     * x was deleted gives ["a","b"].
     */
    public static final ArrayList filterExistingIds(MutableState2 mutableState2, ItemPickerState itemStripManager) {
        List value = (List) mutableState2.getValue();
        Iterable iterable = (Iterable) (value == null ? EmptyItems.INSTANCE : value);
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : iterable) {
            String str = (String) obj;
            // Looks each id up in a fresh getState() call rather than in one snapshot taken before
            // the loop.
            if (itemStripManager.getState().findElement(str) != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Publishes a BackgroundRef for the selected item's background removal. When nothing is
     * selected, or the selection is not an EditorObject, the state is left untouched. The source
     * uri is bgOriginalUri, or mediaUri when that is blank. The cutout path is passed only while
     * background removal is enabled and the cutout uri is not blank. The trim flag is true only
     * when both removal and trimming are enabled.
     */
    public static final void buildTextInfo(MutableState2 mutableState2, ItemPickerState itemStripManager) {
        String str = null;
        BorderSpec selectedItem = itemStripManager.getSelectedItem();
        Object obj = selectedItem != null ? selectedItem.data : null;
        EditorObject object = obj instanceof EditorObject ? (EditorObject) obj : null;
        if (object != null) {
            boolean z = object.bgRemoveEnabled;
            String id = selectedItem.id;
            String str2 = object.bgOriginalUri;
            // A blank original uri means no separate original was stored, so the layer's own media
            // uri is used as the source.
            if (StringChecks.isBlank(str2)) {
                str2 = object.mediaUri;
            }
            String cutoutPath = object.bgCutoutUri;
            // With removal disabled the cutout stays null even when a cutout file exists, so a
            // stale cutout never reaches the BackgroundRef.
            if (z) {
                if (!StringChecks.isBlank(cutoutPath)) {
                    str = cutoutPath;
                }
            }
            // The ternary reduces to z && object.bgTrimEnabled. Trimming cannot be reported while
            // removal is off.
            mutableState2.setValue(new BackgroundRef(id, str2, (z && object.bgTrimEnabled) ? true : false, str));
        }
    }

    /**
     * Handles a tap on the element with id str. Missing elements are ignored. An element for which
     * CanvasUtils.hasDisplayText is true stores its id in mutableState2 and opens launcherImage
     * right away with a video or image request chosen by z. Any other element stores its id in
     * mutableState22 and delegates to applyPendingSelection with the arguments swapped:
     * launcherVideo becomes the multi-entry launcher, launcherImage the single one, and the id is
     * moved from mutableState22 into mutableState2.
     */
    public static final void selectElement(ItemPickerState itemStripManager, ImageCache launcherImage, MutableState2 mutableState2, MutableState2 mutableState22, List predefinedAssetIds, ImageCache launcherVideo, String str, boolean z) {
        BorderSpec g = itemStripManager.getState().findElement(str);
        Object obj = g != null ? g.data : null;
        EditorObject object = obj instanceof EditorObject ? (EditorObject) obj : null;
        if (object == null) {
            return;
        }
        if (CanvasUtils.hasDisplayText(object)) {
            // On this path mutableState22 is left unchanged, unlike the delegated path, which
            // clears it.
            mutableState2.setValue(str);
            launcherImage.launch(ExposureIconCache.requestFor(z ? VideoSource.INSTANCE : ImageSource.INSTANCE), null);
            return;
        }
        // The id is written first so that applyPendingSelection finds it non-null and moves it
        // into mutableState2 instead of falling back to the asset list. That only happens when
        // predefinedAssetIds has at most one entry; with more, launcherVideo opens and the id
        // stays in mutableState22.
        mutableState22.setValue(str);
        applyPendingSelection(predefinedAssetIds, launcherVideo, launcherImage, mutableState22, mutableState2, z);
    }

    /**
     * Toggles a running job per id. When a job is stored and the stored id equals str, c(null) is
     * called on that job, both states are cleared and mutableState23 becomes TRUE, which ends the
     * toggle. In every other case any previous job receives c(null), str becomes the current id,
     * and a new coroutine from CoroutineLauncher.launch replaces the stored job. The coroutine
     * block receives j and both states.
     */
    public static final void toggleAnimationJob(CoroutineScope2 scope, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, long j, String str) {
        // The job must be non-null as well as the id equal. An id left over after the job slot was
        // cleared therefore starts a fresh job instead of toggling off.
        if (((wg3) mutableState2.getValue()) != null && Intrinsics.areEqual((String) mutableState22.getValue(), str)) {
            wg3 job = (wg3) mutableState2.getValue();
            if (job != null) {
                // The stored job is read a second time instead of reusing the value from the
                // condition. Both reads come from the same state within one call.
                job.c(null);
            }
            mutableState2.setValue(null);
            mutableState22.setValue(null);
            mutableState23.setValue(Boolean.TRUE);
            return;
        }
        wg3 job2 = (wg3) mutableState2.getValue();
        if (job2 != null) {
            // The previous job, possibly for a different id, is handled before the new one is
            // stored, so at most one job object is held in mutableState2 at a time.
            job2.c(null);
        }
        mutableState22.setValue(str);
        mutableState2.setValue(CoroutineLauncher.launch(scope, null, new BillingConnectCoroutine(j, mutableState2, mutableState22, null), 3));
    }

    /**
     * Opens a drawing tool session over the current document. It does nothing while mutableState2
     * holds no Rect2, and shows a long toast when DrawingSupport reports the tool is unavailable.
     * The palette is preset options, then snapshotColors, then colors collected from the document,
     * with fully transparent entries dropped and each value normalised. The tool size scales 72 by
     * 28 with f. If str names an element with an asset name, the session title and subtitle are
     * set to str and that element is updated. Finally the selection is cleared, mutableState22
     * becomes false and the new session is published in mutableState23.
     */
    public static final void insertDrawingLayer(Context context, ItemPickerState itemStripManager, ItemList snapshotColors, float f, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, String str) {
        if (((Rect2) mutableState2.getValue()) == null) {
            return;
        }
        if (!DrawingSupport.isAvailable()) {
            // The duration argument 1 is Toast.LENGTH_LONG in the Android API.
            Toast.makeText(context, R.string.drawing_unavailable, 1).show();
            return;
        }
        // The snapshot is captured before any update below. The session built from it keeps this
        // pre-update document even after setState receives the updated one.
        StripDocument presetSnapshot = itemStripManager.getState();
        ColorDataSource colorDataSource = new ColorDataSource();
        // snapshotColors come first and the document's own packed colors are appended after them.
        ArrayList defaults = CollectionUtils.plus(snapshotColors, (Collection) AdjustPanelKt.collectPackedValues(presetSnapshot));
        Iterable presetList = (Iterable) BackgroundUiKt.buildAllColorOptions();
        // Preset options are placed ahead of the document-derived colors, so the preset colors
        // lead the palette. No step here removes duplicates.
        ArrayList iterable = CollectionUtils.plus(presetList, defaults);
        ArrayList filter = new ArrayList<>();
        for (Object obj : iterable) {
            Number number = (Number) obj;
            // keeps only colors with a non-zero alpha
            if ((number.longValue() >>> 24) != 0) {
                filter.add(obj);
            }
        }
        Iterable iterable2 = (Iterable) CollectionUtils.asIterable(filter);
        // ListUtils.sizeOrDefault supplies the initial capacity and falls back to 10 when the
        // iterable's size is not known up front.
        ArrayList values = new ArrayList<>(ListUtils.sizeOrDefault(iterable2, 10));
        for (Object obj : iterable2) {
            // Each kept color is normalised through ColorUtils.normalizeColor and wrapped in an
            // AdjustState, in the same order the filter produced.
            values.add(new AdjustState(ColorUtils.normalizeColor(((Number) obj).longValue())));
        }
        colorDataSource.colors.addAll(values);
        // Both dimensions scale with f. Example: f = 2.5 gives 180 by 70.
        DrawingToolSize toolSize = new DrawingToolSize(72.0f * f, 28.0f * f);
        ToolSessionState state = new ToolSessionState(presetSnapshot, colorDataSource, toolSize);
        if (str != null) {
            BorderSpec g = presetSnapshot.findElement(str);
            Object obj2 = g != null ? g.data : null;
            EditorObject object = obj2 instanceof EditorObject ? (EditorObject) obj2 : null;
            // Only an element that exists and has an asset name is marked. Any other id leaves the
            // session untitled and the document unchanged.
            if (object != null && CanvasUtils.hasAssetName(object)) {
                state.title = str;
                state.subtitle = str;
                // The document stored in itemStripManager is replaced with a copy in which this
                // element has been updated by DispatchFunction(24). The session keeps the snapshot
                // taken earlier.
                itemStripManager.setState(presetSnapshot.updateElement(str, new DispatchFunction(24)));
            }
        }
        // The selection is cleared before the session is published, so no element stays selected
        // while the tool is open.
        itemStripManager.setSelectedKey(null);
        mutableState22.setValue(Boolean.FALSE);
        mutableState23.setValue(state);
    }

    /**
     * Resets the selection states in a fixed order: c(null) is called on any stored job, the job
     * and mutableState22 are cleared, mutableState23 is switched off through setEnabledState,
     * mutableState24 is cleared, and str is written to mutableState25 together with a list derived
     * from it in mutableState26. The config check runs first, so nothing changes when
     * configuration is missing.
     */
    public static final void clearSelection(MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24, MutableState2 mutableState25, MutableState2 mutableState26, String str) {
        if (UiHelpers.config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        wg3 job = (wg3) mutableState2.getValue();
        if (job != null) {
            job.c(null);
        }
        mutableState2.setValue(null);
        mutableState22.setValue(null);
        setEnabledState(mutableState23, false);
        mutableState24.setValue(null);
        mutableState25.setValue(str);
        // ListUtils.toListOrNull receives the same id that was just stored, so the two states are
        // always written together from one value.
        mutableState26.setValue(ListUtils.toListOrNull(str));
    }

    /**
     * Draws a page background. A Texture background with a non-blank asset name is drawn from a
     * bitmap loaded through TexturePackStore. Any other background is drawn by a ShapeLayerDrawer.
     * i3 carries flags for the parameters from the caller, and dirty and i4 extend them with two
     * bits per parameter. The body is skipped when bit 0 of i4 is clear and bits 2, 16, 128 and
     * 1024 are all set.
     */
    public static final void RenderMediaItem(EditorBackground editorBackground, int i, int i2, Modifier4 modifier4, b11 composer, int i3) {
        String str = editorBackground.textureAsset;
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(1673193284);
        // change flags of the parameters
        int dirty;
        // When neither bit of mask 6 came from the caller, the parameter's check is done here: 4
        // when the check returns true, 2 otherwise. Bit 8 of i3 chooses which of two checks (f or
        // h) is used.
        if ((i3 & 6) == 0) {
            dirty = (((i3 & 8) == 0 ? composerImpl.f(editorBackground) : composerImpl.h(editorBackground)) ? 4 : 2) | i3;
        } else {
            dirty = i3;
        }
        if ((i3 & 48) == 0) {
            // Same scheme for i: 32 when d(i) returns true, 16 otherwise, unless the caller
            // already set a bit of mask 48.
            dirty |= composerImpl.d(i) ? 32 : 16;
        }
        // i2 gets 256 or 128 the same way. 3072 is always added, which sets bit 1024 for modifier4
        // even though that parameter is never checked.
        int i4 = ((i3 & 384) == 0 ? dirty | (composerImpl.d(i2) ? 256 : 128) : dirty) | 3072;
        Modifier4 modifier;
        // 1171 masks bit 0 plus bits 2, 16, 128 and 1024. The result equals 1170 only when bit 0
        // is clear and all four of those bits are set; any parameter flagged 4, 32 or 256 makes
        // the comparison fail.
        if (composerImpl.S(i4 & 1, (i4 & 1171) != 1170)) {
            FillType fillType = editorBackground.kind;
            FillType fillType2 = FillType.Texture;
            EmptyMarker emptyMarker = Composer2.INSTANCE;
            modifier = Modifier3.INSTANCE;
            // Both conditions are required. A Texture background with a blank asset name falls
            // through to the shape drawer below.
            if (fillType == fillType2 && !StringChecks.isBlank(str)) {
                composerImpl.b0(-1288728295);
                Context context = (Context) composerImpl.j(ResourceKeys.contextKey);
                TexturePackStore texturePackStore = TexturePackStore.INSTANCE;
                BooleanState rememberState = DragFrame.rememberState(TexturePackStore.intKey, composerImpl);
                String str2 = editorBackground.textureUri;
                int intValue = ((Number) rememberState.getValue()).intValue();
                // The cached bitmap is rebuilt when the asset name, the texture uri or the
                // remembered integer from TexturePackStore.intKey changes, so changing any of the
                // three reloads the texture.
                boolean changed = composerImpl.f(str) | composerImpl.f(str2) | composerImpl.d(intValue);
                Object rememberedValue = composerImpl.P();
                if (changed || rememberedValue == emptyMarker) {
                    // loadBitmap may return null, in which case null is cached and passed to the
                    // drawer instead of a BitmapHolder.
                    Bitmap loadBitmap = TexturePackStore.loadBitmap(context, editorBackground, 2);
                    if (loadBitmap != null) {
                        rememberedValue = new BitmapHolder(loadBitmap);
                    } else {
                        rememberedValue = null;
                    }
                    composerImpl.l0(rememberedValue);
                }
                BitmapHolder bitmapHolder = (BitmapHolder) rememberedValue;
                // firstColor() is narrowed to an int before conversion, so only its low 32 bits
                // reach ColorUtils.intToColor.
                long intToColor = ColorUtils.intToColor((int) editorBackground.firstColor());
                Modifier4 alpha = ColorModifiers.withOpacity(modifier, 1.0f);
                // The drawer is rebuilt when the color, the bitmap holder or i changes; (i4 & 112)
                // == 32 is true only when the flag for i is 32.
                boolean changed2 = composerImpl.e(intToColor) | composerImpl.h(bitmapHolder) | (i4 & 112) == 32;
                Object rememberedValue2 = composerImpl.P();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new BitmapDrawer(intToColor, bitmapHolder, i);
                    composerImpl.l0(rememberedValue2);
                }
                CanvasLayer.draw(DrawModifiers.drawWith(alpha, (qo2) rememberedValue2), composerImpl, 0);
                // The texture path closes here and ends with its own restart block,
                // RenderMediaBlock, which is built without a modifier.
                composerImpl.p(false);
                kr5 endRestartGroup = composerImpl.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new RenderMediaBlock(editorBackground, i, i2, i3);
                    return;
                }
                // Either way the function returns here, so the restart code at the end of the
                // method only runs for the shape path and the skipped path.
                return;
            }
            composerImpl.b0(-1598288994);
            composerImpl.p(false);
            // The brush factory is created with a width of 0.0 and integer arguments 0 and 1.
            ShapeBrushFactory rememberBrushFactory = PathUtils.rememberBrushFactory(0.0f, 0, 1, composerImpl);
            Modifier4 alpha3 = ColorModifiers.withOpacity(modifier, 1.0f);
            // The shape drawer is rebuilt when the background's flag is 4 (or bit 8 is set and h
            // returns true), when the brush factory's check is true, or when i2's flag is 256 or
            // i's flag is 32.
            boolean changed3 = ((i4 & 14) == 4 || (i4 & 8) != 0 && composerImpl.h(editorBackground)) | composerImpl.f(rememberBrushFactory) | (i4 & 896) == 256
                    | (i4 & 112) == 32;
            Object rememberedValue3 = composerImpl.P();
            if (changed3 || rememberedValue3 == emptyMarker) {
                rememberedValue3 = new ShapeLayerDrawer(editorBackground, rememberBrushFactory, i2, i);
                composerImpl.l0(rememberedValue3);
            }
            CanvasLayer.draw(DrawModifiers.drawWith(alpha3, (qo2) rememberedValue3), composerImpl, 0);
        } else {
            // Skipped path: nothing is drawn and the caller's modifier is passed through to the
            // restart block.
            composerImpl.V();
            modifier = modifier4;
        }
        kr5 endRestartGroup2 = composerImpl.t();
        if (endRestartGroup2 != null) {
            // This restart block carries the modifier as well; the texture path registered a
            // different block above.
            endRestartGroup2.d = new RenderMediaBlockWithDefault(editorBackground, i, i2, modifier, i3);
        }
    }

    /**
     * Always returns AnySource.INSTANCE, but throws an UninitializedPropertyAccessException first
     * when UiHelpers.config is unset; onItemSelected calls it for that check alone.
     */
    public static final MediaSource getDefaultLayout() {
        if (UiHelpers.config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return AnySource.INSTANCE;
    }

    /**
     * Classifies a MIME type or file name. A "video" prefix is tested first, so "video/gif" yields
     * Video. Otherwise a "gif" suffix yields Gif, after the config check, and anything else is
     * treated as Image. Examples: "video/mp4" gives Video, "image/gif" gives Gif, "image/png"
     * gives Image.
     */
    public static final MediaType2 getMediaType(String str) {
        if (StringPrefixKt.startsWith(str, "video", false)) {
            return MediaType2.Video;
        }
        // The test is on the end of the string, so a file name such as "clip.gif" matches as well
        // as "image/gif".
        if (StringChecks.endsWith(str, "gif", false)) {
            if (UiHelpers.config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            return MediaType2.Gif;
        }
        // Image is the fallback for every other string, including strings that are neither images
        // nor videos.
        return MediaType2.Image;
    }

    /**
     * Computes the box a text layer needs at its current font size; null for non-text items. The
     * scale factor from getScaleFactor is divided by the font size, with the font size floored at
     * 1e-4 to avoid dividing by zero. Each content dimension is multiplied by it and given 8 units
     * of padding. Example: canvas 1000 by 1000, item 200 by 100, font size 0.05: the scale is
     * about 0.8626 / 0.05 = 17.25, so width 192 * 17.25 + 8 = 3320 and height 92 * 17.25 + 8 =
     * 1595, both under the 4000 cap.
     */
    public static final CanvasSize computeTextBounds(StripDocument snapshot, BorderSpec borderSpec) {
        Object obj = borderSpec.data;
        EditorObject object = obj instanceof EditorObject ? (EditorObject) obj : null;
        if (object == null || object.type != LayerType.Text) {
            return null;
        }
        // The scale grows as the font shrinks, so a tiny font size yields very large bounds that
        // the caps below have to stop.
        float scaleFactor = getScaleFactor(snapshot) / (object.fontSize < 1.0E-4f ? 1.0E-4f : object.fontSize);
        CanvasSize contentSize = getContentSize(borderSpec);
        CanvasSize canvasSize = snapshot.canvasSize;
        float maxWidth = canvasSize.width * 4.0f;
        float maxHeight = canvasSize.height * 4.0f;
        // clamped between 5% of the item's size and four times the canvas
        float width = (contentSize.width * scaleFactor) + 8.0f;
        // The upper cap is applied before the lower one. If 5% of the item were ever more than
        // four canvas widths, the 5% minimum would win.
        if (width > maxWidth) {
            width = maxWidth;
        }
        CanvasSize size = borderSpec.size;
        float minWidth = size.width * 0.05f;
        if (width < minWidth) {
            width = minWidth;
        }
        // Height runs through the same steps as width, using the canvas height for the cap and the
        // item height for the minimum.
        float height = (contentSize.height * scaleFactor) + 8.0f;
        if (height > maxHeight) {
            height = maxHeight;
        }
        float minHeight = size.height * 0.05f;
        if (height < minHeight) {
            height = minHeight;
        }
        return new CanvasSize(width, height);
    }

    /**
     * Returns the item's size minus 8 units in each dimension, floored at 0.001. The floor keeps
     * the divisions in rescaleTextItems finite. Example: a 6 by 20 item gives 0.001 by 12.
     */
    public static final CanvasSize getContentSize(BorderSpec borderSpec) {
        CanvasSize size = borderSpec.size;
        float width = size.width - 8.0f;
        if (width < 0.001f) {
            width = 0.001f;
        }
        float height = size.height - 8.0f;
        if (height < 0.001f) {
            height = 0.001f;
        }
        return new CanvasSize(width, height);
    }

    /**
     * Derives a factor from the canvas height as (h - 8) / 1.15 / h, with h floored at 1 and the
     * result floored at 0.01. Example: h = 1000 gives about 0.8626. h = 8 gives 0, which is raised
     * to 0.01. A height below 1 is treated as 1, which gives a negative value that is also raised
     * to 0.01.
     */
    public static final float getScaleFactor(StripDocument snapshot) {
        float height = snapshot.canvasSize.height;
        if (height < 1.0f) {
            height = 1.0f;
        }
        float f = (height - 8.0f) / 1.15f / height;
        if (f < 0.01f) {
            return 0.01f;
        }
        return f;
    }

    /**
     * Rescales fonts after a resize. result is the document after the change, document the one
     * before. For every text item in result, the content sizes of the old and new item (matched by
     * id) are compared. When both axes changed by the same ratio, the font is multiplied by that
     * ratio, clamped to between 0.004 and getScaleFactor(result), and applied through
     * TextScaleUpdate. Items missing from the old document are skipped. Updates accumulate on a
     * copy, while iteration follows result's own item lists.
     */
    public static final StripDocument rescaleTextItems(StripDocument document, StripDocument result) {
        Iterator it = ((Iterable) result.canvases).iterator();
        StripDocument updated = result;
        while (it.hasNext()) {
            for (BorderSpec borderSpec : (List<BorderSpec>) ((Canvas2) it.next()).items) {
                Object obj2 = borderSpec.data;
                String id = borderSpec.id;
                EditorObject object = obj2 instanceof EditorObject ? (EditorObject) obj2 : null;
                if (object == null) {
                    continue;
                }
                float f = object.fontSize;
                if (object.type == LayerType.Text) {
                    BorderSpec g = document.findElement(id);
                    if (g == null) {
                        continue;
                    }
                    CanvasSize contentSize = getContentSize(g);
                    CanvasSize contentSize2 = getContentSize(borderSpec);
                    // Both widths pass through getContentSize, which floors them at 0.001, so this
                    // division cannot be by zero.
                    float f2 = contentSize2.width / contentSize.width;
                    float f3 = contentSize2.height / contentSize.height;
                    // only a uniform, real change of size rescales the font
                    if (Math.abs(f2 - f3) < 0.002f && Math.abs(f3 - 1.0f) > 0.001f) {
                        // The clamp uses the new document's scale factor as its ceiling. Example:
                        // ratios 1.5 by 1.5 and font 0.04 give 0.06 when the ceiling is above
                        // that.
                        float newFontSize = MathUtils.coerceIn(f3 * f, 0.004f, getScaleFactor(result));
                        // The floor applies only to the divisor of the ratio below. newFontSize
                        // was already computed from the unfloored font.
                        if (f < 1.0E-4f) {
                            f = 1.0E-4f;
                        }
                        // Each update is applied to the latest accumulated document, so several
                        // text items changed in one pass all end up in the returned copy.
                        updated = updated.updateElement(id, new TextScaleUpdate(contentSize, newFontSize / f, object, newFontSize));
                    }
                }
            }
        }
        return updated;
    }

    // ---- members from EditorScreenKt.2.java ----
    /**
     * Holds the editor screen composable and the file-level constants it shares with other code in the
     * package.
     */
    // File extensions accepted as importable images.
    public static final Set IMAGE_EXTENSIONS = ArrayHelpers.toSet(new String[]{"jpg", "jpeg", "png", "webp", "bmp", "heic", "heif"});
    /**
     * Because defaultPaddingDp is a compile-time constant, this field is also 12 regardless of
     * static initialisation order.
     */
    public static final float DEFAULT_DP = defaultPaddingDp;

    /**
     * Top-level editor composable for one project. It starts a restart group, checks whether any
     * parameter changed, and either skips or builds the whole screen. Until the view model reports
     * a LoadedState it shows a spinner or an error with a retry button. After loading it remembers
     * the editor state and all UI states, launches the background effects, assembles the
     * callbacks, and draws the root box with the scaffold and its overlays. Whichever path runs,
     * the restart group is closed and, when available, given a block that re-invokes the screen
     * with the same arguments.
     */
    public static final void EditorScreen(String projectId, EditorLaunch launch, Lambda0 onBack, EditorCallbacks callbacks,
            UiModifier modifier, UiComposerApi composerApi, int flags) {
        ImageFormat jpegFormat = ImageFormat.JPEG;
        HorizontalAlign centerHorizontally = LayoutHelpers.CENTER_HORIZONTALLY;
        VerticalArrangement centerVertically = Alignments.CENTER_VERTICALLY;
        BoxAlignment centerAlignment = Alignments.CENTER;
        BaseModifier baseModifier = BaseModifier.INSTANCE;
        MediaKind videoKind = MediaKind.Video;
        ElementType puzzleType = ElementType.Puzzle;
        List emptyList = EmptyLists.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        UiComposer composer = (UiComposer) composerApi;
        composer.beginRestartGroup(279849726);
        // Every parameter gets one of two bits: 4 or 2 for projectId, 32 or 16 for launch, 256 or
        // 128 for onBack, 2048 or 1024 for callbacks. Later checks such as (dirtyFlags & 0xe) == 4
        // read these bits back.
        int dirty = flags | (composer.changedValue(projectId) ? 4 : 2);
        boolean launchChanged = composer.changedValue(launch);
        ImageFormat exportFormat = jpegFormat;
        int dirtyAll = dirty | (launchChanged ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128)
                | (composer.changedValue(callbacks) ? 2048 : 1024) | 0x6000;
        UiModifier resultModifier;
        // 0x2493 masks bit 0 plus 2, 16, 128, 1024 and 8192; the screen is skipped only when that
        // masked value equals 9362, which means bit 0 is clear and every one of those "same" bits
        // is set.
        if (!composer.shouldRun(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composer.skipGroup();
            resultModifier = modifier;
        } else {
            Context context = (Context) composer.readLocal(AndroidLocals.CONTEXT);
            // The application context goes to the factory while the activity context is kept for
            // UI reads and actions below, so the view model never receives the shorter-lived
            // activity context from here.
            Context applicationContext = context.getApplicationContext();
            DraftRepository draftRepository = callbacks.draftRepository();
            EditorViewModelFactory factory = new EditorViewModelFactory(applicationContext, projectId, launch, draftRepository);
            ModelStoreOwner owner = ModelStoreOwners.current(composer);
            // Without a ViewModelStoreOwner the screen cannot obtain its model, so it reports
            // through Errors.illegalState and returns without drawing.
            if (owner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ModelExtras extras = ModelExtrasHelper.defaultExtras(owner);
            ClassRef modelClass = ClassRefs.of(EditorViewModel.class);
            EmptyMarker empty = emptyMarker;
            int dirtyFlags = dirtyAll;
            Context context1 = context;
            // projectId is passed as the key argument, and factory builds the model from the
            // application context, launch and the draft repository.
            EditorViewModel viewModel = (EditorViewModel) ViewModels.obtain(modelClass, owner, projectId, factory, extras, composer);
            FontCatalog fontCatalog = viewModel.fontCatalog;
            // nextSlot takes no key, so each remembered value is matched by its position in this
            // sequence. Adding, removing or reordering a remembered value between branches shifts
            // every later slot. An empty marker means the slot is new, and storeSlot fills it.
            Object slot1 = composer.nextSlot();
            if (slot1 == empty) {
                slot1 = Effects.createScope(composer);
                composer.storeSlot(slot1);
            }
            TaskScope scope = (TaskScope) slot1;
            // Three flows from the view model are collected into states read during this pass: the
            // load state, the export progress and the tracked items.
            ValueState loadState = StateUtils.collect(viewModel.loadState, composer);
            MutableValueState progressState = StateUtils.collect(viewModel.exportProgress, composer);
            MutableValueState state1 = StateUtils.collect(viewModel.trackedItems, composer);
            boolean changed2 = composer.changedValue(context1);
            Object slot2 = composer.nextSlot();
            if (changed2 || slot2 == empty) {
                // The session state comes from SessionRegistry for the current context and is
                // looked up again only when the context changes.
                slot2 = SessionRegistry.INSTANCE.forContext(context1).state;
                composer.storeSlot(slot2);
            }
            MutableValueState state2 = StateUtils.collect((StateStream) slot2, composer);
            boolean changed3 = composer.changedValue(context1);
            FontCatalog catalog = fontCatalog;
            Object slot3 = composer.nextSlot();
            if (changed3 || slot3 == empty) {
                HostModule hostModule = AppModules.host;
                // Reading the host module's status stream needs AppModules.host, so an
                // uninitialised host stops the screen with an exception here.
                if (hostModule == null) {
                    Checks.uninitialized("host");
                    throw null;
                }
                slot3 = (StateStream) hostModule.statusStream;
                composer.storeSlot(slot3);
            }
            MutableValueState state3 = StateUtils.collect((StateStream) slot3, composer);
            // action1 is rebuilt when the context or the collected status state changes; its
            // copies action3 and action10 are later handed to a LaunchTask and a LifecycleAction.
            boolean dirty0 = composer.changedInstance(context1) | composer.changedValue(state3);
            Object slot4 = composer.nextSlot();
            MutableValueState state5 = state2;
            if (dirty0 || slot4 == empty) {
                slot4 = new ContextBoundAction(context1, state3, 3);
                composer.storeSlot(slot4);
            }
            Lambda0 action1 = (Lambda0) slot4;
            LoadState loadValue = (LoadState) loadState.getValue();
            MutableValueState state6 = state3;
            LoadedState loaded;
            if (loadValue instanceof LoadedState) {
                loaded = (LoadedState) loadValue;
            } else {
                loaded = null;
            }
            // Empty-string fallback used for a null error message below.
            String blank = "";
            // Any state other than LoadedState is drawn as a full-screen surface box and ends the
            // function early.
            if (loaded == null) {
                composer.beginReplaceGroup(473610424);
                UiModifier fillModifier = Sizing.fillMaxSize(baseModifier);
                LocalKey colorsKey = ThemeLocals.COLORS;
                UiModifier backgroundModifier = Backgrounds.background(((ColorScheme) composer.readLocal(colorsKey)).surface, fillModifier);
                MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(centerAlignment, false);
                // The composite key is hashed to an int and attached to the node so it can be
                // matched up on later passes.
                int keyHash = Long.hashCode(CompositeKeys.currentKey(composer));
                LocalMap locals = composer.currentLocals();
                UiModifier materialized = UiNodes.materialize(composer, backgroundModifier);
                NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                composer.beginNode();
                // A node is created only while the composer is inserting; otherwise the existing
                // one is reused and the setters below update it.
                if (composer.isInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                NodeUpdates.set(composer, setPolicy, boxPolicy);
                NodeSetter setLocals = NodeSetters.SET_LOCALS;
                NodeUpdates.set(composer, setLocals, locals);
                Integer keyValue = keyHash;
                NodeSetter setKey = NodeSetters.SET_KEY;
                NodeUpdates.setKey(composer, keyValue, setKey);
                NodeInit initSetter = NodeSetters.INIT;
                NodeUpdates.init(composer, initSetter);
                NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                NodeUpdates.set(composer, setModifier, materialized);
                LoadState loadValue1 = (LoadState) loadState.getValue();
                // A failed load shows the error message, a spacer and a retry button. Any other
                // non-loaded state shows a progress indicator in the primary color.
                if (loadValue1 instanceof LoadFailedState) {
                    composer.beginReplaceGroup(-1483479555);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(centerHorizontally, centerVertically, composer, 48);
                    int keyHash1 = Long.hashCode(CompositeKeys.currentKey(composer));
                    LocalMap locals1 = composer.currentLocals();
                    UiModifier materialized1 = UiNodes.materialize(composer, baseModifier);
                    composer.beginNode();
                    if (composer.isInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdates.set(composer, setPolicy, columnPolicy);
                    NodeUpdates.set(composer, setLocals, locals1);
                    ComposeHelpers.setCompositeKey(keyHash1, composer, setKey, composer, initSetter);
                    NodeUpdates.set(composer, setModifier, materialized1);
                    String message = ((LoadFailedState) loadValue1).message;
                    // The message is formatted into R.string.editor_open_error, with an empty
                    // string when LoadFailedState has no message.
                    TextViews.text(UiResources.formatString(R.string.editor_open_error, new Object[]{message != null ? message : blank}, composer), null,
                            ((ColorScheme) composer.readLocal(colorsKey)).error, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262138);
                    Spacers.spacer(composer, Sizing.height(baseModifier, 12.0F));
                    boolean instanceChanged3 = composer.changedInstance(viewModel);
                    Object slot5 = composer.nextSlot();
                    if (instanceChanged3 || slot5 == empty) {
                        // ReferenceAction is rebuilt when the view model instance changes, so the
                        // retry button acts on the current model.
                        slot5 = new ReferenceAction(viewModel);
                        composer.storeSlot(slot5);
                    }
                    UiNodes.textButton((Lambda0) (FunctionReference) slot5, null, false, null, null, null, EditorSlots.RETRY_CONTENT, composer, 805306368, 510);
                    composer.closeNode();
                    composer.closeReplaceGroup();
                } else {
                    composer.beginReplaceGroup(-1483461837);
                    Indicators.progress(null, ((ColorScheme) composer.readLocal(colorsKey)).primary, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                    composer.closeReplaceGroup();
                }
                composer.closeNode();
                composer.closeReplaceGroup();
                // The early return needs its own restart registration so the screen is composed
                // again when the load state changes.
                RestartScope restartScope = composer.closeRestartGroup();
                if (restartScope != null) {
                    restartScope.update(new RestartAction(projectId, launch, onBack, callbacks, flags, 2));
                    return;
                }
                return;
            }
            // This empty group with key 454338468 recurs in many else branches below, so each
            // branch emits a group whichever path runs.
            composer.beginReplaceGroup(454338468);
            composer.closeReplaceGroup();
            boolean changed4 = composer.changedValue(loaded.project);
            Lambda0 action3 = action1;
            Object slot5 = composer.nextSlot();
            HorizontalAlign centerHorizontally1 = centerHorizontally;
            MutableValueState state7;
            if (!changed4 && slot5 != empty) {
                state7 = state1;
            } else {
                // Recomputed only when the loaded project changes. The assets are filtered through
                // IndexedAction(19), mapped through IndexedAction(20) with nulls dropped, filtered
                // by PathPredicate and collected into a set wrapped as PendingSet.
                ListSequence itemSequence = CollectionOps.asSequence((Iterable) loaded.project.assets);
                state7 = state1;
                IndexedAction pathSelector = new IndexedAction(19);
                SequenceMarker sequenceMarker = SequenceMarker.INSTANCE;
                Set pendingPaths = Sequences.toSet(Sequences.filterWith(Sequences.mapNotNull(new FilteringSequence(itemSequence, pathSelector), new IndexedAction(20)), PathPredicate.INSTANCE));
                slot5 = new PendingSet(pendingPaths);
                composer.storeSlot(slot5);
            }
            PendingSet pendingSet = (PendingSet) slot5;
            boolean changed5 = composer.changedValue(pendingSet);
            Object slot6 = composer.nextSlot();
            if (changed5 || slot6 == empty) {
                // The loading flag starts true while PendingSet reports itself incomplete, and is
                // recreated whenever the pending set object changes.
                slot6 = States.mutableState(!pendingSet.isComplete());
                composer.storeSlot(slot6);
            }
            ValueState loadingState = (MutableValueState) slot6;
            Context context2;
            // Only while loading is the EffectTask launched, keyed on the pending set; it receives
            // the loading state so it can end the loading phase.
            if ((Boolean) loadingState.getValue()) {
                composer.beginReplaceGroup(475212132);
                boolean dirty1 = composer.changedValue(pendingSet) | composer.changedValue(loadingState);
                Object slot7 = composer.nextSlot();
                if (!dirty1 && slot7 != empty) {
                    context2 = context1;
                } else {
                    context2 = context1;
                    slot7 = new EffectTask(pendingSet, loadingState, null, 6);
                    composer.storeSlot(slot7);
                }
                Effects.launch(composer, (Lambda2) slot7, pendingSet);
            } else {
                context2 = context1;
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            boolean changed6 = composer.changedValue(loaded.project);
            Object slot7 = composer.nextSlot();
            if (changed6 || slot7 == empty) {
                // The editor state is cached on the view model. A new EditorState is built from
                // the project only when the model has none, so a later change of the loaded
                // project reuses the existing state rather than replacing it.
                EditorState existing = viewModel.editorState;
                if (existing == null) {
                    DocumentState documentState = Documents.fromModel(ModelMapper.toDocument(loaded.project));
                    existing = new EditorState(documentState);
                    viewModel.editorState = existing;
                }
                slot7 = existing;
                composer.storeSlot(slot7);
            }
            EditorState editorState = (EditorState) slot7;
            // rememberUpdated keeps the latest onBack in a state, so actions built once still call
            // the newest lambda.
            MutableValueState state8 = States.rememberUpdated(onBack, composer);
            boolean changed7 = composer.changedValue(editorState);
            Object slot8 = composer.nextSlot();
            PendingSet pendingSet1 = pendingSet;
            if (changed7 || slot8 == empty) {
                // action4 is rebuilt when the editor state changes; it flows on as action5 into
                // the back action, the save effect and the lifecycle action.
                slot8 = new PairAction(viewModel, editorState, 29);
                composer.storeSlot(slot8);
            }
            Lambda0 action4 = (Lambda0) slot8;
            boolean changed8 = composer.changedValue(editorState);
            Object slot9 = composer.nextSlot();
            EditorViewModel viewModel1;
            Context context3;
            Lambda0 action5;
            if (!changed8 && slot9 != empty) {
                viewModel1 = viewModel;
                context3 = context2;
                action5 = action4;
            } else {
                Lambda0 action6 = action4;
                EditorViewModel viewModel2 = viewModel;
                // The back action combines action5, the context, the view model and the remembered
                // onBack; it is installed below as the system back handler.
                slot9 = new FiveArgAction(action6, context2, viewModel2, state8, 15);
                action5 = action6;
                context3 = context2;
                viewModel1 = viewModel2;
                composer.storeSlot(slot9);
            }
            Lambda0 action6 = (Lambda0) slot9;
            ComposeUtils.backHandler(false, action6, composer, 0, 1);
            boolean changed9 = composer.changedValue(editorState);
            Object slot10 = composer.nextSlot();
            if (changed9 || slot10 == empty) {
                // One flag per editor state, shared by the LaunchTask and the LifecycleAction
                // below so both observe the same atomic value.
                slot10 = new AtomicBoolean(false);
                composer.storeSlot(slot10);
            }
            AtomicBoolean savedFlag = (AtomicBoolean) slot10;
            boolean dirty1 = composer.changedValue(editorState) | composer.changedInstance(savedFlag) | composer.changedValue(action5) | composer.changedInstance(viewModel1);
            EditorViewModel viewModel2 = viewModel1;
            Object slot11 = composer.nextSlot();
            EditorState editor1;
            AtomicBoolean savedFlag1;
            EditorViewModel viewModel3;
            if (!dirty1 && slot11 != empty) {
                editor1 = editorState;
                savedFlag1 = savedFlag;
                viewModel3 = viewModel2;
            } else {
                AtomicBoolean savedFlag2 = savedFlag;
                EditorState editor2 = editorState;
                EditorViewModel viewModel4 = viewModel2;
                slot11 = new LaunchTask(editor2, savedFlag2, action5, viewModel4, null, 25);
                editor1 = editor2;
                savedFlag1 = savedFlag2;
                viewModel3 = viewModel4;
                composer.storeSlot(slot11);
            }
            // The task is keyed on the editor state, so it restarts when a different EditorState
            // is used.
            Effects.launch(composer, (Lambda2) slot11, editor1);
            LifecycleOwnerRef lifecycleOwner = (LifecycleOwnerRef) composer.readLocal(LifecycleLocals.OWNER);
            boolean dirty3 = composer.changedInstance(savedFlag1) | composer.changedValue(action5) | composer.changedInstance(viewModel3) | composer.changedInstance(lifecycleOwner);
            LifecycleOwnerRef lifecycleOwner1 = lifecycleOwner;
            Object slot12 = composer.nextSlot();
            EditorViewModel viewModel4;
            LifecycleOwnerRef lifecycleOwner2;
            if (!dirty3 && slot12 != empty) {
                viewModel4 = viewModel3;
                lifecycleOwner2 = lifecycleOwner1;
            } else {
                EditorViewModel viewModel6 = viewModel3;
                slot12 = new LifecycleAction(lifecycleOwner1, savedFlag1, action5, viewModel6, 17);
                lifecycleOwner2 = lifecycleOwner1;
                viewModel4 = viewModel6;
                composer.storeSlot(slot12);
            }
            // Keyed on both the lifecycle owner and the editor state; when either changes, the
            // previous registration is disposed and a new one made.
            Effects.disposable2(lifecycleOwner2, editor1, (Lambda1) slot12, composer);
            Object slot13 = composer.nextSlot();
            // The states from here on are created once with no keys and live for as long as the
            // screen stays in composition.
            if (slot13 == empty) {
                slot13 = States.mutableState(Boolean.FALSE);
                composer.storeSlot(slot13);
            }
            MutableValueState state9 = (MutableValueState) slot13;
            Object slot14 = composer.nextSlot();
            if (slot14 == empty) {
                slot14 = States.mutableState(Boolean.FALSE);
                composer.storeSlot(slot14);
            }
            MutableValueState state10 = (MutableValueState) slot14;
            Object slot15 = composer.nextSlot();
            if (slot15 == empty) {
                slot15 = States.mutableState(null);
                composer.storeSlot(slot15);
            }
            MutableValueState state11 = (MutableValueState) slot15;
            Object slot16 = composer.nextSlot();
            if (slot16 == empty) {
                slot16 = States.mutableState(null);
                composer.storeSlot(slot16);
            }
            MutableValueState state12 = (MutableValueState) slot16;
            Object slot17 = composer.nextSlot();
            if (slot17 == empty) {
                slot17 = States.mutableState(null);
                composer.storeSlot(slot17);
            }
            MutableValueState state13 = (MutableValueState) slot17;
            Object slot18 = composer.nextSlot();
            if (slot18 == empty) {
                // Three int states starting at 0; intState, intState1 and intState2 are later
                // handed to the canvas and bottom bar.
                slot18 = IntStates.mutableInt(0);
                composer.storeSlot(slot18);
            }
            IntState intState = (IntState) slot18;
            Object slot19 = composer.nextSlot();
            if (slot19 == empty) {
                slot19 = IntStates.mutableInt(0);
                composer.storeSlot(slot19);
            }
            IntState intState1 = (IntState) slot19;
            Object slot20 = composer.nextSlot();
            if (slot20 == empty) {
                slot20 = IntStates.mutableInt(0);
                composer.storeSlot(slot20);
            }
            IntState intState2 = (IntState) slot20;
            Object slot21 = composer.nextSlot();
            if (slot21 == empty) {
                slot21 = UiResources.floatState(0.0F);
                composer.storeSlot(slot21);
            }
            FloatState floatState = (FloatState) slot21;
            Object slot22 = composer.nextSlot();
            if (slot22 == empty) {
                slot22 = new GestureTracker();
                composer.storeSlot(slot22);
            }
            GestureTracker gestureTracker = (GestureTracker) slot22;
            Object slot23 = composer.nextSlot();
            if (slot23 == empty) {
                slot23 = new FocusTracker();
                composer.storeSlot(slot23);
            }
            FocusTracker focusTracker = (FocusTracker) slot23;
            // Read again on every pass instead of remembered, so the canvas receives the current
            // window container size.
            long containerSize = ((WindowInfo) composer.readLocal(UiLocals.WINDOW_INFO)).containerSize();
            Object slot24 = composer.nextSlot();
            if (slot24 == empty) {
                slot24 = States.mutableState(null);
                composer.storeSlot(slot24);
            }
            MutableValueState state14 = (MutableValueState) slot24;
            Object slot25 = composer.nextSlot();
            if (slot25 == empty) {
                slot25 = States.mutableState(Boolean.FALSE);
                composer.storeSlot(slot25);
            }
            MutableValueState state15 = (MutableValueState) slot25;
            Object slot26 = composer.nextSlot();
            if (slot26 == empty) {
                slot26 = States.mutableState(null);
                composer.storeSlot(slot26);
            }
            MutableValueState state16 = (MutableValueState) slot26;
            Object slot27 = composer.nextSlot();
            if (slot27 == empty) {
                slot27 = States.mutableState(0.0F);
                composer.storeSlot(slot27);
            }
            MutableValueState state17 = (MutableValueState) slot27;
            Object slot28 = composer.nextSlot();
            if (slot28 == empty) {
                slot28 = States.mutableState(null);
                composer.storeSlot(slot28);
            }
            MutableValueState state18 = (MutableValueState) slot28;
            Object slot29 = composer.nextSlot();
            if (slot29 == empty) {
                slot29 = States.mutableState(null);
                composer.storeSlot(slot29);
            }
            MutableValueState state19 = (MutableValueState) slot29;
            Object slot30 = composer.nextSlot();
            if (slot30 == empty) {
                // Starts as the offset packed from 0L.
                slot30 = States.mutableState(Offsets.offset(0L));
                composer.storeSlot(slot30);
            }
            MutableValueState state20 = (MutableValueState) slot30;
            Object slot31 = composer.nextSlot();
            if (slot31 == empty) {
                // Keyed on the constant unit value, so this disposable effect is registered once
                // per entry into composition.
                slot31 = new IndexedAction(21);
                composer.storeSlot(slot31);
            }
            Effects.disposable(unit, (Lambda1) slot31, composer);
            Object slot32 = composer.nextSlot();
            if (slot32 == empty) {
                // Which sheets are open is read later through isPaletteOpen, isHostSheetOpen,
                // isAdjustOpen and the store checks, and opened through the SheetOpenAction and
                // SheetAction objects.
                slot32 = new SheetController();
                composer.storeSlot(slot32);
            }
            SheetController sheets = (SheetController) slot32;
            Object slot33 = composer.nextSlot();
            if (slot33 == empty) {
                slot33 = States.mutableState(Boolean.FALSE);
                composer.storeSlot(slot33);
            }
            MutableValueState state21 = (MutableValueState) slot33;
            Object slot34 = composer.nextSlot();
            if (slot34 == empty) {
                slot34 = States.mutableState(null);
                composer.storeSlot(slot34);
            }
            MutableValueState state22 = (MutableValueState) slot34;
            Object slot35 = composer.nextSlot();
            if (slot35 == empty) {
                slot35 = States.mutableState(null);
                composer.storeSlot(slot35);
            }
            MutableValueState state23 = (MutableValueState) slot35;
            Object slot36 = composer.nextSlot();
            if (slot36 == empty) {
                slot36 = States.mutableState(null);
                composer.storeSlot(slot36);
            }
            MutableValueState state24 = (MutableValueState) slot36;
            Object slot37 = composer.nextSlot();
            if (slot37 == empty) {
                slot37 = States.mutableState(Boolean.FALSE);
                composer.storeSlot(slot37);
            }
            MutableValueState state25 = (MutableValueState) slot37;
            Object slot38 = composer.nextSlot();
            if (slot38 == empty) {
                slot38 = States.mutableState(null);
                composer.storeSlot(slot38);
            }
            MutableValueState state26 = (MutableValueState) slot38;
            Object slot39 = composer.nextSlot();
            if (slot39 == empty) {
                slot39 = States.mutableState(Boolean.FALSE);
                composer.storeSlot(slot39);
            }
            MutableValueState state27 = (MutableValueState) slot39;
            Object slot40 = composer.nextSlot();
            if (slot40 == empty) {
                slot40 = States.mutableState(null);
                composer.storeSlot(slot40);
            }
            MutableValueState state28 = (MutableValueState) slot40;
            // state21 holds whether the chrome is hidden; the effect below restarts each time that
            // value flips.
            Boolean chromeHidden = isChromeHidden(state21);
            Lambda0 action7 = action6;
            Object slot41 = composer.nextSlot();
            Lambda0 action8;
            if (slot41 == empty) {
                action8 = action5;
                // The task is created once and captures state21 and state27; the launch call
                // provides the restart key.
                slot41 = new EffectTask(state21, state27, null);
                composer.storeSlot(slot41);
            } else {
                action8 = action5;
            }
            Effects.launch(composer, (Lambda2) slot41, chromeHidden);
            Object slot42 = composer.nextSlot();
            if (slot42 == empty) {
                slot42 = States.mutableState(null);
                composer.storeSlot(slot42);
            }
            MutableValueState state29 = (MutableValueState) slot42;
            PendingHolder pendingHolder = ClipboardState.PENDING;
            boolean changed10 = composer.changedValue(context3);
            Object slot43 = composer.nextSlot();
            if (changed10 || slot43 == empty) {
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE; the manager is looked up
                // again only when the context changes.
                Object systemService = context3.getSystemService("clipboard");
                slot43 = (ClipboardManager) systemService;
                composer.storeSlot(slot43);
            }
            ClipboardManager manager = (ClipboardManager) slot43;
            Object slot44 = composer.nextSlot();
            if (slot44 == empty) {
                slot44 = States.mutableState(null);
                composer.storeSlot(slot44);
            }
            MutableValueState state30 = (MutableValueState) slot44;
            Object slot45 = composer.nextSlot();
            if (slot45 == empty) {
                slot45 = States.mutableState(null);
                composer.storeSlot(slot45);
            }
            MutableValueState state31 = (MutableValueState) slot45;
            composer.beginReplaceGroup(-1646838401);
            // The ImportViewModel factory is built again on every pass, but its initializer lambda
            // is remembered per context instance.
            FactoryBuilder factoryBuilder = new FactoryBuilder();
            boolean instanceChanged2 = composer.changedInstance(context3);
            MutableValueState state32 = state21;
            Object slot46 = composer.nextSlot();
            if (instanceChanged2 || slot46 == empty) {
                slot46 = new ContextInitializer(context3, 3);
                composer.storeSlot(slot46);
            }
            Lambda1 initializer = (Lambda1) slot46;
            MutableValueState state33 = state27;
            factoryBuilder.addInitializer(ClassRefs.of(ImportViewModel.class), initializer);
            ModelFactory modelFactory3 = factoryBuilder.build();
            composer.closeReplaceGroup();
            ModelStoreOwner owner1 = ModelStoreOwners.current(composer);
            // A second owner check, for the import model; a missing owner ends the screen in the
            // same way as above.
            if (owner1 == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            UiComposer composer3 = composer;
            ModelExtras extras1 = ModelExtrasHelper.defaultExtras(owner1);
            ClassRef modelClass1 = ClassRefs.of(ImportViewModel.class);
            ClipboardManager manager1 = manager;
            ModelFactory modelFactory4 = modelFactory3;
            ClassRef modelClass3 = modelClass1;
            // These plain copies only rename locals; none changes a value, so any state can be
            // traced by following the chain of assignments.
            MediaKind videoKind1 = videoKind;
            UnitValue unit1 = unit;
            VerticalArrangement centerVertically1 = centerVertically;
            BoxAlignment centerAlignment8 = centerAlignment;
            ValueState loadingState2 = loadingState;
            MutableValueState state34 = state28;
            EditorViewModel viewModel6 = viewModel4;
            Lambda0 action9 = action8;
            MutableValueState state35 = state7;
            TaskScope scope1 = scope;
            MutableValueState state36 = state9;
            MutableValueState state37 = state33;
            MutableValueState state38 = state19;
            MutableValueState state39 = state31;
            MutableValueState state40 = state24;
            ClipboardManager manager2 = manager1;
            BaseModifier baseModifier1 = baseModifier;
            MutableValueState state41 = state6;
            Lambda0 action10 = action3;
            MutableValueState state42 = state32;
            UiComposer composer4 = composer3;
            // The import model is obtained with a null key, unlike the editor model, which is
            // keyed by projectId.
            ModelBase model = ViewModels.obtain(modelClass3, owner1, null, modelFactory4, extras1, composer4);
            UiComposer composer5 = composer4;
            ImportViewModel importViewModel = (ImportViewModel) model;
            boolean changed12 = composer5.changedValue(editor1);
            Object slot47 = composer5.nextSlot();
            if (changed12 || slot47 == empty) {
                // DocumentTask is rebuilt per editor state and passed to the paste action and the
                // media-menu content.
                slot47 = new DocumentTask(editor1, 6);
                composer5.storeSlot(slot47);
            }
            Lambda2 documentEffect = (Lambda2) slot47;
            boolean dirty4 = composer5.changedInstance(context3) | composer5.changedInstance(scope1) | composer5.changedInstance(viewModel6)
                    | composer5.changedInstance(importViewModel) | composer5.changedValue(editor1);
            Object slot48 = composer5.nextSlot();
            EditorViewModel viewModel7;
            if (!dirty4 && slot48 != empty) {
                viewModel7 = viewModel6;
            } else {
                EditorViewModel viewModel8 = viewModel6;
                // handler1 is later passed to the media-menu content along with the menu id and
                // anchor.
                slot48 = new ImportTask(context3, scope1, viewModel8, importViewModel, editor1, 4);
                viewModel7 = viewModel8;
                composer5.storeSlot(slot48);
            }
            Lambda3 handler1 = (Lambda3) slot48;
            boolean instanceChanged9 = composer5.changedInstance(manager2);
            Object slot49 = composer5.nextSlot();
            if (instanceChanged9 || slot49 == empty) {
                // Two actions on the same clipboard manager: mode 0 becomes action15, whose
                // Boolean result decides below whether a paste action exists; mode 1 goes to the
                // media menu.
                slot49 = new ClipboardAction(manager2, 0);
                composer5.storeSlot(slot49);
            }
            Lambda0 action11 = (Lambda0) slot49;
            boolean instanceChanged10 = composer5.changedInstance(manager2);
            Object slot50 = composer5.nextSlot();
            if (instanceChanged10 || slot50 == empty) {
                slot50 = new ClipboardAction(manager2, 1);
                composer5.storeSlot(slot50);
            }
            Lambda0 action12 = (Lambda0) slot50;
            boolean dirty5 = composer5.changedInstance(scope1) | composer5.changedInstance(viewModel7) | composer5.changedValue(editor1)
                    | composer5.changedValue(action12) | composer5.changedInstance(context3);
            Object slot51 = composer5.nextSlot();
            if (dirty5 || slot51 == empty) {
                // handler3 is the import handler the paste callback uses.
                slot51 = new ImportTask(scope1, viewModel7, editor1, action12, context3, 5);
                composer5.storeSlot(slot51);
            }
            Lambda3 handler3 = (Lambda3) slot51;
            // Built afresh on every pass and compared by value in the change check below, so
            // whether the paste callback is rebuilt depends on ExportCallback's equality.
            ExportCallback exportCallback1 = new ExportCallback(scope1, editor1, viewModel7);
            boolean dirty6 = composer5.changedInstance(manager2) | composer5.changedValue(action11) | composer5.changedInstance(context3)
                    | composer5.changedValue(handler3) | composer5.changedValue(documentEffect) | composer5.changedValue(action12)
                    | composer5.changedValue(exportCallback1);
            Object slot52 = composer5.nextSlot();
            ExportCallback exportCallback2;
            Lambda2 effect1;
            Lambda0 action13;
            Lambda0 action14;
            if (!dirty6 && slot52 != empty) {
                exportCallback2 = exportCallback1;
                effect1 = documentEffect;
                action13 = action11;
                action14 = action12;
            } else {
                ExportCallback exportCallback3 = exportCallback1;
                Lambda2 effect3 = documentEffect;
                Lambda0 action15 = action11;
                Lambda0 action16 = action12;
                // callback1 reaches the layers as callback14 and is paired with the export
                // callback to make the paste action when one is offered.
                slot52 = new PasteAction(manager2, action15, context3, handler3, effect3, action16, exportCallback3, state30);
                action13 = action15;
                effect1 = effect3;
                action14 = action16;
                exportCallback2 = exportCallback3;
                composer5.storeSlot(slot52);
            }
            Lambda1 callback1 = (Lambda1) slot52;
            Object slot53 = composer5.nextSlot();
            if (slot53 == empty) {
                slot53 = States.mutableState(null);
                composer5.storeSlot(slot53);
            }
            MutableValueState state43 = (MutableValueState) slot53;
            Object slot54 = composer5.nextSlot();
            if (slot54 == empty) {
                slot54 = States.mutableState(null);
                composer5.storeSlot(slot54);
            }
            MutableValueState state44 = (MutableValueState) slot54;
            Object slot55 = composer5.nextSlot();
            if (slot55 == empty) {
                slot55 = States.mutableState(null);
                composer5.storeSlot(slot55);
            }
            MutableValueState state45 = (MutableValueState) slot55;
            boolean changed13 = composer5.changedValue(editor1);
            Object slot56 = composer5.nextSlot();
            if (changed13 || slot56 == empty) {
                // Keyed on the editor state; it receives state9 and state31, which other parts of
                // the screen read.
                slot56 = new WatchTask(editor1, state36, state39, null);
                composer5.storeSlot(slot56);
            }
            Effects.launch(composer5, (Lambda2) slot56, editor1);
            boolean changed14 = composer5.changedValue(editor1);
            Object slot57 = composer5.nextSlot();
            MutableValueState state46;
            MutableValueState state47;
            MutableValueState state48;
            if (!changed14 && slot57 != empty) {
                state46 = state45;
                state47 = state43;
                state48 = state22;
            } else {
                state48 = state22;
                state47 = state43;
                MutableValueState state49 = state10;
                MutableValueState state50 = state45;
                // HistoryTask receives state10, state22, state43 and state45, which are later read
                // by back handlers, morph and crop tasks and the bars.
                slot57 = new HistoryTask(editor1, state49, state48, state47, state50, null, 7);
                state46 = state50;
                state10 = state49;
                composer5.storeSlot(slot57);
            }
            Effects.launch(composer5, (Lambda2) slot57, editor1);
            Object slot58 = composer5.nextSlot();
            if (slot58 == empty) {
                slot58 = States.mutableState(null);
                composer5.storeSlot(slot58);
            }
            MutableValueState state49 = (MutableValueState) slot58;
            Object slot59 = composer5.nextSlot();
            if (slot59 == empty) {
                slot59 = States.mutableState(null);
                composer5.storeSlot(slot59);
            }
            MutableValueState state50 = (MutableValueState) slot59;
            boolean dirty7 = composer5.changedInstance(viewModel7) | composer5.changedInstance(context3);
            Object slot60 = composer5.nextSlot();
            MutableValueState state51;
            long windowContainerSize;
            MutableValueState state52;
            if (!dirty7 && slot60 != empty) {
                state51 = state49;
                windowContainerSize = containerSize;
                state52 = state50;
            } else {
                // Import progress writes state49 and state50: the first is read later as the video
                // preview, the second as the progress fraction for the overlay.
                slot60 = new ImportProgressTask(viewModel7, context3, state49, state50, null);
                state51 = state49;
                windowContainerSize = containerSize;
                state52 = state50;
                composer5.storeSlot(slot60);
            }
            Lambda3 handler4 = (Lambda3) slot60;
            boolean dirty8 = composer5.changedInstance(scope1) | composer5.changedInstance(context3) | composer5.changedInstance(handler4) | composer5.changedValue(editor1);
            Object slot61 = composer5.nextSlot();
            MutableValueState state53;
            MutableValueState state54;
            if (!dirty8 && slot61 != empty) {
                state53 = state36;
                state54 = state10;
            } else {
                MutableValueState state55 = state36;
                MutableValueState state56 = state10;
                // callback3 is shared by the picker launcher and the content launcher below, so
                // both hand results to the same path.
                slot61 = new PasteAction(scope1, context3, handler4, editor1, state29, state55, state15, state56);
                state53 = state55;
                state54 = state56;
                composer5.storeSlot(slot61);
            }
            Lambda1 callback3 = (Lambda1) slot61;
            LauncherHandle launcher = StateUtils.launcher(new PickMediaContract(3), callback3, composer5, 8);
            LauncherHandle launcher1 = StateUtils.launcher(new ContentContract(1), callback3, composer5, 0);
            // Collects every item of every page into one flat list, in page order.
            Iterable pages = (Iterable) editor1.snapshot().pages;
            ArrayList list = new ArrayList<>();
            for (Page page : (Iterable<Page>) pages) {
                CollectionAdds.addAllTo((Iterable) page.items, list);
            }
            LauncherHandle launcher2 = launcher;
            ArrayList list1 = new ArrayList<>();
            int size = list.size();
            LauncherHandle launcher3 = launcher1;
            int index5 = 0;
            while (index5 < size) {
                int index6 = size;
                Object itemValue = list.get(index5);
                index5++;
                ArrayList list2 = list;
                Object element11 = ((Item) itemValue).element;
                int index7 = index5;
                Element element;
                if (element11 instanceof Element) {
                    element = (Element) element11;
                } else {
                    element = null;
                }
                ElementType elementType2 = element != null ? element.type : null;
                ExportCallback exportCallback3 = exportCallback2;
                // && binds tighter than ||, so an item qualifies when it is a CustomFrame, or an
                // Image whose media kind is not None, and in both cases has no media yet.
                if ((elementType2 == ElementType.CustomFrame || (element != null ? element.type : null) == ElementType.Image && element.mediaKind != MediaKind.None)
                        && element != null && !ElementUtils.hasMedia(element)) {
                    list1.add(itemValue);
                }
                size = index6;
                list = list2;
                index5 = index7;
                exportCallback2 = exportCallback3;
            }
            ExportCallback exportCallback3 = exportCallback2;
            int capacity = ListOps.sizeOr(list1, 10);
            ArrayList list2 = new ArrayList<>(capacity);
            int size1 = list1.size();
            int index6 = 0;
            while (index6 < size1) {
                Object itemValue = list1.get(index6);
                index6++;
                // Only the ids of the empty frames are kept; list2 is what the multi-pick flow
                // fills.
                list2.add(((Item) itemValue).id);
            }
            String value1 = (String) state23.getValue();
            boolean changed15 = composer5.changedValue(list2);
            boolean dirty9 = composer5.changedValue(value1) | changed15;
            Object slot62 = composer5.nextSlot();
            MutableValueState state55;
            if (!dirty9 && slot62 != empty) {
                state55 = state39;
            } else {
                String value2 = (String) state23.getValue();
                // The id in state23 counts only if it is one of the empty-frame ids; otherwise no
                // id is moved.
                if (value2 == null || !list2.contains(value2)) {
                    value2 = null;
                }
                Collection collection = (Collection) (value2 != null ? ListOps.listOf(value2) : emptyList);
                ArrayList list3 = new ArrayList<>();
                int size2 = list2.size();
                state55 = state39;
                int index7 = 0;
                while (index7 < size2) {
                    int index8 = size2;
                    Object idValue = list2.get(index7);
                    index7++;
                    ArrayList list4 = list2;
                    // Every id except the chosen one keeps its order, and the chosen one is
                    // appended last. Example: ["a","b","c"] with "a" chosen becomes ["b","c","a"];
                    // an unknown id leaves the list as it was.
                    if (!Checks.areEqual((String) idValue, value2)) {
                        list3.add(idValue);
                    }
                    size2 = index8;
                    list2 = list4;
                }
                slot62 = CollectionOps.plus(list3, collection);
                composer5.storeSlot(slot62);
            }
            List list3 = (List) slot62;
            boolean dirty10 = composer5.changedInstance(list3) | composer5.changedInstance(scope1) | composer5.changedInstance(context3)
                    | composer5.changedInstance(handler4) | composer5.changedValue(editor1);
            Object slot63 = composer5.nextSlot();
            List list4;
            if (!dirty10 && slot63 != empty) {
                list4 = list3;
            } else {
                List list5 = list3;
                slot63 = new SixCaptureAction(list5, scope1, state23, editor1, context3, handler4, 9);
                list4 = list5;
                composer5.storeSlot(slot63);
            }
            Lambda1 callback4 = (Lambda1) slot63;
            // The multi-pick limit follows the number of empty frames, kept between 2 and 100.
            // Example: 1 empty frame allows 2, 150 allow 100.
            int pickLimit = Ranges.clamp(list4.size(), 2, 100);
            LauncherHandle launcher6 = StateUtils.launcher(new PickMultipleContract(pickLimit), callback4, composer5, 8);
            LauncherHandle launcher7 = StateUtils.launcher(new ContentContract(2), callback4, composer5, 0);
            Object slot64 = composer5.nextSlot();
            if (slot64 == empty) {
                slot64 = new StateMap();
                composer5.storeSlot(slot64);
            }
            StateMap stateMap1 = (StateMap) slot64;
            Object slot65 = composer5.nextSlot();
            if (slot65 == empty) {
                slot65 = States.mutableState(null);
                composer5.storeSlot(slot65);
            }
            MutableValueState state56 = (MutableValueState) slot65;
            PickMediaContract contract11 = new PickMediaContract(3);
            boolean dirty12 = composer5.changedInstance(scope1) | composer5.changedInstance(context3) | composer5.changedInstance(handler4) | composer5.changedValue(editor1);
            Object slot66 = composer5.nextSlot();
            if (dirty12 || slot66 == empty) {
                // The single-pick result action is rebuilt when the scope, context, import handler
                // or editor state changes.
                slot66 = new PickResultAction(scope1, state56, context3, handler4, editor1, state47, state48);
                composer5.storeSlot(slot66);
            }
            LauncherHandle launcher8 = StateUtils.launcher(contract11, (Lambda1) slot66, composer5, 8);
            Item selectedItem = editor1.selectedItem();
            Object element12;
            if (selectedItem != null) {
                element12 = selectedItem.element;
            } else {
                element12 = null;
            }
            Element puzzle;
            if (element12 instanceof Element) {
                puzzle = (Element) element12;
            } else {
                puzzle = null;
            }
            int emptySlots;
            // Counts the empty slots of the selected puzzle among those SlotUtils.slotsFor returns
            // for its slot count. Example: 6 slots with 2 filled gives 4.
            if (puzzle != null) {
                if (puzzle.type != puzzleType) {
                    puzzle = null;
                }
                if (puzzle != null) {
                    List slots = puzzle.slots;
                    ArrayList list5 = SlotUtils.slotsFor(puzzle.slotCount, slots);
                    if (list5.isEmpty()) {
                        emptySlots = 0;
                    } else {
                        int size2 = list5.size();
                        emptySlots = 0;
                        int index8 = 0;
                        while (index8 < size2) {
                            Object slotValue = list5.get(index8);
                            index8++;
                            // The pre-increment makes the counter fail loudly through
                            // ListOps.countOverflow instead of wrapping negative.
                            if (!((Slot) slotValue).hasMedia() && ++emptySlots < 0) {
                                ListOps.countOverflow();
                                throw null;
                            }
                        }
                    }
                } else {
                    // Without a selected puzzle the limit starts from 9 before clamping.
                    emptySlots = 9;
                }
            } else {
                emptySlots = 9;
            }
            int slotLimit = Ranges.clamp(emptySlots, 2, 100);
            boolean intChanged = composer5.changedInt(slotLimit);
            Object slot67 = composer5.nextSlot();
            if (intChanged || slot67 == empty) {
                // The contract is recreated only when the clamped limit changes, so the launcher
                // below gets a new contract just then.
                slot67 = new PickMultipleContract(slotLimit);
                composer5.storeSlot(slot67);
            }
            PickMultipleContract limitContract = (PickMultipleContract) slot67;
            boolean dirty13 = composer5.changedInstance(scope1) | composer5.changedInstance(context3) | composer5.changedInstance(handler4) | composer5.changedValue(editor1);
            Object slot68 = composer5.nextSlot();
            MutableValueState state57;
            MutableValueState state58;
            MutableValueState state59;
            if (!dirty13 && slot68 != empty) {
                state57 = state56;
                state58 = state48;
                state59 = state47;
            } else {
                MutableValueState state60 = state48;
                MutableValueState state61 = state47;
                slot68 = new PickResultAction(scope1, state56, editor1, context3, handler4, state61, state60);
                state57 = state56;
                state59 = state61;
                state58 = state60;
                composer5.storeSlot(slot68);
            }
            LauncherHandle launcher10 = StateUtils.launcher(limitContract, (Lambda1) slot68, composer5, 8);
            Object slot69 = composer5.nextSlot();
            if (slot69 == empty) {
                slot69 = States.mutableState(null);
                composer5.storeSlot(slot69);
            }
            MutableValueState state60 = (MutableValueState) slot69;
            Item selectedItem1 = editor1.selectedItem();
            Object element13;
            if (selectedItem1 != null) {
                element13 = selectedItem1.element;
            } else {
                element13 = null;
            }
            Element puzzle2;
            if (element13 instanceof Element) {
                puzzle2 = (Element) element13;
            } else {
                puzzle2 = null;
            }
            int slotCount;
            if (puzzle2 != null) {
                if (puzzle2.type != puzzleType) {
                    puzzle2 = null;
                }
                if (puzzle2 != null) {
                    // Here the whole slot count is used, filled or not, unlike the empty-slot
                    // count above.
                    slotCount = puzzle2.slotCount;
                } else {
                    slotCount = 9;
                }
            } else {
                slotCount = 9;
            }
            int slotLimit2 = Ranges.clamp(slotCount, 2, 100);
            boolean dirty14 = composer5.changedInstance(scope1) | composer5.changedInstance(context3) | composer5.changedInstance(handler4) | composer5.changedValue(editor1);
            Object slot70 = composer5.nextSlot();
            MutableValueState state61;
            if (!dirty14 && slot70 != empty) {
                state61 = state60;
            } else {
                slot70 = new FiveCaptureAction(scope1, state60, editor1, context3, handler4, 9);
                state61 = state60;
                composer5.storeSlot(slot70);
            }
            Lambda1 callback5 = (Lambda1) slot70;
            boolean intChanged1 = composer5.changedInt(slotLimit2);
            Object slot71 = composer5.nextSlot();
            if (intChanged1 || slot71 == empty) {
                slot71 = new PickMultipleContract(slotLimit2);
                composer5.storeSlot(slot71);
            }
            // Both launchers share callback5, so a result from the multi-picker or the content
            // contract is handled in the same way.
            LauncherHandle launcher12 = StateUtils.launcher((PickMultipleContract) slot71, callback5, composer5, 8);
            LauncherHandle launcher13 = StateUtils.launcher(new ContentContract(2), callback5, composer5, 0);
            KeyboardController keyboard = Keyboards.current(composer5);
            LocalKey densityKey = UiLocals.DENSITY;
            Density density = (Density) composer5.readLocal(densityKey);
            // The high 32 bits of the packed size are taken as the width, then widened to float.
            float windowWidth = (int) (((MetricsImpl) (MetricsProvider) composer5.readLocal(UiLocals.WINDOW_METRICS)).size() >> 32);
            Object slot72 = composer5.nextSlot();
            if (slot72 == empty) {
                // This panel state flows on through several copies to the panel dispatch near the
                // end, where ordinal 0 shows nothing and ordinals 1 to 3 choose the font sheet,
                // the size sheet or the panel menu.
                slot72 = States.mutableState(EditorPanel.None);
                composer5.storeSlot(slot72);
            }
            MutableValueState state62 = (MutableValueState) slot72;
            Object slot73 = composer5.nextSlot();
            if (slot73 == empty) {
                slot73 = States.mutableState(Boolean.FALSE);
                composer5.storeSlot(slot73);
            }
            MutableValueState state63 = (MutableValueState) slot73;
            Object slot74 = composer5.nextSlot();
            if (slot74 == empty) {
                slot74 = States.mutableState(null);
                composer5.storeSlot(slot74);
            }
            MutableValueState state64 = (MutableValueState) slot74;
            Object slot75 = composer5.nextSlot();
            if (slot75 == empty) {
                slot75 = States.mutableState(null);
                composer5.storeSlot(slot75);
            }
            MutableValueState state65 = (MutableValueState) slot75;
            Object slot76 = composer5.nextSlot();
            if (slot76 == empty) {
                slot76 = States.mutableState(null);
                composer5.storeSlot(slot76);
            }
            MutableValueState state66 = (MutableValueState) slot76;
            Object slot77 = composer5.nextSlot();
            if (slot77 == empty) {
                slot77 = States.mutableState(null);
                composer5.storeSlot(slot77);
            }
            MutableValueState state67 = (MutableValueState) slot77;
            Object slot78 = composer5.nextSlot();
            if (slot78 == empty) {
                slot78 = States.mutableState(null);
                composer5.storeSlot(slot78);
            }
            MutableValueState state68 = (MutableValueState) slot78;
            Object slot79 = composer5.nextSlot();
            if (slot79 == empty) {
                slot79 = States.mutableState(Boolean.FALSE);
                composer5.storeSlot(slot79);
            }
            MutableValueState state69 = (MutableValueState) slot79;
            Object slot80 = composer5.nextSlot();
            if (slot80 == empty) {
                slot80 = States.mutableState(Boolean.FALSE);
                composer5.storeSlot(slot80);
            }
            MutableValueState state70 = (MutableValueState) slot80;
            MutableValueState state71 = state69;
            LocalKey densityKey1 = densityKey;
            Object[] saveKeys = new Object[0];
            Object slot81 = composer5.nextSlot();
            LauncherHandle launcher15 = launcher13;
            if (slot81 == empty) {
                slot81 = new SimpleAction(18);
                composer5.storeSlot(slot81);
            }
            // A saveable boolean that survives recreation; its value goes into CanvasInfo and
            // StateToggle(…, 29) flips it.
            MutableValueState state72 = (MutableValueState) Scaffolds.rememberSaveable(saveKeys, (Lambda0) slot81, composer5, 48);
            ExportSpec exportSpec = viewModel7.exportSpec;
            int exportWidth;
            // With no export spec both dimensions are 0, which later marks the screen as having no
            // fixed export size.
            if (exportSpec != null) {
                exportWidth = exportSpec.width;
            } else {
                exportWidth = 0;
            }
            int exportHeight;
            if (exportSpec != null) {
                exportHeight = exportSpec.height;
            } else {
                exportHeight = 0;
            }
            Object slot82 = composer5.nextSlot();
            MutableValueState state73;
            if (slot82 == empty) {
                // A stored draft is read only the first time this slot is filled; later passes
                // reuse the result even if projectId changes.
                Draft storedDraft = StateUtils.readDraft(context3);
                slot82 = storedDraft;
                if (slot82 != null) {
                    String draftProjectId = storedDraft.projectId;
                    state73 = state72;
                    // A draft from another project is discarded, so only a draft for this
                    // projectId can be restored.
                    if (!Checks.areEqual(draftProjectId, projectId)) {
                        slot82 = null;
                    }
                } else {
                    state73 = state72;
                    slot82 = null;
                }
                composer5.storeSlot(slot82);
            } else {
                state73 = state72;
            }
            Draft draft = (Draft) slot82;
            Object slot83 = composer5.nextSlot();
            if (slot83 == empty) {
                // This flag starts true when a matching draft was found. The same state later
                // drives the back handler with RestoreAction and the visibility of the animated
                // panel built from ExportPanelContent.
                slot83 = States.mutableState(draft != null);
                composer5.storeSlot(slot83);
            }
            MutableValueState state74 = (MutableValueState) slot83;
            boolean dirty15 = composer5.changedInstance(draft) | composer5.changedInstance(viewModel7);
            Object slot84 = composer5.nextSlot();
            float windowWidth17;
            MutableValueState state75;
            if (!dirty15 && slot84 != empty) {
                windowWidth17 = windowWidth;
                state75 = state74;
            } else {
                windowWidth17 = windowWidth;
                state75 = state74;
                // The restore task is keyed on the draft, so it runs once for the draft found on
                // first composition.
                slot84 = new DraftRestoreTask(draft, viewModel7, null, 20);
                composer5.storeSlot(slot84);
            }
            Effects.launch(composer5, (Lambda2) slot84, draft);
            Boolean restoring = isEnabled(state75);
            Set trackedSet = trackedSetOf(state35);
            boolean instanceChanged16 = composer5.changedInstance(context3);
            int projectDirty = dirtyFlags & 0xe;
            Context context4 = context3;
            MutableValueState state76 = state35;
            // projectDirty == 4 means the projectId bit reported a change, so the tracking task is
            // rebuilt for a new project.
            boolean dirty16 = projectDirty == 4 | instanceChanged16 | composer5.changedValue(state76);
            Object slot85 = composer5.nextSlot();
            ElementType puzzleType2;
            int projectDirty10;
            Lambda0 action15;
            TaskScope scope2;
            MutableValueState state77;
            MutableValueState state78;
            LocalKey densityKey2;
            Density density2;
            KeyboardController keyboard1;
            MutableValueState state79;
            MutableValueState state80;
            MutableValueState state81;
            LauncherHandle launcher16;
            MutableValueState state82;
            float windowWidth18;
            UiComposer composer6;
            Boolean restoring1;
            Set trackedSet1;
            MutableValueState state83;
            MutableValueState state84;
            LauncherHandle launcher17;
            MutableValueState state85;
            EditorViewModel viewModel8;
            Context context5;
            if (!dirty16 && slot85 != empty) {
                puzzleType2 = puzzleType;
                projectDirty10 = projectDirty;
                action15 = action13;
                scope2 = scope1;
                state77 = state54;
                state78 = state71;
                densityKey2 = densityKey1;
                density2 = density;
                keyboard1 = keyboard;
                state79 = state73;
                state80 = state65;
                state81 = state63;
                launcher16 = launcher2;
                state82 = state62;
                windowWidth18 = windowWidth17;
                composer6 = composer5;
                restoring1 = restoring;
                trackedSet1 = trackedSet;
                state83 = state76;
                state84 = state68;
                launcher17 = launcher12;
                state85 = state75;
                viewModel8 = viewModel7;
                context5 = context4;
            } else {
                MutableValueState state86 = state76;
                MutableValueState state87 = state68;
                projectDirty10 = projectDirty;
                action15 = action13;
                scope2 = scope1;
                state78 = state71;
                density2 = density;
                keyboard1 = keyboard;
                state79 = state73;
                state80 = state65;
                state81 = state63;
                launcher16 = launcher2;
                state82 = state62;
                windowWidth18 = windowWidth17;
                composer6 = composer5;
                restoring1 = restoring;
                trackedSet1 = trackedSet;
                launcher17 = launcher12;
                state83 = state86;
                state85 = state75;
                viewModel8 = viewModel7;
                state77 = state54;
                context5 = context4;
                state84 = state87;
                puzzleType2 = puzzleType;
                densityKey2 = densityKey1;
                slot85 = new TrackTask(context5, projectId, state85, state83, null, 9);
                composer6.storeSlot(slot85);
            }
            // The tracking task restarts whenever the restore flag or the tracked set changes.
            Effects.launch2(restoring1, trackedSet1, (Lambda2) slot85, composer6);
            Object slot86 = composer6.nextSlot();
            if (slot86 == empty) {
                slot86 = States.mutableState(null);
                composer6.storeSlot(slot86);
            }
            MutableValueState state86 = (MutableValueState) slot86;
            Object slot87 = composer6.nextSlot();
            if (slot87 == empty) {
                slot87 = States.mutableState(null);
                composer6.storeSlot(slot87);
            }
            MutableValueState state87 = (MutableValueState) slot87;
            float screenDensity = ((Density) composer6.readLocal(densityKey2)).density();
            if (AppModules.config == null) {
                Checks.uninitialized("config");
                throw null;
            }
            Object slot88 = composer6.nextSlot();
            if (slot88 == empty) {
                // An observable list passed to the layer actions and the canvas.
                slot88 = States.mutableList();
                composer6.storeSlot(slot88);
            }
            StateList stateList = (StateList) slot88;
            boolean changed19 = composer6.changedValue(editor1);
            Object slot89 = composer6.nextSlot();
            if (changed19 || slot89 == empty) {
                // WatchTask, LaunchTask 22 and SyncTask 12 are all launched with the unit key, so
                // they run once; they share state67 and state87.
                slot89 = new WatchTask(state84, editor1, state87, null);
                composer6.storeSlot(slot89);
            }
            Lambda2 effect3 = (Lambda2) slot89;
            UnitValue unit2 = unit1;
            Effects.launch(composer6, effect3, unit2);
            boolean dirty17 = composer6.changedValue(editor1) | composer6.changedInstance(viewModel8);
            Object slot90 = composer6.nextSlot();
            MutableValueState state88;
            if (!dirty17 && slot90 != empty) {
                state88 = state87;
            } else {
                MutableValueState state89 = state87;
                slot90 = new LaunchTask(editor1, viewModel8, state67, state89, null, 22);
                state88 = state89;
                composer6.storeSlot(slot90);
            }
            Effects.launch(composer6, (Lambda2) slot90, unit2);
            boolean dirty18 = composer6.changedValue(editor1) | composer6.changedInstance(viewModel8);
            Object slot91 = composer6.nextSlot();
            EditorState editor2;
            if (!dirty18 && slot91 != empty) {
                editor2 = editor1;
            } else {
                EditorState editor3 = editor1;
                slot91 = new SyncTask(editor3, viewModel8, state67, null, 12);
                editor2 = editor3;
                composer6.storeSlot(slot91);
            }
            Effects.launch(composer6, (Lambda2) slot91, unit2);
            // The zoom task is keyed on the current zoom value and also rebuilt when the density
            // or editor state changes.
            ZoomState zoomValue = (ZoomState) state67.getValue();
            boolean dirty19 = composer6.changedFloat(screenDensity) | composer6.changedValue(editor2);
            Object slot92 = composer6.nextSlot();
            float density20;
            MutableValueState state89;
            if (!dirty19 && slot92 != empty) {
                density20 = screenDensity;
                state89 = state67;
            } else {
                density20 = screenDensity;
                MutableValueState state90 = state67;
                slot92 = new ZoomTask(state90, state88, density20, editor2, null);
                state89 = state90;
                composer6.storeSlot(slot92);
            }
            Effects.launch(composer6, (Lambda2) slot92, zoomValue);
            Object slot93 = composer6.nextSlot();
            if (slot93 == empty) {
                slot93 = States.mutableState(null);
                composer6.storeSlot(slot93);
            }
            MutableValueState state90 = (MutableValueState) slot93;
            Object slot94 = composer6.nextSlot();
            if (slot94 == empty) {
                slot94 = States.mutableState(0);
                composer6.storeSlot(slot94);
            }
            MutableValueState state91 = (MutableValueState) slot94;
            Object slot95 = composer6.nextSlot();
            if (slot95 == empty) {
                slot95 = States.mutableState(null);
                composer6.storeSlot(slot95);
            }
            MutableValueState state92 = (MutableValueState) slot95;
            boolean changed21 = composer6.changedValue(context5);
            Object slot96 = composer6.nextSlot();
            if (changed21 || slot96 == empty) {
                slot96 = NetworkMonitor.INSTANCE;
                composer6.storeSlot(slot96);
            }
            NetworkMonitor networkMonitor = (NetworkMonitor) slot96;
            boolean changed23 = composer6.changedValue(editor2);
            Object slot97 = composer6.nextSlot();
            if (changed23 || slot97 == empty) {
                // action16 toggles state70 against the editor; it sits in the toolbar bundle.
                slot97 = new ToggleAction(editor2, state70, 14);
                composer6.storeSlot(slot97);
            }
            Lambda0 action16 = (Lambda0) slot97;
            Object slot98 = composer6.nextSlot();
            MutableValueState state93;
            if (slot98 == empty) {
                state93 = state82;
                slot98 = new StateAction(state93, 21);
                composer6.storeSlot(slot98);
            } else {
                state93 = state82;
            }
            Lambda0 action17 = (Lambda0) slot98;
            Object slot99 = composer6.nextSlot();
            if (slot99 == empty) {
                slot99 = new ExportController();
                composer6.storeSlot(slot99);
            }
            ExportController exportController = (ExportController) slot99;
            // isPremium reads the collected host status state, so a change in that stream
            // recomposes and rebuilds the export request action.
            boolean premium = isPremium(state41);
            boolean changed24 = composer6.changedValue(editor2);
            boolean dirty21 = composer6.changedFlag(premium) | changed24;
            Object slot100 = composer6.nextSlot();
            EditorState editor3;
            Context context6;
            MutableValueState state94;
            MutableValueState state95;
            if (!dirty21 && slot100 != empty) {
                editor3 = editor2;
                context6 = context5;
                state94 = state41;
                state95 = state85;
            } else {
                Context context7 = context5;
                MutableValueState state96 = state85;
                ExportController exportController4 = exportController;
                MutableValueState state97 = state41;
                EditorState editor4 = editor2;
                // action18 is the toolbar's export entry; it captures the controller, the context,
                // the restore flag and the status state.
                slot100 = new ExportRequestAction(editor4, exportController4, context7, state96, state97, 7);
                editor3 = editor4;
                exportController = exportController4;
                context6 = context7;
                state95 = state96;
                state94 = state97;
                composer6.storeSlot(slot100);
            }
            Lambda0 action18 = (Lambda0) slot100;
            Iterable pages5 = (Iterable) editor3.snapshot().pages;
            MediaKind videoKind3;
            boolean hasVideo;
            videoSearch: {
                // Decides whether any page holds a video with a non-blank path. The labelled break
                // ends both loops at the first match; with no pages the answer is false.
                if (pages5 instanceof Collection && ((Collection) pages5).isEmpty()) {
                    videoKind3 = videoKind1;
                } else {
                    for (Page page : (Iterable<Page>) pages5) {
                        Iterable items6 = (Iterable) page.items;
                        if (!(items6 instanceof Collection) || !((Collection) items6).isEmpty()) {
                            for (Item item2 : (Iterable<Item>) items6) {
                                Object element17 = item2.element;
                                Element mediaElement;
                                if (element17 instanceof Element) {
                                    mediaElement = (Element) element17;
                                } else {
                                    mediaElement = null;
                                }
                                MediaKind mediaKind;
                                if (mediaElement != null) {
                                    mediaKind = mediaElement.mediaKind;
                                    videoKind3 = videoKind1;
                                } else {
                                    mediaKind = null;
                                    videoKind3 = videoKind1;
                                }
                                if (mediaKind == videoKind3 && !Texts.isBlank(mediaElement.mediaPath)) {
                                    hasVideo = true;
                                    break videoSearch;
                                }
                                videoKind1 = videoKind3;
                            }
                        }
                    }
                    videoKind3 = videoKind1;
                }
                hasVideo = false;
            }
            Object slot101 = composer6.nextSlot();
            if (slot101 == empty) {
                slot101 = States.mutableState(null);
                composer6.storeSlot(slot101);
            }
            MutableValueState state96 = (MutableValueState) slot101;
            Object slot102 = composer6.nextSlot();
            if (slot102 == empty) {
                slot102 = States.mutableState(Boolean.FALSE);
                composer6.storeSlot(slot102);
            }
            MutableValueState state97 = (MutableValueState) slot102;
            boolean hasExportSize;
            // A fixed export size exists only when both dimensions are positive.
            if (exportWidth > 0 && exportHeight > 0) {
                hasExportSize = true;
            } else {
                hasExportSize = false;
            }
            // Counts pages, not items: each page with at least one video or GIF that has a
            // non-blank path adds 1 and then stops scanning that page. Example: page 1 with two
            // videos, page 2 with a GIF, page 3 with images only gives 2.
            Iterable pages6 = (Iterable) editor3.snapshot().pages;
            int animatedPages;
            if (pages6 instanceof Collection && ((Collection) pages6).isEmpty()) {
                animatedPages = 0;
            } else {
                int pageCount = 0;
                for (Object pageValue : pages6) {
                    MutableValueState state98 = state97;
                    Iterable items7 = (Iterable) ((Page) pageValue).items;
                    MutableValueState state99 = state93;
                    if (!(items7 instanceof Collection) || !((Collection) items7).isEmpty()) {
                        Iterator iterator;
                        for (Iterator iterator1 = items7.iterator(); iterator1.hasNext(); iterator1 = iterator) {
                            Object element17 = ((Item) iterator1.next()).element;
                            iterator = iterator1;
                            Element mediaElement;
                            if (element17 instanceof Element) {
                                mediaElement = (Element) element17;
                            } else {
                                mediaElement = null;
                            }
                            if (mediaElement != null && !Texts.isBlank(mediaElement.mediaPath)) {
                                MediaKind mediaKind = mediaElement.mediaKind;
                                if (mediaKind == videoKind3 || mediaKind == MediaKind.Gif) {
                                    if (++pageCount < 0) {
                                        ListOps.countOverflow();
                                        throw null;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    state97 = state98;
                    state93 = state99;
                }
                animatedPages = pageCount;
            }
            MutableValueState state98 = state97;
            MutableValueState state99 = state93;
            AppConfig config = AppModules.config;
            if (config == null) {
                Checks.uninitialized("config");
                throw null;
            }
            if (config == null) {
                Checks.uninitialized("config");
                throw null;
            }
            // Output is watermarked whenever the status does not report premium.
            boolean watermarked = !isPremium(state94);
            // Chooses PNG as soon as any page's background has transparency, using a background
            // built from the page's flat color when the page has none; otherwise JPEG. No pages at
            // all gives JPEG.
            Iterable pages7 = (Iterable) editor3.snapshot().pages;
            ImageFormat pageFormat;
            formatSearch: {
                noTransparency: {
                    if (!(pages7 instanceof Collection) || !((Collection) pages7).isEmpty()) {
                        Iterator iterator = pages7.iterator();
                        PageBackground background;
                        do {
                            if (!iterator.hasNext()) {
                                break noTransparency;
                            }
                            Page page = (Page) iterator.next();
                            Object pageBackground = page.background;
                            if (pageBackground instanceof PageBackground) {
                                background = (PageBackground) pageBackground;
                            } else {
                                background = null;
                            }
                            if (background == null) {
                                List colors = ListOps.listOf(page.color);
                                background = new PageBackground(null, colors, 0.0F, 0.0F, null, null, 61);
                            }
                        } while (!BackgroundChecks.hasTransparency(background));
                        pageFormat = ImageFormat.PNG;
                        break formatSearch;
                    }
                }
                pageFormat = exportFormat;
            }
            if (AppModules.config == null) {
                Checks.uninitialized("config");
                throw null;
            }
            Object slot103 = composer6.nextSlot();
            if (slot103 == empty) {
                slot103 = States.mutableState(null);
                composer6.storeSlot(slot103);
            }
            MutableValueState state100 = (MutableValueState) slot103;
            // The transparency-based format replaces JPEG only when there is no fixed export size;
            // with a fixed size the export stays JPEG.
            if (!hasExportSize) {
                exportFormat = pageFormat;
            }
            MediaKind videoKind4 = videoKind3;
            Lambda1 callback6 = Dialogs.rememberExportHandler(composer6);
            boolean dirty25 = composer6.changedValue(state94) | composer6.changedFlag(hasExportSize) | composer6.changedInstance(context6);
            int projectDirty12 = projectDirty10;
            Context context7 = context6;
            // (dirtyFlags & 0x70) == 32 is the "launch changed" bit; with the project bit it
            // forces the save task to be rebuilt.
            boolean dirty26 = (dirtyFlags & 0x70) == 32 | (dirty25 | projectDirty12 == 4) | composer6.changedValue(state83);
            Lambda0 action19 = action9;
            boolean dirty27 = dirty26 | composer6.changedValue(action19) | composer6.changedInstance(viewModel8) | composer6.changedInt(exportFormat.ordinal());
            Object slot104 = composer6.nextSlot();
            MediaKind videoKind5;
            int projectDirty13;
            UnitValue unit3;
            Lambda1 callback7;
            MutableValueState state101;
            ImageFormat exportFormat5;
            boolean watermarked28;
            boolean hasVideo29;
            LauncherHandle launcher18;
            BaseModifier baseModifier2;
            float density25;
            LauncherHandle launcher19;
            ExportCallback exportCallback4;
            MutableValueState state102;
            Lambda1 callback8;
            LauncherHandle launcher20;
            LauncherHandle launcher21;
            ElementType puzzleType3;
            MutableValueState state103;
            MutableValueState state104;
            EmptyMarker empty1;
            EditorViewModel viewModel9;
            MutableValueState state105;
            MutableValueState state106;
            MutableValueState state107;
            Context context8;
            MutableValueState state108;
            MutableValueState state109;
            if (!dirty27 && slot104 != empty) {
                videoKind5 = videoKind4;
                projectDirty13 = projectDirty12;
                unit3 = unit2;
                callback7 = callback6;
                state101 = state86;
                exportFormat5 = exportFormat;
                watermarked28 = watermarked;
                hasVideo29 = hasVideo;
                launcher18 = launcher17;
                baseModifier2 = baseModifier1;
                density25 = density20;
                launcher19 = launcher3;
                exportCallback4 = exportCallback3;
                state102 = state55;
                callback8 = callback1;
                launcher20 = launcher15;
                launcher21 = launcher7;
                puzzleType3 = puzzleType2;
                state103 = state61;
                state104 = state94;
                empty1 = empty;
                viewModel9 = viewModel8;
                state105 = state70;
                state106 = state84;
                state107 = state98;
                context8 = context7;
                state108 = state99;
                state109 = state83;
            } else {
                videoKind5 = videoKind4;
                projectDirty13 = projectDirty12;
                unit3 = unit2;
                callback7 = callback6;
                state101 = state86;
                exportFormat5 = exportFormat;
                watermarked28 = watermarked;
                hasVideo29 = hasVideo;
                Context context9 = context7;
                launcher18 = launcher17;
                baseModifier2 = baseModifier1;
                density25 = density20;
                launcher19 = launcher3;
                exportCallback4 = exportCallback3;
                state102 = state55;
                callback8 = callback1;
                launcher20 = launcher15;
                launcher21 = launcher7;
                puzzleType3 = puzzleType2;
                state103 = state61;
                state104 = state94;
                empty1 = empty;
                state105 = state70;
                state106 = state84;
                MutableValueState state110 = state98;
                state108 = state99;
                EditorViewModel viewModel10 = viewModel8;
                state109 = state83;
                // The save task captures whether a fixed size exists, the project id, the launch
                // value, the status and restore states and the chosen export format.
                SaveTask saveTask = new SaveTask(hasExportSize, context9, projectId, launch, action19, state104, state110, state109, viewModel10, exportFormat5, 2);
                viewModel9 = viewModel10;
                state107 = state110;
                context8 = context9;
                composer6.storeSlot(saveTask);
                slot104 = saveTask;
            }
            Lambda2 effect4 = (Lambda2) slot104;
            boolean dirty30 = composer6.changedValue(state104) | composer6.changedValue(action19) | composer6.changedInstance(viewModel9) | composer6.changedFlag(hasVideo29);
            MutableValueState state110 = state5;
            boolean dirty31 = dirty30 | composer6.changedValue(state110) | composer6.changedValue(effect4);
            Object slot105 = composer6.nextSlot();
            MutableValueState state111;
            EditorViewModel viewModel10;
            MutableValueState state112;
            Lambda2 effect5;
            MutableValueState state113;
            MutableValueState state114;
            ExportController exportController6;
            MutableValueState state115;
            Lambda0 action20;
            if (!dirty31 && slot105 != empty1) {
                viewModel10 = viewModel9;
                state112 = state104;
                effect5 = effect4;
                state113 = state102;
                state114 = progressState;
                state111 = state96;
                exportController6 = exportController;
                state115 = state110;
                action20 = action19;
            } else {
                state111 = state96;
                EditorViewModel viewModel11 = viewModel9;
                MutableValueState state116 = state110;
                Lambda0 action21 = action19;
                MutableValueState state117 = state104;
                Lambda2 effect6 = effect4;
                // callback9 starts an export: it sees the controller, the sheets, whether a video
                // is present, the save effect and the session state.
                ExportStarter exportStarter = new ExportStarter(exportController, sheets, action21, hasVideo29, viewModel11, effect6, state117, state116, state111);
                state113 = state102;
                state114 = progressState;
                slot105 = exportStarter;
                exportController6 = exportController;
                action20 = action21;
                viewModel10 = viewModel11;
                effect5 = effect6;
                state112 = state117;
                state115 = state116;
                composer6.storeSlot(slot105);
            }
            Lambda1 callback9 = (Lambda1) slot105;
            Object slot106 = composer6.nextSlot();
            MutableValueState state116;
            if (slot106 == empty1) {
                state116 = state81;
                slot106 = new StateToggle(state116, 26);
                composer6.storeSlot(slot106);
            } else {
                state116 = state81;
            }
            Lambda0 action21 = (Lambda0) slot106;
            Object slot107 = composer6.nextSlot();
            if (slot107 == empty1) {
                // Two toggles on the panel state with modes 27 and 28; both go into the toolbar
                // bundle.
                slot107 = new StateToggle(state108, 27);
                composer6.storeSlot(slot107);
            }
            Lambda0 action22 = (Lambda0) slot107;
            Object slot108 = composer6.nextSlot();
            if (slot108 == empty1) {
                slot108 = new StateToggle(state108, 28);
                composer6.storeSlot(slot108);
            }
            Lambda0 action23 = (Lambda0) slot108;
            Object slot109 = composer6.nextSlot();
            EditorState editor4;
            MutableValueState state117;
            MutableValueState state118;
            MutableValueState state119;
            MutableValueState state120;
            MutableValueState state121;
            if (slot109 == empty1) {
                MutableValueState state122 = state90;
                // Remembered without keys, so this history action keeps the editor state captured
                // on the first pass.
                slot109 = new HistoryAction(editor3, state88, state122, state91, state101, 0);
                editor4 = editor3;
                state117 = state88;
                state118 = state122;
                state119 = state101;
                state120 = state44;
                state121 = state91;
                composer6.storeSlot(slot109);
            } else {
                state118 = state90;
                editor4 = editor3;
                state117 = state88;
                state119 = state101;
                state120 = state44;
                state121 = state91;
            }
            Lambda0 action24 = (Lambda0) slot109;
            float canvasHeight = editor4.snapshot().canvas.height;
            boolean changed26 = composer6.changedValue(editor4);
            Object slot110 = composer6.nextSlot();
            if (changed26 || slot110 == empty1) {
                // A fresh map whenever the editor state changes; it reaches the canvas as
                // stateMap2.
                slot110 = new StateMap();
                composer6.storeSlot(slot110);
            }
            StateMap stateMap2 = (StateMap) slot110;
            Object slot111 = composer6.nextSlot();
            if (slot111 == empty1) {
                slot111 = States.mutableState(null);
                composer6.storeSlot(slot111);
            }
            MutableValueState state122 = (MutableValueState) slot111;
            Object slot112 = composer6.nextSlot();
            if (slot112 == empty1) {
                slot112 = IntStates.mutableInt(0);
                composer6.storeSlot(slot112);
            }
            IntState intState3 = (IntState) slot112;
            Object slot113 = composer6.nextSlot();
            if (slot113 == empty1) {
                slot113 = States.mutableState(Boolean.FALSE);
                composer6.storeSlot(slot113);
            }
            MutableValueState state123 = (MutableValueState) slot113;
            boolean changed27 = composer6.changedValue(editor4);
            Lambda2 effect6 = effect5;
            Object slot114 = composer6.nextSlot();
            float canvasHeight28;
            MutableValueState state124;
            if (!changed27 && slot114 != empty1) {
                canvasHeight28 = canvasHeight;
                state124 = state114;
            } else {
                canvasHeight28 = canvasHeight;
                state124 = state114;
                // Snapshot task in mode 0, keyed on the editor state; it writes state123.
                slot114 = new SnapshotTask(editor4, state123, null, 0);
                composer6.storeSlot(slot114);
            }
            Effects.launch(composer6, (Lambda2) slot114, editor4);
            Object slot115 = composer6.nextSlot();
            if (slot115 == empty1) {
                // An insertion-ordered map shared by the layer callbacks and the bottom bar.
                slot115 = new LinkedHashMap<>();
                composer6.storeSlot(slot115);
            }
            Map map = (Map) slot115;
            int dirtyFlags14;
            MutableValueState state125;
            MutableValueState state126;
            MutableValueState state127;
            MutableValueState state128;
            MutableValueState state129;
            // A back handler is installed only while cropping or while state58 holds an id;
            // otherwise an empty group stands in for it.
            if (!isCropping(state77) && (String) state58.getValue() == null) {
                composer6.beginReplaceGroup(454338468);
                composer6.closeReplaceGroup();
                dirtyFlags14 = dirtyFlags;
                state125 = state119;
                state126 = state77;
                state127 = state122;
                state128 = state58;
                state129 = state59;
            } else {
                composer6.beginReplaceGroup(555899397);
                dirtyFlags14 = dirtyFlags;
                state125 = state119;
                // 0x1c00 masks the two bits given to callbacks; 2048 means they changed, so the
                // handler is rebuilt.
                int callbacksChanged = (dirtyFlags14 & 0x1c00) != 2048 ? 0 : 1;
                Object slot116 = composer6.nextSlot();
                if (callbacksChanged == 0 && slot116 != empty1) {
                    state126 = state77;
                    state127 = state122;
                    state128 = state58;
                    state129 = state59;
                } else {
                    MutableValueState state130 = state77;
                    state127 = state122;
                    state128 = state58;
                    MutableValueState state131 = state59;
                    slot116 = new ExportRequestAction(callbacks, state131, state46, state128, state127, state130);
                    state129 = state131;
                    state126 = state130;
                    composer6.storeSlot(slot116);
                }
                ComposeUtils.backHandler(false, (Lambda0) slot116, composer6, 0, 1);
                composer6.closeReplaceGroup();
            }
            EditorState editor5;
            MutableValueState state130;
            // While state11 holds a list, back runs HistoryAction mode 1 instead of leaving the
            // screen.
            if ((List) state11.getValue() != null) {
                composer6.beginReplaceGroup(-1644608991);
                boolean changed29 = composer6.changedValue(editor4);
                Object slot116 = composer6.nextSlot();
                if (!changed29 && slot116 != empty1) {
                    editor5 = editor4;
                    state130 = state11;
                } else {
                    EditorState editor7 = editor4;
                    MutableValueState state131 = state11;
                    slot116 = new HistoryAction(editor7, state12, state131, state13, state126, 1);
                    editor5 = editor7;
                    state130 = state131;
                    composer6.storeSlot(slot116);
                }
                ComposeUtils.backHandler(false, (Lambda0) slot116, composer6, 0, 1);
            } else {
                editor5 = editor4;
                state130 = state11;
                composer6.beginReplaceGroup(454338468);
            }
            composer6.closeReplaceGroup();
            // The morph task restarts whenever a morph appears or disappears.
            Boolean morphActive = (SlideMorph) state125.getValue() != null;
            boolean changed29 = composer6.changedValue(editor5);
            Object slot116 = composer6.nextSlot();
            MutableValueState state131;
            MutableValueState state132;
            MutableValueState state133;
            EditorState editor7;
            if (!changed29 && slot116 != empty1) {
                state131 = state125;
                state132 = state108;
                state133 = state53;
                editor7 = editor5;
            } else {
                MutableValueState state134 = state125;
                EditorState editor8 = editor5;
                MutableValueState state135 = state108;
                MutableValueState state136 = state126;
                MutableValueState state137 = state53;
                MorphTask morphTask = new MorphTask(editor8, state134, state136, state127, state137, state128, state135, null, 0);
                state126 = state136;
                state133 = state137;
                slot116 = morphTask;
                editor7 = editor8;
                state131 = state134;
                state132 = state135;
                composer6.storeSlot(slot116);
            }
            Effects.launch(composer6, (Lambda2) slot116, morphActive);
            // Animates toward 1 while a morph exists and back to 0 afterwards, over 300 ms; the
            // second tween argument is 40 on the way in and 0 on the way out.
            float morphTarget = (SlideMorph) state131.getValue() != null ? 1.0F : 0.0F;
            TweenSpec morphTween = ComposeUtils.tween(300, (SlideMorph) state131.getValue() != null ? 40 : 0, null, 4);
            float morphTarget32 = morphTarget;
            TweenSpec morphTween1 = morphTween;
            MutableValueState state134 = state109;
            MutableValueState state135 = state107;
            int dirtyFlags15 = dirtyFlags14;
            MutableValueState state136 = state131;
            Lambda2 effect7 = effect6;
            MutableValueState state137 = state111;
            MutableValueState state138 = state123;
            IntState intState5 = intState1;
            float canvasHeight33 = canvasHeight28;
            MutableValueState state139 = state116;
            UiComposer composer7 = composer6;
            SheetController sheets7 = sheets;
            ValueState morphProgress = Animations.animateFloat(morphTarget32, morphTween1, "slidesMorph", composer7, 3072, 20);
            UiComposer composer8 = composer7;
            boolean changed34 = composer8.changedValue(editor7);
            Object slot117 = composer8.nextSlot();
            MutableValueState state140;
            if (!changed34 && slot117 != empty1) {
                state140 = state38;
            } else {
                state140 = state38;
                // callback10 is passed to both bars and wrapped in a back handler while a morph is
                // shown.
                slot117 = new MorphAction(editor7, state136, state140);
                composer8.storeSlot(slot117);
            }
            Lambda1 callback10 = (Lambda1) slot117;
            Boolean restoringValue = isEnabled(state95);
            boolean instanceChanged17 = composer8.changedInstance(viewModel10);
            Object slot118 = composer8.nextSlot();
            MutableValueState state141;
            MutableValueState state142;
            if (!instanceChanged17 && slot118 != empty1) {
                state141 = state128;
                state142 = state95;
            } else {
                MutableValueState state143 = state128;
                MutableValueState state144 = state127;
                MutableValueState state145 = state95;
                // The restore-side morph task runs whenever the restore flag changes and writes
                // the same morph and crop states as the editor-side one.
                slot118 = new MorphTask(viewModel10, state145, state126, state144, state133, state143, state132, null, 1);
                state142 = state145;
                state141 = state143;
                state127 = state144;
                composer8.storeSlot(slot118);
            }
            Effects.launch(composer8, (Lambda2) slot118, restoringValue);
            Object slot119 = composer8.nextSlot();
            if (slot119 == empty1) {
                slot119 = new StateMap();
                composer8.storeSlot(slot119);
            }
            StateMap stateMap3 = (StateMap) slot119;
            Boolean cropping = isCropping(state126);
            String selectedId = editor7.selectedId();
            int callbacksDirty = dirtyFlags15 & 0x1c00;
            boolean dirty32 = callbacksDirty == 2048 | composer8.changedValue(editor7);
            Object slot120 = composer8.nextSlot();
            MutableValueState state143;
            MutableValueState state144;
            StateMap stateMap4;
            if (!dirty32 && slot120 != empty1) {
                state143 = state127;
                state144 = state15;
                stateMap4 = stateMap3;
            } else {
                MutableValueState state145 = state15;
                // The crop task restarts whenever cropping toggles or the selected id changes.
                slot120 = new CropTask(callbacks, editor7, stateMap3, state126, state127, state145, null, 2);
                stateMap4 = stateMap3;
                state143 = state127;
                state144 = state145;
                composer8.storeSlot(slot120);
            }
            Effects.launch2(cropping, selectedId, (Lambda2) slot120, composer8);
            Object slot121 = composer8.nextSlot();
            if (slot121 == empty1) {
                slot121 = States.mutableState(null);
                composer8.storeSlot(slot121);
            }
            MutableValueState state145 = (MutableValueState) slot121;
            SlotRef slotRef = (SlotRef) state129.getValue();
            Boolean slotFilled;
            // slotFilled is null without a slot reference, which differs from false for an empty
            // slot; the selection task sees the difference.
            if (slotRef != null) {
                Slot targetSlot = SlotUtils.slotAt(editor7, slotRef);
                slotFilled = targetSlot != null && targetSlot.hasMedia();
            } else {
                slotFilled = null;
            }
            SelectionInfo selectionInfo = (SelectionInfo) state46.getValue();
            boolean changed35 = composer8.changedValue(slotFilled);
            MutableValueState state146 = state140;
            Object slot122 = composer8.nextSlot();
            MutableValueState state147;
            if (!changed35 && slot122 != empty1) {
                state147 = state46;
            } else {
                MutableValueState state148 = state46;
                slot122 = new SelectionTask(slotFilled, state148, state145, null, 20);
                state147 = state148;
                composer8.storeSlot(slot122);
            }
            Effects.launch2(slotFilled, selectionInfo, (Lambda2) slot122, composer8);
            Object slot123 = composer8.nextSlot();
            if (slot123 == empty1) {
                slot123 = new StateMap();
                composer8.storeSlot(slot123);
            }
            StateMap stateMap5 = (StateMap) slot123;
            Object slot124 = composer8.nextSlot();
            if (slot124 == empty1) {
                slot124 = new StateMap();
                composer8.storeSlot(slot124);
            }
            StateMap stateMap7 = (StateMap) slot124;
            boolean changed36 = composer8.changedValue(editor7);
            Object slot125 = composer8.nextSlot();
            if (changed36 || slot125 == empty1) {
                slot125 = new ItemAction(11, editor7);
                composer8.storeSlot(slot125);
            }
            Lambda3 handler6 = (Lambda3) slot125;
            // While the restore flag is true, back runs RestoreAction, which receives the context
            // and that flag.
            if (isEnabled(state142)) {
                composer8.beginReplaceGroup(-1644354977);
                boolean instanceChanged18 = composer8.changedInstance(context8);
                Object slot126 = composer8.nextSlot();
                if (instanceChanged18 || slot126 == empty1) {
                    slot126 = new RestoreAction(context8, state142, 0);
                    composer8.storeSlot(slot126);
                }
                ComposeUtils.backHandler(false, (Lambda0) slot126, composer8, 0, 1);
            } else {
                composer8.beginReplaceGroup(454338468);
            }
            composer8.closeReplaceGroup();
            boolean dirty33 = composer8.changedInstance(viewModel10) | composer8.changedValue(state112);
            Lambda0 action25 = action10;
            boolean dirty34 = dirty33 | composer8.changedValue(action25);
            Object slot126 = composer8.nextSlot();
            EditorViewModel viewModel11;
            MutableValueState state148;
            if (!dirty34 && slot126 != empty1) {
                viewModel11 = viewModel10;
                state148 = state135;
            } else {
                EditorViewModel viewModel12 = viewModel10;
                state148 = state135;
                // Launch task 23 is keyed on the view model instance, so it restarts when a
                // different model is obtained.
                slot126 = new LaunchTask(viewModel12, action25, state112, state148, null, 23);
                viewModel11 = viewModel12;
                composer8.storeSlot(slot126);
            }
            Effects.launch(composer8, (Lambda2) slot126, viewModel11);
            LifecycleOwnerRef lifecycleOwner4 = (LifecycleOwnerRef) composer8.readLocal(LifecycleLocals.OWNER);
            boolean dirty35 = composer8.changedValue(action25) | composer8.changedInstance(viewModel11) | composer8.changedInstance(lifecycleOwner4);
            Object slot127 = composer8.nextSlot();
            LifecycleOwnerRef lifecycleOwner5;
            EditorViewModel viewModel12;
            if (!dirty35 && slot127 != empty1) {
                lifecycleOwner5 = lifecycleOwner4;
                viewModel12 = viewModel11;
            } else {
                LifecycleOwnerRef lifecycleOwner6 = lifecycleOwner4;
                EditorViewModel viewModel13 = viewModel11;
                slot127 = new LifecycleAction(lifecycleOwner6, action25, viewModel13, state148, 16);
                lifecycleOwner5 = lifecycleOwner6;
                viewModel12 = viewModel13;
                composer8.storeSlot(slot127);
            }
            Effects.disposable(lifecycleOwner5, (Lambda1) slot127, composer8);
            if ((SlideMorph) state136.getValue() != null) {
                composer8.beginReplaceGroup(-1644289056);
                boolean changed37 = composer8.changedValue(callback10);
                Object slot128 = composer8.nextSlot();
                if (changed37 || slot128 == empty1) {
                    slot128 = new InvokeAction(callback10, 4);
                    composer8.storeSlot(slot128);
                }
                ComposeUtils.backHandler(false, (Lambda0) slot128, composer8, 0, 1);
                composer8.closeReplaceGroup();
            } else {
                composer8.beginReplaceGroup(454338468);
                composer8.closeReplaceGroup();
            }
            // The chrome fades out over 250 ms and back in over 150 ms.
            float chromeTarget = isChromeHidden(state42) ? 0.0F : 1.0F;
            boolean chromeHiddenNow = isChromeHidden(state42);
            int callbacksDirty17 = callbacksDirty;
            TweenSpec chromeTween = ComposeUtils.tween(chromeHiddenNow ? 250 : 150, 0, null, 6);
            MutableValueState state149 = state105;
            Lambda1 callback11 = callback10;
            MutableValueState state150 = state146;
            MutableValueState state151 = state132;
            MutableValueState state152 = state142;
            UiComposer composer9 = composer8;
            ValueState chromeAlpha = Animations.animateFloat(chromeTarget, chromeTween, "editorChromeAlpha", composer9, 3072, 20);
            UiComposer composer10 = composer9;
            Object slot128 = composer10.nextSlot();
            MutableValueState state153;
            if (slot128 == empty1) {
                state153 = state78;
                // The ten chrome actions go into one bundle, in fixed positions that the receivers
                // read.
                slot128 = new ChromeAction(state151, state153, 5);
                composer10.storeSlot(slot128);
            } else {
                state153 = state78;
            }
            Lambda0 action26 = (Lambda0) slot128;
            LauncherHandle launcher22 = launcher16;
            // Two launcher actions on the multi-pick launcher, modes 0 and 1, rebuilt only when
            // that launcher instance changes.
            boolean instanceChanged18 = composer10.changedInstance(launcher22);
            Object slot129 = composer10.nextSlot();
            if (instanceChanged18 || slot129 == empty1) {
                slot129 = new LauncherAction(launcher22, state151, 0);
                composer10.storeSlot(slot129);
            }
            Lambda0 action27 = (Lambda0) slot129;
            boolean instanceChanged19 = composer10.changedInstance(launcher22);
            Object slot130 = composer10.nextSlot();
            if (instanceChanged19 || slot130 == empty1) {
                slot130 = new LauncherAction(launcher22, state151, 1);
                composer10.storeSlot(slot130);
            }
            Lambda0 action28 = (Lambda0) slot130;
            Object slot131 = composer10.nextSlot();
            if (slot131 == empty1) {
                // Five sheet-opening actions, modes 0 to 4, created once; each receives the sheet
                // controller and the panel state.
                slot131 = new SheetOpenAction(sheets7, state151, 0);
                composer10.storeSlot(slot131);
            }
            Lambda0 action29 = (Lambda0) slot131;
            Object slot132 = composer10.nextSlot();
            if (slot132 == empty1) {
                slot132 = new SheetOpenAction(sheets7, state151, 1);
                composer10.storeSlot(slot132);
            }
            Lambda0 action30 = (Lambda0) slot132;
            Object slot133 = composer10.nextSlot();
            if (slot133 == empty1) {
                slot133 = new SheetOpenAction(sheets7, state151, 2);
                composer10.storeSlot(slot133);
            }
            Lambda0 action31 = (Lambda0) slot133;
            Object slot134 = composer10.nextSlot();
            if (slot134 == empty1) {
                slot134 = new SheetOpenAction(sheets7, state151, 3);
                composer10.storeSlot(slot134);
            }
            Lambda0 action32 = (Lambda0) slot134;
            Object slot135 = composer10.nextSlot();
            if (slot135 == empty1) {
                slot135 = new SheetOpenAction(sheets7, state151, 4);
                composer10.storeSlot(slot135);
            }
            Lambda0 action33 = (Lambda0) slot135;
            boolean changed38 = composer10.changedValue(editor7);
            Object slot136 = composer10.nextSlot();
            MutableValueState state154;
            MutableValueState state155;
            if (!changed38 && slot136 != empty1) {
                state154 = state151;
                state155 = state144;
            } else {
                MutableValueState state156 = state151;
                slot136 = new HistoryAction(editor7, state156, state133, state144, state126, 2);
                state154 = state156;
                state155 = state144;
                composer10.storeSlot(slot136);
            }
            Lambda0 action34 = (Lambda0) slot136;
            boolean dirty37 = composer10.changedInstance(context8) | composer10.changedValue(editor7);
            float density39 = density25;
            boolean dirty38 = dirty37 | composer10.changedFloat(density39);
            Object slot137 = composer10.nextSlot();
            float density40;
            Context context9;
            MutableValueState state156;
            MutableValueState state157;
            MutableValueState state158;
            MutableValueState state159;
            StateList stateList1;
            if (!dirty38 && slot137 != empty1) {
                density40 = density39;
                context9 = context8;
                state156 = state126;
                state157 = state89;
                state158 = state117;
                state159 = state154;
                stateList1 = stateList;
            } else {
                float density41 = density39;
                Context context10 = context8;
                MutableValueState state160 = state126;
                MutableValueState state161 = state89;
                state158 = state117;
                MutableValueState state162 = state154;
                StateList stateList2 = stateList;
                slot137 = new LayerAction(state162, context10, editor7, stateList2, density41, state158, state160, state161);
                state159 = state162;
                context9 = context10;
                stateList1 = stateList2;
                density40 = density41;
                state156 = state160;
                state157 = state161;
                composer10.storeSlot(slot137);
            }
            Lambda0 action35 = (Lambda0) slot137;
            ActionBundle chromeActions = new ActionBundle(action26, action27, action28, action29, action30, action31, action32, action33, action34, action35);
            Page firstPage = (Page) CollectionOps.firstOrNull(editor7.snapshot().pages);
            ValueState chromeAlpha5 = chromeAlpha;
            int pageCount = editor7.snapshot().pages.size();
            // commit() runs on every pass that reaches here, before the pages are read again.
            editor7.commit();
            Iterable pages13 = (Iterable) editor7.snapshot().pages;
            LauncherHandle launcher23 = launcher22;
            if (!(pages13 instanceof Collection) || !((Collection) pages13).isEmpty()) {
                Iterator iterator = pages13.iterator();
                while (iterator.hasNext() && ((Collection) ((Page) iterator.next()).items).isEmpty()) {}
            }
            // Undo and redo are both disabled while a drag is in progress, even when history
            // exists.
            boolean undoEnabled = editor7.canUndo() && (DragState) state66.getValue() == null;
            boolean redoEnabled = editor7.canRedo() && (DragState) state66.getValue() == null;
            boolean previewOpen = isPreviewOpen(state149);
            Object firstBackground;
            if (firstPage != null) {
                firstBackground = firstPage.background;
            } else {
                firstBackground = null;
            }
            PageBackground pageBackground;
            if (firstBackground instanceof PageBackground) {
                pageBackground = (PageBackground) firstBackground;
            } else {
                pageBackground = null;
            }
            PageBackground pageBackground2;
            if (pageBackground == null) {
                // With no page background the first page's color is used, or a fixed color
                // constant when there is no page at all.
                List colors = ListOps.listOf(firstPage != null ? firstPage.color : 4291811548L);
                pageBackground2 = new PageBackground(null, colors, 0.0F, 0.0F, null, null, 61);
            } else {
                pageBackground2 = pageBackground;
            }
            boolean booleanValue = (Boolean) state79.getValue();
            ExportSpec exportSpec1 = viewModel12.exportSpec;
            String presetName;
            if (exportSpec1 != null) {
                presetName = exportSpec1.presetName;
            } else {
                presetName = null;
            }
            String presetLabel = presetName == null ? "" : presetName;
            MutableValueState state160;
            String ratioText;
            // A custom spec gets its ratio text from the canvas and custom size through
            // ElementUtils.aspectLabel; a preset uses its own label; no spec leaves both labels
            // empty.
            if (exportSpec1 != null) {
                if (exportSpec1.isCustom()) {
                    int customWidth = exportSpec1.width;
                    int customHeight = exportSpec1.height;
                    float canvasWidth = editor7.snapshot().canvas.width;
                    state160 = state159;
                    ratioText = ElementUtils.aspectLabel(canvasWidth, editor7.snapshot().canvas.height, customWidth, customHeight);
                } else {
                    state160 = state159;
                    ratioText = exportSpec1.ratioLabel;
                }
            } else {
                state160 = state159;
                ratioText = null;
            }
            String ratioLabel = ratioText == null ? "" : ratioText;
            CanvasInfo canvasInfo = new CanvasInfo(pageCount, undoEnabled, redoEnabled, previewOpen, pageBackground2, exportWidth, exportHeight, booleanValue, presetLabel, ratioLabel);
            Lambda1 callback12;
            Lambda0 action36;
            // A paste action is offered only when ClipboardState.PENDING holds a value or the
            // clipboard check returns true; otherwise action36 stays null.
            if ((SlotRef) ClipboardState.PENDING.getValue() == null && !(Boolean) action15.invoke()) {
                composer10.beginReplaceGroup(570743839);
                composer10.closeReplaceGroup();
                callback12 = callback8;
                action36 = null;
            } else {
                composer10.beginReplaceGroup(570672416);
                ExportCallback exportCallback6 = exportCallback4;
                boolean changed41 = composer10.changedValue(exportCallback6);
                callback12 = callback8;
                boolean dirty41 = changed41 | composer10.changedValue(callback12);
                Object slot138 = composer10.nextSlot();
                if (dirty41 || slot138 == empty1) {
                    slot138 = new PairAction(exportCallback6, callback12, 28);
                    composer10.storeSlot(slot138);
                }
                action36 = (Lambda0) slot138;
                composer10.closeReplaceGroup();
            }
            boolean changed41 = composer10.changedValue(editor7);
            Object slot138 = composer10.nextSlot();
            if (changed41 || slot138 == empty1) {
                slot138 = new ReferenceAction(editor7, 22);
                composer10.storeSlot(slot138);
            }
            Lambda0 action37 = (Lambda0) (FunctionReference) slot138;
            boolean changed42 = composer10.changedValue(editor7);
            Object slot139 = composer10.nextSlot();
            Lambda0 action38 = action36;
            if (changed42 || slot139 == empty1) {
                slot139 = new ReferenceAction(editor7, 23);
                composer10.storeSlot(slot139);
            }
            Lambda0 action39 = (Lambda0) (FunctionReference) slot139;
            MutableValueState state161 = state79;
            boolean changed43 = composer10.changedValue(state161);
            Object slot140 = composer10.nextSlot();
            Lambda0 action40;
            if (!changed43 && slot140 != empty1) {
                action40 = action37;
            } else {
                action40 = action37;
                slot140 = new StateToggle(state161, 29);
                composer10.storeSlot(slot140);
            }
            Lambda0 action41 = (Lambda0) slot140;
            boolean changed44 = composer10.changedValue(editor7);
            Object slot141 = composer10.nextSlot();
            MutableValueState state162;
            MutableValueState state163;
            MutableValueState state164;
            MutableValueState state165;
            MutableValueState state166;
            if (!changed44 && slot141 != empty1) {
                state162 = state143;
                state163 = state130;
                state164 = state141;
                state165 = state14;
                state166 = state12;
            } else {
                MutableValueState state167 = state143;
                state163 = state130;
                MutableValueState state168 = state133;
                MutableValueState state169 = state141;
                MutableValueState state170 = state14;
                MutableValueState state171 = state12;
                // The undo action reads and writes crop, slot and history states as well as the
                // editor.
                slot141 = new UndoAction(editor7, state170, state169, state168, state167, state171, state163);
                state165 = state170;
                state164 = state169;
                state133 = state168;
                state162 = state167;
                state166 = state171;
                composer10.storeSlot(slot141);
            }
            Lambda0 action42 = (Lambda0) slot141;
            // Twelve toolbar entries, with the chrome bundle nested as the tenth.
            ActionBundle toolbarActions = new ActionBundle(action7, action16, action17, action24, action18, action40, action39, action22, action23, chromeActions, action41, action42);
            StateMap stateMap8 = stateMap4;
            ActionBundle actions22 = toolbarActions;
            Object slot142 = composer10.nextSlot();
            if (slot142 == empty1) {
                slot142 = States.mutableState(null);
                composer10.storeSlot(slot142);
            }
            MutableValueState state167 = (MutableValueState) slot142;
            StateMap stateMap9 = stateMap1;
            ImeState imeState = ImeStates.remember(editor7, composer10, 0);
            isCropping(state156);
            boolean changed45 = composer10.changedValue(editor7);
            MutableValueState state168 = state167;
            Object slot143 = composer10.nextSlot();
            MutableValueState state169;
            StateMap stateMap10;
            MutableValueState state170;
            if (!changed45 && slot143 != empty1) {
                state169 = state162;
                stateMap10 = stateMap8;
                state170 = state156;
            } else {
                state169 = state162;
                MutableValueState state171 = state133;
                MutableValueState state172 = state156;
                slot143 = new FiveCaptureAction(editor7, state171, state172, state169, stateMap8, 7);
                stateMap10 = stateMap8;
                state170 = state172;
                state133 = state171;
                composer10.storeSlot(slot143);
            }
            Lambda1 callback13 = (Lambda1) slot143;
            Object slot144 = composer10.nextSlot();
            StateMap stateMap11;
            Lambda1 callback14;
            MutableValueState state171;
            if (slot144 == empty1) {
                stateMap11 = stateMap10;
                callback14 = callback12;
                state171 = state42;
                // Created once on the chrome-hidden state; it is passed to the layer callbacks.
                slot144 = new StateAction(state171, 0);
                composer10.storeSlot(slot144);
            } else {
                stateMap11 = stateMap10;
                callback14 = callback12;
                state171 = state42;
            }
            Lambda0 action43 = (Lambda0) slot144;
            boolean changed46 = composer10.changedValue(editor7);
            Object slot145 = composer10.nextSlot();
            MutableValueState state172;
            MutableValueState state173;
            if (!changed46 && slot145 != empty1) {
                state172 = state171;
                state173 = state40;
            } else {
                state172 = state171;
                state173 = state40;
                // Three toggles in modes 5, 6 and 7, each pairing the editor with its own state
                // and rebuilt when the editor changes.
                slot145 = new ToggleAction(editor7, state173, 5);
                composer10.storeSlot(slot145);
            }
            Lambda0 action44 = (Lambda0) slot145;
            boolean changed47 = composer10.changedValue(editor7);
            Object slot146 = composer10.nextSlot();
            MutableValueState state174;
            MutableValueState state175;
            if (!changed47 && slot146 != empty1) {
                state174 = state173;
                state175 = state80;
            } else {
                state174 = state173;
                state175 = state80;
                slot146 = new ToggleAction(editor7, state175, 6);
                composer10.storeSlot(slot146);
            }
            Lambda0 action45 = (Lambda0) slot146;
            boolean dirty41 = composer10.changedValue(editor7) | composer10.changedInstance(context9) | composer10.changedFloat(density40);
            Object slot147 = composer10.nextSlot();
            Context context10;
            float density48;
            StateList stateList2;
            MutableValueState state176;
            MutableValueState state177;
            if (!dirty41 && slot147 != empty1) {
                context10 = context9;
                density48 = density40;
                stateList2 = stateList1;
                state176 = state157;
                state177 = state158;
            } else {
                Context context11 = context9;
                float density49 = density40;
                MutableValueState state178 = state157;
                MutableValueState state179 = state158;
                StateList stateList3 = stateList1;
                // The text-layer action takes the density and context as well, so it is rebuilt
                // when either changes.
                slot147 = new TextLayerAction(editor7, context11, stateList3, density49, state179, state170, state178);
                context10 = context11;
                stateList2 = stateList3;
                density48 = density49;
                state177 = state179;
                state176 = state178;
                composer10.storeSlot(slot147);
            }
            Lambda0 action46 = (Lambda0) slot147;
            boolean changed49 = composer10.changedValue(editor7);
            Context context11 = context10;
            Object slot148 = composer10.nextSlot();
            MutableValueState state178 = state161;
            MutableValueState state179;
            if (!changed49 && slot148 != empty1) {
                state179 = state34;
            } else {
                state179 = state34;
                slot148 = new ToggleAction(editor7, state179, 7);
                composer10.storeSlot(slot148);
            }
            Lambda0 action47 = (Lambda0) slot148;
            boolean changed50 = composer10.changedValue(editor7);
            LauncherHandle launcher24 = launcher18;
            boolean dirty42 = changed50 | composer10.changedInstance(launcher24);
            Object slot149 = composer10.nextSlot();
            MutableValueState state180;
            MutableValueState state181;
            MutableValueState state182;
            if (!dirty42 && slot149 != empty1) {
                state180 = state175;
                state181 = state179;
                state182 = state103;
            } else {
                state180 = state175;
                state181 = state179;
                state182 = state103;
                // The slot action opens the multi-picker whose limit is the puzzle's slot count.
                slot149 = new SlotAction(25, editor7, launcher24, state182);
                composer10.storeSlot(slot149);
            }
            Lambda0 action48 = (Lambda0) slot149;
            Map map1 = map;
            LayerCallbacks layerCallbacks = new LayerCallbacks(editor7, action21, callback13, action43, action44, action45, action46, action47, action48, map1);
            SelectionMode selectionMode = selectionModeOf(state169);
            String selectedId2 = editor7.selectedId();
            boolean changed51 = composer10.changedValue(editor7);
            MutableValueState state183 = state182;
            TaskScope scope3 = scope2;
            boolean dirty43 = changed51 | composer10.changedInstance(scope3) | composer10.changedInstance(viewModel12);
            EditorViewModel viewModel13 = viewModel12;
            Object slot150 = composer10.nextSlot();
            TaskScope scope4;
            MutableValueState state184;
            if (!dirty43 && slot150 != empty1) {
                scope4 = scope3;
                state184 = state66;
            } else {
                TaskScope scope5 = scope3;
                EditorViewModel viewModel14 = viewModel13;
                MutableValueState state185 = state66;
                // SelectionSync restarts whenever the selection mode or selected id changes and
                // can write the drag state.
                slot150 = new SelectionSync(editor7, state169, state185, scope5, viewModel14, null, 5);
                state184 = state185;
                scope4 = scope5;
                viewModel13 = viewModel14;
                composer10.storeSlot(slot150);
            }
            Effects.launch2(selectionMode, selectedId2, (Lambda2) slot150, composer10);
            Object slot151 = composer10.nextSlot();
            if (slot151 == empty1) {
                // Keyed on unit, so the drag state is handed to its dispose path once for the
                // lifetime of the screen.
                slot151 = new SingleStateAction(state184, 24);
                composer10.storeSlot(slot151);
            }
            Effects.disposable(unit3, (Lambda1) slot151, composer10);
            UiModifier fillModifier2 = Sizing.fillMaxSize(baseModifier2);
            WeakHashMap insetsCache = InsetsHolder.CACHE;
            // The root box is padded for the system bars here, which is why the scaffold below is
            // given no insets.
            UiModifier insetsModifier = Paddings.insetsPadding(fillModifier2, Insets.asPadding(InsetsProvider.current(composer10).systemBars));
            MeasurePolicy rootPolicy = BoxLayouts.boxPolicy(Alignments.TOP_START, false);
            int rootKeyHash = Long.hashCode(CompositeKeys.currentKey(composer10));
            LocalMap rootLocals = composer10.currentLocals();
            UiModifier rootModifier = UiNodes.materialize(composer10, insetsModifier);
            LauncherHandle launcher25 = launcher24;
            NodeConstructor rootConstructor = NodeSetters.CONSTRUCTOR;
            composer10.beginNode();
            if (composer10.isInserting()) {
                composer10.createNode(rootConstructor);
            } else {
                composer10.reuseNode();
            }
            NodeConstructor constructor44 = rootConstructor;
            NodeSetter policySetter = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdates.set(composer10, policySetter, rootPolicy);
            NodeSetter localsSetter = NodeSetters.SET_LOCALS;
            NodeUpdates.set(composer10, localsSetter, rootLocals);
            Integer rootKey = rootKeyHash;
            NodeSetter policySetter1 = policySetter;
            NodeSetter keySetter = NodeSetters.SET_KEY;
            NodeUpdates.setKey(composer10, rootKey, keySetter);
            NodeInit initSetter23 = NodeSetters.INIT;
            NodeUpdates.init(composer10, initSetter23);
            NodeSetter keySetter2 = keySetter;
            NodeSetter modifierSetter = NodeSetters.SET_MODIFIER;
            NodeUpdates.set(composer10, modifierSetter, rootModifier);
            UiModifier scaffoldModifier = Sizing.fillMaxSize(baseModifier2);
            long containerColor = EditorSlots.backgroundColor(composer10);
            InsetsValue noInsets = Insets.noInsets();
            float density53 = density48;
            TaskScope scope5 = scope4;
            EditorViewModel viewModel14 = viewModel13;
            Lambda1 callback15 = callback11;
            MutableValueState state185 = state176;
            MutableValueState state186 = state136;
            EditorState editor8 = editor7;
            ValueState chromeAlpha7 = chromeAlpha5;
            MutableValueState state187 = state177;
            // The top bar content receives the morph state, the editor, the density, the chrome
            // alpha, the callbacks and both action bundles.
            TopBarContent topBarContent = new TopBarContent(state186, callback15, editor8, scope5, density53, viewModel14, state185, state187, state170, chromeAlpha7, callbacks, canvasInfo, actions22);
            UiModifier scaffoldModifier1 = scaffoldModifier;
            NodeInit initSetter1 = initSetter23;
            TaskScope scope6 = scope5;
            float density54 = density53;
            EditorViewModel viewModel15 = viewModel14;
            MutableValueState state188 = state187;
            ValueState chromeAlpha8 = chromeAlpha7;
            ComposableLambda topBar = ComposeUtils.composableLambda(616036980, topBarContent, composer10);
            StateList stateList3 = stateList2;
            StateMap stateMap12 = stateMap9;
            MutableValueState state189 = state147;
            ActionBundle actions24 = actions22;
            EditorState editor9 = editor8;
            MutableValueState state190 = state133;
            MutableValueState state191 = state170;
            MutableValueState state192 = state163;
            IntState intState6 = intState5;
            MutableValueState state193 = state138;
            Map map2 = map1;
            IntState intState7 = intState2;
            MutableValueState state194 = state172;
            StateMap stateMap13 = stateMap5;
            LauncherHandle launcher26 = launcher8;
            LauncherHandle launcher27 = launcher10;
            MutableValueState state195 = state64;
            MutableValueState state196 = state57;
            LauncherHandle launcher28 = launcher6;
            MutableValueState state197 = state174;
            MutableValueState state198 = state166;
            MutableValueState state199 = state165;
            MutableValueState state200 = state164;
            Lambda0 action49 = action15;
            MutableValueState state201 = state184;
            EditorViewModel viewModel16 = viewModel15;
            MutableValueState state202 = state185;
            MutableValueState state203 = state169;
            List list5 = list4;
            MutableValueState state204 = state129;
            GestureTracker gestureTracker1 = gestureTracker;
            // The bottom bar content receives most of the remembered states, launchers, catalogs
            // and callbacks; its constructor argument order must match exactly.
            BottomBarContent bottomBarContent = new BottomBarContent(state186, gestureTracker1, callback15, callbacks, editor9, state149, state203, state204, state192, state202, state189, state191, chromeAlpha8, false,
                    stateMap12, launcher26, launcher27, launcher23, list5, launcher28, layerCallbacks, map2, state193, viewModel16, catalog, stateMap13, stateMap7, stateList3, intState6, state196, state200, intState7,
                    state160, state199, state190, state198, action49, callback14, state139, state194, state29, state197, state25, state23, sheets7, imeState, state201, state195,
                    intState, state13, focusTracker, intState3, canvasInfo, actions24);
            ComposableLambda topBar1 = topBar;
            BottomBarContent bottomBarContent1 = bottomBarContent;
            MutableValueState state205 = state192;
            LauncherHandle launcher29 = launcher26;
            LauncherHandle launcher30 = launcher27;
            List list6 = list5;
            EditorViewModel viewModel17 = viewModel16;
            IntState intState8 = intState6;
            MutableValueState state206 = state196;
            IntState intState9 = intState7;
            MutableValueState state207 = state199;
            MutableValueState state208 = state190;
            MutableValueState state209 = state194;
            MutableValueState state210 = state201;
            MutableValueState state211 = state195;
            MutableValueState state212 = state37;
            MutableValueState state213 = state186;
            GestureTracker gestureTracker2 = gestureTracker1;
            MutableValueState state214 = state203;
            MutableValueState state215 = state204;
            MutableValueState state216 = state202;
            MutableValueState state217 = state189;
            MutableValueState state218 = state191;
            Lambda0 action50 = action49;
            ComposableLambda bottomBar = ComposeUtils.composableLambda(-272000557, bottomBarContent1, composer10);
            TaskScope scope7 = scope6;
            MutableValueState state219 = state188;
            MutableValueState state220 = state150;
            MutableValueState state221 = state200;
            EditorState editor10 = editor9;
            MutableValueState state222 = state208;
            MutableValueState state223 = state205;
            StateList stateList4 = stateList3;
            MutableValueState state224 = state215;
            MutableValueState state225 = state139;
            MutableValueState state226 = state16;
            MutableValueState state227 = state18;
            MutableValueState state228 = state20;
            float canvasHeight55 = canvasHeight33;
            EditorViewModel viewModel18 = viewModel17;
            MutableValueState state229 = state214;
            FontCatalog catalog1 = catalog;
            StateMap stateMap14 = stateMap11;
            Context context12 = context11;
            MutableValueState state230 = state209;
            MutableValueState state231 = state218;
            // The canvas content receives the export size, window container size, density and font
            // catalog along with the shared states, so the canvas lays out against the same values
            // as the export.
            CanvasContent canvasContent = new CanvasContent(gestureTracker2, state217, state229, intState8, intState, intState9, floatState, state228, editor10, morphProgress, exportWidth, exportHeight, callbacks, scope7, windowContainerSize, context12, density54,
                    stateMap2, launcher30, launcher29, viewModel18, state223, state13, state230, state212, state221, state120, state227, state220, state219, state118, state92,
                    state216, state178, stateMap14, state113, state231, state207, state168, state225, state197, state25, state222, stateList4, state226, state17, state106,
                    action50, state149, state224, state26, state206, canvasHeight55, catalog1, handler6, pendingSet1, state210, state52, state198, launcher23, callback14, state29, state213,
                    state121);
            MutableValueState state232 = state228;
            EditorState editor11 = editor10;
            TaskScope scope8 = scope7;
            Context context13 = context12;
            EditorViewModel viewModel19 = viewModel18;
            MutableValueState state233 = state221;
            MutableValueState state234 = state225;
            MutableValueState state235 = state197;
            MutableValueState state236 = state222;
            StateList stateList5 = stateList4;
            float canvasHeight56 = canvasHeight55;
            MutableValueState state237 = state229;
            MutableValueState state238 = state230;
            FontCatalog catalog2 = catalog1;
            // The canvas is the scaffold's body and sits between the top and bottom bars.
            Scaffolds.scaffold(scaffoldModifier1, topBar1, bottomBar, null, null, 0, containerColor, 0L, noInsets, ComposeUtils.composableLambda(-1750640951, canvasContent, composer10), composer10, 805306806, 184);
            // The restore flag doubles as the visibility of this panel, which scales in from 0.94
            // with a fade over 280 ms and out over 200 ms.
            boolean exportPanelVisible = isEnabled(state152);
            EnterTransition fadeIn = Transitions.fadeIn(ComposeUtils.tween(280, 0, null, 6), 2);
            Easing standardEasing = Easings.STANDARD;
            EnterTransition enterTransition = fadeIn.plus(Transitions.scaleIn(ComposeUtils.tween(280, 0, standardEasing, 2), 0.94F));
            ExitTransition exitTransition = Transitions.fadeOut(ComposeUtils.tween(200, 0, null, 6), 2).plus(Transitions.scaleOut(ComposeUtils.tween(200, 0, standardEasing, 2)));
            EnterTransition enterTransition1 = enterTransition;
            UiModifier panelModifier = Sizing.fillMaxSize(baseModifier2);
            NodeSetter localsSetter3 = localsSetter;
            NodeSetter modifierSetter4 = modifierSetter;
            TaskScope scope9 = scope8;
            MutableValueState state239 = state153;
            UiComposer composer11 = composer10;
            MutableValueState state240 = state211;
            EditorViewModel viewModel20 = viewModel19;
            EmptyMarker empty2 = empty1;
            SheetController sheets9 = sheets7;
            MutableValueState state241 = state112;
            Lambda1 callback16 = callback7;
            Context context14 = context13;
            EditorState editor12 = editor11;
            FontCatalog catalog3 = catalog2;
            MutableValueState state242 = state227;
            MutableValueState state243 = state234;
            int callbacksDirty18 = callbacksDirty17;
            HorizontalAlign centerHorizontally2 = centerHorizontally1;
            VerticalArrangement centerVertically2 = centerVertically1;
            BoxAlignment centerAlignment25 = centerAlignment8;
            ValueState loadingState9 = loadingState2;
            ExportController exportController10 = exportController6;
            LauncherHandle launcher31 = launcher6;
            List list7 = list6;
            float canvasHeight58 = canvasHeight56;
            Lambda0 action51 = action38;
            int exportWidth19 = exportWidth;
            int exportHeight20 = exportHeight;
            NodeConstructor constructor46 = constructor44;
            MutableValueState state244 = state181;
            NodeSetter policySetter5 = policySetter1;
            NodeSetter keySetter6 = keySetter2;
            MutableValueState state245 = state124;
            UnitValue unit4 = unit3;
            MutableValueState state246 = state183;
            LauncherHandle launcher32 = launcher25;
            ActionBundle chromeActions26 = chromeActions;
            LauncherHandle launcher33 = launcher23;
            MutableValueState state247 = state160;
            NodeInit initSetter2 = initSetter1;
            ExportPanelContent exportPanelContent = new ExportPanelContent(callbacks, editor12, exportController10, context14, canvasHeight58, catalog3, exportWidth19, exportHeight20, animatedPages, exportFormat5, false, callback16, callback9, projectId, launch, state134,
                    action20, viewModel20, state115, state241, state245, state152);
            EditorState editor13 = editor12;
            EditorViewModel viewModel21 = viewModel20;
            ExportController exportController11 = exportController10;
            Context context15 = context14;
            FontCatalog catalog4 = catalog3;
            composer = composer11;
            EditorWidgets.animatedVisibility(exportPanelVisible, panelModifier, enterTransition1, exitTransition, null, ComposeUtils.composableLambda(-1093487136, exportPanelContent, composer), composer, 196656, 16);
            ExportProgress exportProgress = exportProgressOf(state245);
            boolean rendering = exportProgress instanceof RenderingProgress;
            Context context16;
            FontCatalog catalog6;
            ExportController exportController12;
            ImageFormat exportFormat13;
            EmptyMarker empty3;
            // Idle shows no overlay; an unknown progress type fails through Errors.noWhenBranch
            // and returns.
            if (!rendering && !(exportProgress instanceof SavingProgress)) {
                if (!Checks.areEqual(exportProgress, IdleProgress.INSTANCE)) {
                    composer.beginReplaceGroup(2113265081);
                    composer.closeReplaceGroup();
                    Errors.noWhenBranch();
                    return;
                }
                composer.beginReplaceGroup(2113431452);
                composer.closeReplaceGroup();
                context16 = context15;
                catalog6 = catalog4;
                exportController12 = exportController11;
                exportFormat13 = exportFormat5;
                resultModifier = baseModifier2;
                empty3 = empty2;
            } else {
                composer.beginReplaceGroup(2113268352);
                UiModifier overlayFill = Sizing.fillMaxSize(baseModifier2);
                LocalKey colorsKey8 = ThemeLocals.COLORS;
                ColorScheme colorScheme = (ColorScheme) composer.readLocal(colorsKey8);
                exportFormat13 = exportFormat5;
                // A scrim at 0.53 opacity covers the whole screen behind the progress card.
                UiModifier overlayBackground = Backgrounds.background(ColorUtils.withAlpha(colorScheme.scrim, 0.53F), overlayFill);
                Object slot155 = composer.nextSlot();
                empty3 = empty2;
                InteractionSource interactionSource = (InteractionSource) (slot155 == empty3 ? ComposeHelpers.rememberInteraction(composer) : slot155);
                Object slot156 = composer.nextSlot();
                if (slot156 == empty3) {
                    slot156 = new SimpleAction(17);
                    composer.storeSlot(slot156);
                }
                // The scrim is clickable, so taps land on SimpleAction(17) rather than on the
                // editor underneath.
                UiModifier overlayClickable = Clickables.clickable(overlayBackground, interactionSource, null, false, null, (Lambda0) slot156, 28);
                MeasurePolicy overlayPolicy = BoxLayouts.boxPolicy(centerAlignment25, false);
                int overlayKeyHash = Long.hashCode(CompositeKeys.currentKey(composer));
                LocalMap overlayLocals = composer.currentLocals();
                UiModifier overlayModifier = UiNodes.materialize(composer, overlayClickable);
                composer.beginNode();
                NodeConstructor constructor48;
                if (composer.isInserting()) {
                    constructor48 = constructor46;
                    composer.createNode(constructor48);
                } else {
                    constructor48 = constructor46;
                    composer.reuseNode();
                }
                boolean rendering49 = rendering;
                NodeSetter policySetter7 = policySetter5;
                NodeUpdates.set(composer, policySetter7, overlayPolicy);
                NodeSetter localsSetter8 = localsSetter3;
                NodeUpdates.set(composer, localsSetter8, overlayLocals);
                exportController12 = exportController11;
                NodeSetter keySetter9 = keySetter6;
                NodeInit initSetter3 = initSetter2;
                ComposeHelpers.setCompositeKey(overlayKeyHash, composer, keySetter9, composer, initSetter3);
                NodeSetter modifierSetter10 = modifierSetter4;
                NodeUpdates.set(composer, modifierSetter10, overlayModifier);
                context16 = context15;
                catalog6 = catalog4;
                resultModifier = baseModifier2;
                UiModifier cardPadding = Paddings.horizontalPadding(resultModifier, 40.0F, 0.0F, 2);
                EditorViewModel viewModel22 = viewModel21;
                UiModifier cardModifier = Paddings.padding(Backgrounds.backgroundShaped(cardPadding, EditorSlots.panelColor(composer), Shapes.rounded(24.0F)), 28.0F, 26.0F);
                ColumnPolicy cardPolicy = ColumnLayouts.columnPolicy(centerHorizontally2, centerVertically2, composer, 48);
                int cardKeyHash = Long.hashCode(CompositeKeys.currentKey(composer));
                LocalMap cardLocals = composer.currentLocals();
                UiModifier cardMaterialized = UiNodes.materialize(composer, cardModifier);
                composer.beginNode();
                if (composer.isInserting()) {
                    composer.createNode(constructor48);
                } else {
                    composer.reuseNode();
                }
                NodeUpdates.set(composer, policySetter7, cardPolicy);
                NodeUpdates.set(composer, localsSetter8, cardLocals);
                ComposeHelpers.setCompositeKey(cardKeyHash, composer, keySetter9, composer, initSetter3);
                NodeUpdates.set(composer, modifierSetter10, cardMaterialized);
                Indicators.progress(null, EditorSlots.accentColor(composer), 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                Spacers.spacer(composer, Sizing.height(resultModifier, 16.0F));
                RenderingProgress renderingProgress;
                if (rendering49) {
                    renderingProgress = (RenderingProgress) exportProgress;
                } else {
                    renderingProgress = null;
                }
                boolean saving;
                if (renderingProgress != null) {
                    saving = renderingProgress.saving;
                } else {
                    saving = ((SavingProgress) exportProgress).saving;
                }
                RenderingProgress renderingProgress1;
                if (rendering49) {
                    renderingProgress1 = (RenderingProgress) exportProgress;
                } else {
                    renderingProgress1 = null;
                }
                int total = renderingProgress1 != null ? renderingProgress1.total : ((SavingProgress) exportProgress).total;
                RenderingProgress renderingProgress2;
                if (rendering49) {
                    renderingProgress2 = (RenderingProgress) exportProgress;
                } else {
                    renderingProgress2 = null;
                }
                boolean video;
                if (renderingProgress2 != null) {
                    video = renderingProgress2.video;
                } else {
                    video = ((SavingProgress) exportProgress).video;
                }
                int singleImage;
                // A job counts as a single image when it has at most one output and no video.
                if (total <= 1 && !video) {
                    singleImage = 1;
                } else {
                    singleImage = 0;
                }
                // Picks the status line in order: saving video, rendering video, saving a single
                // image, saving several, rendering a single image, rendering several. Example:
                // saving 3 images gives export_downloading.
                String statusText = UiResources.string(composer,
                        saving && video ? R.string.export_saving_video
                        : video ? R.string.export_rendering_video
                        : saving && singleImage != 0 ? R.string.export_saving_image
                        : saving ? R.string.export_downloading
                        : singleImage != 0 ? R.string.export_rendering_image : R.string.export_rendering);
                long textColor = EditorSlots.textColor(composer);
                long titleSize = TextUnits.sp(16);
                FontWeights semiBold = FontWeights.SEMI_BOLD;
                UiComposer composer12 = composer;
                TextViews.text(statusText, null, textColor, null, titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12,
                        1597440, 0, 262058);
                Spacers.spacer(composer, Sizing.height(resultModifier, 4.0F));
                TextViews.text(UiResources.string(composer, R.string.export_keep_open), null, EditorSlots.secondaryTextColor(composer), null, TextUnits.sp(13), null, null, null, 0L,
                        null, TextAligns.of(3), 0L, 0, false, 0, 0, null, null, composer12, 24576, 0, 261098);
                if (rendering49) {
                    RenderingProgress renderingProgress3 = (RenderingProgress) exportProgress;
                    if (renderingProgress3.total > 1) {
                        composer.beginReplaceGroup(-383184047);
                        Spacers.spacer(composer, Sizing.height(resultModifier, 8.0F));
                        int labelRes = renderingProgress3.slices ? R.string.export_rendering_slice : R.string.export_rendering_slide;
                        // The 1-based position is capped at the total, so index 4 of total 4 shows
                        // 4 of 4, not 5.
                        int current = renderingProgress3.index + 1;
                        int totalCount = renderingProgress3.total;
                        TextViews.text(UiResources.formatString(labelRes, new Object[]{current > totalCount ? totalCount : current, renderingProgress3.total}, composer), null, EditorSlots.textColor(composer), null,
                                TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576,
                                0, 262122);
                    } else {
                        composer.beginReplaceGroup(-622972674);
                    }
                    composer.closeReplaceGroup();
                } else if (exportProgress instanceof SavingProgress) {
                    SavingProgress savingProgress = (SavingProgress) exportProgress;
                    if (savingProgress.total > 1) {
                        composer.beginReplaceGroup(-382409016);
                        Spacers.spacer(composer, Sizing.height(resultModifier, 8.0F));
                        int current = savingProgress.index + 1;
                        int totalCount = savingProgress.total;
                        TextViews.text(UiResources.formatString(R.string.export_saving_progress, new Object[]{current > totalCount ? totalCount : current, savingProgress.total}, composer),
                                null, EditorSlots.textColor(composer), null, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 24576, 0, 262122);
                    } else {
                        composer.beginReplaceGroup(-622972674);
                    }
                    composer.closeReplaceGroup();
                }
                // The cancel button is offered only while rendering, not while saving.
                if (rendering49) {
                    composer.beginReplaceGroup(-381790659);
                    Spacers.spacer(composer, Sizing.height(resultModifier, 20.0F));
                    Stroke stroke = EditorWidgets.borderStroke(((ColorScheme) composer.readLocal(colorsKey8)).outline, 1.0F);
                    ButtonStyle defaultStyle = ButtonStyles.DEFAULT;
                    ButtonColors buttonColors = ButtonStyles.colorsFor(EditorSlots.textColor(composer), composer);
                    viewModel21 = viewModel22;
                    boolean instanceChanged27 = composer.changedInstance(viewModel21);
                    Object slot158 = composer.nextSlot();
                    if (instanceChanged27 || slot158 == empty3) {
                        slot158 = new ViewModelAction(viewModel21, 1);
                        composer.storeSlot(slot158);
                    }
                    UiNodes.button((Lambda0) slot158, null, false, null, buttonColors, stroke, null, EditorSlots.CANCEL_CONTENT, composer, 805306368, 430);
                } else {
                    viewModel21 = viewModel22;
                    composer.beginReplaceGroup(-622972674);
                }
                composer.closeReplaceGroup();
                composer.closeNode();
                composer.closeNode();
                composer.closeReplaceGroup();
            }
            ToolRequest toolRequest = toolRequestOf(state244);
            EditorViewModel viewModel22;
            TaskScope scope10;
            // A pending tool request opens a full-screen tool sheet; its dismissal clears the
            // request through StateAction mode 1.
            if (toolRequest == null) {
                composer.beginReplaceGroup(1092202853);
                composer.closeReplaceGroup();
                viewModel22 = viewModel21;
                scope10 = scope9;
            } else {
                composer.beginReplaceGroup(1092202854);
                ToolSpec toolSpec = toolRequest.spec;
                Object slot155 = composer.nextSlot();
                MutableValueState state248;
                if (slot155 == empty3) {
                    state248 = state244;
                    slot155 = new StateAction(state248, 1);
                    composer.storeSlot(slot155);
                } else {
                    state248 = state244;
                }
                Lambda0 action52 = (Lambda0) slot155;
                scope10 = scope9;
                boolean dirty48 = composer.changedInstance(scope10) | composer.changedInstance(viewModel21) | composer.changedValue(editor13) | composer.changedInstance(toolRequest);
                Object slot156 = composer.nextSlot();
                if (!dirty48 && slot156 != empty3) {
                    viewModel22 = viewModel21;
                } else {
                    EditorViewModel viewModel23 = viewModel21;
                    slot156 = new FiveCaptureAction(scope10, state248, viewModel23, editor13, toolRequest, 8);
                    viewModel22 = viewModel23;
                    composer.storeSlot(slot156);
                }
                Lambda1 callback17 = (Lambda1) slot156;
                UiModifier sheetFill = Sizing.fillMaxSize(resultModifier);
                ToolSheets.toolSheet(toolSpec, action52, callback17, Backgrounds.background(EditorSlots.backgroundColor(composer), sheetFill), null, composer, 48);
                composer.closeReplaceGroup();
            }
            composer.closeNode();
            // Dispatches on the panel state's ordinal: 0 shows nothing, 1 the font sheet, 2 the
            // size sheet, 3 the panel menu; any other ordinal fails through Errors.noWhenBranch.
            int ordinal = panelOf(state247).ordinal();
            MutableValueState state248;
            MutableValueState state249;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            composer.beginReplaceGroup(-1639993901);
                            composer.closeReplaceGroup();
                            Errors.noWhenBranch();
                            return;
                        }
                        composer.beginReplaceGroup(-1639777871);
                        Object slot155 = composer.nextSlot();
                        MutableValueState state250;
                        if (slot155 == empty3) {
                            state250 = state247;
                            slot155 = new StateAction(state250, 4);
                            composer.storeSlot(slot155);
                        } else {
                            state250 = state247;
                        }
                        Lambda0 action52 = (Lambda0) slot155;
                        Lambda0 action53 = action51;
                        Lambda0 action54;
                        if (action53 == null) {
                            composer.beginReplaceGroup(706641205);
                            composer.closeReplaceGroup();
                            action54 = null;
                        } else {
                            composer.beginReplaceGroup(706641206);
                            boolean changed59 = composer.changedValue(action53);
                            Object slot156 = composer.nextSlot();
                            if (changed59 || slot156 == empty3) {
                                // The panel menu's paste entry exists only when a paste action was
                                // built, and it also resets the panel state.
                                slot156 = new ForwardingAction(action53, state250, 2);
                                composer.storeSlot(slot156);
                            }
                            action54 = (Lambda0) slot156;
                            composer.closeReplaceGroup();
                        }
                        EditorDialogs.panelMenu(chromeActions26, action52, action54, composer, 48);
                        composer.closeReplaceGroup();
                        state248 = state236;
                        state249 = state231;
                    } else {
                        MutableValueState state250 = state247;
                        composer.beginReplaceGroup(700980451);
                        ExportSpec exportSpec2 = viewModel22.exportSpec;
                        CanvasSize canvasSize = editor13.snapshot().canvas;
                        String customLabel;
                        if (exportSpec2 != null && exportSpec2.isCustom()) {
                            int customWidth = exportSpec2.width;
                            int customHeight = exportSpec2.height;
                            customLabel = ElementUtils.aspectLabel(canvasSize.width, canvasSize.height, customWidth, customHeight);
                        } else {
                            customLabel = "";
                        }
                        // The host's size presets are looked up again only when the preset name or
                        // custom label changes.
                        boolean dirty48 = composer.changedValue(exportSpec2 != null ? exportSpec2.presetName : null) | composer.changedValue(customLabel);
                        Object slot155 = composer.nextSlot();
                        if (dirty48 || slot155 == empty3) {
                            HostModule hostModule = AppModules.host;
                            if (hostModule == null) {
                                Checks.uninitialized("host");
                                throw null;
                            }
                            String presetName14;
                            if (exportSpec2 != null) {
                                presetName14 = exportSpec2.presetName;
                            } else {
                                presetName14 = null;
                            }
                            slot155 = hostModule.sizePresets(presetName14 == null ? "" : presetName14, customLabel);
                            composer.storeSlot(slot155);
                        }
                        List presets = (List) slot155;
                        boolean dirty49 = composer.changedValue(exportSpec2 != null ? Boolean.valueOf(exportSpec2.isCustom()) : null) | composer.changedValue(customLabel) | composer.changedValue(canvasSize)
                                | composer.changedValue(presets);
                        Object slot156 = composer.nextSlot();
                        if (dirty49 || slot156 == empty3) {
                            SizePreset preset;
                            if (exportSpec2 != null) {
                                // A custom spec matches the preset whose label equals the custom
                                // label under Strings.sameText with its third argument true.
                                if (exportSpec2.isCustom()) {
                                    Iterator iterator = ((Iterable) presets).iterator();
                                    Object candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                    } while (!Strings.sameText(((SizePreset) candidate).label, customLabel, true));
                                    preset = (SizePreset) candidate;
                                } else {
                                    // A non-custom spec first looks for an exact pixel match of
                                    // the rounded canvas size, then falls back to the first preset
                                    // whose width-to-height ratio is within 0.01 of the canvas
                                    // ratio. Example: a 540 by 675 canvas has no exact preset but
                                    // matches a 1080 by 1350 one by its 0.8 ratio.
                                    int canvasWidth = LayoutHelpers.roundToInt(canvasSize.width);
                                    int canvasHeightPx = LayoutHelpers.roundToInt(canvasSize.height);
                                    // The canvas height is floored at 1 so a zero-height canvas
                                    // cannot divide by zero; the preset height gets the same floor
                                    // below.
                                    float canvasRatio = canvasSize.width / Ranges.atLeast(canvasSize.height, 1.0F);
                                    Iterable presetItems = (Iterable) presets;
                                    Iterator iterator = presetItems.iterator();
                                    Object candidate;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        Object next;
                                        Object nextValue = next = iterator.next();
                                        SizePreset sizePreset = (SizePreset) next;
                                        if (sizePreset.width == canvasWidth && sizePreset.height == canvasHeightPx) {
                                            candidate = nextValue;
                                            break;
                                        }
                                    }
                                    preset = (SizePreset) candidate;
                                    if (preset == null) {
                                        Iterator iterator1 = presetItems.iterator();
                                        while (true) {
                                            Object next;
                                            if (iterator1.hasNext()) {
                                                next = iterator1.next();
                                                SizePreset sizePreset = (SizePreset) next;
                                                if (!(Math.abs((float) sizePreset.width / Ranges.atLeastInt(sizePreset.height, 1) - canvasRatio) < 0.01F)) {
                                                    continue;
                                                }
                                            } else {
                                                next = null;
                                            }
                                            preset = (SizePreset) next;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                preset = null;
                            }
                            composer.storeSlot(preset);
                            slot156 = preset;
                        }
                        SizePreset preset = (SizePreset) slot156;
                        Object slot157 = composer.nextSlot();
                        if (slot157 == empty3) {
                            slot157 = States.mutableState(null);
                            composer.storeSlot(slot157);
                        }
                        MutableValueState state251 = (MutableValueState) slot157;
                        Object slot158 = composer.nextSlot();
                        if (slot158 == empty3) {
                            slot158 = States.mutableState(null);
                            composer.storeSlot(slot158);
                        }
                        MutableValueState state252 = (MutableValueState) slot158;
                        if (AppModules.chrome == null) {
                            Checks.uninitialized("chrome");
                            throw null;
                        }
                        composer.beginReplaceGroup(703600757);
                        boolean changed59 = composer.changedValue(editor13);
                        Object slot159 = composer.nextSlot();
                        if (changed59 || slot159 == empty3) {
                            slot159 = new SnapshotTask(editor13, state250, null, 1);
                            composer.storeSlot(slot159);
                        }
                        Effects.launch(composer, (Lambda2) slot159, unit4);
                        composer.closeReplaceGroup();
                        // The draft folder is filesDir/draftsDir/projectId and is recomputed only
                        // when the project bit changed.
                        int projectChangedFlag = projectDirty13 == 4 ? 1 : 0;
                        Object slot160 = composer.nextSlot();
                        if (projectChangedFlag != 0 || slot160 == empty3) {
                            File filesDir = context16.getFilesDir();
                            AppConfig config1 = AppModules.config;
                            if (config1 == null) {
                                Checks.uninitialized("config");
                                throw null;
                            }
                            String draftsDir = config1.draftsDir;
                            File file = new File(filesDir, draftsDir);
                            slot160 = new File(file, projectId);
                            composer.storeSlot(slot160);
                        }
                        File file = (File) slot160;
                        Object slot161 = composer.nextSlot();
                        if (slot161 == empty3) {
                            slot161 = new StateAction(state250, 3);
                            composer.storeSlot(slot161);
                        }
                        Lambda0 action52 = (Lambda0) slot161;
                        boolean changed60 = composer.changedValue(preset);
                        Object slot162 = composer.nextSlot();
                        if (changed60 || slot162 == empty3) {
                            slot162 = new PresetAction(29, preset);
                            composer.storeSlot(slot162);
                        }
                        Lambda1 callback17 = (Lambda1) slot162;
                        boolean dirty50 = composer.changedInstance(exportSpec2) | composer.changedValue(editor13);
                        Object slot163 = composer.nextSlot();
                        EditorState editor14;
                        if (!dirty50 && slot163 != empty3) {
                            editor14 = editor13;
                        } else {
                            EditorState editor15 = editor13;
                            slot163 = new LifecycleAction(exportSpec2, editor15, state252, state251, 18);
                            editor14 = editor15;
                            composer.storeSlot(slot163);
                        }
                        Lambda1 callback18 = (Lambda1) slot163;
                        EditorState editor15 = editor14;
                        ExportSheets.sizeSheet(editor15, stateList5, action52, presets, callback17, callback18, file, false, composer, 12583344);
                        editor13 = editor15;
                        composer.closeReplaceGroup();
                        state248 = state236;
                        state249 = state231;
                    }
                } else {
                    MutableValueState state250 = state247;
                    composer.beginReplaceGroup(-1639998460);
                    FontCatalog fontCatalog27 = viewModel22.fontCatalog;
                    Object slot155 = composer.nextSlot();
                    if (slot155 == empty3) {
                        slot155 = new SingleStateAction(state242, 25);
                        composer.storeSlot(slot155);
                    }
                    Lambda1 callback17 = (Lambda1) slot155;
                    Object slot156 = composer.nextSlot();
                    if (slot156 == empty3) {
                        slot156 = new StateAction(state250, 2);
                        composer.storeSlot(slot156);
                    }
                    Lambda0 action52 = (Lambda0) slot156;
                    // The font sheet's apply action is rebuilt when callbacks or the editor state
                    // change.
                    boolean dirty48 = callbacksDirty18 == 2048 | composer.changedValue(editor13);
                    Object slot157 = composer.nextSlot();
                    EditorState editor14;
                    if (!dirty48 && slot157 != empty3) {
                        editor14 = editor13;
                        state248 = state236;
                        state249 = state231;
                    } else {
                        EditorState editor15 = editor13;
                        MutableValueState state251 = state236;
                        MutableValueState state252 = state231;
                        slot157 = new SixCaptureAction(callbacks, editor15, stateMap14, state233, state251, state252, state237);
                        editor14 = editor15;
                        state248 = state251;
                        state249 = state252;
                        composer.storeSlot(slot157);
                    }
                    Lambda1 callback18 = (Lambda1) slot157;
                    EditorState editor15 = editor14;
                    ToolSheets.fontSheet(editor15, fontCatalog27, callback17, action52, callback18, composer, 3456);
                    editor13 = editor15;
                    composer.closeReplaceGroup();
                }
            } else {
                state248 = state236;
                state249 = state231;
                composer.beginReplaceGroup(-1639767390);
                composer.closeReplaceGroup();
            }
            SheetController sheets14;
            MutableValueState state250;
            if (sheets9.isPaletteOpen()) {
                composer.beginReplaceGroup(706893701);
                Object slot155 = composer.nextSlot();
                if (slot155 == empty3) {
                    sheets14 = sheets9;
                    slot155 = new SheetAction(sheets14, 0);
                    composer.storeSlot(slot155);
                } else {
                    sheets14 = sheets9;
                }
                Lambda0 action52 = (Lambda0) slot155;
                boolean changed59 = composer.changedValue(editor13);
                Object slot156 = composer.nextSlot();
                if (!changed59 && slot156 != empty3) {
                    state250 = state155;
                } else {
                    state250 = state155;
                    slot156 = new SheetResultAction(editor13, sheets14, state248, state250, state249, 0);
                    composer.storeSlot(slot156);
                }
                Lambda1 callback17 = (Lambda1) slot156;
                if (AppModules.host == null) {
                    Checks.uninitialized("host");
                    throw null;
                }
                composer.beginReplaceGroup(707447391);
                composer.closeReplaceGroup();
                if (AppModules.config == null) {
                    Checks.uninitialized("config");
                    throw null;
                }
                Collection defaultPalettes = (Collection) Palettes.DEFAULTS;
                AppConfig config1 = AppModules.config;
                if (config1 == null) {
                    Checks.uninitialized("config");
                    throw null;
                }
                // The configured palettes come first, followed by the built-in defaults.
                ArrayList palettes = CollectionOps.plus((Iterable) config1.paletteColors, defaultPalettes);
                boolean changed60 = composer.changedValue(editor13);
                Object slot157 = composer.nextSlot();
                if (changed60 || slot157 == empty3) {
                    slot157 = new SheetResultAction(editor13, sheets14, state248, state250, state249, 1);
                    composer.storeSlot(slot157);
                }
                EditorDialogs.paletteSheet(action52, callback17, palettes, (Lambda1) slot157, composer, 6);
                composer.closeReplaceGroup();
            } else {
                sheets14 = sheets9;
                state250 = state155;
                composer.beginReplaceGroup(454338468);
                composer.closeReplaceGroup();
            }
            EditorViewModel viewModel23;
            if (sheets14.isHostSheetOpen()) {
                composer.beginReplaceGroup(707939393);
                if (AppModules.host == null) {
                    Checks.uninitialized("host");
                    throw null;
                }
                // The host sheet's apply action is rebuilt when the scope, view model or editor
                // state changes.
                boolean dirty48 = composer.changedInstance(scope10) | composer.changedInstance(viewModel22) | composer.changedValue(editor13);
                Object slot155 = composer.nextSlot();
                if (!dirty48 && slot155 != empty3) {
                    viewModel23 = viewModel22;
                } else {
                    EditorViewModel viewModel24 = viewModel22;
                    slot155 = new SheetApplyAction(scope10, state248, state250, state249, sheets14, viewModel24, editor13);
                    viewModel23 = viewModel24;
                    composer.storeSlot(slot155);
                }
                Lambda1 callback17 = (Lambda1) slot155;
                Object slot156 = composer.nextSlot();
                if (slot156 == empty3) {
                    slot156 = new SheetAction(sheets14, 1);
                    composer.storeSlot(slot156);
                }
                HostModule.showHostSheet(callback17, (Lambda0) slot156, composer);
            } else {
                viewModel23 = viewModel22;
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            MutableValueState state251;
            MutableValueState state252;
            MutableValueState state253;
            if (sheets14.isAdjustOpen()) {
                composer.beginReplaceGroup(708815391);
                boolean changed59 = composer.changedValue(editor13);
                Object slot155 = composer.nextSlot();
                if (!changed59 && slot155 != empty3) {
                    state251 = state248;
                    state252 = state250;
                    state253 = state249;
                } else {
                    slot155 = new SheetResultAction(sheets14, editor13, state248, state250, state249);
                    state251 = state248;
                    state252 = state250;
                    state253 = state249;
                    composer.storeSlot(slot155);
                }
                Lambda1 callback17 = (Lambda1) slot155;
                Object slot156 = composer.nextSlot();
                if (slot156 == empty3) {
                    slot156 = new SheetAction(sheets14, 2);
                    composer.storeSlot(slot156);
                }
                EditorDialogs.adjustSheet(48, composer, (Lambda0) slot156, callback17);
            } else {
                state251 = state248;
                state252 = state250;
                state253 = state249;
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            // The offer flow is collected here on every pass, and a dialog appears whenever it
            // holds an offer.
            Offer offer = pendingOfferOf(StateUtils.collect(viewModel23.offerState, composer));
            if (offer == null) {
                composer.beginReplaceGroup(710229331);
                composer.closeReplaceGroup();
            } else {
                composer.beginReplaceGroup(710229332);
                boolean instanceChanged27 = composer.changedInstance(viewModel23);
                Object slot155 = composer.nextSlot();
                if (instanceChanged27 || slot155 == empty3) {
                    slot155 = new ViewModelAction(viewModel23, 2);
                    composer.storeSlot(slot155);
                }
                Dialogs.alertDialog((Lambda0) slot155, ComposeUtils.composableLambda(-701412419, new ViewModelContent(viewModel23, 2), composer), null,
                        ComposeUtils.composableLambda(1919964991, new ViewModelContent(viewModel23, 3), composer), null, EditorSlots.OFFER_ICON, ComposeUtils.composableLambda(-590419838, new OfferContent(22, offer), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
                composer.closeReplaceGroup();
            }
            Context context17;
            ExportController exportController15;
            if (exportController12.isFormatDialogOpen()) {
                composer.beginReplaceGroup(711494690);
                boolean watermarked48 = watermarked28;
                boolean dirty49 = composer.changedFlag(watermarked48) | composer.changedFlag(false);
                Context context18 = context16;
                boolean dirty50 = dirty49 | composer.changedInstance(context18);
                Object slot155 = composer.nextSlot();
                boolean watermarked51;
                if (!dirty50 && slot155 != empty3) {
                    watermarked51 = watermarked48;
                    context17 = context18;
                    exportController15 = exportController12;
                } else {
                    watermarked51 = watermarked48;
                    Context context19 = context18;
                    ExportController exportController16 = exportController12;
                    slot155 = new ExportConfirmAction(exportController16, watermarked51, sheets14, context19, state100);
                    exportController15 = exportController16;
                    context17 = context19;
                    composer.storeSlot(slot155);
                }
                Lambda1 callback17 = (Lambda1) slot155;
                Object slot156 = composer.nextSlot();
                if (slot156 == empty3) {
                    slot156 = new ExportSheetAction(exportController15, 0);
                    composer.storeSlot(slot156);
                }
                // The format dialog is told whether output is watermarked and whether the document
                // has at most one page.
                EditorDialogs.formatDialog(exportFormat13, callback17, (Lambda0) slot156, watermarked51, editor13.snapshot().pages.size() <= 1, composer, 384);
            } else {
                exportController15 = exportController12;
                context17 = context16;
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            if (exportController15.isExportDialogOpen()) {
                composer.beginReplaceGroup(712150960);
                Object slot155 = composer.nextSlot();
                if (slot155 == empty3) {
                    slot155 = new ExportDismissAction(exportController15, 0);
                    composer.storeSlot(slot155);
                }
                Lambda1 callback17 = (Lambda1) slot155;
                Object slot156 = composer.nextSlot();
                if (slot156 == empty3) {
                    slot156 = new ExportSheetAction(exportController15, 1);
                    composer.storeSlot(slot156);
                }
                EditorDialogs.confirmDialog(54, composer, (Lambda0) slot156, callback17);
            } else {
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            FileFormat pendingFormat = pendingFormatOf(state137);
            if (pendingFormat == null) {
                composer.beginReplaceGroup(712410460);
                composer.closeReplaceGroup();
            } else {
                composer.beginReplaceGroup(712410461);
                Lambda2 effect8 = effect7;
                // The confirmation for a pending format is rebuilt when the save effect or the
                // format changes.
                boolean dirty48 = composer.changedValue(effect8) | composer.changedInt(pendingFormat.ordinal());
                Object slot155 = composer.nextSlot();
                MutableValueState state254;
                if (!dirty48 && slot155 != empty3) {
                    state254 = state137;
                } else {
                    state254 = state137;
                    slot155 = new ExportCallback(1, effect8, pendingFormat, state254);
                    composer.storeSlot(slot155);
                }
                Lambda1 callback17 = (Lambda1) slot155;
                Object slot156 = composer.nextSlot();
                if (slot156 == empty3) {
                    slot156 = new StateAction(state254, 6);
                    composer.storeSlot(slot156);
                }
                EditorDialogs.confirmDialog(48, composer, (Lambda0) slot156, callback17);
                composer.closeReplaceGroup();
            }
            ShareRequest shareRequest = shareRequestOf(state240);
            EditorViewModel viewModel24;
            if (shareRequest == null) {
                composer.beginReplaceGroup(712778802);
                composer.closeReplaceGroup();
                viewModel24 = viewModel23;
            } else {
                composer.beginReplaceGroup(712778803);
                String shareId = shareRequest.id;
                composer.beginReplaceGroup(-1639557271);
                Uri uri = Uri.parse(shareRequest.uri);
                String thumbnail = shareRequest.thumbnailUri;
                // The thumbnail is optional; a missing thumbnail gives a null uri rather than a
                // parse of an empty value.
                Uri uri1 = thumbnail != null ? Uri.parse(thumbnail) : null;
                boolean allowEdit = shareRequest.allowEdit;
                Object slot155 = composer.nextSlot();
                MutableValueState state254;
                if (slot155 == empty3) {
                    state254 = state240;
                    slot155 = new StateAction(state254, 7);
                    composer.storeSlot(slot155);
                } else {
                    state254 = state240;
                }
                Lambda0 action52 = (Lambda0) slot155;
                Object slot156 = composer.nextSlot();
                boolean allowEdit48;
                if (slot156 == empty3) {
                    allowEdit48 = allowEdit;
                    slot156 = new IndexedAction(22);
                    composer.storeSlot(slot156);
                } else {
                    allowEdit48 = allowEdit;
                }
                Lambda1 callback17 = (Lambda1) slot156;
                boolean dirty49 = composer.changedInstance(scope10) | composer.changedValue(editor13) | composer.changedValue(shareId) | composer.changedInstance(viewModel23);
                EditorViewModel viewModel25 = viewModel23;
                Object slot157 = composer.nextSlot();
                if (!dirty49 && slot157 != empty3) {
                    viewModel24 = viewModel25;
                } else {
                    EditorViewModel viewModel26 = viewModel25;
                    slot157 = new CapturingAction(scope10, editor13, shareId, viewModel26, state254);
                    viewModel24 = viewModel26;
                    composer.storeSlot(slot157);
                }
                MediaViewers.shareSheet(uri, action52, callback17, 0, uri1, allowEdit48, (Lambda2) slot157, composer, 432);
                composer.closeReplaceGroup();
                composer.closeReplaceGroup();
            }
            ValueTriple linkRequest = linkRequestOf(state180);
            if (linkRequest == null) {
                composer.beginReplaceGroup(716696489);
            } else {
                composer.beginReplaceGroup(716696490);
                // The triple holds the link's element id, its uri and a preview uri, in that
                // order.
                String linkId = (String) linkRequest.first;
                String linkUri = (String) linkRequest.second;
                String previewUri = (String) linkRequest.third;
                AppConfig config1 = AppModules.config;
                if (config1 == null) {
                    Checks.uninitialized("config");
                    throw null;
                }
                LinkConfig linkConfig = config1.linkConfig;
                composer.beginReplaceGroup(-428021162);
                Uri uri = Uri.parse(linkUri);
                Uri uri1 = Uri.parse(previewUri);
                Object slot155 = composer.nextSlot();
                Uri uri2;
                MutableValueState state254;
                if (slot155 == empty3) {
                    uri2 = uri1;
                    state254 = state180;
                    slot155 = new StateAction(state254, 8);
                    composer.storeSlot(slot155);
                } else {
                    uri2 = uri1;
                    state254 = state180;
                }
                Lambda0 action52 = (Lambda0) slot155;
                boolean dirty48 = composer.changedInstance(scope10) | composer.changedInstance(viewModel24) | composer.changedValue(editor13) | composer.changedValue(linkId) | composer.changedValue(linkUri);
                Object slot156 = composer.nextSlot();
                if (dirty48 || slot156 == empty3) {
                    slot156 = new SixCaptureAction(scope10, viewModel24, editor13, linkId, linkUri, state254, 8);
                    composer.storeSlot(slot156);
                }
                LinkSheets.linkSheet(uri, linkConfig, action52, (Lambda1) slot156, uri2, null, 0, composer, 384);
                composer.closeReplaceGroup();
            }
            composer.closeReplaceGroup();
            FontCatalog catalog7;
            if (sheets14.isFontStoreOpen()) {
                composer.beginReplaceGroup(719861032);
                boolean changed59 = composer.changedValue(context17);
                Object slot155 = composer.nextSlot();
                if (changed59 || slot155 == empty3) {
                    File filesDir = context17.getFilesDir();
                    AppConfig config1 = AppModules.config;
                    if (config1 == null) {
                        Checks.uninitialized("config");
                        throw null;
                    }
                    String fontsDir = config1.fontsDir;
                    File file = new File(filesDir, fontsDir);
                    slot155 = file;
                    // The font folder is created when it is first resolved for a context, before
                    // the store reads it.
                    file.mkdirs();
                    composer.storeSlot(slot155);
                }
                File file = (File) slot155;
                catalog7 = catalog6;
                boolean instanceChanged27 = composer.changedInstance(catalog7);
                Object slot156 = composer.nextSlot();
                if (instanceChanged27 || slot156 == empty3) {
                    slot156 = new ContextBoundAction(sheets14, catalog7, 0);
                    composer.storeSlot(slot156);
                }
                Lambda0 action52 = (Lambda0) slot156;
                Object slot157 = composer.nextSlot();
                if (slot157 == empty3) {
                    slot157 = new SheetAction(sheets14, 3);
                    composer.storeSlot(slot157);
                }
                Lambda0 action53 = (Lambda0) slot157;
                StateStream networkStatus = NetworkMonitor.status();
                AppConfig config1 = AppModules.config;
                if (config1 == null) {
                    Checks.uninitialized("config");
                    throw null;
                }
                FontStoreScreenKt.FontStoreBottomSheet(action52, action53, networkStatus, file, config1.fontStoreConfig, EditorSlots.FONT_STORE_ICON, StoreThemes.FONT_ICONS, EditorSlots.FONT_STORE_EMPTY, StoreStyles.current(composer), composer,
                        FontStoreIconConfig.$stable << 18 | 0xc30030, 0);
            } else {
                catalog7 = catalog6;
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            if (sheets14.isStickerStoreOpen()) {
                composer.beginReplaceGroup(720972692);
                boolean changed59 = composer.changedValue(context17);
                Object slot155 = composer.nextSlot();
                if (changed59 || slot155 == empty3) {
                    File filesDir = context17.getFilesDir();
                    AppConfig config1 = AppModules.config;
                    if (config1 == null) {
                        Checks.uninitialized("config");
                        throw null;
                    }
                    String stickersDir = config1.stickersDir;
                    File file = new File(filesDir, stickersDir);
                    slot155 = file;
                    file.mkdirs();
                    composer.storeSlot(slot155);
                }
                File file = (File) slot155;
                HostModule hostModule = AppModules.host;
                if (hostModule == null) {
                    Checks.uninitialized("host");
                    throw null;
                }
                ValueState recentFiles = StateUtils.collect((StateStream) ((LazyValue) hostModule.recentFiles).getValue(), composer);
                StickerIconConfig stickerIcons = StoreThemes.STICKER_ICONS;
                boolean changed60 = composer.changedValue((FileList) recentFiles.getValue());
                Object slot156 = composer.nextSlot();
                if (changed60 || slot156 == empty3) {
                    // Only recent files that still exist on disk are offered, and the list is
                    // rebuilt when the collected file list changes.
                    Iterable files = (Iterable) ((FileList) recentFiles.getValue()).files;
                    ArrayList existingFiles = new ArrayList<>();
                    slot156 = existingFiles;
                    for (Object fileValue : files) {
                        Object candidate;
                        Object kept = candidate = fileValue;
                        if (((File) candidate).exists()) {
                            existingFiles.add(kept);
                        }
                    }
                    composer.storeSlot(slot156);
                }
                List existingFiles = (List) slot156;
                StateStream networkStatus = NetworkMonitor.status();
                StickerCatalog stickerCatalog = StickerCatalog.INSTANCE;
                CatalogSource catalogSource = StickerCatalog.SOURCE;
                Object slot157 = composer.nextSlot();
                if (slot157 == empty3) {
                    slot157 = new SheetAction(sheets14, 8);
                    composer.storeSlot(slot157);
                }
                Lambda0 action52 = (Lambda0) slot157;
                Object slot158 = composer.nextSlot();
                StateStream networkStatus1;
                if (slot158 == empty3) {
                    networkStatus1 = networkStatus;
                    slot158 = new SheetAction(sheets14, 9);
                    composer.storeSlot(slot158);
                } else {
                    networkStatus1 = networkStatus;
                }
                Lambda0 action53 = (Lambda0) slot158;
                boolean dirty48 = composer.changedInstance(scope10) | composer.changedInstance(viewModel24) | composer.changedValue(editor13);
                Object slot159 = composer.nextSlot();
                if (dirty48 || slot159 == empty3) {
                    slot159 = new SheetApplyAction(sheets14, scope10, viewModel24, editor13, state251, state252, state253, 1);
                    composer.storeSlot(slot159);
                }
                EditorWidgets.stickerStore(action52, action53, networkStatus1, (Lambda1) slot159, file, EditorSlots.STICKER_ICON, stickerIcons, null, existingFiles, catalogSource, EditorSlots.STICKER_EMPTY, composer, 196662);
            } else {
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            MediaMenu mediaMenu = mediaMenuOf(state30);
            if (mediaMenu == null) {
                composer.beginReplaceGroup(724158127);
            } else {
                composer.beginReplaceGroup(724158128);
                String menuId = mediaMenu.id;
                MediaKind menuKind = mediaMenu.kind;
                MenuAnchor menuAnchor = mediaMenu.anchor;
                boolean isVideo;
                // isVideo decides both the menu content and its icon.
                if (menuKind == videoKind5) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
                Object slot155 = composer.nextSlot();
                MutableValueState state254;
                if (slot155 == empty3) {
                    state254 = state30;
                    slot155 = new StateAction(state254, 16);
                    composer.storeSlot(slot155);
                } else {
                    state254 = state30;
                }
                Lambda0 action52 = (Lambda0) slot155;
                String menuId1 = menuId;
                Lambda0 action53 = action14;
                MenuAnchor anchor = menuAnchor;
                Dialogs.alertDialog(action52, ComposeUtils.composableLambda(1006122600, new MediaMenuContent(handler1, menuId1, menuKind, anchor, action53, state254, isVideo), composer), null,
                        ComposeUtils.composableLambda(1506325158, new CapturingAction(effect1, menuId1, anchor, action53, state254, 13), composer), null, EditorSlots.LINK_ICON,
                        ComposeUtils.composableLambda(-2038338301, new MenuIcon(isVideo, 6, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0,
                        16276);
            }
            composer.closeReplaceGroup();
            MutableValueState state254;
            MutableValueState state255;
            MutableValueState state256;
            if (sheets14.isGifStoreOpen()) {
                composer.beginReplaceGroup(725658714);
                boolean changed59 = composer.changedValue(context17);
                Object slot155 = composer.nextSlot();
                if (changed59 || slot155 == empty3) {
                    File filesDir = context17.getFilesDir();
                    // The GIF store uses a fixed subdirectory of filesDir, created on first use
                    // for each context.
                    File file = new File(filesDir, "klipy");
                    slot155 = file;
                    file.mkdirs();
                    composer.storeSlot(slot155);
                }
                File file = (File) slot155;
                GifIconConfig gifIcons = StoreThemes.GIF_ICONS;
                AppConfig config1 = AppModules.config;
                if (config1 == null) {
                    Checks.uninitialized("config");
                    throw null;
                }
                String gifApiKey = config1.gifApiKey;
                StateStream networkStatus = NetworkMonitor.status();
                Object slot156 = composer.nextSlot();
                if (slot156 == empty3) {
                    slot156 = new SheetAction(sheets14, 10);
                    composer.storeSlot(slot156);
                }
                Lambda0 action52 = (Lambda0) slot156;
                boolean dirty48 = composer.changedInstance(scope10) | composer.changedInstance(viewModel24) | composer.changedValue(editor13);
                GifIconConfig gifIcons1 = gifIcons;
                Object slot157 = composer.nextSlot();
                if (!dirty48 && slot157 != empty3) {
                    state254 = state251;
                    state255 = state253;
                    state256 = state252;
                } else {
                    MutableValueState state257 = state251;
                    MutableValueState state258 = state253;
                    MutableValueState state259 = state252;
                    slot157 = new GifPickAction(scope10, state257, state259, state258, sheets14, viewModel24, editor13);
                    state254 = state257;
                    state256 = state259;
                    state255 = state258;
                    composer.storeSlot(slot157);
                }
                Lambda4 gifHandler = (Lambda4) slot157;
                StoreSheets.gifStore(1572870, EditorSlots.GIF_CONTENT, composer, networkStatus, action52, gifHandler, gifIcons1, file, gifApiKey);
            } else {
                state254 = state251;
                state255 = state253;
                state256 = state252;
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            MutableValueState state257;
            if (sheets14.isFrameStoreOpen()) {
                composer.beginReplaceGroup(728752762);
                boolean changed59 = composer.changedValue(context17);
                Object slot155 = composer.nextSlot();
                if (changed59 || slot155 == empty3) {
                    File filesDir = context17.getFilesDir();
                    // The frame store has its own fixed subdirectory, created the same way.
                    File file = new File(filesDir, "framestore");
                    slot155 = file;
                    file.mkdirs();
                    composer.storeSlot(slot155);
                }
                File file = (File) slot155;
                FrameIconConfig frameIcons = StoreThemes.FRAME_ICONS;
                StateStream networkStatus = NetworkMonitor.status();
                Object slot156 = composer.nextSlot();
                if (slot156 == empty3) {
                    slot156 = new SheetAction(sheets14, 11);
                    composer.storeSlot(slot156);
                }
                Lambda0 action52 = (Lambda0) slot156;
                Object slot157 = composer.nextSlot();
                if (slot157 == empty3) {
                    slot157 = new SheetAction(sheets14, 12);
                    composer.storeSlot(slot157);
                }
                Lambda0 action53 = (Lambda0) slot157;
                boolean dirty48 = composer.changedInstance(scope10) | composer.changedInstance(viewModel24) | composer.changedValue(editor13);
                Object slot158 = composer.nextSlot();
                if (!dirty48 && slot158 != empty3) {
                    state257 = state256;
                } else {
                    MutableValueState state258 = state256;
                    slot158 = new SheetApplyAction(sheets14, scope10, viewModel24, editor13, state254, state258, state255, 2);
                    state257 = state258;
                    composer.storeSlot(slot158);
                }
                FrameStores.frameStore(action52, action53, (Lambda1) slot158, file, networkStatus, EditorSlots.FRAME_ICON, frameIcons, EditorSlots.FRAME_EMPTY, composer, 12779574);
            } else {
                state257 = state256;
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            String pickTarget = pickTargetOf(state235);
            MutableValueState state258;
            MutableValueState state259;
            if (pickTarget == null) {
                composer.beginReplaceGroup(733847084);
                composer.closeReplaceGroup();
                state258 = state254;
                state259 = state255;
            } else {
                composer.beginReplaceGroup(733847085);
                Item targetItem = editor13.snapshot().findItem(pickTarget);
                Object targetValue;
                if (targetItem != null) {
                    targetValue = targetItem.element;
                } else {
                    targetValue = null;
                }
                Element targetElement;
                if (targetValue instanceof Element) {
                    targetElement = (Element) targetValue;
                } else {
                    targetElement = null;
                }
                boolean isPuzzle;
                if ((targetElement != null ? targetElement.type : null) == puzzleType3) {
                    isPuzzle = true;
                } else {
                    isPuzzle = false;
                }
                boolean replacing;
                // A target counts as replacing when it is a puzzle with at least one filled slot,
                // or a non-puzzle element with media; an empty puzzle, a missing element or an
                // element without media counts as adding.
                replaceCheck: {
                    noMedia: {
                        if (isPuzzle) {
                            Iterable puzzleSlots = (Iterable) targetElement.slots;
                            if (puzzleSlots instanceof Collection && ((Collection) puzzleSlots).isEmpty()) {
                                break noMedia;
                            }
                            Iterator iterator = puzzleSlots.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break noMedia;
                                }
                            } while (!((Slot) iterator.next()).hasMedia());
                        } else if (targetElement == null || !ElementUtils.hasMedia(targetElement)) {
                            break noMedia;
                        }
                        replacing = true;
                        break replaceCheck;
                    }
                    replacing = false;
                }
                String[] mimeTypes = {"image/*", "video/*"};
                String menuTitle = UiResources.string(composer, replacing ? R.string.menu_replace : R.string.menu_add);
                String multiLabel;
                // The multi-add label appears only for a non-puzzle target that is being filled
                // for the first time while more than one empty frame exists. Example: 3 empty
                // frames give frame_add_multi with 3.
                if (!isPuzzle && !replacing && list7.size() > 1) {
                    composer.beginReplaceGroup(-235784696);
                    multiLabel = UiResources.formatString(R.string.frame_add_multi, new Object[]{list7.size()}, composer);
                    composer.closeReplaceGroup();
                } else {
                    composer.beginReplaceGroup(-235691138);
                    composer.closeReplaceGroup();
                    multiLabel = null;
                }
                boolean dirty50 = composer.changedInstance(targetElement) | composer.changedFlag(isPuzzle) | composer.changedValue(pickTarget);
                LauncherHandle launcher34 = launcher20;
                boolean dirty51 = dirty50 | composer.changedInstance(launcher34) | composer.changedInstance(mimeTypes);
                String pickTarget1 = pickTarget;
                LauncherHandle launcher35 = launcher32;
                boolean dirty52 = dirty51 | composer.changedInstance(launcher35) | composer.changedFlag(replacing);
                LauncherHandle launcher36 = launcher35;
                LauncherHandle launcher37 = launcher19;
                boolean dirty53 = dirty52 | composer.changedInstance(launcher37);
                LauncherHandle launcher38 = launcher37;
                LauncherHandle launcher39 = launcher33;
                boolean dirty54 = dirty53 | composer.changedInstance(launcher39);
                LauncherHandle launcher40 = launcher39;
                List list8 = list7;
                boolean dirty55 = dirty54 | composer.changedInstance(list8);
                List list9 = list8;
                boolean dirty56 = dirty55 | composer.changedInstance(launcher21);
                LauncherHandle launcher41 = launcher31;
                boolean dirty57 = dirty56 | composer.changedInstance(launcher41);
                LauncherHandle launcher42 = launcher41;
                Object slot155 = composer.nextSlot();
                // The add-media action captures every launcher it may choose from, so it is
                // rebuilt whenever any launcher instance or the empty-frame list changes.
                if (dirty57 || slot155 == empty3) {
                    slot155 = new AddMediaAction(targetElement, isPuzzle, pickTarget1, launcher34, mimeTypes, launcher36, replacing, launcher38, launcher40, list9, launcher21, state235, state246, state29, state23,
                            launcher42);
                    composer.storeSlot(slot155);
                }
                Lambda1 callback17 = (Lambda1) slot155;
                boolean changed59 = composer.changedValue(editor13);
                Object slot156 = composer.nextSlot();
                if (!changed59 && slot156 != empty3) {
                    state258 = state254;
                    state259 = state255;
                } else {
                    MutableValueState state260 = state255;
                    MutableValueState state261 = state254;
                    slot156 = new HistoryAction(editor13, state235, state25, state260, state261, 4);
                    state259 = state260;
                    state258 = state261;
                    composer.storeSlot(slot156);
                }
                EditorDialogs.addMediaDialog(menuTitle, callback17, (Lambda0) slot156, multiLabel, composer, 0);
                composer.closeReplaceGroup();
            }
            if (isPreviewOpen(state149)) {
                composer.beginReplaceGroup(737202401);
                Object slot155 = composer.nextSlot();
                MutableValueState state260;
                if (slot155 == empty3) {
                    state260 = state149;
                    slot155 = new StateAction(state260, 17);
                    composer.storeSlot(slot155);
                } else {
                    state260 = state149;
                }
                Lambda0 action52 = (Lambda0) slot155;
                DialogOptions dialogOptions = new DialogOptions(false, 3);
                ComposableLambda previewContent = ComposeUtils.composableLambda(-94241840, new PreviewContent(editor13, canvasHeight56, catalog7, exportWidth, exportHeight, state260), composer);
                UiComposer composer12 = composer;
                StoreSheets.fullScreenDialog(action52, dialogOptions, previewContent, composer12, 438, 0);
                composer = composer12;
            } else {
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            // The chrome-hidden overlay fades in over 250 ms and out over 150 ms, the reverse
            // timing of the chrome fade.
            EditorWidgets.animatedVisibility(isChromeHidden(state238), null, Transitions.fadeIn(ComposeUtils.tween(250, 0, null, 6), 2), Transitions.fadeOut(ComposeUtils.tween(150, 0, null, 6), 2), null,
                    ComposeUtils.composableLambda(1797543206, new ChromeContent(editor13, state226, state232, state238, 1), composer), composer, 200064, 18);
            VideoPreview videoPreview = videoPreviewOf(state51);
            if (videoPreview == null) {
                composer.beginReplaceGroup(743013598);
            } else {
                composer.beginReplaceGroup(743013599);
                Uri previewUri = videoPreview.uri;
                VideoSpec videoSpec = videoPreview.spec;
                boolean instanceChanged27 = composer.changedInstance(videoPreview);
                Object slot155 = composer.nextSlot();
                if (instanceChanged27 || slot155 == empty3) {
                    slot155 = new VideoAction(28, videoPreview);
                    composer.storeSlot(slot155);
                }
                Lambda0 action52 = (Lambda0) slot155;
                boolean instanceChanged28 = composer.changedInstance(videoPreview);
                Object slot156 = composer.nextSlot();
                if (instanceChanged28 || slot156 == empty3) {
                    slot156 = new OfferContent(23, videoPreview);
                    composer.storeSlot(slot156);
                }
                MediaViewers.videoPreview(previewUri, videoSpec, action52, (Lambda2) slot156, composer, 0);
            }
            composer.closeReplaceGroup();
            // While a progress fraction is set, the import progress overlay covers the screen.
            Number importProgress = (Float) state52.getValue();
            if (importProgress == null) {
                composer.beginReplaceGroup(743291389);
            } else {
                composer.beginReplaceGroup(743291390);
                MediaViewers.progressOverlay(importProgress.floatValue(), composer, 0);
            }
            composer.closeReplaceGroup();
            Item selected = editor13.selectedItem();
            Object selectedValue;
            if (selected != null) {
                selectedValue = selected.element;
            } else {
                selectedValue = null;
            }
            Element selectedElement;
            if (selectedValue instanceof Element) {
                selectedElement = (Element) selectedValue;
            } else {
                selectedElement = null;
            }
            HostModule hostModule = AppModules.host;
            if (hostModule == null) {
                Checks.uninitialized("host");
                throw null;
            }
            ValueState recentFiles = StateUtils.collect((StateStream) ((LazyValue) hostModule.recentFiles).getValue(), composer);
            Bounds bounds = (Bounds) state219.getValue();
            float floatValue;
            Density density3;
            float viewportWidth;
            boundsCheck: {
                // The measured bounds are used only when their width is positive; otherwise the
                // window width less 16 dp on each side stands in. Example: 1080 px at density 3
                // gives 1080 - 96 = 984.
                if (bounds != null) {
                    float boundsWidth = bounds.right - bounds.left;
                    Float positiveWidth = boundsWidth;
                    if (!(boundsWidth > 0.0F)) {
                        positiveWidth = null;
                    }
                    if (positiveWidth != null) {
                        floatValue = positiveWidth;
                        density3 = density2;
                        viewportWidth = windowWidth18;
                        break boundsCheck;
                    }
                }
                density3 = density2;
                float margins = density3.toPx(16.0F) * 2.0F;
                viewportWidth = windowWidth18;
                floatValue = viewportWidth - margins;
            }
            // Scale from the 810-unit reference width used for text sizes.
            float textScale = floatValue / 810.0F;
            ValueState recentFiles1;
            float textScale1;
            KeyboardController keyboard4;
            if (isTextEditorOpen(state243) && selected != null && (selectedElement != null ? selectedElement.type : null) == ElementType.Text) {
                composer.beginReplaceGroup(744002995);
                String text = selectedElement.text;
                String fontName = selectedElement.fontName;
                recentFiles1 = recentFiles;
                float fontSize = selectedElement.fontSize;
                // Converts the stored font size to editor units: canvas height times font size,
                // divided by canvas width over 810. Example: a 1080 by 1350 canvas and font 0.05
                // give 67.5 / 1.333, about 50.6.
                float scaledSize = editor13.snapshot().canvas.height * fontSize / (editor13.snapshot().canvas.width / 810.0F);
                textScale1 = textScale;
                TextStyleSpec textStyle = selectedElement.textStyle;
                TextEditRequest editRequest = new TextEditRequest(text, fontName, scaledSize, textStyle);
                FileList fileList = (FileList) recentFiles1.getValue();
                List fonts;
                if (catalog7 != null) {
                    // The catalog is refreshed before its current fonts are read, so the editor
                    // lists fonts added since the last pass.
                    catalog7.refresher.refresh();
                    fonts = catalog7.current().fonts;
                } else {
                    fonts = null;
                }
                if (fonts == null) {
                    fonts = emptyList;
                }
                boolean instanceChanged29 = composer.changedInstance(catalog7);
                Object slot155 = composer.nextSlot();
                if (instanceChanged29 || slot155 == empty3) {
                    slot155 = new FontAction(catalog7, 0);
                    composer.storeSlot(slot155);
                }
                Lambda1 callback17 = (Lambda1) slot155;
                boolean instanceChanged31 = composer.changedInstance(catalog7);
                FileList fileList1 = fileList;
                Object slot156 = composer.nextSlot();
                if (instanceChanged31 || slot156 == empty3) {
                    slot156 = new FontAction(catalog7, 1);
                    composer.storeSlot(slot156);
                }
                Lambda1 callback18 = (Lambda1) slot156;
                Object slot157 = composer.nextSlot();
                Lambda1 callback19;
                List fontList;
                MutableValueState state260;
                if (slot157 == empty3) {
                    callback19 = callback18;
                    fontList = fonts;
                    state260 = state243;
                    slot157 = new StateAction(state260, 18);
                    composer.storeSlot(slot157);
                } else {
                    callback19 = callback18;
                    fontList = fonts;
                    state260 = state243;
                }
                Lambda0 action52 = (Lambda0) slot157;
                boolean dirty48 = composer.changedInstance(selectedElement) | composer.changedValue(editor13) | composer.changedInstance(catalog7);
                MutableValueState state261 = state260;
                // The text commit action is rebuilt when the selected element, editor, catalog,
                // keyboard, density or selected item changes.
                boolean dirty49 = dirty48 | composer.changedValue(keyboard1) | composer.changedValue(density3) | composer.changedInstance(selected);
                Object slot158 = composer.nextSlot();
                if (!dirty49 && slot158 != empty3) {
                    keyboard4 = keyboard1;
                } else {
                    KeyboardController keyboard6 = keyboard1;
                    slot158 = new TextCommitAction(selectedElement, editor13, catalog7, keyboard6, density3, selected, state261, 3);
                    keyboard4 = keyboard6;
                    composer.storeSlot(slot158);
                }
                TextEditors.textEditor(editRequest, fileList1, fontList, callback17, callback19, textScale1, action52, (Lambda1) slot158, composer, 1572864);
            } else {
                recentFiles1 = recentFiles;
                textScale1 = textScale;
                keyboard4 = keyboard1;
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            if (isColorEditorOpen(state239)) {
                composer.beginReplaceGroup(747062416);
                FileList fileList = (FileList) recentFiles1.getValue();
                ArrayList fonts;
                if (catalog7 != null) {
                    catalog7.refresher.refresh();
                    fonts = catalog7.current().fonts;
                } else {
                    fonts = null;
                }
                // Here the shared empty list variable is replaced by the catalog's fonts when they
                // exist, and that list is passed to the editor.
                if (fonts != null) {
                    emptyList = fonts;
                }
                boolean instanceChanged28 = composer.changedInstance(catalog7);
                Object slot155 = composer.nextSlot();
                if (instanceChanged28 || slot155 == empty3) {
                    slot155 = new FontAction(catalog7, 2);
                    composer.storeSlot(slot155);
                }
                Lambda1 callback17 = (Lambda1) slot155;
                boolean instanceChanged29 = composer.changedInstance(catalog7);
                Object slot156 = composer.nextSlot();
                if (instanceChanged29 || slot156 == empty3) {
                    slot156 = new FontAction(catalog7, 3);
                    composer.storeSlot(slot156);
                }
                Lambda1 callback18 = (Lambda1) slot156;
                Object slot157 = composer.nextSlot();
                MutableValueState state260;
                if (slot157 == empty3) {
                    state260 = state239;
                    slot157 = new StateAction(state260, 20);
                    composer.storeSlot(slot157);
                } else {
                    state260 = state239;
                }
                Lambda0 action52 = (Lambda0) slot157;
                boolean dirty48 = composer.changedFloat(viewportWidth) | composer.changedValue(density3) | composer.changedValue(editor13) | composer.changedValue(keyboard4) | composer.changedInstance(catalog7);
                FileList fileList2 = fileList;
                Object slot158 = composer.nextSlot();
                if (dirty48 || slot158 == empty3) {
                    // The color commit action gets the viewport width and density so it can place
                    // its result relative to the visible area.
                    slot158 = new ColorCommitAction(viewportWidth, density3, editor13, keyboard4, catalog7, state219, state260, state258, state257, state259);
                    composer.storeSlot(slot158);
                }
                TextEditors.textEditor(null, fileList2, emptyList, callback17, callback18, textScale1, action52, (Lambda1) slot158, composer, 1572870);
            } else {
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            if (sheets14.isInfoOpen()) {
                composer.beginReplaceGroup(749451803);
                Object slot155 = composer.nextSlot();
                if (slot155 == empty3) {
                    slot155 = new SheetAction(sheets14, 13);
                    composer.storeSlot(slot155);
                }
                InfoSheets.infoSheet((Lambda0) slot155, composer, 6);
            } else {
                composer.beginReplaceGroup(454338468);
            }
            composer.closeReplaceGroup();
            // The loading overlay shows immediately and fades out over 250 ms once loading ends.
            EditorWidgets.animatedVisibility((Boolean) loadingState9.getValue(), null, Transitions.fadeIn(ComposeUtils.tween(0, 0, null, 6), 2), Transitions.fadeOut(ComposeUtils.tween(250, 0, null, 6), 2),
                    null, EditorSlots.OVERLAY_CONTENT, composer, 200064, 18);
        }
        RestartScope restartScope = composer.closeRestartGroup();
        if (restartScope != null) {
            // Re-invokes the screen with the original arguments and the modifier chosen on this
            // pass.
            restartScope.update(new CapturingAction(projectId, launch, onBack, callbacks, resultModifier, flags, 14));
        }
    }

    // ---- members from EditorScreenKt.3.java ----

    public static final void setupPanelState(ue4 currentSelectedKey, ue4 isSessionActive, ue4 isPreviewVisible) {
        // Sets the first state to false and the other two to true, in that order.
        setPanel(currentSelectedKey, false);
        isSessionActive.setValue(Boolean.valueOf(true));
        setImage(isPreviewVisible, true);
    }

    /**
     * Applies a finished tool session. Nothing happens without a pending session. When
     * preserveRatio is set, a crop exists and ScaleOverrides.create returns an override, the work
     * goes to a BitmapLayoutContinuation passed to od8.G with scope and returns at once. Otherwise
     * the session's own state is applied straight away and the pending session is cleared.
     */
    public static final void processPendingImage(PictureStickerStore stickerManager, n71 scope, ue4 pendingImageSession, ue4 imageCropRect, float ratio, Exporter exporter, ue4 imageViewBounds, boolean preserveRatio) {
        ToolSessionState session = (ToolSessionState) pendingImageSession.getValue();
        if (session == null) {
            return;
        }
        CropRect currentCrop = (CropRect) imageCropRect.getValue();
        MediaInfo context = MediaLoader.resolve(session.media.source).info;
        ScaleOverride override = preserveRatio && (currentCrop != null) ? ScaleOverrides.create(context, 2.0F, null, 10) : null;
        // A null override from ScaleOverrides.create sends the call down the immediate path even
        // when a crop exists.
        if ((override != null) && currentCrop != null) {
            od8.G(scope, null, new BitmapLayoutContinuation(session, currentCrop, override, ratio, stickerManager, exporter, context, imageViewBounds, pendingImageSession, null), 3);
            return;
        }
        // The session is applied before the pending state is cleared, so no read sees both empty
        // at once.
        stickerManager.setState(session.session);
        pendingImageSession.setValue(null);
    }

    /**
     * Chooses what to select after a change. The requested key is kept only when its sticker still
     * exists; otherwise the value is taken from iu0.J0 over the ids of the last deleted group that
     * still exist. The three pending states are cleared, the selection is set, and key reports
     * whether anything was selected.
     */
    public static final void applyPendingSelection(PictureStickerStore stickerManager, ue4 delaySelectionForMs, ue4 lastDeletedGroupIds, ue4 initializedKeys, ue4 key) {
        String requestedKey = (String) delaySelectionForMs.getValue();
        if (requestedKey == null || stickerManager.getStickers().find(requestedKey) == null) {
            requestedKey = null;
        }
        // Fall back to the first remaining id of the last deleted group
        String targetKey = requestedKey != null ? requestedKey : (String) iu0.J0(filterExistingIds(lastDeletedGroupIds, stickerManager));
        lastDeletedGroupIds.setValue(null);
        initializedKeys.setValue(null);
        delaySelectionForMs.setValue(null);
        stickerManager.setSelectedKey(targetKey);
        key.setValue(targetKey != null);
    }

    /**
     * Maps an element type to an edit mode through the position found in ElementTypeSwitchMap. A
     * null type uses -1 and, like any position other than 1 to 4, falls back to Filter.
     */
    public static final EditMode toPanelCategory(ElementType type) {
        int index;
        if (type == null) {
            index = -1;
        } else {
            index = ElementTypeSwitchMap.$SwitchMap$unnamed$ElementType[type.ordinal()];
        }
        switch (index) {
            case 1 -> {
                return EditMode.Font;
            }
            case 2, 3 -> {
                return EditMode.ShapeColor;
            }
            case 4 -> {
                return EditMode.PuzzleLayout;
            }
            default -> {
                return EditMode.Filter;
            }
        }
    }

    /**
     * True only when a sticker with this key exists and its content has type Text; a missing
     * sticker gives false.
     */
    public static final boolean isTextItem(EditorScope scope, PictureStickerStore stickerManager, String key) {
        ImageStickerStore sticker = stickerManager.getStickers().find(key);
        Object content = sticker != null ? sticker.content : null;
        ContextProvider element = content instanceof ContextProvider ? (ContextProvider) content : null;
        return (element != null ? element.type : null) == ElementType.Text;
    }

    /**
     * Builds the context menu for one sticker. With toggleHighlight true the order is
     * select-multiple, change-text or crop, duplicate, copy, optional paste and lock; without it
     * the order is edit, change-text or crop and replace or add/replace, delete, duplicate,
     * select-multiple, copy, optional paste and lock. Each action is remembered and rebuilt only
     * when the captured objects it checks change.
     */
    public static final qw3 buildItemMenu(ue4 selectionState, ue4 layerItem, ue4 item, ue4 menuExpanded, ue4 selectionAnchor, ue4 selectionBar, MediaPicker mediaPicker, PictureStickerStore stickerManager, oo2 hasClipboardContent, qo2 copiedSticker,
            ue4 activeSheet, ue4 pendingTextStickerKey, ue4 imageCacheEntry, ue4 stickerViewError, ue4 replacedWithImageKey, ue4 replacedMediaBitmap, ImageStickerStore stickerIds, oo2 onAction, boolean toggleHighlight, b11 composer) {
        hx4 clipboardStickerData = SelectionStore.clipboard;
        Object content = stickerIds.content;
        boolean isLocked = stickerIds.locked;
        ContextProvider element = content instanceof ContextProvider ? (ContextProvider) content : null;
        boolean isTextSticker = (element != null ? element.type : null) == ElementType.Text;
        // Counts as native or masked content when the element is not text and is a CustomFrame,
        // passes the maskUri check through wq6.h0, or has a frame media kind other than None
        // without frame media.
        boolean hasNativeOrMaskedContent = element != null && !isTextSticker && (element.type == ElementType.CustomFrame || !wq6.h0(element.maskUri) || element.frameMediaKind != FrameMediaKind.None && !EditorObjectUtils.hasFrameMedia(element));
        // A photo sticker is a plain Image that is not artwork and has no frame or mask content;
        // only those get crop and replace.
        boolean isPhotoSticker = (element != null ? element.type : null) == ElementType.Image && !element.isArtwork && !hasNativeOrMaskedContent;
        // lateinit config must be set before the menu is built
        if (AppConfig.config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        aq2 menuComposer = (aq2) composer;
        menuComposer.b0(1268867699);
        String label = vr5.n(menuComposer, R.string.menu_select_multiple);
        g43 icon = st5.l(menuComposer, R.drawable.gesture_select);
        boolean invalid = menuComposer.h(stickerIds);
        Object remembered = menuComposer.P();
        ey8 empty = z01.a;
        if (invalid || remembered == empty) {
            // The select-multiple action is built before the list so the same instance can sit
            // either first or later, depending on toggleHighlight.
            DeferredAction2 selectAction = new DeferredAction2(onAction, stickerIds, selectionState, layerItem, item, menuExpanded, selectionAnchor, selectionBar);
            menuComposer.l0(selectAction);
            remembered = selectAction;
        }
        ContextMenuItem selectMultipleItem = new ContextMenuItem(label, null, icon, (oo2) remembered, 30);
        menuComposer.p(false);
        menuComposer = (aq2) composer;
        menuComposer.b0(-1067433653);
        qw3 items = ju0.v();
        if (toggleHighlight) {
            items.add(selectMultipleItem);
        }

        if (!toggleHighlight) {
            menuComposer.b0(-940471701);
            label = vr5.n(menuComposer, R.string.menu_edit);
            icon = st5.l(menuComposer, R.drawable.edit);
            remembered = menuComposer.P();
            if (remembered == empty) {
                remembered = new StateMenuAction(onAction, activeSheet, 3);
                menuComposer.l0(remembered);
            }
            items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
            menuComposer.p(false);
        } else {
            menuComposer.b0(786442285);
            menuComposer.p(false);
        }

        // Change-text is added for text stickers regardless of toggleHighlight, unlike edit, which
        // needs it off.
        if (isTextSticker) {
            menuComposer.b0(-940459912);
            label = vr5.n(menuComposer, R.string.menu_change_text);
            icon = st5.l(menuComposer, R.drawable.edit);
            remembered = menuComposer.P();
            if (remembered == empty) {
                remembered = new StateMenuAction(onAction, pendingTextStickerKey, 4);
                menuComposer.l0(remembered);
            }
            items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
            menuComposer.p(false);
        } else {
            if (isPhotoSticker) {
                menuComposer.b0(910819710);
                label = vr5.n(menuComposer, R.string.menu_crop);
                icon = st5.l(menuComposer, R.drawable.crop);
                remembered = menuComposer.P();
                if (remembered == empty) {
                    remembered = new StateMenuAction(onAction, imageCacheEntry, 5);
                    menuComposer.l0(remembered);
                }
                items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
                if (!toggleHighlight) {
                    menuComposer.b0(-940441626);
                    label = vr5.n(menuComposer, R.string.menu_replace);
                    invalid = menuComposer.h(stickerIds) | menuComposer.h(mediaPicker) | menuComposer.h(element);
                    remembered = menuComposer.P();
                    if (invalid || remembered == empty) {
                        remembered = new ReplaceMediaAction(onAction, stickerIds, mediaPicker, element, stickerViewError, 5);
                        menuComposer.l0(remembered);
                    }
                    items.add(new ContextMenuItem(label, null, null, (oo2) remembered, 62));
                } else {
                    menuComposer.b0(786442285);
                }
                // On every path through the photo branch two b0 calls are closed by two p(false)
                // calls.
                menuComposer.p(false);
                menuComposer.p(false);
            } else if (hasNativeOrMaskedContent || (element != null ? element.type : null) == ElementType.Puzzle) {
                menuComposer.b0(911977467);
                boolean hasFilledPiece;
                if (!hasNativeOrMaskedContent) {
                    List pieces = element != null ? element.puzzlePieces : null;
                    // A null piece list is replaced by bz1.a before iterating.
                    Iterable pieceIterable = (Iterable) (pieces == null ? bz1.a : pieces);
                    hasFilledPiece = false;
                    if (!(pieceIterable instanceof Collection) || !((Collection) pieceIterable).isEmpty()) {
                        Iterator iterator = pieceIterable.iterator();
                        while (iterator.hasNext()) {
                            PuzzlePieceModel piece = (PuzzlePieceModel) iterator.next();
                            if (piece.hasContent()) {
                                hasFilledPiece = true;
                                break;
                            }
                        }
                    }
                } else {
                    hasFilledPiece = element != null && EditorObjectUtils.hasFrameMedia(element);
                }

                if (!toggleHighlight) {
                    menuComposer.b0(-940395692);
                    // The label reads replace when any piece or frame already has media and add
                    // otherwise.
                    label = vr5.n(menuComposer, hasFilledPiece ? R.string.menu_replace : R.string.menu_add);
                    invalid = menuComposer.h(stickerIds);
                    remembered = menuComposer.P();
                    if (invalid || remembered == empty) {
                        remembered = new MultiActionTask(onAction, stickerIds, replacedWithImageKey, replacedMediaBitmap, 16);
                        menuComposer.l0(remembered);
                    }
                    items.add(new ContextMenuItem(label, null, null, (oo2) remembered, 62));
                } else {
                    menuComposer.b0(786442285);
                }
                menuComposer.p(false);
                menuComposer.p(false);
            } else {
                menuComposer.b0(786442285);
                menuComposer.p(false);
            }
        }

        if (!toggleHighlight) {
            menuComposer.b0(-940383170);
            label = vr5.n(menuComposer, R.string.menu_delete);
            icon = st5.l(menuComposer, R.drawable.delete);
            invalid = menuComposer.f(stickerManager) | menuComposer.h(stickerIds);
            remembered = menuComposer.P();
            if (invalid || remembered == empty) {
                remembered = new StickerMenuAction(onAction, stickerManager, stickerIds, 1);
                menuComposer.l0(remembered);
            }
            items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 26));
        } else {
            menuComposer.b0(786442285);
        }
        menuComposer.p(false);

        label = vr5.n(menuComposer, R.string.menu_duplicate);
        icon = st5.l(menuComposer, R.drawable.duplicate);
        invalid = menuComposer.f(stickerManager) | menuComposer.h(stickerIds);
        remembered = menuComposer.P();
        if (invalid || remembered == empty) {
            remembered = new StickerMenuAction(onAction, stickerManager, stickerIds, 2);
            menuComposer.l0(remembered);
        }
        items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
        if (!toggleHighlight) {
            items.add(selectMultipleItem);
        }

        items.add(new ContextMenuItem(vr5.n(menuComposer, R.string.menu_copy), null, MenuIcons.copy(), new ActionDispatcher5(onAction, element, stickerIds), 30));
        // Paste is offered only when the clipboard store has an entry or hasClipboardContent
        // returns true.
        if ((ClipboardEntry) SelectionStore.clipboard.getValue() == null && !(Boolean) hasClipboardContent.invoke()) {
            menuComposer.b0(786442285);
        } else {
            menuComposer.b0(-940340764);
            label = vr5.n(menuComposer, R.string.menu_paste);
            icon = MenuIcons.paste();
            invalid = menuComposer.f(copiedSticker) | menuComposer.f(stickerManager) | menuComposer.h(stickerIds);
            remembered = menuComposer.P();
            if (invalid || remembered == empty) {
                remembered = new MultiActionTask(onAction, copiedSticker, stickerManager, stickerIds, 17);
                menuComposer.l0(remembered);
            }
            items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
        }
        menuComposer.p(false);

        // Label and icon both follow the lock flag, so a locked sticker offers unlock with the
        // unpin icon.
        label = vr5.n(menuComposer, isLocked ? R.string.menu_unlock_position : R.string.menu_lock_position);
        if (isLocked) {
            menuComposer.b0(-940310438);
            icon = st5.l(menuComposer, R.drawable.unpin);
        } else {
            menuComposer.b0(-940309800);
            icon = st5.l(menuComposer, R.drawable.pin);
        }
        menuComposer.p(false);

        invalid = menuComposer.f(stickerManager) | menuComposer.h(stickerIds);
        remembered = menuComposer.P();
        if (invalid || remembered == empty) {
            remembered = new StickerMenuAction(onAction, stickerManager, stickerIds, 0);
            menuComposer.l0(remembered);
        }
        items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
        qw3 result = ju0.s(items);
        menuComposer.p(false);
        return result;
    }

    /**
     * The accessors below only cast the state's value; a wrong type throws ClassCastException, and
     * the Boolean ones also throw NullPointerException on null.
     */
    public static final String readString(ue4 state) {
        return (String) state.getValue();
    }

    public static final EditorSnapshot readSnapshot(ue4 state) {
        return (EditorSnapshot) state.getValue();
    }

    public static final LayoutInfo readLayoutInfo(ue4 state) {
        return (LayoutInfo) state.getValue();
    }

    public static final StickerMetadata readMetadata(ue4 state) {
        return (StickerMetadata) state.getValue();
    }

    public static final SizeSpec readSizeSpec(ue4 state) {
        return (SizeSpec) state.getValue();
    }

    public static final TransformState readTransform(ue4 state) {
        return (TransformState) state.getValue();
    }

    public static final boolean isEnabled(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final ColorState readColorState(ue4 state) {
        return (ColorState) state.getValue();
    }

    public static final PositionState readPosition(ue4 state) {
        return (PositionState) state.getValue();
    }

    public static final boolean isLocked(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean isVisible(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean isSelected(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final Controller readBounds(ue4 state) {
        return (Controller) state.getValue();
    }

    public static final Set readIdSet(ue4 state) {
        return (Set) state.getValue();
    }

    public static final EditMode readCategory(ue4 state) {
        return (EditMode) state.getValue();
    }

    /**
     * setPanel and setImage box the flag before storing it, so isEnabled, isActive and similar
     * readers can unbox it.
     */
    public static final void setPanel(ue4 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean isActive(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setImage(ue4 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean isShown(co6 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
