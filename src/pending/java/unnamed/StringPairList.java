/*
 * List of name and value strings stored flat in one array, with names at even indexes and each
 * value right after its name, in the style of HTTP headers. Lookups by name ignore case: get
 * returns the last match, values collects all matches in order, and toMultimap groups values under
 * lowercased names. Iteration and toString walk the pairs through HeaderListUtils, and toString
 * hides the values of names that HeaderRedaction marks as sensitive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

public final class StringPairList implements Iterable, MappedMarker {
    public static final StringPairList EMPTY = new StringPairList(new String[0]);
    public final String[] namesAndValues;

    public StringPairList(String[] namesAndValues) {
        // Throws NullPointerException for a null array; the array is stored as given, not copied.
        namesAndValues.getClass();
        this.namesAndValues = namesAndValues;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringPairList) {
            // Compares whole arrays, so pair order and letter case both count here, unlike the
            // name lookups.
            if (Arrays.equals(this.namesAndValues, ((StringPairList) obj).namesAndValues)) {
                return true;
            }
        }
        return false;
    }

    /** Returns the last value whose name matches case-insensitively, or null. */
    public final String get(String name) {
        String[] namesAndValues = this.namesAndValues;
        namesAndValues.getClass();
        // Starts at the last name index and steps back by 2, so the last matching pair wins;
        // getProgressionLastElement gives the lowest index reached. Example: length 6 checks
        // indexes 4, 2 and 0; an empty array gives i = -2 with last 0, so null is returned.
        int i = namesAndValues.length - 2;
        int last = ProgressionUtils.getProgressionLastElement(i, 0, -2);
        if (last <= i) {
            for (; !name.equalsIgnoreCase(namesAndValues[i]); i -= 2) {
                if (i == last) {
                    return null;
                }
            }
            return namesAndValues[i + 1];
        }
        return null;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        // Builds a snapshot array of Pair objects, so the iterator does not read the backing array
        // after this call.
        int size = size();
        Pair[] pairs = new Pair[size];
        for (int i = 0; i < size; i++) {
            String name = HeaderListUtils.nameAt(this, i);
            String value = HeaderListUtils.valueAt(this, i);
            pairs[i] = new Pair(name, value);
        }
        return new ArrayIterator(pairs);
    }

    public final TreeMap toMultimap() {
        // Keys are lowercased with the US locale and the map also orders keys case-insensitively,
        // so Accept and ACCEPT share one list; each list keeps values in array order.
        TreeMap map = new TreeMap<>(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = HeaderListUtils.nameAt(this, i);
            Locale locale = Locale.US;
            String lowerName = TextCase.lowercase(locale, name, locale);
            List values = (List) map.get(lowerName);
            if (values == null) {
                values = new ArrayList<>(2);
                map.put(lowerName, values);
            }
            values.add(HeaderListUtils.valueAt(this, i));
        }
        return map;
    }

    public final List values(String name) {
        // The list is only allocated on the first match; with no match the shared EmptyList is
        // returned, otherwise an unmodifiable view of the matches.
        name.getClass();
        int size = size();
        List result = null;
        List matches = null;
        for (int i = 0; i < size; i++) {
            if (name.equalsIgnoreCase(HeaderListUtils.nameAt(this, i))) {
                if (matches == null) {
                    matches = new ArrayList<>(2);
                }
                matches.add(HeaderListUtils.valueAt(this, i));
            }
        }
        if (matches != null) {
            result = Collections.unmodifiableList(matches);
            result.getClass();
        }
        if (result == null) {
            return EmptyList.INSTANCE;
        }
        return result;
    }

    public final int size() {
        // With an odd-length array, the trailing element is not counted.
        return namesAndValues.length / 2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = HeaderListUtils.nameAt(this, i);
            String value = HeaderListUtils.valueAt(this, i);
            builder.append(name);
            builder.append(": ");
            // The placeholder replaces only the printed value; the stored value is unchanged.
            if (HeaderRedaction.isSensitive(name)) {
                value = "\u2588\u2588";
            }
            builder.append(value);
            builder.append("\n");
        }
        return builder.toString();
    }
}
