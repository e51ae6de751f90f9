package com.brinodex.dispetcherdriver.pay_commission

import android.app.Activity
import android.content.Intent

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object GooglePayUtil {
    /**
     * Request code used to track a request for payment data activity.
     */
    const val LOAD_GOOGLE_PAY_DATA_REQUEST_CODE = 991

    /**
     * This is one shared object. The apply blocks below put keys into it and return it, so keys
     * from earlier calls, such as transactionInfo, stay in it.
     */
    private val baseRequest =  JSONObject().apply {
        // apiVersion 2 with apiVersionMinor 0 selects Google Pay API 2.0, the format every key
        // below follows.
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    /**
     * Card networks supported by the app and the gateway.
     */
    private val allowedCardNetworks = JSONArray(listOf("MASTERCARD", "VISA"))

    /**
     * Card authentication methods supported by the app and the gateway.
     */
    private val allowedCardAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

    /**
     * The gateway tokenizes the card, and processResult reads the resulting token from
     * paymentMethodData.tokenizationData.token.
     */
    private fun gatewayTokenizationSpecification(gateway: String, gatewayMerchantId: String): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject(mapOf(
                "gateway" to gateway,
                "gatewayMerchantId" to gatewayMerchantId)))
        }
    }

    /**
     * Describes the app's support for the CARD payment method.
     */
    private fun baseCardPaymentMethod(): JSONObject {
        return JSONObject().apply {

            val parameters = JSONObject().apply {
                put("allowedAuthMethods", allowedCardAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
            }

            // This has no tokenizationSpecification. That is enough for the readiness check, but a
            // payment request needs cardPaymentMethod.
            put("type", "CARD")
            put("parameters", parameters)
        }
    }

    /**
     * Describe the expected returned payment data for the CARD payment method
     *
     * @return A CARD PaymentMethod describing accepted cards and optional fields.
     * @throws JSONException
     */
    private fun cardPaymentMethod(gateway: String, gatewayMerchantId: String): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod()
        cardPaymentMethod.put("tokenizationSpecification", gatewayTokenizationSpecification(gateway, gatewayMerchantId))

        return cardPaymentMethod
    }

    /**
     * Request used to check whether Google Pay can be used, or null if it could not be built.
     */
    fun isReadyToPayRequest(): JSONObject? =
        try {
            // This puts into the shared baseRequest and returns it; it does not build a copy.
            baseRequest.apply {
                put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
            }

        } catch (e: JSONException) {
            null
        }

    private fun getTransactionInfo(price: String, currency: String): JSONObject {
        return JSONObject().apply {
            put("totalPrice", price)
            // FINAL tells Google Pay the amount will not change after the sheet is shown.
            put("totalPriceStatus", "FINAL")
            put("currencyCode", currency)
        }
    }

    private fun getPaymentDataRequest(
        gateway: String,
        gatewayMerchantId: String,
        price: String,
        currency: String
    ): JSONObject? =
        try {
            // This overwrites allowedPaymentMethods in the shared baseRequest and adds
            // transactionInfo, which stays there for later calls.
            baseRequest.apply {
            put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(
                gateway = gateway,
                gatewayMerchantId = gatewayMerchantId)))
            put("transactionInfo", getTransactionInfo(
                price = price,
                currency = currency
            ))
        }

        } catch (e: JSONException) {
            null
        }

    /**
     * Shows the Google Pay payment sheet.
     */
    fun startGooglePayTransaction(
        commissionPaymentModel: CommissionPaymentModel,
        mView: SelectPaymentSystemContract.View?
    ): Boolean {

        // The !! throws if gateway or gatewayMerchantId is null. payFee 150.0 is sent as the
        // string "150.0".
        val paymentDataRequestJson = getPaymentDataRequest(
            gateway = commissionPaymentModel.gateway!!,
            gatewayMerchantId = commissionPaymentModel.gatewayMerchantId!!,
            price = commissionPaymentModel.payFee.toString(),
            currency = commissionPaymentModel.currency
        ) ?: run {
            Timber.tag("RequestPayment").e("Can't fetch payment data request")
            return false
        }

        val request =
            PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

        // Since loadPaymentData may show the UI asking the user to select a payment method, we use
        // AutoResolveHelper to wait for the user interacting with it. Once completed,
        // onActivityResult will be called with the result.

        return if (request != null && mView != null) {
            // mView must be an Activity, or this cast throws. The result arrives in
            // onActivityResult with request code 991.
            AutoResolveHelper.resolveTask(
                mView.googlePayPaymentClient.loadPaymentData(request),
                mView as Activity, LOAD_GOOGLE_PAY_DATA_REQUEST_CODE
            )
            // true only means the sheet was requested, not that the payment succeeded.
            true
        } else {
            false
        }
    }


    /**
     * Handle a resulting Google Pay payment from an Activity.
     *
     * @param resultCode Result code returned by the Google Pay API.
     * @param data Intent from the Google Pay API containing payment or error data.
     * @return the result intent, or null if the user cancelled.
     */
    fun processResult(
        resultCode: Int,
        data: Intent?,
        transactionId: String,
        transactionType: ProductType,
        payFeeForPaymentTransactionResult: Double?
    ): Intent? {
        // token is set only on RESULT_OK with data, and it alone decides the success flag.
        var token: String? = null
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A null intent here leaves token null, so a failure result is returned instead of
                // null.
                data?.let { intent ->
                    val paymentInformation = PaymentData.getFromIntent(intent)!!.toJson()
                    token = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData").getString("token")
                    Timber.v("processResult(): Success")
                }
            }
            Activity.RESULT_CANCELED -> {
                // The user simply cancelled without selecting a payment method.
                return null
            }
            // After logging, this falls through and returns a result with success false.
            AutoResolveHelper.RESULT_ERROR -> {
                // The user has already been informed about the error, only logging is required.
                AutoResolveHelper.getStatusFromIntent(data)?.let {
                    Timber.e("processResult(): Error. Status code = %d" , it.statusCode)
                }
            }
        }

        // Every result code except RESULT_CANCELED, including unknown ones, yields an intent.
        return Intent().apply {
            putExtra("PAYMENT_TRANSACTION_RESULT_EXTRA", PaymentTransactionResult(
                transactionId = transactionId,
                type = PaymentType.GooglePay,
                transactionType = transactionType,
                gpayToken = token,
                payFee = payFeeForPaymentTransactionResult))
            putExtra("PAYMENT_IS_SUCCESS_EXTRA", token != null)
        }
    }

}
