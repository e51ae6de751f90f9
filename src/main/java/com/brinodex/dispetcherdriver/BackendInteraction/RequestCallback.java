/*
 * Three outcomes a request can report: success, failure with a code, or warning with a code.
 */
package com.brinodex.dispetcherdriver.BackendInteraction;

import android.os.Message;

public interface RequestCallback {

    void completionHandlerSucceeded(Message message);
    void completionHandlerFailed(Message message, int code);
    void completionHandlerWarning(Message message, int code);

}
