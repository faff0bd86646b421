/*
 * Holds a named option and whether it is paid. Unlike the other models, name is not checked for
 * null, so getName may return null.
 */
package app.grid.model;

public final class ToggleItem {
    private String name;
    private boolean paid;

    public ToggleItem(int drawable, String name, boolean selected, boolean paid) {
        this.name = name;
        this.paid = paid;
    }

    public ToggleItem(String name, boolean paid) {
        super();
        this.name = name;
        this.paid = paid;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isPaid() {
        return this.paid;
    }
}
