/*
 * The scaffold's snackbar slot composes a SnackbarHost for the captured host state.
 */
package signin

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The snackbar slot of the sign-in screen's scaffold, showing [hostState]'s messages. */
class SnackbarHostContent(private val hostState: SnackbarHostState, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {

    @Composable
    fun Content() {
        SnackbarHost(hostState)
    }

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        // The lambda is cast to its composer-and-flags form and called with flags 0, so the host
        // composes inside the caller's composition; invoke's own changed value is dropped.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
