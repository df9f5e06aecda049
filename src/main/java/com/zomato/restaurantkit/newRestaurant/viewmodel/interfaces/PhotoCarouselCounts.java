/*
 * Observable source for a carousel's current index and photo count, plus an accessor for a
 * HandCricketRoomTracker.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.zomato.gamification.handcricket.room.HandCricketRoomTracker;

public interface PhotoCarouselCounts extends Observable {

    public abstract int getCurrentIndex();

    public abstract int getPhotoCount();

    public abstract HandCricketRoomTracker getTracker();

}
