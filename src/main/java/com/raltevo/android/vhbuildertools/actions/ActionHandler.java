package com.raltevo.android.vhbuildertools.actions;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.markers4.Marker;

/**
 * Receives a named action for a rule. Both arguments must be non-null.
 */
public interface ActionHandler {

    /**
     * Handles an action for the given rule.
     * @param action the action to handle
     * @param rule the rule the action belongs to
     */
    void handleAction(@NonNull String action, @NonNull Marker rule);
}
