// Stand-in for the Flutter embedding (io.flutter.*), which no public Maven registry serves (it
// comes from the Flutter SDK). The Flutter module cannot run here; only the members the app calls.
// The app only names the type (RendererHost); the stand-in renderer tracks whether UI is shown and
// tells its display listeners.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.List;

public class FlutterRenderer {
    private final List<FlutterUiDisplayListener> listeners = new ArrayList<>();
    private boolean displayingFlutterUi;

    public boolean isDisplayingFlutterUi() {
        return displayingFlutterUi;
    }

    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
        if (displayingFlutterUi) {
            listener.onFlutterUiDisplayed();
        }
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.remove(listener);
    }

    /** Called when the host has a first frame on screen, or has stopped showing one. */
    public void setDisplayingFlutterUi(boolean displaying) {
        if (displaying == displayingFlutterUi) {
            return;
        }
        displayingFlutterUi = displaying;
        for (FlutterUiDisplayListener l : new ArrayList<>(listeners)) {
            if (displaying) {
                l.onFlutterUiDisplayed();
            } else {
                l.onFlutterUiNoLongerDisplayed();
            }
        }
    }
}
