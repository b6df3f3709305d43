/*
 * Builds each new segment from its id and the segment before it, with 0 as the third argument.
 */
package app.sync.semaphore

class SegmentFactory : (Long, SemaphoreSegment) -> SemaphoreSegment {
        override fun invoke(id: Long, prev: SemaphoreSegment) = SemaphoreSegment(id, prev, 0)
            }
