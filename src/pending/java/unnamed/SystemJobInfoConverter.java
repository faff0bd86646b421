/*
 * Holds a ComponentName for SystemJobService, built from the application context, plus a log tag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
   public static final String TAG = Logger4.createTag("SystemJobInfoConverter");
   public final ComponentName componentName;

    public SystemJobInfoConverter(Context context, StrokeInputPool clock) {
        // Builds the component from the application context instead of the context that was passed
        // in.
        Context ct = context.getApplicationContext();
        componentName = new ComponentName(ct, SystemJobService.class);
    }
}
