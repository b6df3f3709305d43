/*
 * Keeps the state that lets FundRepositoryImpl.interpretText resume, with a slot for a saved
 * repository reference. invokeSuspend calls interpretText again with this object. A suspended
 * marker comes back unchanged, and any finished result is boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterpretTextContinuation extends ContinuationImpl {
    public FundRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final FundRepositoryImpl repository;

    public InterpretTextContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR flags a resumption by setting the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        Object objInterpretText = this.repository.interpretText(null, this);
        return objInterpretText == CoroutineSingletons.COROUTINE_SUSPENDED ? objInterpretText : Result.box(objInterpretText);
    }
}
