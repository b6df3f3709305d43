/*
 * Declares a composition local that holds a ViewModelStoreOwner and reads it back, falling back to
 * the owner attached to the hosting View tree when the local holds null.
 */
package app.ui.lifecycle2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/// 可组合环境中 owner 的本地键及其访问器。
public abstract class LifecycleOwnerLocalKt {

    /// 本地值的键；默认值由 [ColorTokens#defaultFactory] 给出
    public static final DynamicProvidableCompositionLocal LocalLifecycleOwner =
            new DynamicProvidableCompositionLocal(
                    SnapshotStateKt.neverEqualPolicy(), ColorTokens.defaultFactory);

    /// 返回本地提供的 owner；本地值为 null 时改从当前 View 树查找。
    public static ViewModelStoreOwner currentLifecycleOwner(Composer composer) {
        composer.startReplaceGroup(-584162872);
        ViewModelStoreOwner owner = (ViewModelStoreOwner)
                composer.consume(LocalLifecycleOwner);
        // The fallback runs in a nested group that is opened only on this branch, so both of its
        // group calls must stay inside the if.
        if (owner == null) {
            composer.startReplaceGroup(1382572291);
            // ViewTreeViewModelStoreOwner.get returns null when neither the view nor its parents
            // carry an owner, so the result can still be null.
            owner = ViewTreeViewModelStoreOwner.get((View) composer.consume(
                            AndroidCompositionLocals_androidKt.getLocalView()));
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        return owner;
    }
}
