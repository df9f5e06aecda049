// Stand-in for Hilt's ViewModelComponentBuilder under its renamed name (its setter is renamed too,
// so the served interface of hilt-android 2.48 can't be implemented under the name the app calls).
package dagger.hilt.android.internal.builders;

import androidx.lifecycle.SavedStateHandle;

public interface a_2 {
   /** Sets the view model's saved state. */
   a_2 a(SavedStateHandle handle);
}
