package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PrivacyTip
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import app.fund.ui.FundEditorSheetContent
import app.fund.ui.WithdrawSheetContent
import com.galvivik.app.domain.model.Fund

object AppUiKt {
    /** [HeaderTitle] in the form with its composer (ScreenDispatch). */
    @JvmStatic
    fun HeaderTitle(text: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.common.HeaderTitle(text) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    fun privacyIcon(): ImageVector = Icons.Rounded.PrivacyTip

    @JvmStatic
    fun FundEditorSheet(fund: Fund?, onDismiss: () -> Unit, onSave: (String, Double, String, Long, Int?) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { FundEditorSheetContent(fund, onDismiss, onSave) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun WithdrawSheet(fund: Fund, onDismiss: () -> Unit, onWithdraw: (Double, String?, Boolean) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { WithdrawSheetContent(fund, onDismiss, onWithdraw) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
