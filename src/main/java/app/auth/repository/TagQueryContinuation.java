/*
 * Resumable state for ExpenseRepositoryImpl.resolveTagId. Resuming sets the sign bit of label and
 * re-enters resolveTagId with two null arguments and this object, returning its value unchanged.
 */
package app.auth.repository;

import com.galvivik.app.data.local.entity.TagEntity;
import com.galvivik.app.domain.model.Tag;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TagQueryContinuation extends ContinuationImpl {
    public final ExpenseRepositoryImpl repository;
    public String name;
    public TagEntity flow;
    public int label;
    public Object extra;
    public Object result;
    public Tag tag;

    public TagQueryContinuation(ExpenseRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object extra) {
        // The delivered value is kept in extra; result is not assigned anywhere in this class.
        this.extra = extra;
        label |= 0x80000000;
        return repository.resolveTagId(null, null, this);
    }
}
