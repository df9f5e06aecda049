package com.zomato.crystal.data

import com.zomato.crystal.util.Quadrants

/** The info window of the tracked marker on the tracking map, and the map quarter ([getQuadrant]) its marker is in. */
class MarkerInfoWindowData {
    private var markerQuadrant: Quadrants = Quadrants.First

    fun getQuadrant(): Quadrants = markerQuadrant

    fun setQuadrant(quadrant: Quadrants) {
        markerQuadrant = quadrant
    }
}
