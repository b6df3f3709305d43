/*
 * Walks and edits a PersistentListBuilder through a list-iterator cursor. Elements before the
 * tail's start are read through a LeafIterator over the builder's root, and later ones come
 * straight from the builder's tail array. Every operation first compares the saved modCount with
 * the builder's. The iterator's own add, remove and set write through the builder, then resync
 * size and modCount and call rebuildPath, so the leaf iterator matches the changed structure.
 */
package app.persistent;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/// 持久化列表 builder 的可变迭代器；builder 的 modCount 变化时抛
/// [ConcurrentModificationException]。
public final class MutableTrieIterator extends PersistentIteratorBase {

    /// 最近一次 next()/previous() 返回的元素下标；尚未迭代或已失效时为 -1
    public int lastIndex;

    public final PersistentListBuilder builder;

    /// 上次同步时 builder 的 modCount
    public int modCount;

    /// trie 部分的迭代器；builder 没有 root 时为 null
    public LeafIterator leafIterator;

    public MutableTrieIterator(PersistentListBuilder builder, int index) {
        // super must run first so that index and size exist; rebuildPath reads index and builder,
        // so it has to come after both are assigned.
        super(index, builder.size());
        this.builder = builder;
        this.modCount = builder.modCount();
        this.lastIndex = -1;
        rebuildPath();
    }

    public void checkForComodification() {
        if (modCount != builder.modCount()) throw new ConcurrentModificationException();
    }

    @Override
    public Object next() {
        checkForComodification();
        if (!hasNext()) throw new NoSuchElementException();
        // Recorded before advancing, so remove and set act on the element just returned.
        lastIndex = index;
        LeafIterator lf = leafIterator;
        PersistentListBuilder b = builder;
        if (lf == null) {
            // 没有 trie 时所有元素都在 tail 中
            Object[] tail = b.tail;
            int i = index++;
            return tail[i];
        }
        if (lf.hasNext()) {
            index++;
            return lf.next();
        }
        // trie 部分已遍历完，从 tail 中读取
        int p = index;
        index = p + 1;
        // Worked example: with tailOffset 64 and index 66, the element comes from tail[2] and
        // index becomes 67.
        return b.tail[p - lf.tailOffset];
    }

    @Override
    public Object previous() {
        checkForComodification();
        if (!hasPrevious()) throw new NoSuchElementException();
        int i = index;
        // After previous, the last returned element sits at the new cursor, so lastIndex equals
        // index once it is decremented; remove then leaves the cursor where it is.
        lastIndex = i - 1;
        LeafIterator lf = leafIterator;
        PersistentListBuilder b = builder;
        if (lf == null) {
            index = i - 1;
            return b.tail[i - 1];
        }
        int leafIteratorTail = lf.tailOffset;
        // Element i - 1 lies in the tail when i is past tailOffset: with tailOffset 64 and i 65 it
        // is tail[0]. At i equal to 64 the element is 63, the trie's last one, so the leaf
        // iterator steps back instead.
        if (i > leafIteratorTail) {
            index = i - 1;
            return b.tail[index - leafIteratorTail];
        }
        index = i - 1;
        return lf.previous();
    }

    /// 在游标处插入，随后同步 size 与 modCount、清除 [#lastIndex] 并重建路径
    @Override
    public void add(Object element) {
        checkForComodification();
        int at = index;
        PersistentListBuilder b = builder;
        // Inserts at the cursor, then steps past the new element, so a following next returns the
        // element that was at the cursor.
        b.add(at, element);
        index = at + 1;
        size = b.size();
        // Taking the builder's new modCount keeps this iterator's own edit from tripping
        // checkForComodification; other iterators of this kind that saved the old count will still
        // throw.
        modCount = b.modCount();
        // Cleared so that remove or set called right after add throws IllegalStateException until
        // next or previous runs again.
        lastIndex = -1;
        rebuildPath();
    }

    /// 删除最近返回的元素；若其位于游标之前则游标回退到该位置
    @Override
    public void remove() {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException();
        }
        PersistentListBuilder b = builder;
        b.removeAt(lastIndex);
        int i = lastIndex;
        // After next, the removed element is index - 1, so the cursor moves back one: index 4 with
        // lastIndex 3 becomes 3. After previous, lastIndex equals index and the cursor stays.
        if (i < index) index = i;
        size = b.size();
        modCount = b.modCount();
        lastIndex = -1;
        rebuildPath();
    }

    @Override
    public void set(Object element) {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException();
        }
        PersistentListBuilder b = builder;
        // lastIndex is kept, so set may be repeated on the same element; size is unchanged, but
        // modCount is resynced and rebuildPath re-reads root and shift from the builder.
        b.set(lastIndex, element);
        modCount = b.modCount();
        rebuildPath();
    }

    /// 让 trie 迭代器重新指向当前游标；已有迭代器时复用它。
    public void rebuildPath() {
        PersistentListBuilder b = builder;
        Object[] root = b.root;
        // With no root, every element is in the tail, and next and previous then index the tail
        // directly.
        if (root == null) {
            leafIterator = null;
            return;
        }
        // Rounds size - 1 down to a multiple of 32, the first index held in the tail: size 70
        // gives 64 and size 64 gives 32, so the tail keeps between 1 and 32 elements.
        int tailStart = (b.size - 1) & -32;
        // A cursor inside the tail is clamped to tailStart, the end of the trie part.
        int start = (index > tailStart) ? tailStart : index;
        // Each trie level consumes five index bits, so shift 5 gives two levels and shift 10 gives
        // three.
        int depth = b.shift / 5 + 1;
        LeafIterator lf = leafIterator;
        if (lf == null) {
            leafIterator = new LeafIterator(root, start, tailStart, depth);
            return;
        }
        lf.index = start;
        lf.tailOffset = tailStart;
        lf.height = depth;
        // The old path array is reused unless the trie has grown deeper than it can hold.
        if (lf.path.length < depth) {
            lf.path = new Object[depth];
        }
        lf.path[0] = root;
        // No trie element sits at tailStart, so at that position the path is built for the index
        // before it, and atTail records that one-step offset.
        boolean atTail = start == tailStart;
        lf.atTail = atTail;
        lf.initPath(start - (atTail ? 1 : 0), 1);
    }
}
