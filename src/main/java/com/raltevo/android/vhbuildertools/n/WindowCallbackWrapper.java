/*
 * Passes every Window.Callback call on to one wrapped callback and returns its result unchanged. A
 * subclass can therefore override just the calls it wants to change and leave the rest as they
 * were. Most methods call the wrapped callback directly. The pointer-capture, keyboard-shortcut,
 * search-with-event and typed action-mode calls go through small static helper classes, which make
 * the same call on the callback passed in.
 */
package com.raltevo.android.vhbuildertools.n;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Set once in the constructor and never null afterwards, because the constructor throws on
     * null. Every override reads this field.
     */
    final Window.Callback wrapped;

    public WindowCallbackWrapper(Window.Callback wrappedCallback) {
        // Failing early here means no later dispatch can reach a null delegate.
        if (wrappedCallback == null) {
            throw new IllegalArgumentException("Window callback may not be null");
        }
        wrapped = wrappedCallback;
    }

    /**
     * This method is final, so subclasses cannot change which delegate callers read back.
     */
    public final Window.Callback getWrapped() {
        return wrapped;
    }

    /**
     * Dispatch methods return the wrapped callback's verdict as it is, so true means the wrapped
     * callback consumed the event.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return wrapped.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        wrapped.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        wrapped.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        wrapped.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        wrapped.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped.onCreatePanelMenu(featureId, menu);
    }

    /**
     * May return null if the wrapped callback does; the value is not checked.
     */
    @Override
    public View onCreatePanelView(int featureId) {
        return wrapped.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        wrapped.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        wrapped.onPanelClosed(featureId, menu);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // The effect is the same as calling wrapped directly; the helper only adds a static hop.
        PointerCaptureCalls.onPointerCaptureChanged(wrapped, hasCapture);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int i) {
        KeyboardShortcutCalls.onProvideKeyboardShortcuts(wrapped, list, menu, i);
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return SearchAndActionModeCalls.onSearchRequested(wrapped, searchEvent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        wrapped.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public boolean onSearchRequested() {
        // This no-argument overload calls wrapped directly. The SearchEvent overload above goes
        // through SearchAndActionModeCalls instead, and both reach the same callback.
        return wrapped.onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // This typed overload goes through the helper, while the one-argument overload above calls
        // wrapped directly.
        return SearchAndActionModeCalls.onWindowStartingActionMode(wrapped, callback, type);
    }

    /**
     * The helpers hold no state and add no logic; each method makes one call on the callback
     * argument and returns its result.
     */
    static class SearchAndActionModeCalls {
        static boolean onSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
            return callback.onSearchRequested(searchEvent);
        }

        static ActionMode onWindowStartingActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
            return callback.onWindowStartingActionMode(actionModeCallback, type);
        }
    }

    /**
     * Forwards the list, menu and int argument unchanged to the given callback.
     */
    static class KeyboardShortcutCalls {
        static void onProvideKeyboardShortcuts(Window.Callback callback, List<KeyboardShortcutGroup> list, Menu menu, int i) {
            callback.onProvideKeyboardShortcuts(list, menu, i);
        }
    }

    /**
     * Forwards the capture flag to the given callback without checking it.
     */
    static class PointerCaptureCalls {
        static void onPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
            callback.onPointerCaptureChanged(hasCapture);
        }
    }
}
