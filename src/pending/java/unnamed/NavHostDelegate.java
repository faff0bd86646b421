/*
 * Wraps a NavigationController for a context. The constructor builds the controller and helpers,
 * finds the hosting Activity, and registers two observers on the controller's registry.
 * Navigation, reading the current entry and popping all go through that one controller and its
 * back stack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;

public final class NavHostDelegate {
    public final NavigationController navController;
    public final MediaCodecAdapterFactory contextHelper;
    public final BackCallback backCallback;
    public final Context context;
    public final Activity activity;
    public final boolean initialized;
    public boolean hasPending;

    public NavHostDelegate(Context context) {
        this.context = context;
        // The controller receives this delegate and a LambdaAction over it built with the int 4.
        this.navController = new NavigationController(this, new LambdaAction(this, 4));
        this.contextHelper = new MediaCodecAdapterFactory(context, false);
        // Takes the first element of the sequence built from the context that is an Activity;
        // activity stays null when there is none.
        Sequence2 ancestors = CollectionUtils2.filterSequence(
            new NavigatorFactory(1),
            context
        );
        Iterator iter = ancestors.iterator();
        Object found = null;
        while (iter.hasNext()) {
            Object item = iter.next();
            if (item instanceof Activity) {
                found = item;
                break;
            }
        }
        this.activity = (Activity) found;
        this.backCallback = new BackCallback(2, this);
        this.initialized = true;
        NavigationController nav = this.navController;
        ObserverRegistry registry = nav.observers;
        registry.register(new ObserverAdapter2(registry));
        NavigationController nav2 = this.navController;
        Context ctx = this.context;
        nav2.observers.register(new ActivityNavigator(ctx));
        LambdaAction trigger = new LambdaAction(this, 5);
        new DeferredAction(trigger);
    }

    /**
     * Static entry that navigates the delegate's controller to the route with no options.
     */
    public static void navigateTo(NavHostDelegate self, String route) {
        NavigationController nav = self.navController;
        nav.navigate(route, (NavOptions) null);
    }

    /**
     * Skips the first element the back stack sequence yields, then returns the first remaining
     * entry whose destination is not a ButtonColors; returns null when none remains.
     */
    public final BackStackEntry currentEntry() {
        NavigationController nav = this.navController;
        Sequence asSeq = CollectionUtils.asSequence(nav.backStack);
        Iterator iter = asSeq.iterator();
        if (iter.hasNext()) {
            iter.next();
        }
        EntryList2 entryList = (EntryList2) CollectionUtils2.toEntryList(iter);
        Iterator entryIter = entryList.iterator();
        while (entryIter.hasNext()) {
            Object element = entryIter.next();
            BackStackEntry entry = (BackStackEntry) element;
            Destination dest = entry.destination;
            if (!(dest instanceof ButtonColors)) {
                return (BackStackEntry) element;
            }
        }
        return null;
    }

    public final void popBackStackIfPossible() {
        NavigationController nav = this.navController;
        // The emptiness check keeps peekEntry from running on an empty stack; notifyChanged runs
        // only when popBackStack reports true.
        if (!nav.backStack.isEmpty()) {
            NavigationController nav2 = this.navController;
            EntryRecord top = nav2.peekEntry();
            NavigationController nav3 = this.navController;
            int destId = top.destination.id;
            boolean result = nav3.popBackStack(destId, true, false);
            if (result) {
                NavigationController nav4 = this.navController;
                nav4.notifyChanged();
            }
        }
    }
}
