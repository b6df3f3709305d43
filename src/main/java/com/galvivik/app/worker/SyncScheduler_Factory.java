/*
 * Supplies SyncScheduler instances, each built from a WorkManager and a UserPreferences resolved
 * through injected providers. Unlike the worker factories, it needs no runtime arguments, so it
 * implements ScopedFactory with an argument-free get. The static create builds the factory, and
 * newInstance constructs a scheduler from values that are already resolved.
 */
package com.galvivik.app.worker;

import androidx.work.WorkManager;

import app.zendavel.UserPreferences;

import factory.ScopedFactory;

import provider.DependencyProvider;

public final class SyncScheduler_Factory implements ScopedFactory<SyncScheduler> {
  private final DependencyProvider<WorkManager> workManagerProvider;

  private final DependencyProvider<UserPreferences> userPreferencesProvider;

  public SyncScheduler_Factory(DependencyProvider<WorkManager> workManagerProvider,
      DependencyProvider<UserPreferences> userPreferencesProvider) {
    this.workManagerProvider = workManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SyncScheduler get() {
    // Both providers are read on each get, WorkManager first, and a new SyncScheduler is returned
    // every time.
    return newInstance(workManagerProvider.get(), userPreferencesProvider.get());
  }

  public static SyncScheduler_Factory create(DependencyProvider<WorkManager> workManagerProvider,
      DependencyProvider<UserPreferences> userPreferencesProvider) {
    return new SyncScheduler_Factory(workManagerProvider, userPreferencesProvider);
  }

  public static SyncScheduler newInstance(WorkManager workManager,
      UserPreferences userPreferences) {
    return new SyncScheduler(workManager, userPreferences);
  }
}
