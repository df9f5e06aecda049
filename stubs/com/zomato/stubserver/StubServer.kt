/*
 * Stand-in for the app's backend (the server behind its Retrofit services), run on this machine on
 * 127.0.0.1 (port 0, or the "stubserver.port" setting). start() points the app's base-URL setting
 * (NetworkConfigHolder.BASE_URL_SETTING) at it. It answers only the endpoints the app's jobs call,
 * computing each answer from the request and the small data set beside it (data.json).
 */
package com.zomato.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object StubServer {
    private var server: HttpServer? = null
    private val data: JsonObject by lazy {
        JsonParser.parseReader(StubServer::class.java.getResourceAsStream("data.json")!!.reader()).asJsonObject
    }

    /** The analytics events uploaded to jumbo/events, in the order they came. */
    @JvmField
    val jumboEvents = CopyOnWriteArrayList<JsonObject>()

    /** The user's address book: every address saved through the form or a shared link. */
    @JvmField
    val savedAddresses = CopyOnWriteArrayList<JsonObject>()

    /** The account deletions asked for: each request's reason and comment, in the order they came. */
    @JvmField
    val accountDeletions = CopyOnWriteArrayList<JsonObject>()

    /** The user's bookmark collections (id, name, res_ids), starting from the data set's. */
    @JvmField
    val bookmarkCollections = CopyOnWriteArrayList<JsonObject>()

    /** Each photo's comments (id, text, timestamp, user), oldest first: the data set's, then those posted here. */
    @JvmField
    val photoComments = HashMap<String, MutableList<JsonObject>>()
    private var nextCommentId = 1000

    /** Session ids handed out in the "qd_session" cookie and not yet logged out. */
    private val sessions = HashSet<String>()

    /** Starts the server once and points every client still on the default base URL at it. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        server?.let { return baseUrl(it) }
        val oldDefault = NetworkConfigHolder.defaultBaseUrl()
        val port = System.getProperty("stubserver.port")?.toInt() ?: 0
        val started = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
            start()
        }
        server = started
        val url = baseUrl(started)
        System.setProperty(NetworkConfigHolder.BASE_URL_SETTING, url)
        NetworkConfigHolder.configs.filter { it.value.baseUrl == oldDefault }.forEach { (tag, config) ->
            config.baseUrl = url
            RetrofitHelper.invalidate(tag)
        }
        return url
    }

    private fun baseUrl(server: HttpServer) = "http://127.0.0.1:${server.address.port}/"

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val text = exchange.requestBody.reader().readText()
        val form = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")
        val body = if (text.isBlank()) JsonObject() else if (form) formFields(text) else JsonParser.parseString(text)
        val path = exchange.requestURI.path.trimStart('/')
        if (exchange.requestMethod == "GET" && path.startsWith("assets/rider/")) return riderAsset(exchange, path.removePrefix("assets/rider/").removeSuffix(".zip"))
        if (exchange.requestMethod == "GET" && path.startsWith("assets/lottie/")) return lottieAsset(exchange, path.removePrefix("assets/lottie/"))
        val resId = Regex("(?:gw/)?restaurant/(\\d+)/.+").matchEntire(path)?.groupValues?.get(1)
        val reply: JsonElement? = when ("${exchange.requestMethod} ${path.replaceFirst(Regex("restaurant/\\d+/"), "restaurant/{id}/")}") {
            "GET restaurant/{id}/menus.json" -> restaurantMenu(resId!!)
            "POST gw/restaurant/{id}/master" -> restaurantTab(resId!!, body.asJsonObject)
            "GET gw/restaurant/{id}/dining_page" -> diningPage(resId!!, query["tab_id"], query["postback_params"])
            "GET gw/watch/videos" -> watchVideos(query["video_id"])
            "GET gw/watch/playlist" -> watchPlaylist(query["playlist_id"])
            "GET gw/watch/tv-show" -> tvShow(query["show_id"], query["episode_id"])
            "POST restaurant/rate.json" -> rateRestaurant(body.asJsonObject)
            "POST order/new_cart.json" -> calculateCart(body.asJsonObject)
            "POST order/make.json" -> makeOrder(body.asJsonObject)
            "POST order/get_payments_status" -> orderPaymentStatus(body.asJsonObject)
            // A reorder answers the order's tab again: its restaurant and dishes, to order once more.
            "POST order/reorder" -> orderTab(body.asJsonObject["order_id"]?.asString.orEmpty())
            "GET order/menu.json" -> orderingMenu(query["res_id"].orEmpty())
            "POST order/menu/inventory" -> menuInventory(body.asJsonObject)
            "GET v1/config/primary" -> primaryConfig(exchange, query["lat"]?.toDoubleOrNull(), query["lon"]?.toDoubleOrNull())
            "GET gw/tabbed-home" -> home(query["lat"]?.toDoubleOrNull() ?: 0.0, query["lon"]?.toDoubleOrNull() ?: 0.0)
            "GET v1/config/secondary" -> secondaryConfig(query["offer_zone_last_visit_ts"]?.toLongOrNull() ?: 0)
            "POST v1/user/logout" -> logout(exchange)
            "POST gw/calvizo/auth/get-access-token" -> calvizoAccessToken()
            "POST v2/user/delete_account" -> deleteAccount(body.asJsonObject)
            "GET v2/bookmarks/collections" -> userCollections()
            "POST v2/bookmarks/collection_sheet" -> collectionSheet(body.asJsonObject)
            "POST v2/bookmarks/save_to_collection" -> saveToCollections(body.asJsonObject)
            "POST v2/bookmarks/create_collection" -> createCollection(body.asJsonObject)
            "POST v2/address/shared/fields" -> sharedAddressFields(body.asJsonObject)
            "POST v2/address/shared/save" -> saveSharedAddress(body.asJsonObject)
            "POST v2/address/form" -> addressForm(body.asJsonObject)
            "POST v2/address/form/submit" -> submitAddressForm(body.asJsonObject)
            "GET v2/location/search" -> searchPlaces(query["q"].orEmpty(), query["lat"]?.toDoubleOrNull(), query["lon"]?.toDoubleOrNull())
            "GET v2/location/reverse" -> reverseGeocode(query["lat"]?.toDoubleOrNull(), query["lon"]?.toDoubleOrNull())
            "GET v2/user/addresses" -> userAddresses()
            "POST v2/user/addresses/delete" -> deleteAddress(query["address_id"]?.toIntOrNull())
            "GET v2/location/new_user/page" -> newUserLocationPage(query["lat"]?.toDoubleOrNull(), query["lon"]?.toDoubleOrNull())
            "POST v2/location/new_user/confirm" -> confirmNewUserLocation(body.asJsonObject)
            "POST jumbo/events" -> uploadEvents(body.asJsonArray)
            "POST gw/search" -> searchListing(body.asJsonObject, query["tab_id"], query["q"].orEmpty())
            "GET gw/search/suggestions" -> searchSuggestions(query["q"].orEmpty())
            "POST gw/gamification/hand-cricket/lobby" -> handCricketLobby(body.asJsonObject)
            "POST gw/gamification/trivia/lobby" -> triviaLobby(body.asJsonObject)
            "POST gw/crystal/v2/order" -> crystalOrder(body.asJsonObject)
            "POST gw/crystal/masked-number" -> maskedNumber(body.asJsonObject)
            "POST gw/qd/cart" -> quickDeliveryCart(body.asJsonObject)
            "POST v2/auth/skip_login" -> skipLogin()
            "POST v2/auth/login_with_hash" -> loginWithHash(body.asJsonObject)
            "POST v2/auth/phone/send_otp" -> sendPhoneOtp(body.asJsonObject)
            "POST v2/auth/phone/verify_otp" -> verifyPhoneOtp(body.asJsonObject)
            "GET red/get_rating_details" -> goldRatingPage("visit", query["visit_id"])
            "GET cashless/get_cart_feedback_details" -> goldRatingPage("cart", query["res_id"])
            "POST red/post_visit_review.json" -> postGoldFeedback("visit", body.asJsonObject)
            "POST cashless/post_cart_feedback.json" -> postGoldFeedback("cart", body.asJsonObject)
            "POST v2/auth/email/send_otp" -> sendEmailOtp(body.asJsonObject)
            "POST v2/auth/email/verify_otp" -> verifyEmailOtp(body.asJsonObject)
            "POST v2/user/2fa/send_otp" -> sendTwoFactorOtp(body.asJsonObject)
            "POST v2/user/2fa/verify_otp" -> verifyTwoFactorOtp(body.asJsonObject)
            "GET jumbo/events" -> JsonArray().apply { jumboEvents.forEach { add(it) } }
            "GET order/app_config.json" -> appConfig(query["app_version_code"]?.toIntOrNull() ?: 0)
            "GET order/referral.json" -> referral(query["share_type"], query["city_id"]?.toIntOrNull() ?: 0)
            "GET app_update/config" -> appUpdateConfig()
            "POST wincellar/recache_cvv" -> recacheCvv(body.asJsonObject)
            "POST guest_login.json" -> guestLogin(query["app_version"])
            "POST gw/edition/v1/faq/page" -> faqPage(body.asJsonObject)
            "POST gw/generic_listing" -> genericListingPage(body.asJsonObject)
            "POST gw/gift-cards/claim" -> claimGiftCard(query["code"], query["pin"])
            "POST gw/gift-cards/balance" -> giftCardBalance()
            "POST gw/gift-cards/order/cart" -> giftCardCart(body.asJsonObject)
            "POST gw/gift-cards/order/place" -> placeGiftCardOrder(body.asJsonObject)
            "POST gw/gift-cards/order/payment-status" -> giftCardPaymentStatus(body.asJsonObject)
            "GET gw/zpay/cart" -> payBillCart(query["res_id"], query["amount"])
            // No payment reaches this server, so a bill stays unpaid.
            "GET gw/zpay/payment_status" -> if (query["order_id"] in paidOrders) success("Payment received") else status("pending", "Payment pending")
            "GET gw/dining/smart_menu" -> smartMenu(query["res_id"])
            else -> if (exchange.requestMethod == "POST" && path.startsWith("gw/dining/experiences/")) diningExperience(path.substringAfterLast("/"))
                else if (exchange.requestMethod == "GET" && path.startsWith("order/tab/")) orderTab(path.substringAfterLast("/"))
                else photoComment(exchange.requestMethod, path, query, body)
        }
        val bytes = (reply ?: failure("No such endpoint: ${exchange.requestMethod} /$path")).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun status(status: String, message: String?) = JsonObject().apply {
        addProperty("status", status)
        message?.let { addProperty("message", it) }
    }

    private fun failure(message: String) = status("failed", message)

    private fun success(message: String? = null) = status("success", message)

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    /**
     * One page of the home listing (HOME_PAGE_SIZE snippets of the data set's "home_listing"): the
     * first without postback params, the next one with the "page=N" params the previous page handed
     * out (none on the last page), and a search bar naming how many restaurants there are. Counts
     * the requests, so a test can tell a cached answer apart. A home tab with its own listing in
     * "tab_listings" (asked for by its tab_id) gets that one instead, with its page's header from "tab_headers".
     * Each page carries the listing's billboard from "billboards" (the home listing's under "home").
     * A typed [text] keeps the restaurants whose name holds it, and its search bar shows the text.
     */
    private fun searchListing(request: JsonObject, tabId: String? = null, text: String = ""): JsonObject {
        searchRequests++
        val page = request["postback_params"]?.asString?.substringAfter("page=", "")?.toIntOrNull() ?: 0
        val listing = tabId?.let { data.getAsJsonObject("tab_listings")?.getAsJsonArray(it) } ?: data.getAsJsonArray("home_listing")
        val rows = listing.filter { snippetTitle(it).contains(text, ignoreCase = true) }
        val from = page * HOME_PAGE_SIZE
        return JsonObject().apply {
            add("results", JsonArray().apply { (from until minOf(from + HOME_PAGE_SIZE, rows.size)).forEach { add(rows[it].deepCopy()) } })
            if (from + HOME_PAGE_SIZE < rows.size) addProperty("postback_params", "page=${page + 1}")
            tabId?.let { data.getAsJsonObject("tab_headers")?.get(it) }?.let { add("header_data", it.deepCopy()) }
            data.getAsJsonObject("billboards")?.get(tabId ?: "home")?.let { add("billboard_info", it.deepCopy()) }
            add("search_bar", JsonObject().apply {
                addProperty("placeholder", "Search ${listing.size()} restaurants")
                if (text.isNotEmpty()) add("search_text", JsonObject().apply { addProperty("text", text) })
            })
        }
    }

    private const val HOME_PAGE_SIZE = 3

    /** The search suggestions for the typed text: the home listing's restaurants whose name holds it (any case). */
    private fun searchSuggestions(text: String): JsonObject = JsonObject().apply {
        add("results", JsonArray().apply {
            data.getAsJsonArray("home_listing").filter { snippetTitle(it).contains(text, ignoreCase = true) }.forEach { add(it.deepCopy()) }
        })
    }

    private fun snippetTitle(snippet: JsonElement): String =
        snippet.asJsonObject["data"].asJsonObject["header"].asJsonObject["title"].asJsonObject["text"].asString

    /**
     * A page of the watch videos (the data set's "watch_videos"), WATCH_PAGE_SIZE of them from the
     * asked video on (from the first when none is asked); an unknown video is 404.
     */
    private fun watchVideos(videoId: String?): JsonObject? {
        val videos = data.getAsJsonArray("watch_videos")
        val from = if (videoId == null) 0 else videos.indexOfFirst { it.asJsonObject["id"].asString == videoId }.takeIf { it >= 0 } ?: return null
        return JsonObject().apply {
            add("videos", JsonArray().apply { (from until minOf(from + WATCH_PAGE_SIZE, videos.size())).forEach { add(videos[it].deepCopy()) } })
            addProperty("has_more", from + WATCH_PAGE_SIZE < videos.size())
        }
    }

    private const val WATCH_PAGE_SIZE = 2

    private fun watchVideo(id: String): JsonObject =
        data.getAsJsonArray("watch_videos").first { it.asJsonObject["id"].asString == id }.asJsonObject.deepCopy()

    /** A playlist of the data set ("watch_playlists"): its videos in order, titled by position, and its share link; unknown is 404. */
    private fun watchPlaylist(playlistId: String?): JsonObject? {
        val playlist = data.getAsJsonObject("watch_playlists")[playlistId ?: return null]?.asJsonObject ?: return null
        val name = playlist["name"].asString
        return JsonObject().apply {
            add("items", JsonArray().apply {
                playlist.getAsJsonArray("videos").forEachIndexed { index, id ->
                    add(JsonObject().apply {
                        add("video", watchVideo(id.asString))
                        add("title", JsonObject().apply { addProperty("text", "$name ${index + 1}") })
                    })
                }
            })
            add("share_data", JsonObject().apply {
                addProperty("text", "Watch $name")
                addProperty("url", "${baseUrl(server!!)}watch/playlist/$playlistId")
            })
        }
    }

    /**
     * A TV show's page (the data set's "tv_shows"): its title and share lines, a play button when it
     * has episodes, an episodes tab of its
     * seasons (the asked episode's season open at that episode, else the latest season at its first)
     * and an about tab with its rating and genres; an unknown show is 404.
     */
    private fun tvShow(showId: String?, episodeId: String?): JsonObject? {
        val show = data.getAsJsonObject("tv_shows")[showId ?: return null]?.asJsonObject ?: return null
        val seasons = show.getAsJsonArray("seasons").map { season -> season.asJsonArray.map { it.asString } }
        val activeSeason = seasons.indexOfFirst { episodeId in it }.takeIf { it >= 0 } ?: seasons.lastIndex
        fun snippet(type: String, snippetData: JsonObject) = JsonObject().apply { addProperty("type", type); add("data", snippetData) }
        fun text(value: String) = JsonObject().apply { addProperty("text", value) }
        return JsonObject().apply {
            add("header", JsonObject().apply {
                addProperty("show_play", if (seasons.any { it.isNotEmpty() }) 1 else 0)
                add("icon_data", JsonObject().apply {
                    add("title_detail", text(show["title"].asString))
                    add("subtitle_detail", text("Share"))
                })
            })
            add("bottom_sheet", JsonObject().apply {
                add("header", JsonObject().apply { add("subtitle3", text("${seasons.size} seasons")) })
                add("tabs", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("type", "episodes")
                        addProperty("active_season_index", activeSeason)
                        add("seasons", JsonArray().apply {
                            seasons.forEachIndexed { index, episodes ->
                                add(JsonObject().apply {
                                    if (index == activeSeason) addProperty("active_episode_index", maxOf(0, episodes.indexOf(episodeId)))
                                    add("snippets", JsonArray().apply { episodes.forEach { add(snippet("image_text_snippet_type_20", JsonObject().apply { add("video", watchVideo(it)) })) } })
                                })
                            }
                        })
                    })
                    add(JsonObject().apply {
                        addProperty("type", "about")
                        add("snippets", JsonArray().apply {
                            add(snippet("rating_snippet_type_4", JsonObject().apply { addProperty("rating", show["rating"].asFloat) }))
                            add(snippet("horizontal_snippet", JsonObject().apply { add("items", JsonArray().apply { show.getAsJsonArray("genres").forEach { add(text(it.asString)) } }) }))
                        })
                    })
                })
            })
        }
    }

    /** The user's ratings by restaurant id, as rated through restaurant/rate.json, and the review texts sent with them. */
    @JvmField
    val ratings = java.util.concurrent.ConcurrentHashMap<Int, Float>()
    @JvmField
    val reviewTexts = java.util.concurrent.ConcurrentHashMap<Int, String>()

    /** Rates a restaurant of the data set (form fields res_id, rating from 1 to 5, review_text); anything else is 404. */
    private fun rateRestaurant(form: JsonObject): JsonObject? {
        val resId = form["res_id"]?.asString?.toIntOrNull()?.takeIf { data.getAsJsonObject("restaurants").has(it.toString()) } ?: return null
        val rating = form["rating"]?.asString?.toFloatOrNull()?.takeIf { it in 1f..5f } ?: return null
        ratings[resId] = rating
        form["review_text"]?.asString?.let { reviewTexts[resId] = it }
        return success("Rated $rating").apply {
            add("rate", JsonObject().apply { addProperty("res_id", resId); addProperty("rating", rating) })
        }
    }

    /** A restaurant's menu pages (the data set's "restaurants"); an unknown restaurant is 404. */
    private fun restaurantMenu(resId: String): JsonObject? {
        val restaurant = data.getAsJsonObject("restaurants")[resId]?.asJsonObject ?: return null
        return JsonObject().apply {
            addProperty("res_id", resId.toInt())
            add("pages", restaurant["menu_pages"].deepCopy())
        }
    }

    /**
     * A restaurant's ordering menu (the data set's "menu_categories" of its "menu_items"): one menu whose
     * categories list their dishes, each wrapped in a container as the app's parser expects, with the
     * restaurant's customisation settings and the sheet it shows for cart dishes it no longer offers; an unknown
     * restaurant, or one that takes no orders, is 404.
     */
    private fun orderingMenu(resId: String): JsonObject? {
        val restaurant = data.getAsJsonObject("restaurants")[resId]?.asJsonObject ?: return null
        val dishes = restaurant.getAsJsonObject("menu_items") ?: return null
        val categories = JsonArray()
        restaurant.getAsJsonArray("menu_categories")?.map { it.asJsonObject }?.forEach { category ->
            val items = JsonArray()
            category.getAsJsonArray("items").map { it.asString }.forEach { itemId ->
                items.add(JsonObject().apply { add("item", dishes[itemId].asJsonObject.deepCopy().apply { addProperty("id", itemId) }) })
            }
            categories.add(JsonObject().apply {
                add("category", JsonObject().apply {
                    add("id", category["id"])
                    add("name", category["name"])
                    add("items", items)
                })
            })
        }
        return JsonObject().apply {
            add("restaurant", JsonObject().apply {
                addProperty("id", resId.toInt())
                add("name", restaurant["name"])
            })
            add("currency", restaurant["currency"])
            add("customisation_config", restaurant["customisation_config"])
            add("unavailable_items_bottom_sheet", restaurant["unavailable_items_bottom_sheet"])
            add("menus", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "$resId-delivery")
                    addProperty("name", "Delivery menu")
                    add("categories", categories)
                })
            })
        }
    }

    /**
     * The cart of a restaurant's dishes (form fields res_id and items, a JSON list of item_id and
     * quantity): each dish priced from the restaurant's "menu_items" in the data set, and the bill's
     * total. An unknown restaurant or dish fails, as the cart's status. A priced cart also heads its dishes with their
     * count, offers the tip amounts and the credits of the data set's "cart_extras" (credits up to the bill, taken off it
     * when "use_credits" is 1; the "tip" sent is added to it), and names whom the order is for.
     */
    private fun calculateCart(form: JsonObject) = JsonObject().apply {
        add("cart", pricedCart(form["res_id"]?.asString.orEmpty(), form["items"]?.asString, form["use_credits"]?.asString == "1", form["tip"]?.asDouble ?: 0.0).apply {
            if (get("status").asString != "success") return@apply
            val extras = data.getAsJsonObject("cart_extras")
            val currency = data.getAsJsonObject("restaurants")[get("res_id").asString].asJsonObject["currency"].asString
            val credits = remove("credits").asDouble
            val count = getAsJsonArray("items").sumOf { it.asJsonObject["quantity"].asInt }
            add("items_header", JsonObject().apply { add("title", text("Your order")); add("subtitle", text(if (count == 1) "1 item" else "$count items")) })
            add("tip", JsonObject().apply { add("title", text("Tip your delivery partner")); add("amounts", extras["tip_amounts"]) })
            add("credits", JsonObject().apply { add("title", text("Use ${money(currency, credits)} of your credits")) })
            add("user_info", JsonObject().apply { add("title", text("Ordering for")); add("subtitle", extras["ordering_for"]) })
        })
    }

    /**
     * The dishes of [itemsJson] (a JSON list of item_id, quantity and the groups of options picked) priced from restaurant
     * [resId]'s menu, and their total; the user's credits ("cart_extras", up to the bill) come off it when [useCredits],
     * and the [tip] is added to it.
     */
    private fun pricedCart(resId: String, itemsJson: String?, useCredits: Boolean = false, tip: Double = 0.0): JsonObject {
        val restaurant = data.getAsJsonObject("restaurants")[resId]?.asJsonObject
        val menu = restaurant?.getAsJsonObject("menu_items") ?: return failure("Restaurant $resId does not take orders")
        val currency = restaurant["currency"]?.asString.orEmpty()
        val items = JsonArray()
        var total = 0.0
        JsonParser.parseString(itemsJson ?: "[]").asJsonArray.map { it.asJsonObject }.forEach { sent ->
            val itemId = sent["item_id"]?.asString.orEmpty()
            val dish = menu[itemId]?.asJsonObject ?: return failure("Item $itemId is not on the menu")
            val quantity = sent["quantity"]?.asInt ?: 0
            // A dish's unit is its price and the prices of the options picked in its groups (the dish's groups in the data set).
            val options = (dish["groups"]?.asJsonArray ?: JsonArray()).flatMap { it.asJsonObject["group"].asJsonObject["items"].asJsonArray }
                .associate { it.asJsonObject["item"].asJsonObject.let { option -> option["id"].asString to option["price"].asDouble } }
            val unit = dish["price"].asDouble + (sent["groups"]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray())
                .flatMap { it.asJsonObject["items"]?.asJsonArray ?: JsonArray() }.map { it.asJsonObject }.sumOf { option ->
                    val price = options[option["item_id"]?.asString] ?: return failure("Option ${option["item_id"]} is not on the menu")
                    price * maxOf(option["quantity"]?.asInt ?: 1, 1)
                }
            val cost = unit * quantity
            total += cost
            items.add(JsonObject().apply {
                addProperty("item_id", itemId)
                add("item_name", dish["name"])
                addProperty("quantity", quantity)
                addProperty("unit_cost", unit)
                addProperty("total_cost", cost)
                addProperty("display_cost", money(currency, cost))
            })
        }
        // The restaurant's promo takes its flat discount off a bill of at least its minimum order.
        val promo = restaurant["cart_promo"]?.asJsonObject?.takeIf { total >= it["min_order"].asDouble }
        promo?.let { total -= it["discount"].asDouble }
        val credits = minOf(data.getAsJsonObject("cart_extras")["credits"].asDouble, total)
        if (useCredits) total -= credits
        total += tip
        return success().apply {
            addProperty("res_id", resId)
            add("items", items)
            addProperty("total_cost", total)
            addProperty("credits", credits)
            promo?.let {
                add("promo", JsonObject().apply {
                    add("title", text("'${it["code"].asString}' applied"))
                    add("subtitle", text("You save ${money(currency, it["discount"].asDouble)}"))
                })
            }
            addProperty("display_cost", money(currency, total))
        }
    }

    private fun money(currency: String, value: Double) =
        currency + (if (value % 1 == 0.0) value.toLong().toString() else "%.2f".format(value))

    /** The orders placed through order/make.json, by order id: each one's priced cart. */
    private val placedOrders = HashMap<String, JsonObject>()
    private var nextOrderId = 3001

    /**
     * The placed orders and bills whose payment reached the payment gateway (which this server is not): none,
     * unless a test's own call adds one.
     */
    @JvmField
    val paidOrders: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Places the order of a cart (form fields res_id, items, use_credits and tip), priced as order/new_cart.json prices it; an empty cart fails. */
    private fun makeOrder(form: JsonObject): JsonObject {
        val cart = pricedCart(form["res_id"]?.asString.orEmpty(), form["items"]?.asString, form["use_credits"]?.asString == "1", form["tip"]?.asDouble ?: 0.0)
        val response = when {
            cart["status"].asString != "success" -> cart
            cart.getAsJsonArray("items").size() == 0 -> failure("Add a dish to place an order")
            else -> success().apply {
                val orderId = (nextOrderId++).toString()
                placedOrders[orderId] = cart
                addProperty("order_id", orderId)
                add("total_cost", cart["total_cost"])
            }
        }
        return JsonObject().apply { add("response", response) }
    }

    /** A placed order's payment: "success" once paid, else "pending" with the amount still unpaid. */
    private fun orderPaymentStatus(form: JsonObject): JsonObject {
        val orderId = form["order_id"]?.asString.orEmpty()
        val cart = placedOrders[orderId] ?: return failure("No such order")
        return if (orderId in paidOrders) success("Payment received")
        else status("pending", "Payment of ${cart["display_cost"].asString} for order $orderId not received")
    }

    /**
     * A past order ("tab") by its id: one of the data set's "past_orders" or an order placed here, its dishes
     * priced from the restaurant's menu, with the bill's lines (the dishes and the grand total).
     */
    private fun orderTab(tabId: String): JsonObject? {
        val past = data.getAsJsonObject("past_orders")[tabId]?.asJsonObject
        val cart = placedOrders[tabId] ?: past?.let { pricedCart(it["res_id"].asString, it["items"].toString()) } ?: return null
        val resId = cart["res_id"].asString
        return JsonObject().apply {
            add("tab", JsonObject().apply {
                addProperty("id", tabId)
                addProperty("delivery_mode", past?.get("delivery_mode")?.asString ?: "delivery")
                addProperty("show_reorder_button", true)
                add("restaurant", JsonObject().apply {
                    addProperty("id", resId.toInt())
                    addProperty("is_delivering_now", true)
                    add("name", data.getAsJsonObject("restaurants").getAsJsonObject(resId)["name"])
                })
                add("order", JsonObject().apply {
                    add("dishes", cart["items"])
                    add("all_items", cart.getAsJsonArray("items").deepCopy().apply {
                        add(JsonObject().apply {
                            addProperty("item_name", "Grand Total")
                            add("total_cost", cart["total_cost"])
                            add("display_cost", cart["display_cost"])
                        })
                    })
                })
            })
        }
    }

    /** The stock of the sent dishes of restaurant "res_id": each dish's "stock" in its `menu_items` (none: no limit); an unknown restaurant is 404. */
    private fun menuInventory(request: JsonObject): JsonObject? {
        val menu = data.getAsJsonObject("restaurants")[request["res_id"]?.asString.orEmpty()]?.asJsonObject?.getAsJsonObject("menu_items") ?: return null
        val items = JsonArray()
        request.getAsJsonArray("items")?.map { it.asJsonObject["item_id"]?.asString.orEmpty() }?.filter { menu.has(it) }?.forEach { itemId ->
            items.add(JsonObject().apply {
                addProperty("item_id", itemId)
                add("max_quantity", menu.getAsJsonObject(itemId)["stock"])
            })
        }
        return JsonObject().apply { add("items", items) }
    }

    /**
     * The snippets of one tab (form field "tabId") of a restaurant's page; an unknown restaurant or tab is 404.
     * Without a "tabId", the ordering restaurant page's master data: its titles are the restaurant's name, its
     * `page_header` the data set's.
     */
    private fun restaurantTab(resId: String, form: JsonObject): JsonObject? {
        if (!form.has("tabId")) {
            val res = data.getAsJsonObject("restaurants")[resId]?.asJsonObject ?: return null
            val title = JsonObject().apply { add("text", res["name"]) }
            return JsonObject().apply {
                add("navigation_header", JsonObject().apply { add("expanded_title", title); add("collapsed_title", title) })
                res["page_header"]?.let { add("page_header", it.deepCopy()) }
            }
        }
        val tabId = form["tabId"]?.asString.orEmpty()
        val tab = data.getAsJsonObject("restaurants")[resId]?.asJsonObject?.getAsJsonObject("tabs")?.get(tabId)
            ?: return null
        return JsonObject().apply { add("results", tab.deepCopy()) }
    }

    /**
     * A page of a restaurant's dining page: DINING_PAGE_SIZE of its sections (those of the asked tab, when
     * one is asked) from the page that the postback params name, and the params of the next page while
     * there is one. A restaurant without a dining page is 404.
     */
    private fun diningPage(resId: String, tabId: String?, postback: String?): JsonObject? {
        val page = data.getAsJsonObject("restaurants")[resId]?.asJsonObject?.getAsJsonObject("dining_page") ?: return null
        val sections = page.getAsJsonArray("sections").filter { tabId == null || it.asJsonObject["tab_id"]?.asString == tabId }
        val from = (postback?.substringAfter("page=", "")?.toIntOrNull() ?: 0) * DINING_PAGE_SIZE
        val more = from + DINING_PAGE_SIZE < sections.size
        return JsonObject().apply {
            add("results", JsonArray().apply { sections.drop(from).take(DINING_PAGE_SIZE).forEach { add(it.deepCopy()) } })
            add("page_ui_config", page["page_ui_config"].deepCopy())
            addProperty("has_more", more)
            if (more) addProperty("postback_params", "page=${from / DINING_PAGE_SIZE + 1}")
        }
    }

    private const val DINING_PAGE_SIZE = 3

    /** A dining experience's page: its rows from the data set; an unknown experience fails with a message. */
    private fun diningExperience(experienceId: String): JsonObject {
        val rows = data.getAsJsonObject("dining_experiences")[experienceId]?.asJsonArray
            ?: return failure("This experience is no longer available")
        return success().apply { add("results", rows.deepCopy()) }
    }

    /** The hand-cricket lobby of the asked page type (the data set's "hand_cricket_lobbies"); an unknown type fails. */
    private fun handCricketLobby(request: JsonObject): JsonObject {
        val pageType = request["page_type"]?.asString ?: "default"
        val header = data.getAsJsonObject("hand_cricket_lobbies")[pageType]?.asJsonObject
            ?: return failure("No lobby for page type $pageType")
        return JsonObject().apply { add("header_data", header.deepCopy()) }
    }

    /** Trivia lobby sessions handed out: each session id with the time of its first fetch. */
    private val triviaSessions = HashMap<String, Long>()

    /**
     * The trivia lobby of the data set's "trivia_lobbies"[trivia_id]: its snippets, its session (a new
     * one on the first fetch), the time left before the trivia starts (starts_after seconds from the
     * session's first fetch) and, while time is left, the interval to poll at. An unknown trivia fails.
     */
    private fun triviaLobby(request: JsonObject): JsonObject {
        val triviaId = request["trivia_id"]?.asString
        val lobby = data.getAsJsonObject("trivia_lobbies")[triviaId.orEmpty()]?.asJsonObject
            ?: return failure("No such trivia: $triviaId")
        val sessionId = request["session_id"]?.asString?.takeIf { it in triviaSessions } ?: UUID.randomUUID().toString()
        val firstFetch = triviaSessions.getOrPut(sessionId) { System.currentTimeMillis() }
        val timeLeft = maxOf(0L, lobby["starts_after"].asLong * 1000 - (System.currentTimeMillis() - firstFetch))
        return success().apply {
            addProperty("session_id", sessionId)
            add("results", lobby["results"].deepCopy())
            addProperty("time_left", timeLeft)
            if (timeLeft > 0) add("polling_data", JsonObject().apply { addProperty("interval", lobby["poll_interval"].asLong) })
        }
    }

    /**
     * The quick-delivery cart under the data set's cart id, priced line by line. It can be checked out when it has
     * items and the delivery point (lat, lon) lies in a service zone, whose store and its distance the address strip shows;
     * a cart with items gets the data set's delivery-instructions row.
     */
    private fun quickDeliveryCart(request: JsonObject): JsonObject {
        val products = data.getAsJsonObject("qd_products")
        val lines = data.getAsJsonObject("qd_carts")[request["cart_id"]?.asString.orEmpty()]?.asJsonArray ?: JsonArray()
        var total = 0.0
        val items = JsonArray()
        lines.map { it.asJsonObject }.forEach { line ->
            val product = products[line["product_id"].asString].asJsonObject
            val lineTotal = product["price"].asDouble * line["quantity"].asInt
            total += lineTotal
            items.add(JsonObject().apply {
                add("name", product["name"])
                add("quantity", line["quantity"])
                addProperty("total", lineTotal)
            })
        }
        val lat = request["lat"]?.asDouble
        val lon = request["lon"]?.asDouble
        val zone = if (lat == null || lon == null) null else data.getAsJsonArray("service_zones").map { it.asJsonObject }
            .filter { distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) <= it["radius_km"].asDouble }
            .minByOrNull { distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) }
        val (state, message) = when {
            items.size() == 0 -> "empty" to "Your cart is empty"
            lat == null || lon == null -> "address_required" to "Add an address to place the order"
            zone == null -> "unserviceable" to "We don't deliver to this address yet"
            else -> "checkout_ready" to null
        }
        val cart = success().apply {
            addProperty("cart_state", state)
            addProperty("currency", "\u20b9")
            add("items", items)
            addProperty("total", total)
            message?.let { add("message", text(it)) }
            if (items.size() > 0) add("delivery_instructions", data["qd_delivery_instructions"].deepCopy())
            if (zone != null && lat != null && lon != null) {
                add("address", JsonObject().apply {
                    add("title", text("Delivering in ${zone["name"].asString}"))
                    add("subtitle", text("From store ${zone.getAsJsonObject("config")["store_id"].asString}"))
                    add("distance", text(String.format("%.1f km away", distanceKm(lat, lon, zone["lat"].asDouble, zone["lon"].asDouble))))
                })
            }
        }
        return JsonObject().apply { add("response", cart) }
    }

    /**
     * An order's tracking page: the stage after the one the app already shows (the first when it
     * shows none, the last stays), with the poll interval of the data set's order until it is
     * delivered. An unknown order fails.
     */
    private fun crystalOrder(request: JsonObject): JsonObject {
        val orderId = request["order_id"]?.asString.orEmpty()
        val order = data.getAsJsonObject("orders")[orderId]?.asJsonObject
            ?: return JsonObject().apply { add("response", failure("No order $orderId")) }
        val stages = data.getAsJsonArray("order_stages").map { it.asJsonObject }
        val shown = stages.indexOfFirst { it["name"].asString == request["order_status"]?.asString }
        val stage = stages[minOf(shown + 1, stages.size - 1)]
        val resName = order["res_name"].asString
        val page = success().apply {
            order["rider_asset"]?.let { id ->
                add("rider_asset_data", JsonObject().apply { add("id", id); addProperty("url", "assets/rider/${id.asString}.zip") })
            }
            add("order_details", JsonObject().apply {
                addProperty("order_id", orderId)
                addProperty("res_name", resName)
                add("status", JsonObject().apply { add("code", stage["code"]); add("name", stage["name"]) })
            })
            order["delivery_bg"]?.let { add("delivery_bg", it) }
            add("header_data", JsonObject().apply {
                add("title", JsonObject().apply { add("text", stage["title"]) })
                add("subtitle", JsonObject().apply { addProperty("text", resName) })
            })
            // The stages the order has gone through, the one shown last.
            add("timeline", JsonArray().apply {
                stages.take(stages.indexOf(stage) + 1).forEach { step ->
                    add(JsonObject().apply { add("title", JsonObject().apply { add("text", step["title"]) }) })
                }
            })
            add("snippets", JsonArray().apply { add(JsonObject().apply { add("title", text("Order #$orderId from $resName")) }) })
            if (stage != stages.last()) {
                add("state_config_data", JsonObject().apply {
                    add("mqtt_config", JsonObject().apply { add("retry_time_diff", order["retry_time_diff"]) })
                })
            }
        }
        return JsonObject().apply { add("response", page) }
    }

    /** The number that forwards a call about an order to "phone_str": the order's `masked_numbers` entry; none for another number, 404 for an unknown order. */
    private fun maskedNumber(request: JsonObject): JsonObject? {
        val order = data.getAsJsonObject("orders")[request["order_id"]?.asString.orEmpty()]?.asJsonObject ?: return null
        return JsonObject().apply { add("masked_number", order.getAsJsonObject("masked_numbers")?.get(request["phone_str"]?.asString.orEmpty())) }
    }

    /** A rider asset archive: a zip of the files the data set's "rider_assets" lists under the id; unknown ids are 404. */
    private fun riderAsset(exchange: HttpExchange, id: String) {
        val files = data.getAsJsonObject("rider_assets")[id]?.asJsonObject
        val bytes = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { zip ->
                files?.entrySet()?.forEach { (name, content) ->
                    zip.putNextEntry(java.util.zip.ZipEntry(name))
                    zip.write(content.asString.toByteArray())
                    zip.closeEntry()
                }
            }
        }.toByteArray()
        exchange.sendResponseHeaders(if (files == null) 404 else 200, if (files == null) -1 else bytes.size.toLong())
        if (files != null) exchange.responseBody.write(bytes)
    }

    /** A Lottie animation file of the data set's "lottie_assets" (the app's animation CDN); an unknown one is 404. */
    private fun lottieAsset(exchange: HttpExchange, name: String) {
        val bytes = data.getAsJsonObject("lottie_assets")[name]?.toString()?.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    /** How many home listing pages were asked for. */
    @JvmField
    @Volatile
    var searchRequests = 0

    /** Quick delivery runs where the location lies in a service zone; each answer opens a session. */
    private fun primaryConfig(exchange: HttpExchange, lat: Double?, lon: Double?): JsonObject {
        val zone = if (lat == null || lon == null) null else data.getAsJsonArray("service_zones").map { it.asJsonObject }
            .firstOrNull { distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) <= it["radius_km"].asDouble }
        val session = UUID.randomUUID().toString()
        sessions.add(session)
        exchange.responseHeaders.add("Set-Cookie", "qd_session=$session; Path=/")
        return JsonObject().apply {
            addProperty("is_enabled", zone != null)
            add("config", zone?.getAsJsonObject("config")?.deepCopy() ?: JsonObject())
        }
    }

    /** The home tabs of the service zone nearest the location within its radius, with the side drawer's rows; outside all of them a title and no tabs. */
    private fun home(lat: Double, lon: Double): JsonObject {
        val zone = data.getAsJsonArray("service_zones").map { it.asJsonObject }
            .filter { distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) <= it["radius_km"].asDouble }
            .minByOrNull { distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) }
            ?: return data.getAsJsonObject("home_unserved").deepCopy()
        val titles = data.getAsJsonObject("home_tab_titles")
        return JsonObject().apply {
            addProperty("title", zone["name"].asString)
            add("side_menu", data.getAsJsonObject("side_menu").deepCopy())
            add("tabs", JsonArray().apply {
                zone.getAsJsonArray("home_tabs").forEach { id ->
                    add(JsonObject().apply {
                        addProperty("id", id.asString)
                        add("title", JsonObject().apply { addProperty("text", titles[id.asString].asString) })
                    })
                }
            })
        }
    }

    /** The offer zone is shown again once its refresh period has passed since the last visit. */
    private fun secondaryConfig(lastVisitSeconds: Long): JsonObject {
        val config = data.getAsJsonObject("secondary_config").deepCopy()
        val refresh = config["offer_zone_refresh_seconds"].asLong
        config.addProperty("show_offer_zone", System.currentTimeMillis() / 1000 - lastVisitSeconds >= refresh)
        return JsonObject().apply {
            addProperty("is_enabled", true)
            add("config", config)
        }
    }

    /** Ends the session named by the request's cookie; the result says whether there was one. */
    private fun logout(exchange: HttpExchange): JsonObject {
        val session = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }.map { it.trim() }
            .firstOrNull { it.startsWith("qd_session=") }?.substringAfter("=")
        return JsonObject().apply { addProperty("result", session != null && sessions.remove(session)) }
    }

    /** The quick-delivery access tokens handed out, oldest first. */
    @JvmField
    val calvizoAccessTokens = CopyOnWriteArrayList<String>()

    /** A new quick-delivery access token each time; the app's request names no user, so the answer names none. */
    private fun calvizoAccessToken(): JsonObject {
        val token = UUID.randomUUID().toString()
        calvizoAccessTokens.add(token)
        return JsonObject().apply { addProperty("access_token", token) }
    }

    /** Takes a deletion request that gives its reason; one without a reason is refused. */
    private fun deleteAccount(form: JsonObject): JsonObject {
        if (form["reason"]?.asString.isNullOrBlank()) return failure("Please tell us why you are leaving")
        accountDeletions.add(form)
        return success("Your account will be deleted")
    }

    private fun collections(): List<JsonObject> {
        if (bookmarkCollections.isEmpty()) data.getAsJsonArray("bookmark_collections").forEach { bookmarkCollections.add(it.deepCopy().asJsonObject) }
        return bookmarkCollections
    }

    private fun text(value: String) = JsonObject().apply { addProperty("text", value) }

    /** The user's collections with how many places each holds. */
    private fun userCollections() = JsonObject().apply {
        add("collections", JsonArray().apply {
            collections().forEach { collection ->
                add(JsonObject().apply {
                    add("id", collection["id"])
                    add("name", collection["name"])
                    addProperty("count", collection.getAsJsonArray("res_ids").size())
                })
            }
        })
    }

    /** The save-to-collection sheet for a restaurant: every collection, ticked where it is saved already; an unknown restaurant is refused. */
    private fun collectionSheet(form: JsonObject): JsonObject {
        val resId = form["res_id"]?.asString?.toIntOrNull()
        if (resId == null || !data.getAsJsonObject("restaurants").has(resId.toString())) return failure("No such restaurant")
        val rows = JsonArray()
        collections().forEach { collection ->
            val saved = collection.getAsJsonArray("res_ids").map { it.asInt }
            rows.add(JsonObject().apply {
                addProperty("type", "collection_selection")
                add("data", JsonObject().apply {
                    add("title", text(collection["name"].asString))
                    add("subtitle", text("${saved.size} places"))
                    addProperty("postback_params", JsonObject().apply { addProperty("collection_id", collection["id"].asString) }.toString())
                    addProperty("is_selected", if (resId in saved) 1 else 0)
                })
            })
        }
        val postBack = JsonObject().apply { addProperty("res_id", resId.toString()) }.toString()
        return success().apply {
            add("page_title", text("Save to a collection"))
            add("page_items", rows)
            add("footer_section", JsonObject().apply {
                add("button", JsonObject().apply {
                    addProperty("text", "Save")
                    add("click_action", JsonObject().apply {
                        addProperty("type", "save_to_collection")
                        add("data", JsonObject().apply { addProperty("postback_params", postBack) })
                    })
                })
            })
        }
    }

    private fun formValues(field: JsonElement?): List<String> = when (field) {
        null -> emptyList()
        is JsonArray -> field.map { it.asString }
        else -> listOf(field.asString)
    }

    /** The restaurant ends up in exactly the collections sent (collection_id, one or more). */
    private fun saveToCollections(form: JsonObject): JsonObject {
        val resId = form["res_id"]?.asString?.toIntOrNull() ?: return failure("No such restaurant")
        val picked = formValues(form["collection_id"]).mapNotNull { it.toIntOrNull() }
        val known = collections().map { it["id"].asInt }
        if (picked.isEmpty() || picked.any { it !in known }) return failure("Pick a collection")
        collections().forEach { collection ->
            val saved = collection.getAsJsonArray("res_ids")
            val has = saved.any { it.asInt == resId }
            if (collection["id"].asInt in picked && !has) saved.add(resId)
            if (collection["id"].asInt !in picked && has) saved.remove(saved.first { it.asInt == resId })
        }
        val names = collections().filter { it["id"].asInt in picked }.joinToString(", ") { it["name"].asString }
        return success("Saved to $names")
    }

    /** A new collection named by collection_name, holding the restaurant sent. */
    private fun createCollection(form: JsonObject): JsonObject {
        val name = form["collection_name"]?.asString?.trim().orEmpty()
        if (name.isEmpty()) return failure("Give the collection a name")
        val resId = form["res_id"]?.asString?.toIntOrNull()
        val id = (collections().maxOfOrNull { it["id"].asInt } ?: 0) + 1
        bookmarkCollections.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            add("res_ids", JsonArray().apply { resId?.let { add(it) } })
        })
        return success("Saved to $name")
    }

    private fun sharedAddress(hash: String?): JsonObject? =
        hash?.let { data.getAsJsonObject("shared_addresses").getAsJsonObject(it) }

    private fun sharedAddressFields(request: JsonObject): JsonObject {
        val address = sharedAddress(request["hash"]?.asString) ?: return failure("This link has expired")
        return success().apply {
            add("address", address.deepCopy())
            data.getAsJsonObject("shared_address_sheet").entrySet().forEach { (key, value) -> add(key, value.deepCopy()) }
        }
    }

    /** A required field left empty is refused; else the address is stored under the typed name. */
    private fun saveSharedAddress(request: JsonObject): JsonObject {
        val address = sharedAddress(request["hash"]?.asString) ?: return failure("This link has expired")
        val field = data.getAsJsonObject("shared_address_sheet").getAsJsonObject("field")
        val typed = request.getAsJsonObject("fields")?.get(field["id"].asString)?.asString?.trim().orEmpty()
        if (typed.isEmpty() && field["is_required"].asBoolean) return failure("${field["placeholder"].asString} is required")
        val saved = store(address.deepCopy().apply { if (typed.isNotEmpty()) addProperty("alias", typed) })
        request.getAsJsonObject("checkboxes")?.entrySet()?.forEach { (id, checked) -> saved.addProperty("is_$id", checked.asBoolean) }
        return success("Address saved").apply { add("address", saved) }
    }

    /** A page of the data set's "listing_pages", named by "page=" in the form field post_params; an unknown page fails. */
    private fun genericListingPage(request: JsonObject): JsonObject {
        val name = request["post_params"]?.asString?.substringAfter("page=", "")?.substringBefore("&").orEmpty()
        val page = data.getAsJsonObject("listing_pages")[name]?.asJsonObject ?: return failure("No such page: $name")
        return success().apply { page.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) } }
    }

    private fun addressForm(request: JsonObject): JsonObject {
        if (request["lat"] == null || request["lon"] == null) return failure("Pick a location first")
        return success().apply {
            data.getAsJsonObject("address_form").entrySet().forEach { (key, value) -> add(key, value.deepCopy()) }
        }
    }

    /** Every required field must be filled; the saved address reads the fields in the form's order. */
    private fun submitAddressForm(request: JsonObject): JsonObject {
        if (request["lat"] == null || request["lon"] == null) return failure("Pick a location first")
        val values = request.getAsJsonObject("fields") ?: JsonObject()
        val fields = data.getAsJsonObject("address_form").getAsJsonArray("fields").map { it.asJsonObject }
        fun value(field: JsonObject) = values[field["id"].asString]?.asString?.trim().orEmpty()
        fields.firstOrNull { it["is_required"].asBoolean && value(it).isEmpty() }?.let {
            return failure("${it.getAsJsonObject("title")["text"].asString} is required")
        }
        val address = JsonObject().apply {
            addProperty("alias", values["alias"]?.asString?.trim())
            addProperty("display_text", fields.filter { it["id"].asString != "alias" }.map { value(it) }.filter { it.isNotEmpty() }.joinToString(", "))
            addProperty("latitude", request["lat"].asDouble)
            addProperty("longitude", request["lon"].asDouble)
        }
        return success("Address saved").apply { add("address", store(address)) }
    }

    private fun place(place: JsonObject) = JsonObject().apply {
        addProperty("entity_id", place["id"].asInt)
        addProperty("entity_type", "subzone")
        addProperty("entity_name", place["name"].asString)
        addProperty("display_title", place["name"].asString)
        addProperty("display_subtitle", place["subtitle"].asString)
        addProperty("entity_latitude", place["lat"].asDouble)
        addProperty("entity_longitude", place["lon"].asDouble)
    }

    private fun places() = data.getAsJsonArray("places").map { it.asJsonObject }

    /** The places whose name or area holds the query (any case), nearest to lat/lon first when sent. */
    private fun searchPlaces(q: String, lat: Double?, lon: Double?): JsonObject {
        if (q.isBlank()) return failure("Type a place to search for")
        var hits = places().filter { listOf("name", "subtitle").any { key -> it[key].asString.contains(q.trim(), ignoreCase = true) } }
        if (lat != null && lon != null) hits = hits.sortedBy { distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) }
        if (hits.isEmpty()) return failure("No place matches \"$q\"")
        return success().apply { add("locations", JsonArray().apply { hits.forEach { add(place(it)) } }) }
    }

    /** The nearest place within REVERSE_RADIUS_KM of the point, at the point itself. */
    private fun reverseGeocode(lat: Double?, lon: Double?): JsonObject {
        if (lat == null || lon == null) return failure("No point sent")
        val nearest = places().minByOrNull { distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) }
            ?.takeIf { distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) <= REVERSE_RADIUS_KM }
            ?: return failure("We could not find a place here")
        val location = place(nearest).apply {
            addProperty("user_defined_latitude", lat)
            addProperty("user_defined_longitude", lon)
        }
        return success().apply { add("locations", JsonArray().apply { add(location) }) }
    }

    /**
     * The new-user page for a point: the nearest place within REVERSE_RADIUS_KM on the map card,
     * the other places in that radius nearest first, and the page's texts and buttons.
     */
    private fun newUserLocationPage(lat: Double?, lon: Double?): JsonObject {
        if (lat == null || lon == null) return failure("No point sent")
        val near = places().map { it to distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) }
            .filter { it.second <= REVERSE_RADIUS_KM }.sortedBy { it.second }.map { it.first }
        val nearest = near.firstOrNull() ?: return failure("We could not find a place here")
        val texts = data.getAsJsonObject("new_user_location_page")
        val location = place(nearest).apply {
            addProperty("user_defined_latitude", lat)
            addProperty("user_defined_longitude", lon)
        }
        val mapSection = JsonObject().apply {
            add("header", texts["header"].deepCopy())
            add("title", JsonObject().apply { addProperty("text", nearest["name"].asString) })
            add("subtitle", JsonObject().apply { addProperty("text", nearest["subtitle"].asString) })
            add("button", texts["change_button"].deepCopy())
            add("lat_lng", JsonObject().apply { addProperty("latitude", lat); addProperty("longitude", lon) })
            add("location", location)
        }
        return success().apply {
            add("page_data", JsonObject().apply {
                add("map_section", mapSection)
                add("address_header", texts["address_header"].deepCopy())
                add("locations", JsonArray().apply { near.drop(1).forEach { add(place(it)) } })
                add("bottom_button", texts["bottom_button"].deepCopy())
            })
        }
    }

    /** The place a new user confirms goes into the address book under its name. */
    private fun confirmNewUserLocation(location: JsonObject): JsonObject {
        val name = (location["display_title"] ?: location["entity_name"])?.asString ?: return failure("Pick a location first")
        val address = JsonObject().apply {
            addProperty("alias", name)
            location["display_subtitle"]?.let { add("address", it.deepCopy()) }
            listOf("user_defined_latitude" to "lat", "user_defined_longitude" to "lon").forEach { (from, to) -> location[from]?.let { add(to, it.deepCopy()) } }
        }
        return success("Location saved").apply { add("address", store(address)) }
    }

    /** The address book, as saved through the form or a shared link. */
    private fun userAddresses() = success().apply {
        add("user", JsonObject().apply { add("addresses", JsonArray().apply { savedAddresses.forEach { add(it) } }) })
    }

    /** Removes the saved address [id]; the remaining ones are listed back. */
    private fun deleteAddress(id: Int?): JsonObject {
        if (savedAddresses.none { it.get("id")?.asInt == id }) return failure("No such address")
        savedAddresses.removeIf { it.get("id")?.asInt == id }
        return userAddresses()
    }

    private const val REVERSE_RADIUS_KM = 5.0

    private fun store(address: JsonObject): JsonObject {
        address.addProperty("id", savedAddresses.size + 1)
        savedAddresses.add(address)
        return address
    }

    private fun uploadEvents(events: JsonArray): JsonObject {
        events.forEach { jumboEvents.add(it.asJsonObject) }
        return success().apply { addProperty("count", events.size()) }
    }

    /** The saved cards whose CVV the vault holds again, by card id. */
    @JvmField
    val recachedCvvCards = CopyOnWriteArrayList<Int>()

    /** Stores a saved card's CVV again: the card must be in the data set and the CVV as long as its network's. */
    private fun recacheCvv(request: JsonObject): JsonObject {
        val cardId = request["card_id"]?.asString?.toIntOrNull()
        val card = data.getAsJsonArray("saved_cards").map { it.asJsonObject }.firstOrNull { it["card_id"].asInt == cardId }
            ?: return failure("This card is no longer saved")
        val cvv = request["cvv"]?.asString.orEmpty()
        if (cvv.length != card["cvv_length"].asInt || !cvv.all { it.isDigit() }) return failure("Please enter a valid CVV")
        recachedCvvCards.add(card["card_id"].asInt)
        return success()
    }

    /** Gift-card carts priced so far (cart id to its total) and their orders (order id to cart id). */
    private val giftCardCarts = HashMap<String, Double>()
    private val giftCardOrders = HashMap<String, String>()

    /**
     * Prices a gift card of the data set's "gift_card_designs"[card_id]: the amount, if within the
     * design's range, plus its fee (fee_percent of the amount, rounded to the rupee).
     */
    private fun giftCardCart(request: JsonObject): JsonObject {
        val design = data.getAsJsonObject("gift_card_designs")[request["card_id"]?.asString.orEmpty()]?.asJsonObject
            ?: return failure("No such gift card")
        val amount = request["amount"]?.asDouble ?: return failure("Choose an amount")
        if (amount < design["min"].asDouble || amount > design["max"].asDouble) {
            return failure("Choose an amount from ${design["min"].asInt} to ${design["max"].asInt}")
        }
        val fee = Math.round(amount * design["fee_percent"].asDouble / 100).toDouble()
        val cartId = UUID.randomUUID().toString()
        giftCardCarts[cartId] = amount + fee
        return success().apply {
            addProperty("cart_id", cartId)
            addProperty("amount", amount)
            addProperty("fee", fee)
            addProperty("total", amount + fee)
            addProperty("currency", "\u20b9")
        }
    }

    /** Places the order of a priced cart; its payment is left to the payment gateway, which this server is not. */
    private fun placeGiftCardOrder(request: JsonObject): JsonObject {
        val cartId = request["cart_id"]?.asString?.takeIf { it in giftCardCarts } ?: return failure("No such cart")
        val orderId = UUID.randomUUID().toString()
        giftCardOrders[orderId] = cartId
        return success().apply { addProperty("order_id", orderId) }
    }

    /** An order's payment status: no payment reaches this server, so a placed order stays unpaid. */
    private fun giftCardPaymentStatus(request: JsonObject): JsonObject {
        val orderId = request["order_id"]?.asString
        val response = if (orderId != null && orderId in giftCardOrders) {
            status("pending", "Payment pending").apply { addProperty("order_id", orderId) }
        } else failure("No such order")
        return JsonObject().apply { add("response", response) }
    }

    /**
     * The pay-the-bill cart of a restaurant of the data set: the amount entered, less the restaurant's
     * pay_bill_offer (percent of the amount, at most max, rounded to the rupee), is what is left to pay.
     * The bill's lines come as fields and, for the dine-in cart, as its header and text rows as well, with a pay
     * button that places the order (its payment is the payment kit's, not this server's).
     * A restaurant without the offer, or a missing amount, fails.
     */
    private fun payBillCart(resId: String?, amount: String?): JsonObject {
        val restaurant = data.getAsJsonObject("restaurants")[resId.orEmpty()]?.asJsonObject
        val offer = restaurant?.getAsJsonObject("pay_bill_offer") ?: return failure("Paying the bill is not available here")
        val bill = amount?.toDoubleOrNull()?.takeIf { it > 0 } ?: return failure("Enter the bill amount")
        val discount = minOf(Math.round(bill * offer["percent"].asDouble / 100).toDouble(), offer["max"].asDouble)
        val currency = restaurant["currency"]?.asString.orEmpty()
        fun money(value: Double) = currency + (if (value % 1 == 0.0) value.toLong().toString() else "%.2f".format(value))
        val title = "Pay bill at ${restaurant["name"].asString}"
        val lines = listOf("Bill amount" to money(bill), "Discount" to "-" + money(discount), "To pay" to money(bill - discount))
        return success().apply {
            addProperty("page_title", title)
            addProperty("subtotal", lines[0].second)
            addProperty("discount", lines[1].second)
            addProperty("discount_amount", discount.toInt())
            addProperty("total", lines[2].second)
            add("payment_sdk_data", JsonObject().apply { addProperty("amount", (bill - discount).toString()) })
            add("header", JsonObject().apply { add("title", text(title)) })
            add("bottom_button", JsonObject().apply { addProperty("text", "Pay " + lines[2].second); add("click_action", JsonObject().apply { addProperty("type", "place_order") }) })
            add("bottom_container", JsonObject().apply {
                add("click_action", JsonObject().apply { addProperty("type", "pay_bill") })
                // A changed amount asks for its bill again.
                add("button", JsonObject().apply { add("click_action", JsonObject().apply { addProperty("type", "refresh_cart") }) })
            })
            add("items", JsonArray().apply {
                lines.forEach { (label, value) ->
                    add(JsonObject().apply {
                        addProperty("type", "text_snippet_type_4")
                        add("data", JsonObject().apply { add("title", text(label)); add("subtitle", text(value)) })
                    })
                }
            })
        }
    }

    /**
     * The smart menu of a restaurant of the data set: its dishes that have a 3D model (a menu item's
     * "model_3d"), each with its model file on this server; the page opens in the 3D view. A
     * restaurant without such dishes fails.
     */
    private fun smartMenu(resId: String?): JsonObject {
        val restaurant = data.getAsJsonObject("restaurants")[resId.orEmpty()]?.asJsonObject
        val models = JsonArray()
        restaurant?.getAsJsonObject("menu_items")?.entrySet()?.forEach { (itemId, item) ->
            val model = item.asJsonObject.getAsJsonObject("model_3d") ?: return@forEach
            models.add(JsonObject().apply {
                addProperty("id", itemId)
                addProperty("name", item.asJsonObject["name"].asString)
                addProperty("url", "${baseUrl(server!!)}models/$resId/$itemId.glb")
                model.entrySet().forEach { (key, value) -> add(key, value) }
            })
        }
        if (models.size() == 0) return failure("No dishes to see in 3D here")
        return success().apply {
            add("models", models)
            addProperty("is_ar_tab_first", false)
            add("default_action", JsonObject().apply { addProperty("type", "open_3d") })
        }
    }

    /** The gift-card codes claimed so far; a code is claimed once. */
    @JvmField
    val claimedGiftCards = CopyOnWriteArrayList<String>()

    /**
     * The claim page of the gift card of [code] (the data set's "gift_cards"): with no [pin], a box per character of
     * the code (filled in) and of its PIN; with the card's PIN, the card is claimed and its page names the amount and
     * the sender. A refusal says why on the page's info line: an unknown or already claimed code (a page with nothing
     * else), or a wrong PIN (the claim page again).
     */
    private fun claimGiftCard(code: String?, pin: String?): JsonObject? {
        fun text(value: String) = JsonObject().apply { addProperty("text", value) }
        val page = JsonObject().apply { addProperty("header_title", "Claim your gift card") }
        val card = data.getAsJsonObject("gift_cards")[code ?: return null]?.asJsonObject
        val refusal = if (card == null) "This gift card code is not valid" else if (code in claimedGiftCards) "This gift card has already been claimed" else null
        if (card == null || refusal != null) return JsonObject().apply { add("response", page.apply { add("info_data", text(refusal!!)) }) }
        fun field(title: String, length: Int, value: String?) = JsonObject().apply {
            addProperty("format", "X".repeat(length))
            value?.let { add("text", text(it)) }
            add("title", text(title))
        }
        page.add("image", JsonObject().apply { addProperty("url", card["image"].asString) })
        if (pin == card["pin"].asString && claimedGiftCards.addIfAbsent(code)) {
            page.addProperty("header_title", "You received \u20b9${card["amount"].asInt} from ${card["sender"].asString}")
        } else {
            page.add("text_field", field("Card code", code.length, code))
            page.add("pin_field", field("PIN", card["pin"].asString.length, null))
            page.add("expanded_button", text("Claim"))
            pin?.let { page.add("info_data", text("The PIN you entered is incorrect")) }
        }
        return JsonObject().apply { add("response", page) }
    }

    /** The gift-card balance page: one row with the total of the cards claimed so far. */
    private fun giftCardBalance(): JsonObject {
        val total = claimedGiftCards.sumOf { data.getAsJsonObject("gift_cards").getAsJsonObject(it)["amount"].asInt }
        val header = JsonObject().apply {
            add("title", JsonObject().apply { addProperty("text", "\u20b9$total") })
            add("subtitle1", JsonObject().apply { addProperty("text", "Gift card balance") })
        }
        val row = JsonObject().apply {
            addProperty("type", "accordion_snippet_type_1")
            add("data", JsonObject().apply { add("header", header) })
        }
        return JsonObject().apply { add("response", JsonObject().apply { add("results", JsonArray().apply { add(row) }) }) }
    }

    private fun commentsOf(photoId: String) = photoComments.getOrPut(photoId) {
        data.getAsJsonObject("photo_comments").getAsJsonArray(photoId)?.map { it.asJsonObject.deepCopy() }.orEmpty().toMutableList()
    }

    /**
     * photos/{id}/comments: GET a page of the photo's comments, oldest first (the count before the newest
     * "start" ones); POST a comment (empty text is refused); POST photos/{id}/comments/{comment id}/delete.
     */
    private fun photoComment(method: String, path: String, query: Map<String, String>, body: JsonElement): JsonObject? {
        val match = Regex("photos/([^/]+)/comments(?:/([^/]+)/delete)?").matchEntire(path) ?: return null
        val photoId = match.groupValues[1]
        val commentId = match.groupValues[2]
        val comments = commentsOf(photoId)
        return when {
            method == "GET" && commentId.isEmpty() -> {
                val end = (comments.size - (query["start"]?.toIntOrNull() ?: 0)).coerceAtLeast(0)
                val page = comments.subList((end - (query["count"]?.toIntOrNull() ?: 10)).coerceAtLeast(0), end)
                JsonObject().apply {
                    addProperty("id", photoId)
                    addProperty("comments_count", comments.size)
                    add("comments", JsonArray().apply { page.forEach { add(JsonObject().apply { add("comment", it) }) } })
                }
            }
            method == "POST" && commentId.isEmpty() -> {
                val text = body.asJsonObject["comment"]?.asString?.trim().orEmpty()
                if (text.isEmpty()) return failure("A comment needs some text")
                val id = (nextCommentId++).toString()
                comments.add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("text", text)
                    addProperty("timestamp", System.currentTimeMillis())
                })
                success().apply { addProperty("id", id) }
            }
            method == "POST" -> if (comments.removeIf { it["id"].asString == commentId }) success() else failure("No such comment")
            else -> null
        }
    }

    /** A form's fields; a key sent more than once gets all its values, in an array. */
    private fun formFields(text: String) = JsonObject().apply {
        text.split("&").filter { "=" in it }.forEach {
            val key = URLDecoder.decode(it.substringBefore("="), "UTF-8")
            val value = URLDecoder.decode(it.substringAfter("="), "UTF-8")
            when (val earlier = get(key)) {
                null -> addProperty(key, value)
                is JsonArray -> earlier.add(value)
                else -> add(key, JsonArray().apply { add(earlier); add(value) })
            }
        }
    }

    /** A guest session: a fresh token, kept among the live sessions. */
    private fun skipLogin(): JsonObject {
        val token = UUID.randomUUID().toString()
        sessions.add(token)
        return JsonObject().apply { add("response", success().apply { addProperty("token", token) }) }
    }

    /** The hash of a verified OTP logs its user in with a new session; an unknown hash is refused. */
    private fun loginWithHash(request: JsonObject): JsonObject {
        val user = request["hash"]?.asString?.let { data.getAsJsonObject("verified_otp_hashes").getAsJsonObject(it) }
            ?: return failure("This OTP has expired, please try again")
        val token = UUID.randomUUID().toString()
        sessions.add(token)
        return success().apply {
            addProperty("access_token", token)
            user.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) }
        }
    }

    /** The ordering config values that the sent app version is new enough for. */
    private fun appConfig(versionCode: Int): JsonObject = success().apply {
        add("config", JsonObject().apply {
            data.getAsJsonArray("app_config").map { it.asJsonObject }
                .filter { it["min_app_version_code"].asInt <= versionCode }
                .forEach { add(it["key"].asString, it["value"].deepCopy()) }
        })
    }

    /**
     * The referral offer for a share type (the data set's first offer when the type is unknown or not sent): its code
     * is the offer's prefix and the city id, and its share message the offer's template with that code in place of
     * "{code}".
     */
    private fun referral(shareType: String?, cityId: Int): JsonObject = success().apply {
        val offers = data.getAsJsonArray("referrals").map { it.asJsonObject }
        val offer = offers.firstOrNull { it["share_type"].asString == shareType } ?: offers.first()
        val code = offer["code_prefix"].asString + cityId
        add("referral", JsonObject().apply {
            addProperty("referral_code", code)
            addProperty("share_message", offer["share_template"].asString.replace("{code}", code))
            listOf("title", "message", "message_subtext").forEach { add(it, offer[it]) }
        })
    }

    /** App versions released after the data set's latest one (a test publishes one), newest last. */
    @JvmField
    val newAppReleases = CopyOnWriteArrayList<String>()

    /**
     * The in-app update config for Android: a flexible update for versions older than the latest release,
     * an immediate one for the versions no longer supported (the app matches its own version against it).
     */
    private fun appUpdateConfig(): JsonObject {
        val update = data.getAsJsonObject("app_update")
        val android = JsonObject().apply {
            add("flexible_update", JsonObject().apply {
                addProperty("stable_version", newAppReleases.lastOrNull() ?: update["latest_version"].asString)
                add("reminder_interval_days", update["reminder_interval_days"])
            })
            add("immediate_update", JsonObject().apply { add("applicable_versions", update["unsupported_versions"]) })
        }
        return JsonObject().apply { add("app_update_config", JsonObject().apply { add("android", android) }) }
    }

    /**
     * The one-time codes "sent" to phone numbers ("+isd phone" to code), standing in for the SMS
     * that would carry them; a code is used up once it logs its user in.
     */
    @JvmField
    val sentOtps = java.util.concurrent.ConcurrentHashMap<String, String>()

    private var nextUserId = 90001

    private fun phoneKey(request: JsonObject) = "+${request["isd_code"]?.asString.orEmpty()} ${request["phone"]?.asString.orEmpty()}"

    /** A new code for the phone number (a number that is not all digits is refused). */
    private fun sendPhoneOtp(request: JsonObject): JsonObject {
        val phone = request["phone"]?.asString.orEmpty()
        if (phone.length < 6 || !phone.all { it.isDigit() }) return failure("Please enter a valid phone number")
        sentOtps[phoneKey(request)] = (100000 + java.util.Random().nextInt(900000)).toString()
        return success("A code has been sent to ${phoneKey(request)}")
    }

    /** The right code logs in the number's user, or signs a new number up, with a new session. */
    private fun verifyPhoneOtp(request: JsonObject): JsonObject {
        val key = phoneKey(request)
        if (sentOtps[key] == null || sentOtps[key] != request["otp"]?.asString) return failure("The code you entered is incorrect")
        sentOtps.remove(key)
        val user = data.getAsJsonObject("phone_users").getAsJsonObject(request["phone"].asString)
            ?: JsonObject().apply { addProperty("user_id", nextUserId++); addProperty("name", ""); addProperty("email", ""); addProperty("thumb", "") }
        // A number whose account must be confirmed another way first gets that account, not a session.
        user["identifier_hash"]?.asString?.let { hash ->
            val account = data.getAsJsonObject("verified_otp_hashes").getAsJsonObject(hash)
            return success().apply {
                add("user_details", JsonObject().apply { addProperty("identifier_hash", hash); add("email", account["email"]) })
            }
        }
        val token = UUID.randomUUID().toString()
        sessions.add(token)
        return success().apply {
            addProperty("access_token", token)
            user.entrySet().forEach { (k, value) -> add(k, value.deepCopy()) }
        }
    }

    /** The questions of each FAQ type asked for ("faq_types", comma separated, the data set's "faqs"); no known type is a failure. */
    private fun faqPage(request: JsonObject): JsonObject? {
        val faqs = data.getAsJsonObject("faqs")
        val types = request["faq_types"]?.asString.orEmpty().split(",").map { it.trim() }.filter { faqs.has(it) }
        if (types.isEmpty()) return null
        return JsonObject().apply { add("snippets", JsonArray().apply { types.forEach { addAll(faqs.getAsJsonArray(it).deepCopy()) } }) }
    }

    /** Access uuids handed to guest sessions. */
    val guestUuids = CopyOnWriteArrayList<String>()
    /** A guest session for an app that says its version; each gets a new access uuid. */
    private fun guestLogin(appVersion: String?): JsonObject {
        if (appVersion == null) return failure("app_version is required")
        val uuid = UUID.randomUUID().toString()
        guestUuids.add(uuid)
        return success().apply { addProperty("uuid", uuid) }
    }

    /**
     * Two-factor codes by message uuid: the contact ("+isd phone" or the email) the code went to, the
     * code, and the hash of the verified code that allowed it ("" for the account's current contact).
     */
    @JvmField
    val twoFactorOtps = java.util.concurrent.ConcurrentHashMap<String, Array<String>>()

    /** Hashes of verified codes of current contacts, to that contact. */
    private val twoFactorHashes = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** Contacts changed through two-factor verification: the old contact to the new one. */
    @JvmField
    val changedContacts = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** A new code for a phone number or email, or again for an earlier message uuid. */
    private fun sendTwoFactorOtp(request: JsonObject): JsonObject {
        val uuid = request["message_uuid"]?.asString.orEmpty()
        val code = (100000 + java.util.Random().nextInt(900000)).toString()
        val entry = if (uuid.isNotEmpty()) {
            val sent = twoFactorOtps[uuid] ?: return failure("This code has expired, please try again")
            arrayOf(sent[0], code, sent[2])
        } else {
            val hash = request["hash"]?.asString.orEmpty()
            if (hash.isNotEmpty() && !twoFactorHashes.containsKey(hash)) return failure("Please verify your current number again")
            val contact = if (request["type"]?.asString == "email") {
                request["email"]?.asString.orEmpty().takeIf { "@" in it } ?: return failure("Please enter a valid email")
            } else {
                val phone = request["phone"]?.asString.orEmpty()
                if (phone.length < 6 || !phone.all { it.isDigit() }) return failure("Please enter a valid phone number")
                phoneKey(request)
            }
            arrayOf(contact, code, hash)
        }
        val messageUuid = uuid.ifEmpty { UUID.randomUUID().toString() }
        twoFactorOtps[messageUuid] = entry
        return success("A code has been sent to ${entry[0]}").apply {
            add("sfa_results", JsonObject().apply {
                addProperty("message_uuid", messageUuid)
                addProperty("make_call", false)
                addProperty("hash", entry[2])
            })
        }
    }

    /**
     * The right code of a current contact gives a hash for the new one; the right code of a new
     * contact makes it the account's contact in place of the verified one.
     */
    private fun verifyTwoFactorOtp(request: JsonObject): JsonObject {
        val uuid = request["message_uuid"]?.asString.orEmpty()
        val sent = twoFactorOtps[uuid]
        if (sent == null || sent[1] != request["otp"]?.asString) return failure("The code you entered is incorrect")
        twoFactorOtps.remove(uuid)
        val hash = if (sent[2].isEmpty()) {
            UUID.randomUUID().toString().also { twoFactorHashes[it] = sent[0] }
        } else {
            changedContacts[twoFactorHashes.remove(sent[2]) ?: return failure("Please verify your current number again")] = sent[0]
            ""
        }
        return success().apply { add("results", JsonObject().apply { addProperty("hash", hash) }) }
    }

    /** Gold feedback posted: each holds its kind ("visit" or "cart") and the fields sent. */
    @JvmField
    val goldFeedback = CopyOnWriteArrayList<JsonObject>()

    /** The rating page of a gold visit (by visit id) or of the gold specials cart of a restaurant. */
    private fun goldRatingPage(kind: String, id: String?): JsonObject {
        val page = data.getAsJsonObject("gold_feedback_pages").getAsJsonObject(kind)
        val subject = data.getAsJsonObject(if (kind == "visit") "gold_visits" else "gold_restaurants").getAsJsonObject(id.orEmpty())
            ?: return failure(if (kind == "visit") "This visit was not found" else "This restaurant was not found")
        return success().apply {
            addProperty("title", page["title"].asString.replace("{name}", subject["res_name"].asString))
            add("subtitle", page["subtitle"])
            add("reasons", data.getAsJsonArray("gold_feedback_reasons"))
        }
    }

    /** Keeps a posted feedback; a visit review needs a rating of 1 to 5 and a known visit. */
    private fun postGoldFeedback(kind: String, request: JsonObject): JsonObject {
        val idKey = if (kind == "visit") "visit_id" else "res_id"
        val known = data.getAsJsonObject(if (kind == "visit") "gold_visits" else "gold_restaurants").has(request[idKey]?.asString.orEmpty())
        if (!known) return failure("This feedback could not be matched")
        if (kind == "visit" && request["rating"]?.asString?.toIntOrNull() !in 1..5) return failure("Please select a rating")
        goldFeedback.add(request.deepCopy().apply { addProperty("kind", kind) })
        return success("Thanks for your feedback")
    }

    /** Codes "emailed" to confirm an account (email to code), standing in for the email itself. */
    @JvmField
    val sentEmailOtps = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** A code to the email of the account behind identifier_hash (another email is refused). */
    private fun sendEmailOtp(request: JsonObject): JsonObject {
        val email = request["email"]?.asString.orEmpty()
        val account = data.getAsJsonObject("verified_otp_hashes").getAsJsonObject(request["identifier_hash"]?.asString.orEmpty())
        if (account == null || account["email"].asString != email) return failure("This email does not belong to the account")
        sentEmailOtps[email] = (100000 + java.util.Random().nextInt(900000)).toString()
        return success("A code has been sent to $email").apply {
            add("meta_data", JsonObject().apply {
                addProperty("otp_message", "Enter the code sent to $email")
                addProperty("disclaimer_text", "By continuing you agree to our **Terms of Service**")
                addProperty("retry_interval", 30)
            })
        }
    }

    /** The right email code logs the account behind identifier_hash in. */
    private fun verifyEmailOtp(request: JsonObject): JsonObject {
        val email = request["email"]?.asString.orEmpty()
        if (sentEmailOtps[email] == null || sentEmailOtps[email] != request["otp"]?.asString) return failure("The code you entered is incorrect")
        sentEmailOtps.remove(email)
        return loginWithHash(JsonObject().apply { add("hash", request["identifier_hash"]) })
    }
}
