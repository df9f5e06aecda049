package com.library.zomato.ordering.data;

/** The offer of a free dish: a cart item carrying it is kept even at quantity 0. */
public class FreebieOffer extends BaseOfferData {
}
