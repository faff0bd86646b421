/*
 * Fills a lazy layout's item list. invoke registers one entry per element of the source list,
 * using ItemsLambda for per-index data and an ItemsRenderer that gets the list together with the
 * spacing flag, key, span and scroll flag given at construction.
 */
package unnamed;

import java.util.List;

public final class ItemsInvoker implements OneArgFunction {
    public final ItemsSource items;
    public final ComposableLambda2 key;
    public final OneArgFunction span;
    public final boolean userScrollEnabled;
    public final boolean verticalItemSpacing;

    public ItemsInvoker(ItemsSource itemsSource, boolean z, ComposableLambda2 composableLambda2, OneArgFunction function1, boolean z2) {
        this.items = itemsSource;
        this.verticalItemSpacing = z;
        this.key = composableLambda2;
        this.span = function1;
        this.userScrollEnabled = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        ExportPerformanceSettings exportPerformanceSettings = (ExportPerformanceSettings) obj;
        // getClass throws NullPointerException on a null argument before any item is registered.
        exportPerformanceSettings.getClass();
        // The list is read on each call, so the registered count matches the list's size at that
        // moment rather than at construction.
        List list = ((ItemsSourceImpl) this.items).items;
        ((ExportPerformanceSettingsImpl) exportPerformanceSettings).items(list.size(), null, new ItemsLambda(0, list), new ComposableLambda2(new ItemsRenderer(list, this.verticalItemSpacing, this.key, this.span, this.userScrollEnabled), true, -1117249557));
        return UnitResult.INSTANCE;
    }
}
