package com.raltevo.android.vhbuildertools.Oe;

/**
 * Three-state answer sent as an int in Interface345Request (TouchIdAdd sends True/False, the code
 * validation screens send Non). Nothing in the tree gives the numbers: they are numbered in
 * declaration order.
 */
public enum TriStateAnswer {
    False(0),
    True(1),
    Non(2);

    private final int value;

    TriStateAnswer(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
