package com.raltevo.android.vhbuildertools.logging;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The LogPrinter behind Logger. Messages go to android.util.Log under the default tag, or under
 * the tag chosen with tag(...) for the next call on the same thread. Each tag has its own
 * LogConfig: at level NONE nothing is written; otherwise the message is preceded by the thread
 * name (unless hidden) and the calling methods (methodCount frames, skipping methodOffset).
 */
public class DefaultLogPrinter implements LogPrinter {

    private static final String DEFAULT_TAG = "Logger";
    /** Frames of this class, Logger and the stack-walk itself above the caller. */
    private static final int STACK_OFFSET = 4;

    private final Map<String, LogConfig> configs = new HashMap<>();
    private final ThreadLocal<String> oneShotTag = new ThreadLocal<>();

    public DefaultLogPrinter() {
        configs.put(DEFAULT_TAG, new LogConfig());
    }

    @Override
    public void info(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void error(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void debug(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public synchronized LogConfig tag(String tag) {
        oneShotTag.set(tag);
        LogConfig config = configs.get(tag);
        if (config == null) {
            config = new LogConfig();
            configs.put(tag, config);
        }
        return config;
    }

    @Override
    public synchronized void clearTag(String tag) {
        configs.remove(tag);
        if (tag != null && tag.equals(oneShotTag.get())) {
            oneShotTag.remove();
        }
    }

    private void log(int priority, Throwable throwable, String message, Object... args) {
        String tag = oneShotTag.get();
        oneShotTag.remove();
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        LogConfig config;
        synchronized (this) {
            config = configs.get(tag);
            if (config == null) {
                config = configs.get(DEFAULT_TAG);
            }
            if (config == null) {
                config = new LogConfig();
                configs.put(DEFAULT_TAG, config);
            }
        }
        if (config.getLevel() == TraceLevel.NONE) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (config.isShowThreadInfo()) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int first = STACK_OFFSET + config.getMethodOffset();
        for (int i = first; i < trace.length && i < first + config.getMethodCount(); i++) {
            text.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append(" (").append(trace[i].getFileName()).append(':')
                    .append(trace[i].getLineNumber()).append(")\n");
        }
        text.append(format(message, args));
        if (throwable != null) {
            text.append('\n').append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, tag, text.toString());
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (java.util.IllegalFormatException e) {
            return message;
        }
    }
}
