/*
 * An anywhere filter that sets only its type, keeping the default radius.
 */
package com.brinodex.dispetcherdriver.Filter;

public class FilterLocationAnywhere extends FilterLocation {

    public FilterLocationAnywhere() {
        super(Type.ANYWHERE.getStringRepresentationType());
    }
}
