/*
 * Composes one row of a list, picked by kind. Kind 0 shows a Config item with a click callback
 * built from the qo2 handler. Any other kind shows a ColorItem label row, and its callback gets
 * the handler cast to MutableState2. Both branches take the same steps: add change bits for the
 * scope and the index to the incoming flags, and skip the row through V() when S returns false.
 * Otherwise they fetch items.get(index), cache a ClickLambda through P()/l0, and call the row
 * composable between b0 and p(false).
 */
package unnamed;

import java.util.List;

public final class ItemListContent implements QuadFunction {

    public final int kind;
    public final List items;
    public final boolean selectable;
    public final Object handler;

    public ItemListContent(List items, boolean selectable, Object handler, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectable = selectable;
        this.handler = handler;
    }

    @Override // unnamed.QuadFunction
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object flagsObj) {
        mf7 unit;
        switch (this.kind) {
            case 0:
                ListState listState = (ListState) scopeObj;
                int index = ((Number) indexObj).intValue();
                b11 composer = (b11) composerObj;
                int flags = ((Number) flagsObj).intValue();
                qo2 onItemClick = (qo2) this.handler;
                // Only when the caller left bits 4 and 2 clear: adds 4 if the scope changed, else
                // 2.
                if ((flags & 6) == 0) {
                    flags |= ((aq2) composer).f(listState) ? 4 : 2;
                }
                // Same for the index, in bits 32 and 16.
                if ((flags & 48) == 0) {
                    flags |= ((aq2) composer).d(index) ? 32 : 16;
                }
                // The second argument is false only when flags & 147 equals 146. Example: incoming
                // 128, with scope and index unchanged, gives 128|2|16 = 146, so it is false. If
                // the index changed instead, 128|2|32 = 162, and 162 & 147 = 130, so it is true.
                if (((aq2) composer).S(flags & 1, (flags & 147) != 146)) {
                    // An index outside items throws IndexOutOfBoundsException, and each element
                    // must be a Config.
                    Config config = (Config) this.items.get(index);
                    aq2 composerImpl = (aq2) composer;
                    composerImpl.b0(-1181539976);
                    // | runs both checks. The callback is rebuilt when the handler or this row's
                    // config changed.
                    boolean changed = composerImpl.f(onItemClick) | composerImpl.h(config);
                    Object cachedClick = composerImpl.P();
                    if (changed || cachedClick == ComposeConstants.empty) {
                        cachedClick = new ClickLambda(onItemClick, config, 4);
                        composerImpl.l0(cachedClick);
                    }
                    ExceptionUtil.configItem(config, this.selectable, (oo2) cachedClick, null, composer, 8, 8);
                    // Closes the group opened by b0 above. The two calls must stay paired.
                    composerImpl.p(false);
                } else {
                    ((aq2) composer).V();
                }
                unit = mf7.a;
                break;
            default:
                ComposeScope composeScope = (ComposeScope) scopeObj;
                int rowIndex = ((Number) indexObj).intValue();
                b11 rowComposer = (b11) composerObj;
                int rowFlags = ((Number) flagsObj).intValue();
                if ((rowFlags & 6) == 0) {
                    rowFlags |= ((aq2) rowComposer).f(composeScope) ? 4 : 2;
                }
                if ((rowFlags & 48) == 0) {
                    rowFlags |= ((aq2) rowComposer).d(rowIndex) ? 32 : 16;
                }
                if (((aq2) rowComposer).S(rowFlags & 1, (rowFlags & 147) != 146)) {
                    // In this branch every element must be a ColorItem.
                    ColorItem colorItem = (ColorItem) this.items.get(rowIndex);
                    aq2 rowComposerImpl = (aq2) rowComposer;
                    rowComposerImpl.b0(-1718856343);
                    String label = colorItem.label;
                    float weight = colorItem.weight;
                    // A row is enabled only when its own enabled flag is true and selectable is
                    // false. With selectable true, every row is disabled.
                    boolean enabled = colorItem.enabled && !this.selectable;
                    boolean itemChanged = rowComposerImpl.f(colorItem);
                    Object cachedRowClick = rowComposerImpl.P();
                    // This cached callback is rebuilt only when colorItem changed.
                    if (itemChanged || cachedRowClick == ComposeConstants.empty) {
                        cachedRowClick = new ClickLambda(colorItem, (MutableState2) this.handler, 8);
                        rowComposerImpl.l0(cachedRowClick);
                    }
                    MathUtils.labeledItem(label, weight, enabled, (oo2) cachedRowClick, rowComposer, 0);
                    rowComposerImpl.p(false);
                } else {
                    ((aq2) rowComposer).V();
                }
                unit = mf7.a;
                break;
        }
        return unit;
    }
}
