package com.zomato.dining.zomatoPayV3.network

/** The backend calls a cart payment helper is built with; its helpers call none yet. */
interface PaymentNetworkFetcher
