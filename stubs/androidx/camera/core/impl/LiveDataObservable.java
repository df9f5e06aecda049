// Stand-in for CameraX core's LiveDataObservable (camera-core is not on the class path): a LiveData ([a])
// that observers are added to and removed from, and the observer type, under R8-renamed names (Java, as the
// field and the nested class share a name). Called members only.
package androidx.camera.core.impl;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LiveDataObservable<T> {

    public final MutableLiveData<Object> a = new MutableLiveData<>();

    /** Hands each value of the LiveData to its observer. */
    public static final class a<T> implements Observer<Object> {
        private final H.a_2 observer;

        public a(H.a_2 observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(Object value) {
            observer.b(value);
        }
    }
}
