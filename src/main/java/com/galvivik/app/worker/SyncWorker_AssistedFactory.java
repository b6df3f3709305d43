/*
 * Narrows the shared AssistedWorkerFactory contract to a single type, whose create builds a
 * ListenableWorker from the runtime Context and WorkerParameters.
 */
package com.galvivik.app.worker;

import androidx.work.ListenableWorker;

import workerfactory.AssistedWorkerFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

public interface SyncWorker_AssistedFactory extends AssistedWorkerFactory {
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}
