package com.galvivik.app.worker;

import work.BackgroundWorker;

import workerfactory.AssistedWorkerFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Narrows the assisted-factory contract to the sync worker; only runtime context and parameters
 * are passed in.
 */
public interface SyncWorker_AssistedFactory extends AssistedWorkerFactory {
  @Override
  BackgroundWorker create(Context context, WorkerParameters parameters);
}
