/*
 * Writes one named value into a ParserState, with mode choosing the target: 0 adds a query
 * parameter, 1 adds a form field and any other value adds a header. The name and encoded flag are
 * fixed at construction and are passed through unchanged on each write.
 */
package unnamed;

import java.util.Objects;

public final class NamedValueWriter extends ItemVisitor {
    public final String name;
    public final boolean encoded;
    public final int mode;


    /**
     * Every mode requires a non-null name and fails with NullPointerException "name == null"
     * otherwise; mode is stored without a range check, so any unexpected number acts as the header
     * mode.
     */
    public NamedValueWriter(String name, int mode, boolean encoded) {
        super();
        switch (mode) {
            case 0:
                Objects.requireNonNull(name, "name == null");
                this.mode = mode;
                this.name = name;
                this.encoded = encoded;
                break;
            case 1:
                Objects.requireNonNull(name, "name == null");
                this.mode = mode;
                this.name = name;
                this.encoded = encoded;
                break;
            default:
                Objects.requireNonNull(name, "name == null");
                this.mode = mode;
                this.name = name;
                this.encoded = encoded;
                break;
        }
    }

    @Override
    public final void write(ParserState state, Object value) {
        // A null value, or one whose toString returns null, is skipped and nothing is added;
        // otherwise its string form is used, so mode 1 with value 42 adds form field name with
        // "42".
        switch (mode) {
            case 0:
                if (value != null) {
                    final String toString = value.toString();
                    if (toString != null) {
                        state.addQueryParam(name, toString, encoded);
                        break;
                    }
                }
                break;
            case 1:
                if (value != null) {
                    final String toString2 = value.toString();
                    if (toString2 != null) {
                        state.addFormField(name, toString2, encoded);
                        break;
                    }
                }
                break;
            default:
                if (value != null) {
                    final String s = value.toString();
                    if (s != null) {
                        state.addHeader(name, s, encoded);
                        break;
                    }
                }
                break;
        }
    }
}
