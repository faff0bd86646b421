/*
 * Hides and shows the soft keyboard for hostView, going through the view's WindowInsetsController
 * when one exists and falling back to the base class otherwise. Hiding registers an
 * InsetsChangeListener with a shared AtomicBoolean, may also hide through InputMethodManager,
 * removes the listener and then asks the controller to hide the IME type. Showing asks the
 * controller to show the IME type and then always calls the base showIme.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends ImeControllerBase {
    /**
     * May be null; both methods then skip the insets controller.
     */
    public View hostView;

    @Override
    public final void hideIme() {
        View view = this.hostView;
        WindowInsetsController windowInsetsController = null;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            InsetsChangeListener insetsChangeListener = new InsetsChangeListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(insetsChangeListener);
            // The flag starts false and is only handed to the listener. If it is still false once
            // registration returns, the keyboard is also hidden through InputMethodManager with
            // the view's window token.
            if (!atomicBoolean.get() && view != null) {
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before hide is called, so it is no longer registered when
            // this method returns.
            windowInsetsController.removeOnControllableInsetsChangedListener(insetsChangeListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        // Reached when hostView is null or the view returns no insets controller.
        super.hideIme();
    }

    @Override
    public final void showIme() {
        View view = this.hostView;
        // On API levels below 33, InputMethodManager.isActive is called before showing.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            Object systemService = view.getContext().getSystemService("input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            inputMethodManager.isActive();
        }
        WindowInsetsController windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // Unlike in hideIme, the base method runs in every case here, including after the
        // controller has shown the keyboard.
        super.showIme();
    }

    public ImeVisibilityController(int i, Object o) {
        super(i, o);
    }
}
