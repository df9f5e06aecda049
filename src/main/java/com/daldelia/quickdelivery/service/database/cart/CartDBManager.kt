package com.daldelia.quickdelivery.service.database.cart

/** Owner of the SDK's cart store; built lazily by QuickDeliveryLib. */
class CartDBManager
