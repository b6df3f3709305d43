/*
 * Keeps the current Activity's screen awake while the flag is true, and removes that flag when the
 * effect leaves composition.
 */
package app.expense.ui

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
fun KeepScreenOnEffect(keepScreenOn: Boolean) {
    val activity = androidx.compose.ui.platform.LocalContext.current as? Activity
    // Keyed on the flag, so any change first disposes the old effect, clearing the flag, before
    // the new one runs.
    DisposableEffect(keepScreenOn) {
        val window = activity?.window
        if (keepScreenOn) window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
}
