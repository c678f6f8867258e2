package com.raltevo.android.vhbuildertools.Oc;

/**
 * Commit listener of the amount slider (SeekBarFloater2): told of the value when a drag ends,
 * and of a tap on the slider when no change listener is set.
 */
public interface a {

    /** A drag ended on {@code value}. */
    void e(int value);

    /** The slider was tapped. */
    void f();
}
