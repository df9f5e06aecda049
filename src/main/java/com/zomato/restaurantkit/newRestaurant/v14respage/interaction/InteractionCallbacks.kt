/*
 * Declares one combined callback contract for the restaurant page. It adds no members of its own
 * and inherits the listener interfaces of the page's snippets, view holders, view renderers and
 * view models. A single implementing object can therefore be passed wherever any of those listener
 * types is expected. Because the contract is the union of all its parents, any change to a parent
 * interface reaches every implementer of this one.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.interaction

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.ResPageActions
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResEventActions
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResEventItemVH
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResPageCallbacks
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResSnippetViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResItemViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.vr.ParagraphVRListener
import com.zomato.ui.atomiclib.utils.rv.RvItemInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextType22Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextType4Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextType42Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextType9Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ImageTextV2Type27Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextType1ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextType10Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextType23Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextType30Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.ImageTextV2Type34Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.ZV2ImageTextSnippetType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextType51Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ImageTextType52ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextType15Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.ImageTextV3Type28Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ImageTextType32ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ImageTextType40ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.V3ImageTextType42Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextType49Listener
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetActionListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4VH
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseViewRendererViewHolder

/**
 * An implementer must provide every abstract member of every listed parent. If two parents declare
 * the same signature, Kotlin merges them into one member. If more than one parent supplies a
 * default body for that member, the implementer must override it explicitly. Adding a parent here
 * forces each implementing class to supply that parent's abstract methods, or the build fails.
 * Removing a parent breaks any call site that passes an InteractionCallbacks value where that
 * parent's type is required. Several parents are nested Interaction or Listener types of specific
 * snippets and view holders. Renaming or moving one of those nested types means updating this list
 * too, since it names each type directly.
 */
interface InteractionCallbacks :
    BaseInteractionCallbacks,
    RvItemInteraction,
    RestaurantClickInteraction,
    ImageTextType5Listener,
    ImageTextType4Listener,
    ImageTextType8Listener,
    ImageTextType42Listener,
    ResEventActions.Interaction,
    VideoSnippetType4VH.VideoSnippetType4Listener,
    ImageTextType33Listener,
    ZV2ImageTextSnippetType43.Interaction,
    VideoSnippetViewRenderer.Interaction,
    BaseViewRendererViewHolder.Interaction,
    SnippetInteractionListener,
    ZImageTextSnippetType13.Interaction,
    V3ImageTextType42Listener,
    ResEventItemVH.EventItemListener,
    TextButtonSnippetType5.TextButtonSnippetType5Listener,
    ResPageActions,
    ImageTextType1ClickListener,
    ResItemViewModel.Interaction,
    PostViewHolder.Interaction,
    TagLayoutType3View.TagLayoutType3Listener,
    ImageTextType22Listener,
    ImageTextType32ClickListener,
    V2ImageTextType10Listener,
    SnippetActionListener,
    ImageTextType40ClickListener,
    ResPageCallbacks,
    V2ImageTextType30Listener,
    ImageTextType23Listener,
    InfoRailType3Snippet.Interaction,
    ParagraphVRListener,
    ImageTextV2Type34Snippet.Interaction,
    ImageTextV3Type28Snippet.Interaction,
    V2ImageTextType51Listener,
    ImageTextType52ClickListener,
    ImageTextV2Type27Snippet.Interaction,
    ZV2ImageTextSnippetType70.V2ImageTextType70Listener,
    ImageTextType9Listener,
    MultiLineTextSnippetType5.Interaction,
    InfoRailType10Snippet.Interaction,
    InfoRailType4View.Interaction,
    TabularSnippetType2Holder.TabularSnippetType2Listener,
    V3ImageTextType15Listener,
    MultiLineTextSnippetType10.Interaction,
    ResSnippetViewHolder.Interaction,
    V3ImageTextType49Listener
