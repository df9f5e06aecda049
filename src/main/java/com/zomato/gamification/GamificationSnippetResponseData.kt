package com.zomato.gamification

import java.io.Serializable

/**
 * One snippet of a game page's response (the hand-cricket lobby header's "items"). The lobby keeps the
 * list as given; no member of an item is read.
 */
class GamificationSnippetResponseData : Serializable
