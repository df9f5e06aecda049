// Stand-in for Hilt's ApplicationContextModule under its renamed name: the served class
// (hilt-android 2.48) keeps its context private and provideContext() package-private, while the
// app's hand-written components read the context from it directly.
package dagger.hilt.android.internal.modules;

import android.content.Context;

public final class a_2 {
   public final Context a;

   public a_2(Context context) {
      this.a = context;
   }

   public Context provideContext() {
      return a;
   }
}
