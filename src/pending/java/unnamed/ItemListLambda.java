/*
 * Draws a selectable list from the captured items as a composable body. The two kinds differ only
 * in how the elements are cast, PhotoSource or ItemData, and in the kind handed to
 * ItemClickLambda. Each run that executes maps every element in order to a ListItem of id, title
 * and icon. The click handler is remembered so that selectableList receives the same instance
 * until the item list changes.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListLambda implements ThreeArgFunction {
    public final int kind;
    public final ArrayList items;
    public final MutableState2 handler;

    public ItemListLambda(ArrayList items, MutableState2 handler, int kind) {
        this.kind = kind;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        EmptyMarker snapshotMutableState = ComposeConstants.EMPTY;
        MutableState2 snapshotMutableState2 = this.handler;
        ArrayList iterable = this.items;

        switch (kind) {
            case 0:
                ComposeScope scope = (ComposeScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                // Bits 0 and 4 decide: flags 16 gives changed = false and lowBit 0, so it can
                // skip; flags 17 sets bit 0 and forces execution.
                boolean changed = (flags & 17) != 16;
                int lowBit = flags & 1;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(lowBit, changed)) {
                    // Sized up front from the source list, with 10 as the fallback capacity, and
                    // rebuilt on every executing run; the list is not remembered.
                    ArrayList arrayList = new ArrayList(ListUtils2.collectionSizeOrDefault(iterable, 10));
                    int size = iterable.size();
                    for (int index = 0; index < size; index++) {
                        PhotoSource photoSource = (PhotoSource) iterable.get(index);
                        arrayList.add(new ListItem(photoSource.id, photoSource.title, photoSource.icon));
                    }
                    boolean itemsChanged = composer2.changed(iterable);
                    Object remembered = composer2.rememberedValue();
                    // The handler is recreated when the items changed or the slot holds the EMPTY
                    // marker on first composition; otherwise the stored handler is kept.
                    if (itemsChanged || remembered == snapshotMutableState) {
                        remembered = new ItemClickLambda(iterable, snapshotMutableState2, 0);
                        composer2.updateRememberedValue(remembered);
                    }
                    ResultUtils.selectableList(arrayList, (Function1) remembered, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return result;
            default:
                ComposeScope scope2 = (ComposeScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int flags2 = (Integer) flagsArg;
                scope2.getClass();
                // The same skip test as kind 0: only flags with bit 4 set and bit 0 clear can
                // skip.
                boolean changed2 = (flags2 & 17) != 16;
                int lowBit2 = flags2 & 1;
                ComposerImpl composer4 = (ComposerImpl) composer3;
                if (composer4.shouldExecute(lowBit2, changed2)) {
                    ArrayList arrayList2 = new ArrayList(ListUtils2.collectionSizeOrDefault(iterable, 10));
                    int size2 = iterable.size();
                    for (int index2 = 0; index2 < size2; index2++) {
                        ItemData photoSource2 = (ItemData) iterable.get(index2);
                        arrayList2.add(new ListItem(photoSource2.id, photoSource2.title, photoSource2.icon));
                    }
                    boolean itemsChanged2 = composer4.changed(iterable);
                    Object remembered2 = composer4.rememberedValue();
                    if (itemsChanged2 || remembered2 == snapshotMutableState) {
                        remembered2 = new ItemClickLambda(iterable, snapshotMutableState2, 1);
                        composer4.updateRememberedValue(remembered2);
                    }
                    ResultUtils.selectableList(arrayList2, (Function1) remembered2, null, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return result;
        }
    }
}
