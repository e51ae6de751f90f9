/*
 * Stages of running a trip, declared from Hidden through loading and unloading to EndTrip.
 */
package com.brinodex.dispetcherdriver.trip.execution.service

enum class TripExecutionStage {
    Hidden,
    StartTrip,
    ReadyForLoading,
    Loaded,
    ReadyForUnLoading,
    UnLoaded,
    EndTrip
}
