/*
 * Starts a StandInBackend for each test and builds Retrofit clients from the app's own service
 * interfaces, using a Gson converter and an OkHttp interceptor. The interceptor reads the token
 * field on every request, so calls made before login go out without a header and calls made after
 * it carry the bearer token. The tests cover registration and login, creating, listing and syncing
 * expenses, token expiry, a wrong password and the AI parse.
 */
package backend

import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.data.remote.dto.LoginRequest
import com.galvivik.app.data.remote.dto.ParseRequest
import com.galvivik.app.data.remote.dto.RegisterRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Drives the stand-in backend through the app's own Retrofit interfaces. */
class StandInBackendTest {
    private val server = StandInBackend().start()
    /**
     * Null until login; once set, it authenticates every later request, including requests from
     * clients created afterwards.
     */
    private var token: String? = null
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val auth = retrofit.create(AuthApiService::class.java)
    private val expenses = retrofit.create(ExpenseApiService::class.java)

    @After fun stop() = server.stop()

    private suspend fun signUp() {
        // 201 is the backend's status for a created account; each test registers afresh because
        // the server is new for each instance.
        assertEquals(201, auth.register(RegisterRequest("Ayesha", "a@example.com", "correct horse")).code())
    }

    @Test fun registerLoginCreateThenListAndSync() = runBlocking {
        signUp()
        token = auth.login(LoginRequest("a@example.com", "correct horse")).body()!!.accessToken
        val created = expenses.createExpense(CreateExpenseRequest(title = "Coffee", amount = 250.0, categoryId = "food_dining")).body()!!
        // This is the first page with every filter left null, so the one created expense must be
        // the only row and the total must be 1.
        val page = expenses.getExpenses(1, 20, null, null, null, null, null, null, null, null).body()!!
        assertEquals(listOf(created.id), page.data.map { it.id })
        assertEquals(1, page.pagination.total)
        // Syncing from 0 yields the same single expense of 250.
        assertEquals(listOf(250.0), expenses.syncExpenses(0).body()!!.data.map { it.amount })
        // Expiring the user's tokens makes the token still held fail, so the same sync now answers
        // 401.
        server.expireAccessTokens("a@example.com")
        assertEquals(401, expenses.syncExpenses(0).code())
    }

    @Test fun wrongPasswordIs401WithMessage() = runBlocking {
        signUp()
        val res = auth.login(LoginRequest("a@example.com", "wrong password"))
        assertEquals(401, res.code())
        // The message is checked in the raw JSON error body, because a failed Retrofit response
        // carries no parsed body.
        assertTrue(res.errorBody()!!.string().contains("\"error\":\"Invalid email or password.\""))
    }

    @Test fun aiParseReadsAmountTitleAndCategory() = runBlocking {
        signUp()
        token = auth.login(LoginRequest("a@example.com", "correct horse")).body()!!.accessToken
        // Created from the same Retrofit instance, the AI client shares the token interceptor.
        val parsed = retrofit.create(AiApiService::class.java).parse(ParseRequest("coffee 250")).body()!!
        assertEquals(250.0, parsed.amount, 0.0)
        assertEquals("coffee", parsed.title)
        assertEquals("food_dining", parsed.category)
    }
}
