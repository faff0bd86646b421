/*
 * Obtains the platform accessibility service from a context and keeps it as an
 * AccessibilityManager for later queries.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerWrapper implements AccessibilityProvider {
   public final AccessibilityManager accessibilityManager;

   public AccessibilityManagerWrapper(Context context) {
      Object service = context.getSystemService("accessibility");
      // getClass() throws NullPointerException if the service lookup returned null, so a missing
      // service fails here and not at a later use.
      service.getClass();
      this.accessibilityManager = (AccessibilityManager)service;
   }
}
