package com.raltevo.android.vhbuildertools.checkbox

import com.elvevo.app.models.response.CheckBox

/**
 * Maps the server's CheckBox (Txt, Ptrn, ErrorText, EventType, Event) to the item the screens bind.
 */
object CheckBoxMapper {

    fun toCheckBoxItem(checkBox: CheckBox): CheckBoxItem = CheckBoxItem(
        text = checkBox.text,
        linkPattern = checkBox.pattern,
        errorText = checkBox.errorText,
        code = checkBox.eventType,
        value = checkBox.event
    )

    fun map(checkBox: CheckBox): CheckBoxItem = toCheckBoxItem(checkBox)
}
