/*
 * Runs advert DAO operations as fire-and-forget coroutines on the IO dispatcher, so each method
 * returns a Job at once. updateCache reconciles one category's cached adverts with a freshly
 * parsed list by upserting adverts and view counts, then handling cached adverts missing from that
 * list. rewriteAdvert saves an advert while keeping locally stored fields.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import com.brinodex.dispetcherdriver.room.AppDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class DataBaseAdapter : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
    /**
     * Obtained from the shared AppDatabase instance when the adapter is constructed.
     */
    protected val advertDao = AppDatabase.getInstance().advertDao()

    fun insertAllFull(adverts: List<Advert>) = launch {
        advertDao.insertFull(adverts)
    }

    fun updateCache(type: AdvertCacheType, parsedList: ArrayList<AdvertCacheData>) =
        launch {
            val fullCache = withContext(Dispatchers.IO) {
                advertDao.getList(type)
            }
            val upsertAdverts = parsedList.filterIsInstance<Advert>()
            val upsertViews = parsedList.filterIsInstance<AdvertViews>()
            advertDao.insertFull(upsertAdverts)
            advertDao.updateViews(upsertViews)

            // Cached adverts that are missing from the freshly parsed list
            val parsedIds = parsedList.map { it.id }
            // For example, cached ids {1,2,3} and parsed ids {2,3,4} give {1}, so only advert 1 is
            // reconciled below.
            val dbParsedDiff = fullCache.map { it.advertId }.subtract(parsedIds)

            val inCacheAdverts = fullCache.filter { it.advertId in dbParsedDiff }
            val (adsCachedByAnotherCategory, adsCachedByCurrentCategory) = inCacheAdverts.partition {
                it.isCachedByAnotherCategory(type)
            }
            // Adverts still held by another category only lose this category's flag, and only for
            // OWN, FAVOURITE and QUESTIONS.
            adsCachedByAnotherCategory.forEach {
                when (type) {
                    AdvertCacheType.OWN -> advertDao.updateIsOwn(it.advertId, 0)
                    AdvertCacheType.FAVOURITE -> advertDao.updateIsFavourite(it.advertId, 0)
                    AdvertCacheType.QUESTIONS -> advertDao.updateHasQuestions(it.advertId, 0)
                    else -> {}
                }
            }

            advertDao.deleteAdverts(adsCachedByCurrentCategory)
        }

    fun rewriteAdvert(advert: Advert) = launch {
        val dbAdvert = withContext(Dispatchers.Default) {
            advertDao.getAdvertByIdRaw(advert.advertId)
        }
        // Carries order and hasQuestions over from the stored row, defaulting to 0 and false when
        // the advert is new.
        advert.order = dbAdvert?.order ?: 0
        advert.hasQuestions = dbAdvert?.hasQuestions ?: false
        advertDao.insertFull(advert)
    }


    fun clearFull() = launch {
        advertDao.clearAdvert()
    }
}
