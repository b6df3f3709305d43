// Stand-in: u1.C0_2 is WindowInsetsControllerCompat.Impl26 (package-private there), built as l4.l_2 on the window.
package u1;

import android.view.Window;

public final class C0_2 extends l4.l_2 {
    public C0_2(Window window) {
        super(window);
    }
}
