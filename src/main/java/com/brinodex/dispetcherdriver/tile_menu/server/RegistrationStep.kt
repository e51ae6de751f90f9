/*
 * Numbers the registration stages 1 to 3, from phone-only to fully registered.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

enum class RegistrationStep(val representationNum: Int) {
    ONLY_PHONE(1), PHONE_NAME_TRANSPORT(2), REGISTERED(3);

}
