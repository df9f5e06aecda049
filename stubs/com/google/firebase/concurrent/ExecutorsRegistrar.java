// Stand-in for Firebase common's executors registrar (firebase-common is not on the class path here):
// the shared scheduler the SDK's components run delayed work on. Called members only.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    private ExecutorsRegistrar() {
    }

    /** The scheduler, made when first asked for. */
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor());

    /** The lightweight scheduler, made when first asked for. */
    public static final Lazy<ScheduledExecutorService> b = new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor());

    /** The background executor, made when first asked for. */
    public static final Lazy<ExecutorService> c = new Lazy<>(() -> Executors.newCachedThreadPool());
}
