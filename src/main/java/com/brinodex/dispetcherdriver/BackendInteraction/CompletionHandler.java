/*
 * Receives backend response Messages whose `obj` is a parsed map. It classifies each one with
 * ErrorManager as an error, a warning or a success, and forwards it to a `RequestCallback` on the
 * Handler's looper thread. Errors are checked before warnings, so a response that is both reaches
 * only `completionHandlerFailed`. When `BuildConfig.DEBUG_MODE` is false, classification runs
 * inside a try block and any exception becomes failure code -2. In debug mode, exceptions reach
 * the Looper instead.
 */
package com.brinodex.dispetcherdriver.BackendInteraction;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.brinodex.dispetcherdriver.BuildConfig;
import com.brinodex.dispetcherdriver.ErrorManager;

import java.util.Map;

public class CompletionHandler extends Handler {
    private RequestCallback callback;

    /**
     * The no-looper Handler constructor binds to the calling thread's Looper, so it must be called
     * on a thread that has one.
     */
    public CompletionHandler(RequestCallback callback) {
        this.callback = callback;
    }

    public CompletionHandler(RequestCallback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    /**
     * These public pass-throughs let other code notify the callback directly, without posting a
     * Message.
     */
    public void completionHandlerSucceeded(Message msg) {
        callback.completionHandlerSucceeded(msg);
    }

    public void completionHandlerFailed(Message msg, int errorCode) {
        callback.completionHandlerFailed(msg, errorCode);
    }

    public void completionHandlerWarning(Message msg, int warningCode) {
        callback.completionHandlerWarning(msg, warningCode);
    }


    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        // The unchecked cast runs before the try block, so a non-map `obj` throws in both modes.
        Map<String, Object> responseRoot = (Map<String, Object>) msg.obj;

        Log.d("TAG", "============================================");
        Log.d("TAG", "HANDLE MESSAGE IBN COMPLETION HANDLER " + msg);
        Log.d("TAG", "============================================");

        if (!BuildConfig.DEBUG_MODE) {
            try {
                Log.d("TAG", "ERROR HANDLED TEST " + ErrorManager.getInstance().isErrorHandled(responseRoot));
                if (ErrorManager.getInstance().isErrorHandled(responseRoot)) {
                    int errorCode = ErrorManager.getInstance().parseError(responseRoot);
                    callback.completionHandlerFailed(msg, errorCode);
                    Log.d("isErrorHandled", "FALSE " + msg);
                } else if (ErrorManager.getInstance().isWarningHandled(responseRoot)) { // если только предупреждение
                    int warningCode = ErrorManager.getInstance().parseWarning(responseRoot);
                    callback.completionHandlerWarning(msg, warningCode);
                } else { // если все хорошо
                    callback.completionHandlerSucceeded(msg);
                }
            } catch (Exception e) {
                Log.d("TAG", "EXCEPTION " + e);
                // The callback calls are inside the try block too, so if a callback method throws,
                // the callback also receives a failure with -2.
                callback.completionHandlerFailed(msg, -2);
            }
        }
        else {
            // This is the same error, then warning, then success order, but with no catch.
            if (ErrorManager.getInstance().isErrorHandled(responseRoot)) {
                int errorCode = ErrorManager.getInstance().parseError(responseRoot);
                callback.completionHandlerFailed(msg, errorCode);
            }
            else if (ErrorManager.getInstance().isWarningHandled(responseRoot)) { // если только предупреждение
                int warningCode = ErrorManager.getInstance().parseWarning(responseRoot);
                callback.completionHandlerWarning(msg, warningCode);
            }
            else { // если все хорошо
                callback.completionHandlerSucceeded(msg);
            }
        }
    }
}
