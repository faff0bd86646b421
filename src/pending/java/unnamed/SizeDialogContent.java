/*
 * Content of a custom-size dialog, laid out as a column. It holds a title, width and height text
 * fields, a range hint, a lock-ratio row with a switch, and a confirm button. The field texts come
 * from widthText and heightText. Edits go through remembered SizeFieldAction callbacks, each built
 * from its own field's state, lockRatio, ratioValue, the other field's state and a mode. Both the
 * column and the row open a reusable node, set it up in a fixed order, emit children, then close.
 * The confirm action is rebuilt whenever the lock flag, callback, width or height changes.
 */
package unnamed;

import com.welmero.instagrids.R;

public final class SizeDialogContent implements ThreeArgFunction {
    public final Integer width;
    public final boolean isWidthAuto;
    public final Integer height;
    public final boolean isHeightAuto;
    public final boolean isRatioLocked;
    public final SuspendFunction2 onRatioLockChange;
    public final MutableState2 widthText;
    public final MutableState2 lockRatio;
    public final FloatState ratioValue;
    public final MutableState2 heightText;

    public SizeDialogContent(Integer width, boolean isWidthAuto, Integer height, boolean isHeightAuto, boolean isRatioLocked, SuspendFunction2 onRatioLockChange, MutableState2 widthText, MutableState2 lockRatio, FloatState ratioValue, MutableState2 heightText) {
        this.width = width;
        this.isWidthAuto = isWidthAuto;
        this.height = height;
        this.isHeightAuto = isHeightAuto;
        this.isRatioLocked = isRatioLocked;
        this.onRatioLockChange = onRatioLockChange;
        this.widthText = widthText;
        this.lockRatio = lockRatio;
        this.ratioValue = ratioValue;
        this.heightText = heightText;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RecordScope scope = (RecordScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        scope.getClass();
        // The body runs when bits 0x11 of changed are not exactly 16, or when the low bit forces
        // it. Otherwise the whole group is skipped.
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        ComposerImpl aq = (ComposerImpl) composer;
        if (aq.shouldExecute(force, shouldRun)) {
            FillModifier modifier = FillModifier.empty;
            // The column gets 16 padding on all sides, then constrainSize, then fitContent.
            Modifier4 columnModifier = ModifierDecorations.fitContent(ModifierDecorations.constrainSize(PaddingUtils.paddingAll(modifier, 16.0F)));
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Layout2.start, aq, 0);
            int keyHash = Long.hashCode(aq.compoundKeyHash);
            CompositionContext localMap = aq.currentLocalMap();
            Modifier4 materialized = ListUtils3.materializeModifier(aq, columnModifier);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.constructorFactory;
            // Creates a node when the composer is inserting and reuses the existing one otherwise.
            // The setters below must run in this order before any child, and the matching
            // aq.end(true) comes at the very end.
            aq.startReusableNode();
            if (aq.inserting) {
                aq.createNode(nodeFactory);
            } else {
                aq.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            // Measure policy, local map, key hash, finishNode init and the materialized modifier
            // are applied to the column node in that order.
            LineFactory.set(aq, setMeasurePolicy, columnPolicy);
            NodeUpdater setLocalMap = ComposeKeys.setLocalMap;
            LineFactory.set(aq, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeKeys.setKeyHash;
            LineFactory.setHash(aq, keyHashValue, setKeyHash);
            NodeCallback finishNode = ComposeKeys.finishNode;
            LineFactory.init(aq, finishNode);
            NodeUpdater setModifier = ComposeKeys.setModifier;
            LineFactory.set(aq, setModifier, materialized);
            String str = StringResources.stringResource(aq, R.string.size_custom);
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            TextBlock.text(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographySet) aq.consume(typographyLocal)).titleStyle, aq, 0, 0, 131070);
            Spacer.space(aq, SizeModifiers.height(modifier, 16.0F));
            MutableState2 widthText = this.widthText;
            String widthValue = (String) widthText.getValue();
            Integer width = this.width;
            // The width field shows an error when a width exists and is not auto. Width 150 with
            // isWidthAuto false gives true; a null width gives false.
            boolean widthError = width != null && !this.isWidthAuto;
            ColorPalette labContentColors2 = new ColorPalette(0, 3, 7, 115);
            Modifier4 widthFieldModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // The callback is created only while the remembered slot still holds the empty
            // sentinel, so one instance lasts across recompositions. It captures the state
            // holders, not their current text.
            Object widthCallback = aq.rememberedValue();
            MutableState2 lockRatio = this.lockRatio;
            FloatState ratioValue = this.ratioValue;
            MutableState2 heightText = this.heightText;
            EmptyMarker empty = ComposerConstants.empty;
            if (widthCallback == empty) {
                SizeFieldAction action = new SizeFieldAction(widthText, lockRatio, ratioValue, heightText, 0);
                aq.updateRememberedValue(action);
                widthCallback = action;
            }
            TextFields.textField(
                    widthValue,
                    (Function1) widthCallback,
                    widthFieldModifier,
                    false,
                    false,
                    null,
                    ColorConverter.widthLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    widthError,
                    null,
                    labContentColors2,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    aq,
                    1573296,
                    12779520,
                    8216504);
            Spacer.space(aq, SizeModifiers.height(modifier, 12.0F));
            String heightValue = (String) heightText.getValue();
            Integer height = this.height;
            // Same error rule as width: a height is present and isHeightAuto is false.
            boolean heightError = height != null && !this.isHeightAuto;
            ColorPalette imagenHdLabContentColors2 = new ColorPalette(0, 3, 7, 115);
            Modifier4 heightFieldModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            Object heightCallback = aq.rememberedValue();
            if (heightCallback == empty) {
                // Mirror of the width callback: heightText comes first and widthText last, with
                // mode 1 instead of 0.
                SizeFieldAction action = new SizeFieldAction(heightText, lockRatio, ratioValue, widthText, 1);
                aq.updateRememberedValue(action);
                heightCallback = action;
            }
            TextFields.textField(
                    heightValue,
                    (Function1) heightCallback,
                    heightFieldModifier,
                    false,
                    false,
                    null,
                    ColorConverter.heightLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    heightError,
                    null,
                    imagenHdLabContentColors2,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    aq,
                    1573296,
                    12779520,
                    8216504);
            Spacer.space(aq, SizeModifiers.height(modifier, 16.0F));
            boolean isRatioLocked = this.isRatioLocked;
            // The hint appears only when the ratio is unlocked and at least one of width or height
            // is set. With ratio unlocked, width 5000 and no height, it shows; when locked, an
            // empty replace group is used. The two branches use different group keys, and the
            // single aq.end(false) closes whichever one opened.
            if (!isRatioLocked && (width != null || height != null)) {
                aq.startReplaceGroup(641621404);
                Object[] objArr = new Object[2];
                objArr[0] = 200;
                objArr[1] = 8000;
                // The hint text is formatted with the bounds 200 and 8000, then drawn in the
                // scheme's errorColor with captionStyle.
                String str2 = StringResources.formatStringResource(R.string.size_must_be_between, objArr, aq);
                long errorColor = ((TextStyleHolder) aq.consume(ColorSchemeLocals.localColorScheme)).errorColor;
                TypographySet typography = (TypographySet) aq.consume(typographyLocal);

                TextBlock.text(str2, null, errorColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.captionStyle, aq, 0, 0, 131066);
            } else {
                aq.startReplaceGroup(626173639);
            }
            aq.end(false);
            Spacer.space(aq, SizeModifiers.height(modifier, 12.0F));
            Alignment pu5 = Layout2.centerVertically;
            // The row starts at the leading edge and centers its children vertically; it goes
            // through the same node setup as the column.
            Layout l = LayoutBuilder.rowMeasurePolicy(Arrangements.start, pu5, aq, 48);
            int rowKeyHash = Long.hashCode(aq.compoundKeyHash);
            CompositionContext rowLocalMap = aq.currentLocalMap();
            Modifier4 rowModifier = ListUtils3.materializeModifier(aq, modifier);
            aq.startReusableNode();
            if (aq.inserting) {
                aq.createNode(nodeFactory);
            } else {
                aq.useNode();
            }
            LineFactory.set(aq, setMeasurePolicy, l);
            LineFactory.set(aq, setLocalMap, rowLocalMap);
            // For the row, applyKeyHash sets the key hash and runs finishNode in one call,
            // replacing the separate setHash and init used for the column.
            StringBuilderUtil.applyKeyHash(rowKeyHash, aq, setKeyHash, aq, finishNode);
            LineFactory.set(aq, setModifier, rowModifier);
            TextBlock.text(StringResources.stringResource(aq, R.string.size_lock_ratio), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, aq, 0, 0, 262142);
            Spacer.space(aq, new FloatFlagElement(1.0F, true));
            boolean value = (Boolean) lockRatio.getValue();
            Object obj = aq.rememberedValue();
            if (obj == empty) {
                // The switch callback is remembered once and built from lockRatio, both text
                // states and ratioValue.
                obj = new SizeFieldAction(lockRatio, widthText, heightText, ratioValue);
                aq.updateRememberedValue(obj);
            }
            Switch.toggle(value, (Function1) obj, null, false, null, aq, 48, 124);
            // closeRow ends the row node and adds a 24 spacer after it.
            StringBuilderUtil.closeRow(aq, true, modifier, 24.0F, aq);
            Modifier4 buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            SuspendFunction2 onConfirm = this.onRatioLockChange;
            // Uses | rather than || so every changed call runs on each composition and records its
            // current argument, even after an earlier one has reported a change.
            boolean invalid = aq.changedBoolean(isRatioLocked) | aq.changed(onConfirm) | aq.changed(width) | aq.changed(height);
            Object confirmAction = aq.rememberedValue();
            if (invalid || confirmAction == empty) {
                // LightColorScheme mode 0 captures onRatioLockChange, width, height and the lock
                // flag; isRatioLocked is also passed as the button's third argument.
                LightColorScheme action = new LightColorScheme(0, onConfirm, width, height, isRatioLocked);
                aq.updateRememberedValue(action);
                confirmAction = action;
            }
            ListUtils3.button((Function0) confirmAction, buttonModifier, isRatioLocked, null, null, null, null, null, ColorConverter.confirmLabel, aq, 805306416, 504);
            Spacer.space(aq, SizeModifiers.height(modifier, 16.0F));
            // Closes the column node opened by the first startReusableNode.
            aq.end(true);
        } else {
            aq.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
