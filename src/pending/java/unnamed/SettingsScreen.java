/*
 * Composes the settings page as one vertically scrolling column of six labeled sections: premium,
 * brand kit, appearance, export, storage and about. invoke takes the navigator, composer and
 * change flags and decides whether to run or skip. When it runs, it builds the column node and
 * emits each section's title from string resources together with a lambda that carries the state
 * and callbacks that section uses. The constructor captures all of these values, and composition
 * only reads them. Both paths return mf7.a.
 */
package unnamed;

import android.content.Context;

import com.welmero.instagrids.R;

public final class SettingsScreen implements ThreeArgFunction {
    public final boolean showPremium;
    public final oo2 onPremiumClick;
    public final oo2 onBrandKitClick;
    public final String appVersion;
    public final MutableState2 appearanceState;
    public final String privacyUrl;
    public final CoroutineScope2 appTheme;
    public final Context context;
    public final oo2 onAboutClick;
    public final String supportEmail;
    public final String appUrl;
    public final ThemeRepository appearanceSettings;
    public final BooleanState fontSettings;
    public final SettingsRepository exportSettings;
    public final BooleanState storageSettings;
    public final oo2 onRestorePurchases;
    public final MutableState2 brandKitState;
    public final MutableState2 storageState;
    public final KeyedResourceGate exportState;

    /**
     * fontSettings and storageSettings arrive as MutableState2 but are stored in BooleanState
     * fields, so these assignments only compile if MutableState2 is assignable to BooleanState.
     */
    public SettingsScreen(boolean showPremium, oo2 onPremiumClick, oo2 onBrandKitClick,
                          CoroutineScope2 appTheme, String appVersion, String privacyUrl,
                          MutableState2 brandKitState, MutableState2 appearanceState,
                          KeyedResourceGate exportState, MutableState2 storageState,
                          ThemeRepository appearanceSettings, MutableState2 fontSettings,
                          SettingsRepository exportSettings, MutableState2 storageSettings,
                          Context context, oo2 onAboutClick, String supportEmail,
                          String appUrl, oo2 onRestorePurchases, oo2 unusedFunction18) {
        this.showPremium = showPremium;
        this.onPremiumClick = onPremiumClick;
        this.onBrandKitClick = onBrandKitClick;
        this.appTheme = appTheme;
        this.appVersion = appVersion;
        this.privacyUrl = privacyUrl;
        this.brandKitState = brandKitState;
        this.appearanceState = appearanceState;
        this.exportState = exportState;
        this.storageState = storageState;
        this.appearanceSettings = appearanceSettings;
        this.fontSettings = fontSettings;
        this.exportSettings = exportSettings;
        this.storageSettings = storageSettings;
        this.context = context;
        this.onAboutClick = onAboutClick;
        this.supportEmail = supportEmail;
        this.appUrl = appUrl;
        this.onRestorePurchases = onRestorePurchases;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        rs4 navigator = (rs4) p1;
        b11 composer = (b11) p2;
        int flags = (Integer) p3;

        navigator.getClass();
        // Only when bits 1 and 2 are both clear is the composer asked about the navigator: a
        // change sets 4, and no change sets 2.
        if ((flags & 6) == 0) {
            flags |= ((aq2) composer).changed(navigator) ? 4 : 2;
        }

        // The second argument is false only when flags & 19 equals 18, meaning bits 1 and 4 are
        // set and bits 0 and 2 are clear. For example, 16 with an unchanged navigator becomes 18
        // and passes false, while a changed navigator gives 20, whose & 19 is 16, so it passes
        // true.
        if (((aq2) composer).shouldExecute(flags & 1, (flags & 19) != 18)) {
            // The modifier is built from the inside out: full width first, then safe-drawing
            // padding from the navigator, then a remembered vertical scroll, then padding whose
            // fourth value is 28.
            Modifier4 columnMod = ColorModifiers.fillMaxWidth(Modifier3.Companion, 1.0f);
            Modifier4 paddedMod = PaddingUtils.safeDrawingPadding(columnMod, navigator);
            Modifier4 scrolledMod = qw7.verticalScroll(paddedMod, qw7.rememberScrollState(0, 1, (aq2) composer), true);
            Modifier4 finalMod = PaddingUtils.padding(scrolledMod, 0.0f, 0.0f, 0.0f, 28.0f, 7);

            aq2 sysComposer = (aq2) composer;
            qv0 columnPolicy = ColumnPolicies.columnPolicy(Preconditions3.TOP, AlignmentHolder.START, sysComposer, 0);
            int compositeHash = Long.hashCode(sysComposer.compositeKeyHash);
            qz4 compContext = sysComposer.getCompositionContext();
            Modifier4 combinedMod = ListUtils3.materialize(sysComposer, finalMod);

            ComposeRoot.currentRoot.getClass();
            z11 constructor = ComposeKeys.CONSTRUCTOR;
            // startNode opens the column node. While inserting, a fresh node is created from the
            // constructor key; otherwise the existing node is reused. The setters below apply to
            // that node in either case.
            sysComposer.startNode();

            if (sysComposer.inserting) {
                sysComposer.createNode(constructor);
            } else {
                sysComposer.useNode();
            }

            // The measure policy, composition context, key hash and modifier are set only after
            // createNode or useNode, since they target the current node.
            LineFactory.set(sysComposer, ComposeKeys.MEASURE_POLICY, columnPolicy);
            LineFactory.set(sysComposer, ComposeKeys.COMPOSITION_CONTEXT, compContext);
            LineFactory.setInt(sysComposer, compositeHash, ComposeKeys.COMPOSITE_KEY_HASH);
            LineFactory.init(sysComposer, ComposeKeys.INIT);
            LineFactory.set(sysComposer, ComposeKeys.MODIFIER, combinedMod);

            // The premium section receives most of the captured values: the premium flag, two
            // click callbacks, the theme scope, the version, the privacy URL and three states.
            String premiumTitle = StringResources.getStringRes(sysComposer, R.string.settings_section_premium);
            ComposeUtils2.LabeledBlock(premiumTitle, null,
                    ComposableLambdaFactory.composableLambda(
                            -1672933143,
                            new PlanSettingsLambda(
                                    showPremium, onPremiumClick, onBrandKitClick, appTheme,
                                    appVersion, privacyUrl, brandKitState, appearanceState, exportState),
                            sysComposer),
                    sysComposer, 3072);

            String brandKitTitle = StringResources.getStringRes(sysComposer, R.string.settings_section_brandkit);
            // The brand kit block is given storageState with the number 11, while the storage
            // block further down gets brandKitState with 12.
            ComposeUtils2.LabeledBlock(brandKitTitle, null,
                    ComposableLambdaFactory.composableLambda(
                            618615776, new SectionLambda(storageState, 11), sysComposer),
                    sysComposer, 3072);

            String appearanceTitle = StringResources.getStringRes(sysComposer, R.string.settings_section_appearance);
            // Appearance and export share ComposeScreenContent and are told apart by the numbers
            // 15 and 16. Each gets brandKitState plus its own repository and boolean state.
            ComposeUtils2.LabeledBlock(appearanceTitle, null,
                    ComposableLambdaFactory.composableLambda(
                            -612676767,
                            new ComposeScreenContent(15, brandKitState, appearanceSettings, fontSettings),
                            sysComposer),
                    sysComposer, 3072);

            String exportTitle = StringResources.getStringRes(sysComposer, R.string.settings_section_export);
            ComposeUtils2.LabeledBlock(exportTitle, null,
                    ComposableLambdaFactory.composableLambda(
                            -1843969310,
                            new ComposeScreenContent(16, brandKitState, exportSettings, storageSettings),
                            sysComposer),
                    sysComposer, 3072);

            String storageTitle = StringResources.getStringRes(sysComposer, R.string.settings_section_storage);
            ComposeUtils2.LabeledBlock(storageTitle, null,
                    ComposableLambdaFactory.composableLambda(
                            1219705443, new SectionLambda(brandKitState, 12), sysComposer),
                    sysComposer, 3072);

            String aboutTitle = StringResources.getStringRes(sysComposer, R.string.settings_section_about);
            // The about section is the only one given the Android Context, along with its
            // callbacks and exportState.
            ComposeUtils2.LabeledBlock(aboutTitle, null,
                    ComposableLambdaFactory.composableLambda(
                            -11587100,
                            new AboutSectionLambda(context, onAboutClick, appTheme,
                                    supportEmail, appUrl, onRestorePurchases, exportState),
                            sysComposer),
                    sysComposer, 3072);

            // Opens and at once closes an empty replaceable group, and then the final
            // endGroup(true) matches the startNode above, so the composer's groups stay balanced.
            sysComposer.startReplaceableGroup(1950520061);
            sysComposer.endGroup(false);
            sysComposer.endGroup(true);

        } else {
            ((aq2) composer).skipToGroupEnd();
        }

        return mf7.a;
    }
}
