/*
 * A country filter that holds only the country code and clears radius to null. Its equals and
 * hashCode look only at the raw type string and the country. When compared with any other
 * FilterLocation, equals hands the check to that object's equals.
 */
package com.brinodex.dispetcherdriver.Filter;

public class FilterLocationCountry extends FilterLocation {

    public FilterLocationCountry(String countryAlpha2) {
        super(Type.COUNTRY.getStringRepresentationType());

        this.country = countryAlpha2;
        this.radius = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FilterLocationCountry) {
            FilterLocationCountry other = (FilterLocationCountry) obj;
            return (
                this.type.contentEquals(other.type)
                    && this.country.contentEquals(other.country)
            );
        } else if (obj instanceof FilterLocation) {
            return obj.equals(this);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.type, this.country);
    }
}
