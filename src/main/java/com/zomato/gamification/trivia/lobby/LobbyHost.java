package com.zomato.gamification.trivia.lobby;

import android.content.Context;

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

/**
 * The screen whose list a {@link LobbyDataProvider} decorates: its adapter and the context that
 * resolves colours. Java, so that a fragment's own getContext() serves it.
 */
public interface LobbyHost {
    UniversalAdapter getAdapter();

    Context getContext();
}
