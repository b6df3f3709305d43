/*
 * Keeps the state that lets FundRepositoryImpl.syncContribution resume, holding a repository
 * reference, a string and two other values. invokeSuspend calls syncContribution again with this
 * object and returns its result unboxed.
 */
package app.auth.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContributionContinuation extends ContinuationImpl {
    public int label;
    public FundRepositoryImpl savedRepository;
    public Object firstValue;
    public Object secondValue;
    public String savedString;
    public Object result;
    public final FundRepositoryImpl repository;

    public SyncContributionContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncContribution(null, null, null, this);
    }
}
