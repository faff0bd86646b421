/*
 * A Service that reports its own lifecycle callbacks to a LifecycleDispatcher, so observers of
 * getLifecycle follow the service through create, start and destroy.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleHolder {
    public final LifecycleDispatcher lifecycleRegistry = new LifecycleDispatcher(this);

    @Override
    public final Lifecycle2 getLifecycle() {
        return (ServiceLifecycleRegistry) this.lifecycleRegistry.registry;
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Binding counts as a start, and returning null offers no binder interface.
        this.lifecycleRegistry.dispatch(LifecycleEvent.ON_START);
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        // Events are dispatched before super, so subclasses that override onCreate or onDestroy
        // must call super to keep them.
        this.lifecycleRegistry.dispatch(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override // android.app.Service
    public void onDestroy() {
        this.lifecycleRegistry.dispatch(LifecycleEvent.ON_STOP);
        this.lifecycleRegistry.dispatch(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onStart(Intent intent, int startId) {
        this.lifecycleRegistry.dispatch(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }
}
