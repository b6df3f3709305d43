/*
 * Carries one non-null targetId string, and data class equality compares only that value.
 */
package com.galvivik.app.data.remote.dto

data class MergeTagRequest(val targetId: String)
