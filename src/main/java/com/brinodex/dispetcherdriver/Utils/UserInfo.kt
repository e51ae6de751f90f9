/*
 * Stores the driver's session and profile settings in the "UserCredentials" SharedPreferences
 * file. Each var reads or writes its own key through PrimitiveTypeDelegate on every access, so
 * nothing is held in memory between calls. Computed members turn those raw strings and flags into
 * countries, enums and combined conditions, with fallbacks for empty values.
 * migrateFromOldUserInfoIfNeeded moves values from older key names once, and records that it has
 * run in a separate "UserIndependentPreferences" file, so clearUserData does not make it run
 * again.
 */
package com.brinodex.dispetcherdriver.Utils

import android.content.Context
import android.content.SharedPreferences
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.DriverType
import com.brinodex.dispetcherdriver.LocalisationManagers.Country
import com.brinodex.dispetcherdriver.MonthlyPaymentType
import com.brinodex.dispetcherdriver.trip.model.FuelType
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClassifier
import kotlin.reflect.KProperty

object UserInfo {

    /**
     * A key that was never written reads as the delegate default: "" for String, -1 for Int, false
     * for Boolean and an empty set for Set.
     */
    var phone: String by PrimitiveTypeDelegate()
    var refreshToken: String by PrimitiveTypeDelegate()
    var authorizationToken: String by PrimitiveTypeDelegate()
    var insecureAuthorizationToken: String by PrimitiveTypeDelegate()
    var driverId: String by PrimitiveTypeDelegate()
    var countryAlpha2: String by PrimitiveTypeDelegate()
    var hasAssistedSubdrivers: Boolean by PrimitiveTypeDelegate()
    var paymentModel: String by PrimitiveTypeDelegate()
    var countriesAssistingPossible: Set<String> by PrimitiveTypeDelegate()
    var driverType: String by PrimitiveTypeDelegate()
    var isOnline: Boolean by PrimitiveTypeDelegate()
    var isBanned: Boolean by PrimitiveTypeDelegate()
    var isFraudBanned: Boolean by PrimitiveTypeDelegate()
    var dataBaseOwner: String by PrimitiveTypeDelegate()
    var filterRequiresConfirmation: Boolean by PrimitiveTypeDelegate()
    var bottomServicesSeen: Boolean by PrimitiveTypeDelegate()
    var moderationMessageSeen: Boolean by PrimitiveTypeDelegate()
    var calculateFuelChosenFuelType: String by PrimitiveTypeDelegate()
    var calculateFuelChosenFuelConsumption: Int by PrimitiveTypeDelegate()
    var calculateFuelChosenTransportId: Int by PrimitiveTypeDelegate()
    var isPartiallyRegistered: Boolean by PrimitiveTypeDelegate()
    var isFullyRegistered: Boolean by PrimitiveTypeDelegate()
    var isCourier: Boolean by PrimitiveTypeDelegate()
    var needToPayForService: Boolean by PrimitiveTypeDelegate()

    /**
     * The !! throws a NullPointerException whenever the lookup returns null for the stored code,
     * for example while countryAlpha2 is still unset.
     */
    val country: Country get() = ApplicationGlobals.getInstance().findCountryByAlpha2(countryAlpha2)!!
    /**
     * Depends on country, so it fails for the same reasons and also when the matched country has
     * no currency.
     */
    val currency: String get() = country.currency!!

    /**
     * Falls back to DRIVER whenever fromString returns null for the stored text.
     */
    val driverTypeEnum get() = DriverType.fromString(driverType) ?: DriverType.DRIVER

    fun isDriver() = driverTypeEnum == DriverType.DRIVER
    fun isAssistant() = driverTypeEnum == DriverType.ASSISTANT
    fun isCompanyDriver() = driverTypeEnum == DriverType.COMPANY_DRIVER

    /**
     * Both tokens must be non-empty, so on a fresh install, or after clearUserData, the user
     * counts as logged out.
     */
    fun isLoggedIn() = authorizationToken.isNotEmpty() && refreshToken.isNotEmpty()

    /**
     * The English locale keeps uppercasing stable on every device, so "subscription" becomes
     * SUBSCRIPTION. An empty value also maps to SUBSCRIPTION, but any other unknown name makes
     * enumValueOf throw IllegalArgumentException.
     */
    fun getMonthlyPaymentType(): MonthlyPaymentType = paymentModel.uppercase(Locale.ENGLISH).let {
        enumValueOf(if (it.isEmpty()) MonthlyPaymentType.SUBSCRIPTION.name else it)
    }

    /**
     * Unlike the payment model, the value is not uppercased, so it must be stored exactly as an
     * enum name. An empty value gives DIESEL.
     */
    fun getCalculateFuelChosenFuelTypeEnum() = calculateFuelChosenFuelType.let {
        enumValueOf<FuelType>(if (it.isEmpty()) FuelType.DIESEL.name else it)
    }

    val canInviteAssistant: Boolean
        get() = countriesAssistingPossible.contains(countryAlpha2)

    /**
     * Tracing needs all four: full registration, no pending service payment, a role other than
     * assistant, and online status.
     */
    val locationMustBeTraced: Boolean
        get() = isFullyRegistered && !needToPayForService && !isAssistant() && isOnline

    /**
     * Wipes the whole file, so every delegated property goes back to its default. The migration
     * flag lives in another file and survives.
     */
    fun clearUserData() {
        Application.getContext().getSharedPreferences("UserCredentials", Context.MODE_PRIVATE)
            .edit().clear().apply()
    }

    @JvmStatic
    fun migrateFromOldUserInfoIfNeeded() {

        val newPrefs = Application.getContext().getSharedPreferences("UserIndependentPreferences", Context.MODE_PRIVATE)
        // Once the flag is set, the method returns without doing anything on later calls.
        if(newPrefs.getBoolean("UserInfoHasBeenMigrated", false)) {
            return
        }

        // This is the same file the delegate uses, but the new keys carry the "userCredentials_"
        // prefix, so the old and new keys do not collide.
        val oldPrefs = Application.getContext().getSharedPreferences("UserCredentials", Context.MODE_PRIVATE)
        val otherOldPrefs = Application.getContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

        val oldPhone = oldPrefs.getString("userPhone", "") ?: ""
        val oldRefreshToken = oldPrefs.getString("refreshToken", "") ?: ""
        val oldAuthToken = oldPrefs.getString("authorizationToken", "") ?: ""
        val oldInsecureAuthToken = oldPrefs.getString("insecureAuthorizationToken", "") ?: ""
        val oldDriverId = otherOldPrefs.getString("driverId", "") ?: ""
        val oldCountry = oldPrefs.getString("userCountry", "") ?: ""
        val oldHasAssistedSubdrivers = otherOldPrefs.getBoolean("hasAssistedSubdrivers", false)
        val oldPaymentModel = oldPrefs.getString("monthlyPaymentType", "") ?: ""
        // Uses a null default so that a missing key becomes the DRIVER text and not an empty
        // string.
        val oldDriverType = oldPrefs.getString("driverType", null) ?: DriverType.DRIVER.textRepresentation
        val oldIsOnline = oldPrefs.getBoolean("online", false)
        val oldIsBanned = oldPrefs.getBoolean("isBanned", false)
        val oldIsFraudBanned = oldPrefs.getBoolean("isWarningBanned", false)
        val oldDataBaseOwner = otherOldPrefs.getString("dataBaseOwner", "") ?: ""
        val oldTileMenuServicesWereShown = otherOldPrefs.getBoolean("tileMenuServicesWereShown", false)
        val oldCachedFuelTypeInt = otherOldPrefs.getInt("cachedFuelType", -1)
        // Maps the old integer codes to enum names. A missing value (-1) or any other code becomes
        // "", which getCalculateFuelChosenFuelTypeEnum reads as DIESEL.
        val oldCachedFuelType = when (oldCachedFuelTypeInt) {
            0 -> FuelType.DIESEL.name
            1 -> FuelType.LPG.name
            2 -> FuelType.GASOLINE.name
            else -> ""
        }
        // -1 for a missing value matches the delegate's default for Int, so an unset old value
        // reads the same after migration.
        val oldCachedFuelConsumption = otherOldPrefs.getInt("cachedFuelConsumption", -1)
        val oldCachedTariffTransportId = otherOldPrefs.getInt("cachedTariffTransportId", -1)

        // All old values are already copied into locals, so removing their keys here loses
        // nothing.
        oldPrefs.edit()
            .remove("userPhone")
            .remove("refreshToken")
            .remove("authorizationToken")
            .remove("insecureAuthorizationToken")
            .remove("userCountry")
            .remove("monthlyPaymentType")
            .remove("driverType")
            .remove("online")
            .remove("isBanned")
            .remove("isWarningBanned")
            .apply()

        // The fuel price keys are removed along with the migrated ones, even though no new
        // property takes their values.
        otherOldPrefs.edit()
            .remove("fuelPriceGasoline")
            .remove("fuelPriceGasolineDate")
            .remove("fuelPriceDiesel")
            .remove("fuelPriceDieselDate")
            .remove("fuelPriceLpg")
            .remove("fuelPriceLpgDate")
            .remove("fuelPriceCurrency")
            .remove("driverId")
            .remove("hasAssistedSubdrivers")
            .remove("dataBaseOwner")
            .remove("tileMenuServicesWereShown")
            .remove("cachedFuelType")
            .remove("cachedFuelConsumption")
            .remove("cachedTariffTransportId")
            .apply()

        // Each assignment goes through the delegate, which opens and applies its own editor per
        // property.
        phone = oldPhone
        refreshToken = oldRefreshToken
        authorizationToken = oldAuthToken
        insecureAuthorizationToken = oldInsecureAuthToken
        driverId = oldDriverId
        countryAlpha2 = oldCountry
        hasAssistedSubdrivers = oldHasAssistedSubdrivers
        paymentModel = oldPaymentModel
        driverType = oldDriverType
        isOnline = oldIsOnline
        isBanned = oldIsBanned
        isFraudBanned = oldIsFraudBanned
        dataBaseOwner = oldDataBaseOwner
        bottomServicesSeen = oldTileMenuServicesWereShown
        calculateFuelChosenFuelType = oldCachedFuelType
        calculateFuelChosenFuelConsumption = oldCachedFuelConsumption
        calculateFuelChosenTransportId = oldCachedTariffTransportId

        // The flag is written only after every value has been assigned.
        newPrefs.edit().putBoolean("UserInfoHasBeenMigrated", true).apply()
    }

    // Persists each property in SharedPreferences under the key "userCredentials_<property name>"
    class PrimitiveTypeDelegate<T : Any> : ReadWriteProperty<UserInfo, T> {

        /**
         * Each write uses its own editor and apply() call, so setting several properties produces
         * several separate commits.
         */
        override fun setValue(thisRef: UserInfo, property: KProperty<*>, value: T) {
            val edit = sPref.edit()
            edit.putValue("userCredentials_${property.name}", value).apply()
        }

        /**
         * The stored type is chosen from the property's declared classifier, not from the stored
         * value. For example, a Boolean property reads with getBoolean.
         */
        override fun getValue(thisRef: UserInfo, property: KProperty<*>): T {
            return getValue(sPref, "userCredentials_${property.name}", property.returnType.classifier)
        }

        /**
         * The preferences are fetched from the application context on every access, not kept in a
         * field.
         */
        private val sPref get() = Application.getContext().getSharedPreferences("UserCredentials", Context.MODE_PRIVATE)

        @Suppress("UNCHECKED_CAST")
        private fun SharedPreferences.Editor.putValue(key: String, value: T): SharedPreferences.Editor {
            // Dispatches on the runtime type of the value. Any Set is cast to Set<String>, which
            // matches the only Set property here.
            return when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Set<*> -> putStringSet(key, value as Set<String>)
                else -> throw IllegalStateException("value $value has incompatible with sPref type ${value::class.qualifiedName}")
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun getValue(prefs: SharedPreferences, key: String, returnType: KClassifier?): T {
            // The type is matched against the erased classifier, so Set::class covers Set<String>.
            // The default for each branch is what an unwritten property returns.
            return when(returnType) {
                String::class -> prefs.getString(key, "")!!
                Int::class -> prefs.getInt(key, -1)
                Long::class -> prefs.getLong(key, -1)
                Boolean::class -> prefs.getBoolean(key, false)
                Float::class -> prefs.getFloat(key, 0f)
                Set::class -> prefs.getStringSet(key, emptySet())!!
                else -> throw IllegalStateException("incompatible type $returnType")
            } as T
        }
    }

}
