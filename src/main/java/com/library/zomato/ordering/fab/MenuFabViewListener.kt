/*
 * Adapts FAB list callbacks for a MenuFabView, forwarding them to an optional host listener.
 * expandItem finds the row with a matching firstItemMenuID, clears isCollapsed, redraws that row
 * and scrolls to it 200 ms later. Selections and clicks both collapse the popup first. A selection
 * is forwarded at once and the popup list then scrolls to its position. A click is forwarded only
 * from the collapseThen callback.
 */
package com.library.zomato.ordering.fab

class MenuFabViewListener(val fabView: MenuFabView, val listener: MenuFabHost.FabListener?) :
    MenuFabHost.FabListener {
    override fun expandItem(data: MenuFab.FabListDataV2) {
        val adapter = fabView.adapter ?: return
        val list = adapter.items ?: return
        val itemToShow =
            list.firstOrNull { (it as? MenuFab.FabListDataV2)?.firstItemMenuID == data.firstItemMenuID }
                ?: return
        val index = (fabView.adapter?.items ?: return).indexOf(itemToShow)
        if (index < 0) {
            return
        }

        index.takeIf {
            it < (fabView.adapter?.items?.size ?: 0)
        }?.let {
            (itemToShow as? MenuFab.FabListDataV2)?.isCollapsed = false
            fabView.adapter?.notifyItemChanged(it)

            fabView.uiHandler.postDelayed({
                fabView.layoutManager?.scrollToPositionWithOffset(it, 0)
            }, 200)
        }
    }

    override fun onItemSelected(
        fabListData: MenuFab.FabListData,
        position: Int,
        scrollTop: Boolean
    ) {
        fabView.fabPopup?.let { scrollHelper ->
            scrollHelper.collapse()
        }
        listener?.onItemSelected(fabListData, position, scrollTop)
        fabView.fabPopup?.let { scrollHelper ->
            scrollHelper.recyclerView?.scrollToPosition(position)
        }
    }

    override fun onItemClick(fabListData: MenuFab.FabListData, position: Int) {
        fabView.fabPopup?.let { scrollHelper ->
            scrollHelper.collapse()
        }
        // With no popup, the click is never forwarded. Otherwise the host hears it only when
        // collapseThen calls back, after the plain collapse() above has already run.
        fabView.fabPopup?.let { scrollHelper ->
            scrollHelper.collapseThen(Runnable {
                listener?.onItemClick(fabListData, position)
            })
        }
    }
}
