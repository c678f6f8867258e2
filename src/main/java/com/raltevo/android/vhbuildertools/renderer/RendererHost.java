package com.raltevo.android.vhbuildertools.renderer;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * Interface for a class that interacts with a {@link
 * io.flutter.embedding.engine.renderer.FlutterRenderer}.
 */
public interface RendererHost {
  /** Attaches the renderer to this host. */
  void attachRenderer(@NonNull FlutterRenderer renderer);

  /**
   * attach, detach and pause take no arguments. Of these methods, only attachRenderer receives a
   * renderer.
   */
  void attach();

  void detach();

  void pause();

  /** Returns the currently attached {@link FlutterRenderer}. */
  FlutterRenderer getAttachedRenderer();
}
