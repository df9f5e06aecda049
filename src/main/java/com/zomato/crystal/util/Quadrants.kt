package com.zomato.crystal.util

/** The quarter of the map a marker lies in (bottom left, bottom right, top right, top left), where its info window opens away from. */
enum class Quadrants {
    First,
    Second,
    Third,
    Fourth,
}
