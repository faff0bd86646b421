package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ItemListFunction implements Function1 {
    public final int kind;
    public final List items;

    public ItemListFunction(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CacheConfig config = (CacheConfig) obj;
                config.getClass();
                // Works on a mutable copy; CacheConfig.a then builds the returned config with that
                // list in place of the original.
                ArrayList list = CollectionUtils.toMutableList((Collection) config.e);
                Iterator iterator = new ReversedList(this.items).iterator();
                // Walks the items from last to first, moving each one to the front
                while (true) {
                    ListIterator source = (ListIterator) ((ReversedIterator) iterator).b;
                    if (!source.hasPrevious()) {
                        return CacheConfig.a(config, null, null, null, null, list, null, null, null, 239);
                    }
                    String item = (String) source.previous();
                    CollectionHelper.removeAll(new StringMatcher(item, 4), list);

                    list.add(0, item);
                }
            case 1:
                Gradient gradient = (Gradient) obj;
                gradient.getClass();
                InterpolationMode mode = gradient.a;
                // A gradient with InterpolationMode.None is switched to Linear; any other mode is
                // kept.
                return Gradient.a(gradient, mode == InterpolationMode.None ? InterpolationMode.Linear : mode, this.items, 0.0f, 0.0f, 12);
            default:
                ComposerScope scope = (ComposerScope) obj;
                scope.getClass();
                ComposableSlot slot = new ComposableSlot(new ItemBuilder(2, this.items), true, 917074645);

                ((CoroutineHelper) scope).Q(this.items.size(), null, EmptyKeys.instance, slot);

                return Unit.a;
        }
    }
}
