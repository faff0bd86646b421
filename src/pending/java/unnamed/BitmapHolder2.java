/*
 * Poolable wrapper around a bitmap. reset clears every field so the holder can be reused, and
 * release gives it back to the pool it was built with.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapHolder2 extends PoolableBase {
    public Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapHolder2(BitmapPool bitmapPool) {
        this.pool = bitmapPool;
    }

    @Override // unnamed.PoolableBase
    public final void reset() {
        // Dropping the bitmap reference means a pooled holder does not keep the previous bitmap
        // reachable.
        this.bitmap = null;
        this.size = 0;
        this.timestamp = 0;
        this.inUse = false;
    }

    @Override // unnamed.PoolableBase
    public final void release() {
        this.pool.recycle(this);
    }
}
