/*
 * Wraps one non-null text string, and equality and copy follow that single field.
 */
package com.galvivik.app.data.remote.dto

data class ParseRequest(val text: String)
