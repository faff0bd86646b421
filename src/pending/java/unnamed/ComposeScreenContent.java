/*
 * Builds one of twenty-one composable bodies (cases 0 to 19 and a default) from a single
 * three-argument invoke, chosen by the selector fixed at construction. Each body casts the stored
 * first, second and third objects to the types it needs. Most bodies share one pattern: the
 * composer's S decides whether the body runs, otherwise V() is called. Layout nodes open with f0
 * and close with p(true), conditional groups open with b0 and close with p(false), and callbacks
 * are cached through P and l0 and rebuilt when a compared input is flagged or the slot holds
 * ComposeConstants.a. Bodies written here return Unit.a, except the theme, video-quality and
 * export-format mappings, which return null for an unmapped ordinal; cases 17 and 18 return
 * whatever StoreFontsScreenKt returns.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;

import com.welmero.instagrids.R;

import ist.composable.fontstore.data.model.Category;
import ist.composable.fontstore.ui.FontStoreIconConfig;
import ist.composable.fontstore.ui.FontViewModel;
import ist.composable.fontstore.ui.StoreFontsScreenKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

// Holds several composable content lambdas; the selector picks which body runs.
public final class ComposeScreenContent implements ThreeArgFunction {
    /**
     * Values 0 to 19 pick a case in invoke. Every other value, including the 20 set by the
     * three-argument constructor, runs the default branch.
     */
    public final int selector;
    /**
     * Its type depends wholly on selector: a ServiceInfo for cases 0 and 1, a title String for
     * case 9, a ToolbarItem for case 10, a ViewModelRef for the default branch. Nothing here
     * checks it; the body's cast does.
     */
    public final Object first;
    /**
     * Some bodies accept null here. addMediaContent draws its back chip only when this is
     * non-null, case 9 treats it as an optional subtitle, and case 14 tests it before reading
     * fontName.
     */
    public final Object second;
    /**
     * Case 17 passes this to drawCategoryContent ahead of second, so the order the callee sees
     * differs from the field order for that selector.
     */
    public final Object third;

    /**
     * The selector is fixed at 20, so invoke takes its default branch. That branch casts first to
     * ViewModelRef, second to MutableState2 and third to Function1, and the assignments here
     * follow that layout.
     */
    public ComposeScreenContent(MutableState2 mediaChipText, ViewModelRef content, Function1 openMedia) {
        this.selector = 20;
        this.second = mediaChipText;
        // content is the constructor's second parameter but is stored in first, because the
        // default branch reads first as the ViewModelRef whose undo and redo lists decide which
        // chips are enabled.
        this.first = content;
        this.third = openMedia;
    }

    /**
     * Draws a column with a header box and then the tool chips in rows. first must be a
     * ToolbarItem, whose fields supply the chip callbacks. second may be null. third is the
     * callback for the chip at Alignments.g.
     */
    private final Object addMediaContent(Object scope, Object composer, Object changed) {
        // toolbarItem supplies the callbacks for nine chips through its fields a, b, c, d, e, f,
        // g, h and j. The order of the fields does not follow the slot order: the text chip in
        // slot 3 uses field a.
        ToolbarItem toolbarItem = (ToolbarItem) this.first;
        Function0 function0 = (Function0) this.second;
        Function0 function02 = (Function0) this.third;
        // changed arrives boxed. Unboxing a null Integer throws NullPointerException before any
        // composer call is made.
        int flags = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // S gets bit 0 of flags and whether flags & 0x11 differs from 16. For flags 16 the masked
        // value is 16, so the second argument is false. For flags 17 it is 17, so the argument is
        // true. When S returns false only V() runs, and no toolbarItem field is read.
        if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
            Modifier3 modifier3 = Modifier3.a;
            // The column fills the width through ColorModifiers.f with 1.0 and then gets
            // PaddingUtils.Q with 16 and 0. Every child below, from header to trailing spacer,
            // sits inside this padding.
            Modifier4 columnModifier = PaddingUtils.Q(ColorModifiers.f(modifier3, 1.0F), 16.0F, 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = ArrangementsHelper.a(Arrangements.c, Alignments.n, composerImpl, 0);
            // Long.hashCode folds the 64-bit value to 32 bits as (int)(v ^ (v >>> 32)). For
            // example, 0x100000002 gives 1 ^ 2 = 3.
            int hashCode = Long.hashCode(composerImpl.T);
            // The context from l() and the materialized modifier are both taken before f0 opens
            // the node. They are written into it only after k or o0 has run.
            CompositionContext context = composerImpl.l();
            Modifier4 materialized = ListUtils3.F(composerImpl, columnModifier);
            ComposeNode composeNode = ComposeKeys.b;
            // Every f0() in this method has a matching later p(true). The column's is the last
            // one, the header box's follows the close chip, and each row's ends its loop pass.
            // Keep these pairs in step when adding or removing a layout.
            composerImpl.f0();
            // The field S, not the method, chooses the path. When it is true, k receives the node
            // factory ComposeKeys.b; otherwise o0() is called. Either way, the setters after it
            // write measure policy, context, key hash and modifier in that fixed order.
            if (composerImpl.S) {
                composerImpl.k(composeNode);
            } else {
                composerImpl.o0();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.f;
            ComposeUpdater.n(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeKeys.e;
            ComposeUpdater.n(composerImpl, setLocals, context);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeKeys.g;
            // The key hash goes in through i and the block setter h through m. The nested header
            // box does the same pair of steps in one call to LayoutEmitHelper.q.
            ComposeUpdater.i(composerImpl, keyHash, setKeyHash);
            NodeBlockSetter applyKeyHash = ComposeKeys.h;
            ComposeUpdater.m(composerImpl, applyKeyHash);
            NodeSetter setModifier = ComposeKeys.d;
            ComposeUpdater.n(composerImpl, setModifier, materialized);
            // The header box is full width, and only the second padding value passed to
            // PaddingUtils.S, 16, is non-zero.
            Modifier4 headerModifier = PaddingUtils.S(ColorModifiers.f(modifier3, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
            // The header is a Box built on Alignments.b. Its three children place themselves with
            // boxScope.a: Alignments.e for the back chip, f for the title and g for the close
            // chip.
            BoxMeasurePolicy boxPolicy = Boxes.c(Alignments.b, false);
            int headerHash = Long.hashCode(composerImpl.T);
            CompositionContext headerContext = composerImpl.l();
            Modifier4 headerMaterialized = ListUtils3.F(composerImpl, headerModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(composeNode);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.n(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeUpdater.n(composerImpl, setLocals, headerContext);
            // q takes the header hash with the same setKeyHash and applyKeyHash used for the
            // column. It replaces the separate i and m calls used above.
            LayoutEmitHelper.q(headerHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            ComposeUpdater.n(composerImpl, setModifier, headerMaterialized);
            ItemDefaults boxScope = ItemDefaults.a;
            // The chip for second is drawn only when it is non-null. Both branches call b0, so the
            // single p(false) below pairs with either one.
            if (function0 != null) {
                composerImpl.b0(792106064);
                // The back chip is sized 44 through ColorModifiers.p and drawn with IconChip.g.
                // Its colours come from palette fields H and q, the same pair the close chip reads
                // below.
                Modifier4 backModifier = ColorModifiers.p(boxScope.a(modifier3, Alignments.e), 44.0F);
                StyleKey2 colorKey = StyleKeys.a;
                EditorScreen.h(function0, backModifier, false, NavGraphBuilderHelper.G(((ColorPalette) composerImpl.j(colorKey)).H, ((ColorPalette) composerImpl.j(colorKey)).q, 0L, 0L, composerImpl, 12), null, IconChip.g, composerImpl, 1572864, 52);
            } else {
                composerImpl.b0(761996136);
            }
            composerImpl.p(false);
            // The title is read from a string resource on every pass. It uses palette colour q,
            // size 18 through HeaderUtils.o and weight ValueBox.g, and Alignments.f places it
            // within the header box.
            String title = ArcTextUtils.getStringRes(composerImpl, R.string.editor_add);
            StyleKey2 colorKey = StyleKeys.a;
            long titleColor = ((ColorPalette) composerImpl.j(colorKey)).q;
            long fontSize = HeaderUtils.o(18);
            ValueBox fontWeight = ValueBox.g;
            TextBlock.b(title, boxScope.a(modifier3, Alignments.f), titleColor, null, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262056);
            Modifier4 closeModifier = ColorModifiers.p(boxScope.a(modifier3, Alignments.g), 44.0F);
            long containerColor = ((ColorPalette) composerImpl.j(colorKey)).H;
            long contentColor = ((ColorPalette) composerImpl.j(colorKey)).q;
            // Slot order fixes chip order and which toolbarItem field each label is paired with.
            // Labels and callbacks are matched by hand, so moving an entry means moving its
            // callback field with it.
            ToolItem[] toolItemArr = new ToolItem[10];
            // The close chip is emitted after the array is allocated but before any slot is
            // filled. Only this call and the p(true) after it still belong to the header box.
            EditorScreen.h(function02, closeModifier, false, NavGraphBuilderHelper.G(containerColor, contentColor, 0L, 0L, composerImpl, 12), null, IconChip.h, composerImpl, 1572864, 52);
            // Closes the header box. From here on, every node is a direct child of the column.
            composerImpl.p(true);
            // A 10-high spacer separates the header from the first row of chips.
            ImageResources.a(composerImpl, ColorModifiers.h(modifier3, 10.0F));
            toolItemArr[0] = new ToolItem(ImageResources.l(composerImpl, R.drawable.image), ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_photo), toolbarItem.b);
            toolItemArr[1] = new ToolItem(ImageResources.l(composerImpl, R.drawable.video), ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_video), toolbarItem.c);
            toolItemArr[2] = new ToolItem(ImageResources.l(composerImpl, R.drawable.gif_file), ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_gif), toolbarItem.e);
            // The text chip sits in slot 3 but takes toolbarItem.a. Each label, icon and callback
            // is matched by hand in its own ToolItem.
            toolItemArr[3] = new ToolItem(ImageResources.l(composerImpl, R.drawable.text), ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_text), toolbarItem.a);
            toolItemArr[4] = new ToolItem(ImageResources.l(composerImpl, R.drawable.shape), ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_shape), toolbarItem.h);
            toolItemArr[5] = new ToolItem(ImageResources.l(composerImpl, R.drawable.sticker), ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_artwork), toolbarItem.d);
            toolItemArr[6] = new ToolItem(ImageResources.l(composerImpl, R.drawable.frame), ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_frames), toolbarItem.f);
            toolItemArr[7] = new ToolItem(ImageResources.l(composerImpl, R.drawable.grid), ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_puzzle), toolbarItem.g);
            toolItemArr[8] = null;
            // Slot 8 stays empty; the custom frame resources are still resolved in composition.
            ImageResources.l(composerImpl, R.drawable.custom_frame);
            ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_frame);
            toolItemArr[9] = new ToolItem(ImageResources.l(composerImpl, R.drawable.drawing), ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_drawing), toolbarItem.j);
            // items is built by ArrayUtils.g0 from all ten slots. The rows and the padding below
            // work from this list, not from the array length.
            ArrayList items = ArrayUtils.g0(toolItemArr);
            composerImpl.b0(-1032608391);
            // CollectionUtils.s0 receives 4, the same count the padding below fills each row up
            // to. Each element of rows is then cast to List and drawn as one Row.
            ArrayList rows = CollectionUtils.s0(items, 4);
            int size = rows.size();
            int index = 0;
            // index is advanced before the row is drawn, so the loop makes exactly size passes.
            // Each pass opens and closes one row node.
            while (index < size) {
                List row = (List) rows.get(index);
                index++;
                // Each row is full width, and only the fourth padding value passed to
                // PaddingUtils.S, 14, is non-zero.
                Modifier4 rowModifier = PaddingUtils.S(ColorModifiers.f(modifier3, 1.0F), 0.0F, 0.0F, 0.0F, 14.0F, 7);
                RowMeasurePolicy rowPolicy = RowMeasurePolicies.a(Arrangements.a, Alignments.k, composerImpl, 0);
                int rowHash = Long.hashCode(composerImpl.T);
                CompositionContext rowContext = composerImpl.l();
                Modifier4 rowMaterialized = ListUtils3.F(composerImpl, rowModifier);
                // rowNode is the same ComposeKeys.b factory used for the column and the header
                // box. Rows are built the same way, with RowMeasurePolicies in place of the column
                // policy.
                ComposeNode rowNode = ComposeKeys.b;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(rowNode);
                } else {
                    composerImpl.o0();
                }
                ComposeUpdater.n(composerImpl, ComposeKeys.f, rowPolicy);
                ComposeUpdater.n(composerImpl, ComposeKeys.e, rowContext);
                ComposeUpdater.i(composerImpl, rowHash, ComposeKeys.g);
                ComposeUpdater.m(composerImpl, ComposeKeys.h);
                ComposeUpdater.n(composerImpl, ComposeKeys.d, rowMaterialized);
                // This group wraps only the chips. The p(false) after the loop closes it before
                // the padding group opens, so the two groups never nest.
                composerImpl.b0(1689937638);
                for (ToolItem toolItem : (List<ToolItem>) row) {
                    ImageRes icon = toolItem.a;
                    String label = toolItem.b;
                    // Each chip receives the same SizedSpacer(1.0F, true) that the padding cells
                    // use. Matching it keeps chips and empty cells the same width.
                    ChipHelper.a(0, composerImpl, toolItem.c, icon, new SizedSpacer(1.0F, true), label);
                }
                composerImpl.p(false);
                composerImpl.b0(1689952808);
                // Pad short rows so every row keeps four equal cells.
                int emptySlots = 4 - row.size();
                // emptySlots is 4 minus the row size. A row of one item gets three spacers and a
                // full row of four gets none. A row longer than four gives a negative count, so
                // the loop adds nothing.
                for (int i = 0; i < emptySlots; i++) {
                    ImageResources.a(composerImpl, new SizedSpacer(1.0F, true));
                }
                composerImpl.p(false);
                // Closes this row's node. It matches the f0 at the top of the same pass.
                composerImpl.p(true);
            }
            // LayoutEmitHelper.v receives modifier3 and 14 after the last row and before the
            // column is closed.
            LayoutEmitHelper.v(composerImpl, false, modifier3, 14.0F, composerImpl);
            // Closes the column opened first. It must stay the last p(true) in the method.
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }

    /**
     * Rebuilds both shape groups from ShapeKind.p on every pass. first and second are Function1
     * callbacks captured with the groups. third is the list merged into Star's shapes.
     */
    private final Object shapeGallery(Object scope, Object composer, Object changed) {
        // function1 and function12 are never called here. They are only compared for change and
        // handed to ShapeGalleryCallback.
        Function1 function1 = (Function1) this.first;
        Function1 function12 = (Function1) this.second;
        List list = (List) this.third;
        int flags = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
            Modifier3 modifier3 = Modifier3.a;
            // The title box is full width, with PaddingUtils.Q given 0 and 4. The gallery and the
            // spacer after it are siblings of this box, not children.
            Modifier4 headerModifier = PaddingUtils.Q(ColorModifiers.f(modifier3, 1.0F), 0.0F, 4.0F, 1);
            BoxMeasurePolicy boxPolicy = Boxes.c(Alignments.b, false);
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionContext context = composerImpl.l();
            Modifier4 materialized = ListUtils3.F(composerImpl, headerModifier);
            ComposeNode composeNode = ComposeKeys.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(composeNode);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.n(composerImpl, ComposeKeys.f, boxPolicy);
            ComposeUpdater.n(composerImpl, ComposeKeys.e, context);
            ComposeUpdater.i(composerImpl, hashCode, ComposeKeys.g);
            ComposeUpdater.m(composerImpl, ComposeKeys.h);
            ComposeUpdater.n(composerImpl, ComposeKeys.d, materialized);
            String title = ArcTextUtils.getStringRes(composerImpl, R.string.editor_add_shape);
            long titleColor = ((ColorPalette) composerImpl.j(StyleKeys.a)).q;
            long fontSize = HeaderUtils.o(18);
            ValueBox fontWeight = ValueBox.g;
            Modifier4 titleModifier = ColorModifiers.f(modifier3, 1.0F);
            BoxAlign center = Alignments.f;
            TextBlock.b(title, ItemDefaults.a.a(titleModifier, center), titleColor, null, fontSize, null, fontWeight, null, 0L, null, new StyleKeyUnit(3), 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 261032);
            // This b0 and p(false) pair emits nothing between its open and close. It still has to
            // stay matched, inside the title box and before that box's p(true).
            composerImpl.b0(1407695922);
            composerImpl.p(false);
            composerImpl.p(true);
            // basicKinds collects entries in ShapeKind.p iteration order, so the Basic group keeps
            // enum order, with Star's merged shapes at Star's own position.
            ArrayList basicKinds = new ArrayList<>();
            EnumEntryList entries = ShapeKind.p;
            Iterator iterator = entries.iterator();
            ShapeGroup lines;
            ShapeGroup basic;
            // lines and basic are assigned before the exit test, so both hold their values even
            // when entries is empty; the second loop below relies on them.
            while (true) {
                boolean hasNext = iterator.hasNext();
                lines = ShapeGroup.Lines;
                basic = ShapeGroup.Basic;
                if (!hasNext) {
                    break;
                }
                Object entry = iterator.next();
                ShapeGroup group;
                // Ordinals 21 to 27 are the line shapes.
                switch (((ShapeKind) entry).ordinal()) {
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                        group = lines;
                        break;
                    default:
                        group = basic;
                        break;
                }
                // Line kinds are dropped in this pass. They are gathered in the second pass over
                // entries below.
                if (group == basic) {
                    basicKinds.add(entry);
                }
            }
            // Each Basic kind expands into the list ListUtils2.J(kind) returns, appended to
            // basicShapes in entry order. Star alone is first combined with third through
            // CollectionUtils.M0. The Lines group holds the ShapeKind entries themselves, not
            // expanded shapes.
            ArrayList basicShapes = new ArrayList<>();
            int size = basicKinds.size();
            int i = 0;
            while (i < size) {
                ShapeKind kind = (ShapeKind) basicKinds.get(i);
                i++;
                List kindShapes;
                if (kind == ShapeKind.Star) {
                    Collection starShapes = (Collection) ListUtils2.J(kind);
                    kindShapes = CollectionUtils.M0((Iterable) list, starShapes);
                } else {
                    kindShapes = ListUtils2.J(kind);
                }
                // basicShapes is filled only by this call, once per Basic kind. An empty result
                // from ListUtils2.J adds nothing and leaves no placeholder.
                CollectionExtras.k0((Iterable) kindShapes, basicShapes);
            }
            Integer basicTitle = R.string.shape_group_basic;
            Pair basicGroup = new Pair(basicTitle, basicShapes);
            Integer linesTitle = R.string.shape_group_lines;
            ArrayList lineKinds = new ArrayList<>();
            // The second pass repeats the same ordinal switch. Both switches must change together
            // if the line ordinals move, or a kind could land in both groups or in neither.
            for (Object entry : entries) {
                ShapeGroup group;
                switch (((ShapeKind) entry).ordinal()) {
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                        group = lines;
                        break;
                    default:
                        group = basic;
                        break;
                }
                if (group == lines) {
                    lineKinds.add(entry);
                }
            }
            // Basic comes first, then Lines. Each Pair holds the string resource id for its group
            // title.
            List groups = ListUtils2.K(new Pair[]{basicGroup, new Pair(linesTitle, lineKinds)});
            CarouselMeasurePolicy carouselMeasurePolicy = new CarouselMeasurePolicy(80.0F);
            // The gallery is full width and 440 high through ColorModifiers.h, with PaddingUtils.Q
            // given 12 and 0. CarouselMeasurePolicy receives 80.
            Modifier4 gridModifier = PaddingUtils.Q(ColorModifiers.h(ColorModifiers.f(modifier3, 1.0F), 440.0F), 12.0F, 0.0F, 2);
            // The callback is rebuilt when groups, function1 or function12 is flagged, or when the
            // slot holds the ComposeConstants.a sentinel. groups is a new list on every pass.
            boolean inputsChanged = composerImpl.h(groups) | composerImpl.f(function1) | composerImpl.f(function12);
            Object remembered = composerImpl.P();
            if (inputsChanged || remembered == ComposeConstants.a) {
                remembered = new ShapeGalleryCallback(groups, function1, function12, 1);
                composerImpl.l0(remembered);
            }
            // groups reaches ChipHelper.p only through the remembered callback. groups itself,
            // function1 and function12 are not passed to ChipHelper.p directly.
            ChipHelper.p(carouselMeasurePolicy, gridModifier, null, null, null, null, null, false, null, (Function1) remembered, composerImpl, 48, 1020);
            // A 14-high spacer built on CloseUtils.E(modifier3) follows the gallery as the last
            // node of the body.
            ImageResources.a(composerImpl, ColorModifiers.h(CloseUtils.E(modifier3), 14.0F));
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }

    /**
     * first must be a ContentRenderer, second a ColorMatrix and third a String. scope must be a
     * ColorSpaceWrapper, whose c() and b() feed ImageUtils.o.
     */
    private final Object colorFilterImage(Object scope, Object composer, Object changed) {
        // The three fields give the image source, the colour matrix and the content renderer. None
        // of them is compared for change before use, unlike scope and borderStyle.
        ContentRenderer contentRenderer = (ContentRenderer) this.first;
        ColorMatrix colorMatrix = (ColorMatrix) this.second;
        String str = (String) this.third;
        ColorSpaceWrapper colorSpaceWrapper = (ColorSpaceWrapper) scope;
        int flags = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This body also depends on scope. When neither bit 2 nor bit 4 of flags is set, one of
        // them is added from composerImpl.f(colorSpaceWrapper): 4 when it returns true, else 2.
        // With flags 16 and a false result, flags becomes 18, and (18 & 0x13) == 18 makes the
        // second argument of S false. With a true result flags becomes 20, 20 & 0x13 is 16, and
        // the argument is true.
        if ((flags & 6) == 0) {
            flags |= composerImpl.f(colorSpaceWrapper) ? 4 : 2;
        }
        if (composerImpl.S(flags & 1, (flags & 0x13) != 18)) {
            // ImageUtils.o runs on every pass with scope's c() and b(). Its result is the
            // borderStyle compared for change just below.
            BorderStyle borderStyle = ImageUtils.o(contentRenderer, colorSpaceWrapper.c(), colorSpaceWrapper.b());
            // frameStore comes from ShapeFill.E on each pass and is passed straight to
            // ImageRenderer.d, without being compared or remembered.
            FrameStore frameStore = ShapeFill.E(composerImpl);
            float[] array = colorMatrix.getArray();
            // The filter and the holder both take the array returned by getArray, and holder.b is
            // that same reference.
            ImageFilterHolder imageFilterHolder = new ImageFilterHolder(new ColorMatrixColorFilter(array));
            imageFilterHolder.b = array;
            // The modifier chain starts from colorSpaceWrapper.d(Modifier3.a), so scope decides
            // the base modifier before the remembered lambda is added.
            Modifier4 modifier = colorSpaceWrapper.d(Modifier3.a);
            boolean borderChanged = composerImpl.f(borderStyle);
            Object remembered = composerImpl.P();
            // borderStyle is recomputed on every pass, but ImageLambda is rebuilt only when
            // borderStyle is flagged or the slot holds the sentinel.
            if (borderChanged || remembered == ComposeConstants.a) {
                remembered = new ImageLambda(borderStyle, 3);
                composerImpl.l0(remembered);
            }
            // FillModifier.X attaches the remembered ImageLambda to the scope's modifier.
            // ImageRenderer.d then receives str first, with frameStore, ImageConstants.a and the
            // filter holder.
            ImageRenderer.d(str, null, frameStore, FillModifier.X(modifier, (Function1) remembered), null, ImageConstants.a, imageFilterHolder, 0, false, composerImpl, 12582960, 48, 1392);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }

    /**
     * Shows four fixed actions, then one entry per filter item. first must be a HeaderHolder,
     * second a MutableState2 and third a FilterPanelState.
     */
    private final Object filterToggles(Object scope, Object composer, Object changed) {
        // third and second are read in reverse field order. Each cast stands alone, so the order
        // of these lines does not matter.
        HeaderHolder headerHolder = (HeaderHolder) this.first;
        FilterPanelState panelState = (FilterPanelState) this.third;
        MutableState2 mutableState2 = (MutableState2) this.second;
        int flags = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
            HeaderHolder rootHeader = HeaderHolder.r;
            // The first, third and fourth actions are enabled only when headerHolder is not equal
            // to HeaderHolder.r. The second is enabled only while panelState.g holds a non-null
            // value.
            boolean firstEnabled = !headerHolder.equals(rootHeader);
            // Each fixed action pairs a label from ListUtils2 (g, i, k, m) with the next field as
            // its icon (h, j, l, n). Keep the pairs together when reordering actions.
            ComposableLambda2 firstLabel = ListUtils2.g;
            boolean stateChanged = composerImpl.h(panelState);
            Object remembered = composerImpl.P();
            ComposeConstantsEmpty empty = ComposeConstants.a;
            if (stateChanged || remembered == empty) {
                // The trailing index, 0 to 3, matches the action's position. Each action is
                // rebuilt when panelState is flagged.
                remembered = new FilterAction(panelState, mutableState2, 0);
                composerImpl.l0(remembered);
            }
            Mediapicker.b(firstLabel, (Function0) remembered, null, null, ListUtils2.h, firstEnabled, null, null, composerImpl, 24582, 460);
            // Both state holders are read here. The items list is fetched through getValue again
            // for the emptiness test and again for the loop, not cached in a local.
            StateHolder selected = panelState.g;
            StateHolder items = panelState.f;
            boolean secondEnabled = selected.getValue() != null;
            ComposableLambda2 secondLabel = ListUtils2.i;
            // Each action calls h(panelState) again, so every action has its own change check and
            // its own remembered slot, in the order the actions are drawn.
            boolean stateChanged2 = composerImpl.h(panelState);
            Object remembered2 = composerImpl.P();
            if (stateChanged2 || remembered2 == empty) {
                remembered2 = new FilterAction(panelState, mutableState2, 1);
                composerImpl.l0(remembered2);
            }
            Mediapicker.b(secondLabel, (Function0) remembered2, null, null, ListUtils2.j, secondEnabled, null, null, composerImpl, 24582, 460);
            boolean thirdEnabled = !headerHolder.equals(rootHeader);
            ComposableLambda2 thirdLabel = ListUtils2.k;
            boolean stateChanged3 = composerImpl.h(panelState);
            Object remembered3 = composerImpl.P();
            if (stateChanged3 || remembered3 == empty) {
                remembered3 = new FilterAction(panelState, mutableState2, 2);
                composerImpl.l0(remembered3);
            }
            Mediapicker.b(thirdLabel, (Function0) remembered3, null, null, ListUtils2.l, thirdEnabled, null, null, composerImpl, 24582, 460);
            boolean fourthEnabled = !headerHolder.equals(rootHeader);
            ComposableLambda2 fourthLabel = ListUtils2.m;
            boolean stateChanged4 = composerImpl.h(panelState);
            Object remembered4 = composerImpl.P();
            if (stateChanged4 || remembered4 == empty) {
                remembered4 = new FilterAction(panelState, mutableState2, 3);
                composerImpl.l0(remembered4);
            }
            Mediapicker.b(fourthLabel, (Function0) remembered4, null, null, ListUtils2.n, fourthEnabled, null, null, composerImpl, 24582, 460);
            // The divider and item entries appear only when panelState.f holds a non-empty list.
            // The empty branch still calls b0, so the shared p(false) pairs with either branch.
            if (!((List) items.getValue()).isEmpty()) {
                composerImpl.b0(-1940363646);
                DividerUtils.g(null, 0.0F, 0L, composerImpl, 0, 7);
                for (FilterItem filterItem : (List<FilterItem>) items.getValue()) {
                    // The label captures filterItem, and the icon below captures panelState and
                    // filterItem. Both are wrapped by ComposableLambdaFactory.D with fixed keys,
                    // and each is recreated on every pass.
                    ComposableLambda2 label = ComposableLambdaFactory.D(-551101413, new FilterLabel(filterItem, 1), composerImpl);
                    // Each item's action depends on both panelState and that FilterItem, so every
                    // entry keeps its own TripleCallback.
                    boolean itemChanged = composerImpl.h(panelState) | composerImpl.f(filterItem);
                    Object itemAction = composerImpl.P();
                    if (itemChanged || itemAction == empty) {
                        itemAction = new TripleCallback(28, panelState, mutableState2, filterItem);
                        composerImpl.l0(itemAction);
                    }
                    // Item entries pass false where the four fixed actions pass their enabled
                    // flags.
                    Mediapicker.b(label, (Function0) itemAction, null, null, ComposableLambdaFactory.D(732821791, new FilterIcon(panelState, filterItem, 11), composerImpl), false, null, null, composerImpl, 24582, 492);
                }
            } else {
                composerImpl.b0(-1995445438);
            }
            composerImpl.p(false);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }

    /**
     * first must be a PrefsRepository, second a MutableState2 and third a SettingsState holding
     * ThemeSettings.
     */
    private final Object themeSettings(Object scope, Object composer, Object changed) {
        PrefsRepository prefsRepository = (PrefsRepository) this.first;
        SettingsState settingsState = (SettingsState) this.third;
        MutableState2 mutableState2 = (MutableState2) this.second;
        int flags = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
            // The dynamic colour row is added only on API level 31 and above. The same flag is
            // also passed to the theme row.
            boolean z = Build.VERSION.SDK_INT >= 31;
            // The title and icon come from resources on every pass. The current theme only chooses
            // which value string is shown.
            String title = ArcTextUtils.getStringRes(composerImpl, R.string.settings_theme);
            ImageRes icon = ImageResources.l(composerImpl, R.drawable.ic_settings_dark_theme);
            // Ordinal 0 maps to the system label, 1 to light and 2 to dark. Any other ordinal
            // calls ComposeLogger.e() and returns null instead of Unit.a.
            int ordinal = ((ThemeSettings) settingsState.getValue()).a.ordinal();
            int valueRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ComposeLogger.e();
                        // Nothing from this method is open at this point, since no b0 or f0 has
                        // run yet. Returning here leaves no group to close.
                        return null;
                    }
                    valueRes = R.string.settings_theme_dark;
                } else {
                    valueRes = R.string.settings_theme_light;
                }
            } else {
                valueRes = R.string.settings_theme_system;
            }
            String value = ArcTextUtils.getStringRes(composerImpl, valueRes);
            // Only the sentinel is checked, with no input compared. A later, different
            // mutableState2 therefore does not replace the one already captured.
            Object remembered = composerImpl.P();
            ComposeConstantsEmpty empty = ComposeConstants.a;
            if (remembered == empty) {
                remembered = new ThemeSettingsAction(mutableState2, 2);
                composerImpl.l0(remembered);
            }
            // The row's click goes to the ThemeSettingsAction remembered above. Title, icon and
            // value are recomputed each pass.
            SettingsRowKt.b(title, null, null, icon, false, false, z, value, null, (Function0) remembered, composerImpl, 807075840, 278);
            if (z) {
                composerImpl.b0(1358054679);
                String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.settings_dynamic_color);
                String stringRes2 = ArcTextUtils.getStringRes(composerImpl, R.string.settings_dynamic_color_detail);
                ImageRes lImageResources = ImageResources.l(composerImpl, R.drawable.ic_settings_wallpaper_colors);
                // The toggle shows ThemeSettings.b, a second field of the same state.
                // settingsState.getValue() is called again for it.
                boolean z2 = ((ThemeSettings) settingsState.getValue()).b;
                boolean zH = composerImpl.h(prefsRepository);
                Object objP = composerImpl.P();
                // The setDynamicColor reference is rebuilt when prefsRepository is flagged, so the
                // toggle always targets the repository passed in.
                if (zH || objP == empty) {
                    // Bound reference to setDynamicColor, taking one boolean as its (Z)V
                    // descriptor shows. It is cast to Function1 when passed to the toggle.
                    objP = new FunctionReference(1, prefsRepository, PrefsRepository.class, "setDynamicColor", "setDynamicColor(Z)V", 0, 29);
                    composerImpl.l0(objP);
                }
                SettingsRowKt.e(stringRes, z2, (Function1) objP, null, stringRes2, lImageResources, false, false, composerImpl, 12582912);
            } else {
                composerImpl.b0(1346177153);
            }
            // Closes the branch group opened by b0 in whichever arm ran.
            composerImpl.p(false);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }

    /**
     * first must be a SettingsStore, second a MutableState2 and third a SettingsState holding
     * QualityState.
     */
    private final Object videoQualitySettings(Object scope, Object composer, Object changed) {
        SettingsStore settingsStore = (SettingsStore) this.first;
        SettingsState settingsState = (SettingsState) this.third;
        MutableState2 mutableState2 = (MutableState2) this.second;
        int flags = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
            String title = ArcTextUtils.getStringRes(composerImpl, R.string.settings_video_quality);
            // As in the theme row, title and icon come from resources on every pass. The quality
            // enum only picks the value string.
            ImageRes icon = ImageResources.l(composerImpl, R.drawable.ic_settings_video_quality);
            // The quality row is enabled only while QualityState.d is false. The toggle below
            // shows that same value and writes it through setAskVideoQuality.
            boolean enabled = !((QualityState) settingsState.getValue()).d;
            // Ordinal 0 maps to normal, 1 to medium and 2 to high. Any other ordinal calls
            // ComposeLogger.e() and returns null instead of Unit.a.
            int ordinal = ((QualityState) settingsState.getValue()).c.ordinal();
            int valueRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ComposeLogger.e();
                        // No group or node from this method is open here, so returning null leaves
                        // nothing unclosed.
                        return null;
                    }
                    valueRes = R.string.quality_high;
                } else {
                    valueRes = R.string.quality_medium;
                }
            } else {
                valueRes = R.string.quality_normal;
            }
            String value = ArcTextUtils.getStringRes(composerImpl, valueRes);
            // As in the theme row, only the sentinel is checked, so the ThemeSettingsAction keeps
            // the mutableState2 seen first.
            Object remembered = composerImpl.P();
            ComposeConstantsEmpty empty = ComposeConstants.a;
            if (remembered == empty) {
                // The action class is shared with the theme row, which passes 2. This row passes
                // 5.
                remembered = new ThemeSettingsAction(mutableState2, 5);
                composerImpl.l0(remembered);
            }
            // enabled goes in the fifth argument. The theme row passes false there and its API
            // flag two places later, where this row passes false.
            SettingsRowKt.b(title, null, null, icon, enabled, false, false, value, null, (Function0) remembered, composerImpl, 805502976, 326);
            String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.settings_ask_quality);
            String stringRes2 = ArcTextUtils.getStringRes(composerImpl, R.string.settings_ask_quality_detail);
            ImageRes lImageResources = ImageResources.l(composerImpl, R.drawable.ic_settings_ask_before_each_export);
            // d is read through a second getValue call, so the toggle is on when the row above is
            // disabled.
            boolean z = ((QualityState) settingsState.getValue()).d;
            boolean zH = composerImpl.h(settingsStore);
            Object objP = composerImpl.P();
            // The setAskVideoQuality reference is rebuilt when settingsStore is flagged or the
            // slot holds the sentinel.
            if (zH || objP == empty) {
                // This path builds a FunctionReferenceBase rather than the FunctionReference used
                // by the theme toggle. objP is reassigned after l0, so the toggle gets the same
                // object that was stored.
                FunctionReferenceBase functionReferenceBase = new FunctionReferenceBase(1, settingsStore, SettingsStore.class, "setAskVideoQuality", "setAskVideoQuality(Z)V", 0, 0);
                composerImpl.l0(functionReferenceBase);
                objP = functionReferenceBase;
            }
            SettingsRowKt.e(stringRes, z, (Function1) objP, null, stringRes2, lImageResources, false, false, composerImpl, 12582912);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }

    /**
     * Casts first to FontsState, second to FontStoreIconConfig and third to FontViewModel, in
     * declaration order. scope must be a ListScope.
     */
    private final Object fontStoreScreen(Object scope, Object composer, Object changed) {
        // scope must be a ListScope, or the cast throws ClassCastException before
        // pagingErrorContent is called. changed is passed on as the same Integer.
        return StoreFontsScreenKt.pagingErrorContent((FontViewModel.FontsState) this.first, (FontStoreIconConfig) this.second, (FontViewModel) this.third, (ListScope) scope, (Composer) composer, (Integer) changed);
    }

    /**
     * first must be an ArrayList, second a String and third a Function1. All three are captured by
     * PanelItemsCallback.
     */
    private final Object roundedPanel(Object scope, Object composer, Object changed) {
        // The list, the selection string and the handler reach BoxHelper.e only through
        // PanelItemsCallback. They are never read directly in this body.
        ArrayList arrayList = (ArrayList) this.first;
        String str = (String) this.second;
        Function1 function1 = (Function1) this.third;
        int flags = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
            // Padding is 8 on all four sides. The RoundedShape is built with 8, true and
            // ClipHelper(2), the same shape case 4 and the FilterTypeRow chips use.
            PaddingValues paddingValues = new PaddingValues(8.0F, 8.0F, 8.0F, 8.0F);
            RoundedShape roundedShape = new RoundedShape(8.0F, true, new ClipHelper(2));
            Modifier4 modifier4F = ColorModifiers.f(Modifier3.a, 1.0F);
            // The callback is rebuilt when any of the three is flagged, so it never mixes a new
            // list with an old selection or handler.
            boolean z = composerImpl.h(arrayList) | composerImpl.f(str) | composerImpl.f(function1);
            Object objP = composerImpl.P();
            if (z || objP == ComposeConstants.a) {
                objP = new PanelItemsCallback(10, arrayList, str, function1);
                composerImpl.l0(objP);
            }
            // The panel fills the width. Case 4 calls the same BoxHelper.e with a null modifier
            // and an events holder instead.
            BoxHelper.e(modifier4F, null, paddingValues, roundedShape, null, null, false, null, (Function1) objP, composerImpl, 24966, 490);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The fields are copied into locals once. Inline cases cast these locals, while cases 10
        // to 19 hand the raw arguments to methods that read the fields again.
        int selector = this.selector;
        Modifier3 modifier3 = Modifier3.a;
        ComposeConstantsEmpty empty = ComposeConstants.a;
        Unit unit = Unit.a;
        // defaultFont starts false on every call and is set only in case 14. Other cases ignore
        // it.
        boolean defaultFont = false;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (selector) {
            case 0:
                {
                    ServiceInfo serviceInfo = (ServiceInfo) first;
                    MutableState2 mutableState2 = (MutableState2) second;
                    FontListState fontListState = (FontListState) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // The chip appears only when StringUtils.h0(serviceInfo.a) returns false.
                        // Its callback is built once, with no input compared.
                        if (!StringUtils.h0(serviceInfo.a)) {
                            composerImpl.b0(-1906369269);
                            Object remembered = composerImpl.P();
                            if (remembered == empty) {
                                // StoreDispatch captures only mutableState2. fontListState reaches
                                // the chip only through FontListLambda, which is built again on
                                // every pass.
                                remembered = new StoreDispatch(mutableState2, 8);
                                composerImpl.l0(remembered);
                            }
                            EditorScreen.h((Function0) remembered, null, false, null, null, ComposableLambdaFactory.D(-686506561, new FontListLambda(fontListState, 2), composerImpl), composerImpl, 1572870, 62);
                        } else {
                            composerImpl.b0(-1913371332);
                        }
                        composerImpl.p(false);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 1:
                {
                    ServiceInfo serviceInfo = (ServiceInfo) first;
                    FontRepository fontRepository = (FontRepository) second;
                    ComposeKeysHolder composeKeysHolder = (ComposeKeysHolder) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // The field shows serviceInfo.c and writes through
                        // fontRepository.setOtherIndustry. That reference is rebuilt when
                        // fontRepository is flagged.
                        String otherIndustry = serviceInfo.c;
                        boolean repositoryChanged = composerImpl.h(fontRepository);
                        Object remembered = composerImpl.P();
                        if (repositoryChanged || remembered == empty) {
                            remembered = new FunctionReference(1, fontRepository, FontRepository.class, "setOtherIndustry", "setOtherIndustry(Ljava/lang/String;)V", 0, 4);
                            composerImpl.l0(remembered);
                        }
                        TextFieldConfig textFieldConfig = new TextFieldConfig(2, 0, 0, 126);
                        // composeKeysHolder is applied through ComposableExtensions.v on top of a
                        // full-width modifier that gets PaddingUtils.P with 16 and 8.
                        Modifier4 fieldModifier = ComposableExtensions.v(PaddingUtils.P(ColorModifiers.f(modifier3, 1.0F), 16.0F, 8.0F), composeKeysHolder);
                        // CloseUtils.c, the TextFieldConfig and the true near the end are fixed
                        // arguments. Only otherIndustry and the remembered setter vary between
                        // passes.
                        TextFieldHelper.h(otherIndustry, (Function1) remembered, fieldModifier, false, false, null, CloseUtils.c, null, null, null, null, null, null, false, null, textFieldConfig, null, true, 0, 0, null, null, composerImpl, 1572864, 12779520, 8224696);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 2:
                {
                    String appName = (String) first;
                    String version = (String) second;
                    String build = (String) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        String sectionTitle = ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_section_app_info);
                        // Three label and value rows in fixed order: app name, version, build.
                        Pair[] rows = new Pair[3];
                        String appNameLabel = ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_label_app_name);
                        rows[0] = new Pair(appNameLabel, appName);
                        String versionLabel = ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_item_version);
                        rows[1] = new Pair(versionLabel, version);
                        String buildLabel = ArcTextUtils.getStringRes(composerImpl, R.string.feature_feedback_item_build);
                        rows[2] = new Pair(buildLabel, build);
                        // ListUtils2.K turns the three pairs into one list for
                        // ComposableLambdaFactory.d. The values are passed as stored, with no null
                        // check.
                        ComposableLambdaFactory.d(sectionTitle, ListUtils2.K(rows), composerImpl, 0);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 3:
                {
                    Function0 function0 = (Function0) first;
                    ColorPalette colorPalette = (ColorPalette) second;
                    ExposureFormat exposureFormat = (ExposureFormat) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // The whole row is clickable through FillModifier.o with function0, so
                        // label, format name and chevron share one tap target.
                        Modifier4 rowModifier = PaddingUtils.P(FillModifier.o(ColorModifiers.f(modifier3, 1.0F), false, null, null, function0, 15), 16.0F, 16.0F);
                        VerticalAlign centerVertically = Alignments.l;
                        RowMeasurePolicy rowPolicy = RowMeasurePolicies.a(Arrangements.a, centerVertically, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.T);
                        CompositionContext context = composerImpl.l();
                        Modifier4 materialized = ListUtils3.F(composerImpl, rowModifier);
                        ComposeNode node = ComposeKeys.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(node);
                        } else {
                            composerImpl.o0();
                        }
                        ComposeUpdater.n(composerImpl, ComposeKeys.f, rowPolicy);
                        ComposeUpdater.n(composerImpl, ComposeKeys.e, context);
                        ComposeUpdater.i(composerImpl, hashCode, ComposeKeys.g);
                        ComposeUpdater.m(composerImpl, ComposeKeys.h);
                        ComposeUpdater.n(composerImpl, ComposeKeys.d, materialized);
                        String label = ArcTextUtils.getStringRes(composerImpl, R.string.export_format);
                        long labelColor = colorPalette.q;
                        StyleKey2 typographyKey = TypographyLocal.a;
                        // The label uses palette colour q and typography h. The format name below
                        // uses palette s and typography j.
                        TextBlock.b(label, null, labelColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographySet) composerImpl.j(typographyKey)).h, composerImpl, 0, 0, 131066);
                        // A SizedSpacer(1.0F, true) sits between the label and the format name.
                        // The chevron follows after a 4-wide spacer.
                        ImageResources.a(composerImpl, new SizedSpacer(1.0F, true));
                        // Ordinals 0 to 4 map to JPEG, WebP, PNG, small PDF and large PDF. Any
                        // other ordinal calls ComposeLogger.e() and returns null instead of
                        // Unit.a.
                        int ordinal = exposureFormat.ordinal();
                        int formatRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            ComposeLogger.e();
                                            return null;
                                        }
                                        formatRes = R.string.format_pdf_large;
                                    } else {
                                        formatRes = R.string.format_pdf_small;
                                    }
                                } else {
                                    formatRes = R.string.format_png;
                                }
                            } else {
                                formatRes = R.string.format_webp;
                            }
                        } else {
                            formatRes = R.string.format_jpeg;
                        }
                        TextBlock.b(ArcTextUtils.getStringRes(composerImpl, formatRes), null, colorPalette.s, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographySet) composerImpl.j(typographyKey)).j, composerImpl, 0, 0, 131066);
                        ImageResources.a(composerImpl, ColorModifiers.t(modifier3, 4.0F));
                        ImageRes chevron = StringResources.F();
                        long iconTint = colorPalette.s;
                        // The chevron is sized 22 and tinted with palette s, the same colour as
                        // the format name.
                        IconHelper.a(chevron, null, ColorModifiers.p(modifier3, 22.0F), iconTint, composerImpl, 432, 0);
                        // Closes the clickable row. It is the only node this case opens.
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 4:
                {
                    ItemHolder itemHolder = (ItemHolder) first;
                    ScreenState screenState = (ScreenState) third;
                    MutableState2 mutableState2 = (MutableState2) second;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // The column has no padding of its own. Its only child is the BoxHelper.e
                        // panel.
                        ColumnMeasurePolicy columnPolicy = ArrangementsHelper.a(Arrangements.c, Alignments.n, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.T);
                        CompositionContext context = composerImpl.l();
                        Modifier4 materialized = ListUtils3.F(composerImpl, modifier3);
                        ComposeNode node = ComposeKeys.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(node);
                        } else {
                            composerImpl.o0();
                        }
                        ComposeUpdater.n(composerImpl, ComposeKeys.f, columnPolicy);
                        ComposeUpdater.n(composerImpl, ComposeKeys.e, context);
                        ComposeUpdater.i(composerImpl, hashCode, ComposeKeys.g);
                        ComposeUpdater.m(composerImpl, ComposeKeys.h);
                        ComposeUpdater.n(composerImpl, ComposeKeys.d, materialized);
                        // The "events" entry in itemHolder.b is created on first use and stored
                        // back into the map. Later passes therefore reuse the same EventsHolder.
                        LinkedHashMap linkedHashMap = itemHolder.b;
                        Object events = linkedHashMap.get("events");
                        if (events == null) {
                            events = new EventsHolder(0, 3, 0);
                            linkedHashMap.put("events", events);
                        }
                        EventsHolder eventsHolder = (EventsHolder) events;
                        // PaddingUtils.k gets 2 and 16 for the panel padding. The panel shares its
                        // RoundedShape arguments with roundedPanel.
                        PaddingValues contentPadding = PaddingUtils.k(2, 16.0F);
                        RoundedShape roundedShape = new RoundedShape(8.0F, true, new ClipHelper(2));
                        boolean stateChanged = composerImpl.h(screenState);
                        Object remembered = composerImpl.P();
                        // DispatchAction is rebuilt when screenState is flagged. The mutableState2
                        // it captures is not compared.
                        if (stateChanged || remembered == empty) {
                            remembered = new DispatchAction(screenState, mutableState2, 15);
                            composerImpl.l0(remembered);
                        }
                        BoxHelper.e(null, eventsHolder, contentPadding, roundedShape, null, null, false, null, (Function1) remembered, composerImpl, 24960, 489);
                        // Closes the column. The events holder stays in itemHolder.b after this
                        // pass.
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 5:
                {
                    Function0 function0 = (Function0) first;
                    MutableState2 mutableState2 = (MutableState2) second;
                    Function1 function1 = (Function1) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // The outer column holds the header row and then the card, in that order.
                        ColumnMeasurePolicy columnPolicy = ArrangementsHelper.a(Arrangements.c, Alignments.n, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.T);
                        CompositionContext context = composerImpl.l();
                        Modifier4 materialized = ListUtils3.F(composerImpl, modifier3);
                        ComposeNode node = ComposeKeys.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(node);
                        } else {
                            composerImpl.o0();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.f;
                        ComposeUpdater.n(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = ComposeKeys.e;
                        ComposeUpdater.n(composerImpl, setLocals, context);
                        Integer keyHash = hashCode;
                        NodeSetter setKeyHash = ComposeKeys.g;
                        ComposeUpdater.i(composerImpl, keyHash, setKeyHash);
                        NodeBlockSetter applyKeyHash = ComposeKeys.h;
                        ComposeUpdater.m(composerImpl, applyKeyHash);
                        NodeSetter setModifier = ComposeKeys.d;
                        ComposeUpdater.n(composerImpl, setModifier, materialized);
                        // The header row is full width, with PaddingUtils.Q given 20 and 0, and is
                        // centred vertically.
                        Modifier4 rowModifier = PaddingUtils.Q(ColorModifiers.f(modifier3, 1.0F), 20.0F, 0.0F, 2);
                        VerticalAlign centerVertically = Alignments.l;
                        RowMeasurePolicy rowPolicy = RowMeasurePolicies.a(Arrangements.a, centerVertically, composerImpl, 48);
                        int rowHash = Long.hashCode(composerImpl.T);
                        CompositionContext rowContext = composerImpl.l();
                        Modifier4 rowMaterialized = ListUtils3.F(composerImpl, rowModifier);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(node);
                        } else {
                            composerImpl.o0();
                        }
                        ComposeUpdater.n(composerImpl, setMeasurePolicy, rowPolicy);
                        ComposeUpdater.n(composerImpl, setLocals, rowContext);
                        LayoutEmitHelper.q(rowHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                        ComposeUpdater.n(composerImpl, setModifier, rowMaterialized);
                        String continueTitle = ArcTextUtils.getStringRes(composerImpl, R.string.home_continue);
                        StyleKey2 typographyKey = TypographyLocal.a;
                        StyleOrLocal titleStyle = ((TypographySet) composerImpl.j(typographyKey)).g;
                        ValueBox titleWeight = ValueBox.h;
                        // The title takes SizedSpacer(1.0F, true) in its modifier slot and weight
                        // ValueBox.h. The see-all text follows it in the same row.
                        TextBlock.b(continueTitle, new SizedSpacer(1.0F, true), 0L, null, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 1572864, 0, 131004);
                        String seeAllTitle = ArcTextUtils.getStringRes(composerImpl, R.string.home_see_all_projects);
                        StyleOrLocal seeAllStyle = ((TypographySet) composerImpl.j(typographyKey)).i;
                        long seeAllColor = ((ColorPalette) composerImpl.j(StyleKeys.a)).a;
                        // Only the see-all text is clickable, through FillModifier.o with
                        // function0 and 4 of padding, and it uses palette colour a.
                        TextBlock.b(seeAllTitle, PaddingUtils.O(FillModifier.o(modifier3, false, null, null, function0, 15), 4.0F), seeAllColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, seeAllStyle, composerImpl, 0, 0, 131064);
                        // Closes the header row. The card after it is a sibling in the column.
                        composerImpl.p(true);
                        // The card is full width. Its content is a ComposeScreenContentItem
                        // holding mutableState2 and function1 with 7, wrapped by
                        // ComposableLambdaFactory.D with a fixed key.
                        CardHelper.a(ColorModifiers.f(modifier3, 1.0F), null, false, ComposableLambdaFactory.D(-921536218, new ComposeScreenContentItem((Object) mutableState2, (Object) function1, 7), composerImpl), composerImpl, 3078, 6);
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 6:
                {
                    Function1 function1 = (Function1) first;
                    FilterState filterState = (FilterState) second;
                    FilterState filterState2 = (FilterState) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // The column is scrollable through ScrollHelper.y with a state from
                        // ScrollHelper.w(0, 1, …). It gets 16 from PaddingUtils.Q and then 16 in
                        // the fourth slot of PaddingUtils.S.
                        Modifier4 columnModifier = PaddingUtils.S(CloseUtils.E(PaddingUtils.Q(ScrollHelper.y(modifier3, ScrollHelper.w(0, 1, composerImpl), true), 16.0F, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        ColumnMeasurePolicy columnPolicy = ArrangementsHelper.a(Arrangements.c, Alignments.n, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.T);
                        CompositionContext context = composerImpl.l();
                        Modifier4 materialized = ListUtils3.F(composerImpl, columnModifier);
                        ComposeNode node = ComposeKeys.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(node);
                        } else {
                            composerImpl.o0();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.f;
                        ComposeUpdater.n(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = ComposeKeys.e;
                        ComposeUpdater.n(composerImpl, setLocals, context);
                        Integer keyHash = hashCode;
                        NodeSetter setKeyHash = ComposeKeys.g;
                        ComposeUpdater.i(composerImpl, keyHash, setKeyHash);
                        NodeBlockSetter applyKeyHash = ComposeKeys.h;
                        ComposeUpdater.m(composerImpl, applyKeyHash);
                        NodeSetter setModifier = ComposeKeys.d;
                        ComposeUpdater.n(composerImpl, setModifier, materialized);
                        VerticalAlign centerVertically = Alignments.l;
                        ArrangementSpec start = Arrangements.a;
                        // start and centerVertically are kept in locals because the editor's
                        // choice row below is built with the same pair.
                        RowMeasurePolicy rowPolicy = RowMeasurePolicies.a(start, centerVertically, composerImpl, 48);
                        int rowHash = Long.hashCode(composerImpl.T);
                        CompositionContext rowContext = composerImpl.l();
                        Modifier4 rowMaterialized = ListUtils3.F(composerImpl, modifier3);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(node);
                        } else {
                            composerImpl.o0();
                        }
                        ComposeUpdater.n(composerImpl, setMeasurePolicy, rowPolicy);
                        ComposeUpdater.n(composerImpl, setLocals, rowContext);
                        LayoutEmitHelper.q(rowHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                        ComposeUpdater.n(composerImpl, setModifier, rowMaterialized);
                        String title = ArcTextUtils.getStringRes(composerImpl, R.string.stock_filters);
                        StyleKey2 typographyKey = TypographyLocal.a;
                        StyleOrLocal titleStyle = ((TypographySet) composerImpl.j(typographyKey)).g;
                        // The title takes a SizedSpacer(1.0F, true) in its modifier slot, so the
                        // reset action follows it in the same row.
                        TextBlock.b(title, new SizedSpacer(1.0F, true), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 131068);
                        // Reset captures function1 and both filter states. The chip sections and
                        // the switch below read only filterState2. The TripleCallback is rebuilt
                        // when any of the three is flagged.
                        boolean resetChanged = composerImpl.f(function1) | composerImpl.h(filterState) | composerImpl.h(filterState2);
                        Object resetAction = composerImpl.P();
                        if (resetChanged || resetAction == empty) {
                            resetAction = new TripleCallback(23, function1, filterState, filterState2);
                            composerImpl.l0(resetAction);
                        }
                        // ListUtils3.j draws the reset action with ListConstants.o as its content.
                        ListUtils3.j((Function0) resetAction, null, false, null, null, null, ListConstants.o, composerImpl, 805306368, 510);
                        // Closes the title row. The headings and chip rows follow directly in the
                        // column.
                        composerImpl.p(true);
                        ListUtils3.i(ArcTextUtils.getStringRes(composerImpl, R.string.stock_image_type), composerImpl, 0);
                        // FilterTypeRow indices 0 to 3 follow the headings image type,
                        // orientation, colours and order. Reordering the headings without their
                        // indices pairs each heading with the wrong row.
                        IconChip.e(null, new RoundedShape(8.0F, true, new ClipHelper(2)), null, null, 0, 0, ComposableLambdaFactory.D(-301028325, new FilterTypeRow(0, function1, filterState2), composerImpl), composerImpl, 1572912, 61);
                        ListUtils3.i(ArcTextUtils.getStringRes(composerImpl, R.string.stock_filter_orientation), composerImpl, 0);
                        IconChip.e(null, new RoundedShape(8.0F, true, new ClipHelper(2)), null, null, 0, 0, ComposableLambdaFactory.D(-2008563260, new FilterTypeRow(1, function1, filterState2), composerImpl), composerImpl, 1572912, 61);
                        ListUtils3.i(ArcTextUtils.getStringRes(composerImpl, R.string.stock_filter_colors), composerImpl, 0);
                        IconChip.e(null, new RoundedShape(8.0F, true, new ClipHelper(2)), null, null, 0, 0, ComposableLambdaFactory.D(-1235521309, new FilterTypeRow(2, function1, filterState2), composerImpl), composerImpl, 1572912, 61);
                        ListUtils3.i(ArcTextUtils.getStringRes(composerImpl, R.string.stock_filter_order), composerImpl, 0);
                        IconChip.e(null, new RoundedShape(8.0F, true, new ClipHelper(2)), null, null, 0, 0, ComposableLambdaFactory.D(-462479358, new FilterTypeRow(3, function1, filterState2), composerImpl), composerImpl, 1572912, 61);
                        // The editor's choice row is full width, and only the second padding value
                        // passed to PaddingUtils.S, 16, is non-zero.
                        Modifier4 choiceModifier = PaddingUtils.S(ColorModifiers.f(modifier3, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
                        RowMeasurePolicy choicePolicy = RowMeasurePolicies.a(start, centerVertically, composerImpl, 48);
                        int choiceHash = Long.hashCode(composerImpl.T);
                        CompositionContext choiceContext = composerImpl.l();
                        Modifier4 choiceMaterialized = ListUtils3.F(composerImpl, choiceModifier);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(node);
                        } else {
                            composerImpl.o0();
                        }
                        ComposeUpdater.n(composerImpl, setMeasurePolicy, choicePolicy);
                        ComposeUpdater.n(composerImpl, setLocals, choiceContext);
                        LayoutEmitHelper.q(choiceHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                        ComposeUpdater.n(composerImpl, setModifier, choiceMaterialized);
                        String choiceTitle = ArcTextUtils.getStringRes(composerImpl, R.string.stock_filter_editors_choice);
                        StyleOrLocal choiceStyle = ((TypographySet) composerImpl.j(typographyKey)).i;
                        TextBlock.b(choiceTitle, new SizedSpacer(1.0F, true), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, choiceStyle, composerImpl, 0, 0, 131068);
                        // The switch shows filterState2.d. Its callback is rebuilt when function1
                        // or filterState2 is flagged.
                        boolean editorsChoice = filterState2.d;
                        boolean toggleChanged = composerImpl.f(function1) | composerImpl.h(filterState2);
                        Object toggleAction = composerImpl.P();
                        if (toggleChanged || toggleAction == empty) {
                            toggleAction = new ToggleCallback(1, function1, filterState2);
                            composerImpl.l0(toggleAction);
                        }
                        FilterBadge.a(editorsChoice, (Function1) toggleAction, null, false, null, composerImpl, 0, 124);
                        // Closes the editor's choice row. The next p(true) closes the scrolling
                        // column, so these two must stay in this order.
                        composerImpl.p(true);
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 7:
                {
                    SelectionSource selectionSource = (SelectionSource) first;
                    ImageFilter imageFilter = (ImageFilter) second;
                    ItemPickerState itemPickerState = (ItemPickerState) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // selected from ViewModelRefHelper.a affects only the border width and
                        // colour. The picker action below does not depend on it.
                        boolean selected = ViewModelRefHelper.a(selectionSource);
                        // The box gets 7 of padding through PaddingUtils.O and size 44 through
                        // ColorModifiers.l.
                        Modifier4 sized = ColorModifiers.l(PaddingUtils.O(modifier3, 7.0F), 44.0F);
                        TextMode shape = TextModeHolder.a;
                        // The shape TextModeHolder.a goes to ShapeHelper.h here and again to
                        // ListUtils2.r for the border, so the image filter and the border follow
                        // the same shape.
                        Modifier4 filtered = ImageFilterHelper.h(ShapeHelper.h(sized, shape), imageFilter, null, 6);
                        // A selected item gets border width 3 and palette colour a; any other gets
                        // width 1 and colour B. Both branches call b0, so the single p(false)
                        // pairs with either.
                        float borderWidth = selected ? 3.0F : 1.0F;
                        long borderColor;
                        if (selected) {
                            composerImpl.b0(-395320278);
                            borderColor = ((ColorPalette) composerImpl.j(StyleKeys.a)).a;
                        } else {
                            composerImpl.b0(-395319478);
                            borderColor = ((ColorPalette) composerImpl.j(StyleKeys.a)).B;
                        }
                        composerImpl.p(false);
                        Modifier4 bordered = ListUtils2.r(filtered, borderWidth, borderColor, shape);
                        boolean pickerChanged = composerImpl.f(itemPickerState);
                        Object remembered = composerImpl.P();
                        // ItemPickerAction is rebuilt only when itemPickerState is flagged or the
                        // slot holds the sentinel.
                        if (pickerChanged || remembered == empty) {
                            remembered = new ItemPickerAction(itemPickerState, 1);
                            composerImpl.l0(remembered);
                        }
                        // The picker action is attached through FillModifier.o after the border,
                        // so the click applies to the whole bordered box.
                        Boxes.a(FillModifier.o(bordered, false, null, null, (Function0) remembered, 15), composerImpl, 0);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 8:
                {
                    ChannelState firstChannel = (ChannelState) first;
                    ChannelState secondChannel = (ChannelState) second;
                    ChannelState thirdChannel = (ChannelState) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        Modifier4 sized = ColorModifiers.p(modifier3, 24.0F);
                        TextMode shape = TextModeHolder.a;
                        // ColorState.u combines the three channel states, and its result is cast
                        // to int for ImageRenderer.j. A long result keeps only its low 32 bits:
                        // 0x1FF00FF00L becomes 0xFF00FF00. The swatch is 24, shaped by
                        // TextModeHolder.a, with a 1-wide border in palette B.
                        Boxes.a(ListUtils2.r(ImageFilterHelper.i(ShapeHelper.h(sized, shape), ImageRenderer.j((int) ColorState.u(firstChannel, secondChannel, thirdChannel)), DividerUtils.n), 1.0F, ((ColorPalette) composerImpl.j(StyleKeys.a)).B, shape), composerImpl, 0);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 9:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    Function1 function1 = (Function1) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // The column is full width. PaddingUtils.S gets 20, 0, 20 and 24, and
                        // children are centred horizontally through Alignments.o.
                        Modifier4 columnModifier = PaddingUtils.S(ColorModifiers.f(modifier3, 1.0F), 20.0F, 0.0F, 20.0F, 24.0F, 2);
                        HorizontalAlign centerHorizontally = Alignments.o;
                        ColumnMeasurePolicy columnPolicy = ArrangementsHelper.a(Arrangements.c, centerHorizontally, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.T);
                        CompositionContext context = composerImpl.l();
                        Modifier4 materialized = ListUtils3.F(composerImpl, columnModifier);
                        ComposeNode node = ComposeKeys.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(node);
                        } else {
                            composerImpl.o0();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.f;
                        ComposeUpdater.n(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = ComposeKeys.e;
                        ComposeUpdater.n(composerImpl, setLocals, context);
                        Integer keyHash = hashCode;
                        NodeSetter setKeyHash = ComposeKeys.g;
                        ComposeUpdater.i(composerImpl, keyHash, setKeyHash);
                        NodeBlockSetter applyKeyHash = ComposeKeys.h;
                        ComposeUpdater.m(composerImpl, applyKeyHash);
                        NodeSetter setModifier = ComposeKeys.d;
                        ComposeUpdater.n(composerImpl, setModifier, materialized);
                        StyleKey2 colorKey = StyleKeys.a;
                        // The title always shows, at size 18, weight ValueBox.g and palette colour
                        // q.
                        TextBlock.b(title, null, ((ColorPalette) composerImpl.j(colorKey)).q, null, HeaderUtils.o(18), null, ValueBox.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262058);
                        // The subtitle is optional. When it is null, the 4-high spacer and the
                        // second text are skipped, but b0 and p(false) still pair.
                        if (subtitle != null) {
                            composerImpl.b0(1463469081);
                            ImageResources.a(composerImpl, ColorModifiers.h(modifier3, 4.0F));
                            TextBlock.b(subtitle, null, ((ColorPalette) composerImpl.j(colorKey)).s, null, HeaderUtils.o(12), null, null, null, 0L, null, new StyleKeyUnit(3), 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 261098);
                        } else {
                            composerImpl.b0(1448688777);
                        }
                        composerImpl.p(false);
                        // A 16-high spacer separates the text from the chip row, whether or not
                        // the subtitle was drawn.
                        ImageResources.a(composerImpl, ColorModifiers.h(modifier3, 16.0F));
                        Modifier4 rowModifier = ColorModifiers.f(modifier3, 1.0F);
                        RowMeasurePolicy rowPolicy = RowMeasurePolicies.a(Arrangements.a, Alignments.k, composerImpl, 0);
                        int rowHash = Long.hashCode(composerImpl.T);
                        CompositionContext rowContext = composerImpl.l();
                        Modifier4 rowMaterialized = ListUtils3.F(composerImpl, rowModifier);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(node);
                        } else {
                            composerImpl.o0();
                        }
                        ComposeUpdater.n(composerImpl, setMeasurePolicy, rowPolicy);
                        ComposeUpdater.n(composerImpl, setLocals, rowContext);
                        LayoutEmitHelper.q(rowHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                        ComposeUpdater.n(composerImpl, setModifier, rowMaterialized);
                        ImageRes imageIcon = ImageResources.l(composerImpl, R.drawable.image);
                        String imageLabel = ArcTextUtils.getStringRes(composerImpl, R.string.menu_add_image);
                        SizedSpacer imageWeight = new SizedSpacer(1.0F, true);
                        boolean imageChanged = composerImpl.f(function1);
                        Object imageAction = composerImpl.P();
                        if (imageChanged || imageAction == empty) {
                            // MenuAction codes 6, 7 and 8 tell the image, video and file chips
                            // apart. Each one is rebuilt when function1 is flagged.
                            imageAction = new MenuAction(function1, 6);
                            composerImpl.l0(imageAction);
                        }
                        // Each chip takes a SizedSpacer(1.0F, true), and 12-wide spacers sit
                        // between chips, so the three chips share the remaining width.
                        ChipHelper.m(0, composerImpl, (Function0) imageAction, imageIcon, imageWeight, imageLabel);
                        ImageResources.a(composerImpl, ColorModifiers.t(modifier3, 12.0F));
                        ImageRes videoIcon = ImageResources.l(composerImpl, R.drawable.video);
                        String videoLabel = ArcTextUtils.getStringRes(composerImpl, R.string.menu_add_video);
                        SizedSpacer videoWeight = new SizedSpacer(1.0F, true);
                        boolean videoChanged = composerImpl.f(function1);
                        Object videoAction = composerImpl.P();
                        if (videoChanged || videoAction == empty) {
                            videoAction = new MenuAction(function1, 7);
                            composerImpl.l0(videoAction);
                        }
                        ChipHelper.m(0, composerImpl, (Function0) videoAction, videoIcon, videoWeight, videoLabel);
                        ImageResources.a(composerImpl, ColorModifiers.t(modifier3, 12.0F));
                        // Unlike the image and video chips, the file chip takes its icon from
                        // ImageRenderer.C() rather than from a drawable resource.
                        ImageRes fileIcon = ImageRenderer.C();
                        String fileLabel = ArcTextUtils.getStringRes(composerImpl, R.string.menu_add_file);
                        SizedSpacer fileWeight = new SizedSpacer(1.0F, true);
                        boolean fileChanged = composerImpl.f(function1);
                        Object fileAction = composerImpl.P();
                        if (fileChanged || fileAction == empty) {
                            fileAction = new MenuAction(function1, 8);
                            composerImpl.l0(fileAction);
                        }
                        ChipHelper.m(0, composerImpl, (Function0) fileAction, fileIcon, fileWeight, fileLabel);
                        // Closes the chip row. The next p(true) closes the column.
                        composerImpl.p(true);
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            // Cases 10 to 19 hand off to the methods above or to the font store screens. Each
            // target re-reads first, second and third through its own casts.
            case 10:
                return addMediaContent(scope, composer, changed);
            case 11:
                return shapeGallery(scope, composer, changed);
            case 12:
                return colorFilterImage(scope, composer, changed);
            case 13:
                return filterToggles(scope, composer, changed);
            case 14:
                {
                    String str = (String) first;
                    ContentRenderer contentRenderer = (ContentRenderer) second;
                    ItemPickerState itemPickerState = (ItemPickerState) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // When contentRenderer is null, defaultFont stays false. Otherwise it
                        // becomes true when StringUtils.h0 accepts fontName or fontName equals
                        // "sans-serif".
                        if (contentRenderer != null) {
                            String fontName = contentRenderer.fontName;
                            if (StringUtils.h0(fontName) || fontName.equals("sans-serif")) {
                                defaultFont = true;
                            }
                        }
                        // The picker action is rebuilt when itemPickerState is flagged.
                        // defaultFont is passed through unchanged from the check above.
                        boolean pickerChanged = composerImpl.f(itemPickerState);
                        Object remembered = composerImpl.P();
                        if (pickerChanged || remembered == empty) {
                            remembered = new ItemPickerAction(itemPickerState, 26);
                            composerImpl.l0(remembered);
                        }
                        // ShapeSelector.z receives str, defaultFont and the remembered picker
                        // action. contentRenderer itself is not passed on.
                        ShapeSelector.z(str, null, defaultFont, (Function0) remembered, composerImpl, 48);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 15:
                return themeSettings(scope, composer, changed);
            case 16:
                return videoQualitySettings(scope, composer, changed);
            case 17:
                // The fields go out as first, third, second, not in declaration order. The casts
                // expect a Category in first, a ListState in third and a MutableState2 in second.
                return StoreFontsScreenKt.drawCategoryContent((Category) first, (ListState) third, (MutableState2) second, (LayoutScope) scope, (Composer) composer, (Integer) changed);
            case 18:
                // fontStoreScreen reads first, second and third in declaration order, unlike case
                // 17 above.
                return fontStoreScreen(scope, composer, changed);
            case 19:
                return roundedPanel(scope, composer, changed);
            default:
                {
                    MutableState2 mutableState2 = (MutableState2) second;
                    ViewModelRef viewModelRef = (ViewModelRef) first;
                    Function1 function1 = (Function1) third;
                    int flags = (Integer) changed;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(flags & 1, (flags & 0x11) != 16)) {
                        // mutableState2 must hold a non-null Boolean, since unboxing null throws
                        // NullPointerException. Each branch builds its own ThemeSettingsAction (10
                        // or 11) and calls its own p(false).
                        if ((Boolean) mutableState2.getValue()) {
                            composerImpl.b0(1358973418);
                            boolean stateChanged = composerImpl.f(mutableState2);
                            Object remembered = composerImpl.P();
                            if (stateChanged || remembered == empty) {
                                remembered = new ThemeSettingsAction(mutableState2, 10);
                                composerImpl.l0(remembered);
                            }
                            // The true branch uses EditorScreen.d with ColorUtils.g. The false
                            // branch uses EditorScreen.h with ColorUtils.h and an enabled flag.
                            EditorScreen.d((Function0) remembered, null, false, null, null, ColorUtils.g, composerImpl, 1572864, 62);
                            composerImpl.p(false);
                        } else {
                            composerImpl.b0(1359227742);
                            boolean stateChanged = composerImpl.f(mutableState2);
                            Object remembered = composerImpl.P();
                            if (stateChanged || remembered == empty) {
                                remembered = new ThemeSettingsAction(mutableState2, 11);
                                composerImpl.l0(remembered);
                            }
                            // In this branch the chip is enabled only when
                            // BoolUtils.o(viewModelRef.b(), viewModelRef.a) returns false.
                            EditorScreen.h((Function0) remembered, null, !BoolUtils.o(viewModelRef.b(), viewModelRef.a), null, null, ColorUtils.h, composerImpl, 1572864, 58);
                            composerImpl.p(false);
                        }
                        boolean undoChanged = composerImpl.h(viewModelRef);
                        Object undoAction = composerImpl.P();
                        if (undoChanged || undoAction == empty) {
                            // Bound reference to the no-argument undo(), as its ()V descriptor
                            // shows. It is cast to Function0 for the chip.
                            undoAction = new MethodReference(0, viewModelRef, ViewModelRef.class, "undo", "undo()V", 0, 5);
                            composerImpl.l0(undoAction);
                        }
                        // Undo is enabled only while viewModelRef.d is non-empty. Both method
                        // references are rebuilt when viewModelRef is flagged.
                        EditorScreen.h((Function0) undoAction, null, !viewModelRef.d.isEmpty(), null, null, ColorUtils.i, composerImpl, 1572864, 58);
                        boolean redoChanged = composerImpl.h(viewModelRef);
                        Object redoAction = composerImpl.P();
                        if (redoChanged || redoAction == empty) {
                            // Bound reference to the no-argument redo(). Its change check reads
                            // h(viewModelRef) separately from the undo check.
                            redoAction = new MethodReference(0, viewModelRef, ViewModelRef.class, "redo", "redo()V", 0, 6);
                            composerImpl.l0(redoAction);
                        }
                        // Redo is enabled only while viewModelRef.e is non-empty.
                        EditorScreen.h((Function0) redoAction, null, !viewModelRef.e.isEmpty(), null, null, ColorUtils.j, composerImpl, 1572864, 58);
                        boolean dispatchChanged = composerImpl.f(function1) | composerImpl.h(viewModelRef);
                        Object dispatchAction = composerImpl.P();
                        if (dispatchChanged || dispatchAction == empty) {
                            // The dispatcher is rebuilt when either function1 or viewModelRef is
                            // flagged, so it never pairs a new function1 with an old view model.
                            dispatchAction = new ActionDispatcher(function1, viewModelRef, 19);
                            composerImpl.l0(dispatchAction);
                        }
                        // The dispatch chip passes false where undo and redo pass their enabled
                        // flags.
                        EditorScreen.h((Function0) dispatchAction, null, false, null, null, ColorUtils.k, composerImpl, 1572864, 62);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
        }
    }

    /**
     * Nothing checks that the three objects fit the selector. A wrong type shows up as a
     * ClassCastException when invoke casts it, not here.
     */
    public ComposeScreenContent(int selector, Object first, Object second, Object third) {
        // All four fields are final and set once. invoke never assigns them, so the same instance
        // can be invoked on every pass.
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Argument positions map differently from the general constructor: the second argument is
     * stored in second and the third in first. This overload is the more specific one, so any call
     * whose second argument is statically a MutableState2 resolves here. Casting that argument to
     * Object selects the general constructor instead, which swaps what ends up in first and
     * second.
     */
    public ComposeScreenContent(int selector, MutableState2 second, Object first, Object third) {
        this.selector = selector;
        // The assignment order has no effect. Only which parameter feeds which field matters to
        // the casts in invoke.
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
