package com.raltevo.android.vhbuildertools.markers4;

/* Marker interface without members. */
public interface Marker {
}
