/*
 * Exposes a lazy list's state as scroll metrics. These are a viewport size along the list's
 * orientation, a scroll offset of g() × 500 + h() with a maximum that can add 100, and a content
 * padding of r - n. scrollToItem runs a scroll task on the list state.
 */
package unnamed;

public final class ListMeasureProvider implements ListMeasurer {
    public final LazyListState listState;

    public ListMeasureProvider(LazyListState lazyListState) {
        this.listState = lazyListState;
    }

    @Override
    public final int getViewportSize() {
        LazyListState lazyListState = this.listState;
        // Takes the low 32 bits of the packed value for a vertical list and the high 32 bits
        // otherwise. Packed 0x0000043800000780 gives 1920 when vertical and 1080 when not.
        return (int) (lazyListState.i().q == Orientation.Vertical ? lazyListState.i().e() & 0xffffffffL : lazyListState.i().e() >> 32);
    }

    @Override
    public final float getScrollOffset() {
        LazyListState lazyListState = this.listState;
        return (float) (lazyListState.h() + (lazyListState.g() * 500));
    }

    @Override
    public final Object scrollToItem(int i, SuspendTask suspendTask) {
        LazyListState lazyListState = this.listState;
        lazyListState.getClass();
        SuspendTask suspendTask2 = new SuspendTask(lazyListState, i, 0, null, 2);
        Object result = lazyListState.e(CoroutineDispatchers.Default, suspendTask2, suspendTask);
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other result means the
        // scroll finished and is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final int getContentPadding() {
        LazyListState lazyListState = this.listState;
        return -lazyListState.i().n + lazyListState.i().r;
    }

    @Override
    public final float getMaxScrollOffset() {
        LazyListState lazyListState = this.listState;
        int g = lazyListState.g();
        int h = lazyListState.h();
        // The maximum equals getScrollOffset plus 100 when c() is true, and otherwise equals it.
        // With g 2, h 30 and c true, the offset is 1030 and the maximum 1130.
        float f = lazyListState.c() ? 100.0f : 0.0f;
        return (float) (g * 500 + h) + f;
    }

    @Override
    public final SizeValue getCollectionInfo() {
        return new SizeValue(-1, -1);
    }
}
