/*
 * Builds MonthlyIncomeWorker instances from the Context and WorkerParameters given at creation
 * time, plus a RecurringIncomeWorker fetched from an injected provider. get is the per-request
 * path, while the static create and newInstance build the factory itself or construct a worker
 * from already-resolved arguments.
 */
package com.galvivik.app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.zendavel.RecurringIncomeWorker;

import provider.DependencyProvider;

public final class MonthlyIncomeWorker_Factory {
  private final DependencyProvider<RecurringIncomeWorker> monthlyIncomeManagerProvider;

  public MonthlyIncomeWorker_Factory(
      DependencyProvider<RecurringIncomeWorker> monthlyIncomeManagerProvider) {
    this.monthlyIncomeManagerProvider = monthlyIncomeManagerProvider;
  }

  public MonthlyIncomeWorker get(Context context, WorkerParameters parameters) {
    // The provider is queried on each call, so every worker receives whatever instance the
    // provider returns at that moment.
    return newInstance(context, parameters, monthlyIncomeManagerProvider.get());
  }

  public static MonthlyIncomeWorker_Factory create(
      DependencyProvider<RecurringIncomeWorker> monthlyIncomeManagerProvider) {
    return new MonthlyIncomeWorker_Factory(monthlyIncomeManagerProvider);
  }

  public static MonthlyIncomeWorker newInstance(Context context, WorkerParameters workerParams,
      RecurringIncomeWorker monthlyIncomeManager) {
    return new MonthlyIncomeWorker(context, workerParams, monthlyIncomeManager);
  }
}
