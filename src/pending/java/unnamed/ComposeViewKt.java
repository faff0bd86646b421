/*
 * Attaches composable content to a host view group by creating or reusing a focusable child view
 * and the composition stored in that child's tag. On the first call in the process it also
 * launches a coroutine tied to a new channel and adds an observer entry to a shared collection
 * under a lock. Repeated calls for the same child return the same holder, with only its content,
 * context and frame-end scheduler replaced.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.welmero.instagrids.R;

import java.util.Collection;

public abstract class ComposeViewKt {
    /**
     * Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public static final ViewGroup.LayoutParams wrapContentParams;

    static {
        ViewGroup.LayoutParams val = new ViewGroup.LayoutParams(-2, -2);
        wrapContentParams = val;
    }

    public static final WrappedCompositionHolder setContent(ComposeHostView root, ViewContextHolder parent, ComposableLambda2 composableLambda2) {
        FocusableView ownerView = null;
        // One-time registration of the global write observer.
        if (Flag2.initialized.compareAndSet(false, true)) {
            Sender observerHandler = ChannelFactory.create(1, 6, null);
            CoroutineLauncher.launch(
                CoroutineBuildersKt.createScope((c71)GlobalScopeHolder.scope.getValue()),
                null,
                new SuspendTask2(observerHandler, null, 26),
                3
            );
            ObserverEntry observerEntry = new ObserverEntry(14, observerHandler);
            Object lock = ak6.c;
            synchronized(lock) {
                // The shared collection is replaced by a combined one while the lock is held.
                ak6.i = CollectionUtils.plus((Collection)ak6.i, observerEntry);
            }
            ak6.c();
        }
        // Only the first child is checked; if it is not a FocusableView, a new one is added beside
        // the existing children instead of replacing them.
        if(root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            if (child instanceof FocusableView) {
                ownerView = (FocusableView)child;
            }
            if (ownerView != null) {
                ownerView.setComposeViewContext(parent);
            }
        } else {
            root.removeAllViews();
        }
        if(ownerView == null) {
            ownerView = new FocusableView(root.getContext(), parent);
            root.addView(ownerView.getView(), ComposeViewKt.wrapContentParams);
        }
        ownerView.setComposeViewContext(parent);
        if(root.getComposeViewContext$ui() != null) {
            // When the host already has a context, the parent is incremented and the child records
            // that this happened during init.
            parent.increment();
            ownerView.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        Object tag = ownerView.getTag(R.id.wrapped_composition_tag);
        // The composition is cached in the child's tag so later calls reuse it instead of building
        // another.
        WrappedCompositionHolder composition = tag instanceof WrappedCompositionHolder ? (WrappedCompositionHolder)tag : null;
        if(composition == null) {
            RootNode rootNode = ownerView.getRoot();
            q11 compositionContext = parent.parentContext;
            ViewRootWrapper vrw = new ViewRootWrapper(rootNode);
            ContentDescriptor cd = new ContentDescriptor(compositionContext, vrw);
            composition = new WrappedCompositionHolder(ownerView, cd);
            ownerView.setTag(R.id.wrapped_composition_tag, composition);
        }
        composition.setContent(composableLambda2);
        q11 compositionContext1 = parent.parentContext;
        // A new scheduler built from the parent context is installed on every call, replacing any
        // earlier one.
        FrameEndScheduler scheduler = new FrameEndScheduler(compositionContext1);
        ownerView.setFrameEndScheduler$ui(scheduler);
        return composition;
    }
}
