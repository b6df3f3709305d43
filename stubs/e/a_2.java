// Stand-in: e.a_2 is androidx.activity.contextaware.OnContextAvailableListener (a = onContextAvailable), as Hilt activities use it to inject.
package e;

import android.content.Context;

public interface a_2 extends androidx.activity.contextaware.OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
