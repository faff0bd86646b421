/*
 * Holds back drawing of a view until the holder's supplier reports no pending work. While work is
 * pending, onPreDraw returns false, which cancels that drawing pass; the first call that finds
 * none unregisters the listener and lets the draw go ahead. Both variants work this way, except
 * that the non-zero variant first casts the holder to CacheHolderImpl.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawGuard implements ViewTreeObserver.OnPreDrawListener {
    public final int variant;
    public final CacheHolder holder;
    public final View itemView;

    public PreDrawGuard(CacheHolder cacheHolder, View view, int i) {
        this.variant = i;
        this.holder = cacheHolder;
        this.itemView = view;
    }

    @Override
    public final boolean onPreDraw() {
        boolean zHasPendingWork;
        switch (this.variant) {
            case 0:
                zHasPendingWork = ((PendingWorkSource) this.holder.supplier).hasPendingWork();
                if (zHasPendingWork) {
                    return false;
                }
                // Removing the listener before returning true means later frames are drawn without
                // this check.
                this.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                zHasPendingWork = ((PendingWorkSource) ((CacheHolderImpl) this.holder).supplier).hasPendingWork();
                if (zHasPendingWork) {
                    return false;
                }
                this.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
        }
    }
}
