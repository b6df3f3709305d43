/*
 * When invoked, installs a CategoryActionLambda built from the context, host and launcher as the
 * host's callback, copies the enabled flag onto the host, and returns a DisposeLambda over that
 * host.
 */
package app.expense.ui

import app.auth.repository.CategoryActionLambda
import android.content.Context
import effects.DisposeLambda
import androidx.activity.result.ActivityResultLauncher

class DisposableRegistration(
    @JvmField val host: RegistrationHost,
    @JvmField val enabled: Boolean,
    @JvmField val context: Context,
    @JvmField val launcher: ActivityResultLauncher<String>,
) : Function1<Any?, Any?> {

    override fun invoke(effectScope: Any?): Any? {
        val action = CategoryActionLambda(context, host, launcher, 4)
        host.callback = action
        host.enabled = enabled
        return DisposeLambda(6, host)
    }
}
