/*
 * Room row for one geofence in the geofence table, keyed by compositeId, which is matched against
 * a triggered geofence's requestId.
 */
package com.brinodex.dispetcherdriver.Geofence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geofence")
data class Geofence(
    @PrimaryKey val compositeId: String,
    @ColumnInfo val orderId: Long,
    @ColumnInfo val tripId: Long,
    @ColumnInfo val lat: Double,
    @ColumnInfo val lon: Double,
    @ColumnInfo val radius: Double,
    @ColumnInfo val status: String
)
