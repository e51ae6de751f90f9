/*
 * Shows one customer's profile for a trip. It is started through newIntent, which packs the
 * customer id, two permission flags and the trip identification into extras. onCreate asks the
 * presenter to load the customer, and the presenter's callbacks fill in the name or company, the
 * country flag and the feedback counts. The same callbacks wire up the call, view-feedback and
 * post-comment actions, showing or hiding each one according to the intent flags.
 */
package com.brinodex.dispetcherdriver.CustomerInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmevex.libs.OmegaCenterIconButton
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.UIUtils
import com.brinodex.dispetcherdriver.feedback.FeedbackActivity
import com.brinodex.dispetcherdriver.feedback.PostCommentActivity
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.trip.model.Customer
import com.brinodex.dispetcherdriver.trip.service.TripIdentification

class CustomerInfoActivity : BaseMvpActivity<CustomerInfoContract.View, CustomerInfoContract.Presenter>(),
    CustomerInfoContract.View {


    /**
     * Assigned in onCreate right after the load starts. The presenter delivers its results on the
     * main thread after onCreate returns, so the click listeners that read this field see it set.
     */
    lateinit var  tripIds : TripIdentification
    override var mPresenter: CustomerInfoContract.Presenter = CustomerInfoPresenter()

    companion object {
        private const val SHOW_CALL_BUTTON = "showCallButton"
        private const val CUSTOMER_ID = "customerId"
        private const val TRIP_IDS = "tripIds"
        private const val CAN_LEAVE_FEEDBACK = "canLeaveFeedback"

        // tripIds goes in as a Serializable extra, and onCreate reads it back with
        // getSerializableExtra.
        fun newIntent(
            context: Context,
            customerId: Long,
            showCallButton: Boolean,
            canLeaveFeedback: Boolean,
            tripIds: TripIdentification
        ): Intent {
            val intent = Intent(context, CustomerInfoActivity::class.java)
            intent.putExtra(SHOW_CALL_BUTTON, showCallButton)
            intent.putExtra(CUSTOMER_ID, customerId)
            intent.putExtra(CAN_LEAVE_FEEDBACK, canLeaveFeedback)
            intent.putExtra(TRIP_IDS, tripIds)
            return intent

        }


    }

    override fun getScreenTitle(context: Context): Array<String> {
        val ownerTitle = context.getString(R.string.owner_titile)

        return arrayOf(ownerTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_customer_info)
        super.onCreate(savedInstanceState)


        // A missing id extra sends -1 to the server.
        mPresenter.getClientFromServer(intent.getLongExtra(CUSTOMER_ID,-1))
        // The cast throws if the extra is absent, so every launch must go through newIntent or
        // supply TRIP_IDS.
        tripIds = intent.getSerializableExtra(TRIP_IDS) as TripIdentification

    }

    override fun goToComments() {
        val button = findViewById<OmegaCenterIconButton>(R.id.callCustomerButton)
        button.callOnClick( )
    }

    /**
     * Opens FeedbackActivity with the client and order ids passed as strings. The layout that
     * receives the click is only made visible by setupInfo when the customer has at least one
     * comment.
     */
    override fun setupToCommentsAction(customer: Customer) {


        val constraintLayout=findViewById<ConstraintLayout>(R.id.customerFeedbackLayout)
        constraintLayout.setOnClickListener {
            val intent = Intent(this,FeedbackActivity::class.java )

            intent.putExtra("clientId",customer.id.toString())
            intent.putExtra("fromClient", true)
            intent.putExtra("orderId", tripIds.orderId.toString())
            startActivity(intent)
        }
    }





    /**
     * The call button is shown only when the caller passed showCallButton = true; otherwise it is
     * hidden and never gets a listener.
     */
    override fun setupCallCustomerAction(customer: Customer) {
        if (intent.getBooleanExtra(SHOW_CALL_BUTTON, false)) {
            val button = findViewById<OmegaCenterIconButton>(R.id.callCustomerButton)
            button.setOnClickListener {
                // When getAllPhones() returns null, the tap does nothing.
                customer.getAllPhones()?.let {


                    UIUtils.showSelectPhoneDialog(this, it, true)
                }
            }
            findViewById<OmegaCenterIconButton>(R.id.callCustomerButton).show()
        } else {
            (findViewById<OmegaCenterIconButton>(R.id.callCustomerButton)).hide()
        }
    }

    /**
     * Shown only when canLeaveFeedback was true. The click launches PostCommentActivity through
     * its own newIntent with the trip ids and the customer id.
     */
    override fun setupToPostCommentAction(customer: Customer) {


        if (intent.getBooleanExtra(CAN_LEAVE_FEEDBACK, false)) {

            val button = findViewById<Button>(R.id.postCommentButton)
            button.setOnClickListener {
                val intent = Intent(this,PostCommentActivity::class.java)
                intent.putExtra("orderId", tripIds )
                intent.putExtra("clientId", customer.id)
                startActivity(PostCommentActivity.newIntent(this,tripIds, customer.id))
            }
            findViewById<Button>(R.id.postCommentButton).show()
        } else {
            findViewById<Button>(R.id.postCommentButton).hide()
        }
    }


    /**
     * A customer with a company gets the company layout, with the person's name as a secondary
     * line, and the plain customer layout is hidden. Otherwise only the plain layout's fields are
     * filled.
     */
    override fun setupInfo(customer: Customer) {
        if (customer.company != null) {
            val companyName = findViewById<TextView>(R.id.CompanyName)
            companyName.text = customer.company
            val country =
                ApplicationGlobals.getInstance().findCountryByAlpha2(customer.country)
            // The flag is set only when the alpha-2 code matches a known country; otherwise the
            // image keeps whatever the layout defines.
            if (country != null) {
                val correspondingImageId = country.correspondingImageId
                findViewById<ImageView>(R.id.customerCompanyCountry).setImageResource(correspondingImageId)
            }

            findViewById<TextView>(R.id.customerCompanyName).text = customer.name

            findViewById<RelativeLayout>(R.id.customerCompanyLayout).show()
            findViewById<RelativeLayout>(R.id.customerLayout).hide()
        } else {
            val country =
                ApplicationGlobals.getInstance().findCountryByAlpha2(customer.country)
            if (country != null) {
                val correspondingImageId = country.correspondingImageId
                findViewById<ImageView>(R.id.customerCountry).setImageResource(correspondingImageId)

            }

            findViewById<TextView>(R.id.customerName).text = customer.name

        }
        findViewById<TextView>(R.id.customerNegativeFeedbackCount).text =
            customer.negativeCommentsCount.toString()
        findViewById<TextView>(R.id.customerPositiveFeedbackCount).text = customer.positiveCommentsCount.toString()
        // For example, 0 negative plus 2 positive gives 2, so the feedback layout is shown. With 0
        // + 0 it is never shown here, so the feedback screen cannot be opened.
        val commentsCount = customer.negativeCommentsCount + customer.positiveCommentsCount
        if (commentsCount > 0 ) {
            findViewById<ConstraintLayout>(R.id.customerFeedbackLayout).show()
        }
    }


}
