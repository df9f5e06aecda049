package com.zomato.ui.atomiclib.data.interfaces

/** What the UI kit's snippets ask of the screen that shows them. */
interface AtomicDataInteraction
