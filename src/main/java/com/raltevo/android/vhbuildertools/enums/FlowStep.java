package com.raltevo.android.vhbuildertools.enums;

/** The home page section a login or deep link leads to once the session is open. */
public enum FlowStep {
    Non, HomePageOpenApp, HomePagePerutHeyovim, HomePageP2P, HomePageCustomerService, HomePageHCE, HomePageProfile, Profile, MyCardsProfile, PerutHeyovimSelectedCard, Loan
}
