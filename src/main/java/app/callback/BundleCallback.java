/*
 * Declares a one-method callback that receives a Bundle and returns nothing.
 */
package app.callback;

import android.os.Bundle;

public interface BundleCallback {
    void onBundleReceived(Bundle bundle);
}
