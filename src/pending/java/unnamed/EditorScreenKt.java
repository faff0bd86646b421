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

public abstract class EditorScreenKt {
    public static final Set imageExtensions = ArrayUtils.setOf(new String[]{"jpg", "jpeg", "png", "webp", "bmp", "heic", "heif"});
    public static final Set videoExtensions = ArrayUtils.setOf(new String[]{"mp4", "mov", "m4v", "webm", "3gp", "mkv"});
    public static final float defaultPaddingDp = 12.0f;
    public static final float defaultRatio = 0.2f;

    public static final float getOutlineWidth(BorderSpec borderSpec) {
        EditorObject editorObject;
        Object obj = borderSpec.data;
        EditorObject editorObject2 = obj instanceof EditorObject ? (EditorObject) obj : null;
        if (editorObject2 != null) {
            editorObject = CanvasUtils.applyOpacityTint(editorObject2);
        } else {
            editorObject = null;
        }
        float f = editorObject != null ? editorObject.strokeWidth : 0.0f;
        // The check runs on the tinted object. No object, a non-positive width or a stroke color
        // whose top byte is zero all give no outline.
        if (editorObject == null || f <= 0.0f || (editorObject.strokeColor >>> 24) == 0) {
            return 0.0f;
        }
        int ordinal = editorObject.type.ordinal();
        // Ordinals 1 and 3 use the full width. Ordinal 2 uses half only when the shape is
        // unfilled, ordinal 5 always uses half, and every other ordinal gets zero. For example,
        // width 6 on ordinal 5 gives 3.
        if (ordinal == 1 || ordinal == 3) {
            return f;
        }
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

    public static final SelectionState getStateValue(MutableState2 mutableState2) {
        return (SelectionState) mutableState2.getValue();
    }

    public static final boolean getBooleanState(MutableState2 mutableState2) {
        return ((Boolean) mutableState2.getValue()).booleanValue();
    }

    public static final void applyPendingSelection(List list, ImageCache imageCache, ImageCache imageCache2, MutableState2 mutableState2, MutableState2 mutableState22, boolean z) {
        PickerRequest requestFor = ExposureIconCache.requestFor(z ? VideoSource.INSTANCE : ImageSource.INSTANCE);
        // More than one id launches imageCache; zero or one launches imageCache2.
        if (list.size() > 1) {
            imageCache.launch(requestFor, null);
        } else {
            // A pending id takes precedence over the list's first entry. With an empty list and no
            // pending id, null is stored. The pending state is cleared before the launch.
            String str = (String) mutableState2.getValue();
            if (str == null) {
                str = (String) CollectionUtils.firstOrNull(list);
            }
            mutableState22.setValue(str);
            mutableState2.setValue(null);
            imageCache2.launch(requestFor, null);
        }
    }

    public static final void onItemSelected(ImageCache imageCache, ImageCache imageCache2, MutableState2 mutableState2, yt4 pair, ItemPickerState itemStripManager) {
        mutableState2.setValue(pair);
        BorderSpec g = itemStripManager.getState().findElement((String) pair.a);
        Object obj = g != null ? g.data : null;
        EditorObject object = obj instanceof EditorObject ? (EditorObject) obj : null;
        int i = 0;
        if (object != null) {
            if (object.type != LayerType.Puzzle) {
                object = null;
            }
            if (object != null) {
                List pieces = object.puzzlePieces;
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
        // Called only for its check, which throws when UiHelpers.config is unset. The returned
        // source is ignored.
        getDefaultLayout();
        PickerRequest requestFor = ExposureIconCache.requestFor(AnySource.INSTANCE);
        // Only more than one non-blank puzzle piece takes imageCache. Non-puzzle items and unknown
        // ids count zero and take imageCache2.
        if (i > 1) {
            imageCache.launch(requestFor, null);
        } else {
            imageCache2.launch(requestFor, null);
        }
    }

    public static final ArrayList filterExistingIds(MutableState2 mutableState2, ItemPickerState itemStripManager) {
        // A null value counts as an empty list. Order is kept, and ids that no longer resolve in
        // the current state are dropped.
        List value = (List) mutableState2.getValue();
        Iterable iterable = (Iterable) (value == null ? EmptyItems.INSTANCE : value);
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : iterable) {
            String str = (String) obj;
            if (itemStripManager.getState().findElement(str) != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static final void buildTextInfo(MutableState2 mutableState2, ItemPickerState itemStripManager) {
        String str = null;
        BorderSpec selectedItem = itemStripManager.getSelectedItem();
        Object obj = selectedItem != null ? selectedItem.data : null;
        EditorObject object = obj instanceof EditorObject ? (EditorObject) obj : null;
        if (object != null) {
            boolean z = object.bgRemoveEnabled;
            String id = selectedItem.id;
            String str2 = object.bgOriginalUri;
            // A blank original uri falls back to the media uri.
            if (StringChecks.isBlank(str2)) {
                str2 = object.mediaUri;
            }
            String cutoutPath = object.bgCutoutUri;
            // The cutout path is set only when removal is enabled and the path is non-blank. The
            // trim flag also requires removal to be enabled.
            if (z) {
                if (!StringChecks.isBlank(cutoutPath)) {
                    str = cutoutPath;
                }
            }
            // Nothing is written when the selection is missing or not an EditorObject.
            mutableState2.setValue(new BackgroundRef(id, str2, (z && object.bgTrimEnabled) ? true : false, str));
        }
    }

    public static final void selectElement(ItemPickerState itemStripManager, ImageCache launcherImage, MutableState2 mutableState2, MutableState2 mutableState22, List predefinedAssetIds, ImageCache launcherVideo, String str, boolean z) {
        BorderSpec g = itemStripManager.getState().findElement(str);
        Object obj = g != null ? g.data : null;
        EditorObject object = obj instanceof EditorObject ? (EditorObject) obj : null;
        if (object == null) {
            return;
        }
        if (CanvasUtils.hasDisplayText(object)) {
            mutableState2.setValue(str);
            launcherImage.launch(ExposureIconCache.requestFor(z ? VideoSource.INSTANCE : ImageSource.INSTANCE), null);
            return;
        }
        mutableState22.setValue(str);
        // The states are passed in swapped order. mutableState22, just set to str, is read as the
        // pending id, so with at most one predefined id str moves into mutableState2 and
        // mutableState22 is cleared. With more ids, mutableState22 keeps str.
        applyPendingSelection(predefinedAssetIds, launcherVideo, launcherImage, mutableState22, mutableState2, z);
    }

    public static final void toggleAnimationJob(CoroutineScope2 scope, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, long j, String str) {
        // Calling again with the id of the job that is running works as a toggle. It cancels the
        // job, clears the job and id states, and sets the flag to true instead of starting again.
        if (((wg3) mutableState2.getValue()) != null && Intrinsics.areEqual((String) mutableState22.getValue(), str)) {
            wg3 job = (wg3) mutableState2.getValue();
            if (job != null) {
                job.c(null);
            }
            mutableState2.setValue(null);
            mutableState22.setValue(null);
            mutableState23.setValue(Boolean.TRUE);
            return;
        }
        wg3 job2 = (wg3) mutableState2.getValue();
        if (job2 != null) {
            job2.c(null);
        }
        mutableState22.setValue(str);
        // The new id is stored before the job, and any earlier job is cancelled first, so this
        // method never leaves two of its jobs referenced in mutableState2.
        mutableState2.setValue(CoroutineLauncher.launch(scope, null, new BillingConnectCoroutine(j, mutableState2, mutableState22, null), 3));
    }

    public static final void insertDrawingLayer(Context context, ItemPickerState itemStripManager, ItemList snapshotColors, float f, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, String str) {
        // Without a rect nothing changes. When drawing is unavailable, only a toast is shown.
        if (((Rect2) mutableState2.getValue()) == null) {
            return;
        }
        if (!DrawingSupport.isAvailable()) {
            Toast.makeText(context, R.string.drawing_unavailable, 1).show();
            return;
        }
        StripDocument presetSnapshot = itemStripManager.getState();
        ColorDataSource colorDataSource = new ColorDataSource();
        // Built-in options come first, then the given colors, then the colors gathered from the
        // document. Duplicates are not removed.
        ArrayList defaults = CollectionUtils.plus(snapshotColors, (Collection) AdjustPanelKt.collectPackedValues(presetSnapshot));
        Iterable presetList = (Iterable) BackgroundUiKt.buildAllColorOptions();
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
        ArrayList values = new ArrayList<>(ListUtils.sizeOrDefault(iterable2, 10));
        for (Object obj : iterable2) {
            values.add(new AdjustState(ColorUtils.normalizeColor(((Number) obj).longValue())));
        }
        colorDataSource.colors.addAll(values);
        // Both tool sizes scale with f. For example, f = 2.0 gives 144 and 56.
        DrawingToolSize toolSize = new DrawingToolSize(72.0f * f, 28.0f * f);
        ToolSessionState state = new ToolSessionState(presetSnapshot, colorDataSource, toolSize);
        if (str != null) {
            BorderSpec g = presetSnapshot.findElement(str);
            Object obj2 = g != null ? g.data : null;
            EditorObject object = obj2 instanceof EditorObject ? (EditorObject) obj2 : null;
            // Only an element with an asset name sets the title and gets updated. Otherwise the
            // session starts without one.
            if (object != null && CanvasUtils.hasAssetName(object)) {
                state.title = str;
                state.subtitle = str;
                itemStripManager.setState(presetSnapshot.updateElement(str, new DispatchFunction(24)));
            }
        }
        // The selection and flag are reset before the session state is published, which happens
        // last.
        itemStripManager.setSelectedKey(null);
        mutableState22.setValue(Boolean.FALSE);
        mutableState23.setValue(state);
    }

    public static final void clearSelection(MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24, MutableState2 mutableState25, MutableState2 mutableState26, String str) {
        // The config check runs before any state is touched, so a failure leaves every state as it
        // was.
        if (UiHelpers.config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // The job is cancelled before its reference is dropped, so the job keeps no handle here
        // after cancellation.
        wg3 job = (wg3) mutableState2.getValue();
        if (job != null) {
            job.c(null);
        }
        mutableState2.setValue(null);
        mutableState22.setValue(null);
        setEnabledState(mutableState23, false);
        mutableState24.setValue(null);
        mutableState25.setValue(str);
        mutableState26.setValue(ListUtils.toListOrNull(str));
    }

    public static final void RenderMediaItem(EditorBackground editorBackground, int i, int i2, Modifier4 modifier4, b11 composer, int i3) {
        String str = editorBackground.textureAsset;
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(1673193284);
        // change flags of the parameters
        int dirty;
        if ((i3 & 6) == 0) {
            dirty = (((i3 & 8) == 0 ? composerImpl.f(editorBackground) : composerImpl.h(editorBackground)) ? 4 : 2) | i3;
        } else {
            dirty = i3;
        }
        if ((i3 & 48) == 0) {
            dirty |= composerImpl.d(i) ? 32 : 16;
        }
        int i4 = ((i3 & 384) == 0 ? dirty | (composerImpl.d(i2) ? 256 : 128) : dirty) | 3072;
        Modifier4 modifier;
        // Drawing is skipped only when the composer allows it and the parameters are unchanged.
        // The skip path keeps the caller's modifier for the restart block.
        if (composerImpl.S(i4 & 1, (i4 & 1171) != 1170)) {
            FillType fillType = editorBackground.kind;
            FillType fillType2 = FillType.Texture;
            EmptyMarker emptyMarker = Composer2.INSTANCE;
            modifier = Modifier3.INSTANCE;
            // A texture is drawn only when the kind is Texture and the asset is non-blank. Every
            // other case falls through to shape drawing.
            if (fillType == fillType2 && !StringChecks.isBlank(str)) {
                composerImpl.b0(-1288728295);
                Context context = (Context) composerImpl.j(ResourceKeys.contextKey);
                TexturePackStore texturePackStore = TexturePackStore.INSTANCE;
                BooleanState rememberState = DragFrame.rememberState(TexturePackStore.intKey, composerImpl);
                String str2 = editorBackground.textureUri;
                int intValue = ((Number) rememberState.getValue()).intValue();
                // The bitmap is reloaded when the asset, the uri or the remembered counter
                // changes. A failed load remembers null rather than retrying on every pass.
                boolean changed = composerImpl.f(str) | composerImpl.f(str2) | composerImpl.d(intValue);
                Object rememberedValue = composerImpl.P();
                if (changed || rememberedValue == emptyMarker) {
                    Bitmap loadBitmap = TexturePackStore.loadBitmap(context, editorBackground, 2);
                    if (loadBitmap != null) {
                        rememberedValue = new BitmapHolder(loadBitmap);
                    } else {
                        rememberedValue = null;
                    }
                    composerImpl.l0(rememberedValue);
                }
                BitmapHolder bitmapHolder = (BitmapHolder) rememberedValue;
                long intToColor = ColorUtils.intToColor((int) editorBackground.firstColor());
                Modifier4 alpha = ColorModifiers.withOpacity(modifier, 1.0f);
                boolean changed2 = composerImpl.e(intToColor) | composerImpl.h(bitmapHolder) | (i4 & 112) == 32;
                Object rememberedValue2 = composerImpl.P();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new BitmapDrawer(intToColor, bitmapHolder, i);
                    composerImpl.l0(rememberedValue2);
                }
                CanvasLayer.draw(DrawModifiers.drawWith(alpha, (qo2) rememberedValue2), composerImpl, 0);
                // This closes the group opened by b0. The texture path returns early with a
                // restart block that carries no modifier.
                composerImpl.p(false);
                kr5 endRestartGroup = composerImpl.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new RenderMediaBlock(editorBackground, i, i2, i3);
                    return;
                }
                return;
            }
            // This group is opened and closed at once so both branches leave the group stack
            // balanced.
            composerImpl.b0(-1598288994);
            composerImpl.p(false);
            ShapeBrushFactory rememberBrushFactory = PathUtils.rememberBrushFactory(0.0f, 0, 1, composerImpl);
            Modifier4 alpha3 = ColorModifiers.withOpacity(modifier, 1.0f);
            boolean changed3 = ((i4 & 14) == 4 || (i4 & 8) != 0 && composerImpl.h(editorBackground)) | composerImpl.f(rememberBrushFactory) | (i4 & 896) == 256
                    | (i4 & 112) == 32;
            Object rememberedValue3 = composerImpl.P();
            if (changed3 || rememberedValue3 == emptyMarker) {
                rememberedValue3 = new ShapeLayerDrawer(editorBackground, rememberBrushFactory, i2, i);
                composerImpl.l0(rememberedValue3);
            }
            CanvasLayer.draw(DrawModifiers.drawWith(alpha3, (qo2) rememberedValue3), composerImpl, 0);
        } else {
            composerImpl.V();
            modifier = modifier4;
        }
        kr5 endRestartGroup2 = composerImpl.t();
        if (endRestartGroup2 != null) {
            endRestartGroup2.d = new RenderMediaBlockWithDefault(editorBackground, i, i2, modifier, i3);
        }
    }

    public static final MediaSource getDefaultLayout() {
        if (UiHelpers.config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return AnySource.INSTANCE;
    }

    public static final MediaType2 getMediaType(String str) {
        // The video prefix is checked before the gif suffix, so a string matching both is treated
        // as video.
        if (StringPrefixKt.startsWith(str, "video", false)) {
            return MediaType2.Video;
        }
        if (StringChecks.endsWith(str, "gif", false)) {
            // A gif result also requires config to be set, and throws otherwise.
            if (UiHelpers.config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            return MediaType2.Gif;
        }
        return MediaType2.Image;
    }

    public static final CanvasSize computeTextBounds(StripDocument snapshot, BorderSpec borderSpec) {
        Object obj = borderSpec.data;
        EditorObject object = obj instanceof EditorObject ? (EditorObject) obj : null;
        // Any item that is not a text EditorObject yields null.
        if (object == null || object.type != LayerType.Text) {
            return null;
        }
        // The font size is floored at 1.0E-4 to keep the divisor positive. For example, canvas
        // height 100 gives a factor of 0.8, and a font size of 0.4 then gives 2.
        float scaleFactor = getScaleFactor(snapshot) / (object.fontSize < 1.0E-4f ? 1.0E-4f : object.fontSize);
        CanvasSize contentSize = getContentSize(borderSpec);
        CanvasSize canvasSize = snapshot.canvasSize;
        float maxWidth = canvasSize.width * 4.0f;
        float maxHeight = canvasSize.height * 4.0f;
        // clamped between 5% of the item's size and four times the canvas
        float width = (contentSize.width * scaleFactor) + 8.0f;
        if (width > maxWidth) {
            width = maxWidth;
        }
        CanvasSize size = borderSpec.size;
        float minWidth = size.width * 0.05f;
        if (width < minWidth) {
            width = minWidth;
        }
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

    public static final CanvasSize getContentSize(BorderSpec borderSpec) {
        CanvasSize size = borderSpec.size;
        float width = size.width - 8.0f;
        // The floor keeps both sides positive so the ratios in rescaleTextItems never divide by
        // zero. For example, a 5 by 5 item gives 0.001 by 0.001.
        if (width < 0.001f) {
            width = 0.001f;
        }
        float height = size.height - 8.0f;
        if (height < 0.001f) {
            height = 0.001f;
        }
        return new CanvasSize(width, height);
    }

    public static final float getScaleFactor(StripDocument snapshot) {
        float height = snapshot.canvasSize.height;
        if (height < 1.0f) {
            height = 1.0f;
        }
        // For example, height 100 gives (100 - 8) / 1.15 / 100 = 0.8. Any height of 8 or less
        // gives zero or less, so 0.01 is returned.
        float f = (height - 8.0f) / 1.15f / height;
        if (f < 0.01f) {
            return 0.01f;
        }
        return f;
    }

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
                    // Text items are matched by id against document. Items missing there are left
                    // unchanged. Each update builds on the previous one, so earlier rescales are
                    // kept.
                    BorderSpec g = document.findElement(id);
                    if (g == null) {
                        continue;
                    }
                    CanvasSize contentSize = getContentSize(g);
                    CanvasSize contentSize2 = getContentSize(borderSpec);
                    float f2 = contentSize2.width / contentSize.width;
                    float f3 = contentSize2.height / contentSize.height;
                    // only a uniform, real change of size rescales the font
                    if (Math.abs(f2 - f3) < 0.002f && Math.abs(f3 - 1.0f) > 0.001f) {
                        // For example, old content 100x50 and new content 120x60 give 1.2 on both
                        // axes. A font size of 0.5 becomes 0.6, as long as it stays within 0.004
                        // and the canvas scale factor.
                        float newFontSize = MathUtils.coerceIn(f3 * f, 0.004f, getScaleFactor(result));
                        // This floor only protects the divisor of the scale ratio; the new font
                        // size is already computed.
                        if (f < 1.0E-4f) {
                            f = 1.0E-4f;
                        }
                        updated = updated.updateElement(id, new TextScaleUpdate(contentSize, newFontSize / f, object, newFontSize));
                    }
                }
            }
        }
        return updated;
    }
}
