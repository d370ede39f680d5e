/*
 * Decides each form check from the given text alone, with no stored state, so any thread may call
 * these functions.
 */
package com.dorvedor.mynight.helpers

import android.util.Patterns

object FormValidator {

    /**
     * True when the text holds at least minLength characters.
     */
    fun requiredField(text: String, minLength: Int): Boolean = text.length >= minLength

    /**
     * matches() tests the whole text, so an address with a trailing space fails.
     */
    fun validateEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * At least 8 characters with at least one letter and one digit, e.g. "sleep2024".
     */
    fun isValidPassword(password: String): Boolean =
        password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }

    /**
     * "true" or "false" as text, which is what the reset-password form compares with.
     */
    fun isPasswordMatches(password: String, confirmPassword: String): String =
        (password == confirmPassword).toString()
}
