/*
 * Immutable value holding a single non-null title string for a request.
 */
package com.galvivik.app.data.remote.dto

data class SuggestCategoryRequest(val title: String)
