// Stand-in for Paging 2's diff task of AsyncPagedListDiffer (paging 2 is not on the class path): on the differ's
// background executor it diffs the old snapshot against the new one with the differ's item callback, then has the
// differ show the submitted list. Called members only.
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;

public final class b_2<T> implements Runnable {
    private final AsyncPagedListDiffer<T> differ;
    private final PagedList<T> oldSnapshot;
    private final PagedList<T> newSnapshot;
    private final int generation;
    private final PagedList<T> newList;

    public b_2(AsyncPagedListDiffer<T> differ, PagedList<T> oldSnapshot, PagedList<T> newSnapshot, int generation,
            PagedList<T> newList) {
        this.differ = differ;
        this.oldSnapshot = oldSnapshot;
        this.newSnapshot = newSnapshot;
        this.generation = generation;
        this.newList = newList;
    }

    @Override
    public void run() {
        DiffUtil.ItemCallback<T> itemCallback = differ.mConfig.getDiffCallback();
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldSnapshot.size();
            }

            @Override
            public int getNewListSize() {
                return newSnapshot.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return itemCallback.areItemsTheSame(oldSnapshot.get(oldPosition), newSnapshot.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return itemCallback.areContentsTheSame(oldSnapshot.get(oldPosition), newSnapshot.get(newPosition));
            }
        });
        differ.latch(newList, result, generation);
    }
}
