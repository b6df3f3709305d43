/*
 * Adapts MonthlyIncomeWorker_Factory to the MonthlyIncomeWorker_AssistedFactory interface. Each
 * create call forwards the runtime Context and WorkerParameters to the delegate, which then pulls
 * the remaining dependency from its provider. The two static methods each wrap one newly built
 * adapter in an InstanceFactory.
 */
package com.galvivik.app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import factory.InstanceFactory;
import factory.ScopedFactory;

import provider.DependencyProvider;

public final class MonthlyIncomeWorker_AssistedFactory_Impl implements MonthlyIncomeWorker_AssistedFactory {
  private final MonthlyIncomeWorker_Factory delegateFactory;

  public MonthlyIncomeWorker_AssistedFactory_Impl(MonthlyIncomeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MonthlyIncomeWorker create(Context context, WorkerParameters parameters) {
    // A new worker is built on every call through the delegate's get and newInstance; only the
    // delegate is kept, never a worker.
    return delegateFactory.get(context, parameters);
  }

  public static DependencyProvider<MonthlyIncomeWorker_AssistedFactory> create(
      MonthlyIncomeWorker_Factory delegateFactory) {
    return new InstanceFactory<>(new MonthlyIncomeWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * The body matches create exactly, and only the declared return type differs, so callers needing
   * either interface share one construction path.
   */
  public static ScopedFactory<MonthlyIncomeWorker_AssistedFactory> createFactoryProvider(
      MonthlyIncomeWorker_Factory delegateFactory) {
    return new InstanceFactory<>(new MonthlyIncomeWorker_AssistedFactory_Impl(delegateFactory));
  }
}
