// Stand-in: h2.x_2 is androidx.paging.GenerationalViewportHint (internal to paging, so Kotlin cannot name it):
// a = generationId, b = hint (a ViewportHint, also internal, so held as Object).
package h2;

import androidx.paging.GenerationalViewportHint;

public final class x_2 {
    public final int a;
    public final Object b;

    public x_2(GenerationalViewportHint hint) {
        this.a = hint.getGenerationId();
        this.b = hint.getHint();
    }
}
