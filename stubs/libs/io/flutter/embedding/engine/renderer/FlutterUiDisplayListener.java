// Stand-in for the Flutter embedding (io.flutter.*), which no public Maven registry serves (it
// comes from the Flutter SDK). The Flutter module cannot run here; only the members the app calls.
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
