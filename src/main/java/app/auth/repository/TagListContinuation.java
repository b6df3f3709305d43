/*
 * Resumable state for TagRepositoryImpl.removeTagFromExpenses. Resuming stores the delivered value
 * in result, sets the sign bit of label, and re-enters removeTagFromExpenses with a null first
 * argument and this object.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class TagListContinuation extends ContinuationImpl {
    public final TagRepositoryImpl handler;
    public TagRepositoryImpl handlerRef;
    public Iterator iterator;
    public String name;
    public int label;
    public Object result;

    public TagListContinuation(TagRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.handler = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The return value, suspension marker included, is passed back without boxing.
        return handler.removeTagFromExpenses(null, this);
    }
}
