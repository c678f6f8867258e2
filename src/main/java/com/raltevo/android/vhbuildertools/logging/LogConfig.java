/*
 * Holds logging settings with defaults of two methods, offset zero, thread info shown and level
 * FULL. hideThreadInfo and setLevel return this so calls can be chained.
 */
package com.raltevo.android.vhbuildertools.logging;

public final class LogConfig {
    private int methodCount = 2;
    private boolean showThreadInfo = true;
    private int methodOffset = 0;
    private TraceLevel level = TraceLevel.FULL;

    public TraceLevel getLevel() {
        return level;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public int getMethodOffset() {
        return methodOffset;
    }

    /**
     * Thread info can be turned off here but has no setter to turn it back on.
     */
    public LogConfig hideThreadInfo() {
        this.showThreadInfo = false;
        return this;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public LogConfig setLevel(TraceLevel level) {
        this.level = level;
        return this;
    }
}
