/*
 * No-argument action with two modes, chosen by which constructor is used. Mode 0 paints the
 * activity's status and navigation bars in one color, then passes the inverse of its flag to h and
 * g on an object chosen by SDK level. Mode 1 calls a wrapped action only when its flag and color
 * meet a condition.
 */
package app.di;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.galvivik.app.MainActivity;

import u1.A0_2;
import u1.B0_2;
import u1.C0_2;
import u1.D0_2;
import u1.w_2;

public final class StatusBarColorAction implements z6.a_2 {
    public final int mode;
    public final Object target;
    /**
     * AppThemeContent passes its dark flag here, so in mode 0 the value sent on is true for a
     * light theme and false for a dark one.
     */
    public final boolean lightStatusBars;
    public final int color;

    public StatusBarColorAction(MainActivity instance, int i, boolean z) {
        this.mode = 0;
        this.target = instance;
        this.color = i;
        this.lightStatusBars = z;
    }

    public StatusBarColorAction(int i, z6.a_2 listener, boolean z) {
        this.mode = 1;
        this.lightStatusBars = z;
        this.color = i;
        this.target = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Activity activity = (MainActivity) this.target;
                Window window = activity.getWindow();
                int i = this.color;
                window.setStatusBarColor(i);
                activity.getWindow().setNavigationBarColor(i);
                Window controllerWindow = activity.getWindow();
                View decorView = activity.getWindow().getDecorView();
                if (Build.VERSION.SDK_INT >= 30) {
                    new w_2(decorView).w = decorView;
                }
                int sdk = Build.VERSION.SDK_INT;
                // The class held in insetsController depends on the running SDK: 30 and up, 26 to
                // 29, 23 to 25, and below 23 each get a different one.
                l4.l_2 insetsController;
                if (sdk >= 30) {
                    insetsController = new D0_2(controllerWindow);
                } else if (sdk >= 26) {
                    insetsController = new C0_2(controllerWindow);
                } else if (sdk >= 23) {
                    insetsController = new B0_2(controllerWindow);
                } else {
                    insetsController = new A0_2(controllerWindow);
                }
                boolean z = !this.lightStatusBars;
                insetsController.h(z);
                insetsController.g(z);
                return l6.z_2.a;
            }
            default:
                // The wrapped action runs only if the flag is false and color is positive; a color
                // of 0 or any negative value skips it.
                if (!this.lightStatusBars && this.color > 0) {
                    ((z6.a_2) this.target).invoke();
                }
                return l6.z_2.a;
        }
    }
}
