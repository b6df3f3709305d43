// Stand-in: b4.e0_2 is core-splashscreen's SplashScreen.Impl (constructed on the activity; E = install, done through SplashScreen.installSplashScreen, which picks the impl itself). R8 merged it with Play Billing / measurement classes whose members only copied library code uses; those are not written.
package b4

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class e0_2(@JvmField val activity: Activity) {
    /** SplashScreen.installSplashScreen(activity) */
    open fun E() {
        activity.installSplashScreen()
    }
}
