package com.library.zomato.ordering.newcart.viewmodel

/** The food-delivery cart's view model, shared by the restaurant page with the fragments it hosts. */
interface O2CartViewModel : CartViewModel
