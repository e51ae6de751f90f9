/*
 * A Realm-stored trip listing entry that feeds list updates through the DiffUtilItem contract.
 * Payment type, measure unit, status, assistant status and list type are kept as raw strings, and
 * computed getters turn them into enums when read. isSameItem matches entries by compositeId
 * alone, while isSameContent walks every stored field, comparing waypoints by city and country and
 * the subdriver through a private helper. A companion factory builds a random sample entry tied to
 * the current driver id.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.brinodex.dispetcherdriver.Utils.DiffUtilItem
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType
import com.brinodex.dispetcherdriver.trip.list.model.OrderExecutorShort
import com.brinodex.dispetcherdriver.trip.list.model.WaypointPreview
import com.brinodex.dispetcherdriver.trip.service.TripIdentification

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * Класс из которого строятся объявления в списке.
 *
 * [isFrachtOffer] - является ли данное предложение исходящим от клиента.
 * [commissionRate] - сколько в процентах водитель отдает бирже от суммы.
 * [isPaid] - оплатил ли водитель данную заявку или должен оплатить.
 *
 * [actionTimestamp] - время смены статуса.
 * [subdriver] - объект подводителя.
 * [endTimestamp] - время когда заказ становится выполненным
 */
open class TripPreview(

	@PrimaryKey
	var compositeId: String = "",
	var orderId: Long = 0L,
	var tripId: Long = 0L,
	var startTime: Long = 0L,
	var endTime: Long? = 0L,
	var regularityDays: RealmList<Int> = RealmList(),
	var cargoName: String = "",
	var cargoWeight: Double = 0.0,
	var fracht: Double = 0.0,
	var frachtChange: Double = 0.0,
	private var paymentType: String = "",
	var routeLength: Long = 0L,
	var currency: String = "",
	private var status: String = "",
	private var measureUnit: String = "",
	var isSeen: Boolean = false,
	var waypoints: RealmList<WaypointPreview> = RealmList(),
	var distance: Double = 0.0,
	var isFrachtOffer: Boolean = false,
	var isPartialLoad: Boolean = false,
	var commissionRate: Double = 0.0,
	var isPaid: Boolean? = null,
	var isPostedByDriver: Boolean = false,
	var actionTimestamp: Long? = null,
	var subdriver: OrderExecutorShort? = null,
	var isRegular: Boolean = false,
	var isCourier: Boolean = false,
	var orderPushDelay: Long? = null,
	var endTimestamp: Long? = null,
	private var assistantOrderStatus: String? = null,
	var isCompanyContract: Boolean = false,
	var isVerifiedClient: Boolean = false

) : RealmObject(), DiffUtilItem {

	/**
	 * The getter runs TripListType.valueOf on the stored string, so it throws
	 * IllegalArgumentException if tripType holds a name the enum lacks; the setter stores the
	 * constant's name.
	 */
	var tripListTypeEnum: TripListType
		get() = TripListType.valueOf(tripType)
		set(value) {
			tripType = value.name
		}

	/**
	 * Тип списка, по умолчанию архив.
	 */
	private var tripType: String = TripListType.Archive.name


	/**
	 * Метод используемый для получения мока рейса.
	 */
	companion object {
		/**
		 * The composite id joins order, trip and driver ids with pipes, for example orderId 42,
		 * tripId 7 and driverId 15 give "42|7|15". Both random ids fall in 0 to 999998 because the
		 * upper bound is exclusive. Each System.currentTimeMillis call is separate, so the
		 * timestamps can differ by a few milliseconds.
		 */
		fun getMock(): TripPreview {

			val orderId = Random.nextLong(0, 999999)

			val tripId = Random.nextLong(0, 999999)

			// The same id goes into compositeId and into subdriver.id, so tripIdentification on a
			// sample entry yields this driver as executor.
			val driverId = UserInfo.driverId.toLong()

			return TripPreview(
				compositeId = "$orderId|$tripId|$driverId",
				orderId = orderId,
				tripId = tripId,
				startTime = System.currentTimeMillis(),
				endTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1),
				regularityDays = RealmList(1),
				cargoName = "Мясо",
				cargoWeight = 20.0,
				fracht = 2000.0,
				frachtChange = 0.0,
				paymentType = PaymentType.CASH.name,
				routeLength = 200L,
				currency = "UAH",
				status = TripStatus.toRawString(TripStatus.SEARCH),
				measureUnit = MeasureUnit.KILOMETER.name,
				isSeen = false,
				waypoints = RealmList(WaypointPreview("CityName", "CountryName")),
				distance = 0.0,
				isFrachtOffer = false,
				isPartialLoad = false,
				commissionRate = 0.0,
				isPaid = null,
				isPostedByDriver = false,
				actionTimestamp = System.currentTimeMillis() - 60000,
				subdriver = OrderExecutorShort(
					id = driverId,
					name = "Name",
					mark = "mark",
					license = "license",
					capacity = 10.0,
					transportType = TransportType.board.name,
					transportId = 1,
					fuelType = FuelType.DIESEL.name,
					needToShowTransport = true
				),
				isRegular = false,
				isCourier = false,
				orderPushDelay = TimeUnit.MINUTES.toMillis(3),
				endTimestamp = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(3),
				assistantOrderStatus = null,
				isCompanyContract = false,
				isVerifiedClient = false
			)
		}
	}


	/**
	 * Upper-casing with Locale.ROOT lets a stored "cash" match CASH without locale-specific case
	 * rules; an empty or unknown string makes valueOf throw IllegalArgumentException.
	 */
	val paymentTypeEnum
		get() = PaymentType.valueOf(paymentType.toUpperCase(Locale.ROOT))

	val measureUnitEnum
		get() = MeasureUnit.valueOf(measureUnit.toUpperCase(Locale.ROOT))

	/**
	 * getMock writes status through TripStatus.toRawString, and this getter reads it back through
	 * TripStatus.toTripStatusEnum.
	 */
	val statusEnum
		get() = TripStatus.toTripStatusEnum(status)

	/**
	 * Each constant's name, with only its first letter lowercased, is compared with the stored
	 * string. A null or unmatched value yields null instead of throwing.
	 */
	val assistantOrderStatusEnum: AssistantOrderStatus?
		get() = enumValues<AssistantOrderStatus>()
			.find { it.name.decapitalize() == assistantOrderStatus }


	/**
	 * A new object is built on every read, and subdriver!! throws NullPointerException when the
	 * entry has no subdriver.
	 */
	val tripIdentification: TripIdentification
		get() = TripIdentification(
			orderId = orderId,
			tripId = tripId,
			executorId = subdriver!!.id
		)


	/**
	 * Одно ли это объявление (по compositeId).
	 */
	override fun isSameItem(other: DiffUtilItem): Boolean {
		// Any other DiffUtilItem that is not a TripPreview makes this cast throw.
		return compositeId == (other as TripPreview?)?.compositeId
	}


	/**
	 * Совпадает ли содержимое объявлений.
	 * Как только хотя бы 1 поле отличается возвращает false.
	 * Точки маршрута сравниваются по городу и стране.
	 */
	override fun isSameContent(other: DiffUtilItem): Boolean {
		// Same reference means equal content with no field checks.
		if (this === other) return true
		// Items of any other type are reported as different content here, whereas isSameItem's
		// cast throws for them.
		if (other !is TripPreview) return false

		if (compositeId != other.compositeId) return false
		if (orderId != other.orderId) return false
		if (tripId != other.tripId) return false
		if (startTime != other.startTime) return false
		if (endTime != other.endTime) return false
		if (regularityDays != other.regularityDays) return false
		if (cargoName != other.cargoName) return false
		if (cargoWeight != other.cargoWeight) return false
		if (fracht != other.fracht) return false
		if (frachtChange != other.frachtChange) return false
		if (paymentType != other.paymentType) return false
		if (routeLength != other.routeLength) return false
		if (currency != other.currency) return false
		if (status != other.status) return false
		if (measureUnit != other.measureUnit) return false
		if (isSeen != other.isSeen) return false
		// The list type is part of the content, so moving an entry to another list counts as a
		// change.
		if (tripType != other.tripType) return false

		// The size check must come first because zip stops at the shorter list; without it, a list
		// that only gained waypoints at the end would compare as equal.
		if (waypoints.size != other.waypoints.size) return false
		// forEach is inline, so the return inside the lambda exits isSameContent itself with
		// false.
		waypoints.zip(other.waypoints).forEach {
			if (it.first.city != it.second.city || it.first.country != it.second.country) return false
		}

		if (distance != other.distance) return false
		if (isFrachtOffer != other.isFrachtOffer) return false
		if (isPartialLoad != other.isPartialLoad) return false
		if (commissionRate != other.commissionRate) return false
		if (isPaid != other.isPaid) return false
		if (isPostedByDriver != other.isPostedByDriver) return false
		if (actionTimestamp != other.actionTimestamp) return false
		// The subdriver goes through the helper below because it is compared field by field.
		if (!isSameContent(subdriver, other.subdriver)) return false
		if (isRegular != other.isRegular) return false
		if (isCourier != other.isCourier) return false
		if (orderPushDelay != other.orderPushDelay) return false
		if (endTimestamp != other.endTimestamp) return false
		if (assistantOrderStatus != other.assistantOrderStatus) return false
		if (isCompanyContract != other.isCompanyContract) return false
		if (isVerifiedClient != other.isVerifiedClient) return false

		return true
	}


	/**
	 * Returns true when both sides are the same reference, which includes both being null, false
	 * when exactly one is null, and otherwise compares the listed properties one by one.
	 */
	private fun isSameContent(own: OrderExecutorShort?, other: OrderExecutorShort?): Boolean {
		if (own === other) return true
		if (own === null) return false
		if (other === null) return false

		if (own.id != other.id) return false
		if (own.name != other.name) return false
		if (own.mark != other.mark) return false
		if (own.license != other.license) return false
		if (own.capacity != other.capacity) return false
		if (own.transportId != other.transportId) return false
		if (own.fuelConsumption != other.fuelConsumption) return false
		if (own.needToShowTransport != other.needToShowTransport) return false
		if (own.transportTypeEnum != other.transportTypeEnum) return false
		if (own.fuelTypeEnum != other.fuelTypeEnum) return false

		return true
	}

}
