// Stand-in: G3.B_2 holds play-services-basement's Preconditions (a(message, condition) = checkArgument(condition, message)).
package G3

import com.google.android.gms.common.internal.Preconditions

object B_2 {
    @JvmStatic
    fun a(message: String, condition: Boolean) {
        Preconditions.checkArgument(condition, message)
    }
}
