/*
 * Handles a failed module-completion call by releasing the inherited completionSource, logging the
 * error code and retrying notifyModuleCompleted with one fewer retry left.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ErrorRetryCallback extends SplitServiceCallback {
    public final ChunkTransferManager manager;
    public final int moduleId;
    public final String moduleName;
    public final int retries;

    public ErrorRetryCallback(ChunkTransferManager manager, TaskCompletionSource taskCompletionSource, int moduleId, String moduleName, int retries) {
        super(manager, taskCompletionSource);
        this.manager = manager;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.retries = retries;
    }

    @Override
    public final void onError2(Bundle bundle) {
        PackLogger logger;
        this.manager.connectionManager.release(completionSource);
        logger = ChunkTransferManager.LOG;
        // getInt yields 0 when the bundle has no error_code entry.
        logger.log("onError(%d), retrying notifyModuleCompleted...", new Object[]{Integer.valueOf(bundle.getInt("error_code"))});
        int i = this.retries;
        // Counting down bounds the chain: retries 2 leads to calls with 1 and then 0, after which
        // errors stop retrying.
        if (i > 0) {
            this.manager.notifyModuleCompleted(this.moduleId, i - 1, this.moduleName);
        }
    }
}
