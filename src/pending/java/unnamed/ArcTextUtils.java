/*
 * Static helpers. The main group lays text out along concentric circular arcs, measures that
 * layout and draws it on a Canvas one glyph at a time. drawArcText and measureArcText both call
 * layoutArcText and fall back when it returns null: straight centered text in the first, null in
 * the second. The other helpers read strings through the composer's local Resources, resolve and
 * cache a shape's color roles on a style holder, find the process name, set status bar appearance
 * by API level and build ExtractedText for an input method. The abstract methods are left to
 * subclasses.
 */
package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.ExtractedText;

import com.google.android.gms.internal.play_billing.zzcu;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ArcTextUtils {
    public static final float ARC_SCALE;

    /**
     * The magnitude of arcFactor, clamped to [0,1], is the fraction of a full circle the base line
     * spans, and its sign sets the direction. Returns null when that magnitude is below 0.005,
     * when no line has a positive width, or when no segment is built. For example, arcFactor -0.5
     * gives sweep π with z false.
     */
    public static final ArcTextLayout layoutArcText(String text, float arcFactor, float lineSpacing, Paint paint) {
        float ratio = MathUtils.clamp(Math.abs(arcFactor), 0.0f, 1.0f);
        if (ratio < 0.005f) {
            return null;
        }
        boolean z = arcFactor > 0.0f;
        float sweep = ratio * 6.2831855f;
        // Line height is never less than 1.15 × text size. With text size 20 and font spacing 22,
        // lineHeight = max(22, 23) = 23.
        float lineHeight = Math.max(paint.getFontSpacing(), paint.getTextSize() * 1.15f);
        List lines = StringChecks.split(text, new char[]{'\n'});
        // Lines are laid out in reverse order when the arc bends the other way
        Iterable orderedLines = (Iterable) (z ? CollectionUtils.reversed((Iterable) lines) : lines);
        // Finds the first line with a positive measured width, skipping zero-width lines such as
        // the empty text between two newlines.
        Iterator it = orderedLines.iterator();
        String textLine;
        while (true) {
            if (!it.hasNext()) {
                textLine = null;
                break;
            }
            textLine = (String) it.next();
            if (paint.measureText(textLine) > 0.0f) {
                break;
            }
        }
        if (textLine == null) {
            return null;
        }
        // The base radius makes that line exactly fill the sweep. A width of 314 over sweep π
        // gives a radius of about 100.
        float baseRadius = paint.measureText(textLine) / sweep;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // i counts every line, zero-width ones included, so an empty line still pushes the next
        // line one step outward. If the first line is empty, the line that set baseRadius lands
        // one step out and gets width/radius instead of the full sweep.
        for (Object line : orderedLines) {
            int i2 = i + 1;
            // A negative i means the index has overflowed; the helper is called and the method
            // ends by throwing.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            String str2 = (String) line;
            float lineWidth = paint.measureText(str2);
            if (lineWidth > 0.0f) {
                // Negative spacing can shrink the step to zero but never below, so lines never
                // move inward. lineHeight 23 with lineSpacing -30 gives step 0.
                float step = Math.max(0.0f, lineHeight + lineSpacing);
                // Each later line sits one step further out. With base 100 and step 25, the radii
                // are 100, 125 and 150.
                float radius = baseRadius + (i * step);
                // The angle is arc length over radius, so a width of 250 at radius 125 gives 2
                // rad. Index 0 takes the full sweep directly.
                float angle = lineWidth / radius;
                if (i == 0) {
                    angle = sweep;
                }
                float halfAngle = angle / 2.0f;
                // Canvas y points down, so -π/2 is straight up. Positive arcFactor centers each
                // arc on the top, starting half its angle before it. Otherwise the arc is centered
                // on the bottom and the angle is negated, so the sweep runs back from π/2 + half.
                float startAngle = z ? -1.5707964f - halfAngle : 1.5707964f + halfAngle;
                if (!z) {
                    angle = -angle;
                }
                arrayList.add(new ArcTextSegment(str2, lineWidth, radius, startAngle, angle));
            }
            i = i2;
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        // The box starts inverted (min at +MAX, max at -MAX), so the first sampled point sets all
        // four edges.
        RectF rectF = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -3.4028235E38f, -3.4028235E38f);
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            ArcTextSegment arcTextSegment = (ArcTextSegment) arrayList.get(index);
            index++;
            // The box covers a band of half a line height on each side of every segment's radius.
            float inner = arcTextSegment.radius - (lineHeight / 2.0f);
            float outer = arcTextSegment.radius + (lineHeight / 2.0f);
            int i3 = 0;
            // Sample the arc at 65 points to find its bounding box
            while (true) {
                // i3 runs from 0 to 64 inclusive, so both ends of the arc are sampled. The box is
                // built from these sampled points only, not from exact arc extremes.
                double d = arcTextSegment.startAngle + ((arcTextSegment.sweepAngle * i3) / 64.0f);
                float fCos = (float) Math.cos(d);
                float fSin = (float) Math.sin(d);
                for (float f9 : new float[]{inner, outer}) {
                    rectF.left = Math.min(rectF.left, f9 * fCos);
                    rectF.right = Math.max(rectF.right, f9 * fCos);
                    rectF.top = Math.min(rectF.top, f9 * fSin);
                    rectF.bottom = Math.max(rectF.bottom, f9 * fSin);
                }
                if (i3 == 64) {
                    break;
                }
                i3++;
            }
        }
        return new ArcTextLayout(arrayList, z, rectF);
    }

    public static final FloatState createDimension(float f) {
        return new FloatState(f);
    }

    /**
     * Draws the text centered in an area of width f2 and height f3. f is the arc factor and f4 the
     * extra line spacing.
     */
    public static final void drawArcText(Canvas canvas, String str, float f, float f2, float f3, Paint paint, float f4) {
        canvas.getClass();
        ArcTextLayout arcTextLayout = layoutArcText(str, f, f4, paint);
        if (arcTextLayout == null) {
            paint.setTextAlign(Paint.Align.CENTER);
            String singleLine = str.replace('\n', ' ');
            // Newlines become spaces. Vertical centering subtracts half of (descent + ascent):
            // ascent -16 and descent 4 move the baseline 6 below the middle.
            canvas.drawText(singleLine, f2 / 2.0f, (f3 / 2.0f) - ((paint.descent() + paint.ascent()) / 2.0f), paint);
            return;
        }
        RectF rectF = (RectF) arcTextLayout.bounds;
        paint.setTextAlign(Paint.Align.LEFT);
        // The quarter turn is added to each glyph's position angle. At the middle of an arc the
        // rotation is then zero (-π/2 + π/2 at the top, π/2 - π/2 at the bottom), so that glyph
        // stands upright.
        float f5 = arcTextLayout.clockwise ? 1.5707964f : -1.5707964f;
        // Layout coordinates are relative to the arc center. This shift moves the center of the
        // bounding box to the center of the area.
        float fCenterX = (f2 / 2.0f) - rectF.centerX();
        float fCenterY = (f3 / 2.0f) - rectF.centerY();
        // This baseline centers each glyph vertically on its point on the arc.
        float baseline = -((paint.descent() + paint.ascent()) / 2.0f);
        ArrayList segments = (ArrayList) arcTextLayout.segments;
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            ArcTextSegment arcTextSegment = (ArcTextSegment) it.next();
            // Radians per pixel of text, carrying the segment's sign. A 2 rad sweep over width 250
            // gives 0.008.
            float anglePerUnit = arcTextSegment.sweepAngle / arcTextSegment.width;
            float radius = arcTextSegment.radius;
            String segmentText = arcTextSegment.text;
            float[] fArr = new float[segmentText.length()];
            // getTextWidths gives one width per UTF-16 char. Each glyph uses the width at its
            // first index.
            paint.getTextWidths(segmentText, fArr);
            float advance = 0.0f;
            int i = 0;
            while (i < segmentText.length()) {
                int end;
                // A high surrogate is drawn together with the next char as one glyph. A high
                // surrogate in the last position is drawn alone.
                if (Character.isHighSurrogate(segmentText.charAt(i)) && i + 1 < segmentText.length()) {
                    end = i + 2;
                } else {
                    end = i + 1;
                }
                float charWidth = fArr[i];
                // A zero-width char is not drawn and does not advance the position.
                if (charWidth > 0.0f) {
                    // Each glyph is placed at its midpoint along the arc. Width 10 after 20 px of
                    // advance, at 0.008 rad/px, lies 0.2 rad from the start angle.
                    float angle = ((charWidth / 2.0f) + advance) * anglePerUnit + arcTextSegment.startAngle;
                    float fCos = (((float) Math.cos(angle)) * radius) + fCenterX;
                    float fSin = (((float) Math.sin(angle)) * radius) + fCenterY;
                    // save and restore keep each glyph's translate and rotate from building up
                    // across glyphs.
                    canvas.save();
                    canvas.translate(fCos, fSin);
                    canvas.rotate((float) Math.toDegrees(angle + f5));
                    // With left alignment, drawing at -width/2 centers the glyph on its arc point.
                    canvas.drawText(arcTextSegment.text, i, end, -charWidth / 2.0f, baseline, paint);
                    canvas.restore();
                    advance += charWidth;
                }
                i = end;
            }
        }
    }

    public abstract int encodeInto(String str, byte[] bArr, int i, int i2);

    /**
     * Resolves the six color roles once and caches the result on the holder. Later calls return
     * that same object without resolving again.
     */
    public static ShapeAppearance getShapeAppearance(TextStyleHolder textStyleHolder) {
        ShapeAppearance shapeAppearance = textStyleHolder.cachedShapeAppearance;
        if (shapeAppearance != null) {
            return shapeAppearance;
        }
        ShapeAppearance shapeAppearance2 = new ShapeAppearance(StyleKeys.resolve(textStyleHolder, ColorUtils.containerRole), StyleKeys.resolve(textStyleHolder, ColorUtils.contentRole), StyleKeys.resolve(textStyleHolder, ColorUtils.disabledContainerRole), StyleKeys.resolve(textStyleHolder, ColorUtils.disabledContentRole), StyleKeys.resolve(textStyleHolder, ColorUtils.selectedContainerRole), StyleKeys.resolve(textStyleHolder, ColorUtils.selectedContentRole));
        textStyleHolder.cachedShapeAppearance = shapeAppearance2;
        return shapeAppearance2;
    }

    public static StateCache createStateCache(SuspendFunction2 suspendFunction2) {
        StateCache stateCache = new StateCache();
        stateCache.continuation = IntrinsicsKt.h(stateCache, stateCache, suspendFunction2);
        return stateCache;
    }

    public abstract Node createSerializedHandle(zzcu zzcuVar);

    /**
     * Returns the width and height of the layout's bounding box. It returns null in every case
     * where layoutArcText does, such as a nearly flat arc or no visible line.
     */
    public static final Pair measureArcText(String text, float arcFactor, float lineSpacing, Paint paint) {
        ArcTextLayout arcTextLayout = layoutArcText(text, arcFactor, lineSpacing, paint);
        if (arcTextLayout == null) {
            return null;
        }
        RectF rectF = (RectF) arcTextLayout.bounds;
        Float width = rectF.width();
        Float height = rectF.height();
        return new Pair(width, height);
    }

    public static String cachedProcessName;

    /**
     * On API 28 and up it asks Application.getProcessName, and falls back to reflective
     * ActivityThread.currentProcessName when that fails or is empty. An empty or null result is
     * still stored but is not treated as cached, so a later call tries again.
     */
    public static String getProcessName() {
        String string;
        if (!TextUtils.isEmpty(cachedProcessName)) {
            string = cachedProcessName;
        } else {
            String processName = null;
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    processName = Application.getProcessName();
                } catch (Throwable unused) {
                    processName = null;
                }
            }
            cachedProcessName = processName;
            if (!TextUtils.isEmpty(processName)) {
                string = cachedProcessName;
            } else {
                String reflected = null;
                try {
                    // The class is looked up without being initialized, through Application's
                    // class loader.
                    Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                    declaredMethod.setAccessible(true);
                    Object invoked = declaredMethod.invoke(null, new Object[0]);
                    if (invoked instanceof String) {
                        reflected = (String) invoked;
                    }
                } catch (Throwable unused2) {
                    // The hidden API is unavailable; the name stays null
                }
                cachedProcessName = reflected;
                string = cachedProcessName;
            }
        }
        // Only the returned copy has colons replaced, so "demo:sync" is returned as "demo_sync"
        // while the cache keeps the raw name.
        return (!TextUtils.isEmpty(string) && string.contains(":")) ? string.replace(":", "_") : string;
    }

    public static final String getPluralString(int i, int i2, Object[] objArr, Composer composer) {
        return ((Resources) ((ComposerImpl) composer).j(ResourceKeys.localResources)).getQuantityString(i, i2, Arrays.copyOf(objArr, objArr.length));
    }

    public abstract Handler2 createHandle(zzcu zzcuVar);

    /**
     * Thread.interrupted() clears the current thread's interrupt status before the block runs, and
     * that status is discarded.
     */
    public static final Object runBlockingCompat(SuspendFunction2 suspendFunction2) {
        Thread.interrupted();
        return CoroutineRunner.run(Dispatchers3.context, new BackgroundTaskLambda(suspendFunction2, null, 26));
    }

    public abstract void linkNodes(Handler2 p0, Handler2 p1);

    public abstract void setOwnerThread(Handler2 handler2, Thread thread);

    public abstract String readBytesAsString(int i, int i2, byte[] bArr) throws ParseException;

    public abstract boolean compareAndSetHead(zzcu param1, Node param2, Node param3);

    public abstract boolean compareAndSetNode(Bundle2 bundle2, Handler2 handler2, Handler2 handler22);

    /**
     * Each of API 35+ and 30+ has its own helper. Below 30, the legacy system UI flags on the
     * decor view are edited: z true clears the 0x700 bits and z false sets them, leaving every
     * other flag as it was.
     */
    public static void setLightStatusBar(Window window, boolean z) {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.g(window, z);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.f(window, z);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(z ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    public abstract boolean compareAndSetField(Bundle2 bundle2, Object obj, Object obj2);

    public static final String getStringWithArgs(int i, Object[] objArr, Composer composer) {
        return ((Resources) ((ComposerImpl) composer).j(ResourceKeys.localResources)).getString(i, Arrays.copyOf(objArr, objArr.length));
    }

    public static final String getStringRes(Composer composer, int i) {
        return ((Resources) ((ComposerImpl) composer).j(ResourceKeys.localResources)).getString(i);
    }

    /**
     * Font spacing at text size 100, divided by 100, gives spacing per unit of text size, with
     * 1.15 as the floor. Spacing 117 gives 1.17, and spacing 110 gives 1.15.
     */
    public static final float measureFontLineHeight(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(100.0f);
        paint.setTypeface(typeface);
        return Math.max(paint.getFontSpacing() / 100.0f, 1.15f);
    }

    /**
     * When bit 2 of i is set, j2 is replaced by UNSPECIFIED. The cached appearance is then copied
     * with j, j2 and UNSPECIFIED for the other four roles.
     */
    public static ShapeAppearance createShapeAppearance(long j, long j2, Composer composer, int i) {
        if ((i & 2) != 0) {
            j2 = ColorValue.UNSPECIFIED;
        }
        long j3 = j2;
        long j4 = ColorValue.UNSPECIFIED;
        return getShapeAppearance((TextStyleHolder) ((ComposerImpl) composer).j(StyleKeys.localHolder)).copy(j, j3, j4, j4, j4, j4);
    }

    /**
     * The whole text is reported as replaced: partialStartOffset -1 means the full text, from
     * offset 0 to its length. flags is 1 (FLAG_SINGLE_LINE) only when the text has no newline.
     */
    public static final ExtractedText toExtractedText(EditorState q) {
        ExtractedText extractedText = new ExtractedText();
        String str = q.content.text;
        extractedText.text = str;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = str.length();
        extractedText.partialStartOffset = -1;
        long range = q.selection;
        extractedText.selectionStart = TextRange.f(range);
        extractedText.selectionEnd = TextRange.e(range);
        extractedText.flags = !StringChecks.contains(q.content.text, '\n') ? 1 : 0;
        return extractedText;
    }

    public static ShapeAppearance getShapeAppearanceFrom(Composer composer) {
        return getShapeAppearance((TextStyleHolder) ((ComposerImpl) composer).j(StyleKeys.localHolder));
    }

    static {
        ARC_SCALE = 64.0f;
    }
}
