package com.zomato.ui.atomiclib.utils.rv.data

/** A partial-rebind payload sent to each [RvDraggingPayloadListenerData] row when the user starts dragging its list. */
class RvDraggingPayload
