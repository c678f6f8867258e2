package com.raltevo.android.vhbuildertools.enums;

/** Row pattern of the credit-law sections (Interface453 DLPan patternType): how CreditLawRowBuilder draws a row. */
public enum PatternType {

    BlueTitleSplit(1),
    GreySubtitleSplit(2),
    WhiteSplit(3),
    BlueTitleNoneSplit(4),
    GreySubtitleNoneSplit(5),
    WhiteNoneSplit(6),
    SeparationLine(7),
    VerticalSpace(8),
    Bullet(9);

    private final int _value;

    PatternType(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }
}
