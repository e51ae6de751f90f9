/*
 * Picks an onboarding page's image view and its optional 15dp top margin.
 */
package com.brinodex.dispetcherdriver

enum class OnboardingFragmentType {
    FIT_BOUNDS, NO_SCALE, TOP_MARGIN
}
