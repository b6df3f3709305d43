/*
 * Holds the application context cache and one lazily built provider per shared dependency, each a
 * ServiceFactory tagged with an integer id and wrapped in DoubleCheck or SingleCheck. Nothing is
 * built at construction. The first get() on a provider runs the matching branch of
 * ServiceFactory.get, which fetches that object's own dependencies from this component's other
 * provider fields. The dependency graph is therefore resolved on demand, in whatever order get()
 * calls arrive, not in field order. The companion functions hand out DAOs taken from the single
 * shared database.
 */
package app.di

import app.billing.task.ExpenseDao
import app.billing.task.SyncQueueDao
import app.billing.task.TagDao
import app.context.AppCache
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import com.galvivik.app.data.local.AppDatabase
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import javax.inject.Provider
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint

// App Layer (Component)


class AppComponent(
    @JvmField val appCache: AppCache
) : SingletonEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Every factory receives this reference and only stores it, reading provider fields later
     * inside get(). For that reason no provider may be called while this constructor is still
     * running, because fields declared further down would still be unset.
     */
    val selfRef = this

    // Lazy Singletons — Core

    @JvmField
    val databaseProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 3))
    @JvmField
    val preferencesProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 7))
    @JvmField
    val gsonProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 9))
    @JvmField
    val utilityProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 10))
    @JvmField
    val tokenRefreshAuthenticatorProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 8))
    /**
     * The HTTP client (id 6) depends on the preferences store (id 7) and the authenticator (id 8),
     * so the first request for it also builds those.
     */
    @JvmField
    val httpClientProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 6))
    /**
     * Every API-service provider creates its interface from this single Retrofit instance, which
     * in turn uses the shared client and Gson.
     */
    @JvmField
    val retrofitProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 5))
    @JvmField
    val expenseApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 4))
    @JvmField
    val sharedPrefsProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 11))
    /**
     * The expense repository needs the three DAOs, the expense API, user preferences and Gson. Its
     * first get() can therefore cascade into building the database, Retrofit and the HTTP client.
     */
    @JvmField
    val expenseRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 2))
    @JvmField
    val authApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 13))
    @JvmField
    val settingsApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 14))
    @JvmField
    val workManagerProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 15))
    @JvmField
    val syncSchedulerProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 16))
    @JvmField
    val authRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 12))
    /**
     * This provider builds the recurring-income worker from the expense repository, user
     * preferences and auth repository, so calling it first pulls in most of the graph.
     */
    @JvmField
    val coreServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 1))
    /**
     * SingleCheck caches without locking, unlike DoubleCheck, so concurrent first calls may build
     * the worker factory more than once; it should only be reached from one thread.
     */
    @JvmField
    val monthlyIncomeWorkerFactoryProvider: Provider<Any> = SingleCheck.provider(ServiceFactory<Any>(selfRef, 0))
    @JvmField
    val tagApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 19))
    @JvmField
    val tagRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 18))
    @JvmField
    val fundApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 21))
    @JvmField
    val fundRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 20))
    @JvmField
    val syncWorkerFactoryProvider: Provider<Any> = SingleCheck.provider(ServiceFactory<Any>(selfRef, 17))
    @JvmField
    val dataStoreProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 22))
    @JvmField
    val aiApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 23))
    @JvmField
    val voiceApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 24))
    @JvmField
    val networkMonitorProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 25))
    @JvmField
    val billingApiServiceProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 27))
    @JvmField
    val billingRepositoryProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 26))
    @JvmField
    val appInfoProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 28))
    @JvmField
    val clockProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 29))
    @JvmField
    val billingManagerProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory<Any>(selfRef, 30))

    /** The application-context module; the generated Java reads its context as applicationModule.a_3. */
    @JvmField
    val applicationModule: AppCache = appCache

    /** Starts the activity-retained component that Hilt's activity component manager asks for. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedBuilder(this)

    /**
     * Each getter below asks the shared database for a DAO on every call. The DAO itself is not
     * cached here, only the database is.
     */
    companion object {
        @JvmStatic
        fun getExpenseDao(it: AppComponent): ExpenseDao {
            // The first call through any getter opens the path that builds the database via
            // factory id 3.
            val database = it.databaseProvider.get() as AppDatabase
            val dao = database.expenseDao()
            // Throws NullPointerException if the database returns a null DAO, rather than letting
            // the null reach a repository constructor.
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        @JvmStatic
        fun getTagDao(it: AppComponent): TagDao {
            val database = it.databaseProvider.get() as AppDatabase
            val dao = database.tagDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        @JvmStatic
        fun getBillingDao(it: AppComponent): SyncQueueDao {
            val database = it.databaseProvider.get() as AppDatabase
            val dao = database.syncQueueDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }
    }
}
