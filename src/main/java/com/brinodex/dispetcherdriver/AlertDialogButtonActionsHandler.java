/*
 * Callback for the cancel button of an alert dialog.
 */
package com.brinodex.dispetcherdriver;

public interface AlertDialogButtonActionsHandler {
    void alertCancelButtonClicked();
}
