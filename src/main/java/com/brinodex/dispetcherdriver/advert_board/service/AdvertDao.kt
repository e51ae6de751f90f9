/*
 * Room DAO for the advert table. Inserts replace rows with the same key. Single-column UPDATE
 * queries change one advert's flags, views or order. Each list query filters on one flag column
 * equal to 1 and sorts by order descending: the LiveData variants give AdvertShort rows for
 * observing views, and the suspend "React" variants give full Advert rows once. getList picks a
 * one-shot query by cache type, and the batch updateViews writes views and order for many adverts
 * in one transaction.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.brinodex.dispetcherdriver.room.DaoInterface

import io.reactivex.Maybe

@Dao
interface AdvertDao : DaoInterface {
    /**
     * Bulk insert replaces the stored rows of the same ids with the fresh server data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFull(adverts: List<Advert>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFull(advert: Advert)

    @Delete
    suspend fun deleteAdverts(adverts: List<Advert>)

    /**
     * Implements the DaoInterface contract and deletes every row, the same as clearAdvert.
     */
    @Query("DELETE FROM advert")
    override suspend fun clear()

    @Query("DELETE FROM advert")
    suspend fun clearAdvert()

    /**
     * Flags are stored as Int, and the list and count queries below only match the value 1.
     */
    @Query("UPDATE advert SET isFavourite = :isFavourite WHERE advertId = :id")
    suspend fun updateIsFavourite(id: Long, isFavourite: Int)

    @Query("UPDATE advert SET isOwn = :isOwn WHERE advertId = :id")
    suspend fun updateIsOwn(id: Long, isOwn: Int)

    @Query("UPDATE advert SET hasQuestions = :hasQuestions WHERE advertId = :id")
    suspend fun updateHasQuestions(id: Long, hasQuestions: Int)

    @Query("UPDATE advert SET views = :views WHERE advertId = :id")
    suspend fun updateViews(id: Long, views: Long)

    /**
     * Every list query sorts by the order column, descending.
     */
    @Query("UPDATE advert SET `order` = :order WHERE advertId = :id")
    suspend fun updateOrder(id: Long, order: Int)

    @Query("SELECT * FROM advert WHERE isFavourite = 1 ORDER BY `order` DESC")
    fun getFavouriteList(): LiveData<List<AdvertShort>>

    @Query("SELECT * FROM advert WHERE isOwn = 1 ORDER BY `order` DESC")
    fun getOwnList(): LiveData<List<AdvertShort>>

    @Query("SELECT * FROM advert WHERE hasQuestions = 1 ORDER BY `order` DESC")
    fun getQuestionsList(): LiveData<List<AdvertShort>>

    @Query("SELECT * FROM advert WHERE isFavourite = 1 ORDER BY `order` DESC")
    suspend fun getFavouriteListReact(): List<Advert>

    @Query("SELECT * FROM advert WHERE isOwn = 1 ORDER BY `order` DESC")
    suspend fun getOwnListReact(): List<Advert>

    @Query("SELECT * FROM advert WHERE hasQuestions = 1 ORDER BY `order` DESC")
    suspend fun getQuestionsListReact(): List<Advert>

    @Transaction
    @Query("SELECT * FROM advert WHERE advertId = :id")
    fun getAdvertById(id: Long): LiveData<Advert>

    /**
     * Runs synchronously on the calling thread and returns null when no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM advert WHERE advertId = :id")
    fun getAdvertByIdRaw(id: Long): Advert?

    @Transaction
    @Query("SELECT * FROM advert WHERE advertId = :id")
    fun getAdvertByIdMaybe(id: Long): Maybe<Advert>

    @Query("SELECT COUNT() FROM advert WHERE isOwn = 1")
    fun getMyAdvertCount(): LiveData<Long>

    @Query("SELECT COUNT() FROM advert WHERE hasQuestions = 1")
    fun getQACount(): LiveData<Long>

    /**
     * Counts only rows that are both own and have questions, so it is at most the values of
     * getMyAdvertCount and getQACount.
     */
    @Query("SELECT COUNT() FROM advert WHERE isOwn = 1 AND hasQuestions = 1")
    fun getQABubbleCount(): LiveData<Long>

    /**
     * Maps each cache type to its flag query and returns full Advert rows, not the AdvertShort
     * rows that the LiveData lists give.
     */
    suspend fun getList(type: AdvertCacheType) = when (type) {
        AdvertCacheType.OWN -> getOwnListReact()
        AdvertCacheType.FAVOURITE -> getFavouriteListReact()
        AdvertCacheType.QUESTIONS -> getQuestionsListReact()
    }

    /**
     * The transaction makes every views and order update commit together, so for two items all
     * four UPDATE statements land as one change.
     */
    @Transaction
    suspend fun updateViews(list: List<AdvertViews>) {
        list.forEach {
            updateViews(it.advertId, it.views)
            updateOrder(it.advertId, it.order)
        }
    }
}
