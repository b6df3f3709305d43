/*
 * Maps each FlowEvent to ComposeMemoizer.memoize applied to its payload. It is a two-argument
 * suspend lambda whose create step copies the event into a fresh instance before running it.
 */
package app.fund.ui;

import app.events.FlowEvent;
import app.memo.ComposeMemoizer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BindStateLambda extends SuspendLambda implements Function2 {
   public Object state;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance per call means each call works on its own event and never touches the state
      // field of this object.
      BindStateLambda lambda = new BindStateLambda(2, completion);
      lambda.state = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object event, Object completion) {
      return ((BindStateLambda) this.create((FlowEvent) event, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, before the payload is read.
      ResultKt.throwOnFailure(result);
      return ComposeMemoizer.memoize(((FlowEvent) this.state).payload);
   }

   public BindStateLambda(int arity, Continuation completion) {
      super(arity, completion);
   }
}
