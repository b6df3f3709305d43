/*
 * Calls aiApi.ask with the text and the previous lastQuery, then writes the outcome into
 * stateFlow. On success that is the response and remaining count. A rate-limited reply publishes
 * an event and clears the error. Other HTTP failures get a status-based message, and a thrown call
 * gets an exception-based message. Each of these paths sets isLoading to false through the same
 * compare-and-set retry loop.
 */
package app.ui.ask

import app.zendavel.LimitType
import app.ui.UiHelpers
import com.galvivik.app.data.remote.dto.AskRequest
import com.galvivik.app.data.remote.dto.AskResponse
import java.io.IOException
import retrofit2.Response

/**
 * Sends [text] to the ask endpoint and folds the answer, the usage limit or an error
 * message into the screen state.
 */
suspend fun AskViewModel.submitAsk(text: String) {
    // runCatching turns a thrown call into a failure result, so apiResult is null and only the
    // exception block at the end updates the state.
    val safeResult = runCatching {
        aiApi.ask(AskRequest(text, lastQuery))
    }
    val apiResult: Response<AskResponse>? = safeResult.getOrNull()
    if (apiResult != null) {
        val rawResponse = apiResult.raw()
        if (rawResponse.isSuccessful) {
            val body = apiResult.body()
            // The query comes from body.query when present. If only body.result is present, the
            // old lastQuery is kept. If both are missing, or body is null, lastQuery becomes null
            // for the next request.
            val nextQuery = body?.query ?: body?.result?.let { lastQuery }
            lastQuery = nextQuery
            val remaining = body?.usage?.remaining
            val flow = stateFlow
            // Retries until compareAndSet accepts a copy built from the value just read, so a
            // change made between the read and the write is not lost. The same loop is used for
            // every update below.
            while (true) {
                val current = flow.value
                if (flow.compareAndSet(
                        current,
                        current.copy(isLoading = false, response = body, remaining = remaining)
                    )
                ) {
                    break
                }
            }
        } else {
            val error = apiResult.errorBody()
            // A null or unreadable error body becomes an empty string, so the parser and the
            // contains check below always get a non-null message.
            val msg = runCatching { error?.string() }.getOrNull() ?: ""
            val rateLimitInfo = UiHelpers.parseRateLimitError(
                rawResponse.code,
                msg,
                LimitType.ASK
            )
            // On a recognized limit, the event is published and the error is cleared instead of
            // set. response and remaining keep their previous values.
            if (rateLimitInfo != null) {
                limitEvents.publish(rateLimitInfo)
                val flow = stateFlow
                while (true) {
                    val current = flow.value
                    if (flow.compareAndSet(current, current.copy(isLoading = false, error = null))) {
                        break
                    }
                }
            } else {
                val statusCode = rawResponse.code
                // Order matters: 503 with NO_AI_PROVIDER in the body is checked before plain 503,
                // and 401 before the 500-and-up catch-all. For example, 502 gives the "our end"
                // message and 404 falls to the last line. 429 reaches this point only when the
                // rate-limit parser returned null.
                val friendlyMessage = when {
                    statusCode == 429 -> "You've used today's AI questions. Try again tomorrow."
                    statusCode == 503 && msg.contains("NO_AI_PROVIDER") -> "Nimbus's AI assistant isn't set up yet. Please try again later."
                    statusCode == 503 -> "Ask Nimbus is resting right now. Please try again later."
                    statusCode == 401 -> "Your session expired. Please sign in again."
                    statusCode >= 500 -> "Something went wrong on our end. Please try again."
                    else -> "Couldn't reach Ask Nimbus. Please try again."
                }
                val flow = stateFlow
                while (true) {
                    val current = flow.value
                    if (flow.compareAndSet(
                            current,
                            current.copy(isLoading = false, error = friendlyMessage)
                        )
                    ) {
                        break
                    }
                }
            }
        }
    }

    val exception = safeResult.exceptionOrNull()
    if (exception != null) {
        // An IOException gets the connection message, and any other exception gets the generic
        // one.
        val ioMsg = if (exception is IOException) {
            "Couldn't reach Ask Nimbus. Check your connection."
        } else {
            "Something went wrong. Please try again."
        }
        val flow = stateFlow
        while (true) {
            val current = flow.value
            if (flow.compareAndSet(
                    current,
                    current.copy(isLoading = false, error = ioMsg)
                )
            ) {
                break
            }
        }
    }
}
