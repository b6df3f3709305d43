/*
 * Handles account sign-up, sign-in, password reset, profile edits and sign-out by calling the auth
 * and settings APIs and mirroring the results into local storage. Each public call runs inside
 * runCatching, so a non-success response, a missing body or any other exception comes back as a
 * failed Result. Register, login and Google sign-in all end in saveSession, which stores the
 * tokens, caches the profile through cacheUserDto and requests a sync. Login, and Google sign-in
 * for a returning user, then pull remote settings. The profile calls only re-cache the returned
 * user, while logout and deleteAccount end in clearSession.
 */
package app.auth.repository

import android.content.Context
import androidx.core.content.edit
import app.zendavel.CurrencyDetector
import app.zendavel.Money
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import app.billing.task.SyncQueueDao as AppDatabase2
import app.billing.task.ExpenseDao
import app.billing.task.TagDao
import app.config.ApiConfig
import androidx.work.WorkManager as WorkScheduler
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.dto.AuthResponse
import com.galvivik.app.data.remote.dto.ForgotPasswordRequest
import com.galvivik.app.data.remote.dto.GoogleAuthRequest
import com.galvivik.app.data.remote.dto.LoginRequest
import com.galvivik.app.data.remote.dto.RegisterRequest
import com.galvivik.app.data.remote.dto.ResetPasswordRequest
import com.galvivik.app.data.remote.dto.UpdateProfileRequest
import com.galvivik.app.data.remote.dto.UserDto
import com.galvivik.app.domain.model.AppCurrency
import com.galvivik.app.domain.model.User
import com.galvivik.app.worker.SyncScheduler
import java.io.File
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import androidx.work.WorkManager

class AuthRepositoryImpl(
    private val context: Context,
    private val authApi: AuthApiService,
    private val settingsApi: SettingsApiService,
    val preferences: SecureStore,
    val userPreferences: UserPreferences,
    private val expenseDao: ExpenseDao,
    private val tagDao: TagDao,
    private val syncQueueDao: AppDatabase2,
    workManager: WorkManager,
    private val syncScheduler: SyncScheduler
) : AuthRepository {

    /**
     * The detected country and currency code go with the credentials. Unlike login, register does
     * not call syncSettings after saving the session.
     */
    override suspend fun register(name: String, email: String, password: String): Result<User> = runCatching {
        val detected = CurrencyDetector.detect(context)
        val response = authApi.register(RegisterRequest(name, email, password, detected.country, detected.currencyCode))
        if (!response.isSuccessful) {
            throw Exception(response.authErrorMessage("Registration failed"))
        }

        // A successful response with no body makes the !! throw, and runCatching turns that into a
        // failed Result before anything is saved.
        saveSession(response.body()!!)
    }

    override suspend fun login(email: String, password: String): Result<User> = runCatching {
        val response = authApi.login(LoginRequest(email, password))
        if (!response.isSuccessful) {
            throw Exception(response.authErrorMessage("Login failed"))
        }

        val user = saveSession(response.body()!!)
        // Settings are fetched only after the tokens are stored. syncSettings swallows its own
        // errors, so the login Result depends only on the auth call and saveSession.
        syncSettings()
        user
    }

    override suspend fun signInWithGoogle(idToken: String): Result<Pair<User, Boolean>> = runCatching {
        val detected = CurrencyDetector.detect(context)
        val response = authApi.googleAuth(GoogleAuthRequest(idToken, detected.country, detected.currencyCode))
        if (!response.isSuccessful) {
            throw Exception(response.authErrorMessage("Google sign-in failed"))
        }

        val body = response.body()!!
        val user = saveSession(body)
        // isNewUser is nullable, and == true treats null as false. A missing flag is therefore
        // handled like a returning user, and that user's settings are synced.
        val isNewUser = body.isNewUser == true
        if (!isNewUser) {
            syncSettings()
        }
        // The Boolean in the pair tells the caller whether the account was just created.
        Pair(user, isNewUser)
    }

    override suspend fun forgotPassword(email: String): Result<Unit> = runCatching {
        val response = authApi.forgotPassword(ForgotPasswordRequest(email))
        if (!response.isSuccessful) {
            throw Exception(response.authErrorMessage("Request failed"))
        }
    }

    override suspend fun resetPassword(token: String, password: String): Result<Unit> = runCatching {
        val response = authApi.resetPassword(ResetPasswordRequest(token, password))
        if (!response.isSuccessful) {
            throw Exception(response.authErrorMessage("Reset failed"))
        }
    }

    override suspend fun deleteAccount(): Result<Unit> = runCatching {
        val response = authApi.deleteAccount()
        if (!response.isSuccessful) {
            throw Exception(response.authErrorMessage("Delete failed"))
        }
        // Local data is cleared only after the server confirms the deletion, so a failed delete
        // leaves the session in place.
        clearSession()
    }

    /**
     * saveSession calls this, so a scheduler error cannot fail a sign-in.
     */
    override suspend fun syncNow() {
        // A failed sync request is ignored.
        runCatching { syncScheduler.syncNow() }
    }

    override fun getCurrentUserId(): String? = userPreferences.currentUserId()

    override suspend fun getProfile(): Result<User> = runCatching {
        val response = authApi.getProfile()
        if (!response.isSuccessful) {
            throw Exception(response.profileUploadErrorMessage("Couldn't load profile."))
        }

        cacheUserDto(response.body()!!)
    }

    override suspend fun updateProfile(name: String): Result<User> = runCatching {
        // The name is trimmed before it is sent, so "  Sam  " is saved as "Sam".
        val response = authApi.updateProfile(UpdateProfileRequest(name.trim()))
        if (!response.isSuccessful) {
            throw Exception(response.profileUploadErrorMessage("Couldn't save profile."))
        }

        cacheUserDto(response.body()!!)
    }

    override suspend fun uploadProfilePhoto(file: File): Result<User> = runCatching {
        // The file is always sent as image/jpeg, whatever its extension, in a multipart part named
        // photo that keeps the original file name.
        val requestFile = file.asRequestBody("image/jpeg".toMediaType())
        val photo = MultipartBody.Part.createFormData("photo", file.name, requestFile)
        val response = authApi.uploadProfilePhoto(photo)
        if (!response.isSuccessful) {
            throw Exception(response.profileUploadErrorMessage("Couldn't upload profile photo."))
        }

        cacheUserDto(response.body()!!)
    }

    override suspend fun removeProfilePhoto(): Result<User> = runCatching {
        val response = authApi.removeProfilePhoto()
        if (!response.isSuccessful) {
            throw Exception(response.profileUploadErrorMessage("Couldn't remove profile photo."))
        }

        cacheUserDto(response.body()!!)
    }

    override suspend fun useGoogleProfilePhoto(): Result<User> = runCatching {
        val response = authApi.useGoogleProfilePhoto()
        if (!response.isSuccessful) {
            throw Exception(response.profileUploadErrorMessage("Google profile photo is unavailable."))
        }

        cacheUserDto(response.body()!!)
    }

    /**
     * Three keys are removed from the secure prefs first, then the user prefs, pending sync
     * changes, tag cache, expenses and pending tag changes are wiped. This call has no
     * runCatching, so a DAO exception reaches the caller.
     */
    override suspend fun clearSession() {
        preferences.securePrefs.edit {
            remove("access_token")
            remove("refresh_token")
            remove("biometric_linked")
        }
        userPreferences.clearAll()
        syncQueueDao.clearPendingChanges()
        tagDao.clearCache()
        expenseDao.deleteAll()
        tagDao.clearPendingChanges()
    }

    /**
     * Any error from the server logout is dropped, so local data is cleared even when offline. The
     * Result fails only if clearSession throws.
     */
    override suspend fun logout(): Result<Unit> = runCatching {
        try {
            authApi.logout()
        } catch (_: Throwable) {
        }
        clearSession()
    }

    override suspend fun syncSettings() {
        // Failures while applying remote settings are ignored.
        runCatching {
            // runCatching is inline, so this return exits syncSettings. With a null body, for
            // example from a non-success response, nothing is applied.
            val remote = settingsApi.getSettings().body() ?: return
            // The currency is applied only when the code resolves to an AppCurrency. In that case
            // both the saved code and the Money symbol are updated.
            AppCurrency.fromCodeOrNull(remote.currencyCode)?.let { currency ->
                userPreferences.saveCurrency(currency.code)
                Money.setSymbol(currency.symbol)
            }
            // A null or blank theme keeps the current local theme.
            remote.themeMode
                ?.takeIf { it.isNotBlank() }
                ?.let { theme ->
                    userPreferences.saveThemeMode(theme)
                }
            // Budget and income are saved only when positive. A remote value of 0 or -50 leaves
            // the local value unchanged.
            remote.monthlyBudget?.takeIf { it.toDouble() > 0.0 }?.let { userPreferences.saveMonthlyBudget(it.toDouble()) }
            remote.monthlyIncome?.takeIf { it.toDouble() > 0.0 }?.let { userPreferences.saveMonthlyIncome(it.toDouble()) }
        }
    }

    /**
     * Tokens are stored before the profile is cached and before syncNow is requested.
     */
    suspend fun saveSession(response: AuthResponse): User {
        preferences.saveTokens(response.accessToken, response.refreshToken)
        val user = cacheUserDto(response.user)
        syncNow()
        return user
    }

    /**
     * Each field is written to userPreferences before the User is built. Both image URLs go
     * through ApiConfig.resolveUrl for storage and for the returned User, so the stored and
     * returned values match.
     */
    suspend fun cacheUserDto(user: UserDto): User {
        userPreferences.saveUserId(user.id)
        userPreferences.saveProfileName(user.name)
        userPreferences.saveProfileEmail(user.email)
        userPreferences.saveGoogleId(user.googleId)
        userPreferences.saveProfileImages(
            ApiConfig.resolveUrl(user.profileImageUrl),
            ApiConfig.resolveUrl(user.googleProfileImageUrl),
            user.profileImageSource
        )

        return User(
            id = user.id,
            name = user.name,
            email = user.email,
            googleId = user.googleId,
            profileImageUrl = ApiConfig.resolveUrl(user.profileImageUrl),
            googleProfileImageUrl = ApiConfig.resolveUrl(user.googleProfileImageUrl),
            profileImageSource = user.profileImageSource,
            createdAt = user.createdAt
        )
    }
}
