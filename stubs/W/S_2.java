// Stand-in: W.S_2 is androidx.compose.runtime.StructuralEqualityPolicy (A = structuralEqualityPolicy(), the policy
// that mutableStateOf uses by default), as the app's mutableStateOf calls pass it.
package W;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class S_2 {
    private S_2() {}
    @SuppressWarnings("rawtypes")
    public static final SnapshotMutationPolicy A = SnapshotStateKt.structuralEqualityPolicy();
}
