// Stand-in for com.google.android.gms.wallet.PaymentsClient (Google Pay, play-services-wallet):
// there is no Google Pay here, so it answers not ready to pay and fails every payment, unless a
// test's own call sets otherwise.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the readiness check and the payment sheet. A payment succeeds only with a token that a
 * test has set; the result then follows the request's first allowed payment method.
 */
public class PaymentsClient {

    private static volatile boolean readyToPay = false;

    private static volatile String paymentToken = null;

    PaymentsClient() {
    }

    /**
     * For tests only: what isReadyToPay answers from now on (false by default).
     */
    public static void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    /**
     * For tests only: the gateway token a payment hands back from now on; null (the default)
     * makes every payment fail.
     */
    public static void setPaymentToken(String token) {
        paymentToken = token;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String token = paymentToken;
        if (token == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
        }
        try {
            JSONObject json = new JSONObject(request.json);
            JSONObject method = json.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            JSONObject paymentData = new JSONObject()
                    .put("apiVersion", json.getInt("apiVersion"))
                    .put("apiVersionMinor", json.getInt("apiVersionMinor"))
                    .put("paymentMethodData", new JSONObject()
                            .put("type", method.getString("type"))
                            .put("tokenizationData", new JSONObject()
                                    .put("type", method.getJSONObject("tokenizationSpecification").getString("type"))
                                    .put("token", token)));
            return Tasks.forResult(new PaymentData(paymentData.toString()));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage())));
        }
    }
}
