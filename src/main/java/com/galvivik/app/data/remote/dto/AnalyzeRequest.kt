/*
 * Carries expenses as string-keyed maps, so field names and value types are not checked at compile
 * time.
 */
package com.galvivik.app.data.remote.dto

data class AnalyzeRequest(val expenses: List<Map<String, Any>>)
