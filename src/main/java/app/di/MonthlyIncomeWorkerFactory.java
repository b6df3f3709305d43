/*
 * Assisted factory that builds MonthlyIncomeWorker instances. It combines the worker context and
 * parameters supplied at creation time with the recurring-income service taken from the app
 * component.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.zendavel.RecurringIncomeWorker;

import com.galvivik.app.worker.MonthlyIncomeWorker;
import com.galvivik.app.worker.MonthlyIncomeWorker_AssistedFactory;

public final class MonthlyIncomeWorkerFactory implements MonthlyIncomeWorker_AssistedFactory {
    public final ServiceFactory componentImpl;

    public MonthlyIncomeWorkerFactory(ServiceFactory serviceFactory) {
        this.componentImpl = serviceFactory;
    }

    @Override
    public final androidx.work.ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Asks coreServiceProvider on every create call and returns a new worker for each call.
        return new MonthlyIncomeWorker(context, workerParameters, (RecurringIncomeWorker) this.componentImpl.component.coreServiceProvider.get());
    }
}
