package com.raltevo.android.vhbuildertools.validation

import com.raltevo.android.vhbuildertools.util.AppUtils

/**
 * The checks of the design-system text field. Each returns true when the text passes, and
 * otherwise reports the first failed rule to [onError] and returns false.
 */
object Validators {

    private val PASSWORD_PATTERN =
        Regex("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z`~!@#$%^&*()\\-_=+\\[\\]{};:\"'/?,.]{8,14}$")
    private val USER_NAME_PATTERN = Regex("^[A-Za-z0-9@\\-_.]*$")
    private val DIGITS = Regex("^[0-9]+$")
    private val PASSPORT_PATTERN = Regex("^[A-Za-z0-9]+$")

    /**
     * [text] is the new password: 8 to 14 characters with at least one letter and one digit. A
     * non-empty [password] is the one entered before, which [text] must repeat.
     */
    @JvmStatic
    fun validatePassword(password: String, text: String, onError: (ValidationError) -> Unit): Boolean {
        val error = when {
            text.isEmpty() -> ValidationError.EMPTY_FIELD
            text.length < 8 || text.length > 14 -> ValidationError.INVALID_LENGTH
            !PASSWORD_PATTERN.matches(text) -> ValidationError.INVALID_FORMAT
            password.isNotEmpty() && password != text -> ValidationError.DIFFERENT_TEXT_FROM_COMPARISON
            else -> null
        }
        return report(error, onError)
    }

    /**
     * [text] is a user name: 6 to 55 characters of Latin letters, digits and @ - _ . ; a non-empty
     * [userName] is the name it must repeat.
     */
    @JvmStatic
    fun validateUserName(userName: String, text: String, onError: (ValidationError) -> Unit): Boolean {
        val error = when {
            text.isEmpty() -> ValidationError.EMPTY_FIELD
            text.length < 6 || text.length > 55 -> ValidationError.INVALID_LENGTH
            !USER_NAME_PATTERN.matches(text) -> ValidationError.INVALID_FORMAT
            userName.isNotEmpty() && !userName.equals(text, ignoreCase = true) ->
                ValidationError.DIFFERENT_TEXT_FROM_COMPARISON
            else -> null
        }
        return report(error, onError)
    }

    /**
     * Checks [text] by the field's mask type ([typeIndex], see MaskFormat.MaskType): masked fields
     * give an empty text until the mask is complete, and type 0 (dashed number) needs ten digits.
     * Other fields follow [type]: an id number of digits has at most nine of them and passes the
     * check digit; a passport number is letters and digits.
     */
    @JvmStatic
    fun validateId(
        typeIndex: Int,
        text: String,
        type: ValidationType,
        onError: (ValidationError) -> Unit
    ): Boolean {
        val error = when {
            text.isBlank() -> ValidationError.EMPTY_FIELD
            typeIndex == 0 -> if (text.length == 10 && DIGITS.matches(text)) null else ValidationError.INVALID_LENGTH
            typeIndex > 0 -> null
            type == ValidationType.Passport ->
                if (PASSPORT_PATTERN.matches(text)) null else ValidationError.INVALID_FORMAT
            DIGITS.matches(text) -> when {
                !AppUtils.isValidLength(text) -> ValidationError.INVALID_LENGTH
                !AppUtils.passesLuhnCheck(text) -> ValidationError.INVALID_FORMAT
                else -> null
            }
            else -> null
        }
        return report(error, onError)
    }

    private fun report(error: ValidationError?, onError: (ValidationError) -> Unit): Boolean {
        error?.let(onError)
        return error == null
    }
}
