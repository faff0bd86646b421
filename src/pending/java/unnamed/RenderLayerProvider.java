/*
 * Creates and releases drawing layers for a host view, picking a renderer by platform level. From
 * API 29 up, ApiRenderer is used; below that, NativeRenderer is tried, with ViewRenderer in a
 * lazily added child container when the native one cannot be used. acquire and release both
 * synchronize on lock. The constructor registers component callbacks with the application context
 * if the view is already attached, then adds an attach-state listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.welmero.instagrids.R;

public final class RenderLayerProvider implements LayerContext {
    /**
     * Static, so one NativeRenderer failure switches every instance in the process to view-based
     * renderers.
     */
    public static boolean canUseNativeHost = true;
    public ContainerView container;
    public final FocusableView view;
    public final Object lock;
    public final ComponentCallbacksAdapter componentCallbacks;
    /**
     * Guards against registering the callbacks twice with the application context.
     */
    public boolean isRegistered;

    public RenderLayerProvider(FocusableView view) {
        this.view = view;
        this.lock = new Object();
        ComponentCallbacksAdapter callbacksAdapter = new ComponentCallbacksAdapter();
        this.componentCallbacks = callbacksAdapter;
        if (view.isAttachedToWindow()) {
            Context context = view.getContext();
            if (!this.isRegistered) {
                context.getApplicationContext().registerComponentCallbacks(callbacksAdapter);
                this.isRegistered = true;
            }
        }
        // The listener is added even when the view is already attached, so later attach and detach
        // changes still reach this provider.
        view.addOnAttachStateChangeListener(new AttachListener(0, this));
    }

    @Override
    public final void release(JobScope releasable) {
        synchronized (this.lock) {
            // The released flag makes release idempotent, so a second release does not reset the
            // layer again.
            if (!releasable.released) {
                releasable.released = true;
                releasable.reset();
            }
        }
    }

    @Override
    public final JobScope acquire() {
        JobScope layer;
        synchronized (this.lock) {
            View hostView = this.view;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                hostView.getUniqueDrawingId();
            }
            LayerRenderer renderer;
            // From API 29 the native flag is never consulted.
            if (sdkInt >= 29) {
                renderer = new ApiRenderer();
            } else if (canUseNativeHost) {
                // Any Throwable from the NativeRenderer constructor, errors included, leads to the
                // fallback in the catch.
                try {
                    renderer = new NativeRenderer(this.view, new RenderOptions(), new RenderConfig());
                } catch (Throwable e) {
                    // Fall back to a view-based renderer once the native one has failed
                    canUseNativeHost = false;
                    renderer = new ViewRenderer(ensureContainer(this.view));
                }
            } else {
                renderer = new ViewRenderer(ensureContainer(this.view));
            }
            // Each acquire wraps a new renderer in a new JobScope, and release later sets that
            // scope's released flag.
            layer = new JobScope(renderer);
        }
        return layer;
    }

    public final LayerHostView ensureContainer(FocusableView hostView) {
        ContainerView containerView = this.container;
        // The container is created once, added as the last child of the host view, and reused
        // afterwards.
        if (containerView == null) {
            Context context = hostView.getContext();
            ContainerView newContainer = new ContainerView(context);
            // Clipping is turned off, so content drawn inside the container can extend past its
            // bounds and padding.
            newContainer.setClipChildren(false);
            newContainer.setClipToPadding(false);
            newContainer.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            hostView.addView(newContainer, -1);
            this.container = newContainer;
            return newContainer;
        }
        return containerView;
    }
}
