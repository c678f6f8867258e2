/*
 * Maps numeric purpose ids to purpose categories, each carrying the drawable resource used as its
 * large icon.
 */
package com.raltevo.android.vhbuildertools.util;

import com.renletix.leumicard.R;

public enum PurposeType {
    BANK_DEBIT(R.drawable.purpose_bank),
    OTHER_DEBIT(R.drawable.purpose_suitcase),
    MEDICAL(R.drawable.purpose_medical),
    FAMILY(R.drawable.purpose_family_ev),
    HOME_DEKOR(R.drawable.purpose_home_improve),
    VACATION(R.drawable.purpose_vacation),
    STUDIES(R.drawable.purpose_study),
    PURCHASE(R.drawable.purpose_buy),
    CAR(R.drawable.purpose_car),
    FAMILY_HELP(R.drawable.purpose_family_help),
    OTHERS(R.drawable.purpose_other);

    private final int mBigIcon;

    private PurposeType(int bigIcon) {
        mBigIcon = bigIcon;
    }

    public int getBigIcon() {
        return mBigIcon;
    }

    /**
     * Ids 1 to 6 and the two-digit ids overlap in meaning: 2 and 40 both give VACATION, 3 and 70
     * give CAR, 5 and 60 give PURCHASE. MEDICAL comes only from 4, while BANK_DEBIT, FAMILY,
     * HOME_DEKOR, STUDIES and FAMILY_HELP come only from two-digit ids. Any unlisted id, such as
     * 0, 7 or 45, falls back to OTHERS, the same as 6.
     */
    public static PurposeType getPurposeById(int purposeId) {
        switch (purposeId) {
            case 1:
                return OTHER_DEBIT;
            case 2:
                return VACATION;
            case 3:
                return CAR;
            case 4:
                return MEDICAL;
            case 5:
                return PURCHASE;
            case 6:
                return OTHERS;
            case 10:
                return BANK_DEBIT;
            case 20:
                return OTHER_DEBIT;
            case 30:
                return FAMILY;
            case 35:
                return HOME_DEKOR;
            case 40:
                return VACATION;
            case 50:
                return STUDIES;
            case 60:
                return PURCHASE;
            case 70:
                return CAR;
            case 80:
                return FAMILY_HELP;
            default:
                return OTHERS;
        }
    }
}
