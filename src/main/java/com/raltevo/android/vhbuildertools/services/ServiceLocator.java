package com.raltevo.android.vhbuildertools.services;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids that are unique while the process lives, for example to tell apart the fragment
 * tags of a dialog that is shown more than once.
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final AtomicInteger lastId = new AtomicInteger();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /**
     * @return 1 on the first call, then one more on every call.
     */
    public int nextId() {
        return lastId.incrementAndGet();
    }
}
