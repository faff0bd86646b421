package unnamed;

import java.util.Locale;

/** Colour text helper of the brand kit (written from BrandKitRepository's calls). */
public final class Dimension {
    private Dimension() {}

    /** "#rgb", "rrggbb", "#aarrggbb" ... to "#RRGGBB"/"#AARRGGBB"; anything else gives null. */
    public static String normalizeHex(String value) {
        if (value == null) return null;
        String hex = value.trim();
        if (hex.startsWith("#")) hex = hex.substring(1);
        if (!hex.matches("[0-9a-fA-F]+")) return null;
        if (hex.length() == 3) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        }
        if (hex.length() != 6 && hex.length() != 8) return null;
        return "#" + hex.toUpperCase(Locale.ROOT);
    }
}
