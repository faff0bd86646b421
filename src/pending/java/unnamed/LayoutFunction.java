/*
 * Placement callback for a measured layout, run once per placement pass with the placement scope
 * as its only argument. Kind 0 hands one placeable and its measurable to q60.d, together with the
 * scope's layout direction, the stored size and the box's a value. Kind 1 places two lists of
 * placeables on one row, each centred vertically within the stored height. Leading items sit at x
 * 0, and trailing items start after padding, an 8 gap and the leading width.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutFunction implements LongTriFunction {
    public final int height;
    public final Object primary;
    public final MeasureScope2 scope;
    public final Object secondary;
    public final int width;
    /**
     * Set only by the constructors: 1 for the list form and 0 for the single-placeable form.
     * Invoke treats any value other than 0 as the list form.
     */
    public final int kind;
    public final Object tertiary;

    public LayoutFunction(ArrayList leading, MeasureScope2 scope, SecondaryLayout secondaryLayout, int width, ArrayList trailing, int height) {
        this.kind = 1;
        this.primary = leading;
        this.scope = scope;
        this.secondary = secondaryLayout;
        this.width = width;
        this.tertiary = trailing;
        this.height = height;
    }

    public LayoutFunction(ImageSize placeable, s34 measurable, MeasureScope2 scope, int width, int height, t60 box) {
        this.kind = 0;
        this.primary = placeable;
        this.secondary = measurable;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.tertiary = box;
    }

    @Override
    public final Object invoke(Object obj) {
        c15 placementScope = (c15) obj;
        switch (this.kind) {
            case 0:
                ImageSize placeable = (ImageSize) this.primary;
                s34 measurable = (s34) this.secondary;
                q60.d(placementScope, placeable, measurable, this.scope.getLayoutDirection(), this.width, this.height, ((t60) this.tertiary).a);
                break;
            default:
                ArrayList leading = (ArrayList) this.primary;
                // Each leading item is placed at x 0, so several leading items overlap rather than
                // line up.
                int size = leading.size();
                int height = this.height;
                int trailingIndex = 0;
                // Leading items sit at the start, vertically centred
                for (int index = 0; index < size; index++) {
                    ImageSize leadingPlaceable = (ImageSize) leading.get(index);
                    // For example, a height of 56 and an item 24 tall give y = 16. An item taller
                    // than the row gets a negative y.
                    c15.j(placementScope, leadingPlaceable, 0, (height - leadingPlaceable.height) / 2);
                }
                // The start offset is the layout padding plus an 8 gap, both converted to pixels.
                int start = this.scope.roundToPx(SecondaryLayoutDefaults.padding) + this.scope.roundToPx(8.0F);
                ColorPaletteState widthState = ((SecondaryLayout) this.secondary).leadingWidth;
                // An animated leading width is used when present; otherwise the stored width is
                // used. For example, a start of 40 px and a width of 48 put trailing items at x
                // 88.
                int x = start + (widthState != null ? ((Number) widthState.currentValue()).intValue() : this.width);
                ArrayList trailing = (ArrayList) this.tertiary;
                int trailingSize = trailing.size();
                while (trailingIndex < trailingSize) {
                    ImageSize trailingPlaceable = (ImageSize) trailing.get(trailingIndex);
                    c15.j(placementScope, trailingPlaceable, x, (height - trailingPlaceable.height) / 2);
                    trailingIndex++;
                }
                break;
        }
        // Both kinds return the unit value after placing.
        return mf7.a;
    }
}
