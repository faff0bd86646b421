package unnamed;

import android.content.Context;

import ist.composable.purchase.data.BillingManager;

/**
 * Three uses under one name: the purchase-aware host (context + BillingManager; state = premium),
 * the eraser model from a Play AI pack (pack + file), and a model source that falls back to the
 * server after three failures of the first one.
 */
public final class ServiceHelper implements ModelSource {
    public static final int FAILURES_BEFORE_FALLBACK = 3;
    public final Context context;
    /** The host: true while the user owns premium. */
    public final ObservableState state;
    public final BillingManager billingManager;
    public final String packName;
    public final String fileName;
    public final ModelSource primary;
    public final ModelSource fallback;

    public ServiceHelper(Context context, BillingManager billingManager) {
        this.context = context;
        this.billingManager = billingManager;
        this.state = new ObservableState(billingManager.isPurchased());
        this.packName = null;
        this.fileName = null;
        this.primary = null;
        this.fallback = null;
    }

    public ServiceHelper(Context context, String packName, String fileName) {
        this.context = context;
        this.billingManager = null;
        this.state = null;
        this.packName = packName;
        this.fileName = fileName;
        this.primary = null;
        this.fallback = null;
    }

    public ServiceHelper(Context context, ModelSource primary, ModelSource fallback) {
        this.context = context;
        this.billingManager = null;
        this.state = null;
        this.packName = null;
        this.fileName = null;
        this.primary = primary;
        this.fallback = fallback;
    }
}
