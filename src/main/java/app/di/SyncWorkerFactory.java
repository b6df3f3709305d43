/*
 * Assisted factory for SyncWorker. Each create call combines the context and parameters supplied
 * at run time with the expense, tag and fund repositories taken from the app component's
 * providers.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.auth.repository.ExpenseRepository;
import app.auth.repository.FundRepository;
import app.auth.repository.TagRepository;

import com.galvivik.app.worker.SyncWorker;
import com.galvivik.app.worker.SyncWorker_AssistedFactory;

public final class SyncWorkerFactory implements SyncWorker_AssistedFactory {
    public final ServiceFactory componentImpl;

    public SyncWorkerFactory(ServiceFactory serviceFactory) {
        this.componentImpl = serviceFactory;
    }

    @Override
    public final androidx.work.ListenableWorker create(Context context, WorkerParameters workerParameters) {
        ServiceFactory serviceFactory = this.componentImpl;
        // The three repositories are fetched in the order expense, tag, fund, which matches the
        // parameter order of the SyncWorker constructor.
        return new SyncWorker(context, workerParameters, (ExpenseRepository) serviceFactory.component.expenseRepositoryProvider.get(), (TagRepository) serviceFactory.component.tagRepositoryProvider.get(), (FundRepository) serviceFactory.component.fundRepositoryProvider.get());
    }
}
