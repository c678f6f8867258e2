/*
 * Holds the display state of one input field, with value-based equality: its label, helper and
 * placeholder texts, enabled flag, comparison text and a list of errors. equals, hashCode and
 * toString cover all seven properties, and the nested FieldError does the same for its type and
 * text. Two instances built from the same values therefore compare equal and hash alike.
 */
package com.raltevo.android.vhbuildertools.o6

class InputFieldData(
    val text: String? = null,
    val labelText: String = "",
    val helperText: String? = null,
    val placeHolderText: String = "",
    val isEnabled: Boolean = false,
    val comparisonText: String? = null,
    val errors: List<FieldError>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputFieldData) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (labelText != other.labelText) {
            return false
        }
        if (helperText != other.helperText) {
            return false
        }
        if (placeHolderText != other.placeHolderText) {
            return false
        }
        if (isEnabled != other.isEnabled) {
            return false
        }
        if (comparisonText != other.comparisonText) {
            return false
        }
        // Lists are compared element by element through FieldError.equals; a null list differs
        // from an empty one.
        if (errors != other.errors) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null texts and a null error list contribute 0, and each step multiplies by 31, following
        // the property order used in equals.
        var result = text?.hashCode() ?: 0
        result = 31 * result + labelText.hashCode()
        result = 31 * result + (helperText?.hashCode() ?: 0)
        result = 31 * result + placeHolderText.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (comparisonText?.hashCode() ?: 0)
        result = 31 * result + (errors?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputFieldData(text=$text, " +
                "labelText=$labelText, " +
                "helperText=$helperText, " +
                "placeHolderText=$placeHolderText, " +
                "enabled=$isEnabled, " +
                "comparisonText=$comparisonText, " +
                "errors=$errors)"
    }

    /**
     * One error attached to a field; type defaults to -1 when none is given.
     */
    class FieldError(
        val type: Int = -1,
        val text: String = ""
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FieldError) {
                return false
            }
            if (type != other.type) {
                return false
            }
            if (text != other.text) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(type=$type, text=$text)"
        }
    }

}
