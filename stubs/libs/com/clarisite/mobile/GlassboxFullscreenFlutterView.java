// Stand-in for the Glassbox SDK's marker for screens that show a full-screen Flutter view
// (com.clarisite.mobile.GlassboxFullscreenFlutterView), which no public registry serves. The screen
// names the id of its Flutter view.
package com.clarisite.mobile;

public interface GlassboxFullscreenFlutterView {
    int flutterViewId();
}
