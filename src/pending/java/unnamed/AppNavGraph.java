/*
 * Registers two navigation destinations on a tg4 builder: a "main_pager" route and a
 * "category_list/{id}/{title}" route with an int id and a string title argument. The constructor
 * only stores the nineteen captured values, and invoke is the only place they are used. All
 * nineteen go into a CategoryScreenState for the pager, and eleven of them go into a
 * CategoryScreenDependencies for the category list. Each screen body is wrapped in a
 * ComposableLambda2 with its own fixed int key, and invoke keeps no state between calls.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

public final class AppNavGraph implements qo2 {

    public final File cacheDir;
    public final ArtworkStoreViewModel projectRepo;
    public final rs4 dataSource;
    public final ComposableLambda2 preferences;
    public final NavHostDelegate analytics;
    public final BooleanState billing;
    public final oo2 imageLoader;
    public final qo2 parentScreen;
    public final CoroutineScope2 theme;
    public final Context context;
    public final DatabaseHolder database;
    public final List categories;
    public final FileSource pagerState;
    public final MutableState2 pageOne;
    public final MutableState2 pageTwo;
    public final MutableState2 pageThree;
    public final KeyedResourceGate navController;
    public final MutableState2 pageFour;
    public final MutableState2 pageFive;

    public AppNavGraph(File cacheDir, ArtworkStoreViewModel projectRepo, rs4 dataSource, ComposableLambda2 preferences, NavHostDelegate analytics, BooleanState billing, oo2 imageLoader, qo2 parentScreen, CoroutineScope2 theme, Context context, DatabaseHolder database, List categories, FileSource pagerState, MutableState2 pageOne, MutableState2 pageTwo, MutableState2 pageThree, KeyedResourceGate navController, MutableState2 pageFour, MutableState2 pageFive) {
        this.cacheDir = cacheDir;
        this.projectRepo = projectRepo;
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.analytics = analytics;
        this.billing = billing;
        this.imageLoader = imageLoader;
        this.parentScreen = parentScreen;
        this.theme = theme;
        this.context = context;
        this.database = database;
        this.categories = categories;
        this.pagerState = pagerState;
        this.pageOne = pageOne;
        this.pageTwo = pageTwo;
        this.pageThree = pageThree;
        this.navController = navController;
        this.pageFour = pageFour;
        this.pageFive = pageFive;
    }

    @Override // unnamed.qo2
    public final Object invoke(Object graphObj) {
        tg4 navGraphBuilder = (tg4) graphObj;
        // Null check: a null builder throws a NullPointerException here, before any destination is
        // added.
        navGraphBuilder.getClass();
        // Built fresh on every invoke, so the pager screen sees the field values as they are at
        // graph-building time.
        CategoryScreenState categoryScreenState = new CategoryScreenState(this.cacheDir, this.projectRepo, this.dataSource, this.preferences, this.analytics, this.billing, this.imageLoader, this.parentScreen, this.theme, this.context, this.database, this.categories, this.pagerState, this.pageOne, this.pageTwo, this.pageThree, this.navController, this.pageFour, this.pageFive);
        NavGraphBuilderHelper.addDestination(navGraphBuilder, "main_pager", null, new ComposableLambda2(categoryScreenState, true, 514659988), 254);
        // The uf4 list names each path placeholder and gives it a type, so id is typed as
        // NavTypes.INT and title as NavTypes.STRING. The names must match the braces in the route
        // string. This screen gets no categories, pagerState, analytics or page states.
        NavGraphBuilderHelper.addDestination(navGraphBuilder, "category_list/{id}/{title}", ListUtils.of(new uf4[]{new uf4("id", new yf4(NavTypes.INT)), new uf4("title", new yf4(NavTypes.STRING))}), new ComposableLambda2(new CategoryScreenDependencies(this.projectRepo, this.dataSource, this.preferences, this.billing, this.imageLoader, this.cacheDir, this.parentScreen, this.theme, this.context, this.database, this.navController), true, 1649638077), 252);
        return mf7.a;
    }
}
