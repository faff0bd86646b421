/*
 * Task operation that notifies a remote session service about one session id. execute writes the
 * manager's name, a bundle holding session_id, an options bundle and a callback binder into a
 * request parcel, then sends it as transaction 9. The callback is tied to the result task source,
 * and a RemoteException is only logged.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotifySessionOperation extends TaskOperation {
    public final int sessionId;
    public final TaskCompletionSource taskSource;
    public final ChunkTransferManager sessionClient;

    /**
     * The first task source goes to the superclass; the last one is the one the callback is built
     * with.
     */
    public NotifySessionOperation(ChunkTransferManager manager, TaskCompletionSource taskSource, int sessionId, TaskCompletionSource resultSource) {
        super(taskSource);
        this.sessionId = sessionId;
        this.taskSource = resultSource;
        this.sessionClient = manager;
    }

    @Override
    public final void execute() {
        final ChunkTransferManager sessionClient = this.sessionClient;
        try {
            final SessionService service = sessionClient.connection.service;
            final String name = sessionClient.name;
            final int sessionIdx = this.sessionId;
            final Bundle sessionBundle = new Bundle();
            sessionBundle.putInt("session_id", sessionIdx);
            final Bundle chunkMeta = ChunkTransferManager.createOptionsBundle();
            final SessionCallback callback = new SessionCallback(sessionClient, taskSource, 3);
            final ServiceProxy proxy = (SessionServiceProxy) service;
            final Parcel data = proxy.obtainRequest();
            data.writeString(name);
            int flag = ParcelSupport.flag;
            // Each bundle is preceded by 1, the usual parcel marker that a non-null Parcelable
            // follows.
            data.writeInt(1);
            sessionBundle.writeToParcel(data, 0);
            data.writeInt(1);
            chunkMeta.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            proxy.transact(data, 9);
        } catch (final RemoteException e) {
            ChunkTransferManager.logger.error(
                    e, "notifySessionFailed"
            );
        }
    }
}
