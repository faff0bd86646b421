/*
 * Draws one keyed region of the editor screen. invoke receives a scope, a string key and a
 * composer, and draws the object sheet, tool panel, multi-select bar, pill, slice sheet, drawing
 * canvas or slice views that the key names. The constructor only stores the editor's state
 * holders, callbacks and caches. The branches read those objects and the remembered callbacks
 * capture them, so the same MutableState2 and IntState instances tie this content to the rest of
 * the screen. Each branch builds its callbacks once per composer slot and rebuilds them only when
 * an input it watches changes. Every branch closes the replace groups it opens before it leaves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Implements QuadFunction, whose invoke takes four untyped arguments that are cast on entry. All
 * fields are final and set only in the constructor. Several of them are state holders whose values
 * can differ from one call of invoke to the next.
 */
public final class EditorSheetContent implements QuadFunction {
    /**
     * Fallback source for the branches. It supplies tool when toolModeOf returns null, slice when
     * sliceState is null, panel when fullWidthItems holds null, and session when editorState holds
     * null. It also provides the selectedCount shown by the multi-select bar.
     */
    public final SheetDefaults defaults;
    /**
     * When true, the fallback key shows a placeholder instead of the slice toolbar, and the pill
     * keeps the plain modifier instead of the faded one. slicePill receives false, and the
     * multi-select bar may get a focused offset but never a pill offset.
     */
    public final boolean enabled;
    /**
     * Handed only to SliceToolbarContent in the fallback branch.
     */
    public final EditorScope coroutineScope;
    /**
     * May be null. The slice branches then use defaults.slice in a local, and the slice edit
     * action receives both this possibly null value and the resolved one.
     */
    public final SliceRef sliceState;
    /**
     * Central editor model. The branches read the selected item and the layer order from it. Most
     * remembered callbacks capture it and are rebuilt when composerImpl.changed reports it as
     * different.
     */
    public final ItemPickerState layoutState;
    /**
     * Only passed on, to the slice panel, the slice sheet content and the slice overlay content;
     * no branch reads it directly.
     */
    public final CacheMap callbacks;
    /**
     * Captured together with deleteSlice by the slice delete and slice edit actions; a different
     * instance of either rebuilds those actions.
     */
    public final ImageCache delete;
    public final ImageCache deleteSlice;
    /**
     * Passed to both objectMenuActions builds and captured by the add photo and add video
     * callbacks, whose rebuild checks watch its identity.
     */
    public final ImageCache modifierCache;
    /**
     * Captured, with pickPhotoTyped, by the two AddMediaAction callbacks; a new instance of either
     * list or cache rebuilds both.
     */
    public final List onFillSlice;
    public final ImageCache pickPhotoTyped;
    /**
     * Supplies the pill's button callbacks (onOpen, onToggle, onUndo, onRedo, onAdd, onMore,
     * onSettings, onShare). It is also given to the object sheet and its header, and provided to
     * the slice toolbar through DEFAULT_SCHEDULER.provides.
     */
    public final EditorActions actions;
    public final Map tags;
    /**
     * Shared by the object sheet and the pill, which both receive this same holder.
     */
    public final MutableState2 menuState;
    /**
     * The tool panel branch wraps this in a ToolEventBridge that is rebuilt whenever a different
     * instance arrives. The same object also goes into the tool panel content and the tool overlay
     * content.
     */
    public final SlideExportViewModel callbacksTheme;
    public final AndroidFontLoader callbacksTypography;
    public final CacheMap callbacksSizes;
    public final CacheMap callbacksSpacing;
    public final ItemList callbacksColors;
    /**
     * Holds the current ToolSessionState or null; the drawing branch falls back to
     * defaults.session when it holds null.
     */
    public final MutableState2 editorState;
    /**
     * Read as a pixel count in the multi-select branch. Only a positive value while enabled is
     * true yields a focused offset for the bar.
     */
    public final IntState focusedItemIndex;
    /**
     * Holds the selected ToolType panel or null. A non-null value shows the slice overlay and, for
     * the slicePanel key, picks the full slice panel over the pill layout. The panel select and
     * close callbacks capture it.
     */
    public final MutableState2 fullWidthItems;
    /**
     * When true, the pill and slice pill layouts add a bottom-aligned animated overlay box after
     * their main content.
     */
    public final boolean gapSize;
    /**
     * The slice pill layout uses it as its height state: the size recorder there is bound to it,
     * and a positive value read back becomes the slice overlay offset.
     */
    public final IntState isLoading;
    /**
     * Captured by the slice delete and slice edit actions.
     */
    public final MutableState2 isReplacePickerActive;
    public final MutableState2 itemIds;
    public final MutableState2 itemPosition;
    /**
     * Bound to the size recorders on both overlay boxes, the pill overlay and the slice overlay.
     */
    public final IntState overlayHeight;
    /**
     * Captured by the dismiss callbacks of both the object sheet and the slice sheet.
     */
    public final MutableState2 sheetDismissState;
    public final MutableState2 objectSheetState;
    public final MutableState2 objectSheetOffset;
    /**
     * toolModeOf reads the active tool from it, and defaults.tool is used when that returns null.
     * The close-tool and panel toggle callbacks capture it, and the tool contents receive it.
     */
    public final MutableState2 toolModeState;
    /**
     * This and the other object menu states down to groupState are passed unchanged to both
     * objectMenuActions builds.
     */
    public final MutableState2 selectionState;
    public final MutableState2 multiSelectState;
    public final Function0 onObjectAction;
    public final Function1 onObjectEvent;
    public final MutableState2 panelState;
    public final MutableState2 replaceTargetState;
    public final MutableState2 duplicateTargetState;
    public final MutableState2 pickerTargetState;
    public final MutableState2 lockState;
    public final MutableState2 groupState;
    public final MutableState2 pickerMediaState;
    public final ToolController toolController;
    public final ToolActionHandler toolActionHandler;
    public final MutableState2 toolConfigState;
    public final MutableState2 toolValueState;
    /**
     * Measured pill height in pixels, bound to the pill's size recorder. It is read back for the
     * pill overlay offset and, when enabled is false, for the multi-select bar offset.
     */
    public final IntState pillHeight;
    public final MutableState2 editTargetState;
    /**
     * Decides the pill overlay. Any non-null value shows it, and the Font value with a visible
     * font panel adds keyboard padding.
     */
    public final PreferenceKey currentTool;
    public final ButtonState fontPanelState;
    /**
     * Mutable holder whose bottom field the pill branch overwrites on each pass through its
     * gapSize branch. It gets 0 there unless the font panel case applies.
     */
    public final OverlayPadding overlayPadding;
    public final IntState pillOffset;
    /**
     * Passed with sliceToolbarItem and coroutineScope to SliceToolbarContent in the fallback
     * branch.
     */
    public final ToolbarState sliceToolbar;
    public final ToolbarItem sliceToolbarItem;

    /**
     * Stores each argument as is, without checks or copies, so invoke sees later changes made
     * inside the passed state holders, lists and maps.
     */
    public EditorSheetContent(SheetDefaults defaults, boolean enabled, EditorScope coroutineScope, SliceRef sliceState,
            ItemPickerState layoutState, CacheMap callbacks, ImageCache delete, ImageCache deleteSlice,
            ImageCache modifierCache, List onFillSlice, ImageCache pickPhotoTyped, EditorActions actions, Map tags,
            MutableState2 menuState, SlideExportViewModel callbacksTheme, AndroidFontLoader callbacksTypography,
            CacheMap callbacksSizes, CacheMap callbacksSpacing, ItemList callbacksColors, MutableState2 editorState,
            IntState focusedItemIndex, MutableState2 fullWidthItems, boolean gapSize, IntState isLoading,
            MutableState2 isReplacePickerActive, MutableState2 itemIds, MutableState2 itemPosition,
            IntState overlayHeight, MutableState2 sheetDismissState, MutableState2 objectSheetState,
            MutableState2 objectSheetOffset, MutableState2 toolModeState, MutableState2 selectionState,
            MutableState2 multiSelectState, Function0 onObjectAction, Function1 onObjectEvent,
            MutableState2 panelState, MutableState2 replaceTargetState, MutableState2 duplicateTargetState,
            MutableState2 pickerTargetState, MutableState2 lockState, MutableState2 groupState,
            MutableState2 pickerMediaState, ToolController toolController, ToolActionHandler toolActionHandler,
            MutableState2 toolConfigState, MutableState2 toolValueState, IntState pillHeight,
            MutableState2 editTargetState, PreferenceKey currentTool, ButtonState fontPanelState,
            OverlayPadding overlayPadding, IntState pillOffset, ToolbarState sliceToolbar,
            ToolbarItem sliceToolbarItem) {
        MutableState selection = SelectionStore.current;
        this.defaults = defaults;
        this.enabled = enabled;
        this.coroutineScope = coroutineScope;
        this.sliceState = sliceState;
        this.layoutState = layoutState;
        this.callbacks = callbacks;
        this.delete = delete;
        this.deleteSlice = deleteSlice;
        this.modifierCache = modifierCache;
        this.onFillSlice = onFillSlice;
        this.pickPhotoTyped = pickPhotoTyped;
        this.actions = actions;
        this.tags = tags;
        this.menuState = menuState;
        this.callbacksTheme = callbacksTheme;
        this.callbacksTypography = callbacksTypography;
        this.callbacksSizes = callbacksSizes;
        this.callbacksSpacing = callbacksSpacing;
        this.callbacksColors = callbacksColors;
        this.editorState = editorState;
        this.focusedItemIndex = focusedItemIndex;
        this.fullWidthItems = fullWidthItems;
        this.gapSize = gapSize;
        this.isLoading = isLoading;
        this.isReplacePickerActive = isReplacePickerActive;
        this.itemIds = itemIds;
        this.itemPosition = itemPosition;
        this.overlayHeight = overlayHeight;
        this.sheetDismissState = sheetDismissState;
        this.objectSheetState = objectSheetState;
        this.objectSheetOffset = objectSheetOffset;
        this.toolModeState = toolModeState;
        this.selectionState = selectionState;
        this.multiSelectState = multiSelectState;
        this.onObjectAction = onObjectAction;
        this.onObjectEvent = onObjectEvent;
        this.panelState = panelState;
        this.replaceTargetState = replaceTargetState;
        this.duplicateTargetState = duplicateTargetState;
        this.pickerTargetState = pickerTargetState;
        this.lockState = lockState;
        this.groupState = groupState;
        this.pickerMediaState = pickerMediaState;
        this.toolController = toolController;
        this.toolActionHandler = toolActionHandler;
        this.toolConfigState = toolConfigState;
        this.toolValueState = toolValueState;
        this.pillHeight = pillHeight;
        this.editTargetState = editTargetState;
        this.currentTool = currentTool;
        this.fontPanelState = fontPanelState;
        this.overlayPadding = overlayPadding;
        this.pillOffset = pillOffset;
        this.sliceToolbar = sliceToolbar;
        this.sliceToolbarItem = sliceToolbarItem;
    }

    /**
     * Draws the region for one key and always returns Unit.INSTANCE. The arguments arrive untyped
     * and are cast, so a non-String key or a composer of another type throws ClassCastException.
     * The getClass calls throw NullPointerException for a null changed flag, scope or key.
     * Dispatch switches on key.hashCode() and confirms with equals. For example, "pill" hashes to
     * 112·31³ + 105·31² + 108·31 + 108 = 3440953, the value of its case.
     */
    @Override
    public final Object invoke(Object scopeObject, Object targetState, Object composerObject, Object changed) {
        MutableState selection = SelectionStore.current;
        PagerScope scope = (PagerScope) scopeObject;
        String key = (String) targetState;
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        MutableState selection2 = SelectionStore.current;
        CompositionKeySpec centerHorizontally = AlignmentConstants.centerHorizontally;
        Alignment bottomCenter = AlignmentConstants.bottomCenter;
        Alignment center = AlignmentConstants.center;
        scope.getClass();
        key.getClass();
        // A key whose hash matches a case but whose text differs breaks out of the switch only. It
        // lands in the fallback code after the switch, so it is treated like any unknown key.
        int hashCode = key.hashCode();
        // Local copy of the field, so the slice branches can replace it with defaults.slice
        // without touching the field.
        SliceRef slice = sliceState;
        Modifier baseModifier = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot that holds nothing yet. Every remember
        // step below compares against it to decide whether this is the first creation.
        EmptyValue empty = ComposerEmpty.value;
        // The handled label ends every finished branch and jumps straight to the return. The
        // slicePill and slicePanel cases leave sliceViews instead, which skips the fallback and
        // reaches the shared slice code after that block.
        handled: {
            sliceViews: {
                switch (hashCode) {
                    case -1288636064:
                        {
                            if (!key.equals("objectSheet")) {
                                break;
                            }
                            // Outer group of the objectSheet branch. The first of the two closing
                            // calls at the end shuts either the inner group opened for a selection
                            // or the empty group opened in the else path, so the stack stays
                            // balanced on both paths.
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            composerImpl.startReplaceGroup(-836512712);
                            // With no selected item, the branch draws nothing and leaves only an
                            // empty group.
                            BorderSpec selected = layoutState.selectedItem();
                            if (selected != null) {
                                String selectedId = selected.id;
                                composerImpl.startReplaceGroup(-836417170);
                                // This dismiss callback watches no inputs, so it is created on the
                                // first pass for this slot and reused on every later pass.
                                Object rememberedDismissMenu = composerImpl.rememberedValue();
                                if (rememberedDismissMenu == empty) {
                                    rememberedDismissMenu = new IntFactory(15);
                                    composerImpl.updateRememberedValue(rememberedDismissMenu);
                                }
                                Function0 onDismissMenu = (Function0) rememberedDismissMenu;
                                // Builds the object's main action list. The second build below
                                // passes the same state but its own remembered dismiss callback
                                // and true instead of false for the flag.
                                MenuActionList menuActions = EditorScreenKt.objectMenuActions(objectSheetState,
                                        itemPosition, objectSheetOffset, toolModeState, selectionState,
                                        multiSelectState, modifierCache, layoutState, onObjectAction, onObjectEvent,
                                        panelState, replaceTargetState, duplicateTargetState, pickerTargetState,
                                        lockState, groupState, selected, onDismissMenu, false, composerImpl);
                                // Localized Replace and Add labels. They are used only to find an
                                // existing replace-like action in the main list when no media
                                // submenu is built.
                                Set replaceLabels = ArrayUtils.toSet(new String[]{
                                        ArcTextUtils.getStringRes(composerImpl, com.welmero.instagrids.R.string.menu_replace),
                                        ArcTextUtils.getStringRes(composerImpl, com.welmero.instagrids.R.string.menu_add)});
                                // The delete label is handed to the callback built over the main
                                // list. The duplicate label is removed from the overflow list and
                                // handed to the callback built over it.
                                String deleteLabel = ArcTextUtils.getStringRes(composerImpl,
                                        com.welmero.instagrids.R.string.menu_delete);
                                String duplicateLabel = ArcTextUtils.getStringRes(composerImpl,
                                        com.welmero.instagrids.R.string.menu_duplicate);
                                Object rememberedDismissMore = composerImpl.rememberedValue();
                                if (rememberedDismissMore == empty) {
                                    rememberedDismissMore = new IntFactory(16);
                                    composerImpl.updateRememberedValue(rememberedDismissMore);
                                }
                                MenuActionList moreActions = EditorScreenKt.objectMenuActions(objectSheetState,
                                        itemPosition, objectSheetOffset, toolModeState, selectionState,
                                        multiSelectState, modifierCache, layoutState, onObjectAction, onObjectEvent,
                                        panelState, replaceTargetState, duplicateTargetState, pickerTargetState,
                                        lockState, groupState, selected, (Function0) rememberedDismissMore, true,
                                        composerImpl);
                                // Content that is not an EditorObject leaves editorObject null,
                                // which rules out the media submenu below.
                                Object content = selected.content;
                                EditorObject editorObject;
                                if (content instanceof EditorObject) {
                                    editorObject = (EditorObject) content;
                                } else {
                                    editorObject = null;
                                }
                                LayerType layerType;
                                MenuAction replaceAction;
                                // Non-text objects that can take media get a replace/add submenu
                                if (editorObject != null && (layerType = editorObject.layerType) != LayerType.Text
                                        && (layerType == LayerType.CustomFrame
                                        || !StringChecks.isBlank(editorObject.source)
                                        || editorObject.mediaType != MediaType2.None
                                        && !CanvasUtils.hasMedia(editorObject))) {
                                    // Because && binds tighter than ||, a non-text object
                                    // qualifies if it is a CustomFrame, has a non-blank source, or
                                    // has a media type other than None while hasMedia is false. A
                                    // Text layer never qualifies, and neither does null content.
                                    composerImpl.startReplaceGroup(-835340943);
                                    // The title reads Replace when the object already has media
                                    // and Add otherwise. Only the title changes; the two submenu
                                    // entries stay the same.
                                    String replaceLabel = ArcTextUtils.getStringRes(composerImpl,
                                            CanvasUtils.hasMedia(editorObject) ? com.welmero.instagrids.R.string.menu_replace
                                            : com.welmero.instagrids.R.string.menu_add);
                                    String addPhotoLabel = ArcTextUtils.getStringRes(composerImpl,
                                            com.welmero.instagrids.R.string.editor_add_photo);
                                    ImageRes photoIcon = ImageResources.painter(composerImpl,
                                            com.welmero.instagrids.R.drawable.image);
                                    // Uses the non-short-circuit | so every changed call runs on
                                    // every pass. Each call consumes a composer slot, and skipping
                                    // some would misalign the slots that follow. The photo
                                    // callback is rebuilt when any of the five inputs differs.
                                    boolean photoChanged = composerImpl.changed(layoutState)
                                            | composerImpl.changedInstance(modifierCache)
                                            | composerImpl.changedInstance(onFillSlice)
                                            | composerImpl.changedInstance(pickPhotoTyped)
                                            | composerImpl.changedInstance(selected);
                                    Object rememberedAddPhoto = composerImpl.rememberedValue();
                                    if (photoChanged || rememberedAddPhoto == empty) {
                                        // Captures the same values as the video callback below;
                                        // the two differ only in the last argument, 0 here and 1
                                        // there.
                                        rememberedAddPhoto = new AddMediaAction(selected, layoutState, modifierCache,
                                                pickerTargetState, pickerMediaState, onFillSlice, pickPhotoTyped, 0);
                                        composerImpl.updateRememberedValue(rememberedAddPhoto);
                                    }
                                    // Submenu entries carry a label, an icon and a callback, but
                                    // no nested list.
                                    MenuAction addPhotoAction = new MenuAction(addPhotoLabel, null, photoIcon,
                                            (Function0) rememberedAddPhoto, 30);
                                    String addVideoLabel = ArcTextUtils.getStringRes(composerImpl,
                                            com.welmero.instagrids.R.string.editor_add_video);
                                    ImageRes videoIcon = ImageResources.painter(composerImpl,
                                            com.welmero.instagrids.R.drawable.video);
                                    // Same five watched inputs as the photo check, run again
                                    // because each check occupies its own slot.
                                    boolean videoChanged = composerImpl.changed(layoutState)
                                            | composerImpl.changedInstance(modifierCache)
                                            | composerImpl.changedInstance(onFillSlice)
                                            | composerImpl.changedInstance(pickPhotoTyped)
                                            | composerImpl.changedInstance(selected);
                                    Object rememberedAddVideo = composerImpl.rememberedValue();
                                    if (videoChanged || rememberedAddVideo == empty) {
                                        rememberedAddVideo = new AddMediaAction(selected, layoutState, modifierCache,
                                                pickerTargetState, pickerMediaState, onFillSlice, pickPhotoTyped, 1);
                                        composerImpl.updateRememberedValue(rememberedAddVideo);
                                    }
                                    MenuAction[] mediaActions = new MenuAction[2];
                                    mediaActions[0] = addPhotoAction;
                                    mediaActions[1] = new MenuAction(addVideoLabel, null, videoIcon,
                                            (Function0) rememberedAddVideo, 30);
                                    List submenu = ListUtils.listOf(mediaActions);
                                    // The replace entry carries the two-entry submenu but neither
                                    // an icon nor a callback of its own.
                                    replaceAction = new MenuAction(replaceLabel, submenu, null, null, 118);
                                    composerImpl.endReplaceGroup();
                                } else {
                                    // The empty group gives this outcome a group of its own, as
                                    // the submenu path has, so the group structure stays balanced
                                    // whichever way the check goes.
                                    composerImpl.startReplaceGroup(-834569136);
                                    composerImpl.endReplaceGroup();
                                    replaceAction = null;
                                }
                                // The object sheet uses the tool from the tool mode when there is
                                // one, and defaults.tool otherwise.
                                PreferenceKey toolMode = EditorScreenKt.toolModeOf(toolModeState);
                                PreferenceKey activeTool = toolMode == null ? defaults.tool : toolMode;
                                // Fallback: take the first main action whose label is one of the
                                // localized Replace or Add labels. If none matches, replaceAction
                                // stays null and null is what the sheet receives.
                                if (replaceAction == null) {
                                    Iterator iterator = menuActions.iterator();
                                    Object found = null;
                                    while (((Iterator2) iterator).hasNext()) {
                                        Object next = ((Iterator2) iterator).next();
                                        if (replaceLabels.contains(((MenuAction) next).label)) {
                                            found = next;
                                            break;
                                        }
                                    }
                                    replaceAction = (MenuAction) found;
                                }
                                // Move flags come from the selected id's position in the layer
                                // order. For ids [a, b, c], selecting b gives index 1, so both
                                // moves are allowed. Selecting c gives index 2, equal to the last
                                // index, so only moving down is allowed. An id that is not found
                                // gives -1, so both flags are false.
                                List layerIds = layoutState.layerOrder().ids;
                                int index = layerIds.indexOf(selectedId);
                                boolean canMoveUp = index >= 0 && index < ListUtils.lastIndex(layerIds);
                                // Reads the layer order a second time rather than reusing
                                // layerIds, and requires a position above 0.
                                boolean canMoveDown = layoutState.layerOrder().ids.indexOf(selectedId) > 0;
                                // Copy of the overflow actions minus any entry labelled with the
                                // duplicate text. The sheet instead gets duplication through
                                // onDuplicate.
                                ArrayList moreWithoutDuplicate = new ArrayList<>();
                                Iterator moreIterator = moreActions.iterator();
                                while (((Iterator2) moreIterator).hasNext()) {
                                    Object next = ((Iterator2) moreIterator).next();
                                    if (!ObjectUtils.areEqual(((MenuAction) next).label, duplicateLabel)) {
                                        moreWithoutDuplicate.add(next);
                                    }
                                }
                                // Panel toggle and sheet dismiss watch no inputs, so each is
                                // created once for its slot.
                                Object rememberedTogglePanel = composerImpl.rememberedValue();
                                if (rememberedTogglePanel == empty) {
                                    rememberedTogglePanel = new PanelToggleAction(panelState, toolModeState, 6);
                                    composerImpl.updateRememberedValue(rememberedTogglePanel);
                                }
                                Function0 onTogglePanel = (Function0) rememberedTogglePanel;
                                Object rememberedDismissSheet = composerImpl.rememberedValue();
                                if (rememberedDismissSheet == empty) {
                                    rememberedDismissSheet = new ShapeImpl(sheetDismissState, 5);
                                    composerImpl.updateRememberedValue(rememberedDismissSheet);
                                }
                                Function0 onDismissSheet = (Function0) rememberedDismissSheet;
                                // onDuplicate is rebuilt only when the overflow list instance or
                                // the duplicate label changes, so it always holds the list this
                                // pass produced.
                                boolean duplicateChanged = composerImpl.changedInstance(moreActions)
                                        | composerImpl.changed(duplicateLabel);
                                Object rememberedDuplicate = composerImpl.rememberedValue();
                                if (duplicateChanged || rememberedDuplicate == empty) {
                                    rememberedDuplicate = new BrushNodeAction(1, moreActions, duplicateLabel);
                                    composerImpl.updateRememberedValue(rememberedDuplicate);
                                }
                                Function0 onDuplicate = (Function0) rememberedDuplicate;
                                // onDelete works the same way as onDuplicate, but over the main
                                // action list and the delete label.
                                boolean deleteChanged = composerImpl.changedInstance(menuActions)
                                        | composerImpl.changed(deleteLabel);
                                Object rememberedDelete = composerImpl.rememberedValue();
                                if (deleteChanged || rememberedDelete == empty) {
                                    rememberedDelete = new BrushNodeAction(2, menuActions, deleteLabel);
                                    composerImpl.updateRememberedValue(rememberedDelete);
                                }
                                Function0 onDelete = (Function0) rememberedDelete;
                                // The move-up and move-down callbacks capture layoutState and the
                                // selected item and are rebuilt when either changes. They differ
                                // only in their last argument, 3 for up and 4 for down.
                                boolean moveUpChanged = composerImpl.changed(layoutState)
                                        | composerImpl.changedInstance(selected);
                                Object rememberedMoveUp = composerImpl.rememberedValue();
                                if (moveUpChanged || rememberedMoveUp == empty) {
                                    rememberedMoveUp = new LayerMoveAction(layoutState, selected, 3);
                                    composerImpl.updateRememberedValue(rememberedMoveUp);
                                }
                                Function0 onMoveUp = (Function0) rememberedMoveUp;
                                boolean moveDownChanged = composerImpl.changed(layoutState)
                                        | composerImpl.changedInstance(selected);
                                Object rememberedMoveDown = composerImpl.rememberedValue();
                                if (moveDownChanged || rememberedMoveDown == empty) {
                                    rememberedMoveDown = new LayerMoveAction(layoutState, selected, 4);
                                    composerImpl.updateRememberedValue(rememberedMoveDown);
                                }
                                Function0 onMoveDown = (Function0) rememberedMoveDown;
                                // Created once; its ToolControllerAction variant 4 differs from
                                // the variant 5 used by the tool panel branch.
                                Object rememberedOpenTool = composerImpl.rememberedValue();
                                if (rememberedOpenTool == empty) {
                                    rememberedOpenTool = new ToolControllerAction(toolController, 4);
                                    composerImpl.updateRememberedValue(rememberedOpenTool);
                                }
                                Function0 onOpenTool = (Function0) rememberedOpenTool;
                                // Tool panel content built from the active tool and the shared
                                // tool state. objectSheet receives it with the header content,
                                // which wraps the selected item and actions.
                                ComposableLambda toolContent = ComposableLambdaFactory.composableLambda(-1500061092,
                                        new ToolPanelContent(activeTool, callbacksTheme, layoutState,
                                                callbacksTypography, callbacksSizes, callbacksSpacing, callbacksColors,
                                                toolActionHandler, toolConfigState, panelState, toolModeState,
                                                toolController, toolValueState),
                                        composerImpl);
                                ComposableLambda headerContent = ComposableLambdaFactory.composableLambda(-1190813258,
                                        new ActionWrapper(selected, actions, 15), composerImpl);
                                // Hands every built piece to the sheet. The move flags are
                                // computed above from the layer order, not inside the move
                                // callbacks.
                                ItemVisitor.objectSheet(selected, actions, activeTool, onTogglePanel, onDismissSheet,
                                        replaceAction, onDuplicate, onDelete, onMoveUp, onMoveDown, canMoveUp,
                                        canMoveDown, onOpenTool, moreWithoutDuplicate, tags, menuState, toolContent,
                                        null, headerContent, composerImpl, 27720);
                            } else {
                                // No selection: this empty group stands in for the inner group, so
                                // the two closing calls below stay balanced.
                                composerImpl.startReplaceGroup(-985636724);
                            }
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                            break handled;
                        }
                    case -825222677:
                        // Shares the slice view code with slicePanel. Leaving sliceViews skips the
                        // fallback toolbar.
                        if (!key.equals("slicePill")) {
                            break;
                        }
                        break sliceViews;
                    case -430379188:
                        {
                            if (!key.equals("toolPanel")) {
                                break;
                            }
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            composerImpl.startReplaceGroup(-830202011);
                            // Same tool resolution as the object sheet. A null from both
                            // toolModeOf and defaults.tool leaves only an empty group.
                            PreferenceKey toolMode = EditorScreenKt.toolModeOf(toolModeState);
                            PreferenceKey activeTool = toolMode == null ? defaults.tool : toolMode;
                            if (activeTool != null) {
                                composerImpl.startReplaceGroup(-830093976);
                                // An empty nested group is opened and closed at once before the
                                // panel's callbacks are built.
                                composerImpl.startReplaceGroup(-829546268);
                                composerImpl.endReplaceGroup();
                                // The bridge is rebuilt whenever a different callbacksTheme
                                // instance arrives. It is later cast to EventCallback for the
                                // panel.
                                boolean themeChanged = composerImpl.changedInstance(callbacksTheme);
                                Object rememberedBridge = composerImpl.rememberedValue();
                                if (themeChanged || rememberedBridge == empty) {
                                    rememberedBridge = new ToolEventBridge(callbacksTheme);
                                    composerImpl.updateRememberedValue(rememberedBridge);
                                }
                                EventBridge eventBridge = (EventBridge) rememberedBridge;
                                // Current config value, read on each pass and passed straight to
                                // the panel.
                                ToolConfig toolConfig = (ToolConfig) toolConfigState.getValue();
                                Object rememberedCloseTool = composerImpl.rememberedValue();
                                if (rememberedCloseTool == empty) {
                                    // Close and open callbacks watch no inputs, so each is created
                                    // once for its slot.
                                    rememberedCloseTool = new ShapeImpl(toolModeState, 11);
                                    composerImpl.updateRememberedValue(rememberedCloseTool);
                                }
                                Function0 onCloseTool = (Function0) rememberedCloseTool;
                                Object rememberedOpenTool = composerImpl.rememberedValue();
                                if (rememberedOpenTool == empty) {
                                    rememberedOpenTool = new ToolControllerAction(toolController, 5);
                                    composerImpl.updateRememberedValue(rememberedOpenTool);
                                }
                                Function0 onOpenTool = (Function0) rememberedOpenTool;
                                EventCallback eventCallback = (EventCallback) eventBridge;
                                boolean layoutChanged = composerImpl.changed(layoutState);
                                Object rememberedToolChange = composerImpl.rememberedValue();
                                // Rebuilt only when layoutState changes; it also captures
                                // toolValueState.
                                if (layoutChanged || rememberedToolChange == empty) {
                                    rememberedToolChange = new ToolChangeAction(layoutState, toolValueState, 11);
                                    composerImpl.updateRememberedValue(rememberedToolChange);
                                }
                                // The panel receives the plain base modifier; the float argument
                                // is 0.0F.
                                ToolPanels.toolPanel(activeTool, layoutState, callbacksTypography, callbacksSizes,
                                        callbacksSpacing, callbacksColors, onCloseTool, onOpenTool, eventCallback,
                                        (Function0) rememberedToolChange, toolConfig, baseModifier, false, null, 0.0F,
                                        null, composerImpl, 14380032, 8, 61440);
                            } else {
                                composerImpl.startReplaceGroup(-985636724);
                            }
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                            break handled;
                        }
                    case -274045035:
                        {
                            if (!key.equals("multiSelect")) {
                                break;
                            }
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            composerImpl.startReplaceGroup(-828620949);
                            // Items that multiSelectState marks as selected, resolved against
                            // layoutState. The count shown on the bar comes from
                            // defaults.selectedCount, not from this list's size.
                            ArrayList selectedItems = EditorScreenKt.selectedItems(multiSelectState, layoutState);
                            int selectedCount = defaults.selectedCount;
                            LayerOrder order = layoutState.layerOrder();
                            order.getClass();
                            // Trial move. The flag is true only when the selection is non-empty
                            // and moveItems returns a different LayerOrder object than the current
                            // one. An empty selection never calls moveItems.
                            boolean canBringForward = !selectedItems.isEmpty()
                                    && LayerOps.moveItems(order, selectedItems, true) != order;
                            LayerOrder order2 = layoutState.layerOrder();
                            order2.getClass();
                            // Same trial as the forward check, against a freshly fetched order,
                            // with false in place of true.
                            boolean canSendBackward = !selectedItems.isEmpty()
                                    && LayerOps.moveItems(order2, selectedItems, false) != order2;
                            // The pill offset counts only when the measured pill height is
                            // positive and enabled is false. A height of 0, or enabled being true,
                            // gives null, and the bar then gets no pill offset.
                            int pillHeightValue = pillHeight.getIntValue();
                            Number pillHeightPx = pillHeightValue;
                            if (pillHeightValue <= 0 || enabled) {
                                pillHeightPx = null;
                            }
                            Dp pillOffsetDp;
                            if (pillHeightPx == null) {
                                composerImpl.startReplaceGroup(-827155301);
                                composerImpl.endReplaceGroup();
                                pillOffsetDp = null;
                            } else {
                                composerImpl.startReplaceGroup(-827155300);
                                int px = pillHeightPx.intValue();
                                // Converts the pixel height to a Dp with the density read from the
                                // composition local.
                                float dp = ((DensityConverter) composerImpl.consume(LocalColorScheme.density)).toDp(px);
                                composerImpl.endReplaceGroup();
                                pillOffsetDp = Dp.of(dp);
                            }
                            int focusedValue = focusedItemIndex.getIntValue();
                            Number focusedPx = focusedValue;
                            // The reverse condition: a positive focusedItemIndex value counts only
                            // while enabled is true. With enabled true and focusedItemIndex at 0,
                            // both offsets end up null.
                            if (focusedValue <= 0 || !enabled) {
                                focusedPx = null;
                            }
                            Dp focusedOffsetDp;
                            if (focusedPx == null) {
                                composerImpl.startReplaceGroup(-826776357);
                                composerImpl.endReplaceGroup();
                                focusedOffsetDp = null;
                            } else {
                                composerImpl.startReplaceGroup(-826776356);
                                int px = focusedPx.intValue();
                                float dp = ((DensityConverter) composerImpl.consume(LocalColorScheme.density)).toDp(px);
                                composerImpl.endReplaceGroup();
                                focusedOffsetDp = Dp.of(dp);
                            }
                            // The bar always gets the faded modifier, whatever enabled holds.
                            Modifier4 barModifier = CloseUtils.faded(baseModifier);
                            // Each of the four selection callbacks is rebuilt when layoutState or
                            // the selectedItems instance changes. Duplicate and delete share
                            // SelectionAction with last arguments 0 and 1; forward and backward
                            // share SelectionOrderAction with 0 and 1.
                            boolean duplicateChanged = composerImpl.changed(layoutState)
                                    | composerImpl.changedInstance(selectedItems);
                            Object rememberedDuplicate = composerImpl.rememberedValue();
                            if (duplicateChanged || rememberedDuplicate == empty) {
                                rememberedDuplicate = new SelectionAction(layoutState, selectedItems, multiSelectState, 0);
                                composerImpl.updateRememberedValue(rememberedDuplicate);
                            }
                            Function0 onDuplicateSelection = (Function0) rememberedDuplicate;
                            boolean forwardChanged = composerImpl.changed(layoutState)
                                    | composerImpl.changedInstance(selectedItems);
                            Object rememberedForward = composerImpl.rememberedValue();
                            if (forwardChanged || rememberedForward == empty) {
                                rememberedForward = new SelectionOrderAction(layoutState, selectedItems, 0);
                                composerImpl.updateRememberedValue(rememberedForward);
                            }
                            Function0 onBringForward = (Function0) rememberedForward;
                            boolean backwardChanged = composerImpl.changed(layoutState)
                                    | composerImpl.changedInstance(selectedItems);
                            Object rememberedBackward = composerImpl.rememberedValue();
                            if (backwardChanged || rememberedBackward == empty) {
                                rememberedBackward = new SelectionOrderAction(layoutState, selectedItems, 1);
                                composerImpl.updateRememberedValue(rememberedBackward);
                            }
                            Function0 onSendBackward = (Function0) rememberedBackward;
                            boolean deleteChanged = composerImpl.changed(layoutState)
                                    | composerImpl.changedInstance(selectedItems);
                            Object rememberedDelete = composerImpl.rememberedValue();
                            if (deleteChanged || rememberedDelete == empty) {
                                rememberedDelete = new SelectionAction(layoutState, selectedItems, multiSelectState, 1);
                                composerImpl.updateRememberedValue(rememberedDelete);
                            }
                            Function0 onDeleteSelection = (Function0) rememberedDelete;
                            boolean layoutChanged = composerImpl.changed(layoutState);
                            Object rememberedEdit = composerImpl.rememberedValue();
                            // The edit action captures the selection, multi-select, edit target
                            // and panel states. It watches only layoutState, so it is rebuilt only
                            // when that changes.
                            if (layoutChanged || rememberedEdit == empty) {
                                rememberedEdit = new SelectionEditAction(layoutState, selectionState, multiSelectState,
                                        editTargetState, panelState, 3);
                                composerImpl.updateRememberedValue(rememberedEdit);
                            }
                            // Both offsets may be null; the bar receives them as given.
                            ToolMenuComponents.multiSelectBar(selectedCount, canBringForward, canSendBackward,
                                    onDuplicateSelection, onBringForward, onSendBackward, onDeleteSelection,
                                    (Function0) rememberedEdit, pillOffsetDp, barModifier, focusedOffsetDp,
                                    composerImpl, 0);
                            composerImpl.endReplaceGroup();
                            break handled;
                        }
                    case 3440953:
                        {
                            if (!key.equals("pill")) {
                                break;
                            }
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            // The outer and nested groups opened here are closed by the last two
                            // closing calls of the branch, after both layout nodes end.
                            composerImpl.startReplaceGroup(-826237545);
                            composerImpl.startReplaceGroup(-826024761);
                            // Emits a layout node by hand. It starts a reusable node, creates it
                            // on first insertion or reuses the existing one, then sets its measure
                            // policy, composition locals, key hash and modifier. The matching
                            // endNode comes after the overlay, so the row and the optional overlay
                            // are both children of this centered, full-size box.
                            Modifier4 fillModifier = ColorModifiers.fillMaxSize(baseModifier);
                            BoxAlignment boxPolicy = BoxPolicies.rememberMeasurePolicy(center, false);
                            int keyHash = Long.hashCode(CoroutineRunner.currentKeyHash(composerImpl));
                            CompositionContext locals = composerImpl.currentLocals();
                            Modifier4 boxModifier = ListUtils3.materialize(composerImpl, fillModifier);
                            ComposeRoot.companion.getClass();
                            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                            ComposeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                            NodeSetter setLocals = ComposeKeys.setLocals;
                            ComposeUpdater.set(composerImpl, setLocals, locals);
                            Integer boxedKeyHash = keyHash;
                            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
                            ComposeUpdater.setKeyHash(composerImpl, boxedKeyHash, setKeyHash);
                            NodeUpdate applyUpdate = ComposeKeys.applyUpdate;
                            ComposeUpdater.apply(composerImpl, applyUpdate);
                            NodeSetter setModifier = ComposeKeys.setModifier;
                            ComposeUpdater.set(composerImpl, setModifier, boxModifier);
                            // The pill's measured size is reported to a recorder bound to
                            // pillHeight. That is the IntState read back below for the overlay
                            // offset and by the multi-select branch.
                            Modifier4 pillFill = ColorModifiers.fillMaxSize(baseModifier);
                            Object rememberedSize = composerImpl.rememberedValue();
                            if (rememberedSize == empty) {
                                rememberedSize = new SizeRecorder(pillHeight, 4);
                                composerImpl.updateRememberedValue(rememberedSize);
                            }
                            Modifier4 measuredModifier = EditorScreen.onSizeChanged(pillFill, (Function1) rememberedSize);
                            Object rememberedInteraction = composerImpl.rememberedValue();
                            // Uses the interaction source stored in the slot when there is one,
                            // and otherwise creates one through newInteractionSource.
                            Shape2 interactionSource = (Shape2) (rememberedInteraction == empty
                                    ? ComposeHelpers.newInteractionSource(composerImpl) : rememberedInteraction);
                            boolean layoutChanged = composerImpl.changed(layoutState);
                            Object rememberedClick = composerImpl.rememberedValue();
                            if (layoutChanged || rememberedClick == empty) {
                                // The click callback captures layoutState and is rebuilt when it
                                // changes.
                                rememberedClick = new LayoutStateAction(layoutState, 8);
                                composerImpl.updateRememberedValue(rememberedClick);
                            }
                            // Modifier order: fill, size recording, click handling, then the plain
                            // modifier when enabled is true or the faded one when it is false.
                            Modifier4 pillModifier = SubscriptionKt.clickable(measuredModifier, interactionSource, null,
                                    false, null, (Function0) rememberedClick, 28)
                                    .then(enabled ? baseModifier : CloseUtils.faded(baseModifier));
                            // Row children are spaced by 2.0F and centered vertically; the row
                            // uses the pill modifier, so the click and size recording cover the
                            // whole row.
                            LogEventEncoder rowPolicy = RowPolicies.rowMeasurePolicy(
                                    new SpacedArrangement(2.0F, true, new ObjectPool2(2)),
                                    AlignmentConstants.centerVertically, composerImpl, 6);
                            int rowKeyHash = Long.hashCode(CoroutineRunner.currentKeyHash(composerImpl));
                            CompositionContext rowLocals = composerImpl.currentLocals();
                            Modifier4 rowModifier = ListUtils3.materialize(composerImpl, pillModifier);
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                            ComposeUpdater.set(composerImpl, setLocals, rowLocals);
                            // Combined helper that sets the key hash and applies the pending
                            // update for the row node in one call.
                            ComposeHelpers.updateKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                            ComposeUpdater.set(composerImpl, setModifier, rowModifier);
                            layoutState.selectedItem();
                            composerImpl.startReplaceGroup(129582600);
                            composerImpl.endReplaceGroup();
                            // Pill button callbacks come straight from actions and are cast to the
                            // function types the pill expects.
                            Function0 onOpen = (Function0) actions.onOpen;
                            Function1 onToggle = (Function1) actions.onToggle;
                            Function0 onUndo = (Function0) actions.onUndo;
                            Function0 onRedo = (Function0) actions.onRedo;
                            Function0 onAdd = (Function0) actions.onAdd;
                            Function0 onSettings = (Function0) actions.onSettings;
                            Function0 onShare = (Function0) actions.onShare;
                            // The pill also receives the shared menuState and the pillOffset
                            // holder.
                            ToolMenuComponents.pill(layoutState, callbacksTypography, onOpen, onToggle, onUndo, onRedo,
                                    onAdd, (Function0) actions.onMore, onSettings, onShare, pillOffset, menuState,
                                    composerImpl, 0);
                            // Closes the row node; the enclosing box stays open for the optional
                            // overlay.
                            composerImpl.endNode();
                            // Overlay box exists only when gapSize is true; otherwise an empty
                            // group keeps the group count the same for the closing call below.
                            if (gapSize) {
                                composerImpl.startReplaceGroup(993466018);
                                // Same positive-height rule as elsewhere: a pill height of 0 or
                                // less gives no offset for the overlay content.
                                int heightValue = pillHeight.getIntValue();
                                Number heightPx = heightValue;
                                if (heightValue <= 0) {
                                    heightPx = null;
                                }
                                Dp pillOffsetDp;
                                if (heightPx == null) {
                                    composerImpl.startReplaceGroup(993844961);
                                    composerImpl.endReplaceGroup();
                                    pillOffsetDp = null;
                                } else {
                                    composerImpl.startReplaceGroup(993844962);
                                    int px = heightPx.intValue();
                                    float dp = ((DensityConverter) composerImpl.consume(LocalColorScheme.density)).toDp(px);
                                    composerImpl.endReplaceGroup();
                                    pillOffsetDp = Dp.of(dp);
                                }
                                PreferenceKey fontTool = PreferenceKey.Font;
                                PreferenceKey tool = currentTool;
                                ButtonState fontPanel = fontPanelState;
                                // Starts at 0 and changes only in the font panel case below.
                                float bottomPadding = 0.0F;
                                // With the font panel open, keep the overlay above the keyboard
                                if (tool == fontTool && (Boolean) fontPanel.visible.getValue()) {
                                    composerImpl.startReplaceGroup(994301871);
                                    WeakHashMap insetsHolders = WindowInsetsCache.holders;
                                    // Keyboard inset minus the navigation bar inset. With the
                                    // keyboard at 300 and the navigation bar at 48 this gives 252.
                                    // With the keyboard closed at 0 it gives -48, which the next
                                    // steps clamp to 0.
                                    Dp imeAboveNavigation = Dp.of(
                                            ServiceLocator2.paddingOf(CompositionLocals.current(composerImpl).ime, composerImpl).bottom()
                                            - ServiceLocator2.paddingOf(CompositionLocals.current(composerImpl).navigationBars, composerImpl).bottom());
                                    Dp zero = Dp.of(0.0F);
                                    bottomPadding = (imeAboveNavigation.compareTo(zero) < 0 ? zero : imeAboveNavigation).value;
                                    composerImpl.endReplaceGroup();
                                } else {
                                    composerImpl.startReplaceGroup(994589582);
                                    composerImpl.endReplaceGroup();
                                }
                                // Published on every pass, including 0, so a stale value from an
                                // earlier font panel state never remains.
                                overlayPadding.bottom = bottomPadding;
                                // Pads only the bottom edge, by the computed amount.
                                Modifier4 paddedModifier = PaddingUtils.padding(baseModifier, 0.0F, 0.0F, 0.0F,
                                        bottomPadding, 7);
                                // The overlay's measured size goes to a recorder bound to
                                // overlayHeight.
                                Object rememberedOverlaySize = composerImpl.rememberedValue();
                                if (rememberedOverlaySize == empty) {
                                    rememberedOverlaySize = new SizeRecorder(overlayHeight, 5);
                                    composerImpl.updateRememberedValue(rememberedOverlaySize);
                                }
                                Modifier4 overlayModifier = EditorScreen.onSizeChanged(paddedModifier,
                                        (Function1) rememberedOverlaySize);
                                // Second hand-built node: a bottom-centered box holding the
                                // animated tool overlay.
                                BoxAlignment overlayPolicy = BoxPolicies.rememberMeasurePolicy(bottomCenter, false);
                                int overlayKeyHash = Long.hashCode(CoroutineRunner.currentKeyHash(composerImpl));
                                CompositionContext overlayLocals = composerImpl.currentLocals();
                                Modifier4 overlayBoxModifier = ListUtils3.materialize(composerImpl, overlayModifier);
                                composerImpl.startReusableNode();
                                if (composerImpl.getInserting()) {
                                    composerImpl.createNode(nodeFactory);
                                } else {
                                    composerImpl.useNode();
                                }
                                ComposeUpdater.set(composerImpl, setMeasurePolicy, overlayPolicy);
                                ComposeUpdater.set(composerImpl, setLocals, overlayLocals);
                                ComposeHelpers.updateKeyHash(overlayKeyHash, composerImpl, setKeyHash, composerImpl,
                                        applyUpdate);
                                ComposeUpdater.set(composerImpl, setModifier, overlayBoxModifier);
                                // Any non-null current tool shows the overlay; null hides it.
                                boolean toolVisible = tool != null;
                                // Enter expands horizontally from the center and fades in; exit
                                // shrinks and fades out. The tween arguments are 220 for the size
                                // change, 160 for the fade in and 120 for the fade out.
                                NavGraphBuilderHelper.animatedVisibility(toolVisible, null,
                                        Combinators.expandHorizontally(ComposableLambdaFactory.tween(220, 0, null, 6),
                                                centerHorizontally, 12)
                                                .plus(Combinators.fadeIn(ComposableLambdaFactory.tween(160, 0, null, 6), 2)),
                                        Combinators.shrinkHorizontally(ComposableLambdaFactory.tween(220, 0, null, 6),
                                                centerHorizontally, 12)
                                                .plus(Combinators.fadeOut(ComposableLambdaFactory.tween(120, 0, null, 6), 2)),
                                        null,
                                        ComposableLambdaFactory.composableLambda(-410869545,
                                                new ToolOverlayContent(tool, defaults, pillOffsetDp, callbacksTheme,
                                                        layoutState, callbacksTypography, callbacksSizes,
                                                        callbacksSpacing, callbacksColors, fontPanel, toolConfigState,
                                                        toolModeState, toolController, toolValueState),
                                                composerImpl),
                                        composerImpl, 200064, 18);
                                // Closes the overlay box; the following closing calls then end
                                // this group, the outer box node and the two branch groups in that
                                // order.
                                composerImpl.endNode();
                            } else {
                                composerImpl.startReplaceGroup(826593266);
                            }
                            composerImpl.endReplaceGroup();
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                            break handled;
                        }
                    case 187664274:
                        if (!key.equals("slicePanel")) {
                            break;
                        }
                        break sliceViews;
                    case 190634733:
                        {
                            if (!key.equals("sliceSheet")) {
                                break;
                            }
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            composerImpl.startReplaceGroup(-838973120);
                            // Resolves the slice in the local, so a null field falls back to
                            // defaults.slice; if both are null only an empty group is emitted.
                            if (slice == null) {
                                slice = defaults.slice;
                            }
                            if (slice != null) {
                                composerImpl.startReplaceGroup(-838864124);
                                // The panel stored in fullWidthItems, or defaults.panel when it
                                // holds null; it may still be null after that.
                                ToolType panelValue = (ToolType) fullWidthItems.getValue();
                                ToolType panel = panelValue == null ? defaults.panel : panelValue;
                                Object rememberedClosePanel = composerImpl.rememberedValue();
                                if (rememberedClosePanel == empty) {
                                    // Created once. The same close callback is passed both to the
                                    // sheet and into its content.
                                    rememberedClosePanel = new PanelCloseAction(itemIds, fullWidthItems, itemPosition, 4);
                                    composerImpl.updateRememberedValue(rememberedClosePanel);
                                }
                                Function0 onClosePanel = (Function0) rememberedClosePanel;
                                // sliceActive is false when findSlice returns null and otherwise
                                // follows isActive.
                                SliceInfo sliceInfo = FontLoader.findSlice(layoutState, slice);
                                boolean sliceActive = sliceInfo != null && sliceInfo.isActive();
                                Object rememberedSelectPanel = composerImpl.rememberedValue();
                                if (rememberedSelectPanel == empty) {
                                    // Created once; the sheet calls it to change the panel held in
                                    // fullWidthItems.
                                    rememberedSelectPanel = new PanelSelectAction(fullWidthItems, 29);
                                    composerImpl.updateRememberedValue(rememberedSelectPanel);
                                }
                                Function1 onSelectPanel = (Function1) rememberedSelectPanel;
                                Object rememberedDismissSheet = composerImpl.rememberedValue();
                                if (rememberedDismissSheet == empty) {
                                    rememberedDismissSheet = new ShapeImpl(sheetDismissState, 13);
                                    composerImpl.updateRememberedValue(rememberedDismissSheet);
                                }
                                Function0 onDismissSheet = (Function0) rememberedDismissSheet;
                                // The delete action is rebuilt when layoutState, the resolved
                                // slice, delete or deleteSlice changes.
                                boolean deleteChanged = composerImpl.changed(layoutState) | composerImpl.changed(slice)
                                        | composerImpl.changedInstance(delete)
                                        | composerImpl.changedInstance(deleteSlice);
                                Object rememberedDelete = composerImpl.rememberedValue();
                                if (deleteChanged || rememberedDelete == empty) {
                                    rememberedDelete = new SliceDeleteAction(delete, deleteSlice, isReplacePickerActive,
                                            slice, layoutState);
                                    composerImpl.updateRememberedValue(rememberedDelete);
                                }
                                // The sheet's body is SliceSheetContent, built from the same
                                // panel, slice and close callback.
                                ItemVisitor.sliceSheet(sliceActive, panel, onSelectPanel, onDismissSheet,
                                        (Function0) rememberedDelete, onClosePanel,
                                        ComposableLambdaFactory.composableLambda(-1321645229,
                                                new SliceSheetContent(panel, layoutState, slice, callbacks,
                                                        onClosePanel, 15),
                                                composerImpl),
                                        null, composerImpl, 1772928);
                            } else {
                                composerImpl.startReplaceGroup(-985636724);
                            }
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                            break handled;
                        }
                    case 1913009182:
                        {
                            if (!key.equals("drawing")) {
                                break;
                            }
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            composerImpl.startReplaceGroup(-844943534);
                            // Falls back to defaults.session when editorState holds null; with
                            // neither present only an empty group is emitted.
                            ToolSessionState session = (ToolSessionState) editorState.getValue();
                            if (session == null) {
                                session = defaults.session;
                            }
                            if (session != null) {
                                composerImpl.startReplaceGroup(-844751892);
                                DrawingData drawing = session.drawing;
                                // An empty nested group is opened and closed before the canvas is
                                // drawn with the plain base modifier.
                                composerImpl.startReplaceGroup(-844039388);
                                composerImpl.endReplaceGroup();
                                PaddingUtils.drawingCanvas(drawing, baseModifier, composerImpl, 0);
                            } else {
                                composerImpl.startReplaceGroup(-985636724);
                            }
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                            break handled;
                        }
                    default:
                        break;
                }
                // Any other key shows the slice toolbar, or a placeholder when enabled
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Reached by the default case and by any case whose equals check fails.
                composerImpl.startReplaceGroup(-815139142);
                if (enabled) {
                    composerImpl.startReplaceGroup(-815109940);
                    // The placeholder fills the available size.
                    ImageResources.placeholder(composerImpl, ColorModifiers.fillMaxSize(baseModifier));
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-814943656);
                    // Runs the slice toolbar content inside a scope where actions is provided
                    // through DEFAULT_SCHEDULER.
                    ComposeUtils.runStateBlock(SchedulerDefaults.DEFAULT_SCHEDULER.provides(actions),
                            ComposableLambdaFactory.composableLambda(1989691473,
                                    new SliceToolbarContent(coroutineScope, sliceToolbar, sliceToolbarItem, 0),
                                    composerImpl),
                            composerImpl, 56);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
                break handled;
            }
            // "slicePill" and "slicePanel"
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Outer group for the shared slice code, closed by the last closing call before the
            // return.
            composerImpl.startReplaceGroup(-843708711);
            SliceRef sliceRef;
            // Same fallback as the slice sheet. When both slices are null, an empty group fills
            // the inner slot.
            if (slice == null) {
                sliceRef = defaults.slice;
            } else {
                sliceRef = slice;
            }
            if (sliceRef != null) {
                composerImpl.startReplaceGroup(-843607403);
                ToolType panel;
                // Only the slicePanel key looks up a panel; slicePill always takes the pill
                // layout. A slicePanel key with no panel in fullWidthItems and a null
                // defaults.panel also ends up in the pill layout.
                if (ObjectUtils.areEqual(key, "slicePanel")) {
                    ToolType panelValue = (ToolType) fullWidthItems.getValue();
                    panel = panelValue == null ? defaults.panel : panelValue;
                } else {
                    panel = null;
                }
                if (panel != null) {
                    composerImpl.startReplaceGroup(-843292226);
                    Object rememberedClosePanel = composerImpl.rememberedValue();
                    if (rememberedClosePanel == empty) {
                        // Created once and given to the full slice panel as its close callback.
                        rememberedClosePanel = new ShapeImpl(fullWidthItems, 19);
                        composerImpl.updateRememberedValue(rememberedClosePanel);
                    }
                    // Full slice panel; the float and boolean arguments are 0.0F and false.
                    FontLoader.slicePanel(panel, layoutState, sliceRef, callbacks, (Function0) rememberedClosePanel,
                            null, 0.0F, false, composerImpl, 27648, 224);
                    composerImpl.endReplaceGroup();
                } else {
                    // Pill layout: a full-size centered box containing a bottom-centered box for
                    // the slice pill, plus an optional overlay.
                    composerImpl.startReplaceGroup(-842815136);
                    Modifier4 fillModifier = ColorModifiers.fillMaxSize(baseModifier);
                    BoxAlignment boxPolicy = BoxPolicies.rememberMeasurePolicy(center, false);
                    int keyHash = Long.hashCode(CoroutineRunner.currentKeyHash(composerImpl));
                    CompositionContext locals = composerImpl.currentLocals();
                    Modifier4 boxModifier = ListUtils3.materialize(composerImpl, fillModifier);
                    ComposeRoot.companion.getClass();
                    NodeFactory nodeFactory = ComposeKeys.nodeFactory;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                    ComposeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                    NodeSetter setLocals = ComposeKeys.setLocals;
                    ComposeUpdater.set(composerImpl, setLocals, locals);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = ComposeKeys.setKeyHash;
                    ComposeUpdater.setKeyHash(composerImpl, boxedKeyHash, setKeyHash);
                    NodeUpdate applyUpdate = ComposeKeys.applyUpdate;
                    ComposeUpdater.apply(composerImpl, applyUpdate);
                    NodeSetter setModifier = ComposeKeys.setModifier;
                    ComposeUpdater.set(composerImpl, setModifier, boxModifier);
                    // The size recorder is bound to isLoading, which this layout uses as its
                    // height state and reads back for the overlay offset.
                    Object rememberedSize = composerImpl.rememberedValue();
                    IntState sliceHeight = isLoading;
                    if (rememberedSize == empty) {
                        rememberedSize = new SizeRecorder(sliceHeight, 3);
                        composerImpl.updateRememberedValue(rememberedSize);
                    }
                    // Unlike the pill branch, the measured modifier starts from the plain base
                    // modifier, without fill.
                    Modifier4 measuredModifier = EditorScreen.onSizeChanged(baseModifier, (Function1) rememberedSize);
                    BoxAlignment pillPolicy = BoxPolicies.rememberMeasurePolicy(bottomCenter, false);
                    int pillKeyHash = Long.hashCode(CoroutineRunner.currentKeyHash(composerImpl));
                    CompositionContext pillLocals = composerImpl.currentLocals();
                    Modifier4 pillModifier = ListUtils3.materialize(composerImpl, measuredModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUpdater.set(composerImpl, setMeasurePolicy, pillPolicy);
                    ComposeUpdater.set(composerImpl, setLocals, pillLocals);
                    ComposeHelpers.updateKeyHash(pillKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                    ComposeUpdater.set(composerImpl, setModifier, pillModifier);
                    Object rememberedSelectPanel = composerImpl.rememberedValue();
                    if (rememberedSelectPanel == empty) {
                        // Created once; passes panel choices into fullWidthItems, which drives the
                        // overlay visibility below.
                        rememberedSelectPanel = new PanelSelectAction(fullWidthItems, 28);
                        composerImpl.updateRememberedValue(rememberedSelectPanel);
                    }
                    Function1 onSelectPanel = (Function1) rememberedSelectPanel;
                    // Watches both the resolved sliceRef and the raw slice, since they differ when
                    // the default slice is used; delete and deleteSlice are watched too.
                    boolean editChanged = composerImpl.changed(layoutState) | composerImpl.changed(sliceRef)
                            | composerImpl.changed(slice) | composerImpl.changedInstance(delete)
                            | composerImpl.changedInstance(deleteSlice);
                    Object rememberedEdit = composerImpl.rememberedValue();
                    Object editAction;
                    // Reuses the stored action only when nothing changed and the slot is filled;
                    // otherwise it builds and stores a new one.
                    if (!editChanged && rememberedEdit != empty) {
                        editAction = rememberedEdit;
                    } else {
                        editAction = new SliceEditAction(layoutState, sliceRef, slice, delete, isReplacePickerActive,
                                deleteSlice, 7);
                        composerImpl.updateRememberedValue(editAction);
                    }
                    Function0 onEditSlice = (Function0) editAction;
                    Object rememberedClosePanel = composerImpl.rememberedValue();
                    if (rememberedClosePanel == empty) {
                        // Created once, with the same captured states as the slice sheet's close
                        // callback but last argument 3 instead of 4.
                        rememberedClosePanel = new PanelCloseAction(itemIds, fullWidthItems, itemPosition, 3);
                        composerImpl.updateRememberedValue(rememberedClosePanel);
                    }
                    // The pill receives the negation of enabled.
                    FontLoader.slicePill(layoutState, sliceRef, onSelectPanel, onEditSlice,
                            (Function0) rememberedClosePanel, !enabled, composerImpl, 24960);
                    // Closes the inner pill box; the outer box stays open for the overlay.
                    composerImpl.endNode();
                    if (gapSize) {
                        composerImpl.startReplaceGroup(-270354983);
                        // A slice height of 0 or less gives no offset for the overlay content.
                        int heightValue = sliceHeight.getIntValue();
                        Number heightPx = heightValue;
                        if (heightValue <= 0) {
                            heightPx = null;
                        }
                        Dp sliceOffsetDp;
                        if (heightPx == null) {
                            composerImpl.startReplaceGroup(-270006079);
                            composerImpl.endReplaceGroup();
                            sliceOffsetDp = null;
                        } else {
                            composerImpl.startReplaceGroup(-270006078);
                            int px = heightPx.intValue();
                            float dp = ((DensityConverter) composerImpl.consume(LocalColorScheme.density)).toDp(px);
                            composerImpl.endReplaceGroup();
                            sliceOffsetDp = Dp.of(dp);
                        }
                        Object rememberedOverlaySize = composerImpl.rememberedValue();
                        if (rememberedOverlaySize == empty) {
                            rememberedOverlaySize = new SizeRecorder(overlayHeight, 6);
                            composerImpl.updateRememberedValue(rememberedOverlaySize);
                        }
                        Modifier4 overlayModifier = EditorScreen.onSizeChanged(baseModifier,
                                (Function1) rememberedOverlaySize);
                        BoxAlignment overlayPolicy = BoxPolicies.rememberMeasurePolicy(bottomCenter, false);
                        int overlayKeyHash = Long.hashCode(CoroutineRunner.currentKeyHash(composerImpl));
                        CompositionContext overlayLocals = composerImpl.currentLocals();
                        Modifier4 overlayBoxModifier = ListUtils3.materialize(composerImpl, overlayModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeUpdater.set(composerImpl, setMeasurePolicy, overlayPolicy);
                        ComposeUpdater.set(composerImpl, setLocals, overlayLocals);
                        ComposeHelpers.updateKeyHash(overlayKeyHash, composerImpl, setKeyHash, composerImpl,
                                applyUpdate);
                        ComposeUpdater.set(composerImpl, setModifier, overlayBoxModifier);
                        // The overlay shows while fullWidthItems holds a panel, with the same
                        // enter and exit transitions as the pill overlay.
                        NavGraphBuilderHelper.animatedVisibility((ToolType) fullWidthItems.getValue() != null, null,
                                Combinators.expandHorizontally(ComposableLambdaFactory.tween(220, 0, null, 6),
                                        centerHorizontally, 12)
                                        .plus(Combinators.fadeIn(ComposableLambdaFactory.tween(160, 0, null, 6), 2)),
                                Combinators.shrinkHorizontally(ComposableLambdaFactory.tween(220, 0, null, 6),
                                        centerHorizontally, 12)
                                        .plus(Combinators.fadeOut(ComposableLambdaFactory.tween(120, 0, null, 6), 2)),
                                null,
                                ComposableLambdaFactory.composableLambda(1743522903,
                                        new SliceOverlayContent(defaults, fullWidthItems, sliceOffsetDp, layoutState,
                                                sliceRef, callbacks),
                                        composerImpl),
                                composerImpl, 200064, 18);
                        // Closes the overlay box; the following calls close this group, the outer
                        // box node and the pill layout group.
                        composerImpl.endNode();
                    } else {
                        composerImpl.startReplaceGroup(-414746318);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                }
            } else {
                // No slice at all: this empty group stands in for the inner group, so the two
                // closing calls below stay balanced.
                composerImpl.startReplaceGroup(-985636724);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        }
        // Every key, known or not, ends here with Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
