/*
 * Carries the text to be corrected as one string field.
 */
package com.galvivik.app.data.remote.dto

data class CorrectRequest(val text: String)
