// Stand-in for play-services-base's hand-over of a created delegate to a DeferredLifecycleHelper (private and
// synthetic in the served library: the helper's delegate, saved state and queued steps): opens them to the app's
// listener that runs the hand-over (CallbackAdapter), on the served class's own fields. Called members only.
package com.google.android.gms.dynamic;

import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;

public final class DeferredLifecycleAccess {
    private DeferredLifecycleAccess() {
    }

    private static Field field(String name) throws ReflectiveOperationException {
        Field field = DeferredLifecycleHelper.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The helper's delegate. */
    public static LifecycleDelegate zaa(DeferredLifecycleHelper<?> helper) {
        try {
            return (LifecycleDelegate) field("zaa").get(helper);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The lifecycle steps queued until the delegate is there. */
    public static LinkedList<?> zab(DeferredLifecycleHelper<?> helper) {
        try {
            return (LinkedList<?>) field("zac").get(helper);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void zac(DeferredLifecycleHelper<?> helper, LifecycleDelegate delegate) {
        try {
            field("zaa").set(helper, delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the saved state the queued steps were given. */
    public static void zad(DeferredLifecycleHelper<?> helper, Bundle savedState) {
        try {
            field("zab").set(helper, savedState);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a queued lifecycle [step] on the created [delegate]. */
    public static void a(Object step, LifecycleDelegate delegate) {
        try {
            Method run = step.getClass().getDeclaredMethod("zab", LifecycleDelegate.class);
            run.setAccessible(true);
            run.invoke(step, delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
