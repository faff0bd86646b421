/*
 * Holds ArtworkItem values in an ArrayList. Object-typed contains, indexOf, lastIndexOf and remove
 * screen the argument's type before calling typed overloads backed by ArrayList.
 */
package com.welmero.instagrids.artwork;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ArtworkList extends ArrayList<ArtworkItem> {
    public boolean contains(ArtworkItem artworkItem) {
        return super.contains(artworkItem);
    }

    public int indexOf(ArtworkItem artworkItem) {
        return super.indexOf(artworkItem);
    }

    public int lastIndexOf(ArtworkItem artworkItem) {
        return super.lastIndexOf(artworkItem);
    }

    public final ArtworkItem remove_2(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof ArtworkItem) {
            return contains((ArtworkItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        // Arguments of another type, and null, return -1 without reaching ArrayList, so a stored
        // null is never found by index.
        if (obj instanceof ArtworkItem) {
            return indexOf((ArtworkItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ArtworkItem) {
            return lastIndexOf((ArtworkItem) obj);
        }
        return -1;
    }

    public boolean remove(ArtworkItem artworkItem) {
        return super.remove(artworkItem);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only the first element equal to the argument is removed. For other types the list is
        // left unchanged and false is returned.
        if (obj instanceof ArtworkItem) {
            return remove((ArtworkItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    /**
     * Removal by position, unlike remove(ArtworkItem), which removes by equality.
     */
    public ArtworkItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
