/*
 * Performs one binder call to the module service for a chunk of a slice, choosing the call by
 * operation. Operation 0 sends transaction 6 with a callback of kind 2 and only logs on
 * RemoteException. Any other value sends transaction 11 with a callback of kind 1; on failure it
 * logs the request details and fails completionSource. Both paths marshal the same arguments in
 * the same order: package name, request bundle, options bundle and callback binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChunkNotifierTask extends TaskOperation {

    public final ChunkTransferManager listenerHolder;
    public final int sessionId;
    public final int chunkNumber;
    public final String sliceId;
    public final String moduleName;
    public final TaskCompletionSource completionSource;
    /**
     * Selects the branch in run: 0, or anything else.
     */
    public final int operation;

    public ChunkNotifierTask(ChunkTransferManager listenerHolder, TaskCompletionSource source, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource completionSource, int operation) {
        super(source);
        this.operation = operation;
        this.listenerHolder = listenerHolder;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0:
                try {
                    ModuleService moduleManager = this.listenerHolder.connection.service;
                    final String appId = this.listenerHolder.packageName;
                    final Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.moduleName);
                    bundle.putString("slice_id", this.sliceId);
                    bundle.putInt("chunk_number", this.chunkNumber);
                    final Bundle extras = ChunkTransferManager.createOptions();
                    final ChunkCallback callback = new ChunkCallback(this.listenerHolder, this.completionSource, 2);
                    // The cast assumes the connected service is the proxy implementation; any
                    // other implementation throws ClassCastException here, which the
                    // RemoteException handler does not catch.
                    final BinderProxyBase proxy = (ModuleServiceProxy) moduleManager;
                    final Parcel parcel = proxy.obtainParcel();
                    parcel.writeString(appId);
                    int tag = ParcelHelper.tag;
                    // The 1 before each bundle marks a present Parcelable, following the AIDL
                    // convention of a non-null flag ahead of the flattened object; the write order
                    // must match what the receiving side reads.
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    extras.writeToParcel(parcel, 0);
                    // The callback travels as a binder object and carries listenerHolder,
                    // completionSource and kind 2.
                    parcel.writeStrongBinder(callback);
                    proxy.transact(parcel, 6);
                } catch (RemoteException e) {
                    ChunkTransferManager.logger.logException(e, "notifyChunkTransferred");
                }
                return;
            default:
                try {
                    ModuleService moduleManager = this.listenerHolder.connection.service;
                    final String appId = this.listenerHolder.packageName;
                    final Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.moduleName);
                    bundle.putString("slice_id", this.sliceId);
                    bundle.putInt("chunk_number", this.chunkNumber);
                    Bundle extras = ChunkTransferManager.createOptions();
                    // Kind 1 here, against kind 2 in the other branch, is the only difference
                    // between the two callbacks.
                    final ChunkCallback callback = new ChunkCallback(this.listenerHolder, this.completionSource, 1);
                    final BinderProxyBase proxy = (ModuleServiceProxy) moduleManager;
                    final Parcel parcel = proxy.obtainParcel();
                    parcel.writeString(appId);
                    int tag = ParcelHelper.tag;
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    extras.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(callback);
                    proxy.transact(parcel, 11);
                } catch (RemoteException e) {
                    ChunkTransferManager.logger.logError("getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{this.moduleName, this.sliceId, this.chunkNumber, this.sessionId});
                    // The task fails with a RuntimeException whose cause is the RemoteException.
                    this.completionSource.c(new RuntimeException(e));
                }
                return;
        }
    }
}
