/*
 * Pairs a manager's name with a mutable list of phone entries.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

import com.brinodex.dispetcherdriver.Models.Phone

data class CompanyManagerPhone(val name: String, val phones: ArrayList<Phone>)
