package com.zomato.ui.atomiclib.utils.rv.data

/** A list item that is told when the user starts or stops dragging the list that holds it. */
interface RvDraggingPayloadListenerData
