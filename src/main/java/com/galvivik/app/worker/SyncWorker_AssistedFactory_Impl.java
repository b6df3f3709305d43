/*
 * Adapts SyncWorker_Factory to the SyncWorker_AssistedFactory interface by forwarding each create
 * call's Context and WorkerParameters to the delegate. The static methods wrap one newly built
 * adapter in an InstanceFactory, typed as either DependencyProvider or ScopedFactory.
 */
package com.galvivik.app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import factory.InstanceFactory;
import factory.ScopedFactory;

import provider.DependencyProvider;

public final class SyncWorker_AssistedFactory_Impl implements SyncWorker_AssistedFactory {
  private final SyncWorker_Factory delegateFactory;

  public SyncWorker_AssistedFactory_Impl(SyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncWorker create(Context context, WorkerParameters parameters) {
    // The return type is narrowed to SyncWorker, and a fresh worker comes back from every call.
    return delegateFactory.get(context, parameters);
  }

  public static DependencyProvider<SyncWorker_AssistedFactory> create(
      SyncWorker_Factory delegateFactory) {
    return new InstanceFactory<>(new SyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static ScopedFactory<SyncWorker_AssistedFactory> createFactoryProvider(
      SyncWorker_Factory delegateFactory) {
    return new InstanceFactory<>(new SyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
