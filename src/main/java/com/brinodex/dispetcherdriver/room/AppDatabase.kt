/*
 * Defines the app's single Room database for adverts, geofences and main-menu data, built once
 * through a synchronized getInstance with the full chain of schema migrations. Each time the
 * database opens, a callback compares the stored owner with the current driver. When they differ,
 * it records the new owner and clears every listed table through the DAOs' shared clear contract
 * on a background coroutine.
 */
package com.brinodex.dispetcherdriver.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.Geofence.Geofence
import com.brinodex.dispetcherdriver.Geofence.GeofenceDao
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.advert_board.service.Advert
import com.brinodex.dispetcherdriver.advert_board.service.AdvertDao
import com.brinodex.dispetcherdriver.advert_board.service.DataBaseConverters
import com.brinodex.dispetcherdriver.tile_menu.server.MainMenuDao
import com.brinodex.dispetcherdriver.tile_menu.server.MainMenuData

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Version 9 must equal the end version of the last migration registered in getInstance.
 */
@Database(entities = [Advert::class, Geofence::class, MainMenuData::class], version = 9, exportSchema = false)
@TypeConverters(DataBaseConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun advertDao(): AdvertDao

    abstract fun geofenceDao(): GeofenceDao

    abstract fun mainMenuDao(): MainMenuDao

    /**
     * Every DAO returned here must implement DaoInterface, and a DAO left out of this list keeps
     * its rows when the driver changes.
     */
    private fun getDaoList(): List<DaoInterface>{
        return listOf(
            geofenceDao(),
            advertDao(),
            mainMenuDao()
        )
    }

    fun checkIfNewUser(){
        val dataBaseOwner = UserInfo.dataBaseOwner
        val driverId = UserInfo.driverId
        // The owner is saved before the clear starts. If the clear fails, the next open sees
        // matching ids and does not clear again.
        if(dataBaseOwner != driverId){
            UserInfo.dataBaseOwner = driverId
            // The coroutine runs in a new scope that is not bound to any lifecycle, so this method
            // returns before the tables are empty.
            CoroutineScope(Dispatchers.IO).launch {
                getDaoList().forEach { dao ->
                    dao.clear()
                }
            }
        }
    }


    companion object {
        private var instance: AppDatabase? = null

        /**
         * Synchronized so that concurrent first calls build only one instance; later calls return
         * the cached one.
         */
        @Synchronized
        fun getInstance(): AppDatabase {
            return instance ?: let{
                val built = Room.databaseBuilder(
                    Application.getContext(),
                    AppDatabase::class.java,
                    "app-database")
                    .addMigrations(
                        DatabaseMigration.MIGRATION_1_2,
                        DatabaseMigration.MIGRATION_2_3,
                        DatabaseMigration.MIGRATION_3_4,
                        DatabaseMigration.MIGRATION_4_5,
                        DatabaseMigration.MIGRATION_5_6,
                        DatabaseMigration.MIGRATION_6_7,
                        DatabaseMigration.MIGRATION_7_8,
                        DatabaseMigration.MIGRATION_8_9,
                    )
                    .addCallback(AppDatabaseCallback())
                    .build()
                instance = built
                built
            }
        }
    }

    private class AppDatabaseCallback : RoomDatabase.Callback() {
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            // The owner check is handed to a one-off executor, and shutdown still lets the queued
            // task finish. If instance is still null at this point, the check is skipped for this
            // open.
            instance?.let { database ->
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    onDatabaseOpen(database)
                }
                executor.shutdown()
            }
        }

        private fun onDatabaseOpen(appDatabase: AppDatabase){
            appDatabase.checkIfNewUser()
        }
    }
}
