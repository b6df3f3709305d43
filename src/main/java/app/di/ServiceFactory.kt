/*
 * Builds every shared dependency of AppComponent, choosing which one by the integer id given at
 * construction. Each branch of get() fetches its inputs through the component's other providers or
 * DAO getters, so asking for one object can build a whole chain. Examples are repository, then
 * Retrofit, then OkHttp client, then authenticator, then preferences store. Caching is left to the
 * DoubleCheck or SingleCheck wrapper around each factory; get() itself builds a new object on
 * every call.
 */
package app.di

import app.zendavel.AppContextHolder
import app.zendavel.BillingManager
import app.zendavel.ChannelHolder
import app.zendavel.InfoHolder
import app.zendavel.NetworkMonitor
import app.zendavel.PrefsRepository
import app.zendavel.RecurringIncomeWorker
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import app.auth.AuthHeaderInterceptor
import app.auth.TokenAuthenticator
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.BillingRepository
import app.auth.repository.ExpenseRepositoryImpl
import app.auth.repository.FundRepositoryImpl
import app.auth.repository.TagRepositoryImpl
import app.config.ApiConfig
import app.auth.repository.ExpenseRepository as Api
import app.auth.repository.AuthRepository
import app.migration.DatabaseMigrations
import androidx.room.Room
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.BillingApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.FundApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.api.TagApiService
import com.galvivik.app.data.remote.api.VoiceApiService
import com.galvivik.app.worker.SyncScheduler
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Builds the dependency registered under providerId, pulling its own dependencies from the component.
class ServiceFactory<T>(
    @JvmField val component: AppComponent,
    val providerId: Int
) : Provider<T> {
    /**
     * Each branch casts its result to T unchecked. A caller that declares the wrong type for an id
     * fails later with ClassCastException, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (providerId) {
            // Ids 0 and 17 pass this factory itself to the worker factory, which then reaches the
            // component through its component field.
            0 -> MonthlyIncomeWorkerFactory(this) as T
            // Id 1 is stored as coreServiceProvider and builds RecurringIncomeWorker;
            // the expense repository is cast to Api here, so ExpenseRepositoryImpl must keep
            // implementing Api.
            1 -> RecurringIncomeWorker(
                component.expenseRepositoryProvider.get() as Api,
                component.sharedPrefsProvider.get() as UserPreferences,
                component.authRepositoryProvider.get() as AuthRepository
            ) as T
            // The three DAOs come fresh from the shared database on each call. The repository
            // instance is cached only by its DoubleCheck wrapper.
            2 -> ExpenseRepositoryImpl(
                AppComponent.getExpenseDao(component),
                AppComponent.getTagDao(component),
                AppComponent.getBillingDao(component),
                component.expenseApiServiceProvider.get() as ExpenseApiService,
                component.sharedPrefsProvider.get() as UserPreferences,
                component.gsonProvider.get() as Gson
            ) as T
            // Every branch that needs the context checks it first, so a null context surfaces as
            // NullPointerException at build time.
            3 -> {
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                // The file name is fixed. Changing it would open a separate, empty database file
                // instead of the existing one.
                val builder = Room.databaseBuilder(context, AppDatabase::class.java, "raas.db")
                // Room applies these when the stored schema version is older than the current one.
                // An upgrade step none of them covers makes Room throw when it opens the database,
                // since no fallback is configured.
                builder.addMigrations(
                    DatabaseMigrations.FIRST,
                    DatabaseMigrations.SECOND,
                    DatabaseMigrations.THIRD,
                    DatabaseMigrations.FOURTH,
                    DatabaseMigrations.FIFTH
                )
                // Building does not open the database. The file is opened and migrated on first
                // access through a DAO.
                builder.build() as T
            }
            // All API-service branches create their interface from the one Retrofit instance
            // cached under id 5.
            4 -> (component.retrofitProvider.get() as Retrofit).create(ExpenseApiService::class.java) as T
            5 -> {
                val client = component.httpClientProvider.get() as OkHttpClient
                val gson = component.gsonProvider.get() as Gson
                // Retrofit rejects a base URL that does not end with a slash, throwing
                // IllegalArgumentException here, on first use of any API service.
                Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build() as T
            }
            // OkHttp runs interceptors in the order they were added, so the context-based
            // interceptor sees each request before the store-based one. The authenticator is
            // called only on 401 responses.
            6 -> {
                val secureStore = component.preferencesProvider.get() as SecureStore
                val storeInterceptor = AuthHeaderInterceptor(secureStore)
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                val contextInterceptor = AuthHeaderInterceptor(context)
                // The authenticator's inputs (ids 7, 9 and 10) do not depend on the client, so
                // building the client here causes no cycle.
                val authenticator = component.tokenRefreshAuthenticatorProvider.get() as TokenAuthenticator
                OkHttpClient.Builder()
                    .authenticator(authenticator)
                    .addInterceptor(contextInterceptor)
                    .addInterceptor(storeInterceptor)
                    .connectTimeout(ApiConfig.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(ApiConfig.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(ApiConfig.WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build() as T
            }
            7 -> {
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                SecureStore(context) as T
            }
            8 -> TokenAuthenticator(
                component.preferencesProvider.get() as SecureStore,
                component.gsonProvider.get() as Gson,
                component.utilityProvider.get() as ChannelHolder
            ) as T
            // A default Gson, shared by the Retrofit converter, the authenticator and the
            // repositories through DoubleCheck.
            9 -> GsonBuilder().create() as T
            10 -> ChannelHolder() as T
            11 -> {
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                UserPreferences(context) as T
            }
            // The auth repository needs ten inputs, including WorkManager (id 15) and the sync
            // scheduler (id 16). Its first build can therefore initialise WorkManager access as
            // well as the database and network stack.
            12 -> {
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                AuthRepositoryImpl(
                    context,
                    component.authApiServiceProvider.get() as AuthApiService,
                    component.settingsApiServiceProvider.get() as SettingsApiService,
                    component.preferencesProvider.get() as SecureStore,
                    component.sharedPrefsProvider.get() as UserPreferences,
                    AppComponent.getExpenseDao(component),
                    AppComponent.getTagDao(component),
                    AppComponent.getBillingDao(component),
                    component.workManagerProvider.get() as WorkManager,
                    component.syncSchedulerProvider.get() as SyncScheduler
                ) as T
            }
            13 -> (component.retrofitProvider.get() as Retrofit).create(AuthApiService::class.java) as T
            14 -> (component.retrofitProvider.get() as Retrofit).create(SettingsApiService::class.java) as T
            15 -> {
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                // Returns WorkManager's process-wide instance, so the DoubleCheck wrapper only
                // saves repeated lookups.
                WorkManager.getInstance(context) as T
            }
            // Shares the same cached WorkManager and user preferences as the auth repository.
            16 -> SyncScheduler(
                component.workManagerProvider.get() as WorkManager,
                component.sharedPrefsProvider.get() as UserPreferences
            ) as T
            17 -> SyncWorkerFactory(this) as T
            18 -> TagRepositoryImpl(
                AppComponent.getTagDao(component),
                AppComponent.getBillingDao(component),
                component.tagApiServiceProvider.get() as TagApiService,
                component.expenseApiServiceProvider.get() as ExpenseApiService,
                component.sharedPrefsProvider.get() as UserPreferences,
                component.gsonProvider.get() as Gson
            ) as T
            19 -> (component.retrofitProvider.get() as Retrofit).create(TagApiService::class.java) as T
            // The fund DAO is fetched inline from the shared database, since the companion has no
            // getter for it.
            20 -> {
                val database = component.databaseProvider.get() as AppDatabase
                // A null fund DAO throws here, before the repository is constructed.
                val fundDao = database.fundDao()
                Preconditions.checkNotNullFromProvides(fundDao)
                FundRepositoryImpl(
                    fundDao,
                    AppComponent.getExpenseDao(component),
                    component.fundApiServiceProvider.get() as FundApiService,
                    component.sharedPrefsProvider.get() as UserPreferences
                ) as T
            }
            21 -> (component.retrofitProvider.get() as Retrofit).create(FundApiService::class.java) as T
            22 -> {
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                NetworkMonitor(context) as T
            }
            23 -> (component.retrofitProvider.get() as Retrofit).create(AiApiService::class.java) as T
            24 -> (component.retrofitProvider.get() as Retrofit).create(VoiceApiService::class.java) as T
            25 -> InfoHolder() as T
            // The billing repository depends only on the billing API (id 27) and user preferences,
            // not on the database.
            26 -> BillingRepository(
                component.billingApiServiceProvider.get() as BillingApiService,
                component.sharedPrefsProvider.get() as UserPreferences
            ) as T
            27 -> (component.retrofitProvider.get() as Retrofit).create(BillingApiService::class.java) as T
            28 -> {
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                AppContextHolder(context) as T
            }
            29 -> {
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                AppContextHolder(context) as T
            }
            // The billing manager receives only the application context; it has no other
            // dependencies from the graph.
            30 -> {
                val context = component.appCache.context
                Preconditions.checkNotNullFromProvides(context)
                BillingManager(context) as T
            }
            else -> throw AssertionError(providerId)
        }
    }
}
