/*
 * Resumable state for TagRepositoryImpl.updateTag. Resuming stores the delivered value in result,
 * sets the sign bit of label while keeping its lower bits, and re-enters updateTag with two null
 * arguments and this object.
 */
package app.auth.repository;

import com.galvivik.app.data.local.entity.TagEntity;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TagStepContinuation extends ContinuationImpl {
    public final TagRepositoryImpl handler;
    public int label;
    public Object result;

    public TagStepContinuation(TagRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.handler = owner;
    }

    public Object valueA;
    public TagEntity flowA;
    public Object valueB;
    public TagEntity flowB;
    public Object valueC;
    public Object valueD;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object returned = handler.updateTag(null, null, this);
        // The suspension marker is returned untouched so the caller also suspends; only a finished
        // value goes through l6.Result.box.
        if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return returned;
        }
        return l6.Result.box(returned);
    }
}
