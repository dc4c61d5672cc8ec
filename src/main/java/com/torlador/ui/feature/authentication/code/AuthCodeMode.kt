/*
 * Login and sign-up modes, each mapping to a lowercase action phrase.
 */
package com.torlador.ui.feature.authentication.code

enum class AuthCodeMode {
    Login, SignUp;

    fun text(): String {
        return when (this) {
            Login -> "log in"
            SignUp -> "sign up"
        }
    }
}
