/*
 * Holds two coordinate pairs, the user-defined one and the current one, fixed at construction and
 * read through getters; any of them may be null.
 */
package com.library.zomato.jumbo2.tables;

/**
 * The user-defined and the current device coordinates sent in the event header.
 */
public class LocationInfo {
    private final Double userDefinedLatitude;
    private final Double userDefinedLongitude;
    private final Double currentLatitude;
    private final Double currentLongitude;

    /**
     * Arguments go latitude before longitude, user-defined pair first; all four are Double, so a
     * swapped order compiles and goes unnoticed.
     */
    public LocationInfo(Double userDefinedLatitude, Double userDefinedLongitude, Double currentLatitude,
            Double currentLongitude) {
        this.userDefinedLatitude = userDefinedLatitude;
        this.userDefinedLongitude = userDefinedLongitude;
        this.currentLatitude = currentLatitude;
        this.currentLongitude = currentLongitude;
    }

    public Double getUserDefinedLatitude() {
        return userDefinedLatitude;
    }

    public Double getUserDefinedLongitude() {
        return userDefinedLongitude;
    }

    public Double getCurrentLatitude() {
        return currentLatitude;
    }

    public Double getCurrentLongitude() {
        return currentLongitude;
    }
}
