/*
 * Profile screen for the signed-in user, driven by a view model whose LiveData streams (preloader
 * flag, profile data, assistant data, photo upload progress and result) are observed in onCreate,
 * and each emission rebinds the related views. onResume asks the view model to reload the profile
 * and assistant, so the screen refreshes after any child screen closes. Changing the photo runs in
 * steps: a camera permission request, then ImagePicker in onRequestPermissionsResult, then
 * PhotoRepository.uploadPhoto in onActivityResult, which feeds the view model's progress and
 * result LiveData. onPhotoResultListener then sends the upload token to the backend and reloads
 * the profile. Click listeners that read ProfileData are attached again inside updateProfile on
 * every emission, so each one uses the latest data.
 */
package com.brinodex.dispetcherdriver.my_profile.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.github.dhaval2404.imagepicker.ImagePicker
import com.garmevex.libs.OmegaCenterIconButton
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.AssistantModel
import com.brinodex.dispetcherdriver.AssistantPresenter
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BonusActivity
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.DriversAnotherActivity
import com.brinodex.dispetcherdriver.DriversTop.DriversTopListActivity
import com.brinodex.dispetcherdriver.EditProfileActivity
import com.brinodex.dispetcherdriver.MyBalanceActivity
import com.brinodex.dispetcherdriver.OrderStatisticsActivity
import com.brinodex.dispetcherdriver.ProfileData
import com.brinodex.dispetcherdriver.ProfileDriverTypeSliderAnimator
import com.brinodex.dispetcherdriver.Push.Push
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.PhotoRepository
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.DriverCardWebView
import com.brinodex.dispetcherdriver.custom_ui_elements.FillDataCustomDialog
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView
import com.brinodex.dispetcherdriver.custom_ui_elements.formatHTML
import com.brinodex.dispetcherdriver.databinding.CellAssistantBinding
import com.brinodex.dispetcherdriver.feedback.FeedbackActivity
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.hideIf
import com.brinodex.dispetcherdriver.market_statistics.order_statistics_preview.OrdersStatisticsLayout
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.my_profile.viewmodel.MyProfileViewModel
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.showToast
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.tr_coin.view.TRCWalletActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

/**
 * viewModel, compositeDisposable, onError, offApplication and pushReceived are used here without
 * being declared, so they come from BaseMvvmActivity or its ancestors.
 */
class MyProfileActivity : BaseMvvmActivity<MyProfileViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_profile)
        // The blocking preloader view is visible exactly while the view model's showPreloader
        // value is true.
        viewModel.showPreloader.observe(this) {
            findViewById<View>(R.id.profileBlockingPreloader).showIf(it)
        }
        // Method references make each new value re-run the full binding in updateProfile,
        // updateAssistant or the photo listeners.
        viewModel.profileData.observe(this, ::updateProfile)
        viewModel.assistantData.observe(this, ::updateAssistant)
        viewModel.photoProgressLiveData.observe(this, ::onPhotoProgressListener)
        viewModel.photoResultLiveData.observe(this, ::onPhotoResultListener)

        // When the courier dialog closes, the radio group is forced back to the carrier button.
        // That fires the checked-change listener below, which runs animator.forward(), so courier
        // never stays selected.
        courierRegistrationDialog.setOnDismissListener {
            findViewById<RadioGroup>(R.id.driverTypeRadioGroup).check(findViewById<RadioButton>(R.id.carrierButton).id)
        }

        // The slider animator moves forward for the carrier choice and backward for the courier
        // choice.
        val animator = ProfileDriverTypeSliderAnimator(this)
        findViewById<RadioGroup>(R.id.driverTypeRadioGroup).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == findViewById<RadioButton>(R.id.carrierButton).id)
                animator.forward()
            else if (checkedId == findViewById<RadioButton>(R.id.courierButton).id && findViewById<RadioButton>(R.id.courierButton).isChecked) {
                animator.backward()
                courierRegistrationDialog.show()
            }
        }

        // The back arrow acts the same as the system back action.
        findViewById<ImageButton>(R.id.actionButton).setOnClickListener { onBackPressed() }

        findViewById<ImageView>(R.id.driverCard).setOnClickListener {
            startActivity(Intent(this, DriverCardWebView::class.java))
        }
        findViewById<ImageView>(R.id.helpButton).setOnClickListener {
            // EditProfileActivity is opened in different modes through boolean extras: help here,
            // then personalData, transportData and addTransportForAssistant below.
            startActivity(Intent(this, EditProfileActivity::class.java).putExtra("help", true))
        }

        findViewById<ConstraintLayout>(R.id.offeredLayout).setOnClickListener {
            startActivity(Intent(this, OrderStatisticsActivity::class.java))
        }

        findViewById<UnderLineClickableTextView>(R.id.deletePhoto).setOnClickListener {
            photoDeleteConfirmation.showAlertDialog()
        }

        findViewById<UnderLineClickableTextView>(R.id.editPhoto).setOnClickListener {
            // Only the permission request is made here. The picker starts in
            // onRequestPermissionsResult once the request code matches the code ApplicationGlobals
            // stores for CAMERA.
            ApplicationGlobals.getInstance().requestPermission(Manifest.permission.CAMERA)
        }

        findViewById<View>(R.id.personalData).setOnClickListener {
            startActivity(Intent(this, EditProfileActivity::class.java).apply {
                putExtra("personalData", true)
            })
        }

        // The transport-data row and the add-transport button exclude each other. Exactly one of
        // the two shows, depending on UserInfo.isAssistant().
        findViewById<Group>(R.id.transportDataGroup).showIf(!UserInfo.isAssistant())
        findViewById<View>(R.id.transportData).setOnClickListener {
            startActivity(Intent(this, EditProfileActivity::class.java).apply {
                putExtra("transportData", true)
            })
        }

        findViewById<Group>(R.id.addTransportGroup).showIf(UserInfo.isAssistant())
        findViewById<OmegaCenterIconButton>(R.id.addTransportButton).setOnClickListener {
            startActivity(Intent(this, EditProfileActivity::class.java).apply {
                putExtra("addTransportForAssistant", true)
            })
        }

        // These role-based visibilities and the ID text are set once per onCreate from UserInfo
        // and are not set again on resume.
        findViewById<Group>(R.id.toReviewsLayoutGroup).showIf(UserInfo.isDriver())
        findViewById<View>(R.id.ordersStatisticsLayout).showIf(UserInfo.isDriver())
        findViewById<FrameLayout>(R.id.invite_driver_layout).hideIf(UserInfo.isCompanyDriver())

        findViewById<TextView>(R.id.idValue).text = UserInfo.driverId
        findViewById<ImageView>(R.id.driverCard).hideIf(UserInfo.isCourier)
        findViewById<ImageView>(R.id.helpButton).hideIf(UserInfo.isCourier)
    }

    override fun onResume() {
        super.onResume()
        // Both reloads run on every resume, so edits made in child screens show up after
        // returning.
        viewModel.updateProfile()
        viewModel.updateAssistant()

        // The invite layout disables itself in its click listener before it launches
        // BonusActivity. Enabling it again here makes it tappable after the user comes back.
        findViewById<FrameLayout>(R.id.invite_driver_layout).isEnabled = true
    }

    // region permissions
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If no code is stored for CAMERA, code is null and the result is ignored.
        val code = ApplicationGlobals.requestPermissionCodes[Manifest.permission.CAMERA]
        if (code != null && requestCode == code) {
            ImagePicker.with(this).apply {
                // An empty grantResults array gives null from firstOrNull, which is handled like a
                // denial: the picker is limited to the gallery. The picker still starts whether or
                // not permission is granted.
                if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
                    galleryOnly()
                }
                // The picked image comes back through onActivityResult under
                // PhotoRepository.PICTURE_REQUEST_CODE.
                start(PhotoRepository.PICTURE_REQUEST_CODE)
            }
        }
    }
    // endregion

    // region activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PhotoRepository.PICTURE_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The repository reports upload progress and the final outcome into the
                        // view model's LiveData, which onCreate routes to onPhotoProgressListener
                        // and onPhotoResultListener.
                        PhotoRepository.uploadPhoto(
                            data!!.data!!,
                            requestCode,
                            viewModel.photoProgressLiveData,
                            viewModel.photoResultLiveData
                        )
                    }
                    // For any other result code, such as a cancel, nothing happens.
                    ImagePicker.RESULT_ERROR -> {
                        showToast(ImagePicker.getError(data))
                    }
                }
            }
        }
    }

    override fun pushReceived(push: Push?): Boolean {
        // Only assistant-related pushes (an assistant added or a driver ending assisting) reload
        // the profile. Every push is still passed to super, and super's return value is returned.
        if (push!!.type == Push.Type.DRIVER_CANCEL_ASSISTING || push.type == Push.Type.NEW_ASSISTANT) {
            viewModel.updateProfile()
        }
        return super.pushReceived(push)
    }
    // endregion

    // region photo
    private fun onPhotoProgressListener(progress: Int) {
        // Upload progress takes over the initials view as a percentage, for example 42 becomes
        // "42%" because "%%" prints a literal percent sign. Photo editing stays disabled until a
        // result arrives.
        findViewById<UnderLineClickableTextView>(R.id.editPhoto).isEnabled = false
        findViewById<TextView>(R.id.driverInitials).show()
        findViewById<TextView>(R.id.driverInitials).textSize = 24f
        findViewById<TextView>(R.id.driverInitials).setPadding(0, 0, 0, 0)
        findViewById<TextView>(R.id.driverInitials).text = String.format("%s%%", progress)
    }

    /**
     * result.first is the upload success flag. result.second is the token that is sent to the
     * backend only on success.
     */
    private fun onPhotoResultListener(result: Pair<Boolean, String?>) {
        findViewById<UnderLineClickableTextView>(R.id.editPhoto).isEnabled = true
        if (result.first) {
            val map = HashMap<String, String>(1)
            map["token"] = result.second!!
            // subscribeOn affects the upstream wherever it is placed, so the request runs on the
            // io scheduler while both callbacks run on the main thread.
            APIUtils.getAPIService(true)
                .editDriverPhoto(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    findViewById<TextView>(R.id.driverInitials).textSize = 24f
                    findViewById<TextView>(R.id.driverInitials).setPadding(0, 0, 0, 0)
                    findViewById<TextView>(R.id.driverInitials).show()
                    findViewById<TextView>(R.id.driverInitials).text = String.format("%s%%", 100)
                    // A fresh timestamp changes Glide's signature key in updateProfile, so the new
                    // photo is loaded again instead of being served from the cache under the old
                    // key.
                    driverPhotoSignatureTime = System.currentTimeMillis()

                    // The forced reload makes updateProfile hide the "100%" initials again once
                    // the profile reports a photo.
                    viewModel.updateProfile() // force update
                }, {
                    onError(it.processError())
                    viewModel.updateProfile() // force update
                }).addTo(compositeDisposable)
        } else {
            // A failed upload is reported through onError with a fixed code, and the profile is
            // still reloaded so the photo views reset.
            onError(-2)
            viewModel.updateProfile() // force update
        }
    }
    // endregion

    private fun updateProfile(data: ProfileData) {
        // common data
        findViewById<TextView>(R.id.hintViewTextView).showIf(data.onModeration)
        findViewById<TextView>(R.id.userName).text = data.userName
        // The larger text size and the bottom padding restore the initials layout after progress
        // mode set 24f and zero padding.
        findViewById<TextView>(R.id.driverInitials).showIf(data.driverPhoto == null)
        findViewById<TextView>(R.id.driverInitials).textSize = 48f
        findViewById<TextView>(R.id.driverInitials).setPadding(0, 0, 0, 10.toPx())
        // Initials take the first character of the first two space-separated words: "Ab Cd Ef"
        // gives "AC" and "Ab" gives "A". A name that yields no characters leaves the text empty.
        findViewById<TextView>(R.id.driverInitials).text = data.userName.split(" ").let { names ->
            StringBuilder().apply {
                names.getOrNull(0)?.firstOrNull()?.let { append(it) }
                names.getOrNull(1)?.firstOrNull()?.let { append(it) }
            }
        }
        // The signature ties Glide's cache entry to driverPhotoSignatureTime, which changes per
        // activity instance and after each successful upload.
        Glide.with(this).load(data.driverPhoto)
            .signature(ObjectKey(driverPhotoSignatureTime))
            .circleCrop().placeholder(R.drawable.progress_bar_advert_cell)
            .into(findViewById(R.id.driverPhotoImageView))
        findViewById<UnderLineClickableTextView>(R.id.deletePhoto).showIf(data.driverPhoto != null)
        // With no photo, the edit link uses the blue color and the load-photo text. With a photo,
        // it uses the green color and the edit-photo text.
        val color =
            ContextCompat.getColor(this, if (data.driverPhoto == null) R.color.curious_blue else R.color.dark_theme_text_green_color)
        val text = if (data.driverPhoto == null) R.string.my_profile_load_photo else R.string.my_profile_edit_photo
        findViewById<UnderLineClickableTextView>(R.id.editPhoto).setTextColor(color)
        findViewById<UnderLineClickableTextView>(R.id.editPhoto).setText(text)

        // role specific data
        findViewById<RatingBar>(R.id.userRating).rating = data.rating.toFloat()
        // A rating of exactly 0.0 counts as no rating and shows the label instead of the stars.
        // Couriers see neither.
        findViewById<RatingBar>(R.id.userRating).showIf(data.rating != 0.0 && !UserInfo.isCourier)
        findViewById<TextView>(R.id.noRatingLabel).showIf(data.rating == 0.0 && !UserInfo.isCourier)
        // Any reviewsBubble value above zero switches to the icon variant with a notification
        // mark.
        findViewById<ImageView>(R.id.reviewsIcon).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (data.reviewsBubble <= 0) R.drawable.consulting_message
                else R.drawable.consulting_message_notif
            )
        )

        findViewById<Group>(R.id.balanceLayoutGroup).hideIf(UserInfo.isCompanyDriver())
        findViewById<View>(R.id.balanceLayout).setOnClickListener {
            startActivity(Intent(this@MyProfileActivity, MyBalanceActivity::class.java).apply {
                // The isAssistant extra is added when assisted drivers plus pending invites is
                // above zero. For example, 0 drivers and 2 invites still add it.
                if (data.assistedDriversCount + data.assistantInvitesCount > 0L) {
                    putExtra("isAssistant", true)
                }
            })
        }

        findViewById<View>(R.id.toReviewsLayout).setOnClickListener {
            startActivity(Intent(this@MyProfileActivity, FeedbackActivity::class.java).apply {
                putExtra("rating", data.rating)
                putExtra("newFeedback", data.reviewsBubble.toInt())
            })
        }

        // The TRC row is shown only when coinAvailable is true. toPlainString always writes the
        // balance without an exponent, so 1E+3 appears as "1000".
        findViewById<Group>(R.id.toTRCLayoutGroup).showIf(data.coinAvailable)
        findViewById<TextView>(R.id.TRCText).text =
            formatHTML(R.string.my_profile_trc, BigDecimal(data.coinBalance).toPlainString())
        findViewById<View>(R.id.toTRCLayout).setOnClickListener {
            startActivity(
                TRCWalletActivity.newIntent(this@MyProfileActivity, data.coinBalance, data.coinToCurrency, false)
            )
        }

        // The drivers row uses the same sum condition as the isAssistant extra above.
        findViewById<ConstraintLayout>(R.id.driversLayout)
            .showIf(data.assistedDriversCount + data.assistantInvitesCount > 0L)
        findViewById<ConstraintLayout>(R.id.driversLayout).setOnClickListener {
            startActivity(Intent(this@MyProfileActivity, DriversAnotherActivity::class.java))
        }
        // A zero count leaves driversAmount with whatever text it already had.
        if (data.assistedDriversCount != 0L) {
            findViewById<TextView>(R.id.driversAmount).text = data.assistedDriversCount.toString()
        }
        findViewById<LinearLayout>(R.id.assistantDriverInvitesLayout).showIf(data.assistantInvitesCount != 0L)
        findViewById<TextView>(R.id.assistantDriverInvitesCount).text = data.assistantInvitesCount.toString()

        findViewById<TextView>(R.id.bonusValue).text =
            ApplicationGlobals.formatPrice(data.referralBonus, UserInfo.currency)

        // Each tap disables the layout, logs the "InviteDriverClick" analytics event and opens
        // BonusActivity with the referral bonus as an Int.
        findViewById<FrameLayout>(R.id.invite_driver_layout).setOnClickListener {
            findViewById<FrameLayout>(R.id.invite_driver_layout).isEnabled = false
            Amplitude.getInstance().logEvent("InviteDriverClick")
            val intent = Intent(this, BonusActivity::class.java).apply {
                putExtra("bonusSize", data.referralBonus.toInt())
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, two views are linked to transition names for a
                // shared-element launch. Older versions just start the activity.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    androidx.core.util.Pair.create<View, String>(findViewById(R.id.bonusFullContentLayout), "bonus_full_content_transition"),
                    androidx.core.util.Pair.create<View, String>(findViewById(R.id.bonusTitleFull), "bonus_title_transition")
                )
                startActivity(intent, options.toBundle())
                // The same transition resource is passed for both the enter and exit arguments.
                overridePendingTransition(R.transition.bonus_activity_enter, R.transition.bonus_activity_enter)
            } else {
                startActivity(intent)
            }
        }
        findViewById<Group>(R.id.topDriversGroup).showIf(data.showDriversTop)
        findViewById<View>(R.id.topDriversBackground).setOnClickListener {
            startActivity(Intent(this, DriversTopListActivity::class.java))
        }

        // The offline link shows only while the user is online. Its dialog title and message are
        // chosen at tap time from hasOrdersOnExecution in the data captured by this binding.
        findViewById<UnderLineClickableTextView>(R.id.offlineButton).showIf(data.isOnline)
        findViewById<UnderLineClickableTextView>(R.id.offlineButton).setOnClickListener {
            offlineDialog.setAlertTitleTextViewText(
                getString(
                    if (data.hasOrdersOnExecution) R.string.off_executing_order_alert_title
                    else R.string.off_alert_title
                )
            )
            offlineDialog.setAlertMessageTextViewText(
                getString(
                    if (data.hasOrdersOnExecution) R.string.off_executing_order_alert_text
                    else R.string.off_alert_text
                )
            )
            offlineDialog.showAlertDialog()
        }

        // The statistics layout receives the push count and the end count of trips.
        findViewById<OrdersStatisticsLayout>(R.id.ordersStatisticsLayout).apply {
            setValues(data.tripStatisticsPushCount, data.tripStatisticsEndCount)
        }
    }

    private fun updateAssistant(data: Pair<Boolean, AssistantModel?>) {
        // The assistant cell is bound only when it is visible. Every emission creates a new
        // AssistantPresenter that shares the activity's composite disposable.
        findViewById<View>(R.id.assistantLayout).showIf(data.first)
        if (data.first) {
            DataBindingUtil.bind<CellAssistantBinding>(findViewById(R.id.assistantLayout))?.apply {
                presenter = AssistantPresenter(this, compositeDisposable)
                setAssistant(data.second)
            }
        }
    }

    // region dialogs
    private var driverPhotoSignatureTime: Long = System.currentTimeMillis()

    /**
     * The dialog's callback only dismisses it. The dismiss listener set in onCreate then resets
     * the radio group to carrier.
     */
    private val courierRegistrationDialog: FillDataCustomDialog by lazy {
        FillDataCustomDialog(this, R.layout.layout_courier_registration, true) {
            it.dismiss()
        }
    }

    /**
     * The title and message are set by the offline link's click listener before each show.
     * Confirming calls offApplication(null), hides the offline link at once and closes the dialog.
     */
    private val offlineDialog: CustomAlertDialog by lazy {
        CustomAlertDialog(this, null).apply {
            setOkButtonText(getString(R.string.confirm))
            alertOkButton.setOnClickListener {
                offApplication(null)
                findViewById<UnderLineClickableTextView>(R.id.offlineButton).hide()
                dismissAlertDialog()
            }
            setCancelButtonText(getString(R.string.getting_order_alert_cancel))
            alertCancelButton.setOnClickListener { dismissAlertDialog() }
        }
    }

    /**
     * Confirming asks the view model to delete the photo and closes the dialog. Canceling only
     * closes it.
     */
    private val photoDeleteConfirmation: CustomAlertDialog by lazy {
        CustomAlertDialog(this, null).apply {
            setAlertTitleTextViewText(getString(R.string.attention_alert_title))
            setAlertMessageTextViewText(getString(R.string.confirm_profile_photo_deletion))
            setOkButtonText(getString(R.string.confirm))
            alertOkButton.setOnClickListener {
                viewModel.deleteUserPhoto()

                dismissAlertDialog()
            }
            setCancelButtonText(getString(R.string.cancel))
            alertCancelButton.setOnClickListener { dismissAlertDialog() }
        }
    }
    // endregion
}
