/*
 * Binds the user-profile layout by looking up each required child of a given root view and keeping
 * the typed views in final fields. bind does the lookups in a fixed order, nesting each inside the
 * previous success check and tracking the ID under test in id. The first lookup that returns null
 * drops out to a NullPointerException naming that ID's resource. Two found views are wrapped in
 * TwoTextViewBinding objects, and four more must exist but are not kept. The constructor only
 * stores what bind found, and getRoot hands back the root.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.application.zomato.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class UserProfileBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The same view passed to bind, kept as a plain View because bind never narrows its type.
     */
    @NonNull
    public final View rootView;

    /**
     * Not a view itself but a TwoTextViewBinding built in bind around the ZTextView found under
     * R.id.add_photo.
     */
    @NonNull
    public final TwoTextViewBinding addPhoto;

    /**
     * Found under R.id.add_photo_text_view, a different ID from the one wrapped by addPhoto.
     */
    @NonNull
    public final ZTextView addPhotoText;

    /**
     * Cast to FlexboxLayout in bind; a view of another class at R.id.area_expertise makes bind
     * throw ClassCastException instead of returning.
     */
    @NonNull
    public final FlexboxLayout areaExpertise;

    @NonNull
    public final ZTextView areaExpertiseText;

    @NonNull
    public final FlexboxLayout businessActions;

    /**
     * Kept, while the FrameLayout at R.id.cover_image, looked up just before it, is only checked
     * for presence.
     */
    @NonNull
    public final AppCompatImageView coverPhotoImage;

    @NonNull
    public final ZButton editCoverPhotoButton;

    /**
     * Wraps the ZTextView at R.id.edit_details the same way addPhoto wraps its view.
     */
    @NonNull
    public final TwoTextViewBinding editDetails;

    @NonNull
    public final FrameLayout editDetailsContainer;

    @NonNull
    public final ZTextView followedBy;

    /**
     * The follower container, follower count and follower info are three separate lookups, and
     * bind needs all three to exist.
     */
    @NonNull
    public final LinearLayout followerContainer;

    @NonNull
    public final ZTextView followerCount;

    @NonNull
    public final ZTextView followerInfo;

    @NonNull
    public final LinearLayout followingContainer;

    @NonNull
    public final ZTextView followingCount;

    @NonNull
    public final ZRoundedImageView infoviewOverlayImage;

    /**
     * Kept, while its neighbouring FrameLayout at R.id.infoview_user_image_container is only
     * required to exist.
     */
    @NonNull
    public final ZCircularImageView infoviewUserImage;

    @NonNull
    public final ZTextView infoviewUserTextIcon;

    @NonNull
    public final ZUKToggleButton reviewFollowButton;

    /**
     * The cast in bind is to the androidx Toolbar, so a framework android.widget.Toolbar at
     * R.id.toolbar would fail it.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ZTextView userBio;

    @NonNull
    public final ZTextView userHandle;

    @NonNull
    public final ZTag userLevelTag;

    @NonNull
    public final ZTextView userLocation;

    @NonNull
    public final ZTextView userName;

    /**
     * Found by the last lookup in bind, so reaching it means every other required view was
     * present.
     */
    @NonNull
    public final ZTextView website;

    public UserProfileBinding(@NonNull View rootView, @NonNull TwoTextViewBinding addPhoto, @NonNull ZTextView addPhotoText, @NonNull FlexboxLayout areaExpertise, @NonNull ZTextView areaExpertiseText, @NonNull FlexboxLayout businessActions, @NonNull AppCompatImageView coverPhotoImage, @NonNull ZButton editCoverPhotoButton, @NonNull TwoTextViewBinding editDetails, @NonNull FrameLayout editDetailsContainer, @NonNull ZTextView followedBy, @NonNull LinearLayout followerContainer, @NonNull ZTextView followerCount, @NonNull ZTextView followerInfo, @NonNull LinearLayout followingContainer, @NonNull ZTextView followingCount, @NonNull ZRoundedImageView infoviewOverlayImage, @NonNull ZCircularImageView infoviewUserImage, @NonNull ZTextView infoviewUserTextIcon, @NonNull ZUKToggleButton reviewFollowButton, @NonNull Toolbar toolbar, @NonNull ZTextView userBio, @NonNull ZTextView userHandle, @NonNull ZTag userLevelTag, @NonNull ZTextView userLocation, @NonNull ZTextView userName, @NonNull ZTextView website) {
        this.rootView = rootView;
        this.addPhoto = addPhoto;
        this.addPhotoText = addPhotoText;
        this.areaExpertise = areaExpertise;
        this.areaExpertiseText = areaExpertiseText;
        this.businessActions = businessActions;
        this.coverPhotoImage = coverPhotoImage;
        this.editCoverPhotoButton = editCoverPhotoButton;
        this.editDetails = editDetails;
        this.editDetailsContainer = editDetailsContainer;
        this.followedBy = followedBy;
        this.followerContainer = followerContainer;
        this.followerCount = followerCount;
        this.followerInfo = followerInfo;
        this.followingContainer = followingContainer;
        this.followingCount = followingCount;
        this.infoviewOverlayImage = infoviewOverlayImage;
        this.infoviewUserImage = infoviewUserImage;
        this.infoviewUserTextIcon = infoviewUserTextIcon;
        this.reviewFollowButton = reviewFollowButton;
        this.toolbar = toolbar;
        this.userBio = userBio;
        this.userHandle = userHandle;
        this.userLevelTag = userLevelTag;
        this.userLocation = userLocation;
        this.userName = userName;
        this.website = website;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the view passed as rootView, not one of the children.
        return rootView;
    }

    /**
     * Lookups run in alphabetical order of ID name, from add_photo to website, so when several
     * views are missing the error names the first in that order. A view of the wrong class fails
     * its cast with ClassCastException rather than the NullPointerException below.
     */
    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed one it still holds the missing view's ID for
        // the error message.
        int id;
        // Nothing breaks out of this labeled block; a failed lookup skips the rest of the nested
        // ifs, falls past the block and reaches the throw.
        missingId: {
            id = R.id.add_photo;
            // Held as a plain View so the null check runs before the ZTextView cast below.
            View addPhoto = com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
            if (addPhoto != null) {
                ZTextView addPhotoView = (ZTextView) addPhoto;
                // The one ZTextView is passed as both constructor arguments.
                TwoTextViewBinding binding_addPhoto = new TwoTextViewBinding(addPhotoView, addPhotoView);
                id = R.id.add_photo_text_view;
                // From here on each lookup is cast at once; casting a null result yields null, so
                // the null check that follows still catches a missing view.
                ZTextView addPhotoText = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                if (addPhotoText != null) {
                    id = R.id.area_expertise;
                    FlexboxLayout areaExpertise = (FlexboxLayout) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                    if (areaExpertise != null) {
                        id = R.id.area_expertise_text_view;
                        ZTextView areaExpertiseText = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                        if (areaExpertiseText != null) {
                            id = R.id.business_actions;
                            FlexboxLayout businessActions = (FlexboxLayout) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                            if (businessActions != null) {
                                id = R.id.cover_image;
                                // Only required to exist: its absence fails bind, yet it is not
                                // passed to the constructor.
                                FrameLayout coverImage = (FrameLayout) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                if (coverImage != null) {
                                    id = R.id.cover_photo_image;
                                    AppCompatImageView coverPhotoImage = (AppCompatImageView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                    if (coverPhotoImage != null) {
                                        id = R.id.edit_cover_photo_button;
                                        ZButton editCoverPhotoButton = (ZButton) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                        if (editCoverPhotoButton != null) {
                                            id = R.id.edit_details;
                                            // Same pattern as add_photo: looked up as a plain
                                            // View, null-checked, then cast and wrapped.
                                            View editDetails = com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                            if (editDetails != null) {
                                                ZTextView editDetailsView = (ZTextView) editDetails;
                                                TwoTextViewBinding binding_editDetails = new TwoTextViewBinding(editDetailsView, editDetailsView);
                                                id = R.id.edit_details_container;
                                                FrameLayout editDetailsContainer = (FrameLayout) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                if (editDetailsContainer != null) {
                                                    id = R.id.followed_by;
                                                    ZTextView followedBy = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                    if (followedBy != null) {
                                                        id = R.id.follower_container;
                                                        LinearLayout followerContainer = (LinearLayout) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                        if (followerContainer != null) {
                                                            id = R.id.follower_count;
                                                            ZTextView followerCount = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                            if (followerCount != null) {
                                                                id = R.id.follower_info;
                                                                ZTextView followerInfo = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                if (followerInfo != null) {
                                                                    id = R.id.following_container;
                                                                    LinearLayout followingContainer = (LinearLayout) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                    if (followingContainer != null) {
                                                                        id = R.id.following_count;
                                                                        ZTextView followingCount = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                        if (followingCount != null) {
                                                                            id = R.id.infoview_overlay_image;
                                                                            ZRoundedImageView infoviewOverlayImage = (ZRoundedImageView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                            if (infoviewOverlayImage != null) {
                                                                                id = R.id.infoview_user_image;
                                                                                ZCircularImageView infoviewUserImage = (ZCircularImageView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                if (infoviewUserImage != null) {
                                                                                    id = R.id.infoview_user_image_container;
                                                                                    // Another view that is required but not kept; a
                                                                                    // missing container fails bind even though the image
                                                                                    // inside it was found.
                                                                                    FrameLayout infoviewUserImageContainer = (FrameLayout) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                    if (infoviewUserImageContainer != null) {
                                                                                        id = R.id.infoview_user_text_icon;
                                                                                        ZTextView infoviewUserTextIcon = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                        if (infoviewUserTextIcon != null) {
                                                                                            id = R.id.review_follow_button;
                                                                                            ZUKToggleButton reviewFollowButton = (ZUKToggleButton) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                            if (reviewFollowButton != null) {
                                                                                                id = R.id.toolbar;
                                                                                                Toolbar toolbar = (Toolbar) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                                if (toolbar != null) {
                                                                                                    id = R.id.tv_sep;
                                                                                                    // Required separator view that is checked for
                                                                                                    // presence only.
                                                                                                    ZTextView tvSep = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                                    if (tvSep != null) {
                                                                                                        id = R.id.user_bio;
                                                                                                        ZTextView userBio = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                                        if (userBio != null) {
                                                                                                            id = R.id.user_handle;
                                                                                                            ZTextView userHandle = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                                            if (userHandle != null) {
                                                                                                                id = R.id.user_level_tag;
                                                                                                                ZTag userLevelTag = (ZTag) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                                                if (userLevelTag != null) {
                                                                                                                    id = R.id.user_location;
                                                                                                                    ZTextView userLocation = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                                                    if (userLocation != null) {
                                                                                                                        id = R.id.user_name;
                                                                                                                        ZTextView userName = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                                                        if (userName != null) {
                                                                                                                            id = R.id.view5;
                                                                                                                            // Needs no cast because only its existence is
                                                                                                                            // checked; it is the last of the four views that are
                                                                                                                            // required but not kept.
                                                                                                                            View view5 = com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                                                            if (view5 != null) {
                                                                                                                                id = R.id.website;
                                                                                                                                ZTextView website = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(rootView, id);
                                                                                                                                if (website != null) {
                                                                                                                                    // Reached only when all 30 lookups returned non-null
                                                                                                                                    // views; the constructor receives the 26 kept views
                                                                                                                                    // plus rootView.
                                                                                                                                    return new UserProfileBinding(rootView, binding_addPhoto, addPhotoText, areaExpertise, areaExpertiseText, businessActions, coverPhotoImage, editCoverPhotoButton, binding_editDetails, editDetailsContainer, followedBy, followerContainer, followerCount, followerInfo, followingContainer, followingCount, infoviewOverlayImage, infoviewUserImage, infoviewUserTextIcon, reviewFollowButton, toolbar, userBio, userHandle, userLevelTag, userLocation, userName, website);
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
        // Reached when a lookup at any depth returns null; id still holds that lookup's ID, so for
        // a missing toolbar the message carries the resource name of R.id.toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
