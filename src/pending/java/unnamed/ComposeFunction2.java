/*
 * A single three-argument function object that holds an integer kind and one captured state
 * object; invoke switches on the kind to run one of nineteen unrelated bodies. Some bodies emit
 * composable content: a sized banner ad, button labels, a retry row and a thumbnail box. Others
 * are layout measure blocks, a text-selection change handler, completion callbacks, a path outline
 * builder and an item resize handler. The composable bodies share one pattern: they fold the
 * changed flags, ask the composer whether to run, and otherwise call V to skip. Remembered values
 * are read with P, compared against the empty sentinel and stored with l0. Kind 17 builds a kind
 * 18 instance, handled by default, around the o27 cache it keeps up to date.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.internal.ads.zzgbp;
import com.welmero.instagrids.R;

import ist.composable.fontstore.ui.CustomFontScreenKt;
import ist.composable.fontstore.ui.FontViewModel;

import java.util.Collections;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many call sites: the meaning of each invoke argument, and the type of state,
 * are fixed by kind and never checked beyond the casts.
 */
public final class ComposeFunction2 implements ThreeArgFunction {
    /**
     * Values 0 to 17 have their own case. Any other value, including 18 as created by case 17,
     * reaches default, which expects state to be an o27 cache.
     */
    public final int kind;
    /**
     * Each branch casts this to the type its kind expects, so pairing a kind with the wrong state
     * object fails with a ClassCastException on invoke.
     */
    public final Object state;

    public ComposeFunction2(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Always produces kind 9. The owner argument is not stored anywhere, so only the mutex reaches
     * invoke.
     */
    public ComposeFunction2(kf4 mutex, jf4 owner) {
        this.kind = 9;
        this.state = mutex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // These locals are shared by several branches. f defaults to 1.0, the floor and divisor in
        // case 11. empty is the composer's marker for an unfilled remembered slot. i is zero, the
        // default overflow in case 3 and the skip value in the flag checks. handled is the result
        // of case 4, and unit is what most branches return.
        int kind = this.kind;
        DefaultOptions defaultOptions = DefaultOptions.INSTANCE;
        float f = 1.0F;
        ey8 empty = z01.a;
        LayerType noLayerType = null;
        la4 modifier = la4.a;
        boolean handled = true;
        int i = 0;
        mf7 unit = mf7.a;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    Context context = (Context) state;
                    e70 constraintsScope = (e70) first;
                    b11 composer = (b11) second;
                    int changed = (Integer) third;
                    // When the bits under mask 6 are zero, the caller did not report whether
                    // constraintsScope changed. The composer is asked, and 4 (changed) or 2 (same)
                    // is merged in, so the check below sees a definite answer.
                    if ((changed & 6) == 0) {
                        changed |= ((aq2) composer).f(constraintsScope) ? 4 : 2;
                    }
                    // Masked with 0x13, the value 18 means every input is reported unchanged and
                    // recomposition is not forced. Any other value makes S run the body rather
                    // than skip it.
                    int shouldCompose = (changed & 0x13) != 18 ? 1 : i;
                    int forceCompose = changed & 1;
                    aq2 composerImpl = (aq2) composer;
                    if (composerImpl.S(forceCompose, shouldCompose != 0)) {
                        // The banner is only created once the incoming width is bounded and at
                        // least 1. Otherwise nothing is emitted in this pass.
                        if (f41.d(constraintsScope.b) && !(constraintsScope.c() < 1.0F)) {
                            int width = (int) constraintsScope.c();
                            // A changed width, or an empty slot, builds a brand-new view sized for
                            // that width. With the same width, the remembered view is reused
                            // unchanged.
                            boolean widthChanged = composerImpl.d(width);
                            Object remembered = composerImpl.P();
                            if (widthChanged || remembered == empty) {
                                ComposeOutput.initialize(context);
                                AdView adView = new AdView(context);
                                remembered = adView;
                                AdSize presetSize = AdSize.i;
                                zzgbp clientState = zzf.b;
                                // The application context is preferred for resources when one
                                // exists, falling back to the given context.
                                Resources resources = (context.getApplicationContext() != null
                                        ? context.getApplicationContext() : context).getResources();
                                DisplayMetrics displayMetrics;
                                int screenHeight;
                                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                                        && resources.getConfiguration() != null) {
                                    // This gives the screen height in density-independent units.
                                    // For example, 2400 px at density 3.0 gives 800.
                                    screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                                } else {
                                    screenHeight = -1;
                                }
                                AdSize adSize;
                                // If resources, metrics or configuration are missing, height is -1
                                // and the preset size AdSize.m is used instead of a computed one.
                                if (screenHeight == -1) {
                                    adSize = AdSize.m;
                                } else {
                                    // Banner height follows the width, capped at 90 and 15% of the screen height, at least 50
                                    int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                                    float scaledWidth;
                                    float baseWidth;
                                    float baseHeight;
                                    int height;
                                    // Widths from 633 to 655 and from 433 to 526 get fixed
                                    // heights, 81 and 68. The other ranges call scaledHeight with
                                    // a reference banner size of 728x90, 468x60 or 320x50.
                                    if (width > 655) {
                                        scaledWidth = width;
                                        baseWidth = 728.0F;
                                        baseHeight = 90.0F;
                                        height = StringBuilderUtil.scaledHeight(scaledWidth, baseWidth, baseHeight);
                                    } else if (width > 632) {
                                        height = 81;
                                    } else if (width > 526) {
                                        scaledWidth = width;
                                        baseWidth = 468.0F;
                                        baseHeight = 60.0F;
                                        height = StringBuilderUtil.scaledHeight(scaledWidth, baseWidth, baseHeight);
                                    } else if (width > 432) {
                                        height = 68;
                                    } else {
                                        scaledWidth = width;
                                        baseWidth = 320.0F;
                                        baseHeight = 50.0F;
                                        height = StringBuilderUtil.scaledHeight(scaledWidth, baseWidth, baseHeight);
                                    }
                                    // The result is clamped into [50, maxHeight]. A raw 120 with
                                    // maxHeight 90 gives 90, and a raw 40 gives 50. When maxHeight
                                    // is below 50 the floor of 50 wins.
                                    int bannerHeight = Math.max(Math.min(height, maxHeight), 50);
                                    adSize = new AdSize(width, bannerHeight);
                                }
                                adSize.d = true;
                                adView.setAdSize(adSize);
                                adView.setAdUnitId(AdUnitIds.BANNER);
                                AdRequest.Builder builder = new AdRequest.Builder();
                                // The request is issued only after both the size and the unit id
                                // are set on the view.
                                adView.b(new AdRequest(builder));
                                // The remembered view replaces the slot, so later passes with the
                                // same width reuse this loaded view.
                                composerImpl.l0(remembered);
                            }
                            AdView bannerView = (AdView) remembered;
                            // The lifecycle owner is the current value of the composition local
                            // sy3.a. A new owner rebuilds the observer below.
                            bv3 lifecycleOwner = (bv3) composerImpl.j(sy3.a);
                            // Bitwise OR rather than || means both h calls always run, so the
                            // composer makes the same sequence of comparisons on every pass.
                            boolean ownerChanged = composerImpl.h(bannerView) | composerImpl.h(lifecycleOwner);
                            Object observer = composerImpl.P();
                            if (ownerChanged || observer == empty) {
                                observer = new ResumableLambda(lifecycleOwner, bannerView, 2);
                                composerImpl.l0(observer);
                            }
                            // The remembered observer is handed over together with the view and
                            // owner. A new observer is only created when the view or owner
                            // changed.
                            ContentRenderer.bindLifecycle(bannerView, lifecycleOwner, (LongTriFunction) observer, composerImpl);
                            boolean viewChanged = composerImpl.h(bannerView);
                            Object factory = composerImpl.P();
                            if (viewChanged || factory == empty) {
                                // The factory captures the remembered view, so the embedded view
                                // is the same instance that was loaded above.
                                factory = new CaptureFunction(3, bannerView);
                                composerImpl.l0(factory);
                            }
                            ContentRenderer.embedView((LongTriFunction) factory, SizeModifiers.fillMaxWidth(modifier, 1.0F), null,
                                    composerImpl, 48);
                        }
                    } else {
                        // With nothing changed and no forced recomposition, the whole group is
                        // skipped.
                        composerImpl.V();
                    }
                    return unit;
                }
            case 1:
                {
                    DispatchFunction3 handler = (DispatchFunction3) state;
                    Throwable cause = (Throwable) first;
                    c71 coroutineContext = (c71) third;
                    // Only the throwable is forwarded. The second argument and the context are
                    // ignored.
                    handler.invoke(cause);
                    return unit;
                }
            case 2:
                {
                    TextStyleHolder textStyleHolder = (TextStyleHolder) state;
                    gj buttonScope = (gj) first;
                    b11 composer = (b11) second;
                    ((Integer) third).intValue();
                    String title = ButtonInitializer.getStringRes(composer, R.string.export_title);
                    long color = textStyleHolder.contentColor;
                    ru1 typographyLocal = ae7.a;
                    StyleKey textStyle = ((yd7) ((aq2) composer).j(typographyLocal)).h;
                    // The label uses the holder's content colour and the h style read from
                    // typography local ae7.a.
                    TextBlock.text(title, null, color, null, 0L, null, null, null, 0L, null, new qz6(3), 0L, 0, false, 0, 0,
                            null, textStyle, composer, 0, 0, 130042);
                    return unit;
                }
            case 3:
                {
                    qr6 scrollState = (qr6) state;
                    MeasureScope2 measureScope = (MeasureScope2) first;
                    s34 measurable = (s34) second;
                    f41 constraints = (f41) third;
                    // The copied constraints pass 0 and Integer.MAX_VALUE, letting the child
                    // measure wider than the available width. The overflow computed next depends
                    // on that.
                    ImageSize placeable = measurable.x(f41.a(constraints.a, 0, Integer.MAX_VALUE, 0, 0, 12));
                    int placeableWidth = placeable.width;
                    long constraintsValue = constraints.a;
                    // Overflow is the child width minus the width the constraints report through
                    // f41.h, floored at 0. For example, a 500 px child in 320 px gives 180 as the
                    // scroll range.
                    int overflow = placeableWidth - f41.h(constraintsValue);
                    if (overflow >= 0) {
                        i = overflow;
                    }
                    // State is written only when the range actually changed, so repeated measures
                    // with the same size cause no writes.
                    if (i != scrollState.c.e()) {
                        scrollState.c.g(i);
                        float offset = scrollState.a;
                        float maxOffset = i;
                        // If the range shrank below the current offset, the offset is pulled back
                        // to the new maximum. For example, an offset of 200 with a new range of
                        // 180 becomes 180.
                        if (offset > maxOffset) {
                            scrollState.a = maxOffset;
                            scrollState.b.g(i);
                        }
                    }
                    // The layout takes the available width, not the child width. The child is
                    // placed by the lambda, which reads the scroll state.
                    return measureScope.layout(f41.h(constraintsValue), placeable.height, defaultOptions,
                            new ResumableLambda(placeable, scrollState, 16));
                }
            case 4:
                {
                    x61 selectionManager = (x61) state;
                    int start = (Integer) first;
                    int end = (Integer) second;
                    boolean isTransformed = (Boolean) third;
                    // Indices are mapped through v.g only when isTransformed is false. Transformed
                    // indices are used as given.
                    if (!isTransformed) {
                        start = selectionManager.v.g(start);
                    }
                    if (!isTransformed) {
                        end = selectionManager.v.g(end);
                    }
                    // A selection is only applied when flag u is set, and only if it differs from
                    // the current one. That selection is packed with start in the high 32 bits and
                    // end in the low 32. For example, start 3 and end 7 is (3 << 32) | 7.
                    if (selectionManager.u) {
                        long selection = selectionManager.r.b;
                        int rangeDefault = b47.c;
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            int min = Math.min(start, end);
                            cw2 none = cw2.None;
                            // Both ends must lie within [0, text length]. Reversed ranges pass,
                            // because min and max are used.
                            if (min >= 0 && Math.max(start, end) <= selectionManager.r.a.b.length()) {
                                // A real range from untransformed indices marks the selection
                                // active. A collapsed or transformed one hides the toolbar and
                                // clears the handle state instead.
                                if (!isTransformed && start != end) {
                                    selectionManager.w.setSelectionActive(true);
                                } else {
                                    TextFieldValueState textFieldValueState = selectionManager.w;
                                    textFieldValueState.setToolbarShown(false);
                                    textFieldValueState.setHandleState(none);
                                }
                                n61 onValueChange = selectionManager.s.v;
                                zj text = selectionManager.r.a;
                                long range = FontLoader.range(start, end);
                                // The new value keeps the same text and carries only the new
                                // range.
                                onValueChange.invoke(new EditorState(text, range, null));
                            } else {
                                TextFieldValueState textFieldValueState = selectionManager.w;
                                textFieldValueState.setToolbarShown(false);
                                textFieldValueState.setHandleState(none);
                                // An out-of-range request still hides the toolbar and handles, but
                                // reports false.
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                // This kind just delegates, with the error state as the captured argument.
                return CustomFontScreenKt.showInstallError((FontViewModel.InstallState.Error) state, (jp3) first,
                        (b11) second, ((Integer) third).intValue());
            case 6:
                {
                    Bundled bundled = (Bundled) state;
                    ComposeScope composeScope = (ComposeScope) first;
                    b11 composer = (b11) second;
                    int changed = (Integer) third;
                    // Mask 0x11 keeps the scope bit and the force bit. A value of 16 means the
                    // scope is unchanged and recomposition is not forced, so the row may be
                    // skipped.
                    int shouldCompose = (changed & 0x11) != 16 ? 1 : i;
                    int forceCompose = changed & 1;
                    aq2 composerImpl = (aq2) composer;
                    if (composerImpl.S(forceCompose, shouldCompose != 0)) {
                        // The retry row shows the stored icon followed by the retry text, spaced 8
                        // from it.
                        EditorScreen.showIcon(bundled.icon, null, null, 0L, composerImpl, 48, 12);
                        TextBlock.text(StringBuilderUtil.spacedString(modifier, 8.0F, composerImpl,
                                R.string.feature_framestore_action_retry, composerImpl), null, 0L, null, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 7:
                {
                    PickerState pickerState = (PickerState) state;
                    ComposeScope composeScope = (ComposeScope) first;
                    b11 composer = (b11) second;
                    int changed = (Integer) third;
                    int shouldCompose = (changed & 0x11) != 16 ? 1 : i;
                    int forceCompose = changed & 1;
                    aq2 composerImpl = (aq2) composer;
                    if (composerImpl.S(forceCompose, shouldCompose != 0)) {
                        ComposePreviewUtils.ComposeTextLabel(pickerState.icon, null, null, 0L, composerImpl, 48, 12);
                        TextBlock.text(StringBuilderUtil.spacedString(modifier, 8.0F, composerImpl,
                                R.string.feature_klipypicker_action_try_again, composerImpl), null, 0L, null, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 8:
                {
                    LicenceState licenceState = (LicenceState) state;
                    ComposeScope composeScope = (ComposeScope) first;
                    b11 composer = (b11) second;
                    int changed = (Integer) third;
                    int shouldCompose = (changed & 0x11) != 16 ? 1 : i;
                    int forceCompose = changed & 1;
                    aq2 composerImpl = (aq2) composer;
                    if (composerImpl.S(forceCompose, shouldCompose != 0)) {
                        // Code 291 selects the retry text. Any other code selects the text that
                        // points to the store.
                        TextBlock.text(ButtonInitializer.getStringRes(composerImpl,
                                licenceState.code == 291 ? R.string.licence_retry : R.string.licence_play_store), null, 0L,
                                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                                262142);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 9:
                {
                    kf4 mutex = (kf4) state;
                    Throwable cause = (Throwable) first;
                    mf7 value = (mf7) second;
                    c71 coroutineContext = (c71) third;
                    // The entry kf4.i holds for this mutex is cleared before c(null) runs. The
                    // three arguments are ignored.
                    kf4.i.set(mutex, null);
                    mutex.c(null);
                    return unit;
                }
            case 10:
                {
                    PathShape pathShape = (PathShape) state;
                    ze drawScope = (ze) first;
                    zg6 canvasScope = (zg6) second;
                    um3 layoutDirection = (um3) third;
                    Path source = pathShape.path;
                    // The shape's own path is copied, so the offset below never moves the stored
                    // path.
                    Path path = new Path(source);
                    RectF bounds = pathShape.bounds;
                    // Move the path so that its bounds start at the origin
                    path.offset(-bounds.left, -bounds.top);
                    ze.b(drawScope, new ze(path));
                    return unit;
                }
            case 11:
                {
                    ItemPickerState itemPickerState = (ItemPickerState) state;
                    String itemId = (String) first;
                    float newWidth = (Float) second;
                    float newHeight = (Float) third;
                    BorderSpec item = itemPickerState.getState().findItem(itemId);
                    // An unknown id leaves the state untouched.
                    if (item != null) {
                        CanvasSize size = item.size;
                        Object content = item.content;
                        EditorObject editorObject;
                        if (content instanceof EditorObject) {
                            editorObject = (EditorObject) content;
                        } else {
                            editorObject = null;
                        }
                        // When content is not an EditorObject, the null type cannot equal Text, so
                        // curvature is only read when editorObject is non-null.
                        if ((editorObject != null ? editorObject.type : noLayerType) == LayerType.Text
                                && Math.abs(editorObject.curvature) >= 0.05F) {
                            float currentWidth = size.width;
                            // Sides are floored at 1.0, so a zero or tiny stored size cannot
                            // divide by zero or inflate the ratio.
                            if (currentWidth < 1.0F) {
                                currentWidth = 1.0F;
                            }
                            float currentHeight = size.height;
                            if (!(currentHeight < 1.0F)) {
                                f = currentHeight;
                            }
                            // Only update when either side changed by at least 3%
                            if (!(Math.abs(newWidth - currentWidth) / currentWidth < 0.03F)
                                    || !(Math.abs(newHeight - f) / f < 0.03F)) {
                                itemPickerState.setState(itemPickerState.getState().updateItem(itemId,
                                        new SizeUpdater(1, newWidth, newHeight)));
                            }
                        } else {
                            float currentHeight = size.height;
                            if (!(currentHeight < 1.0F)) {
                                f = currentHeight;
                            }
                            // Only update when the height changed by at least 12%
                            if (!(Math.abs(newHeight - f) / f < 0.12F)) {
                                itemPickerState.setState(itemPickerState.getState().updateItem(itemId,
                                        new StyleInvoker(17, newHeight)));
                            }
                        }
                    }
                    return unit;
                }
            case 12:
                {
                    ga6 target = (ga6) state;
                    Throwable cause = (Throwable) first;
                    mf7 value = (mf7) second;
                    c71 coroutineContext = (c71) third;
                    // The arguments are ignored and e is called on the captured target.
                    target.e();
                    return unit;
                }
            case 13:
                {
                    gi6 orientationOwner = (gi6) state;
                    MeasureScope2 measureScope = (MeasureScope2) first;
                    // The child is measured with the incoming constraints unchanged, and the
                    // layout takes its exact size.
                    ImageSize placeable = ((s34) second).x(((f41) third).a);
                    // When kq1.c holds for the two NaN values, the alignment line is set at half
                    // the width for vertical orientation, or half the height otherwise. Otherwise
                    // NaN is rounded through the measure scope.
                    int alignmentPosition = kq1.c(Float.NaN, Float.NaN)
                            ? orientationOwner.l == dr4.Vertical ? placeable.width / 2 : placeable.height / 2
                            : measureScope.roundToPx(Float.NaN);
                    int width = placeable.width;
                    int height = placeable.height;
                    Map map = Collections.singletonMap(fi6.f, alignmentPosition);
                    return measureScope.layout(width, height, map, new LayoutBlock(placeable, 15));
                }
            case 14:
                {
                    StockState stockState = (StockState) state;
                    ComposeScope composeScope = (ComposeScope) first;
                    b11 composer = (b11) second;
                    int changed = (Integer) third;
                    int shouldCompose = (changed & 0x11) != 16 ? 1 : i;
                    int forceCompose = changed & 1;
                    aq2 composerImpl = (aq2) composer;
                    if (composerImpl.S(forceCompose, shouldCompose != 0)) {
                        // A finished state shows the close text; otherwise the cancel text.
                        TextBlock.text(ButtonInitializer.getStringRes(composerImpl,
                                stockState.finished ? R.string.stock_close : R.string.stock_cancel), null, 0L, null, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 15:
                {
                    ThumbnailItem thumbnailItem = (ThumbnailItem) state;
                    rv0 rowScope = (rv0) first;
                    b11 composer = (b11) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceCompose = changed & 1;
                    aq2 composerImpl = (aq2) composer;
                    if (composerImpl.S(forceCompose, shouldCompose)) {
                        // The box fills the width, and its modifier is built from the fill-width
                        // modifier with e64.k, then n16.i with mn.a and m26.n.
                        Modifier4 boxModifier = n16.i(e64.k(SizeModifiers.fillMaxWidth(modifier, 1.0F), 1.0F, false),
                                mn.a(composerImpl), m26.n);
                        w34 measurePolicy = q60.c(zw2.b, false);
                        int keyHash = Long.hashCode(composerImpl.T);
                        qz4 localMap = composerImpl.l();
                        Modifier4 materialized = ListUtils3.materialize(composerImpl, boxModifier);
                        t01.t1.getClass();
                        z11 nodeFactory = s01.b;
                        // Emit the box node: create it while inserting, reuse it otherwise
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.o0();
                        }
                        fp5.n(composerImpl, s01.f, measurePolicy);
                        fp5.n(composerImpl, s01.e, localMap);
                        fp5.i(composerImpl, keyHash, s01.g);
                        fp5.m(composerImpl, s01.h);
                        fp5.n(composerImpl, s01.d, materialized);
                        Context context = (Context) composerImpl.j(ResourceKeys.localContext);
                        // The image request is built for the item's thumb, and its result is drawn
                        // with the title filling the box.
                        r33 request = new r33(context);
                        request.c = thumbnailItem.getThumb();
                        request.b();
                        StockPhotosKt.drawIconLabel(request.a(), thumbnailItem.getTitle(),
                                SizeModifiers.fillMaxSize(modifier, 1.0F), composerImpl, 1573248);
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 16:
                {
                    TextFieldValueState textFieldValueState = (TextFieldValueState) state;
                    Modifier4 base = (Modifier4) first;
                    b11 composer = (b11) second;
                    ((Integer) third).intValue();
                    aq2 composerImpl = (aq2) composer;
                    // This group opens with b0 and must be closed by p(false) before returning.
                    // Every path here reaches that close.
                    composerImpl.b0(1980580247);
                    em1 density = (em1) composerImpl.j(LocalColorScheme.density);
                    Object remembered = composerImpl.P();
                    // The position state has no keys, so it is created once, starting at
                    // FloatPair(0L), and then kept for the life of the slot.
                    if (remembered == empty) {
                        remembered = StateFactory.of(new FloatPair(0L));
                        composerImpl.l0(remembered);
                    }
                    MutableState2 position = (MutableState2) remembered;
                    boolean stateChanged = composerImpl.h(textFieldValueState);
                    Object startAction = composerImpl.P();
                    // The start action is rebuilt when the captured state instance changes. The
                    // drag action below is rebuilt only when density changes. Both share the same
                    // position state.
                    if (stateChanged || startAction == empty) {
                        startAction = new CaseDispatcher(textFieldValueState, position, 22);
                        composerImpl.l0(startAction);
                    }
                    oo2 onStart = (oo2) startAction;
                    boolean densityChanged = composerImpl.f(density);
                    Object dragAction = composerImpl.P();
                    if (densityChanged || dragAction == empty) {
                        dragAction = new ViewStateLambda(density, position, 2);
                        composerImpl.l0(dragAction);
                    }
                    LongTriFunction onDrag = (LongTriFunction) dragAction;
                    qj zeroPosition = BrushDefaults.ZERO_POSITION;
                    // The result is the base modifier chained with one element that carries both
                    // the start and drag actions.
                    Modifier4 result = ListUtils3.chain(base, new ActionWrapper((Object) onStart, (Object) onDrag, 17));
                    composerImpl.p(false);
                    return result;
                }
            case 17:
                {
                    StyleKey styleKey = (StyleKey) state;
                    Modifier4 base = (Modifier4) first;
                    b11 composer = (b11) second;
                    ((Integer) third).intValue();
                    aq2 composerImpl = (aq2) composer;
                    // The group is opened with b0 and closed by p(false) before the modifier is
                    // returned.
                    composerImpl.b0(1582736677);
                    em1 density = (em1) composerImpl.j(LocalColorScheme.density);
                    hi2 fontResolver = (hi2) composerImpl.j(LocalColorScheme.fontFamilyResolver);
                    um3 layoutDirection = (um3) composerImpl.j(LocalColorScheme.layoutDirection);
                    // The style is re-resolved when the style key or the layout direction ordinal
                    // changes.
                    boolean styleChanged = composerImpl.f(styleKey) | composerImpl.d(layoutDirection.ordinal());
                    Object remembered = composerImpl.P();
                    if (styleChanged || remembered == empty) {
                        remembered = PacketParserBase.resolveDefaults(styleKey, layoutDirection);
                        composerImpl.l0(remembered);
                    }
                    StyleKey resolvedStyle = (StyleKey) remembered;
                    boolean fontChanged = composerImpl.f(fontResolver) | composerImpl.f(resolvedStyle);
                    Object fontState = composerImpl.P();
                    if (fontChanged || fontState == empty) {
                        TextBuffer textBuffer = resolvedStyle.buffer;
                        ii2 family = textBuffer.family;
                        ValueBox weightValue = textBuffer.weight;
                        // Missing font attributes fall back to these values: NORMAL weight, style
                        // 0 and synthesis 65535. They are then passed to the resolver's b, whose
                        // result is remembered as the font state.
                        ValueBox weight = weightValue == null ? ValueBox.NORMAL : weightValue;
                        ShapeValue styleValue = textBuffer.style;
                        int fontStyle = styleValue != null ? styleValue.value : 0;
                        BrushValue synthesisValue = textBuffer.synthesis;
                        int synthesis = synthesisValue != null ? synthesisValue.value : 65535;
                        fontState = ((ji2) fontResolver).b(family, weight, fontStyle, synthesis);
                        composerImpl.l0(fontState);
                    }
                    BooleanState typefaceState = (BooleanState) fontState;
                    Object cached = composerImpl.P();
                    // The cache is created once with the raw style key. From then on it is updated
                    // in place rather than replaced, so the measure lambda below keeps seeing
                    // fresh values.
                    if (cached == empty) {
                        Object initialValue = typefaceState.getValue();
                        o27 created = new o27();
                        cached = created;
                        created.a = layoutDirection;
                        created.b = density;
                        created.c = fontResolver;
                        created.d = styleKey;
                        created.e = initialValue;
                        created.f = g17.b(styleKey, density, fontResolver);
                        composerImpl.l0(cached);
                    }
                    o27 cache = (o27) cached;
                    Object value = typefaceState.getValue();
                    // Recompute the cached size whenever any of its inputs changed
                    if (layoutDirection != cache.a || !Intrinsics.areEqual(density, cache.b) || !Intrinsics.areEqual(fontResolver, cache.c)
                            || !Intrinsics.areEqual(resolvedStyle, cache.d) || !Intrinsics.areEqual(value, cache.e)) {
                        cache.a = layoutDirection;
                        cache.b = density;
                        cache.c = fontResolver;
                        cache.d = resolvedStyle;
                        cache.e = value;
                        cache.f = g17.b(resolvedStyle, density, fontResolver);
                    }
                    boolean cacheChanged = composerImpl.h(cache);
                    Object measure = composerImpl.P();
                    if (cacheChanged || measure == empty) {
                        // The measure block is kind 18, which reaches default and reads cache.f at
                        // each measure.
                        measure = new ComposeFunction2(18, cache);
                        composerImpl.l0(measure);
                    }
                    // The measure block is attached to la4.a through of3.G; the base modifier from
                    // the first argument is not used in the result.
                    Modifier4 result = of3.G(modifier, (ThreeArgFunction) measure);
                    composerImpl.p(false);
                    return result;
                }
            default:
                {
                    o27 cache = (o27) state;
                    MeasureScope2 measureScope = (MeasureScope2) first;
                    s34 measurable = (s34) second;
                    f41 constraints = (f41) third;
                    // minSize packs width in the high 32 bits and height in the low 32 bits.
                    long minSize = cache.f;
                    long constraintsValue = constraints.a;
                    int minWidth = f41.j(constraintsValue);
                    long currentConstraints = constraints.a;
                    // Each packed value is clamped into the bounds the constraints report. For
                    // example, a minimum width of 120 with bounds 0 and 300 stays 120, while 400
                    // would become 300.
                    ImageSize placeable = measurable.x(f41.a(constraintsValue,
                            MathUtils.clamp((int) (minSize >> 32), minWidth, f41.h(currentConstraints)), 0,
                            MathUtils.clamp((int) (minSize & 0xffffffffL), f41.i(currentConstraints), f41.g(currentConstraints)),
                            0, 10));
                    return measureScope.layout(placeable.width, placeable.height, defaultOptions, new LayoutBlock(placeable, 18));
                }
        }
    }
}
