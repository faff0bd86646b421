/*
 * Composable content for three frame-store actions, chosen by type: 0 shows delete-selected, 1
 * shows cancel, and any other value shows back. Each branch derives two skip flags from the
 * changed bits. When shouldSkip returns true, it draws the action with the matching ActionHolder
 * callback and a localized label; otherwise it tells the composer to skip the remaining content.
 * Every call returns Unit.
 */
package unnamed;

import com.welmero.instagrids.R;

public final class FrameStoreActionHandler implements Function2 {
    public final int type;
    public final ActionHolder holder;

    public FrameStoreActionHandler(ActionHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        int index = this.type;
        final ActionHolder actions = this.holder;
        Unit u = Unit.INSTANCE;
        switch(index) {
            case 0:
                Composer composer = ((Composer)composerArg);
                int changed = (int)changedArg;
                // The group flag is false only when the low two bits of changed are exactly 2. For
                // example, changed 2 gives false and takeGroup 0, while changed 3 gives true and
                // takeGroup 1.
                boolean group = ((changed & 3) != 2);
                int takeGroup = (changed & 1);
                final ComposerImpl impl = ((ComposerImpl)composer);
                if(impl.shouldSkip(takeGroup, group)) {
                    BaseNode.showAction(
                        actions.onDeleteSelected,
                        StringResources.getStringRes(impl, R.string.feature_framestore_action_delete_selected),
                        null,
                        0L,
                        impl,
                        0, 12
                    );
                }
                else {
                    impl.skipRemaining();
                }
                return u;
            // Same flow as case 0, wired to onCancel and its label.
            case 1:
                Composer composer2 = ((Composer)composerArg);
                int changed2 = (int)changedArg;
                boolean group2 = ((changed2 & 3) != 2);
                int takeGroup2 = (changed2 & 1);
                final ComposerImpl impl2 = ((ComposerImpl)composer2);
                if(impl2.shouldSkip(takeGroup2, group2)) {
                    BaseNode.showAction(
                        actions.onCancel,
                        StringResources.getStringRes(impl2, R.string.feature_framestore_action_cancel),
                        null,
                        0L,
                        impl2,
                        0, 12
                    );
                }
                else {
                    impl2.skipRemaining();
                }

                return u;
            // Any type other than 0 or 1 lands here and shows the back action.
            default:
                Composer composer3 = ((Composer)composerArg);
                int changed3 = (int)changedArg;
                boolean group3 = ((changed3 & 3) != 2);
                int takeGroup3 = (changed3 & 1);
                final ComposerImpl impl3 = ((ComposerImpl)composer3);
                if(impl3.shouldSkip(takeGroup3, group3)) {
                    BaseNode.showAction(
                        actions.onBack,
                        StringResources.getStringRes(impl3, R.string.feature_framestore_action_back),
                        null,
                        0L,
                        impl3,
                        0, 12
                    );
                }
                else {
                    impl3.skipRemaining();
                }
                return u;
        }

    }
}
