package com.application.zomato.red.data;

import java.io.Serializable;

/**
 * One restaurant tile of a RestaurantsPlanSection ("restaurants"); no caller reads its fields yet.
 */
public class DeeplinkRestaurantCompact implements Serializable {
}
