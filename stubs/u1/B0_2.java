// Stand-in: u1.B0_2 is WindowInsetsControllerCompat.Impl23 (package-private there), built as l4.l_2 on the window.
package u1;

import android.view.Window;

public final class B0_2 extends l4.l_2 {
    public B0_2(Window window) {
        super(window);
    }
}
