package app.rules

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.AuthHeaderInterceptor
import app.auth.TokenAuthenticator
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.FundRepositoryImpl
import app.config.ApiConfig
import app.fund.ui.FundsViewModel
import app.ui.components.UiComponents
import app.zendavel.ChannelHolder
import app.zendavel.InfoHolder
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.FundApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.domain.model.FundCalculator
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** [M] The funds "Tell" command: FundsViewModel.interpretText -> UiComponents.handleFundAction against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FundCommandRulesTest {
    private val server = StandInBackend().start()
    private lateinit var db: AppDatabase

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun setAsideSplitWithdrawAndTheDailyLimitNotice() {
        System.setProperty("raas.api.url", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val gson = GsonBuilder().create()
        val secureStore = SecureStore(context)
        val prefs = UserPreferences(context)
        val client = OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(secureStore, gson, ChannelHolder()))
            .addInterceptor(AuthHeaderInterceptor(secureStore)).build()
        val retrofit = Retrofit.Builder().baseUrl(ApiConfig.BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val workManager = WorkManager.getInstance(context)
        val scheduler = SyncScheduler(workManager, prefs)
        val auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), retrofit.create(SettingsApiService::class.java),
            secureStore, prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, scheduler,
        )
        runBlocking {
            auth.register("Sana", "sana@example.com", "correct horse").getOrThrow()
            auth.login("sana@example.com", "correct horse").getOrThrow()
        }
        val infoHolder = InfoHolder()
        val fundApi = retrofit.create(FundApiService::class.java)
        val vm = FundsViewModel(FundRepositoryImpl(db.fundDao(), db.expenseDao(), fundApi, prefs), auth, workManager, scheduler, infoHolder)
        val due = FundCalculator.addMonths(System.currentTimeMillis(), 12)
        vm.createFund("Car", 12000.0, "#239DA1", "car", due, null, null) {}
        until { vm.funds.value.size == 1 }
        vm.createFund("Holiday", 6000.0, "#F2994A", "flight", due, null, null) {}
        until { vm.funds.value.size == 2 }
        fun balance(name: String) = vm.funds.value.single { it.name == name }.balance

        // "set aside 500 for car" sets 500 aside on the fund named Car.
        tell(vm, "set aside 500 for car")
        until { balance("Car") == 500.0 }
        assertEquals(0.0, balance("Holiday"), 0.001)
        // ... on the stand-in backend too.
        assertEquals(500.0, runBlocking { fundApi.getFunds().body()!!.overview.totalEarmarked }, 0.001)

        // A lump sum splits as FundCalculator computes.
        val expected = FundCalculator.splitLumpSum(vm.funds.value, 3000.0).allocations.associate { it.fundId to it.amount }
        val before = vm.funds.value.associate { it.id to it.balance }
        tell(vm, "split 3000")
        until { vm.funds.value.sumOf { it.balance } >= before.values.sum() + 2999.0 }
        vm.funds.value.forEach { assertEquals(it.name, before[it.id]!! + (expected[it.id] ?: 0.0), it.balance, 0.01) }

        // Withdraw lowers the balance.
        val carBefore = balance("Car")
        tell(vm, "withdraw 200 from car")
        until { balance("Car") < carBefore }
        assertEquals(carBefore - 200.0, balance("Car"), 0.001)

        // The daily-limit answer shows its notice instead of an action.
        server.freeAiDailyLimit = 0
        var answered = false
        var action: Any? = "unset"
        vm.interpretText("set aside 100 for car") { action = it; answered = true }
        until { answered }
        assertNull(action)
        assertNotNull(infoHolder.flow.value)
    }

    private fun tell(vm: FundsViewModel, text: String) {
        var done = false
        vm.interpretText(text) { command ->
            assertNotNull("no answer for \"$text\": ${vm.errorMessage.value}", command)
            vm.viewModelScope.launch { UiComponents.handleFundAction(vm, command!!) { done = true } }
        }
        until { done }
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", condition())
    }
}
