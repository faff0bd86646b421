/*
 * Static helpers for closing resources, folding values into 31-style hash chains, building strings
 * in fixed orders, and small numeric conversions. newPoint, the combine helpers and scaledSum
 * share one step, (hash(value) + a) * b, so callers can chain them field by field. String helpers
 * either start a new builder or append to a caller's builder and read it back, in which case the
 * caller's builder keeps the added text. Failures while closing are rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CoreUtils {

    // Closes or releases the resource as its type requires; an executor is shut down and awaited.
    public static void closeResource(AutoCloseable closeable) {
        // For any non-null argument the first test matches, close() is called and the method
        // returns; a null argument matches none of the tests and reaches CloseFallback.handle().
        try {
            if (closeable instanceof AutoCloseable) {
                ((AutoCloseable) closeable).close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) closeable;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        int i = 0;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (i == 0) {
                                    service.shutdownNow();
                                    i = 1;
                                }
                            }
                        }
                        if (i != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            }
            if (closeable instanceof MediaDrm) {
                ((MediaDrm) closeable).release();
                return;
            }
            CloseFallback.handle();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads bits as an IEEE 754 float before scaling: bits 0x3F800000 is 1.0f, so scale 2 and
     * offset 0.5 give 2.5.
     */
    public static float scaleAndOffset(int bits, float scale, float offset) {
        return Float.intBitsToFloat(bits) * scale + offset;
    }

    /**
     * Multiplies before the integer division, which truncates toward zero: (7, 3, 2, 1) gives 21 /
     * 2 = 10, plus 1 = 11. The product can overflow int before dividing.
     */
    public static int scaleDivideOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    /**
     * One hash fold step using Long.hashCode, which XORs the high and low 32 bits: value 5, a 1, b
     * 31 gives (5 + 1) * 31 = 186.
     */
    public static int newPoint(int a, int b, long value) {
        return (Long.hashCode(value) + a) * b;
    }

    /**
     * Same fold step with the object's own hashCode; a null obj throws NullPointerException, as do
     * null arguments to the string and list variants below.
     */
    public static int combineObjectHash(int a, int b, StyleKey obj) {
        return (obj.hashCode() + a) * b;
    }

    public static int combineStringHash(int a, int b, String str) {
        return (str.hashCode() + a) * b;
    }

    public static int combineListHash(int a, int b, List list) {
        return (list.hashCode() + a) * b;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so (a 0, b 31, true) yields 1231 *
     * 31 = 38161.
     */
    public static int scaledSum(int a, int b, boolean value) {
        return (Boolean.hashCode(value) + a) * b;
    }

    /**
     * Creates a PathAccumulator constructed with 1 and records the single point (x, y) in it.
     */
    public static PathAccumulator finishDetection(float x, float y) {
        PathAccumulator accumulator = new PathAccumulator(1);
        accumulator.addPoint(x, y);
        return accumulator;
    }

    /**
     * Calls b0 with the group key and then p with the flag on the composer, in that order, before
     * returning a fresh PackedBuffer.
     */
    public static PackedBuffer prepareBuffer(aq2 composerImpl, int groupKey, boolean inserting) {
        composerImpl.b0(groupKey);
        composerImpl.p(inserting);
        return new PackedBuffer();
    }

    /**
     * The delimiter is appended last, not between the strings: ('/', "a", "b") returns "ab/".
     */
    public static String joinWithChar(char delim, String a, String b) {
        return new StringBuilder(a)
                .append(b)
                .append(delim)
                .toString();
    }

    /**
     * Order is prefix, inner, separator, outer: (1, 2, "x", ":") gives "x1:2".
     */
    public static String joinIntPair(int inner, int outer, String prefix, String separator) {
        return new StringBuilder(prefix)
                .append(inner)
                .append(separator)
                .append(outer)
                .toString();
    }

    /**
     * First label, then the value, then the second label: (3, "n=", ";") gives "n=3;".
     */
    public static String joinIntWithLabel(int valueFirst, String labelFirst, String labelSecond) {
        return new StringBuilder(labelFirst)
                .append(valueFirst)
                .append(labelSecond)
                .toString();
    }

    /**
     * Mutates the caller's builder: the label and then the value stay appended after return, and
     * the result is the whole builder text, including anything it held before.
     */
    public static String appendStringInt(int valueLight, String labelLight, StringBuilder builderLight) {
        builderLight.append(labelLight);
        builderLight.append(valueLight);
        return builderLight.toString();
    }

    /**
     * The value goes in before the label, the reverse of appendStringInt; the caller's builder
     * keeps both.
     */
    public static String appendLongString(long valueDark, String labelDark, StringBuilder builderDark) {
        builderDark.append(valueDark);
        builderDark.append(labelDark);
        return builderDark.toString();
    }

    public static String concat(String stringValue, String typeLabel) {
        return stringValue + typeLabel;
    }

    /**
     * The long sits between the two strings: ("1", "px", 5) gives "15px".
     */
    public static String joinStringLong(String borderWidthValue, String borderWidthUnit, long motionBorderWidthValue) {
        return new StringBuilder(borderWidthValue)
                .append(motionBorderWidthValue)
                .append(borderWidthUnit)
                .toString();
    }

    /**
     * Each segment is appended before its count: ("a", 1, "b", 2) onto an empty builder gives
     * "a1b2".
     */
    public static String appendFourParts(
            StringBuilder target,
            int firstCount,
            String firstSegment,
            int secondCount,
            String secondSegment) {

        target.append(firstSegment);
        target.append(firstCount);
        target.append(secondSegment);
        target.append(secondCount);
        return target.toString();
    }

    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Color.rgb packs the components with full alpha, so (255, 0, 0) stores 0xFFFF0000 as an
     * Integer; an existing key is overwritten.
     */
    public static void putColor(int r, int g, int b, HashMap map, String key) {
        map.put(key, Color.rgb(r, g, b));
    }

    /**
     * Writes the formatted color and then the suffix into the caller's builder; nothing is
     * returned.
     */
    public static void appendHexWithString(long colorLightTheme, String hexFormat, StringBuilder stringBuilder) {
        stringBuilder.append(ColorValue.format(colorLightTheme));
        stringBuilder.append(hexFormat);
    }

    /**
     * Passes the three flags to p in argument order.
     */
    public static void writeBooleans(aq2 composer, boolean flagOne, boolean flagTwo, boolean flagThree) {
        composer.p(flagOne);
        composer.p(flagTwo);
        composer.p(flagThree);
    }

    // Closes or releases the resource as its type requires; an executor is shut down and awaited.
    public static void closeAutoCloseable(AutoCloseable closeable) {
        try {
            // Same flow as closeResource: a non-null argument is closed directly, and null reaches
            // CloseFallback.handle().
            if (closeable instanceof AutoCloseable) {
                ((AutoCloseable) closeable).close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) closeable;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        int i = 0;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (i == 0) {
                                    service.shutdownNow();
                                    i = 1;
                                }
                            }
                        }
                        if (i != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            }
            if (closeable instanceof MediaDrm) {
                ((MediaDrm) closeable).release();
                return;
            }
            CloseFallback.handle();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * owner.getClass() only serves to throw NullPointerException for a null owner; the match is
     * exact Class equality, so a subtype return type does not count.
     */
    public static boolean hasReturnType(Class owner, Method method, Class returnType) {
        owner.getClass();
        return method.getReturnType().equals(returnType);
    }

    /**
     * getClass() only serves to throw NullPointerException for a null method.
     */
    public static boolean isPublic(Method method) {
        method.getClass();
        return Modifier.isPublic(method.getModifiers());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is;
        // callers write throw sneakyThrow(x) so their statement ends in a throw even though this
        // never returns.
        throw (T) thrown;
    }
}
