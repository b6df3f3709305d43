// Stand-in: e4.j holds com.google.android.gms.tasks.TaskExecutors (a = MAIN_THREAD); e4.b / e4.a are Task.addOnSuccessListener / Task.addOnFailureListener with an executor.
package e4

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object j {
    @JvmField
    val a: Executor = TaskExecutors.MAIN_THREAD
}

/** Task.addOnSuccessListener(executor, listener) */
fun <T> Task<T>.b(executor: Executor, listener: OnSuccessListener<in T>): Task<T> =
    addOnSuccessListener(executor, listener)

/** Task.addOnFailureListener(executor, listener) */
fun <T> Task<T>.a(executor: Executor, listener: OnFailureListener): Task<T> =
    addOnFailureListener(executor, listener)
