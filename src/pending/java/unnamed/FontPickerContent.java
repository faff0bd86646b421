/*
 * Given a composer and an integer of change flags, this code picks and draws the editing panel for
 * the current edit mode. It keeps the current item's payload only when that payload is a text
 * ContextProvider, and it stores one list built from the picker's items near the start. When the
 * font-panel flag is set and the mode is not Font, a first mapping of mode ordinals to panels runs
 * and the method returns. Otherwise a second switch runs; its ordinal 0 branch builds a font
 * picker from local font files, installed fonts from a repository, search filtering, a scroll
 * target and one of two grid layouts. On every path that returns, each b0 call is matched by a
 * later p call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.welmero.instagrids.R;

import ist.composable.fontstore.data.db.InstalledFont;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * A Function2 taking a composer and an Integer of flags. Its twelve constructor values are final,
 * and invoke only reads them, never reassigns them.
 */
public final class FontPickerContent implements Function2 {
    /**
     * Picker state passed to every panel call except ActionPanel and NavigatorPanel. Its current
     * item yields the text ContextProvider, its items feed the stored lists, and its selectionKey
     * keys the scroll effects.
     */
    public final ItemPickerState fontHost;
    /**
     * A true value, together with an edit mode other than EditMode.Font, selects the first ordinal
     * mapping and skips the second switch entirely.
     */
    public final boolean showFontPanel;
    public final EditMode editMode;
    public final SelectedItem2 selectedItem;
    /**
     * Despite its name, this value is handed to the panels that take a list argument, under the
     * local name itemList. The ordinal 0 font picker never uses it.
     */
    public final ColorHistory onFontSelect;
    /**
     * In ordinal 0, a true value switches to the staggered search layout and leaves the query
     * empty. No name filtering then happens, even when searchQuery holds text.
     */
    public final boolean showSearch;
    /**
     * May be null. When present, it supplies the query text (only while showSearch is false), the
     * visibility flag that pads the grid and shows the search bar, and the key of the search
     * effect.
     */
    public final SearchState searchQuery;
    /**
     * Negated into the enabled argument of the text panels for ordinals 1, 7 and 8 in the second
     * switch. The first mapping passes false there instead.
     */
    public final boolean isDisabled;
    /**
     * Read only by ordinal 11, which passes it to AdjustPanel.ActionPanel.
     */
    public final ActionHandler2 onAction;
    /**
     * Read only by ordinal 34, through BoolUtils.NavigatorPanel.
     */
    public final NavigatorState navigator;
    /**
     * Read only by ordinal 12, passed with slot to SlotPanels.SlotContent.
     */
    public final Function2 contentBlock;
    public final Action slot;

    /**
     * Stores the twelve arguments as given, without null checks. searchQuery is the only field
     * that invoke tests for null before use; a null editMode, for instance, fails at its ordinal
     * call.
     */
    public FontPickerContent(ItemPickerState fontHost, boolean showFontPanel, EditMode editMode, SelectedItem2 selectedItem, ColorHistory onFontSelect, boolean showSearch, SearchState searchQuery, boolean isDisabled, ActionHandler2 onAction, NavigatorState navigator, Function2 contentBlock, Action slot) {
        this.fontHost = fontHost;
        this.showFontPanel = showFontPanel;
        this.editMode = editMode;
        this.selectedItem = selectedItem;
        this.onFontSelect = onFontSelect;
        this.showSearch = showSearch;
        this.searchQuery = searchQuery;
        this.isDisabled = isDisabled;
        this.onAction = onAction;
        this.navigator = navigator;
        this.contentBlock = contentBlock;
        this.slot = slot;
    }

    /**
     * Returns Unit on every path that does not throw, and does all its work through calls on
     * composerImpl. composerImpl is the composer argument cast to ComposerImpl, so any other
     * Composer implementation fails the cast.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = (Integer) changedObj;
        // validFlag is false only when the low two bits equal 2, and bit is the lowest bit. For
        // flags 2, validFlag is false and bit is 0; for flags 3, it is true and 1; for flags 0, it
        // is true and 0. Both go to composerImpl.S, whose result decides between drawing a panel
        // and the V call at the end.
        boolean validFlag = (flags & 3) != 2;
        int bit = flags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean shouldExecute = composerImpl.S(bit, validFlag);
        Unit unit = Unit.a;
        if (shouldExecute) {
            ItemPickerState state = this.fontHost;
            // The payload is kept as contextProvider only when it is a ContextProvider of type
            // Text. A missing item, another payload class or another type all leave it null, and
            // later code reads fontName and color from it only after a null check.
            ItemInfo itemInfo = state.currentItem();
            Object payload = itemInfo != null ? itemInfo.payload : null;
            ContextProvider contextProvider = payload instanceof ContextProvider ? (ContextProvider) payload : null;
            ElementType textType = ElementType.Text;
            if (contextProvider == null || contextProvider.type != textType) {
                contextProvider = null;
            }
            
            // The item list is built from state.items() through AdjustPanel.toStateList only when
            // the composer read returns the empty marker, and is then handed to l0. No change in
            // state.items() is checked here, so nothing in this method asks for that list to be
            // rebuilt.
            Object cachedValue = composerImpl.P();
            EmptyMarker emptyMarker = Composer2.a;
            if (cachedValue == emptyMarker) {
                cachedValue = AdjustPanel.toStateList(state.items());
                composerImpl.l0(cachedValue);
            }
            List items = (List) cachedValue;
            boolean showFontPanel = this.showFontPanel;
            EditMode editMode = this.editMode;
            SelectedItem2 selectedItem = this.selectedItem;
            ColorHistory itemList = this.onFontSelect;

            // The first mapping runs only when showFontPanel is true and the mode is not Font. It
            // always returns at its end, so none of the second switch runs on this path. For
            // example, showFontPanel true with ordinal 3 draws StylePanel here and stops.
            if (showFontPanel && editMode != EditMode.Font) {
                composerImpl.b0(-1099437172);
                int ordinal = editMode.ordinal();
                // The chain tests ordinals 1, 2, 3, 5, 6, 7, 8, 21, 22, 26 and 32 one by one, then
                // hands the rest to a switch over 13 to 18. Every other ordinal, including 0 and
                // 4, reaches that switch's default and draws no panel.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 5) {
                                if (ordinal != 6) {
                                    if (ordinal != 7) {
                                        if (ordinal != 8) {
                                            if (ordinal != 21) {
                                                if (ordinal != 22) {
                                                    if (ordinal != 26) {
                                                        if (ordinal != 32) {
                                                            switch (ordinal) {
                                                                case 13:
                                                                    composerImpl.b0(1350045816);
                                                                    BorderStyleSection.ShapeOpacityControl(state, items, itemList, composerImpl, 0);
                                                                    composerImpl.p(false);
                                                                    break;
                                                                case 14:
                                                                    composerImpl.b0(1350054770);
                                                                    BorderStyleSection.BorderSettings(state, composerImpl, 0);
                                                                    composerImpl.p(false);
                                                                    break;
                                                                case 15:
                                                                    composerImpl.b0(1350056945);
                                                                    BorderStyleSection.LineOptions(state, composerImpl, 0);
                                                                    composerImpl.p(false);
                                                                    break;
                                                                case 16:
                                                                    composerImpl.b0(1350052655);
                                                                    BorderStyleSection.CornerRadiusControls(state, composerImpl, 0);
                                                                    composerImpl.p(false);
                                                                    break;
                                                                case 17:
                                                                    {
                                                                        composerImpl.b0(1350027774);
                                                                        // Ordinal 17 reads the current item again instead of
                                                                        // reusing contextProvider. It picks
                                                                        // ToolSizeOpacityPanel when the payload is a text
                                                                        // ContextProvider and ShapeControls otherwise, and
                                                                        // closes the inner group before the outer one.
                                                                        ItemInfo itemInfo1 = state.currentItem();
                                                                        Object payload1 = itemInfo1 != null ? itemInfo1.payload : null;
                                                                        ContextProvider contextProvider1 = payload1 instanceof ContextProvider ? (ContextProvider) payload1 : null;
                                                                        if ((contextProvider1 != null ? contextProvider1.type : null) == textType) {
                                                                            composerImpl.b0(-1098735797);
                                                                            BorderStyleSection.ToolSizeOpacityPanel(state, selectedItem, items, itemList, composerImpl, 0);
                                                                            composerImpl.p(false);
                                                                        } else {
                                                                            composerImpl.b0(-1098602466);
                                                                            BorderStyleSection.ShapeControls(state, items, itemList, composerImpl, 0);
                                                                            composerImpl.p(false);
                                                                        }
                                                                        composerImpl.p(false);
                                                                        break;
                                                                    }
                                                                case 18:
                                                                    composerImpl.b0(1350059060);
                                                                    BorderStyleSection.ShadowSliders(state, items, itemList, composerImpl, 0);
                                                                    composerImpl.p(false);
                                                                    break;
                                                                // Ordinals with no panel in this mapping still open
                                                                // and close an empty group under their own key, then
                                                                // reach the shared close below.
                                                                default:
                                                                    composerImpl.b0(1350067962);
                                                                    composerImpl.p(false);
                                                                    break;
                                                            }
                                                        } else {
                                                            composerImpl.b0(1350039154);
                                                            BorderStyleSection.ItemsSection(state, items, itemList, composerImpl, 0);
                                                            composerImpl.p(false);
                                                        }
                                                    } else {
                                                        composerImpl.b0(1350063594);
                                                        // The same panel as ordinal 26 in the second switch,
                                                        // but called with true and the arguments 48, 0
                                                        // instead of false and 0, 2.
                                                        AdjustPanel.OptionsPanel(state, true, composerImpl, 48, 0);
                                                        composerImpl.p(false);
                                                    }
                                                } else {
                                                    composerImpl.b0(1350042391);
                                                    BorderStyleSection.StrengthOptions(state, items, itemList, composerImpl, 0);
                                                    composerImpl.p(false);
                                                }
                                            } else {
                                                composerImpl.b0(1350066414);
                                                BorderStyleSection.TextNodeEditor(state, composerImpl, 0);
                                                composerImpl.p(false);
                                            }
                                        } else {
                                            composerImpl.b0(1350024102);
                                            // Here ordinals 1, 7 and 8 always pass false as the
                                            // enabled argument and 4 as the last argument,
                                            // whatever isDisabled holds. The second switch passes
                                            // !isDisabled and 0 instead.
                                            BorderStyleSection.TextSlidersPanel(state, selectedItem, false, composerImpl, 0, 4);
                                            composerImpl.p(false);
                                        }
                                    } else {
                                        composerImpl.b0(1350018466);
                                        BorderStyleSection.TextScalePanel(state, selectedItem, false, composerImpl, 0, 4);
                                        composerImpl.p(false);
                                    }
                                } else {
                                    composerImpl.b0(1350015779);
                                    BorderStyleSection.ToolHeaderLabel(state, selectedItem, composerImpl, 0);
                                    composerImpl.p(false);
                                }
                            } else {
                                composerImpl.b0(1350011850);
                                BorderStyleSection.layerProperties(state, selectedItem, items, itemList, composerImpl, 0);
                                composerImpl.p(false);
                            }
                        } else {
                            composerImpl.b0(1350049337);
                            AdjustPanel.StylePanel(state, items, itemList, composerImpl, 0);
                            composerImpl.p(false);
                        }
                    } else {
                        composerImpl.b0(1350007845);
                        BorderStyleSection.colorSection(state, selectedItem, items, itemList, composerImpl, 0);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.b0(1350021221);
                    BorderStyleSection.TextAdjustPanel(state, selectedItem, false, composerImpl, 0, 4);
                    composerImpl.p(false);
                }
                // Closes the group opened with key -1099437172 after whichever branch ran, then
                // returns before the second switch.
                composerImpl.p(false);
                return unit;
            }
            // Reached when showFontPanel is false or the mode is Font. An empty group is opened
            // and closed here before the ordinal switch.
            composerImpl.b0(-1127940308);
            composerImpl.p(false);
            int ordinal = editMode.ordinal();
            boolean isDisabled = this.isDisabled;
            // Every ordinal from 0 to 34 has a case below, so only a larger ordinal reaches the
            // default.
            switch (ordinal) {
                case 0:
                    {
                        composerImpl.b0(-1096955436);
                        // The Context comes from composerImpl.j with ResourceKeys.b. The
                        // repository is created again when composerImpl.f(context) reports true or
                        // the read yields the empty marker; otherwise the value read back is cast
                        // and used as it is.
                        Context context = (Context) composerImpl.j(ResourceKeys.b);
                        boolean contextChanged = composerImpl.f(context);
                        Object cachedRepo = composerImpl.P();
                        if (contextChanged || cachedRepo == emptyMarker) {
                            AppHelpers appHelpers = AppHelpers.stateTen;
                            context.getClass();
                            // Fonts live in a folder named by config.fontStoreFolderName under the
                            // app's files directory. mkdirs runs before the repository is created
                            // and its boolean result is not checked, so an existing folder passes
                            // without error.
                            File filesDir = context.getFilesDir();
                            CarouselEditorConfig config = UiHelpers.cachedState;
                            // UiHelpers.cachedState is read and null-checked twice, once for the
                            // folder name and once for zipPassword. A null config goes to
                            // StringMatcher.L with "config", and the throw null after it is
                            // reached only if that call returns.
                            if (config == null) {
                                StringMatcher.L("config");
                                throw null;
                            }
                            String fontStoreFolder = config.fontStoreFolderName;
                            File file = new File(filesDir, fontStoreFolder);
                            file.mkdirs();
                            CarouselEditorConfig config1 = UiHelpers.cachedState;
                            if (config1 == null) {
                                StringMatcher.L("config");
                                throw null;
                            }
                            cachedRepo = appHelpers.createRepository(context, file, config1.zipPassword);
                            composerImpl.l0(cachedRepo);
                        }
                        FontRepository fontRepository = (FontRepository) cachedRepo;
                        // Without UiHelpers.drawContext, the same failure path runs with the label
                        // "host".
                        FileLookupState fileLookup = UiHelpers.drawContext;
                        if (fileLookup == null) {
                            StringMatcher.L("host");
                            throw null;
                        }
                        // The deduplicated local list is recomputed when composerImpl.f sees a
                        // different fonts value, or when the read still yields the marker.
                        BooleanState fontsState = od8.n(fileLookup.fontsFlow.getValue(), composerImpl);
                        boolean fontsChanged = composerImpl.f(fontsState.getValue());
                        Object cachedFonts = composerImpl.P();
                        if (fontsChanged || cachedFonts == emptyMarker) {
                            // Keep only local font files that still exist, without duplicate paths
                            Iterable iterable = (Iterable) ((FontScanResult) fontsState.getValue()).fonts;
                            ArrayList existingFonts = new ArrayList();
                            for (Object item : iterable) {
                                Object current;
                                Object toAdd = current = item;
                                if (((PathEntry) current).file.exists()) {
                                    existingFonts.add(toAdd);
                                }
                            }
                            // Deduplication keys on the absolute path and keeps the first entry in
                            // scan order. For entries a/x.ttf, a/x.ttf and b/y.ttf, where b/y.ttf
                            // no longer exists, the existence pass leaves two a/x.ttf entries and
                            // this pass keeps one.
                            HashSet seenPaths = new HashSet();
                            ArrayList uniqueFonts = new ArrayList();
                            cachedFonts = uniqueFonts;
                            int size = existingFonts.size();
                            int index = 0;
                            while (index < size) {
                                Object item = existingFonts.get(index);
                                index++;
                                if (seenPaths.add(((PathEntry) item).file.getAbsolutePath())) {
                                    uniqueFonts.add(item);
                                }
                            }
                            composerImpl.l0(cachedFonts);
                        }
                        List localFonts = (List) cachedFonts;
                        boolean showSearch = this.showSearch;
                        SearchState searchQuery = this.searchQuery;
                        // The query comes from searchQuery.query only when showSearch is false and
                        // searchQuery is present, and a null value leaves it as the empty string.
                        // With an empty query, both font lists below pass through unfiltered.
                        String query = "";
                        if (!showSearch && searchQuery != null) {
                            String value = (String) searchQuery.query.getValue();
                            query = value != null ? StringUtils.A0(value).toString() : null;
                            if (query == null) {
                                query = "";
                            }
                        }
                        boolean searchActive = query.length() > 0;
                        // hasQuery holds the same value as searchActive, and only hasQuery is read
                        // after this point.
                        boolean hasQuery = searchActive;

                        // When searchQuery is present, an lk5 effect built from it is registered
                        // through BlurIconCache.g, recreated when composerImpl.f(searchQuery)
                        // reports a change. Otherwise an empty group with key -1127940308 is
                        // opened, and the p call below closes whichever group was opened.
                        if (searchQuery != null) {
                            composerImpl.b0(-1095859369);
                            boolean searchChanged = composerImpl.f(searchQuery);
                            Object searchEffect = composerImpl.P();
                            if (searchChanged || searchEffect == emptyMarker) {
                                searchEffect = new lk5(searchQuery, 0);
                                composerImpl.l0(searchEffect);
                            }
                            BlurIconCache.g(searchQuery, (Function1) searchEffect, composerImpl);
                        } else {
                            composerImpl.b0(-1127940308);
                        }
                        composerImpl.p(false);

                        // The localized default font name, used for the noMatches test and passed
                        // to the non-search item lambda.
                        String defaultName = StringResources.n(composerImpl, R.string.font_default);
                        // The bitwise | makes every change check run on each pass, even after an
                        // earlier one has returned true. The same holds for the other combined
                        // checks below.
                        boolean filterChanged = composerImpl.f(localFonts) | composerImpl.f(query);
                        Object filtered = composerImpl.P();
                        if (filterChanged || filtered == emptyMarker) {
                            // Without a query, the full local list is stored as it is. With one,
                            // only entries whose name passes StringUtils.X(name, query, true) are
                            // kept, in their original order.
                            if (hasQuery) {
                                Iterable iterable = (Iterable) localFonts;
                                ArrayList matchingFonts = new ArrayList();
                                for (Object item : iterable) {
                                    if (StringUtils.X(((PathEntry) item).name, query, true)) {
                                        matchingFonts.add(item);
                                    }
                                }
                                localFonts = matchingFonts;
                            }
                            composerImpl.l0(localFonts);
                            filtered = localFonts;
                        }
                        List filteredLocal = (List) filtered;

                        // Installed fonts come from fontRepository.fontDao.getAllFonts(). The
                        // filtered result is recomputed when that value, the filtered local list
                        // or the query changes.
                        BooleanState installedState = od8.l(fontRepository.fontDao.getAllFonts(), composerImpl);
                        boolean installedChanged = composerImpl.f(installedState.getValue()) | composerImpl.f(filteredLocal) | composerImpl.f(query);
                        Object installedFiltered = composerImpl.P();
                        if (installedChanged || installedFiltered == emptyMarker) {
                            // Installed fonts whose file is not already listed among the local fonts
                            Iterable value = (Iterable) (List) installedState.getValue();
                            ArrayList notLocalFonts = new ArrayList();
                            for (Object item : value) {
                                Object current;
                                Object toAdd = current = item;
                                // Each installed font's local path goes through StringUtils.u0
                                // with '/' and is compared with every filtered local file name via
                                // ComposeHelpers.sameFontFile. The first match jumps to continue
                                // and drops the font, while an exhausted iterator breaks out of
                                // checkLocal and adds it. An empty filteredLocal skips the loop,
                                // so every installed font is kept. Because the comparison uses the
                                // already filtered local list, a font whose local copy the query
                                // removed can still be listed here if its title matches.
                                String localPath = ((InstalledFont) current).getLocalPath();
                                String fileName = StringUtils.u0('/', localPath, localPath);
                                Iterable iterable = filteredLocal;
                                checkLocal: {
                                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                        Iterator iterator = iterable.iterator();
                                        String name;
                                        do {
                                            if (!iterator.hasNext()) {
                                                break checkLocal;
                                            }
                                            name = ((PathEntry) iterator.next()).file.getName();
                                            name.getClass();
                                        } while (!ComposeHelpers.sameFontFile(fileName, name));
                                        continue;
                                    }
                                }
                                notLocalFonts.add(toAdd);
                            }
                            // With a query, only installed fonts whose title passes
                            // StringUtils.X(title, query, true) survive. Without one, the whole
                            // not-local list is stored.
                            if (hasQuery) {
                                ArrayList matchingInstalled = new ArrayList();
                                int size = notLocalFonts.size();
                                int index = 0;
                                while (index < size) {
                                    Object item = notLocalFonts.get(index);
                                    index++;
                                    if (StringUtils.X(((InstalledFont) item).getTitle(), query, true)) {
                                        matchingInstalled.add(item);
                                    }
                                }
                                installedFiltered = matchingInstalled;
                            } else {
                                installedFiltered = notLocalFonts;
                            }
                            composerImpl.l0(installedFiltered);
                        }
                        List installedList = (List) installedFiltered;
                        // noMatches is true when there is no query, or when the default font name
                        // passes StringUtils.X against the query. It is false only when a query is
                        // set and the default name fails. For example, an empty query gives true,
                        // while a query the default name fails gives false, which is one condition
                        // for the empty-search message.
                        boolean noMatches = hasQuery && !StringUtils.X(defaultName, query, true) ? false : true;

                        gp3 gridState = ip3.a(0, 3, composerImpl);
                        // The current text item's font name, or the empty string when there is no
                        // text ContextProvider or it has no name. It drives the scroll target and
                        // is passed into both item lambdas.
                        String fontName = contextProvider != null ? contextProvider.fontName : null;
                        if (fontName == null) {
                            fontName = "";
                        }
                        boolean scrollChanged = composerImpl.f(fontName) | composerImpl.f(installedList) | composerImpl.f(filteredLocal) | composerImpl.g(hasQuery);
                        Object scrollIndex = composerImpl.P();
                        if (scrollChanged || scrollIndex == emptyMarker) {
                            // Grid position of the current font: local fonts, then the default entry, then installed fonts
                            int scrollTarget;
                            // With a query, the target is -1. When StringUtils.h0 reports true for
                            // fontName, or the name equals "sans-serif", the target is
                            // filteredLocal.size(), the default entry. Otherwise a local match at
                            // index i gives i, an installed match at index j gives
                            // filteredLocal.size() + j + 1, and no match gives -1. Example: with 3
                            // local fonts and a match on the installed font at index 2, the target
                            // is 3 + 2 + 1 = 6.
                            if (!hasQuery) {
                                if (!StringUtils.h0(fontName) && !fontName.equals("sans-serif")) {
                                    Iterator iterator = filteredLocal.iterator();
                                    scrollTarget = 0;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            scrollTarget = -1;
                                            break;
                                        }
                                        String name = ((PathEntry) iterator.next()).file.getName();
                                        name.getClass();
                                        if (ComposeHelpers.sameFontFile(fontName, name)) {
                                            break;
                                        }
                                        scrollTarget++;
                                    }
                                    if (scrollTarget < 0) {
                                        Iterator installedIterator = installedList.iterator();
                                        int installedIndex = 0;
                                        while (true) {
                                            if (!installedIterator.hasNext()) {
                                                installedIndex = -1;
                                                break;
                                            }
                                            String localPath = ((InstalledFont) installedIterator.next()).getLocalPath();
                                            if (ComposeHelpers.sameFontFile(fontName, StringUtils.u0('/', localPath, localPath))) {
                                                break;
                                            }
                                            installedIndex++;
                                        }
                                        if (installedIndex < 0) {
                                            scrollTarget = -1;
                                        } else {
                                            scrollTarget = filteredLocal.size() + installedIndex + 1;
                                        }
                                    }
                                } else {
                                    scrollTarget = filteredLocal.size();
                                }
                            } else {
                                scrollTarget = -1;
                            }
                            scrollIndex = scrollTarget;
                            composerImpl.l0(scrollIndex);
                        }
                        int scrollPos = ((Number) scrollIndex).intValue();
                        // A Boolean state starting at false is stored once, with no key, and
                        // handed to the qd5 effect along with the scroll position and gridState.
                        Object stateHolder = composerImpl.P();
                        if (stateHolder == emptyMarker) {
                            stateHolder = MutableStateFactory.o(Boolean.FALSE);
                            composerImpl.l0(stateHolder);
                        }
                        MutableState scrollState = (MutableState) stateHolder;
                        Integer scrollKey = scrollPos;
                        String itemKey = state.selectionKey();
                        // The qd5 effect is recreated when composerImpl.d reports a new scroll
                        // position or composerImpl.f a new grid state. BlurIconCache.n receives
                        // the position and the selection key alongside it, and a target of -1 is
                        // passed along unchanged.
                        boolean posChanged = composerImpl.d(scrollPos) | composerImpl.f(gridState);
                        Object effect = composerImpl.P();
                        if (posChanged || effect == emptyMarker) {
                            effect = new qd5(scrollPos, gridState, scrollState, null);
                            composerImpl.l0(effect);
                        }
                        BlurIconCache.n(scrollKey, itemKey, (Function2) effect, composerImpl);

                        FillModifier fillModifier = FillModifier.a;
                        // The search layout builds its own layout state from AdjustmentsParser.L,
                        // its own Boolean holder and a dl5 effect, mirroring the scroll setup
                        // above, then draws a grid from gn6 built with 2. Its height is
                        // MinTouchSize * 2 + 8 + 20; were MinTouchSize 40, that gives 108.
                        if (showSearch) {
                            composerImpl.b0(-1090942552);
                            LayoutNodeState layoutNodeState = AdjustmentsParser.L(composerImpl);
                            Object stateHolder1 = composerImpl.P();
                            if (stateHolder1 == emptyMarker) {
                                stateHolder1 = MutableStateFactory.o(Boolean.FALSE);
                                composerImpl.l0(stateHolder1);
                            }
                            MutableState scrollState1 = (MutableState) stateHolder1;
                            Integer searchScrollKey = scrollPos;
                            String searchItemKey = state.selectionKey();
                            boolean searchPosChanged = composerImpl.d(scrollPos) | composerImpl.f(layoutNodeState);
                            Object effect1 = composerImpl.P();
                            if (searchPosChanged || effect1 == emptyMarker) {
                                effect1 = new dl5(scrollPos, layoutNodeState, scrollState1, null);
                                composerImpl.l0(effect1);
                            }
                            BlurIconCache.n(searchScrollKey, searchItemKey, (Function2) effect1, composerImpl);
                            gn6 staggeredCells = new gn6(2);
                            Modifier4 modifier = ColorModifiers.h(ColorModifiers.f(fillModifier, 1.0F), BorderStyleSection.MinTouchSize * 2.0F + 8.0F + 20.0F);
                            vs4 padding = new vs4(12.0F, 10.0F, 12.0F, 10.0F);
                            ObjectPool2 pool = new ObjectPool2(2);
                            yl layoutSpec = new yl(8.0F, true, pool);
                            // The s60 content lambda is rebuilt when any of its inputs changes.
                            // Unlike the non-search layout, it takes neither defaultName nor
                            // noMatches.
                            boolean lambdaChanged = composerImpl.h(filteredLocal) | composerImpl.h(selectedItem) | composerImpl.f(fontName) | composerImpl.f(state) | composerImpl.h(contextProvider) | composerImpl.h(installedList);
                            Object lambda = composerImpl.P();
                            if (lambdaChanged || lambda == emptyMarker) {
                                s60 staggeredContent = new s60(filteredLocal, installedList, fontName, state, selectedItem, contextProvider, 10);
                                composerImpl.l0(staggeredContent);
                                lambda = staggeredContent;
                            }
                            StringMatcher.i(staggeredCells, modifier, layoutNodeState, padding, layoutSpec, 8.0F, null, false, null, (Function1) lambda, composerImpl, 1772544);
                            // The first p call closes the search-layout group and the second
                            // closes the ordinal 0 group. The method then returns without drawing
                            // the lazy grid below.
                            composerImpl.p(false);
                            composerImpl.p(false);
                            return unit;
                        } else {
                            composerImpl.b0(-1127940308);
                            composerImpl.p(false);
                            // A screen width of 600 dp or more counts as wide, which selects a ct2
                            // grid built with 260 and 8 spacing; narrower screens use dt2 with 1
                            // and no spacing. Example: 411 dp gives dt2 and spacing 0, while 800
                            // dp gives ct2 and spacing 8.
                            boolean wideScreen = ((Configuration) composerImpl.j(ResourceKeys.a)).screenWidthDp >= 600;
                            // hasSelection is true only when searchQuery is present and its
                            // visible flag is true. It adds ComposeHelpers.searchBarHeight to the
                            // grid's top padding and sets the search bar's visibility further
                            // down.
                            boolean hasSelection = searchQuery != null && (Boolean) searchQuery.visible.getValue();
                            Modifier4 modifier2 = ColorModifiers.d(fillModifier, 1.0F);
                            Measure measurePolicy = BoxMeasure.c(zw2.b, false);
                            // A container node starts here, set up with the measure policy from
                            // BoxMeasure.c, the value from composerImpl.l(), the key hash and the
                            // modifier. The grid, the empty message and the search bar are emitted
                            // inside it, and the p(true) near the end of this branch closes it.
                            int hashCode = Long.hashCode(composerImpl.T);
                            qz4 compositionLocals = composerImpl.l();
                            Modifier4 modifier3 = Layout2.F(composerImpl, modifier2);
                            ComposeRoot.t1.getClass();
                            ComposeNode composeNode = ComposeKeys.b;
                            composerImpl.f0();
                            if (composerImpl.S) {
                                composerImpl.k(composeNode);
                            } else {
                                composerImpl.o0();
                            }
                            ComposeUpdater.n(composerImpl, ComposeKeys.f, measurePolicy);
                            ComposeUpdater.n(composerImpl, ComposeKeys.e, compositionLocals);
                            ComposeUpdater.i(composerImpl, hashCode, ComposeKeys.g);
                            ComposeUpdater.m(composerImpl, ComposeKeys.h);
                            ComposeUpdater.n(composerImpl, ComposeKeys.d, modifier3);
                            et2 gridCells = wideScreen ? new ct2(260.0F) : new dt2(1);
                            Modifier4 modifier4 = SizeModifiers.Q(ColorModifiers.d(fillModifier, 1.0F), 16.0F, 0.0F, 2);
                            vs4 padding1 = SizeModifiers.l(0.0F, hasSelection ? ComposeHelpers.searchBarHeight : 0.0F, 0.0F, ComposeHelpers.bottomInset(composerImpl), 5);
                            float spacing = wideScreen ? 8.0F : 0.0F;
                            ObjectPool2 pool1 = new ObjectPool2(2);
                            yl layoutSpec1 = new yl(spacing, true, pool1);
                            // The StateUpdateLambda for the grid items is rebuilt when any of its
                            // eight inputs changes, including noMatches and defaultName, which the
                            // search layout does not take.
                            boolean itemsChanged = composerImpl.h(filteredLocal) | composerImpl.h(selectedItem) | composerImpl.f(fontName) | composerImpl.f(state) | composerImpl.g(noMatches) | composerImpl.f(defaultName) | composerImpl.h(contextProvider) | composerImpl.h(installedList);
                            Object itemsLambda = composerImpl.P();
                            if (itemsChanged || itemsLambda == emptyMarker) {
                                itemsLambda = new StateUpdateLambda(filteredLocal, noMatches, installedList, fontName, state, selectedItem, defaultName, contextProvider);
                                composerImpl.l0(itemsLambda);
                            }
                            e19.p(gridCells, modifier4, gridState, padding1, null, layoutSpec1, null, false, null, (Function1) itemsLambda, composerImpl, 48, 944);
                            // The empty-search message appears only when a query is set, both
                            // filtered lists are empty and the default name does not match. A
                            // query that matches nothing, not even the default name, shows it; a
                            // query matching only the default name does not.
                            if (hasQuery && filteredLocal.isEmpty() && installedList.isEmpty() && !noMatches) {
                                composerImpl.b0(-1577880694);
                                String emptyText = StringResources.n(composerImpl, R.string.font_search_empty);
                                long emptyColor = ((ColorPalette) composerImpl.j(ev0.a)).s;
                                long emptySize = HeaderUtils.o(14);
                                // The message is placed below the search bar height and padded
                                // with 16 and 20, at a text size built by HeaderUtils.o from 14.
                                TextBlock.b(emptyText, SizeModifiers.P(SizeModifiers.S(ColorModifiers.f(fillModifier, 1.0F), 0.0F, ComposeHelpers.searchBarHeight, 0.0F, 0.0F, 13), 16.0F, 20.0F), emptyColor, null, emptySize, null, null, null, 0L, null, new MutableState2(3), 0L, 0, false, 0, 0, null, null, composerImpl, 24624, 0, 261096);
                            } else {
                                composerImpl.b0(-1623135858);
                            }
                            composerImpl.p(false);
                            // UndoIcon.b shows the search bar while hasSelection is true. Its
                            // enter values are built from t08.N with 140 and 180, and its exit
                            // values with 100 and 140. The two SliderSpec functions, built with 17
                            // and 18, are stored once without keys and wrapped in Mapper objects.
                            if (searchQuery != null) {
                                composerImpl.b0(-1577332397);
                                o02 source = Combinators.d(t08.N(140, 0, null, 6), 2);
                                cd7 duration = t08.N(180, 0, null, 6);
                                Object onClear = composerImpl.P();
                                if (onClear == emptyMarker) {
                                    onClear = new SliderSpec(17);
                                    composerImpl.l0(onClear);
                                }
                                Function1 clearFn = (Function1) onClear;
                                Mapper mapper = new Mapper(clearFn, 2);
                                Object enterDefault = o02.b;
                                Transform transform = new Transform(mapper, duration);
                                Pipeline pipeline = new Pipeline(null, transform, null, null, null, 125);
                                o02 source1 = source.a(new o02(pipeline));
                                d32 sink = Combinators.e(t08.N(100, 0, null, 6), 2);
                                cd7 duration1 = t08.N(140, 0, null, 6);
                                Object onDismiss = composerImpl.P();
                                if (onDismiss == emptyMarker) {
                                    onDismiss = new SliderSpec(18);
                                    composerImpl.l0(onDismiss);
                                }
                                Function1 dismissFn = (Function1) onDismiss;
                                Mapper mapper1 = new Mapper(dismissFn, 4);
                                Object exitDefault = d32.b;
                                Transform transform1 = new Transform(mapper1, duration1);
                                Pipeline pipeline1 = new Pipeline(null, transform1, null, null, null, 125);
                                UndoIcon.b(hasSelection, null, source1, sink.a(new d32(pipeline1)), null, t08.D(-1308306978, new mk5(searchQuery, 0), composerImpl), composerImpl, 200064, 18);
                            } else {
                                composerImpl.b0(-1623135858);
                            }
                            // The closes run in reverse order of opening: first the search-bar
                            // group, then the container node with p(true), then the ordinal 0
                            // group.
                            composerImpl.p(false);
                            composerImpl.p(true);
                            composerImpl.p(false);
                            return unit;
                        }
                    }
                case 1:
                    composerImpl.b0(1350634620);
                    // Here enabled is !isDisabled and the last argument is 0, unlike the first
                    // mapping's false and 4.
                    BorderStyleSection.TextAdjustPanel(state, selectedItem, !isDisabled, composerImpl, 0, 0);
                    composerImpl.p(false);
                    return unit;
                case 2:
                    {
                        composerImpl.b0(1350583030);
                        // Ordinal 2 fails with "config" when UiHelpers.cachedState is null, even
                        // though the value is not otherwise read here. colorValue is the text
                        // item's color boxed as a Long, or null without a text ContextProvider.
                        if (UiHelpers.cachedState == null) {
                            StringMatcher.L("config");
                            throw null;
                        }
                        composerImpl.b0(1350590749);
                        Long colorValue = contextProvider != null ? Long.valueOf(contextProvider.color) : null;
                        // This branch makes its own read-and-store of a list from state.items(),
                        // apart from the one at the top of invoke. The same pattern repeats in
                        // ordinals 3, 4, 5, 13, 17, 18, 22, 29 and 32.
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        List itemsList = (List) cachedItems;
                        Object callback = composerImpl.P();
                        if (callback == emptyMarker) {
                            // A SaverDispatcher built with 3 is stored once, with no key, and
                            // passed as the panel's Function2 callback.
                            callback = new SaverDispatcher(3);
                            composerImpl.l0(callback);
                        }
                        BackgroundUiKt.BackgroundColorPanel(state, colorValue, itemsList, itemList, (Function2) callback, false, null, false, 0.0F, composerImpl, 24576, 480);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        return unit;
                    }
                case 3:
                    {
                        composerImpl.b0(1350646236);
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        AdjustPanel.StylePanel(state, (List) cachedItems, itemList, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 4:
                    {
                        composerImpl.b0(1350661208);
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        ComposePreviewUtils.PreviewPanel(state, (List) cachedItems, itemList, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 5:
                    {
                        composerImpl.b0(1350615322);
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        BackgroundUiKt.BackgroundLayerPanel(state, (List) cachedItems, itemList, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 6:
                    {
                        composerImpl.b0(1350622710);
                        // ToolMenuComponents.prepare runs each time this branch runs, before
                        // HeaderPanel draws.
                        ToolMenuComponents.prepare();
                        AdjustPanel.HeaderPanel(state, selectedItem, false, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 7:
                    composerImpl.b0(1350631257);
                    BorderStyleSection.TextScalePanel(state, selectedItem, !isDisabled, composerImpl, 0, 0);
                    composerImpl.p(false);
                    return unit;
                case 8:
                    composerImpl.b0(1350638109);
                    BorderStyleSection.TextSlidersPanel(state, selectedItem, !isDisabled, composerImpl, 0, 0);
                    composerImpl.p(false);
                    return unit;
                case 9:
                case 23:
                case 24:
                case 25:
                case 33:
                    // Five ordinals share one group key and the same call, the only panel call
                    // that receives editMode itself.
                    composerImpl.b0(1350747588);
                    ComposeHelpers.EditModeContent(editMode, state, selectedItem, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 10:
                    composerImpl.b0(1350641430);
                    AdjustPanel.SettingsPanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 11:
                    composerImpl.b0(1350643549);
                    AdjustPanel.ActionPanel(this.onAction, composerImpl, 8);
                    composerImpl.p(false);
                    return unit;
                case 12:
                    composerImpl.b0(1350738584);
                    SlotPanels.SlotContent(state, this.contentBlock, this.slot, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 13:
                    {
                        composerImpl.b0(1350653786);
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        AdjustPanel.ShapeOpacityPanel(state, (List) cachedItems, itemList, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 14:
                    composerImpl.b0(1350668441);
                    AdjustPanel.BorderPanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 15:
                    composerImpl.b0(1350672913);
                    BorderStyleSection.LineOptions(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 16:
                    composerImpl.b0(1350674870);
                    AdjustPanel.CornerRadiusPanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 17:
                    {
                        composerImpl.b0(1350688470);
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        AdjustPanel.ShapePanel(state, (List) cachedItems, itemList, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 18:
                    {
                        composerImpl.b0(1350681238);
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        AdjustPanel.ShadowPanel(state, (List) cachedItems, itemList, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 19:
                    composerImpl.b0(1350676949);
                    AdjustPanel.EffectsPanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 20:
                    composerImpl.b0(1350678997);
                    AdjustPanel.ToolsPanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 21:
                    composerImpl.b0(1350695646);
                    // Ordinal 21 fails with "chrome" when UiHelpers.surfaceState is null.
                    // Otherwise it draws TextNodePanel inside a nested group that is closed before
                    // the outer one.
                    if (UiHelpers.surfaceState == null) {
                        StringMatcher.L("chrome");
                        throw null;
                    }
                    composerImpl.b0(-1078007027);
                    AdjustPanel.TextNodePanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    composerImpl.p(false);
                    return unit;
                case 22:
                    {
                        composerImpl.b0(1350702233);
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        AdjustPanel.StrengthPanel(state, (List) cachedItems, itemList, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 26:
                    composerImpl.b0(1350716568);
                    // Called with false and 0, 2 here, against true and 48, 0 in the first
                    // mapping.
                    AdjustPanel.OptionsPanel(state, false, composerImpl, 0, 2);
                    composerImpl.p(false);
                    return unit;
                case 27:
                    composerImpl.b0(1350718940);
                    PuzzleUtils.PuzzlePanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 28:
                    composerImpl.b0(1350721469);
                    PuzzleUtils.PuzzleGridPanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 29:
                    {
                        composerImpl.b0(1350724288);
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        PuzzleUtils.PuzzleItemsPanel(state, (List) cachedItems, itemList, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 30:
                    composerImpl.b0(1350731868);
                    PuzzleUtils.PuzzleLayoutPanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 31:
                    composerImpl.b0(1350734100);
                    AdjustPanel.ExtrasPanel(state, composerImpl, 0);
                    composerImpl.p(false);
                    return unit;
                case 32:
                    {
                        composerImpl.b0(1350709492);
                        Object cachedItems = composerImpl.P();
                        if (cachedItems == emptyMarker) {
                            cachedItems = AdjustPanel.toStateList(state.items());
                            composerImpl.l0(cachedItems);
                        }
                        AdjustPanel.ItemsPanel(state, (List) cachedItems, itemList, composerImpl, 0);
                        composerImpl.p(false);
                        return unit;
                    }
                case 34:
                    composerImpl.b0(1350736092);
                    BoolUtils.NavigatorPanel(this.navigator, composerImpl, 8);
                    composerImpl.p(false);
                    return unit;
                default:
                    // Only an ordinal above 34 reaches this. The exception built by
                    // CoreUtils.noBranchMatched is thrown, so no group is closed on this path.
                    throw CoreUtils.noBranchMatched(composerImpl, 1350091638, false);
            }
        }
        // When composerImpl.S returns false, no panel is drawn; composerImpl.V is called and Unit
        // is returned.
        composerImpl.V();
        return unit;
    }
}
