/*
 * Exercises the app's Realm layer under Robolectric. Each test writes trips through tripDaoWrite,
 * then reads them back by opening a new RealmDatabase.tripInstance, querying, copying the values
 * out and closing it, so every read sees only what was committed. The builder gives previews the
 * TodayOrders list and subdriver 5 unless told otherwise. The migration tests first write JSON
 * realm files into the app's files directory, so the next instance that opens those files migrates
 * them. Asynchronous writes and listeners are awaited with waitUntil or settle.
 */
package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.filter_kt.service.filterDao
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.trip.list.model.OrderExecutorShort
import com.brinodex.dispetcherdriver.trip.model.OrderExecutor
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripListType.Push
import com.brinodex.dispetcherdriver.trip.model.TripListType.TodayOrders
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.service.tripDaoRead
import com.brinodex.dispetcherdriver.trip.service.tripDaoWrite
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The app's Realm code (RealmDatabase, TripDaoRead/TripDaoWrite, FilterDao, RealmMigration) on the Realm stand-in. */
@RunWith(RobolectricTestRunner::class)
class RealmStoreTest {

    /**
     * Builds a detached preview. A null subdriver leaves the executor unset. A non-null end also
     * sets orderPushDelay to 180_000, so preview("1|1|5", Push, end = 1_000) carries 180_000 and
     * 1_000, and a call without end carries neither. The list type is set after construction,
     * through tripListTypeEnum.
     */
    private fun preview(id: String, type: TripListType = TodayOrders, subdriver: Long? = 5, end: Long? = null) =
        TripPreview(compositeId = id, subdriver = subdriver?.let { OrderExecutorShort(id = it) },
            orderPushDelay = end?.let { 180_000 }, endTimestamp = end).apply { tripListTypeEnum = type }

    /** The stored ids of a list, in order, read as the list screens read them. */
    private fun stored(type: TripListType): List<String> {
        // The ids are mapped to plain strings before the realm is closed by also. Only the first
        // result's tripList is read, and a list with no stored holder yields an empty list.
        val realm = RealmDatabase.tripInstance()
        return realm.tripDaoRead().getTripList(type).firstOrNull()?.tripList?.map { it.compositeId }.orEmpty()
            .also { realm.close() }
    }

    private fun storedPreview(id: String): TripPreview? {
        val realm = RealmDatabase.tripInstance()
        // copyFromRealm detaches the found preview so its fields stay readable after close. An id
        // that is not stored gives null, which the refresh test relies on.
        return realm.where(TripPreview::class.java).equalTo("compositeId", id).findFirst()
            ?.let { realm.copyFromRealm(it) }.also { realm.close() }
    }

    @Test
    fun asyncPushTripReachesTheListListenerAndALaterQuery() {
        val realm = RealmDatabase.tripInstance()
        var seen: List<String>? = null
        // The listener is registered before the async save so the change that carries the new push
        // list is observed. seen stays null until it fires.
        realm.tripDaoRead().getTripList(Push).addChangeListener { results, _ ->
            seen = results.firstOrNull()?.tripList?.map { it.compositeId }.orEmpty()
        }
        tripDaoWrite().savePushTripAsync(preview("7|1|5", Push, end = 1_000))
        // Polls until the listener has delivered exactly the saved id. stored then confirms that a
        // separately opened instance reads the same list.
        waitUntil { seen == listOf("7|1|5") }
        assertEquals(listOf("7|1|5"), stored(Push))
        realm.close()
    }

    @Test
    fun committedTripsSurviveClosingAndReopening() {
        // The order given here is kept on read: 2 before 1.
        tripDaoWrite().updateTripList(TodayOrders, arrayListOf(preview("2|1|5"), preview("1|1|5")))
        tripDaoWrite().insertOrUpdate(Trip(compositeId = "17|1|5", orderId = 17, tripId = 1,
            subdriver = OrderExecutor(id = 5, transportId = 9)))
        // Marks trip 17 as having a pending action. getPendingTripRequestModel below then turns
        // orderId 17, tripId 1 and subdriver 5 into TripIdentification(17, 1, 5), paired with the
        // subdriver's transportId 9.
        tripDaoWrite().setPendingAction(true, "17|1|5")
        // every instance is closed now, so the next one reads trip.realm back
        assertEquals(listOf("2|1|5", "1|1|5"), stored(TodayOrders))
        val realm = RealmDatabase.tripInstance()
        assertEquals(TripIdentification(17, 1, 5) to 9L, TripRepository.getPendingTripRequestModel(realm.tripDaoRead()))
        realm.close()
    }

    @Test
    fun refreshUnlinksATripAnotherListHoldsAndDeletesTheOthers() {
        tripDaoWrite().updateTripList(TodayOrders, arrayListOf(preview("1|1|5"), preview("2|1|5")))
        tripDaoWrite().savePushTrip(preview("2|1|5"))
        // Trace: 1 and 2 sit in TodayOrders, and 2 is also held by Push. Refreshing TodayOrders to
        // just 3 unlinks 2 from that list but keeps it, because Push still holds it. Trip 1 is
        // held by no list, so it is deleted.
        tripDaoWrite().updateTripList(TodayOrders, arrayListOf(preview("3|1|5")))

        assertEquals(listOf("3|1|5"), stored(TodayOrders))
        assertEquals(listOf("2|1|5"), stored(Push))
        assertNull(storedPreview("1|1|5"))
    }

    @Test
    fun refreshKeepsTheStoredPushTimerWhenTheServerSendsNone() {
        tripDaoWrite().savePushTrip(preview("1|1|5", Push, end = 1_000))
        // The refreshing preview has no end, so its orderPushDelay and endTimestamp are null. The
        // stored 180_000 and 1_000 must survive the refresh.
        tripDaoWrite().updateTripList(Push, arrayListOf(preview("1|1|5", Push)))
        val trip = storedPreview("1|1|5")!!
        assertEquals(180_000L to 1_000L, trip.orderPushDelay to trip.endTimestamp)
    }

    @Test
    fun brokenTripsArePushTripsWithoutEndAndTripsWithoutSubdriver() {
        tripDaoWrite().savePushTrip(preview("1|1|5", Push))
        tripDaoWrite().savePushTrip(preview("2|1|5", Push, end = 1_000))
        tripDaoWrite().updateTripList(TodayOrders, arrayListOf(preview("3|1|5", subdriver = null), preview("4|1|5")))
        // Of the four trips, 1 is a push trip without an end and 3 has no subdriver. Both are
        // removed, leaving 2 in Push and 4 in TodayOrders.
        tripDaoWrite().deleteBrokenTrips()
        // Runs before the reads, so work queued by deleteBrokenTrips can finish first.
        settle(100)

        assertEquals(listOf("2|1|5"), stored(Push))
        assertEquals(listOf("4|1|5"), stored(TodayOrders))
    }

    /**
     * Creates the parent directories, then writes the JSON as the file's whole content, replacing
     * any earlier file of that name.
     */
    private fun storeFile(name: String, json: String) = File(app.filesDir, name).apply { parentFile!!.mkdirs() }.writeText(json)

    /**
     * Parses a file the store has written back, so tests can check its version and schema.
     */
    private fun storedFile(name: String): JsonObject = JsonParser.parseString(File(app.filesDir, name).readText()).asJsonObject

    /** trip.realm at version 3: previews keyed by the order id, the subdriver a row of its own. */
    private fun version3TripFile(subdriver: String) = """{"version": 3,
        "schema": {"TripPreview": {"primaryKey": "compositeId", "fields": {"compositeId": "long", "subdriver": "OrderExecutorShort"}},
                   "OrderExecutorShort": {"fields": {"id": "long"}}},
        "data": {"TripPreview": [{"compositeId": 17, "subdriver": $subdriver}], "OrderExecutorShort": [{"id": 5}]}}"""

    @Test
    fun version3TripFileOpensAsVersion6ThroughTheAppMigration() {
        // Here the preview's subdriver field holds 0, not null. The null case is the failing test
        // below.
        storeFile("trip.realm", version3TripFile("0"))
        // Opening the instance runs the migration and writes the file back, which storedFile then
        // reads.
        val realm = RealmDatabase.tripInstance()

        val file = storedFile("trip.realm")
        // The version rises from 3 to 6. compositeId stays the primary key, but its type changes
        // from long to String.
        assertEquals(6, file["version"].asInt)
        val preview = file.getAsJsonObject("schema").getAsJsonObject("TripPreview")
        assertEquals("compositeId", preview["primaryKey"].asString)
        assertEquals("String", preview.getAsJsonObject("fields")["compositeId"].asString)
        // step 5 → 6 clears every object before the models become embedded, "17|5" included
        assertEquals(0, realm.where(TripPreview::class.java).findAll().size)
        realm.close()
    }

    @Test
    fun version3PreviewWithoutSubdriverFailsTheMigration() {
        storeFile("trip.realm", version3TripFile("null"))
        // With a null subdriver the migration throws NullPointerException while opening, so no
        // instance is returned to close.
        assertThrows(NullPointerException::class.java) { RealmDatabase.tripInstance() }
    }

    @Test
    fun version0FilterFilesOpenWhetherOrNotTheyHaveIsCurrent() {
        // %s is filled twice: once with an isCurrent boolean field and once with nothing. This
        // gives both version-0 schema shapes.
        val file = """{"version": 0, "schema": {"FilterData": {"primaryKey": "transportId", "fields": {"transportId": "int"%s}}},
            "data": {"FilterData": [{"transportId": 1}]}}"""
        storeFile("filter.realm", file.format(""", "isCurrent": "boolean""""))
        storeFile("driver_another_filter.realm", file.format(""))

        // Each instance opens its own file. The single stored transport has to survive the
        // migration in both files.
        for (realm in listOf(RealmDatabase.filterInstance(), RealmDatabase.anotherDriverFilterInstance())) {
            assertEquals(1, realm.filterDao().getAllTransports().size)
            realm.close()
        }
        // Both files are written back at version 6.
        assertEquals(6, storedFile("filter.realm")["version"].asInt)
        assertEquals(6, storedFile("driver_another_filter.realm")["version"].asInt)
    }
}
