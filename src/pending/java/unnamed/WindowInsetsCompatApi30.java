/*
 * Compat insets layer that delegates to the platform WindowInsets. Each type-mask query is
 * translated with InsetsTypeMapper.toPlatformType and answered by the wrapped platformInsets, and
 * the platform Insets are turned back into InsetsCompat. CONSUMED_COMPAT wraps the platform's
 * already-consumed insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends WindowInsetsCompatBase {

    public static final pq7 CONSUMED_COMPAT =
            pq7.c(WindowInsets.CONSUMED, null);

    public WindowInsetsCompatApi30(pq7 compat, WindowInsets insets) {
        super(compat, insets);
    }

    public WindowInsetsCompatApi30(
            pq7 compat, WindowInsetsCompatApi30 insets) {
        super(compat, insets);
    }

    /**
     * Attaching a view needs no extra work in this class.
     */
    @Override
    public final void onViewAttached(View view) {}

    @Override
    public InsetsCompat getInsets(int typeMask) {
        android.graphics.Insets insets = platformInsets.getInsets(
                InsetsTypeMapper.toPlatformType(typeMask)
        );
        return InsetsCompat.fromPlatform(insets);
    }

    @Override
    public InsetsCompat getInsetsIgnoringVisibility(int typeMask) {
        // Per the platform API, this reports insets as if the bars were shown, even when they are
        // hidden.
        android.graphics.Insets insets = platformInsets.getInsetsIgnoringVisibility(
                InsetsTypeMapper.toPlatformType(typeMask)
        );
        return InsetsCompat.fromPlatform(insets);
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(InsetsTypeMapper.toPlatformType(typeMask));
    }
}
