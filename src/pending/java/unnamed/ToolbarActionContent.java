/*
 * Composable content lambdas chosen by an integer variant: invoke takes a composer and a
 * changed-flags integer, and each variant emits one text label, icon or banner for the project
 * list, background removal, object removal, purchase error and settings screens. Every variant
 * runs the same guard that either emits its content or calls skipToGroupEnd, and every path
 * returns Unit.INSTANCE. Variants 13 and 20 emit nothing even when the guard passes. Variant 18
 * builds a vector image on first use and keeps it in a static field that all instances share.
 */
package unnamed;

import com.welmero.instagrids.R;

public final class ToolbarActionContent implements SuspendFunction2 {
    /**
     * Fixed at construction, this selects the branch that invoke runs; any value outside 0 to 28,
     * negatives included, reaches the default branch.
     */
    public final int variant;

    public ToolbarActionContent(int variant) {
        this.variant = variant;
    }

    /**
     * obj must be a ComposerImpl and obj2 an Integer; any other type throws ClassCastException,
     * and a null obj2 throws NullPointerException when unboxed to int.
     */
    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each case runs its content only when the composer does not skip it.
        switch (this.variant) {
            case 0: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                // The second argument is false only when the low two bits of changed equal 2:
                // changed 6 gives 6 & 3 = 2, so false, while changed 7 gives 3, so true, with a
                // first argument of 1.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The label comes from the projects_name_hint string; only the string and the
                    // composer carry values, and the other arguments are left null, zero or false
                    // as written.
                    TextComposables.text(ArcTextUtils.getStringRes(composer, R.string.projects_name_hint), null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    // When skipping, nothing is emitted and the composer is moved past this group
                    // instead.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same shape as variant 0, labelled with the projects_search string.
            case 1: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(ArcTextUtils.getStringRes(composer, R.string.projects_search), null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variant 2 is the cancel icon.
            case 2: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The icon from PaddingUtils is paired with the common_cancel string, which is
                    // read through the composer on each run.
                    IconKt.icon(PaddingUtils.getCancelIcon(), ArcTextUtils.getStringRes(composer, R.string.common_cancel), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Clear icon paired with the projects_search_clear string.
            case 3: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.icon(ClearIcons.getClear(), ArcTextUtils.getStringRes(composer, R.string.projects_search_clear), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Text label from nav_projects.
            case 4: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(ArcTextUtils.getStringRes(composer, R.string.nav_projects), null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Search icon from ProjectIcons, paired with the same projects_search string that
            // variant 1 shows as text.
            case 5: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.icon(ProjectIcons.getSearch(), ArcTextUtils.getStringRes(composer, R.string.projects_search), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variant 6 is the only icon here built from a painter resource with an explicit size.
            case 6: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Painter for ic_project_more with the projects_more string, a 16.0f size
                    // modifier, and the tint field of the style that the composer reads for
                    // CONTENT_COLOR.
                    IconKt.iconPainter(Checker.painterRes(R.drawable.ic_project_more, 6, composer), ArcTextUtils.getStringRes(composer, R.string.projects_more),
                            ColorModifiers.size(Modifier3.Companion, 16.0f), ((TextStyleHolder) composer.consume(StyleKeys.CONTENT_COLOR)).tint, composer, 392);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Text label from projects_rename.
            case 7: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(ArcTextUtils.getStringRes(composer, R.string.projects_rename), null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variant 8 pairs with the rename label of variant 7.
            case 8: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Drawable icon ic_project_rename through ProjectIcons, with no string passed.
                    ProjectIcons.drawableIcon(R.drawable.ic_project_rename, 6, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Text label from projects_duplicate.
            case 9: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(ArcTextUtils.getStringRes(composer, R.string.projects_duplicate), null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variant 10 pairs with the duplicate label of variant 9.
            case 10: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Drawable icon ic_project_duplicate, built the same way as variant 8.
                    ProjectIcons.drawableIcon(R.drawable.ic_project_duplicate, 6, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Title text from feature_purchase_error_title.
            case 11: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(ArcTextUtils.getStringRes(composer, R.string.feature_purchase_error_title), null, 0L, null, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variant 12 is the dismiss icon for that purchase error content.
            case 12: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // No string is passed, the modifier adds 6.0f of padding, and the colour is
                    // the style's color field rather than the tint field used by variant 6.
                    IconKt.icon(SubscriptionKt.getDismissIcon(), null, PaddingUtils.padded(Modifier3.Companion, 6.0f),
                            ((TextStyleHolder) composer.consume(StyleKeys.CONTENT_COLOR)).color, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits nothing on either path; the only call made is the skip when the guard fails.
            case 13: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                // The guard is negated here because there is no content branch to run.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variants 14 to 19 serve background removal, each reading a remove_background string.
            case 14: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Back icon paired with remove_background_back.
                    IconKt.icon(BackIcons.getBack(), ArcTextUtils.getStringRes(composer, R.string.remove_background_back), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Undo icon paired with remove_background_undo.
            case 15: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.icon(UndoIcons.getUndo(), ArcTextUtils.getStringRes(composer, R.string.remove_background_undo), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Redo icon paired with remove_background_redo.
            case 16: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.icon(RedoIcons.getRedo(), ArcTextUtils.getStringRes(composer, R.string.remove_background_redo), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Compare icon paired with remove_background_compare.
            case 17: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.icon(CompareIcons.getCompare(), ArcTextUtils.getStringRes(composer, R.string.remove_background_compare), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variant 18 is the trim icon, which is the only image built inline rather than
            // fetched from a helper.
            case 18: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reads the shared static field; null means no instance has built the image
                    // yet.
                    VectorImage fitScreen = CachedIcons.fitScreen;
                    // Built once on first use, then cached.
                    if (fitScreen == null) {
                        // The builder is named Filled.FitScreen and takes the numeric arguments
                        // exactly as written.
                        VectorImageBuilder builder = new VectorImageBuilder("Filled.FitScreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathFillTypes.DEFAULT;
                        SolidBrush fill = new SolidBrush(ColorConstants.FILL);
                        // The path gets five closed subpaths: four corner brackets and a centre
                        // rectangle.
                        VectorPathBuilder path = new VectorPathBuilder(1);
                        // Top-right bracket: from (17,4) right to (20,4), a curve to (22,6), down
                        // to (22,8), left to (20,8), up to (20,6), left to (17,6), then back to
                        // (17,4).
                        path.moveTo(17.0f, 4.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.lineTo(20.0f, 6.0f);
                        path.horizontalLineToRelative(-3.0f);
                        path.lineTo(17.0f, 4.0f);
                        path.close();
                        // Top-left bracket, mirroring the first: (4,8) up to (4,6), right to
                        // (7,6), up to (7,4), left to (4,4), a curve to (2,6), down to (2,8), then
                        // right to (4,8).
                        path.moveTo(4.0f, 8.0f);
                        path.lineTo(4.0f, 6.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.lineTo(7.0f, 4.0f);
                        path.lineTo(4.0f, 4.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.close();
                        // Bottom-right bracket: (20,16) down to (20,18), left to (17,18), down to
                        // (17,20), right to (20,20), a curve to (22,18), up to (22,16), then left
                        // to (20,16).
                        path.moveTo(20.0f, 16.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(-3.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.close();
                        // Bottom-left bracket: (7,18) left to (4,18), up to (4,16), left to
                        // (2,16), down to (2,18), a curve to (4,20), right to (7,20), then up to
                        // (7,18).
                        path.moveTo(7.0f, 18.0f);
                        path.lineTo(4.0f, 18.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(2.0f, 16.0f);
                        path.verticalLineToRelative(2.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        // Centre rectangle spanning x from 6 to 18 and y from 8 to 16.
                        path.moveTo(18.0f, 8.0f);
                        path.lineTo(6.0f, 8.0f);
                        path.verticalLineToRelative(8.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.lineTo(18.0f, 8.0f);
                        path.close();
                        // All five subpaths go in as a single path filled with the one solid FILL
                        // brush.
                        VectorImageBuilder.addPath(builder, path.nodes, fill);
                        fitScreen = builder.build();
                        // Storing the image here lets every later call, from any instance, skip
                        // the build.
                        CachedIcons.fitScreen = fitScreen;
                    }
                    // Trim icon paired with the remove_background_trim string.
                    IconKt.icon(fitScreen, ArcTextUtils.getStringRes(composer, R.string.remove_background_trim), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Done icon paired with remove_background_done.
            case 19: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.icon(DoneIcons.getDone(), ArcTextUtils.getStringRes(composer, R.string.remove_background_done), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Like variant 13, this emits nothing and only skips when the guard fails.
            case 20: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variants 21 to 25 reuse the back, undo, redo, compare and done icons of variants 14
            // to 17 and 19, but pair them with remove_object strings.
            case 21: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Back icon paired with remove_object_back.
                    IconKt.icon(BackIcons.getBack(), ArcTextUtils.getStringRes(composer, R.string.remove_object_back), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Undo icon paired with remove_object_undo.
                    IconKt.icon(UndoIcons.getUndo(), ArcTextUtils.getStringRes(composer, R.string.remove_object_undo), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Redo icon paired with remove_object_redo.
                    IconKt.icon(RedoIcons.getRedo(), ArcTextUtils.getStringRes(composer, R.string.remove_object_redo), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Compare icon paired with remove_object_compare.
                    IconKt.icon(CompareIcons.getCompare(), ArcTextUtils.getStringRes(composer, R.string.remove_object_compare), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Done icon paired with remove_object_done.
                    IconKt.icon(DoneIcons.getDone(), ArcTextUtils.getStringRes(composer, R.string.remove_object_done), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Delegates all content to SettingsBanner.render, passing null and 0 as written along
            // with the composer.
            case 26: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SettingsBanner.render(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variant 27 uses the platform painterResource path rather than the helper of variant
            // 6.
            case 27: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Painter from ic_settings_your_plan with no string, coloured by the color
                    // field of the CONTENT_COLOR style.
                    IconKt.icon(ImageResources.painterResource(composer, R.drawable.ic_settings_your_plan), null, null,
                            ((TextStyleHolder) composer.consume(StyleKeys.CONTENT_COLOR)).color, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Text label from settings_clear_cache.
            case 28: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(ArcTextUtils.getStringRes(composer, R.string.settings_clear_cache), null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for 29 and every other value not listed above, showing the
            // settings_clear_cache_message text.
            default: {
                int changed = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(ArcTextUtils.getStringRes(composer, R.string.settings_clear_cache_message), null, 0L, null, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
