/*
 * The two update kinds, matching PlatformAppUpdateConfig's flexible and immediate configs.
 */
package com.zomato.appupdate.network.data

enum class InAppUpdateType {
    FLEXIBLE,
    IMMEDIATE,
}
