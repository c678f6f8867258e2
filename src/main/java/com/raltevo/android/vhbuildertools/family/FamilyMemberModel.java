package com.raltevo.android.vhbuildertools.family;

/**
 * Receives the tap on a family member's card in the family product section.
 */
public interface FamilyMemberModel {
    void onCardClick();
}
