/*
 * Wraps an Android Context in a holder exposing it as a read-only property.
 */
package app.zendavel

import android.content.Context

class AppContextHolder(val context: Context) {
}
