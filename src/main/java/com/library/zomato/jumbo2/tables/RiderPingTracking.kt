/*
 * Carries one rider location ping (position, status, rejection reason, entity and device/network
 * details) as fourteen nullable fields, with a Builder holding the same fields defaulted to null.
 */
package com.library.zomato.jumbo2.tables

class RiderPingTracking(val pingId: String?,val entityId: String?,val entityType: String?,
                        val latitude: Double?,val longitude: Double?,
                        val pingStatus: String?,val rejectionReason: String?,
                        val service: String?,val appType: String?,
                        val appVersion: String?,val OSVersion: String?,val deviceName: String?,
                        val networkType: String?,val networkOperator: String?) {
    /**
     * entityId, entityType, appType and appVersion are val here, so they can be set only through
     * constructor arguments such as Builder(entityId = "e1"); the other ten fields can also be
     * reassigned later.
     */
    data class Builder(
            var pingId: String? = null,
            var latitude: Double? = null,
            var longitude: Double? = null,
            var pingStatus: String? = null,
            var rejectionReason: String? = null,
            val entityId: String? = null,
            val entityType: String? = null,
            var service: String? = null,
            val appType: String? = null,
            val appVersion: String? = null,
            var OSVersion: String? = null,
            var deviceName: String? = null,
            var networkType: String? = null,
            var networkOperator: String? = null
    )
    companion object {

    }
}
