package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The travel checklist. Every parameter has a default, so Gson uses the no-arg constructor and
 * keys missing from the JSON keep these defaults.
 */
data class Interface621Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /**
     * groups holds the checklist sections in display order. checklistId stays null when the user
     * has no checklist yet.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Groups")
        val groups: List<Group> = emptyList(),
        @SerializedName("Indicator")
        val indicator: Indicator = Indicator(),
        @SerializedName("AddPersonalChecklistPopup")
        val popup: AddPersonalChecklistPopup = AddPersonalChecklistPopup(),
        @SerializedName("ChecklistId")
        val checklistId: Int? = null,
        @SerializedName("SelectedTab")
        val selectedTab: Int = -1
    ) : Serializable

    /**
     * A section of the checklist. heading and subheading are shown when the section has no items;
     * checklist carries the text of its add-items row.
     */
    data class Group(
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("Heading")
        val heading: String = "",
        @SerializedName("Subheading")
        val subheading: String = "",
        @SerializedName("Checklist")
        val checklist: Checklist = Checklist(),
        @SerializedName("Items")
        val items: List<TravelLobbyCheckListItems> = emptyList()
    ) : Serializable

    data class Checklist(
        @SerializedName("Text")
        val text: String = ""
    ) : Serializable

    /**
     * The progress arc: position done out of size. text may hold the placeholder {X}, which the
     * banner replaces with size.
     */
    data class Indicator(
        @SerializedName("Size")
        val size: Int = 0,
        @SerializedName("Position")
        val position: Int = 0,
        @SerializedName("Text")
        val text: String = "",
        @SerializedName("Button")
        val button: Button = Button()
    ) : Serializable

    data class Button(
        @SerializedName("Text")
        val text: String = ""
    ) : Serializable

    /**
     * The popup for adding personal items: a title and up to five rows.
     */
    data class AddPersonalChecklistPopup(
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("FirstRow")
        val firstRow: ClientButton? = null,
        @SerializedName("SecondRow")
        val secondRow: ClientButton? = null,
        @SerializedName("ThirdRow")
        val thirdRow: ClientButton? = null,
        @SerializedName("FourthRow")
        val fourthRow: ClientButton? = null,
        @SerializedName("FifthRow")
        val fifthRow: ClientButton? = null
    ) : Serializable

    /**
     * One checklist row. The checked* values replace the plain ones once the row is checked.
     * buttonType, checkedButtonType and itemType are server codes.
     */
    data class TravelLobbyCheckListItems(
        @SerializedName("Id")
        val id: Int = -1,
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("CheckedTitle")
        val checkedTitle: String? = null,
        @SerializedName("Subtitle")
        val subtitle: String? = null,
        @SerializedName("CheckedSubtitle")
        val checkedSubtitle: String? = null,
        @SerializedName("ButtonUrl")
        val buttonUrl: String? = null,
        @SerializedName("CheckedButtonUrl")
        val checkedButtonUrl: String? = null,
        @SerializedName("ButtonSchemaActionType")
        val buttonSchemaActionType: String? = null,
        @SerializedName("CheckedButtonSchemaActionType")
        val checkedButtonSchemaActionType: String? = null,
        @SerializedName("ButtonSchemaExtraData")
        val buttonSchemaExtraData: String? = null,
        @SerializedName("CheckedButtonSchemaExtraData")
        val checkedButtonSchemaExtraData: String? = null,
        @SerializedName("ButtonText")
        val buttonText: String? = null,
        @SerializedName("CheckedButtonText")
        val checkedButtonText: String? = null,
        @SerializedName("ButtonType")
        val buttonType: Int = 0,
        @SerializedName("CheckedButtonType")
        val checkedButtonType: Int = 0,
        @SerializedName("ItemType")
        val itemType: Int = -1,
        @SerializedName("IsChecked")
        val isChecked: Boolean = false,
        @SerializedName("IsPersonal")
        val isPersonal: Boolean = false,
        @SerializedName("Options")
        val options: List<Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option>? = null,
        @SerializedName("RemovePopup")
        val removePopup: ClientPopUp? = null,
        @SerializedName("ButtonPopup")
        val buttonPopup: GeneralPopupObj? = null,
        @SerializedName("IsDisableOnClick")
        val isDisableOnClick: Boolean = false,
        @SerializedName("IsCtaOnCheck")
        val isCtaOnCheck: Boolean = false,
        @SerializedName("IsCtaAndCheckOnCheck")
        val isCtaAndCheckOnCheck: Boolean = false,
        @SerializedName("Tags")
        val tags: List<Tag>? = null
    ) : Serializable {

        data class ClientPopUp(
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("Message")
            val message: String = "",
            @SerializedName("FirstButton")
            val firstButton: ClientButton? = null,
            @SerializedName("SecondButton")
            val secondButton: ClientButton? = null
        ) : Serializable
    }
}
