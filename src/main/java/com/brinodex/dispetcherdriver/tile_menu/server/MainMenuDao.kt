/*
 * Room DAO for the main menu data: reads are observed as LiveData, and updateMainData replaces the
 * contents in one transaction by deleting all rows and then inserting.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brinodex.dispetcherdriver.room.DaoInterface

@Dao
interface MainMenuDao: DaoInterface {
    @Query("DELETE FROM MainMenuData")
    override suspend fun clear()

    @Query("SELECT * FROM MainMenuData")
    fun getMainData(): LiveData<MainMenuData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: MainMenuData)

    // Replaces the stored data with the given one
    @Transaction
    suspend fun updateMainData(data: MainMenuData) {
        // Clearing first leaves only the new row, so getMainData sees a single record.
        clear()
        insert(data)
    }
}
