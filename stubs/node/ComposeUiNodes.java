// Stand-in: node.ComposeUiNodes is androidx.compose.ui.node.ComposeUiNode.Companion (constructor = Constructor, setModifier, setMeasurePolicy,
// setCompositionLocalMap = SetResolvedCompositionLocals, setCompositeKeyHash).
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNodes {
    private ComposeUiNodes() {}
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
