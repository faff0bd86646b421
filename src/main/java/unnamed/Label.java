/*
 * Holds one string of text, fixed once at construction.
 */
package unnamed;

public final class Label {
    public final String text;

    public Label(String text) {
        this.text = text;
    }
}
