/*
 * Holds one Context under two public fields that always refer to the same object.
 */
package app.context

import android.content.Context

/**
 * The application-context module of the singleton component: holds the application context that
 * the providers build their objects with. The generated Java reads the same context as [a_3].
 */
class AppCache(@JvmField val context: Context) {
    @JvmField
    val a_3: Context = context
}
