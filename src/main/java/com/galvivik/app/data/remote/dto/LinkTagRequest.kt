package com.galvivik.app.data.remote.dto

// --- Tag ---
data class LinkTagRequest(val tagId: String)
