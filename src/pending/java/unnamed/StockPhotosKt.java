/*
 * Builds a stock-photo browsing UI out of composer calls, and also holds several unrelated static
 * helpers. showStockTab checks that the source is configured, gets a StockViewModel keyed by
 * config and source, and starts a query effect. It then lays out showStockScreen above
 * showTabCredit. showStockScreen picks a loading, error, empty or grid state from the feed and can
 * raise a download dialog and a selected-photo dialog; showPhotoGrid and showPhotoItem draw the
 * photos. The methods that open a restart group encode per-argument change flags, skip their body
 * when nothing changed, and on their normal paths give the restart scope a lambda that calls them
 * again with the same arguments.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.consent_sdk.zzpm;
import com.welmero.instagrids.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static members. Being abstract, it cannot be instantiated directly, so the icon
 * fields below are shared by every caller in the process.
 */
public abstract class StockPhotosKt {
    /**
     * Cache slots for built vector icons, where null means the icon has not been built yet. Of
     * these four, only selectAllIcon is filled by code in this class, lazily, in getSelectAllIcon.
     */
    public static VectorIcon firstCachedIcon;
    public static VectorIcon selectAllIcon;
    public static VectorIcon thirdCachedIcon;
    public static VectorIcon fourthCachedIcon;

    /**
     * Wraps ComposeHelpers.imageWithLoader in one replaceable group and supplies a loader
     * remembered through ImageLoaders.rememberLoader. The group opened here must be closed by the
     * end(false) below before returning, or the caller's group nesting is left unbalanced.
     */
    public static final void drawLabel(Object obj, String str, UiModifier modifier, Lambda1 function1,
                                       StyleProvider styleProvider, ComposerState composerImpl, int i) {
        composerImpl.startReplaceableGroup(1693837359);
        // Only the caller's flag bits under 0x70 are forwarded; they are ORed with a fixed set of
        // bits for the arguments that this wrapper supplies itself.
        ComposeHelpers.imageWithLoader(obj, str, ImageLoaders.rememberLoader(LoaderDefaults.instance, composerImpl),
                modifier, function1, styleProvider, composerImpl, i & 0x70 | 0x6248e08, 48, 0);
        composerImpl.end(false);
    }

    /**
     * Shows obj as an image scaled to fit and centred, at full alpha, through an ImageRequestSpec
     * built from obj, the fit scale and a remembered loader. Unlike most methods here, it opens
     * plain replaceable groups and has no restart scope.
     */
    public static final void drawIconLabel(Object obj, String str, UiModifier modifier, ComposerHandle composer,
                                           int i) {
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startReplaceableGroup(1451072229);
        BoxAlignment center = Alignments.center;
        ScaleFit scaleFit = CommonValues.fitScale;
        PhotoLoader loader = ImageLoaders.rememberLoader(LoaderDefaults.instance, composerImpl);
        // A second group is nested inside the first, so the two end(false) calls at the bottom
        // close them innermost first. Removing either call leaves the composer with an open group.
        composerImpl.startReplaceableGroup(2032051394);
        ComposeHelpers.imageWithRequest(
                new ImageRequestSpec(obj, scaleFit, loader),
                str,
                modifier,
                ImageDefaults.transform,
                null,
                center,
                ContentScales.fit,
                1.0f,
                null,
                1,
                true,
                composerImpl,
                (i & 0x70 | 0xc00e08) & 0x70 | 0x180180,
                0);
        composerImpl.end(false);
        composerImpl.end(false);
    }

    /**
     * Shows photo in an alert dialog with two button slots and two content slots, each built from
     * photo or from one of the two callbacks. function02 is passed both as the dialog's first
     * argument and inside a button slot, so it runs for that button as well as for the dialog's
     * own first-argument callback.
     */
    public static final void showPhotoOverlay(StockPhoto photo, Lambda0 function0,
                                              Lambda0 function02,
                                              ComposerHandle composer, int i) {
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-71576971);
        // Change flags take two bits per argument: for photo, 4 means changed and 2 means
        // unchanged; for function0, 32 and 16. function02 gets no bits here, so its state comes
        // only from the caller's i.
        int i2 = i | (composerImpl.changed(photo) ? 4 : 2) | (composerImpl.changedInstance(function0) ? 32 : 16);
        // The body is skipped only when the masked flags equal 146 (0x92), meaning every tracked
        // argument is marked unchanged and bit 0 is clear. showStockScreen passes 384 (0x180),
        // which sets bit 0x80. function02 therefore counts as unchanged, and the decision rests on
        // photo and function0 alone.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            Dialogs.alertDialog(function02,
                    ComposableLambdas.create(-1397750995, new ButtonContentLambda(15, function0), composerImpl), null,
                    ComposableLambdas.create(-979862293, new ButtonContentLambda(16, function02), composerImpl), null,
                    ComposableLambdas.create(-561973591, new PhotoContentLambda(photo, 0), composerImpl),
                    ComposableLambdas.create(1794454408, new PhotoContentLambda(photo, 1), composerImpl), null, 0L, 0L,
                    0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope was recorded. When a scope exists,
        // its block is replaced so that a recomposition calls this method again with the same
        // photo, callbacks and flags.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PhotoRestartLambda(photo, function0, function02, i, 0);
        }
    }

    /**
     * Draws a full-width, clickable credit line whose text is the stock_credit string formatted
     * with the tab label for source. The click action is a remembered lambda built from the
     * context, the source and str.
     */
    public static final void showTabCredit(StockSource source, String str, UiModifier modifier,
                                           ComposerHandle composer, int i) {
        int i2;
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(1789149690);
        // Flags for an argument are computed only when the caller left its two bits at zero. A
        // caller that passes bits for an argument has already decided whether it changed, so no
        // comparison is made here.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changedInt(source.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.changed(str) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            // getTabLabel resolves the source name through string resources. An ordinal other than
            // 0 or 1 goes to its unreachable branch.
            String credit = StringResources.format(R.string.stock_credit, new Object[]{
                    getTabLabel(source, composerImpl)
            }, composerImpl);
            TextAppearance style = ((TypeScale) composerImpl.consume(TypeScaleLocals.local)).smallStyle;
            long color = ((Palette) composerImpl.consume(PaletteLocals.local)).mutedText;
            UiModifier fillWidth = Sizing.fillWidth(EmptyModifier.instance, 1.0f);
            // The remembered click lambda is rebuilt when source is flagged changed ((i2 & 0xe) ==
            // 4), when the context instance changes, or when str is flagged changed ((i2 & 0x70)
            // == 32). Otherwise the instance from the previous pass is reused.
            boolean z = (i2 & 0xe) == 4 | composerImpl.changedInstance(context) | (i2 & 0x70) == 32;
            Object remembered = composerImpl.rememberedValue();
            if (z || remembered == Sentinels.empty) {
                remembered = new ContextActionLambda(4, context, source, str);
                composerImpl.updateRememberedValue(remembered);
            }
            // The clickable modifier comes before the caller's modifier in the chain, and 10 units
            // of vertical padding are added around the result. The text uses the small style in
            // the palette's muted colour.
            Texts.text(credit, Paddings.axes(Clickables.clickable(fillWidth, false, null, null, (Lambda0) remembered, 15)
                            .then(modifier), 0.0f, 10.0f, 1), color, null, 0L, null, null, null, 0L, null,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 130040);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ArgsRestartLambda(source, str, modifier, i, 17);
        }
    }

    /**
     * Shows a dialog whose first argument is function0 and whose content is built from download
     * and function0. showStockScreen calls it only while the view model's download state is
     * non-null.
     */
    public static final void showDownloadProgress(DownloadState download, Lambda0 function0, ComposerHandle composer,
                                                  int i) {
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-1787696198);
        int i2 = (composerImpl.changed(download) ? 4 : 2) | i | (composerImpl.changedInstance(function0) ? 32 : 16);
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            // i2 >> 3 & 0xe moves function0's flags from its slot here (0x30) to the dialog's
            // first slot (0x6). For example, a changed marker of 32 becomes 4. The constant 0x180
            // is ORed in beside it.
            DialogWindows.dialog(function0, null,
                    ComposableLambdas.create(-90543165, new DownloadLambda(download, function0, 0, (byte) 0), composerImpl),
                    composerImpl, i2 >> 3 & 0xe | 0x180, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DownloadLambda(download, function0, i);
        }
    }

    /**
     * Renders one source's feed from stockViewModel. It first handles the download and
     * selected-photo dialogs, then creates a box node that holds exactly one state: spinner, error
     * with retry, empty message, or photo grid. The z parameter is not read by the body. After the
     * body runs, the restart lambda receives true for it.
     */
    public static final void showStockScreen(StockViewModel stockViewModel, StockSource source, File file,
                                             Lambda2 function2, UiModifier modifier, boolean z,
                                             ComposerHandle composer, int i) {
        BoxAlignment center = Alignments.center;
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-944967908);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.changedInstance(stockViewModel) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.changedInt(source.ordinal()) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.changedInstance(file) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composerImpl.changedInstance(function2) ? 2048 : 1024;
        }
        // Bits 0x30000 are always set, so z's slot is always marked by this method and never by
        // the caller's flags. modifier is compared only when the caller left its slot (0x6000)
        // empty.
        int i3 = ((i & 0x6000) == 0 ? i2 | (composerImpl.changed(modifier) ? 16384 : 8192) : i2) | 0x30000;
        // 74898 is 0x12492, the all-unchanged pattern for the five tracked arguments under mask
        // 0x12493. Any changed argument, or bit 0 set, makes the body run.
        if (composerImpl.shouldExecute(i3 & 1, (0x12493 & i3) != 74898)) {
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            LinkOpener linkOpener = (LinkOpener) composerImpl.consume(PlatformLocals.localLinkOpener);
            // The feed is fetched once per pass, and photos is read from it. The later branch
            // tests use both this list and the feed's loading, failed and loadedCount fields, so
            // all of them describe the same snapshot.
            FeedState feed = stockViewModel.feedFor(source);
            List photos = feed.photos;
            composerImpl.startReplaceGroup(-1876043358);
            // The download dialog branches open groups with different keys. Swapping between "no
            // download" and "download" state therefore changes the group structure instead of
            // reusing the other branch's slots.
            DownloadState download = (DownloadState) stockViewModel.downloadState.getValue();
            SentinelValue emptyMarker = Sentinels.empty;
            if (download == null) {
                composerImpl.startReplaceGroup(1972222847);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1972222848);
                boolean h = composerImpl.changedInstance(stockViewModel);
                Object remembered = composerImpl.rememberedValue();
                // rememberedValue takes no key, so each read is matched by its position in this
                // method's sequence of reads. The dismiss reference is rebuilt only when the view
                // model instance changes.
                if (h || remembered == emptyMarker) {
                    MethodReferenceLambda reference = new MethodReferenceLambda(0, stockViewModel, StockViewModel.class,
                            "dismissDownload", "dismissDownload()V", 0, 4);
                    composerImpl.updateRememberedValue(reference);
                    remembered = reference;
                }
                showDownloadProgress(download, (Lambda0) remembered, composerImpl, 0);
                composerImpl.end(false);
            }
            composerImpl.end(false);
            // The selected photo lives in a mutable state that is created once, the first time the
            // slot is empty, and then kept across passes. The grid's selection callback and the
            // overlay's callbacks all share this one state object.
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == emptyMarker) {
                remembered2 = States.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered2);
            }
            MutableValue selected = (MutableValue) remembered2;
            StockPhoto photo = (StockPhoto) selected.getValue();
            // A null selection opens an empty group that the end(false) after the if closes. Both
            // branches therefore leave the same nesting depth.
            if (photo == null) {
                composerImpl.startReplaceGroup(1972501289);
            } else {
                composerImpl.startReplaceGroup(1972501290);
                boolean changed = composerImpl.changedInstance(context) | composerImpl.changed(photo);
                Object remembered3 = composerImpl.rememberedValue();
                // The open action captures context, photo and the selection state. It is rebuilt
                // when the context instance or the selected photo changes.
                if (changed || remembered3 == emptyMarker) {
                    remembered3 = new ContextActionLambda(5, context, photo, selected);
                    composerImpl.updateRememberedValue(remembered3);
                }
                Lambda0 onOpen = (Lambda0) remembered3;
                Object remembered4 = composerImpl.rememberedValue();
                if (remembered4 == emptyMarker) {
                    // The dismiss lambda captures only the selection state. Since that state
                    // object never changes, the lambda is built once and then reused.
                    remembered4 = new StateLambda(selected, 9);
                    composerImpl.updateRememberedValue(remembered4);
                }
                showPhotoOverlay(photo, onOpen, (Lambda0) remembered4, composerImpl, 384);
            }
            composerImpl.end(false);
            // Starts a box node aligned top-start around the caller's modifier. The node is
            // created only while the composer is inserting; otherwise the existing node is reused.
            // Policy, locals, key hash and modifier are then set on it.
            LayoutPolicy policy = Boxes.policy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap locals = composerImpl.currentLocalMap();
            UiModifier materialized = ComposeUi.materialize(composerImpl, modifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setPolicy;
            Updaters.set(composerImpl, setPolicy, policy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Updaters.set(composerImpl, setLocals, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            Updaters.setKeyHash(composerImpl, integer, setKeyHash);
            NodeAttach onAttach = NodeSetters.onAttach;
            Updaters.attach(composerImpl, onAttach);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(composerImpl, setModifier, materialized);
            // The branches are tested in order: empty and loading, empty and failed, empty with
            // loadedCount above zero, then the grid. An empty feed that is both loading and failed
            // shows the spinner. An empty feed that is neither loading nor failed and has
            // loadedCount 0 falls through to the grid, which then has no items.
            boolean empty = photos.isEmpty();
            EmptyModifier base = EmptyModifier.instance;
            BoxArea box = BoxArea.instance;
            if (empty && feed.loading) {
                composerImpl.startReplaceGroup(-1365341667);
                Progress.circular(box.align(base, center), 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 62);
                composerImpl.end(false);
            } else if (photos.isEmpty() && feed.failed) {
                composerImpl.startReplaceGroup(-1365337488);
                // The error column is centred in the box, padded 32 units horizontally, and holds
                // the stock_error message above a retry button. The column node is closed by
                // end(true), and the replace group by end(false).
                UiModifier padded = Paddings.axes(box.align(base, center), 32.0f, 0.0f, 2);
                HorizontalAlignment centered = Alignments.centerHorizontally;
                ColumnLayout column = Columns.policy(Arrangements.top, centered, composerImpl, 48);
                int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
                LocalMap locals2 = composerImpl.currentLocalMap();
                UiModifier materialized2 = ComposeUi.materialize(composerImpl, padded);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updaters.set(composerImpl, setPolicy, column);
                Updaters.set(composerImpl, setLocals, locals2);
                ComposeShortcuts.setKeyHashAndAttach(hashCode2, composerImpl, setKeyHash, composerImpl, onAttach);
                Updaters.set(composerImpl, setModifier, materialized2);
                String message = StringResources.get(composerImpl, R.string.stock_error);
                TextAppearance style = ((TypeScale) composerImpl.consume(TypeScaleLocals.local)).bodyStyle;
                Texts.text(message, null, ((Palette) composerImpl.consume(PaletteLocals.local)).mutedText, null, 0L,
                        null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, style,
                        composerImpl, 0, 0, 130042);
                // The retry action is rebuilt when the view model instance changes or when source
                // is flagged changed ((i3 & 0x70) == 32). The 16-unit top padding separates the
                // button from the message.
                boolean h2 = composerImpl.changedInstance(stockViewModel) | (i3 & 0x70) == 32;
                Object remembered3 = composerImpl.rememberedValue();
                if (h2 || remembered3 == emptyMarker) {
                    remembered3 = new ViewModelActionLambda(stockViewModel, source, 1);
                    composerImpl.updateRememberedValue(remembered3);
                }
                ComposeUi.textButton((Lambda0) remembered3, Paddings.sides(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), false,
                        null, null, null, null, null, Decorations.retryLabel, composerImpl, 805306416, 508);
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (photos.isEmpty() && feed.loadedCount > 0) {
                composerImpl.startReplaceGroup(-1365315158);
                String message;
                // An empty query selects the plain empty-feed string. Otherwise the search-empty
                // string is formatted with the query inside its own replace group. The two
                // branches therefore differ in group structure, which this code keeps matched by
                // opening and ending the groups in pairs.
                if (stockViewModel.query().length() == 0) {
                    message = ComposeShortcuts.stringInGroup(composerImpl, 624950959, R.string.stock_empty_feed,
                            composerImpl, false);
                } else {
                    composerImpl.startReplaceGroup(625037821);
                    message = StringResources.format(R.string.stock_empty_search, new Object[]{stockViewModel.query()},
                            composerImpl);
                    composerImpl.end(false);
                }
                showStockMessage(48, composerImpl, Sizing.fillSize(base, 1.0f), message);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(606780960);
                // The grid sits in a movable group keyed by source, so switching sources gives the
                // grid a distinct group instead of reusing the previous source's slots.
                composerImpl.startMovableGroup(-1365301221, source);
                boolean h3 = composerImpl.changedInstance(stockViewModel);
                // sourceFlags == 32 means the caller marked source as changed. Both view-model
                // action lambdas below are rebuilt in that case, or when the view model instance
                // changes.
                int sourceFlags = i3 & 0x70;
                boolean changed3 = h3 | sourceFlags == 32;
                Object remembered4 = composerImpl.rememberedValue();
                if (changed3 || remembered4 == emptyMarker) {
                    remembered4 = new ViewModelActionLambda(stockViewModel, source, 2);
                    composerImpl.updateRememberedValue(remembered4);
                }
                Lambda0 function0 = (Lambda0) remembered4;
                boolean changed4 = sourceFlags == 32 | composerImpl.changedInstance(stockViewModel);
                Object remembered5 = composerImpl.rememberedValue();
                if (changed4 || remembered5 == emptyMarker) {
                    remembered5 = new ViewModelActionLambda(stockViewModel, source, 0);
                    composerImpl.updateRememberedValue(remembered5);
                }
                Lambda0 function02 = (Lambda0) remembered5;
                // The item-click callback captures the link opener, view model, file and
                // function2. It is rebuilt when any of them changes; function2's change marker is
                // 2048 under mask 0x1c00.
                boolean changed5 = composerImpl.changed(linkOpener)
                        | composerImpl.changedInstance(stockViewModel)
                        | composerImpl.changedInstance(file)
                        | (i3 & 0x1c00) == 2048;
                Object remembered6 = composerImpl.rememberedValue();
                if (changed5 || remembered6 == emptyMarker) {
                    CallbackLambda callback = new CallbackLambda(linkOpener, stockViewModel, file, function2, 23);
                    composerImpl.updateRememberedValue(callback);
                    remembered6 = callback;
                }
                Lambda1 function1 = (Lambda1) remembered6;
                Object remembered7 = composerImpl.rememberedValue();
                // The selection callback captures only the selection state object, so it is built
                // once and then reused.
                if (remembered7 == emptyMarker) {
                    remembered7 = new StateCallbackLambda(selected, 14);
                    composerImpl.updateRememberedValue(remembered7);
                }
                // 24576 is 0x6000. Under showPhotoGrid's skip mask 0x2493, this marks the fifth
                // argument as unchanged, so only the first four arguments decide whether the grid
                // body runs.
                showPhotoGrid(feed, function0, function02, function1, (Lambda1) remembered7, composerImpl, 24576);
                composerImpl.end(false);
                composerImpl.end(false);
            }
            // end(true) closes the box node opened before the branches. Each branch has already
            // closed its own groups.
            composerImpl.end(true);
            z = true;
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestartLambda(stockViewModel, source, file, function2, modifier, z, i);
        }
    }

    /**
     * Centres str inside a box padded 32 units horizontally, drawn in the body style and muted
     * colour. The argument order is unusual: the flags for str use the first slot (4/2), and those
     * for modifier use the second (32/16).
     */
    public static final void showStockMessage(int i, ComposerHandle composer, UiModifier modifier, String str) {
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-870499747);
        // str is always compared, whatever the caller's bits are. modifier is compared only when
        // the caller left its slot empty.
        int i2 = i | (composerImpl.changed(str) ? 4 : 2);
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            UiModifier padded = Paddings.axes(modifier, 32.0f, 0.0f, 2);
            LayoutPolicy policy = Boxes.policy(Alignments.center, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap locals = composerImpl.currentLocalMap();
            UiModifier materialized = ComposeUi.materialize(composerImpl, padded);
            NodeConstructor constructor = NodeSetters.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeSetters.setPolicy, policy);
            Updaters.set(composerImpl, NodeSetters.setLocals, locals);
            Updaters.setKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash);
            Updaters.attach(composerImpl, NodeSetters.onAttach);
            Updaters.set(composerImpl, NodeSetters.setModifier, materialized);
            TextAppearance style = ((TypeScale) composerImpl.consume(TypeScaleLocals.local)).bodyStyle;
            Texts.text(str, null, ((Palette) composerImpl.consume(PaletteLocals.local)).mutedText, null, 0L, null,
                    null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, style, composerImpl,
                    i2 & 0xe, 0, 130042);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new MessageRestartLambda(str, modifier, i, 2);
        }
    }

    /**
     * Draws one photo tile as a rounded, clickable box. A parsed placeholder colour sits behind
     * the remote image, with an optional author strip along the bottom. Tapping the tile runs
     * function0, and tapping the strip runs function02.
     */
    public static final void showPhotoItem(StockPhoto photo, Lambda0 function0, Lambda0 function02,
                                           ComposerHandle composer, int i) {
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-445751760);
        int i2 = i | (composerImpl.changed(photo) ? 4 : 2) | (composerImpl.changedInstance(function0) ? 32 : 16)
                | (composerImpl.changedInstance(function02) ? 256 : 128);
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            String str = photo.color;
            String str2 = photo.author;
            // The parsed colour is remembered and recomputed only when photo.color changes. A null
            // colour string, or one Color.parseColor rejects, is stored as null, so the palette's
            // placeholder colour is used instead.
            boolean f = composerImpl.changed(str);
            Object remembered = composerImpl.rememberedValue();
            if (f || remembered == Sentinels.empty) {
                String str3 = photo.color;
                if (str3 != null) {
                    Object obj;
                    try {
                        long argb = Colors.fromArgb(Color.parseColor(str3));
                        obj = new ColorValue(argb);
                    } catch (Throwable th) {
                        obj = new Failure(th);
                    }
                    // Any throwable from parsing or conversion is wrapped in Failure and then
                    // mapped to null. A bad colour string therefore never aborts composition.
                    remembered = (ColorValue) (obj instanceof Failure ? null : obj);
                } else {
                    remembered = null;
                }
                composerImpl.updateRememberedValue(remembered);
            }
            ColorValue parsed = (ColorValue) remembered;
            long color;
            if (parsed == null) {
                composerImpl.startReplaceGroup(1129297959);
                color = ((Palette) composerImpl.consume(PaletteLocals.local)).placeholder;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1129292286);
                composerImpl.end(false);
                color = parsed.value;
            }
            EmptyModifier base = EmptyModifier.instance;
            UiModifier fillWidth = Sizing.fillWidth(base, 1.0f);
            int width = photo.width;
            int height;
            float ratio;
            // The tile's aspect ratio is width / height, and it falls back to 1.0 when either side
            // is zero or negative. The ratio is then clamped to 0.5–2.0. For example, 4000 × 1000
            // gives 4.0, which becomes 2.0, and 600 × 2400 gives 0.25, which becomes 0.5.
            if (width > 0 && (height = photo.height) > 0) {
                ratio = (float) width / height;
            } else {
                ratio = 1.0f;
            }
            // The modifier order matters: the aspect ratio is set first, then the clip to 10-unit
            // rounded corners, so that the background and the click area follow the rounded shape.
            // The test tag "stock-photo" goes on the outermost modifier.
            UiModifier tagged = Layouts.testTag(Clickables.clickable(Decorations.background(Clips.clip(
                    Layouts.aspectRatio(fillWidth, Ranges.clampFloat(ratio, 0.5f, 2.0f), false),
                    Shapes.rounded(10.0f)), color, ShapeDefaults.rectangle), false, null, null, function0, 15),
                    "stock-photo");
            LayoutPolicy policy = Boxes.policy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap locals = composerImpl.currentLocalMap();
            UiModifier materialized = ComposeUi.materialize(composerImpl, tagged);
            NodeConstructor constructor = NodeSetters.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeSetters.setPolicy, policy);
            Updaters.set(composerImpl, NodeSetters.setLocals, locals);
            Updaters.setKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash);
            Updaters.attach(composerImpl, NodeSetters.onAttach);
            Updaters.set(composerImpl, NodeSetters.setModifier, materialized);
            Object[] args = new Object[1];
            args[0] = str2;
            // The image fills the box, is cropped to the tile's ratio, and gets the stock_photo_by
            // string, formatted with the author, as its description.
            RemoteImages.image(photo.imageUrl, StringResources.format(R.string.stock_photo_by, args, composerImpl),
                    Sizing.fillSize(base, 1.0f), ContentScales.crop, composerImpl, 1573248, 1976);
            // The strip is drawn only when the author is not blank. It is pinned bottom-centre at
            // full width, with its own click handler, so a tap on it runs function02 instead of
            // the tile's function0.
            if (!StringChecks.isBlank(str2)) {
                composerImpl.startReplaceGroup(-629681436);
                String str4 = photo.author;
                TextAppearance style = ((TypeScale) composerImpl.consume(TypeScaleLocals.local)).captionStyle;
                long white = ColorValue.white;
                BoxAlignment bottom = Alignments.bottomCenter;
                UiModifier bottomWidth = Sizing.fillWidth(BoxArea.instance.align(base, bottom), 1.0f);
                ColorValue[] colors = new ColorValue[2];
                long transparent = ColorValue.transparent;
                colors[0] = new ColorValue(transparent);
                // The gradient runs from transparent at the top to black at 55% alpha at the
                // bottom, which keeps the white caption readable over any image.
                long shade = ColorValue.withAlpha(ColorValue.black, 0.55f);
                colors[1] = new ColorValue(shade);
                Texts.text(str4,
                        Paddings.each(Clickables.clickable(Decorations.gradientBackground(bottomWidth,
                                Brushes.verticalGradient(CommonValues.listOfColors(colors), 0.0f, 0.0f, 14), null, 6),
                                false, null, null, function02, 15), 8.0f, 14.0f, 8.0f, 6.0f),
                        white, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                        composerImpl, 384, 24960, 110584);
            } else {
                // The blank-author branch opens an empty group, so the end(false) below closes a
                // group on either path. The following end(true) closes the tile box node.
                composerImpl.startReplaceGroup(-659248616);
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PhotoRestartLambda(photo, function0, function02, i, 1);
        }
    }

    /**
     * Lays out the feed's photos in a staggered grid with adaptive columns at least 150 units
     * wide, 12-unit padding and 8-unit gaps. The item content comes from a remembered callback
     * built from the feed and three of the callbacks.
     */
    public static final void showPhotoGrid(FeedState feed, Lambda0 function0, Lambda0 function02, Lambda1 function1,
                                           Lambda1 function12, ComposerHandle composer, int i) {
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-1931514174);
        int i2 = i | (composerImpl.changedInstance(feed) ? 4 : 2) | (composerImpl.changedInstance(function0) ? 32 : 16)
                | (composerImpl.changedInstance(function02) ? 256 : 128)
                | (composerImpl.changedInstance(function1) ? 2048 : 1024);
        boolean z = true;
        // 9362 is 0x2492 under mask 0x2493. The body is skipped only when feed, function0,
        // function02 and the fifth argument are all marked unchanged. function12 only gets bits
        // from the caller.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
            GridState gridState = Layouts.rememberGridState(composerImpl);
            Integer count = feed.photos.size();
            // The scroll effect captures the grid state, the feed and function0. It is relaunched
            // by Effects.launched whenever the grid state or the photo count differs from the last
            // pass. For example, a count going from 30 to 60 starts it again.
            boolean z2 = composerImpl.changed(gridState) | composerImpl.changedInstance(feed) | (i2 & 0x70) == 32;
            Object remembered = composerImpl.rememberedValue();
            SentinelValue emptyMarker = Sentinels.empty;
            if (z2 || remembered == emptyMarker) {
                ScrollEffectLambda effect = new ScrollEffectLambda(gridState, feed, function0, null, 25);
                composerImpl.updateRememberedValue(effect);
                remembered = effect;
            }
            Effects.launched(gridState, count, (Lambda2) remembered, composerImpl);
            AdaptiveColumns columns = new AdaptiveColumns(150.0f);
            PaddingSpec padding = new PaddingSpec(12.0f, 12.0f, 12.0f, 12.0f);
            Spacing spacing = new Spacing(8.0f, true, new AlignValue(2));
            UiModifier tagged = Layouts.testTag(Sizing.fillSize(EmptyModifier.instance, 1.0f), "stock-photo-grid");
            // Because z is true here, the last term equals (i2 & 0x380) == 256, which is
            // function02's changed marker. The item callback is rebuilt when the feed instance,
            // function1 or function02 changes, but not when only function12 changes.
            boolean h = composerImpl.changedInstance(feed) | (i2 & 0x1c00) == 2048
                    | ((i2 & 0x380) != 256 ? false : z);
            Object remembered2 = composerImpl.rememberedValue();
            if (h || remembered2 == emptyMarker) {
                CallbackLambda items = new CallbackLambda(feed, function1, function12, function02, 24);
                composerImpl.updateRememberedValue(items);
                remembered2 = items;
            }
            ComposeHelpers.staggeredGrid(columns, tagged, gridState, padding, 8.0f, spacing, null, false, null,
                    (Lambda1) remembered2, composerImpl, 1769520, 912);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new GridRestartLambda(feed, function0, function02, function1, function12, i, 18);
        }
    }

    /**
     * Entry point for one stock tab. It shows a not-configured message when config does not list
     * source. Otherwise it obtains the tab's view model, launches the query effect, and stacks the
     * screen and the credit line in a column filling the caller's modifier.
     */
    public static final void showStockTab(
            StockConfig config,
            StockSource source,
            File file,
            Lambda2 function2,
            UiModifier modifier,
            String str,
            float f,
            SearchController search,
            FilterOptions filters,
            ComposerHandle composer,
            int i
    ) {
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(732182468);
        // All nine arguments get fresh flags on every pass, with no check of the caller's bits.
        // 38347922 (0x2492493 mask, value 0x2492492) is the matching all-unchanged pattern used in
        // the skip test.
        int i2 = i | (composerImpl.changed(config) ? 4 : 2) | (composerImpl.changedInt(source.ordinal()) ? 32 : 16)
                | (composerImpl.changedInstance(file) ? 256 : 128)
                | (composerImpl.changedInstance(function2) ? 2048 : 1024)
                | (composerImpl.changed(modifier) ? 16384 : 8192) | (composerImpl.changed(str) ? 131072 : 65536)
                | (composerImpl.changedFloat(f) ? 1048576 : 524288)
                | (composerImpl.changedInstance(search) ? 8388608 : 4194304);
        int i3 = (composerImpl.changed(filters) ? 67108864 : 33554432) | i2;
        if (composerImpl.shouldExecute(i3 & 1, (0x2492493 & i3) != 38347922)) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // The early branch closes its replace group and the restart group itself, registers a
            // restart lambda, and returns. None of the view-model, effect or layout code runs for
            // a source that is not configured.
            if (!config.sources().contains(source)) {
                composerImpl.startReplaceGroup(-1690341039);
                String message = StringResources.get(composerImpl, R.string.stock_not_configured);
                showStockMessage(0, composerImpl, Sizing.fillSize(modifier, 1.0f), message);
                composerImpl.end(false);
                RestartScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new TabRestartLambda(config, source, file, function2, modifier, str, f, search,
                            filters, i, 0);
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(-1705138114);
            composerImpl.end(false);
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            // Each tab's view model gets the same stockphotos_cache folder under the app's cache
            // directory, through the factory's initializer.
            File file2 = new File(context.getCacheDir(), "stockphotos_cache");
            // The key includes config.hashCode() and the source's string form, so each pair of
            // config and source gets its own StockViewModel from the owner's store. For example,
            // hash 42 gives the key "stock-photo-tab-42-" followed by the source.
            String str2 = "stock-photo-tab-" + config.hashCode() + "-" + source;
            // The factory is rebuilt only when config is flagged changed (4 under 0xe) or source
            // is flagged changed (32 under 0x70). The remembered factory is reused otherwise.
            int changed = ((i3 & 0xe) == 4 ? 1 : 0) | ((i3 & 0x70) == 32 ? 1 : 0);
            Object remembered = composerImpl.rememberedValue();
            SentinelValue emptyMarker = Sentinels.empty;
            if (changed != 0 || remembered == emptyMarker) {
                InitializerBuilder builder = new InitializerBuilder();
                FactoryLambda initializer = new FactoryLambda(8, config, file2, source);
                builder.add(KClasses.of(StockViewModel.class), initializer);
                remembered = builder.build();
                composerImpl.updateRememberedValue(remembered);
            }
            ModelFactory factory = (ModelFactory) remembered;
            ModelStoreOwner owner = OwnerLocals.current(composerImpl);
            // With no owner, Errors.fail receives the message, and the method returns without the
            // layout or a restart lambda.
            if (owner == null) {
                Errors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            Object[] keys = new Object[4];
            ExtrasBundle extras = ExtrasDefaults.of(owner);
            StockViewModel stockViewModel = (StockViewModel) ViewModels.get(KClasses.of(StockViewModel.class), owner,
                    str2, factory, extras, composerImpl);
            keys[0] = stockViewModel;
            keys[1] = str;
            keys[2] = search;
            keys[3] = filters;
            // The query effect lambda is rebuilt when the view model instance, str (131072 under
            // 0x70000), search or filters changes. Effects.launchedKeys separately keys the launch
            // on the same four values stored in keys.
            boolean z = composerImpl.changedInstance(stockViewModel) | (0x70000 & i3) == 131072
                    | composerImpl.changedInstance(search)
                    | ((0xe000000 & i3 ^ 0x6000000) > 67108864 && composerImpl.changed(filters)
                    || (i3 & 0x6000000) == 67108864);
            Object remembered2 = composerImpl.rememberedValue();
            if (z || remembered2 == emptyMarker) {
                QueryEffectLambda effect = new QueryEffectLambda(stockViewModel, str, search, filters, null, 10);
                composerImpl.updateRememberedValue(effect);
                remembered2 = effect;
            }
            Effects.launchedKeys(keys, (Lambda2) remembered2, composerImpl);
            UiModifier fillSize = Sizing.fillSize(modifier, 1.0f);
            // The column starts at the top and aligns children to the start. The screen gets
            // weight 1 and full width, so it takes all the height the credit line does not use.
            ColumnLayout column = Columns.policy(Arrangements.top, Alignments.startHorizontally, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap locals = composerImpl.currentLocalMap();
            UiModifier materialized = ComposeUi.materialize(composerImpl, fillSize);
            NodeConstructor constructor = NodeSetters.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeSetters.setPolicy, column);
            Updaters.set(composerImpl, NodeSetters.setLocals, locals);
            Updaters.setKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash);
            Updaters.attach(composerImpl, NodeSetters.onAttach);
            Updaters.set(composerImpl, NodeSetters.setModifier, materialized);
            // i3 & 0x1ff0 forwards the flags for source, file and function2, which sit in the same
            // slots in showStockScreen. The view model's slot stays zero, so showStockScreen
            // compares it itself.
            showStockScreen(stockViewModel, source, file, function2,
                    Sizing.fillWidth(new WeightModifier(1.0f, true), 1.0f), false, composerImpl, i3 & 0x1ff0);
            // i3 >> 3 & 0xe moves source's bits from slot 0x70 into showTabCredit's first slot; a
            // changed marker of 32 becomes 4. The credit line takes f as bottom padding.
            showTabCredit(source, config.creditLink, Paddings.sides(EmptyModifier.instance, 0.0f, 0.0f, 0.0f, f, 7),
                    composerImpl, i3 >> 3 & 0xe);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TabRestartLambda(config, source, file, function2, modifier, str, f, search, filters, i,
                    1);
        }
    }

    /**
     * Turns a split file name into a split name. Base master or main files map to the empty
     * string, base config files map to a "config." name, and feature files become feature or
     * feature.config names.
     */
    public static String parseSplitName(File file) {
        String replace;
        // A name not ending in ".apk" is passed to Errors.failArgument, and null is returned after
        // that call.
        if (!file.getName().endsWith(".apk")) {
            Errors.failArgument("Non-apk found in splits directory.");
            return null;
        }
        // Removes the first match of an optional underscore-and-digits suffix followed by ".apk".
        // For example, "feature-xxhdpi_2.apk" becomes "feature-xxhdpi".
        String replaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (replaceFirst.equals("base-master") || replaceFirst.equals("base-main")) {
            return "";
        }
        // Only the first "base-" prefix is expected here, but replace changes every occurrence.
        // For example, "base-xxhdpi" becomes "config.xxhdpi".
        if (replaceFirst.startsWith("base-")) {
            replace = replaceFirst.replace("base-", "config.");
        } else {
            // Every hyphen becomes ".config.", then the master and main markers are removed. For
            // example, "feature-xxhdpi" gives "feature.config.xxhdpi", and "feature-master" gives
            // "feature.config.master", which becomes "feature".
            replace = replaceFirst.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        return replace;
    }

    /**
     * Walks the tree under file top-down, keeping the entries accepted by FileFilterLambda(1).
     * Each file that decodePsd turns into a bitmap is rewritten in place as a PNG under its
     * original name. Files that decode to null are left untouched.
     */
    public static void convertPsdFiles(File file) {
        try {
            FileWalk walk = new FileWalk(file, WalkDirection.TOP_DOWN, null, null);
            FileFilterLambda filter = new FileFilterLambda(1);
            FilteredSequence files = new FilteredSequence(walk, true, filter);
            FilteredIterator iterator = new FilteredIterator(files);
            while (iterator.hasNext()) {
                File file2 = (File) iterator.next();
                Object result;
                // A decode error becomes a Failure value, so one unreadable file is logged and
                // skipped instead of stopping the walk.
                try {
                    result = decodePsd(file2);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                if (!(result instanceof Failure)) {
                    Bitmap bitmap = (Bitmap) result;
                    if (bitmap != null) {
                        // The PNG is first written next to the source file as name + ".png.tmp".
                        // The original stays intact until the write has finished and the stream is
                        // closed.
                        File file3 = new File(file2.getParentFile(), StringJoin.concat(file2.getName(), ".png.tmp"));
                        FileOutputStream fileOutputStream = new FileOutputStream(file3);
                        try {
                            // PNG quality 100. An exception while compressing closes the stream
                            // through Closeables.closeFinally and then propagates out of the loop,
                            // which ends the whole walk.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Closeables.closeFinally(fileOutputStream, th);
                            }
                        }
                        fileOutputStream.close();
                        bitmap.recycle();
                        // Renaming over the original can fail on some file systems, so the
                        // original is deleted and the rename is tried once more. If that second
                        // rename also fails, the data stays only in the .tmp file.
                        if (!file3.renameTo(file2)) {
                            file2.delete();
                            file3.renameTo(file2);
                        }
                    }
                }
                // Only decode failures reach this log; write and rename failures are not caught
                // per file.
                Throwable error = Results.exceptionOrNull(result);
                if (error != null) {
                    Log.w("PsdImages", "could not convert " + file2.getName(), error);
                }
            }
        } catch (Throwable th) {
            // Any throwable from the walk or from writing is rethrown unchanged through
            // sneakyThrow, so checked IOExceptions escape even though the method declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Reads a layered image file with big-endian RandomAccessFile reads, and builds an ARGB_8888
     * bitmap from its first colour planes and optional alpha plane. It returns null as soon as any
     * header check fails, and propagates read errors such as a premature end of file.
     */
    public static Bitmap decodePsd(File file) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        Bitmap createBitmap = null;
        try {
            parse:
            {
                // The first four bytes are skipped without checking them; only the following
                // version field must equal 1.
                randomAccessFile.skipBytes(4);
                if (randomAccessFile.readUnsignedShort() != 1) {
                    break parse;
                }
                // Six bytes are skipped. Then come, in order, the channel count, height, width,
                // bit depth and colour mode, each read at a fixed width.
                randomAccessFile.skipBytes(6);
                int channels = randomAccessFile.readUnsignedShort();
                int height = randomAccessFile.readInt();
                int width = randomAccessFile.readInt();
                int depth = randomAccessFile.readUnsignedShort();
                int colorMode = randomAccessFile.readUnsignedShort();
                // The pixel-count product is computed in long so that large sides cannot overflow
                // before the 50,000,000 cap is tested. For example, 8000 × 7000 = 56,000,000 is
                // rejected, while 7000 × 7000 = 49,000,000 passes.
                if (width <= 0 || height <= 0 || (long) width * height > 50000000L) {
                    break parse;
                }
                if (depth != 8 && depth != 16) {
                    break parse;
                }
                int colorChannels = 3;
                boolean rgb = colorMode == 3;
                // Mode 3 is read as three colour planes. Modes 1 and 8 are read as one plane that
                // is later copied into red, green and blue. Any other mode returns null.
                if (!rgb && colorMode != 1 && colorMode != 8) {
                    break parse;
                }
                // Skip the colour mode data, image resources and layer sections.
                for (int i = 0; i < 3; i++) {
                    randomAccessFile.skipBytes(randomAccessFile.readInt());
                }
                // Only compression 0 (raw rows) and 1 (run-length rows with a length table) are
                // accepted.
                int compression = randomAccessFile.readUnsignedShort();
                if (compression != 0 && compression != 1) {
                    break parse;
                }
                // At depth 16, each sample takes 2 bytes and a row is twice the width. Only the
                // first byte of each sample, the most significant one in big-endian order, is
                // kept.
                int bytesPerSample = depth / 8;
                int rowBytes = width * bytesPerSample;
                if (!rgb) {
                    colorChannels = 1;
                }
                // The alpha plane is present only when the file has more channels than the colour
                // planes need. It is stored last, at index colorChannels. For example, RGB with 4
                // channels has 4 planes, and grayscale with 2 channels has 2.
                boolean hasAlpha = channels > colorChannels;
                int planeCount = colorChannels + (hasAlpha ? 1 : 0);
                byte[][] planes = new byte[planeCount][];
                for (int p = 0; p < planeCount; p++) {
                    planes[p] = new byte[width * height];
                }
                int[] rowLengths = null;
                // With compression, a table of one unsigned 16-bit length per row of every channel
                // comes first, extra channels included. All of it must be read before the row data
                // can be reached.
                if (compression == 1) {
                    int rows = channels * height;
                    rowLengths = new int[rows];
                    for (int r = 0; r < rows; r++) {
                        rowLengths[r] = randomAccessFile.readUnsignedShort();
                    }
                }
                byte[] row = new byte[rowBytes];
                // Channels beyond planeCount are still read row by row so that the file position
                // moves past them. Their bytes are decoded into row and then dropped.
                for (int channel = 0; channel < channels; channel++) {
                    for (int y = 0; y < height; y++) {
                        if (rowLengths != null) {
                            // Table entries are ordered channel-major, so row y of channel c is at
                            // c * height + y.
                            int length = rowLengths[channel * height + y];
                            byte[] packed = new byte[length];
                            randomAccessFile.readFully(packed);
                            // PackBits run-length decoding
                            int src = 0;
                            int dst = 0;
                            while (src < length && dst < rowBytes) {
                                int start = src;
                                src = start + 1;
                                int header = packed[start];
                                // A header from 0 to 127 copies header + 1 literal bytes, and the
                                // count is clipped to the bytes left in both buffers. src still
                                // moves by the full header + 1, so a truncated run ends the loop
                                // instead of being misread.
                                if (header >= 0) {
                                    header++;
                                    int count = Math.min(header, Math.min(length - src, rowBytes - dst));
                                    System.arraycopy(packed, src, row, dst, count);
                                    src += header;
                                    dst += count;
                                } else if (header != -128) {
                                    if (src >= length) {
                                        break;
                                    }
                                    byte value = packed[src];
                                    int end = Math.min(1 - header, rowBytes - dst) + dst;
                                    Arrays.fill(row, dst, end, value);
                                    dst = end;
                                    src = start + 2;
                                }
                            }
                        } else {
                            // Raw rows are exactly rowBytes long, with no length table.
                            randomAccessFile.readFully(row);
                        }
                        if (channel < planeCount) {
                            byte[] plane = planes[channel];
                            int offset = y * width;
                            for (int x = 0; x < width; x++) {
                                // x * bytesPerSample picks the first byte of each sample, which
                                // drops the second byte of each 16-bit sample.
                                plane[offset + x] = row[x * bytesPerSample];
                            }
                        }
                    }
                }
                int pixelCount = width * height;
                int[] pixels = new int[pixelCount];
                for (int p = 0; p < pixelCount; p++) {
                    // Without an alpha plane, every pixel is fully opaque. Grayscale reuses the
                    // single plane for all three colour components.
                    int alpha = hasAlpha ? planes[planeCount - 1][p] & 0xff : 255;
                    int red = planes[0][p] & 0xff;
                    int green = rgb ? planes[1][p] & 0xff : red;
                    int blue = rgb ? planes[2][p] & 0xff : red;
                    if (1 <= alpha && alpha < 255) {
                        // Remove the white matte from semi-transparent pixels.
                        int matte = 255 - alpha;
                        // A worked example: for alpha 128 and red 200, matte is 127, and (200 -
                        // 127) * 255 / 128 = 18615 / 128 = 145 in integer division. The clamp
                        // keeps results inside 0–255 when a component is below the matte or the
                        // arithmetic overshoots.
                        red = Ranges.clampInt((red - matte) * 255 / alpha, 0, 255);
                        green = Ranges.clampInt((green - matte) * 255 / alpha, 0, 255);
                        blue = Ranges.clampInt((blue - matte) * 255 / alpha, 0, 255);
                    }
                    // Fully transparent pixels become 0, so their colour bytes are dropped.
                    pixels[p] = alpha == 0 ? 0 : alpha << 24 | red << 16 | green << 8 | blue;
                }
                createBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            }
        } catch (Throwable th) {
            // When reading fails, the file is closed through Closeables.closeFinally and the same
            // throwable is propagated. On the normal path, the explicit close below runs instead.
            try {
                throw th;
            } finally {
                Closeables.closeFinally(randomAccessFile, th);
            }
        }
        randomAccessFile.close();
        return createBitmap;
    }

    /**
     * Returns true when str equals str2 exactly, or when str is a single parenthesised group whose
     * trimmed contents equal str2. For example, "( foo )" matches "foo". An empty str, text before
     * the first '(' and "(a)(b)" all give false.
     */
    public static final boolean relativeMatches(String str, String str2) {
        if (str.equals(str2)) {
            return true;
        }
        if (str.length() != 0) {
            int i = 0;
            int depth = 0;
            while (i < str.length()) {
                char charAt = str.charAt(i);
                // The first character must be '(' for the wrapped form to be considered at all.
                if (i == 0 && charAt != '(') {
                    return false;
                }
                if (charAt != '(') {
                    // The depth reaching zero before the last character means the outer group
                    // closed early. For "(a)(b)", depth is 0 at index 2 of 5, so the result is
                    // false.
                    if (charAt == ')' && --depth == 0 && i != str.length() - 1) {
                        return false;
                    }
                } else {
                    depth++;
                }
                i++;
            }
            // Unbalanced input such as "((a)" ends with depth above zero and gives false.
            // Otherwise the outer pair is removed, the rest is trimmed, and the result is compared
            // with str2.
            if (depth == 0) {
                return ComposeHelpers.areEqual(StringChecks.trim(str.substring(1, str.length() - 1)).toString(), str2);
            }
            return false;
        }
        return false;
    }

    /**
     * Joins the items with comma and newline, wrapped in leading and trailing newlines, passes
     * that through TextTrim.trimIndent, and appends "},". An empty collection gives " }" instead.
     */
    public static final String formatCollectionWithBreaks(Collection collection) {
        if (!collection.isEmpty()) {
            return TextTrim.trimIndent(Joins.joinToString(collection, ",\n", "\n", "\n", null, 56)).concat("},");
        }
        return " }";
    }

    /**
     * Climbs from view through its parents and returns the first owner stored under the
     * view_tree_view_model_store_owner tag. It returns null for a null view, or when the chain
     * reaches a parent that is not a View before any owner is found.
     */
    public static final ModelStoreOwner findViewModelStoreOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            // A tag of any other type is treated as absent, and the search continues upward.
            ModelStoreOwner owner = tag instanceof ModelStoreOwner ? (ModelStoreOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewParents.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Builds the 24 × 24 select-all icon once and caches it in selectAllIcon. Later calls return
     * the cached instance without rebuilding the path.
     */
    public static final VectorIcon getSelectAllIcon() {
        VectorIcon icon = StockPhotosKt.selectAllIcon;
        if (icon != null) {
            return icon;
        }
        // The viewport and the default size are both 24 units, so path coordinates map one-to-one
        // to icon units.
        VectorBuilder builder = new VectorBuilder("Filled.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidFill fill = new SolidFill(ColorValue.black);
        PathSteps path = new PathSteps(1);
        path.moveTo(3.0f, 5.0f);
        path.horizontalRel(2.0f);
        path.lineTo(5.0f, 3.0f);
        path.curveRel(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.close();
        path.moveTo(3.0f, 13.0f);
        path.horizontalRel(2.0f);
        path.verticalRel(-2.0f);
        path.lineTo(3.0f, 11.0f);
        path.verticalRel(2.0f);
        path.close();
        ComposeShortcuts.moveLines(path, 7.0f, 21.0f, 2.0f, -2.0f);
        path.lineTo(7.0f, 19.0f);
        path.verticalRel(2.0f);
        path.close();
        path.moveTo(3.0f, 9.0f);
        path.horizontalRel(2.0f);
        path.lineTo(5.0f, 7.0f);
        path.lineTo(3.0f, 7.0f);
        path.verticalRel(2.0f);
        path.close();
        ComposeShortcuts.moveLines(path, 13.0f, 3.0f, -2.0f, 2.0f);
        path.horizontalRel(2.0f);
        path.lineTo(13.0f, 3.0f);
        path.close();
        path.moveTo(19.0f, 3.0f);
        path.verticalRel(2.0f);
        path.horizontalRel(2.0f);
        path.curveRel(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.close();
        path.moveTo(5.0f, 21.0f);
        path.verticalRel(-2.0f);
        path.lineTo(3.0f, 19.0f);
        path.curveRel(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.close();
        path.moveTo(3.0f, 17.0f);
        path.horizontalRel(2.0f);
        path.verticalRel(-2.0f);
        path.lineTo(3.0f, 15.0f);
        path.verticalRel(2.0f);
        path.close();
        path.moveTo(9.0f, 3.0f);
        path.lineTo(7.0f, 3.0f);
        path.verticalRel(2.0f);
        path.horizontalRel(2.0f);
        path.lineTo(9.0f, 3.0f);
        path.close();
        path.moveTo(11.0f, 21.0f);
        path.horizontalRel(2.0f);
        path.verticalRel(-2.0f);
        path.horizontalRel(-2.0f);
        path.verticalRel(2.0f);
        path.close();
        ComposeShortcuts.moveLines(path, 19.0f, 13.0f, 2.0f, -2.0f);
        path.horizontalRel(-2.0f);
        path.verticalRel(2.0f);
        path.close();
        path.moveTo(19.0f, 21.0f);
        path.curveRel(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.horizontalRel(-2.0f);
        path.verticalRel(2.0f);
        path.close();
        path.moveTo(19.0f, 9.0f);
        path.horizontalRel(2.0f);
        path.lineTo(21.0f, 7.0f);
        path.horizontalRel(-2.0f);
        path.verticalRel(2.0f);
        path.close();
        path.moveTo(19.0f, 17.0f);
        path.horizontalRel(2.0f);
        path.verticalRel(-2.0f);
        path.horizontalRel(-2.0f);
        path.verticalRel(2.0f);
        path.close();
        ComposeShortcuts.moveLines(path, 15.0f, 21.0f, 2.0f, -2.0f);
        path.horizontalRel(-2.0f);
        path.verticalRel(2.0f);
        path.close();
        path.moveTo(15.0f, 5.0f);
        path.horizontalRel(2.0f);
        path.lineTo(17.0f, 3.0f);
        path.horizontalRel(-2.0f);
        path.verticalRel(2.0f);
        path.close();
        // A closed 10 × 10 square from (7, 7) to (17, 17), followed by an inner 6 × 6 contour from
        // (9, 9) to (15, 15). The edge and corner pieces before it surround these.
        path.moveTo(7.0f, 17.0f);
        path.horizontalRel(10.0f);
        path.lineTo(17.0f, 7.0f);
        path.lineTo(7.0f, 7.0f);
        path.verticalRel(10.0f);
        path.close();
        ComposeShortcuts.moveLines(path, 9.0f, 9.0f, 6.0f, 6.0f);
        ComposeShortcuts.linesClose(path, 9.0f, 15.0f, 9.0f, 9.0f);
        // All subpaths are added as one path with one black solid fill.
        VectorBuilder.addPath(builder, path.nodes, fill);
        return StockPhotosKt.selectAllIcon = builder.build();
    }

    /**
     * Joins the items with commas only and appends the trimmed " }" suffix. formatItemsBlock below
     * does the same but appends "}," instead.
     */
    public static final String formatItemsInline(Collection collection) {
        return TextTrim.trimIndent(Joins.joinToString(collection, ",", null, null, null, 62))
                .concat(TextTrim.trimIndent(" }"));
    }

    public static final String formatItemsBlock(Collection collection) {
        return TextTrim.trimIndent(Joins.joinToString(collection, ",", null, null, null, 62))
                .concat(TextTrim.trimIndent("},"));
    }

    /**
     * Maps the source's ordinal to a tab label resource: ordinal 0 and ordinal 1 each have their
     * own string. Any other ordinal calls Errors.unreachable, and null is returned after it.
     */
    public static final String getTabLabel(StockSource source, ComposerHandle composer) {
        int i;
        int ordinal = source.ordinal();
        if (ordinal == 0) {
            i = R.string.stock_tab_unsplash;
        } else if (ordinal == 1) {
            i = R.string.stock_tab_pixabay;
        } else {
            Errors.unreachable();
            return null;
        }
        return StringResources.get(composer, i);
    }

    /**
     * Starts a view activity for str unless str is blank. When no installed app can handle the
     * link, nothing happens; other exceptions from parsing or starting the activity propagate.
     */
    public static final void openUrl(Context context, String str) {
        if (!StringChecks.isBlank(str)) {
            try {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The platform requires it when
                // context is not an Activity, for example an application context.
                context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(str)))
                        .addFlags(268435456));
            } catch (ActivityNotFoundException unused) {
                // No app can handle the link; ignore.
            }
        }
    }

    // Murmur3-style scrambling of the object's hash code.
    public static int hashKey(Object obj) {
        // Both multiplications use long and then cast to int, keeping the low 32 bits. A null
        // object hashes as 0, so hashKey(null) returns 0.
        return (int) (Integer.rotateLeft((int) ((obj == null ? 0 : obj.hashCode()) * -862048943L), 15) * 461845907L);
    }

    /**
     * Escapes bytes as a quoted-literal-style string: quotes, backslash and seven control
     * characters get named escapes, printable ASCII is copied as is, and every other value becomes
     * a three-digit octal escape. The loop runs i from 0 up to bytes.j() and escapes each value
     * bytes.f(i).
     */
    public static String escapeBytes(zzpm bytes) {
        StringBuilder sb = new StringBuilder(bytes.j());
        for (int i = 0; i < bytes.j(); i++) {
            byte f = bytes.f(i);
            if (f == 34) {
                sb.append("\\\"");
            } else if (f == 39) {
                sb.append("\\'");
            } else if (f != 92) {
                switch (f) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Bytes are signed, so values from 128 to 255 arrive as negative numbers
                        // and fall under f < 32. 127 is caught by f > 126.
                        if (f < 32 || f > 126) {
                            sb.append('\\');
                            // The three digits come from the low byte's top two bits and then two
                            // groups of three bits. For example, byte -128 (0x80) gives "\200",
                            // and 127 gives "\177".
                            sb.append((char) (((f >>> 6) & 3) + 48));
                            sb.append((char) (((f >>> 3) & 7) + 48));
                            sb.append((char) ((f & 7) + 48));
                            break;
                        } else {
                            sb.append((char) f);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type exists only so callers can write "throw sneakyThrow(th)";
        // the method never returns normally.
        throw (T) thrown;
    }
}
