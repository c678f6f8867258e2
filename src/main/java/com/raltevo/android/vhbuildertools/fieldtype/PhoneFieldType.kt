package com.raltevo.android.vhbuildertools.fieldtype

/**
 * The parts of a phone field that an error entry of the screen data can be aimed at. [type] is the
 * error type (InputField.Error.type) that marks an entry for that part; it follows the four field
 * check types of ValidationError.
 */
enum class PhoneFieldType(val type: Int) {
    PHONE_PREFIX(5)
}
