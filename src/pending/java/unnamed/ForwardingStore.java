/*
 * Wraps another bb2 and passes each operation through to it, first rejecting null key arguments
 * with getClass(), which throws NullPointerException. Every override is final, so subclasses
 * inherit this pass-through unchanged. Only v and y reshape the delegate's answer: v copies the
 * children into a new list that mu0.i0 then processes, and y rebuilds the returned wd1 when its d
 * field is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ForwardingStore extends bb2
{
    /**
     * Required non-null at construction; every call, close included, ends up on this object.
     */
    public final bb2 delegate;
    
    public ForwardingStore(final bb2 delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
    
    @Override
    public final dj3 C(final by4 contentKey) {
        contentKey.getClass();
        return this.delegate.C(contentKey);
    }
    
    @Override
    public final bl6 J(final by4 contentKey) {
        contentKey.getClass();
        return this.delegate.J(contentKey);
    }
    
    @Override
    public final vg6 a(final by4 contentKey) {
        contentKey.getClass();
        return this.delegate.a(contentKey);
    }
    
    @Override
    public final void c(final by4 contentKey, final by4 contentKey2) {
        contentKey.getClass();
        contentKey2.getClass();
        this.delegate.c(contentKey, contentKey2);
    }
    
    @Override
    public final void close() {
        this.delegate.close();
    }
    
    @Override
    public final void k(final by4 contentKey) {
        contentKey.getClass();
        this.delegate.k(contentKey);
    }
    
    @Override
    public final void o(final by4 contentKey) {
        contentKey.getClass();
        this.delegate.o(contentKey);
    }
    
    @Override
    public final String toString() {
        // Produces the text from mt5.a(getClass()).g() followed by the delegate's own toString in
        // parentheses.
        return mt5.a(this.getClass()).g() + "(" + this.delegate + ")";
    }
    
    @Override
    public final List v(final by4 contentKey) {
        // Each child is null-checked as it is copied, so a null entry from the delegate throws
        // instead of reaching the caller.
        final Iterable iterable = (Iterable) this.delegate.v(contentKey);
        final ArrayList list = new ArrayList<>();
        for (final by4 child : (Iterable<by4>) iterable) {
            child.getClass();
            list.add(child);
        }
        mu0.i0(list);
        return list;
    }
    
    @Override
    public final wd1 y(final by4 contentKey) {
        contentKey.getClass();
        final wd1 metadata = this.delegate.y(contentKey);
        // A null answer from the delegate passes through as null, and one whose d is null is
        // returned as the same object.
        if (metadata == null) {
            return null;
        }
        final by4 contentKey2 = (by4)metadata.d;
        if (contentKey2 == null) {
            return metadata;
        }
        final boolean b = metadata.b;
        final boolean c = metadata.c;
        final Long first = (Long)metadata.e;
        final Long second = (Long)metadata.f;
        final Long third = (Long)metadata.g;
        final Long fourth = (Long)metadata.h;
        final Map map = (Map)metadata.i;
        map.getClass();
        // Otherwise a new wd1 is built from the same field values, after requiring i to be
        // non-null.
        return new wd1(b, c, contentKey2, first, second, third, fourth, map);
    }
}
