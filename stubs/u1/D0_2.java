// Stand-in: u1.D0_2 is WindowInsetsControllerCompat.Impl30 (package-private there), built as l4.l_2 on the window.
package u1;

import android.view.Window;

public final class D0_2 extends l4.l_2 {
    public D0_2(Window window) {
        super(window);
    }
}
