/*
 * Forwards each insets pass to insetsCallback and remembers the last insets it dispatched. Below
 * API 30, the raw insets are first sent through WindowInsetsHelper. An unchanged value is then
 * dispatched without updating lastInsets or requesting a new pass, while a changed value is
 * stored, dispatched, and followed by requestApplyInsets on the view. From API 30, every pass is
 * stored and dispatched.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final InsetsCallback insetsCallback;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsApplier(View view, InsetsCallback insetsCallback) {
        this.view = view;
        this.insetsCallback = insetsCallback;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat wrappedCompat = WindowInsetsCompat.wrap(insets, view);
        int sdkVersion = Build.VERSION.SDK_INT;
        WindowInsetsCompat result;

        if (sdkVersion < 30) {
            WindowInsetsHelper.dispatchWindowInsets(insets, this.view);
            if (wrappedCompat.equals(this.lastInsets)) {
                result = this.insetsCallback.dispatchInsets(view, wrappedCompat);
                return result.toWindowInsets();
            }
        }
        // Reached for changed insets below API 30 and for every pass from API 30 on.
        this.lastInsets = wrappedCompat;
        result = this.insetsCallback.dispatchInsets(view, wrappedCompat);
        if (sdkVersion >= 30) {
            return result.toWindowInsets();
        } else {
            Field field = WindowInsetsReflection.field;
            view.requestApplyInsets();
            return result.toWindowInsets();
        }
    }
}
