package com.raltevo.android.vhbuildertools.checkbox

/**
 * A server-driven check box as the login and registration screens show it: its text (also read as
 * its title), the part of the text shown as a link, the error shown while it is unticked, and the
 * event its link raises (code, e.g. 372 for an agreement, and value, e.g. the agreement id).
 */
data class CheckBoxItem(
    val text: String,
    val linkPattern: String,
    val errorText: String,
    val code: Int,
    val value: String
) {
    val title: String
        get() = text
}
