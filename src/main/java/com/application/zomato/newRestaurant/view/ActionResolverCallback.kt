package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.action.ActionCallback

/**
 * The callback the restaurant page hands to the action resolver for actions that run in the
 * background: the page shows their outcome through its own observers, so every step is left to
 * the defaults of [ActionCallback].
 */
class ActionResolverCallback : ActionCallback
