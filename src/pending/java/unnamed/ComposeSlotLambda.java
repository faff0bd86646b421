/*
 * One three-argument function class holding thirty bodies, chosen by classId. Cases 0, 1 and 4
 * measure a child against enlarged constraints and report a smaller size. Case 3 reports the
 * child's own size, case 2 builds a modifier, and the remaining cases are composable slots for
 * labels, an icon row, a device-info section, a badge, an image and a progress indicator. Layout
 * cases take MeasureScope, Measurable and Constraints and return the layout result. Composable
 * cases take a scope or modifier, a Composer and Integer flags, and return Unit after either
 * running their body or calling skipToGroupEnd.
 */
package unnamed;

import android.os.Build;

import com.welmero.instagrids.R;

import ist.composable.fontstore.ui.FontStoreScreenKt;

public final class ComposeSlotLambda implements ThreeArgFunction {
    // Selects which of the bundled layout or content lambdas this instance runs.
    public final int classId;

    public ComposeSlotLambda(int classId) {
        this.classId = classId;
    }

    /**
     * Arguments must have the types the chosen case casts them to, or a ClassCastException
     * follows. Any classId not matched by a case, negative ones included, runs the default body.
     */
    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            // Case 0 pads horizontally. The child is measured with constraints offset horizontally
            // by twice a 10 dp padding, and the reported width is that much narrower while the
            // height is kept. Placement is handed to OffsetPlaceLambda with the padding and
            // selector 1.
            case 0: {
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // roundToPx converts the 10 dp through the scope's density. If it gives 25,
                // doublePadding is 50, and a child measured 350 wide yields a layout 300 wide.
                int padding = measureScope.roundToPx(10.0f);
                long packed = constraints.packed;
                int doublePadding = padding * 2;
                Placeable placeable = measurable.measure(ConstraintsKt.offset(doublePadding, 0, packed));
                int height = placeable.height;
                return measureScope.layout(placeable.width - doublePadding, height, DefaultOptions.INSTANCE, new OffsetPlaceLambda(padding, 1, placeable));
            }
            // Vertical counterpart of case 0. The offset goes to the height and the reported
            // height drops by doublePadding. The width is kept, and OffsetPlaceLambda gets
            // selector 0 instead of 1.
            case 1: {
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                int padding = measureScope.roundToPx(10.0f);
                long packed = constraints.packed;
                int doublePadding = padding * 2;
                Placeable placeable = measurable.measure(ConstraintsKt.offset(0, doublePadding, packed));
                int height = placeable.height - doublePadding;
                return measureScope.layout(placeable.width, height, DefaultOptions.INSTANCE, new OffsetPlaceLambda(padding, 0, placeable));
            }
            // Case 2 returns a Modifier rather than Unit. The group opened by startReplaceGroup
            // must be closed by end(false) before returning, or the composer's group nesting would
            // be unbalanced.
            case 2: {
                Modifier modifier = (Modifier) obj;
                // The cast to ComposerImpl assumes that concrete composer. Calling getClass on the
                // Integer only throws NullPointerException if the flags are null; their value is
                // unused.
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
                ((Integer) obj3).getClass();
                composerImpl.startReplaceGroup(-2126899193);
                // The color read from LocalColorSpec keys the remembered callback. A new
                // SwitchedInvoker is stored only when the color changed or nothing was remembered
                // yet (the Empty sentinel), so recompositions with the same color reuse one
                // instance.
                long color = ((ColorSpec) composerImpl.consume(ColorSpecLocal.LocalColorSpec)).color;
                boolean changed = composerImpl.changed(color);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerCompanion.Empty) {
                    remembered = new SwitchedInvoker(color, 0);
                    composerImpl.updateValue(remembered);
                }
                // The remembered callback is attached to FillModifier through withCallback, and
                // the result is chained after the caller's modifier with then.
                Modifier result = modifier.then(ModifierUtils.withCallback(FillModifier.INSTANCE, (Function1) remembered));
                composerImpl.end(false);
                return result;
            }
            // Case 3 measures the child with the incoming constraints untouched and reports
            // exactly its width and height. It uses the layout overload that takes ConstBlock(9)
            // together with PlaceLambda selector 2.
            case 3: {
                MeasureScope measureScope = (MeasureScope) obj;
                Placeable placeable = ((Measurable) obj2).measure(((Constraints) obj3).packed);
                int width = placeable.width;
                int height = placeable.height;
                ConstBlock rulers = new ConstBlock(9);
                PlaceLambda placement = new PlaceLambda(placeable, 2);
                return measureScope.layout(width, height, DefaultOptions.INSTANCE, rulers, placement);
            }
            // Case 4 raises only the maximum width, by a 20 dp amount, and reports the child's
            // width minus that amount. With maxWidth 300 and extraWidth 40, a child filling 340 is
            // reported as 300 wide.
            case 4: {
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // These getClass calls throw NullPointerException for a null scope or measurable
                // before any measuring starts.
                measureScope.getClass();
                measurable.getClass();
                int extraWidth = measureScope.roundToPx(20.0f);
                long packed = constraints.packed;
                // Only maxWidth is recomputed here; the remaining copy arguments pass through as
                // given, with the final argument 13.
                Placeable placeable = measurable.measure(Constraints.copy(packed, 0, Constraints.maxWidth(packed) + extraWidth, 0, 0, 13));
                return measureScope.layout(placeable.width - extraWidth, placeable.height, DefaultOptions.INSTANCE, new PlaceLambda(placeable, 3));
            }
            // Cases 5 and 6 run the same body, rendering SlotContent with the modifier.
            case 5: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                modifier.getClass();
                // When neither bit under mask 6 is set, the composer is asked whether the modifier
                // changed, and 4 or 2 is ORed in. Flags 16 with an unchanged modifier become 18,
                // 18 & 19 is 18, so skipOrStart gets false. Flags 0 with a changed modifier become
                // 4, so it gets true.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(modifier) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 19) != 18)) {
                    // Only the bits under mask 14 are forwarded to render.
                    SlotContent.render(modifier, composerImpl, flags & 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same body and flag handling as case 5.
            case 6: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                modifier.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(modifier) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 19) != 18)) {
                    SlotContent.render(modifier, composerImpl, flags & 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Label slot showing one string resource as text; cases 10 to 13, 16, 20 and 28 follow
            // the same plain pattern. The scope is only null-checked and never tested for changes,
            // so skipOrStart gets whether flags & 17 differs from 16. Flags 16 give false and
            // flags 0 give true.
            case 7: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.feature_artworkstore_action_cancel), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 8 and 9 run a caller-supplied block in place. Change detection uses
            // changedInstance on the block instead of changed, and the block then receives the
            // composer and flags & 14.
            case 8: {
                SuspendFunction2 block = (SuspendFunction2) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changedInstance(block) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 19) != 18)) {
                    block.invoke(composerImpl, flags & 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same as case 8.
            case 9: {
                SuspendFunction2 block = (SuspendFunction2) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changedInstance(block) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 19) != 18)) {
                    block.invoke(composerImpl, flags & 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Brand-kit add label, built like case 7.
            case 10: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.feature_brandkit_action_add), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Brand-kit cancel label. Case 13 shows the same string with the same arguments.
            case 11: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.feature_brandkit_action_cancel), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Brand-kit delete label.
            case 12: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.feature_brandkit_action_delete), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows the same cancel string as case 11.
            case 13: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.feature_brandkit_action_cancel), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 14 reads the typography from LocalTypography and passes its textStyle together
            // with ValueBox.Primary. Its two numeric arguments therefore differ from those of the
            // plain labels.
            case 14: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.feature_brandkit_intro_create);
                    TextStyle textStyle = ((Typography) composerImpl.consume(DesignLibTheme.LocalTypography)).textStyle;
                    TextComposables.Text(stringRes, null, 0L, null, 0L, null, ValueBox.Primary, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 1572864, 0, 131006);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 15 passes ValueBox.Secondary and no style, with numeric arguments of its own.
            case 15: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.feature_brandkit_action_add_all), null, 0L, null, 0L, null, ValueBox.Secondary, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1572864, 0, 262078);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Font-store label in the plain pattern.
            case 16: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.feature_brandkit_font_store), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 17 shows ImageResources.showImage inside FillModifier padded by 16 dp. The
            // column scope is only null-checked.
            case 17: {
                ColumnContentScope scope = (ColumnContentScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    ImageResources.showImage(composerImpl, ColorModifiers.padding(FillModifier.INSTANCE, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 18 and 19 use the flag handling of case 5 but render DefaultProBadge with the
            // modifier, flags & 14 and a trailing 0.
            case 18: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                modifier.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(modifier) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 19) != 18)) {
                    FontStoreScreenKt.DefaultProBadge(modifier, composerImpl, flags & 14, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same as case 18.
            case 19: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                modifier.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(modifier) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 19) != 18)) {
                    FontStoreScreenKt.DefaultProBadge(modifier, composerImpl, flags & 14, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Feedback submit label in the plain pattern.
            case 20: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_action_submit), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 21 draws an icon followed by a text label in one group.
            case 21: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    // The attach-file icon is built once and cached.
                    ImageVector icon = IconCache.attachFile;
                    // On the first run the icon is built with 24 for both size and viewport and
                    // one path filled solid black, then stored in IconCache.attachFile. Later runs
                    // reuse the stored ImageVector.
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.AttachFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DefaultFillType;
                        SolidColor fill = new SolidColor(Colors.Black);
                        PathBuilder path = new PathBuilder(1);
                        path.moveTo(16.5f, 6.0f);
                        path.verticalLineToRelative(11.5f);
                        path.curveToRelative(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f);
                        path.reflectiveCurveToRelative(-4.0f, -1.79f, -4.0f, -4.0f);
                        path.verticalLineTo(5.0f);
                        path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                        path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f);
                        path.verticalLineToRelative(10.5f);
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineTo(10.0f);
                        path.verticalLineToRelative(9.5f);
                        path.curveToRelative(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f);
                        path.reflectiveCurveToRelative(2.5f, -1.12f, 2.5f, -2.5f);
                        path.verticalLineTo(5.0f);
                        path.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                        path.reflectiveCurveTo(7.0f, 2.79f, 7.0f, 5.0f);
                        path.verticalLineToRelative(12.5f);
                        path.curveToRelative(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f);
                        path.reflectiveCurveToRelative(5.5f, -2.46f, 5.5f, -5.5f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineToRelative(-1.5f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        IconCache.attachFile = icon;
                    }
                    // The icon is drawn with a null content description.
                    IconComposables.Icon(icon, null, null, 0L, composerImpl, 48, 12);
                    // buildLabel gets FillModifier, 4 dp, the add-file string resource and the
                    // composer, and its returned string is drawn after the icon.
                    TextComposables.Text(StringBuilderUtil.buildLabel(FillModifier.INSTANCE, 4.0f, composerImpl, R.string.feature_feedback_action_add_file, composerImpl), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 22 shows a titled section of four device rows, in order: model, manufacturer,
            // Android release and SDK level. String.valueOf turns the SDK integer into text so
            // every row pairs two strings.
            case 22: {
                ColumnContentScope scope = (ColumnContentScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    String title = ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_section_device_info);
                    Pair[] rows = new Pair[4];
                    String modelLabel = ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_label_model);
                    rows[0] = new Pair(modelLabel, Build.MODEL);
                    String manufacturerLabel = ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_label_manufacturer);
                    rows[1] = new Pair(manufacturerLabel, Build.MANUFACTURER);
                    String versionLabel = ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_label_android_version);
                    rows[2] = new Pair(versionLabel, Build.VERSION.RELEASE);
                    String sdkLabel = ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_label_sdk_level);
                    rows[3] = new Pair(sdkLabel, String.valueOf(Build.VERSION.SDK_INT));
                    // The rows array is turned into a list by listOf before it reaches Section.
                    InfoSection.Section(title, CollectionsHelper.listOf(rows), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 23 shows the common done string. It is tinted with the ambient color from
            // LocalContentColor, sized 17 sp and given ValueBox.Primary.
            case 23: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.common_done), null, ((ContentColor) composerImpl.consume(ContentColorKt.LocalContentColor)).value, null, TextUnits.sp(17), null, ValueBox.Primary, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262058);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 24 and 25 show the same common cancel string, tinted with the ambient content
            // color.
            case 24: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.common_cancel), null, ((ContentColor) composerImpl.consume(ContentColorKt.LocalContentColor)).value, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262138);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same as case 24.
            case 25: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.common_cancel), null, ((ContentColor) composerImpl.consume(ContentColorKt.LocalContentColor)).value, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262138);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Continue action for the custom-size memory prompt, tinted with the ambient content
            // color.
            case 26: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.canvas_custom_size_memory_continue), null, ((ContentColor) composerImpl.consume(ContentColorKt.LocalContentColor)).value, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262138);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Change action for the same prompt, also tinted with the ambient content color.
            case 27: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.canvas_custom_size_memory_change), null, ((ContentColor) composerImpl.consume(ContentColorKt.LocalContentColor)).value, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262138);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Export-slice continue label in the plain pattern, without the content color.
            case 28: {
                ComposeScope scope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    TextComposables.Text(ArcTextUtils.getStringRes(composerImpl, R.string.export_slice_continue_anyway), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for every classId outside 0 to 28. It shows a circular progress indicator in
            // a column scope, passing CollectionsHelper.defaultValue and 6.
            default: {
                ColumnContentScope scope = (ColumnContentScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.skipOrStart(flags & 1, (flags & 17) != 16)) {
                    ProgressIndicators.CircularProgress(CollectionsHelper.defaultValue, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
