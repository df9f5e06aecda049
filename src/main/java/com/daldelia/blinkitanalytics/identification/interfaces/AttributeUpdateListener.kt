/*
 * Told after identity attributes change, so it can re-read them.
 */
package com.daldelia.blinkitanalytics.identification.interfaces

interface AttributeUpdateListener {
    fun updateUserAttributes()
}
