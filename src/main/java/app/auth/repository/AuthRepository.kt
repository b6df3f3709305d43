/*
 * Contract for account, session and profile operations. Most calls report their outcome as a
 * Result carrying the user or Unit, while syncNow, clearSession and syncSettings return nothing,
 * so callers cannot observe their failure through the return value.
 */
package app.auth.repository

import com.galvivik.app.domain.model.User
import java.io.File

/** Sign-in, session and profile; implemented by [AuthRepositoryImpl]. */
interface AuthRepository {
    suspend fun register(name: String, email: String, password: String): Result<User>
    suspend fun login(email: String, password: String): Result<User>
    /** The Boolean is true for a newly created account. */
    suspend fun signInWithGoogle(idToken: String): Result<Pair<User, Boolean>>
    suspend fun forgotPassword(email: String): Result<Unit>
    suspend fun resetPassword(token: String, password: String): Result<Unit>
    suspend fun deleteAccount(): Result<Unit>
    suspend fun syncNow()
    suspend fun getProfile(): Result<User>
    /** Reloads the profile from the server into the local preferences. */
    suspend fun refreshProfile(): Result<User> = getProfile()
    suspend fun updateProfile(name: String): Result<User>
    suspend fun uploadProfilePhoto(file: File): Result<User>
    suspend fun removeProfilePhoto(): Result<User>
    suspend fun useGoogleProfilePhoto(): Result<User>
    /**
     * Unlike logout, this returns no Result to inspect.
     */
    suspend fun clearSession()
    suspend fun logout(): Result<Unit>
    suspend fun syncSettings()
    /** The signed-in user's id, or null when nobody is signed in. */
    fun getCurrentUserId(): String?
}
