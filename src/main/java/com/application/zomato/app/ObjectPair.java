/*
 * Holds two untyped public values; callers cast each on reading.
 */
package com.application.zomato.app;

public final class ObjectPair {
    public Object first;
    public Object second;
}
