package com.daldelia.quickdelivery.service.database.preferences

/** Owner of the SDK's preference store; built lazily by QuickDeliveryLib. */
class PreferencesDBManager
