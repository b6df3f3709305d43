/*
 * Immutable value holding a single non-null tag name for a request.
 */
package com.galvivik.app.data.remote.dto

data class SuggestTagRequest(val tagName: String)
