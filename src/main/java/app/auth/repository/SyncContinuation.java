/*
 * Resumption state for TagRepositoryImpl.createEventTag, which takes seven arguments plus this
 * continuation; its fields hold amount, currency, note, user, category, tag, and the existing,
 * pending and created values.
 */
package app.auth.repository;

import com.galvivik.app.data.local.entity.TagEntity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Double amount;
    public Object category;
    public Object created;
    public String currency;
    public Object existing;
    public int label;
    public String note;
    public Object pending;
    public TagRepositoryImpl repository;
    public Object result;
    public TagEntity tag;
    public final TagRepositoryImpl this$0;
    public String userId;

    public SyncContinuation(TagRepositoryImpl tagRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = tagRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags the resume while the low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        Object eventTag = this.this$0.createEventTag(null, null, null, null, null, null, null, this);
        // A suspension marker is returned unchanged so the caller also suspends; any other value
        // is wrapped by l6.Result.box.
        return eventTag == CoroutineSingletons.COROUTINE_SUSPENDED ? eventTag : l6.Result.box(eventTag);
    }
}
