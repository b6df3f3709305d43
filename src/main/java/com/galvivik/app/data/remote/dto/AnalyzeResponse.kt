/*
 * Wraps the list of insights returned for an analysis request.
 */
package com.galvivik.app.data.remote.dto

data class AnalyzeResponse(val insights: List<InsightDto>)
