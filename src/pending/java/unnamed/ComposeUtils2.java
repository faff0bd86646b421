/*
 * Jetpack Compose building blocks for settings-style rows, titled cards and a pointer-driven
 * canvas, plus standalone helpers for colors, geometry, small arrays, hashing, heap pressure and
 * moving the androidx.work.workdb database files. Each composable opens a restart group and folds
 * its arguments into pairs of change bits. It runs its body only when those bits report a change,
 * then stores a block that can re-invoke it with the same arguments. OptionalSection and
 * TitledBlock both render through IconRow, shifting their own change bits into IconRow's slot
 * layout; IconRow and LabeledBlock choose colors through withDisabledAlpha and isDarkTheme.
 * layoutItemRects builds the packed-center Segment lists that computeRotatedBounds reads, and
 * cachedRefreshIcon is the one static field, filled once by buildRefreshIcon.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class ComposeUtils2 {
    /**
     * Null until the first buildRefreshIcon call; that call stores the built vector here, and
     * every later call returns it without rebuilding.
     */
    public static ImageRes cachedRefreshIcon;

    /**
     * Draws a clickable surface that calls onExpand when clicked. It fills three composable slots:
     * one built from onExpand and contentDescription, a title made from label, and a list slot
     * that receives items, emptyMessage and the per-item content function.
     */
    public static final void ContentSection(
            String label, ArrayList items, Object emptyMessage,
            Function1 content,
            Function0 onExpand,
            String contentDescription,
            Composer composer, int $changed) {
        // The cast requires the passed Composer to be a ComposerImpl; any other implementation
        // fails here with a ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path through this method must reach endRestartGroup below, the skip path included,
        // so the group stays balanced.
        composerImpl.startRestartGroup(269760820);
        // Each argument owns a slot in which the higher bit means changed and the lower bit means
        // unchanged; for example, an unchanged label adds 2 and a changed one adds 4. onExpand is
        // never compared here, so its slot holds only what the caller put in $changed.
        int $dirty = $changed | (composerImpl.changed(label) ? 4 : 2) |
                (composerImpl.changedInstance(items) ? 32 : 16) |
                (composerImpl.changed(emptyMessage) ? 256 : 128) |
                (composerImpl.changedInstance(content) ? 2048 : 1024) |
                (composerImpl.changed(contentDescription) ? 131072 : 65536);
        // 74899 is bit 0 plus the lower bit of the slots for label, items, emptyMessage, content,
        // onExpand and contentDescription. The masked value equals 74898 only when bit 0 is clear
        // and all six report unchanged, and that is the one case in which the body may be skipped.
        if (composerImpl.shouldExecute(
                $dirty & 1,
                ($dirty & 74899) != 74898)) {
            // The trailing integers are passed to SurfaceCompat unchanged; only the click handler
            // and the three lambdas come from this method's arguments.
            SurfaceCompat.surface(onExpand, ComposableLambdaFactory.composableLambda(
                    -1328370708, new StringContentLambda(onExpand, contentDescription), composerImpl), null, null,
                    null, ComposableLambdaFactory.composableLambda(
                            1744058472, new TextLambda(label, 14), composerImpl),
                    ComposableLambdaFactory.composableLambda(
                            1438423943, new ListLambda(2, items, emptyMessage, content), composerImpl), null, 0L, 0L, 0L, 0L,
                    null, composerImpl, 1769526, 0, 16284);
        } else {
            // Reached when nothing tracked has changed, so the content composed last time stays as
            // it is.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup can return null, and the re-invoke block is stored only when a scope
        // exists.
        if (endRestartGroup != null) {
            // The block captures the original arguments and $changed so a later recomposition of
            // this scope repeats the same call.
            endRestartGroup.block = new ContentSectionBlock(label, items, emptyMessage, content, onExpand, contentDescription,
                    $changed);
        }
    }

    /**
     * Row with optional defaults: any argument whose bit is set in {@code $changed1}
     * falls back to its default value.
     */
    public static final void OptionalSection(
            String title, Modifier4 modifier,
            String subtitle, ImageRes icon,
            boolean enabled, boolean checked,
            boolean disabled, String warning,
            Function2 content,
            Function0 onToggle,
            Composer composer, int $changed, int $changed1) {
        // it holds the modifier handed to the restart block: the base modifier after the body
        // runs, or the caller's modifier when the body is skipped.
        Modifier4 it;
        // These locals take the defaults substituted below, and the restart block receives the
        // locals rather than the raw parameters.
        boolean z = enabled;
        boolean z2 = checked;
        boolean monochrome = disabled;
        String footer = warning;
        Function2 advanced = content;
        Function0 onClick;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-408802277);
        // The title is always compared. Bits 1, 2 and 8 of $changed1 are never read, so title,
        // modifier and icon have no default here.
        int i = $changed | (composerImpl.changed(title) ? 4 : 2);
        int p;
        // A set bit 4 in $changed1 means the subtitle uses its default. 432 sets both bits of the
        // subtitle slot (128 and 256) together with the modifier slot's 48, so a defaulted
        // subtitle reads as unchanged.
        if (($changed1 & 4) != 0) {
            p = i | 432;
        } else {
            p = i | 48 | (composerImpl.changed(subtitle) ? 256 : 128);
        }
        int i2 = p | (composerImpl.changed(icon) ? 2048 : 1024);
        // A default sets both bits of a slot, for example 24576 = 8192 | 16384 for enabled. The
        // skip mask tests only the lower bit, so a defaulted argument never forces the body to
        // run.
        if (($changed1 & 16) != 0) {
            i2 |= 24576;
        } else {
            i2 |= composerImpl.changed(z) ? 16384 : 8192;
        }
        // checked, disabled, content and onToggle are compared only when the caller left their
        // slot empty in $changed; otherwise the caller's bits are kept as they are.
        if (($changed1 & 32) != 0) {
            i2 |= 196608;
        } else if (($changed & 196608) == 0) {
            i2 |= composerImpl.changed(z2) ? 131072 : 65536;
        }
        if (($changed1 & 64) != 0) {
            i2 |= 1572864;
        } else if (($changed & 1572864) == 0) {
            i2 |= composerImpl.changed(monochrome) ? 1048576 : 524288;
        }
        if (($changed1 & 128) != 0) {
            i2 |= 12582912;
        } else {
            i2 |= composerImpl.changed(footer) ? 8388608 : 4194304;
        }
        if (($changed1 & 256) != 0) {
            i2 |= 100663296;
        } else if (($changed & 100663296) == 0) {
            i2 |= composerImpl.changedInstance(advanced) ? 67108864 : 33554432;
        }
        if (($changed1 & 512) != 0) {
            i2 |= 805306368;
        } else if (($changed & 805306368) == 0) {
            i2 |= composerImpl.changedInstance(onToggle) ? 536870912 : 268435456;
        }
        // 306783379 is bit 0 plus the lower bit of all ten slots, from title (2) up to onToggle
        // (268435456). The value equals 306783378 only when every slot reports unchanged or
        // defaulted.
        if (composerImpl.shouldExecute(i2 & 1,
                (i2 & 306783379) != 306783378)) {
            // Defaults are applied only on the execute path. On the skip path the locals keep the
            // passed values, so the restart block repeats the caller's actual arguments.
            if (($changed1 & 4) != 0) {
                subtitle = null;
            }
            if (($changed1 & 16) != 0) {
                z = true;
            }
            if (($changed1 & 32) != 0) {
                z2 = true;
            }
            if (($changed1 & 64) != 0) {
                monochrome = true;
            }
            if (($changed1 & 128) != 0) {
                footer = null;
            }
            if (($changed1 & 256) != 0) {
                advanced = null;
            }
            // When onToggle is defaulted, onClick is null, and IconRow then leaves the row
            // non-clickable.
            if (($changed1 & 512) != 0) {
                onClick = null;
            } else {
                onClick = onToggle;
            }
            // The trailing slot captures the content, footer, enabled, click and checked values
            // that are in effect after defaults were applied.
            ComposableLambda2 trailing = ComposableLambdaFactory.composableLambda(
                    -1921210907, new OptionalContentLambda(advanced, footer, z, onClick, z2), composerImpl);
            // Moves this method's slots into IconRow's layout. icon at 1024/2048 shifts right 6 to
            // 16/32, enabled shifts right 6 to 128/256, disabled shifts right 9 to 1024/2048,
            // onToggle shifts right 15 to 8192/16384, title shifts left 15 to 65536/131072 and
            // subtitle shifts left 12 to 524288/1048576. For example, a changed title (4) becomes
            // 4 << 15 = 131072, IconRow's changed bit for label.
            int shifted = i2 >> 6;
            // z is passed as IconRow's hasError, which IconRow uses as the enabled flag for color
            // dimming. monochrome is passed as hasWarning, which controls the divider.
            IconRow(icon, z, monochrome, onClick, title, subtitle, trailing,
                    composerImpl,
                    i2 << 12 & 3670016 | (shifted & 896 | (shifted & 112 | 12582918) | i2 >> 9 & 7168
                    | i2 >> 15 & 57344 | 458752 & i2 << 15));
            it = Modifier3.INSTANCE;
        } else {
            composerImpl.skipToGroupEnd();
            it = modifier;
            onClick = onToggle;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ActionItemInvoker(title, it, subtitle, icon, z, z2, monochrome, footer, advanced,
                    onClick, $changed, $changed1);
        }
    }

    /**
     * Row with an optional rounded icon, a title with optional subtitle, a trailing slot
     * and an optional divider below.
     */
    public static final void IconRow(
            ImageRes imageVector, boolean hasError, boolean hasWarning,
            Function0 onClickLabel, String label, String contentDescription,
            ComposableLambda2 trailing,
            Composer composer, int $changed) {
        // IconRow always lays out from the base modifier and takes no modifier argument. The slot
        // at bits 1-2 tracks that base modifier.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1074215059);
        Modifier3 modifier = Modifier3.INSTANCE;
        int $dirty;
        // Each slot is compared only when the caller's $changed leaves it at zero. Callers that
        // already know an argument's state, as OptionalSection and TitledBlock do, skip the
        // comparison this way.
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composerImpl.changed(imageVector) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composerImpl.changed(hasError) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composerImpl.changed(hasWarning) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composerImpl.changedInstance(onClickLabel) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= composerImpl.changed(label) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= composerImpl.changed(contentDescription) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= composerImpl.changedInstance(trailing) ? 8388608 : 4194304;
        }
        // 4793491 covers bit 0 and the lower bits of the eight slots, from modifier up to
        // trailing.
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 4793491) != 4793490)) {
            // The row is clickable only when onClickLabel is non-null; hasError is handed on as
            // clickable's second argument.
            Modifier4 modifier2 = onClickLabel != null
                    ? ModifierEntryCreate.clickable(modifier, hasError, null, null, onClickLabel, 14)
                    : modifier;
            VerticalArrangement top = Arrangements.Top;
            HorizontalAlignment start = Alignments.Start;
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composerImpl, 0);
            int $changed$iv = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier4 materialize = ListUtils3.materialize(composerImpl, modifier2);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = ComposeUiNodeCompanion.Constructor;
            // Starts the outer column node. Either a new node is created or the existing one is
            // reused, and it is then configured in a fixed order: measure policy, composition
            // locals, key hash, deactivation action, modifier. The endGroup(true) at the end of
            // the body closes it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setCompositionLocals = ComposeUiNodeCompanion.SetCompositionLocals;
            Updater.set(composerImpl, setCompositionLocals, localMap);
            Integer keyHash = $changed$iv;
            NodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            Updater.setIfChanged(composerImpl, keyHash, setCompositeKeyHash);
            NodeAction onDeactivated = ComposeUiNodeCompanion.OnDeactivated;
            Updater.apply(composerImpl, onDeactivated);
            NodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;
            Updater.set(composerImpl, setModifier, materialize);
            // The content row fills the width, gets a height bound of 48 through heightIn, and has
            // symmetric padding of 16 and 9.
            Modifier4 sectionTitle = Paddings.paddingSymmetric(
                    ColorModifiers.heightIn(ColorModifiers.fillMaxWidth(modifier, 1.0f), 48.0f, 0.0f, 2), 16.0f, 9.0f);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            HorizontalArrangement startArrangement = Arrangements.Start;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(startArrangement, centerVertically, composerImpl, 48);
            int $changed$iv2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap2 = composerImpl.currentCompositionLocalMap();
            Modifier4 materialize2 = ListUtils3.materialize(composerImpl, sectionTitle);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, setCompositionLocals, localMap2);
            // One helper call performs the key-hash update and the deactivation action that the
            // outer node did in two separate steps.
            ComposeNodeHelpers.setKeyHashAndApply($changed$iv2, composerImpl, setCompositeKeyHash, composerImpl, onDeactivated);
            Updater.set(composerImpl, setModifier, materialize2);
            // The icon part is wrapped in its own replaceable group, and the no-icon branch opens
            // a group with a different key. The two branches therefore keep separate slots, and a
            // single endGroup(false) closes whichever was opened.
            if (imageVector != null) {
                composerImpl.startReplaceableGroup(1090625155);
                // The icon background is a 40-unit square clipped to a 10-unit rounded corner.
                Modifier4 iconAlignSize = ClipModifiers.clip(ColorModifiers.size(modifier, 40.0f),
                        RoundedShapes.roundedCornerShape(10.0f));
                StyleKey2 styleKey2 = StyleKeys.LocalColors;
                Modifier4 iconColor = BackgroundModifiers.background(iconAlignSize,
                        withDisabledAlpha(((TextStyleHolder) composerImpl.consume(styleKey2)).primaryContainer, hasError),
                        CoroutineBuildersKt.RectangleShape);
                MeasurePolicy2 boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.Center, false);
                int $changed$iv3 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap localMap3 = composerImpl.currentCompositionLocalMap();
                Modifier4 materialize3 = ListUtils3.materialize(composerImpl, iconColor);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
                Updater.set(composerImpl, setCompositionLocals, localMap3);
                ComposeNodeHelpers.setKeyHashAndApply($changed$iv3, composerImpl, setCompositeKeyHash, composerImpl,
                        onDeactivated);
                Updater.set(composerImpl, setModifier, materialize3);
                long iconTint = withDisabledAlpha(((TextStyleHolder) composerImpl.consume(styleKey2)).onPrimaryContainer,
                        hasError);
                // $dirty >> 3 & 14 moves imageVector's slot from 16/32 down to 2/4, the first slot
                // the renderer reads, and 432 fills two more slots with constant bits.
                IconRenderer.render(imageVector, null, ColorModifiers.size(modifier, 24.0f),
                        iconTint, composerImpl, $dirty >> 3 & 14 | 432, 0);
                // Closes the icon box node; the 24-unit icon drawn inside it is centered by the
                // Center box policy.
                composerImpl.endGroup(true);
                // The 12-unit gap after the icon exists only when an icon is shown, so rows
                // without an icon start their text at the padding edge.
                ImageResources.spacer(composerImpl, ColorModifiers.width(modifier, 12.0f));
            } else {
                composerImpl.startReplaceableGroup(1082697525);
            }
            composerImpl.endGroup(false);
            FloatFlagElement fillModifier = new FloatFlagElement(1.0f, true);
            // The text column is laid out with this custom vertical arrangement and start
            // alignment, and it fills its share of the row through the modifier built just above.
            ColumnMeasurePolicy textColumnPolicy = ColumnLayouts.columnMeasurePolicy(
                    new VerticalArrangementValue(1.0f, true, new ClickHandlerBox(2)), start, composerImpl, 6);
            int $changed$iv4 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap4 = composerImpl.currentCompositionLocalMap();
            Modifier4 materialize4 = ListUtils3.materialize(composerImpl, fillModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, textColumnPolicy);
            Updater.set(composerImpl, setCompositionLocals, localMap4);
            ComposeNodeHelpers.setKeyHashAndApply($changed$iv4, composerImpl, setCompositeKeyHash, composerImpl, onDeactivated);
            Updater.set(composerImpl, setModifier, materialize4);
            StyleKey2 styleKey22 = TypographyDefaults.LocalTypography;
            StyleKey style = ((TypographyHolder) composerImpl.consume(styleKey22)).bodyLarge;
            ValueBox titleWeight = ValueBox.titleWeight;
            StyleKey2 colorsKey = StyleKeys.LocalColors;
            // $dirty >> 15 & 14 brings label's slot (65536/131072) down to 2/4 for the text call.
            // The title always uses bodyLarge with titleWeight.
            TextBlock.text(label, null,
                    withDisabledAlpha(((TextStyleHolder) composerImpl.consume(colorsKey)).onSurface, hasError),
                    null, 0L, null, titleWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composerImpl, $dirty >> 15 & 14 | 1572864, 0, 131002);
            // The subtitle has its own replaceable group, so adding or removing it does not
            // disturb the slots that follow.
            if (contentDescription != null) {
                composerImpl.startReplaceableGroup(401977589);
                // bodySmall is copied with two values replaced from HeaderUtils.dp(10) and dp(13);
                // every other field keeps the theme value.
                StyleKey style2 = StyleKey.copy(((TypographyHolder) composerImpl.consume(styleKey22)).bodySmall,
                        0L, HeaderUtils.dp(10), null, null, 0L, HeaderUtils.dp(13), null, null, 16646141);
                // $dirty >> 18 & 14 moves contentDescription's slot (524288/1048576) down to 2/4.
                TextBlock.text(contentDescription, null,
                        withDisabledAlpha(((TextStyleHolder) composerImpl.consume(colorsKey)).onSurfaceVariant, hasError),
                        null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, style2, composerImpl,
                        $dirty >> 18 & 14, 24960, 110586);
            } else {
                composerImpl.startReplaceableGroup(392970911);
            }
            composerImpl.endGroup(false);
            // Closes the text column node before the trailing area starts, so the spacer and
            // trailing row become siblings of the text column inside the content row.
            composerImpl.endGroup(true);
            ImageResources.spacer(composerImpl, ColorModifiers.width(modifier, 12.0f));
            RowMeasurePolicy trailingPolicy = RowLayouts.rowMeasurePolicy(startArrangement, centerVertically, composerImpl,
                    48);
            int $changed$iv5 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap5 = composerImpl.currentCompositionLocalMap();
            Modifier4 materialize5 = ListUtils3.materialize(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, trailingPolicy);
            Updater.set(composerImpl, setCompositionLocals, localMap5);
            ComposeNodeHelpers.setKeyHashAndApply($changed$iv5, composerImpl, setCompositeKeyHash, composerImpl, onDeactivated);
            Updater.set(composerImpl, setModifier, materialize5);
            // $dirty >> 21 & 14 shifts trailing's own slot (4194304/8388608) down to 2/4 before it
            // is invoked inside the trailing row.
            trailing.invoke(composerImpl, Integer.valueOf($dirty >> 21 & 14));
            composerImpl.endGroup(true);
            // The first endGroup(true) closes the trailing row and this one closes the content
            // row, leaving only the outer column open.
            composerImpl.endGroup(true);
            // hasWarning only decides whether a divider is drawn below the row. Its first padding
            // value, 68, equals the row padding of 16 plus the 40-unit icon plus the 12-unit
            // spacer.
            if (hasWarning) {
                composerImpl.startReplaceableGroup(-1801499597);
                CoroutineBuildersKt.divider(Paddings.paddingEachDefault(modifier, 68.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f,
                        ((TextStyleHolder) composerImpl.consume(colorsKey)).outlineVariant, composerImpl, 54, 0);
            } else {
                composerImpl.startReplaceableGroup(-1811226343);
            }
            composerImpl.endGroup(false);
            // Closes the outer column node opened at the top of the body.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The block re-invokes IconRow with the same eight arguments and the original
            // $changed.
            endRestartGroup.block = new DeferredAction3(imageVector, hasError, hasWarning, onClickLabel, label,
                    contentDescription, trailing, $changed);
        }
    }

    /**
     * Title text above a rounded card that hosts the content.
     */
    public static final void LabeledBlock(
            String label, Modifier4 modifier, ComposableLambda2 content,
            Composer composer, int $changed) {
        Modifier4 it;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1455968098);
        // 432 sets both bits of the modifier slot (48) and of the content slot (384), so only the
        // label is actually compared. 1171 is bit 0 plus the lower bits of those three slots.
        int p = $changed | (composerImpl.changed(label) ? 4 : 2) | 432;
        if (composerImpl.shouldExecute(p & 1, (p & 1171) != 1170)) {
            Modifier3 base = Modifier3.INSTANCE;
            Modifier4 fillModifier = ColorModifiers.fillMaxWidth(base, 1.0f);
            VerticalArrangement top = Arrangements.Top;
            HorizontalAlignment start = Alignments.Start;
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composerImpl, 0);
            int i = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier4 materialize = ListUtils3.materialize(composerImpl, fillModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = ComposeUiNodeCompanion.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setCompositionLocals = ComposeUiNodeCompanion.SetCompositionLocals;
            Updater.set(composerImpl, setCompositionLocals, localMap);
            Integer keyHash = i;
            NodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            Updater.setIfChanged(composerImpl, keyHash, setCompositeKeyHash);
            NodeAction onDeactivated = ComposeUiNodeCompanion.OnDeactivated;
            Updater.apply(composerImpl, onDeactivated);
            NodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;
            Updater.set(composerImpl, setModifier, materialize);
            StyleKey style = ((TypographyHolder) composerImpl.consume(TypographyDefaults.LocalTypography)).labelLarge;
            StyleKey2 colorsKey = StyleKeys.LocalColors;
            long textColor = ((TextStyleHolder) composerImpl.consume(colorsKey)).primary;
            // The label is drawn outside the card in labelLarge with the theme's primary color,
            // padded 32 on the sides, 24 above and 7 below.
            TextBlock.text(label, Paddings.paddingEach(base, 32.0f, 24.0f, 32.0f, 7.0f),
                    textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, composerImpl, p & 14, 0, 131064);
            // The card gets 16 units of horizontal padding and is then clipped to a 12-unit
            // rounded corner, so the rounding applies inside the padded area.
            Modifier4 cardBackground = ClipModifiers.clip(Paddings.paddingSymmetricDefault(base, 16.0f, 0.0f, 2),
                    RoundedShapes.roundedCornerShape(12.0f));
            // The theme read is wrapped in its own replaceable group. A dark palette (surface
            // luminance below 0.5) uses surfaceContainerHighest for the card, and a light one uses
            // surface.
            composerImpl.startReplaceableGroup(-1359016449);
            TextStyleHolder colors = (TextStyleHolder) composerImpl.consume(colorsKey);
            boolean isDark = isDarkTheme(colors);
            long cardColor = isDark ? colors.surfaceContainerHighest : colors.surface;
            composerImpl.endGroup(false);
            // The vertical padding of 7 is applied after the background, so the card color also
            // fills that space around the content.
            Modifier4 cardShadowClip = Paddings.paddingSymmetricDefault(
                    BackgroundModifiers.background(cardBackground, cardColor, CoroutineBuildersKt.RectangleShape),
                    0.0f, 7.0f, 1);
            ColumnMeasurePolicy cardPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composerImpl, 0);
            int $changed$iv = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap2 = composerImpl.currentCompositionLocalMap();
            Modifier4 materialize2 = ListUtils3.materialize(composerImpl, cardShadowClip);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, cardPolicy);
            Updater.set(composerImpl, setCompositionLocals, localMap2);
            ComposeNodeHelpers.setKeyHashAndApply($changed$iv, composerImpl, setCompositeKeyHash, composerImpl, onDeactivated);
            Updater.set(composerImpl, setModifier, materialize2);
            Integer contentChanged = 54;
            // The content runs inside the card's column node, with ScaffoldSlots.INSTANCE as its
            // receiver and 54 as its change flags.
            content.invoke(ScaffoldSlots.INSTANCE, composerImpl, contentChanged);
            composerImpl.endGroup(true);
            composerImpl.startReplaceableGroup(-1391867242);
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            // The restart block receives the base modifier after the body has run.
            it = base;
        } else {
            composerImpl.skipToGroupEnd();
            it = modifier;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SectionLambda(label, it, content, $changed, 1);
        }
    }

    /**
     * Clickable row whose trailing slot reflects {@code hasWarning}; clicking calls
     * {@code onToggle} with the current value.
     */
    public static final void TitledBlock(
            String title, boolean hasWarning,
            Function1 onToggle,
            Modifier4 modifier, String subtitle, ImageRes icon,
            boolean hasError, boolean disabled,
            Composer composer, int $changed) {
        Modifier4 it;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(979777972);
        // 3072 and 1572864 fill both bits of the modifier and hasError slots, so neither is
        // compared. The disabled slot (4194304/8388608) is set only by the caller's $changed.
        int p = $changed | (composerImpl.changed(title) ? 4 : 2) |
                (composerImpl.changed(hasWarning) ? 32 : 16) |
                (composerImpl.changedInstance(onToggle) ? 256 : 128) |
                3072 | (composerImpl.changed(subtitle) ? 16384 : 8192) |
                (composerImpl.changed(icon) ? 131072 : 65536) | 1572864;
        if (composerImpl.shouldExecute(p & 1, (p & 4793491) != 4793490)) {
            // p2 is 1 when either onToggle (bits 896 equal to 256) or hasWarning (bits 112 equal
            // to 32) reported a change.
            int p2 = ((p & 896) == 256 ? 1 : 0) | ((p & 112) == 32 ? 1 : 0);
            Object rememberedValue = composerImpl.rememberedValue();
            // The click handler is rebuilt when either input changed or nothing has been
            // remembered yet, so a click always calls the current onToggle with the current
            // hasWarning.
            if (p2 != 0 || rememberedValue == ComposeConstants.Empty) {
                rememberedValue = new ClickSetter(onToggle, hasWarning, 1);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // hasError is passed as true, so the row never uses dimmed colors, and disabled
            // controls the divider. The bit expression moves icon from 65536/131072 to 16/32,
            // title from 2/4 to 65536/131072 and subtitle from 8192/16384 to 524288/1048576.
            // 12586374 fills both bits of IconRow's modifier, hasError, hasWarning and trailing
            // slots.
            IconRow(icon, true, disabled, (Function0) rememberedValue, title, subtitle,
                    ComposableLambdaFactory.composableLambda(1912599978, new ToolbarContentLambda(hasWarning, 9, (byte) 0),
                            composerImpl),
                    composerImpl, p >> 12 & 112 | 12586374 | p << 15 & 458752 | p << 6 & 3670016);
            it = Modifier3.INSTANCE;
            // After the body runs, the restart block receives hasError as true, matching the value
            // IconRow was given.
            hasError = true;
        } else {
            composerImpl.skipToGroupEnd();
            it = modifier;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentBlock(title, hasWarning, onToggle, it, subtitle, icon, hasError, disabled,
                    $changed);
        }
    }

    /**
     * Full-size canvas drawn from the pointer state, overlaid by a box that handles pointer input.
     */
    public static final void PointerHandlerBox(
            PointerContext pointerLayout,
            StripDocument documentState,
            LayoutMetrics paginationState,
            PointerConfig pointerConfig,
            PointerState pointerState,
            long touchColor,
            long snapWarningColor,
            Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-40602831);
        // Seven slots, from pointerLayout at 2/4 to snapWarningColor at 524288/1048576. 599187 is
        // bit 0 plus the lower bit of each of them.
        int $dirty = $changed | (composerImpl.changedInstance(pointerLayout) ? 4 : 2)
                | (composerImpl.changedInstance(documentState) ? 32 : 16)
                | (composerImpl.changed(paginationState) ? 256 : 128)
                | (composerImpl.changedInstance(pointerConfig) ? 2048 : 1024)
                | (composerImpl.changed(pointerState) ? 16384 : 8192)
                | (composerImpl.changed(touchColor) ? 131072 : 65536)
                | (composerImpl.changed(snapWarningColor) ? 1048576 : 524288);
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 599187) != 599186)) {
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeConstants.Empty;
            // Created once, on the first composition, and reused on every recomposition after
            // that.
            if (rememberedValue == empty) {
                rememberedValue = BlurIconCache.create(composerImpl);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            CoroutineScope2 skewAnimatable = (CoroutineScope2) rememberedValue;
            // These remembered holders are updated with the newest arguments on each composition.
            // The input lambda reads through them rather than capturing the raw values.
            MutableState2 lPointerLayout = NativeRequest.rememberUpdated(pointerLayout, composerImpl);
            MutableState2 lDocumentState = NativeRequest.rememberUpdated(documentState, composerImpl);
            MutableState2 lPaginationState = NativeRequest.rememberUpdated(paginationState, composerImpl);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                // A single ChangeTracker is remembered and handed to both the draw lambda and the
                // input lambda, so the two share its state.
                rememberedValue2 = new ChangeTracker();
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ChangeTracker hitTarget = (ChangeTracker) rememberedValue2;
            Modifier3 base = Modifier3.INSTANCE;
            Modifier4 fillModifier = ColorModifiers.fillMaxSize(base, 1.0f);
            // The bitwise | evaluates every operand, so each changed call runs on every
            // composition in the same order. The dirty-bit tests detect changed paginationState
            // (896 equal to 256), snapWarningColor (3670016 equal to 1048576) and touchColor
            // (458752 equal to 131072).
            boolean drawInvalid = composerImpl.changedInstance(documentState) | composerImpl.changedInstance(pointerLayout)
                    | ($dirty & 896) == 256 | composerImpl.changedInstance(pointerConfig)
                    | composerImpl.changedInstance(hitTarget) | ($dirty & 3670016) == 1048576
                    | ($dirty & 458752) == 131072;
            Object rememberedValue3 = composerImpl.rememberedValue();
            Object drawLambda;
            // The cached draw lambda is reused only when no input changed and one already exists;
            // otherwise a new one captures the current values and replaces it.
            if (!drawInvalid && rememberedValue3 != empty) {
                drawLambda = rememberedValue3;
            } else {
                drawLambda = new PointerDrawLambda(documentState, pointerLayout, paginationState, pointerConfig, hitTarget,
                        snapWarningColor, touchColor);
                composerImpl.updateRememberedValue(drawLambda);
            }
            CanvasUtils.canvas(6, composerImpl, (Function1) drawLambda, fillModifier);
            Modifier4 fillModifier2 = ColorModifiers.fillMaxSize(base, 1.0f);
            // pointerState counts as changed when its slot bits, masked with 57344, equal 16384.
            // The other operands compare the remembered holders and objects.
            boolean inputInvalid = composerImpl.changedInstance(skewAnimatable) | composerImpl.changedInstance(pointerConfig)
                    | composerImpl.changed(lPaginationState) | composerImpl.changed(lPointerLayout)
                    | composerImpl.changed(lDocumentState) | composerImpl.changedInstance(hitTarget)
                    | ($dirty & 57344) == 16384;
            Object rememberedValue4 = composerImpl.rememberedValue();
            // The input handler is replaced when any of its inputs changed or none has been
            // remembered. The pointerInput key below is the constant Unit.INSTANCE.
            if (inputInvalid || rememberedValue4 == empty) {
                PointerInputLambda inputLambda = new PointerInputLambda(skewAnimatable, lPaginationState, pointerConfig,
                        lPointerLayout, lDocumentState, hitTarget, pointerState);
                composerImpl.updateRememberedValue(inputLambda);
                rememberedValue4 = inputLambda;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue4;
            BoxLayouts.box(PointerModifiers.pointerInput(fillModifier2, Unit.INSTANCE, handler), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PointerBlock(pointerLayout, documentState, paginationState, pointerConfig,
                    pointerState, touchColor, snapWarningColor, $changed);
        }
    }

    /**
     * Returns enabledColor as it is when isEnabled is true; otherwise it returns the same color
     * with alpha 0.38.
     */
    public static final long withDisabledAlpha(long enabledColor, boolean isEnabled) {
        return isEnabled ? enabledColor : ColorValue.withAlpha(enabledColor, 0.38f);
    }

    public static final boolean areLongsEqual(long a, long b) {
        return a == b;
    }

    /**
     * Bounds of a 2px wide indicator at the cursor position, mirrored against {@code width}
     * when {@code isCursorPaint} is set.
     */
    public static final Rect2 computeIndicatorBounds(
            Painter indicator, int cursorPos,
            TextInfo layout, Cursor2 cursorPath,
            boolean isCursorPaint, int width) {
        Rect2 cursorRect;
        if (cursorPath != null) {
            // The cursor position is first mapped through the layout's offset mapping, then turned
            // into a rectangle. With no cursorPath, the rectangle is Rect2.Zero and the indicator
            // sits at the left edge.
            cursorRect = cursorPath.cursorRect(layout.offsetMapping.originalToTransformed(cursorPos));
        } else {
            cursorRect = Rect2.Zero;
        }
        // The indicator is 2 units wide, rounded to whole pixels.
        int thickness = indicator.roundToPx(2.0f);
        float left = cursorRect.left;
        // Example with width 100, left 30 and thickness 2. Mirrored, the result spans 68 to 70
        // (100 - 30 - 2 to 100 - 30); otherwise it spans 30 to 32. Only left and right are
        // replaced, and the rest of cursorRect is kept.
        return Rect2.copy(cursorRect, isCursorPaint ? width - left - thickness : left,
                isCursorPaint ? width - left : thickness + left, 10);
    }

    public static final ImageRes buildRefreshIcon() {
        // Once the cache is filled, later calls return the same instance without building a new
        // one.
        ImageRes imageVector = ComposeUtils2.cachedRefreshIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The icon is 24 by 24, in both its size and its viewport.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                0, false, 96);
        int i = VectorDefaults.DefaultFillType;
        SolidColor solidColor = new SolidColor(ColorValue.Black);
        // The path commands are appended in order to one accumulator, and close ends the single
        // subpath before it is added with a solid black fill.
        PathAccumulator op = CoreUtils.newPoint(17.65f, 6.35f);
        op.curveToRelative(-1.63f, -1.63f, -3.94f, -2.57f, -6.48f, -2.31f);
        op.curveToRelative(-3.67f, 0.37f, -6.69f, 3.35f, -7.1f, 7.02f);
        op.curveTo(3.52f, 15.91f, 7.27f, 20.0f, 12.0f, 20.0f);
        op.curveToRelative(3.19f, 0.0f, 5.93f, -1.87f, 7.21f, -4.56f);
        op.curveToRelative(0.32f, -0.67f, -0.16f, -1.44f, -0.9f, -1.44f);
        op.curveToRelative(-0.37f, 0.0f, -0.72f, 0.2f, -0.88f, 0.53f);
        op.curveToRelative(-1.13f, 2.43f, -3.84f, 3.97f, -6.8f, 3.31f);
        op.curveToRelative(-2.22f, -0.49f, -4.01f, -2.3f, -4.48f, -4.52f);
        op.curveTo(5.31f, 9.44f, 8.26f, 6.0f, 12.0f, 6.0f);
        op.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
        op.lineToRelative(-1.51f, 1.51f);
        op.curveToRelative(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f);
        op.horizontalLineTo(19.0f);
        op.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        op.verticalLineTo(6.41f);
        op.curveToRelative(0.0f, -0.89f, -1.08f, -1.34f, -1.71f, -0.71f);
        op.lineToRelative(-0.64f, 0.65f);
        op.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, op.nodes, solidColor);
        ImageRes imageVector2 = imageVectorBuilder.build();
        // The built vector is cached before it is returned, so later calls return it without
        // rebuilding.
        ComposeUtils2.cachedRefreshIcon = imageVector2;
        return imageVector2;
    }

    /**
     * Bounding box of all rotated segment corners after mapping them through the geometry.
     */
    public static final SegmentGeometry computeRotatedBounds(
            ArrayList segments, float size) {
        // An empty list returns null rather than a zero-sized geometry.
        if (segments.isEmpty()) {
            return null;
        }
        // This geometry, built from an empty rectangle and the given size, is used only to map
        // corners into the frame the result is expressed in.
        SegmentGeometry matrix = new SegmentGeometry(Rect2.Zero, size);
        ArrayList allCorners = new ArrayList();
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            // The four corners are local offsets around the origin, formed from plus and minus the
            // half width and half height.
            Offset[] corners = new Offset[4];
            Segment segment = (Segment) it.next();
            long center = segment.center;
            double angleRadians = Math.toRadians(segment.rotation);
            float cosA = (float) Math.cos(angleRadians);
            float sinA = (float) Math.sin(angleRadians);
            float hw = segment.halfWidth;
            float negHw = -hw;
            float hh = segment.halfHeight;
            float negHh = -hh;
            // Each corner packs x into the high and y into the low 32 bits.
            corners[0] = new Offset((long) Float.floatToRawIntBits(negHw) << 32 | Float.floatToRawIntBits(negHh) & 0xFFFFFFFFL);
            corners[1] = new Offset((long) Float.floatToRawIntBits(hw) << 32 | Float.floatToRawIntBits(negHh) & 0xFFFFFFFFL);
            corners[2] = new Offset((long) Float.floatToRawIntBits(hw) << 32 | Float.floatToRawIntBits(hh) & 0xFFFFFFFFL);
            corners[3] = new Offset((long) Float.floatToRawIntBits(negHw) << 32 | Float.floatToRawIntBits(hh) & 0xFFFFFFFFL);
            Iterable cornerList = (Iterable) ListUtils.asList(corners);
            ArrayList rotated = new ArrayList(ListUtils.collectionSizeOrDefault(cornerList, 10));
            for (Offset corner : (Iterable<Offset>) cornerList) {
                long local = corner.packedValue;
                // Reading scaleAndOffset as coordinate·factor + offset, the three calls give x' =
                // cx + x·cos − y·sin and y' = cy + x·sin + y·cos. Example: rotation 90, half sizes
                // 2 and 1, center (10, 10). The corner (−2, −1) maps to about (11, 8).
                float centerX = Float.intBitsToFloat((int) (center >> 32));
                int xBits = (int) (local >> 32);
                float scaledX = CoreUtils.scaleAndOffset(xBits, cosA, centerX);
                int yBits = (int) (local & 0xFFFFFFFFL);
                float rx = scaledX - Float.intBitsToFloat(yBits) * sinA;
                float ry = CoreUtils.scaleAndOffset(yBits, cosA,
                        CoreUtils.scaleAndOffset(xBits, sinA, Float.intBitsToFloat((int) (center & 0xFFFFFFFFL))));
                rotated.add(new Offset((long) Float.floatToRawIntBits(rx) << 32 | Float.floatToRawIntBits(ry) & 0xFFFFFFFFL));
            }
            // Adds this segment's four rotated corners to the combined list before the next
            // segment is processed.
            ListUtils2.addAll(rotated, allCorners);
        }
        // transform all rotated corners
        ArrayList transformedCorners = new ArrayList(ListUtils.collectionSizeOrDefault(allCorners, 10));
        Iterator it3 = allCorners.iterator();
        while (it3.hasNext()) {
            // Every corner passes through the same mapping before the extremes are taken, so the
            // bounds come out in the mapped frame.
            long framedCorner = matrix.map(((Offset) it3.next()).packedValue);
            transformedCorners.add(new Offset(framedCorner));
        }
        // compute min/max for X and Y
        Iterator minX = transformedCorners.iterator();
        // The four passes find min x, min y, max x and max y. Each noSuchElement branch is reached
        // only if the mapped corner list is empty.
        if (minX.hasNext()) {
            float minRx = Float.intBitsToFloat((int) (((Offset) minX.next()).packedValue >> 32));
            while (minX.hasNext()) {
                minRx = Math.min(minRx, Float.intBitsToFloat((int) (((Offset) minX.next()).packedValue >> 32)));
            }
            Iterator minY = transformedCorners.iterator();
            if (minY.hasNext()) {
                float minRy = Float.intBitsToFloat((int) (((Offset) minY.next()).packedValue & 0xFFFFFFFFL));
                while (minY.hasNext()) {
                    minRy = Math.min(minRy,
                            Float.intBitsToFloat((int) (((Offset) minY.next()).packedValue & 0xFFFFFFFFL)));
                }
                Iterator maxX = transformedCorners.iterator();
                if (maxX.hasNext()) {
                    float maxRx = Float.intBitsToFloat((int) (((Offset) maxX.next()).packedValue >> 32));
                    while (maxX.hasNext()) {
                        maxRx = Math.max(maxRx, Float.intBitsToFloat((int) (((Offset) maxX.next()).packedValue >> 32)));
                    }
                    Iterator maxY = transformedCorners.iterator();
                    if (maxY.hasNext()) {
                        float maxRy = Float.intBitsToFloat((int) (((Offset) maxY.next()).packedValue & 0xFFFFFFFFL));
                        while (maxY.hasNext()) {
                            maxRy = Math.max(maxRy,
                                    Float.intBitsToFloat((int) (((Offset) maxY.next()).packedValue & 0xFFFFFFFFL)));
                        }
                        // The axis-aligned box spanning all mapped corners becomes a new geometry
                        // with the same size.
                        Rect2 bounds = new Rect2(minRx, minRy, maxRx, maxRy);
                        return new SegmentGeometry(bounds, size);
                    }
                    Errors.noSuchElement();
                    return null;
                }
                Errors.noSuchElement();
                return null;
            }
            Errors.noSuchElement();
            return null;
        }
        Errors.noSuchElement();
        return null;
    }

    public static final int extractFiveBits(int $this$extractFiveBits, int shift) {
        // Returns the five bits starting at shift. For example, 864 shifted by 5 gives 27, and 27
        // & 31 is 27.
        return ($this$extractFiveBits >> shift) & 31;
    }

    /**
     * Returns a copy that is two slots longer, with newKey and newValue at the given index and the
     * later elements moved two places right. For example, [a, b, c, d] at index 2 becomes [a, b,
     * newKey, newValue, c, d]. The index must lie between 0 and the array length.
     */
    public static final Object[] insertPair(Object[] keyArray, int $this$insertPair, Object newKey, Object newValue) {
        Object[] result = new Object[keyArray.length + 2];
        ArrayUtils.copyIntoDefault(0, $this$insertPair, 6, keyArray, result);
        ArrayUtils.copyInto($this$insertPair + 2, $this$insertPair, keyArray.length, keyArray, result);
        result[$this$insertPair] = newKey;
        result[$this$insertPair + 1] = newValue;
        return result;
    }

    public static final boolean isDarkTheme(TextStyleHolder palette) {
        // A surface luminance below 0.5 counts as dark. Float.compare orders NaN above every
        // number, so a NaN luminance counts as light.
        return java.lang.Float.compare(ColorUtils.luminance(palette.surface), 0.5f) < 0;
    }

    public static final void migrateWorkDatabase(Context context) {
        File originalPath = context.getDatabasePath("androidx.work.workdb");
        // Nothing is done when the database does not exist at its default path.
        if (!originalPath.exists()) {
            return;
        }
        Logger4.get().debug(DatabaseConstants.TAG, "Migrating WorkDatabase to the no-backup directory");
        File originalPathvar = context.getDatabasePath("androidx.work.workdb");
        File newPath = new File(NoBackupDirs.INSTANCE.noBackupDir(context), "androidx.work.workdb");
        String[] array = DatabaseConstants.EXTRA_FILE_SUFFIXES;
        // The map capacity comes from the number of suffixes and is never below 16.
        int capacity = BlurIconCache.mapCapacity(array.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        for (String extension : array) {
            map.put(new File(originalPathvar.getPath() + extension), new File(newPath.getPath() + extension));
        }
        Map databases;
        // The map is empty only when there are no extra suffixes; the main file then moves alone.
        if (map.isEmpty()) {
            databases = Collections.singletonMap(originalPathvar, newPath);
        } else {
            LinkedHashMap withDatabase = new LinkedHashMap(map);
            databases = withDatabase;
            // The main database file is put in last. LinkedHashMap iterates in insertion order, so
            // each suffixed companion file is renamed before the main file.
            withDatabase.put(originalPathvar, newPath);
        }
        for (Map.Entry entry : (Set<Map.Entry>) databases.entrySet()) {
            File oldPath = (File) entry.getKey();
            File newFile = (File) entry.getValue();
            // Source files that do not exist are skipped. A target that already exists is only
            // logged with a warning before the rename.
            if (oldPath.exists()) {
                if (newFile.exists()) {
                    Logger4.get().warning(DatabaseConstants.TAG, "Over-writing contents of " + newFile);
                }
                // A failed rename is logged, not thrown, and the loop continues with the remaining
                // files.
                String renamed = oldPath.renameTo(newFile) ? "Migrated " + oldPath + "to " + newFile
                        : "Renaming " + oldPath + " to " + newFile + " failed";
                Logger4.get().debug(DatabaseConstants.TAG, renamed);
            }
        }
    }

    /**
     * Factor chosen from the share of free heap: below 30% and below 60% free give
     * different values, otherwise 1.
     */
    public static float getMemoryPressureFactor(boolean animationsEnabled) {
        // maxMemory returns Long.MAX_VALUE when the runtime has no limit. The used share then
        // rounds to 0, memFree becomes 100, and the result is 1.
        long heapSize = Runtime.getRuntime().maxMemory();
        long usedHeap = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        // memFree is the percentage of the maximum heap not in use, or −1 when the maximum is 0.
        // Example: a maximum of 512 with 400 used gives 78 percent used (78.125 truncated), so
        // memFree is 22.
        int memFree = heapSize == 0L ? -1 : 100 - (int) (usedHeap * 100f / heapSize);
        if (memFree >= 0) {
            // With memFree 22, the result is 0.1 when animations are enabled and 2.0 when they are
            // not. Between 30 and 59 the values are 0.5 and 1.5, and anything else returns 1.
            if (memFree < 30) {
                return animationsEnabled ? 0.1f : 2.0f;
            } else if (memFree < 60) {
                return animationsEnabled ? 0.5f : 1.5f;
            }
        }
        return 1.0f;
    }

    public static final MapHolder rememberPanelState(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The whole call sits in one replaceable group, so the remembered factory and the saveable
        // state keep fixed slots.
        composerImpl.startReplaceableGroup(1967007413);
        Object[] inputs = new Object[0];
        Object rememberedValue = composerImpl.rememberedValue();
        if (rememberedValue == ComposeConstants.Empty) {
            // The factory is created once and then reused, so rememberSaveable always gets the
            // same init function.
            rememberedValue = new PanelStateFactory(13);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function0 initKey = (Function0) rememberedValue;
        // The empty inputs array means the saved state never resets because of an input change. It
        // is restored through MapHolder.SAVER when available, and the init function runs only when
        // nothing is restored.
        MapHolder state = (MapHolder) MutableStateHolder.rememberSaveable(inputs, MapHolder.SAVER, initKey, composerImpl,
                384);
        // The registry is read from the composition local and assigned again on every call, so the
        // holder always points at the current one.
        state.registry = (SaverEntry) composerImpl.consume(SaverKeys.LocalRegistry);
        composerImpl.endGroup(false);
        return state;
    }

    /**
     * The reverse of insertPair: it drops the two slots at the index and moves later elements two
     * places left. For example, [a, b, k, v, c, d] at index 2 becomes [a, b, c, d]. An array
     * shorter than 2 fails at allocation with a NegativeArraySizeException.
     */
    public static final Object[] removePair(int $this$removePair, Object[] keys) {
        Object[] result = new Object[keys.length - 2];
        ArrayUtils.copyIntoDefault(0, $this$removePair, 6, keys, result);
        ArrayUtils.copyInto($this$removePair, $this$removePair + 2, keys.length, keys, result);
        return result;
    }

    /**
     * Drops one element at the index and moves later elements one place left. Given an empty
     * array, new Object[-1] throws a NegativeArraySizeException.
     */
    public static final Object[] removeAt(int $this$removeAt, Object[] newSize) {
        Object[] data = new Object[newSize.length - 1];
        ArrayUtils.copyIntoDefault(0, $this$removeAt, 6, newSize, data);
        ArrayUtils.copyInto($this$removeAt, $this$removeAt + 1, newSize.length, newSize, data);
        return data;
    }

    /**
     * Screen-space segments of the visible items; items without a border spec or position are skipped.
     */
    public static final ArrayList layoutItemRects(
            StripDocument readyTexts, ArrayList visibleItemIds,
            LayoutMetrics positioning, int scrollOffsetX) {
        ArrayList result = new ArrayList();
        Iterator it = visibleItemIds.iterator();
        while (it.hasNext()) {
            // Each id needs both a border spec and a position; if either lookup returns null, the
            // item is left out of the result.
            String itemId3 = (String) it.next();
            BorderSpec imgForItem = readyTexts.findBorderSpec(itemId3);
            Segment segment;
            Offset2 pos;
            if (imgForItem != null && (pos = readyTexts.findPosition(itemId3)) != null) {
                float x = pos.x;
                float pageLength = positioning.pageLength;
                float scaleFactor = positioning.scale;
                // The page index is floor(x / pageLength), clamped into the available pages.
                // Example: pageLength 1000 and x 2350 give page 2, which becomes 1 when there are
                // only 2 pages.
                int pageIndex = MathUtils.clamp((int) (float) Math.floor(x / pageLength), 0, positioning.pageCount - 1);
                float originX = positioning.originX;
                float pageFloat = pageIndex;
                // Example: pageSpacing 1200, originX 50, scroll 300, page 2, x 2350, pageLength
                // 1000 and scale 0.5. pageStartX is 2400 + 50 − 300 = 2150, and itemX is (2350 −
                // 2000) · 0.5 + 2150 = 2325.
                float pageStartX = positioning.pageSpacing * pageFloat + originX - scrollOffsetX;
                float itemX = (x - pageFloat * positioning.pageLength) * scaleFactor + pageStartX;
                float originY = positioning.originY;
                float itemY = pos.y * scaleFactor + originY;
                ItemSize itemSize = imgForItem.size;
                // Half sizes are scaled with the same factor as the position, so the segment
                // matches the item's drawn size.
                float hw = itemSize.width * scaleFactor / 2.0f;
                float hh = itemSize.height * scaleFactor / 2.0f;
                float rotation = imgForItem.rotation;
                // The center is packed with x in the high 32 bits and y in the low 32 bits, the
                // layout computeRotatedBounds unpacks.
                segment = new Segment(hw, hh, rotation,
                        (long) Float.floatToRawIntBits(itemX) << 32 | Float.floatToRawIntBits(itemY) & 0xFFFFFFFFL);
            } else {
                segment = null;
            }
            if (segment != null) {
                result.add(segment);
            }
        }
        return result;
    }

    /**
     * Signed angle in degrees from {@code a} to {@code b}, normalized to [-180, 180].
     */
    public static final float angleBetween(long a, long b) {
        // Each packed vector stores x in the high and y in the low 32 bits, and atan2 takes y
        // first. A zero vector gives angle 0.
        float angleA_1 = (float) Math.atan2(Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)), Float.intBitsToFloat((int) (a >> 32)));
        float angleA = (float) Math.toDegrees(angleA_1);
        float angleB_1 = (float) Math.atan2(Float.intBitsToFloat((int) (b & 0xFFFFFFFFL)), Float.intBitsToFloat((int) (b >> 32)));
        float angleB = (float) Math.toDegrees(angleB_1);
        // Example: 170 to −170 gives −340, and adding 360 once yields 20. Values of exactly ±180
        // are kept, and a NaN difference skips both loops and is returned as is.
        float diff = angleB - angleA;
        while (diff > 180f) diff -= 360f;
        while (diff < -180f) diff += 360f;
        return diff;
    }

    public static int mixHash(int value) {
        // Multiplies, rotates left by 15 and multiplies again. int multiplication wraps modulo
        // 2^32, so overflow is part of the mixing, and an input of 0 stays 0.
        return Integer.rotateLeft((int) (value * -862048943), 15) * 461845907;
    }

    public static int hashOf(Object obj) {
        // A null object hashes as 0 and therefore mixes to 0.
        return mixHash(obj == null ? 0 : obj.hashCode());
    }
}
