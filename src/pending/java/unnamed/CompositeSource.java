/*
 * Media source that owns child sources keyed by an Integer id. registerChild records a Binding for
 * each child, attaches event and DRM listeners, prepares the child, and disables it at once when
 * no children are enabled. The enable, disable, release and remove methods apply the same call to
 * every bound child. The handler and clock must be set before registerChild, which checks both for
 * null.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CompositeSource extends MediaSource {
    /**
     * Maps each child id to its Binding: the source plus the listeners created for it. Ids must be
     * unique.
     */
    public final HashMap bindings = new HashMap<>();
    /**
     * Must be non-null before registerChild is called, because that method checks it for null.
     */
    public Handler handler;
    public PlaybackParams2 sourceFactory;

    public abstract MediaPeriodId wrapChildSource(Object childId, MediaPeriodId mediaPeriodId);

    public abstract void onChildSourceInfo(Object childId, MediaSource source, Timeline timeline);

    @Override
    public void release() {
        // Releases every child but keeps the bindings; only removeChildren empties the map.
        Iterator iterator2 = this.bindings.values().iterator();
        while (iterator2.hasNext()) {
            ((Binding) iterator2.next()).source.release();
        }
    }

    @Override
    public final void enableChildren() {
        for (Binding binding : (Collection<Binding>) this.bindings.values()) {
            ((MediaSource) binding.source).enable(binding.idListener);
        }
    }

    @Override
    public final void disableChildren() {
        for (Binding binding : (Collection<Binding>) this.bindings.values()) {
            ((MediaSource) binding.source).disable(binding.idListener);
        }
    }

    @Override
    public void removeChildren() {
        // Each child is unprepared before its listeners are detached. The map is cleared
        // afterwards, so a removed id can be registered again.
        for (Binding binding : (Collection<Binding>) this.bindings.values()) {
            MediaSource source = (MediaSource) binding.source;
            source.unprepare(binding.idListener);
            source.removeEventListener(binding.eventListener);
            source.removeDrmEventListener(binding.eventListener);
        }
        this.bindings.clear();
    }

    /**
     * The default returns the time unchanged; subclasses can override this.
     */
    public long adjustTime(long l2, Object object) {
        return l2;
    }

    public int adjustIndex(int n, Object object) {
        return n;
    }

    public final void registerChild(Integer id, Source source) {
        HashMap bindings = this.bindings;
        // Rejects an id that is already bound, so one child cannot replace another.
        CanvasUtils.checkArgument(!bindings.containsKey(id));
        ChildIdListener childIdListener = new ChildIdListener(this, id);
        ChildEventListener childEventListener = new ChildEventListener(this, id);
        bindings.put(id, new Binding(source, childIdListener, childEventListener));
        Handler handler = this.handler;
        handler.getClass();
        MediaSource mediaSource = (MediaSource) source;
        mediaSource.getClass();
        // Adds the child event listener, paired with this source's handler, to the child's event
        // dispatcher.
        CopyOnWriteArrayList copyOnWriteArrayList = mediaSource.eventDispatcher.listeners;
        HandlerEventListener handlerEventListener = new HandlerEventListener();
        handlerEventListener.handler = handler;
        handlerEventListener.listener = childEventListener;
        copyOnWriteArrayList.add(handlerEventListener);
        this.handler.getClass();
        // The same listener is also added to the child's DRM dispatcher, this time without a
        // handler.
        CopyOnWriteArrayList drmListeners = mediaSource.drmDispatcher.listeners;
        EventListenerHolder eventListenerHolder = new EventListenerHolder();
        eventListenerHolder.listener = childEventListener;
        drmListeners.add(eventListenerHolder);
        PlaybackParams2 sourceFactory = this.sourceFactory;
        Clock2 clock = this.clock;
        CanvasUtils.checkNotNull(clock);
        // The listeners are attached before prepare, so any events the child raises while
        // preparing reach them.
        mediaSource.prepare(childIdListener, sourceFactory, clock);
        // A new child is disabled at once when enabledChildren is empty.
        if (this.enabledChildren.isEmpty()) {
            mediaSource.disable(childIdListener);
        }
    }
}
