/*
 * Static helpers that share no state. Some are size sums that add lengths to a value computed from
 * a field number. Some build a message and pass it with a tag to a logging call. Others name work
 * states, build single-entry maps from a class to a tag, and read a binder out of a Parcel.
 * buildAnnotationEntry also collects annotations into an EncoderField. Its only side effect is on
 * the CacheHolder argument, whose annotations map it creates when it is missing.
 */
package unnamed;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzeae;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzaef;
import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.play_billing.zzfx;
import com.inmobi.media.Z9;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class MiscUtils {
    /**
     * Adds first and second to the value zzfx.c returns for fieldNumber; no overflow check is
     * made.
     */
    public static int computeTaggedInt32Size(int fieldNumber, int first, int second) {
        return zzfx.c(fieldNumber) + first + second;
    }

    /**
     * Example: base 10, add 5, subtract 3 and extra 2 give 14.
     */
    public static int combineOffsets(int base, int add, int subtract, int extra) {
        return base + add - subtract + extra;
    }

    /**
     * The message is prefix followed by value's string form and goes to logger.c with the tag.
     */
    public static void logFormattedMessage(String prefix, com.inmobi.media.n1 value, Z9 logger, String tag) {
        logger.c(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static int computeSizeWithTag(int fieldNumber, int first, int second, int third) {
        return zzfx.c(fieldNumber) + first + second + third;
    }

    /**
     * Codes 1 to 6 map to names; 0 and any other code return the four-letter string "null", not a
     * null reference.
     */
    public static String workStateName(int state) {
        if (state == 1) {
            return "ENQUEUED";
        }
        if (state == 2) {
            return "RUNNING";
        }
        if (state == 3) {
            return "SUCCEEDED";
        }
        if (state == 4) {
            return "FAILED";
        }
        if (state == 5) {
            return "BLOCKED";
        }
        if (state == 6) {
            return "CANCELLED";
        }
        return "null";
    }

    /**
     * The int argument is not used. The runnable goes to post on the shared WrapperAdapter's
     * delegate, which must be a zza or the cast throws.
     */
    public static final void postOnMainThread(int i, Runnable runnable) {
        ((zza) WrapperAdapter.getInstance().delegate).post(runnable);
    }

    /**
     * Codes 3, 4 and 6 are the ones workStateName names SUCCEEDED, FAILED and CANCELLED.
     */
    public static final boolean isTerminalState(int workInfoState) {
        return workInfoState == 3 || workInfoState == 4 || workInfoState == 6;
    }

    /**
     * String gives 2, Boolean 1, Long 3 and Double 4. Anything else, including Integer or Float,
     * is logged and gives 0. A null obj fails every instanceof check and then throws
     * NullPointerException at getClass.
     */
    public static int tagTypeOf(Object obj) {
        if (obj instanceof String) {
            return 2;
        }
        if (obj instanceof Boolean) {
            return 1;
        }
        if (obj instanceof Long) {
            return 3;
        }
        if (obj instanceof Double) {
            return 4;
        }
        Logger5.log("invalid tag type: ".concat(String.valueOf(obj.getClass())));
        return 0;
    }

    /**
     * The same sum as computeTaggedInt32Size, but the field-number term comes from zzada.b.
     */
    public static int computeVarintSize3(int fieldNumber, int first, int second) {
        return zzada.b(fieldNumber) + first + second;
    }

    public static int computeVarintSize4(int fieldNumber, int first, int second, int third) {
        return zzada.b(fieldNumber) + first + second + third;
    }

    /**
     * Integer division truncates before offset is added. Example: value 7, numerator 3,
     * denominator 2, offset 1 and minimum 5 give max(21 / 2 + 1, 5) = max(11, 5) = 11. A
     * denominator of 0 throws ArithmeticException.
     */
    public static int scaledMax(int value, int numerator, int denominator, int offset, int minimum) {
        return Math.max(value * numerator / denominator + offset, minimum);
    }

    public static int stringSizeWithOffsets(int first, int second, String str) {
        return str.length() + first + second;
    }

    /**
     * Stores builder.a() under its annotation type, so it replaces an earlier annotation of the
     * same type. It returns an EncoderField named holder.name with a read-only snapshot of the
     * map, so later additions to holder do not appear in fields already returned.
     */
    public static EncoderField buildAnnotationEntry(zzbz builder, CacheHolder holder) {
        Annotation annotation = builder.a();
        Map map = (HashMap) holder.annotations;
        // Creates the map on first use so that every call adds to the same holder map.
        if (map == null) {
            map = new HashMap();
            holder.annotations = map;
        }
        map.put(annotation.annotationType(), annotation);
        return new EncoderField((String) holder.name, (HashMap) holder.annotations == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) holder.annotations)));
    }

    /**
     * The parcel is recycled once the binder is read, so callers must not touch it afterwards.
     */
    public static IObjectWrapper unwrapBinder(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.s0(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Unlike unwrapBinder, this leaves parcel unrecycled and passes reply to zzbew.f.
     */
    public static IObjectWrapper unwrapBinderPair(Parcel parcel, Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.s0(parcel.readStrongBinder());
        zzbew.f(reply);
        return wrapper;
    }

    /**
     * Passes twice the current size to list.t; size + size overflows for sizes above
     * Integer.MAX_VALUE / 2.
     */
    public static zzaef doubleCapacity(zzaef list) {
        int size = list.size();
        return list.t(size + size);
    }

    public static zzae createZzae(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new zzae();
    }

    public static zzbz createEmptyZzbz(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new zzbz(0);
    }

    /**
     * Example: an Integer with suffix "X" gives "java.lang.IntegerX".
     */
    public static String qualifiedNumberName(Number number, String suffix) {
        return number.getClass().getName().concat(suffix);
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * locale is only null-checked; the lowercasing uses targetLocale.
     */
    public static String toLowerCaseWithLocale(Locale locale, String str, Locale targetLocale) {
        locale.getClass();
        return str.toLowerCase(targetLocale);
    }

    /**
     * This and the two methods below each return a new mutable HashMap holding one class-to-tag
     * entry.
     */
    public static HashMap mapOfFieldTag(Class cls, FieldTagImpl tag) {
        HashMap map = new HashMap();
        map.put(cls, tag);
        return map;
    }

    public static HashMap mapOfProtoTag(Class cls, ProtoTagImpl tag) {
        HashMap map = new HashMap();
        map.put(cls, tag);
        return map;
    }

    public static HashMap mapOfSegmentationTag(Class cls, SegmentationTagImpl tag) {
        HashMap map = new HashMap();
        map.put(cls, tag);
        return map;
    }

    /**
     * capacity only presizes the StringBuilder; the message is prefix followed by value.
     */
    public static void logSizedMessage(int capacity, int value, String prefix, String tag) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(value);
        zzeh.c(tag, sb.toString());
    }

    /**
     * clock is only null-checked; the timestamp comes straight from System.currentTimeMillis.
     */
    public static void reportTimestamped(zzt clock, zzeae target, String event) {
        clock.getClass();
        target.c(System.currentTimeMillis(), event);
    }

    /**
     * Builds the same message as logFormattedMessage but sends it to logger.a.
     */
    public static void logWithSuffix(String prefix, com.inmobi.media.n1 value, Z9 logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * String.valueOf turns a null suffix into "null" rather than throwing.
     */
    public static void logConcatenated(String suffix, String prefix, String tag) {
        zzeh.c(tag, prefix.concat(String.valueOf(suffix)));
    }

    /**
     * Appends to the caller's builder, so the builder still holds the text afterwards.
     */
    public static void appendAndLog(StringBuilder sb, String str, int i, String tag) {
        sb.append(str);
        sb.append(i);
        zzeh.c(tag, sb.toString());
    }

    public static void wrapUnmodifiable(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * TextUtils.equals returns true when both strings are null or both are equal.
     */
    public static boolean isSameTextValue(com.bytedance.sdk.component.adexpress.dynamic.oo.kj view, String str) {
        return TextUtils.equals(view.ork().sf(), str);
    }
}
