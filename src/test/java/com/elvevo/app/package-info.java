/**
 * The job tests run with Robolectric's native graphics: a view measures and draws as on a device, so that
 * AppRun.tap can tell whether a person sees a control (the legacy graphics measure every text 0 px high).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.elvevo.app;

import org.robolectric.annotation.GraphicsMode;
