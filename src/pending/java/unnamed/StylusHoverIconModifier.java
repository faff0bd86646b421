/*
 * Hover-icon node that responds only to pointer types 3 and 4. To display an icon it stores it on
 * the icon service read from the composition local, and does nothing when no service is provided.
 */
package unnamed;

public final class StylusHoverIconModifier extends HoverIconNode {
    @Override
    public final boolean isRelevantPointerType(int type) {
        return type == 3 || type == 4;
    }

    @Override
    public final void displayIcon(HoverIcon pointerIcon) {
        IconService service = (IconService) EditorScreen.readLocal(this, CompositionLocals.localIconService);
        if (service != null) {
            ((IconServiceImpl) service).icon = pointerIcon;
        }
    }

    public StylusHoverIconModifier(IconSpec icon, HoverOptions options) {
        super(icon, options);
    }

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }
}
