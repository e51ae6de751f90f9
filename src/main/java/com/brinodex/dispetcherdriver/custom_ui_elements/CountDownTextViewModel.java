/*
 * An Observable whose hasChanged always returns true, so each decrementCounter call notifies every
 * observer without needing setChanged.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import java.util.Observable;

public class CountDownTextViewModel extends Observable {

    public void decrementCounter() {
        notifyObservers();
    }

    @Override
    public boolean hasChanged() {
        return true;
    }
}
