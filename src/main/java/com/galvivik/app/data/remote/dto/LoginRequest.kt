/*
 * Pairs an email string with a password string, and neither field may be null.
 */
package com.galvivik.app.data.remote.dto

data class LoginRequest(val email: String, val password: String)
