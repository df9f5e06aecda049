// Stand-in for Hilt's HiltViewModelFactory under its renamed name: only its factory-factory, which the
// app's activity component creates from the keys of its injected view models and their component builder.
package dagger.hilt.android.internal.lifecycle;

import java.util.Set;

public final class a_2 {
   private a_2() {
   }

   /** The keys (view model class names) that the view model component builds, and its builder. */
   public static final class c_2 {
      public final Set<String> keySet;
      public final dagger.hilt.android.internal.builders.a_2 viewModelComponentBuilder;

      public c_2(Set<String> keySet, dagger.hilt.android.internal.builders.a_2 viewModelComponentBuilder) {
         this.keySet = keySet;
         this.viewModelComponentBuilder = viewModelComponentBuilder;
      }
   }
}
