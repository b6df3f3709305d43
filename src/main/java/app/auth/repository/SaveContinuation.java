/*
 * Resumption state for TagRepositoryImpl.createTag, with fields for the category, color, icon,
 * name, user and any existing entry.
 */
package app.auth.repository;

import com.galvivik.app.data.local.entity.TagEntity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TagEntity category;
    public String color;
    public Object existing;
    public Object icon;
    public int label;
    public Object name;
    public Object result;
    public final TagRepositoryImpl this$0;
    public Object userId;

    public SaveContinuation(TagRepositoryImpl tagRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = tagRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, and the low bits still hold the state number.
        this.label |= Integer.MIN_VALUE;
        Object tag = this.this$0.createTag(null, null, null, this);
        // Wrapping with l6.Result.box happens only when createTag did not suspend.
        return tag == CoroutineSingletons.COROUTINE_SUSPENDED ? tag : l6.Result.box(tag);
    }
}
