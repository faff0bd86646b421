/*
 * Bundles many small UI pieces behind one three-argument function and picks one by the index fixed
 * at construction. Most indices render a text label from a string resource, some with an icon.
 * Four delegate to the font store screen's content functions. Three are measure blocks taking a
 * scope, a measurable and constraints, and the default renders content according to an observed
 * load result. Composable branches return the unit instance, and measure branches return a layout
 * result.
 */
package unnamed;

import com.welmero.instagrids.R;

import ist.composable.fontstore.ui.ComposableSingletons$StoreFontsScreenKt;

public final class ScreenComposableLambda implements ThreeArgFunction {

    /**
     * Selects the branch in invoke; values of 19 and above, and negative values, all reach the
     * default branch.
     */
    public final int index;

    public ScreenComposableLambda(int i) {
        this.index = i;
    }

    /**
     * Each branch casts the three arguments to the types it expects, so a caller passing other
     * types gets a ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int index = this.index;
        // Shared values: the empty modifier is the base for size and width modifiers, the default
        // options go to every layout call, and the unit is what composable branches return.
        Modifier3 baseModifier = Modifier3.empty;
        DefaultOptions defaults = DefaultOptions.instance;
        UnitValue unit = UnitValue.instance;
        switch (index) {
            case 0:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    // Masking with 0x11 keeps bits 0 and 4, so shouldRun is false only when the
                    // result is exactly 16. For example, changed = 16 or 18 gives false, while 0
                    // or 17 gives true.
                    boolean shouldRun = (changed & 0x11) != 16;
                    // Bit 0 goes to shouldExecute separately as a force flag, next to the
                    // shouldRun hint.
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    // Every call either renders or calls skipToGroupEnd, never neither.
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // The resource string is resolved through the composer and passed to
                        // TextBlock.render with every style argument left null or zero.
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.stock_retry), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Identical to case 0 with the same stock_retry string, so indices 0 and 1
                    // produce the same output.
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.stock_retry), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Same pattern as case 0, using the stock author-open string.
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.stock_author_open), null, 0L, null, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Same pattern as case 0, using the stock cancel string.
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.stock_cancel), null, 0L, null, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                // Cases 4 to 7 pass the arguments straight through to the font store screen's
                // singletons. Case 6 takes a list item scope where the others take a modifier.
                return ComposableSingletons$StoreFontsScreenKt.headerContent((Modifier4) first, (UiComposer) second, (Integer) third);
            case 5:
                return ComposableSingletons$StoreFontsScreenKt.footerContent((Modifier4) first, (UiComposer) second, (Integer) third);
            case 6:
                return ComposableSingletons$StoreFontsScreenKt.itemContent((ListItemScope) first, (UiComposer) second, (Integer) third);
            case 7:
                return ComposableSingletons$StoreFontsScreenKt.actionContent((Modifier4) first, (UiComposer) second, (Integer) third);
            case 8:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // Unlike the plain labels, this passes the action style from the current
                        // typography as the text style. A spacer and an icon follow in the same
                        // group.
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.feature_framestore_action_more), null, 0L, null, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null,
                                ((AppTypography) impl.consume(TypographyLocals.localTypography)).actionStyle, impl, 0, 0, 131070);
                        // A width of 4 on the empty modifier makes a fixed 4-unit gap between the
                        // label and the icon.
                        Spacers.place(impl, SizeModifiers.width(baseModifier, 4.0F));
                        // The more icon is sized 16 on both axes.
                        IconView.draw(BoxHelper.moreIcon(), null, SizeModifiers.size(baseModifier, 16.0F), 0L, impl, 432, 8);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    // Same pattern as case 0, using the svg editor retry string.
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.feature_svgsdk_action_retry), null, 0L, null, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // The 18-unit edit icon comes first. spacedStringResource gets the base
                        // modifier, an 8-unit spacing and the edit-points resource, and its result
                        // is passed to render as the text.
                        IconView.draw(ComposeHelpers2.editIcon(), null, SizeModifiers.size(baseModifier, 18.0F), 0L, impl, 432, 8);
                        TextBlock.render(LayoutHelpers.spacedStringResource(baseModifier, 8.0F, impl, R.string.feature_svgsdk_action_edit_points, impl), null, 0L, null, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // Same pattern as case 0, using the common retry string.
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.common_retry), null, 0L, null, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // Same pattern as case 0, using the common ok string.
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.common_ok), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // Same pattern as case 0, using the common cancel string.
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.common_cancel), null, 0L, null, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // Same pattern as case 0, using the stock filter-reset string.
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.stock_filter_reset), null, 0L, null, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    MeasureScope2 scope = (MeasureScope2) first;
                    MeasurableItem measurable = (MeasurableItem) second;
                    LayoutConstraints constraints = (LayoutConstraints) third;
                    // Queries the child's intrinsic width at the maximum height before measuring
                    // anything.
                    int intrinsic = measurable.intrinsicWidth(LayoutConstraints.maxHeight(constraints.packed));
                    long packed = constraints.packed;
                    LayoutResult result;
                    // If that width exceeds the maximum width, the child is never measured and the
                    // layout is 0 by 0. For example, an intrinsic width of 300 against a max width
                    // of 250 takes this path.
                    if (intrinsic > LayoutConstraints.maxWidth(packed)) {
                        result = scope.layout(0, 0, defaults, new NavigatorFactory(14));
                    } else {
                        // Otherwise the child is measured with the incoming constraints, and the
                        // layout takes exactly its measured width and height.
                        ImageSize placed = measurable.measure(packed);
                        result = scope.layout(placed.width, placed.height, defaults, new LayoutBlock(placed, 12));
                    }
                    return result;
                }
            case 16:
                {
                    MeasureScope2 scope = (MeasureScope2) first;
                    MeasurableItem measurable = (MeasurableItem) second;
                    LayoutConstraints constraints = (LayoutConstraints) third;
                    // Rounds 32 to whole pixels through the scope; this amount widens the child's
                    // bound and is then taken back off the reported width.
                    int extra = scope.roundToPx(32.0F);
                    long packed = constraints.packed;
                    // The copy uses maxWidth + extra as its width bound. With a max width of 300
                    // and an extra of 40, the child can be measured up to 340 wide.
                    ImageSize placed = measurable.measure(LayoutConstraints.copy(packed, 0, LayoutConstraints.maxWidth(packed) + extra, 0, 0, 13));
                    // Reports the measured width minus extra, so a 340-wide child yields a
                    // 300-wide layout; extra and the measured child go to the placement.
                    return scope.layout(placed.width - extra, placed.height, defaults, new OffsetPlacement(extra, 3, placed));
                }
            case 17:
                {
                    MeasureScope2 scope = (MeasureScope2) first;
                    MeasurableItem measurable = (MeasurableItem) second;
                    LayoutConstraints constraints = (LayoutConstraints) third;
                    // Both width reads come from the same packed value, so the bound is maxWidth
                    // plus its truncated 4 percent. For example, 500 becomes 520, and 333 becomes
                    // 346 because 13.32 truncates to 13.
                    int maxWidth = LayoutConstraints.maxWidth(constraints.packed);
                    long packed = constraints.packed;
                    // measures 4% wider than the available width
                    ImageSize placed = measurable.measure(SizeMath.create(0, maxWidth + (int) (LayoutConstraints.maxWidth(packed) * 0.04F), 0, 13));
                    // The layout takes the full maximum width and height of the constraints, not
                    // the child's measured size; the child and the constraints go to the
                    // placement.
                    return scope.layout(LayoutConstraints.maxWidth(packed), LayoutConstraints.maxHeight(packed), defaults,
                            new DispatchLambda2(placed, constraints, 5));
                }
            case 18:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // Same pattern as case 0, using the export open string.
                        TextBlock.render(ArcTextUtils.getStringRes(impl, R.string.export_tiktok_open), null, 0L, null, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Renders according to the observed load result. InitialResult runs the
                    // initial content, FailureResult runs the failure content, and FloatPairHolder
                    // or IdleResult show the placeholder.
                    ComposableBlock initialContent = OutcomeKt.initialContent;
                    ComposableBlock failureContent = OutcomeKt.failureContent;
                    ResultScope scope = (ResultScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    // When bits 1 and 2 (mask 6) carry no change information, the composer is
                    // asked whether the scope changed, and 4 or 2 is set. For example, changed = 0
                    // with an unchanged scope becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= ((UiComposerImpl) composer).changed(scope) ? 4 : 2;
                    }
                    // Mask 0x13 adds bit 1 to the usual check, so shouldRun is false only for
                    // exactly 18. For example, 18 gives false, while 2 or 20 gives true.
                    boolean shouldRun = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        ObservableState state = scope.holder.resultState;
                        // Observing the state through DragFrame reads the current load result; the
                        // cast requires the state to hold a LoadResult.
                        LoadResult value = (LoadResult) DragFrame.observe(state, state.getValue(), impl, 0, 0).getValue();
                        // Every branch leaves exactly one replace group open for the endGroup
                        // after the chain. Adding or dropping a start or end call here would
                        // unbalance the composer's groups.
                        if (!(value instanceof InitialResult)) {
                            if (value instanceof FloatPairHolder) {
                                // Opens and immediately closes the 1611065525 group, then opens
                                // the placeholder group that the shared endGroup closes.
                                impl.startReplaceGroup(1611065525);
                                impl.endGroup(false);
                                impl.startReplaceGroup(1576407562);
                                // changed & 0xe passes bits 1 to 3 on to the child content.
                                PlaceholderContent.show(scope, null, null, null, null, null, 0.0F, false, impl, changed & 0xe);
                            } else if (value instanceof FailureResult) {
                                impl.startReplaceGroup(1576403106);
                                // The failure content is invoked inside its own group, and
                                // 1611065525 is then left open for the shared endGroup.
                                failureContent.invoke(scope, value, impl, Integer.valueOf(changed & 0xe));
                                impl.endGroup(false);
                                impl.startReplaceGroup(1611065525);
                            } else {
                                if (!(value instanceof IdleResult)) {
                                    // No group is open yet on this path, so returning null here
                                    // leaves the composer's groups balanced.
                                    Logger5.noBranchMatched();
                                    return null;
                                }
                                impl.startReplaceGroup(1576407562);
                                PlaceholderContent.show(scope, null, null, null, null, null, 0.0F, false, impl, changed & 0xe);
                            }
                        } else {
                            // The initial content gets the scope, the result and the masked flags
                            // inside its own group.
                            impl.startReplaceGroup(1576397282);
                            initialContent.invoke(scope, value, impl, Integer.valueOf(changed & 0xe));
                            impl.endGroup(false);
                            impl.startReplaceGroup(1611065525);
                        }
                        impl.endGroup(false);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
