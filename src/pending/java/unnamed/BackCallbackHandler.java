/*
 * Holds one OnBackInvokedCallback, built once per handler, and adds it to or removes it from the
 * dispatcher at a fixed priority. The registered flag records which of the two states it is in.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHandler extends zh4 {
    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public boolean registered;

    public BackCallbackHandler(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // API level 33 gets one callback type and every other level gets another. Both receive
        // this handler.
        this.callback = Build.VERSION.SDK_INT == 33 ? new nk(2, this) : new lo4(this);
    }

    @Override
    public final void setBackCallbackEnabled(boolean enable) {
        OnBackInvokedCallback callbackInstance = this.callback;
        // The flag makes a repeated call with the same value do nothing, so the callback is never
        // registered twice or unregistered while absent.
        if (enable && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, callbackInstance);
            this.registered = true;
        } else if (!enable && this.registered) {
            this.dispatcher.unregisterOnBackInvokedCallback(callbackInstance);
            this.registered = false;
        }
    }
}
