/*
 * Static helpers linking key input to Android view focus. Key codes become platform focus
 * directions, those directions become FocusDirectionValue codes, and focus is requested on a view
 * in a direction. The two mapping methods are exact inverses over the codes 1 to 6.
 * getBoundsRelativeTo overwrites the shared static scratch array and rect on every call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusHelper {

    public static final int[] tmpLocation = new int[2];
    public static final Rect tmpRect = new Rect();

    /**
     * Gives the view's focused rect in relativeView's coordinates: the view's window location
     * minus relativeView's, plus the rect's offset. For example, view at (100,200), relativeView
     * at (40,50) and rect (0,0,30,20) give (60,150,90,170).
     */
    public static final CropRect getBoundsRelativeTo(View view, View relativeView) {
        view.getLocationInWindow(tmpLocation);
        int left = tmpLocation[0];
        int top = tmpLocation[1];
        relativeView.getLocationInWindow(tmpLocation);
        int offsetX = tmpLocation[0];
        float offsetY = top - tmpLocation[1];
        Rect rect = tmpRect;
        view.getFocusedRect(rect);
        float relativeLeft = (left - offsetX) + rect.left;
        float relativeTop = offsetY + rect.top;
        float relativeRight = relativeLeft + rect.width();
        float relativeBottom = offsetY + rect.top + rect.height();
        return new CropRect(relativeLeft, relativeTop, relativeRight, relativeBottom);
    }

    /**
     * A null direction gives a plain request and a non-group a directional one. A group returns
     * true if already focused, requests itself if focusable without focus, or defers to a
     * FocusableView hook. Otherwise FocusFinder searches from rect, or from the focused
     * descendant, and falls back to the group.
     */
    public static final boolean requestFocusInDirection(android.view.View view, Integer direction, Rect rect) {
        if (direction == null) {
            return view.requestFocus();
        } else if (!(view instanceof ViewGroup)) {
            return view.requestFocus(direction.intValue(), rect);
        }

        ViewGroup viewGroup = (ViewGroup) view;
        if (viewGroup.isFocused()) {
            return true;
        }

        if (viewGroup.isFocusable() && !viewGroup.hasFocus()) {
            return viewGroup.requestFocus(direction.intValue(), rect);
        } else if (view instanceof FocusableView) {
            return ((FocusableView) view).requestFocus(direction.intValue(), rect);
        }

        if (rect != null) {
            View nextFocus = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, rect, direction.intValue());
            return nextFocus != null ? nextFocus.requestFocus(direction.intValue(), rect) : viewGroup.requestFocus(direction.intValue(), rect);
        }

        View nextFocus = viewGroup.hasFocus() ? viewGroup.findFocus() : null;
        View nextFocus2 = FocusFinder.getInstance().findNextFocus(viewGroup, nextFocus, direction.intValue());
        return nextFocus2 != null ? nextFocus2.requestFocus(direction.intValue()) : view.requestFocus(direction.intValue());
    }

    /**
     * Key code 5 gives 33, which toFocusDirectionValue maps back to 5; any code outside 1 to 6
     * gives null.
     */
    public static final Integer keyToFocusDirection(int keyCode) {
        if (keyCode == 5) {
            return 33;
        }
        if (keyCode == 6) {
            return 130;
        }
        if (keyCode == 3) {
            return 17;
        }
        if (keyCode == 4) {
            return 66;
        }
        if (keyCode == 1) {
            return 2;
        }
        return keyCode == 2 ? 1 : null;
    }

    public static final FocusDirectionValue toFocusDirectionValue(int focusDirection) {
        if (focusDirection == 1) {
            return new FocusDirectionValue(2);
        }
        if (focusDirection == 2) {
            return new FocusDirectionValue(1);
        }
        if (focusDirection == 17) {
            return new FocusDirectionValue(3);
        }
        if (focusDirection == 33) {
            return new FocusDirectionValue(5);
        }
        if (focusDirection == 66) {
            return new FocusDirectionValue(4);
        }
        if (focusDirection == 130) {
            return new FocusDirectionValue(6);
        }
        return null;
    }
}
