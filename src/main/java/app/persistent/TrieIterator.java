/*
 * Gives a bidirectional read cursor over a vector that is split into a trie of full 32-element
 * leaves and a tail array. The constructor fixes where the tail begins, and next and previous then
 * decide from the cursor whether to call the LeafIterator or to index the tail.
 */
package app.persistent;

import java.util.NoSuchElementException;

/// 持久化向量的只读迭代器。
///
/// 前段元素由 [LeafIterator] 在 trie 中遍历，其后的元素从 [#tail] 读取；
/// 读 tail 时的下标为 `index - leaves.tailOffset`。
public final class TrieIterator extends PersistentIteratorBase {

    /// 尾部数组
    public final Object[] tail;

    /// trie 部分的迭代器
    public final LeafIterator leaves;

    public TrieIterator(int index, int size, int height, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // Rounds size - 1 down to a multiple of 32: size 40 gives 32 and size 32 gives 0, so a
        // full last block stays in the tail.
        int tailStart = (size - 1) & -32;
        // A starting index inside the tail is clamped, so the leaf iterator sits at the end of the
        // trie part.
        int start = (index > tailStart) ? tailStart : index;
        this.leaves = new LeafIterator(root, start, tailStart, height);
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        LeafIterator local = this.leaves;
        if (local.hasNext()) {
            index++;
            return local.next();
        }
        // Once the leaves are used up, index 35 with tailOffset 32 reads tail[3].
        int diff = index++ - local.tailOffset;
        return tail[diff];
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int index = this.index;
        LeafIterator leaves = this.leaves;
        int tailStart = leaves.tailOffset;
        // With tailOffset 32, index 33 returns tail[0], while index 32 returns element 31, the
        // trie's last one, from the leaves.
        if (index > tailStart) {
            int i = index - 1;
            this.index = i;
            return tail[i - tailStart];
        }
        int i2 = index - 1;
        this.index = i2;
        return leaves.previous();
    }
}
