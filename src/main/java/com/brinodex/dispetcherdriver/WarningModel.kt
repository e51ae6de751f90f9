/*
 * Serializable data class holding a warning name, statistics and blocked flags, unban-payment
 * availability and ransom price text.
 */
package com.brinodex.dispetcherdriver

import java.io.Serializable

data class WarningModel(val name: String,
                        val isStatistics: Boolean,
                        val isBlocked: Boolean,
                        val canPayForUnban: Boolean,
                        val ransomPrice: String) : Serializable
