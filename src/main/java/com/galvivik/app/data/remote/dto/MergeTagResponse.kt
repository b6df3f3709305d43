/*
 * Pairs a message string with a TagResponse, and both are required and non-null.
 */
package com.galvivik.app.data.remote.dto

data class MergeTagResponse(val message: String, val tag: TagResponse)
