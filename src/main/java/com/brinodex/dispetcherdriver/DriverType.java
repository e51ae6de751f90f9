/*
 * Maps three driver kinds to fixed text keys and back. Lookup compares keys ignoring case and
 * returns null when nothing matches, which includes null input.
 */
package com.brinodex.dispetcherdriver;

public enum DriverType {
    ASSISTANT ("assistant"),
    DRIVER ("driver"),
    COMPANY_DRIVER ("companyDriver");

    private String driverType;

    DriverType(String customCardType){
        driverType = customCardType;
    }

    /**
     * Scans the constants in declaration order, so "DRIVER" and "driver" both give DRIVER, while
     * "company_driver" gives null.
     */
    public static DriverType fromString(String type) {
        for (final DriverType type_enum : DriverType.values()) {
            if (type_enum.driverType.equalsIgnoreCase(type)) {
                return type_enum;
            }
        }

        return null;
    }

    public String getTextRepresentation() {
        return driverType;
    }
}
