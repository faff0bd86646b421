package unnamed;

import com.welmero.instagrids.R;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EditorScreenKt {
    /**
     * Entries are lowercase and carry no leading dot, so a lookup matches only an extension
     * already in that form.
     */
    public static final Set<String> videoExtensions = om.u0(new String[]{"mp4", "mov", "m4v", "webm", "3gp", "mkv"});
    public static final float defaultPaddingDp;
    public static final float defaultRatio;

    /**
     * The first flag is cleared and the other two are set to true, in that order.
     */
    public static final void setupPanelState(ue4 currentSelectedKey, ue4 isSessionActive, ue4 isPreviewVisible) {
        setPanel(currentSelectedKey, false);
        isSessionActive.setValue(Boolean.valueOf(true));
        setImage(isPreviewVisible, true);
    }

    /**
     * This does nothing when no image session is pending.
     */
    public static final void processPendingImage(PictureStickerStore stickerManager, n71 scope, ue4 pendingImageSession, ue4 imageCropRect, float ratio, Exporter exporter, ue4 imageViewBounds, boolean preserveRatio) {
        ToolSessionState session = (ToolSessionState) pendingImageSession.getValue();
        if (session == null) {
            return;
        }
        CropRect currentCrop = (CropRect) imageCropRect.getValue();
        MediaInfo context = MediaLoader.resolve(session.media.source).info;
        // An override is requested only when the ratio must be preserved and a crop rect exists.
        // Without a crop there is nothing to rescale.
        ScaleOverride override = preserveRatio && (currentCrop != null) ? ScaleOverrides.create(context, 2.0F, null, 10) : null;
        // A null override also falls through to applying the session unchanged, even if a crop
        // rect exists.
        if ((override != null) && currentCrop != null) {
            // The continuation receives pendingImageSession and the method returns without
            // clearing it, so the cropped path leaves that clearing to the continuation. Only the
            // direct path below clears it here.
            od8.G(scope, null, new BitmapLayoutContinuation(session, currentCrop, override, ratio, stickerManager, exporter, context, imageViewBounds, pendingImageSession, null), 3);
            return;
        }
        // Without a crop override, the session is applied as is and the pending value is cleared
        // so it is not applied twice.
        stickerManager.setState(session.session);
        pendingImageSession.setValue(null);
    }

    /**
     * A requested key is used only if it still resolves in the sticker store. Otherwise selection
     * falls back to the deleted-group ids that still exist.
     */
    public static final void applyPendingSelection(PictureStickerStore stickerManager, ue4 delaySelectionForMs, ue4 lastDeletedGroupIds, ue4 initializedKeys, ue4 key) {
        String requestedKey = (String) delaySelectionForMs.getValue();
        if (requestedKey == null || stickerManager.getStickers().find(requestedKey) == null) {
            requestedKey = null;
        }
        // Fall back to the first remaining id of the last deleted group
        String targetKey = requestedKey != null ? requestedKey : (String) iu0.J0(filterExistingIds(lastDeletedGroupIds, stickerManager));
        // All three pending values are cleared in every case, including when no target is found.
        // Selection then becomes null and key becomes false.
        lastDeletedGroupIds.setValue(null);
        initializedKeys.setValue(null);
        delaySelectionForMs.setValue(null);
        stickerManager.setSelectedKey(targetKey);
        key.setValue(targetKey != null);
    }

    /**
     * A null type and any type outside the mapped cases both map to Filter. Cases 2 and 3 share
     * ShapeColor.
     */
    public static final EditMode toPanelCategory(ElementType type) {
        int index;
        if (type == null) {
            index = -1;
        } else {
            index = ElementTypeSwitchMap.$SwitchMap$unnamed$ElementType[type.ordinal()];
        }
        switch (index) {
            case 1 -> {
                return EditMode.Font;
            }
            case 2, 3 -> {
                return EditMode.ShapeColor;
            }
            case 4 -> {
                return EditMode.PuzzleLayout;
            }
            default -> {
                return EditMode.Filter;
            }
        }
    }

    /**
     * This returns false when the key is not found or the content is not a ContextProvider.
     */
    public static final boolean isTextItem(EditorScope scope, PictureStickerStore stickerManager, String key) {
        ImageStickerStore sticker = stickerManager.getStickers().find(key);
        Object content = sticker != null ? sticker.content : null;
        ContextProvider element = content instanceof ContextProvider ? (ContextProvider) content : null;
        return (element != null ? element.type : null) == ElementType.Text;
    }

    public static final qw3 buildItemMenu(ue4 selectionState, ue4 layerItem, ue4 item, ue4 menuExpanded, ue4 selectionAnchor, ue4 selectionBar, MediaPicker mediaPicker, PictureStickerStore stickerManager, oo2 hasClipboardContent, qo2 copiedSticker,
            ue4 activeSheet, ue4 pendingTextStickerKey, ue4 imageCacheEntry, ue4 stickerViewError, ue4 replacedWithImageKey, ue4 replacedMediaBitmap, ImageStickerStore stickerIds, oo2 onAction, boolean toggleHighlight, b11 composer) {
        hx4 clipboardStickerData = SelectionStore.clipboard;
        Object content = stickerIds.content;
        boolean isLocked = stickerIds.locked;
        ContextProvider element = content instanceof ContextProvider ? (ContextProvider) content : null;
        boolean isTextSticker = (element != null ? element.type : null) == ElementType.Text;
        // This is never true for text stickers or when content is not a ContextProvider. A custom
        // frame, a mask URI, or a frame media kind without frame media each make it true.
        boolean hasNativeOrMaskedContent = element != null && !isTextSticker && (element.type == ElementType.CustomFrame || !wq6.h0(element.maskUri) || element.frameMediaKind != FrameMediaKind.None && !EditorObjectUtils.hasFrameMedia(element));
        // The type check implies element is non-null here. Artwork and framed or masked images are
        // excluded, so they get Add/Replace instead of Crop.
        boolean isPhotoSticker = (element != null ? element.type : null) == ElementType.Image && !element.isArtwork && !hasNativeOrMaskedContent;
        // lateinit config must be set before the menu is built
        if (AppConfig.config == null) {
            of3.L("config");
            throw null;
        }
        // Every b0 call in this method is matched by a later p(false) on every branch. Branches
        // that add no item still make the matching calls, so the pairing stays the same on every
        // path. Keep that balance when adding or removing items.
        aq2 menuComposer = (aq2) composer;
        menuComposer.b0(1268867699);
        String label = vr5.n(menuComposer, R.string.menu_select_multiple);
        g43 icon = st5.l(menuComposer, R.drawable.gesture_select);
        boolean invalid = menuComposer.h(stickerIds);
        // A new action is created only when the read-back value equals the empty marker or the
        // invalid flag is set. The Edit and Change text actions check no inputs, so each is
        // created once and reused.
        Object remembered = menuComposer.P();
        ey8 empty = z01.a;
        if (invalid || remembered == empty) {
            DeferredAction2 selectAction = new DeferredAction2(onAction, stickerIds, selectionState, layerItem, item, menuExpanded, selectionAnchor, selectionBar);
            menuComposer.l0(selectAction);
            remembered = selectAction;
        }
        // This item is added at exactly one position. It comes first when toggleHighlight is true,
        // and after Duplicate otherwise, because the two checks are complementary.
        ContextMenuItem selectMultipleItem = new ContextMenuItem(label, null, icon, (oo2) remembered, 30);
        menuComposer.p(false);
        menuComposer = (aq2) composer;
        menuComposer.b0(-1067433653);
        qw3 items = ju0.v();
        // With toggleHighlight true the menu omits Edit, Replace/Add and Delete. Change text,
        // Crop, Duplicate, Copy, Paste and Lock still appear.
        if (toggleHighlight) {
            items.add(selectMultipleItem);
        }

        if (!toggleHighlight) {
            menuComposer.b0(-940471701);
            label = vr5.n(menuComposer, R.string.menu_edit);
            icon = st5.l(menuComposer, R.drawable.edit);
            remembered = menuComposer.P();
            if (remembered == empty) {
                remembered = new StateMenuAction(onAction, activeSheet, 3);
                menuComposer.l0(remembered);
            }
            items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
            menuComposer.p(false);
        } else {
            menuComposer.b0(786442285);
            menuComposer.p(false);
        }

        if (isTextSticker) {
            menuComposer.b0(-940459912);
            label = vr5.n(menuComposer, R.string.menu_change_text);
            icon = st5.l(menuComposer, R.drawable.edit);
            remembered = menuComposer.P();
            if (remembered == empty) {
                remembered = new StateMenuAction(onAction, pendingTextStickerKey, 4);
                menuComposer.l0(remembered);
            }
            items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
            menuComposer.p(false);
        } else {
            if (isPhotoSticker) {
                menuComposer.b0(910819710);
                label = vr5.n(menuComposer, R.string.menu_crop);
                icon = st5.l(menuComposer, R.drawable.crop);
                remembered = menuComposer.P();
                if (remembered == empty) {
                    remembered = new StateMenuAction(onAction, imageCacheEntry, 5);
                    menuComposer.l0(remembered);
                }
                items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
                if (!toggleHighlight) {
                    menuComposer.b0(-940441626);
                    label = vr5.n(menuComposer, R.string.menu_replace);
                    // Replace is rebuilt when the sticker, the picker or the element changes.
                    invalid = menuComposer.h(stickerIds) | menuComposer.h(mediaPicker) | menuComposer.h(element);
                    remembered = menuComposer.P();
                    if (invalid || remembered == empty) {
                        remembered = new ReplaceMediaAction(onAction, stickerIds, mediaPicker, element, stickerViewError, 5);
                        menuComposer.l0(remembered);
                    }
                    items.add(new ContextMenuItem(label, null, null, (oo2) remembered, 62));
                } else {
                    menuComposer.b0(786442285);
                }
                menuComposer.p(false);
                menuComposer.p(false);
            } else if (hasNativeOrMaskedContent || (element != null ? element.type : null) == ElementType.Puzzle) {
                menuComposer.b0(911977467);
                boolean hasFilledPiece;
                // For a puzzle, "filled" means at least one piece has content. A null piece list
                // takes the fallback iterable, and an empty collection skips the loop, so it stays
                // false. Frames and masks use frame media instead.
                if (!hasNativeOrMaskedContent) {
                    List pieces = element != null ? element.puzzlePieces : null;
                    Iterable pieceIterable = (Iterable) (pieces == null ? bz1.a : pieces);
                    hasFilledPiece = false;
                    if (!(pieceIterable instanceof Collection) || !((Collection) pieceIterable).isEmpty()) {
                        Iterator iterator = pieceIterable.iterator();
                        while (iterator.hasNext()) {
                            PuzzlePieceModel piece = (PuzzlePieceModel) iterator.next();
                            if (piece.hasContent()) {
                                hasFilledPiece = true;
                                break;
                            }
                        }
                    }
                } else {
                    hasFilledPiece = element != null && EditorObjectUtils.hasFrameMedia(element);
                }

                if (!toggleHighlight) {
                    menuComposer.b0(-940395692);
                    // The label switches between Replace and Add depending on whether any content
                    // is already present.
                    label = vr5.n(menuComposer, hasFilledPiece ? R.string.menu_replace : R.string.menu_add);
                    invalid = menuComposer.h(stickerIds);
                    remembered = menuComposer.P();
                    if (invalid || remembered == empty) {
                        remembered = new MultiActionTask(onAction, stickerIds, replacedWithImageKey, replacedMediaBitmap, 16);
                        menuComposer.l0(remembered);
                    }
                    items.add(new ContextMenuItem(label, null, null, (oo2) remembered, 62));
                } else {
                    menuComposer.b0(786442285);
                }
                menuComposer.p(false);
                menuComposer.p(false);
            } else {
                menuComposer.b0(786442285);
                menuComposer.p(false);
            }
        }

        if (!toggleHighlight) {
            menuComposer.b0(-940383170);
            label = vr5.n(menuComposer, R.string.menu_delete);
            icon = st5.l(menuComposer, R.drawable.delete);
            // Delete and the lock action are rebuilt when stickerManager or the sticker changes,
            // so they never act on a stale store.
            invalid = menuComposer.f(stickerManager) | menuComposer.h(stickerIds);
            remembered = menuComposer.P();
            if (invalid || remembered == empty) {
                remembered = new StickerMenuAction(onAction, stickerManager, stickerIds, 1);
                menuComposer.l0(remembered);
            }
            items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 26));
        } else {
            menuComposer.b0(786442285);
        }
        menuComposer.p(false);

        // Duplicate is shown in both modes. It is rebuilt when stickerManager or the sticker
        // changes.
        label = vr5.n(menuComposer, R.string.menu_duplicate);
        icon = st5.l(menuComposer, R.drawable.duplicate);
        invalid = menuComposer.f(stickerManager) | menuComposer.h(stickerIds);
        remembered = menuComposer.P();
        if (invalid || remembered == empty) {
            remembered = new StickerMenuAction(onAction, stickerManager, stickerIds, 2);
            menuComposer.l0(remembered);
        }
        items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
        if (!toggleHighlight) {
            items.add(selectMultipleItem);
        }

        items.add(new ContextMenuItem(vr5.n(menuComposer, R.string.menu_copy), null, MenuIcons.copy(), new ActionDispatcher5(onAction, element, stickerIds), 30));
        // Paste appears when the shared clipboard holds an entry or the supplied check reports
        // content. Either source is enough.
        if ((ClipboardEntry) SelectionStore.clipboard.getValue() == null && !(Boolean) hasClipboardContent.invoke()) {
            menuComposer.b0(786442285);
        } else {
            menuComposer.b0(-940340764);
            label = vr5.n(menuComposer, R.string.menu_paste);
            icon = MenuIcons.paste();
            invalid = menuComposer.f(copiedSticker) | menuComposer.f(stickerManager) | menuComposer.h(stickerIds);
            remembered = menuComposer.P();
            if (invalid || remembered == empty) {
                remembered = new MultiActionTask(onAction, copiedSticker, stickerManager, stickerIds, 17);
                menuComposer.l0(remembered);
            }
            items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
        }
        menuComposer.p(false);

        // The label and icon both follow the current lock state, so the item always offers the
        // opposite action.
        label = vr5.n(menuComposer, isLocked ? R.string.menu_unlock_position : R.string.menu_lock_position);
        if (isLocked) {
            menuComposer.b0(-940310438);
            icon = st5.l(menuComposer, R.drawable.unpin);
        } else {
            menuComposer.b0(-940309800);
            icon = st5.l(menuComposer, R.drawable.pin);
        }
        menuComposer.p(false);

        invalid = menuComposer.f(stickerManager) | menuComposer.h(stickerIds);
        remembered = menuComposer.P();
        if (invalid || remembered == empty) {
            remembered = new StickerMenuAction(onAction, stickerManager, stickerIds, 0);
            menuComposer.l0(remembered);
        }
        items.add(new ContextMenuItem(label, null, icon, (oo2) remembered, 30));
        qw3 result = ju0.s(items);
        menuComposer.p(false);
        return result;
    }

    /**
     * These readers cast without checks. A value of another type throws ClassCastException, and
     * the Boolean readers throw NullPointerException when the state holds null.
     */
    public static final String readString(ue4 state) {
        return (String) state.getValue();
    }

    public static final EditorSnapshot readSnapshot(ue4 state) {
        return (EditorSnapshot) state.getValue();
    }

    public static final LayoutInfo readLayoutInfo(ue4 state) {
        return (LayoutInfo) state.getValue();
    }

    public static final StickerMetadata readMetadata(ue4 state) {
        return (StickerMetadata) state.getValue();
    }

    public static final SizeSpec readSizeSpec(ue4 state) {
        return (SizeSpec) state.getValue();
    }

    public static final TransformState readTransform(ue4 state) {
        return (TransformState) state.getValue();
    }

    public static final boolean isEnabled(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final ColorState readColorState(ue4 state) {
        return (ColorState) state.getValue();
    }

    public static final PositionState readPosition(ue4 state) {
        return (PositionState) state.getValue();
    }

    public static final boolean isLocked(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean isVisible(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean isSelected(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final Controller readBounds(ue4 state) {
        return (Controller) state.getValue();
    }

    public static final Set readIdSet(ue4 state) {
        return (Set) state.getValue();
    }

    public static final EditMode readCategory(ue4 state) {
        return (EditMode) state.getValue();
    }

    public static final void setPanel(ue4 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean isActive(ue4 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setImage(ue4 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean isShown(co6 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
