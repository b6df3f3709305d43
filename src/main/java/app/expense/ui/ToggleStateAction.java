/*
 * Gives one MutableState a preset write per id, for use as a no-argument callback: ids 0 to 27
 * each write a constant, and id 28 and any other id negate the stored Boolean. Because one class
 * serves many ids, the kind of value written depends on the id. Most ids write true or false, ids
 * 2 and 3 write a LegalDocument constant, and ids 21, 23 and 26 write null. A caller must pair
 * each id with a state whose type fits what that id writes.
 */
package app.expense.ui;

import androidx.compose.runtime.MutableState;
import core.Unit;
import functions.Callback;
import java.util.List;
import options.OptionEntries;

// Writes a fixed value, or the negated current value, into the state; the id picks which.
public final class ToggleStateAction implements Callback {
    public final int id;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                {
                    // Id 2 selects the terms document and id 3 the privacy document, so after
                    // either one the state holds a LegalDocument, not a Boolean.
                    LegalDocument document = LegalDocument.TERMS;
                    List entries = LegalDocumentEntries.entries;
                    state.setValue(document);
                    return unit;
                }
            case 3:
                {
                    LegalDocument document = LegalDocument.PRIVACY;
                    List entries = LegalDocumentEntries.entries;
                    state.setValue(document);
                    return unit;
                }
            case 4:
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                state.setValue(Boolean.TRUE);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                state.setValue(Boolean.TRUE);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                // Ids 21, 23 and 26 clear the state to null. An id in the negating group would
                // then fail on that state, since unboxing null throws NullPointerException.
                state.setValue(null);
                return unit;
            case 22:
                state.setValue(Boolean.TRUE);
                return unit;
            case 23:
                state.setValue(null);
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                {
                    List entries = OptionEntries.entries;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 26:
                state.setValue(null);
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                // Negation reads the current value as a Boolean and unboxes it, so the state must
                // already hold true or false. For example, true becomes false on one call and true
                // again on the next.
                state.setValue(!(Boolean) state.getValue());
                return unit;
            default:
                // Any id outside 0 to 28, negative ones included, lands here and behaves like id
                // 28.
                state.setValue(!(Boolean) state.getValue());
                return unit;
        }
    }
}
