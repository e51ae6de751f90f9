// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (Google Pay,
// play-services-wallet): hands a finished payment task back to the activity as an activity
// result, through AutoResolveResultActivity.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * On completion the activity gets onActivityResult(requestCode, ...): RESULT_OK with the
 * PaymentData, RESULT_CANCELED, or RESULT_ERROR with the failure's Status.
 */
public final class AutoResolveHelper {

    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int resultCode;
            if (done.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
                data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, done.getResult().toJson());
            } else if (done.isCanceled()) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                resultCode = RESULT_ERROR;
                Exception e = done.getException();
                data.putExtra(EXTRA_STATUS, e instanceof ApiException ? ((ApiException) e).getStatus()
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e)));
            }
            activity.startActivityForResult(AutoResolveResultActivity.newIntent(activity, resultCode, data), requestCode);
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
