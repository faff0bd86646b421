/*
 * Builds the purchase sheet UI as composable functions driven by a composer. PurchaseSheet reads
 * the billing manager and the product source, filters and sorts the offered products, and tracks
 * the selected sku in remembered state. It hands all of this to a surface content lambda. Smaller
 * composables draw product cards and options, a feature list, restore, terms and privacy links,
 * and a looping muted background video, all coloured through three palette getters. Each
 * composable opens a restart group and uses its change bits to decide whether to run or skip; on
 * the normal path it registers a block built from its own arguments.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import com.welmero.instagrids.R;

import ist.composable.purchase.data.BillingManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class PurchaseUi {

    // ── Default product list ─────────────────────────────────────────────────

    public static final List DEFAULT_PRODUCTS = ListUtils.listOf(new ProductItem[]{
            new ProductItem(
                    "sku_monthly",
                    "Monthly",
                    "",
                    "$3.99",
                    null,
                    null, null, null, null, 1008
            ),
            new ProductItem(
                    "sku_yearly",
                    "Yearly",
                    "",
                    "$19.99",
                    "$1.67 per month",
                    "3-Day Free Trial",
                    null, null, null, 960
            )
    });

    // ─────────────────────────────────────────────────────────────────────────
    // Root Sheet Component
    // ─────────────────────────────────────────────────────────────────────────

    public static final void PurchaseSheet(
            ProductSource productSource,
            Callback1 function1,
            Callback0 function0,
            Callback0 function02, Callback0 function03, UiComposer composer, int i) {
        // Argument i carries the caller's change bits, three per parameter starting at bit 1. The
        // steps below fill in any slot the caller left at zero, writing 4 when the composer sees a
        // new value and 2 when it matches the stored one.
        int i2;
        EmptyMarker emptyMarker = ComposeConstants.EMPTY;
        // Fails fast with a NullPointerException if function03 is null, before any group is
        // opened.
        function03.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(880767944);
        // Change flags for each parameter, two or three bits per slot
        if ((i & 6) == 0) {
            // When bit 3 of the caller's mask is set, the source is compared by identity through
            // changedInstance; otherwise it goes through changed. Either result lands in the first
            // slot.
            i2 = (((i & 8) == 0 ? composerImpl.changed(productSource) : composerImpl.changedInstance(productSource)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Slots two to five hold the four callbacks and are always compared by instance: 32/16,
        // 256/128, 2048/1024 and 16384/8192 for changed/unchanged.
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(function1) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(function0) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changedInstance(function02) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerImpl.changedInstance(function03) ? 16384 : 8192;
        }
        // The body runs unless bit 0 is clear and every slot reports unchanged. Five unchanged
        // slots give 2 + 16 + 128 + 1024 + 8192 = 9362, exactly the masked value, and the composer
        // then skips to the group end.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {

            Context context = (Context) composerImpl.consume(ResourceKeys.LocalContext);
            Object rememberedValue = composerImpl.rememberedValue();
            // The billing manager is looked up only on first composition and cached in this slot,
            // so later passes read it back without touching PurchaseModule.
            if (rememberedValue == emptyMarker) {
                context.getApplicationContext().getClass();
                rememberedValue = PurchaseModule.instance;
                // Precondition: PurchaseModule.instance must be set before this sheet composes;
                // otherwise the code logs the error and returns before drawing anything.
                if (rememberedValue == null) {
                    Logger5.error("PurchaseModule must be initialized with init() first");
                    return;
                }
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // The purchased flag from the billing manager becomes a state object. Its value keys
            // the purchase effect below, and the object itself is part of that effect's rebuild
            // check.
            PurchasedState toBooleanState = DragFrame.toBooleanState(
                    ((BillingManager) rememberedValue).isPurchased(),
                    composerImpl);
            // The filtered list is rebuilt when the first slot holds the changed value 4, or when
            // bit 3 is set and the composer reports the source changed. Otherwise the list from
            // the previous pass is reused.
            int i3 = (i2 & 14) != 4 && ((i2 & 8) == 0 || !composerImpl.changed(productSource)) ? 0 : 1;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (i3 != 0 || rememberedValue2 == emptyMarker) {
                ProductListHolder productListHolder = productSource instanceof ProductListHolder
                        ? (ProductListHolder) productSource
                        : null;
                // A source that is not a ProductListHolder, or whose items are null, falls back to
                // EmptyItems.EMPTY, giving an empty list instead of a null one.
                Object list = productListHolder != null ? productListHolder.items : null;
                if (list == null) {
                    list = EmptyItems.EMPTY;
                }
                final Iterable iterable = (Iterable) list;
                ArrayList destination = new ArrayList();
                for (final Object element : iterable) {
                    ProductItem productItem2 = (ProductItem) element;
                    // Only the two known skus pass. An input of a weekly, a yearly and a monthly
                    // item keeps the yearly and monthly ones, and duplicates of either sku are
                    // kept as well.
                    if (productItem2.sku.equals("sku_yearly") || productItem2.sku.equals("sku_monthly")) {
                        destination.add(element);
                    }
                }
                // The final order comes from the comparator built by Comparator2 with argument 16,
                // not from the source order.
                List sorted = CollectionUtils.sortedWith(destination, new Comparator2(16));
                rememberedValue2 = sorted;
                sorted.isEmpty();
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            final List list2 = (List) rememberedValue2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == emptyMarker) {
                // Holds the selected sku. It starts as null, so no product is selected until
                // something writes a sku into it.
                rememberedValue3 = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            MutableState2 mutableState = (MutableState2) rememberedValue3;
            boolean changedInstance = composerImpl.changedInstance(list2);
            Object rememberedValue4 = composerImpl.rememberedValue();
            // The effect is keyed on the list, so it restarts whenever the filtered list instance
            // changes; it is given the list and the selection state.
            if ((changedInstance || rememberedValue4 == emptyMarker)) {
                rememberedValue4 = new BackgroundTaskLambda(
                        list2,
                        mutableState,
                        null);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            ContentRenderer.launchedEffect(composerImpl, (Callback2) rememberedValue4, list2);
            // Finds the first product whose sku equals the selected one. With a null selection
            // equals never matches, and a sku absent from the list also ends the loop with null,
            // so selectedProduct may be null.
            Iterator<Object> it = list2.iterator();
            Object previousValue;
            while (true) {
                if (it.hasNext()) {
                    previousValue = it.next();
                    if (((ProductItem) previousValue).sku.equals((String) mutableState.getValue())) {
                        break;
                    }
                } else {
                    previousValue = null;
                    break;
                }
            }
            ProductItem selectedProduct = (ProductItem) previousValue;
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (rememberedValue5 == emptyMarker) {
                // A second flag, false at first, shared with the purchase effect and the screen
                // content lambda.
                rememberedValue5 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            MutableState2 mutableState2 = (MutableState2) rememberedValue5;
            Boolean valueOf = (Boolean) toBooleanState.getValue();
            // These getClass calls make a null state value fail here with a NullPointerException
            // instead of later inside the effect.
            valueOf.getClass();
            Boolean valueOf2 = (Boolean) mutableState2.getValue();
            valueOf2.getClass();
            // The effect is rebuilt when the purchased state object or the context changes. It is
            // also rebuilt when the fifth slot (mask 57344) holds exactly the changed value 16384,
            // meaning function03 differs from last time.
            boolean changed = composerImpl.changed(toBooleanState) | composerImpl.changedInstance(context) | ((i2 & 57344) == 16384);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (changed || rememberedValue6 == emptyMarker) {
                MediaActionCoroutine purchaseSheetEffect = new MediaActionCoroutine(
                        context,
                        function03,
                        toBooleanState,
                        mutableState2,
                        null, 7);
                composerImpl.updateRememberedValue(purchaseSheetEffect);
                rememberedValue6 = purchaseSheetEffect;
            }
            // Keyed on the two current flag values, so the effect runs again each time either the
            // purchased flag or the second flag flips.
            ContentRenderer.observeEffect(valueOf, valueOf2, (Callback2) rememberedValue6, composerImpl);

            // The whole sheet is drawn inside a surface filled with the palette surface colour.
            // The content lambda is given the filtered list, all four callbacks, the source, the
            // selected product, the context and both state holders.
            BlurIconCache.Surface(
                    BrightnessIconCache.background(ColorModifiers.alpha(Modifier3.Companion, 1.0F), getSurfaceColor(composerImpl), ColorScheme2.defaultShape),
                    null, false,
                    ComposableLambdas.composableLambda(
                            104076062,
                            new ScreenContentLambda(
                                    list2,
                                    function03,
                                    function02,
                                    productSource, selectedProduct,
                                    function1, context, function0, mutableState,
                                    mutableState2),
                            composerImpl), composerImpl, 3072, 6);
        } else {
            // When skipped, the composer keeps the previous output and slots for this group as
            // they were.
            composerImpl.skipToGroupEnd();
        }
        // The restart block is built from the same arguments and the original mask i, so a restart
        // can replay this call.
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PurchaseSheetBlock(productSource, function1, function0, function02, function03, i);
        }
    }

    // ── Product card ──────────────────────────────────────────────────────────

    public static final void ProductCard(
            ProductItem productItem,
            Callback1 function1,
            Modifier4 modifier, UiComposer composer, int i) {
        // Draws a full-width pill button, 60 tall, for one product. Only productItem and function1
        // are change-checked; the modifier slot bits come straight from the caller's mask.
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-127712273);
        int i2 = i | (composerImpl.changed(productItem) ? 4 : 2) | (composerImpl.changedInstance(function1) ? 32 : 16);
        // Mask 0x93 keeps bit 0 and the unchanged bits of all three slots. productItem same (2),
        // function1 same (16) and a modifier marked same by the caller (128) add up to 146, and
        // the body is skipped.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {

            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposeConstants.EMPTY;
            if (rememberedValue == emptyMarker) {
                // A local flag, false at first. While it is true the button is disabled and the
                // effect below is started.
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState2 mutableState = (MutableState2) rememberedValue;
            if ((Boolean) mutableState.getValue()) {
                // Both branches open a replaceable group with its own key, so the effect's slots
                // do not clash with the empty branch when the flag flips.
                composerImpl.startReplaceableGroup(664919229);
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new VisibleEffectLambda(
                            mutableState,
                            null,
                            0);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                // Keyed on a constant value, so only entering this branch starts the effect, not a
                // change of key.
                ContentRenderer.launchedEffect(composerImpl, (Callback2) rememberedValue2, UnitValue.INSTANCE);
            } else {
                composerImpl.startReplaceableGroup(
                        644124243);
            }
            composerImpl.endGroup(false);
            // The button is enabled only when there is a product and the local flag is false; a
            // null productItem gives a disabled button.
            boolean z = productItem != null && !(Boolean) mutableState.getValue();
            CornerShape roundedCornerShape = CornerShapes.full;
            ContentPadding contentPadding = ButtonStyles.contentPadding;
            // Enabled colours are secondary on surface; the disabled pair is secondary at 60
            // percent alpha on surface.
            ButtonColorSet colors = ButtonStyles.colors(
                    getSecondaryColor(composerImpl), getSurfaceColor(composerImpl),
                    ColorValue.withAlpha(getSecondaryColor(composerImpl), 0.6F), getSurfaceColor(composerImpl),
                    composerImpl, 0);
            Modifier4 cardModifier = ColorModifiers.height(
                    ColorModifiers.fillWidth(modifier, 1.0F), 60.0F);
            // The click handler is rebuilt when the first slot holds the changed value 4 or the
            // second slot holds 32; otherwise the remembered one is reused.
            int i3 = ((i2 & 14) != 4 ? 0 : 1) | ((i2 & 112) == 32 ? 1 : 0);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (i3 != 0 || rememberedValue3 == emptyMarker) {
                // The handler captures the product, function1 and the local flag; the leading 14
                // is passed through as given.
                rememberedValue3 = new ActionDispatcher5(
                        14,
                        productItem, function1,
                        mutableState);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ListUtils3.Button(
                    (Callback0) rememberedValue3,
                    cardModifier,
                    z,
                    roundedCornerShape,
                    colors,
                    null,
                    null,
                    null,
                    ComposableLambdas.composableLambda(
                            1862389727, new CardLabelLambda(
                                    productItem,
                                    mutableState,
                                    6), composerImpl),
                    composerImpl,
                    805306368, 480);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is built from the same product, callback, modifier and original
            // mask.
            endRestartGroup.block = new ComposeFunction(
                    productItem,
                    function1,
                    modifier,
                    i,
                    13);
        }
    }

    // ── Feature list ──────────────────────────────────────────────────────────

    public static final void ProFeatureList(
            Modifier4 modifier,
            UiComposer composer, int i) {
        // Draws a column of three feature rows spaced 12 apart. Each row is a 22-size check icon
        // in the tertiary colour followed by one line of text in the secondary colour.
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1707352766);
        // Only the modifier slot is checked. A masked value of 2 means the modifier is unchanged
        // and no forced run was asked for, so the body is skipped.
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {

            ColumnPolicy columnPolicy = ColumnDefaults.columnPolicy(new SpacedArrangement(12.0F, true, new ObjectPool2(2)), Alignments.start, composerImpl, 6);
            int compoundKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            Modifier4 materializeModifier = ListUtils3.materialize(composerImpl, modifier);
            ComposeNodes.companion.getClass();
            NodeFactory constructor = ComposeKeys.constructor;
            // Every layout node here follows the same order: start the node, create it while
            // inserting or reuse the existing one otherwise, then set measure policy, local map
            // and key hash, run init, and finally set the modifier.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, ComposeKeys.setLocalMap, localMap);
            NodeUpdater.setHash(composerImpl, compoundKeyHash, ComposeKeys.setCompositeKeyHash);
            NodeUpdater.init(composerImpl, ComposeKeys.initNode);
            NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materializeModifier);
            // The loop sits inside one replaceable group. Each pass emits a row node that
            // endGroup(true) closes at the end of the iteration.
            composerImpl.startReplaceableGroup(-1858757434);
            // The resource ids come from a fixed three-item list, so the column always holds
            // exactly three rows in this order.
            for (Number obj4 : (List<Number>) ListUtils.listOf(new Integer[]{R.string.billing_pro_feature_templates,
                    R.string.billing_pro_feature_exports, R.string.billing_pro_feature_no_ads})) {
                int intValue = obj4.intValue();
                VerticalAlignment alignment3 = Alignments.centerVertically;
                RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignment3, composerImpl, 48);
                int compoundKeyHash2 = Long.hashCode(composerImpl.compositeKeyHash);
                LocalValueMap localMap2 = composerImpl.currentLocalMap();
                Modifier3 companion = Modifier3.Companion;
                Modifier4 materializeModifier2 = ListUtils3.materialize(composerImpl, companion);
                ComposeNodes.companion.getClass();
                NodeFactory constructor2 = ComposeKeys.constructor;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor2);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composerImpl, ComposeKeys.setLocalMap, localMap2);
                NodeUpdater.setHash(composerImpl, compoundKeyHash2, ComposeKeys.setCompositeKeyHash);
                NodeUpdater.init(composerImpl, ComposeKeys.initNode);
                NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materializeModifier2);
                ImageRes checkIcon = ComposeHelpers.getCheckIcon();
                long tertiaryColor = getTertiaryColor(composerImpl);
                IconHelper.Icon(checkIcon, null, ColorModifiers.size(companion, 22.0F), tertiaryColor, composerImpl, 432, 0);
                // stringResource is given the companion modifier and 18 along with the id; the
                // text is drawn at size about 15.3 in the secondary colour.
                TextBlock.Text(StringBuilderUtil.stringResource(companion, 18.0F, composerImpl, intValue, composerImpl), null, getSecondaryColor(composerImpl), null, HeaderUtils.textUnit(0x100000000L, 15.299999F), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
                composerImpl.endGroup(true);
            }
            // Closes the replaceable group, then the column node, in reverse order of opening.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeBlock(modifier, i, 2);
        }
    }

    /**
     * Draws one bordered text button labelled str that calls function0 when clicked. The mask
     * comes first in the parameter list; slot one is str and slot two is function0.
     */
    public static final void LinkRow(int i, UiComposer composer, Callback0 function0, String str) {
        int i2;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-156512341);
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(function0) ? 32 : 16;
        }
        // Skipped when bit 0 is clear and both slots are unchanged: 2 for str plus 16 for
        // function0 gives 18.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {

            ContentPadding contentPadding = ButtonStyles.contentPadding;
            // ((i2 >> 3) & 14) moves function0's slot from bits 4 to 6 down to bits 1 to 3, the
            // first slot of TextButton. An unchanged function0 (16) becomes 2.
            ListUtils3.TextButton(function0, null, false, null, ButtonStyles.border(getTertiaryColor(composerImpl), composerImpl), null, ComposableLambdas.composableLambda(-368162226, new LinkTextLambda(
                    str,
                    0), composerImpl), composerImpl, ((i2 >> 3) & 14) | 0x30000000, 494);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LinkRowBlock(str, function0, i, 7);
        }
    }

    /**
     * Draws a centred row holding the restore link, the terms link, a thin separator and the
     * privacy link. function0 is wired to the restore link, while terms and privacy open URLs read
     * from string resources.
     */
    public static final void TermsAndPrivacy(Callback0 function0, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1333892873);
        // Only function0 is checked: changed gives 4, unchanged gives 2, and (i2 & 3) == 2 skips
        // the body.
        int i2 = (composerImpl.changedInstance(function0) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {

            Context context = (Context) composerImpl.consume(ResourceKeys.LocalContext);
            String stringRes = StringResources.getStringRes(composerImpl, R.string.settings_terms_url);
            String stringRes2 = StringResources.getStringRes(composerImpl, R.string.settings_privacy_url);
            VerticalAlignment alignment2 = Alignments.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, alignment2, composerImpl, 54);
            int compoundKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            Modifier3 companion = Modifier3.Companion;
            Modifier4 materializeModifier = ListUtils3.materialize(composerImpl, companion);
            ComposeNodes.companion.getClass();
            NodeFactory constructor = ComposeKeys.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, ComposeKeys.setLocalMap, localMap);
            NodeUpdater.setHash(composerImpl, compoundKeyHash, ComposeKeys.setCompositeKeyHash);
            NodeUpdater.init(composerImpl, ComposeKeys.initNode);
            NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materializeModifier);
            // i2 << 3 & 0x70 shifts function0's slot into LinkRow's second slot, so an unchanged 2
            // becomes 16. The str slot stays 0, so LinkRow compares the label itself.
            LinkRow(i2 << 3 & 0x70, composerImpl, function0, StringResources.getStringRes(composerImpl, R.string.billing_restore));
            String stringRes3 = StringBuilderUtil.stringResource(companion, 16.0F, composerImpl, R.string.billing_terms, composerImpl);
            // The URL opener is rebuilt when the context instance or the terms URL text changes.
            // The trailing 0 and 1 of the two openers are passed through as given.
            boolean changedInstance = composerImpl.changedInstance(context) | composerImpl.changed(stringRes);
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposeConstants.EMPTY;
            if (changedInstance || rememberedValue == emptyMarker) {
                rememberedValue = new OpenUrlLambda(
                        stringRes, context, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            LinkRow(0, composerImpl, (Callback0) rememberedValue, stringRes3);
            // A strip 1 wide and 18 tall, filled with the tertiary colour at half alpha, separates
            // the terms and privacy links.
            Dividers.HorizontalDivider(BrightnessIconCache.background(ColorModifiers.height(ColorModifiers.width(companion, 1.0F), 18.0F), ColorValue.withAlpha(getTertiaryColor(composerImpl), 0.5F), ColorScheme2.defaultShape), composerImpl, 0);
            String stringRes4 = StringResources.getStringRes(composerImpl, R.string.billing_privacy);
            boolean changedInstance2 = composerImpl.changedInstance(context) | composerImpl.changed(stringRes2);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changedInstance2 || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new OpenUrlLambda(
                        stringRes2,
                        context,
                        1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            LinkRow(0, composerImpl, (Callback0) rememberedValue2, stringRes4);
            // Closes the row node opened above.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TermsAndPrivacyBlock(function0, i, 4);
        }
    }

    /**
     * Starts a VIEW activity for the given URL string, with an extra flag added to the intent. Any
     * Throwable from parsing, the null check on the Uri or starting the activity is swallowed, so
     * a URL with no handler does nothing.
     */
    public static final void openUrl(Context context, String str) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(str))).addFlags(268435456));
        } catch (Throwable ignored) {
        }
    }

    // ── Single product option ─────────────────────────────────────────────────

    public static final void ProductOption(
            ProductItem productItem,
            boolean z, Callback0 function0, UiComposer composer, int i) {
        // Draws a selectable card for one product: a round indicator, the plan title, an optional
        // trial chip and a price line. z marks the card as selected, and function0 is the action
        // run when it is chosen.
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1677810163);
        // Three slots are filled: productItem (4 or 2), z (32 or 16) and function0 (256 or 128).
        // All unchanged gives 146, which matches the 0x93 mask test below.
        int i2 = i | (composerImpl.changed(productItem) ? 4 : 2) | (composerImpl.changedFlag(z) ? 32 : 16) | (composerImpl.changedInstance(function0) ? 256 : 128);
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {

            CornerShape cornerMedium = CornerShapes.rounded(26.0F);
            Modifier3 modifier = Modifier3.Companion;
            Modifier4 clipped = ComposeUtils.withColorOverride(ColorModifiers.fillWidth(modifier, 1.0F), cornerMedium);
            CompositionKey localColors = StyleKeys.localColors;
            Modifier4 rememberBackground = BrightnessIconCache.background(clipped, ((TextStyleHolder) composerImpl.consume(localColors)).cardColor, ColorScheme2.defaultShape);
            // Selection shows as a 2-wide border in the secondary colour; an unselected card gets
            // a zero-width transparent border instead.
            float f = z ? 2.0F : 0.0F;
            long secondaryColor;
            if (z) {
                // Each branch has its own replaceable group key, so the palette read in the
                // selected branch keeps its own slot when z changes.
                composerImpl.startReplaceableGroup(-1762820395);
                secondaryColor = getSecondaryColor(composerImpl);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1762819752);
                composerImpl.endGroup(false);
                secondaryColor = ColorValue.TRANSPARENT;
            }
            // The modifier chain applies, in order, the clipped full-width background, the border,
            // selectable with function0 as the action, and finally padding of 20 and 22.
            final Modifier4 padding = PaddingUtils.padding(CoroutineRunner.selectable(ListUtils.border(rememberBackground, f, secondaryColor, cornerMedium), z, false, new RoleValue(
                    3), function0, 10), 20.0F, 22.0F);
            VerticalAlignment alignment = Alignments.centerVertically;
            HorizontalAlignment alignment2 = Arrangements.start;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(alignment2, alignment, composerImpl, 48);
            final int compoundKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            final LocalValueMap localMap = composerImpl.currentLocalMap();
            final Modifier4 materializeModifier = ListUtils3.materialize(composerImpl, padding);
            ComposeNodes.companion.getClass();
            NodeFactory constructor = ComposeKeys.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeProperty setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeProperty setLocalMap = ComposeKeys.setLocalMap;
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer hashKey = compoundKeyHash;
            NodeProperty setCompositeKeyHash = ComposeKeys.setCompositeKeyHash;
            NodeUpdater.setHash(composerImpl, hashKey, setCompositeKeyHash);
            NodeAction initNode = ComposeKeys.initNode;
            NodeUpdater.init(composerImpl, initNode);
            NodeProperty setModifier = ComposeKeys.setModifier;
            NodeUpdater.set(composerImpl, setModifier, materializeModifier);
            // The indicator is a 30-size box: a filled secondary circle when selected, a 2.5-wide
            // secondary ring when not.
            Modifier4 size = ColorModifiers.size(modifier, 30.0F);
            Modifier4 indicator;
            CornerShape circle;
            if (z) {
                composerImpl.startReplaceableGroup(
                        1990420842);
                long indicatorColor = getSecondaryColor(composerImpl);
                // Both branches set circle, and the trial chip below reuses it as its background
                // shape, so it must be assigned on every path.
                circle = CornerShapes.full;
                indicator = BrightnessIconCache.background(modifier, indicatorColor, circle);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(
                        1990423022);
                long indicatorColor = getSecondaryColor(composerImpl);
                circle = CornerShapes.full;
                indicator = ListUtils.border(modifier, 2.5F, indicatorColor, circle);
                composerImpl.endGroup(false);
            }
            Modifier4 e = size.then(indicator);
            BoxPolicy boxPolicy = Dividers.boxPolicy(Alignments.center, false);
            final int compoundKeyHash2 = Long.hashCode(composerImpl.compositeKeyHash);
            final LocalValueMap localMap2 = composerImpl.currentLocalMap();
            final Modifier4 materializeModifier2 = ListUtils3.materialize(composerImpl, e);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, localMap2);
            // updateWithHash takes the key hash together with the hash property and the init
            // action, which the outer row applies through two separate calls.
            StringBuilderUtil.updateWithHash(compoundKeyHash2, composerImpl, setCompositeKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, setModifier, materializeModifier2);
            // Only a selected card draws the 20-size check icon in the surface colour inside the
            // indicator; the unselected branch opens an empty group.
            if (z) {
                composerImpl.startReplaceableGroup(2076323315);
                ImageRes checkIcon = ComposeHelpers.getCheckIcon();
                long surfaceColor = getSurfaceColor(composerImpl);
                IconHelper.Icon(checkIcon, null, ColorModifiers.size(modifier, 20.0F), surfaceColor, composerImpl, 432, 0);
            } else {
                composerImpl.startReplaceableGroup(2058161407);
            }
            composerImpl.endGroup(false);
            // endGroup(false) closes the icon branch group and endGroup(true) closes the indicator
            // box node.
            composerImpl.endGroup(true);
            ImageResources.Spacer(composerImpl, ColorModifiers.width(modifier, 20.0F));
            FloatFlagElement floatFlagElement = new FloatFlagElement(1.0F, true);
            // The text block is a column carrying FloatFlagElement(1, true) as its modifier; it
            // holds the title row and the price line.
            ColumnPolicy columnPolicy = ColumnDefaults.columnPolicy(
                    Arrangements.top, Alignments.start, composerImpl, 0);
            int compoundKeyHash3 = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValueMap localMap3 = composerImpl.currentLocalMap();
            Modifier4 materializeModifier3 = ListUtils3.materialize(composerImpl, floatFlagElement);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, localMap3);
            StringBuilderUtil.updateWithHash(compoundKeyHash3, composerImpl, setCompositeKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, setModifier, materializeModifier3);
            // The title row holds the plan name and, when present, the trial chip, both centred
            // vertically.
            RowPolicy rowPolicy2 = RowPolicies.rowMeasurePolicy(alignment2, alignment, composerImpl, 48);
            final int compoundKeyHash4 = Long.hashCode(composerImpl.compositeKeyHash);
            final LocalValueMap localMap4 = composerImpl.currentLocalMap();
            final Modifier4 materializeModifier4 = ListUtils3.materialize(composerImpl, modifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy2);
            NodeUpdater.set(composerImpl, setLocalMap, localMap4);
            StringBuilderUtil.updateWithHash(compoundKeyHash4, composerImpl, setCompositeKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, setModifier, materializeModifier4);
            String str = productItem.sku;
            String str2 = productItem.perMonthPrice;
            String str3 = productItem.price;
            // Any sku other than sku_yearly gets the monthly title, drawn at size about 21.6 in
            // medium weight.
            TextBlock.Text(StringResources.getStringRes(composerImpl, str.equals("sku_yearly") ? R.string.billing_pro_yearly : R.string.billing_pro_monthly), null, getSecondaryColor(composerImpl), null, HeaderUtils.textUnit(0x100000000L, 21.599998F), null, ValueBox.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262058);
            final String str4 = productItem.trialText;
            // The trial chip is drawn only when trialText is non-null. It sits after a 10-wide
            // spacer as bold text on a pill in the chip colour, padded 12 by 5.
            if (str4 == null) {
                composerImpl.startReplaceableGroup(1871544820);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1871544821);
                ImageResources.Spacer(composerImpl, ColorModifiers.width(modifier, 10.0F));
                long j2 = ((TextStyleHolder) composerImpl.consume(localColors)).trialColor;
                long textUnit = HeaderUtils.textUnit(0x100000000L, 11.7F);
                ValueBox valueBox = ValueBox.bold;
                TextBlock.Text(str4, PaddingUtils.padding(BrightnessIconCache.background(modifier, ((TextStyleHolder) composerImpl.consume(localColors)).chipColor, circle), 12.0F, 5.0F), j2, null, textUnit, null, valueBox, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262056);
                composerImpl.endGroup(false);
            }
            StringBuilderUtil.spacer(composerImpl, true, modifier, 4.0F, composerImpl);
            // A yearly product with a per-month price shows both. For the default yearly item the
            // text is $1.67 per month, then an opening bracket, the per-year string formatted with
            // $19.99, and a closing bracket.
            if (str.equals("sku_yearly") && str2 != null) {
                composerImpl.startReplaceableGroup(-1574357048);
                String stringWithArgs = StringResources.getStringWithArgs(R.string.billing_pro_per_year, new Object[]{str3}, composerImpl);
                AnnotatedBuilder builder = new AnnotatedBuilder();
                StringBuilder sb = builder.builder;
                sb.append((CharSequence) str2);
                sb.append(" (");
                // Bold style over the yearly price inside the brackets
                TextBuffer boldStyle = new TextBuffer(0L, 0L, ValueBox.bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
                // The bold range starts at the current builder length, right after the opening
                // bracket, and is pushed onto both the style stack and the range list.
                StyleRange styleRange = new StyleRange(boldStyle, sb.length(), 0, 12);
                ArrayList styleStack = builder.styleStack;
                styleStack.add(styleRange);
                builder.ranges.add(styleRange);
                int index = styleStack.size() - 1;
                StringBuilder appended;
                // pop runs in finally, so the range pushed at this index is closed even if the
                // append throws; the closing bracket appended next stays outside the bold span.
                try {
                    appended = sb.append(stringWithArgs);
                } finally {
                    builder.pop(index);
                }
                appended.append(")");
                TextBlock.AnnotatedText(builder.toAnnotatedString(), null, getTertiaryColor(composerImpl), HeaderUtils.textUnit(0x100000000L, 13.5F), 0L, 0L, 0, false, 0, 0, null, null, null, composerImpl, 24576);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1573840123);
                // Without a per-month line, a yearly product shows the per-year string and any
                // other sku shows the per-month string, each formatted with the price. The default
                // monthly item becomes the per-month string filled with $3.99.
                if (str.equals("sku_yearly")) {
                    // Separate replaceable group keys keep the two resource lookups in their own
                    // slots when the sku changes.
                    composerImpl.startReplaceableGroup(1334707116);
                    String stringWithArgs2 = StringResources.getStringWithArgs(R.string.billing_pro_per_year, new Object[]{str3}, composerImpl);
                    composerImpl.endGroup(false);
                    str3 = stringWithArgs2;
                } else {
                    composerImpl.startReplaceableGroup(1334709997);
                    String stringWithArgs3 = StringResources.getStringWithArgs(R.string.billing_pro_per_month, new Object[]{str3}, composerImpl);
                    composerImpl.endGroup(false);
                    str3 = stringWithArgs3;
                }
                TextBlock.Text(str3, null, getTertiaryColor(composerImpl), null, HeaderUtils.textUnit(0x100000000L, 14.4F), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is built from the same product, selection flag, callback and
            // original mask.
            endRestartGroup.block = new ProductOptionBlock(
                    productItem, z,
                    function0, i,
                    0);
        }
    }

    // ── Background video ──────────────────────────────────────────────────────

    public static final void BackgroundVideo(Modifier4 modifier, UiComposer composer, int i) {
        // Plays a muted, looping video clip through an AndroidView. The player is created once and
        // kept in a remembered slot, and both the lifecycle callback and the view factory are
        // keyed on that player.
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(255733444);
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {

            Context context = (Context) composerImpl.consume(ResourceKeys.LocalContext);
            LifecycleHolder current = (LifecycleHolder) composerImpl.consume(LifecycleLocals.LocalLifecycleOwner);
            Object rememberedValue = composerImpl.rememberedValue();
            // On first composition only, the player is built from the context, given a media item
            // for a clip inside the app package, and prepared; later passes reuse the same player.
            if (rememberedValue == ComposeConstants.EMPTY) {
                PlayerInstance exoPlayer = new PlayerBuilder(context).build();
                rememberedValue = exoPlayer;
                // The clip URI is built from the package name and a fixed numeric path under the
                // android.resource scheme.
                Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131755012");
                uri.getClass();
                ClipSettingsBuilder clipSettingsBuilder = new ClipSettingsBuilder();
                new DrmSettingsBuilder();
                List list = Collections.EMPTY_LIST;
                ImmutableSeq emptySeq = EmptySeqs.EMPTY;
                RegularSeq subtitles = RegularSeq.EMPTY;
                LiveSettingsBuilder liveSettingsBuilder = new LiveSettingsBuilder();
                RequestInfo requestInfo = RequestInfo.EMPTY;
                // Last argument marks the duration as unset
                LocalSettings localSettings = new LocalSettings(uri, null, null, list, null, subtitles, -9223372036854775807L);
                // The media entry has an empty id and default clip, live and metadata settings;
                // only the local settings carry the URI.
                exoPlayer.setMediaItem(new MediaEntry("", new ClipSettings(clipSettingsBuilder), localSettings, new LiveSettings(liveSettingsBuilder), MediaInfo.EMPTY, requestInfo));
                // Repeat mode 2, volume 0 and play-when-ready are all set before prepare, so
                // playback starts muted once preparation completes.
                exoPlayer.setRepeatMode(2);
                exoPlayer.setVolume(0.0F);
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.prepare();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // The remembered value is read back as an ExoPlayer, and getClass fails fast if the
            // slot held null.
            ExoPlayer exoPlayer2 = (ExoPlayer) rememberedValue;
            exoPlayer2.getClass();
            // The lifecycle callback is rebuilt when the player or the lifecycle owner instance
            // changes, and it is given both.
            boolean changedInstance = composerImpl.changedInstance(exoPlayer2) | composerImpl.changedInstance(current);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue2 == ComposeConstants.EMPTY) {
                rememberedValue2 = new PlayerLifecycleLambda(current, exoPlayer2, 1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ContentRenderer.onLifecycle(current, (Callback1) rememberedValue2, composerImpl);
            boolean changedPlayer = composerImpl.changedInstance(exoPlayer2);
            Object rememberedValue3 = composerImpl.rememberedValue();
            // The view factory is recreated only when the player instance changes; it is given the
            // player and a trailing 0.
            if (changedPlayer || rememberedValue3 == ComposeConstants.EMPTY) {
                rememberedValue3 = new PlayerViewFactory(
                        exoPlayer2, 0);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ContentRenderer.AndroidView((Callback1) rememberedValue3, ComposeUtils.withDefaultColor(modifier), null, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeBlock(modifier, i, 3);
        }
    }

    // ── Theme helpers ─────────────────────────────────────────────────────────

    public static final long getSecondaryColor(UiComposer composer) {
        // Reads the palette provided under StyleKeys.localColors and returns its secondary colour
        // as a packed long. The composer must be a UiComposerImpl, since it is cast.
        CompositionKey localColors = StyleKeys.localColors;
        return ((TextStyleHolder) ((UiComposerImpl) composer).consume(localColors)).secondaryColor;
    }

    /**
     * Same lookup as getSecondaryColor, returning the tertiary colour used here for icons, link
     * borders, the separator and price lines.
     */
    public static final long getTertiaryColor(UiComposer composer) {
        CompositionKey localColors = StyleKeys.localColors;
        return ((TextStyleHolder) ((UiComposerImpl) composer).consume(localColors)).tertiaryColor;
    }

    /**
     * Same lookup, returning the surface colour used for the sheet background, button colours and
     * the selected check icon.
     */
    public static final long getSurfaceColor(UiComposer composer) {
        CompositionKey localColors = StyleKeys.localColors;
        return ((TextStyleHolder) ((UiComposerImpl) composer).consume(localColors)).surfaceColor;
    }
}
