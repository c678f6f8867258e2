// Stand-in for the Flutter embedding (io.flutter.*), which no public Maven registry serves (it
// comes from the Flutter SDK). The Flutter module cannot run here; only the members the app calls.
// The stand-in view renders no Flutter UI: its first "frame" is its first layout pass while attached,
// which is when the first-frame listeners are told.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public class FlutterView extends FrameLayout {
    private final FlutterRenderer renderer = new FlutterRenderer();

    public FlutterView(Context context) {
        this(context, null);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        renderer.addIsDisplayingFlutterUiListener(listener);
    }

    public void removeOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        renderer.removeIsDisplayingFlutterUiListener(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (isAttachedToWindow()) {
            renderer.setDisplayingFlutterUi(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        renderer.setDisplayingFlutterUi(false);
        super.onDetachedFromWindow();
    }
}
