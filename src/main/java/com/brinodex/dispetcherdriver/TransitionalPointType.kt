/*
 * Three point kinds, declared in order: departure, transitional, destination.
 */
package com.brinodex.dispetcherdriver

enum class TransitionalPointType {
    DEPARTURE, TRANSITIONAL, DESTINATION
}
