package com.zomato.ui.atomiclib.data.interfaces

/** What a snippet's quantity stepper reports its taps with. */
interface StepperMetadata
