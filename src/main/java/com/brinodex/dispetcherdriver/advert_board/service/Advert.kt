package com.brinodex.dispetcherdriver.advert_board.service

/**
 * isFavourite, views, order and hasQuestions are var, so they can change on an existing instance.
 */
data class Advert(
    val advertId: Long,
    val title: String,
    val content: String,
    val photo: ArrayList<AdvertPhoto>,
    var isFavourite: Boolean,
    val price: Double?,
    val currency: String,
    val modified: Long,
    val location: Location?,
    var views: Long,
    val isOwn: Boolean,
    val isModerationRejected: Boolean,
    val isBusiness: Boolean,
    val categories: ArrayList<AdvertCategory>,
    val owner: AdvertOwner,
    var order: Int,
    val questions: ArrayList<AdvertQuestion>,
    var hasQuestions: Boolean = false,
    val bubble: Long = 0
) : AdvertCacheData {
    /**
     * Cache code keyed by AdvertCacheData.id sees the advert's own advertId.
     */
    override val id: Long
        get() = advertId
}

/**
 * A null advert counts as not cached.
 */
internal fun Advert?.isCached(): Boolean = this?.let { it.isOwn || it.isFavourite || it.hasQuestions } == true

/**
 * True when the row must stay stored after leaving this category.
 */
internal fun Advert.isCachedByAnotherCategory(type: AdvertCacheType) = when (type) {
    AdvertCacheType.OWN -> isFavourite || hasQuestions
    AdvertCacheType.FAVOURITE -> isOwn || hasQuestions
    AdvertCacheType.QUESTIONS -> isOwn || isFavourite
}

internal fun Advert.setHasQuestions(type: AdvertCacheType) {
    hasQuestions = when (type) {
        AdvertCacheType.OWN -> questions.isNotEmpty()
        // A favourite advert the user does not own counts only the user's own questions.
        AdvertCacheType.FAVOURITE -> if (isOwn) questions.isNotEmpty() else questions.any { it.isOwn }
        AdvertCacheType.QUESTIONS -> true
    }
}
