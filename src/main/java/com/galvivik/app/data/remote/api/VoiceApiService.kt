/*
 * Sends recorded audio to the parse endpoint, which answers with a confirmation payload. It also
 * posts a confirmation request as JSON to the confirm endpoint and returns the confirmed expense.
 * Both calls return a Retrofit Response that the caller must check for success.
 */
package com.galvivik.app.data.remote.api

import com.galvivik.app.data.remote.dto.ConfirmExpenseRequest
import com.galvivik.app.data.remote.dto.ConfirmationPayload
import com.galvivik.app.data.remote.dto.ConfirmedExpenseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Voice expense operations — parse and confirm.
 */
interface VoiceApiService {

    /**
     * This is sent as a multipart form. The audio part takes its name and filename from the
     * MultipartBody.Part itself, while durationMs and source are named by their annotations, so
     * the caller must build them as text bodies such as "3500".
     */
    @Multipart
    @POST("api/expenses/voice/parse")
    suspend fun parseVoiceExpense(
        @Part audio: MultipartBody.Part,
        @Part("durationMs") durationMs: RequestBody,
        @Part("source") source: RequestBody,
    ): Response<ConfirmationPayload>

    @POST("api/expenses/voice/confirm")
    suspend fun confirmExpense(@Body request: ConfirmExpenseRequest): Response<ConfirmedExpenseResponse>
}
