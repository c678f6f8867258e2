package com.raltevo.android.vhbuildertools.Oe;

/**
 * The actions of the profile and user-details settings screens. getValue is the code the 429
 * response gives a settings panel (DO429.SettingPanels.getSettingAction): before an action runs, the
 * screen looks for a panel with its code and shows that panel's popup instead (findSettingPanel,
 * GlobalPopupFragment.showFromSettings). Nothing in the tree gives the server's codes: they are
 * numbered in the order the two screens list the actions, from 1.
 */
public enum SettingsAction {
    PersonalInfo(1),
    AlertsAndSurprises(2),
    DigitalServices(3),
    TermsOfUse(4),
    AppRegister(5),
    OutboundServices(6),
    EmailsAndNotesUnregister(7),
    EmailsAndNotesRegister(8),
    Accessibility(9),
    QuickInfoRegister(10),
    QuickInfoUnregister(11),
    TouchIdRegister(12),
    TouchIdUnregister(13),
    MonthlyExpensesManagementUnregister(14),
    MonthlyExpensesManagementRegister(15),
    ChangePassword(16),
    UpdateBenefitsEmail(17),
    MyCardsInterests(18),
    UpdateBank(19),
    UpdateAddress(20),
    ChangeValidationQuestion(21),
    UpdatePhoneNumber(22),
    ManageAgreements(23),
    Unregister(24);

    private final int value;

    SettingsAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
