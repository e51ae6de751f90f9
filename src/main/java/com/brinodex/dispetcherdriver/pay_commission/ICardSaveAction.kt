package com.brinodex.dispetcherdriver.pay_commission

/**
 * Takes the card a driver typed into the card form. Validators holds the checks the form's
 * fields pass before a card is built from them.
 */
interface ICardSaveAction {

    fun afterCardFormFilled(card: CardModel)

    object Validators {
        /** Sixteen digits in groups of four, as the "#### #### #### ####" mask types them. */
        val cardNumberWithSpacesValidator: (String) -> Boolean =
            { Regex("\\d{4} \\d{4} \\d{4} \\d{4}").matches(it) }

        /** A chosen month ("01"–"12") or year; the spinner's placeholder row is not a number. */
        val cardExpiresValidator: (String) -> Boolean =
            { it.isNotEmpty() && it.all(Char::isDigit) }

        /** The three or four digits on the back of the card. */
        val cardCVCValidator: (String) -> Boolean =
            { Regex("\\d{3,4}").matches(it) }
    }
}
