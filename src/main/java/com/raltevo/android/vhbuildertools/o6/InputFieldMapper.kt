/*
 * Copies a response InputField and its errors into InputFieldData, property by property.
 */
package com.raltevo.android.vhbuildertools.o6

import com.elvevo.app.models.response.InputField

fun InputField.Error.toFieldError(): InputFieldData.FieldError {
    return InputFieldData.FieldError(
        type = this.type,
        text = this.text
    )
}

fun InputField.toInputFieldData(): InputFieldData {
    return InputFieldData(
        text = this.text,
        helperText = this.helperText,
        labelText = this.labelText,
        placeHolderText = this.placeHolderText,
        isEnabled = this.isEnabled,
        comparisonText = this.comparisonText,
        errors = this.errors?.map {
            // Null error entries are dropped, while a null errors list stays null rather than
            // becoming empty.
            it?.toFieldError()
        }?.filterNotNull()
    )
}
