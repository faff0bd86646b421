/*
 * Runs one of two composable bodies chosen by kind, and each reads the five stored objects as
 * different types. Kind 0 treats leading as a back stack entry, trailing as content state, header
 * as an item list, background as a modifier set and footer as a content provider. It remembers an
 * action dispatcher, registers a disposable effect, then provides the content. Any other kind
 * passes all five objects as slots to MultiSlotLayout.
 */
package unnamed;

public final class ComposeContentLambda2 implements SuspendFunction2 {
    public final int kind;
    public final Object leading;
    public final Object trailing;
    public final Object background;
    public final Object header;
    public final Object footer;

    public ComposeContentLambda2(Object leading, Object trailing, Object background, Object header, Object footer, int kind) {
        this.kind = kind;
        this.leading = leading;
        this.trailing = trailing;
        this.background = background;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        Object content = this.footer;
        Object topAppBarState = this.header;
        Object swipeState = this.background;
        Object navHost = this.trailing;
        Object navController = this.leading;

        switch (kind) {
            case 0:
                Composer key = (Composer) composerArg;
                int i = ((Number) flagsArg).intValue();
                ContentState2 contentState = (ContentState2) navHost;
                BackStackEntry backStackEntry = (BackStackEntry) navController;
                // Flags whose low two bits equal 2 mean nothing changed, and the group is skipped
                // only if the composer is also skipping. Any other flags value always recomposes.
                if ((i & 3) == 2) {
                    ComposerImpl composer = (ComposerImpl) key;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return result;
                    }
                }
                ComposerImpl composer2 = (ComposerImpl) key;
                boolean h = composer2.changed(backStackEntry) | composer2.changed(contentState);
                ItemList itemList = (ItemList) topAppBarState;
                Object remembered = composer2.rememberedValue();
                // The dispatcher is rebuilt only when the entry or the content state changed, or
                // when the slot is still empty. Otherwise the remembered instance is reused, so
                // the effect keeps the same callback.
                if (h || remembered == ComposeConstants.EMPTY) {
                    remembered = new ActionDispatcher3(11, itemList, backStackEntry, contentState);
                    composer2.updateRememberedValue(remembered);
                }
                BlurIconCache.disposableEffect(backStackEntry, (Function1) remembered, composer2);
                BoxHelper.provide(backStackEntry, (ModifierSet) swipeState, ComposableLambdaFactory.rememberLambda(-497631156, new LambdaWrapper((ContentProvider) content, backStackEntry, 3), composer2), composer2, 384);
                return result;
            default:
                Composer key2 = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                // For flags = 2, changed is false and lowBit is 0; for flags = 3, changed is true
                // and lowBit is 1. shouldExecute decides from both.
                boolean changed = (flags & 3) != 2;
                int lowBit = flags & 1;
                ComposerImpl composer3 = (ComposerImpl) key2;
                if (composer3.shouldExecute(lowBit, changed)) {
                    ComposeHelpers.MultiSlotLayout((SuspendFunction2) navController, (SuspendFunction2) navHost, (ComposableLambda2) swipeState, (SuspendFunction2) topAppBarState, (SuspendFunction2) content, composer3, 384);
                } else {
                    composer3.skipToGroupEnd();
                }
                return result;
        }
    }
}
