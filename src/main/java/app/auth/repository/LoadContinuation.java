/*
 * Resumption state for TagRepositoryImpl.findTagByName, with a key field kept for that method.
 */
package app.auth.repository;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final TagRepositoryImpl this$0;

    public LoadContinuation(TagRepositoryImpl tagRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = tagRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; the lookup result is returned without wrapping.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findTagByName(null, this);
    }
}
