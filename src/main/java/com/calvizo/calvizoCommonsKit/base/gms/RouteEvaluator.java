/*
 * Animates between two ZLatLng points by passing the latitudes, and separately the longitudes,
 * with the animation fraction to LocationUtils.lerp and wrapping the results in a new ZLatLng;
 * values of any other type fail the casts with ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.TypeEvaluator;

import androidx.camera.core.LocationUtils;

import com.zomato.commons.ZLatLng;

public class RouteEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        ZLatLng start = (ZLatLng) startValue;
        ZLatLng end = (ZLatLng) endValue;
        return new ZLatLng(LocationUtils.lerp(end.latitude, start.latitude, fraction, start.latitude), LocationUtils.lerp(end.longitude, start.longitude, fraction, start.longitude));
    }
}
