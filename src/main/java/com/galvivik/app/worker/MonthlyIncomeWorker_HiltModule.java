/*
 * Declares a binding that exposes MonthlyIncomeWorker_AssistedFactory as the shared
 * AssistedWorkerFactory type.
 */
package com.galvivik.app.worker;

import workerfactory.AssistedWorkerFactory;

public interface MonthlyIncomeWorker_HiltModule {
  public AssistedWorkerFactory bind(MonthlyIncomeWorker_AssistedFactory factory);
}
