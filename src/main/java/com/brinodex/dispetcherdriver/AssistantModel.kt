package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.Models.Phone

/**
 * The driver's assistant (a dispatcher who takes orders for him), as getAssistant returns it. The
 * id stays null while the invitation has not been accepted.
 */
data class AssistantModel(
    val id: Long? = null,
    val name: String? = null,
    val phone: Phone? = null,
    val online: Boolean = false
)
