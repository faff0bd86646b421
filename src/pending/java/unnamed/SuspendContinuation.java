/*
 * Saved state for the suspending CommonUtils.collectSources call. The fields keep the four
 * sources, the item list and the loop counters across suspensions, and invokeSuspend stores the
 * resumed value and re-enters collectSources with this object as its continuation.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public FirstSource sourceA;
    public SecondSource sourceB;
    public ThirdSource sourceC;
    public AppHelpers sourceD;
    public List items;
    public int phase;
    public int count;
    public int position;
    public Object result;

    public SuspendContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return CommonUtils.collectSources(null, null, null, null, this);
    }
}
