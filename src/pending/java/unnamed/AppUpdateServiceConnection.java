/*
 * Finishes a connection to the app-update service. When execute runs, it turns the received binder
 * into the service interface and stores it on the shared state held by the owner. It then
 * registers the state's death recipient, clears the connecting flag and runs, in list order on the
 * calling thread, every call that was queued while the connection was pending.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class AppUpdateServiceConnection extends ServiceTask {
    public final IBinder binder;
    public final AppUpdateHolder owner;

    public AppUpdateServiceConnection(AppUpdateHolder appUpdateHolder, IBinder iBinder) {
        this.owner = appUpdateHolder;
        this.binder = iBinder;
    }

    @Override
    public final void execute() {
        AppUpdateState appUpdateState = (AppUpdateState) this.owner.target;
        int i = Versions.CURRENT;
        IBinder iBinder = this.binder;
        IAppUpdateService service;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            // A binder living in this process returns its own implementation from
            // queryLocalInterface. A binder from another process, or one whose local interface has
            // another type, is wrapped in a proxy that sends calls across the binder.
            service = localInterface instanceof IAppUpdateService ? (IAppUpdateService) localInterface : new AppUpdateServiceProxy(iBinder);
        }
        appUpdateState.service = service;
        LogHelper logHelper = appUpdateState.logger;
        logHelper.debug("linkToDeath");
        // A RemoteException here is only logged, and the queued calls still run below.
        try {
            appUpdateState.service.asBinder().linkToDeath(appUpdateState.deathRecipient, 0);
        } catch (RemoteException e) {
            logHelper.error(e, "linkToDeath failed");
        }
        appUpdateState.connecting = false;
        ArrayList pending = appUpdateState.pendingCalls;
        // The size is read once, so a task added to the list during the loop is not run here and
        // is then removed by the clear.
        int size = pending.size();
        int index = 0;
        while (index < size) {
            Object task = pending.get(index);
            index++;
            ((Runnable) task).run();
        }
        appUpdateState.pendingCalls.clear();
    }
}
