/*
 * Holds the suspended state of TagRepositoryImpl.deleteTag, and each resume re-enters deleteTag
 * with this object.
 */
package app.auth.repository;

import com.galvivik.app.data.local.entity.TagEntity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String id;
    public int label;
    public TagRepositoryImpl repository;
    public Object result;
    public TagEntity tag;
    public final TagRepositoryImpl this$0;

    public DeleteContinuation(TagRepositoryImpl tagRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = tagRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit flags a resume and keeps the state number in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object deleted = this.this$0.deleteTag(null, this);
        // COROUTINE_SUSPENDED goes back unchanged; any other value is wrapped by l6.Result.box.
        return deleted == CoroutineSingletons.COROUTINE_SUSPENDED ? deleted : l6.Result.box(deleted);
    }
}
