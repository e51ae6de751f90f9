package com.brinodex.dispetcherdriver.ExtraIncome

/**
 * The getFictiveClientSession reply: the token of a client session the extra-income web page runs
 * under.
 */
data class ClientSessionModel(val token: String)
