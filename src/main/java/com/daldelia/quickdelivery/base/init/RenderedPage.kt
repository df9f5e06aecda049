package com.daldelia.quickdelivery.base.init

/** A page of the SDK that has been drawn, as reported to the host (QuickDeliveryInitCallback.onPageRendered). */
class RenderedPage
