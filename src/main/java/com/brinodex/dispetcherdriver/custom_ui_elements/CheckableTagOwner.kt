/*
 * Declares an enum whose only constant is ADVERT_CELL.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

enum class CheckableTagOwner {
    ADVERT_CELL
}
