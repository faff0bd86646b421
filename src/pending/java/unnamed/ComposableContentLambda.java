/*
 * Supplies many small composable content blocks through one function object. The int fixed at
 * construction picks which block invoke draws, and the composer then calls the object with itself
 * and a change bitmask. Each branch unboxes the mask and decides whether the call must run. It
 * then either emits one icon, text label, spacer or colour swatch, or tells the composer to skip
 * its group. Only case 7 keeps remembered state, so its click handler survives recomposition;
 * otherwise instances share nothing but their fixed index.
 */
package unnamed;

import com.welmero.instagrids.R;

/**
 * One class stands in for 30 distinct content lambdas, with the selector held as data rather than
 * as a subclass. A new kind of content needs its own case placed before default, because default
 * catches every index without a case.
 */
public final class ComposableContentLambda implements TwoArgFunction {
    /**
     * Branch selector, read on every invoke; being final, an instance always renders the same
     * content. Values 0 to 28 pick named cases, and any other value, negative or larger, reaches
     * the default swatch.
     */
    public final int index;

    /**
     * Stores the selector without a range check, so an out-of-range index is not rejected here and
     * quietly falls to the default branch later.
     */
    public ComposableContentLambda(int index) {
        this.index = index;
    }

    /**
     * In every branch val1 must be the ComposerImpl and val2 a boxed Integer change mask. A null
     * val2 throws NullPointerException on unboxing, and a wrong type throws ClassCastException.
     * The result is always Unit.INSTANCE, so callers see only the effects on the composer.
     */
    @Override
    public final Object invoke(Object val1, Object val2) {
        int n2 = this.index;
        // Base modifier shared by the branches that size their icon; only cases 0, 2, 3 and 4 use
        // it, each wrapping it to 18.
        Modifier modifier = Modifier.DEFAULT;
        // The one Unit value returned by every branch, hoisted so each case returns the same
        // instance.
        Unit unit = Unit.INSTANCE;
        // Each index renders one fixed piece of content; (changed & 3) == 2 lets the composer skip it.
        switch (n2) {
            case 0: {
                // Unboxed before val1 is cast, so a bad mask fails before the composer argument is
                // checked.
                int changed = (Integer) val2;
                // Worked example: changed = 2 gives 2 & 3 = 2, so shouldCompose is false. Changed
                // = 3 or 0 gives 3 or 0, so it is true. Changed = 6 also gives 2 and is treated
                // like 2, since higher bits are ignored here.
                boolean shouldCompose = (changed & 3) != 2;
                // Only the lowest bit is kept, so changed = 3 yields 1 and changed = 2 yields 0.
                // This bit and shouldCompose are the only inputs to the execute decision.
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                // When shouldExecute returns true the content is emitted; otherwise nothing is
                // drawn and the group is skipped.
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Close drawable fixed at 18, labelled with the back string.
                    IconKt.Icon(ImageResources.getDrawable(composer, R.drawable.close),
                            ArcTextUtils.getStringRes(composer, R.string.tool_back),
                            ColorModifiers.size(modifier, 18.0f), 0L, composer, 384, 8);
                } else {
                    // Moves the composer to the end of the current group, so the content from the
                    // earlier composition is kept instead of being emitted again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Store icon at default size, tinted with the color field of the
                    // TextStyleHolder read through composer.consume with the CONTENT_COLOR key. It
                    // therefore follows whatever content color is in effect at this point.
                    IconKt.Icon(SubscriptionKt.getStoreIcon(),
                            ArcTextUtils.getStringRes(composer, R.string.editor_shape_store), null,
                            ((TextStyleHolder) composer.consume(StyleKeys.CONTENT_COLOR)).color, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Same shape as case 0, but with the paste icon and paste label, again fixed
                    // at 18 by the shared modifier.
                    IconKt.Icon(SubscriptionKt.getPasteIcon(),
                            ArcTextUtils.getStringRes(composer, R.string.menu_paste),
                            ColorModifiers.size(modifier, 18.0f), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Draws the same close drawable as cases 0 and 4; only the description string
                    // differs, so the three cases look alike yet are not interchangeable.
                    IconKt.Icon(ImageResources.getDrawable(composer, R.drawable.close),
                            ArcTextUtils.getStringRes(composer, R.string.common_close),
                            ColorModifiers.size(modifier, 18.0f), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Third close-icon variant, labelled with the text-input close string.
                    IconKt.Icon(ImageResources.getDrawable(composer, R.drawable.close),
                            ArcTextUtils.getStringRes(composer, R.string.text_input_close),
                            ColorModifiers.size(modifier, 18.0f), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Unlock label. Unlike the plain text cases, it passes ValueBox.DEFAULT in the
                    // seventh argument and different trailing flags, so it does not follow the
                    // shared text call shape.
                    TextBlock.Text(ArcTextUtils.getStringRes(composer, R.string.editor_unlock), null, 0L, null, 0L,
                            null, ValueBox.DEFAULT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            1572864, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Placeholder icon with no description string, and neither the 18 size
                    // modifier nor an explicit tint.
                    IconKt.Icon(SubscriptionKt.getPlaceholderIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Reads the value stored in this slot by an earlier composition of the same
                    // group.
                    Object remembered = composer.rememberedValue();
                    // EMPTY marks a slot never written, so the handler is built only on the first
                    // composition.
                    if (remembered == Composer.Companion.EMPTY) {
                        // PointerKind(5) is created once and stored, so later recompositions get
                        // back this same instance rather than a new one.
                        remembered = new PointerKind(5);
                        composer.updateRememberedValue(remembered);
                    }
                    // The stored object serves as the no-argument click callback; it must
                    // implement Function0 or this cast throws.
                    Function0 onClick = (Function0) remembered;
                    // Because onClick is the same object on every pass, ToolIcon receives an
                    // unchanged handler across recompositions.
                    ToolMenuComponents.ToolIcon(Direction.Forward, false, onClick, composer, 390, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Paste label. This text call with null style arguments and the same trailing
                    // values recurs in cases 10, 12, 14, 16, 20, 24 and 27.
                    TextBlock.Text(ArcTextUtils.getStringRes(composer, R.string.menu_paste), null, 0L, null, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Paste icon again, this time without the description string and 18 size used
                    // in case 2.
                    IconKt.Icon(SubscriptionKt.getPasteIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Add-photo label in the plain text call shape.
                    TextBlock.Text(ArcTextUtils.getStringRes(composer, R.string.editor_add_photo), null, 0L, null, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Add icon, undescribed and at default size.
                    IconKt.Icon(SubscriptionKt.getAddIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Add-video label in the plain text call shape.
                    TextBlock.Text(ArcTextUtils.getStringRes(composer, R.string.editor_add_video), null, 0L, null, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Video drawable loaded through ImageResources with the composer, unlike the
                    // SubscriptionKt icons, which are obtained without it.
                    IconKt.Icon(ImageResources.getDrawable(composer, R.drawable.video), null, null, 0L, composer, 48,
                            12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Select-multiple label in the plain text call shape.
                    TextBlock.Text(ArcTextUtils.getStringRes(composer, R.string.menu_select_multiple), null, 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Gesture-select drawable, undescribed and untinted.
                    IconKt.Icon(ImageResources.getDrawable(composer, R.drawable.gesture_select), null, null, 0L,
                            composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Copy label, giving output identical to case 27.
                    TextBlock.Text(ArcTextUtils.getStringRes(composer, R.string.menu_copy), null, 0L, null, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Select icon, undescribed and at default size.
                    IconKt.Icon(SubscriptionKt.getSelectIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Cases 18, 19, 21 and 22 all emit the same Spacer with a null modifier and
                    // differ only by index.
                    SpacerKt.Spacer(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    SpacerKt.Spacer(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Paste-link title in the plain text call shape.
                    TextBlock.Text(ArcTextUtils.getStringRes(composer, R.string.paste_link_title), null, 0L, null, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    SpacerKt.Spacer(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    SpacerKt.Spacer(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Edit drawable tinted with accentColor instead of color; it is the only
                    // branch that reads the accent field of TextStyleHolder.
                    IconKt.Icon(ImageResources.getDrawable(composer, R.drawable.edit),
                            ArcTextUtils.getStringRes(composer, R.string.tool_edit_points), null,
                            ((TextStyleHolder) composer.consume(StyleKeys.CONTENT_COLOR)).accentColor, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Saved-export title in the plain text call shape.
                    TextBlock.Text(ArcTextUtils.getStringRes(composer, R.string.export_tiktok_saved_title), null, 0L,
                            null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Presets icon tinted like case 1 with the current content color.
                    IconKt.Icon(SubscriptionKt.getPresetsIcon(),
                            ArcTextUtils.getStringRes(composer, R.string.adjust_presets), null,
                            ((TextStyleHolder) composer.consume(StyleKeys.CONTENT_COLOR)).color, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Swatch with second argument -1; cases 28 and default pass 0 and 1, and all
                    // three share 0.0f and 54.
                    AdjustPanelKt.drawColorSwatch(0.0f, -1, 54, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Repeats case 16 exactly.
                    TextBlock.Text(ArcTextUtils.getStringRes(composer, R.string.menu_copy), null, 0L, null, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    AdjustPanelKt.drawColorSwatch(0.0f, 0, 54, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Catches index 29 and every value outside 0 to 28, so an unexpected index still draws
            // a swatch rather than failing.
            default: {
                int changed = (Integer) val2;
                boolean shouldCompose = (changed & 3) != 2;
                int $dirty = changed & 1;
                ComposerImpl composer = (ComposerImpl) val1;
                if (composer.shouldExecute($dirty, shouldCompose)) {
                    // Second argument 1 completes the -1, 0, 1 sequence begun in cases 26 and 28.
                    AdjustPanelKt.drawColorSwatch(0.0f, 1, 54, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
