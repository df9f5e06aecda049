/*
 * A one-method contract for objects that can be reset on demand.
 */
package com.library.zomato.ordering.menucart.repo

interface Resettable {
    fun reset()
}
