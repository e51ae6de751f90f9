/*
 * Holds a driver's order filter as a Realm object: optional from/to locations, switches, a time
 * window, fracht, mass and the load type. The load type is stored as the string filterPartialLoad
 * and read and written through the computed type property. FilterField maps enum constants to
 * Filter properties by reflection. copy() builds a new Filter field by field, and equals/hashCode
 * compare those same stored fields.
 */
package com.brinodex.dispetcherdriver.filter_kt.service

import io.realm.RealmObject
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties

open class Filter: RealmObject() {
    /**
     * Nested filter. copy() keeps only one level of it, because getDefaultFilterCopy sets the
     * copy's own defaultFilter to null.
     */
    var defaultFilter: Filter? = null
    var from: FilterLocation? = null
    var to: FilterLocation? = null
    var turnOffPushes: Boolean = false
    var sendAbroadOrders: Boolean = false
    var noFrachtOfferOrders: Boolean = false
    var exactMatchTransportType: Boolean = false
    var startTime: Long? = null
    var endTime: Long? = null
    var fracht: Int? = null
    var mass: Float? = null
    /**
     * Must hold the name of a LoadsType constant, or reading type throws NoSuchElementException
     * from first().
     */
    var filterPartialLoad: String = LoadsType.all.name

    enum class LoadsType {
        all, partialLoad, withoutPartialLoad
    }

    /**
     * Has no backing field. Setting it stores the enum name in filterPartialLoad, so e.g.
     * LoadsType.partialLoad stores "partialLoad".
     */
    var type: LoadsType
        get() {
            return LoadsType.values().first { it.name == filterPartialLoad }
        }
        set(newValue) {
            filterPartialLoad = newValue.name
        }

    /**
     * Each constant's name with a lowercased first letter must be a Filter property, e.g.
     * SendAbroadOrders gives sendAbroadOrders and Type gives the computed type.
     */
    enum class FilterField {
        From,
        To,
        TurnOffPushes,
        SendAbroadOrders,
        NoFrachtOfferOrders,
        ExactMatchTransportType,
        StartTime,
        EndTime,
        Fracht,
        Mass,
        Type;

        val filterProperty: KMutableProperty1<Filter, Any?>
            get() {
                // Scans the properties again on every access. If no name matches, firstOrNull
                // yields null and the cast to the non-null type throws.
                val prop = Filter::class.memberProperties.firstOrNull { it.name == name.decapitalize() } as KMutableProperty1<Filter, Any?>
                return prop
            }
    }

    /**
     * Creating the object with Filter() gives a new instance, so changes to the copy do not touch
     * this filter. Locations are duplicated through their own copy().
     */
    fun copy(): Filter {
        val current = this
        return Filter().apply {
            // getDefaultFilterCopy reads this.defaultFilter with !!, so it is only called when
            // that is non-null.
            defaultFilter = if (current.defaultFilter != null) current.getDefaultFilterCopy() else null
            from = current.from?.copy()
            to = current.to?.copy()
            turnOffPushes = current.turnOffPushes
            sendAbroadOrders = current.sendAbroadOrders
            noFrachtOfferOrders = current.noFrachtOfferOrders
            exactMatchTransportType = current.exactMatchTransportType
            startTime = current.startTime
            endTime = current.endTime
            fracht = current.fracht
            mass = current.mass
            // Assigning type goes through its setter and writes filterPartialLoad.
            type = current.type
        }
    }

    /**
     * let returns its last expression, and apply returns its receiver, so the result is the inner
     * copy of defaultFilter and the outer new Filter is discarded. Throws if defaultFilter is
     * null.
     */
    fun getDefaultFilterCopy(): Filter {
        return Filter().let { new ->
            new.defaultFilter = Filter()
            new.defaultFilter!!.apply {
                defaultFilter = null
                from = this@Filter.defaultFilter!!.from?.copy()
                to = this@Filter.defaultFilter!!.to?.copy()
                turnOffPushes = this@Filter.defaultFilter!!.turnOffPushes
                sendAbroadOrders = this@Filter.defaultFilter!!.sendAbroadOrders
                noFrachtOfferOrders = this@Filter.defaultFilter!!.noFrachtOfferOrders
                exactMatchTransportType = this@Filter.defaultFilter!!.exactMatchTransportType
                startTime = this@Filter.defaultFilter!!.startTime
                endTime = this@Filter.defaultFilter!!.endTime
                fracht = this@Filter.defaultFilter!!.fracht
                mass = this@Filter.defaultFilter!!.mass
                type= this@Filter.defaultFilter!!.type
            }
        }
    }

    /**
     * Compares filterPartialLoad, not the computed type. Comparing defaultFilter recurses into
     * this same equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false

        if (defaultFilter != other.defaultFilter) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (turnOffPushes != other.turnOffPushes) return false
        if (sendAbroadOrders != other.sendAbroadOrders) return false
        if (noFrachtOfferOrders != other.noFrachtOfferOrders) return false
        if (exactMatchTransportType != other.exactMatchTransportType) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (fracht != other.fracht) return false
        if (mass != other.mass) return false
        if (filterPartialLoad != other.filterPartialLoad) return false

        return true
    }

    /**
     * Combines the same fields as equals in order, with the 31 multiplier, so filters that are
     * equal get equal hashes. Null parts count as 0, and fracht is added as its Int value.
     */
    override fun hashCode(): Int {
        var result = defaultFilter?.hashCode() ?: 0
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + turnOffPushes.hashCode()
        result = 31 * result + sendAbroadOrders.hashCode()
        result = 31 * result + noFrachtOfferOrders.hashCode()
        result = 31 * result + exactMatchTransportType.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (fracht ?: 0)
        result = 31 * result + (mass?.hashCode() ?: 0)
        result = 31 * result + filterPartialLoad.hashCode()
        return result
    }
}
