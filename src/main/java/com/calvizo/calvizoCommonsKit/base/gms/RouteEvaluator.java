package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.TypeEvaluator;

import androidx.camera.core.E;

import com.zomato.commons.ZLatLng;

public class RouteEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        ZLatLng start = (ZLatLng) startValue;
        ZLatLng end = (ZLatLng) endValue;
        return new ZLatLng(E.e(end.latitude, start.latitude, fraction, start.latitude), E.e(end.longitude, start.longitude, fraction, start.longitude));
    }
}
