/*
 * Holds an owner's id, name, phone, online and approval status, location and transports, and only
 * isApproved can be changed.
 */
package com.brinodex.dispetcherdriver.filter_kt.service

import com.brinodex.dispetcherdriver.LatLon
import com.brinodex.dispetcherdriver.Models.Phone

data class FilterOwner(val id: Long, val name: String, val phone: Phone, val online: Boolean, var isApproved: Boolean, val location: LatLon, val transports: ArrayList<Transport>)
