/*
 * Maps card kind strings to constants. fromString ignores case and returns UNKNOWN, whose text is
 * empty, when nothing matches, null included.
 */
package com.brinodex.dispetcherdriver;

/**
 * тип карточки
 *
 * */
enum CustomCardType {
    RATING("rating"),
    UNKNOWN("");

    private String customCardType;

    CustomCardType(String customCardType) {
        this.customCardType = customCardType;
    }

    public static CustomCardType fromString(String text) {
        for (CustomCardType cardType : CustomCardType.values()) {
            if (cardType.customCardType.equalsIgnoreCase(text)) {
                return cardType;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the string that fromString matches against.
     */
    public String getTextRepresentation() {
        return this.customCardType;
    }

}
