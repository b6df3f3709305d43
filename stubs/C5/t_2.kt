// Stand-in: C5.t_2 holds activity-compose's LocalActivity (field a).
package C5

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.ProvidableCompositionLocal

object t_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Activity?> = LocalActivity
}
