package com.raltevo.android.vhbuildertools.exceptions;

/**
 * Thrown by ScreenFactory.createScreen for a screen constant that has no presenter case.
 */
public class UnsupportedScreenException extends IllegalArgumentException {

    public UnsupportedScreenException(String screenName, Class<? extends Enum<?>> screenEnum) {
        super("Unsupported screen " + screenName + " of " + screenEnum.getSimpleName());
    }
}
