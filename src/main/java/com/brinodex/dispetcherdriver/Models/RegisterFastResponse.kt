/*
 * Immutable holder for a single RegisterType value.
 */
package com.brinodex.dispetcherdriver.Models

import com.brinodex.dispetcherdriver.authorization.service.RegisterType

data class RegisterFastResponse(val registerType: RegisterType)
