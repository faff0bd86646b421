/*
 * Draws a small pill badge whose label defaults to the badge_pro string resource, using three
 * shared constants for its shape, gradient brush and text style. ProBadge follows the composer's
 * restart-group protocol. It computes dirty flags for its parameters, then either emits a box node
 * holding the label text or skips to the group end. Finally it binds a BoundLambda to the restart
 * scope with the values it used.
 */
package unnamed;

import com.welmero.instagrids.R;

public abstract class ProBadgeKt {
    /**
     * Corners rounded by 50 percent; the same shape is used for both the border and the gradient
     * fill, so the two line up.
     */
    public static final Shape BadgeShape = Shape2.roundedPercent(50);
    /**
     * Horizontal gradient between two fixed ARGB colors, passed to Backgrounds.withBrush as the
     * badge fill.
     */
    public static final PathDrawable BadgeBrush = BrushFactory.horizontalGradient(ListUtils2.listOf(new ColorValue[]{new ColorValue(ColorConverter.fromArgb(4294952011L)), new ColorValue(ColorConverter.fromArgb(4292905472L))}), 0.0f, 0.0f, 14);
    public static final TextStyle BadgeTextStyle = new TextStyle(ColorValue.WHITE, HeaderUtils.spFromInt(9), ValueBox.BOLD, null, null, HeaderUtils.spFromDouble(0.6d), null, null, null, 0, 0L, 16777080);

    public static final void ProBadge(int changed, ComposerBase composerBase, Modifier4 modifier, String text) {
        Composer2Agg composer = (Composer2Agg) composerBase;
        composer.startRestartGroup(-188376275);
        int dirty;
        // Bits 1 and 2 describe modifier; when the caller set neither, the composer is asked and 4
        // (changed) or 2 (unchanged) is ORed in.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // When the caller gave nothing for text in bits 4 and 5, 0x10 is set for it, so the
        // combined flags can reach 18 and allow a skip.
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        String label;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            // The passed text is kept only when bit 0 of changed is set and the composer's
            // defaults are still valid; otherwise the label comes from the badge_pro string.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                label = text;
            } else {
                label = StringResources.string(composer, R.string.badge_pro);
            }
            composer.endDefaults();
            Shape shape = ProBadgeKt.BadgeShape;
            // Builds from the inside out: a 1-wide border, then the gradient brush clipped to the
            // shape, then padding 6 and 2.
            Modifier4 badgeModifier = SizeModifiers.paddingPair(Backgrounds.withBrush(Borders.border(modifier, 1.0F, shape, 28), ProBadgeKt.BadgeBrush, shape, 4), 6.0F, 2.0F);
            BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentLocals();
            Modifier4 materialized = ModifierUtils.materialize(composer, badgeModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeOps.SET_MEASURE_POLICY, boxPolicy);
            Updater.set(composer, NodeOps.SET_LOCALS, locals);
            Updater.setHash(composer, hashCode, NodeOps.SET_HASH);
            Updater.apply(composer, NodeOps.UPDATE);
            Updater.set(composer, NodeOps.SET_MODIFIER, materialized);
            TextBlock.text(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ProBadgeKt.BadgeTextStyle, composer, 0,
                    12582912, 131070);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            label = text;
        }
        // A null scope means nothing needs restarting; otherwise its block gets modifier, the
        // resolved label and the original changed flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BoundLambda(modifier, label, changed);
        }
    }
}
