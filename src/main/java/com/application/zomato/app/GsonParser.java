/*
 * Turns network response streams into app model objects. Every parse method except
 * parseAccountBanners hands its InputStream, the Gson from NetworkKit.getGson2() and a target
 * class to D.h, then returns that object or unwraps part of it. Many responses nest each item
 * inside a wrapper, so the nested container classes hold the wrapper list under a JSON key and
 * copy the inner items into a plain list or map. On a missing key, some containers give an empty
 * list and others give null, so callers must know which one they use.
 */
package com.application.zomato.app;

import com.application.zomato.appblocker.AppStartResponse;
import com.application.zomato.data.AccountBanner;
import com.application.zomato.data.CityDetails;
import com.application.zomato.data.Cuisine;
import com.application.zomato.data.LeaderboardWrapper;
import com.application.zomato.data.NotificationPreferences;
import com.application.zomato.data.Recommendation;
import com.application.zomato.data.RecommendationsContainer;
import com.application.zomato.data.ReviewResponse;
import com.application.zomato.data.SavedOffersResponse;
import com.application.zomato.data.ThanksLikesCollection;
import com.application.zomato.data.UserCollectionWrapper;
import com.application.zomato.data.UserStatistics;
import com.application.zomato.data.ZNotificationCollection;
import com.application.zomato.data.ZUploadedPhotos;
import com.application.zomato.data.googleDistance.GoogleDistanceMatrix;
import com.application.zomato.red.data.RedConfig;
import com.application.zomato.red.unrated.GoldFeedbackDetails;
import com.application.zomato.search.nitrosearchsuggestions.model.data.model.SearchSuggestion;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.library.zomato.commonskit.NetworkKit;
import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.data.FilterCategoryResponse;
import com.zomato.android.zcommons.aerobar.AerobarApiResponse;
import com.zomato.commons.network.BaseGsonParser;
import com.zomato.library.mediakit.model.UserTag;
import com.zomato.library.mediakit.model.UsersTagContainer;
import com.zomato.restaurantkit.newRestaurant.data.Establishment;
import com.zomato.restaurantkit.newRestaurant.data.Menu;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuType;
import com.zomato.restaurantkit.newRestaurant.data.TextMenu;
import com.zomato.restaurantkit.newRestaurant.data.user.User;
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant;
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZCollectionResponse;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.Showcase;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZLocation;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.Follow;
import com.zomato.zdatakit.userModals.ReviewLimit;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import androidx.camera.camera2.internal.D;

/**
 * Holds only static methods, nested containers and one constant. The Gson is fetched from
 * NetworkKit.getGson2() on each call and is never stored here.
 */
public class GsonParser extends BaseGsonParser {

    /**
     * Passes the stream, the shared Gson and the target class to D.h and returns that result
     * unchanged. The other single-object parse methods below follow this same pattern.
     */
    public static ZNotificationCollection parseNotificationCollection(InputStream inputStream) {
        ZNotificationCollection collection = D.h(inputStream, NetworkKit.getGson2(), ZNotificationCollection.class);
        return collection;
    }

    public static ZPhotoDetails parsePhotoDetails(InputStream inputStream) {
        ZPhotoDetails photoDetails = D.h(inputStream, NetworkKit.getGson2(), ZPhotoDetails.class);
        return photoDetails;
    }

    /**
     * Reads the body as a RestaurantsContainer and returns its unwrapped list. That list is empty,
     * not null, when the "restaurants" key is missing.
     */
    public static ArrayList<Restaurant> parseRestaurants(InputStream inputStream) {
        ArrayList<Restaurant> restaurants = new ArrayList<>();
        RestaurantsContainer restaurantsContainer = D.h(inputStream, NetworkKit.getGson2(), RestaurantsContainer.class);
        return restaurantsContainer.getRestaurants();
    }

    public static class RestaurantsContainer implements Serializable {
        @Expose
        @SerializedName("restaurants")
        ArrayList<Restaurant.Container> restaurantContainers;

        /**
         * Builds a fresh list on every call, with one Restaurant per wrapper in array order. Two
         * wrappers give a list of size two. With a null field the loop is skipped and an empty
         * list comes back, so callers need no null check.
         */
        public ArrayList<Restaurant> getRestaurants() {
            ArrayList<Restaurant> localRestaurants = new ArrayList<>();
            if (restaurantContainers != null) {
                for (Restaurant.Container container: restaurantContainers) {
                    localRestaurants.add(container.getRestaurant());
                }
            }
            return localRestaurants;
        }
    }

    /**
     * Unwraps the RedConfig from its outer container instead of returning the container.
     */
    public static RedConfig parseRedConfig(InputStream inputStream) {
        RedConfig.RedConfigContainer redConfigContainer = D.h(inputStream, NetworkKit.getGson2(), RedConfig.RedConfigContainer.class);
        return redConfigContainer.getRedConfig();
    }

    /**
     * Converts the parsed response into a HashMap by passing it to the static helper
     * FilterCategoryResponse.getFiltersData.
     */
    public static HashMap<String, FilterCategory> parseFilterCategories(InputStream inputStream) {
        FilterCategoryResponse filterCategoryResponse = D.h(inputStream, NetworkKit.getGson2(), FilterCategoryResponse.class);
        return FilterCategoryResponse.getFiltersData(filterCategoryResponse);
    }

    /**
     * Returns the container itself, not the GoldFeedbackDetails inside it.
     */
    public static GoldFeedbackDetails.Container parseGoldFeedback(InputStream inputStream) {
        GoldFeedbackDetails.Container container = D.h(inputStream, NetworkKit.getGson2(), GoldFeedbackDetails.Container.class);
        return container;
    }

    public static ArrayList<ZEvent> parseEvents(InputStream inputStream) {
        ZEvent.ArrayContainer arrayContainer = D.h(inputStream, NetworkKit.getGson2(), ZEvent.ArrayContainer.class);
        return arrayContainer.getEvents();
    }

    public static Review parseReview(InputStream inputStream) {
        Review review = D.h(inputStream, NetworkKit.getGson2(), Review.class);
        return review;
    }

    /**
     * Reads the whole body as a User and keeps only its review limit; the rest of the user data is
     * dropped.
     */
    public static ReviewLimit parseReviewLimit(InputStream inputStream) {
        User user = D.h(inputStream, NetworkKit.getGson2(), User.class);
        return user.getReviewLimit();
    }

    /**
     * Unwraps the SavedOffersResponse from its container.
     */
    public static SavedOffersResponse parseSavedOffers(InputStream inputStream) {
        SavedOffersResponse.Container savedOffersResponseContainer = D.h(inputStream, NetworkKit.getGson2(), SavedOffersResponse.Container.class);
        return savedOffersResponseContainer.getSavedOffersResponse();
    }

    public static ArrayList<ZLocation> parseLocations(InputStream inputStream) {
        ZLocation.OuterContainer container = D.h(inputStream, NetworkKit.getGson2(), ZLocation.OuterContainer.class);
        return container.getLocations();
    }

    public static ArrayList<SearchSuggestion> parseSearchSuggestions(InputStream inputStream) throws ParserConfigurationException, IOException, SAXException {
        SearchSuggestion.OuterContainer outerContainer = D.h(inputStream, NetworkKit.getGson2(), SearchSuggestion.OuterContainer.class);
        return outerContainer.getSuggestions();
    }

    public static Showcase parseShowcase(InputStream inputStream) {
        Showcase showcase = D.h(inputStream, NetworkKit.getGson2(), Showcase.class);
        return showcase;
    }

    /**
     * Reads into FollowsContainer. parseFollowList below does the same steps, so both give equal
     * results for the same body.
     */
    public static ArrayList<Follow> parseFollows(InputStream inputStream) {
        FollowsContainer followsContainer = D.h(inputStream, NetworkKit.getGson2(), FollowsContainer.class);
        return followsContainer.getFollowArraylist();
    }

    /**
     * Maps the "users" array of Follow wrappers. UsersContainer reads the same key but unwraps its
     * items to User objects.
     */
    public static class FollowsContainer implements Serializable {
        @Expose
        @SerializedName("users")
        ArrayList<Follow.Container> followContainers;

        /**
         * Like RestaurantsContainer, returns an empty list rather than null when "users" is
         * absent, keeping the array order.
         */
        public ArrayList<Follow> getFollowArraylist() {
            ArrayList<Follow> followArraylist = new ArrayList<>();
            if (followContainers != null) {
                for (Follow.Container container: followContainers) {
                    followArraylist.add(container.getFollowObject());
                }
            }
            return followArraylist;
        }
    }

    /**
     * Same steps as parseRestaurants, so both yield the same list for the same body.
     */
    public static ArrayList<Restaurant> parseRestaurantList(InputStream inputStream) {
        RestaurantsContainer restaurantsContainer = D.h(inputStream, NetworkKit.getGson2(), RestaurantsContainer.class);
        return restaurantsContainer.getRestaurants();
    }

    /**
     * The result is null, not empty, when the body has no "users" key.
     */
    public static ArrayList<User> parseUsers(InputStream inputStream) {
        UsersContainer usersContainer = D.h(inputStream, NetworkKit.getGson2(), UsersContainer.class);
        return usersContainer.getUsers();
    }

    public static class UsersContainer implements Serializable {
        @Expose
        @SerializedName("users")
        ArrayList<User.Container> userContainers;

        /**
         * Returns null when the field is missing but an empty list when the array is present and
         * empty. Callers can therefore tell "users": [] apart from an absent key.
         */
        public ArrayList<User> getUsers() {
            ArrayList<User> users = null;
            if (userContainers != null) {
                users = new ArrayList<>();
                for (User.Container container : userContainers) {
                    users.add(container.getUser());
                }
            }
            return users;
        }
    }

    public static ArrayList<UserTag> parseUserTags(InputStream inputStream) {
        UsersTagContainer container = D.h(inputStream, NetworkKit.getGson2(), UsersTagContainer.class);
        return container.getUsers();
    }

    /**
     * Repeats parseFollows step for step.
     */
    public static ArrayList<Follow> parseFollowList(InputStream inputStream) {
        FollowsContainer followsContainer = D.h(inputStream, NetworkKit.getGson2(), FollowsContainer.class);
        return followsContainer.getFollowArraylist();
    }

    public static ThanksLikesCollection parseThanksLikes(InputStream inputStream) {
        ThanksLikesCollection collection = D.h(inputStream, NetworkKit.getGson2(), ThanksLikesCollection.class);
        return collection;
    }

    public static ZUploadedPhotos parseUploadedPhotos(InputStream resultFromUrl) throws ParserConfigurationException, SAXException, IOException {
        ZUploadedPhotos zUploadedPhotos = D.h(resultFromUrl, NetworkKit.getGson2(), ZUploadedPhotos.class);
        return zUploadedPhotos;
    }

    public static User parseUser(InputStream inputStream) {
        User user = D.h(inputStream, NetworkKit.getGson2(), User.class);
        return user;
    }

    /**
     * Reads the wrapper's userCollectionWrapper field directly instead of through a getter.
     */
    public static UserCollectionWrapper parseUserCollection(InputStream inputStream) {
        UserCollectionWrapper.Container container = D.h(inputStream, NetworkKit.getGson2(), UserCollectionWrapper.Container.class);
        return container.userCollectionWrapper;
    }

    public static UserStatistics parseUserStatistics(InputStream inputStream) {
        UserStatistics.ResponseContainer responseContainer = D.h(inputStream, NetworkKit.getGson2(), UserStatistics.ResponseContainer.class);
        return responseContainer.getUserStatsResponse();
    }

    /**
     * Returns a raw ArrayList, so callers must cast its elements themselves. Like
     * parseReviewLimit, it parses a whole User to read one part.
     */
    public static ArrayList parseWishlist(InputStream inputStream) {
        User user = D.h(inputStream, NetworkKit.getGson2(), User.class);
        return user.get_wishlist();
    }

    public static Restaurant parseRestaurant(InputStream inputStream) {
        Restaurant restaurant = D.h(inputStream, NetworkKit.getGson2(), Restaurant.class);
        return restaurant;
    }

    /**
     * Reads a top-level JSON array of AccountBanner wrappers with Gson directly and unwraps each
     * one. It returns null when Gson yields null, for example for a JSON null body.
     */
    public static ArrayList<AccountBanner> parseAccountBanners(InputStream inputStream) {
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build AccountBanner.Container items.
        Type type = new TypeToken<ArrayList<AccountBanner.Container>>(){}.getType();
        // InputStreamReader without a charset uses the platform default encoding. Nothing here
        // closes the reader or the stream, so closing stays with the caller.
        ArrayList<AccountBanner.Container> containers = (ArrayList<AccountBanner.Container>) NetworkKit.getGson2().fromJson(new InputStreamReader(inputStream), TypeToken.get(type));
        if (containers != null) {
            ArrayList<AccountBanner> banners = new ArrayList<>();
            // Banners keep the order of the JSON array.
            for (AccountBanner.Container container: containers) {
                banners.add(container.getAccountBanner());
            }
            return banners;
        } else
            return null;
    }

    public static AerobarApiResponse parseAerobarResponse(InputStream inputStream) {
        AerobarApiResponse aerobarApiResponse = D.h(inputStream, NetworkKit.getGson2(), AerobarApiResponse.class);
        return aerobarApiResponse;
    }

    public static AppStartResponse parseAppStart(InputStream inputStream) {
        AppStartResponse appStartResponse = D.h(inputStream, NetworkKit.getGson2(), AppStartResponse.class);
        return appStartResponse;
    }

    public static ArrayList<Establishment> parseEstablishments(InputStream inputStream) {
        Establishment.OuterContainer outerContainer = D.h(inputStream, NetworkKit.getGson2(), Establishment.OuterContainer.class);
        return outerContainer.getEstablishments();
    }

    /**
     * Returns null when "location_suggestions" is absent.
     */
    public static ArrayList<CityDetails> parseCityDetails(InputStream inputStream) {
        CitySuggestionContainer citySuggestionContainer = D.h(inputStream, NetworkKit.getGson2(), CitySuggestionContainer.class);
        return citySuggestionContainer.getCityDetails();
    }

    public static ZCollectionResponse parseCollectionResponse(InputStream inputStream) {
        ZCollectionResponse zCollectionResponse = D.h(inputStream, NetworkKit.getGson2(), ZCollectionResponse.class);
        return zCollectionResponse;
    }

    /**
     * Returns null when "cuisines" is absent, and otherwise a map keyed by cuisine id.
     */
    public static LinkedHashMap<Integer, Cuisine> parseCuisines(InputStream inputStream) {
        CuisineContainer cuisineContainer = D.h(inputStream, NetworkKit.getGson2(), CuisineContainer.class);
        return cuisineContainer.getCuisines();
    }

    /**
     * Goes through ReviewContainer, which parses the "response" object a second time to reach the
     * reviews.
     */
    public static ArrayList<Review> parseReviews(InputStream inputStream) {
        ReviewContainer reviewContainer = D.h(inputStream, NetworkKit.getGson2(), ReviewContainer.class);
        return reviewContainer.getReviews();
    }

    /**
     * Unwraps the expert subzone from its container.
     */
    public static ExpertSubzone parseExpertSubzone(InputStream inputStream) {
        ExpertSubzone.Container eSubzone = D.h(inputStream, NetworkKit.getGson2(), ExpertSubzone.Container.class);
        return eSubzone.getESubzone();
    }

    /**
     * Returns only the review list of the ReviewResponse. parseReviewResponse below returns the
     * whole response.
     */
    public static ArrayList<Review> parseReviewsFromResponse(InputStream inputStream) {
        ReviewResponse response = D.h(inputStream, NetworkKit.getGson2(), ReviewResponse.class);
        return response.getReviews();
    }

    public static ReviewResponse parseReviewResponse(InputStream inputStream) {
        ReviewResponse response = D.h(inputStream, NetworkKit.getGson2(), ReviewResponse.class);
        return response;
    }

    /**
     * Like parseReviewLimit, parses a full User and keeps one list. parseFollowing differs only in
     * which list it reads.
     */
    public static ArrayList<Follow> parseFollowers(InputStream inputStream) {
        User user = D.h(inputStream, NetworkKit.getGson2(), User.class);
        return user.get_followers();
    }

    public static ArrayList<Follow> parseFollowing(InputStream inputStream) {
        User user = D.h(inputStream, NetworkKit.getGson2(), User.class);
        return user.get_following();
    }

    public static GoogleDistanceMatrix parseDistanceMatrix(InputStream inputStream) {
        GoogleDistanceMatrix distanceMatrix = D.h(inputStream, NetworkKit.getGson2(), GoogleDistanceMatrix.class);
        return distanceMatrix;
    }

    /**
     * Maps the "cuisines" array of Cuisine wrappers.
     */
    public static class CuisineContainer implements Serializable {
        @Expose
        @SerializedName("cuisines")
        ArrayList<Cuisine.Container> cuisineContainers;

        /**
         * The LinkedHashMap keeps the order of the JSON array. A repeated id replaces the earlier
         * value but keeps its first position. For example, ids 5, 3, 5 give keys in the order 5,
         * 3, and key 5 holds the last cuisine.
         */
        public LinkedHashMap<Integer, Cuisine> getCuisines() {
            LinkedHashMap<Integer, Cuisine> cuisineLinkedHashMap = null;
            if (cuisineContainers != null) {
                cuisineLinkedHashMap = new LinkedHashMap<>();
                for (Cuisine.Container container : cuisineContainers) {
                    // getCuisine is called twice per wrapper, once for the key and once for the
                    // value.
                    cuisineLinkedHashMap.put(container.getCuisine().getId(), container.getCuisine());
                }
            }
            return cuisineLinkedHashMap;
        }
    }

    /**
     * Maps the "text_menus" array of TextMenu wrappers.
     */
    public static class TextMenuContainer implements Serializable {
        @Expose
        @SerializedName("text_menus")
        ArrayList<TextMenu.Container> textMenuContainers;

        /**
         * Returns null when the key is absent, and an empty list for an empty array.
         */
        public ArrayList<TextMenu> getTextMenues() {
            if (textMenuContainers != null) {
                ArrayList<TextMenu> textMenues = new ArrayList<>();
                for (TextMenu.Container container : textMenuContainers) {
                    textMenues.add(container.getTextMenu());
                }
                return textMenues;
            }
            return null;
        }
    }

    /**
     * Maps the "menu_type" array of RestaurantMenuType wrappers.
     */
    public static class RestaurantMenuContainer implements Serializable {
        @Expose
        @SerializedName("menu_type")
        ArrayList<RestaurantMenuType.Container> restaurantMenuTypeContainers;

        /**
         * Unwraps each RestaurantMenuType in array order, and returns null when "menu_type" is
         * missing.
         */
        public ArrayList<RestaurantMenuType> getCityDetails() {
            if (restaurantMenuTypeContainers != null) {
                ArrayList<RestaurantMenuType> restaurantMenuTypes = new ArrayList<>();
                for (RestaurantMenuType.Container container : restaurantMenuTypeContainers) {
                    restaurantMenuTypes.add(container.getRestaurantMenuType());
                }
                return restaurantMenuTypes;
            }
            return null;
        }
    }

    /**
     * Maps "location_suggestions". Unlike the other containers, its items are plain CityDetails
     * objects with no wrapper.
     */
    public static class CitySuggestionContainer implements Serializable {
        @Expose
        @SerializedName("location_suggestions")
        ArrayList<CityDetails> cdContainers;

        /**
         * Copies into a new list that holds the same CityDetails objects. Adding to or removing
         * from the result leaves the field's list unchanged.
         */
        public ArrayList<CityDetails> getCityDetails() {
            if (cdContainers != null) {
                ArrayList<CityDetails> cityDetails = new ArrayList<>();
                for (CityDetails container : cdContainers) {
                    cityDetails.add(container);
                }
                return cityDetails;
            }
            return null;
        }
    }

    /**
     * Maps "management_comments" to ManagementComment wrappers.
     */
    public static class ManagementCommentsContainer implements Serializable {
        @Expose
        @SerializedName("management_comments")
        ArrayList<ManagementComment.Container> managementCommentContainers;

        /**
         * Returns null when the key is missing, and an empty list for an empty array.
         */
        public ArrayList<ManagementComment> getManagementComment() {
            if (managementCommentContainers != null) {
                ArrayList<ManagementComment> managementComments = new ArrayList<>();
                for (ManagementComment.Container container : managementCommentContainers) {
                    managementComments.add(container.getManagementComment());
                }
                return managementComments;
            }
            return null;
        }
    }

    /**
     * Maps "comments" to ZComment wrappers.
     */
    public static class CommentsContainer implements Serializable {
        @Expose
        @SerializedName("comments")
        ArrayList<ZComment.Container> commentsContainers;

        /**
         * Returns null when "comments" is missing, and otherwise one ZComment per wrapper in array
         * order.
         */
        public ArrayList<ZComment> getComments() {
            if (commentsContainers != null) {
                ArrayList<ZComment> comments = new ArrayList<>();
                for (ZComment.Container container : commentsContainers) {
                    comments.add(container.getComment());
                }
                return comments;
            }
            return null;
        }
    }

    /**
     * Keeps the "response" value as a raw JsonObject so the reviews can be parsed from it later,
     * in getReviews.
     */
    public static class ReviewContainer implements Serializable {
        @Expose
        @SerializedName("response")
        JsonObject expert;

        /**
         * Each call parses the stored object again, so repeated calls build new Review lists.
         * Appending "" turns the JsonObject into JSON text through toString. A missing field
         * becomes the text null, which Gson reads as a null Container.
         */
        public ArrayList<Review> getReviews() {
            // The raw "response" object is parsed a second time into the reviews container
            Container container = NetworkKit.getGson2().fromJson(expert + "", Container.class);
            return container.getReviews();
        }

        /**
         * Shape of the "response" object: a "reviews" array of Review wrappers.
         */
        public static class Container implements Serializable {
            @Expose
            @SerializedName("reviews")
            ArrayList<Review.Container> reviewContainers;

            /**
             * Returns an empty list rather than null when "reviews" is absent.
             */
            public ArrayList<Review> getReviews() {
                ArrayList<Review> reviews = new ArrayList<>();
                if (reviewContainers != null) {
                    for (Review.Container container : reviewContainers) {
                        reviews.add(container.getReview());
                    }
                }
                return reviews;
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;

    public static NotificationPreferences parseNotificationPreferences(InputStream inputStream) {
        NotificationPreferences notificationPreferences = D.h(inputStream, NetworkKit.getGson2(), NotificationPreferences.class);
        return notificationPreferences;
    }

    /**
     * Returns null when "management_comments" is absent.
     */
    public static ArrayList<ManagementComment> parseManagementComments(InputStream inputStream) {
        ManagementCommentsContainer container = D.h(inputStream, NetworkKit.getGson2(), ManagementCommentsContainer.class);
        return container.getManagementComment();
    }

    public static Menu parseMenu(InputStream inputStream) {
        Menu menu = D.h(inputStream, NetworkKit.getGson2(), Menu.class);
        return menu;
    }

    /**
     * Returns null when "comments" is absent.
     */
    public static ArrayList<ZComment> parseComments(InputStream inputStream) {
        CommentsContainer container = D.h(inputStream, NetworkKit.getGson2(), CommentsContainer.class);
        return container.getComments();
    }

    /**
     * The calledFrom text picks the response shape. Only an exact match of the literal reads a
     * ResponseContainer. Any other value, null included, reads an OuterContainer, because equals
     * is called on the literal.
     */
    public static ArrayList<ZPhotoDetails> parsePhotos(InputStream inputStream, String calledFrom) {
        if ("multiple photo details for sub expert".equals(calledFrom)) {
            ZPhotoDetails.ResponseContainer container = D.h(inputStream, NetworkKit.getGson2(), ZPhotoDetails.ResponseContainer.class);
            return container.getPhotos();
        } else {
            ZPhotoDetails.OuterContainer outerContainer = D.h(inputStream, NetworkKit.getGson2(), ZPhotoDetails.OuterContainer.class);
            return outerContainer.getPhotos();
        }
    }

    /**
     * Parses the whole body as a Restaurant and returns only its own-review part.
     */
    public static Review parseMyReview(InputStream inputStream) {
        Restaurant restaurant = D.h(inputStream, NetworkKit.getGson2(), Restaurant.class);
        return restaurant.getMyReview();
    }

    public static LeaderboardWrapper parseLeaderboard(InputStream inputStream) {
        LeaderboardWrapper leaderboardWrapper = D.h(inputStream, NetworkKit.getGson2(), LeaderboardWrapper.class);
        return leaderboardWrapper;
    }

    /**
     * Returns the container with its wrappers still in place; parseRecommendations below unwraps
     * them.
     */
    public static RecommendationsContainer parseRecommendationsContainer(InputStream inputStream) {
        RecommendationsContainer recommendationsContainer = D.h(inputStream, NetworkKit.getGson2(), RecommendationsContainer.class);
        return recommendationsContainer;
    }

    /**
     * Returns null when the container has no list, and otherwise one Recommendation per wrapper in
     * list order.
     */
    public static ArrayList<Recommendation> parseRecommendations(InputStream inputStream) {
        RecommendationsContainer recommendationsContainer = D.h(inputStream, NetworkKit.getGson2(), RecommendationsContainer.class);
        ArrayList<Recommendation.Container> list = recommendationsContainer.getRecommendationsContainer();
        if (list != null) {
            ArrayList<Recommendation> recommendations = new ArrayList<>();
            for (Recommendation.Container container: list) {
                recommendations.add(container.getRecommendation());
            }
            return recommendations;
        } else
            return null;
    }
}
