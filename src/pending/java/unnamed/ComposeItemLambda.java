/*
 * Renders the item at a given index of a list in one of four layouts chosen by kind. Kind 0 is a
 * logo tile, kind 1 an installed-font row, kind 2 a font chip surface, and any other kind a filter
 * preset thumbnail with a caption. Every branch follows the same frame: it folds the scope and
 * index into the changed flags and returns the unit value early when the composer's S check is
 * false. Otherwise it reads the item at the index and reuses the click handler the composer holds.
 * A new handler is built only when an input check reports true or the held value is the empty
 * marker. The primary, secondary and tertiary fields change meaning with kind, as each branch's
 * casts show.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import com.welmero.instagrids.R;

import ist.composable.fontstore.data.db.InstalledFont;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

// Item content for several lazy lists; kind selects which list the item belongs to.
public final class ComposeItemLambda implements QuadFunction {
    /**
     * Values 0 to 2 pick their own branch, and any other value picks the preset branch. The
     * four-argument constructor fixes this at 1.
     */
    public final int kind;
    /**
     * Read with get at the position argument, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public final List items;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Builds a kind 1 instance. The preview state is stored in secondary and the list state in
     * primary, matching the casts in the kind 1 branch.
     */
    public ComposeItemLambda(List list, FontPreviewState fontPreviewState, FontListState fontListState, qo2 onSelect) {
        this.kind = 1;
        this.items = list;
        this.secondary = fontPreviewState;
        this.primary = fontListState;
        this.tertiary = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        mf7 unit = mf7.a;
        EmptyMarker emptyMarker = Composer2.EMPTY;
        Object primary = this.primary;
        List list = this.items;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        switch (kind) {
            case 0: {
                ComposeScope composeScope = (ComposeScope) scopeArg;
                int position = ((Number) indexArg).intValue();
                b11 composer = (b11) composerArg;
                int flags = ((Number) changedArg).intValue();
                BrandKitRepository brandKitRepository = (BrandKitRepository) tertiary;
                CoroutineScope2 coroutineScope = (CoroutineScope2) secondary;
                // When no bit under mask 6 is set, the scope contributes 4 or 2, depending on
                // composer.f(scope).
                if ((flags & 6) == 0) {
                    int scopeBits;
                    if (((aq2) composer).f(composeScope)) {
                        scopeBits = 4;
                    } else {
                        scopeBits = 2;
                    }
                    flags |= scopeBits;
                }
                // Likewise, when mask 48 is empty the index contributes 32 or 16, depending on
                // composer.d(position).
                if ((flags & 48) == 0) {
                    flags |= ((aq2) composer).d(position) ? 32 : 16;
                }
                // (flags & 147) != 146 is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear. For example, flags 146 gives false, while 147 or 18 gives true. When S
                // returns false, V is called and the item is not drawn.
                if (!((aq2) composer).S(flags & 1, (flags & 147) != 146)) {
                    ((aq2) composer).V();
                    return unit;
                }
                File file = (File) list.get(position);
                ((aq2) composer).b0(489848529);
                aq2 composerImpl = (aq2) composer;
                // The non-short-circuit | makes every h call run on each pass. A change to the
                // coroutine scope, repository or file rebuilds LogoItemAction.
                boolean changed = composerImpl.h(coroutineScope) | composerImpl.h(brandKitRepository) | composerImpl.h(file);
                Object onClick = composerImpl.P();
                if (changed || onClick == emptyMarker) {
                    onClick = new LogoItemAction(0, coroutineScope, brandKitRepository, file);
                    composerImpl.l0(onClick);
                }
                // The primary field is passed on as the logo item's FontListState.
                BrandKitComposablesKt.logoItem(file, (FontListState) primary, (oo2) onClick, composerImpl, 0);
                composerImpl.p(false);
                return unit;
            }
            case 1: {
                ComposeScope composeScope = (ComposeScope) scopeArg;
                int position = ((Number) indexArg).intValue();
                b11 composer = (b11) composerArg;
                int flags = ((Number) changedArg).intValue();
                qo2 onSelect = (qo2) tertiary;
                if ((flags & 6) == 0) {
                    int scopeBits;
                    if (((aq2) composer).f(composeScope)) {
                        scopeBits = 4;
                    } else {
                        scopeBits = 2;
                    }
                    flags |= scopeBits;
                }
                if ((flags & 48) == 0) {
                    flags |= ((aq2) composer).d(position) ? 32 : 16;
                }
                if (!((aq2) composer).S(flags & 1, (flags & 147) != 146)) {
                    ((aq2) composer).V();
                    return unit;
                }
                InstalledFont installedFont = (InstalledFont) list.get(position);
                ((aq2) composer).b0(-457376628);
                aq2 composerImpl = (aq2) composer;
                // The font family is tied to the local path: only a path change or an empty held
                // value reloads it from disk.
                boolean pathChanged = composerImpl.f(installedFont.getLocalPath());
                Object family = composerImpl.P();
                if (pathChanged || family == emptyMarker) {
                    // Loading failures leave the preview without a custom font family.
                    Object loaded;
                    try {
                        // Opens the font file with flags 14 and wraps the single entry in a
                        // FontEntryFamily.
                        FontEntry[] entries = {EditorObjectUtils.openFileStore(new File(installedFont.getLocalPath()), null, 14)};
                        loaded = new FontEntryFamily(Objects.requireNonNull(Arrays.asList(entries)));
                    } catch (Throwable error) {
                        loaded = new FailureResult(error);
                    }
                    // Any Throwable from opening or wrapping becomes a FailureResult, which turns
                    // into a null family here.
                    family = (FontFamilyHandle) (loaded instanceof FailureResult ? null : loaded);
                    composerImpl.l0(family);
                }
                FontFamilyHandle fontFamily = (FontFamilyHandle) family;
                String title = installedFont.getTitle();
                FontPreviewState fontPreviewState = (FontPreviewState) secondary;
                // Selected when the preview state's selected path equals this font's local path.
                // With no preview state the comparison is against null, so a font whose path is
                // null would also count as selected.
                boolean selected = Intrinsics.areEqual(fontPreviewState != null ? fontPreviewState.selectedPath : null, installedFont.getLocalPath());
                FontListState fontListState = (FontListState) primary;
                // The handler is rebuilt when the select callback or the font changes. ClickLambda
                // with tag 1 captures both.
                boolean changed = composerImpl.f(onSelect) | composerImpl.h(installedFont);
                Object onClick = composerImpl.P();
                if (changed || onClick == emptyMarker) {
                    onClick = new ClickLambda(onSelect, installedFont, 1);
                    composerImpl.l0(onClick);
                }
                // The row receives the title, the loaded family (possibly null), the selection
                // flag and the list state from primary.
                Checker.fontRow(title, fontFamily, selected, fontListState, (oo2) onClick, 0L, composerImpl, 0, 32);
                composerImpl.p(false);
                return unit;
            }
            case 2: {
                ComposeScope composeScope = (ComposeScope) scopeArg;
                int position = ((Number) indexArg).intValue();
                b11 composer = (b11) composerArg;
                int flags = ((Number) changedArg).intValue();
                MutableState2 selectedState = (MutableState2) primary;
                if ((flags & 6) == 0) {
                    int scopeBits;
                    if (((aq2) composer).f(composeScope)) {
                        scopeBits = 4;
                    } else {
                        scopeBits = 2;
                    }
                    flags |= scopeBits;
                }
                if ((flags & 48) == 0) {
                    flags |= ((aq2) composer).d(position) ? 32 : 16;
                }
                if (!((aq2) composer).S(flags & 1, (flags & 147) != 146)) {
                    ((aq2) composer).V();
                    return unit;
                }
                FontItem fontItem = (FontItem) list.get(position);
                ((aq2) composer).b0(-1056150371);
                // Selection is by identity, not equals: the chip is selected only when the state
                // holds this same FontItem instance.
                boolean selected = (FontItem) selectedState.getValue() == fontItem;
                aq2 composerImpl = (aq2) composer;
                boolean itemChanged = composerImpl.f(fontItem);
                Object onClick = composerImpl.P();
                if (itemChanged || onClick == emptyMarker) {
                    // The handler captures the item and all three states, but it is rebuilt only
                    // when the item check reports a change.
                    onClick = new ActionInvoker(fontItem, selectedState, (MutableState2) secondary, (MutableState2) tertiary);
                    composerImpl.l0(onClick);
                }
                oo2 clickAction = (oo2) onClick;
                RoundedShape shape = ShapeFactory.rounded(12.0f);
                long containerColor;
                // Selected chips use the palette's accent and onAccent colors; other chips use
                // idleContainer and idleContent.
                if (selected) {
                    composerImpl.b0(935768400);
                    containerColor = ((ColorPalette) composerImpl.j(ColorSchemes.LOCAL)).accent;
                } else {
                    composerImpl.b0(935769661);
                    containerColor = ((ColorPalette) composerImpl.j(ColorSchemes.LOCAL)).idleContainer;
                }
                composerImpl.p(false);
                long contentColor;
                if (selected) {
                    composerImpl.b0(935772754);
                    contentColor = ((ColorPalette) composerImpl.j(ColorSchemes.LOCAL)).onAccent;
                } else {
                    composerImpl.b0(935774066);
                    contentColor = ((ColorPalette) composerImpl.j(ColorSchemes.LOCAL)).idleContent;
                }
                composerImpl.p(false);
                // The chip surface has radius 12, and its content lambda FontChipContent receives
                // the item and its selection flag.
                SurfaceComposables.surface(clickAction, null, false, shape, containerColor, contentColor, 0.0f, 0.0f, null, null, t08.D(1024261556, new FontChipContent(fontItem, selected), composerImpl), composerImpl, 0, 966);
                composerImpl.p(false);
                return unit;
            }
            default: {
                ComposeScope composeScope = (ComposeScope) scopeArg;
                int position = ((Number) indexArg).intValue();
                b11 composer = (b11) composerArg;
                int flags = ((Number) changedArg).intValue();
                qo2 onSelect = (qo2) secondary;
                if ((flags & 6) == 0) {
                    int scopeBits;
                    if (((aq2) composer).f(composeScope)) {
                        scopeBits = 4;
                    } else {
                        scopeBits = 2;
                    }
                    flags |= scopeBits;
                }
                if ((flags & 48) == 0) {
                    flags |= ((aq2) composer).d(position) ? 32 : 16;
                }
                if (!((aq2) composer).S(flags & 1, (flags & 147) != 146)) {
                    ((aq2) composer).V();
                    return unit;
                }
                FilterPreset preset = (FilterPreset) list.get(position);
                ((aq2) composer).b0(959122095);
                String presetId = preset.id;
                String label = preset.label;
                Number labelRes = preset.labelRes;
                // The preset is current when its id equals the primary field. A null primary gives
                // false, while a null id would throw NullPointerException.
                boolean equals = presetId.equals((String) primary);
                HorizontalAlign centerAlign = Alignments.CENTER_HORIZONTALLY;
                RoundedShape cardShape = ShapeFactory.rounded(10.0f);
                BaseModifier baseModifier = BaseModifier.INSTANCE;
                UiModifier clipped = ModifierClips.clip(baseModifier, cardShape);
                aq2 composerImpl = (aq2) composer;
                // The click handler is rebuilt when the select callback or the preset changes.
                // ClickLambda with tag 17 captures both.
                boolean changed = composerImpl.f(onSelect) | composerImpl.h(preset);
                Object onClick = composerImpl.P();
                if (changed || onClick == emptyMarker) {
                    onClick = new ClickLambda(preset, onSelect, 17);
                    composerImpl.l0(onClick);
                }
                // Click handling is applied to the area clipped to radius 10, and 3 of padding is
                // added outside it.
                UiModifier columnModifier = Paddings.padding(Clickables.clickable(clipped, false, null, null, (oo2) onClick, 15), 3.0f);
                // The column stacks its children vertically and centers them horizontally.
                ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.VERTICAL, centerAlign, composerImpl, 48);
                // The column node is built inline. The key hash, local map and materialized
                // modifier are read before f0. A node is then created from the constructor factory
                // when S is true, or reused through o0 otherwise. Finally the measure policy,
                // locals, hash and modifier are written through NodeUpdater.
                int hash = Long.hashCode(composerImpl.T);
                LocalMap localMap = composerImpl.l();
                UiModifier materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
                NodeFactory factory = NodeOps.CONSTRUCTOR;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(factory);
                } else {
                    composerImpl.o0();
                }
                NodeUpdater.set(composerImpl, NodeOps.SET_MEASURE_POLICY, columnPolicy);
                NodeUpdater.set(composerImpl, NodeOps.SET_LOCAL_MAP, localMap);
                NodeUpdater.setKeyHash(composerImpl, Integer.valueOf(hash), NodeOps.SET_KEY_HASH);
                NodeUpdater.applyHash(composerImpl, NodeOps.APPLY_HASH);
                NodeUpdater.set(composerImpl, NodeOps.SET_MODIFIER, materialized);
                // The thumbnail is a 60 square, clipped to radius 8, on the palette's thumbnail
                // background.
                UiModifier thumbnail = Backgrounds.background(ModifierClips.clip(Sizes.size(baseModifier, 60.0f), ShapeFactory.rounded(8.0f)), ((ColorPalette) composerImpl.j(ColorSchemes.LOCAL)).thumbnailBackground, ShapeDefaults.RECTANGLE);
                float borderWidth;
                // The current preset gets a border 2 wide in the accent color; other presets get a
                // zero-width transparent border.
                if (equals) {
                    borderWidth = 2.0f;
                } else {
                    borderWidth = 0.0f;
                }
                long borderColor;
                if (equals) {
                    composerImpl.b0(-1772450241);
                    borderColor = ((ColorPalette) composerImpl.j(ColorSchemes.LOCAL)).accent;
                    composerImpl.p(false);
                } else {
                    composerImpl.b0(-1772449660);
                    composerImpl.p(false);
                    borderColor = ColorValue.TRANSPARENT;
                }
                UiModifier bordered = ListUtils.border(thumbnail, borderWidth, borderColor, ShapeFactory.rounded(8.0f));
                // The inner box centers its content and is built the same way as the column.
                // NodeHashes.update writes the key hash and applies it in one call.
                LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
                int boxHash = Long.hashCode(composerImpl.T);
                LocalMap boxLocalMap = composerImpl.l();
                UiModifier boxModifier = ModifierMaterializer.materialize(composerImpl, bordered);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(factory);
                } else {
                    composerImpl.o0();
                }
                NodeUpdater.set(composerImpl, NodeOps.SET_MEASURE_POLICY, boxPolicy);
                NodeUpdater.set(composerImpl, NodeOps.SET_LOCAL_MAP, boxLocalMap);
                NodeHashes.update(boxHash, composerImpl, NodeOps.SET_KEY_HASH, composerImpl, NodeOps.APPLY_HASH);
                NodeUpdater.set(composerImpl, NodeOps.SET_MODIFIER, boxModifier);
                // The preset with id none shows a 30-size icon labelled with the tool_none string
                // instead of an image.
                if (preset.id.equals("none")) {
                    composerImpl.b0(-1612249);
                    ImageRes noneIcon = ImageResources.painter(composerImpl, R.drawable.none);
                    String noneLabel = StringResources.string(composerImpl, R.string.tool_none);
                    long tint = ((ColorPalette) composerImpl.j(ColorSchemes.LOCAL)).mutedContent;
                    IconViews.icon(noneIcon, noneLabel, Sizes.size(baseModifier, 30.0f), tint, composerImpl, 384, 0);
                    composerImpl.p(false);
                } else {
                    // Other presets load the image from tertiary only when it is not blank; a
                    // blank value leaves the box empty.
                    if (!StringUtils.isBlank((String) tertiary)) {
                        composerImpl.b0(-1247720);
                        ImageRequestContext imageContext = ExposureIconCache.current(composerImpl);
                        String description;
                        // The content description prefers the string resource from labelRes and
                        // falls back to the plain label.
                        if (labelRes == null) {
                            composerImpl.b0(-1051212);
                            composerImpl.p(false);
                            description = null;
                        } else {
                            composerImpl.b0(-1051211);
                            description = StringResources.string(composerImpl, labelRes.intValue());
                            composerImpl.p(false);
                        }
                        if (description == null) {
                            description = label;
                        }
                        // When the preset has a color matrix, its array feeds a
                        // ColorMatrixColorFilter and is also kept in the holder's matrix field.
                        // Without a matrix the image is drawn unfiltered.
                        ColorMatrix matrix = (ColorMatrix) preset.colorMatrix.getValue();
                        ColorFilterHolder filter;
                        if (matrix != null) {
                            float[] values = matrix.getArray();
                            filter = new ColorFilterHolder(new ColorMatrixColorFilter(values));
                            filter.matrix = values;
                        } else {
                            filter = null;
                        }
                        UiModifier fill = Sizes.fillFraction(baseModifier, 1.0f);
                        AsyncImages.image((String) tertiary, description, imageContext, fill, null, ContentScales.DEFAULT, filter, 0, false, composerImpl, 12585984, 0, 3440);
                    } else {
                        composerImpl.b0(-41381777);
                    }
                    composerImpl.p(false);
                }
                composerImpl.p(true);
                String resolved;
                // The caption resolves the same way as the description: resource text when
                // labelRes is set, otherwise the label.
                if (labelRes == null) {
                    composerImpl.b0(889921486);
                    composerImpl.p(false);
                    resolved = null;
                } else {
                    composerImpl.b0(889921487);
                    resolved = StringResources.string(composerImpl, labelRes.intValue());
                    composerImpl.p(false);
                }
                String caption = resolved == null ? label : resolved;
                long captionColor;
                // The caption uses the accent color for the current preset and mutedContent
                // otherwise, and is drawn at 11 sp.
                if (equals) {
                    composerImpl.b0(-1772405025);
                    captionColor = ((ColorPalette) composerImpl.j(ColorSchemes.LOCAL)).accent;
                } else {
                    composerImpl.b0(-1772404221);
                    captionColor = ((ColorPalette) composerImpl.j(ColorSchemes.LOCAL)).mutedContent;
                }
                composerImpl.p(false);
                TextBlock.text(caption, Paddings.paddingDefaults(baseModifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), captionColor, null, TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerImpl, 24624, 24576, 245736);
                composerImpl.p(true);
                composerImpl.p(false);
                return unit;
            }
        }
    }

    /**
     * Stores each argument as given. Any kind outside 0 to 2 selects the preset branch.
     */
    public ComposeItemLambda(List list, Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.items = list;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
