package com.raltevo.android.vhbuildertools.services;

import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

import java.util.HashMap;
import java.util.Map;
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

    /** Request modules by the tag of the dialog or screen that owns them. */
    private final Map<String, com.raltevo.android.vhbuildertools.Sf.b> modules = new HashMap<>();

    /**
     * The request module of the owner with this tag: built by ScreenFactory for the given screen
     * type on the first call and handed out again for every later call with the same tag.
     */
    public synchronized com.raltevo.android.vhbuildertools.Sf.b getModule(String ownerTag, ScreenFactory.Screen screen) {
        com.raltevo.android.vhbuildertools.Sf.b module = modules.get(ownerTag);
        if (module == null) {
            module = ScreenFactory.createScreen(ownerTag, screen);
            modules.put(ownerTag, module);
        }
        return module;
    }

    /** The name the dialogs use for {@link #nextId()}. */
    public int generateId() {
        return nextId();
    }
}
