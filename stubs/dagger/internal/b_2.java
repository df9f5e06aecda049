// Stand-in for Dagger's SingleCheck under its renamed name: the served class (dagger 2.48) keeps its
// constructor and fields private, while the app's hand-written activity component fills them directly.
package dagger.internal;

import javax.inject.Provider;

/** Memoizes the value of [a]; unlike DoubleCheck it takes no lock (callers use it on one thread). */
public final class b_2<T> implements Provider<T> {
   /** Marks that [b] holds no value yet. */
   public static final Object c = new Object();

   public Provider<T> a;
   public Object b;

   @Override
   @SuppressWarnings("unchecked")
   public T get() {
      Object value = b;
      if (value == c) {
         value = a.get();
         b = value;
         a = null;
      }
      return (T) value;
   }
}
