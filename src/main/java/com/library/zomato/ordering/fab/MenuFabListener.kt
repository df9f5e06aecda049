/*
 * Handles FAB list callbacks for a MenuFab and forwards clicks and selections to an optional host
 * listener. Expanding finds the row by firstItemMenuID, marks it expanded, redraws it and scrolls
 * to it later. A click is forwarded only after the popup closes; a selection is forwarded first,
 * and the popup list then scrolls to it.
 */
package com.library.zomato.ordering.fab

class MenuFabListener(val menuFab: MenuFab, val listener: MenuFabHost.FabListener?) :
    MenuFabHost.FabListener {
    override fun expandItem(data: MenuFab.FabListDataV2) {
        val adapter = menuFab.adapter ?: return
        val list = adapter.items ?: return
        val itemToShow =
            list.firstOrNull { (it as? MenuFab.FabListDataV2)?.firstItemMenuID == data.firstItemMenuID }
                ?: return
        val index = (menuFab.adapter?.items ?: return).indexOf(itemToShow)
        if (index < 0) {
            return
        }

        index.takeIf {
            it < (menuFab.adapter?.items?.size ?: 0)
        }?.let {
            (itemToShow as? MenuFab.FabListDataV2)?.isCollapsed = false
            menuFab.adapter?.notifyItemChanged(it)

            // The scroll is posted on uiHandler 200 ms after notifyItemChanged, so it runs on a
            // later pass. Offset 0 puts the row at the top.
            menuFab.uiHandler.postDelayed({
                menuFab.layoutManager?.scrollToPositionWithOffset(it, 0)
            }, 200)
        }

    }

    override fun onItemClick(fabListData: MenuFab.FabListData, position: Int) {

        menuFab.fabPopup?.closeThen(Runnable {
            listener?.onItemClick(fabListData, position)

        })

    }

    override fun onItemSelected(fabListData: MenuFab.FabListData, position: Int, scrollTop: Boolean) {
        listener?.onItemSelected(fabListData, position, scrollTop)
        menuFab.fabPopup?.recyclerView?.scrollToPosition(position)

    }

}
