/*
 * Sorted set view over the keys of a sorted map, tied to a Multimap. first, last and comparator
 * read the backing map directly. headSet, subSet and tailSet wrap the matching sub-map in a new
 * view bound to the same multimap, so range views stay backed by the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapKeySet
extends AbstractMapCollection
implements SortedSet {
    public final Multimap multimap;

    public SortedMapKeySet(Multimap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        this.multimap = multimap;
    }

    @Override
    public final Comparator comparator() {
        // By the SortedMap contract, this is null when the keys use their natural ordering.
        return this.getSortedMap().comparator();
    }

    public SortedMap getSortedMap() {
        return (SortedMap)this.map;
    }

    @Override
    public final Object first() {
        // firstKey throws NoSuchElementException when the map is empty, and lastKey behaves the
        // same way.
        return this.getSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object object) {
        object = this.getSortedMap().headMap(object);
        Multimap multimap = this.multimap;
        return new SortedMapKeySet(multimap, (SortedMap)object);
    }

    @Override
    public final Object last() {
        return this.getSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object object, Object object2) {
        // The range includes the first bound and excludes the second, as subMap defines.
        object = this.getSortedMap().subMap(object, object2);
        object2 = this.multimap;
        return new SortedMapKeySet((Multimap)object2, (SortedMap)object);
    }

    @Override
    public SortedSet tailSet(Object object) {
        object = this.getSortedMap().tailMap(object);
        Multimap multimap = this.multimap;
        return new SortedMapKeySet(multimap, (SortedMap)object);
    }
}
