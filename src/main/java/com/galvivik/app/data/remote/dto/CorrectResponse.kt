/*
 * Pairs the corrected text with the changed flag returned alongside it.
 */
package com.galvivik.app.data.remote.dto

data class CorrectResponse(val corrected: String, val changed: Boolean)
