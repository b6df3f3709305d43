/*
 * Provides a list iterator either over a one-element list or over the first size slots of an
 * object array. The kind field, fixed at construction, decides what value means, and next and
 * previous switch on it. The index, size and bounds checks come from PersistentIteratorBase.
 */
package app.persistent;

import java.util.NoSuchElementException;

/// 列表迭代器，两种形态：
///
/// - kind=1：遍历只含一个元素的列表。
/// - kind=0：遍历一个对象数组。
public final class SingleOrArrayIterator extends PersistentIteratorBase {

    /// 形态：0 为数组，1 为单个元素
    public final int kind;

    /// kind 0 时为对象数组，kind 1 时为那个单独的元素
    public final Object value;

    /// kind=1：单个元素，大小固定为 1
    public SingleOrArrayIterator(int index, Object element) {
        super(index, 1);
        this.kind = 1;
        this.value = element;
    }

    /// kind=0：遍历数组
    public SingleOrArrayIterator(Object[] array, int index, int size) {
        // size is passed on as the bound and may be smaller than the array's length.
        super(index, size);
        this.kind = 0;
        this.value = array;
    }

    @Override
    public Object next() {
        switch (kind) {
            // The default branch serves kind 1: the cursor moves, but the value returned is always
            // the single element.
            default:
                if (!hasNext()) throw new NoSuchElementException();
                index++;
                return value;
            case 0: {
                if (!hasNext()) throw new NoSuchElementException();
                // Post-increment reads the slot at the cursor and then advances, while previous
                // pre-decrements, so next followed by previous returns the same element.
                return ((Object[]) value)[index++];
            }
        }
    }

    @Override
    public Object previous() {
        switch (kind) {
            default:
                if (!hasPrevious()) throw new NoSuchElementException();
                index--;
                return value;
            case 0: {
                if (!hasPrevious()) throw new NoSuchElementException();
                return ((Object[]) value)[--index];
            }
        }
    }
}
