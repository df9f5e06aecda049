package com.application.zomato.generated.callback;

import android.view.View;

/**
 * The generated click callback of an action button's binding: hands each click, with its source id, to the binding.
 */
public final class ActionButtonCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ActionButtonCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(callbackArg_0, mSourceId);
    }

    public interface Listener {
        void onClick(View view, int sourceId);
    }
}
