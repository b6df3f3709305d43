package app.di

import app.billing.task.ExpenseDao
import app.billing.task.SyncQueueDao
import app.billing.task.TagDao
import app.context.AppCache
import com.galvivik.app.data.local.AppDatabase
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import javax.inject.Provider

// App Layer (Component)


class AppComponent(
    val appCache: AppCache
) : SingletonEntryPoint, g6.c_2, GeneratedComponent {
    val selfRef = this

    // Lazy Singletons — Core

    val databaseProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 3))
    /**
     * Declaration order only matters for initialization. The wrappers build lazily on get(), so a
     * provider may name a dependency declared below it, as long as nothing calls get() during
     * construction.
     */
    val preferencesProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 7))
    val gsonProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 9))
    val utilityProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 10))
    val tokenRefreshAuthenticatorProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 8))
    val httpClientProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 6))
    val retrofitProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 5))
    val expenseApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 4))
    val sharedPrefsProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 11))
    val expenseRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 2))
    val authApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 13))
    val settingsApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 14))
    val workManagerProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 15))
    val syncSchedulerProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 16))
    val authRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 12))
    val activityRetainedBuilderProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 1))
    /**
     * SingleCheck caches without locking, unlike DoubleCheck, so concurrent first calls may build
     * SettingsComposables more than once; it should only be reached from one thread.
     */
    val settingsComposablesProvider: Provider<Any> = SingleCheck.provider(ServiceFactory<Any>(selfRef, 0))
    val tagApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 19))
    val tagRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 18))
    val fundApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 21))
    val fundRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 20))
    val activityBuilderProvider: Provider<Any> = SingleCheck.provider(ServiceFactory<Any>(selfRef, 17))
    val dataStoreProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 22))
    val aiApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 23))
    val voiceApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 24))
    val networkMonitorProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 25))
    val billingApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 27))
    val billingRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 26))
    val appInfoProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 28))
    val clockProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 29))

    companion object {
        // The three DAO helpers go through databaseProvider each time, so all repositories share
        // the one Room database built by id 3. A null DAO fails fast here instead of inside a
        // repository.
        fun getExpenseDao(it: AppComponent): ExpenseDao {
            val database = it.databaseProvider.get() as AppDatabase
            val dao = database.expenseDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        fun getTagDao(it: AppComponent): TagDao {
            val database = it.databaseProvider.get() as AppDatabase
            val dao = database.tagDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        fun getBillingDao(it: AppComponent): SyncQueueDao {
            val database = it.databaseProvider.get() as AppDatabase
            val dao = database.syncQueueDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }
    }
}
