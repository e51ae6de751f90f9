/*
 * Room entity for a cached advert, plus helpers that decide whether it stays in the cache. An
 * advert is kept while it is own, favourite or has questions, and each AdvertCacheType matches one
 * of these flags. When one reason is removed, isCachedByAnotherCategory checks the other two
 * flags. setHasQuestions sets the questions flag according to which list the advert arrived in.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "advert")
data class Advert(
    @PrimaryKey val advertId: Long,
    val title: String,
    val content: String,
    val photo: ArrayList<AdvertPhoto>,
    var isFavourite: Boolean,
    val price: Double?,
    val currency: String,
    val modified: Long,
    @Embedded val location: Location?,
    var views: Long,
    val isOwn: Boolean,
    val isModerationRejected: Boolean,
    @ColumnInfo(defaultValue = "0") val isBusiness: Boolean,
    val categories: ArrayList<AdvertCategory>,
    @Embedded(prefix = "owner_") val owner: AdvertOwner,
    var order: Int,
    val questions: ArrayList<AdvertQuestion>,
    @ColumnInfo(defaultValue = "0") var hasQuestions: Boolean = false,
    @ColumnInfo(defaultValue = "0") val bubble: Long = 0
) : AdvertCacheData {
    override val id: Long
        get() = advertId
}

/**
 * A null advert gives false, because the safe call yields null, which is not true.
 */
internal fun Advert?.isCached(): Boolean = this?.let { it.isOwn || it.isFavourite || it.hasQuestions } == true

/**
 * For example, an own advert that is dropped from FAVOURITE still returns true here, so it should
 * stay cached.
 */
internal fun Advert.isCachedByAnotherCategory(type: AdvertCacheType) = when (type) {
    AdvertCacheType.OWN -> isFavourite || hasQuestions
    AdvertCacheType.FAVOURITE -> isOwn || hasQuestions
    AdvertCacheType.QUESTIONS -> isOwn || isFavourite
}

internal fun Advert.setHasQuestions(type: AdvertCacheType) {
    hasQuestions = when (type) {
        AdvertCacheType.OWN -> questions.isNotEmpty()
        // A favourite advert that is not own counts as having questions only if at least one
        // question is the user's own.
        AdvertCacheType.FAVOURITE -> if (isOwn) questions.isNotEmpty() else questions.any { it.isOwn }
        AdvertCacheType.QUESTIONS -> true
    }
}
