/*
 * Binds a RestaurantActionViewModel's user action button to a constraint layout holding an icon, a
 * title, a subtitle and a footer, and turns taps on that layout into listener calls. A Long of
 * dirty flags records what has changed. setViewModel and invalidateAll set bits directly, and
 * onFieldChange maps the view model's property ids to single bits. executeBindings reads and
 * clears those flags under the instance lock, recomputes only the values whose masks intersect
 * them, and then pushes those values onto the views. onClick gives feedback on the icon, then
 * sends the button's generic clickAction to the listener, or else dispatches by button type.
 */
package com.application.zomato.databinding

import android.animation.AnimatorInflater
import android.util.SparseIntArray
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.generated.callback.ActionButtonCallback
import com.application.zomato.newRestaurant.viewmodel.AnimationEndListener
import com.application.zomato.newRestaurant.viewmodel.RestaurantActionViewModel
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsHelper
import com.zomato.android.zcommons.utils.ButtonAnimationUtils
import com.zomato.commons.helpers.NumberUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BaseUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ReviewUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.models.VoteActionButtonData
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindings
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.utils.RoundedBackgroundData
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import io.perfmark.AppHolder

/**
 * The private constructor receives the array that mapBindings fills. Slot 0 is the root
 * ConstraintLayout. Slots 1 to 5 go to the base class, and slot 5 is the LinearLayout registered
 * for R.id.icon_container in viewsWithIds. Implementing ActionButtonCallback.Listener lets
 * clickHandler route taps back to onClick.
 */
class UserActionButtonBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : ActionButtonBindingBase(bindingComponent, root, os[1] as ZIconFontTextView, os[5] as LinearLayout, os[3] as ZTextView, os[4] as ZTextView, os[2] as ZTextView), ActionButtonCallback.Listener {
    /**
     * Each bit marks an input whose views need rebinding. The value starts at -1L, with every bit
     * set, until init's invalidateAll replaces it with 8192. Every read and write shown here
     * happens inside synchronized(this).
     */
    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout
    /**
     * Attached to rootLayout only on a pass where bit 13 is set, which happens only after
     * invalidateAll.
     */
    val clickHandler: ActionButtonCallback

    /**
     * mapBindings walks root and fills a 12-slot array. It holds the tagged bound views plus the
     * ids listed in viewsWithIds, which go to slots 5 through 11.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds))

    init {
        // Tags are cleared on each bound view once it has been mapped into the array. setRootTag
        // then associates root with this binding.
        this.iconView.setTag(null)
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        this.footerView.setTag(null)
        setRootTag(root)
        // Created before invalidateAll so that the first binding pass already has a listener to
        // attach.
        this.clickHandler = ActionButtonCallback(this, 1)
        // Sets bit 13, which every mask in executeBindings includes, so the first pass recomputes
        // and applies every view property.
        invalidateAll()
    }

    /**
     * Returns true while any bit remains set, including the initial -1L and the bits set by
     * onChangeViewModel but not yet consumed by executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Registering in slot 0 means later property changes from the view model arrive in
     * onFieldChange with localFieldId 0. Bit 0 is in every value mask but not in the
     * click-listener mask 0x2000. Swapping the model therefore recomputes all view properties but
     * does not reattach the listener.
     */
    override fun setViewModel(viewModel: RestaurantActionViewModel?) {
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(567)
        super.requestRebind()
    }

    /**
     * Only variable id 567 is handled, and it is routed through setViewModel. Any other id returns
     * false, so the caller knows the variable was not consumed. A value that is not a
     * RestaurantActionViewModel fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (567 == variableId) {
            setViewModel(variable as RestaurantActionViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock. A change that arrives during
     * the pass sets new bits for the next pass instead of being erased by this one.
     */
    public override fun executeBindings() {
        val flags: Long = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        // vm may be null. Most computed values then fall back to 0 or null in their else branches.
        val vm = this.mViewModel
        var subtitleText: String? = null
        var stateListAnimatorRes: Int
        var rootVisibility: Int
        var iconText: String?
        var titlePadding: Int
        var iconPadding: Int
        var footerVisibility: Int
        var subtitleVisibility: Int
        var footerTextColor: Int
        var iconInnerPadding: Int
        var subtitleData: ZTextData?
        var footerText: String?
        var roundedBackgroundData: RoundedBackgroundData?
        var iconTextColor: Int
        var titleData: ZTextData?
        var iconTextSize: Int
        var margin: Int
        var titleVisibility: Int
        // 0x3fff covers bits 0 through 13, which is every bit that onChangeViewModel or
        // invalidateAll can set. Every apply mask below also lies inside 0x3fff, so when this test
        // fails no view is touched.
        if ((flags and 0x3fffL) != 0L) {
            // Starts as 8 (GONE). The subtitle block below switches it to 0 (VISIBLE) only for
            // non-empty subtitle text.
            subtitleVisibility = 8
            // Each value's mask combines bit 13 (full rebind), bit 0 (new view model) and at most
            // one property bit; here that is bit 6, set for fieldId 532. For example, a change of
            // fieldId 532 leaves flags at 64, and 64 and 0x2041 is nonzero. Footer visibility is
            // recomputed, while masks without bit 6, such as 0x2201, stay zero.
            if ((flags and 0x2041L) != 0L && vm != null) {
                // A null button or null data counts as not vertical, so the footer stays VISIBLE.
                footerVisibility = if (vm.userActionButton?.data?.showTitleVertically == true) 8 else 0
            } else {
                footerVisibility = 0
            }
            if ((flags and 0x2201L) != 0L && vm != null) {
                // Copies every shown field of the button's title but replaces its text with
                // vm.getDisplayText(). A null title gives null TextData to ZTextData.create.
                val title = vm.userActionButton?.data?.title
                val titleTextData: TextData? = if (title != null) {
                    TextData(vm.getDisplayText(), title.color, title.font, title.prefixIcon, title.suffixIcon, title.bgColorHex, title.prefixText, title.suffixText, title.suffixButton, title.maxLines, title.prefixImage)
                } else {
                    null
                }
                titleData = ZTextData.create(24, titleTextData)
            } else {
                titleData = null
            }
            // Driven by bit 10 (fieldId 502). The title view is GONE when the display text is null
            // or empty.
            if ((flags and 0x2401L) != 0L && vm != null) {
                val displayText = vm.getDisplayText()
                if (displayText == null || displayText.length == 0) {
                    titleVisibility = 8
                } else {
                    titleVisibility = 0
                }
            } else {
                titleVisibility = 0
            }
            // The 0x2001 mask reacts only to a full rebind or a new view model. This one block
            // produces the background, the press animator, the footer text, the root visibility
            // and the icon glyph, and all of them are applied together later.
            if ((flags and 0x2001L) != 0L && vm != null) {
                val showRoundBorder = vm.userActionButton?.data?.shouldShowRoundBorder ?: false
                if (!showRoundBorder) {
                    roundedBackgroundData = RoundedBackgroundData(false)
                } else {
                    // Search buttons get a fixed grey 200 border and a non-circular shape. Every
                    // other bordered button uses its own borderColor and may be circular.
                    if (vm.userActionButton?.type == UserActionButton.TYPE_SEARCH) {
                        val borderWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
                        val borderColor = ColorData("grey", "200")
                        val bgColor = vm.userActionButton?.data?.bgColor
                        val cornerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.size_52)
                        roundedBackgroundData = RoundedBackgroundData(true, borderWidth, borderColor, bgColor, cornerRadius, false)
                    } else {
                        val borderWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
                        val borderColor = vm.userActionButton?.data?.borderColor
                        val bgColor = vm.userActionButton?.data?.bgColor
                        val cornerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.size_52)
                        val showText = vm.userActionButton?.data?.shouldShowText == true
                        val circular: Boolean
                        // A circular background needs hidden text and applyCircularBackground set
                        // to true. Showing text forces a non-circular shape.
                        if (!showText) {
                            circular = vm.userActionButton?.data?.applyCircularBackground == true
                        } else {
                            circular = false
                        }
                        // Only an explicit false adds the spacing config. A null
                        // applyCircularBackground leaves layoutConfigData null.
                        val layoutConfigData = if (vm.userActionButton?.data?.applyCircularBackground == false) {
                            LayoutConfigData(0, 0, R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_nano, 0, 0)
                        } else {
                            null
                        }
                        roundedBackgroundData = RoundedBackgroundData(true, borderWidth, borderColor, bgColor, cornerRadius, circular, layoutConfigData)
                    }
                }
                // Int.MIN_VALUE means the root's current animator is left in place. Only an
                // isEnabled of exactly 0 disables scaling, so null counts as enabled here. For
                // example, a TYPE_CALL button with null isEnabled gets scale_animator, while a
                // TYPE_SEARCH button gets MIN_VALUE.
                if (vm.userActionButton?.type != null) {
                    val enabled = vm.userActionButton?.data?.isEnabled
                    if (enabled != null && enabled == 0) {
                        stateListAnimatorRes = Int.MIN_VALUE
                    } else {
                        val type = vm.userActionButton?.type
                        // Bookmark and search buttons do not scale on press
                        if (type != UserActionButton.TYPE_BOOKMARK && type != UserActionButton.TYPE_SEARCH) {
                            stateListAnimatorRes = R.animator.scale_animator
                        } else {
                            stateListAnimatorRes = Int.MIN_VALUE
                        }
                    }
                } else {
                    stateListAnimatorRes = Int.MIN_VALUE
                }
                // Footer text is the title text unless the title is shown vertically. This is the
                // same condition that makes footerVisibility GONE.
                val button = vm.userActionButton
                if (button != null) {
                    val data = button.data
                    if (data == null || !data.showTitleVertically) {
                        footerText = vm.userActionButton?.data?.title?.text
                    } else {
                        footerText = null
                    }
                } else {
                    footerText = null
                }
                // The root is VISIBLE only when a button exists and its data is either null or not
                // marked shouldHide.
                val buttonData = vm.userActionButton?.data
                if ((buttonData == null || !buttonData.shouldHide) && vm.userActionButton != null) {
                    rootVisibility = 0
                } else {
                    rootVisibility = 8
                }
                // The glyph is chosen by type. Share, report, save, menu and search prefer
                // data.code converted by AtomicViewUtils.iconFromCode and fall back to a fixed
                // glyph. Bookmark and review switch between filled and empty glyphs according to
                // their state.
                if (vm.userActionButton?.type != null) {
                    val type = vm.userActionButton?.type
                    if (type == UserActionButton.TYPE_BOOKMARK) {
                        val bookmarkData = vm.userActionButton?.data as? BookmarkUserActionButtonData
                        iconText = if (bookmarkData?.bookmarked == true) ResourceUtils.getString(R.string.icon_font_heart) else ResourceUtils.getString(R.string.icon_font_heart_empty)
                    } else if (type == UserActionButton.TYPE_REVIEW) {
                        val reviewData = vm.userActionButton?.data as? ReviewUserActionButtonData
                        iconText = if (reviewData?.reviewed == true) ResourceUtils.getString(R.string.icon_font_star_fill) else ResourceUtils.getString(R.string.icon_font_star_add)
                    } else if (type == UserActionButton.TYPE_PHOTO) {
                        iconText = ResourceUtils.getString(R.string.icon_font_camera_add)
                    } else if (type == UserActionButton.TYPE_SHARE) {
                        val code = vm.userActionButton?.data?.code
                        iconText = if (code != null) AtomicViewUtils.iconFromCode(code) else ResourceUtils.getString(R.string.icon_font_share_thick)
                    } else if (type == UserActionButton.TYPE_DIRECTION) {
                        iconText = ResourceUtils.getString(R.string.icon_font_direction_line)
                    } else if (type == UserActionButton.TYPE_CALL) {
                        iconText = ResourceUtils.getString(R.string.icon_font_call_line)
                    } else if (type == UserActionButton.TYPE_REPORT) {
                        val code = vm.userActionButton?.data?.code
                        iconText = if (code != null) AtomicViewUtils.iconFromCode(code) else ResourceUtils.getString(R.string.icon_font_report_flag)
                    } else if (type == UserActionButton.TYPE_VOTE) {
                        // A vote counts as selected unless isSelected is exactly 0, so a null
                        // isSelected shows the filled trophy.
                        val voteData = vm.userActionButton?.data as? VoteActionButtonData
                        val selected = voteData?.isSelected
                        val notSelected = selected != null && selected == 0
                        iconText = if (!notSelected) ResourceUtils.getString(R.string.icon_font_trophy_fill) else ResourceUtils.getString(R.string.icon_font_trophy)
                    } else if (type == UserActionButton.TYPE_SAVE) {
                        val code = vm.userActionButton?.data?.code
                        iconText = if (code != null) AtomicViewUtils.iconFromCode(code) else ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
                    } else if (type == UserActionButton.TYPE_MENU) {
                        val code = vm.userActionButton?.data?.code
                        iconText = if (code != null) AtomicViewUtils.iconFromCode(code) else ResourceUtils.getString(R.string.icon_font_3_dot_horizontal)
                    } else if (type == UserActionButton.TYPE_SEARCH) {
                        val code = vm.userActionButton?.data?.code
                        iconText = if (code != null) AtomicViewUtils.iconFromCode(code) else ResourceUtils.getString(R.string.icon_font_search_thick)
                    } else if (type != UserActionButton.TYPE_CUSTOM_ICON && type != UserActionButton.TYPE_CUSTOM_ACTION) {
                        iconText = ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
                    } else {
                        val code = vm.userActionButton?.data?.code
                        iconText = if (code != null) AtomicViewUtils.iconFromCode(code) else null
                    }
                } else {
                    iconText = null
                }
            } else {
                roundedBackgroundData = null
                footerText = null
                iconText = null
                stateListAnimatorRes = 0
                rootVisibility = 0
            }
            // Search buttons get dimen_14 of padding, and every other type gets
            // sushi_spacing_base.
            if ((flags and 0x2101L) != 0L && vm != null) {
                if (vm.userActionButton?.type == UserActionButton.TYPE_SEARCH) {
                    titlePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_14)
                } else {
                    titlePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            } else {
                titlePadding = 0
            }
            // The icon is grey 400 unless isEnabled is exactly 1, so a null isEnabled also gives
            // grey. When enabled, a search button showing text or a bookmarked bookmark is red
            // 500. Any other button uses data.color, or black when that is null. safeUnbox turns
            // the null cases (no vm, no button) into 0.
            if ((flags and 0x2009L) != 0L) {
                val color: Int?
                if (vm != null) {
                    val button = vm.userActionButton
                    if (button != null) {
                        val enabled = button.data?.isEnabled
                        if (enabled == null || enabled != 1) {
                            color = ResourceUtils.getColor(R.color.sushi_grey_400)
                        } else {
                            val searchWithText = vm.userActionButton?.type == UserActionButton.TYPE_SEARCH && vm.userActionButton?.data?.shouldShowText == true
                            if (!searchWithText) {
                                if (vm.userActionButton?.type == UserActionButton.TYPE_BOOKMARK && (vm.userActionButton?.data as? BookmarkUserActionButtonData)?.bookmarked == true) {
                                    color = ResourceUtils.getColor(R.color.sushi_red_500)
                                } else {
                                    color = vm.userActionButton?.data?.color ?: ResourceUtils.getColor(R.color.sushi_black)
                                }
                            } else {
                                color = ResourceUtils.getColor(R.color.sushi_red_500)
                            }
                        }
                    } else {
                        color = null
                    }
                } else {
                    color = null
                }
                iconTextColor = ViewDataBinding.safeUnbox(color)
            } else {
                iconTextColor = 0
            }
            // Title and subtitle margin is sushi_spacing_micro, negated when shouldShowText is
            // true. For example, a micro spacing of m pixels becomes -m.
            if ((flags and 0x2081L) != 0L && vm != null) {
                margin = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                if (vm.userActionButton?.data?.shouldShowText == true) {
                    margin = -margin
                }
            } else {
                margin = 0
            }
            // Size is 600 when applyCircularBackground is explicitly false. Otherwise it is 500
            // with a round border and 600 without one.
            if ((flags and 0x2011L) != 0L && vm != null) {
                if (vm.userActionButton?.data?.applyCircularBackground == false) {
                    iconTextSize = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_600)
                } else {
                    iconTextSize = if (vm.userActionButton?.data?.shouldShowRoundBorder == true) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_500) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_600)
                }
            } else {
                iconTextSize = 0
            }
            // Only a search button without a round border gets sushi_spacing_nano. Every other
            // case gets dimen_0.
            if ((flags and 0x2005L) != 0L && vm != null) {
                if (vm.userActionButton?.type == UserActionButton.TYPE_SEARCH) {
                    if (vm.userActionButton?.data?.shouldShowRoundBorder != true) {
                        iconInnerPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    } else {
                        iconInnerPadding = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                    }
                } else {
                    iconInnerPadding = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                }
            } else {
                iconInnerPadding = 0
            }
            // Footer text is grey 900 when isEnabled is exactly 1 and grey 400 otherwise. With no
            // vm or no button the colour unboxes to 0.
            if ((flags and 0x2021L) != 0L) {
                val color: Int?
                if (vm != null) {
                    val button = vm.userActionButton
                    if (button != null) {
                        val enabled = button.data?.isEnabled
                        if (enabled != null && enabled == 1) {
                            color = ResourceUtils.getColor(R.color.sushi_grey_900)
                        } else {
                            color = ResourceUtils.getColor(R.color.sushi_grey_400)
                        }
                    } else {
                        color = null
                    }
                } else {
                    color = null
                }
                footerTextColor = ViewDataBinding.safeUnbox(color)
            } else {
                footerTextColor = 0
            }
            // Driven by bit 11 (fieldId 491). It wraps data.subTitle, which may be null, through
            // ZTextData.create.
            if ((flags and 0x2801L) != 0L && vm != null) {
                subtitleData = ZTextData.create(11, vm.userActionButton?.data?.subTitle)
            } else {
                subtitleData = null
            }
            // With a view model present, the subtitle becomes VISIBLE only when its text is
            // non-null and non-empty. Otherwise it keeps the GONE set at the start.
            if ((flags and 0x3001L) != 0L && vm != null) {
                subtitleText = vm.userActionButton?.data?.subTitle?.text
                if (subtitleText != null && subtitleText.length != 0) {
                    subtitleVisibility = 0
                }
            } else {
                subtitleVisibility = 0
            }
            // A vertical title gets the smaller sushi_spacing_femto icon padding. Otherwise the
            // padding is sushi_spacing_micro.
            if ((flags and 0x2003L) != 0L && vm != null) {
                if (vm.userActionButton?.data?.showTitleVertically == true) {
                    iconPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                } else {
                    iconPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
            } else {
                iconPadding = 0
            }
        } else {
            titleData = null
            roundedBackgroundData = null
            iconText = null
            footerText = null
            subtitleData = null
            iconPadding = 0
            iconInnerPadding = 0
            margin = 0
            titleVisibility = 0
            iconTextSize = 0
            iconTextColor = 0
            stateListAnimatorRes = 0
            rootVisibility = 0
            titlePadding = 0
            footerVisibility = 0
            footerTextColor = 0
            subtitleVisibility = 0
        }
        // From here on, each setter runs only when its mask intersects the snapshot, so properties
        // whose bits are clear keep their current values.
        if ((flags and 0x2003L) != 0L) {
            RestaurantSnippetViewModel.setIconPadding(this.iconView, iconPadding)
        }
        if ((flags and 0x2005L) != 0L) {
            ViewBindingAdapter.d(this.iconView, iconInnerPadding.toFloat())
        }
        if ((flags and 0x2001L) != 0L) {
            TextViewBindingAdapter.a(this.iconView, iconText)
            this.rootLayout.setVisibility(rootVisibility)
            val root: View = this.rootLayout
            // With the sentinel, no animator is loaded, and whatever animator the root already has
            // stays attached.
            if (stateListAnimatorRes != Int.MIN_VALUE) {
                // Loads the animator from the root's own context, so scale_animator is resolved
                // against the root view's context and applies when the root changes state.
                root.stateListAnimator = AnimatorInflater.loadStateListAnimator(root.context, stateListAnimatorRes)
            }
            // Applied on every 0x2001 pass, including RoundedBackgroundData(false) when no border
            // is wanted.
            ViewModelBindings.setRoundedBackground(this.rootLayout, roundedBackgroundData)
            TextViewBindingAdapter.a(this.footerView, footerText)
        }
        if ((flags and 0x2009L) != 0L) {
            this.iconView.setTextColor(iconTextColor)
        }
        if ((flags and 0x2011L) != 0L) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel dimensions read from
            // ResourceUtils above.
            this.iconView.setTextSize(0, iconTextSize.toFloat())
        }
        if ((flags and 0x2000L) != 0L) {
            // Only bit 13 attaches the listener, so it is set once per invalidateAll and not on
            // ordinary property changes.
            this.rootLayout.setOnClickListener(this.clickHandler)
        }
        if ((flags and 0x2081L) != 0L) {
            ViewModelBindings.setHorizontalMargin(this.titleView, margin)
            ViewModelBindings.setHorizontalMargin(this.subtitleView, margin)
        }
        if ((flags and 0x2101L) != 0L) {
            ViewBindingAdapter.c(this.titleView, titlePadding.toFloat())
        }
        if ((flags and 0x2201L) != 0L) {
            ViewModelBindings.setTextData(this.titleView, titleData)
        }
        if ((flags and 0x2401L) != 0L) {
            this.titleView.setVisibility(titleVisibility)
        }
        if ((flags and 0x2801L) != 0L) {
            ViewModelBindings.setTextData(this.subtitleView, subtitleData)
        }
        if ((flags and 0x3001L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility)
        }
        if ((flags and 0x2021L) != 0L) {
            this.footerView.setTextColor(footerTextColor)
        }
        if ((flags and 0x2041L) != 0L) {
            this.footerView.setVisibility(footerVisibility)
        }
    }

    /**
     * Overwrites rather than ORs the flags with 8192 (bit 13). Because every mask contains bit 13,
     * that single bit forces a full pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8192L
        }
        requestRebind()
    }

    /**
     * Only registration slot 0, the view model registered in setViewModel, is handled. Changes
     * reported for any other slot return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModel(`object` as RestaurantActionViewModel?, fieldId)
    }

    /**
     * Each recognised property id sets exactly one of bits 0 to 12. Returning true tells the
     * framework a rebind is needed, and an unrecognised id returns false with the flags unchanged.
     * For example, fieldId 492 sets 4096 (bit 12), which only mask 0x3001 contains, so only
     * subtitle visibility is recomputed. fieldId 0 sets bit 0, which recomputes every value.
     */
    private fun onChangeViewModel(ViewModel: RestaurantActionViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }
        } else if (fieldId == 205) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
            }
        } else if (fieldId == 203) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4L
            }
        } else if (fieldId == 204) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8L
            }
        } else if (fieldId == 202) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 16L
            }
        } else if (fieldId == 513) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 32L
            }
        } else if (fieldId == 532) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 64L
            }
        } else if (fieldId == 497) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 128L
            }
        } else if (fieldId == 496) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 256L
            }
        } else if (fieldId == 500) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 512L
            }
        } else if (fieldId == 502) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1024L
            }
        } else if (fieldId == 491) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2048L
            }
        } else if (fieldId != 492) {
            return false
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4096L
            }
        }
        return true
    }

    /**
     * sourceId is not read, so the same handling applies to any tap routed here. An isEnabled of
     * exactly 0 returns before any feedback or callback, while a null isEnabled proceeds.
     */
    override fun onClick(view: View, sourceId: Int) {
        val viewModel = this.mViewModel
        if (viewModel != null) {
            val userActionButton = viewModel.userActionButton
            if (userActionButton != null) {
                val data = userActionButton.data
                if (data != null) {
                    val isEnabled = data.isEnabled
                    if (isEnabled != null && isEnabled == 0) {
                        return
                    }
                }

                // On a bookmark tap, play the configured lottie animation, else bounce the icon
                val iconView: ZIconFontTextView? = view.findViewById(R.id.icon)
                // Both views are searched for beneath the tapped view by id. If either is missing,
                // the bookmark feedback below is skipped or falls back to the bounce.
                val lottieAnimationView: ZLottieAnimationView? = view.findViewById(R.id.lottieAnimationView)
                var actionItemData: ActionItemData? = null
                if (iconView != null) {
                    val buttonType = viewModel.userActionButton?.type
                    if (buttonType != null) {
                        val bookmarkButton = viewModel.userActionButton!!
                        // Only bookmark taps get feedback. Haptics ignore the global setting. The
                        // lottie animation plays when the item is not yet bookmarked, the lottie
                        // view exists and the configured URL is non-empty. AnimationEndListener
                        // receives both the lottie view and the icon.
                        if (buttonType == UserActionButton.TYPE_BOOKMARK) {
                            iconView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

                            val animationData: AnimationData? = ZBasePreferencesManager.getSocialButtonAnimationConfig()?.animationData
                            val bookmarkData = bookmarkButton.data as? BookmarkUserActionButtonData
                            val url = animationData?.url

                            if (bookmarkData?.bookmarked != true && lottieAnimationView != null && url != null && url.length != 0) {
                                lottieAnimationView.visibility = View.VISIBLE

                                SnippetHelper.loadAnimation(lottieAnimationView, animationData?.url)

                                lottieAnimationView.addAnimationListener(
                                    AnimationEndListener(
                                        lottieAnimationView,
                                        iconView
                                    )
                                )

                                lottieAnimationView.playAnimation()

                            } else {
                                // Also reached when tapping an already bookmarked item. The icon
                                // bounces and the lottie view is made invisible.
                                ButtonAnimationUtils.instance().animateBounce(iconView, 100L, 0.7f, 0.2f, 0.1f)

                                lottieAnimationView?.visibility = View.INVISIBLE
                            }
                        }
                    }
                }

                // A non-null clickAction is tracked through AppHolder.atomicProvider when one
                // exists, then handed to listener.onActionClicked, and the method returns before
                // any type handling. With no listener, tracking still happens and control falls
                // through to the type branches.
                val actionButton = viewModel.userActionButton
                val listener = viewModel.listener
                if (actionButton != null) {
                    val baseData = actionButton.data
                    if (baseData != null) {
                        val clickAction = baseData.clickAction
                        if (clickAction != null) {
                            val trackingProvider = AppHolder.atomicProvider
                            if (trackingProvider != null) {
                                val trackingHelper = trackingProvider.helper()
                                trackingHelper.track(viewModel.userActionButton?.data)
                            }
                            if (listener != null) {
                                listener.onActionClicked(clickAction, viewModel.userActionButton?.type)
                                return
                            }
                        }
                    }
                }
                val type: String? = viewModel.userActionButton?.type
                if (type == UserActionButton.TYPE_BOOKMARK) {
                    val bookmarkData = viewModel.userActionButton?.data as? BookmarkUserActionButtonData
                    // Runs only when the data is BookmarkUserActionButtonData with a non-null
                    // bookmarked. For a logged-out user the count, title and state stay as they
                    // are, but the listener is still told the current state.
                    if (bookmarkData?.bookmarked != null && bookmarkData != null) {
                        if (CommonLib.isLoggedIn()) {
                            // Changes happen only when count is non-null. When isBookmarkAllowed
                            // is true, the badge becomes count+1, bookmarked becomes true and
                            // actionItemData takes clickAction; for example, a count of 12 gives
                            // formatCount(13). When it is false, the badge becomes count-1,
                            // bookmarked becomes false and actionItemData stays null.
                            if (viewModel.isBookmarkAllowed()) {
                                val count = bookmarkData.count
                                if (count != null) {
                                    val countValue = count.toInt()
                                    actionItemData = bookmarkData.clickAction
                                    bookmarkData.badge = NumberUtils.formatCount(countValue + 1)
                                    val titleText = bookmarkData.title?.text ?: ResourceUtils.getString(R.string.bookmarked_restaurant_page)
                                    // The rebuilt title keeps only text, colour and font from the
                                    // old one. A null text falls back to the bookmarked string
                                    // resource.
                                    bookmarkData.title = TextData(
                                        titleText,
                                        bookmarkData.title?.color,
                                        bookmarkData.title?.font
                                    )
                                    bookmarkData.bookmarked = true
                                }
                            } else {
                                val count = bookmarkData.count
                                if (count != null) {
                                    val countValue = count.toInt()
                                    val titleText = bookmarkData.title?.text ?: ResourceUtils.getString(R.string.bookmark_restaurant_page)
                                    bookmarkData.badge = NumberUtils.formatCount(countValue - 1)
                                    // Same rebuild as above, but the fallback text is the
                                    // un-bookmarked string resource.
                                    bookmarkData.title = TextData(
                                        titleText,
                                        bookmarkData.title?.color,
                                        bookmarkData.title?.font
                                    )
                                    bookmarkData.bookmarked = false
                                }
                            }
                        }
                        if (listener != null) {
                            val bookmarked = bookmarkData.bookmarked
                            // The first argument is 1, and the state passed is bookmarked after
                            // any change above.
                            listener.onUserActionTriggered(1, bookmarked!!, "source_user_action_bar", actionItemData)
                        }
                        // Runs after the mutation so the binding can pick up the new badge, title
                        // and bookmarked state. A change reported with field id 0 sets bit 0,
                        // which every value mask contains.
                        viewModel.notifyChange()
                    }
                } else if (type == UserActionButton.TYPE_REVIEW) {
                    if (listener != null) {
                        listener.onReviewClicked("res_page_star", -2.147483648E9)
                    }
                } else if (type == UserActionButton.TYPE_PHOTO) {
                    if (listener != null) {
                        listener.onPhotoClicked(2, "source_user_action_bar", true)
                    }
                } else if (type == UserActionButton.TYPE_SHARE) {
                    if (listener != null) {
                        listener.onShareClicked()
                    }
                } else if (type == UserActionButton.TYPE_DIRECTION) {
                    if (listener != null) {
                        listener.onMapRequested(BottomSheetType.MAP, ResourceUtils.getString(R.string.map))
                    }
                } else if (type == UserActionButton.TYPE_REPORT) {
                    if (listener != null) {
                        listener.onReportClicked("source_user_action_bar")
                    }
                } else if (type == UserActionButton.TYPE_VOTE) {
                    val voteData = viewModel.userActionButton?.data as? VoteActionButtonData
                    if (voteData != null) {
                        if (listener != null) {
                            // The first argument is 10, and true is passed whatever the current
                            // selection is. ZomatoAwardsHelper.onVoteClicked then runs even when
                            // there is no listener.
                            listener.onUserActionTriggered(10, true, "source_user_action_bar", voteData.clickAction)
                        }
                        ZomatoAwardsHelper.onVoteClicked(voteData)
                    }
                } else if (type == UserActionButton.TYPE_SEARCH) {
                    // The whole button data, possibly null, is handed to onSearchClicked.
                    var searchData: BaseUserActionButtonData? = null
                    val searchButton = viewModel.userActionButton
                    if (searchButton != null) {
                        searchData = searchButton.data
                    }
                    if (listener != null) {
                        listener.onSearchClicked(searchData)
                    }
                } else if (type == UserActionButton.TYPE_MENU) {
                    // Passes the menu data's clickAction, or null when the button or its data is
                    // missing.
                    val menuButton = viewModel.userActionButton
                    if (menuButton != null) {
                        val menuData = menuButton.data
                        if (menuData != null) {
                            actionItemData = menuData.clickAction
                        }
                    }
                    if (listener != null) {
                        listener.onMenuClicked(actionItemData)
                    }
                } else {
                    ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
                }
            }
        }
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.icon_container, 5)
            viewsWithIds.put(R.id.top_barrier, 6)
            viewsWithIds.put(R.id.bottom_barrier, 7)
            viewsWithIds.put(R.id.start_barrier, 8)
            viewsWithIds.put(R.id.end_barrier, 9)
            viewsWithIds.put(R.id.lottieAnimationView, 10)
            viewsWithIds.put(R.id.tip1, 11)
        }
    }
}
