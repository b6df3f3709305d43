/*
 * Remembers the last position measured for one text offset, so repeated queries with the same
 * offset, direction and edge state skip the layout call. The second constructor holds a suspending
 * function instead, and accumulateAsync adds that function's results into the stored value.
 */
package app.editor

import app.ui.common2.ListComposables
import app.ui.text2.TextLayoutInfo

class OffsetCache {
    val target: Any
    var cachedKey: Int
    var cachedOffset: Float = 0f

    constructor(target: TextLayoutInfo) {
        this.target = target
        // -1 equals no key built from a non-negative offset, so the first call always measures.
        this.cachedKey = -1
    }

    constructor(cachedKey: Int, target: Any) {
        this.cachedKey = cachedKey
        this.target = target
    }

    fun measureOffset(offset: Int, checkBoundary: Boolean, cache: Boolean, leading: Boolean): Float {
        var atEdge = false
        val layout = target as TextLayoutInfo
        // Edge detection only runs when checkBoundary is set. Otherwise atEdge stays false and the
        // key uses case 1 or 3.
        if (checkBoundary) {
            val line = ListComposables.findLine(layout.layout, offset, checkBoundary)
            val lineStart = layout.layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            atEdge = (offset == lineStart) || (offset == lineEnd)
        }
        // Packs the offset and both flags into one key. For example, offset 5, leading, not at an
        // edge gives 5*4+1 = 21.
        val key = offset * 4 + if (leading) {
            if (atEdge) 0 else 1
        } else {
            if (atEdge) 2 else 3
        }
        if (cachedKey == key) {
            return cachedOffset
        }
        val h: Float = if (leading) {
            layout.primaryPosition(offset, checkBoundary)
        } else {
            layout.secondaryPosition(offset, checkBoundary)
        }
        // When cache is false, the result is returned and the earlier cached entry stays as it
        // was.
        if (cache) {
            cachedKey = key
            cachedOffset = h
        }
        return h
    }

    suspend fun accumulateAsync(f: Float) {
        // Needs a target that is a suspending Float function, as given to the second constructor.
        cachedOffset += (target as suspend (Float) -> Float)(f)
    }
}
