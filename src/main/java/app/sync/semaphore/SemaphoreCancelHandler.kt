/*
 * On invocation, resumes the semaphore with the waiter's owner and ignores the cause. Kinds other
 * than 0 first store that owner through ownerUpdater.
 */
package app.sync.semaphore

class SemaphoreCancelHandler(
        private val semaphore: SemaphoreImpl,
        private val waiter: SemaphoreWaiter,
        private val kind: Int,
    ) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> semaphore.resume(waiter.owner)
            else -> {
                // Record the waiter's owner before releasing
                SemaphoreImpl.ownerUpdater.set(semaphore, waiter.owner)
                semaphore.resume(waiter.owner)
            }
        }
    }
}
