/*
 * Base for persistent lists. The read operations of Collection are built on indexOf and
 * listIterator(int), while each change returns a PersistentList, either from a subclass method or,
 * for plusAll, from a builder that is filled with the elements and then built.
 */
package app.persistent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.collections.AbstractPersistentCollection;
import app.immutable.ImmutableCollection;
import app.immutable.SubList;
import app.markers.ImmutableCollectionLike;

/// 持久化列表的基类：成员判断经由 `indexOf`，迭代经由 `listIterator(int)`；
/// 各修改操作由子类实现，结果以 [PersistentList] 返回。
public abstract class PersistentList extends AbstractPersistentCollection
        implements ImmutableCollection, Collection, ImmutableCollectionLike {

    @Override
    public final boolean contains(Object element) {
        // indexOf returns -1 for an absent element, so any other value means the element is
        // present.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable it = elements;
        // An empty collection counts as contained in any list, even an empty one, so no iteration
        // takes place.
        if (it instanceof Collection && ((Collection) it).isEmpty()) return true;
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            if (!contains(iterator.next())) return false;
        }
        return true;
    }

    public PersistentList plusAll(Collection elements) {
        PersistentListBuilder builder = builder();
        // All elements go in as one batch through a builder and come back as a single list from
        // build.
        builder.addAll(elements);
        return builder.build();
    }

    public abstract PersistentList setAt(int index, Object element);

    public abstract PersistentList removeAt(int index);

    /// 返回本列表在 [fromIndex, toIndex) 区间上的 [SubList] 视图
    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new SubList(this, fromIndex, toIndex);
    }

    @Override
    public final Iterator iterator() {
        // Both no-argument iterators start at position 0, so the first next yields the first
        // element.
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public abstract PersistentList filter(GradientSet predicate);

    public abstract PersistentList plus(Object element);

    public abstract PersistentList plusAt(int index, Object element);

    public abstract PersistentListBuilder builder();
}
