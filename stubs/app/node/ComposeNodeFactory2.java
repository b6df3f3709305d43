// Stand-in: app.node.ComposeNodeFactory2 is androidx.compose.ui.node.ComposeUiNode.Companion (nodeFactory = Constructor, setModifier, setMeasurePolicy,
// setCompositionLocalMap = setLocalMap = SetResolvedCompositionLocals, setCompositeKeyHash, factory = Constructor).
package app.node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeFactory2 {
    private ComposeNodeFactory2() {}
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** ComposeUiNode.Constructor */
    public static final Function0 factory = ComposeUiNode.Companion.getConstructor();
    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
}
