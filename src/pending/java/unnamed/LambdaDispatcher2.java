/*
 * Packs many unrelated two-argument function bodies into one class. Each instance stores an
 * integer tag and four captured objects, and invoke switches on the tag, casts the captures back
 * to their real types and runs one body. Most bodies treat the receiver as a composer and the
 * argument as an integer change mask. They either forward everything to a composable helper, or
 * emit UI themselves while caching callback objects in the composer's slots. Tag 18 is instead a
 * measure function that subcomposes probe, pill and caret content and returns a layout result. The
 * constructors differ only in which parameter lands in which field and whether the tag is fixed or
 * passed in, so each caller must pair its constructor with the case that reads those fields.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.welmero.instagrids.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Two-argument lambda whose body is selected by {@link #tag}; the captured values are kept
 * in {@link #first}, {@link #second}, {@link #third} and {@link #fourth}.
 */
public final class LambdaDispatcher2 implements SuspendFunction2 {
   /**
    * Chooses the case run by invoke. Values 0 to 23 have their own branches, and any other value
    * falls to the default branch, which forwards the captures to BackgroundEditorKt.AudioPlayer.
    */
   public final int tag;
   /**
    * The types of the four captures depend on the tag and are recovered only by casts inside
    * invoke. A constructor call whose argument order does not match the tag's case therefore fails
    * with a ClassCastException at invocation, not at construction.
    */
   public final Object first;
   public final Object third;
   public final Object second;
   public final Object fourth;

   /**
    * Fixes the tag at 11, the case that passes these four values unchanged to
    * ToolbarHelpers.renderToolbar. The trailing int is not stored.
    */
   public LambdaDispatcher2(Callback0 onClose, Modifier4 modifier, ActionCallback callback, LayoutMeasurable measurable, int ignored) {
      this.tag = 11;
      this.first = onClose;
      this.second = modifier;
      this.third = callback;
      this.fourth = measurable;
   }

   /**
    * Runs the body selected by tag. Every case returns UnitValue.INSTANCE except 18, which returns
    * the LayoutResult built by the measure scope. Most cases read the receiver as a composer and
    * the argument as an Integer change mask. Case 1 needs two Float values and case 18 needs a
    * DensityScope and SizeConstraints.
    */
   @Override
   public final Object invoke(Object receiver, Object argument) {
      int tag = this.tag;
      // Sentinel compared against nextSlot results. When a slot holds it, the case builds a fresh
      // callback object and stores it with updateValue. When the slot holds anything else, the
      // stored object is reused.
      EmptyMarker empty = ComposeConstants.EMPTY;
      UnitValue unit = UnitValue.INSTANCE;
      // Fields are copied into locals once so each case can cast them to its own types.
      Object fourth = this.fourth;
      Object third = this.third;
      Object first = this.first;
      Object second = this.second;
      switch (tag) {
         // Emits one layout node made clickable through a cached StateLambda on state. It composes
         // content inside that node and then renders the overlay with a cached ActionLambda on the
         // same state as its dismiss callback.
         case 0: {
            Modifier4 modifier = (Modifier4) second;
            MutableState2 state = (MutableState2) first;
            ComposableLambda2 content = (ComposableLambda2) third;
            OverlayContent overlay = (OverlayContent) fourth;
            ComposerInstance composer = (ComposerInstance) receiver;
            int changed = (Integer) argument;
            // When the low two bits of the change mask equal 2, shouldCompose is false. For
            // example, changed = 6 gives 6 & 3 = 2, while changed = 1 gives 1. shouldExecute
            // combines this with bit 0 to choose between composing and skipToGroupEnd. The other
            // composing cases repeat the same test.
            boolean shouldCompose = (changed & 3) != 2;
            if (composer.shouldExecute(changed & 1, shouldCompose)) {
               // nextSlot takes no key, so cached values are matched by the order of these calls.
               // The StateLambda is built only when the slot is still empty and is reused on later
               // passes, which hands clickable the same callback object each time.
               Object clickSlot = composer.nextSlot();
               if (clickSlot == empty) {
                  clickSlot = new StateLambda(state, 6);
                  composer.updateValue(clickSlot);
               }

               Modifier4 clickable = ListUtils3.clickable(modifier, (Callback1) clickSlot);
               // Measure policy for the node, built from Specs.surface with the flag true.
               BoxLayoutPolicy policy = Sizing.create(Specs.surface, true);
               // Context hash, written into the node below along with the measure policy and
               // composition locals.
               int keyHash = Long.hashCode(composer.contextHash);
               CompositionScopeMap locals = composer.compositionContext();
               Modifier4 materialized = ListUtils3.materialize(composer, clickable);
               NodeFactory factory = ComposeKeys.NODE_FACTORY;
               // The setters that follow act on the node chosen here: a new one from the factory
               // while inserting, otherwise the existing one. They therefore have to run after
               // this branch.
               composer.startDefaults();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeUpdater.set(composer, ComposeKeys.SET_MEASURE_POLICY, policy);
               ComposeUpdater.set(composer, ComposeKeys.SET_LOCALS, locals);
               ComposeUpdater.setInt(composer, keyHash, ComposeKeys.SET_KEY_HASH);
               ComposeUpdater.init(composer, ComposeKeys.INIT_NODE);
               ComposeUpdater.set(composer, ComposeKeys.SET_MODIFIER, materialized);
               // Content is composed inside the node before the overlay is rendered and before
               // endGroup closes the group.
               content.invoke(composer, Integer.valueOf(0));
               // Second cached slot, read after the click slot. Moving either block changes which
               // stored object each nextSlot call returns.
               Object dismissSlot = composer.nextSlot();
               if (dismissSlot == empty) {
                  dismissSlot = new ActionLambda(state, 5);
                  composer.updateValue(dismissSlot);
               }

               overlay.render((Callback0) dismissSlot, composer, 6);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Not a composable body: receiver and argument are Float values passed with the three
         // float states and the mutable state to ColorAnimations.updateColorFloats.
         case 1:
            ColorAnimations.updateColorFloats((FloatValueState) second, (FloatValueState) third, (FloatValueState) fourth, (MutableState2) first, 0.0F, (Float) receiver, (Float) argument, 16);
            return unit;
         // Builds a column of three font rows (heading, subheading, paragraph). Each row gets a
         // click callback cached on first composition and an event sender that is rebuilt whenever
         // repository changes.
         case 2: {
            BrandFonts fonts = (BrandFonts) second;
            ListState2 listState = (ListState2) third;
            BrandKitRepository repository = (BrandKitRepository) fourth;
            MutableState2 state = (MutableState2) first;
            ComposerInstance composer = (ComposerInstance) receiver;
            int changed = (Integer) argument;
            boolean shouldCompose = (changed & 3) != 2;
            if (composer.shouldExecute(changed & 1, shouldCompose)) {
               // Column policy derived from an elevation spec of 14.0F and Specs.elevation,
               // applied to a node filled with FillModifier.DEFAULT.
               ColumnLayoutPolicy columnPolicy = ColorSchemeHolder.rememberColumnPolicy(new ElevationSpec(14.0F, true, new ObjectPool2(2)), Specs.elevation, composer, 6);
               int keyHash = Long.hashCode(composer.contextHash);
               CompositionScopeMap locals = composer.compositionContext();
               Modifier4 materialized = ListUtils3.materialize(composer, FillModifier.DEFAULT);
               NodeFactory factory = ComposeKeys.NODE_FACTORY;
               composer.startDefaults();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeUpdater.set(composer, ComposeKeys.SET_MEASURE_POLICY, columnPolicy);
               ComposeUpdater.set(composer, ComposeKeys.SET_LOCALS, locals);
               ComposeUpdater.setInt(composer, keyHash, ComposeKeys.SET_KEY_HASH);
               ComposeUpdater.init(composer, ComposeKeys.INIT_NODE);
               ComposeUpdater.set(composer, ComposeKeys.SET_MODIFIER, materialized);
               String headline = StringResources.getStringRes(composer, R.string.feature_brandkit_headline);
               String yourBrand = StringResources.getStringRes(composer, R.string.feature_brandkit_your_brand);
               FontPreviewState heading = fonts.heading;
               // The click callback depends only on state and the fixed index 11, so it is built
               // once and reused.
               Object headingClickSlot = composer.nextSlot();
               if (headingClickSlot == empty) {
                  headingClickSlot = new ActionLambda(state, 11);
                  composer.updateValue(headingClickSlot);
               }

               Callback0 onHeadingClick = (Callback0) headingClickSlot;
               // If repository differs from the value the composer last saw, the sender is rebuilt
               // even though a cached one exists, so the row never keeps a sender built for an
               // earlier repository.
               boolean headingChanged = composer.changed(repository);
               Object headingEventSlot = composer.nextSlot();
               if (headingChanged || headingEventSlot == empty) {
                  headingEventSlot = new ParagraphEventSender(repository, 0);
                  composer.updateValue(headingEventSlot);
               }

               // All three rows share the same listState. Their slot reads follow a fixed sequence
               // (click slot, then sender slot, row by row), so the blocks must keep this order.
               BrandKitComposablesKt.fontItem(headline, yourBrand, heading, listState, onHeadingClick, (Callback0) headingEventSlot, composer, 24576);
               String subheadingTitle = StringResources.getStringRes(composer, R.string.feature_brandkit_subheading);
               String subheadingPreview = StringResources.getStringRes(composer, R.string.feature_brandkit_preview_subheading);
               FontPreviewState subheading = fonts.subheading;
               Object subheadingClickSlot = composer.nextSlot();
               if (subheadingClickSlot == empty) {
                  subheadingClickSlot = new ActionLambda(state, 12);
                  composer.updateValue(subheadingClickSlot);
               }

               Callback0 onSubheadingClick = (Callback0) subheadingClickSlot;
               boolean subheadingChanged = composer.changed(repository);
               Object subheadingEventSlot = composer.nextSlot();
               if (subheadingChanged || subheadingEventSlot == empty) {
                  // Same pattern as the heading row, with ActionLambda index 12 and sender index
                  // 1.
                  subheadingEventSlot = new ParagraphEventSender(repository, 1);
                  composer.updateValue(subheadingEventSlot);
               }

               BrandKitComposablesKt.fontItem(subheadingTitle, subheadingPreview, subheading, listState, onSubheadingClick, (Callback0) subheadingEventSlot, composer, 24576);
               String paragraphTitle = StringResources.getStringRes(composer, R.string.feature_brandkit_paragraph);
               String paragraphPreview = StringResources.getStringRes(composer, R.string.feature_brandkit_preview_paragraph);
               FontPreviewState paragraph = fonts.paragraph;
               Object paragraphClickSlot = composer.nextSlot();
               if (paragraphClickSlot == empty) {
                  paragraphClickSlot = new ActionLambda(state, 13);
                  composer.updateValue(paragraphClickSlot);
               }

               Callback0 onParagraphClick = (Callback0) paragraphClickSlot;
               boolean paragraphChanged = composer.changed(repository);
               Object paragraphEventSlot = composer.nextSlot();
               if (paragraphChanged || paragraphEventSlot == empty) {
                  // Paragraph row: ActionLambda index 13 and sender index 2.
                  paragraphEventSlot = new ParagraphEventSender(repository, 2);
                  composer.updateValue(paragraphEventSlot);
               }

               BrandKitComposablesKt.fontItem(paragraphTitle, paragraphPreview, paragraph, listState, onParagraphClick, (Callback0) paragraphEventSlot, composer, 24576);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Renders a titled toolbar panel. The title slot is a composable lambda over onBack and
         // listState, and the body slot is a ScreenContent over fonts, state and listState. The
         // text style is built from the local content color passed through ColorValue.withAlpha
         // with 0.9F.
         case 3: {
            Callback0 onBack = (Callback0) second;
            ListState2 listState = (ListState2) third;
            BrandFonts fonts = (BrandFonts) fourth;
            MutableState2 state = (MutableState2) first;
            ComposerInstance composer = (ComposerInstance) receiver;
            int changed = (Integer) argument;
            boolean shouldCompose = (changed & 3) != 2;
            if (composer.shouldExecute(changed & 1, shouldCompose)) {
               PanelScaffolds.ToolbarPanelWithTitle(ServiceLocator2.panelContent, null,
                       ComposableLambdaFactory.composableLambda(-1845067697, new ContentLambda(onBack, listState, 2), composer),
                       ComposableLambdaFactory.composableLambda(-422481978, new ScreenContent(0, fonts, state, listState), composer), 0.0F, null,
                       StringResources.createShapeAppearance(ColorValue.withAlpha(((TextStyleHolder) composer.consume(StyleKeys.localContentColor)).contentColor, 0.9F), 0L, composer, 62), composer, 3462, 178);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Renders a button whose click task captures scope, both states and repository. Only
         // scope and repository are compared for changes, so the task is rebuilt when either
         // differs. The states are passed in as they are.
         case 4: {
            CoroutineScope2 scope = (CoroutineScope2) second;
            BrandKitRepository repository = (BrandKitRepository) third;
            MutableState2 state = (MutableState2) first;
            MutableState2 otherState = (MutableState2) fourth;
            ComposerInstance composer = (ComposerInstance) receiver;
            int changed = (Integer) argument;
            boolean shouldCompose = (changed & 3) != 2;
            if (composer.shouldExecute(changed & 1, shouldCompose)) {
               boolean inputsChanged = composer.changed(scope) | composer.changed(repository);
               Object clickSlot = composer.nextSlot();
               if (inputsChanged || clickSlot == empty) {
                  MultiActionTask task = new MultiActionTask(scope, state, otherState, repository, 2);
                  composer.updateValue(task);
                  clickSlot = task;
               }

               Callback0 onClick = (Callback0) clickSlot;
               PaddingSpec padding = ButtonStyles.contentPadding;
               // The button style comes from the accent color of the style read through
               // StyleKeys.localContentColor.
               ListUtils3.button(onClick, null, false, null, ButtonStyles.styleFor(((TextStyleHolder) composer.consume(StyleKeys.localContentColor)).accentColor, composer), null, ServiceLocator2.primaryFactory, composer, 805306368, 494);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Direct forwarding case. The change-mask argument is not read, and the flags come from
         // ChangeFlags.interleaveBits(3073). The same shape recurs in cases 7, 9 to 16, 19, 20, 23
         // and the default branch, each with its own constant.
         case 5: {
            EditorState editorState = (EditorState) first;
            Modifier4 modifier = (Modifier4) second;
            Callback0 onClick = (Callback0) fourth;
            ComposableLambda2 content = (ComposableLambda2) third;
            ComposerHandle composer = (ComposerHandle) receiver;
            CanvasSizeUi.contentPanel(editorState, modifier, onClick, content, composer, ChangeFlags.interleaveBits(3073));
            return unit;
         }
         // Button whose click task wraps action and the start and end integers. The task is
         // rebuilt when any of the three instances changes, and it also captures state.
         case 6: {
            SuspendFunction2 action = (SuspendFunction2) second;
            Integer start = (Integer) third;
            Integer end = (Integer) fourth;
            MutableState2 state = (MutableState2) first;
            ComposerInstance composer = (ComposerInstance) receiver;
            int changed = (Integer) argument;
            boolean shouldCompose = (changed & 3) != 2;
            if (composer.shouldExecute(changed & 1, shouldCompose)) {
               boolean inputsChanged = composer.changedInstance(action) | composer.changedInstance(start) | composer.changedInstance(end);
               Object clickSlot = composer.nextSlot();
               if (inputsChanged || clickSlot == empty) {
                  // The trailing 4 picks the MultiActionTask variant that takes these arguments.
                  // Case 4 builds the same class with 2.
                  MultiActionTask task = new MultiActionTask(action, start, end, state, 4);
                  composer.updateValue(task);
                  clickSlot = task;
               }

               ListUtils3.button((Callback0) clickSlot, null, false, null, null, null, ContentRenderer.buttonLabel, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Forwards the preview provider, both callbacks and the file to ItemVisitor.visit.
         case 7: {
            PreviewProvider preview = (PreviewProvider) second;
            Callback0 onClose = (Callback0) first;
            Callback1 onResult = (Callback1) third;
            File file = (File) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            ItemVisitor.visit(preview, onClose, onResult, file, composer, ChangeFlags.interleaveBits(1));
            return unit;
         }
         // Button whose click task captures context, both states and uri. It is rebuilt when uri
         // or context changes.
         case 8: {
            Uri uri = (Uri) second;
            Context context = (Context) third;
            MutableState2 state = (MutableState2) first;
            MutableState2 otherState = (MutableState2) fourth;
            ComposerInstance composer = (ComposerInstance) receiver;
            int changed = (Integer) argument;
            boolean shouldCompose = (changed & 3) != 2;
            if (composer.shouldExecute(changed & 1, shouldCompose)) {
               boolean inputsChanged = composer.changed(uri) | composer.changed(context);
               Object clickSlot = composer.nextSlot();
               if (inputsChanged || clickSlot == empty) {
                  clickSlot = new MultiActionTask(context, state, uri, otherState);
                  composer.updateValue(clickSlot);
               }

               ListUtils3.button((Callback0) clickSlot, null, false, null, null, null, IconSingletons.defaultIcon, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Forwards a project card. The modifier is stored in second and the click callback in
         // fourth.
         case 9: {
            ProjectModel project = (ProjectModel) first;
            StyleKey styleKey = (StyleKey) third;
            Modifier4 modifier = (Modifier4) second;
            Callback0 onClick = (Callback0) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            ProjectItemsKt.ProjectCard(project, styleKey, modifier, onClick, composer, ChangeFlags.interleaveBits(1));
            return unit;
         }
         // Forwards a stat row. This matches the constructor that fixes the tag at 10.
         case 10: {
            StatItem stat = (StatItem) first;
            String label = (String) third;
            String value = (String) fourth;
            Modifier4 modifier = (Modifier4) second;
            ComposerHandle composer = (ComposerHandle) receiver;
            ComposePreviewUtils.ComposeStatRow(stat, label, value, modifier, composer, ChangeFlags.interleaveBits(1));
            return unit;
         }
         case 11: {
            Callback0 onClose = (Callback0) first;
            Modifier4 modifier = (Modifier4) second;
            ActionCallback callback = (ActionCallback) third;
            LayoutMeasurable measurable = (LayoutMeasurable) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            ToolbarHelpers.renderToolbar(onClose, modifier, callback, measurable, composer, ChangeFlags.interleaveBits(1));
            return unit;
         }
         // Forwards a popup section with both navigation entries. The flag constant here is 441,
         // not 1.
         case 12: {
            NavigationEntry entry = (NavigationEntry) second;
            Callback1 onSelect = (Callback1) first;
            Callback0 onDismiss = (Callback0) third;
            NavigationEntry otherEntry = (NavigationEntry) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            ListUtils3.popupSection(entry, onSelect, onDismiss, otherEntry, composer, ChangeFlags.interleaveBits(441));
            return unit;
         }
         case 13: {
            ScreenState screenState = (ScreenState) first;
            Callback1 onSelect = (Callback1) third;
            Modifier4 modifier = (Modifier4) second;
            ScreenNavigator navigator = (ScreenNavigator) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            ListUtils3.sectionItem(screenState, onSelect, modifier, navigator, composer, ChangeFlags.interleaveBits(1));
            return unit;
         }
         // Forwards background-type tabs. The ArrayList capture is cast without element type.
         case 14: {
            CacheKey cacheKey = (CacheKey) first;
            Callback1 onSelect = (Callback1) third;
            Modifier4 modifier = (Modifier4) second;
            ArrayList list = (ArrayList) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            BackgroundUiKt.BackgroundTypeTabs(cacheKey, onSelect, modifier, list, composer, ChangeFlags.interleaveBits(1));
            return unit;
         }
         case 15: {
            String title = (String) second;
            Callback1 onChange = (Callback1) first;
            Callback0 onClose = (Callback0) third;
            String subtitle = (String) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            ComposeHelpers.TitledPanel(title, onChange, onClose, subtitle, composer, ChangeFlags.interleaveBits(1));
            return unit;
         }
         // Forwards a list with a footer, using flag constant 7.
         case 16: {
            Callback0 onClose = (Callback0) second;
            Callback1 onSelect = (Callback1) first;
            List list = (List) third;
            Callback1 onItem = (Callback1) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            ComposeHelpers.ListWithFooter(onClose, onSelect, list, onItem, composer, ChangeFlags.interleaveBits(7));
            return unit;
         }
         // Chooses one of five bodies from toolType's ordinal, after resolving the piece info for
         // the current picker and piece.
         case 17: {
            ItemPickerState picker = (ItemPickerState) second;
            PieceRef piece = (PieceRef) first;
            ToolType toolType = (ToolType) third;
            ActionHandler2 handler = (ActionHandler2) fourth;
            ComposerInstance composer = (ComposerInstance) receiver;
            int changed = (Integer) argument;
            boolean shouldCompose = (changed & 3) != 2;
            if (composer.shouldExecute(changed & 1, shouldCompose)) {
               // info may be null. Only the ordinal-0 branch reads it, and that branch falls back
               // to empty text.
               PieceInfo info = AdjustPanelsKt.resolvePiece(picker, piece);
               // Each branch opens a replaceable group with its own key and closes it with
               // endGroup(false), so slots from different branches are kept apart. Ordinals 2 and
               // 3 draw the same tile and differ only in the boolean flag. Any ordinal above 4
               // reaches the default, which throws the exception built by
               // ComposeException.prepareBuffer.
               switch (toolType.ordinal()) {
                  case 0: {
                     composer.startReplaceableGroup(-817382839);
                     String title;
                     if (info != null) {
                        String displayName = info.displayName;
                        // A blank displayName falls back to name. For example, displayName "  "
                        // with name "Tile" gives "Tile". A null info leaves title null, and the
                        // next check turns it into "".
                        title = TextChecks.isBlank(displayName) ? info.name : displayName;
                     } else {
                        title = null;
                     }

                     if (title == null) {
                        title = "";
                     }

                     // details stays "none" unless info exists and its details text is non-null
                     // and not blank.
                     String details = "none";
                     if (info != null) {
                        String infoDetails = info.details;
                        if (infoDetails != null && !TextChecks.isBlank(infoDetails)) {
                           details = infoDetails;
                        }
                     }

                     // The select callback is rebuilt when the picker or piece instance changes,
                     // and otherwise reused from its slot.
                     boolean inputsChanged = composer.changedInstance(picker) | composer.changedInstance(piece);
                     Object selectSlot = composer.nextSlot();
                     if (inputsChanged || selectSlot == empty) {
                        selectSlot = new DispatchLambda2(picker, piece, 7);
                        composer.updateValue(selectSlot);
                     }

                     AdjustPanelKt.HelpTextRow(title, details, (Callback1) selectSlot, composer, 0);
                     composer.endGroup(false);
                     break;
                  }
                  case 1:
                     composer.startReplaceableGroup(-817369747);
                     AdjustPanelKt.drawAdjustPanel(handler, composer, 0);
                     composer.endGroup(false);
                     break;
                  case 2:
                     composer.startReplaceableGroup(-817367493);
                     AdjustPanelsKt.drawPieceTile(picker, piece, false, composer, 384);
                     composer.endGroup(false);
                     break;
                  case 3:
                     composer.startReplaceableGroup(-817364742);
                     AdjustPanelsKt.drawPieceTile(picker, piece, true, composer, 384);
                     composer.endGroup(false);
                     break;
                  case 4:
                     composer.startReplaceableGroup(-817362040);
                     AdjustPanelsKt.drawPlaceholder(picker, piece, composer, 0);
                     composer.endGroup(false);
                     break;
                  default:
                     throw ComposeException.prepareBuffer(composer, -817383947, false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 18: {
            // Measures a popup pill of items above (or below) the anchor, paging the items when they
            // do not fit in one row, and places a caret pointing at the anchor.
            ArrayList items = (ArrayList) second;
            // Captures for this case: items are the entries to show, anchor is the rectangle the
            // popup points at, and state and scope are handed to the pill content.
            Rect2 anchor = (Rect2) third;
            MutableState2 state = (MutableState2) first;
            CoroutineScope2 scope = (CoroutineScope2) fourth;
            DensityScope measureScope = (DensityScope) receiver;
            SizeConstraints constraints = (SizeConstraints) argument;
            // Spacing values are converted to whole pixels through the scope's density. At density
            // 2, for example, margin becomes 16 and gap becomes 12.
            int margin = measureScope.toPx(8.0F);
            int gap = measureScope.toPx(6.0F);
            int caretWidth = measureScope.toPx(18.0F);
            int caretHeight = measureScope.toPx(9.0F);
            int innerPadding = measureScope.toPx(4.0F);
            int divider = measureScope.toPx(1.0F);
            // The divider is kept at least 1 px, so a density small enough to round 1.0F to 0
            // still leaves a separator width.
            if (divider < 1) {
               divider = 1;
            }

            long bounds = constraints.value;
            // The pill may use 78% of the maximum width, capped at the width left after both
            // margins and never below 1. With max width 1000 and margin 16, 780 is below 968 and
            // is kept. With max width 30, 23 is capped to -2 and then raised to 1.
            int pillMaxWidth = NumberUtils.roundToInt(SizeConstraints.getMaxWidth(bounds) * 0.78F);
            int availableWidth = SizeConstraints.getMaxWidth(bounds) - margin * 2;
            if (pillMaxWidth > availableWidth) {
               pillMaxWidth = availableWidth;
            }

            if (pillMaxWidth < 1) {
               pillMaxWidth = 1;
            }

            // The chevron is subcomposed and measured first, and its size feeds both the row
            // height and the space reserved when paging.
            ImageSize chevron = ((MeasurableItem) CollectionUtils.firstOrNull(measureScope.subcompose("chevron-probe", ContentRenderer.chevronContent))).measure(ConstraintBuilder.create(0, 0, 0, 15));
            // Each item is subcomposed under a key built from its index and "probe-", so every
            // item gets its own subcomposition. Each is measured to get its natural width and
            // height.
            ArrayList probes = new ArrayList<>(ListUtils.collectionSizeOrDefault(items, 10));
            int itemCount = items.size();
            int position = 0;
            int index = 0;
            while (position < itemCount) {
               Object item = items.get(position);
               position++;
               int nextIndex = index + 1;
               // index grows with each item. A negative value means it overflowed int, and
               // throwIndexOverflow is called.
               if (index < 0) {
                  ListUtils.throwIndexOverflow();
                  throw null;
               }

               AudioSource source = (AudioSource) item;
               String key = TextUtils2.concatWithInt(index, "probe-");
               ProbeLambda probeContent = new ProbeLambda(source, 2);
               probes.add(((MeasurableItem) CollectionUtils.firstOrNull(measureScope.subcompose(key, new ComposableLambda2(probeContent, true, 1816833255)))).measure(ConstraintBuilder.create(0, 0, 0, 15)));
               index = nextIndex;
            }

            // Probe sizes decide everything below. With no items there are no probes, and the else
            // branch calls EmptyErrors.throwEmpty.
            Iterator iterator = probes.iterator();
            LayoutResult result;
            if (iterator.hasNext()) {
               // The tallest probe is found by a linear scan.
               int maxHeight = ((ImageSize) iterator.next()).height;
               while (iterator.hasNext()) {
                  int height = ((ImageSize) iterator.next()).height;
                  if (maxHeight < height) {
                     maxHeight = height;
                  }
               }

               // Row height in dp is the larger of the tallest probe and the chevron height.
               float rowHeight = measureScope.toDp(Math.max(maxHeight, chevron.height));
               int chevronWidth = chevron.width;
               int probeCount = probes.size();
               int totalWidth = 0;
               int probeIndex = 0;
               while (probeIndex < probeCount) {
                  Object probe = probes.get(probeIndex);
                  probeIndex++;
                  totalWidth += ((ImageSize) probe).width;
               }

               // Content width counts one divider between each pair of items. For widths 40, 50
               // and 60 with a 1 px divider, 2 * 1 + 150 = 152.
               int gapCount = items.size() - 1;
               int contentWidth = (gapCount < 0 ? 0 : gapCount) * divider + totalWidth;
               // Inner width is the pill maximum minus padding on both sides, kept at least 1. The
               // content fits only if it is no wider than this.
               int innerWidth = pillMaxWidth - innerPadding * 2;
               if (innerWidth < 1) {
                  innerWidth = 1;
               }

               boolean fits = contentWidth <= innerWidth;
               // A page must leave room for a chevron on each side, so its width is the inner
               // width minus two chevron widths, kept at least 1.
               int pageWidth = innerWidth - chevronWidth * 2;
               if (pageWidth < 1) {
                  pageWidth = 1;
               }

               // Greedy paging. With widths 40, 50 and 60, divider 1 and pageWidth 100, the first
               // page adds 40, then 91, then stops when 152 exceeds 100 with end at 2, giving
               // range(0, 2). The next page starts at 2, takes the 60 and ends at 3. An item wider
               // than the page on its own still forms a one-item page, because the first check
               // needs end > start.
               ArrayList pages = new ArrayList<>();
               if (!fits) {
                  int end;
                  for (int start = 0; start < items.size(); start = end) {
                     end = start;
                     int width = 0;
                     while (end < items.size()) {
                        width += (end > start ? divider : 0) + ((ImageSize) probes.get(end)).width;
                        if (width > pageWidth && end > start) {
                           break;
                        }

                        end++;
                        if (width > pageWidth) {
                           break;
                        }
                     }

                     // Keeps start advancing if the inner loop added nothing, so the outer loop
                     // cannot repeat the same start.
                     if (end == start) {
                        end++;
                     }

                     pages.add(MathUtils.range(start, end));
                  }
               } else {
                  // When everything fits, a single page holds all item indices and no chevron
                  // space is used.
                  pages.add(ListUtils.indices(items));
               }

               // Converts each page to its width in dp, in the same order as pages, so both lists
               // index alike.
               ArrayList pageWidths = new ArrayList<>(ListUtils.collectionSizeOrDefault(pages, 10));
               int pageCount = pages.size();
               int pageIndex = 0;
               while (pageIndex < pageCount) {
                  Object page = pages.get(pageIndex);
                  pageIndex++;
                  IntProgressionValue range = (IntRangeValue) page;
                  Iterator rangeIterator = range.iterator();
                  int rangeWidth = 0;
                  while (((ProgressionIterator) rangeIterator).hasMore) {
                     rangeWidth += ((ImageSize) probes.get(((IntIteratorBase) rangeIterator).nextInt())).width;
                  }

                  int count;
                  if (range instanceof Collection) {
                     count = ((Collection) range).size();
                  } else {
                     Iterator countIterator = range.iterator();
                     count = 0;
                     while (((ProgressionIterator) countIterator).hasMore) {
                        ((IntIteratorBase) countIterator).next();
                        if (++count < 0) {
                           ListUtils.throwCountOverflow();
                           throw null;
                        }
                     }
                  }

                  // The item count minus one gives the number of dividers, floored at 0. Page
                  // range(0, 2) with widths 40 and 50 gives 1 * 1 + 90 = 91 px.
                  if (--count < 0) {
                     count = 0;
                  }

                  float widthDp = measureScope.toDp(count * divider + rangeWidth);
                  pageWidths.add(new DpValue(widthDp));
               }

               // The pill is subcomposed with the row height, fit flag, pages, page widths, items,
               // state and scope. It is measured with a width limit of pillMaxWidth.
               PillContent pillContent = new PillContent(rowHeight, fits, pages, pageWidths, items, state, scope);
               ImageSize pill = ((MeasurableItem) CollectionUtils.firstOrNull(measureScope.subcompose("pill", new ComposableLambda2(pillContent, true, 1756768095)))).measure(ConstraintBuilder.create(0, pillMaxWidth, 0, 13));
               // The anchor's x center is read from the upper 32 bits of the packed center value
               // as float bits. The pill is centered on it and clamped between the margins. For
               // example, center 500, pill width 300, max width 1000 and margin 8 give 350 within
               // [8, 692].
               int centeredX = NumberUtils.roundToInt(Float.intBitsToFloat((int) (anchor.center() >> 32)) - pill.width / 2.0F);
               int maxX = SizeConstraints.getMaxWidth(bounds) - pill.width - margin;
               // When the pill is wider than the space between the margins, maxX drops below
               // margin and the upper bound is raised to margin, so the pill sits at the left
               // margin.
               int pillX = MathUtils.clamp(centeredX, margin, maxX < margin ? margin : maxX);
               float anchorTop = anchor.top;
               float gapPx = gap;
               float caretHeightPx = caretHeight;
               // Tries to place the pill above the anchor, leaving room for the gap and the caret.
               // With top 100, gap 6, caret 9 and pill height 60, y is 25, and it is placed above
               // only if 25 is at least the margin.
               int pillY = NumberUtils.roundToInt(anchorTop - gapPx - caretHeightPx - pill.height);
               boolean above = pillY >= margin;
               // When it would cross the top margin, the pill moves below the anchor. It is capped
               // so its bottom stays a margin from the bottom edge, but never above margin itself.
               if (!above) {
                  pillY = NumberUtils.roundToInt(anchor.bottom + gapPx + caretHeightPx);
                  int maxY = SizeConstraints.getMaxHeight(bounds) - pill.height - margin;
                  if (maxY < margin) {
                     maxY = margin;
                  }

                  if (pillY > maxY) {
                     pillY = maxY;
                  }
               }

               // The caret content gets the above flag, so it can draw pointing down when the pill
               // is above the anchor and up when it is below.
               FlagLambda caretContent = new FlagLambda(above, 5, (byte) 0);
               ImageSize caret = ((MeasurableItem) CollectionUtils.firstOrNull(measureScope.subcompose("caret", new ComposableLambda2(caretContent, true, 1461970917)))).measure(ConstraintBuilder.create(0, 0, 0, 15));
               // The caret is kept off the pill's rounded ends by half the pill height on each
               // side. When the pill is too narrow for that, the range collapses to its left
               // limit.
               int corner = pill.height / 2;
               int caretMinX = pillX + corner;
               int caretEnd = pillX + pill.width - caretWidth - corner;
               int caretMaxX = caretEnd < caretMinX ? caretMinX : caretEnd;
               int caretX = MathUtils.clamp(NumberUtils.roundToInt(Float.intBitsToFloat((int) (anchor.center() >> 32)) - caretWidth / 2.0F), caretMinX, caretMaxX);
               // The caret overlaps the pill edge by 1 px: at the pill's bottom edge when above,
               // and just over its top edge when below.
               int caretY = above ? pillY + pill.height - 1 : pillY - caretHeight + 1;
               // The layout takes the full maximum size of the constraints, so pill and caret
               // positions are relative to the whole available area.
               int layoutWidth = SizeConstraints.getMaxWidth(bounds);
               int layoutHeight = SizeConstraints.getMaxHeight(bounds);
               PopupPlacement placement = new PopupPlacement(pill, pillX, pillY, caret, caretX, caretY);
               result = measureScope.layout(layoutWidth, layoutHeight, EmptyMaps.EMPTY, placement);
            } else {
               EmptyErrors.throwEmpty();
               result = null;
            }

            return result;
         }
         // Forwards purchase content with the close, select and purchase callbacks.
         case 19: {
            PurchaseState purchaseState = (PurchaseState) second;
            Callback0 onClose = (Callback0) first;
            Callback1 onSelect = (Callback1) third;
            Callback1 onPurchase = (Callback1) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            PurchaseComposables.PurchaseContent(purchaseState, onClose, onSelect, onPurchase, composer, ChangeFlags.interleaveBits(1));
            return unit;
         }
         // Forwards a plan dialog using flag constant 7. In this case onClose is stored in second
         // and onSelect in first.
         case 20: {
            Callback0 onClose = (Callback0) second;
            Callback1 onSelect = (Callback1) first;
            Callback0 onConfirm = (Callback0) third;
            PlanState planState = (PlanState) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            PlanComposables.planDialog(onClose, onSelect, onConfirm, planState, composer, ChangeFlags.interleaveBits(7));
            return unit;
         }
         // Titled toolbar panel, like case 3, but with PanelRenderers.defaultRenderer. The title
         // lambda wraps onBack, and the body lambda wraps state, viewModel and onChange. No style
         // argument is passed here.
         case 21: {
            Callback0 onBack = (Callback0) second;
            MutableState2 state = (MutableState2) first;
            ViewModelRef viewModel = (ViewModelRef) third;
            Callback1 onChange = (Callback1) fourth;
            ComposerInstance composer = (ComposerInstance) receiver;
            int changed = (Integer) argument;
            boolean shouldCompose = (changed & 3) != 2;
            if (composer.shouldExecute(changed & 1, shouldCompose)) {
               PanelScaffolds.ToolbarPanelWithTitle(PanelRenderers.defaultRenderer, null,
                       ComposableLambdaFactory.composableLambda(-1848494425, new PanelLambda(18, onBack), composer),
                       ComposableLambdaFactory.composableLambda(1519452830, new ScreenContent(state, viewModel, onChange), composer), 0.0F, null, null, composer, 3462, 242);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Reads both boolean states during composition and passes them to the toggle slider with
         // a callback cached over viewModel and state.
         case 22: {
            ViewModelRef viewModel = (ViewModelRef) second;
            StateHolder2 holder = (StateHolder2) third;
            MutableState2 state = (MutableState2) first;
            BooleanState toggle = (MutableState2) fourth;
            ComposerInstance composer = (ComposerInstance) receiver;
            int changed = (Integer) argument;
            boolean shouldCompose = (changed & 3) != 2;
            if (composer.shouldExecute(changed & 1, shouldCompose)) {
               boolean toggleValue = (Boolean) toggle.getValue();
               boolean stateValue = (Boolean) state.getValue();
               // Only state and viewModel are checked for changes. The toggle value is read fresh
               // on each composition and is not part of the cache key.
               boolean inputsChanged = composer.changedInstance(state) | composer.changed(viewModel);
               Object toggleSlot = composer.nextSlot();
               if (inputsChanged || toggleSlot == empty) {
                  toggleSlot = new DispatchLambda2(viewModel, state);
                  composer.updateValue(toggleSlot);
               }

               EditorUiUtils.showToggleSlider(viewModel, holder, toggleValue, stateValue, (Callback1) toggleSlot, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Forwards a toolbar item with flag constant 3081.
         case 23: {
            ToolbarModel toolbar = (ToolbarModel) first;
            ToolbarItem item = (ToolbarItem) third;
            Modifier4 modifier = (Modifier4) second;
            ToolbarItemList itemList = (ToolbarItemList) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            CoroutineUtils.toolbarItem(toolbar, item, modifier, itemList, composer, ChangeFlags.interleaveBits(3081));
            return unit;
         }
         // Reached for any tag outside 0 to 23. It forwards the uri, player, click callback and
         // event function to the audio player composable.
         default: {
            Uri uri = (Uri) second;
            PlayerController player = (PlayerController) first;
            Callback0 onClick = (Callback0) third;
            SuspendFunction2 onEvent = (SuspendFunction2) fourth;
            ComposerHandle composer = (ComposerHandle) receiver;
            BackgroundEditorKt.AudioPlayer(uri, player, onClick, onEvent, composer, ChangeFlags.interleaveBits(1));
            return unit;
         }
      }
   }

   /**
    * Fixes the tag at 5. onClick goes to fourth and content to third, matching the casts in case
    * 5.
    */
   public LambdaDispatcher2(EditorState editorState, Modifier4 modifier, Callback0 onClick, ComposableLambda2 content, int ignored) {
      this.tag = 5;
      this.first = editorState;
      this.second = modifier;
      this.fourth = onClick;
      this.third = content;
   }

   /**
    * General form taking the tag explicitly. The modifier always lands in second, and the leading
    * int is not stored.
    */
   public LambdaDispatcher2(int ignored, int tag, Modifier4 modifier, Object first, Object third, Object fourth) {
      this.tag = tag;
      this.first = first;
      this.third = third;
      this.second = modifier;
      this.fourth = fourth;
   }

   /**
    * Fixes the tag at 10. label goes to third and value to fourth, matching case 10's casts.
    */
   public LambdaDispatcher2(StatItem stat, String label, String value, Modifier4 modifier, int ignored) {
      this.tag = 10;
      this.first = stat;
      this.third = label;
      this.fourth = value;
      this.second = modifier;
   }

   /**
    * Tagged form with the state in the third parameter position. The state still lands in first,
    * as every case that reads a MutableState2 from first expects.
    */
   public LambdaDispatcher2(Object second, Object third, MutableState2 state, Object fourth, int tag) {
      this.tag = tag;
      this.second = second;
      this.third = third;
      this.first = state;
      this.fourth = fourth;
   }

   /**
    * Same field mapping as the previous constructor, but with the state as the fourth parameter,
    * so the two overloads differ only by argument order.
    */
   public LambdaDispatcher2(Object second, Object third, Object fourth, MutableState2 state, int tag) {
      this.tag = tag;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.first = state;
   }

   /**
    * Tagged form where the first two parameters fill second and then first, in that order.
    */
   public LambdaDispatcher2(Object second, Object first, Object third, Object fourth, int tag) {
      this.tag = tag;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Same mapping as the previous constructor, with an extra int before the tag that is not
    * stored.
    */
   public LambdaDispatcher2(Object second, Object first, Object third, Object fourth, int ignored, int tag) {
      this.tag = tag;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
   }
}
