/*
 * Wraps the item_menu_customisation_header layout in a ViewBinding object. The object holds one
 * typed, final reference for each required child view, plus two nested bindings for included
 * sub-layouts. Instances come only from bind, either called on an already-inflated view or through
 * the inflate overloads, which inflate the layout and then hand its root to bind. bind looks up
 * every child in a fixed order and null-checks each result. On the first missing one it throws
 * NullPointerException naming that id; otherwise it passes all results to the private constructor,
 * and callers then read the public fields and getRoot.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewFinder;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie;
import com.zomato.ui.lib.snippets.ZAnimatedTagView;
import com.zomato.ui.lib.snippets.ZImageTagView;

/**
 * Every field is final and assigned once by the private constructor, so a binding keeps the exact
 * view instances it was built from; views swapped into the tree later are not reflected in these
 * fields.
 */
public final class ItemMenuCustomisationHeaderBinding implements ViewBinding {
    /**
     * Public fields follow the layout ids in camel case, so additional_info_container becomes
     * additionalInfoContainer. They are declared in the same order that bind looks them up and the
     * constructor receives them.
     */
    public final LinearLayout additionalInfoContainer;
    public final LinearLayout ancillaryInfoContainer;
    /**
     * Held as plain View, as is ancillaryInfoRightGradient, because bind does not cast this
     * lookup, so any view class at that id is accepted.
     */
    public final View ancillaryInfoLeftGradient;
    public final View ancillaryInfoRightGradient;
    public final ZAnimatedTagView animatedTag;
    public final LinearLayout arButtonContainer;
    public final ZIconWithLottie bookmarkIcon;
    /**
     * The view given to bind, cast to ConstraintLayout; it is exposed only through getRoot and is
     * not one of the looked-up children.
     */
    @NonNull
    private final ConstraintLayout rootView;
    public final ZTextView buttonAr;
    public final ZIconFontTextView buttonArIcon;
    public final ZTag dietaryTag;
    public final ZImageTagView dishImageTag;
    public final RatingSnippetItem dishRating;
    /**
     * Barrier and Guideline are ConstraintLayout helpers rather than drawn content, but bind
     * locates and null-checks them like every other child, so deleting one from the layout makes
     * bind throw.
     */
    public final Barrier dishRatingTagShareIconBarrier;
    public final ZTag dishTag;
    public final Guideline endGuideline;
    public final ZRoundedImageView infoLeftImage;
    public final LinearLayout infoSection;
    /**
     * Plain View like the gradients; bind stores the info_separator lookup without a cast.
     */
    public final View infoSeparator;
    public final StaticTextView infoTitle;
    /**
     * Nested binding over the child found at layout_bottom_res, built by
     * ItemMenuCustomisationBottomResBinding.bind inside this class's bind; the children of that
     * sub-layout are reached through it.
     */
    public final ItemMenuCustomisationBottomResBinding layoutBottomRes;
    /**
     * Nested binding over the child at layout_res_header; building it requires that child to be a
     * LinearLayout containing res_rating, res_title, seperator and timerTag.
     */
    public final ItemMenuCustomisationResHeaderBinding layoutResHeader;
    public final ZTextView ratingCount;
    public final LinearLayout ratingInfoContainer;
    public final ZTextView ratingValue;
    public final ZSeparator restaurantSeparator;
    public final Barrier restaurantSeparatorBarrier;
    public final ZImageTagView secondaryInfoTagView;
    public final ZIconFontTextView shareButton;
    public final FrameLayout shareContainer;
    public final ProgressBar shareProgress;
    public final LinearLayout social;
    public final Guideline startGuideline;
    /**
     * Typed ZTruncatedTextView while subtitle2 and subtitle3 are ZTextView; the cast in bind must
     * match the class used for subtitle1 in the layout, or bind fails with ClassCastException.
     */
    public final ZTruncatedTextView subtitle1;
    public final ZTextView subtitle2;
    public final ZTextView subtitle3;
    public final ZTextView title;
    public final ZImageTagView vegNonVegIcon;
    public final LinearLayout vegNonVegIconContainer;

    private ItemMenuCustomisationHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout additionalInfoContainer, @NonNull LinearLayout ancillaryInfoContainer, @NonNull View ancillaryInfoLeftGradient, @NonNull View ancillaryInfoRightGradient, @NonNull ZAnimatedTagView animatedTag, @NonNull LinearLayout arButtonContainer, @NonNull ZIconWithLottie bookmarkIcon, @NonNull ZTextView buttonAr, @NonNull ZIconFontTextView buttonArIcon, @NonNull ZTag dietaryTag, @NonNull ZImageTagView dishImageTag, @NonNull RatingSnippetItem dishRating, @NonNull Barrier dishRatingTagShareIconBarrier, @NonNull ZTag dishTag, @NonNull Guideline endGuideline, @NonNull ZRoundedImageView infoLeftImage, @NonNull LinearLayout infoSection, @NonNull View infoSeparator, @NonNull StaticTextView infoTitle, @NonNull ItemMenuCustomisationBottomResBinding layoutBottomRes, @NonNull ItemMenuCustomisationResHeaderBinding layoutResHeader, @NonNull ZTextView ratingCount, @NonNull LinearLayout ratingInfoContainer, @NonNull ZTextView ratingValue, @NonNull ZSeparator restaurantSeparator, @NonNull Barrier restaurantSeparatorBarrier, @NonNull ZImageTagView secondaryInfoTagView, @NonNull ZIconFontTextView shareButton, @NonNull FrameLayout shareContainer, @NonNull ProgressBar shareProgress, @NonNull LinearLayout social, @NonNull Guideline startGuideline, @NonNull ZTruncatedTextView subtitle1, @NonNull ZTextView subtitle2, @NonNull ZTextView subtitle3, @NonNull ZTextView title, @NonNull ZImageTagView vegNonVegIcon, @NonNull LinearLayout vegNonVegIconContainer) {
        // Each parameter maps to the field of the same name, and no view is touched or modified
        // during construction, so the assignments have no ordering dependency.
        this.rootView = rootView;
        this.additionalInfoContainer = additionalInfoContainer;
        this.ancillaryInfoContainer = ancillaryInfoContainer;
        this.ancillaryInfoLeftGradient = ancillaryInfoLeftGradient;
        this.ancillaryInfoRightGradient = ancillaryInfoRightGradient;
        this.animatedTag = animatedTag;
        this.arButtonContainer = arButtonContainer;
        this.bookmarkIcon = bookmarkIcon;
        this.buttonAr = buttonAr;
        this.buttonArIcon = buttonArIcon;
        this.dietaryTag = dietaryTag;
        this.dishImageTag = dishImageTag;
        this.dishRating = dishRating;
        this.dishRatingTagShareIconBarrier = dishRatingTagShareIconBarrier;
        this.dishTag = dishTag;
        this.endGuideline = endGuideline;
        this.infoLeftImage = infoLeftImage;
        this.infoSection = infoSection;
        this.infoSeparator = infoSeparator;
        this.infoTitle = infoTitle;
        // The nested bindings arrive already built; the constructor does not call their bind
        // methods itself.
        this.layoutBottomRes = layoutBottomRes;
        this.layoutResHeader = layoutResHeader;
        this.ratingCount = ratingCount;
        this.ratingInfoContainer = ratingInfoContainer;
        this.ratingValue = ratingValue;
        this.restaurantSeparator = restaurantSeparator;
        this.restaurantSeparatorBarrier = restaurantSeparatorBarrier;
        this.secondaryInfoTagView = secondaryInfoTagView;
        this.shareButton = shareButton;
        this.shareContainer = shareContainer;
        this.shareProgress = shareProgress;
        this.social = social;
        this.startGuideline = startGuideline;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
        this.title = title;
        this.vegNonVegIcon = vegNonVegIcon;
        this.vegNonVegIconContainer = vegNonVegIconContainer;
    }

    /**
     * Resolves every required child of view in a fixed order, builds both nested bindings on the
     * way, and returns a binding only if all 38 lookups succeed. Each lookup result is
     * null-checked before the next one runs, so the first missing id ends the chain and control
     * drops to the throw at the bottom. Besides NullPointerException, a child whose class differs
     * from its cast, or a root that is not a ConstraintLayout, ends in ClassCastException.
     */
    @NonNull
    public static ItemMenuCustomisationHeaderBinding bind(@NonNull View view) {
        // Declared ahead because both are assigned inside the combined if condition below, where a
        // declaration is not allowed.
        View leftGradientView;
        View rightGradientView;
        // i holds the id of the lookup in progress. It is reassigned before each lookup, so when a
        // lookup returns null, the message built after the nesting names exactly that id.
        int i = R.id.additional_info_container;
        // The cast runs before the null check. Casting null is allowed, so a missing view still
        // reaches the null branch, while a present view of another class throws ClassCastException
        // here.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.ancillary_info_container;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, i);
            // Three lookups folded into one condition; && short-circuits, and each assignment to i
            // happens inside the condition just before its lookup. Example: if
            // ancillary_info_container is found but ancillary_info_left_gradient is not, i is
            // R.id.ancillary_info_left_gradient when the condition fails. The right gradient is
            // then never looked up, and the exception names the left gradient.
            if (linearLayout2 != null && (leftGradientView = ViewFinder.findChildViewById(view, (i = R.id.ancillary_info_left_gradient))) != null && (rightGradientView = ViewFinder.findChildViewById(view, (i = R.id.ancillary_info_right_gradient))) != null) {
                i = R.id.animated_tag;
                ZAnimatedTagView zAnimatedTagView = (ZAnimatedTagView) ViewFinder.findChildViewById(view, i);
                if (zAnimatedTagView != null) {
                    i = R.id.ar_button_container;
                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(view, i);
                    if (linearLayout3 != null) {
                        i = R.id.bookmark_icon;
                        ZIconWithLottie zIconWithLottie = (ZIconWithLottie) ViewFinder.findChildViewById(view, i);
                        if (zIconWithLottie != null) {
                            i = R.id.button_ar;
                            ZTextView zTextView = (ZTextView) ViewFinder.findChildViewById(view, i);
                            // button_ar and button_ar_icon are separate lookups cast to different
                            // classes, ZTextView and ZIconFontTextView, so each cast must match
                            // its own view in the layout.
                            if (zTextView != null) {
                                i = R.id.button_ar_icon;
                                ZIconFontTextView zIconFontTextView = (ZIconFontTextView) ViewFinder.findChildViewById(view, i);
                                if (zIconFontTextView != null) {
                                    i = R.id.dietary_tag;
                                    ZTag zTag = (ZTag) ViewFinder.findChildViewById(view, i);
                                    if (zTag != null) {
                                        i = R.id.dish_image_tag;
                                        ZImageTagView zImageTagView = (ZImageTagView) ViewFinder.findChildViewById(view, i);
                                        if (zImageTagView != null) {
                                            i = R.id.dish_rating;
                                            RatingSnippetItem ratingSnippetItem = (RatingSnippetItem) ViewFinder.findChildViewById(view, i);
                                            if (ratingSnippetItem != null) {
                                                i = R.id.dish_rating_tag_share_icon_barrier;
                                                Barrier barrier = (Barrier) ViewFinder.findChildViewById(view, i);
                                                if (barrier != null) {
                                                    i = R.id.dish_tag;
                                                    ZTag zTag2 = (ZTag) ViewFinder.findChildViewById(view, i);
                                                    if (zTag2 != null) {
                                                        i = R.id.end_guideline;
                                                        Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, i);
                                                        if (guideline != null) {
                                                            i = R.id.info_left_image;
                                                            ZRoundedImageView zRoundedImageView = (ZRoundedImageView) ViewFinder.findChildViewById(view, i);
                                                            if (zRoundedImageView != null) {
                                                                i = R.id.info_section;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(view, i);
                                                                if (linearLayout4 != null) {
                                                                    i = R.id.info_separator;
                                                                    View infoSeparatorView = ViewFinder.findChildViewById(view, i);
                                                                    if (infoSeparatorView != null) {
                                                                        i = R.id.info_title;
                                                                        StaticTextView staticTextView = (StaticTextView) ViewFinder.findChildViewById(view, i);
                                                                        if (staticTextView != null) {
                                                                            i = R.id.layout_bottom_res;
                                                                            // This is the root of an included sub-layout; it is
                                                                            // checked for presence here and then handed whole to
                                                                            // the nested binding.
                                                                            View bottomResView = ViewFinder.findChildViewById(view, i);
                                                                            if (bottomResView != null) {
                                                                                // The nested binding is built at once, before the
                                                                                // remaining siblings are checked, so if it throws,
                                                                                // later ids such as rating_count are never looked
                                                                                // up.
                                                                                ItemMenuCustomisationBottomResBinding bind = ItemMenuCustomisationBottomResBinding.bind(bottomResView);
                                                                                i = R.id.layout_res_header;
                                                                                View resHeaderView = ViewFinder.findChildViewById(view, i);
                                                                                if (resHeaderView != null) {
                                                                                    // ItemMenuCustomisationResHeaderBinding.bind throws
                                                                                    // its own NullPointerException if res_rating,
                                                                                    // res_title, seperator or timerTag is missing. In
                                                                                    // that case the message names the inner id rather
                                                                                    // than layout_res_header, and the exception leaves
                                                                                    // this method without reaching the throw below.
                                                                                    ItemMenuCustomisationResHeaderBinding bind2 = ItemMenuCustomisationResHeaderBinding.bind(resHeaderView);
                                                                                    i = R.id.rating_count;
                                                                                    ZTextView zTextView2 = (ZTextView) ViewFinder.findChildViewById(view, i);
                                                                                    if (zTextView2 != null) {
                                                                                        i = R.id.rating_info_container;
                                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(view, i);
                                                                                        if (linearLayout5 != null) {
                                                                                            i = R.id.rating_value;
                                                                                            ZTextView zTextView3 = (ZTextView) ViewFinder.findChildViewById(view, i);
                                                                                            if (zTextView3 != null) {
                                                                                                i = R.id.restaurant_separator;
                                                                                                ZSeparator zSeparator = (ZSeparator) ViewFinder.findChildViewById(view, i);
                                                                                                if (zSeparator != null) {
                                                                                                    i = R.id.restaurant_separator_barrier;
                                                                                                    Barrier barrier2 = (Barrier) ViewFinder.findChildViewById(view, i);
                                                                                                    if (barrier2 != null) {
                                                                                                        i = R.id.secondary_info_tag_view;
                                                                                                        ZImageTagView zImageTagView2 = (ZImageTagView) ViewFinder.findChildViewById(view, i);
                                                                                                        if (zImageTagView2 != null) {
                                                                                                            i = R.id.share_button;
                                                                                                            // share_button is the second ZIconFontTextView
                                                                                                            // looked up, after button_ar_icon; the two are told
                                                                                                            // apart only by id, so swapping their ids in the
                                                                                                            // layout would still pass every check.
                                                                                                            ZIconFontTextView zIconFontTextView2 = (ZIconFontTextView) ViewFinder.findChildViewById(view, i);
                                                                                                            if (zIconFontTextView2 != null) {
                                                                                                                i = R.id.share_container;
                                                                                                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, i);
                                                                                                                if (frameLayout != null) {
                                                                                                                    i = R.id.share_progress;
                                                                                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, i);
                                                                                                                    if (progressBar != null) {
                                                                                                                        i = R.id.social;
                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(view, i);
                                                                                                                        if (linearLayout6 != null) {
                                                                                                                            i = R.id.start_guideline;
                                                                                                                            Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, i);
                                                                                                                            if (guideline2 != null) {
                                                                                                                                i = R.id.subtitle1;
                                                                                                                                ZTruncatedTextView zTruncatedTextView = (ZTruncatedTextView) ViewFinder.findChildViewById(view, i);
                                                                                                                                if (zTruncatedTextView != null) {
                                                                                                                                    i = R.id.subtitle2;
                                                                                                                                    ZTextView zTextView4 = (ZTextView) ViewFinder.findChildViewById(view, i);
                                                                                                                                    if (zTextView4 != null) {
                                                                                                                                        i = R.id.subtitle3;
                                                                                                                                        ZTextView zTextView5 = (ZTextView) ViewFinder.findChildViewById(view, i);
                                                                                                                                        if (zTextView5 != null) {
                                                                                                                                            i = R.id.title;
                                                                                                                                            ZTextView zTextView6 = (ZTextView) ViewFinder.findChildViewById(view, i);
                                                                                                                                            if (zTextView6 != null) {
                                                                                                                                                i = R.id.veg_non_veg_icon;
                                                                                                                                                // The last two lookups; veg_non_veg_icon_container
                                                                                                                                                // is reached only after every earlier id, including
                                                                                                                                                // both nested bindings, has succeeded.
                                                                                                                                                ZImageTagView zImageTagView3 = (ZImageTagView) ViewFinder.findChildViewById(view, i);
                                                                                                                                                if (zImageTagView3 != null) {
                                                                                                                                                    i = R.id.veg_non_veg_icon_container;
                                                                                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(view, i);
                                                                                                                                                    if (linearLayout7 != null) {
                                                                                                                                                        // Reached only when all 38 lookups returned
                                                                                                                                                        // non-null, and the root cast to ConstraintLayout
                                                                                                                                                        // happens only here, after every child was found.
                                                                                                                                                        // Arguments must follow the constructor's parameter
                                                                                                                                                        // order. Same-typed neighbours such as zTag
                                                                                                                                                        // (dietary_tag) and zTag2 (dish_tag) would compile
                                                                                                                                                        // if swapped but wire the wrong views.
                                                                                                                                                        return new ItemMenuCustomisationHeaderBinding((ConstraintLayout) view, linearLayout, linearLayout2, leftGradientView, rightGradientView, zAnimatedTagView, linearLayout3, zIconWithLottie, zTextView, zIconFontTextView, zTag, zImageTagView, ratingSnippetItem, barrier, zTag2, guideline, zRoundedImageView, linearLayout4, infoSeparatorView, staticTextView, bind, bind2, zTextView2, linearLayout5, zTextView3, zSeparator, barrier2, zImageTagView2, zIconFontTextView2, frameLayout, progressBar, linearLayout6, guideline2, zTruncatedTextView, zTextView4, zTextView5, zTextView6, zImageTagView3, linearLayout7);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with i still set to that id.
        // getResourceName turns the integer into its full resource name in package:type/entry
        // form, so the message identifies the view by name. Failures inside
        // ItemMenuCustomisationResHeaderBinding.bind throw before getting here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, the inflater builds no
     * layout params from the root element's layout attributes, so the root has none until it is
     * added to a parent.
     */
    @NonNull
    public static ItemMenuCustomisationHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same view passed to bind; for the inflate overloads that is the freshly inflated
     * layout root, not the parent viewGroup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup may be null only when z is false, since z true calls addView on it. Passing a
     * parent without attaching still lets the inflater build layout params for the root from the
     * parent's type.
     */
    @NonNull
    public static ItemMenuCustomisationHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so that inflate returns the layout root. With true it
        // would return viewGroup, and bind would then search the parent and cast it to
        // ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.item_menu_customisation_header, viewGroup, false);
        if (z) {
            // Attached by hand after inflation, appended after the parent's existing children and
            // using the layout params built from viewGroup.
            viewGroup.addView(inflate);
        }
        // bind runs after any attachment, so a missing child throws only after the view has
        // already been added to viewGroup.
        return bind(inflate);
    }
}
