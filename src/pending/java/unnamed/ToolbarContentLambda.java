/*
 * Runs one of thirteen small composable bodies chosen by variant, each drawing a toolbar icon,
 * plan text, divider or switch whose look turns on the single flag. invoke receives the composer
 * and a boxed changed-bits Integer. Most variants decode those bits, ask shouldExecute whether to
 * draw and otherwise call skipToGroupEnd, then return UnitValue.INSTANCE. Variant 4 skips that
 * check and draws the divider directly, variant 8 returns a value it builds instead of UnitValue,
 * and variant 11 lays out a column of feature rows by creating layout nodes itself.
 */
package unnamed;

import com.welmero.instagrids.R;

import java.util.List;

// Composable content lambdas; the variant selects which one runs.
public final class ToolbarContentLambda implements TwoArgFunction {
    /**
     * Picks the case in invoke; the two-argument constructor always sets it to 4, while the
     * three-argument constructor takes it from the caller.
     */
    public final int variant;
    /**
     * The one input every variant reads: full alpha versus 0.38, replace versus add, video versus
     * image, premium versus free strings and colors.
     */
    public final boolean flag;

    public ToolbarContentLambda(boolean flag, int i) {
        this.variant = 4;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        // Alpha used for the forward, backward and reset icon tints when flag is false, so they
        // draw faded; when flag is true those tints keep alpha 1.0.
        float disabledAlpha = 0.38f;
        UnitValue unit = UnitValue.INSTANCE;
        // Stays false in every case; the variants that write (intValue & 3) != 2 ? true : fallback
        // therefore get the same result as the plain comparison used elsewhere.
        boolean fallback = false;
        boolean flag = this.flag;
        switch (i) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                // Only low bits equal to 2 give changed false; for example, 2 gives changed false
                // and force 0, 3 gives changed true and force 1, and 0 gives changed true and
                // force 0.
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // shouldExecute receives the force bit and the changed flag; when it returns
                // false, the else branch calls skipToGroupEnd instead of drawing.
                if (composerImpl.shouldExecute(force, changed)) {
                    VectorImage icon = ActionIcons.removeIcon();
                    String label = ArcTextUtils.getStringRes(composerImpl, R.string.canvas_remove_slide);
                    long tint;
                    if (flag) {
                        // Each color branch opens its own group key, and the single endGroup after
                        // the if closes whichever one was opened, so both paths leave the group
                        // stack balanced.
                        composerImpl.startGroup(-356750185);
                        tint = ((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).contentColor;
                    } else {
                        composerImpl.startGroup(-356749350);
                        tint = ((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).secondaryColor;
                    }
                    composerImpl.endGroup(false);
                    IconComposable.render(icon, label, null, tint, composerImpl, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    VectorImage icon;
                    // Flag true loads the replace_image drawable inside a group and uses the
                    // menu_replace label; flag false opens and closes an empty group, then uses
                    // the built-in add icon with menu_add, which keeps the group structure matched
                    // on both paths.
                    if (flag) {
                        composerImpl.startGroup(-1169037672);
                        icon = ImageResources.load(composerImpl, R.drawable.replace_image);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-1169036812);
                        composerImpl.endGroup(false);
                        icon = ActionIcons.addIcon();
                    }
                    IconComposable.render(icon, ArcTextUtils.getStringRes(composerImpl, flag ? R.string.menu_replace : R.string.menu_add), null, ((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).contentColor, composerImpl, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2 ? true : fallback;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // The forward icon uses the content color at alpha 1.0 when flag is true and
                    // 0.38 when it is false.
                    IconComposable.render(ImageResources.load(composerImpl, R.drawable.forward), ArcTextUtils.getStringRes(composerImpl, R.string.tool_forward), null, ColorValue.withAlpha(((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).contentColor, flag ? 1.0f : disabledAlpha), composerImpl, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2 ? true : fallback;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // Same as the forward case, but with the backward drawable and tool_backward
                    // label.
                    IconComposable.render(ImageResources.load(composerImpl, R.drawable.backward), ArcTextUtils.getStringRes(composerImpl, R.string.tool_backward), null, ColorValue.withAlpha(((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).contentColor, flag ? 1.0f : disabledAlpha), composerImpl, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4:
                // Does not read changedArg or call shouldExecute; the divider always runs, and it
                // gets a changed value built by interleaveBits(1) rather than the caller's bits.
                ToolMenuComponents.ToolDivider(flag, (UiComposer) composerArg, ComposeUtilKt.interleaveBits(1));
                return unit;
            case 5: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // The same divider as variant 4, but drawn only when shouldExecute allows it,
                    // and with 0 as its changed value.
                    ToolMenuComponents.ToolDivider(flag, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2 ? true : fallback;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // Flag picks the video or the image paste-link message; every other text
                    // parameter is passed as null, zero or false.
                    TextBlock.text(ArcTextUtils.getStringRes(composerImpl, flag ? R.string.paste_link_message_video : R.string.paste_link_message_image), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2 ? true : fallback;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    VectorImage icon = ImageResources.load(composerImpl, R.drawable.undo);
                    String label = ArcTextUtils.getStringRes(composerImpl, R.string.adjust_reset);
                    long tint = ColorValue.withAlpha(((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).contentColor, flag ? 1.0f : disabledAlpha);
                    // The reset icon is sized to 22 and uses the same 1.0 or 0.38 alpha rule as
                    // the forward and backward icons.
                    IconComposable.render(icon, label, ColorModifiers.size(Modifier3.EMPTY, 22.0f), tint, composerImpl, 384, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).intValue();
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // An outer group wraps both branches so the result is computed inside one matched
                // group pair.
                composerImpl.startGroup(-947749976);
                Object result;
                // Flag true returns a new ValueHolder(0) and opens an empty inner group; flag
                // false obtains its value from DefaultsHolder.create inside that group. Either
                // object is returned to the caller in place of UnitValue.
                if (flag) {
                    composerImpl.startGroup(-254659584);
                    composerImpl.endGroup(false);
                    result = new ValueHolder(0);
                } else {
                    composerImpl.startGroup(-254657996);
                    result = DefaultsHolder.create(composerImpl);
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
                return result;
            }
            case 9: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2 ? true : fallback;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // Reads the field directly and passes it as the first argument to
                    // SwitchKt.render together with true.
                    SwitchKt.render(this.flag, null, null, true, null, composerImpl, 48, 108);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2 ? true : fallback;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // Flag picks the premium plan title or the free plan title.
                    TextBlock.text(ArcTextUtils.getStringRes(composerImpl, flag ? R.string.settings_plan_premium_title : R.string.settings_plan_free_title), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // The column places its children with spacing 10 and start horizontal
                    // alignment.
                    VerticalMeasurePolicy columnPolicy = ColumnPolicyFactory.create(new SpacingArgs(10.0f, true, new ObjectPool2(2)), Alignments.startHorizontal, composerImpl, 6);
                    // The key hash, local map and modifier are all read from the composer before
                    // startNode, then applied to the node once it exists.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValueMap localMap = composerImpl.currentLocalMap();
                    Modifier4 modifier = ListUtils3.materializeModifier(composerImpl, Modifier3.EMPTY);
                    ComposeRoot.companion.getClass();
                    NodeFactory constructor = ComposeKeys.constructor;
                    composerImpl.startNode();
                    // While inserting, a new node is created from the constructor factory;
                    // otherwise the existing node at this position is reused, and the setters
                    // below update it in either case.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, columnPolicy);
                    LineFactory.set(composerImpl, ComposeKeys.setLocals, localMap);
                    LineFactory.applyKeyHash(composerImpl, hashCode, ComposeKeys.setKeyHash);
                    LineFactory.runCallback(composerImpl, ComposeKeys.onNodeAttach);
                    LineFactory.set(composerImpl, ComposeKeys.setModifier, modifier);
                    String intro = ArcTextUtils.getStringRes(composerImpl, flag ? R.string.settings_plan_premium_intro : R.string.settings_plan_free_intro);
                    StyleKey introStyle = ((TypeStyles) composerImpl.consume(LocalTypography.key)).introText;
                    // The intro text uses the secondary color and the intro style from the
                    // typography set, and flag chooses its premium or free wording.
                    TextBlock.text(intro, null, ((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).secondaryColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, introStyle, composerImpl, 0, 0, 131066);
                    // One group encloses the whole row loop and is closed by the endGroup(false)
                    // after the loop.
                    composerImpl.startGroup(-2012031505);
                    // One row (icon + label) per plan feature
                    for (Number number : (List<Number>) ListUtils.listOf(new Integer[]{R.string.billing_premium_templates, R.string.billing_premium_tools, R.string.billing_export_pdf, R.string.billing_no_ads_no_watermarks})) {
                        // Each list entry is a string resource id, and the list holds four, so
                        // four rows are emitted; each row node is created and updated the same way
                        // as the column.
                        int textRes = number.intValue();
                        VerticalAlignment alignment = Alignments.centerVertical;
                        HorizontalMeasurePolicy rowPolicy = MeasurePolicyFactory.create(Preconditions3.DEFAULT, alignment, composerImpl, 48);
                        int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap localMap2 = composerImpl.currentLocalMap();
                        Modifier4 modifier2 = ListUtils3.materializeModifier(composerImpl, Modifier3.EMPTY);
                        ComposeRoot.companion.getClass();
                        NodeFactory constructor2 = ComposeKeys.constructor;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor2);
                        } else {
                            composerImpl.useNode();
                        }
                        LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, rowPolicy);
                        LineFactory.set(composerImpl, ComposeKeys.setLocals, localMap2);
                        LineFactory.applyKeyHash(composerImpl, hashCode2, ComposeKeys.setKeyHash);
                        LineFactory.runCallback(composerImpl, ComposeKeys.onNodeAttach);
                        LineFactory.set(composerImpl, ComposeKeys.setModifier, modifier2);
                        // Every row shares one flag, so all four rows show the premium icon in the
                        // accent color, or all four show the free icon in the inactive color.
                        VectorImage icon = flag ? SubscriptionKt.premiumIcon() : ListUtils3.freeIcon();
                        long tint;
                        if (flag) {
                            composerImpl.startGroup(-1418140052);
                            tint = ((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).accentColor;
                        } else {
                            composerImpl.startGroup(-1418138804);
                            tint = ((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).inactiveColor;
                        }
                        composerImpl.endGroup(false);
                        // Each feature icon is sized to 20 and has no label text.
                        IconComposable.render(icon, null, ColorModifiers.size(Modifier3.EMPTY, 20.0f), tint, composerImpl, 432, 0);
                        String featureLabel = ArcTextUtils.getStringRes(composerImpl, textRes);
                        StyleKey featureStyle = ((TypeStyles) composerImpl.consume(LocalTypography.key)).featureText;
                        // The feature label is padded by 12 and uses the feature text style.
                        TextBlock.text(featureLabel, PaddingUtils.padding(Modifier3.EMPTY, 12.0f, 0.0f, 0.0f, 0.0f, 14), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, featureStyle, composerImpl, 48, 0, 131068);
                        // endGroup(true) closes the row node opened by startNode; the two calls
                        // after the loop close the loop group and then the column node.
                        composerImpl.endGroup(true);
                    }
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // Flag selects the premium or free plan label, drawn in the accent color or
                    // the secondary color, with one group key for each color branch.
                    String label = ArcTextUtils.getStringRes(composerImpl, flag ? R.string.plan_premium : R.string.plan_free);
                    StyleKey labelStyle = ((TypeStyles) composerImpl.consume(LocalTypography.key)).planLabel;
                    long color;
                    if (flag) {
                        composerImpl.startGroup(1601680940);
                        color = ((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).accentColor;
                    } else {
                        composerImpl.startGroup(1601682197);
                        color = ((TextStyleHolder) composerImpl.consume(StyleKeys.colors)).secondaryColor;
                    }
                    composerImpl.endGroup(false);
                    TextBlock.text(label, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public ToolbarContentLambda(boolean flag, int variant, byte marker) {
        this.variant = variant;
        this.flag = flag;
    }
}
