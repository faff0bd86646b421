/*
 * Supplies one editor toolbar button per instance. invoke receives a composer and an integer flag
 * word, and the kind fixed at construction picks one of thirty render routines. Every routine
 * follows the same path. It tests the low two flag bits through shouldExecute, and when told to
 * run it obtains an icon and a localized label. It also gets a modifier, which actionFactory
 * builds from EmptyModifier.INSTANCE and a PreferenceKey, and hands all three with a click action
 * to ToolMenuComponents.ToolItem. The click action wraps callback and is kept in the composer's
 * remembered slot, so it is rebuilt only when callback changes or the slot is still empty. When
 * shouldExecute declines, the routine calls skipToGroupEnd instead; three routines build their
 * icon from vector path steps once and keep it in a static field.
 */
package unnamed;

import com.welmero.instagrids.R;

/**
 * Renders one editor tool button; {@code kind} selects which tool is shown.
 */
public final class EditorToolRenderer implements TwoArgFunction {
    /**
     * Set once in the constructor. Values 0 through 28 each select their own routine; any other
     * value, 29 or a negative number included, falls to the default colour routine.
     */
    public final int kind;
    /**
     * Wrapped into each click action that a routine creates. Passing it to composerImpl.changed is
     * what makes a routine build a new action when a different callback arrives.
     */
    public final OneArgFunction callback;
    /**
     * Called on every executing pass with EmptyModifier.INSTANCE and a PreferenceKey. The result
     * is cast to UiModifier, so any other return type throws ClassCastException inside the
     * routine.
     */
    public final TwoArgFunction actionFactory;

    /**
     * Stores the three values without checks. kind is the last parameter, although it is the first
     * field. A null actionFactory is only noticed as a NullPointerException on the first render
     * that executes.
     */
    public EditorToolRenderer(OneArgFunction callback, TwoArgFunction actionFactory, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.actionFactory = actionFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts before it dispatches. obj must be a UiComposer and obj2 a non-null
        // Integer, otherwise the cast throws ClassCastException or intValue throws
        // NullPointerException. For example, kind 4 called with (composer, 3) runs renderCurveTool
        // with flags 3.
        switch (this.kind) {
            case 0:
                return renderBackgroundTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 1:
                return renderPropertyTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 2:
                return renderTextSpacingTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 3:
                return renderPerspectiveTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 4:
                return renderCurveTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 5:
                return renderOutlineTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 6:
                return renderTextShadowTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 7:
                return renderTextFlipTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 8:
                return renderShapeColorTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 9:
                return renderStyleTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 10:
                return renderLineEndsTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 11:
                return renderCornerTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 12:
                return renderShapeBorderTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 13:
                return renderShapeShadowTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 14:
                return renderShapeFlipTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 15:
                return renderFilterTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 16:
                return renderAdjustTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 17:
                return renderRemoveBgTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 18:
                return renderTintTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 19:
                return renderFlipTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 20:
                return renderPuzzleCornerTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 21:
                return renderShadowTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 22:
                return renderBorderTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 23:
                return renderLayoutTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 24:
                return renderSpacingTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 25:
                return renderPuzzleAdjustTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 26:
                return renderPuzzleBorderTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 27:
                return renderPuzzleBackgroundTool((UiComposer) obj, ((Integer) obj2).intValue());
            case 28:
                return renderPuzzleFlipTool((UiComposer) obj, ((Integer) obj2).intValue());
            // Reached for kind 29 and for every value outside 0 to 28. An unexpected kind
            // therefore renders the colour button instead of failing.
            default:
                return renderColorTool((UiComposer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The flag trace here holds for every routine below. Flags 2 gives (2 & 3) = 2, so shouldRun
     * is false and forceFlag is 0. Flags 3 gives 3 != 2, so shouldRun is true and forceFlag is 1,
     * and flags 0 or 1 also give shouldRun true. Only bits 0 and 1 are read, so flags 6 behaves
     * exactly like 2. The pair goes to shouldExecute, whose answer alone chooses between building
     * the button and skipping.
     */
    private final Object renderBackgroundTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.text_bg);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_background);
            // PreferenceKey.TextBackground tags this button's modifier. Unlike the click action,
            // the modifier is not remembered: actionFactory runs again on every executing pass.
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.TextBackground);
            OneArgFunction onSelect = this.callback;
            // True means the composer reports that onSelect differs from what it saw before, and
            // that forces the remembered action below to be replaced.
            boolean callbackChanged = composerImpl.changed(onSelect);
            // Reuse the remembered click action unless the callback changed
            Object clickAction = composerImpl.rememberedValue();
            // EMPTY marks a slot with nothing stored yet, so a pass that finds EMPTY builds the
            // action. Later passes reuse the stored action as long as callbackChanged stays false.
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                // The callback is paired with 12. Every ToolSelectAction built in this class gets
                // a different number, so no two buttons construct identical actions from the same
                // callback.
                clickAction = new ToolSelectAction(onSelect, 12);
                // The action is stored before it is used, so the next pass reads it back instead
                // of EMPTY.
                composerImpl.updateRememberedValue(clickAction);
            }
            // The cast to NoArgFunction assumes the slot holds an action built above. Any other
            // object left in that slot would throw ClassCastException here.
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            // Taken when shouldExecute returns false, for example with flags 2. This path loads no
            // icon or label, makes no modifier and touches no remembered action.
            composerImpl.skipToGroupEnd();
        }
        // Returned on both paths, so the caller cannot tell which path ran.
        return UnitResult.INSTANCE;
    }

    /**
     * Same steps as renderBackgroundTool. Only the property drawable, the tool_property label,
     * PreferenceKey.Property and action number 16 differ. With flags 1, (1 & 3) = 1, which is not
     * 2, so the routine runs with forceFlag 1.
     */
    private final Object renderPropertyTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.property);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_property);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Property);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            // While the callback stays the same, only the first pass that finds the slot EMPTY
            // reaches the constructor below.
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 16);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The icon does not come from a drawable resource. It comes from a static field in
     * ComposableLambdaFactory, built here on first use. The label and key are tool_spacing and
     * PreferenceKey.Spacing, the same label renderSpacingTool uses with a different key.
     */
    private final Object renderTextSpacingTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            // A null field means no earlier call has built this icon. A non-null field skips all
            // of the path work below and goes straight to the label.
            ImageRes icon = ComposableLambdaFactory.formatLineSpacingIcon;
            // Build the vector icon once and cache it
            if (icon == null) {
                // The builder carries the name "Rounded.FormatLineSpacing". Each step below is
                // appended in order to one path builder, so moving any of them changes the outline
                // that ends up in the vector.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.FormatLineSpacing", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                // One black SolidBrush fills the whole path, so every subpath in this icon shares
                // the same fill.
                SolidBrush fill = new SolidBrush(ColorValue.BLACK);
                VectorPathBuilder path = PathFactory.startAt(7.29f, 7.0f);
                path.curveToRelative(0.45f, 0.0f, 0.67f, -0.54f, 0.35f, -0.85f);
                path.lineToRelative(-2.29f, -2.3f);
                path.curveToRelative(-0.2f, -0.2f, -0.51f, -0.2f, -0.71f, 0.0f);
                path.lineToRelative(-2.29f, 2.3f);
                path.curveToRelative(-0.31f, 0.31f, -0.09f, 0.85f, 0.36f, 0.85f);
                path.lineTo(4.0f, 7.0f);
                path.verticalLineToRelative(10.0f);
                path.lineTo(2.71f, 17.0f);
                path.curveToRelative(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
                path.lineToRelative(2.29f, 2.29f);
                path.curveToRelative(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f);
                path.lineToRelative(2.29f, -2.29f);
                path.curveToRelative(0.31f, -0.31f, 0.09f, -0.85f, -0.36f, -0.85f);
                path.lineTo(6.0f, 17.0f);
                path.lineTo(6.0f, 7.0f);
                path.horizontalLineToRelative(1.29f);
                // close ends the first subpath. The moveTo that follows starts a separate subpath
                // in the same builder, so both are still filled by one brush.
                path.close();
                path.moveTo(11.0f, 7.0f);
                path.horizontalLineToRelative(10.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.lineTo(11.0f, 5.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                // The helper writes into the same builder. Its steps land between the curve above
                // and the curve below, which continue from wherever the helper leaves the current
                // point.
                TextUtils2.resetPath(path, 21.0f, 17.0f, 11.0f, 17.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.horizontalLineToRelative(10.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                TextUtils2.resetPath(path, 21.0f, 11.0f, 11.0f, 11.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.horizontalLineToRelative(10.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.close();
                // Only path.nodes is handed over, after the final close. Steps added to path after
                // this line would not reach the icon.
                ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
                icon = imageVectorBuilder.build();
                // The field is static, so later calls from this or any other instance take the
                // cached branch and never rebuild the paths.
                ComposableLambdaFactory.formatLineSpacingIcon = icon;
            }
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_spacing);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Spacing);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                // Number 14 is used here. renderSpacingTool builds its ToolSelectAction with 8
                // from the same callback field type.
                clickAction = new ToolSelectAction(onSelect, 14);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * On first use, builds a five-path icon and caches it in FontLoader.viewInArIcon. It then
     * emits the perspective button with the tool_perspective label and PreferenceKey.Perspective.
     */
    private final Object renderPerspectiveTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = FontLoader.viewInArIcon;
            // Build the vector icon once and cache it
            if (icon == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.ViewInAr", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                // The colour is read once and reused for all five brushes, so changing this value
                // recolours every part of the icon together.
                long fillColor = ColorValue.BLACK;
                SolidBrush fill = new SolidBrush(fillColor);
                // The first path starts through PathFactory.startAt. The second, third and fifth
                // paths use a fresh VectorPathBuilder followed by an explicit moveTo instead.
                VectorPathBuilder path = PathFactory.startAt(2.0f, 6.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.verticalLineTo(4.0f);
                path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                path.horizontalLineToRelative(1.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveTo(5.55f, 1.0f, 5.0f, 1.0f);
                path.horizontalLineTo(4.0f);
                path.curveTo(2.34f, 1.0f, 1.0f, 2.34f, 1.0f, 4.0f);
                path.verticalLineToRelative(1.0f);
                path.curveTo(1.0f, 5.55f, 1.45f, 6.0f, 2.0f, 6.0f);
                path.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
                // Each of the five paths gets its own SolidBrush and its own builder. Each
                // builder's nodes are added before the next builder starts, so the paths enter the
                // vector in order one to five.
                SolidBrush fill2 = new SolidBrush(fillColor);
                VectorPathBuilder path2 = new VectorPathBuilder(1);
                path2.moveTo(5.0f, 21.0f);
                path2.horizontalLineTo(4.0f);
                path2.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path2.verticalLineToRelative(-1.0f);
                path2.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path2.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path2.verticalLineToRelative(1.0f);
                path2.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                path2.horizontalLineToRelative(1.0f);
                path2.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path2.reflectiveCurveTo(5.55f, 21.0f, 5.0f, 21.0f);
                path2.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, path2.nodes, fill2);
                SolidBrush fill3 = new SolidBrush(fillColor);
                VectorPathBuilder path3 = new VectorPathBuilder(1);
                path3.moveTo(20.0f, 1.0f);
                path3.horizontalLineToRelative(-1.0f);
                path3.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path3.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path3.horizontalLineToRelative(1.0f);
                path3.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path3.verticalLineToRelative(1.0f);
                path3.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path3.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path3.verticalLineTo(4.0f);
                path3.curveTo(23.0f, 2.34f, 21.66f, 1.0f, 20.0f, 1.0f);
                path3.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, path3.nodes, fill3);
                SolidBrush fill4 = new SolidBrush(fillColor);
                VectorPathBuilder path4 = PathFactory.startAt(22.0f, 18.0f);
                path4.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path4.verticalLineToRelative(1.0f);
                path4.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                path4.horizontalLineToRelative(-1.0f);
                path4.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path4.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path4.horizontalLineToRelative(1.0f);
                path4.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                path4.verticalLineToRelative(-1.0f);
                path4.curveTo(23.0f, 18.45f, 22.55f, 18.0f, 22.0f, 18.0f);
                path4.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, path4.nodes, fill4);
                SolidBrush fill5 = new SolidBrush(fillColor);
                VectorPathBuilder path5 = new VectorPathBuilder(1);
                path5.moveTo(19.0f, 14.87f);
                path5.verticalLineTo(9.13f);
                path5.curveToRelative(0.0f, -0.72f, -0.38f, -1.38f, -1.0f, -1.73f);
                path5.lineToRelative(-5.0f, -2.88f);
                path5.curveToRelative(-0.31f, -0.18f, -0.65f, -0.27f, -1.0f, -0.27f);
                path5.reflectiveCurveToRelative(-0.69f, 0.09f, -1.0f, 0.27f);
                path5.lineTo(6.0f, 7.39f);
                path5.curveTo(5.38f, 7.75f, 5.0f, 8.41f, 5.0f, 9.13f);
                path5.verticalLineToRelative(5.74f);
                path5.curveToRelative(0.0f, 0.72f, 0.38f, 1.38f, 1.0f, 1.73f);
                path5.lineToRelative(5.0f, 2.88f);
                path5.curveToRelative(0.31f, 0.18f, 0.65f, 0.27f, 1.0f, 0.27f);
                path5.reflectiveCurveToRelative(0.69f, -0.09f, 1.0f, -0.27f);
                path5.lineToRelative(5.0f, -2.88f);
                path5.curveTo(18.62f, 16.25f, 19.0f, 15.59f, 19.0f, 14.87f);
                // The helper continues path5 after the outline above. The three closed subpaths
                // that follow stay inside path5 and share fill5.
                DelayHelper.closeMoveLineBy(path5, 11.0f, 17.17f, -4.0f, -2.3f);
                path5.verticalLineToRelative(-4.63f);
                path5.lineToRelative(4.0f, 2.33f);
                path5.verticalLineTo(17.17f);
                path5.close();
                path5.moveTo(12.0f, 10.84f);
                path5.lineTo(8.04f, 8.53f);
                path5.lineTo(12.0f, 6.25f);
                path5.lineToRelative(3.96f, 2.28f);
                path5.lineTo(12.0f, 10.84f);
                path5.close();
                path5.moveTo(17.0f, 14.87f);
                path5.lineToRelative(-4.0f, 2.3f);
                path5.verticalLineToRelative(-4.6f);
                path5.lineToRelative(4.0f, -2.33f);
                path5.verticalLineTo(14.87f);
                path5.close();
                // path5 is the last path added. After this line the builder holds all five node
                // lists with their brushes, ready for build.
                ImageVectorBuilder.addPath(imageVectorBuilder, path5.nodes, fill5);
                icon = imageVectorBuilder.build();
                // Cached in a static field. Every later call across all instances reuses this icon
                // and skips the five builders.
                FontLoader.viewInArIcon = icon;
            }
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_perspective);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Perspective);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                // Number 22 is used here, paired with the same callback field as every other
                // routine.
                clickAction = new ToolSelectAction(onSelect, 22);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * A drawable-based curve button: the curve drawable, the tool_curve label, PreferenceKey.Curve
     * and a ToolSelectAction with 19. The flag test and remembered-action steps match
     * renderBackgroundTool.
     */
    private final Object renderCurveTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.curve);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_curve);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Curve);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 19);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The outline button for kind 5. It pairs the tool_outline label with the border drawable and
     * PreferenceKey.Border. That icon and key are also used by renderShapeBorderTool,
     * renderBorderTool and renderPuzzleBorderTool, but this routine keeps its own action number,
     * 13.
     */
    private final Object renderOutlineTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.border);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_outline);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Border);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 13);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * One of three shadow routines, together with renderShapeShadowTool and renderShadowTool. All
     * three use the shadow drawable, the tool_shadow label and PreferenceKey.Shadow, and differ
     * only in the action number, 18 here. Editing one leaves the other two unchanged.
     */
    private final Object renderTextShadowTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.shadow);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_shadow);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Shadow);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 18);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The icon comes from SubscriptionKt.flipIcon(), which takes no composer argument. The click
     * action is an EditorSelectAction with 25. renderShapeFlipTool and renderFlipTool use
     * ToolSelectAction for the same icon and key.
     */
    private final Object renderTextFlipTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = SubscriptionKt.flipIcon();
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_flip);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Flip);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                // EditorSelectAction numbers are a separate set from ToolSelectAction numbers. 25
                // appears in both, since renderLineEndsTool builds a ToolSelectAction with 25, so
                // a number only identifies an action together with its class.
                clickAction = new EditorSelectAction(onSelect, 25);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * A colour button keyed by PreferenceKey.ShapeColor. Its click action is a ShapeSelectAction
     * with 3; renderCornerTool is the only other routine using that class, with 2.
     */
    private final Object renderShapeColorTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.color);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_color);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.ShapeColor);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                // Built only when the slot is EMPTY or the callback changed. Otherwise the
                // ShapeSelectAction from an earlier pass keeps serving this button.
                clickAction = new ShapeSelectAction(onSelect, 3);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * On first use, builds a single-path line-style icon and caches it in
     * LineStyleIcons.lineStyleIcon. It then emits the button with the tool_style label,
     * PreferenceKey.LineStyle and an EditorSelectAction with 16.
     */
    private final Object renderStyleTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = LineStyleIcons.lineStyleIcon;
            // Build the vector icon once and cache it
            if (icon == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.LineStyle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                SolidBrush fill = new SolidBrush(ColorValue.BLACK);
                // Every subpath of this icon goes into this one builder and is filled by the one
                // brush. Separate shapes come only from close followed by moveTo, or from the
                // helper calls.
                VectorPathBuilder path = new VectorPathBuilder(1);
                path.moveTo(4.0f, 16.0f);
                path.horizontalLineToRelative(3.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.lineTo(4.0f, 14.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                // The helper continues the same builder with the three numbers given. Its steps
                // sit between the preceding curve and the curve that follows, so its arguments fix
                // where the next segment begins.
                LinePathSteps.closeMoveHorizontalBy(path, 10.5f, 16.0f, 3.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.horizontalLineToRelative(-3.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                LinePathSteps.closeMoveHorizontalBy(path, 17.0f, 16.0f, 3.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.horizontalLineToRelative(-3.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.close();
                // Five short closed subpaths follow, starting at x = 4, 8, 12, 16 and 20 on y =
                // 20. Each one is traced with the same relative curve pattern from its own start
                // point.
                path.moveTo(4.0f, 20.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.close();
                path.moveTo(8.0f, 20.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.close();
                path.moveTo(12.0f, 20.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.close();
                path.moveTo(16.0f, 20.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.close();
                path.moveTo(20.0f, 20.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                LinePathSteps.closeMoveHorizontalBy(path, 4.0f, 12.0f, 6.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.lineTo(4.0f, 10.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                LinePathSteps.closeMoveHorizontalBy(path, 14.0f, 12.0f, 6.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.horizontalLineToRelative(-6.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.close();
                path.moveTo(3.0f, 5.0f);
                path.verticalLineToRelative(2.0f);
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path.horizontalLineToRelative(16.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.lineTo(21.0f, 5.0f);
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path.lineTo(4.0f, 4.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.close();
                // Added after the final close at the top bar, so all subpaths built above are
                // included in the vector.
                ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
                icon = imageVectorBuilder.build();
                // Stored in a static field, so every later call reuses the icon instead of
                // rebuilding the path.
                LineStyleIcons.lineStyleIcon = icon;
            }
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_style);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.LineStyle);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                // 16 here is an EditorSelectAction number. renderPropertyTool's 16 belongs to
                // ToolSelectAction and is a different pairing.
                clickAction = new EditorSelectAction(onSelect, 16);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The icon comes from FontLoader.lineEndsIcon(), which takes no composer. The label is
     * tool_line_ends, the key PreferenceKey.LineEnds and the action a ToolSelectAction with 25.
     */
    private final Object renderLineEndsTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = FontLoader.lineEndsIcon();
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_line_ends);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.LineEnds);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 25);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The corner button for kind 11. It shares drawable, label and key with
     * renderPuzzleCornerTool, but builds a ShapeSelectAction with 2 instead of a ToolSelectAction
     * with 24.
     */
    private final Object renderCornerTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.corner);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_corner);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Corner);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                // Only this routine and renderShapeColorTool construct ShapeSelectAction, with 2
                // and 3 respectively.
                clickAction = new ShapeSelectAction(onSelect, 2);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * A border button whose action is an EditorSelectAction with 24. renderBorderTool shows the
     * same icon, label and key but builds a ToolSelectAction with 2.
     */
    private final Object renderShapeBorderTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.border);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_border);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Border);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new EditorSelectAction(onSelect, 24);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The shadow button for kind 13, identical to renderTextShadowTool and renderShadowTool except
     * for the ToolSelectAction number 5.
     */
    private final Object renderShapeShadowTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.shadow);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_shadow);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Shadow);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 5);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * A flip button that builds a ToolSelectAction with 17. Icon, label and key match the three
     * other flip routines.
     */
    private final Object renderShapeFlipTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = SubscriptionKt.flipIcon();
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_flip);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Flip);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 17);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The filter drawable, the tool_filter label and PreferenceKey.Filter. The click action is an
     * EditorSelectAction with 27.
     */
    private final Object renderFilterTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.filter);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_filter);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Filter);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new EditorSelectAction(onSelect, 27);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The adjust drawable with PreferenceKey.Adjust and ToolSelectAction 26.
     * renderPuzzleAdjustTool shares the tool_adjust label but uses the free_adjust drawable,
     * PreferenceKey.PuzzleAdjust and 27.
     */
    private final Object renderAdjustTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.adjust);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_adjust);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Adjust);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 26);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The icon comes from GradientParser.removeBgIcon() rather than a drawable resource. The label
     * is tool_remove_bg, the key PreferenceKey.RemoveBg and the action a ToolSelectAction with 4.
     */
    private final Object renderRemoveBgTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = GradientParser.removeBgIcon();
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_remove_bg);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.RemoveBg);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 4);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The color drawable is shared by four routines: this one, renderShapeColorTool,
     * renderPuzzleBackgroundTool and renderColorTool. Only the tool_tint label, PreferenceKey.Tint
     * and ToolSelectAction 23 set this button apart.
     */
    private final Object renderTintTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.color);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_tint);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Tint);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 23);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The flip button for kind 19, with a ToolSelectAction numbered 1, the lowest ToolSelectAction
     * number in this class.
     */
    private final Object renderFlipTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = SubscriptionKt.flipIcon();
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_flip);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Flip);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 1);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Same drawable, label and key as renderCornerTool. The click action here is a
     * ToolSelectAction with 24.
     */
    private final Object renderPuzzleCornerTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.corner);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_corner);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Corner);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 24);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The shadow button for kind 21; ToolSelectAction 20 is the only thing separating it from the
     * other two shadow routines.
     */
    private final Object renderShadowTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.shadow);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_shadow);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Shadow);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 20);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The border drawable, the tool_border label and PreferenceKey.Border, with a ToolSelectAction
     * numbered 2.
     */
    private final Object renderBorderTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.border);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_border);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Border);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 2);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The grid drawable, the tool_layout label and PreferenceKey.PuzzleLayout, with a
     * ToolSelectAction numbered 7.
     */
    private final Object renderLayoutTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.grid);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_layout);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.PuzzleLayout);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 7);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The only routine that calls ToolMenuComponents.ensureIcons, placed between loading the icon
     * and loading the label. It shows the adjust drawable with the tool_spacing label,
     * PreferenceKey.PuzzleSpacing and ToolSelectAction 8.
     */
    private final Object renderSpacingTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.adjust);
            // The return value is not kept. The call happens on every executing pass of this
            // button and never on a skipped pass.
            ToolMenuComponents.ensureIcons();
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_spacing);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.PuzzleSpacing);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 8);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The free_adjust drawable, the tool_adjust label, PreferenceKey.PuzzleAdjust and
     * ToolSelectAction 27.
     */
    private final Object renderPuzzleAdjustTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.free_adjust);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_adjust);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.PuzzleAdjust);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 27);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The same icon, label and key as the other border routines, but the click action is an
     * EditorSelectAction with 21.
     */
    private final Object renderPuzzleBorderTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.border);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_border);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Border);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new EditorSelectAction(onSelect, 21);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Shares the tool_background label with renderBackgroundTool but uses the color drawable and
     * PreferenceKey.PuzzleBackground. The action is a ToolSelectAction with 15.
     */
    private final Object renderPuzzleBackgroundTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.color);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_background);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.PuzzleBackground);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ToolSelectAction(onSelect, 15);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The flip button for kind 28, built with an EditorSelectAction numbered 20, like
     * renderTextFlipTool which uses EditorSelectAction with 25.
     */
    private final Object renderPuzzleFlipTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = SubscriptionKt.flipIcon();
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_flip);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.Flip);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                clickAction = new EditorSelectAction(onSelect, 20);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Runs for kind 29 and for any kind outside 0 to 28. It uses the color drawable, the
     * tool_color label, PreferenceKey.DrawingColor and ToolSelectAction 29, the highest
     * ToolSelectAction number here.
     */
    private final Object renderColorTool(UiComposer composer, int flags) {
        boolean shouldRun = (flags & 3) != 2;
        int forceFlag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageRes icon = ImageResources.loadVector(composerImpl, R.drawable.color);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.tool_color);
            UiModifier toolModifier = (UiModifier) this.actionFactory.invoke(EmptyModifier.INSTANCE, PreferenceKey.DrawingColor);
            OneArgFunction onSelect = this.callback;
            boolean callbackChanged = composerImpl.changed(onSelect);
            Object clickAction = composerImpl.rememberedValue();
            if (callbackChanged || clickAction == ComposeConstants.EMPTY) {
                // Like every routine, this runs only when the slot holds EMPTY or callbackChanged
                // is true, so a stable callback keeps one action across passes.
                clickAction = new ToolSelectAction(onSelect, 29);
                composerImpl.updateRememberedValue(clickAction);
            }
            ToolMenuComponents.ToolItem(icon, stringRes, 0L, toolModifier, (NoArgFunction) clickAction, composerImpl, 0, 4);
        } else {
            // With flags 2, (2 & 3) = 2 makes shouldRun false. If shouldExecute then declines,
            // this line runs and the colour button's icon, label and modifier are not produced on
            // that pass.
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
