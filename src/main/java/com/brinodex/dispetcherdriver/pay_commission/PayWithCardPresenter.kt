/*
 * Pays a commission by card. Each create method asks the backend for a transaction, either from
 * typed card details or from a saved card token, and hands a non-null response to processPayment.
 * processPayment then either opens the attached WebView for a 3-D Secure redirect or an HTML form,
 * or reports the result at once through the view's setActivityResult. The transaction,
 * paymentModel and card fields set on success are read later by the page's JavaScript callback,
 * and attachWebView must run before any payment opens a page. installStripe is a separate path
 * that fetches a key and turns the card into a Stripe token.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Token

import timber.log.Timber

class PayWithCardPresenter : PayWithCardContract.Presenter, ICardSaveAction, BaseMvpPresenterImpl<PayWithCardContract.View>() {

	lateinit var mWebView: WebView
	lateinit var webViewClient: WebViewController
	/**
	 * The page loaded when the transaction carries an HTML form. The form itself is injected later
	 * by WebViewController, not placed in this URL.
	 */
	private val webViewUrlHtmlForm = BuildConfig.BACKEND_URL + "/driver-app-registration/AssetPayments/3dshtml/"
	/**
	 * Filled by both create methods before processPayment and read by WebViewJavaScriptInterface,
	 * so reading one before a successful create throws UninitializedPropertyAccessException.
	 */
	lateinit var transaction: TransactionModelAssetPayments
	lateinit var paymentModel: CommissionPaymentModel
	lateinit var card: CardModel

	override fun createTransaction(context: Context, card: CardModel, transactionModelAssetPayments: TransactionModelAssetPayments, commissionPaymentModel: CommissionPaymentModel, onCreated: () -> Unit) {
		// The backend call runs on the io scheduler and its result arrives on the main thread.
		APIUtils.getAPIService(true)
				.createTransactionInKaznachey(hashMapOf(
						"AssetPaymentsKey" to transactionModelAssetPayments.AssetPaymentsKey,
						"TransactionId" to transactionModelAssetPayments.transactionId,
						"CardNumber" to card.cardNumber,
						"Cvv" to card.CVV,
						"CreateToken" to true,
						"ExpiredMonth" to card.expiredMonth,
						"ExpiredYear" to card.expiredYear))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe({ transaction ->
					if (transaction != null) {
						// The response gets the caller's type, email and transactionType, so every
						// result built from it carries the caller's values.
						transaction.type = transactionModelAssetPayments.type
						transaction.email = transactionModelAssetPayments.email
						transaction.transactionType = transactionModelAssetPayments.transactionType
						this.transaction = transaction
						this.paymentModel = commissionPaymentModel
						this.card = card
						processPayment(context, card, false, transaction, commissionPaymentModel, onCreated)
					}
				}, {
					// On failure onCreated runs before the error is processed, and no activity
					// result is set, unlike createTokenTransaction, which shows the error and
					// finishes.
					onCreated()
					it.processError()
				})
				.addTo(compositeDisposable)
	}

	override fun createTokenTransaction(context: Context, commissionPaymentModel: CommissionPaymentModel, transactionModelAssetPayments: TransactionModelAssetPayments, onCreated: () -> Unit) {
		APIUtils.getAPIService(true)
				.createTransactionWithToken(hashMapOf(
						"transactionType" to commissionPaymentModel.transactionType,
						"AssetPaymentsKey" to transactionModelAssetPayments.AssetPaymentsKey,
						"TransactionId" to transactionModelAssetPayments.transactionId,
						"CardToken" to commissionPaymentModel.savedCardToken,
						"Signature" to transactionModelAssetPayments.signature))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe({ transaction ->
					if (transaction != null) {
						transaction.type = transactionModelAssetPayments.type
						transaction.email = transactionModelAssetPayments.email
						transaction.transactionType = transactionModelAssetPayments.transactionType
						this.transaction = transaction
						this.paymentModel = commissionPaymentModel
						// A saved card has no full details, so only the stored number is kept, for
						// its last four digits. The `!!` throws if savedCardNumber is null.
						this.card = CardModel(commissionPaymentModel.savedCardNumber!!, "", "", "")
						// Passing true for withSavedCard means processPayment offers no card for
						// saving.
						processPayment(context, this.card, true, transaction, commissionPaymentModel, onCreated)
					}
				}, {
					mView?.showErrorAndFinish(it.processError())
				})
				.addTo(compositeDisposable)
	}

	override fun installStripe(context: Context, cardModel: CardModel, transaction: TransactionModelAssetPayments, commissionPaymentModel: CommissionPaymentModel, onCreated: () -> Unit) {
		// The unpaid result of this transaction, for a failed key request or a card Stripe refuses.
		fun setFailedResult() = mView?.setActivityResult(
				PaymentTransactionResult(
						transactionId = transaction.transactionId,
						type = transaction.type,
						transactionType = transaction.transactionType,
						cardNumber = cardModel.cardNumber.takeLast(4),
						paymentToken = null,
						payFee = commissionPaymentModel.payFeeForPaymentTransactionResult()),
				false,
				transaction.email,
				null)

		// A success message must hold a map whose "data" entry is used as the Stripe key.
		val handler = CompletionHandler(object : RequestCallback {
			override fun completionHandlerSucceeded(handlerMessage: Message) {
				val data = handlerMessage.obj as Map<*, *>
				// The expiry strings go through toInt, so non-numeric text throws
				// NumberFormatException.
				val card = Card(
						cardModel.cardNumber,
						cardModel.expiredMonth.toInt(),
						cardModel.expiredYear.toInt(),
						cardModel.CVV)
				val stripe = Stripe(context, data["data"].toString())
				stripe.createToken(
						card,
						object : TokenCallback {
							override fun onSuccess(token: Token) {
								// Only this path reports true, with the Stripe token id as
								// paymentToken.
								mView?.setActivityResult(
										PaymentTransactionResult(
												transactionId = transaction.transactionId,
												type = transaction.type,
												transactionType = transaction.transactionType,
												cardNumber = cardModel.cardNumber.takeLast(4),
												paymentToken = token.id,
												payFee = commissionPaymentModel.payFeeForPaymentTransactionResult()),
										true,
										transaction.email,
										null)
							}

							override fun onError(error: Exception) {
								setFailedResult()
							}
						}
				)
			}

			// Only this failure path calls onCreated. A successful tokenization or a Stripe error
			// does not call it.
			override fun completionHandlerFailed(handlerMessage: Message, errorCode: Int) {
				setFailedResult()
				onCreated()

			}

			// Warnings are ignored.
			override fun completionHandlerWarning(handlerMessage: Message, warningCode: Int) {

			}

		})

		ServerRequestManager.getInstance().getStripeApiKey(handler)

	}

	override fun processPayment(context: Context, card: CardModel, withSavedCard: Boolean, transaction: TransactionModelAssetPayments, commissionPaymentModel: CommissionPaymentModel, onCreated: () -> Unit) {
		// Records whether either branch opened a page. If both fields are set, the second
		// installWebView makes a new client, so the 3-D Secure redirect is what stays loaded.
		var webViewShown = false
		transaction.htmlIframeForm?.let {
			installWebView(context)
			mView?.showWebView()
			// Set after installWebView, because that call creates a fresh WebViewController with
			// an empty form.
			webViewClient.htmlForm = it
			webViewShown = true
			mWebView.loadUrl(webViewUrlHtmlForm)
		}
		transaction.redirectUrl3DS?.let {
			installWebView(context)
			mView?.showWebView()
			webViewShown = true
			mWebView.loadUrl(it)
		}
		// With no page to show, the result is decided now. It is a success only when
		// transactionState is exactly "Approved", so "Declined" or null reports false.
		if (!webViewShown) {
			// Only a new card is offered for saving. Any exception while building
			// SavePaymentCardModel yields null, so no card is saved.
			val cardForSaving = try {
				if (!withSavedCard) SavePaymentCardModel(card.cardNumber.takeLast(4), transaction.paymentToken, transaction.paymentTokenExpireDate)
				else null
			} catch (e: Exception) {
				null
			}
			// если не посчитали необходимым открыть WebView
			mView?.setActivityResult(
					PaymentTransactionResult(
							transaction.transactionId,
							transaction.type,
							transaction.transactionType,
							card.cardNumber.takeLast(4),
							transaction.paymentToken,
							transaction.paymentTokenExpireDate,
							transactionState = transaction.transactionState,
							payFee = commissionPaymentModel.payFeeForPaymentTransactionResult()),
					transaction.transactionState == "Approved",
					transaction.email,
					cardForSaving
			)
		}
		// Runs in every case, including when a page opened, so it means the request was handled,
		// not that the payment finished.
		onCreated()
	}

	override fun installWebView(context: Context) {
		mWebView.settings.domStorageEnabled = true
		// JavaScript must be on for the page to call window.Android.assetPaymentResult through the
		// bridge added below.
		mWebView.settings.javaScriptEnabled = true
		mWebView.settings.domStorageEnabled = true
		mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
		mWebView.webChromeClient = WebChromeClient()
		mWebView.addJavascriptInterface(WebViewJavaScriptInterface(context), "Android")

		webViewClient = WebViewController()
		mWebView.webViewClient = webViewClient

	}

	override fun attachWebView(webView: WebView) {
		mWebView = webView
	}

	override fun afterCardFormFilled(card: CardModel) {

	}

	/**
	 * Inner, so the page's callback can reach the presenter's transaction, card, paymentModel and
	 * mView.
	 */
	inner class WebViewJavaScriptInterface(val context: Context) {

		/**
		 * Called from the page's JavaScript once the payment is finished.
		 */
		@JavascriptInterface
		fun assetPaymentResult(result: Boolean) {
			(context as Activity).runOnUiThread {
				// JavaScript bridge calls arrive off the UI thread, so the result is posted to it.
				// The context must be an Activity, or the cast throws ClassCastException.
				mView?.setActivityResult(
						PaymentTransactionResult(
								transaction.transactionId,
								transaction.type,
								transaction.transactionType,
								card.cardNumber.takeLast(4),
								transactionState = transaction.transactionState,
								payFee = paymentModel.payFeeForPaymentTransactionResult()),
						result,
						transaction.email,
						null)
			}
			// Logs the reported outcome at error level under the PAY_RESULT tag.
			Timber.tag("PAY_RESULT").e(result.toString())
		}
	}


	/**
	 * Keeps every navigation inside the WebView and injects the HTML form after the first page
	 * finishes.
	 */
	class WebViewController : WebViewClient() {

		/**
		 * Becomes true after the first onPageFinished, so the form is offered only once per
		 * controller.
		 */
		var firstLoad = false
		var htmlForm = ""

		/**
		 * The String overload serves older APIs. Both overloads load the URL themselves and return
		 * true.
		 */
		override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
			view.loadUrl(url)
			return true
		}

		override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
			if (view != null)
				view.loadUrl(request?.url.toString())
			return true
		}

		override fun onPageFinished(view: WebView, url: String) {

			// Defines window.getAssetPaymentHtml, which hands the form to the page's callback,
			// 3000 ms after the first load. Gson.toJson turns the form into a quoted JS string
			// literal, so a form containing a `"` is escaped to `\"`.
			if (!firstLoad && htmlForm != "") {
				Handler().postDelayed({
					// evaluateJavascript exists only from KITKAT on, and older versions run the
					// same script through a javascript: URL.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
						view.evaluateJavascript("window.getAssetPaymentHtml = function(callback){callback(${Gson().toJson(htmlForm)});}", null)
					else
						view.loadUrl("javascript:window.getAssetPaymentHtml = function(callback){callback(${Gson().toJson(htmlForm)});}")
				}, 3000)
			}
			// Set even when htmlForm is empty, so a form assigned after the first page finishes is
			// never injected by this controller.
			firstLoad = true
		}
	}

}
