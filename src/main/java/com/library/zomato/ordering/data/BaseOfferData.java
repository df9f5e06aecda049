package com.library.zomato.ordering.data;

import java.io.Serializable;

/** The base of the offers that can apply to a cart item (freebies, minimum-order, percentage, absolute). */
public class BaseOfferData implements Serializable {
}
