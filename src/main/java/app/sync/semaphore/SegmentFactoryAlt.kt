/*
 * Creates a segment chained after prev for the given id, passing 0 as the third argument.
 */
package app.sync.semaphore

class SegmentFactoryAlt : (Long, SemaphoreSegment) -> SemaphoreSegment {
                override fun invoke(id: Long, prev: SemaphoreSegment) = SemaphoreSegment(id, prev, 0)
                }
