/*
 * Builds SyncWorker instances from the runtime Context and WorkerParameters plus three
 * repositories, for expenses, tags and funds, each fetched from its own injected provider.
 * SyncWorker_AssistedFactory_Impl calls get once per worker request. The static create and
 * newInstance let callers build the factory, or construct a worker directly from repositories that
 * are already resolved.
 */
package com.galvivik.app.worker;

import app.auth.repository.ExpenseRepository;
import app.auth.repository.FundRepository;
import app.auth.repository.TagRepository;

import android.content.Context;

import androidx.work.WorkerParameters;

import provider.DependencyProvider;

public final class SyncWorker_Factory {
  private final DependencyProvider<ExpenseRepository> expenseRepositoryProvider;

  private final DependencyProvider<TagRepository> tagRepositoryProvider;

  private final DependencyProvider<FundRepository> fundRepositoryProvider;

  public SyncWorker_Factory(DependencyProvider<ExpenseRepository> expenseRepositoryProvider,
      DependencyProvider<TagRepository> tagRepositoryProvider,
      DependencyProvider<FundRepository> fundRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.fundRepositoryProvider = fundRepositoryProvider;
  }

  public SyncWorker get(Context context, WorkerParameters parameters) {
    // On each call the providers are read in the order expense, tag, fund, matching the order of
    // the SyncWorker constructor parameters.
    return newInstance(context, parameters, expenseRepositoryProvider.get(), tagRepositoryProvider.get(), fundRepositoryProvider.get());
  }

  public static SyncWorker_Factory create(
      DependencyProvider<ExpenseRepository> expenseRepositoryProvider,
      DependencyProvider<TagRepository> tagRepositoryProvider,
      DependencyProvider<FundRepository> fundRepositoryProvider) {
    return new SyncWorker_Factory(expenseRepositoryProvider, tagRepositoryProvider, fundRepositoryProvider);
  }

  /**
   * This path bypasses the providers entirely, so the caller must supply all three repositories.
   */
  public static SyncWorker newInstance(Context context, WorkerParameters workerParams,
      ExpenseRepository expenseRepository, TagRepository tagRepository,
      FundRepository fundRepository) {
    return new SyncWorker(context, workerParams, expenseRepository, tagRepository, fundRepository);
  }
}
