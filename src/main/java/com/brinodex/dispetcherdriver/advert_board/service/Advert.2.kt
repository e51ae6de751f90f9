package com.brinodex.dispetcherdriver.advert_board.service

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
