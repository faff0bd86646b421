/*
 * Task callback that first lets the base class handle a received payload, then converts the bundle
 * through BundleResults using the stored success and failure mappers. The converted result is
 * offered to the inherited chunkHandler with trySetResult.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultTaskCallback extends BaseTaskCallback {
    public final ThreadSafeDoubleMap successHandler;
    public final ErrorMapper failureHandler;

    public ResultTaskCallback(ChunkTransferManager chunkTransferManager, TaskCompletionSource taskCompletionSource, ThreadSafeDoubleMap threadSafeDoubleMap, ErrorMapper errorMapper) {
        super(chunkTransferManager, taskCompletionSource);
        this.successHandler = threadSafeDoubleMap;
        this.failureHandler = errorMapper;
    }

    @Override
    public final void onPayloadReceived(int i, Bundle bundle) {
        // The base handling runs before the result is set.
        super.onPayloadReceived(i, bundle);
        // Both mappers are passed on unchanged; which one applies is decided inside fromBundle.
        this.chunkHandler.trySetResult(BundleResults.fromBundle(bundle, this.successHandler, this.failureHandler));
    }
}
