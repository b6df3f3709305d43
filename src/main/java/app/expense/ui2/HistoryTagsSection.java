/*
 * Composes a list section through ListComposables.e under the key "history" for tag 0 or "tags"
 * for any other tag. Inside a replace group it remembers a HistoryLoader built from the four
 * callbacks, rebuilding it when any callback changes. It also remembers an action over the shared
 * MutableState that is not tied to the callbacks. When Compose reports unchanged inputs and the
 * composer is skipping, the whole body is skipped.
 */
package app.expense.ui2;

import androidx.compose.runtime.MutableState;
import W.m_2;
import androidx.compose.runtime.Composer;
import app.fund.ui.RetryAction;
import app.settings.TagsLoadAction;
import k2.ComposeMemoizer;
import l6.z_2;
import O3.ListComposables;
import z6.a_2;
import z6.c_2;
import z6.e_2;

/** Builds the history or tags section with remembered callbacks. */
public final class HistoryTagsSection implements e_2 {

    public final int $$changed$;
    public final a_2 onRetry;
    public final a_2 onRetryHistory;
    public final a_2 onRetryIncome;
    public final a_2 onRetryTags;
    public final MutableState state;

    public HistoryTagsSection(a_2 callback, a_2 callback2, a_2 callback3, a_2 callback4,
                        MutableState mutableState2, int i) {
        this.$$changed$ = i;
        this.onRetry = callback;
        this.onRetryHistory = callback2;
        this.onRetryIncome = callback3;
        this.onRetryTags = callback4;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ( $$changed$) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Compose skip check: the low two bits equal to 2 together with a skipping
                // composer mean the body can be skipped; for example, 6 & 3 is 2.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The start and end of the replace group must stay paired on the path through
                    // this block, or the composer's group structure is left unbalanced.
                    composer.startReplaceGroup(353303454);
                    // The code uses a bitwise OR rather than ||, so changed() runs for all four
                    // callbacks on every pass and the composer records each comparison.
                    boolean h = composer.changed(onRetry) | composer.changed(onRetryHistory) | composer.changed(onRetryIncome) | composer.changed(onRetryTags);
                    Object L = composer.rememberedValue();
                    if (h || L == m_2.a) {
                        // The loader is built with 0 here and 2 in the tags branch, and it is
                        // replaced only when a callback changed or the remembered value equals
                        // m_2.a.
                        L = new HistoryLoader(onRetry, onRetryHistory, onRetryIncome, onRetryTags, 0);
                        composer.updateRememberedValue(L);
                    }

                    c_2 historyUi = (c_2) L;
                    // Unlike the loader, this value is not rebuilt when the callbacks change; a
                    // new RetryAction over state is made only when the stored value equals m_2.a.
                    Object t = ComposeMemoizer.t(353316032, composer, false);
                    if (t == m_2.a) {
                        t = new RetryAction(state, 15);
                        composer.updateRememberedValue(t);
                    }
                    composer.endReplaceGroup();
                    // This call differs from the tags branch only in its key and in the loader and
                    // action passed in.
                    ListComposables.e("history", historyUi, null, (a_2) t, composer, 3072, 4);
                    return z_2.a;
                }
                composer.skipToGroupEnd();
                return z_2.a;
            default:
                Composer composer2 = (Composer) obj;
                int i = ((Number) obj2).intValue();
                if ((i & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(2079316050);
                    boolean matched = composer2.changed(onRetry) | composer2.changed(onRetryHistory) | composer2.changed(onRetryIncome) | composer2.changed(onRetryTags);
                    Object L = composer2.rememberedValue();
                    if (matched || L == m_2.a) {
                        L = new HistoryLoader(onRetry, onRetryHistory, onRetryIncome, onRetryTags, 2);
                        composer2.updateRememberedValue(L);
                    }

                    c_2 expenseUi = (c_2) L;
                    Object t = ComposeMemoizer.t(2079328597, composer2, false);
                    if (t == m_2.a) {
                        t = new TagsLoadAction(state, 20);
                        composer2.updateRememberedValue(t);
                    }
                    composer2.endReplaceGroup();
                    ListComposables.e("tags", expenseUi, null, (a_2) t, composer2, 3072, 4);
                    return z_2.a;
                }
                composer2.skipToGroupEnd();
                return z_2.a;
        }
    }
}
