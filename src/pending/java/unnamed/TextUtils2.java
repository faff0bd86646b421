/*
 * Static, stateless helpers for string building, small arithmetic, path drawing and composer
 * bookkeeping; each one-line helper either returns a new string or builder, or appends to a
 * builder or path passed in by the caller.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.lu.sf.pcc;
import com.inmobi.media.Z9;

import java.util.UUID;

public abstract class TextUtils2 {
    public static int hashCombine(int value, int offset, int factor) {
        // Integer.hashCode returns the value itself, so value 3, offset 1 and factor 31 give (3 +
        // 1) * 31 = 124; large results wrap around silently in int arithmetic.
        return (Integer.hashCode(value) + offset) * factor;
    }

    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static PathAccumulator linePath(float x1, float y1, float x2, float y2) {
        // The returned path holds exactly one segment, from (x1, y1) to (x2, y2).
        PathAccumulator path = new PathAccumulator(1);
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    public static MutableFloatHolder rememberFloatHolder(float value, UiComposerImpl composerImpl) {
        MutableFloatHolder floatHolder = new MutableFloatHolder(value);
        // The holder is stored in the composer's remembered slot and then returned, so the caller
        // and the composer share the same instance.
        composerImpl.updateRememberedValue(floatHolder);
        return floatHolder;
    }

    public static pcc createPcc(String value) {
        pcc instance = new pcc();
        // The given string is passed to sf on the new instance before it is returned.
        instance.sf(value);
        return instance;
    }

    public static String randomUuid() {
        String uuid = UUID.randomUUID().toString();
        // getClass acts only as a null check here; toString on a UUID returns its 36-character
        // hyphenated form.
        uuid.getClass();
        return uuid;
    }

    public static String appendInt(int value, String prefix) {
        // A null prefix makes the StringBuilder constructor throw NullPointerException, while null
        // later arguments are appended as the text null; the same holds for every helper here that
        // starts from new StringBuilder(prefix).
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String joinIntPair(int first, String prefix, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int value, char c) {
        // Appends to the caller's builder and returns its whole contents, including anything it
        // held before, not just the appended part.
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String appendBooleanAndChar(StringBuilder sb, boolean value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
        // Returns the builder itself so the caller can keep appending; builderWithInt(7, "a", "b")
        // holds a7b.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderWithIntPair(int first, String prefix, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builderWithIntAndStrings(String prefix, int value, String first, String second, String third) {
        return new StringBuilder(prefix).append(value).append(first).append(second).append(third);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder builderWithLong(String prefix, String suffix, long value) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOf3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder builderOf5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void checkValues(int first, int second, int third, int fourth, int fifth) {
        // All five values go through CloseUtils.checkValue in argument order, so a failure on one
        // value stops the checks on the values after it.
        CloseUtils.checkValue(first);
        CloseUtils.checkValue(second);
        CloseUtils.checkValue(third);
        CloseUtils.checkValue(fourth);
        CloseUtils.checkValue(fifth);
    }

    public static void resetLine(PathAccumulator pathAccumulator, float x1, float y1, float x2, float y2) {
        // Clearing the path first means it ends up holding only the new line, not the old contents
        // plus the line.
        pathAccumulator.reset();
        pathAccumulator.moveTo(x1, y1);
        pathAccumulator.lineTo(x2, y2);
    }

    public static void logConcat(String first, String second, Z9 logger, String tag) {
        // The tag and the two joined strings are passed to logger.b.
        logger.b(tag, new StringBuilder(first).append(second).toString());
    }

    public static void appendLongBetween(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    public static String getNetworkCapability(int type) {
        // Codes 1 to 6 map to fixed names; any other code, including 0 and negatives, returns the
        // four-letter string null rather than a null reference.
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }
}
