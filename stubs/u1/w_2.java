// Stand-in: u1.w_2 is androidx.core.view.SoftwareKeyboardControllerCompat (built on the decor view; field w = that view).
package u1;

import android.view.View;
import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class w_2 {
    public final SoftwareKeyboardControllerCompat controller;
    /**
     * Never assigned; stays null.
     */
    public View w;

    public w_2(View view) {
        this.controller = new SoftwareKeyboardControllerCompat(view);
    }
}
