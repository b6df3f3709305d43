/*
 * On invoke, sets the loading MutableState to true and then starts a coroutine in the stored scope
 * through J6.D_2.v. That coroutine is a SyncCoroutine for tag 0 or a RefreshCoroutine for any
 * other tag, and each gets the LazyListState.
 */
package app.expense.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListState;
import l6.z_2;
import z6.a_2;

/**
 * Sets the loading state to true, then launches the matching coroutine.
 */
public final class LoadingAction implements a_2 {

    public final int $$changed$;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState loading;
    public final LazyListState controller;

    public LoadingAction(kotlinx.coroutines.CoroutineScope viewModelHost, MutableState mutableState2, LazyListState controller, int i) {
        this.$$changed$ = i;
        this.scope = viewModelHost;
        this.loading = mutableState2;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch ( $$changed$) {
            case 0:
                // The flag is set before the launch call, so the state already reads true by the
                // time the coroutine is started.
                loading.setValue(Boolean.TRUE);
                J6.D_2.v(scope, null, null, new SyncCoroutine(controller, null), 3);
                return z_2.a;
            default:
                loading.setValue(Boolean.TRUE);
                J6.D_2.v(scope, null, null, new RefreshCoroutine(controller, null), 3);
                return z_2.a;
        }
    }
}
