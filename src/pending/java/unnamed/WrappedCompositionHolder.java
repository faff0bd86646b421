/*
 * Ties a composition to a view and a lifecycle. On ON_CREATE it installs the stored content
 * through the view's ready-for-composition callback, unless already disposed. On ON_DESTROY it
 * disposes. The view tag is cleared and the observer removed only once, but composition.dispose
 * runs on every dispose call.
 */
package unnamed;

import com.welmero.instagrids.R;

public final class WrappedCompositionHolder
implements KeyValue,
StateObserver {
    public final FocusableView view;
    public final ContentDescriptor composition;
    public boolean disposed;
    public Lifecycle2 lifecycle;
    public ComposableLambda2 content = ConfigHolder.DEFAULT_CONTENT;

    public WrappedCompositionHolder(FocusableView focusableView, ContentDescriptor contentDescriptor) {
        this.view = focusableView;
        this.composition = contentDescriptor;
    }

    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            Lifecycle2 lifecycle = this.lifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
            this.lifecycle = null;
        }
        // Placed outside the disposed check, so every call to dispose reaches composition.dispose.
        this.composition.dispose();
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent type) {
        if (type == LifecycleEvent.ON_DESTROY) {
            this.dispose();
        } else if (type == LifecycleEvent.ON_CREATE && !this.disposed) {
            this.setContent(this.content);
        }
    }

    public final void setContent(BinaryFunction content) {
        ReadyCallback onReadyForComposition = new ReadyCallback(this, (ComposableLambda2) content, 15);
        this.view.setOnReadyForComposition(onReadyForComposition);
    }
}
