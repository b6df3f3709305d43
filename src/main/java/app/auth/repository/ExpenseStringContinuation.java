/*
 * Resumable state for TagRepositoryImpl.renameTagInExpenses. Resuming stores the delivered value
 * in result, sets the sign bit of label, and re-enters renameTagInExpenses with two null arguments
 * and this object.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ExpenseStringContinuation extends ContinuationImpl {
    public final TagRepositoryImpl handler;
    public TagRepositoryImpl handlerRef;
    public Iterator iterator;
    public String name;
    public int label;
    public Object result;

    public ExpenseStringContinuation(TagRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.handler = owner;
    }

    public String tag;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The return value, suspension marker included, is passed back without boxing.
        return handler.renameTagInExpenses(null, null, this);
    }
}
