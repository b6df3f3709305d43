/*
 * Presents the keys of a PersistentHashMap as an immutable set. The size and membership checks
 * come straight from the wrapped map, and iteration hands the stored root and the same map to a
 * PersistentSetIterator. The root and the map are supplied together through the constructor and
 * never change afterwards.
 */
package app.collections;

import immutable.ImmutableSet;
import iterators.PersistentSetIterator;
import java.util.Iterator;
import markers.EmptyMarker;
import persistent.PersistentHashMap;
import sets.BaseSet;

public final class PersistentMapKeys extends BaseSet implements ImmutableSet
{
    public static final PersistentMapKeys EMPTY;
    public final Object root;
    public final Object emptyMarker;
    public final PersistentHashMap map;

    public PersistentMapKeys(Object root, Object emptyMarker, PersistentHashMap map) {
        this.root = root;
        this.emptyMarker = emptyMarker;
        this.map = map;
    }

    static {
        EmptyMarker emptyMarker2;
        // The chained assignment gives root and emptyMarker the same EmptyMarker instance and
        // pairs them with PersistentHashMap.EMPTY, so the shared empty set takes its size from the
        // empty map.
        EMPTY = new PersistentMapKeys(emptyMarker2 = EmptyMarker.INSTANCE, emptyMarker2, PersistentHashMap.EMPTY);
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final Iterator iterator() {
        return new PersistentSetIterator(this.root, this.map);
    }
}
