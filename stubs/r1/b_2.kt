// Stand-in: r1.b_2 is core-splashscreen's SplashScreen.Impl31 (a subclass of SplashScreen.Impl = b4.e0_2; E = install).
package r1

import android.app.Activity

class b_2(activity: Activity) : b4.e0_2(activity)
