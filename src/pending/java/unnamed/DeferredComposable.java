/*
 * Packs one of seven composable calls into a single two-argument function object. Each constructor
 * fixes variant and stores its arguments in the six shared fields. invoke later casts those fields
 * back and passes them, with the composer taken from its first argument, to the matching screen,
 * card or header function. What subject, target, extra, callback, trailing and flag hold depends
 * on variant, so a field read in one branch must be filled with the same type by the constructor
 * that selects it. Every branch returns mf7.a.
 */
package unnamed;

import java.util.List;

public final class DeferredComposable implements ep2 {
    /**
     * Chooses the branch of invoke. Variants 0, 2, 3, 4 and 6 are set by their own constructors.
     * The second constructor takes any value from its last argument, and invoke reads that value
     * as branch 1, branch 5 or the default.
     */
    public final int variant;
    /**
     * Passed to the target function in every branch: as enabled in branch 0 and as the boolean
     * argument in the others.
     */
    public final boolean flag;
    public final Object subject;
    public final ap2 callback;
    public final Object target;
    public final Object extra;
    public final Object trailing;

    public DeferredComposable(String str, boolean z, ActionHandler actionHandler, NavHostDelegate navHostDelegate, oo2 function0, Bundled bundled) {
        this.variant = 0;
        this.subject = str;
        this.flag = z;
        this.target = actionHandler;
        this.extra = navHostDelegate;
        this.callback = function0;
        this.trailing = bundled;
    }

    /**
     * Used for branches 1 and 5, chosen by i2. Branch 1 reads subject as qo2 and branch 5 reads it
     * as a List. The last argument goes to trailing, which branch 1 casts to oo2 and branch 5 to
     * qo2, so the object passed must also be of that type or the cast throws.
     */
    public DeferredComposable(boolean z, Object obj, oo2 function0, oo2 function02, qo2 function1, ap2 function, int i, int i2) {
        this.variant = i2;
        this.flag = z;
        this.subject = obj;
        this.callback = function0;
        this.target = function02;
        this.extra = function1;
        this.trailing = function;
    }

    /**
     * Selects the default branch of invoke. The image vector is kept in target and the second
     * callback in extra.
     */
    public DeferredComposable(g43 imageVector, String str, boolean z, oo2 function0, oo2 function02, oa4 modifier, int i) {
        this.variant = 6;
        this.target = imageVector;
        this.subject = str;
        this.flag = z;
        this.callback = function0;
        this.extra = function02;
        this.trailing = modifier;
    }

    /**
     * Selects branch 2. The media item goes in subject and the media source info in extra.
     */
    public DeferredComposable(KlipyMediaItem klipyMediaItem, oo2 function0, oo2 function02, boolean z, MediaSourceInfo mediaSourceInfo, oa4 modifier, int i) {
        this.variant = 2;
        this.subject = klipyMediaItem;
        this.callback = function0;
        this.target = function02;
        this.flag = z;
        this.extra = mediaSourceInfo;
        this.trailing = modifier;
    }

    /**
     * Selects branch 4. The pair goes in target and the single-argument function in extra.
     */
    public DeferredComposable(ItemPickerState itemPickerState, yt4 pair, qo2 function1, oo2 function0, oo2 function02, boolean z, int i) {
        this.variant = 4;
        this.subject = itemPickerState;
        this.target = pair;
        this.extra = function1;
        this.callback = function0;
        this.trailing = function02;
        this.flag = z;
    }

    /**
     * Selects branch 3. The navigator goes in subject and the handler in target, which is the
     * reverse of branch 0's layout.
     */
    public DeferredComposable(ActionHandler actionHandler, rs4 navigator, boolean z, sy0 content, qo2 function1, Bundled bundled, int i) {
        this.variant = 3;
        this.target = actionHandler;
        this.subject = navigator;
        this.flag = z;
        this.extra = content;
        this.callback = function1;
        this.trailing = bundled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String title = (String) this.subject;
                ActionHandler toolbarHandler = (ActionHandler) this.target;
                NavHostDelegate navHostDelegate = (NavHostDelegate) this.extra;
                oo2 onAction = (oo2) this.callback;
                Bundled toolbarBundle = (Bundled) this.trailing;
                b11 composer = (b11) obj;
                int intValue = ((Integer) obj2).intValue();
                aq2 composerImpl = (aq2) composer;
                // Emits the toolbar only when composerImpl.S returns true; otherwise V is called
                // instead. S receives the low bit of the int and whether its low two bits differ
                // from 2. For example, an int of 2 passes 0 and false, while 3 passes 1 and true.
                if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean enabled = this.flag;
                    // Each content object is wrapped by t08.D under its own fixed integer key
                    // before being handed to ToolbarPanelWithTitle. The body and the actions
                    // content share the same enabled flag, handler and bundle, so they always see
                    // the same values.
                    EditorBarsKt.ToolbarPanelWithTitle(t08.D(-1088458608, new ToolbarContent(title, 6), composerImpl), null, t08.D(1532918802, new ToolbarBody(enabled, toolbarHandler, navHostDelegate, onAction, toolbarBundle, 3), composerImpl), t08.D(-165592197, new ToolbarActionsContent(enabled, toolbarHandler, toolbarBundle, 2), composerImpl), 0.0f, null, null, composerImpl, 3462, 242);
                } else {
                    composerImpl.V();
                }
                return mf7.a;
            case 1:
                qo2 function1 = (qo2) this.subject;
                oo2 function0 = (oo2) this.callback;
                oo2 function02 = (oo2) this.target;
                qo2 function12 = (qo2) this.extra;
                oo2 function03 = (oo2) this.trailing;
                b11 composer2 = (b11) obj;
                ((Integer) obj2).intValue();
                // The last argument is computed by ComposeUtilKt.interleaveBits from a constant
                // fixed for each branch, not from the incoming int.
                int interleaveBits = ComposeUtilKt.interleaveBits(196609);
                ProjectItemsKt.ProjectListScreen(this.flag, function1, function0, function02, function12, function03, composer2, interleaveBits);
                return mf7.a;
            case 2:
                KlipyMediaItem klipyMediaItem = (KlipyMediaItem) this.subject;
                oo2 function04 = (oo2) this.callback;
                oo2 function05 = (oo2) this.target;
                MediaSourceInfo mediaSourceInfo = (MediaSourceInfo) this.extra;
                oa4 modifier = (oa4) this.trailing;
                b11 composer3 = (b11) obj;
                ((Integer) obj2).intValue();
                ListUtils.MediaItemCard(klipyMediaItem, function04, function05, this.flag, mediaSourceInfo, modifier, composer3, ComposeUtilKt.interleaveBits(1));
                return mf7.a;
            case 3:
                ActionHandler actionHandler = (ActionHandler) this.target;
                rs4 navigator = (rs4) this.subject;
                sy0 content = (sy0) this.extra;
                qo2 function13 = (qo2) this.callback;
                Bundled bundled = (Bundled) this.trailing;
                b11 composer4 = (b11) obj;
                ((Integer) obj2).intValue();
                MainNavigationKt.MainNavigation(actionHandler, navigator, this.flag, content, function13, bundled, composer4, ComposeUtilKt.interleaveBits(1));
                return mf7.a;
            case 4:
                ItemPickerState itemPickerState = (ItemPickerState) this.subject;
                yt4 pair = (yt4) this.target;
                qo2 function14 = (qo2) this.extra;
                oo2 function06 = (oo2) this.callback;
                oo2 function07 = (oo2) this.trailing;
                b11 composer5 = (b11) obj;
                ((Integer) obj2).intValue();
                ItemPickerKt.ItemPicker(itemPickerState, pair, function14, function06, function07, this.flag, composer5, ComposeUtilKt.interleaveBits(24961));
                return mf7.a;
            case 5:
                // Branch 5 reads subject as a List, so the second constructor must have received a
                // List as obj for this variant.
                List list = (List) this.subject;
                oo2 function08 = (oo2) this.callback;
                oo2 function09 = (oo2) this.target;
                qo2 function15 = (qo2) this.extra;
                qo2 function16 = (qo2) this.trailing;
                b11 composer6 = (b11) obj;
                ((Integer) obj2).intValue();
                AdjustPanelKt.PresetList(this.flag, list, function08, function09, function15, function16, composer6, ComposeUtilKt.interleaveBits(1));
                return mf7.a;
            // Reached for variant 6 and for any value the second constructor set that has no case
            // above.
            default:
                g43 imageVector = (g43) this.target;
                String str = (String) this.subject;
                oo2 function010 = (oo2) this.callback;
                oo2 function011 = (oo2) this.extra;
                oa4 modifier2 = (oa4) this.trailing;
                b11 composer7 = (b11) obj;
                ((Integer) obj2).intValue();
                HeaderUtils.ImageHeader(imageVector, str, this.flag, function010, function011, modifier2, composer7, ComposeUtilKt.interleaveBits(1));
                return mf7.a;
        }
    }
}
