/*
 * Registers three navigation routes, "dashboard", "business" and "industry", on a route graph
 * builder. The captured dependencies go to one DashboardContent for the first route and to two
 * BusinessContent instances for the others. Each content is wrapped in a ComposableLambda2 with
 * its own fixed integer key before being added.
 */
package unnamed;

import java.io.File;

public final class DashboardContentBuilder implements OneArgFunction {
    public final BrandKitRepository settings;
    public final NoArgFunction onBack;
    public final NavHostDelegate repository;
    public final File cacheDir;
    public final FlowCollectable scope;
    public final NoArgFunction onOpen;
    public final ThreeArgFunction theme;
    public final FontListState navigator;
    public final ComposeValue session;
    public final ComposableLambda2 analytics;
    public final NoArgFunction onClose;
    public final BooleanState dialogState;

    /**
     * Field names do not match the parameter types, for example repository holds the
     * NavHostDelegate and navigator holds the FontListState, so follow these assignments when
     * changing arguments.
     */
    public DashboardContentBuilder(BrandKitRepository brandKitRepository, NoArgFunction function0, NavHostDelegate navHostDelegate, File file, FlowCollectable flowCollectable, NoArgFunction function02, ThreeArgFunction threeArgFunction, FontListState fontListState, ComposeValue composeValue, ComposableLambda2 composableLambda2, NoArgFunction function03, MutableState2 booleanState) {
        this.settings = brandKitRepository;
        this.onBack = function0;
        this.repository = navHostDelegate;
        this.cacheDir = file;
        this.scope = flowCollectable;
        this.onOpen = function02;
        this.theme = threeArgFunction;
        this.navigator = fontListState;
        this.session = composeValue;
        this.analytics = composableLambda2;
        this.onClose = function03;
        this.dialogState = booleanState;
    }

    @Override
    public final Object invoke(Object graph) {
        RouteGraphBuilder navHost = (RouteGraphBuilder) graph;
        BrandKitRepository settings = this.settings;
        NavHostDelegate repository = this.repository;
        FontListState navigator = this.navigator;
        ComposeValue session = this.session;
        BooleanState dialogState = this.dialogState;
        // Dashboard content receives all twelve captured values; the two business routes receive
        // only five of them.
        DashboardContent dashboardContent = new DashboardContent(settings, this.onBack, repository, this.cacheDir, this.scope, this.onOpen, this.theme, navigator, session, this.analytics, this.onClose, dialogState);
        NavGraphBuilderHelper.addDestination(navHost, "dashboard", null, new ComposableLambda2(dashboardContent, true, 1139220012), 254);
        // The trailing 0 or 1 is the only difference between the business content and the industry
        // content.
        BusinessContent businessContent = new BusinessContent(settings, repository, navigator, session, dialogState, 0);
        // Each route gets its own lambda key; null and 254 are passed unchanged in all three
        // calls.
        NavGraphBuilderHelper.addDestination(navHost, "business", null, new ComposableLambda2(businessContent, true, -44607325), 254);
        BusinessContent industryContent = new BusinessContent(settings, repository, navigator, session, dialogState, 1);
        NavGraphBuilderHelper.addDestination(navHost, "industry", null, new ComposableLambda2(industryContent, true, -1908824156), 254);
        // Routes are added to navHost as a side effect; the return value is always Unit.
        return UnitValue.INSTANCE;
    }
}
