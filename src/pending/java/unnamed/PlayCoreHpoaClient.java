/*
 * Keeps the activity, plus a service bridge for the given intent, bound through the application
 * context, only when zzf.a accepts the activity. Otherwise the bridge stays null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.internal.playcore_hsdp.zzf;

public final class PlayCoreHpoaClient implements HpoaClientApi {
   public final Activity activity;
   public final ServiceBridge bridge;

   public PlayCoreHpoaClient(Intent intent, Activity activity) {
      this.activity = activity;
      if (zzf.a(activity)) {
         this.bridge = new ServiceBridge(activity.getApplicationContext(), "HpoaService", intent, new BridgeCallback(21));
      } else {
         this.bridge = null;
      }

   }
}
