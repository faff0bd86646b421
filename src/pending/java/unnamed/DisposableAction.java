/*
 * One Disposable that undoes a registration chosen by an integer kind. dispose reads the two
 * stored objects and, by kind, removes an observer, callback, child, key or animation from its
 * owner, unregisters and releases a MediaPlayer, reports back-stack entries as disposed, or turns
 * a pending result into an error. In most kinds the first object is the owner or state and the
 * second is what was registered with it. Any kind outside 0 to 14 runs a reference-counted cleanup
 * of view listeners.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public final class DisposableAction implements Disposable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments are (first, second, kind); each branch casts them to its own types, so a pair that
     * does not match kind fails with ClassCastException only when dispose runs.
     */
    public DisposableAction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The Item argument is not kept; only the name and player are stored, under kind 3 for the
     * MediaPlayer branch.
     */
    public DisposableAction(String str, MediaPlayer mediaPlayer, Item item) {
        this.kind = 3;
        this.first = str;
        this.second = mediaPlayer;
    }

    @Override
    public final void dispose() {
        // second is read into obj and first into obj2, so below obj2 is the owner side and obj the
        // registered value.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                ((SessionHandler) obj2).unregister((SessionObserver) obj);
                return;
            case 1:
                ((BackStackEntry) obj2).lifecycleHolder.registry.removeObserver((EntryObserver) obj);
                return;
            case 2:
                BoxHelper.detach((MutableState2) obj2, (Function1) obj, EmptyHandler.INSTANCE);
                return;
            case 3:
                MediaPlayerRegistry registry = MediaPlayerRegistry.INSTANCE;
                String str = (String) obj2;
                MediaPlayer mediaPlayer = (MediaPlayer) obj;
                // The lookup and removal share the registry's monitor, so another thread cannot
                // replace this name's entry between the get and the remove.
                synchronized (registry) {
                    str.getClass();
                    HashMap hashMap = MediaPlayerRegistry.players;
                    // only drop the registration if it still points at this player
                    if (hashMap.get(str) == mediaPlayer) {
                        hashMap.remove(str);
                    }
                }
                // stop and release each swallow any Throwable, so a failing stop does not skip
                // release and neither failure reaches the caller.
                try {
                    ((MediaPlayer) obj).stop();
                } catch (Throwable unused) {
                }
                try {
                    ((MediaPlayer) obj).release();
                    return;
                } catch (Throwable unused2) {
                    return;
                }
            case 4:
                ((AnimationHost) obj2).animations.removeAnimation((AnimatedFloatState) obj);
                return;
            case 5:
                StringAssignment stringAssignment = (StringAssignment) obj2;
                stringAssignment.registry.unregister(obj);
                return;
            case 6:
                for (BackStackEntry entry : (List<BackStackEntry>) ((BooleanState) obj2).getValue()) {
                    ((NavigatorHolder) obj).getState().onEntryDisposed(entry);
                }
                return;
            case 7:
                ((SessionHandler) obj2).unregister((SessionKey) obj);
                return;
            case 8:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((EntryLifecycleObserver) obj);
                return;
            case 9:
                ((ListHolder) obj2).items.remove((ItemEntry) obj);
                return;
            case 10:
                MutableState2 mutableState2 = (MutableState2) obj2;
                // A pending result is wrapped in an ErrorResult and sent to the Shape2 if one was
                // stored. The state is then cleared, so a second dispose finds null and does
                // nothing.
                Result result = (Result) mutableState2.getValue();
                if (result != null) {
                    ErrorResult errorResult = new ErrorResult(result);
                    Shape2 shape2 = (Shape2) obj;
                    if (shape2 != null) {
                        shape2.send(errorResult);
                    }
                    mutableState2.setValue(null);
                    return;
                }
                return;
            case 11:
                ((CallbackHolder) obj2).callbacks.remove((Function1) obj);
                return;
            case 12:
                ((SourceFlow) obj2).children.remove((SourceFlow) obj);
                return;
            case 13:
                SourceFlow sourceFlow = (SourceFlow) obj2;
                SourceRegistration registration = (SourceRegistration) obj;
                sourceFlow.getClass();
                // Only the key of the handle that is current when dispose runs is removed; with no
                // current handle nothing changes.
                SourceHandle handle = (SourceHandle) registration.current.getValue();
                if (handle != null) {
                    sourceFlow.activeKeys.remove(handle.key);
                    return;
                }
                return;
            case 14:
                ((SourceFlow) obj2).activeKeys.remove((SourceKey) obj);
                return;
            default:
                WeakCacheHolder weakCacheHolder = (WeakCacheHolder) obj2;
                View view = (View) obj;
                // Counts attachments: with two attached, the first dispose leaves 1 and only the
                // second reaches 0. A count that starts at 0 drops to -1 and skips the detach.
                int remaining = weakCacheHolder.attachCount - 1;
                weakCacheHolder.attachCount = remaining;
                // the last user detaches the listeners from the view
                if (remaining == 0) {
                    Field field = ViewReflection.cachedField;
                    WindowInsetsHelper.setWindowInsetsListener(view, null);
                    InsetsAnimationHelper.setCallback(view, null);
                    view.removeOnAttachStateChangeListener(weakCacheHolder.attachListener);
                    return;
                }
                return;
        }
    }
}
