package com.zomato.lifecycle;

import androidx.lifecycle.Observer;

/**
 * An observer that takes any value: the app's observers cast the value to what their
 * kind/case expects, so one type serves every LiveData they are attached to. An observer
 * overrides onChanged, or onEvent, the name some of them give the same hand-over.
 */
public interface LifecycleObserver extends Observer<Object> {
    @Override
    default void onChanged(Object value) {
        onEvent(value);
    }

    default void onEvent(Object data) {
    }
}
