package com.application.zomato.tabbed.data;

import com.application.zomato.user.drawer.data.DynamicDrawerData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData;
import com.zomato.android.zcommons.tabbed.data.Tab;
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData;
import com.zomato.ui.atomiclib.data.text.TextSizeData;

import java.io.Serializable;
import java.util.List;

/**
 * The home screen's response: its title and subtitle, the bottom-bar tabs, whether the priority tab is shown,
 * and the fonts of the selected and unselected tab titles.
 */
public class HomeData implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("subtitle")
    @Expose
    private String subTitle;

    @SerializedName("tabs")
    @Expose
    private List<Tab> tabs;

    @SerializedName("show_priority_tab")
    @Expose
    private Boolean showPriorityTab;

    @SerializedName("selected_title_font")
    @Expose
    private TextSizeData selectedTitleFont;

    @SerializedName("unselected_title_font")
    @Expose
    private TextSizeData unselectedTitleFont;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public Boolean getShowPriorityTab() {
        return showPriorityTab;
    }

    public TextSizeData getSelectedTitleFont() {
        return selectedTitleFont;
    }

    public TextSizeData getUnselectedTitleFont() {
        return unselectedTitleFont;
    }

    @SerializedName("tab_floating_view_data")
    @Expose
    private TabFloatingViewData tabFloatingViewData;

    /** The floating view the home tabs show over their pages, if any. */
    public TabFloatingViewData getTabFloatingViewData() {
        return tabFloatingViewData;
    }

    @SerializedName("search_snippet_header_data")
    @Expose
    private SearchSnippetHeaderData searchSnippetHeaderData;

    /** The search bar the tab pages show, if the response has one. */
    public SearchSnippetHeaderData getSearchSnippetHeaderData() {
        return searchSnippetHeaderData;
    }

    @SerializedName("bottom_bar")
    @Expose
    private BottomBarData bottomBarData;

    /** The bottom bar under the tabs, if the response has one. */
    public BottomBarData getBottomBarData() {
        return bottomBarData;
    }

    @SerializedName("side_menu")
    @Expose
    private DynamicDrawerData sideMenu;

    /** The side drawer's sections, if the response has them. */
    public DynamicDrawerData getSideMenu() {
        return sideMenu;
    }
}
