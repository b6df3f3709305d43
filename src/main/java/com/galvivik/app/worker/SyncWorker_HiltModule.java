/*
 * Declares a binding that exposes SyncWorker_AssistedFactory as the shared AssistedWorkerFactory
 * type.
 */
package com.galvivik.app.worker;

import workerfactory.AssistedWorkerFactory;

public interface SyncWorker_HiltModule {
  public AssistedWorkerFactory bind(SyncWorker_AssistedFactory factory);
}
