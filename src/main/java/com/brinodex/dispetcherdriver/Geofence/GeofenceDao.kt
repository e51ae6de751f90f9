/*
 * Room DAO for the geofence table. It reads all rows as a Maybe, bulk-inserts with replace on
 * equal compositeId, deletes given rows and clears the table.
 */
package com.brinodex.dispetcherdriver.Geofence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.brinodex.dispetcherdriver.room.DaoInterface

import io.reactivex.Maybe

@Dao
interface GeofenceDao : DaoInterface {
    @Query("SELECT * FROM geofence")
    fun getAll(): Maybe<List<Geofence>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(geofences: List<Geofence>)

    /**
     * Uses Room's default ABORT conflict strategy, so an existing compositeId makes this insert
     * fail.
     */
    @Insert
    fun insert(geofence: Geofence)

    @Delete
    fun delete(geofences: List<Geofence>)

    @Query("DELETE FROM geofence")
    override suspend fun clear()
}
