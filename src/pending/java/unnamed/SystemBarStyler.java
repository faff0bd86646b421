/*
 * Draws the window edge to edge, colors the status and navigation bars with the light or dark
 * scrim of each BarStyle, and sets bar icon lightness to match; resetWindow does nothing.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler {
    public void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        WindowSupport.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(navigationBarDark ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
        ViewKeyboardController main = new ViewKeyboardController(view);
        // API 35 and up uses InsetsControllerApi35, levels 30 to 34 use InsetsControllerImpl with
        // 1, and lower levels use InsetsControllerImpl with 0.
        InsetsControllerBase systemBarStyleService = Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window, main, 1) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerImpl(window, main, 1) : new InsetsControllerImpl(window, main, 0);
        systemBarStyleService.setLightStatusBars(!statusBarDark);
        systemBarStyleService.setLightNavigationBars(!navigationBarDark);
    }

    public void resetWindow(Window window) {
    }
}
