/*
 * Holds ArtworkCategoryItem values in a plain ArrayList. Lookups and removals taking Object first
 * check the argument's type and then pass to typed overloads that call the ArrayList versions.
 * Index removal and size each go through a named helper.
 */
package com.welmero.instagrids.artwork;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ArtworkCategoryList extends ArrayList<ArtworkCategoryItem> {
    public boolean contains(ArtworkCategoryItem artworkCategoryItem) {
        return super.contains(artworkCategoryItem);
    }

    public int indexOf(ArtworkCategoryItem artworkCategoryItem) {
        return super.indexOf(artworkCategoryItem);
    }

    public int lastIndexOf(ArtworkCategoryItem artworkCategoryItem) {
        return super.lastIndexOf(artworkCategoryItem);
    }

    /**
     * Passes straight to removeAt, so an index that is negative or not below the size throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public final ArtworkCategoryItem remove_2(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean contains(Object obj) {
        // The cast selects the typed overload; without it the call would resolve back to this
        // method and recurse forever. Null fails instanceof, so it yields false even when the list
        // stores a null.
        if (obj instanceof ArtworkCategoryItem) {
            return contains((ArtworkCategoryItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ArtworkCategoryItem) {
            return indexOf((ArtworkCategoryItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ArtworkCategoryItem) {
            return lastIndexOf((ArtworkCategoryItem) obj);
        }
        return -1;
    }

    public boolean remove(ArtworkCategoryItem artworkCategoryItem) {
        return super.remove(artworkCategoryItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof ArtworkCategoryItem) {
            return remove((ArtworkCategoryItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    /**
     * The int argument selects ArrayList's remove-by-index, which shifts later elements left and
     * returns the removed one.
     */
    public ArtworkCategoryItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
