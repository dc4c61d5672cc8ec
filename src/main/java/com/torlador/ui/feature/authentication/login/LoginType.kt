/*
 * Enum naming two login methods: code or password.
 */
package com.torlador.ui.feature.authentication.login

enum class LoginType {Code, Password}
