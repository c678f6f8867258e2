package com.raltevo.android.vhbuildertools.validation

/**
 * A failed field check. [type] is the error type that the screen data gives each of a field's
 * error texts (InputFieldData.FieldError.type), so the field shows the text of the matching entry.
 */
enum class ValidationError(val type: Int) {
    EMPTY_FIELD(1),
    INVALID_LENGTH(2),
    INVALID_FORMAT(3),
    DIFFERENT_TEXT_FROM_COMPARISON(4)
}
