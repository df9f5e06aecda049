package com.application.zomato.newRestaurant.view

/**
 * The cart screen for intercity orders when the MRO flow is on ([ResMenuCartActivity.isMroFlowEnabled]).
 */
class O2CartActivity : CartActivity()
