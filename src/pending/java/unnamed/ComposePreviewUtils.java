/*
 * Static helpers and composable functions for a grid-preview and editing UI built on Jetpack
 * Compose. Most composables share one shape. Each opens a restart group under a fixed integer key
 * and folds each argument's change state into a dirty bitmask. It skips the body when nothing
 * changed, and otherwise emits layout nodes or calls other composables. It then hands the restart
 * scope a lambda that calls the same function again with the same arguments. The larger screens
 * build on the smaller ones: ComposeToolScreen uses ComposeRadiusSection, which wraps
 * ComposeDialogSection, and ComposePreviewCard uses ComposeStatItem, ComposeProfileButton and
 * ComposeToggleSection. The other methods are plain utilities for ASCII case handling,
 * interpolation, icon conversion, text checks and choosing a canvas buffering strategy.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RecordingCanvas;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.core.graphics.drawable.IconCompat;

import com.google.android.gms.internal.ads.zzead;
import com.welmero.instagrids.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract only because of handleError and handleEvent, which subclasses must supply. None of the
 * static members calls those two methods, so every helper here works without an instance.
 */
public abstract class ComposePreviewUtils {

    /**
     * The twenty-two defaultSpec fields are built once at class load and shared by every caller,
     * so composables that use them never allocate a new lambda wrapper per composition.
     */
    public static final ComposableLambda2 defaultSpecA;

    public static final ComposableLambda2 defaultSpecB;

    public static final ComposableLambda2 defaultSpecC;

    public static final ComposableLambda2 defaultSpecD;

    public static final ComposableLambda2 defaultSpecE;

    public static final ComposableLambda2 defaultSpecF;

    public static final ComposableLambda2 defaultSpecG;

    public static final ComposableLambda2 defaultSpecH;

    public static final ComposableLambda2 defaultSpecI;

    public static final ComposableLambda2 defaultSpecJ;

    public static final ComposableLambda2 defaultSpecK;

    public static final ComposableLambda2 defaultSpecL;

    public static final ComposableLambda2 defaultSpecM;

    public static final ComposableLambda2 defaultSpecN;

    public static final ComposableLambda2 defaultSpecO;

    public static final ComposableLambda2 defaultSpecP;

    public static final ComposableLambda2 defaultSpecQ;

    public static final ComposableLambda2 defaultSpecR;

    public static final ComposableLambda2 defaultSpecS;

    public static final ComposableLambda2 defaultSpecT;

    public static final ComposableLambda2 defaultSpecU;

    public static final ComposableLambda2 defaultSpecV;

    /**
     * Singleton factory instances created once with fixed selector arguments; callers share these
     * rather than constructing their own.
     */
    public static final ComposableFactory emptyShapeHolder;

    public static final ComposableFactory2 emptyBrushHolder;

    /**
     * Returned by toTargetArray for null or empty input, so that method never returns null and
     * never allocates a fresh zero-length array.
     */
    public static final ElementDescriptor[] emptyTargetArray;

    public static final ShapeKey cornerSmallShape;

    public static final ColorRole onSurfaceColor;

    /**
     * Opacity fractions in the 0..1 range. disabledAlpha and focusedAlpha are both 0.38 and
     * pressedAlpha is 0.12; the two 0.38 fields are separate, so changing one does not change the
     * other.
     */
    public static final float disabledAlpha;

    public static final float cornerRadiusDefault;

    /**
     * Assignment order in the static block matters here: onSurfaceColorAlias copies
     * onSurfaceColor, and onSurfaceColorAlias2 copies the alias, so each assignment must come
     * after the one it reads or it would pick up null.
     */
    public static final ColorRole onSurfaceColorAlias;

    public static final float pressedAlpha;

    public static final ColorRole outlineVariantColor;

    public static final float unitStrokeWidth;

    public static final ColorRole onSurfaceVariantColor;

    public static final TextStyleType labelLargeType;

    public static final ColorRole onSurfaceColorAlias2;

    public static final float focusedAlpha;

    public static final ColorRole primaryColor;

    public static final StrokeInputPool defaultModifierHolder;

    public static final zzead sharedLayoutHolder;

    /**
     * The three iconTintHolder fields are mutable and the static initializer never sets them, so
     * they stay null until other code assigns them; any reader must allow for null.
     */
    public static ImageRes iconTintHolderO;

    public static ImageRes iconTintHolderP;

    public static ImageRes iconTintHolderQ;

    static {
        // Each spec pairs a factory, chosen by an integer selector from one of four SpecFactory
        // classes, with its own integer key. The boolean argument is false for all twenty-two.
        // Selectors repeat across classes, so the class and selector together, not the selector
        // alone, pick the behaviour.
        defaultSpecA = new ComposableLambda2(new SpecFactoryA(3), false, -1269546017);
        defaultSpecB = new ComposableLambda2(new SpecFactoryB(7), false, -1708949296);
        defaultSpecC = new ComposableLambda2(new SpecFactoryB(8), false, 1237884430);
        defaultSpecD = new ComposableLambda2(new SpecFactoryC(27), false, 694209193);
        defaultSpecE = new ComposableLambda2(new SpecFactoryC(28), false, 20142408);
        defaultSpecF = new ComposableLambda2(new SpecFactoryB(9), false, 1303383609);
        defaultSpecG = new ComposableLambda2(new SpecFactoryB(10), false, -1467821065);
        defaultSpecH = new ComposableLambda2(new SpecFactoryC(29), false, 46286290);
        defaultSpecI = new ComposableLambda2(new SpecFactoryD(0), false, -2090543145);
        defaultSpecJ = new ComposableLambda2(new SpecFactoryD(1), false, -2085560653);
        defaultSpecK = new ComposableLambda2(new SpecFactoryD(3), false, -1856785832);
        defaultSpecL = new ComposableLambda2(new SpecFactoryD(2), false, -1065483560);
        defaultSpecM = new ComposableLambda2(new SpecFactoryD(4), false, 885711183);
        defaultSpecN = new ComposableLambda2(new SpecFactoryD(5), false, 321125345);
        defaultSpecO = new ComposableLambda2(new SpecFactoryB(11), false, 671722304);
        defaultSpecP = new ComposableLambda2(new SpecFactoryD(6), false, -874184554);
        defaultSpecQ = new ComposableLambda2(new SpecFactoryD(7), false, 1963005389);
        defaultSpecR = new ComposableLambda2(new SpecFactoryD(8), false, 606165833);
        defaultSpecS = new ComposableLambda2(new SpecFactoryD(9), false, 35046070);
        defaultSpecT = new ComposableLambda2(new SpecFactoryD(10), false, 1782290738);
        defaultSpecU = new ComposableLambda2(new SpecFactoryC(25), false, 27665749);
        defaultSpecV = new ComposableLambda2(new SpecFactoryC(26), false, 1774910417);
        emptyShapeHolder = new ComposableFactory(0);
        emptyBrushHolder = new ComposableFactory2(6);
        emptyTargetArray = new ElementDescriptor[0];
        cornerSmallShape = ShapeKey.CornerSmall;
        onSurfaceColor = ColorRole.OnSurface;
        disabledAlpha = 0.38F;
        cornerRadiusDefault = 8.0F;
        onSurfaceColorAlias = onSurfaceColor;
        pressedAlpha = 0.12F;
        outlineVariantColor = ColorRole.OutlineVariant;
        unitStrokeWidth = 1.0F;
        onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
        labelLargeType = TextStyleType.LabelLarge;
        onSurfaceColorAlias2 = onSurfaceColorAlias;
        focusedAlpha = 0.38F;
        primaryColor = ColorRole.Primary;
        defaultModifierHolder = new StrokeInputPool(28);
        sharedLayoutHolder = new zzead();
    }

    /**
     * Linear interpolation between two ints. The span stop - start is scaled by fraction as a
     * double, rounded to the nearest whole number and added to start. Example: fraction 0.25,
     * start 10, stop 20 gives 10 + round(2.5) = 13, because Math.round rounds halves upward (-2.5
     * rounds to -2). Fractions outside 0..1 extrapolate, so 1.5 gives 25. Unlike lerpFloat,
     * fraction is the first argument.
     */
    public static final int lerpInt(float fraction, int start, int stop) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    /**
     * Builds the error text for a class that has no serializer, using the class's simple name.
     * Anonymous and local classes report no simple name, so a fixed placeholder takes its place.
     * The cast means any KotlinClass that is not a ClassReference fails with ClassCastException
     * before a message is built.
     */
    public static final String serializerNotFoundMessage(KotlinClass kClass) {
        String simpleName = ((ClassReference) kClass).getSimpleName();
        return TextUtils2.concatThree("Serializer for class '",
                simpleName == null ? "<local class name not available>" : simpleName,
                "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
    }

    /**
     * Creates a navigation host, remembers it across recomposition and saved-state restore, and
     * then registers the given navigators on it. A new host is built only when no saved or
     * remembered one exists. A copy of the navigator array serves as the key inputs for
     * rememberSaveable, so passing different navigators yields a fresh host. The registration loop
     * at the end runs on every composition, not only when the host is created.
     */
    public static final NavHostDelegate createLayoutEngine(DestinationNavigator[] navigators, Composer composer) {
        ComposerLocal localContext = AndroidLocals.localContext;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Context context = (Context) composerImpl.consume(localContext);
        // Copied with Arrays.copyOf so that later writes to the caller's array cannot change the
        // keys rememberSaveable compares.
        Object[] inputs = Arrays.copyOf(navigators, navigators.length);
        FlipAction saveAction = new FlipAction(25);
        ContextRestorer restoreAction = new ContextRestorer(context, 2);
        SaverPair saver = new SaverPair(saveAction, restoreAction, false, 13);
        boolean changed = composerImpl.changedInstance(context);
        Object initializer = composerImpl.rememberedValue();
        // ComposerDefaults.empty marks a slot that has never been written. Testing it together
        // with a change flag is the remember-or-rebuild pattern used throughout this class. Here
        // the host initializer is rebuilt only when the Context instance differs from the one seen
        // before.
        if (changed || initializer == ComposerDefaults.empty) {
            initializer = new ContextInitializer(context, 6);
            composerImpl.updateRememberedValue(initializer);
        }
        // The saver pairs a save action with a restore action bound to the same Context, so a
        // restored host is rebuilt against the current context rather than a stale one.
        NavHostDelegate navHost = (NavHostDelegate) SaveableHelpers.rememberSaveableWithSaver(inputs, saver,
                (Function0) initializer, composerImpl, 0, 4);
        for (DestinationNavigator navigator : navigators) {
            navHost.controller.navigatorProvider.addNavigator(navigator);
        }
        return navHost;
    }

    /**
     * Produces a debug label for a continuation without letting a throwing toString escape. A
     * NamedContinuation supplies its own text. Otherwise the label is toString plus '@' plus the
     * identity hash in hex. If building that string throws, the throwable is captured in a Failure
     * instead of propagating. The label then falls back to the class name with the same hex
     * suffix, which does not call the object's toString at all.
     */
    public static final String safeToString(Continuation2 continuation) {
        if (continuation instanceof NamedContinuation) {
            return ((NamedContinuation) continuation).toString();
        }
        Object result;
        try {
            result = continuation + "@" + identityHexString(continuation);
        } catch (Throwable throwable) {
            result = new Failure(throwable);
        }
        // The cast to String is reached only on the success path, where result holds the
        // concatenated label; the failure path builds its own String before the cast.
        return (String) (ResultUtils.exceptionOrNull(result) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@')
                        .append(identityHexString(continuation)).toString()
                : result);
    }

    /**
     * Converts an AndroidX IconCompat to a platform Icon by switching on its stored type. -1
     * returns the wrapped platform Icon as it is. 1 wraps a bitmap, 2 a resource, 3 raw image
     * bytes with offset mInt1 and length mInt2, 4 a content URI string, 5 an adaptive bitmap, and
     * 6 an adaptive bitmap read from a URI. Tint list and non-default tint mode are copied onto
     * the result afterwards. The -1 case returns before that step, so its tint is not reapplied.
     * Unknown types go to Logger5.fail and return null.
     */
    public static Icon toPlatformIcon(IconCompat compat, Context context) {
        int type = compat.mType;
        String resPackage = null;
        Icon icon;
        switch (type) {
            case -1:
                return (Icon) compat.mObj1;
            case 1:
                icon = Icon.createWithBitmap((Bitmap) compat.mObj1);
                break;
            case 2:
                if (type == -1) {
                    Object platformIcon = compat.mObj1;
                    if (Build.VERSION.SDK_INT >= 28) {
                        resPackage = IconApi28.getResPackage(platformIcon);
                    } else {
                        try {
                            resPackage = (String) platformIcon.getClass().getMethod("getResPackage", (Class<?>[]) null)
                                    .invoke(platformIcon, (Object[]) null);
                        } catch (IllegalAccessException e) {
                            Log.e("IconCompat", "Unable to get icon package", e);
                        } catch (InvocationTargetException e) {
                            Log.e("IconCompat", "Unable to get icon package", e);
                        } catch (NoSuchMethodException e) {
                            Log.e("IconCompat", "Unable to get icon package", e);
                        }
                    }
                } else {
                    if (type != 2) {
                        ErrorMessages.throwForIcon(compat, "called getResPackage() on ");
                        return null;
                    }
                    // The package comes from mString1 when that is non-empty. Otherwise mObj1
                    // holds a full resource name and the text before the first ':' is taken, so
                    // 'pkg:drawable/icon' gives 'pkg', and a name with no ':' is used whole. The
                    // resource id passed to createWithResource is mInt1.
                    String string1 = compat.mString1;
                    resPackage = string1 != null && !TextUtils.isEmpty(string1) ? compat.mString1
                            : ((String) compat.mObj1).split(":", -1)[0];
                }
                icon = Icon.createWithResource(resPackage, compat.mInt1);
                break;
            case 3:
                icon = Icon.createWithData((byte[]) compat.mObj1, compat.mInt1, compat.mInt2);
                break;
            case 4:
                icon = Icon.createWithContentUri((String) compat.mObj1);
                break;
            case 5:
                icon = Icon.createWithAdaptiveBitmap((Bitmap) compat.mObj1);
                break;
            case 6:
                // From API 30 the platform builds the adaptive icon straight from the URI. On
                // older versions the bitmap is decoded here, which needs a Context to open content
                // URIs; without one the method reports the missing context and returns null.
                if (Build.VERSION.SDK_INT >= 30) {
                    icon = IconApi30.createWithAdaptiveBitmapContentUri(compat.getUri());
                    break;
                }
                if (context != null) {
                    Uri uri = compat.getUri();
                    String scheme = uri.getScheme();
                    InputStream stream;
                    // Only content: and file: URIs go through the ContentResolver. Any other
                    // scheme is treated as a plain file path taken from mObj1, not from the parsed
                    // URI. A failure to open on either path is logged as a warning and leaves the
                    // stream null instead of throwing.
                    if (!"content".equals(scheme) && !"file".equals(scheme)) {
                        try {
                            stream = new FileInputStream(new File((String) compat.mObj1));
                        } catch (FileNotFoundException e) {
                            Log.w("IconCompat", "Unable to load image from path: " + uri, e);
                            stream = null;
                        }
                    } else {
                        try {
                            stream = context.getContentResolver().openInputStream(uri);
                        } catch (Exception e) {
                            Log.w("IconCompat", "Unable to load image from URI: " + uri, e);
                            stream = null;
                        }
                    }
                    // The finally block closes the stream even if decoding throws, and a failure
                    // to close is only logged. A null stream means nothing could be opened, so it
                    // is reported through throwForUri and no icon is built.
                    if (stream != null) {
                        try {
                            icon = Icon.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream));
                        } finally {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                Log.w("IconCompat", "Unable to close stream for: " + uri, e);
                            }
                        }
                        break;
                    }
                    ErrorMessages.throwForUri(compat.getUri(), "Cannot load adaptive icon from uri: ");
                    return null;
                }
                ErrorMessages.throwForMissingContext(compat.getUri(),
                        "Context is required to resolve the file uri of the icon: ");
                return null;
            default:
                Logger5.fail("Unknown type");
                return null;
        }
        // Tint is applied only once a platform icon exists. A null tint list leaves the icon's own
        // tint in place, and the mode is set only when it differs from
        // IconCompat.DEFAULT_TINT_MODE, so the platform default stays otherwise.
        ColorStateList tintList = compat.mTintList;
        if (tintList != null) {
            icon.setTintList(tintList);
        }
        PorterDuff.Mode tintMode = compat.mTintMode;
        if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
            icon.setTintMode(tintMode);
        }
        return icon;
    }

    /**
     * Maps a Compose color space to a small integer id by equality with shared instances: sRGB is
     * 0 and Display P3 is 1. Any other space is reported through Logger5.fail and, if that call
     * returns, yields 0, the same id as sRGB.
     */
    public static final int toColorSpaceId(ComposeColorSpace colorSpace) {
        float[] whitePoint = ColorSpaces.whitePoint;
        if (colorSpace.equals(ColorSpaces.srgb)) {
            return 0;
        }
        if (colorSpace.equals(ColorSpaces.displayP3)) {
            return 1;
        }
        Logger5.fail("Unsupported Compose color space");
        return 0;
    }

    /**
     * Lowercases only ASCII A-Z and leaves every other character as it is, including accented
     * capitals. The outer loop scans without allocating. Only at the first upper-case hit is the
     * string copied to a char array, and the inner loop carries on from that same index, so
     * nothing before it is checked twice. Input with no upper-case ASCII returns the very same
     * String instance. Example: 'abCD' finds 'C' at index 2 and returns 'abcd', while 'ÄB' becomes
     * 'Äb'.
     */
    public static String toLowerCaseAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char current = text.charAt(i);
            if (current >= 'A' && current <= 'Z') {
                char[] chars = text.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'A' && c <= 'Z') {
                        // Flipping bit 0x20 turns an ASCII upper-case letter into lower case
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Runs block against the platform MotionEvent behind a pointer event, temporarily shifted into
     * another coordinate space. offset packs two floats into one long as raw float bits, x in the
     * high 32 bits and y in the low 32. The event is moved by the negated offset, optionally
     * marked as cancelled, handed to block, then moved back and given its original action.
     * Example: an offset packing x 10 and y 20 makes a touch at (50, 60) appear at (40, 40) inside
     * block. Restoration happens only if block returns normally.
     */
    public static final void dispatchOffsetEvent(ChannelState pointerEvent, long offset, Function1 block, boolean cancel) {
        MotionEvent event = pointerEvent.getMotionEvent();
        if (event != null) {
            int action = event.getAction();
            if (cancel) {
                // 3 is MotionEvent.ACTION_CANCEL. The original action was saved just above so it
                // can be put back after block runs.
                event.setAction(3);
            }
            int xBits = (int) (offset >> 32);
            float offsetX = -Float.intBitsToFloat(xBits);
            int yBits = (int) (offset & 0xffffffffL);
            event.offsetLocation(offsetX, -Float.intBitsToFloat(yBits));
            block.invoke(event);
            event.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
            event.setAction(action);
            return;
        }
        Logger5.fail("The PointerEvent receiver cannot have a null MotionEvent.");
    }

    /**
     * A FixedSizeMeasurable always reports its own fixed size, whatever the mode. For any other
     * measurable, KeyMode ordinal 0 returns Integer.MIN_VALUE and ordinal 1 returns
     * Integer.MAX_VALUE; these are extremes, not measured sizes. Any further ordinal reaches
     * failNoBranch and yields 0 if that call returns.
     */
    public static final int intrinsicSizeFor(IntrinsicMeasurable measurable, KeyMode intrinsicMeasurement) {
        if (measurable instanceof FixedSizeMeasurable) {
            return ((FixedSizeMeasurable) measurable).fixedSize;
        }
        int ordinal = intrinsicMeasurement.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            Logger5.failNoBranch();
            return 0;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Mirror of toLowerCaseAscii for a-z. It returns the same instance when nothing needs
     * changing, copies only once a lower-case ASCII letter is found, and converts from that index
     * onward. Example: 'ABc1' becomes 'ABC1'; non-ASCII letters are untouched.
     */
    public static String toUpperCaseAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char current = text.charAt(i);
            if (current >= 'a' && current <= 'z') {
                char[] chars = text.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'a' && c <= 'z') {
                        // Flipping bit 0x20 turns an ASCII lower-case letter into upper case
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Average size of the visible items plus the layout's spacing, all in int arithmetic. An empty
     * list returns 0 before any division, which avoids dividing by zero and also skips the
     * spacing. The sum is truncated by integer division before spacing is added: sizes 100 and 101
     * with spacing 8 give 201 / 2 = 100, then 108.
     */
    public static final int averageItemHeight(NamedItems layoutInfo) {
        List items = layoutInfo.visibleItems;
        boolean empty = items.isEmpty();
        int i = 0;
        if (empty) {
            return 0;
        }
        int size = ((Collection) items).size();
        int total = 0;
        for (; i < size; i++) {
            total += ((LazyItemInfo) items.get(i)).size;
        }
        return total / items.size() + layoutInfo.spacing;
    }

    /**
     * Box-style container that lays out its content through subcomposeLayout. Each argument has a
     * three-bit slot in the dirty mask: modifier 0xe, alignment 0x70, propagateMinConstraints
     * 0x380 and content 0x1c00. Within a slot its lowest value means unchanged and the next means
     * changed (2 and 4 for the first slot, 16 and 32 for the second). A slot the caller already
     * filled through $changed is not compared again. $default values 2 and 4 select top-start
     * alignment and false for propagation.
     */
    public static final void ComposeToggleSection(Modifier4 modifier, Alignment2D contentAlignment,
            boolean propagateMinConstraints, ComposableLambda2 content, Composer composer, int $changed,
            int $default) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(380139498);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int alignmentDefault = $default & 2;
        if (alignmentDefault != 0) {
            // A defaulted argument is marked 0x30, which includes the 'unchanged' bit 16 that the
            // skip test below looks at, so a defaulted alignment never forces the body to run on
            // its own.
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= composerImpl.changed(contentAlignment) ? 32 : 16;
        }
        int propagateDefault = $default & 4;
        if (propagateDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(propagateMinConstraints) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
        }
        boolean always = true;
        // (dirty & 0x493) != 1170 is true when bit 0 is set or when any slot lacks its 'unchanged'
        // bit; 1170 is 2 + 16 + 128 + 1024, every slot unchanged. Only when all four arguments
        // report unchanged and bit 0 is clear does the call skip to the group end and reuse the
        // previous output.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (alignmentDefault != 0) {
                contentAlignment = Alignments.topStart;
            }
            if (propagateDefault != 0) {
                propagateMinConstraints = false;
            }
            MeasurePolicy measurePolicy = BoxHelper.rememberBoxMeasurePolicy(contentAlignment, propagateMinConstraints);
            // An exact match on 2048 means the content slot reported changed. Only then, or when
            // the remembered box measure policy is a different instance, is the lambda that
            // captures policy and content rebuilt. 'always' is just true here.
            boolean contentChanged = (dirty & 0x1c00) != 2048 ? false : always;
            boolean changed = composerImpl.changed(measurePolicy) | contentChanged;
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerDefaults.empty) {
                remembered = new PairCaptureLambda(measurePolicy, content);
                composerImpl.updateRememberedValue(remembered);
            }
            LayoutHelpers.subcomposeLayout(modifier, (Callback2) remembered, composerImpl, dirty & 0xe, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Alignment2D finalAlignment = contentAlignment;
        RecomposeScope scope = composerImpl.endRestartGroup();
        // A null scope means there is nothing to restart. Otherwise the scope receives a lambda
        // holding the original arguments, $changed and $default, which lets the runtime re-run
        // this function on its own without its caller recomposing.
        if (scope != null) {
            scope.block = new ToggleSectionRestart(modifier, finalAlignment, propagateMinConstraints, content,
                    $changed, $default);
        }
    }

    /**
     * Shows content in a separate dialog host attached to the current view and tied to this
     * composition. The host is built once and rebuilt only when the properties' flags, the view or
     * the density change. Content reaches it through rememberUpdatedState, so a new content lambda
     * flows in without rebuilding. A disposable effect is registered against each host instance. A
     * side effect hands the latest dismiss callback, properties and layout direction to the host
     * after each applied composition.
     */
    public static final void ComposeDialogSection(Function0 onDismissRequest, JobCallback properties,
            ComposableLambda2 content, Composer composer, int $changed, int $default) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(826668973);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onDismissRequest) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int propertiesDefault = $default & 2;
        JobCallback dialogProperties;
        if (propertiesDefault != 0) {
            dirty |= 0x30;
            dialogProperties = properties;
        } else if (($changed & 0x30) == 0) {
            dialogProperties = properties;
            dirty |= composerImpl.changed(properties) ? 32 : 16;
        } else {
            dialogProperties = properties;
        }
        int dirtyAll = ($changed & 0x180) == 0 ? dirty | (composerImpl.changedInstance(content) ? 256 : 128) : dirty;
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (propertiesDefault != 0) {
                // Default properties are created only inside the executing branch; when the body
                // is skipped, dialogProperties keeps the value passed in.
                dialogProperties = new JobCallback(false, 7);
            }
            View view = (View) composerImpl.consume(AndroidLocals.localView);
            ScreenDensity density = (ScreenDensity) composerImpl.consume(LocalColorScheme.localDensity);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(LocalColorScheme.localLayoutDirection);
            CompositionContext parentContext = CoroutineRunner.rememberCompositionContext(composerImpl);
            MutableState2 currentContent = StateFactory.rememberUpdatedState(content, composerImpl);
            Object[] inputs = new Object[0];
            Object rememberedId = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            // The remembered value is a UUID factory given to rememberSaveable as its initializer
            // with no key inputs, so the dialog id is created once and kept through saved-state
            // restore.
            if (rememberedId == empty) {
                rememberedId = UuidFactory.randomUuid;
                composerImpl.updateRememberedValue(rememberedId);
            }
            UUID dialogId = (UUID) SaveableHelpers.rememberSaveable(inputs, (Function0) rememberedId, composerImpl, 48);
            int flags = dialogProperties.flags;
            boolean viewChanged = composerImpl.changed(view) | composerImpl.changed(density);
            boolean hostInputsChanged = composerImpl.changedInt(flags) | viewChanged | composerImpl.changed(null);
            Object rememberedHost = composerImpl.rememberedValue();
            boolean always;
            // Host keys are the properties' flags, the view and the density. Layout direction and
            // the dismiss callback are not keys, because the side effect below hands them to an
            // existing host without recreating it.
            if (!hostInputsChanged && rememberedHost != empty) {
                always = true;
            } else {
                DialogHost host = new DialogHost(onDismissRequest, dialogProperties, view, layoutDirection, density,
                        dialogId);
                LambdaHolder contentHolder = new LambdaHolder(2, currentContent);
                always = true;
                ComposableLambda2 dialogContent = new ComposableLambda2(contentHolder, true, -1338939603);
                ContentComposition dialogLayout = host.dialogLayout;
                // Order matters here: the parent composition context and the content must be set
                // on the dialog layout before createComposition runs, so the new composition links
                // to this one and has content to show.
                dialogLayout.setParentCompositionContext(parentContext);
                dialogLayout.contentState.setValue(dialogContent);
                dialogLayout.createOnAttach = true;
                dialogLayout.createComposition();
                composerImpl.updateRememberedValue(host);
                rememberedHost = host;
            }
            DialogHost dialog = (DialogHost) rememberedHost;
            boolean dialogChanged = composerImpl.changedInstance(dialog);
            Object rememberedDispose = composerImpl.rememberedValue();
            if (dialogChanged || rememberedDispose == empty) {
                rememberedDispose = new DisposeLambda(dialog, 0);
                composerImpl.updateRememberedValue(rememberedDispose);
            }
            ContentRenderer.disposableEffect(dialog, (Function1) rememberedDispose, composerImpl);
            // The update lambda is rebuilt when the host instance changes, when the
            // onDismissRequest slot reads changed (4 under 0xe), when the properties slot reads
            // changed (32 under 0x70), or when the layout direction's ordinal changes.
            boolean updateChanged = composerImpl.changedInstance(dialog) | (dirtyAll & 0xe) == 4
                    | ((dirtyAll & 0x70) != 32 ? false : always) | composerImpl.changedInt(layoutDirection.ordinal());
            Object rememberedUpdate = composerImpl.rememberedValue();
            if (updateChanged || rememberedUpdate == empty) {
                rememberedUpdate = new DialogUpdateLambda(dialog, onDismissRequest, dialogProperties, layoutDirection);
                composerImpl.updateRememberedValue(rememberedUpdate);
            }
            ContentRenderer.sideEffect((Function0) rememberedUpdate, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DialogRestart(onDismissRequest, dialogProperties, content, $changed, $default);
        }
    }

    /**
     * Emits one layout node with a fixed, remembered measure policy and renders content inside it.
     * The node is created only while the composer is inserting new content; on recomposition the
     * existing node is reused. Measure policy, composition locals, compound key hash and
     * materialized modifier are then written onto it through the setter keys. The skip test uses
     * mask 0x13 against 18, that is 2 + 16, so the body is skipped only when both modifier and
     * content are unchanged and bit 0 is clear.
     */
    public static final void ComposeColumnSection(Modifier4 modifier, Callback2 content, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1090521195);
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | $changed | (composerImpl.changedInstance(content) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerDefaults.empty) {
                remembered = DefaultPolicies.emptyMeasurePolicy;
                composerImpl.updateRememberedValue(remembered);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) remembered;
            // The compound key hash identifies this position in the composition; it is written
            // onto the node with its other properties.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier4 materialized = ListUtils3.materialize(composerImpl, modifier);
            NodeFactory factory = ComposeKeys.nodeFactory;
            // Net effect after the >> 6 below: renderContent receives the content slot (0x70 of
            // dirty) moved into the first slot, so a changed content value of 32 becomes 4. The
            // other terms in this expression are masked away by the & 0x380 and & 0xe steps.
            int contentFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, measurePolicy);
            LineFactory.set(composerImpl, ComposeKeys.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            LineFactory.set(composerImpl, ComposeKeys.setCompositeKeyHash, keyHashValue);
            LineFactory.applyKeyHash(composerImpl, ComposeKeys.applyCompositeKeyHash);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, materialized);
            ComposeMisc.renderContent(contentFlags >> 6 & 0xe, content, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ColumnRestart(modifier, content, $changed);
        }
    }

    /**
     * Progress dialog built on ComposeDialogSection. It passes a dismiss callback that is
     * remembered once and never rebuilt, so it does not depend on onCancel, together with fixed
     * JobCallback properties. The content is a remembered lambda that captures progress and
     * onCancel, so onCancel is reachable only from inside that content.
     */
    public static final void ComposeRadiusSection(float progress, Function0 onCancel, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(140404768);
        int dirty = (composerImpl.changedFloat(progress) ? 4 : 2) | $changed | (composerImpl.changedInstance(onCancel) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerDefaults.empty) {
                remembered = new NoOpLambda(18);
                composerImpl.updateRememberedValue(remembered);
            }
            ComposeDialogSection((Function0) remembered, new JobCallback(false, 4),
                    ComposableLambdaFactory.rememberLambda(-1478080905, new FloatLambda(progress, onCancel, 8), composerImpl),
                    composerImpl, 438, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new FloatLambda(progress, onCancel, $changed, 9);
        }
    }

    /**
     * Editor for the gradient of the picker's current item, with two views: a color picker for one
     * selected stop, or the gradient overview with fill type, a radius or angle slider and the
     * stop list. A remembered selected-stop index chooses the view. It is accepted only when it
     * lies in 0 until the number of stop colors, so a null or stale index, such as 3 with three
     * colors, falls back to the overview. Each early return closes the restart group itself with
     * its own restart variant, so endRestartGroup runs exactly once per call.
     */
    public static final void ComposeGradientEditor(ItemPickerState pickerState, List colors, ItemList gradientTypes,
            Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1208668137);
        int dirty = $changed | (composerImpl.changed(pickerState) ? 4 : 2) | (composerImpl.changedInstance(colors) ? 32 : 16)
                | (composerImpl.changed(gradientTypes) ? 256 : 128);
        int always = 1;
        RecomposeScope scope;
        GradientEditorRestart restart;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ItemInfo currentItem = pickerState.currentItem();
            Integer selectedIndex = null;
            Object payload;
            if (currentItem != null) {
                payload = currentItem.payload;
            } else {
                payload = null;
            }
            EditorObject editorObject;
            if (payload instanceof EditorObject) {
                editorObject = (EditorObject) payload;
            } else {
                editorObject = null;
            }
            // An item whose payload is not an EditorObject draws nothing. The group is closed here
            // with restart variant 0 and the method returns, so the shared ending at the bottom
            // does not run a second endRestartGroup.
            if (editorObject == null) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new GradientEditorRestart(pickerState, colors, gradientTypes, $changed, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            GradientSpec gradient = editorObject.gradient;
            // Two states live as long as this call site: the selected stop index and the value
            // handed to the slider lambdas as dragStartState. Both start as null and are created
            // only the first time, when the slot is still empty.
            Object rememberedSelection = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (rememberedSelection == empty) {
                rememberedSelection = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedSelection);
            }
            MutableState2 selectedStopState = (MutableState2) rememberedSelection;
            Object rememberedDrag = composerImpl.rememberedValue();
            if (rememberedDrag == empty) {
                rememberedDrag = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedDrag);
            }
            MutableState2 dragStartState = (MutableState2) rememberedDrag;
            Integer value = (Integer) selectedStopState.getValue();
            if (value != null) {
                int intValue = value.intValue();
                if (intValue >= 0 && intValue < ((Collection) gradient.colors).size()) {
                    selectedIndex = value;
                }
            }
            if (selectedIndex != null) {
                composerImpl.startReplaceGroup(-1572020811);
                String title = StringResources.stringResource(composerImpl, R.string.tool_color);
                Object rememberedDismiss = composerImpl.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new DismissLambda(selectedStopState, 21);
                    composerImpl.updateRememberedValue(rememberedDismiss);
                }
                Integer stopIndex = selectedIndex;
                EditorComposablesKt.editorPanel(title, (Function0) rememberedDismiss, null,
                        ComposableLambdaFactory.rememberLambda(-880312431,
                                new ColorPickerLambda(gradient, pickerState, stopIndex, selectedStopState, 5), composerImpl),
                        composerImpl, 3120, 4);
                // The stop color is read by an index that was range-checked above. The change
                // callback is rebuilt whenever the index changes, so it always carries the stop
                // currently shown.
                Long color = (Long) gradient.colors.get(stopIndex);
                boolean indexChanged = composerImpl.changed(stopIndex);
                Object rememberedUpdate = composerImpl.rememberedValue();
                if (indexChanged || rememberedUpdate == empty) {
                    rememberedUpdate = new IndexLambda(8, stopIndex);
                    composerImpl.updateRememberedValue(rememberedUpdate);
                }
                Callback2 onColorChange = (Callback2) rememberedUpdate;
                // shifted moves the colors slot (0x70) to 0x380 and the gradientTypes slot (0x380)
                // to 0x1c00, matching those arguments' positions in colorPicker; pickerState's
                // slot 0xe passes through unshifted.
                int shifted = dirty << 3;
                BackgroundUiKt.colorPicker(pickerState, color, colors, gradientTypes, onColorChange, false, null, false, 0.0F,
                        composerImpl, dirty & 0xe | shifted & 0x380 | shifted & 0x1c00, 480);
                composerImpl.end(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new GradientEditorRestart(pickerState, colors, gradientTypes, $changed, 2);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // An empty replace group, under a different key from the selection branch, lets the
            // composer tell the two branches apart when the view switches, so remembered values
            // from one are not reused by the other.
            composerImpl.startReplaceGroup(-1575858983);
            composerImpl.end(false);
            GradientType type = gradient.type;
            boolean enabled = type != GradientType.None;
            int ordinal = type.ordinal();
            // Ordinal 2 maps to a radial fill and 3 to a sweep fill; every other type, None
            // included, uses a linear fill. enabled, set above, is false only for None.
            FillType fillType = ordinal != 2 ? ordinal != 3 ? FillType.LinearGradient : FillType.SweepGradient
                    : FillType.RadialGradient;
            List stops = gradient.colors;
            GradientType currentType = gradient.type;
            AudioFocusController sliderSpec;
            // Switch-map case 1 gets a radius slider over 1..100, and every other type an angle
            // slider over -180..180. Both branches remember their change and finish lambdas keyed
            // on whether pickerState's slot reads changed (value 4). They differ only in the
            // selector passed to those lambdas (0 for radius, 1 for angle) and in the label and
            // current value.
            switch (GradientTypeSwitchMap.$SwitchMap$unnamed$GradientType[currentType.ordinal()]) {
                case 1: {
                    composerImpl.startReplaceGroup(1889017720);
                    float radius = gradient.radius;
                    FloatRange range = new FloatRange(1.0F, 100.0F);
                    int stateFlags = dirty & 0xe;
                    int changeChanged = stateFlags == 4 ? 1 : 0;
                    Object rememberedChange = composerImpl.rememberedValue();
                    if (changeChanged != 0 || rememberedChange == empty) {
                        rememberedChange = new SliderChangeLambda(pickerState, dragStartState, 0);
                        composerImpl.updateRememberedValue(rememberedChange);
                    }
                    Function1 onChange = (Function1) rememberedChange;
                    int finishChanged = stateFlags == 4 ? 1 : 0;
                    Object rememberedFinish = composerImpl.rememberedValue();
                    if (finishChanged != 0 || rememberedFinish == empty) {
                        rememberedFinish = new SliderFinishLambda(pickerState, dragStartState, 0);
                        composerImpl.updateRememberedValue(rememberedFinish);
                    }
                    Function0 onFinish = (Function0) (ClickableAction) rememberedFinish;
                    sliderSpec = new AudioFocusController(R.string.background_radius, radius, range, onChange, onFinish);
                    composerImpl.end(false);
                    break;
                }
                default: {
                    composerImpl.startReplaceGroup(1889028888);
                    float angle = gradient.angle;
                    FloatRange range = new FloatRange(-180.0F, 180.0F);
                    int stateFlags = dirty & 0xe;
                    int changeChanged = stateFlags == 4 ? 1 : 0;
                    Object rememberedChange = composerImpl.rememberedValue();
                    if (changeChanged != 0 || rememberedChange == empty) {
                        rememberedChange = new SliderChangeLambda(pickerState, dragStartState, 1);
                        composerImpl.updateRememberedValue(rememberedChange);
                    }
                    Function1 onChange = (Function1) rememberedChange;
                    int finishChanged = stateFlags == 4 ? 1 : 0;
                    Object rememberedFinish = composerImpl.rememberedValue();
                    if (finishChanged != 0 || rememberedFinish == empty) {
                        rememberedFinish = new SliderFinishLambda(pickerState, dragStartState, 1);
                        composerImpl.updateRememberedValue(rememberedFinish);
                    }
                    Function0 onFinish = (Function0) (ClickableAction) rememberedFinish;
                    sliderSpec = new AudioFocusController(R.string.background_angle, angle, range, onChange, onFinish);
                    composerImpl.end(false);
                    break;
                }
            }
            // Full width, 20 horizontal padding and vertical scrolling, then bottom padding equal
            // to the editor's bottom inset. Because the inset padding comes after verticalScroll
            // in the chain, it sits inside the scrolled content and scrolls with it.
            Modifier4 listModifier = PaddingUtils.paddingWithDefaults(ComposeRoot.verticalScroll(
                    PaddingUtils.paddingSymmetricWithDefaults(ColorModifiers.fillMaxWidth(Modifier3.empty, 1.0F), 20.0F, 0.0F, 2),
                    ComposeRoot.rememberScrollState(0, 1, composerImpl), true), 0.0F, 0.0F, 0.0F,
                    EditorComposablesKt.bottomInset(composerImpl), 7);
            int stateFlags = dirty & 0xe;
            int typeChanged = stateFlags == 4 ? 1 : 0;
            Object rememberedType = composerImpl.rememberedValue();
            if (typeChanged != 0 || rememberedType == empty) {
                rememberedType = new GradientLambda(pickerState, 1);
                composerImpl.updateRememberedValue(rememberedType);
            }
            Function1 onTypeChange = (Function1) rememberedType;
            int colorsChanged = stateFlags == 4 ? 1 : 0;
            Object rememberedColors = composerImpl.rememberedValue();
            if (colorsChanged != 0 || rememberedColors == empty) {
                rememberedColors = new GradientLambda(pickerState, 0);
                composerImpl.updateRememberedValue(rememberedColors);
            }
            Function1 onColorsChange = (Function1) rememberedColors;
            Object rememberedSelect = composerImpl.rememberedValue();
            if (rememberedSelect == empty) {
                rememberedSelect = new StateLambda(selectedStopState, 29);
                composerImpl.updateRememberedValue(rememberedSelect);
            }
            Function1 onStopSelect = (Function1) rememberedSelect;
            // 'always' is 1 here, so the reset lambda is rebuilt exactly when pickerState's slot
            // reads changed, the same rule the type and colors lambdas follow.
            int resetChanged = stateFlags != 4 ? 0 : always;
            Object rememberedReset = composerImpl.rememberedValue();
            if (resetChanged != 0 || rememberedReset == empty) {
                rememberedReset = new ResetLambda(pickerState, 0);
                composerImpl.updateRememberedValue(rememberedReset);
            }
            BackgroundUiKt.gradientEditor(stops, fillType, enabled, sliderSpec, onTypeChange, onColorsChange, onStopSelect,
                    null, listModifier, (Function0) rememberedReset, 6, 20.0F, composerImpl, 14155776, 54, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new GradientEditorRestart(pickerState, colors, gradientTypes, $changed, 1);
        scope.block = restart;
    }

    /**
     * Applies update to the picker's current item through its editor, but only when that item
     * carries an EditorObject payload; the lambda handed to updateItem holds both the object and
     * update. It returns whatever updateItem returns, or null when there is no current item or its
     * payload has another type.
     */
    public static final StripDocument findPreviewState(ItemPickerState pickerState, Function1 update) {
        ItemInfo currentItem = pickerState.currentItem();
        if (currentItem != null) {
            Object payload = currentItem.payload;
            EditorObject editorObject;
            if (payload instanceof EditorObject) {
                editorObject = (EditorObject) payload;
            } else {
                editorObject = null;
            }
            if (editorObject != null) {
                return pickerState.getEditor().updateItem(currentItem.id, new EditorUpdateLambda(editorObject, update, 0));
            }
        }
        return null;
    }

    /**
     * Full-screen preview of the arranged grid inside a mock profile card. Columns and rows below
     * 1 are clamped to 1, and their product becomes the posts count, so 3 columns and 0 rows show
     * '3'. Node nesting is explicit: each startReusableNode is paired with a later end(true), and
     * the order of those ends decides which box, column or row each child lands in.
     */
    public static final void ComposePreviewCard(float spacing, int columns, int rows, int $changed, Composer composer,
            Function0 onClose, AndroidFontLoader loader, StripDocument document) {
        RectShape rectangle = Shapes.rectangle;
        VerticalArrangement top = Arrangements.top;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1085895843);
        int dirty = $changed | (composerImpl.changedInstance(document) ? 4 : 2) | (composerImpl.changedFloat(spacing) ? 32 : 16)
                | (composerImpl.changedInstance(loader) ? 256 : 128) | (composerImpl.changedInt(columns) ? 2048 : 1024)
                | (composerImpl.changedInt(rows) ? 16384 : 8192);
        // Mask 0x12493 covers bit 0 and the 'unchanged' bit of six slots; 74898 is 2 + 16 + 128 +
        // 1024 + 8192 + 65536. Document, spacing, loader, columns and rows fill the first five
        // here, and the sixth (65536) can come only from $changed. The body is skipped only when
        // all six read unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ComposableLambdaFactory.backHandler(false, onClose, composerImpl, 48, 1);
            int columnCount;
            if (columns < 1) {
                columnCount = 1;
            } else {
                columnCount = columns;
            }
            int rowCount;
            if (rows < 1) {
                rowCount = 1;
            } else {
                rowCount = rows;
            }
            Modifier3 base = Modifier3.empty;
            Modifier4 fullSize = ColorModifiers.fillMaxSize(base, 1.0F);
            Object rememberedHandler = composerImpl.rememberedValue();
            if (rememberedHandler == ComposerDefaults.empty) {
                rememberedHandler = GestureHandlers.consumeAll;
                composerImpl.updateRememberedValue(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            // The pointer handler is remembered once and installed with the Unit instance as key.
            // That key never changes, so the handler is not restarted on recomposition.
            Modifier4 rootModifier = PointerInputHelpers.pointerInput(fullSize, UnitKey.instance, handler);
            BiasAlignment2D topStart = Alignments.topStart;
            MeasurePolicy rootPolicy = BoxHelper.rememberBoxMeasurePolicy(topStart, false);
            int rootHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rootLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 rootMaterialized = ListUtils3.materialize(composerImpl, rootModifier);
            NodeFactory factory = ComposeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            LineFactory.set(composerImpl, setMeasurePolicy, rootPolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            LineFactory.set(composerImpl, setLocalMap, rootLocals);
            Integer rootHashValue = rootHash;
            NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
            LineFactory.setKeyHash(composerImpl, rootHashValue, setKeyHash);
            KeyApplier applyKeyHash = ComposeKeys.applyCompositeKeyHash;
            LineFactory.applyKeyHash(composerImpl, applyKeyHash);
            NodeSetter setModifier = ComposeKeys.setModifier;
            LineFactory.set(composerImpl, setModifier, rootMaterialized);
            // Content sits inside the safe-drawing insets with 60 extra top padding and then IME
            // padding, so the card stays below system bars and above the keyboard.
            Modifier4 contentModifier = InsetsModifiers.imePadding(PaddingUtils.paddingWithDefaults(
                    InsetsModifiers.safeDrawingPadding(ColorModifiers.fillMaxSize(base, 1.0F)), 0.0F, 60.0F, 0.0F, 0.0F, 13));
            MeasurePolicy contentPolicy = BoxHelper.rememberBoxMeasurePolicy(topStart, false);
            int contentHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap contentLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 contentMaterialized = ListUtils3.materialize(composerImpl, contentModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, setMeasurePolicy, contentPolicy);
            LineFactory.set(composerImpl, setLocalMap, contentLocals);
            NodeKeyHelper.setCompositeKey(contentHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            LineFactory.set(composerImpl, setModifier, contentMaterialized);
            BiasAlignment2D center = Alignments.center;
            BoxScope boxScope = BoxScope.instance;
            // Card chain from outer to inner: centered in the box, 16 padding on start, end and
            // bottom, full width, wrap-content height, clipped to 18 rounded corners, surface
            // background, a 1-wide outline border with the same corners, and finally vertical
            // scrolling of the column's content.
            Modifier4 cardModifier = ComposeRoot.verticalScroll(ListUtils.border(ExceptionUtil.background(ComposeUtils.clip(
                    ColorModifiers.wrapContentHeight(ColorModifiers.fillMaxWidth(PaddingUtils.paddingWithDefaults(
                            boxScope.align(base, center), 16.0F, 0.0F, 16.0F, 16.0F, 2), 1.0F)),
                    RoundedShapes.roundedCorner(18.0F)), ThemeColors.surfaceColor(composerImpl), rectangle), 1.0F,
                    ThemeColors.outlineColor(composerImpl), RoundedShapes.roundedCorner(18.0F)),
                    ComposeRoot.rememberScrollState(0, 1, composerImpl), true);
            ColumnMeasurePolicy cardPolicy = ColumnHelper.columnMeasurePolicy(top, Alignments.start, composerImpl, 0);
            int cardHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap cardLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 cardMaterialized = ListUtils3.materialize(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, setMeasurePolicy, cardPolicy);
            LineFactory.set(composerImpl, setLocalMap, cardLocals);
            NodeKeyHelper.setCompositeKey(cardHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            LineFactory.set(composerImpl, setModifier, cardMaterialized);
            Modifier4 headerModifier = PaddingUtils.paddingSymmetric(ColorModifiers.fillMaxWidth(base, 1.0F), 14.0F, 12.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement start = Arrangements.start;
            RowMeasurePolicy headerPolicy = RowHelper.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
            int headerHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 headerMaterialized = ListUtils3.materialize(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, setMeasurePolicy, headerPolicy);
            LineFactory.set(composerImpl, setLocalMap, headerLocals);
            NodeKeyHelper.setCompositeKey(headerHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            LineFactory.set(composerImpl, setModifier, headerMaterialized);
            String account = StringResources.stringResource(composerImpl, R.string.preview_account);
            long accountColor = ThemeColors.contentColor(composerImpl);
            long accountSize = TextUnits.sp(18);
            FontWeights bold = FontWeights.bold;
            RowScope rowScope = RowScope.instance;
            TextBlock.text(account, rowScope.weight(base, true), accountColor, null, accountSize, null, bold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262056);
            ImageRes menuIcon = IconFactory.menuIcon();
            long menuColor = ThemeColors.contentColor(composerImpl);
            IconComposables.icon(menuIcon, null, ColorModifiers.size(base, 24.0F), menuColor, composerImpl, 432, 0);
            composerImpl.end(true);
            Modifier4 statsModifier = PaddingUtils.paddingSymmetricWithDefaults(ColorModifiers.fillMaxWidth(base, 1.0F), 14.0F,
                    0.0F, 2);
            RowMeasurePolicy statsPolicy = RowHelper.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
            int statsHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap statsLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 statsMaterialized = ListUtils3.materialize(composerImpl, statsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, setMeasurePolicy, statsPolicy);
            LineFactory.set(composerImpl, setLocalMap, statsLocals);
            NodeKeyHelper.setCompositeKey(statsHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            LineFactory.set(composerImpl, setModifier, statsMaterialized);
            // The avatar is two centered circles: a 78 outer circle filled with a three-color
            // gradient brush and a 70 inner circle in surfaceVariant. That leaves (78 - 70) / 2 =
            // 4 of gradient ring showing on each side.
            Modifier4 avatarSize = ColorModifiers.size(base, 78.0F);
            RoundedShape circle = RoundedShapes.circle;
            Modifier4 avatarClip = ComposeUtils.clip(avatarSize, circle);
            ColorValue[] ringColors = new ColorValue[3];
            long firstColor = IconSource.argb(4294561332L);
            ringColors[0] = new ColorValue(firstColor);
            long secondColor = IconSource.argb(4293798523L);
            ringColors[1] = new ColorValue(secondColor);
            long thirdColor = IconSource.argb(4284623063L);
            ringColors[2] = new ColorValue(thirdColor);
            List ringList = ListUtils.listOf(ringColors);
            Modifier4 avatarRing = ExceptionUtil.backgroundBrush(avatarClip,
                    new GradientBrush(ringList, null, 0L, 9187343241974906880L), null, 6);
            MeasurePolicy avatarPolicy = BoxHelper.rememberBoxMeasurePolicy(center, false);
            int avatarHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap avatarLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 avatarMaterialized = ListUtils3.materialize(composerImpl, avatarRing);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, setMeasurePolicy, avatarPolicy);
            LineFactory.set(composerImpl, setLocalMap, avatarLocals);
            NodeKeyHelper.setCompositeKey(avatarHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            LineFactory.set(composerImpl, setModifier, avatarMaterialized);
            BoxHelper.box(ExceptionUtil.background(ComposeUtils.clip(ColorModifiers.size(base, 70.0F), circle),
                    ((ColorValue2) composerImpl.consume(StyleKeys.localColorScheme)).surfaceVariant, rectangle), composerImpl, 0);
            composerImpl.end(true);
            LayoutPrimitives.spacer(composerImpl, ColorModifiers.width(base, 18.0F));
            // Only the posts figure is computed, from the clamped grid size; followers and
            // following are fixed sample strings.
            ComposeStatItem(String.valueOf(columnCount * rowCount),
                    StringResources.stringResource(composerImpl, R.string.preview_posts), rowScope.weight(base, true),
                    composerImpl, 0);
            ComposeStatItem("1,024", StringResources.stringResource(composerImpl, R.string.preview_followers),
                    rowScope.weight(base, true), composerImpl, 6);
            ComposeStatItem("256", StringResources.stringResource(composerImpl, R.string.preview_following),
                    rowScope.weight(base, true), composerImpl, 6);
            composerImpl.end(true);
            String name = StringResources.stringResource(composerImpl, R.string.preview_name);
            long nameColor = ThemeColors.contentColor(composerImpl);
            long nameSize = TextUnits.sp(14);
            TextBlock.text(name, PaddingUtils.paddingWithDefaults(base, 14.0F, 10.0F, 14.0F, 0.0F, 8), nameColor, null,
                    nameSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0,
                    262056);
            String caption = StringResources.stringResource(composerImpl, R.string.preview_caption);
            long captionColor = ThemeColors.contentColor(composerImpl);
            long captionSize = TextUnits.sp(13);
            TextBlock.text(caption, PaddingUtils.paddingSymmetric(base, 14.0F, 2.0F), captionColor, null, captionSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24624, 0, 262120);
            Modifier4 buttonsModifier = PaddingUtils.paddingSymmetric(ColorModifiers.fillMaxWidth(base, 1.0F), 14.0F, 10.0F);
            SpacedArrangement buttonSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda(2));
            VerticalAlignment topAlignment = Alignments.top;
            RowMeasurePolicy buttonsPolicy = RowHelper.rowMeasurePolicy(buttonSpacing, topAlignment, composerImpl, 6);
            int buttonsHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap buttonsLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 buttonsMaterialized = ListUtils3.materialize(composerImpl, buttonsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, setMeasurePolicy, buttonsPolicy);
            LineFactory.set(composerImpl, setLocalMap, buttonsLocals);
            NodeKeyHelper.setCompositeKey(buttonsHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            LineFactory.set(composerImpl, setModifier, buttonsMaterialized);
            String editProfile = StringResources.stringResource(composerImpl, R.string.preview_edit_profile);
            ComposeProfileButton(0, composerImpl, rowScope.weight(base, true), editProfile);
            String shareProfile = StringResources.stringResource(composerImpl, R.string.preview_share_profile);
            ComposeProfileButton(0, composerImpl, rowScope.weight(base, true), shareProfile);
            composerImpl.end(true);
            Modifier4 tabsModifier = ColorModifiers.fillMaxWidth(base, 1.0F);
            RowMeasurePolicy tabsPolicy = RowHelper.rowMeasurePolicy(start, topAlignment, composerImpl, 0);
            int tabsHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap tabsLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 tabsMaterialized = ListUtils3.materialize(composerImpl, tabsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, setMeasurePolicy, tabsPolicy);
            LineFactory.set(composerImpl, setLocalMap, tabsLocals);
            NodeKeyHelper.setCompositeKey(tabsHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            LineFactory.set(composerImpl, setModifier, tabsMaterialized);
            // The three tab icons are the grid drawable resource and two vector icons built on
            // first use. Those two are cached in static fields, so their path building runs only
            // while the field is still null and every later composition reuses the stored vector.
            composerImpl.startReplaceGroup(1048853561);
            ImageRes gridIcon = LayoutPrimitives.vectorResource(composerImpl, R.drawable.grid);
            ImageRes movieIcon = ImageCache.movieIcon;
            if (movieIcon == null) {
                // Path coordinates are in a 24 by 24 viewport with a solid black fill; the built
                // vector is stored in ImageCache.movieIcon before it is used.
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Movie", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = VectorDefaults2.defaultFillType;
                SolidColor fill = new SolidColor(ColorValue.black);
                PathAccumulator path = ComposeMisc.startPath(18.0F, 4.0F, 1.82F, 3.64F);
                path.curveToRelative(0.08F, 0.16F, -0.04F, 0.36F, -0.22F, 0.36F);
                path.horizontalLineToRelative(-1.98F);
                path.curveToRelative(-0.38F, 0.0F, -0.73F, -0.21F, -0.89F, -0.55F);
                path.lineTo(15.0F, 4.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineToRelative(1.82F, 3.64F);
                path.curveToRelative(0.08F, 0.16F, -0.04F, 0.36F, -0.22F, 0.36F);
                path.horizontalLineToRelative(-1.98F);
                path.curveToRelative(-0.38F, 0.0F, -0.73F, -0.21F, -0.89F, -0.55F);
                path.lineTo(10.0F, 4.0F);
                path.horizontalLineTo(8.0F);
                path.lineToRelative(1.82F, 3.64F);
                path.curveToRelative(0.08F, 0.16F, -0.04F, 0.36F, -0.22F, 0.36F);
                path.horizontalLineTo(7.62F);
                path.curveToRelative(-0.38F, 0.0F, -0.73F, -0.21F, -0.9F, -0.55F);
                path.lineTo(5.0F, 4.0F);
                path.horizontalLineTo(4.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(12.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineTo(5.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.horizontalLineToRelative(-3.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                movieIcon = builder.build();
                ImageCache.movieIcon = movieIcon;
            }
            ImageRes accountIcon = ComposableLambdaFactory.accountBoxIcon;
            if (accountIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.AccountBox", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                        0, false, 96);
                int fillType = VectorDefaults2.defaultFillType;
                SolidColor fill = new SolidColor(ColorValue.black);
                PathAccumulator path = new PathAccumulator(1);
                path.moveTo(19.0F, 3.0F);
                path.horizontalLineTo(5.0F);
                path.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                path.verticalLineToRelative(14.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineTo(5.0F);
                path.curveTo(21.0F, 3.9F, 20.1F, 3.0F, 19.0F, 3.0F);
                path.close();
                path.moveTo(12.0F, 6.0F);
                path.curveToRelative(1.93F, 0.0F, 3.5F, 1.57F, 3.5F, 3.5F);
                path.curveToRelative(0.0F, 1.93F, -1.57F, 3.5F, -3.5F, 3.5F);
                path.reflectiveCurveToRelative(-3.5F, -1.57F, -3.5F, -3.5F);
                path.curveTo(8.5F, 7.57F, 10.07F, 6.0F, 12.0F, 6.0F);
                path.close();
                path.moveTo(19.0F, 19.0F);
                path.horizontalLineTo(5.0F);
                path.verticalLineToRelative(-0.23F);
                path.curveToRelative(0.0F, -0.62F, 0.28F, -1.2F, 0.76F, -1.58F);
                path.curveTo(7.47F, 15.82F, 9.64F, 15.0F, 12.0F, 15.0F);
                path.reflectiveCurveToRelative(4.53F, 0.82F, 6.24F, 2.19F);
                path.curveToRelative(0.48F, 0.38F, 0.76F, 0.97F, 0.76F, 1.58F);
                path.verticalLineTo(19.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                accountIcon = builder.build();
                ComposableLambdaFactory.accountBoxIcon = accountIcon;
            }
            int index = 0;
            // Tab 0 is always the selected one: its icon and 1.5-high underline use the content
            // color, while the other tabs get a muted icon and an outline-colored underline. The
            // index < 0 test can only trip after the counter overflows past Integer.MAX_VALUE.
            for (Object item : ListUtils.listOf(new ImageRes[]{gridIcon, movieIcon, accountIcon})) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                ImageRes tabIcon = (ImageRes) item;
                int selected;
                if (index == 0) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                Modifier4 tabModifier = rowScope.weight(base, true);
                ColumnMeasurePolicy tabPolicy = ColumnHelper.columnMeasurePolicy(top, Alignments.centerHorizontally,
                        composerImpl, 48);
                int tabHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap tabLocals = composerImpl.currentCompositionLocalMap();
                Modifier4 tabMaterialized = ListUtils3.materialize(composerImpl, tabModifier);
                NodeFactory tabFactory = ComposeKeys.nodeFactory;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(tabFactory);
                } else {
                    composerImpl.useNode();
                }
                LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, tabPolicy);
                LineFactory.set(composerImpl, ComposeKeys.setLocalMap, tabLocals);
                LineFactory.setKeyHash(composerImpl, tabHash, ComposeKeys.setCompositeKeyHash);
                LineFactory.applyKeyHash(composerImpl, ComposeKeys.applyCompositeKeyHash);
                LineFactory.set(composerImpl, ComposeKeys.setModifier, tabMaterialized);
                long iconTint;
                // Each color choice opens its own replace group under a distinct key, so the
                // selected and unselected branches keep separate slots.
                if (selected != 0) {
                    composerImpl.startReplaceGroup(-480802116);
                    iconTint = ThemeColors.contentColor(composerImpl);
                } else {
                    composerImpl.startReplaceGroup(-480801281);
                    iconTint = ThemeColors.mutedColor(composerImpl);
                }
                composerImpl.end(false);
                IconComposables.icon(tabIcon, null,
                        ColorModifiers.size(PaddingUtils.paddingSymmetricWithDefaults(base, 0.0F, 10.0F, 1), 24.0F), iconTint,
                        composerImpl, 432, 0);
                Modifier4 indicatorModifier = ColorModifiers.height(ColorModifiers.fillMaxWidth(base, 1.0F), 1.5F);
                long indicatorColor;
                if (selected != 0) {
                    composerImpl.startReplaceGroup(-480786564);
                    indicatorColor = ThemeColors.contentColor(composerImpl);
                } else {
                    composerImpl.startReplaceGroup(-480785733);
                    indicatorColor = ThemeColors.outlineColor(composerImpl);
                }
                composerImpl.end(false);
                BoxHelper.box(ExceptionUtil.background(indicatorModifier, indicatorColor, rectangle), composerImpl, 0);
                composerImpl.end(true);
                index = nextIndex;
            }
            // end(false) closes the replace group opened before the icons were resolved; end(true)
            // then closes the tabs row node.
            composerImpl.end(false);
            composerImpl.end(true);
            // The grid itself is drawn through ComposeToggleSection. $default 6 sets both its
            // default bits (2 and 4), giving top-start alignment and no constraint propagation.
            // The remembered content lambda captures the clamped counts, document, spacing and
            // loader.
            ComposeToggleSection(ColorModifiers.fillMaxWidth(base, 1.0F), null, false,
                    ComposableLambdaFactory.rememberLambda(-1348684293,
                            new PreviewGridLambda(columnCount, document, rowCount, spacing, loader), composerImpl),
                    composerImpl, 3078, 6);
            LayoutPrimitives.spacer(composerImpl, ColorModifiers.height(base, 24.0F));
            // These two ends close the card column and then the content box, so the close button
            // below becomes a child of the root box and aligns to its top end.
            composerImpl.end(true);
            composerImpl.end(true);
            // The close button is aligned to the root box's top end inside the safe-drawing
            // insets, padded 12 horizontally and 8 vertically, 44 square, with a surfaceVariant
            // background and onSurface content color.
            Modifier4 closeModifier = ColorModifiers.size(PaddingUtils.paddingSymmetric(
                    InsetsModifiers.safeDrawingPadding(boxScope.align(base, Alignments.topEnd)), 12.0F, 8.0F), 44.0F);
            ComposerLocal colorSchemeLocal = StyleKeys.localColorScheme;
            long closeBackground = ((ColorValue2) composerImpl.consume(colorSchemeLocal)).surfaceVariant;
            long closeContent = ((ColorValue2) composerImpl.consume(colorSchemeLocal)).onSurface;
            IconButtons.iconButton(onClose, closeModifier, false,
                    LayoutHelpers.buttonColors(closeBackground, closeContent, 0L, 0L, composerImpl, 12), null,
                    CoroutineRunner.closeIconContent, composerImpl, 1572870, 52);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewCardRestart(document, spacing, loader, columns, rows, onClose, $changed);
        }
    }

    /**
     * Centered column for an empty screen, inside 32 padding added to the given modifier. It shows
     * a 64 icon tinted onSurfaceVariant, the title in bold headline style and the message in body
     * style, with 16 and 8 spacers between them. The skip test uses 0x493 against 1170, that is 2
     * + 16 + 128 + 1024, over the four argument slots.
     */
    public static final void ComposeEmptyState(IconSource icon, String title, String message, Modifier4 modifier,
            Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1379764067);
        int dirty = $changed | (composerImpl.changed(icon) ? 4 : 2) | (composerImpl.changed(title) ? 32 : 16)
                | (composerImpl.changed(message) ? 256 : 128) | (composerImpl.changed(modifier) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier4 padded = PaddingUtils.paddingAll(modifier, 32.0F);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy policy = ColumnHelper.columnMeasurePolicy(Arrangements.center, centerHorizontally,
                    composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier4 materialized = ListUtils3.materialize(composerImpl, padded);
            NodeFactory factory = ComposeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, policy);
            LineFactory.set(composerImpl, ComposeKeys.setLocalMap, localMap);
            LineFactory.setKeyHash(composerImpl, keyHash, ComposeKeys.setCompositeKeyHash);
            LineFactory.applyKeyHash(composerImpl, ComposeKeys.applyCompositeKeyHash);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, materialized);
            Modifier3 base = Modifier3.empty;
            Modifier4 iconSize = ColorModifiers.size(base, 64.0F);
            ComposerLocal colorSchemeLocal = StyleKeys.localColorScheme;
            // dirty & 0xe passes the icon's slot through unchanged, since icon is also
            // ComposeIcon's first argument.
            ComposeIcon(icon, null, iconSize, ((ColorValue2) composerImpl.consume(colorSchemeLocal)).onSurfaceVariant,
                    composerImpl, dirty & 0xe | 0x1b0, 0);
            LayoutPrimitives.spacer(composerImpl, ColorModifiers.height(base, 16.0F));
            ComposerLocal typographyLocal = StyleKey2Holder.localTypography;
            StyleKey titleStyle = ((TypographySet) composerImpl.consume(typographyLocal)).headline;
            FontWeights bold = FontWeights.bold;
            // dirty >> 3 & 0xe moves the title's change state from slot 0x70 into the first slot
            // that TextBlock.text reads, so 32 (changed) becomes 4. The message below uses >> 6
            // the same way, from slot 0x380.
            TextBlock.text(title, null, ((ColorValue2) composerImpl.consume(colorSchemeLocal)).onSurface, null, 0L, null,
                    bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                    dirty >> 3 & 0xe | 0x180000, 0, 131002);
            LayoutPrimitives.spacer(composerImpl, ColorModifiers.height(base, 8.0F));
            StyleKey bodyStyle = ((TypographySet) composerImpl.consume(typographyLocal)).body;
            TextBlock.text(message, null, ((ColorValue2) composerImpl.consume(colorSchemeLocal)).onSurfaceVariant, null,
                    0L, null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl,
                    dirty >> 6 & 0xe, 0, 130042);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new EmptyStateRestart(icon, title, message, modifier, $changed);
        }
    }

    /**
     * Full-size box that centers a 16-padded column. The column holds the element's icon at 48
     * tinted primary, the title in title style, and a text button that runs onAction, whose label
     * comes from a lambda over element. The skip test uses 0x93 against 146 (2 + 16 + 128) over
     * the three argument slots. onAction's slot (0x70) is shifted into the button's first slot for
     * its own change check.
     */
    public static final void ComposeMessageScreen(String title, Function0 onAction, ElementBase element,
            Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-932507518);
        int dirty = $changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changedInstance(onAction) ? 32 : 16)
                | (composerImpl.changed(element) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier3 base = Modifier3.empty;
            Modifier4 fullSize = ColorModifiers.fillMaxSize(base, 1.0F);
            MeasurePolicy boxPolicy = BoxHelper.rememberBoxMeasurePolicy(Alignments.center, false);
            int boxHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 boxMaterialized = ListUtils3.materialize(composerImpl, fullSize);
            NodeFactory factory = ComposeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            LineFactory.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            LineFactory.set(composerImpl, setLocalMap, boxLocals);
            Integer boxHashValue = boxHash;
            NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
            LineFactory.setKeyHash(composerImpl, boxHashValue, setKeyHash);
            KeyApplier applyKeyHash = ComposeKeys.applyCompositeKeyHash;
            LineFactory.applyKeyHash(composerImpl, applyKeyHash);
            NodeSetter setModifier = ComposeKeys.setModifier;
            LineFactory.set(composerImpl, setModifier, boxMaterialized);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            Modifier4 padded = PaddingUtils.paddingAll(base, 16.0F);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.top, centerHorizontally,
                    composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier4 columnMaterialized = ListUtils3.materialize(composerImpl, padded);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, setMeasurePolicy, columnPolicy);
            LineFactory.set(composerImpl, setLocalMap, columnLocals);
            NodeKeyHelper.setCompositeKey(columnHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            LineFactory.set(composerImpl, setModifier, columnMaterialized);
            IconSource icon = element.icon;
            long iconColor = ((ColorValue2) composerImpl.consume(StyleKeys.localColorScheme)).primary;
            ComposeIcon(icon, null, ColorModifiers.size(base, 48.0F), iconColor, composerImpl, 432, 0);
            LayoutPrimitives.spacer(composerImpl, ColorModifiers.height(base, 16.0F));
            StyleKey titleStyle = ((TypographySet) composerImpl.consume(StyleKey2Holder.localTypography)).title;
            TextBlock.text(title, null, 0L, null, 0L, null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                    null, titleStyle, composerImpl, dirty & 0xe, 0, 130046);
            LayoutPrimitives.spacer(composerImpl, ColorModifiers.height(base, 24.0F));
            ListUtils3.textButton(onAction, null, false, null, null, null, null, null,
                    ComposableLambdaFactory.rememberLambda(-1270527466, new ElementLambda(7, element), composerImpl),
                    composerImpl, dirty >> 3 & 0xe | 0x30000000, 510);
            // Two ends close the column and then the box, the reverse of the order they were
            // opened.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StringActionRestart(title, onAction, element, $changed, 15, false);
        }
    }

    /**
     * Shows a tool inside a modal bottom sheet with 16 rounded top corners. Everything in the
     * sheet comes from one remembered lambda that captures title, file, onDismiss, onResult,
     * element, resultFlow and content. onDismiss is passed to the sheet as its dismiss request.
     */
    public static final void ComposeToolSheet(int $changed, ComposableLambda2 content, Composer composer,
            ValueFlow resultFlow, Function0 onDismiss, QuadFunction onResult, ElementBase element, File file,
            String title) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-746947090);
        int dirty = $changed | (composerImpl.changed(title) ? 32 : 16) | (composerImpl.changedInstance(file) ? 256 : 128)
                | (composerImpl.changedInstance(onResult) ? 2048 : 1024) | (composerImpl.changed(element) ? 16384 : 8192)
                | (composerImpl.changedInstance(resultFlow) ? 131072 : 65536);
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // startDefaults and endDefaults bracket the defaults step even though there are no
            // defaults to compute. With bit 0 of $changed set and valid defaults, the defaults
            // group is skipped before the sheet is composed.
            composerImpl.startDefaults();
            if (($changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            ModalHelper.modalBottomSheet(onDismiss, null, ModalHelper.rememberSheetState(null, composerImpl, 6, 2), 0.0F,
                    false, RoundedShapes.roundedTop(16.0F, 16.0F), 0L, 0L, 0L, null, new FlipAction(11), null,
                    ComposableLambdaFactory.rememberLambda(-1972397232,
                            new SheetContentLambda(title, file, onDismiss, onResult, element, resultFlow, content, 0),
                            composerImpl),
                    composerImpl, 24582, 3078, 5066);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolScreenRestart(onDismiss, title, file, onResult, element, resultFlow, content, $changed);
        }
    }

    /**
     * Full tool screen backed by a ToolViewModel. The view model is built per tool name by a
     * factory holding the context and resolved from the current ViewModelStoreOwner, so it
     * outlives recomposition. Its state drives the UI: a progress dialog while showProgress is
     * set, an edit sheet while editingState holds a value, and a confirmation dialog while
     * confirmState is true. A scaffold's top bar, bottom bar and content lambdas share the view
     * model, state and two activity-result launchers that pass results to onResult. With no owner,
     * the call reports through failIllegalState and returns.
     */
    public static final void ComposeToolScreen(int $changed, ComposableLambda2 actions, Composer composer,
            ValueFlow resultFlow, Function0 onBack, QuadFunction onResult, ElementBase element, File file,
            String toolName) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1509275608);
        int dirty = $changed | (composerImpl.changed(toolName) ? 4 : 2) | (composerImpl.changedInstance(file) ? 32 : 16)
                | (composerImpl.changedInstance(onBack) ? 256 : 128) | (composerImpl.changedInstance(onResult) ? 2048 : 1024)
                | (composerImpl.changed(element) ? 16384 : 8192) | (composerImpl.changedInstance(resultFlow) ? 131072 : 65536)
                | (composerImpl.changedInstance(actions) ? 1048576 : 524288);
        // All seven argument slots are filled here, so the body is skipped only when each reads
        // unchanged and bit 0 is clear: 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 = 599186.
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composerImpl.startDefaults();
            if (($changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            ToolViewModelFactory factory = new ToolViewModelFactory(context, toolName);
            ViewModelStoreOwner owner = OwnerLocals.current(composerImpl);
            if (owner == null) {
                Logger5.failIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            Modifier2 extras = OwnerUtils.creationExtras(owner);
            ToolViewModel viewModel = (ToolViewModel) ViewModelResolver.resolve(ClassNames.kotlinClass(ToolViewModel.class),
                    owner, null, factory, extras, composerImpl);
            MutableState2 uiState = DragFrame.collectAsState(viewModel.state, composerImpl);
            boolean flowChanged = composerImpl.changed(resultFlow);
            Object rememberedFlow = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            // The busy flag comes from resultFlow mapped by FlowMapper when a flow is given, and
            // from a constant flow of false otherwise. It is rebuilt only when resultFlow changes
            // and is collected with false as its initial value.
            if (flowChanged || rememberedFlow == empty) {
                if (resultFlow != null) {
                    rememberedFlow = new FlowMapper(resultFlow, 2);
                } else {
                    Boolean initial = Boolean.FALSE;
                    rememberedFlow = new ConstantFlow(1, initial);
                }
                composerImpl.updateRememberedValue(rememberedFlow);
            }
            ValueFlow busyFlow = (ValueFlow) rememberedFlow;
            Boolean notBusy = Boolean.FALSE;
            MutableState2 busyState = DragFrame.collectAsStateWithInitial(busyFlow, notBusy, composerImpl, 48, 2);
            Object rememberedEdit = composerImpl.rememberedValue();
            if (rememberedEdit == empty) {
                rememberedEdit = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedEdit);
            }
            MutableState2 editingState = (MutableState2) rememberedEdit;
            SheetState sheetState = ModalHelper.rememberSheetState(null, composerImpl, 6, 2);
            // hasItems is read from the current state once per composition and captured by the top
            // bar and content lambdas.
            boolean hasItems = !((Collection) ((SliderState) uiState.getValue()).items).isEmpty();
            if (((SliderState) uiState.getValue()).showProgress) {
                composerImpl.startReplaceGroup(1184267639);
                float progress = ((SliderState) uiState.getValue()).progress;
                // The cancel action for the progress dialog is remembered per view model instance
                // and rebuilt only when that instance changes.
                boolean viewModelChanged = composerImpl.changedInstance(viewModel);
                Object rememberedCancel = composerImpl.rememberedValue();
                if (viewModelChanged || rememberedCancel == empty) {
                    rememberedCancel = new ResetAction(viewModel, 0);
                    composerImpl.updateRememberedValue(rememberedCancel);
                }
                ComposeRadiusSection(progress, (Function0) rememberedCancel, composerImpl, 0);
                composerImpl.end(false);
            } else {
                // The same key is used for the empty branches of all three conditionals. Each
                // still opens and closes a group, so the slot layout has the same shape whichever
                // branch ran.
                composerImpl.startReplaceGroup(1179113114);
                composerImpl.end(false);
            }
            MutableState2 stateRef;
            ToolViewModel viewModelRef;
            if ((AudioFocusController2) editingState.getValue() != null) {
                composerImpl.startReplaceGroup(1184480857);
                RoundedShape sheetShape = RoundedShapes.roundedTop(16.0F, 16.0F);
                Object rememberedDismiss = composerImpl.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateResetLambda(editingState, 7);
                    composerImpl.updateRememberedValue(rememberedDismiss);
                }
                // The sheet is composed only while editingState is non-null. Its dismiss request
                // is a lambda built once over editingState, and its content lambda captures the
                // view model, file, onResult, element and both states.
                ModalHelper.modalBottomSheet((Function0) rememberedDismiss, null, sheetState, 0.0F, false, sheetShape, 0L,
                        0L, 0L, null, new FlipAction(12), null,
                        ComposableLambdaFactory.rememberLambda(-1618023848, new EditSheetLambda(viewModelRef = viewModel,
                                file, onResult, element, editingState, stateRef = uiState), composerImpl),
                        composerImpl, 6, 3078, 5082);
            } else {
                viewModelRef = viewModel;
                stateRef = uiState;
                composerImpl.startReplaceGroup(1179113114);
            }
            composerImpl.end(false);
            Object rememberedConfirm = composerImpl.rememberedValue();
            if (rememberedConfirm == empty) {
                // Starts false, reusing the Boolean.FALSE already held in notBusy; the
                // confirmation dialog below is shown only while this is true.
                rememberedConfirm = StateFactory.mutableStateOf(notBusy);
                composerImpl.updateRememberedValue(rememberedConfirm);
            }
            MutableState2 confirmState = (MutableState2) rememberedConfirm;
            if ((Boolean) confirmState.getValue()) {
                composerImpl.startReplaceGroup(1186036003);
                Object rememberedClose = composerImpl.rememberedValue();
                if (rememberedClose == empty) {
                    rememberedClose = new StateResetLambda(confirmState, 8);
                    composerImpl.updateRememberedValue(rememberedClose);
                }
                UndoIcon.alertDialog((Function0) rememberedClose,
                        ComposableLambdaFactory.rememberLambda(1904143859,
                                new PairCaptureLambda(viewModelRef, confirmState, 26), composerImpl),
                        null,
                        ComposableLambdaFactory.rememberLambda(-91158863, new StateTextLambda(confirmState, 12),
                                composerImpl),
                        null, Function0Holder.dialogIcon,
                        ComposableLambdaFactory.rememberLambda(-936629298, new StateTextLambda(stateRef, 13), composerImpl),
                        null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
            } else {
                composerImpl.startReplaceGroup(1179113114);
            }
            composerImpl.end(false);
            // The two launchers differ only in their contract selector (3 for picking, 1 for
            // capture) and in the callback selector passed to LauncherResultLambda.
            StringListHolder pickContract = new StringListHolder(3);
            boolean contextChanged = composerImpl.changedInstance(context);
            // resultFlags == 2048 means onResult's slot (0x1c00) reads changed. Each launcher
            // callback is rebuilt when that happens or when the context instance changes, so
            // results always reach the current onResult.
            int resultFlags = dirty & 0x1c00;
            boolean pickChanged = contextChanged | resultFlags == 2048;
            Object rememberedPick = composerImpl.rememberedValue();
            if (pickChanged || rememberedPick == empty) {
                rememberedPick = new LauncherResultLambda(context, onResult, 0);
                composerImpl.updateRememberedValue(rememberedPick);
            }
            ResultLauncher pickLauncher = Function0Holder.rememberLauncher(pickContract, (Function1) rememberedPick,
                    composerImpl, 0);
            StringListHolder captureContract = new StringListHolder(1);
            boolean captureChanged = composerImpl.changedInstance(context) | resultFlags == 2048;
            Object rememberedCapture = composerImpl.rememberedValue();
            if (captureChanged || rememberedCapture == empty) {
                rememberedCapture = new LauncherResultLambda(context, onResult, 1);
                composerImpl.updateRememberedValue(rememberedCapture);
            }
            ResultLauncher captureLauncher = Function0Holder.rememberLauncher(captureContract,
                    (Function1) rememberedCapture, composerImpl, 0);
            boolean hasItemsRef;
            MutableState2 uiStateRef;
            ToolViewModel toolViewModel;
            // The scaffold gets three remembered lambdas. The top bar takes item presence, state,
            // view model, onBack, element, both launchers and the confirm state. The bottom bar
            // takes actions, busy state, view model, state, element and context. The main content
            // takes onResult, element, view model, state, the edit state and hasItems.
            SaveableHelpers.scaffold(null,
                    ComposableLambdaFactory.rememberLambda(-166163732, new TopBarLambda(hasItemsRef = hasItems,
                            uiStateRef = stateRef, toolViewModel = viewModelRef, onBack, element, pickLauncher,
                            captureLauncher, confirmState), composerImpl),
                    ComposableLambdaFactory.rememberLambda(-1434833811, new BottomBarLambda(actions, busyState,
                            toolViewModel, uiStateRef, element, context, 4), composerImpl),
                    null, null, 0, 0L, 0L, new InsetsLambda(0),
                    ComposableLambdaFactory.rememberLambda(488710199, new ToolContentLambda(onResult, element,
                            toolViewModel, uiStateRef, editingState, hasItemsRef), composerImpl),
                    composerImpl, 805306800, 249);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolScreenRestart(toolName, file, onBack, onResult, element, resultFlow, actions, $changed);
        }
    }

    /**
     * Draws an IconSource: a ResourceIcon through a painter loaded from its resource id, and a
     * VectorIcon through its vector. Any other subtype ends in invalidBranch. $default bit 4 sets
     * the modifier to the empty modifier and bit 8 sets the tint to the current content color. A
     * defaulted tint also has its dirty slot (0x1c00) cleared, so the change state of the ignored
     * argument never reaches the icon call.
     */
    public static final void ComposeIcon(IconSource icon, String contentDescription, Modifier4 modifier, long tint,
            Composer composer, int $changed, int $default) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1131273499);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changed(icon) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier4 iconModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            iconModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            iconModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            iconModifier = modifier;
        }
        if (($changed & 0xc00) == 0) {
            int tintFlag;
            // A defaulted tint is marked unchanged (1024) without comparing the value passed in,
            // since that value is replaced below.
            if (($default & 8) == 0 && composerImpl.changedLong(tint)) {
                tintFlag = 2048;
            } else {
                tintFlag = 1024;
            }
            dirty |= tintFlag;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composerImpl.startDefaults();
            // When bit 0 is set and the stored defaults are still valid, the defaults group is
            // skipped: modifier and tint keep the values passed in, and only a defaulted tint's
            // dirty slot is cleared.
            if (($changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (($default & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    iconModifier = Modifier3.empty;
                }
                if (($default & 8) != 0) {
                    // The default tint is read from the content-color composition local at this
                    // call site, so it follows whatever color the enclosing content provides.
                    tint = ((ColorValue) composerImpl.consume(DefaultContext.localContentColor)).value;
                    dirty &= ~0x1c00;
                }
            }
            composerImpl.endDefaults();
            if (icon instanceof ResourceIcon) {
                composerImpl.startReplaceGroup(-527099499);
                IconComposables.iconPainter(PainterResources.painterResource(((ResourceIcon) icon).resId, 0, composerImpl),
                        contentDescription, iconModifier, tint, composerImpl,
                        dirty & 0x70 | 8 | dirty & 0x380 | dirty & 0x1c00);
                composerImpl.end(false);
            } else {
                if (!(icon instanceof VectorIcon)) {
                    // invalidBranch is thrown here, so an IconSource of any other subtype stops
                    // composition instead of drawing nothing.
                    throw CoreUtils.invalidBranch(composerImpl, -527100778, false);
                }
                composerImpl.startReplaceGroup(-527092786);
                IconComposables.icon(((VectorIcon) icon).vector, contentDescription, iconModifier, tint, composerImpl,
                        dirty & 0x1ff0, 0);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new IconRestart(icon, contentDescription, iconModifier, tint, $changed, $default, 5);
        }
    }

    /**
     * Button face of fixed height 32. It is clipped to 8 rounded corners, filled with
     * surfaceVariant, and shows the label centered at 13 sp in semi-bold onSurface. The skip test
     * uses 0x13 against 18, covering the label and modifier slots.
     */
    public static final void ComposeProfileButton(int $changed, Composer composer, Modifier4 modifier, String label) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1349905848);
        int dirty = $changed | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier4 clipped = ComposeUtils.clip(ColorModifiers.height(modifier, 32.0F), RoundedShapes.roundedCorner(8.0F));
            ComposerLocal colorSchemeLocal = StyleKeys.localColorScheme;
            Modifier4 backgroundModifier = ExceptionUtil.background(clipped,
                    ((ColorValue2) composerImpl.consume(colorSchemeLocal)).surfaceVariant, Shapes.rectangle);
            MeasurePolicy policy = BoxHelper.rememberBoxMeasurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier4 materialized = ListUtils3.materialize(composerImpl, backgroundModifier);
            NodeFactory factory = ComposeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, policy);
            LineFactory.set(composerImpl, ComposeKeys.setLocalMap, localMap);
            LineFactory.setKeyHash(composerImpl, keyHash, ComposeKeys.setCompositeKeyHash);
            LineFactory.applyKeyHash(composerImpl, ComposeKeys.applyCompositeKeyHash);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, materialized);
            TextBlock.text(label, null, ((ColorValue2) composerImpl.consume(colorSchemeLocal)).onSurface, null,
                    TextUnits.sp(13), null, FontWeights.semiBold, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                    null, null, composerImpl, dirty & 0xe | 0x186000, 0, 261034);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProfileButtonRestart(label, modifier, $changed, 1);
        }
    }

    public static final void ComposeStatItem(String value, String label, Modifier4 modifier, Composer composer,
            int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2023881471);
        // The value slot is compared only when the caller left it unset ($changed & 6 is zero);
        // label and modifier are always compared. The skip test uses 0x93 against 146 over these
        // three slots.
        int dirty = (($changed & 6) == 0 ? $changed | (composerImpl.changed(value) ? 4 : 2) : $changed)
                | (composerImpl.changed(label) ? 32 : 16) | (composerImpl.changed(modifier) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy policy = ColumnHelper.columnMeasurePolicy(Arrangements.top, centerHorizontally,
                    composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier4 materialized = ListUtils3.materialize(composerImpl, modifier);
            NodeFactory factory = ComposeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, policy);
            LineFactory.set(composerImpl, ComposeKeys.setLocalMap, localMap);
            LineFactory.setKeyHash(composerImpl, keyHash, ComposeKeys.setCompositeKeyHash);
            LineFactory.applyKeyHash(composerImpl, ComposeKeys.applyCompositeKeyHash);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, materialized);
            ComposerLocal colorSchemeLocal = StyleKeys.localColorScheme;
            TextBlock.text(value, null, ((ColorValue2) composerImpl.consume(colorSchemeLocal)).onSurface, null,
                    TextUnits.sp(17), null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, dirty & 0xe | 0x186000, 0, 262058);
            // >> 3 moves the label's slot (0x70) into the first slot TextBlock.text reads. The
            // value above uses dirty & 0xe directly because it is already in the first slot.
            TextBlock.text(label, null, ((ColorValue2) composerImpl.consume(colorSchemeLocal)).onSurface, null,
                    TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty >> 3 & 0xe | 0x6000, 0, 262122);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StatItemRestart(value, label, modifier, $changed, 12);
        }
    }

    /**
     * Clips to bounds and then adds a size-animation element using the given finite spec. When
     * $default & 1 is set, the spec is replaced with a spring built from fixed parameters and the
     * animationSpec argument is ignored. clipToBounds comes before the animation element in the
     * chain.
     */
    public static Modifier4 applyScrollBounds(Modifier4 modifier, Duration animationSpec, int $default) {
        FiniteSpec spec = animationSpec;
        if (($default & 1) != 0) {
            Map defaults = SpecDefaults.values;
            spec = ComposableLambdaFactory.spring(0.0F, 400.0F, new FloatPair(4294967297L), 1);
        }
        return ComposeUtils.clipToBounds(modifier).then(new SizeAnimationElement(spec));
    }

    /**
     * A NamedDescriptor already holds its names as a set, and that set is returned as it is.
     * Otherwise each element name, looked up by index, is copied into a new HashSet sized to the
     * element count. Duplicate names collapse into one entry, so the result can be smaller than
     * elementCount.
     */
    public static final Set toStringSet(ElementDescriptor descriptor) {
        if (descriptor instanceof NamedDescriptor) {
            return ((NamedDescriptor) descriptor).elementNames();
        }
        HashSet set = new HashSet<>(descriptor.elementCount());
        int count = descriptor.elementCount();
        for (int i = 0; i < count; i++) {
            set.add(descriptor.elementName(i));
        }
        return set;
    }

    /**
     * Turns a descriptor list into an array. Null and empty lists map to the shared
     * emptyTargetArray rather than a new zero-length array. A non-empty list is copied through
     * toArray, so later changes to the list do not alter the returned array.
     */
    public static final ElementDescriptor[] toTargetArray(List list) {
        Collection collection = (Collection) list;
        if (collection == null || collection.isEmpty()) {
            list = null;
        }
        if (list != null) {
            ElementDescriptor[] descriptors = (ElementDescriptor[]) ((Collection) list).toArray(new ElementDescriptor[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        return emptyTargetArray;
    }

    /**
     * Builds a navigation host outside composition. requireNonNull throws NullPointerException for
     * a null context. Three navigators are registered on the controller's provider, the first
     * constructed with the provider itself. Unlike createLayoutEngine, nothing here is remembered
     * or saved.
     */
    public static final NavHostDelegate createDefaultEngine(Context context) {
        NavHostDelegate navHost = new NavHostDelegate(Objects.requireNonNull(context));
        NavigationController controller = navHost.controller;
        ObserverRegistry provider = controller.navigatorProvider;
        provider.addNavigator(new BackStackListener(provider));
        ObserverRegistry navigatorProvider = controller.navigatorProvider;
        navigatorProvider.addNavigator(new BackStackListener2());
        navigatorProvider.addNavigator(new ContentState2());
        return navHost;
    }

    /**
     * Chooses a canvas buffering strategy. 1 forces the double-buffered redraw with clearing, 2
     * forces single-buffered preservation, and any other value decides from a device probe that
     * runs once. The probe draws a first frame, then a second with preserveContents set, and reads
     * back the result. Preservation counts as supported only if pixel (0, 0) still has the first
     * frame's color and pixel (1, 1) has the second frame's. Any throwable, including
     * InterruptedException from the latch waits, is rethrown unchanged through sneakyThrow.
     */
    public static BufferStrategy createBufferRenderer(int strategy) {
        try {
            boolean supported = true;
            if (strategy != 1) {
                if (strategy != 2) {
                    // Probe once whether the device keeps the previous frame's contents between renders
                    if (!BufferRendererSupport.checked.getAndSet(true)) {
                        // Only the caller whose getAndSet found false runs this probe; every later
                        // call goes straight to the supported check below and reuses the stored
                        // result.
                        RenderProbe probe = new RenderProbe();
                        AtomicBoolean supportFlag = BufferRendererSupport.supported;
                        RecordingCanvas canvas = probe.renderNode.beginRecording();
                        BlendMode clearMode = BlendMode.CLEAR;
                        CanvasOps.clear(canvas);
                        Paint paint = probe.paint;
                        paint.setColor(-16711936);
                        CanvasDrawing.drawFirst(canvas, paint);
                        probe.renderNode.endRecording();
                        // Each draw runs on the probe's executor. The latch blocks this thread
                        // until the callback counts down, so the second frame is recorded only
                        // after the first frame has been drawn.
                        CountDownLatch firstLatch = new CountDownLatch(1);
                        RenderTarget target = probe.target;
                        RenderRequest request = target.obtainRequest();
                        request.preserveContents = true;
                        ExecutorService executor = probe.executor;
                        request.draw(executor, new LatchCallback(0, firstLatch));
                        firstLatch.await();
                        RecordingCanvas secondCanvas = probe.renderNode.beginRecording();
                        paint.setColor(-16776961);
                        CanvasDrawing.drawSecond(secondCanvas, paint);
                        BlendMode overMode = BlendMode.DST_OVER;
                        CanvasDrawing.restoreLayer(secondCanvas);
                        probe.renderNode.endRecording();
                        Accumulator result = new Accumulator();
                        CountDownLatch secondLatch = new CountDownLatch(1);
                        RenderRequest secondRequest = target.obtainRequest();
                        secondRequest.preserveContents = true;
                        secondRequest.draw(executor, new BitmapResultCallback(result, secondLatch));
                        secondLatch.await();
                        Bitmap rendered = (Bitmap) result.value;
                        Bitmap bitmap;
                        // A null readback or a mismatch at either pixel marks the device
                        // unsupported. The readback is first copied to an immutable ARGB_8888
                        // bitmap, and pixels are read from that copy.
                        if (rendered == null
                                || (bitmap = rendered.copy(Bitmap.Config.ARGB_8888, false)).getPixel(0, 0) != -16711936
                                || bitmap.getPixel(1, 1) != -16776961) {
                            supported = false;
                        }
                        supportFlag.set(supported);
                        // Probe resources are released only after the result is stored: the
                        // executor is shut down, the render target closed and the display list
                        // discarded.
                        executor.shutdownNow();
                        target.close();
                        probe.renderNode.discardDisplayList();
                    }
                    if (BufferRendererSupport.supported.get()) {
                        Log.v("BufferRendererV29", "Device supports persisted canvas optimizations");
                        // The same IndexedFactory(21) is returned both when the probe succeeded
                        // and when strategy 2 is forced.
                        return new IndexedFactory(21);
                    }
                    Log.w("BufferRendererV29", "Warning, device DOES NOT support persisted canvas optimizations.");
                    // Unsupported devices get BlurIconCache(false), while strategy 1 gets
                    // BlurIconCache(true); the logs describe the true case as forcing a clear.
                    return new BlurIconCache(false);
                }
                Log.v("BufferRendererV29", "Explicit usage of single buffered preservation strategy");
                return new IndexedFactory(21);
            }
            Log.v("BufferRendererV29", "Explicit usage of double buffered redraw strategy with force clear");
            return new BlurIconCache(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ASCII-only case-insensitive comparison. Identical references match at once, and different
     * lengths fail at once. Characters that differ match only when both fold to the same letter
     * a-z; any other difference fails. Example: 'A' (65) and 'a' (97) both fold to 0 and match.
     * '@' and '`' also differ only in bit 0x20, but both fold to 65535, which is not below 26, so
     * they are rejected.
     */
    public static boolean equalsIgnoreCaseAscii(String source, CharSequence other) {
        int length = other.length();
        if (other != source) {
            if (length == source.length()) {
                for (int i = 0; i < length; i++) {
                    char otherChar = other.charAt(i);
                    char sourceChar = source.charAt(i);
                    if (otherChar != sourceChar) {
                        // Index of the letter in 'a'..'z' after folding case; values >= 26 are not letters
                        char letterIndex = (char) ((otherChar | 0x20) - 97);
                        if (letterIndex >= '\u001a' || letterIndex != (char) ((sourceChar | 0x20) - 97)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Fast approximate cube root for float input. The result is not exact, and its error depends
     * on the starting guess. There is no special branch for zero, negative, infinite or NaN
     * values.
     */
    public static final float cubicRootApprox(float value) {
        // Initial guess from the float's bit pattern, refined by two Newton steps
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3L) + 709952852);
        // Each Newton step computes x - (x - v / x²) / 3, which equals (2x + v / x²) / 3. Example
        // with v = 8 and a guess of 2.1: (4.2 + 8 / 4.41) / 3 is about 2.005, and the second step
        // moves closer to 2.
        float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }

    /**
     * Builds a MeasuredItem for one index, measuring its measurables with the given constraints
     * only on a cache miss. The measured list is stored under the index. Later calls for the same
     * index reuse those placeables without measuring again, whatever constraints they pass. The
     * key is fetched on every call and is never cached.
     */
    public static final MeasuredItem createTextItem(ItemProvider itemProvider, int index, long constraints,
            KeyProvider keyProvider, long offset, VerticalAlignment alignment, LayoutDirection layoutDirection, int lane,
            PlaceableCache cache) {
        Object key = keyProvider.getKey(index);
        List placeables = (List) cache.get(index);
        if (placeables == null) {
            List measurables = itemProvider.measurables(index);
            int size = measurables.size();
            ArrayList measured = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                measured.add(((Measurable) measurables.get(i)).measure(constraints));
            }
            cache.put(index, measured);
            placeables = measured;
        }
        return new MeasuredItem(index, lane, placeables, offset, key, alignment, layoutDirection);
    }

    /**
     * Uses the identity hash, so the result ignores any overridden hashCode; two equal objects
     * usually give different strings.
     */
    public static final String identityHexString(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static boolean isValidEmailAddress(String email) {
        String trimmed = StringUtils.trim(email).toString();
        if (trimmed.length() != 0) {
            for (int i = 0; i < trimmed.length(); i++) {
                if (ComposableLambdaFactory.isWhitespace(trimmed.charAt(i))) {
                    return false;
                }
            }
            List parts = StringUtils.split(trimmed, new String[]{"@"}, 0, 6);
            if (parts.size() == 2 && ((CharSequence) parts.get(0)).length() != 0
                    && ((CharSequence) parts.get(1)).length() != 0) {
                String domain = (String) parts.get(1);
                if (StringUtils.contains(domain, ".", false) && !StringPrefixKt.startsWith(domain, ".", false)
                        && !StringPrefixKt.endsWith(domain, ".", false)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the type's classifier when it is a KotlinClass. Any other classifier is reported
     * through TypeErrors.fail with its value appended, and null is returned if that call comes
     * back.
     */
    public static final KotlinClass toKClassOrNull(KotlinType type) {
        Object classifier = type.classifier();
        if (classifier instanceof KotlinClass) {
            return (KotlinClass) classifier;
        }
        TypeErrors.fail(classifier, "Only KClass supported as classifier, got ");
        return null;
    }

    /**
     * Weighted form of linear interpolation: fraction 0 gives start and fraction 1 gives stop
     * exactly for finite inputs, since the other term is multiplied by zero. Example: start 10,
     * stop 20, fraction 0.25 gives 0.25 × 20 + 0.75 × 10 = 12.5. Fractions outside 0..1
     * extrapolate, and unlike lerpInt, fraction is the last argument.
     */
    public static final float lerpFloat(float start, float stop, float fraction) {
        return fraction * stop + (1.0F - fraction) * start;
    }

    /**
     * Subclass hook for errors; its contract is set entirely by implementing classes and their
     * callers, since no static member here invokes it.
     */
    public abstract void handleError(Throwable error);

    /**
     * Subclass hook for pending events; like handleError, nothing in this class calls it.
     */
    public abstract void handleEvent(PendingEvent event);

    /**
     * Rethrows any throwable, checked or not, without wrapping. The cast to T is unchecked and
     * erased, and at the call site T is inferred as RuntimeException, so no throws clause is
     * needed. It never returns normally; the RuntimeException return type only lets callers write
     * throw sneakyThrow(e), so flow analysis sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
