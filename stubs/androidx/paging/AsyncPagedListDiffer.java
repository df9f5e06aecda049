// Stand-in for Paging 2's AsyncPagedListDiffer (paging 2 is not on the class path, and the served 3.x keeps these
// fields private): the list shown (mPagedList) or, while a diff runs, the frozen copy of it (mSnapshot), the
// generation of the latest list submitted, where the changes go (mUpdateCallback) and who hears that the list
// changed (mListeners). A submitted list is diffed on mConfig's background executor (b_2) and shown by latch().
// Called members only.
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AsyncPagedListDiffer<T> {
    /** Told when the list shown changes. */
    public interface PagedListListener {
        void a();
    }

    public final ListUpdateCallback mUpdateCallback;
    public final AsyncDifferConfig<T> mConfig;
    public final List<PagedListListener> mListeners = new CopyOnWriteArrayList<>();
    public PagedList<T> mPagedList;
    public PagedList<T> mSnapshot;
    public boolean mIsContiguous;
    public int mMaxScheduledGeneration;

    /** Hands the shown list's own changes (pages loaded) on to mUpdateCallback. */
    public final PagedList.Callback mPagedListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            mUpdateCallback.onChanged(position, count, null);
        }

        @Override
        public void onInserted(int position, int count) {
            mUpdateCallback.onInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            mUpdateCallback.onRemoved(position, count);
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncPagedListDiffer(ListUpdateCallback updateCallback, AsyncDifferConfig<T> config) {
        mUpdateCallback = updateCallback;
        mConfig = config;
    }

    /**
     * Shows newList once the diff of diffSnapshot against it is done, unless a later list was submitted
     * meanwhile (generation is no longer the latest).
     */
    void latch(PagedList<T> newList, DiffUtil.DiffResult diffResult, int generation) {
        mainHandler.post(() -> {
            if (generation != mMaxScheduledGeneration) {
                return;
            }
            mSnapshot = null;
            mPagedList = newList;
            newList.addWeakCallback(null, mPagedListCallback);
            diffResult.dispatchUpdatesTo(mUpdateCallback);
            for (PagedListListener listener : mListeners) {
                listener.a();
            }
        });
    }
}
