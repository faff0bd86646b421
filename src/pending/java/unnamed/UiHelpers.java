package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.os.Build;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.internal.ads.zzcnn;
import com.google.android.gms.internal.ads.zzeyn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The class is abstract only because of the five instance hooks below; every other member is
 * static and is used without an instance.
 */
public abstract class UiHelpers {
    public static ImageVectorData cachedVector;
    public static SharedState sharedState;
    public static DrawContextHandle drawContext;
    public static Context appContext;
    public static Registry registry;
    public static ImageVectorData secondaryVector;
    /**
     * Token fields are final, and all except these two are assigned in the static block, so they
     * are fixed once the class loads and are shared by every caller.
     */
    public static final ShapeToken containerShape = ShapeToken.CornerSmall;
    public static final ColorToken onSurfaceColor = ColorToken.OnSurface;
    public static final float disabledOpacity;
    public static final float spacing;
    public static final ColorToken contentColor;
    public static final float disabledContainerOpacity;
    public static final ColorToken outlineColor;
    public static final float outlineWidth;
    public static final ColorToken labelColor;
    public static final TypographyToken labelFont;
    public static final ColorToken iconColor;
    public static final float disabledIconOpacity;
    public static final ColorToken primaryColor;
    public static final float iconSize;
    /**
     * Ten composable slots, each pairing a lambda holder built with its own integer argument with
     * a fixed integer key and a false flag; they are created once in the static block and then
     * shared.
     */
    public static final ComposableSlot firstSlot;
    public static final ComposableSlot secondSlot;
    public static final ComposableSlot thirdSlot;
    public static final ComposableSlot fourthSlot;
    public static final ComposableSlot fifthSlot;
    public static final ComposableSlot sixthSlot;
    public static final ComposableSlot seventhSlot;
    public static final ComposableSlot eighthSlot;
    public static final ComposableSlot ninthSlot;
    public static final ComposableSlot tenthSlot;
    public static final ColorToken stateLayerColor;
    public static final float stateLayerOpacity;
    public static final ColorToken disabledLabelColor;
    public static final float disabledLabelOpacity;
    public static final ColorToken accentColor;
    public static final ColorToken onPrimaryColor;
    public static final ColorToken surfaceContainerColor;
    public static final ColorToken onSurfaceVariantColor;
    public static final ColorToken selectedColor;
    public static final ColorToken secondaryContainerColor;
    public static final ColorToken unselectedColor;
    public static final float disabledSelectorOpacity;
    /**
     * Both are constructed eagerly in the static block, so the first use of any static member of
     * this class also creates them.
     */
    public static final zzcnn adsComponent;
    public static final zzeyn adsFactory;

    static {
        // Disabled content uses 0.38 opacity everywhere it appears below (icon, label, selector),
        // while disabled containers use the lighter 0.12.
        disabledOpacity = 0.38F;
        spacing = 8.0F;
        // Color aliases form a chain: contentColor takes OnSurface, labelColor takes contentColor,
        // iconColor takes labelColor, and stateLayerColor and disabledLabelColor later extend the
        // same chain, so all five resolve to OnSurface. The chain depends on this assignment
        // order, because reading a static final by simple name before it is assigned does not
        // compile.
        contentColor = onSurfaceColor;
        disabledContainerOpacity = 0.12F;
        outlineColor = ColorToken.OutlineVariant;
        outlineWidth = 1.0F;
        labelColor = contentColor;
        labelFont = TypographyToken.LabelLarge;
        iconColor = labelColor;
        disabledIconOpacity = 0.38F;
        primaryColor = ColorToken.Primary;
        iconSize = 18.0F;
        // Each holder is built with its own integer argument and wrapped with a fixed key; no slot
        // is rebuilt after class initialization.
        ContentLambdas firstContent = new ContentLambdas(13);
        firstSlot = new ComposableSlot(firstContent, false, -868010062);
        ContentLambdas secondContent = new ContentLambdas(14);
        secondSlot = new ComposableSlot(secondContent, false, -876009036);
        SecondaryContentLambdas thirdContent = new SecondaryContentLambdas(16);
        thirdSlot = new ComposableSlot(thirdContent, false, -1183321287);
        SecondaryContentLambdas fourthContent = new SecondaryContentLambdas(17);
        fourthSlot = new ComposableSlot(fourthContent, false, 960162874);
        ContentLambdas fifthContent = new ContentLambdas(15);
        fifthSlot = new ComposableSlot(fifthContent, false, 1051263404);
        ContentLambdas sixthContent = new ContentLambdas(16);
        sixthSlot = new ComposableSlot(sixthContent, false, 1053283601);
        ContentLambdas seventhContent = new ContentLambdas(17);
        seventhSlot = new ComposableSlot(seventhContent, false, 1163382920);
        SecondaryContentLambdas eighthContent = new SecondaryContentLambdas(18);
        eighthSlot = new ComposableSlot(eighthContent, false, 497593058);
        SecondaryContentLambdas ninthContent = new SecondaryContentLambdas(19);
        ninthSlot = new ComposableSlot(ninthContent, false, -1198430301);
        ExtraContentLambdas tenthContent = new ExtraContentLambdas(29);
        tenthSlot = new ComposableSlot(tenthContent, false, 62302784);
        stateLayerColor = iconColor;
        stateLayerOpacity = 0.1F;
        disabledLabelColor = stateLayerColor;
        disabledLabelOpacity = 0.38F;
        // Selection colors alias the same way: selectedColor resolves through accentColor to
        // Primary, and unselectedColor resolves to OnSurfaceVariant.
        accentColor = primaryColor;
        onPrimaryColor = ColorToken.OnPrimary;
        surfaceContainerColor = ColorToken.SurfaceContainer;
        onSurfaceVariantColor = ColorToken.OnSurfaceVariant;
        selectedColor = accentColor;
        secondaryContainerColor = ColorToken.SecondaryContainer;
        unselectedColor = onSurfaceVariantColor;
        disabledSelectorOpacity = 0.38F;
        adsComponent = new zzcnn();
        adsFactory = new zzeyn();
    }

    /**
     * Compare-and-set shape: the future, the value the caller expects to be current, and its
     * replacement. The boolean result reports whether the replacement was made.
     */
    public abstract boolean casWaiters(FutureBase future, WaiterNode expected, WaiterNode update);

    /**
     * Same contract as casWaiters, applied to the head of the listener list.
     */
    public abstract boolean casListeners(FutureBase future, ListenerNode expected, ListenerNode update);

    /**
     * Same contract for the future's value slot; it is typed Object, so any result or marker
     * object can be stored.
     */
    public abstract boolean casValue(FutureBase future, Object expected, Object update);

    /**
     * Unlike the cas hooks, these two take no expected value and return nothing, so they cannot
     * detect a concurrent change to the waiter.
     */
    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    /**
     * Merges two coroutine contexts. Each is folded with ContextFoldCheck starting from FALSE;
     * when neither fold returns true, the result is simply first.plus(second). Otherwise first is
     * always rebuilt by folding it with ContextFoldLambda(0) from EmptyContext. second is rebuilt
     * with ContextFoldLambda(1) only when its own check returned true, and is added unchanged when
     * it did not.
     */
    public static final CoroutineCtx mergeContexts(CoroutineCtx first, CoroutineCtx second, boolean isNewCoroutine) {
        // Keeps second unchanged for the case where only first needed the element-wise rebuild.
        Object fallback = second;
        Boolean initial = Boolean.FALSE;
        boolean firstMatches = (Boolean) first.fold(initial, new ContextFoldCheck(29));
        boolean secondMatches = (Boolean) second.fold(initial, new ContextFoldCheck(29));
        if (!firstMatches && !secondMatches) {
            return first.plus(second);
        }
        ContextFoldLambda folder = new ContextFoldLambda(0);
        EmptyContext empty = EmptyContext.instance;
        // On this path first is rebuilt even when only second's check was true.
        return ((CoroutineCtx) first.fold(empty, folder))
                .plus((CoroutineCtx) (secondMatches ? ((CoroutineCtx) second).fold(empty, new ContextFoldLambda(1)) : fallback));
    }

    /**
     * Returns false only when a span style exists, it has a text-align holder, and that holder's
     * value is 1. A null style, a null holder or any other value gives true. For example, a value
     * of 1 yields false and a value of 3 yields true.
     */
    public static final boolean isNotOneLine(StyleKey styleKey) {
        SpanStyleHolder spanStyle = styleKey.spanStyle;
        TextAlignHolder textAlign;
        FontStyleValue styleValue;
        if (spanStyle != null && (textAlign = spanStyle.textAlign) != null) {
            int value = textAlign.value;
            // The value is wrapped only so it can be compared below; styleValue stays null on the
            // missing-data path, so a missing value never counts as 1.
            styleValue = new FontStyleValue(value);
        } else {
            styleValue = null;
        }
        return !(styleValue != null && styleValue.value == 1);
    }

    /**
     * Looks the class up in the shared NavigatorNameCache map first. On a miss it reads the
     * NavigatorName annotation and caches the value only when it is non-empty. A missing
     * annotation or an empty value calls Checks.fail and then returns null without caching
     * anything, so the next call for that class repeats the reflection.
     */
    public static String getNavigatorName(Class cls) {
        LinkedHashMap names = NavigatorNameCache.names;
        String name = (String) names.get(cls);
        if (name == null) {
            NavigatorName annotation = (NavigatorName) cls.getAnnotation(NavigatorName.class);
            name = annotation != null ? annotation.value() : null;
            // The length check keeps an empty annotation value out of the cache, so such a class
            // fails on every call instead of being served from the map later.
            if (name != null && name.length() > 0) {
                names.put(cls, name);
            } else {
                Checks.fail("No @Navigator.Name annotation found for ".concat(cls.getSimpleName()));
                return null;
            }
        }
        return name;
    }

    /**
     * Inverts a 3x3 matrix stored column-major, with index 3*column+row, so values[3] is row 0 of
     * column 1. The first column of the inverse is the cofactors of the first matrix row divided
     * by the determinant; the other six entries come from MiscHelpers.cofactor. There is no
     * singular check, so a zero determinant gives infinite or NaN entries. For the identity, c00
     * is 1, c01 and c02 are 0 and the determinant is 1, so matrix[0] is 1 and matrix[1] and
     * matrix[2] are 0.
     */
    public static final float[] invert3x3(float[] values) {
        float m00 = values[0];
        float m01 = values[3];
        float m02 = values[6];
        float m10 = values[1];
        float m11 = values[4];
        float m12 = values[7];
        float m20 = values[2];
        float m21 = values[5];
        float m22 = values[8];
        float c00 = m11 * m22 - m12 * m21;
        float c01 = m12 * m20 - m10 * m22;
        float c02 = m10 * m21 - m11 * m20;

        // The result has the input's length, so a longer input gets trailing zeros in the output;
        // only the first nine input entries are read.
        float[] matrix = new float[values.length];

        // Determinant by expansion along the first row, reusing the three cofactors already
        // computed.
        float determinant = m02 * c02 + (m01 * c01 + m00 * c00);
        matrix[0] = c00 / determinant;
        matrix[1] = c01 / determinant;
        matrix[2] = c02 / determinant;
        matrix[3] = MiscHelpers.cofactor(m01, m22, m02 * m21, determinant);
        matrix[4] = MiscHelpers.cofactor(m02, m20, m22 * m00, determinant);
        matrix[5] = MiscHelpers.cofactor(m00, m21, m20 * m01, determinant);
        matrix[6] = MiscHelpers.cofactor(m02, m11, m01 * m12, determinant);
        matrix[7] = MiscHelpers.cofactor(m00, m12, m02 * m10, determinant);
        matrix[8] = MiscHelpers.cofactor(m01, m10, m00 * m11, determinant);
        return matrix;
    }

    /**
     * Runs zzeu.d() before SharedModifiers.ensureAdsReady(); the value returned is the constant
     * false whatever either call does.
     */
    public static boolean isAdsInitialized() {
        zzeu.d();
        SharedModifiers.ensureAdsReady();
        return false;
    }

    /**
     * Appends the drag element after the existing chain with then, so modifiers already on the
     * chain come before it; the element keeps all four arguments.
     */
    public static final UiModifier withPointerDrag(UiModifier modifier, ContentFactory contentFactory, ListMeasurer listMeasurer, DragAxis axis, boolean enabled) {
        return modifier.then(new StyledNodeElement(contentFactory, listMeasurer, axis, enabled));
    }

    /**
     * Multiplies two column-major 3x3 matrices, lhs times rhs. Entry 3*column+row is the dot
     * product of one lhs row (indices row, row+3, row+6) with one rhs column (indices 3*column
     * through 3*column+2). If either array is shorter than nine, the all-zero matrix comes back
     * instead of an exception. With lhs as the identity, the result equals the first nine entries
     * of rhs.
     */
    public static final float[] multiply3x3(float[] lhs, float[] rhs) {
        float[] result = new float[9];
        if (lhs.length < 9 || rhs.length < 9) {
            return result;
        }
        result[0] = lhs[6] * rhs[2] + (lhs[3] * rhs[1] + lhs[0] * rhs[0]);
        result[1] = lhs[7] * rhs[2] + (rhs[1] * lhs[4] + lhs[1] * rhs[0]);
        result[2] = rhs[2] * lhs[8] + (rhs[1] * lhs[5] + lhs[2] * rhs[0]);
        result[3] = lhs[6] * rhs[5] + (lhs[3] * rhs[4] + lhs[0] * rhs[3]);
        result[4] = lhs[7] * rhs[5] + (lhs[4] * rhs[4] + lhs[1] * rhs[3]);
        result[5] = rhs[5] * lhs[8] + (lhs[5] * rhs[4] + rhs[3] * lhs[2]);
        result[6] = lhs[6] * rhs[8] + (lhs[3] * rhs[7] + lhs[0] * rhs[6]);
        result[7] = lhs[7] * rhs[8] + (lhs[4] * rhs[7] + lhs[1] * rhs[6]);
        result[8] = lhs[8] * rhs[8] + (lhs[5] * rhs[7] + lhs[2] * rhs[6]);
        return result;
    }

    /**
     * Multiplies a column-major matrix by a three-component vector in place, overwriting vector.
     * x, y and z are copied first because vector[0] is replaced while the y and z rows still need
     * the old x. Arrays that are too short leave vector untouched and signal nothing.
     */
    public static final void transformPoint(float[] matrix, float[] vector) {
        if (matrix.length < 9 || vector.length < 3) {
            return;
        }
        float x = vector[0];
        float y = vector[1];
        float z = vector[2];
        vector[0] = matrix[6] * z + (matrix[3] * y + matrix[0] * x);
        vector[1] = matrix[7] * z + (matrix[4] * y + matrix[1] * x);
        vector[2] = matrix[8] * z + (matrix[5] * y + matrix[2] * x);
    }

    /**
     * Merges the scope's context with the extra one, then adds the default dispatcher only when
     * the merge has no interceptor and is not the dispatcher itself. A merge that already carries
     * an interceptor keeps it; one without an interceptor gains
     * DispatcherHolder.defaultDispatcher.
     */
    public static final CoroutineCtx withDefaultContext(ScopeHandle scope, CoroutineCtx context) {
        CoroutineCtx merged = mergeContexts(scope.coroutineContext(), context, true);
        DefaultDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        // The identity check covers the case where the merge is exactly the dispatcher, where
        // adding it again with plus would be redundant.
        return merged != dispatcher && merged.get(ContextKeys.interceptor) == null ? merged.plus(dispatcher) : merged;
    }

    /**
     * Fits a content rect into a packed viewport size (width float bits high, height float bits
     * low) and clamps zoom and pan. An unspecified size returns a scale and minimum scale of 1
     * with the offset untouched. Otherwise the minimum scale is the smaller viewport-to-rect ratio
     * of the two axes, so the whole rect fits, and the scale is limited to between that minimum
     * and eight times it. Example: a 1000 by 2000 viewport with a 500 by 500 rect gives ratios 2
     * and 4, so minScale is 2; a requested 1 becomes 2 and a requested 20 becomes 16.
     */
    public static final FitResult computeFitScale(long size, Rect rect, float requestedScale, long offset) {
        if (PackedSize.isUnspecified(size)) {
            return new FitResult(1.0F, 1.0F, offset);
        }
        int widthBits = (int) (size >> 32);
        float widthRatio = Float.intBitsToFloat(widthBits) / rect.width();
        int heightBits = (int) (size & 0xffffffffL);
        float minScale = Math.min(widthRatio, Float.intBitsToFloat(heightBits) / rect.height());
        float scale = MathUtils.coerceIn(requestedScale, minScale, 8.0F * minScale);
        // Each axis of the packed offset is clamped separately using the final scale, so the pan
        // limits change as the zoom grows.
        float x = clampCenterOffset(scale, Float.intBitsToFloat((int) (offset >> 32)), rect.left, rect.right, Float.intBitsToFloat(widthBits));
        float y = clampCenterOffset(scale, Float.intBitsToFloat((int) (offset & 0xffffffffL)), rect.top, rect.bottom, Float.intBitsToFloat(heightBits));
        // y is masked to 32 bits before the OR, because a negative float has its sign bit set and
        // sign extension would otherwise overwrite the x half.
        long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        return new FitResult(scale, minScale, packed);
    }

    /**
     * Keeps the viewport center inside a content span. half is half the viewport measured in
     * content units (viewportSize / scale / 2). When the span fits in the visible extent, the
     * span's midpoint is returned; otherwise value is clamped so that neither edge of the view
     * passes the span's edges. Example: a viewport of 1000 at scale 2 gives half 250. A span from
     * 0 to 400 fits in 500 and yields 200, while a span from 0 to 1000 clamps value to the range
     * 250 through 750.
     */
    public static final float clampCenterOffset(float scale, float value, int start, int end, float viewportSize) {
        float half = viewportSize / scale / 2.0F;
        if (end - start <= half * 2.0F) {
            return (start + end) / 2.0F;
        }
        return MathUtils.coerceIn(value, start + half, end - half);
    }

    /**
     * Shows the dashboard inside a modal sheet with top corners rounded by 16. Parameters occupy
     * three-bit slots of changed starting at bit 1: a value of 4 means changed, 2 means unchanged,
     * and a nonzero slot from the caller is kept instead of asking the composer. On the default
     * path it builds the tool icon set, caching each vector in a static holder the first time, and
     * swaps in the default content slot. The sheet body is a remembered lambda that captures every
     * argument.
     */
    public static final void dashboardSheet(Callback0 onDismiss, File file, FlowCollectable source, Callback0 onSelect, ThreeArgFunction content, ToolIconSet icons, ComposableSlot slot, Callback0 onFinish, UiComposer uiComposer, int changed) {
        AppComposer composer = (AppComposer) uiComposer;
        composer.startRestartGroup(609469066);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(file) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // This slot is filled by comparing a fixed string through composer.changed rather than
            // a parameter, so it reads as changed only the first time this group composes.
            dirty |= composer.changed("QVREtnmu24538SSRNU") ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(source) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 16384 : 8192;
        }
        // The content slot always gets both bits and is never compared. The icons slot gets the
        // unchanged value (the 0x80000 part of 0xb0000) when the caller left it blank, so neither
        // parameter is checked with the composer here.
        int dirtyAll = 0x30000 | dirty;
        if ((0x180000 & changed) == 0) {
            dirtyAll = 0xb0000 | dirty;
        }
        if ((0xc00000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(slot) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(onFinish) ? 67108864 : 33554432;
        }
        ToolIconSet iconsToUse;
        ThreeArgFunction contentToUse;
        // The body is skipped only when the force bit is clear and the masked bits equal the
        // pattern in which every compared slot reads as unchanged.
        if (composer.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            composer.startDefaults();
            int finalDirty;
            // A forced recomposition with defaults that are still valid keeps the caller's content
            // and icons and skips the defaults group.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the icons slot bits from the mask that is passed on.
                finalDirty = dirtyAll & ~0x380000;
                contentToUse = content;
                iconsToUse = icons;
            } else {
                // On this path the caller's content and icons are replaced by the defaults,
                // whatever values were passed.
                ComposableSlot defaultContent = DashboardDefaults.defaultSlot;
                ImageVectorData firstVector = IconProviders.firstToolIcon();
                VectorIcon firstIcon = new VectorIcon(firstVector);
                ImageVectorData expandMore = ContextAndIcons.expandMoreIcon;
                // Each cached vector below is built only on the first call, stored in its static
                // holder and reused afterwards; all use a 24 by 24 viewport and a solid black
                // brush for each path.
                if (expandMore == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.ExpandMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathFillTypes.nonZero;
                    long black = ColorValues.black;
                    SolidBrush brush = new SolidBrush(black);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new MoveToNode(16.59F, 8.59F));
                    list.add(new LineToNode(12.0F, 13.17F));
                    list.add(new LineToNode(7.41F, 8.59F));
                    list.add(new LineToNode(6.0F, 10.0F));
                    list.add(new RelativeLineToNode(6.0F, 6.0F));
                    list.add(new RelativeLineToNode(6.0F, -6.0F));
                    list.add(CloseNode.instance);
                    VectorBuilder.addPath(builder, list, brush);
                    expandMore = builder.build();
                    ContextAndIcons.expandMoreIcon = expandMore;
                }
                VectorIcon expandMoreIcon = new VectorIcon(expandMore);
                ImageVectorData secondVector = NavigationIcons.secondToolIcon();
                VectorIcon secondIcon = new VectorIcon(secondVector);
                ImageVectorData arrowRight = ArrowIcons.keyboardArrowRight;
                if (arrowRight == null) {
                    // The only builder here with its boolean argument set to true.
                    VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                            96);
                    int fillType = PathFillTypes.nonZero;
                    long black = ColorValues.black;
                    SolidBrush brush = new SolidBrush(black);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new MoveToNode(8.59F, 16.59F));
                    list.add(new LineToNode(13.17F, 12.0F));
                    list.add(new LineToNode(8.59F, 7.41F));
                    list.add(new LineToNode(10.0F, 6.0F));
                    list.add(new RelativeLineToNode(6.0F, 6.0F));
                    list.add(new RelativeLineToNode(-6.0F, 6.0F));
                    list.add(new RelativeLineToNode(-1.41F, -1.41F));
                    list.add(CloseNode.instance);
                    VectorBuilder.addPath(builder, list, brush);
                    arrowRight = builder.build();
                    ArrowIcons.keyboardArrowRight = arrowRight;
                }
                VectorIcon arrowRightIcon = new VectorIcon(arrowRight);
                ImageVectorData thirdVector = ActionIcons.thirdToolIcon();
                VectorIcon thirdIcon = new VectorIcon(thirdVector);
                ImageVectorData cancel = CollectionsAndIcons.cancelIcon;
                if (cancel == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.Cancel", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathFillTypes.nonZero;
                    long black = ColorValues.black;
                    SolidBrush brush = new SolidBrush(black);
                    VectorPathBuilder path = PathAndErrorHelpers.startAt(12.0F, 2.0F);
                    path.curveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F);
                    path.reflectiveCurveToRelative(4.47F, 10.0F, 10.0F, 10.0F);
                    path.reflectiveCurveToRelative(10.0F, -4.47F, 10.0F, -10.0F);
                    path.reflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F);
                    PathAndStateHelpers.closeMoveLine(path, 17.0F, 15.59F, 15.59F, 17.0F);
                    path.lineTo(12.0F, 13.41F);
                    path.lineTo(8.41F, 17.0F);
                    path.lineTo(7.0F, 15.59F);
                    path.lineTo(10.59F, 12.0F);
                    path.lineTo(7.0F, 8.41F);
                    path.lineTo(8.41F, 7.0F);
                    path.lineTo(12.0F, 10.59F);
                    path.lineTo(15.59F, 7.0F);
                    path.lineTo(17.0F, 8.41F);
                    PathSegments.lineLineClose(path, 13.41F, 12.0F, 17.0F, 15.59F);
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    cancel = builder.build();
                    CollectionsAndIcons.cancelIcon = cancel;
                }
                VectorIcon cancelIcon = new VectorIcon(cancel);
                ImageVectorData fourthVector = LayoutHelpers.fourthToolIcon();
                VectorIcon fourthIcon = new VectorIcon(fourthVector);
                ImageVectorData deleteOutline = ColorAndIcons.deleteOutlineIcon;
                if (deleteOutline == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.DeleteOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathFillTypes.nonZero;
                    long black = ColorValues.black;
                    SolidBrush brush = new SolidBrush(black);
                    VectorPathBuilder path = PathAndErrorHelpers.startAt(6.0F, 19.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(8.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(18.0F, 7.0F);
                    path.lineTo(6.0F, 7.0F);
                    path.verticalLineToRelative(12.0F);
                    path.close();
                    PathSegments.moveHorizontalVertical(path, 8.0F, 9.0F, 8.0F, 10.0F);
                    PathSegments.lineLineClose(path, 8.0F, 19.0F, 8.0F, 9.0F);
                    path.moveTo(15.5F, 4.0F);
                    path.lineToRelative(-1.0F, -1.0F);
                    path.horizontalLineToRelative(-5.0F);
                    path.lineToRelative(-1.0F, 1.0F);
                    path.lineTo(5.0F, 4.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.lineTo(19.0F, 4.0F);
                    path.horizontalLineToRelative(-3.5F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    deleteOutline = builder.build();
                    ColorAndIcons.deleteOutlineIcon = deleteOutline;
                }
                VectorIcon deleteIcon = new VectorIcon(deleteOutline);
                ImageVectorData fifthVector = ComposeHelpers.fifthToolIcon();
                VectorIcon fifthIcon = new VectorIcon(fifthVector);
                ImageVectorData sixthVector = EditIcons.sixthToolIcon();
                VectorIcon sixthIcon = new VectorIcon(sixthVector);
                ImageVectorData work = WorkIconCache.workIcon;
                if (work == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.Work", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathFillTypes.nonZero;
                    long black = ColorValues.black;
                    SolidBrush brush = new SolidBrush(black);
                    VectorPathBuilder path = new VectorPathBuilder(1);
                    path.moveTo(20.0F, 6.0F);
                    path.horizontalLineToRelative(-4.0F);
                    path.lineTo(16.0F, 4.0F);
                    path.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                    path.horizontalLineToRelative(-4.0F);
                    path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.89F, -2.0F, 2.0F);
                    path.verticalLineToRelative(2.0F);
                    path.lineTo(4.0F, 6.0F);
                    path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
                    path.lineTo(2.0F, 19.0F);
                    path.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(16.0F);
                    path.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                    path.lineTo(22.0F, 8.0F);
                    path.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                    PathSegments.closeMoveHorizontal(path, 14.0F, 6.0F, -4.0F);
                    path.lineTo(10.0F, 4.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.verticalLineToRelative(2.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    work = builder.build();
                    WorkIconCache.workIcon = work;
                }
                VectorIcon workIcon = new VectorIcon(work);
                ImageVectorData image = MediaIconCache.imageIcon;
                if (image == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.Image", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathFillTypes.nonZero;
                    long black = ColorValues.black;
                    SolidBrush brush = new SolidBrush(black);
                    VectorPathBuilder path = new VectorPathBuilder(1);
                    ArrayList nodes = path.nodes;
                    path.moveTo(19.0F, 5.0F);
                    path.verticalLineToRelative(14.0F);
                    path.lineTo(5.0F, 19.0F);
                    path.lineTo(5.0F, 5.0F);
                    path.horizontalLineToRelative(14.0F);
                    nodes.add(new RelativeMoveToNode(0.0F, -2.0F));
                    path.lineTo(5.0F, 3.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(14.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(21.0F, 5.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    MiscHelpers.closeMoveRelativeLine(path, 14.14F, 11.86F, -3.0F, 3.87F);
                    path.lineTo(9.0F, 13.14F);
                    path.lineTo(6.0F, 17.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.lineToRelative(-3.86F, -5.14F);
                    path.close();
                    VectorBuilder.addPath(builder, nodes, brush);
                    image = builder.build();
                    MediaIconCache.imageIcon = image;
                }
                VectorIcon imageIcon = new VectorIcon(image);
                ImageVectorData watermark = MediaIconCache.brandingWatermarkIcon;
                if (watermark == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.BrandingWatermark", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathFillTypes.nonZero;
                    long black = ColorValues.black;
                    SolidBrush brush = new SolidBrush(black);
                    VectorPathBuilder path = PathAndStateHelpers.startWithLine(21.0F, 3.0F, 3.0F, 3.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(14.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(18.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(23.0F, 5.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    PathAndStateHelpers.closeMoveLine(path, 21.0F, 19.0F, 3.0F, 19.0F);
                    path.lineTo(3.0F, 5.0F);
                    path.horizontalLineToRelative(18.0F);
                    path.verticalLineToRelative(14.0F);
                    path.close();
                    PathSegments.moveHorizontalVertical(path, 11.0F, 12.0F, 9.0F, 6.0F);
                    path.horizontalLineToRelative(-9.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    watermark = builder.build();
                    MediaIconCache.brandingWatermarkIcon = watermark;
                }
                VectorIcon watermarkIcon = new VectorIcon(watermark);
                ImageVectorData tune = TuneIconCache.tuneIcon;
                if (tune == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.Tune", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathFillTypes.nonZero;
                    long black = ColorValues.black;
                    SolidBrush brush = new SolidBrush(black);
                    VectorPathBuilder path = new VectorPathBuilder(1);
                    path.moveTo(3.0F, 17.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(6.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.lineTo(3.0F, 17.0F);
                    path.close();
                    path.moveTo(3.0F, 5.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(10.0F);
                    path.lineTo(13.0F, 5.0F);
                    path.lineTo(3.0F, 5.0F);
                    path.close();
                    path.moveTo(13.0F, 21.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(8.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(-8.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(6.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.close();
                    path.moveTo(7.0F, 9.0F);
                    path.verticalLineToRelative(2.0F);
                    path.lineTo(3.0F, 11.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(2.0F);
                    PathSegments.lineLineClose(path, 9.0F, 9.0F, 7.0F, 9.0F);
                    path.moveTo(21.0F, 13.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.lineTo(11.0F, 11.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(10.0F);
                    path.close();
                    path.moveTo(15.0F, 9.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineTo(17.0F, 7.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.lineTo(21.0F, 5.0F);
                    path.horizontalLineToRelative(-4.0F);
                    path.lineTo(17.0F, 3.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(6.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    tune = builder.build();
                    TuneIconCache.tuneIcon = tune;
                }
                VectorIcon tuneIcon = new VectorIcon(tune);
                // Built from four separate paths added in turn to one builder, each with its own
                // black brush, so all four belong to the single cached vector.
                ImageVectorData autoFix = AutoFixIconCache.autoFixHighIcon;
                if (autoFix == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.AutoFixHigh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathFillTypes.nonZero;
                    long black = ColorValues.black;
                    SolidBrush brush = new SolidBrush(black);
                    VectorPathBuilder path = MiscHelpers.startWithRelativeLine(20.0F, 7.0F, 0.94F, -2.06F);
                    path.lineToRelative(2.06F, -0.94F);
                    path.lineToRelative(-2.06F, -0.94F);
                    path.lineToRelative(-0.94F, -2.06F);
                    path.lineToRelative(-0.94F, 2.06F);
                    path.lineToRelative(-2.06F, 0.94F);
                    path.lineToRelative(2.06F, 0.94F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    SolidBrush secondBrush = new SolidBrush(black);
                    VectorPathBuilder secondPath = MiscHelpers.startWithRelativeLine(8.5F, 7.0F, 0.94F, -2.06F);
                    secondPath.lineToRelative(2.06F, -0.94F);
                    secondPath.lineToRelative(-2.06F, -0.94F);
                    secondPath.lineToRelative(-0.94F, -2.06F);
                    secondPath.lineToRelative(-0.94F, 2.06F);
                    secondPath.lineToRelative(-2.06F, 0.94F);
                    secondPath.lineToRelative(2.06F, 0.94F);
                    secondPath.close();
                    VectorBuilder.addPath(builder, secondPath.nodes, secondBrush);
                    SolidBrush thirdBrush = new SolidBrush(black);
                    VectorPathBuilder thirdPath = MiscHelpers.startWithRelativeLine(20.0F, 12.5F, -0.94F, 2.06F);
                    thirdPath.lineToRelative(-2.06F, 0.94F);
                    thirdPath.lineToRelative(2.06F, 0.94F);
                    thirdPath.lineToRelative(0.94F, 2.06F);
                    thirdPath.lineToRelative(0.94F, -2.06F);
                    thirdPath.lineToRelative(2.06F, -0.94F);
                    thirdPath.lineToRelative(-2.06F, -0.94F);
                    thirdPath.close();
                    VectorBuilder.addPath(builder, thirdPath.nodes, thirdBrush);
                    SolidBrush fourthBrush = new SolidBrush(black);
                    VectorPathBuilder fourthPath = MiscHelpers.startWithRelativeLine(17.71F, 9.12F, -2.83F, -2.83F);
                    fourthPath.curveTo(14.68F, 6.1F, 14.43F, 6.0F, 14.17F, 6.0F);
                    fourthPath.curveToRelative(-0.26F, 0.0F, -0.51F, 0.1F, -0.71F, 0.29F);
                    fourthPath.lineTo(2.29F, 17.46F);
                    fourthPath.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                    fourthPath.lineToRelative(2.83F, 2.83F);
                    fourthPath.curveTo(5.32F, 21.9F, 5.57F, 22.0F, 5.83F, 22.0F);
                    fourthPath.reflectiveCurveToRelative(0.51F, -0.1F, 0.71F, -0.29F);
                    fourthPath.lineToRelative(11.17F, -11.17F);
                    fourthPath.curveTo(18.1F, 10.15F, 18.1F, 9.51F, 17.71F, 9.12F);
                    MiscHelpers.closeMoveRelativeLine(fourthPath, 14.17F, 8.42F, 1.41F, 1.41F);
                    fourthPath.lineTo(14.41F, 11.0F);
                    PathSegments.lineLineClose(fourthPath, 13.0F, 9.59F, 14.17F, 8.42F);
                    fourthPath.moveTo(5.83F, 19.59F);
                    fourthPath.lineToRelative(-1.41F, -1.41F);
                    fourthPath.lineTo(11.59F, 11.0F);
                    PathSegments.lineLineClose(fourthPath, 13.0F, 12.41F, 5.83F, 19.59F);
                    VectorBuilder.addPath(builder, fourthPath.nodes, fourthBrush);
                    autoFix = builder.build();
                    AutoFixIconCache.autoFixHighIcon = autoFix;
                }
                VectorIcon autoFixIcon = new VectorIcon(autoFix);
                // Arguments are positional: swapping two of them swaps which icon appears in which
                // place of the set.
                iconsToUse = new ToolIconSet(firstIcon, expandMoreIcon, secondIcon, arrowRightIcon, thirdIcon, cancelIcon, fourthIcon, deleteIcon, fifthIcon, sixthIcon, workIcon, imageIcon, watermarkIcon, tuneIcon, autoFixIcon);
                finalDirty = dirtyAll & ~0x380000;
                contentToUse = defaultContent;
            }
            composer.endDefaults();
            // Only the onDismiss bits of finalDirty reach the sheet. The remembered body lambda
            // captures contentToUse and iconsToUse, so defaults built above flow into the sheet
            // content.
            SheetHelpers.modalSheet(onDismiss, null, SheetHelpers.rememberSheetState(null, composer, 6, 2), 0.0F, false, Shapes.topRounded(16.0F, 16.0F), 0L, 0L, 0L, null, new SimpleLambda(4), null,
                    ComposableLambdaFactory.rememberLambda(-262861972, new DashboardSheetContent(onDismiss, file, source, onSelect, contentToUse, iconsToUse, slot, onFinish), composer), composer, finalDirty & 0xe | 0x6000, 3078,
                    5066);
        } else {
            // The skip path keeps the caller's content and icons for the restart lambda.
            composer.skipToGroupEnd();
            contentToUse = content;
            iconsToUse = icons;
        }
        // endRestartGroup returns null when the group read nothing that can invalidate it;
        // otherwise block is set to call this function again with the same arguments and the
        // original changed mask.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DashboardSheetRestart(onDismiss, file, source, onSelect, contentToUse, iconsToUse, slot, onFinish, changed);
        }
    }

    /**
     * Hosts the dashboard navigation graph. Unlike dashboardSheet, it asks the composer about
     * every compared parameter regardless of what the caller passed, and the last parameter,
     * onFinish, spills into a second mask, dirty1. The state object is remembered per Android
     * context and its flow is collected as state. The graph builder lambda is rebuilt only when
     * one of its captured inputs has changed.
     */
    public static final void dashboardNavHost(Callback0 onDismiss, File file, FlowCollectable source, Callback0 onSelect, ThreeArgFunction content, ToolIconSet icons, UiModifier modifier, InsetsSpec insets, ComposableSlot slot, Callback0 onFinish,
            UiComposer uiComposer, int changed) {
        AppComposer composer = (AppComposer) uiComposer;
        composer.startRestartGroup(-29434359);
        // There is an extra slot after file, filled from a fixed string. Modifier and insets are
        // never compared: 0x2c00000 writes both bits into the modifier slot and the unchanged
        // value into the insets slot.
        int dirty = changed | (composer.changedInstance(onDismiss) ? 4 : 2) | (composer.changedInstance(file) ? 32 : 16) | (composer.changed("QVREtnmu24538SSRNU") ? 256 : 128)
                | (composer.changedInstance(source) ? 2048 : 1024) | (composer.changedInstance(onSelect) ? 16384 : 8192) | (composer.changedInstance(content) ? 131072 : 65536)
                | (composer.changed(icons) ? 1048576 : 524288) | 0x2c00000 | (composer.changedInstance(slot) ? 536870912 : 268435456);
        int dirty1;
        if (composer.changedInstance(onFinish)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        InsetsSpec insetsToUse;
        UiModifier modifierToUse;
        // Skips only when all ten slots of dirty read unchanged and onFinish's slot in dirty1 also
        // reads unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composer.startDefaults();
            int finalDirty;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the insets slot on both paths, because insets may be replaced by the
                // system-bar default below.
                finalDirty = dirty & 0xf1ffffff;
                modifierToUse = modifier;
                insetsToUse = insets;
            } else {
                WeakHashMap viewMap = InsetsHolder.viewMap;
                WindowInsetsData systemBars = InsetsProvider.current(composer).systemBars;
                finalDirty = dirty & 0xf1ffffff;
                EmptyModifier emptyModifier = EmptyModifier.instance;
                // Defaults are the system-bar insets from the current insets provider and an empty
                // modifier.
                insetsToUse = systemBars;
                modifierToUse = emptyModifier;
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // The dashboard state is recreated whenever the context instance changes, so each
            // context gets the state that forContext returns for it.
            boolean contextChanged = composer.changed(context);
            Object rememberedState = composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            if (contextChanged || rememberedState == empty) {
                rememberedState = ViewModelHolder.instance.forContext(context);
                composer.updateRememberedValue(rememberedState);
            }
            DashboardState state = (DashboardState) rememberedState;
            // Collecting the flow as state makes this function recompose on every emission; items
            // is also an input to the graph builder.
            MutableValue items = ComposeHelpers.collectState(state.flow, composer);
            NavigationController navController = NavHelpers.rememberController(new NavigatorBase[0], composer);
            UiModifier hostModifier = SizeModifiers.fillSize(modifierToUse, 1.0F);
            // Decides whether to rebuild the graph lambda. A slot reading exactly 4 is a known
            // change (onDismiss, the fixed-string slot, onSelect, content, slot), other inputs are
            // checked with the composer directly, and icons is checked only when its slot is
            // neither known changed nor known unchanged. Any true term replaces the remembered
            // builder.
            boolean graphInvalid = (finalDirty & 0x70000000) == 536870912 | ((finalDirty & 0xe) == 4 | (composer.changed(items) | composer.changedInstance(state)) | composer.changedInstance(navController)
                    | composer.changedInstance(file) | (finalDirty & 0x380) == 256 | composer.changedInstance(source) | (0xe000 & finalDirty) == 16384 | (0x70000 & finalDirty) == 131072
                    | ((0x380000 & finalDirty ^ 0x180000) > 1048576 && composer.changed(icons) || (finalDirty & 0x180000) == 1048576) | composer.changed(insetsToUse))
                    | (dirty1 & 0xe) == 4;
            Object graphBuilder = composer.rememberedValue();
            NavigationController controller = navController;
            if (graphInvalid || graphBuilder == empty) {
                DashboardGraphBuilder graph = new DashboardGraphBuilder(state, onDismiss, controller, file, source, onSelect, content, icons, insetsToUse, slot, onFinish, items);
                composer.updateRememberedValue(graph);
                graphBuilder = graph;
            }
            // The host fills the size of the chosen modifier and runs the remembered builder as
            // its graph lambda.
            HostHelpers.navHost(controller, "dashboard", hostModifier, null, null, null, null, null, (Callback1) graphBuilder, composer, 48);
        } else {
            composer.skipToGroupEnd();
            modifierToUse = modifier;
            insetsToUse = insets;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DashboardNavRestart(onDismiss, file, source, onSelect, content, icons, modifierToUse, insetsToUse, slot, onFinish, changed);
        }
    }

    /**
     * Draws the editor canvas and routes touches to a mark handler. View state lives in remembered
     * slots: zoom, pan offset and last-tap time reset when the session argument changes, while
     * drag start and end, the mark and preview paths, the coroutine scope and the active mark
     * survive that change. A pulse animation exists only while isWorking is true. The pointer
     * handler and the draw lambda are both remembered objects, rebuilt when an input they capture
     * changes.
     */
    public static final void editorCanvas(EditorSession session, boolean isDrawing, DpValue strokeWidth, MarkTool tool, boolean showMarks, float scale, boolean showGuides, boolean showHandles,
            boolean isWorking, UiModifier modifier, UiComposer uiComposer, int changed) {
        AppComposer composer = (AppComposer) uiComposer;
        composer.startRestartGroup(711610328);
        // tool is compared by its ordinal, and scale by its float value.
        int dirty = changed | (composer.changed(session) ? 4 : 2) | (composer.changedBoolean(isDrawing) ? 32 : 16) | (composer.changed(strokeWidth) ? 256 : 128)
                | (composer.changedInt(tool.ordinal()) ? 2048 : 1024) | (composer.changedBoolean(showMarks) ? 16384 : 8192) | (composer.changedFloat(scale) ? 131072 : 65536)
                | (composer.changedBoolean(showGuides) ? 1048576 : 524288) | (composer.changedBoolean(showHandles) ? 8388608 : 4194304) | (composer.changedBoolean(isWorking) ? 67108864 : 33554432);
        boolean marksFlag = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            Rect bounds = session.bounds;
            int sessionDirty = dirty & 0xe;
            // sessionDirty == 4 means the session slot reads as changed; the three resets below
            // depend on it.
            int zoomReset = sessionDirty == 4 ? 1 : 0;
            Object rememberedZoom = composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            // Zoom starts at 0 and is recreated when the session changes.
            FloatState zoom = (FloatState) (zoomReset != 0 || rememberedZoom == empty ? PathAndStateHelpers.rememberFloatState(0.0F, composer) : rememberedZoom);
            int offsetReset = sessionDirty == 4 ? 1 : 0;
            Object rememberedOffset = composer.rememberedValue();
            if (offsetReset != 0 || rememberedOffset == empty) {
                // The pan offset is packed into a long and starts at 0, which unpacks to x 0 and y
                // 0.
                rememberedOffset = StateFactory.mutableOf(new OffsetValue(0L));
                composer.updateRememberedValue(rememberedOffset);
            }
            MutableValue offset = (MutableValue) rememberedOffset;
            Object rememberedStart = composer.rememberedValue();
            // Drag start and end begin as null and, unlike zoom and offset, are not reset by a
            // session change.
            if (rememberedStart == empty) {
                rememberedStart = StateFactory.mutableOf(null);
                composer.updateRememberedValue(rememberedStart);
            }
            MutableValue dragStart = (MutableValue) rememberedStart;
            Object rememberedEnd = composer.rememberedValue();
            if (rememberedEnd == empty) {
                rememberedEnd = StateFactory.mutableOf(null);
                composer.updateRememberedValue(rememberedEnd);
            }
            MutableValue dragEnd = (MutableValue) rememberedEnd;
            Object rememberedMarkPath = composer.rememberedValue();
            if (rememberedMarkPath == empty) {
                // Both paths are created once for their slots and kept across recompositions; only
                // the drawer receives them.
                rememberedMarkPath = PathFactory.newPath();
                composer.updateRememberedValue(rememberedMarkPath);
            }
            DrawPath markPath = (DrawPath) rememberedMarkPath;
            Object rememberedPreviewPath = composer.rememberedValue();
            if (rememberedPreviewPath == empty) {
                rememberedPreviewPath = PathFactory.newPath();
                composer.updateRememberedValue(rememberedPreviewPath);
            }
            DrawPath previewPath = (DrawPath) rememberedPreviewPath;
            // The accent color is read from the theme; when it changes, changedLong below rebuilds
            // the drawer.
            long accent = ((ColorPalette) composer.consume(ThemeLocals.colorScheme)).accent;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = EffectHelpers.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            ScopeHandle scope = (ScopeHandle) rememberedScope;
            int tapReset = sessionDirty == 4 ? 1 : 0;
            Object rememberedTap = composer.rememberedValue();
            if (tapReset != 0 || rememberedTap == empty) {
                // A plain holder rather than observable state, so writing the last tap time does
                // not cause recomposition; it is reset to 0 when the session changes.
                LongHolder holder = new LongHolder();
                rememberedTap = holder;
                holder.value = 0L;
                composer.updateRememberedValue(rememberedTap);
            }
            LongHolder lastTap = (LongHolder) rememberedTap;
            Object rememberedActive = composer.rememberedValue();
            if (rememberedActive == empty) {
                rememberedActive = StateFactory.mutableOf(null);
                composer.updateRememberedValue(rememberedActive);
            }
            MutableValue activeMark = (MutableValue) rememberedActive;
            AnimatedFloat pulse;
            // The two branches open replace groups with different keys, so toggling isWorking adds
            // or removes the animation's slots without shifting the remembered values after it.
            // The pulse moves between 0.7 and 0.2 using a 700 ms tween wrapped in repeatableSpec.
            if (isWorking) {
                composer.startReplaceGroup(-373974757);
                pulse = AnimationAndColorHelpers.animateFloat(AnimationAndColorHelpers.rememberTransition("working", composer, 0), 0.7F, 0.2F, ComposableLambdaFactory.repeatableSpec(ComposableLambdaFactory.tweenSpec(700, 0, null, 6), 4), "marks", composer, 29112, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-373677002);
                composer.endGroup(false);
                // pulse is null when the editor is not working; composer.changed(pulse) below
                // notices the switch and rebuilds the drawer.
                pulse = null;
            }
            UiModifier baseModifier = SharedModifiers.wrap(modifier);
            // pointerInput restarts its handler when any key changes; scale is boxed as a DpValue
            // so that it takes part in that comparison.
            Object[] keys = {session, strokeWidth, tool, showMarks, new DpValue(scale)};
            boolean pointerInvalid = composer.changedInstance(bounds) | composer.changed(zoom) | composer.changed(offset) | composer.changedInstance(lastTap) | sessionDirty == 4 | composer.changedInstance(scope);
            int scaleDirty = dirty & 0x70000;
            int strokeDirty = dirty & 0x380;
            int toolDirty = dirty & 0x1c00;
            int marksDirty = dirty & 0xe000;
            // The handler is rebuilt when its captured bounds, states, lastTap holder or scope
            // change, when the session changes, or when the scale, stroke width, tool or showMarks
            // slots read as changed.
            boolean handlerInvalid = pointerInvalid | scaleDirty == 131072 | strokeDirty == 256 | toolDirty == 2048 | marksDirty == 16384;
            Object handler = composer.rememberedValue();
            MutableValue startState = dragStart;
            MutableValue endState = dragEnd;
            if (handlerInvalid || handler == empty) {
                handler = new MarkPointerHandler(lastTap, session, bounds, scope, scale, strokeWidth, tool, showMarks, activeMark, zoom, offset, startState, endState);
                composer.updateRememberedValue(handler);
            }
            UiModifier pointerModifier = PointerModifiers.pointerInput(baseModifier, keys, (PointerInputEventHandler) handler);
            boolean sessionChanged = sessionDirty == 4;
            // The drawer captures nearly every input, so almost any change rebuilds it: isDrawing,
            // tool, pulse, stroke, accent, showGuides, showHandles, scale and showMarks, plus the
            // remembered states and paths.
            boolean drawInvalid = composer.changedInstance(bounds) | sessionChanged | composer.changed(zoom) | composer.changed(offset) | composer.changedInstance(markPath) | (dirty & 0x70) == 32 | toolDirty == 2048 | composer.changed(pulse)
                    | strokeDirty == 256 | composer.changedInstance(previewPath) | composer.changedLong(accent) | (dirty & 0x380000) == 1048576 | (dirty & 0x1c00000) == 8388608
                    | scaleDirty == 131072 | (marksDirty != 16384 ? false : marksFlag);
            Object drawer = composer.rememberedValue();
            if (drawInvalid || drawer == empty) {
                MarkDrawer markDrawer = new MarkDrawer(session, bounds, markPath, strokeWidth, showGuides, showHandles, scale, showMarks, zoom, offset, isDrawing, tool, pulse, endState, startState, previewPath, accent);
                composer.updateRememberedValue(markDrawer);
                drawer = markDrawer;
            }
            // The drawer lambda draws into a canvas whose modifier carries the pointer input.
            HostHelpers.canvas(0, composer, (Callback1) drawer, pointerModifier);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new EditorCanvasRestart(session, isDrawing, strokeWidth, tool, showMarks, scale, showGuides, showHandles, isWorking, modifier, changed);
        }
    }

    /**
     * Draws an image translated by a packed offset and scaled uniformly about the origin. The
     * canvas is saved before the transform, and the draw context is restored in finally with the
     * size read first, so an exception while drawing leaves no translation or scale behind.
     */
    public static final void drawScaledImage(DrawScopeBase scope, long offset, FitResult fit, BitmapImage image, float alpha) {
        DrawContextHandle context = scope.drawContext();
        long previousSize = context.size();
        context.canvas().save();
        try {
            DrawTransformImpl transform = (DrawTransformImpl) context.transform;
            // The offset unpacks as x from the high 32 bits and y from the low 32 bits, the same
            // layout computeFitScale uses for the offset it packs.
            transform.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
            float fitScale = fit.scale;
            // Pivot 0L scales about the already translated origin, so the offset places the
            // image's top-left corner.
            transform.scale(fitScale, fitScale, 0L);
            DrawScopeBase.drawImageDefault(scope, image, alpha, null, 58);
        } finally {
            MiscHelpers.restoreDrawContext(context, previousSize);
        }
    }

    /**
     * Bit 4 of flags chooses the mode: set gives 0, clear gives 1. For example, flags 6 gives mode
     * 0 and flags 2 gives mode 1. Each spec gets its own new BufferCallback.
     */
    public static BufferSpec createBufferSpec(int capacity, OverflowPolicy policy, int flags) {
        int mode = (flags & 4) != 0 ? 0 : 1;
        return new BufferSpec(capacity, policy, mode, new BufferCallback());
    }

    /**
     * Browses the templates of one kind as a grid of groups, with an opened group page, a preview
     * overlay and a progress dialog layered in one box. The parameters do not fit one mask, so
     * topInset and gridState take slots in changed1. Loading runs in a launched effect keyed on
     * the kind, a load key and a counter. A selected item replaces the grid with
     * templateGroupPage, and a non-null preview value shows the template preview on top.
     */
    public static final void templateBrowser(TemplateKind kind, boolean locked, int reloadKey, TemplateStore store, Callback1 onTemplateSelected, Callback0 onPreviewDismiss, Callback1 onItemChange, UiModifier modifier, Callback1 onGroupClick, Insets contentPadding,
            float topInset, Grid gridState, UiComposer uiComposer, int changed, int changed1) {
        AppComposer composer = (AppComposer) uiComposer;
        composer.startRestartGroup(-1988735168);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(kind.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Serves as gridState's unchanged value in changed1, where that slot sits at bits 4 to 6.
        int unchangedBits = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(locked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(reloadKey) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(store) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onTemplateSelected) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onPreviewDismiss) ? 131072 : 65536;
        }
        // 0xc00000 writes both bits into the modifier slot, so the modifier is never compared
        // here.
        int dirtyMid = ((0x180000 & changed) == 0 ? dirty | (composer.changedInstance(onItemChange) ? 1048576 : 524288) : dirty) | 0xc00000;
        if ((0x6000000 & changed) == 0) {
            dirtyMid |= composer.changedInstance(onGroupClick) ? 67108864 : 33554432;
        }
        int dirtyFull = (changed & 0x30000000) == 0 ? dirtyMid | (composer.changed(contentPadding) ? 536870912 : 268435456) : dirtyMid;
        int dirtyExtra;
        if ((changed1 & 6) == 0) {
            dirtyExtra = changed1 | (composer.changedFloat(topInset) ? 4 : 2);
        } else {
            dirtyExtra = changed1;
        }
        int dirtyExtraFull = (changed1 & 0x30) == 0 ? dirtyExtra | (composer.changed(gridState) ? 32 : unchangedBits) : dirtyExtra;
        UiModifier modifierToUse;
        // Skips only when every slot in both masks reads unchanged and neither force bit is set.
        if (composer.shouldExecute(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (dirtyExtraFull & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Object rememberedScope = composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            if (rememberedScope == empty) {
                rememberedScope = EffectHelpers.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            ScopeHandle scope = (ScopeHandle) rememberedScope;
            Object rememberedRepository = composer.rememberedValue();
            if (rememberedRepository == empty) {
                // Built from the application context rather than the composition's context and
                // kept for the life of this slot; requireNonNull throws if the application context
                // is null.
                rememberedRepository = new StringResources(Objects.requireNonNull(context.getApplicationContext()));
                composer.updateRememberedValue(rememberedRepository);
            }
            StringResources repository = (StringResources) rememberedRepository;
            int kindDirty = dirtyFull & 0xe;
            // Home data, the loading flag and groups are recreated when the kind slot reads as
            // changed, so switching kind starts again with loading true. The error message,
            // counter, progress, selection and preview keep their values.
            int homeReset = kindDirty == 4 ? 1 : 0;
            Object rememberedHome = composer.rememberedValue();
            if (homeReset != 0 || rememberedHome == empty) {
                rememberedHome = StateFactory.mutableOf(null);
                composer.updateRememberedValue(rememberedHome);
            }
            MutableValue homeState = (MutableValue) rememberedHome;
            int loadingReset = kindDirty == 4 ? 1 : 0;
            Object rememberedLoading = composer.rememberedValue();
            if (loadingReset != 0 || rememberedLoading == empty) {
                rememberedLoading = StateFactory.mutableOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedLoading);
            }
            MutableValue loading = (MutableValue) rememberedLoading;
            Object rememberedError = composer.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = StateFactory.mutableOf("");
                composer.updateRememberedValue(rememberedError);
            }
            MutableValue errorMessage = (MutableValue) rememberedError;
            int groupsReset = kindDirty == 4 ? 1 : 0;
            Object rememberedGroups = composer.rememberedValue();
            if (groupsReset != 0 || rememberedGroups == empty) {
                rememberedGroups = StateFactory.mutableOf(null);
                composer.updateRememberedValue(rememberedGroups);
            }
            MutableValue groups = (MutableValue) rememberedGroups;
            Object rememberedCounter = composer.rememberedValue();
            if (rememberedCounter == empty) {
                rememberedCounter = new IntType(0);
                composer.updateRememberedValue(rememberedCounter);
            }
            IntType counter = (IntType) rememberedCounter;
            Object rememberedProgress = composer.rememberedValue();
            if (rememberedProgress == empty) {
                rememberedProgress = StateFactory.mutableOf(null);
                composer.updateRememberedValue(rememberedProgress);
            }
            MutableValue progress = (MutableValue) rememberedProgress;
            Object rememberedProgressValue = composer.rememberedValue();
            FloatState progressValue = (FloatState) (rememberedProgressValue == empty ? PathAndStateHelpers.rememberFloatState(0.0F, composer) : rememberedProgressValue);
            Object rememberedSelected = composer.rememberedValue();
            if (rememberedSelected == empty) {
                rememberedSelected = StateFactory.mutableOf(null);
                composer.updateRememberedValue(rememberedSelected);
            }
            MutableValue selectedItem = (MutableValue) rememberedSelected;
            Object rememberedPreview = composer.rememberedValue();
            if (rememberedPreview == empty) {
                rememberedPreview = StateFactory.mutableOf(null);
                composer.updateRememberedValue(rememberedPreview);
            }
            MutableValue preview = (MutableValue) rememberedPreview;
            // Read before the effect so that the effect restarts whenever the selected item
            // changes.
            ItemData selected = (ItemData) selectedItem.getValue();
            int itemChangeDirty = (dirtyFull & 0x380000) == 1048576 ? 1 : 0;
            Object itemEffect = composer.rememberedValue();
            if (itemChangeDirty != 0 || itemEffect == empty) {
                // ItemEffect is rebuilt only when onItemChange's slot reads as changed; the
                // selection itself is the effect's key.
                itemEffect = new ItemEffect(onItemChange, selectedItem, null, 3);
                composer.updateRememberedValue(itemEffect);
            }
            EffectHelpers.launchedEffect(composer, (SuspendBlock) itemEffect, selected);
            // The load key is the refresh flow's current value plus reloadKey, so raising either
            // one relaunches loading. Different pairs with equal sums give the same key: refresh 2
            // with reloadKey 3 and refresh 3 with reloadKey 2 both give 5, and switching between
            // them does not relaunch.
            int loadKey = ((Number) FlowStateHelpers.collect(TemplateConfig.refreshFlow, composer).getValue()).intValue() + reloadKey;
            Integer loadKeyValue = loadKey;
            Integer counterValue = counter.getIntValue();
            boolean loadInvalid = composer.changed(loading) | composer.changed(groups) | composer.changedInt(loadKey) | composer.changedInstance(store) | composer.changedInstance(context) | kindDirty == 4 | composer.changed(homeState);
            Object loadEffect = composer.rememberedValue();
            if (loadInvalid || loadEffect == empty) {
                loadEffect = new TemplateLoadEffect(loadKey, store, context, kind, loading, groups, homeState, null);
                composer.updateRememberedValue(loadEffect);
            }
            // Effect keys are the kind, the load key and the counter's current value, so a change
            // to any of them relaunches loading.
            EffectHelpers.launchedEffect3(kind, loadKeyValue, counterValue, (SuspendBlock) loadEffect, composer);
            HomeState homeValue = (HomeState) homeState.getValue();
            // A null home state is replaced by an empty HomeState, so the grid content always has
            // an object to read.
            HomeState home = homeValue == null ? new HomeState() : homeValue;
            EmptyModifier emptyModifier = EmptyModifier.instance;
            UiModifier boxModifier = SizeModifiers.fillSize(emptyModifier, 1.0F);
            LayoutPolicy policy = BoxHelpers.measurePolicy(Alignments.topStart, false);
            // Emits a full-size box node: the node is created on first insertion and reused
            // afterwards, then the measure policy, locals, key hash and modifier are applied. The
            // endGroup(true) that closes this branch closes this node, so every branch in between
            // must open and close its own groups.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            NodeFactory nodeFactory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, policy);
            NodeUpdates.set(composer, UiNodeSetters.setLocalMap, localMap);
            NodeUpdates.setHash(composer, keyHash, UiNodeSetters.setKeyHash);
            NodeUpdates.applyDefault(composer, UiNodeSetters.applyModifierDefaults);
            NodeUpdates.set(composer, UiNodeSetters.setModifier, materialized);
            ItemData openItem = (ItemData) selectedItem.getValue();
            UnitValue shown;
            // shown is non-null only when an opened group page fills the screen, and that hides
            // the grid below.
            if (openItem == null) {
                composer.startReplaceGroup(-1429443352);
                composer.endGroup(false);
                shown = null;
            } else {
                composer.startReplaceGroup(-1429443351);
                Object backAction = composer.rememberedValue();
                if (backAction == empty) {
                    // The back action clears the selection and is remembered once for the
                    // selection state.
                    backAction = new ClearStateAction(selectedItem, 23);
                    composer.updateRememberedValue(backAction);
                }
                ComposableLambdaFactory.backHandler(false, (Callback0) backAction, composer, 48, 1);
                // List state is kept in the store per item key and created on the first open, so
                // the scroll position survives closing and reopening the same group.
                LinkedHashMap groupStates = store.groupStates;
                String key = openItem.key();
                Object groupState = groupStates.get(key);
                if (groupState == null) {
                    groupState = new LayoutNodeState();
                    groupStates.put(key, groupState);
                }
                LayoutNodeState listState = (LayoutNodeState) groupState;
                boolean editable = !locked;
                Object previewSetter = composer.rememberedValue();
                if (previewSetter == empty) {
                    previewSetter = new StateSetter(preview, 0);
                    composer.updateRememberedValue(previewSetter);
                }
                templateGroupPage(openItem, listState, editable, (Callback1) previewSetter, contentPadding.top, composer, 3080);
                composer.endGroup(false);
                shown = UnitValue.instance;
            }
            MutableValue previewState;
            if (shown == null) {
                composer.startReplaceGroup(-1428963192);
                Grid grid;
                // Without a grid state from the caller, each kind gets its own grid state kept in
                // the store and created on first use.
                if (gridState == null) {
                    LinkedHashMap gridStates = store.gridStates;
                    Object existing = gridStates.get(kind);
                    if (existing == null) {
                        existing = new Grid(0, 3, 0);
                        gridStates.put(kind, existing);
                    }
                    grid = (Grid) existing;
                } else {
                    grid = gridState;
                }
                // Groups are spaced 16 apart, and the grid is pushed down by topInset, while
                // contentPadding is applied inside the grid.
                SpacedArrangement arrangement = new SpacedArrangement(16.0F, true, new SimpleLambda(2));
                UiModifier gridModifier = LayoutHelpers.paddingDefault(SizeModifiers.fillSize(emptyModifier, 1.0F), 0.0F, topInset, 0.0F, 0.0F, 13);
                boolean groupClickDirty = (dirtyFull & 0xe000000) == 67108864;
                boolean gridInvalid = composer.changed(homeState) | groupClickDirty | composer.changed(loading) | composer.changed(groups) | composer.changedInstance(context) | composer.changedInstance(home) | composer.changedInstance(store) | kindDirty == 4
                        | (dirtyFull & 0x70) == 32;
                Object gridContent = composer.rememberedValue();
                previewState = preview;
                if (gridInvalid || gridContent == empty) {
                    // The grid content is rebuilt when any captured state object, the store,
                    // context, the home value, kind, locked or onGroupClick changes.
                    TemplateGridContent templateGrid = new TemplateGridContent(onGroupClick, home, errorMessage, homeState, loading, groups, context, counter, selectedItem, store, kind, locked, previewState);
                    composer.updateRememberedValue(templateGrid);
                    gridContent = templateGrid;
                }
                // Shifting by 21 moves the contentPadding slot from bits 28 to 30 down to bits 7
                // to 9, the slot of templateGrid's third parameter.
                ComposeHelpers.templateGrid(gridModifier, grid, contentPadding, arrangement, null, null, false, null, (Callback1) gridContent, composer, dirtyFull >> 21 & 0x380 | 0x6000, 488);
                composer.endGroup(false);
            } else {
                previewState = preview;
                composer.startReplaceGroup(923723493);
                composer.endGroup(false);
            }
            // The preview overlay appears whenever the preview state holds data, including on top
            // of an open group page.
            TemplatePreviewData previewData = (TemplatePreviewData) previewState.getValue();
            if (previewData == null) {
                composer.startReplaceGroup(-1425558742);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1425558741);
                List images = CollectionsAndIcons.toList(previewData.images);
                float aspectRatio = previewData.aspectRatio;
                TemplateKind gridKind = TemplateKind.Grids;
                String kindLabel = ResourceStrings.string(composer,
                        kind == gridKind ? com.welmero.instagrids.R.string.template_kind_grid
                        : com.welmero.instagrids.R.string.template_kind_design);
                // The premium flag reaches the preview only when the template is premium and
                // locked is false.
                boolean premium = previewData.premium && !locked;
                IntPair gridSize;
                if (kind == gridKind) {
                    Integer defaultCount = 3;
                    // The preview path may name the grid as "_<columns>x<rows>/".
                    Pattern pattern = Pattern.compile("_(\\d)x(\\d)/", 66);
                    String path = previewData.path;
                    Matcher matcher = pattern.matcher(path);
                    MatchResultImpl match = RegexHelpers.findMatch(matcher, 0, path);
                    if (match != null) {
                        String columnsText = (String) ((GroupValues) match.groupValues()).get(1);
                        String rowsText = (String) ((GroupValues) match.groupValues()).get(2);
                        // Parsed digits are clamped: columns to 1 through 6 and rows to 1 through
                        // 9. A path holding "_8x0/" yields 6 columns and 1 row, while "_4x5/"
                        // yields 4 and 5.
                        Integer columnCount = MathUtils.coerceInInt(Integer.parseInt(columnsText), 1, 6);
                        Integer rowCount = MathUtils.coerceInInt(Integer.parseInt(rowsText), 1, 9);
                        gridSize = new IntPair(columnCount, rowCount);
                    } else {
                        // Otherwise pick the grid whose cell ratio best matches the preview's aspect ratio.
                        gridSize = new IntPair(defaultCount, defaultCount);
                        // Searches 1 to 4 columns and 1 to 5 rows with two cell ratios. The
                        // distance is the gap between columns * ratio / rows and the aspect ratio,
                        // plus 0.01 unless there are 3 columns, and the strict less-than keeps the
                        // first candidate on ties. For aspect 1.0, one column by one row costs
                        // 0.01 while three by three costs 0, so 3 by 3 wins. A NaN aspect ratio
                        // never compares lower, which leaves the 3 by 3 default.
                        float bestDistance = Float.MAX_VALUE;
                        for (int columns = 1; columns < 5; columns++) {
                            for (int rows = 1; rows < 6; rows++) {
                                Iterator iterator = CollectionsAndIcons.listOf(new Float[]{1.0F, 0.75185186F}).iterator();
                                while (iterator.hasNext()) {
                                    float distance = Math.abs(columns * ((Number) iterator.next()).floatValue() / rows - previewData.aspectRatio)
                                            + (columns == 3 ? 0.0F : 0.01F);
                                    if (distance < bestDistance) {
                                        Integer columnCount = columns;
                                        Integer rowCount = rows;
                                        gridSize = new IntPair(columnCount, rowCount);
                                        bestDistance = distance;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    gridSize = null;
                }
                // Close only clears the preview. Dismiss is rebuilt when onPreviewDismiss's slot
                // reads as changed and combines that callback with the preview state.
                Object closeAction = composer.rememberedValue();
                if (closeAction == empty) {
                    closeAction = new ClearStateAction(previewState, 24);
                    composer.updateRememberedValue(closeAction);
                }
                Callback0 onClose = (Callback0) closeAction;
                int dismissDirty = (dirtyFull & 0x70000) == 131072 ? 1 : 0;
                Object dismissAction = composer.rememberedValue();
                if (dismissDirty != 0 || dismissAction == empty) {
                    dismissAction = new DismissThenRun(onPreviewDismiss, previewState, 1);
                    composer.updateRememberedValue(dismissAction);
                }
                Callback0 onDismiss = (Callback0) dismissAction;
                // The preview load effect is rebuilt when the repository, the preview data or the
                // kind changes.
                boolean previewInvalid = composer.changedInstance(repository) | composer.changed(previewData) | kindDirty == 4;
                Object previewLoad = composer.rememberedValue();
                if (previewInvalid || previewLoad == empty) {
                    IndexedEffect effect = new IndexedEffect(repository, previewData, kind, null, 14);
                    composer.updateRememberedValue(effect);
                    previewLoad = effect;
                }
                SuspendBlock previewEffect = (SuspendBlock) previewLoad;
                int selectDirty = (dirtyFull & 0xe000) == 16384 ? 1 : 0;
                Object selectAction = composer.rememberedValue();
                if (selectDirty != 0 || selectAction == empty) {
                    // Receives onTemplateSelected and the preview state, and is rebuilt when
                    // onTemplateSelected's slot reads as changed.
                    selectAction = new SelectAction(3, onTemplateSelected, previewState);
                    composer.updateRememberedValue(selectAction);
                }
                MathUtils.templatePreview(images, aspectRatio, kindLabel, 1, premium, gridSize, onClose, onDismiss, previewEffect, (Callback1) selectAction, composer, 1575936, 0);
                composer.endGroup(false);
            }
            // Both branches open a replace group and share the endGroup after them; endGroup(true)
            // then closes the box node opened above.
            if ((ProgressInfo) progress.getValue() != null) {
                composer.startReplaceGroup(923881313);
                float currentProgress = progressValue.floatValue();
                Object clearProgress = composer.rememberedValue();
                if (clearProgress == empty) {
                    clearProgress = new ClearStateAction(progress, 25);
                    composer.updateRememberedValue(clearProgress);
                }
                MathUtils.progressDialog(currentProgress, (Callback0) clearProgress, composer, 48);
            } else {
                composer.startReplaceGroup(-1437143224);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // The box is built on EmptyModifier, and on this path the restart lambda is given that
            // same modifier.
            modifierToUse = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifierToUse = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TemplateBrowserRestart(kind, locked, reloadKey, store, onTemplateSelected, onPreviewDismiss, onItemChange, modifierToUse, onGroupClick, contentPadding, topInset, gridState, changed, changed1);
        }
    }

    /**
     * Shows one template group as a paged image grid with pull to refresh. Five states (the image
     * list, loading, loading-more, error text and refreshing) are recreated whenever item.key()
     * changes, each through its own composer.changed call because each slot compares the key
     * separately. Three launched effects drive the page: the first load keyed on the key, paging
     * keyed on the key and the current error, and an availability check keyed on the refreshing
     * flag. The content shown follows a fixed order: a loading indicator for an empty list that is
     * loading, an error with retry for an empty list with an error, and otherwise the grid.
     */
    public static final void templateGroupPage(ItemData item, LayoutNodeState listState, boolean editable, Callback1 onPreview, float topInset, UiComposer uiComposer, int changed) {
        AppComposer composer = (AppComposer) uiComposer;
        composer.startRestartGroup(-198842819);
        // editable and onPreview are not compared here. Skipping needs item, listState and
        // topInset to read as unchanged, and onPreview's slot from the caller to carry the
        // unchanged bit.
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changed(listState) ? 32 : 16) | (composer.changedFloat(topInset) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2413) != 9234)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            boolean listKeyChanged = composer.changed(item.key());
            Object rememberedList = composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            if (listKeyChanged || rememberedList == empty) {
                rememberedList = new ItemList();
                composer.updateRememberedValue(rememberedList);
            }
            ItemList images = (ItemList) rememberedList;
            boolean loadingKeyChanged = composer.changed(item.key());
            Object rememberedLoading = composer.rememberedValue();
            if (loadingKeyChanged || rememberedLoading == empty) {
                rememberedLoading = StateFactory.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedLoading);
            }
            MutableValue loading = (MutableValue) rememberedLoading;
            boolean moreKeyChanged = composer.changed(item.key());
            Object rememberedMore = composer.rememberedValue();
            if (moreKeyChanged || rememberedMore == empty) {
                rememberedMore = StateFactory.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMore);
            }
            MutableValue loadingMore = (MutableValue) rememberedMore;
            boolean errorKeyChanged = composer.changed(item.key());
            Object rememberedError = composer.rememberedValue();
            if (errorKeyChanged || rememberedError == empty) {
                rememberedError = StateFactory.mutableOf("");
                composer.updateRememberedValue(rememberedError);
            }
            MutableValue errorText = (MutableValue) rememberedError;
            boolean refreshKeyChanged = composer.changed(item.key());
            Object rememberedRefreshing = composer.rememberedValue();
            if (refreshKeyChanged || rememberedRefreshing == empty) {
                rememberedRefreshing = StateFactory.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedRefreshing);
            }
            MutableValue refreshing = (MutableValue) rememberedRefreshing;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = EffectHelpers.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            ScopeHandle scope = (ScopeHandle) rememberedScope;
            String key = item.key();
            boolean contextChanged = composer.changedInstance(context);
            int itemDirty = dirty & 0xe;
            // The first-load effect is rebuilt when the context, the item, the image list or the
            // loading-more state changes.
            boolean loadInvalid = contextChanged | (itemDirty == 4 || composer.changedInstance(item)) | composer.changed(images) | composer.changed(loadingMore);
            Object rememberedLoad = composer.rememberedValue();
            Object loadEffect;
            if (!loadInvalid && rememberedLoad != empty) {
                loadEffect = rememberedLoad;
            } else {
                loadEffect = new IndexedEffect(context, item, images, loadingMore, null, 15);
                composer.updateRememberedValue(loadEffect);
            }
            // Keyed only on the item key, so a new key relaunches the first load.
            EffectHelpers.launchedEffect(composer, (SuspendBlock) loadEffect, key);
            Object rememberedNearEnd = composer.rememberedValue();
            if (rememberedNearEnd == empty) {
                // Created once: a derived state computed from listState and the image list through
                // VisibleItemsCheck, which feeds the paging effect.
                rememberedNearEnd = DerivedStates.derivedOf(new VisibleItemsCheck(listState, images, 1));
                composer.updateRememberedValue(rememberedNearEnd);
            }
            StateValue nearEnd = (StateValue) rememberedNearEnd;
            String pagingKey = item.key();
            String errorValue = (String) errorText.getValue();
            boolean stateInvalid = composer.changed(loadingMore) | composer.changed(errorText) | composer.changed(loading) | composer.changedInstance(context);
            boolean pagingInvalid = (itemDirty == 4 || composer.changedInstance(item)) | stateInvalid | composer.changed(images);
            Object rememberedPaging = composer.rememberedValue();
            Object pagingEffect;
            StateValue loadingState = loading;
            if (!pagingInvalid && rememberedPaging != empty) {
                pagingEffect = rememberedPaging;
            } else {
                pagingEffect = new PagingEffect(nearEnd, loadingMore, errorText, loading, context, item, images, null, 1);
                composer.updateRememberedValue(pagingEffect);
            }
            // Keys are the item key and the current error text, so setting an error relaunches
            // paging, and any later change to the error text relaunches it again.
            EffectHelpers.launchedEffect2(pagingKey, errorValue, (SuspendBlock) pagingEffect, composer);
            RefreshState refreshState = PullRefresh.rememberState(composer);
            boolean availabilityKeyChanged = composer.changed(item.key());
            Object rememberedAvailability = composer.rememberedValue();
            if (availabilityKeyChanged || rememberedAvailability == empty) {
                TemplateConfig config = TemplateConfig.instance;
                // Starts true when the item key is not in TemplateConfig.downloaded, and is
                // recreated for each item key.
                rememberedAvailability = StateFactory.mutableOf(!TemplateConfig.downloaded.contains(item.key()));
                composer.updateRememberedValue(rememberedAvailability);
            }
            StateValue notDownloaded = (MutableValue) rememberedAvailability;
            Boolean refreshingValue = (Boolean) refreshing.getValue();
            boolean availabilityInvalid = composer.changed(refreshing) | composer.changed(notDownloaded) | (itemDirty == 4 || composer.changedInstance(item));
            Object availabilityEffect = composer.rememberedValue();
            if (availabilityInvalid || availabilityEffect == empty) {
                AvailabilityEffect effect = new AvailabilityEffect(item, refreshing, notDownloaded, null, 11);
                composer.updateRememberedValue(effect);
                availabilityEffect = effect;
            }
            // Keyed on the refreshing value, so each toggle relaunches the availability effect.
            EffectHelpers.launchedEffect(composer, (SuspendBlock) availabilityEffect, refreshingValue);
            EmptyModifier emptyModifier = EmptyModifier.instance;
            UiModifier fillModifier = SizeModifiers.fillSize(emptyModifier, 1.0F);
            boolean isRefreshing = (Boolean) refreshing.getValue();
            boolean isUnavailable = (Boolean) notDownloaded.getValue();
            boolean refreshInvalid = composer.changed(refreshing) | composer.changedInstance(scope) | composer.changedInstance(context) | (itemDirty == 4 || composer.changedInstance(item)) | composer.changed(images) | composer.changed(loadingMore) | composer.changed(errorText);
            Object rememberedRefresh = composer.rememberedValue();
            StateValue refreshingState = refreshing;
            MutableValue errorState = errorText;
            Object refreshAction;
            if (!refreshInvalid && rememberedRefresh != empty) {
                refreshAction = rememberedRefresh;
            } else {
                refreshAction = new RefreshAction(scope, refreshing, context, item, images, loadingMore, errorText);
                composer.updateRememberedValue(refreshAction);
            }
            // Pull to refresh wraps the full-size box and receives the current refreshing flag and
            // the not-downloaded flag along with the refresh action.
            UiModifier refreshModifier = PullRefresh.pullToRefresh(fillModifier, isRefreshing, refreshState, isUnavailable, (Callback0) (RefreshCallback) refreshAction);
            LayoutPolicy policy = BoxHelpers.measurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, refreshModifier);
            NodeFactory nodeFactory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, policy);
            NodeUpdates.set(composer, UiNodeSetters.setLocalMap, localMap);
            NodeUpdates.setHash(composer, keyHash, UiNodeSetters.setKeyHash);
            NodeUpdates.applyDefault(composer, UiNodeSetters.applyModifierDefaults);
            NodeUpdates.set(composer, UiNodeSetters.setModifier, materialized);
            // While refreshing, a linear progress bar sits at the top center, below topInset.
            if ((Boolean) refreshingState.getValue()) {
                composer.startReplaceGroup(1605153880);
                UiModifier widthModifier = SizeModifiers.fillWidth(emptyModifier, 1.0F);
                HorizontalAlignment topCenter = Alignments.topCenter;
                Indicators.linearProgress(LayoutHelpers.paddingDefault(BoxScopeImpl.instance.align(widthModifier, topCenter), 0.0F, topInset, 0.0F, 0.0F, 13), 0L, 0L, 0, 0.0F, composer, 0, 30);
            } else {
                composer.startReplaceGroup(1587849215);
            }
            composer.endGroup(false);
            // The order matters: a non-empty list always shows the grid, even while loading or
            // with an error set, and the error screen needs both an empty list and non-blank text.
            if (images.isEmpty() && (Boolean) loadingState.getValue()) {
                composer.startReplaceGroup(744523026);
                MathUtils.loadingIndicator(LayoutHelpers.paddingDefault(emptyModifier, 0.0F, topInset, 0.0F, 0.0F, 13), composer, 0);
                composer.endGroup(false);
            } else if (images.isEmpty() && !StringChecks.isBlank((String) errorState.getValue())) {
                composer.startReplaceGroup(744526496);
                String message = (String) errorState.getValue();
                boolean errorChanged = composer.changed(errorState);
                Object retryAction = composer.rememberedValue();
                if (errorChanged || retryAction == empty) {
                    // The retry action is rebuilt when the error state changes.
                    retryAction = new ClearStateAction(errorState, 26);
                    composer.updateRememberedValue(retryAction);
                }
                MathUtils.errorMessage(message, (Callback0) retryAction, LayoutHelpers.paddingDefault(emptyModifier, 0.0F, topInset, 0.0F, 0.0F, 13), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1605669937);
                // The column count comes from MathUtils.gridColumns for the current composition.
                FixedColumns columns = new FixedColumns(MathUtils.gridColumns(composer));
                // Refreshing adds 12 to the top padding to leave room for the progress bar: with
                // topInset 56 the grid starts at 68 while refreshing and at 56 otherwise.
                float extraTop = ((Boolean) refreshingState.getValue()).booleanValue() ? 12.0F : 0.0F;
                Insets padding = new Insets(16.0F, topInset + extraTop, 16.0F, 16.0F);
                SpacedArrangement arrangement = new SpacedArrangement(12.0F, true, new SimpleLambda(2));
                UiModifier gridModifier = SizeModifiers.fillSize(emptyModifier, 1.0F);
                boolean gridInvalid = composer.changed(images) | composer.changed(loadingState) | composer.changed(errorState);
                Object gridContent = composer.rememberedValue();
                if (gridInvalid || gridContent == empty) {
                    // The grid content is rebuilt when the image list, loading or error state
                    // changes.
                    gridContent = new ItemGridContent(images, onPreview, loadingState, errorState, 8);
                    composer.updateRememberedValue(gridContent);
                }
                // dirty << 3 & 0x380 moves listState's slot from bits 4 to 6 to bits 7 to 9, its
                // position as lazyGrid's third parameter.
                GridAndColorHelpers.lazyGrid(columns, gridModifier, listState, padding, 12.0F, arrangement, null, false, null, (Callback1) gridContent, composer, dirty << 3 & 0x380 | 0x1b0030, 912);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TemplateGroupRestart(item, listState, editable, onPreview, topInset, changed, 1);
        }
    }

    /**
     * Creates a bitmap with alpha enabled in a platform ColorSpace resolved from ColorSpaces.srgb.
     * Named spaces map directly, and BT2020 HLG and PQ map only on API 34 and above. Any other
     * space is rebuilt as a ColorSpace.Rgb from its primaries, its white point, and either
     * parametric transfer values or wrapped transfer functions. A null space falls back to sRGB.
     */
    public static BitmapImage createImageBitmap(int width, int height, int config) {
        NamedRgbSpace colorSpace = ColorSpaces.srgb;
        GridAndColorHelpers.toBitmapConfig(config);
        Bitmap.Config bitmapConfig = GridAndColorHelpers.toBitmapConfig(config);
        ColorSpace space;
        // The labeled block lets the API 34 branch exit as soon as it finds a named space,
        // skipping the custom construction.
        resolve: {
            if (GridAndColorHelpers.areEqual(colorSpace, colorSpace)) {
                space = ColorSpace.get(ColorSpace.Named.SRGB);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.aces)) {
                space = ColorSpace.get(ColorSpace.Named.ACES);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.acescg)) {
                space = ColorSpace.get(ColorSpace.Named.ACESCG);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.adobeRgb)) {
                space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.bt2020)) {
                space = ColorSpace.get(ColorSpace.Named.BT2020);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.bt709)) {
                space = ColorSpace.get(ColorSpace.Named.BT709);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.cieLab)) {
                space = ColorSpace.get(ColorSpace.Named.CIE_LAB);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.cieXyz)) {
                space = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.dciP3)) {
                space = ColorSpace.get(ColorSpace.Named.DCI_P3);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.displayP3)) {
                space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.extendedSrgb)) {
                space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.linearExtendedSrgb)) {
                space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.linearSrgb)) {
                space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.ntsc1953)) {
                space = ColorSpace.get(ColorSpace.Named.NTSC_1953);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.proPhotoRgb)) {
                space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
            } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.smpteC)) {
                space = ColorSpace.get(ColorSpace.Named.SMPTE_C);
            } else {
                int sdkVersion = Build.VERSION.SDK_INT;
                ColorSpace.Rgb.TransferParameters parameters = null;
                // The BT2020_HLG and BT2020_PQ named spaces exist on the platform only from API
                // 34, so older devices go on to the custom construction below.
                if (sdkVersion >= 34) {
                    if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.bt2020Hlg)) {
                        space = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                    } else if (GridAndColorHelpers.areEqual(colorSpace, ColorSpaces.bt2020Pq)) {
                        space = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                    } else {
                        space = null;
                    }
                    if (space != null) {
                        break resolve;
                    }
                }
                if (colorSpace != null) {
                    String name = colorSpace.name;
                    float[] whitePoint = colorSpace.whitePoint.toXyz();
                    TransferCoefficients transfer = colorSpace.transferParameters;
                    if (transfer != null) {
                        double coefA = transfer.coefA;
                        double coefB = transfer.coefB;
                        double coefC = transfer.coefC;
                        double coefD = transfer.coefD;
                        double coefE = transfer.coefE;
                        double coefF = transfer.coefF;
                        double gamma = transfer.gamma;
                        parameters = new ColorSpace.Rgb.TransferParameters(coefA, coefB, coefC, coefD, coefE, coefF, gamma);
                    }
                    float[] transform = colorSpace.transform;
                    ColorSpace.Rgb rgb;
                    if (parameters != null) {
                        float[] primaries = colorSpace.primaries;
                        rgb = new ColorSpace.Rgb(name, primaries, whitePoint, parameters);
                        // A NaN first transform entry is treated as no stored transform.
                        // Otherwise, if the stored transform differs from the one computed from
                        // the primaries and white point, the space is rebuilt from the stored
                        // transform so that conversions use it exactly.
                        if (!Float.isNaN(transform[0]) && !Arrays.equals(rgb.getTransform(), transform)) {
                            space = new ColorSpace.Rgb(name, transform, parameters);
                        } else {
                            space = rgb;
                        }
                    } else {
                        float[] primaries = colorSpace.primaries;
                        TransferFunction oetf = colorSpace.oetf;
                        // Transfer functions are wrapped in TransferOperator, with 0 for the OETF
                        // and 1 for the EOTF, and the space keeps its own min and max range.
                        TransferOperator oetfOperator = new TransferOperator(oetf, 0);
                        TransferFunction eotf = colorSpace.eotf;
                        TransferOperator eotfOperator = new TransferOperator(eotf, 1);
                        float min = colorSpace.min;
                        float max = colorSpace.max;
                        rgb = new ColorSpace.Rgb(name, primaries, whitePoint, oetfOperator, eotfOperator, min, max);
                        space = rgb;
                    }
                } else {
                    space = ColorSpace.get(ColorSpace.Named.SRGB);
                }
            }
        }
        // The null first argument supplies no display metrics, and true enables alpha.
        Bitmap bitmap = Bitmap.createBitmap(null, width, height, bitmapConfig, true, space);
        return new BitmapImage(bitmap);
    }

    /**
     * Shows the splash content while the collected value of SplashState.loadingFlow is false and
     * fades it out over 250 ms once that value becomes true; there is no enter animation.
     * background and logo are captured by the remembered content lambda.
     */
    public static final void splashOverlay(long background, Integer logo, UiComposer uiComposer, int changed) {
        AppComposer composer = (AppComposer) uiComposer;
        composer.startRestartGroup(806709036);
        // This slot is filled by comparing a fixed drawable resource id through changedInt rather
        // than a parameter.
        int dirty = (composer.changedInt(com.welmero.instagrids.R.drawable.splash_screen_icon) ? 32 : 16) | changed
                | (composer.changed(logo) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VisibilityHelpers.animatedVisibility(!(Boolean) FlowStateHelpers.collect(SplashState.loadingFlow, composer).getValue(), null, Transitions.noEnter, FadeTransitions.fadeOut(ComposableLambdaFactory.tweenSpec(250, 0, null, 6), 2), null,
                    ComposableLambdaFactory.rememberLambda(1425030996, new SplashContent(background, logo), composer), composer, 199680, 18);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SplashRestart(background, logo, changed, 2);
        }
    }

    /**
     * Draws a vector icon with an optional modifier and tint. Bit 4 of defaults means the modifier
     * was omitted and becomes EmptyModifier; bit 8 means the tint was omitted and is read from the
     * current content color. Only VectorIcon is supported: any other value, null included, fails
     * the instanceof test and throws.
     */
    public static final void iconImage(VectorIcon icon, String description, UiModifier modifier, long tint, UiComposer uiComposer, int changed, int defaults) {
        AppComposer composer = (AppComposer) uiComposer;
        composer.startRestartGroup(-1369581317);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        UiModifier modifierToUse;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierToUse = modifier;
        } else if ((changed & 0x180) == 0) {
            modifierToUse = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifierToUse = modifier;
        }
        if ((changed & 0xc00) == 0) {
            int tintBits;
            // An omitted tint is not compared and counts as unchanged.
            if ((defaults & 8) == 0 && composer.changedLong(tint)) {
                tintBits = 2048;
            } else {
                tintBits = 1024;
            }
            dirty |= tintBits;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // The tint slot is cleared whenever the default tint is in use, on both paths.
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierToUse = EmptyModifier.instance;
                }
                if ((defaults & 8) != 0) {
                    tint = ((ColorValues) composer.consume(ContentLocals.contentColor)).value;
                    dirty &= ~0x1c00;
                }
            }
            composer.endDefaults();
            if (!(icon instanceof VectorIcon)) {
                throw PathAndErrorHelpers.unsupportedIcon(composer, -1907646867, false);
            }
            composer.startReplaceGroup(-1907638875);
            // dirty & 0x1ff0 passes the description, modifier and tint slots unshifted, because
            // those values sit in the same positions among vectorIcon's parameters.
            IconRenderer.vectorIcon(icon.vector, description, modifierToUse, tint, composer, dirty & 0x1ff0, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new IconRestart(icon, description, modifierToUse, tint, changed, defaults, 1);
        }
    }

    /**
     * Shows a processing message while imports are pending. pendingCount is collected as state and
     * reduced to hasPending, and ImportDelayEffect, keyed on that flag, writes the remembered
     * visible state, so visibility follows pending work through the effect rather than directly.
     * The message fades in and out and stays hidden whenever hidden is true.
     */
    public static final void importProgressOverlay(ImportState state, boolean hidden, UiModifier modifier, UiComposer uiComposer, int changed) {
        AppComposer composer = (AppComposer) uiComposer;
        composer.startRestartGroup(1528506105);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedBoolean(hidden) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        boolean notVisible = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean hasPending;
            // Any positive pending count counts as pending; zero or a negative count does not.
            if (((Number) ComposeHelpers.collectState(state.pendingCount, composer).getValue()).intValue() > 0) {
                hasPending = true;
            } else {
                hasPending = false;
            }
            Object rememberedVisible = composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            if (rememberedVisible == empty) {
                rememberedVisible = StateFactory.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedVisible);
            }
            MutableValue visible = (MutableValue) rememberedVisible;
            Boolean pendingKey = hasPending;
            boolean pendingChanged = composer.changedBoolean(hasPending);
            Object delayEffect = composer.rememberedValue();
            if (pendingChanged || delayEffect == empty) {
                // The effect is rebuilt whenever hasPending changes, and it captures the same
                // remembered visible state each time.
                delayEffect = new ImportDelayEffect(hasPending, visible, null);
                composer.updateRememberedValue(delayEffect);
            }
            EffectHelpers.launchedEffect(composer, (SuspendBlock) delayEffect, pendingKey);
            String message = ResourceStrings.string(composer, com.welmero.instagrids.R.string.media_import_processing);
            // dirty >> 3 & 0x70 moves modifier's slot from bits 7 to 9 to bits 4 to 6, its
            // position as the second parameter of animatedVisibility.
            VisibilityHelpers.animatedVisibility(((Boolean) visible.getValue()).booleanValue() && !hidden ? true : notVisible, modifier, FadeTransitions.fadeIn(null, 3), FadeTransitions.fadeOut(null, 3), null,
                    ComposableLambdaFactory.rememberLambda(963780049, new ProcessingMessage(message, 1), composer), composer, dirty >> 3 & 0x70 | 0x30d80, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ImportProgressRestart(state, hidden, modifier, changed, 5);
        }
    }

    /**
     * Adapts an RGB color space to the D50 white point. Only spaces whose model matches the
     * constant that guards the RgbColorModel cast are changed. When the model differs, or the
     * white point is already within 0.001 of D50 in both x and y, the same instance is returned.
     * Otherwise the new transform is the Bradford adaptation from the space's white to D50
     * multiplied by the old transform, and every other property is copied with the white point
     * replaced by D50.
     */
    public static ColorSpaceBase adapt(ColorSpaceBase space) {
        WhitePointXy d50 = AnimationAndColorHelpers.whitePointD50;
        AdaptationMatrices bradford = AdaptationMatrices.bradford;
        if (GridAndColorHelpers.modelEquals(space.model, 12884901888L)) {
            RgbColorModel rgb = (RgbColorModel) space;
            WhitePointXy whitePoint = rgb.whitePoint;
            if (!whitePointsEqual(whitePoint, d50)) {
                float[] target = d50.toXyz();
                // chromaticAdaptation overwrites both white-point arrays it receives, so only
                // arrays that are not needed afterwards should be passed to it.
                float[] transform = multiply3x3(chromaticAdaptation((float[]) bradford.transform, whitePoint.toXyz(), target), rgb.transform);
                return new RgbColorModel(rgb.name, rgb.primaries, d50, transform, rgb.oetfFunction, rgb.eotfFunction, rgb.minValue, rgb.maxValue, rgb.transferParams, -1);
            }
        }
        return space;
    }

    /**
     * Binary search over spans sorted by start for the last span whose start is at most offset. An
     * exact match on a start returns at once; after moving low past a smaller start, it returns
     * middle when the next span already starts after offset. With starts 0, 5 and 10, offset 7
     * returns 1 and offset 12 returns 2. An empty array returns 0, and an offset before the first
     * start also returns 0.
     */
    public static final int findSpanIndex(int offset, SpanArray spans) {
        int high = spans.size - 1;
        int low = 0;
        while (low < high) {
            int middle = (high - low) / 2 + low;
            Object[] content = spans.content;
            int start = ((SpanEntry) content[middle]).start;
            if (start == offset) {
                return middle;
            }
            if (start >= offset) {
                high = middle - 1;
                continue;
            }
            low = middle + 1;
            // low is at most the old high here, because middle is below high, so content[low]
            // stays in range.
            if (offset < ((SpanEntry) content[low]).start) {
                return middle;
            }
        }
        return low;
    }

    /**
     * Returns normally for any non-null value; a null value goes to NullChecks.throwNull with the
     * message.
     */
    public static void checkNotNull(Object value, String message) {
        if (value != null) {
            return;
        }
        NullChecks.throwNull(message);
    }

    /**
     * Builds a chromatic adaptation matrix. Both white points are mapped through matrix, the
     * per-component ratio of target to source is taken, and the result is inverse(matrix) times
     * diag(ratio) times matrix. The new array scales each row of matrix by that row's ratio in
     * column-major order. Both white-point arrays are overwritten in place, and a zero source
     * component makes its ratio infinite.
     */
    public static final float[] chromaticAdaptation(float[] matrix, float[] sourceWhite, float[] targetWhite) {
        transformPoint(matrix, sourceWhite);
        transformPoint(matrix, targetWhite);
        float[] ratio = {targetWhite[0] / sourceWhite[0], targetWhite[1] / sourceWhite[1], targetWhite[2] / sourceWhite[2]};
        float[] inverse = invert3x3(matrix);
        float ratioX = ratio[0];
        float scaledX = matrix[0] * ratioX;
        float ratioY = ratio[1];
        float scaledY = matrix[1] * ratioY;
        float ratioZ = ratio[2];
        return multiply3x3(inverse,
                new float[]{scaledX, scaledY, matrix[2] * ratioZ, matrix[3] * ratioX, matrix[4] * ratioY, matrix[5] * ratioZ, ratioX * matrix[6], ratioY * matrix[7], ratioZ * matrix[8]});
    }

    /**
     * The same instance is equal at once; otherwise x and y must each differ by less than 0.001,
     * so 0.3457 and 0.3460 match while 0.3457 and 0.3470 do not.
     */
    public static final boolean whitePointsEqual(WhitePointXy first, WhitePointXy second) {
        if (first == second) {
            return true;
        }
        return Math.abs(first.x - second.x) < 0.001F && Math.abs(first.y - second.y) < 0.001F;
    }

    /**
     * Inclusive on all four edges, so a point on the right or bottom edge counts as inside; NaN
     * coordinates fail every comparison and return false.
     */
    public static final boolean contains(Bounds bounds, float x, float y) {
        float left = bounds.left;
        if (x <= bounds.right && left <= x) {
            float top = bounds.top;
            if (y <= bounds.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the code and message in an AdError with a fixed mediation domain string and no cause.
     */
    public static AdError pangleMediationError(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.pangle", null);
    }

    /**
     * The same instance gives an identity connector, two spaces whose models both match the RGB
     * model constant get an RgbConnector, and any other pair gets the generic connector.
     */
    public static final ColorConnector connector(ColorSpaceBase source, ColorSpaceBase destination) {
        if (source == destination) {
            return new IdentityConnector(source, source, 1);
        }
        if (GridAndColorHelpers.modelEquals(source.model, 12884901888L) && GridAndColorHelpers.modelEquals(destination.model, 12884901888L)) {
            return new RgbConnector((RgbColorModel) source, (RgbColorModel) destination);
        }
        return new ColorConnector(source, destination, 0);
    }

    public static AdError pangleSdkError(int code, String message) {
        return new AdError(code, message, "com.pangle.ads", null);
    }

    /**
     * A 3 dp white ring is drawn first with a 1 dp black ring over it, which keeps the handle
     * visible on both light and dark content; reversing the order would hide the black ring under
     * the white one.
     */
    public static final void drawHandleCircle(DrawScopeBase scope, long center, float radius) {
        DrawScopeBase.drawCircleDefault(scope, ColorValues.white, radius, center, new StrokeStyle(scope.toPx(3.0F), 0.0F, 0, 0, null, 30), 104);
        DrawScopeBase.drawCircleDefault(scope, ColorValues.black, radius, center, new StrokeStyle(scope.toPx(1.0F), 0.0F, 0, 0, null, 30), 104);
    }

    /**
     * Fills the part of bounds that lies inside the canvas with white, then draws 10 dp squares in
     * a fixed color on the cells where column plus row is even. Cells are counted from the bounds
     * origin, so the pattern stays anchored when bounds is clipped. With startColumn 3, row 0
     * starts at column 4 and row 1 at column 3. A bounds entirely off the canvas draws nothing,
     * and cells that cross the right or bottom edge are drawn at full cell size.
     */
    public static void drawCheckerboard(DrawScopeBase scope, Bounds bounds) {
        Bounds visible = bounds.intersect(BoundsFactory.fromOffsetSize(0L, scope.size()));
        float top = bounds.top;
        float left = bounds.left;
        if (!visible.isEmpty()) {
            DrawScopeBase.drawRectDefault(scope, ColorValues.white, visible.topLeft(), visible.size(), 0.0F, null, 0, 120);
            float cell = scope.toPx(10.0F);
            // Starts at the first cell that overlaps the visible area rather than at the bounds
            // origin, skipping cells clipped away above or to the left.
            int startColumn = (int) (float) Math.floor((visible.left - left) / cell);
            int row = (int) (float) Math.floor((visible.top - top) / cell);
            while (true) {
                float y = row * cell + top;
                if (!(y < visible.bottom)) {
                    return;
                }
                int column = (startColumn + row) % 2 + startColumn;
                while (true) {
                    float x = column * cell + left;
                    if (!(x < visible.right)) {
                        break;
                    }
                    DrawScopeBase.drawRectDefault(scope, ColorAndIcons.colorOf(4292467161L),
                            (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(cell) << 32 | Float.floatToRawIntBits(cell) & 0xffffffffL, 0.0F,
                            null, 0, 120);
                    column += 2;
                }
                row++;
            }
        }
    }

    /**
     * Draws a handle dot at point and, when the point is farther than gap from the anchor
     * vertically, a connector from point to a spot gap away from the anchor on the point's side.
     * Example: with anchor y 100, gap 20 and point y 150, the point lies below, end y is 120, and
     * 150 > 120 draws the line; a point y of 110 draws only the dot. A point level with the anchor
     * counts as above, so end y is 80 and no line is drawn. Both the line and the dot use a white
     * layer under a black layer.
     */
    public static final void drawConnectorHandle(DrawScopeBase scope, long point, long anchor, float gap) {
        int pointYBits = (int) (point & 0xffffffffL);
        float pointY = Float.intBitsToFloat(pointYBits);
        int anchorYBits = (int) (anchor & 0xffffffffL);
        int below;
        if (pointY > Float.intBitsToFloat(anchorYBits)) {
            below = 1;
        } else {
            below = 0;
        }
        float anchorX = Float.intBitsToFloat((int) (anchor >> 32));
        float endY = below != 0 ? Float.intBitsToFloat(anchorYBits) + gap : Float.intBitsToFloat(anchorYBits) - gap;
        long end = (long) Float.floatToRawIntBits(anchorX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
        if (below != 0 ? Float.intBitsToFloat(pointYBits) > Float.intBitsToFloat((int) (0xffffffffL & end))
                : Float.intBitsToFloat(pointYBits) < Float.intBitsToFloat((int) (0xffffffffL & end))) {
            DrawScopeBase.drawLineDefault(scope, ColorValues.white, point, end, scope.toPx(3.0F), 0, null, 496);
            DrawScopeBase.drawLineDefault(scope, ColorValues.black, point, end, scope.toPx(1.0F), 0, null, 496);
        }
        DrawScopeBase.drawCircleDefault(scope, ColorValues.white, scope.toPx(4.0F), point, null, 120);
        DrawScopeBase.drawCircleDefault(scope, ColorValues.black, scope.toPx(4.0F), point, new StrokeStyle(scope.toPx(1.0F), 0.0F, 0, 0, null, 30), 104);
    }

    /**
     * Resumes a continuation with a task's result: an exceptional state becomes a FailureResult,
     * and any other state is converted by successfulResult. Undispatched resumption runs inline
     * under the continuation's thread context and restores the previous thread context afterwards,
     * on success and on a thrown error alike, unless an UndispatchedFrame was found and its
     * clearThreadContext returns false. Dispatched resumption simply calls delegate.resumeWith.
     */
    public static final void resume(DispatchedTaskBase task, ContinuationHandle delegate, boolean undispatched) {
        Object state = task.takeState();
        Throwable exception = task.exceptionalResult(state);
        Object result;
        if (exception != null) {
            result = new FailureResult(exception);
        } else {
            result = task.successfulResult(state);
        }
        if (undispatched) {
            // The undispatched path requires delegate to be a DispatchedContinuationImpl; any
            // other type fails the cast.
            DispatchedContinuationImpl dispatched = (DispatchedContinuationImpl) delegate;
            ContinuationHandle continuation = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineCtx context = continuation.getContext();
            Object oldValue = ContextAndIcons.updateThreadContext(context, countOrElement);
            UndispatchedFrame frame;
            // The frame search runs only when updateThreadContext returned something other than
            // noThreadElements.
            if (oldValue != ContextAndIcons.noThreadElements) {
                frame = updateUndispatchedCompletion(continuation, context, oldValue);
            } else {
                frame = null;
            }
            try {
                continuation.resumeWith(result);
            } catch (Throwable error) {
                // The context is restored here only when there is no frame or the frame's
                // clearThreadContext returns true; otherwise the restore is left out, and the
                // error is rethrown either way.
                if (frame == null || frame.clearThreadContext()) {
                    ContextAndIcons.restoreThreadContext(context, oldValue);
                }
                throw error;
            }
            if (frame != null && !frame.clearThreadContext()) {
                return;
            }
            ContextAndIcons.restoreThreadContext(context, oldValue);
            return;
        }
        delegate.resumeWith(result);
    }

    /**
     * Walks caller frames from the continuation until it reaches a DispatchedCoroutineFrame or the
     * end of the chain, and saves context and oldValue into the first UndispatchedFrame it finds.
     * The search runs only when the continuation is a CoroutineFrame and the context holds the
     * UndispatchedMarker key; otherwise, or when a DispatchedCoroutineFrame comes first, it
     * returns null. The starting frame itself is never taken as the result, because the loop moves
     * to the caller before testing.
     */
    public static final UndispatchedFrame updateUndispatchedCompletion(ContinuationHandle continuation, CoroutineCtx context, Object oldValue) {
        boolean isFrame = continuation instanceof CoroutineFrame;
        UndispatchedFrame found = null;
        if (isFrame && context.get(UndispatchedMarker.key) != null) {
            CoroutineFrame frame = (CoroutineFrame) continuation;
            while (!(frame instanceof DispatchedCoroutineFrame)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }
                if (frame instanceof UndispatchedFrame) {
                    found = (UndispatchedFrame) frame;
                    break;
                }
            }
            if (found != null) {
                found.saveThreadContext(context, oldValue);
            }
            return found;
        }
        return found;
    }
}
