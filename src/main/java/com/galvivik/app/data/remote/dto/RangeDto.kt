/*
 * Describes a range whose bounds, label and key may each be absent.
 */
package com.galvivik.app.data.remote.dto

data class RangeDto(val from: String? = null, val to: String? = null, val label: String? = null, val key: String? = null)
