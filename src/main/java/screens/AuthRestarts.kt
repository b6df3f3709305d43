/*
 * Each class captures a composable's arguments and changed flags. As a (Composer, Int) -> Unit, it
 * calls that composable again on the composer it is handed. The Int handed to invoke is never
 * read. The stored flags always go through W.d_2.a0 with bit 0 set, so a stored 6 goes in as 7 and
 * a stored 7 stays 7. Where a class has [kind], it is stored but never read.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.instance.AuthHeader
import app.instance.InsightCard
import app.instance.InsightsBlock
import app.instance.ResetPasswordDialog
import app.instance.UserAvatar
import com.galvivik.app.data.remote.dto.InsightDto

// The restart blocks of the composables in app/app/instance/AuthUi.kt: each composes its function
// again with the same arguments (the changed flags passed on as the Compose compiler does).

class AuthHeaderRestart(
    private val title: String,
    private val subtitle: String,
    private val mode: String,
    private val onSignIn: (() -> Unit)?,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only this restart also carries [defaults]. It is passed on unchanged, so arguments left to
     * their defaults on the first call stay defaulted.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AuthHeader(title, subtitle, mode, onSignIn, composer, W.d_2.a0(changed or 1), defaults)
}

class AvatarRestart(
    private val name: String,
    private val photoUrl: String?,
    private val modifier: Modifier,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = UserAvatar(name, photoUrl, modifier, composer, W.d_2.a0(changed or 1))
}

class ResetPasswordRestart(
    private val token: String,
    private val onDismiss: () -> Unit,
    private val onSubmit: (String, String) -> Unit,
    private val isLoading: Boolean,
    private val errorMessage: String?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ResetPasswordDialog(token, onDismiss, onSubmit, isLoading, errorMessage, composer, W.d_2.a0(changed or 1))
}

/**
 * The flags come first in the constructor but last in the call. [modifier] may be null and is
 * passed on as is.
 */
class InsightCardRestart(
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
    private val insight: InsightDto,
    private val modifier: Modifier?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = InsightCard(insight, modifier, composer, W.d_2.a0(changed or 1))
}

class InsightsRestart(
    private val insights: List<InsightDto>,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = InsightsBlock(insights, composer, W.d_2.a0(changed or 1))
}
