/*
 * A Choreographer frame callback with two behaviours chosen by kind: kind 0 posts ze3 with the
 * stored Context to the main thread after a delay, kind 1 runs the stored Runnable.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object payload;

    public ProfileInstallFrameCallback(ProfileInstallerInitializer create, Context context) {
        this.kind = 0;
        this.payload = context;
    }

    @Override
    public final void doFrame(long j) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0: {
                Context context = (Context) obj;
                // API 28 and up gets an asynchronous main-thread handler, older versions a plain
                // one.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the delay lies in 5000 to 5999 ms, for example
                // 5000 + 437 = 5437.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ze3(context, 1), nextInt + 5000);
                return;
            }
            default:
                ((Runnable) obj).run();
                return;
        }
    }

    public ProfileInstallFrameCallback(Runnable runnable) {
        this.kind = 1;
        this.payload = runnable;
    }
}
