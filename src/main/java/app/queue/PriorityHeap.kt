/*
 * Keeps HeapItem values in an array-backed binary min-heap ordered by compareTo, with the smallest
 * at slot 0. Each item stores its own slot index and a link to its heap, which lets remove take it
 * out from any position. add appends and sifts up, removeAt refills the hole from the last slot,
 * and swap keeps every stored index equal to the item's slot.
 */
package app.queue

import coroutines.HeapItem
import coroutines.HeapOwner

open class PriorityHeap {
    @JvmField
    var heap: Array<HeapItem?>? = null
    @Volatile private var size = 0

    fun add(element: HeapItem) {
        element.heap = this as HeapOwner
        var a = heap
        // Storage starts at four slots and doubles when full, so the fifth add copies the array
        // into eight slots.
        if (a == null) { a = arrayOfNulls(4); heap = a }
        else if (size >= a.size) { a = a.copyOf(size * 2); heap = a }
        val i = size++
        a[i] = element
        element.index = i
        siftUp(i)
    }

    fun peek(): HeapItem? = synchronized(this) { heap?.get(0) }

    fun remove(element: HeapItem) {
        synchronized(this) {
            if (element.heap != null) {
                removeAt(element.index)
            }
        }
    }

    fun removeAt(i: Int): HeapItem {
        val a = heap!!
        size--
        var ix = i
        if (ix < size) {
            swap(ix, size)
            val parent = (ix - 1) / 2
            if (ix > 0 && a[ix]!!.compareTo(a[parent]!!) < 0) {
                swap(ix, parent)
                siftUp(parent)
            } else {
                while (true) {
                    var child = 2 * ix + 1
                    if (child >= size) break
                    // On a tie the left child is kept
                    if (child + 1 < size && a[child + 1]!!.compareTo(a[child]!!) < 0) child++
                    if (a[ix]!!.compareTo(a[child]!!) <= 0) break
                    swap(ix, child)
                    ix = child
                }
            }
        }
        // The removed item now sits at the old last slot, so it is detached by clearing its heap
        // link and index.
        val removed = a[size]!!
        removed.heap = null; removed.index = -1; a[size] = null
        return removed
    }

    fun siftUp(start: Int) {
        var ix = start
        while (ix > 0) {
            val a = heap!!
            val parent = (ix - 1) / 2
            if (a[parent]!!.compareTo(a[ix]!!) <= 0) return
            swap(ix, parent)
            ix = parent
        }
    }

    fun swap(first: Int, second: Int) {
        val a = heap!!
        val d = a[first]!!; val y = a[second]!!
        a[first] = y; a[second] = d
        y.index = first; d.index = second
    }
}
