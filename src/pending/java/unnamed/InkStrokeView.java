/*
 * Wraps a single InkView in a frame layout and forwards most stroke settings, counters, transforms
 * and test latches straight to it. The constructor wires a stroke listener and a custom shape
 * workflow factory onto the inner view; the inner view is added when this layout attaches to a
 * window and removed when it detaches. The texture store kept here can be swapped only until the
 * inner view has created its custom shape workflow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Frame layout that hosts an {@link InkView} and delegates the stroke configuration to it.
 */
public final class InkStrokeView extends FrameLayout {
    public final InkView inkView;
    public TextureBitmapStore textureBitmapStore;
    /**
     * Insertion-ordered listener set, empty after construction.
     */
    public final LinkedHashSet finishedStrokesListeners;
    public static final Matrix identityMatrix = new Matrix();

    public InkStrokeView(Context context) {
        super(context, null, 0);
        // The inner view is created here but becomes a child only in onAttachedToWindow.
        InkView inkView = new InkView(context);
        this.inkView = inkView;
        InkStrokeListener inkStrokeListener = new InkStrokeListener(this);
        // Both the workflow factory and the listener receive this layout, so the inner view
        // reports back to it.
        inkView.setCustomShapeWorkflowFactory$androidx_ink_ink_authoring(new ShapeWorkflowFactoryLambda(this, 0));
        inkView.listeners.add(inkStrokeListener);
        // Default texture store, replaceable through setTextureBitmapStore until the workflow
        // exists.
        this.textureBitmapStore = new TextureBitmapStoreImpl(18);
        this.finishedStrokesListeners = new LinkedHashSet<>();
    }

    public static void getAwaitAfterStartOfHandoffTestLatch$androidx_ink_ink_authoring$annotations() {
    }

    public static void getCountDownWhenFlushInProgressTestLatch$androidx_ink_ink_authoring$annotations() {
    }

    public static void getInProgressStrokeCounter$annotations() {
    }

    public final CountDownLatch getAwaitAfterStartOfHandoffTestLatch$androidx_ink_ink_authoring() {
        return this.inkView.getAwaitAfterStartOfHandoffTestLatch$androidx_ink_ink_authoring();
    }

    public final CountDownLatch getCountDownWhenFlushInProgressTestLatch$androidx_ink_ink_authoring() {
        return this.inkView.getCountDownWhenFlushInProgressTestLatch$androidx_ink_ink_authoring();
    }

    public final Map<StrokeKey, FinishedStroke> getFinishedStrokes() {
        // Unchecked cast of the inner view's completed shapes; an entry of another type fails only
        // when read as StrokeKey or FinishedStroke.
        return (Map<StrokeKey, FinishedStroke>) (Map) this.inkView.getCompletedShapes();
    }

    public final long getHandoffDebounceTimeMs$androidx_ink_ink_authoring() {
        return this.inkView.getHandoffDebounceTimeMs$androidx_ink_ink_authoring();
    }

    public final ShapeCounter getInProgressStrokeCounter() {
        return this.inkView.getInProgressShapeCounter();
    }

    public final LatencyDataCallback getLatencyDataCallback() {
        return this.inkView.getLatencyDataCallback();
    }

    public final Path getMaskPath() {
        return this.inkView.getMaskPath();
    }

    public final Matrix getMotionEventToViewTransform() {
        return this.inkView.getMotionEventToViewTransform();
    }

    public final TextureBitmapStore getTextureBitmapStore() {
        return this.textureBitmapStore;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding on attach and removing on detach keeps the inner view a child only while
        // attached; a later reattach adds it again.
        addView(this.inkView);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeView(this.inkView);
    }

    public final void setAwaitAfterStartOfHandoffTestLatch$androidx_ink_ink_authoring(CountDownLatch countDownLatch) {
        this.inkView.setAwaitAfterStartOfHandoffTestLatch$androidx_ink_ink_authoring(countDownLatch);
    }

    public final void setCountDownWhenFlushInProgressTestLatch$androidx_ink_ink_authoring(CountDownLatch countDownLatch) {
        this.inkView.setCountDownWhenFlushInProgressTestLatch$androidx_ink_ink_authoring(countDownLatch);
    }

    public final void setHandoffDebounceTimeMs$androidx_ink_ink_authoring(long debounceTimeMs) {
        this.inkView.setHandoffDebounceTimeMs$androidx_ink_ink_authoring(debounceTimeMs);
    }

    public final void setInProgressStrokeCounter(ShapeCounter shapeCounter) {
        this.inkView.setInProgressShapeCounter(shapeCounter);
    }

    public final void setLatencyDataCallback(LatencyDataCallback latencyDataCallback) {
        this.inkView.setLatencyDataCallback(latencyDataCallback);
    }

    public final void setMaskPath(Path path) {
        this.inkView.setMaskPath(path);
    }

    public final void setMotionEventToViewTransform(Matrix matrix) {
        // getClass() acts as the null check: a null matrix throws NullPointerException before
        // anything is forwarded.
        matrix.getClass();
        this.inkView.setMotionEventToViewTransform(matrix);
    }

    public final void setPaintAnimator(PaintAnimator paintAnimator) {
        throw null;
    }

    public final void setTextureBitmapStore(TextureBitmapStore textureBitmapStore) {
        textureBitmapStore.getClass();
        // A null store throws first; once getCustomShapeWorkflow() returns non-null the store is
        // fixed, and later calls only log an error and keep the old store.
        if (this.inkView.getCustomShapeWorkflow() == null) {
            this.textureBitmapStore = textureBitmapStore;
        } else {
            Logger5.error("Cannot set textureBitmapStore after initialization.");
        }
    }
}
