// Stand-in for Paging 2's SnapshotPagedList (package-private there; paging is not on the class path at that
// version): a frozen copy of a PagedList's loaded items, for diffing. Called members only.
package androidx.paging

class SnapshotPagedList<T : Any>(source: PagedList<T>) :
    PagedList<T>(ArrayList(source.mStorage), source.isContiguous, true)
