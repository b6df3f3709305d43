/*
 * Bundles several unrelated state holders in one class: the constructor chosen decides what owner,
 * slots and host hold, and each method casts them to its own layout. The int constructor pairs
 * with addTableRefs, removeTableRefs and takeChanges; the preference constructor with loadString
 * and saveString; the cache constructor with commit and tableFor; the flags constructor with
 * dispatchPending; the executor constructor with cacheEntry. closed acts as each layout's own flag
 * and does not always mean closed.
 */
package app.state

import cache.CacheKey
import cache.CacheLock
import checks.Checks
import files.TableEntry
import functions.Callback
import prefs.PreferenceSource
import app.startup.WorkScheduler
import tasks.ScheduledRunnable
import util.ErrorChecks
import workers.ExecutorHost

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * State holder whose untyped fields are interpreted differently by each constructor.
 */
class EditSession {
    @JvmField
    var closed = false

    constructor(flags: Int, z: Boolean) {
        // Flag value 4 builds an open dispatcher with a lock and an empty callback list; any other
        // value builds one already closed, so dispatchPending on it returns false before touching
        // slots.
        when (flags) {
            4 -> {
                owner = null
                slots = ReentrantLock()
                host = ArrayList<Callback>()
            }
            else -> {
                owner = Any()
                slots = ArrayList<Any>()
                host = ArrayList<Any>()
                closed = true
            }
        }
    }
    /**
     * slots stays null here until loadString reads the preference whose key is owner.
     */
    constructor(resolver: PreferenceSource, name: String?) {
        host = resolver
        Checks.checkNotEmpty(name)
        owner = name
    }
    constructor(lock: CacheLock, entry: CacheKey) {
        host = lock
        owner = entry
        slots = BooleanArray(2) // files written by this edit
    }
    constructor(queued: Int) {
        owner = LongArray(queued) // observer count per table
        slots = BooleanArray(queued) // last synced observed state per table
        this.host = IntArray(queued) // pending change per table
    }
    constructor(executorHost: ExecutorHost, largeLimit: Boolean) {
        host = executorHost
        slots = AtomicReference<ScheduledRunnable?>(null)
        closed = largeLimit
        // The mark starts false and cacheEntry sets it once a put succeeds.
        owner = AtomicMarkableReference(KeyValueMap(if (largeLimit) 8192 else 1024), false)
    }

    @JvmField
    var host: Any?
    @JvmField
    val owner: Any?
    @JvmField
    var slots: Any? = null

    fun addTableRefs(vararg tableIds: Int): Boolean {
        var markChanged = false
        synchronized(this) {
            for (n2 in tableIds) {
                // Post-increment compares the old count, so only a table going from 0 to 1
                // observer flags a change; e.g. counts 0 and 3 for two tables give true after the
                // first, and closed records that takeChanges has work.
                if ((owner as LongArray)[n2]++ != 0L) continue
                markChanged = true
                closed = true
            }
        }
        return markChanged
    }
    /**
     * refs.table[n]-- == 1
     */
    fun removeTableRefs(vararg tableIds: Int): Boolean {
        var markChanged = false
        synchronized(this) {
            for (n2 in tableIds) {
                // Only the last observer leaving, count 1 to 0, flags a change for takeChanges.
                if ((owner as LongArray)[n2]-- != 1L) continue
                markChanged = true
                closed = true
            }
        }
        return markChanged
    }
    fun loadString(): String? {
        // closed records that the preference was read once; later calls return the held value,
        // which saveString keeps current.
        if (!closed) {
            closed = true
            this.slots = (this.host as PreferenceSource).preferences().getString(owner as String?, null)
        }
        return this.slots as String?
    }
    fun saveString(value: String?) {
        val editor = (this.host as PreferenceSource).preferences().edit()
        editor.putString(this.owner as String?, value)
        editor.apply()
        this.slots = value
    }

    fun commit(success: Boolean) {
        val lock = host as CacheLock
        synchronized(lock) {
            // A second commit, or tableFor after commit, throws because closed is set under the
            // same lock.
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            // The edit is only completed while the entry still names this session as its editor;
            // otherwise it is just marked closed.
            if ((owner as CacheKey).currentEditor == this) {
                CacheLock.completeEdit(lock, this, success)
            }
            closed = true
        }
    }

    fun tableFor(index: Int): TableEntry {
        val lock = host as CacheLock
        synchronized(lock) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (slots as BooleanArray)[index] = true
            val entrySnapshot = (owner as CacheKey).dirtyFiles[index]
            val registry = lock.fileSystem
            if (!registry.exists(entrySnapshot)) {
                ErrorChecks.closeQuietly(registry.sink(entrySnapshot))
            }
            return entrySnapshot
        }
    }

    fun takeChanges(): IntArray? {
        synchronized(this) {
            // Returns null when no count crossed zero since the last call; otherwise each table
            // gets 0 if its observed state matches the last sync, 1 if it became observed and 2 if
            // it stopped, e.g. count 2 with stored false gives 1 and stores true.
            if (!closed) return null
            val changes = host as IntArray
            (owner as LongArray).toList().forEachIndexed { index, l ->
                val newPositive = l > 0
                val oldPositive = slots as BooleanArray
                if (newPositive != oldPositive[index]) {
                    changes[index] = if (newPositive) 1 else 2
                } else {
                    changes[index] = 0
                }
                oldPositive[index] = newPositive
            }
            closed = false
            // A copy is returned because the array in host is overwritten by the next call.
            return changes.clone()
        }
    }

    // Runs the queued callbacks only on the first call
    fun dispatchPending(): Boolean { if (closed) return false
        // closed is checked again after locking so racing callers cannot both run; the list is
        // copied and cleared under the lock and the callbacks run after unlocking.
        val lock = slots as ReentrantLock
        lock.lock()
        if (closed) {
            lock.unlock()
            return false
        } else {
            closed = true

            val pending = host as ArrayList<Callback>
            val snapshot = try {
                pending.toList().also {
                    pending.clear()
                }
            } finally {
                lock.unlock()
            }
            snapshot.forEach { it.invoke() }
            return true
        }
    }

    fun isClosed(): Boolean {
        synchronized(owner!!) {
            return closed
        }
    }

    fun cacheEntry(key: String?, value: String?): Boolean {
        synchronized(this) {
            // If put returns false nothing is marked or scheduled.
            if (!(owner as AtomicMarkableReference<KeyValueMap>).reference.put(key, value)) {
                return false
            }
            val reference = owner as AtomicMarkableReference<KeyValueMap>
            reference.set(reference.reference, true)
        }
        val task = ScheduledRunnable(1, this)
        val atomicReference = slots as AtomicReference<ScheduledRunnable?>
        // At most one task is queued: if another thread already installed one, this call returns
        // without submitting, and it retries only when the slot was seen empty again.
        while (!atomicReference.compareAndSet(null, task)) {
            if (atomicReference.get() != null) {
                return true
            }
        }
        ((host as ExecutorHost).scheduler as WorkScheduler).submit(task)
        return true
    }
}
