/*
 * Composes the row of tool buttons. When showAllTools is true it builds five ToolItems (Filter,
 * Adjust, Size, Rotate, Corner), otherwise only Corner, each pairing a type with a drawable and a
 * label resource. For each item it caches a layout callback and a click callback through P()/l0.
 * It highlights the button whose type equals selectedTool and renders it with
 * MenuComponentsHelper.ToolButton. When S returns false, the whole body is skipped through V().
 */
package unnamed;

import com.welmero.instagrids.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ToolListContent implements SuspendFunction2 {

    public final boolean showAllTools;
    public final Map toolSettings;
    public final ToolType selectedTool;
    public final long highlightColor;
    public final qo2 onSelect;
    public final f66 shape;
    public final CoroutineScope2 theme;
    public final MutableState2 onNavigate;

    public ToolListContent(long highlightColor, CoroutineScope2 theme, qo2 onSelect, MutableState2 onNavigate, f66 shape, ToolType selectedTool, Map toolSettings, boolean showAllTools) {
        this.showAllTools = showAllTools;
        this.toolSettings = toolSettings;
        this.selectedTool = selectedTool;
        this.highlightColor = highlightColor;
        this.onSelect = onSelect;
        this.shape = shape;
        this.theme = theme;
        this.onNavigate = onNavigate;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerObj, Object flagsObj) {
        List toolItems;
        b11 composer = (b11) composerObj;
        int flags = (Integer) flagsObj;
        // The second argument is false only when flags & 3 equals 2. For example, flags 2 gives
        // false, while flags 3 or 0 gives true.
        if (((aq2) composer).S(flags & 1, (flags & 3) != 2)) {
            if (this.showAllTools) {
                ((aq2) composer).b0(-516436375);
                // Icons are loaded through the composer, so this list is rebuilt on every
                // composition that passes S. The items are shown in this order.
                toolItems = ListUtils.of(new ToolItem[]{new ToolItem(ToolType.Filter, ImageResources.load(composer, R.drawable.filter), R.string.tool_filter), new ToolItem(ToolType.Adjust, ImageResources.load(composer, R.drawable.adjust), R.string.tool_adjust), new ToolItem(ToolType.Size, ImageResources.load(composer, R.drawable.size), R.string.tool_size), new ToolItem(ToolType.Rotate, ImageResources.load(composer, R.drawable.rotate), R.string.tool_rotate), new ToolItem(ToolType.Corner, ImageResources.load(composer, R.drawable.corner), R.string.tool_corner)});
                ((aq2) composer).p(false);
            } else {
                ((aq2) composer).b0(-515907794);
                // Each branch opens b0 with its own key and closes it with p(false). Those pairs
                // must stay balanced.
                toolItems = ListUtils.ofSingle(new ToolItem(ToolType.Corner, ImageResources.load(composer, R.drawable.corner), R.string.tool_corner));
                ((aq2) composer).p(false);
            }
            List list = toolItems;
            ToolType selectedType = this.selectedTool;
            long color = this.highlightColor;
            qo2 selectHandler = this.onSelect;
            Map map = this.toolSettings;
            f66 shape = this.shape;
            CoroutineScope2 scope = this.theme;
            MutableState2 navigateState = this.onNavigate;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                ToolType itemType = (ToolType) ((ToolItem) next).type;
                ImageRes icon = (ImageRes) ((ToolItem) next).icon;
                int labelRes = ((Number) ((ToolItem) next).labelRes).intValue();
                aq2 composerImpl = (aq2) composer;
                // The layout callback is rebuilt only when the settings map changed or the item's
                // ordinal differs from the cached one.
                boolean settingsChanged = composerImpl.h(map) | composerImpl.d(itemType.ordinal());
                Object cachedLayout = composerImpl.P();
                EmptyMarker emptyMarker = ComposeConstants.empty;
                if (settingsChanged || cachedLayout == emptyMarker) {
                    cachedLayout = new OnClickFactory(map, itemType, 0);
                    composerImpl.l0(cachedLayout);
                }
                // Starts from the empty Modifier3 and attaches the cached OnClickFactory for this
                // tool type.
                Modifier4 modifier = LayoutModifiers.withCallback(Modifier3.INSTANCE, (qo2) cachedLayout);
                String label = StringResourceUtils.getStringRes(composer, labelRes);
                // Uses reference equality on the enum. If selectedTool is null or not in the list,
                // no button is highlighted.
                if (itemType == selectedType) {
                    // The highlight wraps the layout modifier with the highlightColor value.
                    modifier = ItemVisitor.highlight(color, modifier);
                }
                // | runs all five checks. The MultiActionLambda is rebuilt when the handler,
                // ordinal, map, shape or scope changed.
                boolean changed = composerImpl.f(selectHandler) | composerImpl.d(itemType.ordinal()) | composerImpl.h(map) | composerImpl.f(shape) | composerImpl.h(scope);
                Object cachedClick = composerImpl.P();
                if (changed || cachedClick == emptyMarker) {
                    cachedClick = new MultiActionLambda(selectHandler, itemType, map, shape, scope, navigateState, 3);
                    composerImpl.l0(cachedClick);
                }
                // 0L is passed as the color argument. The trailing 0 and 4 are passed unchanged.
                MenuComponentsHelper.ToolButton(icon, label, 0L, modifier, (oo2) cachedClick, composer, 0, 4);
            }
        } else {
            ((aq2) composer).V();
        }
        return mf7.a;
    }
}
