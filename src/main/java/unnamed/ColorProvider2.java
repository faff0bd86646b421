package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Photo adjustments of a layer (the project JSON's "adjustments" object): named amounts, 0 when
 * absent. DEFAULT holds none.
 */
public final class ColorProvider2 {
    public static final ColorProvider2 DEFAULT = new ColorProvider2(Collections.emptyMap());

    public final Map<String, Float> values;

    public ColorProvider2(Map<String, Float> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public float get(String name) {
        Float v = values.get(name);
        return v == null ? 0f : v;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorProvider2 && values.equals(((ColorProvider2) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
