/*
 * Declares the authentication and profile endpoints as Retrofit suspend calls returning Response.
 * Registration, login and Google sign-in all yield an AuthResponse. The profile calls, photo
 * changes included, return a UserDto.
 */
package com.galvivik.app.data.remote.api

import okhttp3.MultipartBody

import com.galvivik.app.data.remote.dto.AuthResponse
import com.galvivik.app.data.remote.dto.ForgotPasswordRequest
import com.galvivik.app.data.remote.dto.GoogleAuthRequest
import com.galvivik.app.data.remote.dto.LoginRequest
import com.galvivik.app.data.remote.dto.RefreshRequest
import com.galvivik.app.data.remote.dto.RegisterRequest
import com.galvivik.app.data.remote.dto.ResetPasswordRequest
import com.galvivik.app.data.remote.dto.UpdateProfileRequest
import com.galvivik.app.data.remote.dto.UserDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Auth + profile Retrofit interface.
 */
interface AuthApiService {

    @POST("api/auth/register")
    suspend fun register(
        @Body
        request: RegisterRequest
    ): Response<AuthResponse>

    @POST("api/auth/login")
    suspend fun login(
        @Body
        request: LoginRequest
    ): Response<AuthResponse>

    /**
     * Exchange a Google ID token for the app's own tokens.
     *
     * @param request  contains the ID token from Google Sign-In.
     */
    @POST("api/auth/google")
    suspend fun googleAuth(
        @Body
        request: GoogleAuthRequest
    ): Response<AuthResponse>

    /**
     * Response<Unit> gives only the status and headers, with no parsed body.
     */
    @POST("api/auth/logout")
    suspend fun logout(): Response<Unit>

    /**
     * Refresh returns a plain string-to-string map rather than an AuthResponse, so callers read
     * its values by key.
     */
    @POST("api/auth/refresh")
    suspend fun refresh(
        @Body
        request: RefreshRequest
    ): Response<Map<String, String>>

    @POST("api/auth/forgot-password")
    suspend fun forgotPassword(
        @Body
        request: ForgotPasswordRequest
    ): Response<Unit>

    @POST("api/auth/reset-password")
    suspend fun resetPassword(
        @Body
        request: ResetPasswordRequest
    ): Response<Unit>

    /**
     * Takes no body and no id parameter.
     */
    @DELETE("api/auth/account")
    suspend fun deleteAccount(): Response<Unit>

    // ── Profile-view endpoints ────────────────────────────────────────────

    @GET("api/profile")
    suspend fun getProfile(): Response<UserDto>

    @PATCH("api/profile")
    suspend fun updateProfile(
        @Body
        request: UpdateProfileRequest
    ): Response<UserDto>

    @Multipart
    @POST("api/profile/photo")
    suspend fun uploadProfilePhoto(
        @Part
        photo: MultipartBody.Part
    ): Response<UserDto>

    @DELETE("api/profile/photo")
    suspend fun removeProfilePhoto(): Response<UserDto>

    /**
     * Posts no body; the returned UserDto holds the profile after the change.
     */
    @POST("api/profile/photo/google")
    suspend fun useGoogleProfilePhoto(): Response<UserDto>
}
