package com.raltevo.android.vhbuildertools.events;

/**
 * The event a success popup (SuccessWithApprovalDialog) draws a picture for, by the image number
 * its caller passes. A number no event has is NONE, which keeps the layout's own image.
 */
public enum EventType {
    NONE(0),
    NEW_CLIENT_VERSION_EVENT(1);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EventType fromInt(int value) {
        for (EventType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NONE;
    }
}
