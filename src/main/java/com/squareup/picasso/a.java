/*
 * Abstract holder for one pending image load: the Picasso instance, the Request, target size,
 * error fallback, key and tag, plus two flags. The target is held only weakly, through a reference
 * registered on picasso.referenceQueue, so this object can be found again after its target is
 * collected. Subclasses implement b to receive a loaded Bitmap and c to receive a failure.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract class a<T> {

   final Picasso a;
   final Request b;
   final WeakReference<T> c;
   final boolean d;
   final int g;
   final int e;
   final int f;
   final Drawable h;
   final String i;
   final Object j;

   boolean k;
   boolean l;

   a(Picasso picasso, T target, Request data, int targetWidth, int targetHeight, int errorResId,
      Drawable errorDrawable, String key, Object tag, boolean noFade) {
      this.a = picasso;
      this.b = data;
      // A null target leaves c null, and k() then returns null.
      this.c = target == null ? null : new a_2<>(this, target, picasso.referenceQueue);
      this.e = targetWidth;
      this.f = targetHeight;
      this.d = noFade;

      this.g = errorResId;
      this.h = errorDrawable;
      this.i = key;
      // Falls back to this instance when no tag is given.
      this.j = (tag != null ? tag : this);
   }

   abstract void b(Bitmap result, Picasso.LoadedFrom from);

   abstract void c(Exception e);

   void a() {
      l = true;
   }

   String d() {
      return i;
   }

   int e() {
      return e;
   }

   int f() {
      return f;
   }

   Picasso g() {
      return a;
   }

   Picasso.Priority h() {
      // Priority is read from the Request on each call rather than stored here.
      return b.priority;
   }

   Request i() {
      return b;
   }

   Object j() {
      return j;
   }

   T k() {
      // Also returns null once the target has been garbage-collected, not only when none was
      // given.
      return c == null ? null : c.get();
   }

   boolean l() {
      return l;
   }

   boolean m() {
      return k;
   }

   // Weak reference that keeps a link back to its owning instance.
   static class a_2<M> extends WeakReference<M> {
      final a a;

      a_2(a action, M referent, ReferenceQueue<? super M> queue) {
         // Registering with the queue makes the JVM enqueue this reference after its referent is
         // cleared, and the stored action then identifies which load it belonged to.
         super(referent, queue);
         this.a = action;
      }
   }
}
