/*
 * Holds TemplatesItem values in an ArrayList. Each Object-typed lookup or removal returns false or
 * -1 for any argument that is not a TemplatesItem; otherwise it hands the call to a typed overload
 * that uses ArrayList's own search. size reaches ArrayList through getSize, and remove_2 reaches
 * it through removeAt.
 */
package com.welmero.instagrids.templates;

import androidx.annotation.Keep;

import com.welmero.instagrids.support.beans.TemplatesItem;

import java.util.ArrayList;

@Keep
public final class Templates extends ArrayList<TemplatesItem> {
    public boolean contains(TemplatesItem templatesItem) {
        return super.contains(templatesItem);
    }

    public int indexOf(TemplatesItem templatesItem) {
        return super.indexOf(templatesItem);
    }

    public int lastIndexOf(TemplatesItem templatesItem) {
        return super.lastIndexOf(templatesItem);
    }

    /**
     * Same result as removeAt; both fail with IndexOutOfBoundsException outside zero to size minus
     * one.
     */
    public final TemplatesItem remove_2(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof TemplatesItem) {
            return contains((TemplatesItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        // With the cast, overload resolution picks indexOf(TemplatesItem) as more specific; null
        // still returns -1 here.
        if (obj instanceof TemplatesItem) {
            return indexOf((TemplatesItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof TemplatesItem) {
            return lastIndexOf((TemplatesItem) obj);
        }
        return -1;
    }

    public boolean remove(TemplatesItem templatesItem) {
        return super.remove(templatesItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof TemplatesItem) {
            return remove((TemplatesItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public TemplatesItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        // Delegates to getSize, which reads ArrayList's count.
        return getSize();
    }
}
