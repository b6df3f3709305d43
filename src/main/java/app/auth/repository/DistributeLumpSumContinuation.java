/*
 * Keeps the state that lets FundRepositoryImpl.distributeLumpSum resume. The saved fields include
 * an Iterator, an amount, a SplitResult, a repository reference and three strings, so these
 * outlive each suspension point. invokeSuspend calls distributeLumpSum again with this object and
 * boxes a finished result with Result.box.
 */
package app.auth.repository;

import com.galvivik.app.domain.model.SplitResult;
import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class DistributeLumpSumContinuation extends ContinuationImpl {
    public Iterator savedIterator;
    public double savedAmount;
    public Object result;
    public int label;
    public String firstString;
    public String secondString;
    public FundRepositoryImpl savedRepository;
    public SplitResult savedSplit;
    public String thirdString;
    public final FundRepositoryImpl repository;

    public DistributeLumpSumContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        Object objDistributeLumpSum = this.repository.distributeLumpSum(null, 0.0d, null, this);
        return objDistributeLumpSum == CoroutineSingletons.COROUTINE_SUSPENDED ? objDistributeLumpSum : Result.box(objDistributeLumpSum);
    }
}
