package com.raltevo.android.vhbuildertools.enums;

/** Stage of a multi-screen flow; Non when no flow is running. */
public enum FlowStage {
    Non
}
