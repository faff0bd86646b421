/*
 * Gathers unrelated static helpers around an editing screen built from composable functions.
 * textField resolves its inputs and a background color, then hands everything to a v17 lambda.
 * textFieldLayout emits a root node with a y17 measure policy and one child per present slot, each
 * child tagged with a string id. The other groups are: pick-intent building, where
 * resolvePickIntent tries the caller's intent before two built by buildPickIntent; geometry on a
 * row of equal-width canvases, where snapPosition relies on rotatedHalfExtents and findElementAt
 * does a rotated hit test; four walks over NodeBase chains; small set and file helpers; and a hash
 * table whose bucket array type, chosen by createHashTable, is dispatched on by tableGet, tableSet
 * and tableRemove.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has only static members, and being abstract it cannot be instantiated itself.
 */
public abstract class ComposeUtils3 {

    /**
     * Composable text field that only resolves its inputs. It computes change bits for its
     * parameters, fills defaults when required, picks a background from contentState when the
     * style leaves it unspecified, and passes the results to a v17 lambda run through
     * ComposeUtils.runStateBlock. changed and changed1 carry per-parameter slots. defaults carries
     * one bit per parameter whose default should apply, e.g. 0x200 for optionalContent, 0x8000 for
     * contentAlignment and 0x10000 for textAlign.
     */
    public static final void textField(String value, qo2 onValueChange, Modifier4 modifier, boolean enabled, StyleKey styleKey, SuspendFunction2 content, SuspendFunction2 optionalContent, NavigationState navigationState, ContentAlignment contentAlignment, nk3 textAlign, boolean singleLine, int maxLines, int minLines, xd6 colorScheme, ContentState contentState, Composer2 composer, int changed, int changed1, int defaults) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-154966360);
        // Each parameter owns a three-bit slot in the dirty masks, coded 4 when its f or h call
        // returns true and 2 otherwise; value fills the lowest slot, so a true result ORs 4 into
        // changed.
        int dirtyValue = changed | (composerImpl.f(value) ? 4 : 2);
        // The onValueChange slot, 0x30 in changed, is probed only when the caller left it zero;
        // otherwise the caller's bits are kept as given.
        int dirtyCallback = (changed & 0x30) == 0 ? dirtyValue | (composerImpl.h(onValueChange) ? 32 : 16) : dirtyValue;
        boolean modifierChanged = composerImpl.f(modifier);
        int changedFlag = 256;
        int dirtyModifier = dirtyCallback | (modifierChanged ? 256 : 128);
        // Fixed codes are ORed into the slots of parameters that are not probed in this method.
        int dirty = 0x6196c00 | dirtyModifier;
        int optionalDefault = defaults & 0x200;
        SuspendFunction2 optional;
        // With bit 0x200 of defaults set, optionalContent's slot gets the fixed code in 0x30000000
        // instead of a probe, and the default-filling branch below replaces it with null.
        if (optionalDefault != 0) {
            dirty = 0x36196c00 | dirtyModifier;
            optional = optionalContent;
        } else if ((changed & 0x30000000) == 0) {
            optional = optionalContent;
            dirty |= composerImpl.h(optionalContent) ? 536870912 : 268435456;
        } else {
            optional = optionalContent;
        }
        // Slots of the second parameter group start from changed1, with fixed codes ORed in for
        // parameters not probed here.
        int dirtyHigh = changed1 | 0x6db6;
        int alignmentDefault = 0x8000 & defaults;
        ContentAlignment alignment;
        if (alignmentDefault != 0) {
            // With the alignment default bit set, dirtyHigh is replaced outright by the constant,
            // so the changed1 bits and the 0x6db6 preset are dropped.
            dirtyHigh = 12807606;
            alignment = contentAlignment;
        } else if ((0x30000 & changed1) == 0) {
            alignment = contentAlignment;
            dirtyHigh |= composerImpl.f(contentAlignment) ? 131072 : 65536;
        } else {
            alignment = contentAlignment;
        }
        int textAlignDefault = 0x10000 & defaults;
        int dirtyTextAlign;
        nk3 align;
        // When its default bit is clear, textAlign's slot is always probed, whatever changed1
        // holds there.
        if (textAlignDefault != 0) {
            dirtyTextAlign = dirtyHigh | 0x180000;
            align = textAlign;
        } else {
            align = textAlign;
            dirtyTextAlign = dirtyHigh | (composerImpl.f(textAlign) ? 1048576 : 524288);
        }
        int dirtyHighAll = dirtyTextAlign | 0x32000000;
        // contentState records 256 when its probe is true and 128 otherwise. Combined with the
        // 0x16 preset, dirtyColors & 0x93 equals 146 only in the 128 case, so only a true probe
        // marks this group as changed.
        int dirtyColors = 0x16 | (!composerImpl.f(contentState) ? 128 : changedFlag);
        boolean currentEnabled = true;
        NavigationState transformation;
        boolean resultEnabled;
        SuspendFunction2 resultOptional;
        xd6 shape;
        StyleKey style;
        // The second argument to S is false only when bit 0 of dirty is clear, every bit picked by
        // 0x12492493 in both masks is set apart from bit 0, and the colors group equals 146; in
        // every other case the body runs.
        if (composerImpl.S(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyHighAll & 0x12492493) != 306783378 || (dirtyColors & 0x93) != 146)) {
            composerImpl.X();
            // The caller's values are kept only when bit 0 of changed is set and B() returns
            // false; otherwise the defaults branch runs.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                currentEnabled = enabled;
                style = styleKey;
                transformation = navigationState;
                shape = colorScheme;
            } else {
                // Default branch: style is read through composerImpl.j(TextBlock.a).
                // optionalContent becomes null and the alignments take fixed values only when
                // their defaults bits are set. maxLines follows singleLine, giving 1 when true and
                // Integer.MAX_VALUE when false, and minLines becomes 1.
                style = (StyleKey) composerImpl.j(TextBlock.a);
                optional = optionalDefault != 0 ? null : optional;
                transformation = rz8.H;
                if (alignmentDefault != 0) {
                    alignment = ContentAlignment.e;
                }
                align = textAlignDefault != 0 ? nk3.c : align;
                maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                shape = he6.b(tp5.m, composerImpl);
                minLines = 1;
            }
            composerImpl.q();
            composerImpl.b0(488210003);
            // Whatever P() returns is reused as the Shape2, unless it is the ComposeConstants.a
            // marker, in which case StringBuilderUtil.f builds one.
            Object remembered = composerImpl.P();
            Shape2 state = (Shape2) (remembered == ComposeConstants.a ? StringBuilderUtil.f(composerImpl) : remembered);
            composerImpl.p(false);
            composerImpl.b0(1401227490);
            long bgColor = style.b();
            // 16 marks an unspecified background color
            if (bgColor == 16L) {
                // Colors are checked in order. Disabled gives contentState.c; otherwise the
                // boolean read from state picks a when true and b when false, e.g. enabled with a
                // false flag yields contentState.b. A style whose b() is not 16 keeps its own
                // color.
                boolean booleanValue = (Boolean) BoolUtils.t(state, composerImpl, 0).getValue();
                if (!currentEnabled) {
                    bgColor = contentState.c;
                } else if (booleanValue) {
                    bgColor = contentState.a;
                } else {
                    bgColor = contentState.b;
                }
            }
            composerImpl.p(false);
            // The merged StyleKey is built with bgColor as its first argument and zeros and nulls
            // elsewhere, so the resolved color reaches the inner content through styleKeyD.
            StyleKey styleKeyD = style.d(new StyleKey(bgColor, 0L, null, null, null, 0L, null, null, null, 0, 0L, 16777214));
            resultEnabled = currentEnabled;
            resultOptional = optional;
            // The field content itself is left to the v17 lambda, which receives every resolved
            // value including state and the merged style. The lambda is wrapped by
            // ComposableLambdaFactory.D and run with the value h47.a.a derives from
            // contentState.k.
            ComposeUtils.runStateBlock(h47.a.a(contentState.k),
                    ComposableLambdaFactory.D(1459735400,
                    new v17(modifier, contentState, value, onValueChange, resultEnabled, styleKeyD, alignment, align, singleLine, maxLines, minLines, transformation, state, content, resultOptional, shape), composerImpl), composerImpl, 56);
        } else {
            // Skipped branch: V() is called and the locals fall back to the arguments, so the
            // scope below captures them unchanged.
            composerImpl.V();
            style = styleKey;
            resultOptional = optional;
            resultEnabled = enabled;
            transformation = navigationState;
            shape = colorScheme;
        }
        // When t() returns a scope, its field d receives an s17 holding the resolved values and
        // the original three masks, so a repeat of this call sees the same defaults bits; with a
        // null scope nothing is stored.
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new s17(value, onValueChange, modifier, resultEnabled, style, content, resultOptional, transformation, alignment, align, singleLine, maxLines, minLines, shape, contentState, changed, changed1, defaults);
        }
    }

    /**
     * Emits the slot layout of a text field. measureFlag, policyState, labelState, contentPadding
     * and a metric from et5.l feed the y17 measure policy, which is rebuilt only when one of them
     * is flagged. container is emitted first. After it comes a box for each non-null slot tagged
     * "Leading", "Trailing", "Prefix", "Suffix" or "Label", then the hint, the always-present
     * "TextField" box and an optional "Supporting" box. Horizontal padding is split so icons,
     * prefix and suffix each absorb their share.
     */
    public static final void textFieldLayout(SuspendFunction2 textField, SuspendFunction2 label, fp2 hint, SuspendFunction2 leading, SuspendFunction2 trailing, SuspendFunction2 prefix, SuspendFunction2 suffix, boolean measureFlag, w17 policyState, o17 labelState, sy0 container, SuspendFunction2 supporting, rs4 contentPadding, Composer2 composer, int changed, int changed1) {
        h30 iconAlignment = zw2.f;
        h30 boxAlignment = zw2.b;
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1086465551);
        la4 base = la4.a;
        int dirty;
        // Every probe below follows one pattern: a slot is probed only when the caller left its
        // bits zero, and it records the 4 or 2 code scaled to the slot, e.g. textField in 0x30
        // records 32 or 16.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.f(base) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(textField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(label) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(hint) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(leading) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(trailing) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(prefix) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(suffix) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.g(measureFlag) ? 67108864 : 33554432;
        }
        int dirtyAll = (changed & 0x30000000) == 0 ? dirty | (composerImpl.f(policyState) ? 536870912 : 268435456) : dirty;
        int dirtyHigh;
        if ((changed1 & 6) == 0) {
            // labelState is probed with f when bit 8 of changed1 is clear and with h when it is
            // set; the same bit later decides how its change is recognised.
            dirtyHigh = changed1 | (((changed1 & 8) == 0 ? composerImpl.f(labelState) : composerImpl.h(labelState)) ? 4 : 2);
        } else {
            dirtyHigh = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyHigh |= composerImpl.h(container) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyHigh |= composerImpl.h(supporting) ? 256 : 128;
        }
        int dirtyHighAll = (changed1 & 0xc00) == 0 ? dirtyHigh | (composerImpl.f(contentPadding) ? 2048 : 1024) : dirtyHigh;
        // The body runs unless bit 0 of dirtyAll is clear, every other bit in its 0x12492493 mask
        // is set, and dirtyHighAll & 0x493 equals 1170; the else branch only calls V().
        if (composerImpl.S(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirtyHighAll & 0x493) != 1170)) {
            // layoutMetric goes into the policy, and its change is tested through composerImpl.c
            // in the expression below.
            float layoutMetric = et5.l(composerImpl);
            int labelStateFlags = dirtyHighAll & 0xe;
            // The non-short-circuit | evaluates every operand on each pass, including
            // composerImpl.c(layoutMetric). For example, a measureFlag probed as changed leaves
            // 67108864 in its slot, so the first term alone makes policyChanged true.
            boolean policyChanged = (dirtyAll & 0xe000000) == 67108864 | (dirtyAll & 0x70000000) == 536870912
                    | (labelStateFlags == 4 || (dirtyHighAll & 8) != 0 && composerImpl.f(labelState)) | (dirtyHighAll & 0x1c00) == 2048 | composerImpl.c(layoutMetric);
            Object rememberedPolicy = composerImpl.P();
            ey8 empty = ComposeConstants.a;
            // The policy is rebuilt when any of its inputs is flagged or nothing is stored yet
            // (the ComposeConstants.a marker). The new instance is handed to l0.
            if (policyChanged || rememberedPolicy == empty) {
                y17 createdPolicy = new y17(measureFlag, policyState, labelState, contentPadding, layoutMetric);
                composerImpl.l0(createdPolicy);
                rememberedPolicy = createdPolicy;
            }
            y17 measurePolicy = (y17) rememberedPolicy;
            // layoutDirection is used only to read start and end padding from contentPadding
            // further down.
            um3 layoutDirection = (um3) composerImpl.j(b21.n);
            // The setup below is repeated for every child box with the same setters and factory:
            // f0, then k(nodeFactory) when S is true or o0 otherwise, then measure policy, local
            // map, compound key and modifier through fp5.n.
            int compoundKey = v48.y(composerImpl);
            qz4 localMap = composerImpl.l();
            Modifier4 materialized = nw0.F(composerImpl, base);
            z11 nodeFactory = s01.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            wh setMeasurePolicy = s01.f;
            fp5.n(composerImpl, setMeasurePolicy, measurePolicy);
            wh setLocalMap = s01.e;
            fp5.n(composerImpl, setLocalMap, localMap);
            wh setCompoundKey = s01.g;
            // The compound key is written only when S is true or the value returned by P() differs
            // from it.
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), compoundKey)) {
                DelayHelper.r(compoundKey, composerImpl, compoundKey, setCompoundKey);
            }
            wh setModifier = s01.d;
            fp5.n(composerImpl, setModifier, materialized);
            // container gets the 0x30 slot of dirtyHighAll shifted into the lowest slot, and it is
            // emitted before every other child.
            container.invoke(composerImpl, Integer.valueOf(dirtyHighAll >> 3 & 0xe));
            i94 boxSize = i94.a;
            // Both branches open a group with a key of their own and end with p(false), so a
            // present and an absent leading slot keep the same group nesting.
            if (leading != null) {
                composerImpl.b0(-1445181094);
                // The "Leading" tag goes on the box modifier with i94.a added through e, and the
                // box aligns its content with iconAlignment.
                Modifier4 idModifier = vw1.R(base, "Leading");
                wx2 sizeDefaults = zd3.a;
                Modifier4 boxModifier = idModifier.e(boxSize);
                w34 boxPolicy = q60.c(iconAlignment, false);
                int boxKey = v48.y(composerImpl);
                qz4 boxLocals = composerImpl.l();
                Modifier4 boxMaterialized = nw0.F(composerImpl, boxModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, setMeasurePolicy, boxPolicy);
                fp5.n(composerImpl, setLocalMap, boxLocals);
                if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), boxKey)) {
                    DelayHelper.r(boxKey, composerImpl, boxKey, setCompoundKey);
                }
                fp5.n(composerImpl, setModifier, boxMaterialized);
                // leading's slot in dirtyAll is 0x6000; shifting right by 12 and masking with 0xe
                // moves it to the lowest slot, so 16384 becomes 4.
                leading.invoke(composerImpl, dirtyAll >> 12 & 0xe);
                // p(true) follows the slot content, and p(false) then ends the group opened by b0.
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1444935078);
                composerImpl.p(false);
            }
            // The trailing block mirrors the leading one; its 0x30000 slot shifts right by 15, so
            // 131072 becomes 4.
            if (trailing != null) {
                composerImpl.b0(-1444892360);
                Modifier4 idModifier = vw1.R(base, "Trailing");
                wx2 sizeDefaults = zd3.a;
                Modifier4 boxModifier = idModifier.e(boxSize);
                w34 boxPolicy = q60.c(iconAlignment, false);
                int boxKey = v48.y(composerImpl);
                qz4 boxLocals = composerImpl.l();
                Modifier4 boxMaterialized = nw0.F(composerImpl, boxModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, setMeasurePolicy, boxPolicy);
                fp5.n(composerImpl, setLocalMap, boxLocals);
                if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), boxKey)) {
                    DelayHelper.r(boxKey, composerImpl, boxKey, setCompoundKey);
                }
                fp5.n(composerImpl, setModifier, boxMaterialized);
                trailing.invoke(composerImpl, dirtyAll >> 15 & 0xe);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1444644422);
                composerImpl.p(false);
            }
            // Start and end padding come from contentPadding for the current layout direction,
            // then shrink by et5.r's value wherever an icon is present. Example: start 16 with
            // icon padding 12 leaves 4; with icon padding 20 the result of -4 is clamped to 0.
            float startPadding = e60.u(contentPadding, layoutDirection);
            float endPadding = e60.t(contentPadding, layoutDirection);
            float iconPadding = et5.r(composerImpl);
            // Icons already take up part of the horizontal padding
            if (leading != null) {
                startPadding -= iconPadding;
                if (startPadding < 0.0F) {
                    startPadding = 0.0F;
                }
            }
            if (trailing != null) {
                endPadding -= iconPadding;
                if (endPadding < 0.0F) {
                    endPadding = 0.0F;
                }
            }
            if (prefix != null) {
                composerImpl.b0(-1443868027);
                // The prefix box receives the already icon-reduced startPadding and 2.0 as e60.S
                // arguments, mirrored by the suffix box further down, and carries the "Prefix"
                // tag.
                Modifier4 boxModifier = e60.S(fh6.w(fh6.j(vw1.R(base, "Prefix"), 24.0F, 0.0F, 2)), startPadding, 0.0F, 2.0F, 0.0F, 10);
                w34 boxPolicy = q60.c(boxAlignment, false);
                int boxKey = v48.y(composerImpl);
                qz4 boxLocals = composerImpl.l();
                Modifier4 boxMaterialized = nw0.F(composerImpl, boxModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, setMeasurePolicy, boxPolicy);
                fp5.n(composerImpl, setLocalMap, boxLocals);
                if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), boxKey)) {
                    DelayHelper.r(boxKey, composerImpl, boxKey, setCompoundKey);
                }
                fp5.n(composerImpl, setModifier, boxMaterialized);
                // prefix's 0x180000 slot shifts right by 18 to the lowest slot, so 1048576 becomes
                // 4.
                prefix.invoke(composerImpl, dirtyAll >> 18 & 0xe);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1443540326);
                composerImpl.p(false);
            }
            if (suffix != null) {
                composerImpl.b0(-1443497081);
                // Mirrors the prefix box with the arguments swapped, 2.0 first and then
                // endPadding.
                Modifier4 boxModifier = e60.S(fh6.w(fh6.j(vw1.R(base, "Suffix"), 24.0F, 0.0F, 2)), 2.0F, 0.0F, endPadding, 0.0F, 10);
                w34 boxPolicy = q60.c(boxAlignment, false);
                int boxKey = v48.y(composerImpl);
                qz4 boxLocals = composerImpl.l();
                Modifier4 boxMaterialized = nw0.F(composerImpl, boxModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, setMeasurePolicy, boxPolicy);
                fp5.n(composerImpl, setLocalMap, boxLocals);
                if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), boxKey)) {
                    DelayHelper.r(boxKey, composerImpl, boxKey, setCompoundKey);
                }
                fp5.n(composerImpl, setModifier, boxMaterialized);
                // suffix's 0xc00000 slot shifts right by 21, so 8388608 becomes 4.
                suffix.invoke(composerImpl, dirtyAll >> 21 & 0xe);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1443171302);
                composerImpl.p(false);
            }
            // textPadding carries the final start and end padding and is applied to the label box
            // only.
            Modifier4 textPadding = e60.S(base, startPadding, 0.0F, endPadding, 0.0F, 10);
            if (label != null) {
                composerImpl.b0(-1442671489);
                Modifier4 labelId = vw1.R(base, "Label");
                // labelStateChanged is 1 when labelState's slot reads 4, or when bit 8 is set and
                // h(labelState) returns true; in that case a new sr4(labelState, 1) replaces the
                // stored offset.
                int labelStateChanged = labelStateFlags != 4 && ((dirtyHighAll & 8) == 0 || !composerImpl.h(labelState)) ? 0 : 1;
                Object rememberedOffset = composerImpl.P();
                if (labelStateChanged != 0 || rememberedOffset == empty) {
                    rememberedOffset = new sr4(labelState, 1);
                    composerImpl.l0(rememberedOffset);
                }
                oo2 labelOffset = (oo2) rememberedOffset;
                // The label box combines the "Label" tag, an ll0 wrapper around labelOffset
                // applied through of3.G, fh6.w, and textPadding.
                Modifier4 boxModifier = fh6.w(of3.G(labelId, new ll0(12, labelOffset))).e(textPadding);
                w34 boxPolicy = q60.c(boxAlignment, false);
                int boxKey = v48.y(composerImpl);
                qz4 boxLocals = composerImpl.l();
                Modifier4 boxMaterialized = nw0.F(composerImpl, boxModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, setMeasurePolicy, boxPolicy);
                fp5.n(composerImpl, setLocalMap, boxLocals);
                if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), boxKey)) {
                    DelayHelper.r(boxKey, composerImpl, boxKey, setCompoundKey);
                }
                fp5.n(composerImpl, setModifier, boxMaterialized);
                // label's slot 0x180 shifts right by 6, so 256 becomes 4.
                label.invoke(composerImpl, dirtyAll >> 6 & 0xe);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1442276518);
                composerImpl.p(false);
            }
            // fieldPadding adds startPadding only when there is no prefix and endPadding only when
            // there is no suffix, because those boxes already carry that padding. For example,
            // with a prefix and no suffix, the start value is 0 and the end value is endPadding.
            Modifier4 fieldPadding = e60.S(fh6.w(fh6.j(base, 24.0F, 0.0F, 2)), prefix == null ? startPadding : 0.0F, 0.0F, suffix == null ? endPadding : 0.0F, 0.0F,
                    10);
            if (hint != null) {
                composerImpl.b0(-1441906533);
                // The hint is not wrapped in a box; it gets the tagged modifier plus fieldPadding
                // directly, so it lines up with the text field. Its flag moves the 0xc00 slot
                // right by 6 into 0x70, the slot after the modifier argument, so 2048 becomes 32.
                hint.invoke(vw1.R(base, "Hint").e(fieldPadding), composerImpl, dirtyAll >> 6 & 0x70);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1441815238);
                composerImpl.p(false);
            }
            // The TextField box is emitted whichever slots are absent; it passes true to q60.c,
            // where every other box passes false.
            Modifier4 fieldModifier = vw1.R(base, "TextField").e(fieldPadding);
            w34 fieldPolicy = q60.c(boxAlignment, true);
            int fieldKey = v48.y(composerImpl);
            qz4 fieldLocals = composerImpl.l();
            Modifier4 fieldMaterialized = nw0.F(composerImpl, fieldModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            fp5.n(composerImpl, setMeasurePolicy, fieldPolicy);
            fp5.n(composerImpl, setLocalMap, fieldLocals);
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), fieldKey)) {
                DelayHelper.r(fieldKey, composerImpl, fieldKey, setCompoundKey);
            }
            fp5.n(composerImpl, setModifier, fieldMaterialized);
            // textField's 0x30 slot shifts right by 3 to the lowest slot before DelayHelper.q
            // receives it together with the composer.
            DelayHelper.q(dirtyAll >> 3 & 0xe, textField, composerImpl, true);
            if (supporting != null) {
                composerImpl.b0(-1441566587);
                // The supporting box is tagged "Supporting" and padded through e60.N with vs4(16,
                // 4, 16, 0).
                Modifier4 supportingModifier = e60.N(fh6.w(fh6.j(vw1.R(base, "Supporting"), 16.0F, 0.0F, 2)), new vs4(16.0F, 4.0F, 16.0F, 0.0F));
                w34 supportingPolicy = q60.c(boxAlignment, false);
                int supportingKey = v48.y(composerImpl);
                qz4 supportingLocals = composerImpl.l();
                Modifier4 supportingMaterialized = nw0.F(composerImpl, supportingModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, setMeasurePolicy, supportingPolicy);
                fp5.n(composerImpl, setLocalMap, supportingLocals);
                if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), supportingKey)) {
                    DelayHelper.r(supportingKey, composerImpl, supportingKey, setCompoundKey);
                }
                fp5.n(composerImpl, setModifier, supportingMaterialized);
                // supporting's slot is 0x180 of dirtyHighAll; shifting by 6 turns 256 into 4.
                supporting.invoke(composerImpl, dirtyHighAll >> 6 & 0xe);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1441177382);
                composerImpl.p(false);
            }
            // Ends the root node opened before container was invoked.
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            // The t17 stored in d holds the original arguments and both masks, so a repeated call
            // starts from the same inputs.
            recomposeScope.d = new t17(textField, label, hint, leading, trailing, prefix, suffix, measureFlag, policyState, labelState, container, supporting, contentPadding, changed, changed1);
        }
    }

    /**
     * Calls b() on entries first, then returns the same result when entries.i is positive and the
     * shared ResultState.EMPTY otherwise, so callers may not get their own instance back.
     */
    public static ResultState compactOrEmpty(ResultState result) {
        b24 entries = result.entries;
        entries.b();
        return entries.i > 0 ? result : ResultState.EMPTY;
    }

    public static final Intent buildPickIntent(String action, PickerRequest request, boolean allowMultiple) {
        String[] mimeTypes;
        String type;
        MediaType mediaType = request.a;
        if (mediaType.equals(w5.a)) {
            mimeTypes = new String[]{"image/*"};
        } else if (mediaType.equals(x5.a)) {
            mimeTypes = new String[]{"video/*"};
        } else {
            mimeTypes = new String[]{"image/*", "video/*"};
        }
        Intent intent = new Intent(action);
        // The OPENABLE category limits results to content that can be opened as a stream.
        intent.addCategory("android.intent.category.OPENABLE");
        if (mimeTypes.length == 1) {
            type = mimeTypes[0];
        } else {
            type = null;
        }
        if (type == null) {
            type = "*/*";
        }
        intent.setType(type);
        if (mimeTypes.length > 1) {
            intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        }
        // EXTRA_ALLOW_MULTIPLE is added only when true; otherwise the extra is absent.
        if (allowMultiple) {
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        }
        return intent;
    }

    // Writes two hex characters for each selected byte, from the most significant one down
    public static final void writeHexDigits(long value, byte[] output, int outputOffset, int startIndex, int endIndex) {
        // byteIndex counts bytes from the least significant end, so startIndex 0 selects the top
        // byte, and lastIndex is the last byte written. Example: startIndex 6 and endIndex 8 give
        // bytes 1 then 0, four characters in all.
        int byteIndex = 7 - startIndex;
        int lastIndex = 8 - endIndex;
        // When startIndex is at or beyond endIndex, lastIndex exceeds byteIndex and nothing is
        // written. Otherwise output needs room for 2 × (endIndex − startIndex) bytes from
        // outputOffset.
        if (lastIndex <= byteIndex) {
            while (true) {
                // Shifting byteIndex left by 3 turns a byte index into a bit shift, so byte 1
                // shifts by 8.
                int byteValue = (int) (value >> (byteIndex << 3) & 0xffL);
                // Each fx2.a entry packs both characters: its high eight bits are written first
                // and its low eight bits second.
                int hexPair = fx2.a[byteValue];
                int next = outputOffset + 1;
                output[outputOffset] = (byte) (hexPair >> 8);
                outputOffset += 2;
                output[next] = (byte) hexPair;
                // The loop returns right after writing the lastIndex byte, so both ends of the
                // byte range are inclusive.
                if (byteIndex == lastIndex) {
                    return;
                }
                byteIndex--;
            }
        }
    }

    /**
     * Makes sure absolutePath is a directory: a regular file at that path is deleted, then missing
     * directories are created. The returned File only names fileName inside it; the file itself is
     * not created.
     */
    public static File fileInDirectory(String absolutePath, String fileName) {
        File file = new File(absolutePath);
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, fileName);
    }

    /**
     * Reports whether comp equals the ordering of collection. A SortedSet with a null comparator
     * is compared against xf4.b, and an e53 uses its field d. Any other collection returns false
     * without consulting comp. comp must not be null, since equals is called on it.
     */
    public static boolean hasSameComparator(Comparator comp, Collection collection) {
        Comparator comparator;
        if (collection instanceof SortedSet) {
            Comparator setComparator = ((SortedSet) collection).comparator();
            if (setComparator == null) {
                setComparator = xf4.b;
            }
            comparator = setComparator;
        } else if (collection instanceof e53) {
            comparator = ((e53) collection).d;
        } else {
            return false;
        }
        return comp.equals(comparator);
    }

    /**
     * Hit test over canvases laid side by side: canvas i starts at i × canvasSize.width on x,
     * while y is shared by every canvas. Returns the first visible element, in reverse global
     * order, whose rotated box grown by tolerance contains position, or null.
     */
    public static final BorderSpec findElementAt(StripDocument stripDocument, final Offset2 position, float tolerance) {
        List globalOrder = stripDocument.globalOrder;
        // Walks the global order backwards so the topmost element wins
        Iterator iterator = new j34(globalOrder).iterator();
        outer:
        while (true) {
            ListIterator reversed = (ListIterator) ((d06) iterator).b;
            if (!reversed.hasPrevious()) {
                return null;
            }
            String id = (String) reversed.previous();
            // Ids that indexOfElement cannot place are skipped.
            Integer canvasIndexValue = stripDocument.indexOfElement(id);
            if (canvasIndexValue == null) {
                continue;
            }
            int canvasIndex = canvasIndexValue;
            for (BorderSpec borderSpec : (List<BorderSpec>) ((StripCanvas) stripDocument.canvases.get(canvasIndex)).elements) {
                if (Intrinsics.areEqual(borderSpec.id, id)) {
                    // A hidden element gets no hit test, and the search moves on to the next id.
                    if (!borderSpec.hidden) {
                        CanvasSize canvasSize = borderSpec.size;
                        // Worked example: canvas 1 of width 500 with the element at (50, 20) puts
                        // its center x at 550, so position (590, 30) yields dx 40 and dy 10.
                        float canvasLeft = canvasIndex * stripDocument.canvasSize.width;
                        Offset2 offset = borderSpec.position;
                        float centerX = canvasLeft + offset.x;
                        float dx = position.x - centerX;
                        float dy = position.y - offset.y;
                        // Rotating the offset by the negative rotation expresses it in the
                        // element's own axes, so the test compares against plain half width and
                        // half height. With rotation 0, a 100 by 40 element passes dx 40 and dy
                        // 10, since 40 ≤ 50 + tolerance and 10 ≤ 20 + tolerance.
                        double radians = Math.toRadians(-(double) borderSpec.rotation);
                        float cos = (float) Math.cos(radians);
                        float sin = (float) Math.sin(radians);
                        if (Math.abs(dx * cos - dy * sin) <= canvasSize.width / 2.0F + tolerance
                                && Math.abs(dy * cos + dx * sin) <= canvasSize.height / 2.0F + tolerance) {
                            return borderSpec;
                        }
                    }
                    // Hit or not, only the first element with this id in the canvas is considered.
                    continue outer;
                }
            }
            // Reached only when the canvas named by indexOfElement holds no element with the id.
            // The message goes to NavigationState.j and the search ends with null without trying
            // the remaining ids.
            NavigationState.j("Collection contains no element matching the predicate.");
            return null;
        }
    }

    /**
     * Matches the seven Unicode punctuation categories as numbered by Character.getType: 20 dash,
     * 21 start, 22 end, 23 connector, 24 other, 29 initial quote and 30 final quote. Symbols,
     * spaces, digits and letters return false.
     */
    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Returns a new LinkedHashSet in the iteration order of set, leaving out an element equal to
     * element under null-safe Intrinsics.areEqual. When nothing matches, the result is a full
     * copy, and the input set is never modified.
     */
    public static LinkedHashSet withoutElement(Set set, Object element) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(ContentRenderer.L(set.size()));
        boolean removed = false;
        for (Object current : set) {
            boolean keep = true;
            // Only the first matching element is left out
            if (!removed && Intrinsics.areEqual(current, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                linkedHashSet.add(current);
            }
        }
        return linkedHashSet;
    }

    /**
     * Copies set and then adds element. If element is already present, LinkedHashSet keeps it at
     * its original position, so the order only changes when element is new and lands at the end.
     */
    public static LinkedHashSet withElement(Set set, Object element) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(ContentRenderer.L(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    /**
     * Tries three candidates in order: the caller's intent, then OPEN_DOCUMENT and GET_CONTENT
     * intents from buildPickIntent with the same request and allowMultiple. The first one whose
     * resolveActivity finds a handler is returned; if none resolves, CollectionUtils.I0 chooses
     * from the list. Both built intents are created even when the first candidate resolves.
     */
    public static final Intent resolvePickIntent(Context context, Intent intent, PickerRequest request, boolean allowMultiple) {
        Object match;
        List candidates = ListUtils.K(new Intent[]{intent, buildPickIntent("android.intent.action.OPEN_DOCUMENT", request, allowMultiple), buildPickIntent("android.intent.action.GET_CONTENT", request, allowMultiple)});
        Iterator it = ((Iterable) candidates).iterator();
        while (true) {
            if (it.hasNext()) {
                match = it.next();
                if (((Intent) match).resolveActivity(context.getPackageManager()) != null) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        Intent resolved = (Intent) match;
        return resolved == null ? (Intent) CollectionUtils.I0(candidates) : resolved;
    }

    /**
     * Half extents of the axis-aligned box around size rotated by rotation degrees; absolute
     * cosine and sine keep them positive in every quadrant. Example: 100 by 40 gives (50, 20) at
     * 0°, (20, 50) at 90° and about (49.5, 49.5) at 45°.
     */
    public static final yt4 rotatedHalfExtents(CanvasSize size, float rotation) {
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        float width = size.width;
        float height = size.height;
        Float halfWidth = (height * sin + width * cos) / 2.0F;
        Float halfHeight = (height * cos + width * sin) / 2.0F;
        return new yt4(halfWidth, halfHeight);
    }

    public static Set singletonSet(Object element) {
        // Collections.singleton returns an immutable set holding just element.
        return Collections.singleton(element);
    }

    /**
     * Handles the directory the same way as fileInDirectory, but the returned File is named by
     * CoreUtils.o applied to fileName and ".temp".
     */
    public static File tempFileInDirectory(String absolutePath, String fileName) {
        File file = new File(absolutePath);
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, CoreUtils.o(fileName, ".temp"));
    }

    // Snaps the position to the canvas edges or center when it lies within the threshold
    public static final Offset2 snapPosition(Offset2 original, CanvasSize tightBound, float rotation, StripDocument stripDocument, float threshold) {
        float snappedY;
        CanvasSize canvasSize = stripDocument.canvasSize;
        float canvasWidth = canvasSize.width;
        float canvasHeight = canvasSize.height;
        float originalX = original.x;
        // The canvas under x comes from flooring x over the canvas width, then MathUtils.u with
        // bounds 0 and the last canvas index; for example, width 500 and x 555 give index 1.
        int rawIndex = (int) ((float) Math.floor(originalX / canvasWidth));
        int canvasIndex = MathUtils.u(rawIndex, 0, stripDocument.canvases.size() - 1);
        // Snapping uses the rotated bounding box, so a rotated element snaps by its visible extent
        // rather than its unrotated size.
        yt4 halfExtents = rotatedHalfExtents(tightBound, rotation);
        float halfWidth = ((Number) halfExtents.a).floatValue();
        float halfHeight = ((Number) halfExtents.b).floatValue();
        float canvasLeft = canvasIndex * canvasWidth;
        float canvasRight = (canvasIndex + 1) * canvasWidth;
        float originalY = original.y;
        float snappedX = originalX;
        // The x checks run in order left edge, right edge, center, and only the first within
        // threshold applies, inclusively. Example: halfWidth 50, threshold 8, canvas 1 of width
        // 500: x 555 sits 5 from the left edge at 500, so x becomes 550.
        if (Math.abs((originalX - halfWidth) - canvasLeft) <= threshold) {
            snappedX = canvasLeft + halfWidth;
        } else if (Math.abs((originalX + halfWidth) - canvasRight) <= threshold) {
            snappedX = canvasRight - halfWidth;
        } else if (Math.abs(originalX - ((canvasWidth / 2.0f) + canvasLeft)) <= threshold) {
            snappedX = (canvasWidth / 2.0f) + canvasLeft;
        }
        // y is measured from 0 on every canvas: top first, then bottom against canvasHeight, then
        // the vertical center. Example: height 300, halfHeight 20 and y 275 give |295 − 300| = 5,
        // so y becomes 280.
        if (Math.abs(originalY - halfHeight) <= threshold) {
            snappedY = halfHeight;
        } else if (Math.abs((originalY + halfHeight) - canvasHeight) <= threshold) {
            snappedY = canvasHeight - halfHeight;
        } else {
            float center = canvasHeight / 2.0f;
            if (Math.abs(originalY - center) <= threshold) {
                snappedY = center;
            } else {
                snappedY = originalY;
            }
        }
        // An axis that matched none of its checks keeps its original coordinate.
        return new Offset2(snappedX, snappedY);
    }

    /**
     * Walks NodeBase entries starting at node.a.e and then through each further kn3 returned by
     * v(), calling predicate on every ub7 whose n() equals typeKey. A false result stops the whole
     * walk, and ub7 entries with another key are passed over.
     */
    public static final void visitAncestorsWithKey(jl1 node, Object typeKey, qo2 predicate) {
        // An unattached node, with a.n false, is reported through db3.b with this message.
        if (!((NodeBase) node).a.n) {
            db3.b("visitAncestors called on an unattached node");
        }
        NodeBase current = ((NodeBase) node).a.e;
        kn3 layoutNode = BoolUtils.O(node);
        while (layoutNode != null) {
            // A whole kn3 is passed over unless bit 0x40000 is set in d of its F.g entry; within
            // it, only entries with 0x40000 in c are examined.
            if ((((NodeBase) layoutNode.F.g).d & 0x40000) != 0) {
                for (; current != null; current = current.e) {
                    if ((current.c & 0x40000) != 0) {
                        NodeBase candidate = current;
                        ObjectArrayList2 pending = null;
                        while (candidate != null) {
                            boolean keepGoing = true;
                            if (candidate instanceof ub7) {
                                ub7 traversable = (ub7) candidate;
                                if (typeKey.equals(traversable.n())) {
                                    keepGoing = (Boolean) predicate.invoke(traversable);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((candidate.c & 0x40000) != 0 && candidate instanceof kl1) {
                                NodeBase child = ((kl1) candidate).p;
                                int count = 0;
                                for (; child != null; child = child.f) {
                                    if ((child.c & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectArrayList2(new NodeBase[16]);
                                            }
                                            if (candidate != null) {
                                                pending.append(candidate);
                                                candidate = null;
                                            }
                                            pending.append(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // The next candidate comes from BoolUtils.J(pending), and the inner
                            // loop ends once that yields null; a kl1 with no matching delegates
                            // also reaches this point.
                            candidate = BoolUtils.J(pending);
                        }
                    }
                }
            }
            // Moves on to the kn3 from v(), restarting current at its F.f entry; the loop ends
            // once v() yields null.
            layoutNode = layoutNode.v();
            if (layoutNode != null) {
                xx nodes = layoutNode.F;
                if (nodes != null) {
                    current = (ey6) nodes.f;
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Same walk as visitAncestorsWithKey, but an entry matches only when its n() equals node.n()
     * and its runtime class is exactly node's class, so subclasses do not match.
     */
    public static final void visitAncestorsOfSameType(ub7 node, qo2 predicate) {
        NodeBase nodeBase = (NodeBase) node;
        if (!nodeBase.a.n) {
            db3.b("visitAncestors called on an unattached node");
        }
        NodeBase current = nodeBase.a.e;
        kn3 layoutNode = BoolUtils.O(node);
        while (layoutNode != null) {
            if ((((NodeBase) layoutNode.F.g).d & 0x40000) != 0) {
                for (; current != null; current = current.e) {
                    if ((current.c & 0x40000) != 0) {
                        NodeBase candidate = current;
                        ObjectArrayList2 pending = null;
                        while (candidate != null) {
                            boolean keepGoing = true;
                            if (candidate instanceof ub7) {
                                ub7 traversable = (ub7) candidate;
                                if (Intrinsics.areEqual(node.n(), traversable.n()) && node.getClass() == traversable.getClass()) {
                                    keepGoing = (Boolean) predicate.invoke(traversable);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((candidate.c & 0x40000) != 0 && candidate instanceof kl1) {
                                NodeBase child = ((kl1) candidate).p;
                                int count = 0;
                                for (; child != null; child = child.f) {
                                    if ((child.c & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectArrayList2(new NodeBase[16]);
                                            }
                                            if (candidate != null) {
                                                pending.append(candidate);
                                                candidate = null;
                                            }
                                            pending.append(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = BoolUtils.J(pending);
                        }
                    }
                }
            }
            layoutNode = layoutNode.v();
            if (layoutNode != null) {
                xx nodes = layoutNode.F;
                if (nodes != null) {
                    current = (ey6) nodes.f;
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Depth-first visit below node, using branches as a stack: each popped entry has its sibling
     * run scanned while siblings stay attached, then BoolUtils.j(branches, branch) adds further
     * work from it. The predicate returns a tb7. CancelTraversal ends the visit at once.
     * SkipSubtreeAndContinueTraversal abandons the rest of the current run and leaves out the
     * BoolUtils.j call for that branch. Any other value continues.
     */
    public static final void visitSubtreeWithKey(NodeBase node, String typeKey, qo2 predicate) {
        if (!node.a.n) {
            db3.b("visitSubtreeIf called on an unattached node");
        }
        ObjectArrayList2 branches = new ObjectArrayList2(new NodeBase[16]);
        NodeBase root = node.a;
        NodeBase firstChild = root.f;
        // With no f link from node.a, BoolUtils.j seeds the stack from the root; otherwise that
        // first f entry is pushed directly.
        if (firstChild == null) {
            BoolUtils.j(branches, root);
        } else {
            branches.append(firstChild);
        }
        outer:
        while (true) {
            int size = branches.c;
            if (size == 0) {
                return;
            }
            // removeAt(size − 1) takes the most recently pushed branch, so the latest pushed work
            // is visited first.
            NodeBase branch = (NodeBase) branches.removeAt(size - 1);
            // A branch without bit 0x40000 in d is not scanned, but BoolUtils.j still runs for it.
            if ((branch.d & 0x40000) != 0) {
                // The sibling scan stops at the first entry whose n flag is false.
                for (NodeBase sibling = branch; sibling != null && sibling.n; sibling = sibling.f) {
                    if ((sibling.c & 0x40000) != 0) {
                        NodeBase candidate = sibling;
                        ObjectArrayList2 pending = null;
                        while (candidate != null) {
                            if (candidate instanceof ub7) {
                                ub7 traversable = (ub7) candidate;
                                tb7 action;
                                // ub7 entries whose n() differs from typeKey count as
                                // ContinueTraversal without calling predicate.
                                if (typeKey.equals(traversable.n())) {
                                    action = (tb7) predicate.invoke(traversable);
                                } else {
                                    action = tb7.ContinueTraversal;
                                }
                                if (action == tb7.CancelTraversal) {
                                    return;
                                }
                                if (action == tb7.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((candidate.c & 0x40000) != 0 && candidate instanceof kl1) {
                                // Delegates are handled as in the ancestor walks: one matching
                                // delegate is followed directly, and several go onto pending.
                                NodeBase child = ((kl1) candidate).p;
                                int count = 0;
                                for (; child != null; child = child.f) {
                                    if ((child.c & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectArrayList2(new NodeBase[16]);
                                            }
                                            if (candidate != null) {
                                                pending.append(candidate);
                                                candidate = null;
                                            }
                                            pending.append(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = BoolUtils.J(pending);
                        }
                    }
                }
            }
            BoolUtils.j(branches, branch);
        }
    }

    /**
     * Same visit as visitSubtreeWithKey with the match rule of visitAncestorsOfSameType, equal n()
     * and an identical runtime class; entries that do not match continue without calling
     * predicate.
     */
    public static final void visitSubtreeOfSameType(ub7 node, qo2 predicate) {
        NodeBase nodeBase = (NodeBase) node;
        if (!nodeBase.a.n) {
            db3.b("visitSubtreeIf called on an unattached node");
        }
        ObjectArrayList2 branches = new ObjectArrayList2(new NodeBase[16]);
        NodeBase root = nodeBase.a;
        NodeBase firstChild = root.f;
        if (firstChild == null) {
            BoolUtils.j(branches, root);
        } else {
            branches.append(firstChild);
        }
        outer:
        while (true) {
            int size = branches.c;
            if (size == 0) {
                return;
            }
            NodeBase branch = (NodeBase) branches.removeAt(size - 1);
            if ((branch.d & 0x40000) != 0) {
                for (NodeBase sibling = branch; sibling != null && sibling.n; sibling = sibling.f) {
                    if ((sibling.c & 0x40000) != 0) {
                        NodeBase candidate = sibling;
                        ObjectArrayList2 pending = null;
                        while (candidate != null) {
                            if (candidate instanceof ub7) {
                                ub7 traversable = (ub7) candidate;
                                tb7 action;
                                if (Intrinsics.areEqual(node.n(), traversable.n()) && node.getClass() == traversable.getClass()) {
                                    action = (tb7) predicate.invoke(traversable);
                                } else {
                                    action = tb7.ContinueTraversal;
                                }
                                if (action == tb7.CancelTraversal) {
                                    return;
                                }
                                if (action == tb7.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((candidate.c & 0x40000) != 0 && candidate instanceof kl1) {
                                NodeBase child = ((kl1) candidate).p;
                                int count = 0;
                                for (; child != null; child = child.f) {
                                    if ((child.c & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectArrayList2(new NodeBase[16]);
                                            }
                                            if (candidate != null) {
                                                pending.append(candidate);
                                                candidate = null;
                                            }
                                            pending.append(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = BoolUtils.J(pending);
                        }
                    }
                }
            }
            BoolUtils.j(branches, branch);
        }
    }

    /**
     * Never returns normally: it throws IllegalArgumentException whose message is built by
     * DelayHelper.m and ends with the character at index in single quotes. An index outside input
     * makes charAt throw StringIndexOutOfBoundsException instead.
     */
    public static final void throwUnexpectedChar(int index, String input, String expected) {
        throw new IllegalArgumentException(DelayHelper.m("Expected ", index, expected, " at index ", ", but was '").append(input.charAt(index)).append('\'').toString());
    }

    /**
     * Runs check and returns its Boolean, logging message under the tag "ReflectionGuard" when the
     * result is false. ClassNotFoundException, NoSuchMethodException and NoSuchFieldException each
     * give false with a prefixed log line; any other exception propagates.
     */
    public static final boolean checkReflection(oo2 check, String message) {
        try {
            // Lets the reflection exceptions below be caught
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (NoSuchFieldException) null;
            }
            boolean result = (Boolean) check.invoke();
            if (!result) {
                Log.e("ReflectionGuard", message);
            }
            return result;
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionGuard", "ClassNotFound: " + message);
            return false;
        } catch (NoSuchMethodException e) {
            Log.e("ReflectionGuard", "NoSuchMethod: " + message);
            return false;
        } catch (NoSuchFieldException e) {
            Log.e("ReflectionGuard", "NoSuchField: " + message);
            return false;
        }
    }

    // Uses the smallest element type that can hold every index of the table
    public static Object createHashTable(int tableSize) {
        // Sizes that are not a power of two, or fall outside 2 to 2^30, are logged through
        // Logger2.h and give null. highestOneBit equals the value only for powers of two, so 100
        // and 1 are rejected and 128 is accepted.
        if (tableSize < 2 || tableSize > 1073741824 || Integer.highestOneBit(tableSize) != tableSize) {
            Logger2.h(CoreUtils.m(tableSize, "must be power of 2 between 2^1 and 2^30: ", new StringBuilder(String.valueOf(tableSize).length() + 41)));
            return null;
        }
        // Examples: 256 gives byte[256], 512 gives short[512] and 131072 gives int[131072].
        return tableSize <= 256 ? new byte[tableSize] : tableSize <= 65536 ? new short[tableSize] : new int[tableSize];
    }

    /**
     * Reads a slot as unsigned: masking with 255 or 65535 undoes sign extension, so a byte stored
     * from 200 reads back as 200 rather than −56.
     */
    public static int tableGet(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    /**
     * Stores value narrowed to the table's element type. Callers must keep it within 0 to 255 for
     * byte tables and 0 to 65535 for short tables, or it wraps.
     */
    public static void tableSet(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Unlinks the first entry matching key, and value when values is non-null, from its bucket
     * chain and returns its index, or -1 when absent. Buckets hold a 1-based entry index, with 0
     * for empty. Each entries[i] keeps the hash bits above mask plus the 1-based next index in the
     * bits under mask, where 0 ends the chain. keys, values and entries at the returned index are
     * left as they are.
     */
    public static int tableRemove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = ComposeUtils2.hashOf(key);
        // mask selects the bucket; for example, mask 7 and hash 0x2B give bucket 3 and hashPrefix
        // 0x28.
        int bucket = mask & hash;
        int next = tableGet(bucket, table);
        if (next == 0) {
            return -1;
        }
        int hashMask = ~mask;
        int hashPrefix = hash & hashMask;
        int previous = -1;
        while (true) {
            int index = next - 1;
            int entry = entries[index];
            int entryPrefix = entry & hashMask;
            // The stored hash prefix is compared first, so Objects.equals runs only on entries
            // sharing the high hash bits.
            if (entryPrefix == hashPrefix && Objects.equals(key, keys[index]) && (values == null || Objects.equals(value, values[index]))) {
                if (previous == -1) {
                    // Removing the chain head sets the bucket to the removed entry's next; for
                    // example, table[3] = 2 and entries[1] = 0x28 | 5 make table[3] become 5.
                    tableSet(bucket, entry & mask, table);
                } else {
                    // Otherwise the previous entry keeps its own hash prefix and takes over the
                    // removed entry's next index in its low bits.
                    entries[previous] = (mask & entry) | (entries[previous] & hashMask);
                }
                return index;
            }
            int following = entry & mask;
            // A zero next index ends the chain without a match.
            if (following == 0) {
                return -1;
            }
            previous = index;
            next = following;
        }
    }
}
