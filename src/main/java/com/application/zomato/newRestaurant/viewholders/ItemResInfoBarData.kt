package com.application.zomato.newRestaurant.viewholders

import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton

/** What the restaurant page's info bar shows: its action buttons (bookmark, share, action sheet ...), in order. */
class ItemResInfoBarData(val buttons: List<UserActionButton?>?)
