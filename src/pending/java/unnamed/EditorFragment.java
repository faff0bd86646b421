/*
 * Fragment that passes every constructor argument unchanged to BaseFragment and reports its
 * toolbar through getToolbar.
 */
package unnamed;

public final class EditorFragment extends BaseFragment {
    @Override
    public final ToolbarState getToolbar() {
        return toolbar;
    }

    /**
     * Public and not set by the constructor, so getToolbar returns null until some caller assigns
     * it.
     */
    public ToolbarState toolbar;

    public EditorFragment(LongTriFunction fragmentWrapper, EditorUtil util, float fontSize, ColorFilterWrapper colorFilterWrapper, boolean enableDebugLint, String systemName, CpuUtil cpuUtil) {
        super(fragmentWrapper, util, fontSize, colorFilterWrapper, enableDebugLint, systemName, cpuUtil);
    }
}
