/*
 * Upgrades any older on-disk schema to the current one through the dynamic schema API. A local
 * counter advances by one after each step, so a file at version 0 runs every later step in order.
 * Every file shares this migration, so classes are looked up by name with safe calls, and a file
 * that lacks a class skips the changes to it. The step for version 5 is last and does not
 * increment the counter.
 */
package com.brinodex.dispetcherdriver.realm

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute

class RealmMigration : io.realm.RealmMigration {


    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // each step upgrades by one version so older schemas pass through every later step
        var version = oldVersion
        when (version) {
            0L -> {
                // The `let` returns null when the field already exists, so the safe call skips
                // `addField`. The same happens when `FilterData` is absent.
                schema.get("FilterData")?.let { o ->
                    if (!o.fieldNames.contains("isCurrent"))
                        o
                    else
                        null
                }
                    ?.addField("isCurrent", Boolean::class.javaPrimitiveType!!)
                version++
            }
        }

        when (version) {
            1L -> {
                // After this step the class is named `Transport`, which is the name
                // `FilterRealmModule` lists and the test further down relies on.
                if (schema.contains("FilterData"))
                    schema.rename("FilterData", "Transport")
                version++
            }
        }

        when (version) {
            2L -> {
                schema.get("TripPreview")
                    ?.addField("isCompanyContract", Boolean::class.javaPrimitiveType!!)
                schema.get("Trip")
                    ?.addField("isCompanyContract", Boolean::class.javaPrimitiveType!!)
                schema.get("Trip")
                    ?.addField("pendingTripActionAfterCall", Boolean::class.javaPrimitiveType!!)
                // Removing the field also drops its stored values.
                schema.get("Trip")
                    ?.removeField("pendingAction")
                version++
            }
        }

        when (version) {
            3L -> {
                // Builds the new key from the old string id and the linked subdriver's id; for
                // example, "42" and subdriver 7 give "42|7". A row with no subdriver throws here
                // and aborts the migration.
                fun buildFromIntPrimaryKey(obj: DynamicRealmObject) {
                    val id = obj.getString("compositeId")
                    val subdriverId = obj.getObject("subdriver")!!.getLong("id")

                    obj.setString("compositeId_temp", "$id|$subdriverId")
                }
                // The order matters. A temporary field is added and filled, the old field is
                // dropped, the temporary one is renamed, and only then is the primary key set. At
                // that point every "id|subdriver" value must be unique.
                schema.get("TripPreview")
                    ?.addField("compositeId_temp", String::class.java, FieldAttribute.REQUIRED)
                    ?.transform(::buildFromIntPrimaryKey)
                    ?.removeField("compositeId")
                    ?.renameField("compositeId_temp", "compositeId")
                    ?.addPrimaryKey("compositeId")

                // `Trip` goes through the same key rebuild as `TripPreview`.
                schema.get("Trip")
                    ?.addField("compositeId_temp", String::class.java, FieldAttribute.REQUIRED)
                    ?.transform(::buildFromIntPrimaryKey)
                    ?.removeField("compositeId")
                    ?.renameField("compositeId_temp", "compositeId")
                    ?.addPrimaryKey("compositeId")
                version++
            }
        }

        when (version) {
            4L -> {
                // `Trip` gains `isVerifiedClient`, and five fields are dropped along with their
                // data.
                schema.get("Trip")
                    ?.addField("isVerifiedClient", Boolean::class.javaPrimitiveType!!)
                    ?.removeField("isBestOrder")
                    ?.removeField("actionTimestamp")
                    ?.removeField("assistantApprovedTimestamp")
                    ?.removeField("driverApprovedTimestamp")
                    ?.removeField("isAllLoadingTypesMatches")

                // `TripPreview` also gains `isVerifiedClient` and loses seven fields.
                schema.get("TripPreview")
                    ?.addField("isVerifiedClient", Boolean::class.javaPrimitiveType!!)
                    ?.removeField("paymentMoment")
                    ?.removeField("paymentInfo")
                    ?.removeField("executionInProcess")
                    ?.removeField("isDirectClient")
                    ?.removeField("isBestOrder")
                    ?.removeField("holdOrderExpired")
                    ?.removeField("holdOrderEndTimestamp")
                version++
            }
        }

        when (version) {
            // The courier classes are created with `create`, not `get`, so this step adds them to
            // whichever file it runs on.
            5L -> {
                //create new models
                schema.create("CourierPosition")
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("price", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    .addField("discount", Double::class.javaPrimitiveType!!)
                    .setNullable("discount", true)
                    .addField("amount", Double::class.javaPrimitiveType!!)
                    .setNullable("amount", true)
                    .addField("amountType", String::class.java)


                // `CourierPosition` must already exist because the bill's `positions` list refers
                // to it, and the `!!` throws otherwise.
                schema.create("CourierBill")
                    .addRealmListField("positions", schema.get("CourierPosition")!!)
                    .addField("price", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    .addField("paymentType", String::class.java, FieldAttribute.REQUIRED)
                    .addField("discount", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)

                //add fields
                schema.get("Waypoint")
                    ?.addRealmObjectField("bill", schema.get("CourierBill")!!)

                // Both `TripPreview` and `Order` get the `isCourier` flag.
                schema.get("TripPreview")
                    ?.addField("isCourier", Boolean::class.javaPrimitiveType!!)

                schema.get("Order")
                    ?.addField("isCourier", Boolean::class.javaPrimitiveType!!)

                //clear all trip data before adding embedded models
                if (!schema.contains("Transport"))
                    // Only a file without `Transport` is wiped. That leaves the filter files' data
                    // in place and removes stored trip objects before their classes are turned
                    // into embedded ones.
                    realm.deleteAll()

                //add embedded models
                schema.get("ClientComment")
                    ?.setEmbedded(true)
                // `CourierBill` and `CourierPosition` start as ordinary classes above and become
                // embedded here, after `Waypoint` and `CourierBill` already link to them.
                schema.get("CourierBill")
                    ?.setEmbedded(true)
                schema.get("CourierPosition")
                    ?.setEmbedded(true)
                schema.get("Customer")
                    ?.setEmbedded(true)
                schema.get("DriverComment")
                    ?.setEmbedded(true)
                schema.get("Expeditor")
                    ?.setEmbedded(true)
                schema.get("LatLon")
                    ?.setEmbedded(true)
                schema.get("Order")
                    ?.setEmbedded(true)
                schema.get("OrderCondition")
                    ?.setEmbedded(true)
                schema.get("OrderExecutor")
                    ?.setEmbedded(true)
                schema.get("OrderExecutorShort")
                    ?.setEmbedded(true)
                schema.get("PalletSize")
                    ?.setEmbedded(true)
                schema.get("Pallets")
                    ?.setEmbedded(true)
                schema.get("Phone")
                    ?.setEmbedded(true)
                schema.get("TripManager")
                    ?.setEmbedded(true)
                // `Waypoint` becomes embedded while it owns the `bill` link, so the bill sits two
                // levels down inside its parent.
                schema.get("Waypoint")
                    ?.setEmbedded(true)
                schema.get("WaypointPreview")
                    ?.setEmbedded(true)
            }
        }
    }
}
