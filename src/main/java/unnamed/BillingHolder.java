package unnamed;

import ist.composable.purchase.data.BillingManager;

/** Holds the one BillingManager of the process; the Application creates it once. */
public final class BillingHolder {
    public static final BillingHolder INSTANCE = new BillingHolder();
    public static volatile BillingManager billingManager;

    private BillingHolder() {}
}
