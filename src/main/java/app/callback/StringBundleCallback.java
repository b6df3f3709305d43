/*
 * Callback that receives a string together with a Bundle in a single call.
 */
package app.callback;

import android.os.Bundle;

public interface StringBundleCallback {
    void onStringBundleReceived(String str, Bundle bundle);
}
