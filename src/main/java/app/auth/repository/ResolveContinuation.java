/*
 * Resumption state for TagRepositoryImpl.attachTagsToExpense, with fields for the expense, tag id
 * and name, an Iterator and other values kept for that method.
 */
package app.auth.repository;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String expenseId;
    public Object key;
    public int label;
    public Iterator name;
    public Object prefix;
    public String tagId;
    public String tagName;
    public final TagRepositoryImpl this$0;
    public Object value;

    public ResolveContinuation(TagRepositoryImpl tagRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = tagRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike the other continuations here, the resumed value goes into prefix, and no result
        // field exists.
        this.prefix = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable attached = this.this$0.attachTagsToExpense(null, null, this);
        // The Serializable return is checked against the suspension marker, and only other values
        // are wrapped by l6.Result.box.
        return attached == CoroutineSingletons.COROUTINE_SUSPENDED ? attached : l6.Result.box(attached);
    }
}
