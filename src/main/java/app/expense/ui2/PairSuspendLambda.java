/*
 * Suspend function of two arguments that combines a String and a HistoryFilters into a kotlin
 * Pair, with the text first. createAndRun builds a fresh instance for each call, stores both
 * arguments in its fields and runs invokeSuspend on it at once. The Pair is therefore returned
 * directly, without suspending. The case index is carried over to the new instance, but every case
 * produces the same Pair.
 */
package app.expense.ui2;

import kotlin.Pair;
import kotlin.Unit;
import results.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambda.SuspendLambda;
import functions.BinarySuspendAction;

// Pairs the received text with the filters.
public final class PairSuspendLambda extends SuspendLambda implements BinarySuspendAction {
    /**
     * createAndRun sets this on the new instance before invokeSuspend reads it. The instance that
     * receives createAndRun keeps its own values.
     */
    public String text;
    public HistoryFilters model;

    /**
     * createAndRun carries values 0 to 4 over unchanged, and any other value, such as 7 or -1,
     * becomes 5 on the new instance.
     */
    public final int caseIndex;

    /**
     * The arity is handed to SuspendLambda unchanged, and createAndRun always passes 3.
     */
    public PairSuspendLambda(int arity, Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object createAndRun(Object textArg, Object modelArg, Object completionArg) {

        // The casts below fail with ClassCastException if the text is not a String or the model is
        // not a HistoryFilters.
        int caseIndex = this.caseIndex;
        String text = (String) textArg;
        HistoryFilters model = (HistoryFilters) modelArg;
        Continuation completion = (Continuation) completionArg;
        switch (caseIndex) {
        case 0: {
            // A fresh instance per call keeps separate calls from sharing the text and model
            // fields.
            PairSuspendLambda next = new PairSuspendLambda(3, completion, 0);
            next.text = text;
            next.model = model;
            return next.invokeSuspend(Unit.INSTANCE);
        }
        case 1: {
            PairSuspendLambda next = new PairSuspendLambda(3, completion, 1);
            next.text = text;
            next.model = model;
            return next.invokeSuspend(Unit.INSTANCE);
        }
        case 2: {
            PairSuspendLambda next = new PairSuspendLambda(3, completion, 2);
            next.text = text;
            next.model = model;
            return next.invokeSuspend(Unit.INSTANCE);
        }
        case 3: {
            PairSuspendLambda next = new PairSuspendLambda(3, completion, 3);
            next.text = text;
            next.model = model;
            return next.invokeSuspend(Unit.INSTANCE);
        }
        case 4: {
            PairSuspendLambda next = new PairSuspendLambda(3, completion, 4);
            next.text = text;
            next.model = model;
            return next.invokeSuspend(Unit.INSTANCE);
        }
        default: {
            PairSuspendLambda next = new PairSuspendLambda(3, completion, 5);
            next.text = text;
            next.model = model;
            return next.invokeSuspend(Unit.INSTANCE);
        }
        }

    }

    @Override
    public final Object invokeSuspend(Object outcome) {

        switch (this.caseIndex) {
        case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // This runs before the fields are read, so anything it throws for the outcome ends the
            // call before a Pair is built.
            ResultKt.throwOnFailure(outcome);
            String text = this.text;
            HistoryFilters model = this.model;
            // No null check is made, so a null text or model goes into the Pair as it is.
            return new Pair(text, model);
        }
        case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            String text = this.text;
            HistoryFilters model = this.model;
            return new Pair(text, model);
        }
        case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            String text = this.text;
            HistoryFilters model = this.model;
            return new Pair(text, model);
        }
        case 3: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            String text = this.text;
            HistoryFilters model = this.model;
            return new Pair(text, model);
        }
        case 4: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            String text = this.text;
            HistoryFilters model = this.model;
            return new Pair(text, model);
        }
        default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            String text = this.text;
            HistoryFilters model = this.model;
            return new Pair(text, model);
        }
        }

    }
}
