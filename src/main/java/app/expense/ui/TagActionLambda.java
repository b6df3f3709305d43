/*
 * Reports a captured Tag to a captured action: id 0 passes the Tag object, and any other id passes
 * only its getId() value. The action must accept whichever of the two it will receive.
 */
package app.expense.ui;

import com.galvivik.app.domain.model.Tag;
import kotlin.Unit;
import functions.Callback;
import functions.OneArgAction;

public final class TagActionLambda implements Callback {
    // Selects which action invoke() performs.
    public final int classId;
    public final OneArgAction arg0;
    public final Tag text;

    public TagActionLambda(OneArgAction oneArgAction, Tag tag, int i) {
        this.classId = i;
        this.arg0 = oneArgAction;
        this.text = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.arg0.invoke(this.text);
                return Unit.INSTANCE;
            default:
                this.arg0.invoke(this.text.getId());
                return Unit.INSTANCE;
        }
    }
}
