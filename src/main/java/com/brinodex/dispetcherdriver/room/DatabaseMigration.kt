/*
 * Holds the Room migrations that carry the on-device database from schema version 1 to 9. Each one
 * is a Migration object whose SQL reshapes tables in place, so existing rows survive. AppDatabase
 * registers all eight, and Room chains them by their start and end versions: a device on version
 * 5, for example, runs 5→6, 6→7, 7→8 and 8→9 in that order on first open. Afterwards Room compares
 * the tables with its entity definitions, so every column name, type, nullability and key written
 * here must match the entities exactly or opening fails.
 */
package com.brinodex.dispetcherdriver.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A gap in the chain, such as a raised version with no matching step, makes Room throw on open,
 * because the builder in AppDatabase sets no destructive fallback.
 */
class DatabaseMigration {
    companion object{
        /**
         * Version 2 introduces the Advert table with no earlier data to carry over, so a single
         * CREATE is enough.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // NOT NULL columns correspond to non-null entity fields, while nullable ones such as
            // price, lat and lon may hold NULL. The column named order is an SQL keyword and works
            // only because every name is wrapped in backticks.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new table
                database.execSQL(
                    "CREATE TABLE `Advert` " +
                        "(" +
                            "`advertId` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`content` TEXT NOT NULL, " +
                            "`full` TEXT, " +
                            "`preview` TEXT, " +
                            "`photoCreated` INTEGER, " +
                            "`isFavourite` INTEGER NOT NULL, " +
                            "`price` REAL, " +
                            "`currency` TEXT NOT NULL, " +
                            "`modified` INTEGER NOT NULL, " +
                            "`country` TEXT, " +
                            "`city` TEXT, " +
                            "`lat` REAL, " +
                            "`lon` REAL, " +
                            "`type` TEXT, " +
                            "`views` INTEGER NOT NULL, " +
                            "`isOwn` INTEGER NOT NULL, " +
                            "`isModerationRejected` INTEGER NOT NULL, " +
                            "`categories` TEXT NOT NULL, " +
                            "`name` TEXT NOT NULL, " +
                            "`created` INTEGER NOT NULL, " +
                            "`phones` TEXT NOT NULL, " +
                            "`order` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`advertId`)" +
                        ")"
                )
            }
        }

        /**
         * Rebuilds Advert instead of altering it, because this step removes columns (full,
         * preview, photoCreated, name, created, phones) and adds NOT NULL columns without
         * defaults, which ADD COLUMN cannot express. The steps run in a fixed order: create
         * NewAdvert, copy the rows, drop Advert, then rename. That order keeps the rows in the new
         * layout before the old table goes, and it leaves the table under the name Room expects.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            // The copy lists its target columns and pairs them with the SELECT expressions by
            // position, not by name: name goes to owner_name, created to owner_created and phones
            // to owner_phones. Columns with no old source get fixed values: photo and questions
            // get the text '[]', owner_userId gets -1, hasQuestions and bubble get 0, and the
            // owner rating and comment fields get NULL. The quoted '-1' and '0' land in INTEGER
            // columns, where SQLite's type affinity stores them as integers. An old row with
            // advertId 7 thus keeps advertId 7 and gets owner_userId -1 and photo '[]'.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new table
                database.execSQL(
                    "CREATE TABLE `NewAdvert` (\n" +
                            "                    `advertId` INTEGER NOT NULL,\n" +
                            "                     `title` TEXT NOT NULL,\n" +
                            "                     `content` TEXT NOT NULL,\n" +
                            "                     `photo` TEXT NOT NULL,\n" +
                            "                     `isFavourite` INTEGER NOT NULL,\n" +
                            "                     `price` REAL,\n" +
                            "                     `currency` TEXT NOT NULL,\n" +
                            "                     `modified` INTEGER NOT NULL,\n" +
                            "                     `country` TEXT,\n" +
                            "                     `city` TEXT,\n" +
                            "                     `lat` REAL,\n" +
                            "                     `lon` REAL,\n" +
                            "                     `type` TEXT,\n" +
                            "                     `views` INTEGER NOT NULL,\n" +
                            "                     `isOwn` INTEGER NOT NULL,\n" +
                            "                     `isModerationRejected` INTEGER NOT NULL,\n" +
                            "                     `categories` TEXT NOT NULL,\n" +
                            "                     `owner_userId` INTEGER NOT NULL,\n" +
                            "                     `owner_name` TEXT NOT NULL,\n" +
                            "                     `owner_photo` TEXT,\n" +
                            "                     `owner_created` INTEGER NOT NULL,\n" +
                            "                     `owner_phones` TEXT NOT NULL,\n" +
                            "                     `owner_rating` REAL,\n" +
                            "                     `owner_comment_rating` REAL,\n" +
                            "                     `owner_comment_text` TEXT,\n" +
                            "                     `owner_comment_created` INTEGER,\n" +
                            "                     `order` INTEGER NOT NULL,\n" +
                            "                     `questions` TEXT NOT NULL,\n" +
                            "                     `hasQuestions` INTEGER NOT NULL DEFAULT 0,\n" +
                            "                     `bubble` INTEGER NOT NULL DEFAULT 0,\n" +
                            "                     PRIMARY KEY(`advertId`)" +
                            ")"
                )

                // Transfer data from old table to new table
                database.execSQL(
                    "INSERT INTO `NewAdvert` (`advertId`,\n" +
                            "                    `title`,\n" +
                            "                    `content`,\n" +
                            "                    `photo`,\n" +
                            "                    `isFavourite`,\n" +
                            "                    `price`,\n" +
                            "                    `currency`,\n" +
                            "                    `modified`,\n" +
                            "                    `country`,\n" +
                            "                    `city`,\n" +
                            "                    `lat`,\n" +
                            "                    `lon`,\n" +
                            "                    `type`,\n" +
                            "                    `views`,\n" +
                            "                    `isOwn`,\n" +
                            "                    `isModerationRejected`,\n" +
                            "                    `categories`,\n" +
                            "                    `owner_userId`,\n" +
                            "                    `owner_name`,\n" +
                            "                    `owner_photo`,\n" +
                            "                    `owner_created`,\n" +
                            "                    `owner_phones`,\n" +
                            "                    `owner_rating`,\n" +
                            "                    `owner_comment_rating`,\n" +
                            "                    `owner_comment_text`,\n" +
                            "                    `owner_comment_created`,\n" +
                            "                    `order`,\n" +
                            "                    `questions`,\n" +
                            "                    `hasQuestions`,\n" +
                            "                    `bubble`)" +
                    " SELECT `advertId`,\n" +
                            "                    `title`,\n" +
                            "                    `content`,\n" +
                            "                    '[]' as `photo`,\n" +
                            "                    `isFavourite`,\n" +
                            "                    `price`,\n" +
                            "                    `currency`,\n" +
                            "                    `modified`,\n" +
                            "                    `country`,\n" +
                            "                    `city`,\n" +
                            "                    `lat`,\n" +
                            "                    `lon`,\n" +
                            "                    `type`,\n" +
                            "                    `views`,\n" +
                            "                    `isOwn`,\n" +
                            "                    `isModerationRejected`,\n" +
                            "                    `categories`,\n" +
                            "                    '-1' as `owner_userId`,\n" +
                            "                    `name` as `owner_name`,\n" +
                            "                    NULL as `owner_photo`,\n" +
                            "                    `created`,\n" +
                            "                    `phones`,\n" +
                            "                    NULL as `owner_rating`,\n" +
                            "                    NULL as `owner_comment_rating`,\n" +
                            "                    NULL as `owner_comment_text`,\n" +
                            "                    NULL as `owner_comment_created`,\n" +
                            "                    `order`,\n" +
                            "                    '[]' as `questions`,\n" +
                            "                    '0' as `hasQuestions`,\n" +
                            "                    '0' as `bubble` FROM `Advert`"
                )

                // Drop old table
                database.execSQL("DROP TABLE `Advert`")

                // Rename new table to old table name
                database.execSQL("ALTER TABLE `NewAdvert` RENAME TO `Advert`")
            }
        }

        /**
         * Adds a text primary key, compositeId, and a tripId column. Changing the primary key
         * needs the create, copy, drop and rename sequence, because SQLite cannot change a table's
         * key in place.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            // The INSERT has no column list, so the SELECT expressions must follow NewGeofence's
            // column order exactly. Every existing row gets tripId 1 and a compositeId built from
            // its orderId, a "|" and 1. An old row with orderId 42 becomes compositeId "42|1",
            // orderId 42 and tripId 1, with lat, lon, radius and status unchanged. Two old rows
            // with the same orderId would produce the same key, and the insert would then fail on
            // the primary key.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new table
                database.execSQL(
                    "CREATE TABLE `NewGeofence` (\n" +
                            "                    compositeId TEXT PRIMARY KEY NOT NULL,\n" +
                            "                    orderId INTEGER NOT NULL,\n" +
                            "                    tripId INTEGER NOT NULL,\n" +
                            "                    lat REAL NOT NULL,\n" +
                            "                    lon REAL NOT NULL,\n" +
                            "                    radius REAL NOT NULL,\n" +
                            "                    status TEXT NOT NULL\n" +
                            "                )"
                )

                // Transfer data from old table to new table
                database.execSQL(
                    "INSERT INTO `NewGeofence` SELECT \n" +
                        "                    orderId || \"|\" || 1,\n" +
                        "                    orderId,\n" +
                        "                    1,\n" +
                        "                    lat,\n" +
                        "                    lon,\n" +
                        "                    radius,\n" +
                        "                    status \n" +
                    "                    FROM `Geofence`"
                )

                // Drop old table
                database.execSQL("DROP TABLE `Geofence`")

                // Rename new table to old table name
                database.execSQL("ALTER TABLE `NewGeofence` RENAME TO `Geofence`")
            }
        }
        /**
         * Only adds a column, so no rebuild is needed.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite accepts ADD COLUMN with NOT NULL only when a default is given, so
                // existing adverts get isBusiness 0.
                database.execSQL("ALTER TABLE `Advert` ADD COLUMN `isBusiness` INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Creates a table with no earlier data, so nothing is copied and the table starts empty.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Columns sharing a prefix, such as counter_, link_ or trip_ids_, are plain
                // columns here, and each name must match the one Room expects for the entity, or
                // the schema check after migration fails. Nullable columns, such as
                // maintenanceTimeout and the force_review_order_ group, may stay NULL. Every other
                // column needs a value on each insert, and primaryKey is the table's only key.
                database.execSQL(
                    "CREATE TABLE `MainMenuData` (" +
                            "`primaryKey` INTEGER NOT NULL, " +
                            "`confirmFilterRelevance` INTEGER NOT NULL, " +
                            "`onModeration` INTEGER NOT NULL, " +
                            "`isOnline` INTEGER NOT NULL, " +
                            "`hasAssistedSubdrivers` INTEGER NOT NULL, " +
                            "`hasAssistant` INTEGER NOT NULL, " +
                            "`needToPayOrders` INTEGER NOT NULL, " +
                            "`needToUpdateGeofence` INTEGER NOT NULL, " +
                            "`needToPaySubscription` INTEGER NOT NULL, " +
                            "`canPaySubscriptionWithBonuses` INTEGER NOT NULL, " +
                            "`balance` REAL NOT NULL, " +
                            "`registerStep` INTEGER NOT NULL, " +
                            "`showOrdersStatistics` INTEGER NOT NULL, " +
                            "`force_review_order_orderId` INTEGER, " +
                            "`force_review_order_tripId` INTEGER, " +
                            "`force_review_order_compositeId` TEXT, " +
                            "`canPostOrders` INTEGER NOT NULL, " +
                            "`isBanned` INTEGER NOT NULL, " +
                            "`fraudStatus` TEXT, " +
                            "`isActivated` INTEGER NOT NULL, " +
                            "`trial` TEXT NOT NULL, " +
                            "`subscriptionFee` INTEGER NOT NULL, " +
                            "`payFeeForActivate` INTEGER NOT NULL, " +
                            "`counter_ordersInWorkBubble` INTEGER NOT NULL, " +
                            "`counter_ordersInWork` INTEGER NOT NULL, " +
                            "`counter_assistantInvitesCount` INTEGER NOT NULL, " +
                            "`counter_postOrdersBubble` INTEGER NOT NULL, " +
                            "`counter_advertsBubble` INTEGER NOT NULL, " +
                            "`counter_reviewsBubble` INTEGER NOT NULL, " +
                            "`counter_dailyOrders` INTEGER NOT NULL, " +
                            "`counter_dailyOrdersBubble` INTEGER NOT NULL, " +
                            "`needRateApp` INTEGER NOT NULL, " +
                            "`showPartnerChangeNotification` INTEGER NOT NULL, " +
                            "`maintenanceTimeout` INTEGER, " +
                            "`link_help` TEXT NOT NULL, " +
                            "`link_contest` TEXT NOT NULL, " +
                            "`link_profile` TEXT NOT NULL, " +
                            "`link_balance` TEXT NOT NULL, " +
                            "`link_editTransport` TEXT NOT NULL, " +
                            "`link_fullRegister` TEXT NOT NULL, " +
                            "`link_driverCard` TEXT NOT NULL, " +
                            "`link_payoffBalance` TEXT NOT NULL, " +
                            "`link_postOrder` TEXT NOT NULL, " +
                            "`link_helpAssistant` TEXT NOT NULL, " +
                            "`link_privacyPolicy` TEXT NOT NULL, " +
                            "`link_driverCardHelp` TEXT NOT NULL, " +
                            "`link_addTransportForAssistant` TEXT NOT NULL, " +
                            "`newTickerTexts` TEXT, " +
                            "`trip_ids_orderId` INTEGER, " +
                            "`trip_ids_tripId` INTEGER, " +
                            "`trip_ids_executorId` INTEGER, " +
                            "`callCenterPhones` TEXT NOT NULL, " +
                            "`companyManagerPhones` TEXT NOT NULL, " +
                            "`isPaymentBeforeRegistration` INTEGER NOT NULL, " +
                            "`phone` TEXT NOT NULL, " +
                            "PRIMARY KEY(`primaryKey`)" +
                            ")"
                )
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows, and later inserts that omit the column, get
                // showPlacesAndDiscounts 1.
                database.execSQL("ALTER TABLE `MainMenuData` ADD COLUMN `showPlacesAndDiscounts` INTEGER NOT NULL DEFAULT 1")
            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite adds only one column per ALTER statement, so this step uses two
                // statements. companyName is nullable, so existing rows get NULL without needing a
                // default.
                database.execSQL("ALTER TABLE `MainMenuData` ADD COLUMN `companyName` TEXT")
                // NOT NULL requires the default here as well, so existing rows start with
                // isCourier 0.
                database.execSQL("ALTER TABLE `MainMenuData` ADD COLUMN `isCourier` INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // As with the earlier additions, NOT NULL needs a default, so existing
                // MainMenuData rows start with hasOrdersOnExecution 0. Raising the version again
                // needs a new step here, registered in AppDatabase.getInstance.
                database.execSQL("ALTER TABLE `MainMenuData` ADD COLUMN `hasOrdersOnExecution` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
