/*
 * Keeps the state that lets FundRepositoryImpl.syncPending resume. It holds an Iterator, a
 * FundEntity, a repository reference and three other values, so these survive each suspension.
 * invokeSuspend calls syncPending again with this object. A suspended marker passes through, and a
 * finished result is boxed with Result.box.
 */
package app.auth.repository;

import com.galvivik.app.data.local.entity.FundEntity;
import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class SyncPendingContinuation extends ContinuationImpl {
    public FundEntity savedFund;
    public Object result;
    public int label;
    public FundRepositoryImpl savedRepository;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Iterator savedIterator;
    public final FundRepositoryImpl repository;

    public SyncPendingContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        Object objSyncPending = this.repository.syncPending(this);
        return objSyncPending == CoroutineSingletons.COROUTINE_SUSPENDED ? objSyncPending : Result.box(objSyncPending);
    }
}
