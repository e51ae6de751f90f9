/*
 * Lets the user create a new board advert or edit an existing one, with all form data held in
 * PostAdvertViewModel and this activity only wiring views to it. Category tags, the post button
 * and the currency dialog change the view model's advert directly, while LiveData events from the
 * view model drive photo picking, city choosing and closing the screen. A photo slot's index in
 * the layout travels as the request code from the permission request to the image picker and back
 * into onActivityResult, where it picks the tile whose upload progress is shown. Saving disables
 * the post button until either finishEvent closes the activity with a result code or
 * requestErrorEvent re-enables it.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.flexbox.FlexboxLayout
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Filter.FilterChooser
import com.brinodex.dispetcherdriver.Filter.FilterLocation
import com.brinodex.dispetcherdriver.Filter.FilterLocationCity
import com.brinodex.dispetcherdriver.Filter.FilterLocationCountry
import com.brinodex.dispetcherdriver.Utils.PhotoRepository
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory
import com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable
import com.brinodex.dispetcherdriver.advert_board.service.Location
import com.brinodex.dispetcherdriver.advert_board.service.PhotoAction
import com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.SeparableIntegerEditText
import com.brinodex.dispetcherdriver.custom_ui_elements.setFontAndSize
import com.brinodex.dispetcherdriver.databinding.ActivityPostAdvertBinding
import com.brinodex.dispetcherdriver.databinding.AdvertAddPhotoLayoutBinding
import com.brinodex.dispetcherdriver.geolocation.GeolocationService
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.categoryToString
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showToast
import com.brinodex.dispetcherdriver.toPx

/**
 * The view model comes from BaseMvvmActivity and is bound to the layout in onCreate, so layout
 * expressions and the observers below share one instance.
 */
class PostAdvertActivity : BaseMvvmActivity<PostAdvertViewModel>() {

    companion object {
        const val ADVERT_ID = "advertId"
        const val EDIT_RESULT_CODE = 3876
        const val POST_RESULT_CODE = 5643
        private const val TAG_FRAGMENT = "CHOOSE_CATEGORY_FRAGMENT_TAG"

        /**
         * Opens the screen in edit mode; a non-zero advertId is what makes onCreate choose the
         * edit title and the save-changes button text.
         */
        fun newIntent(context: FragmentActivity, advertId: Long) =
            Intent(context, PostAdvertActivity::class.java).apply {
                putExtra(ADVERT_ID, advertId)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        /**
         * Opens the screen for a new advert, with no ADVERT_ID extra.
         */
        fun newIntent(context: Context, sourceView: View? = null) =
            Intent(context, PostAdvertActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The reveal values are only added on API 21 and later, matching the reveal
                // animation started in onCreate under the same check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    RevealCircleAnimatorHelper.addBundleValues(this, sourceView)
                }
            }
    }

    /**
     * Built on first use; the OK callback refers to the lazy property itself, which works because
     * it only runs after the dialog has been created.
     */
    private val fillObligatoryFieldsAlert: CustomAlertDialog by lazy {
        CustomAlertDialog(this, {
            fillObligatoryFieldsAlert.dismissAlertDialog()
            // Clears the button's loading state, since validation failed and no save was started.
            this.findViewById<ButtonWithPreloader>(R.id.post_button).hidePreloader()
        }).apply {
            setAlertTitleTextViewText(getString(R.string.attention_alert_title))
            setAlertMessageTextViewText(getString(R.string.tr_market_post_empty_fields_alert_body))
            setOkButtonText(getString(R.string.alert_button_ok))
        }
    }

    /**
     * Built once per activity, so the currency list is read from UserInfo only the first time the
     * dialog is needed.
     */
    private val chooseCurrencyDialog: Dialog by lazy {
        Dialog(this).apply {
            val dialogLayout = FrameLayout(this@PostAdvertActivity)
            // The full-size frame around the list closes the dialog when a tap lands outside the
            // list.
            dialogLayout.setOnClickListener { dismiss() }
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The list is two thirds of the screen width, e.g. 1080 px gives 723.6, cut to 723 px
            // by toInt.
            val width = (displayMetrics.widthPixels * 0.67)

            val mainContainer = LinearLayout(this@PostAdvertActivity).apply {
                layoutParams = FrameLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.parseColor("#5a5963"))
            }

            mainContainer.addView(TextView(this@PostAdvertActivity).apply {
                val titleText = SpannableString(getString(R.string.tr_market_post_currency_alert_title))
                text = titleText.setFontAndSize(Font.Bold, 17)
                setTextColor(ContextCompat.getColor(this@PostAdvertActivity, R.color.mdtp_white))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 17.toPx()
                    bottomMargin = 17.toPx()
                    marginStart = 25.toPx()
                }
            })

            // Each currency gets a thin separator View followed by a tappable TextView;
            // chooseCurrency later finds the rows by checking for TextView, so the separators are
            // skipped.
            UserInfo.country.availableTRMarketCurrencies.forEach { currency ->
                mainContainer.addView(View(this@PostAdvertActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0.5f.toPx().toInt()
                    )
                    background = ColorDrawable(Color.parseColor("#323232"))
                })

                mainContainer.addView(TextView(this@PostAdvertActivity).apply {
                    val titleText = SpannableString(ApplicationGlobals.formatCurrency(currency))
                    text = titleText.setFontAndSize(Font.Regular, 15)
                    setTextColor(ContextCompat.getColor(this@PostAdvertActivity, R.color.mdtp_white))
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(25.toPx(), 15.toPx(), 25.toPx(), 15.toPx())
                    // Selecting a row hands the raw currency value to the view model, not the
                    // formatted label.
                    setOnClickListener {
                        viewModel.setCurrency(currency)
                        dismiss()
                    }
                })
            }

            dialogLayout.addView(mainContainer)
            setContentView(dialogLayout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityPostAdvertBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_post_advert)

        // Runs on the same API level check as the one newIntent uses to store the reveal values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RevealCircleAnimatorHelper.create(this).start(findViewById(R.id.root))
        }

        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        // Returning false lets the ScrollView still handle the touch, so scrolling keeps working
        // while the keyboard is hidden on finger lift.
        findViewById<ScrollView>(R.id.veiw1).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                hideSoftKeyboard()
            }
            false
        }

        findViewById<View>(R.id.toolBar).setOnClickListener {
            hideSoftKeyboard()
        }

        val advertId = intent.extras?.getLong(ADVERT_ID)
        // Bundle.getLong returns 0 for a missing key, so both a missing bundle (null) and a
        // missing id mean a new advert.
        val isNew = advertId == null || advertId == 0L

        binding.setTitle(getString(if (isNew) R.string.tr_market_post_title else R.string.tr_market_edit_title))
        findViewById<SeparableIntegerEditText>(R.id.inputPrice).clearFocus()
        findViewById<ButtonWithPreloader>(R.id.post_button).setText(getString(if(isNew) R.string.tr_market_post_post_advert else R.string.tr_market_post_save_changes))

        // The click listener is replaced on every emission so it always uses the latest currency
        // and editable flag; when editable is false, taps do nothing.
        viewModel.currency.observe(this) { (currency, editable) ->
            findViewById<RelativeLayout>(R.id.inputCurrencyContainer).setOnClickListener {
                if (editable) {
                    chooseCurrency(currency)
                }
            }
        }

        // The index i counts every photo in the list, but updatePhotosLayout skips REMOVE entries,
        // so the index is shifted to the tile's child index in the layout.
        viewModel.startImageLoad.observe(this) { (i, photoList) ->

            var position = i

            // Example: for [KEEP, REMOVE, KEEP] and i = 2, one removed entry lies before it, so
            // position becomes 1, the second visible tile.
            photoList.forEachIndexed { inLayoutPosition, photo ->
                if (inLayoutPosition < i && photo.action == PhotoAction.REMOVE)
                    position--
            }

            // The position is used as the request code, and onRequestPermissionsResult passes it
            // on to the image picker.
            ApplicationGlobals.getInstance()
                .requestPermission(arrayOf(Manifest.permission.CAMERA), position)
        }

        // Each loaded advert resets the photo list, marking every server photo as kept and not
        // new.
        viewModel.advert.observe(this) { advert: AdvertEditable ->
            viewModel.setPhotos(ArrayList(advert.photos.map {
                PostAdvertViewModel.ViewModelAdvertPhoto(it.src, null, action = PhotoAction.KEEP, isNewPhoto = false)
            }))
        }

        viewModel.photosLiveData.observe(this) {
            updatePhotosLayout(it)
        }

        // Checkboxes are added once at creation; a box gets its listener only if the advert is
        // already loaded at this point.
        AdvertCategory.values().map {
            val container = findViewById<FlexboxLayout>(R.id.category_tags)
            val checkBox = LayoutInflater.from(this).inflate(R.layout.checkable_tag, container, false) as CheckBox
            checkBox.text = categoryToString(it)

            viewModel.advert.value?.let { advert ->
                if (advert.categories.contains(it)) {
                    checkBox.isChecked = true
                }

                // The listener edits the advert's category list in place, and the contains checks
                // keep the list free of duplicates.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    when {
                        isChecked && !advert.categories.contains(it) -> {
                            advert.categories.add(it)
                        }
                        !isChecked && advert.categories.contains(it) -> {
                            advert.categories.remove(it)
                        }
                    }
                    checkBox.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.SANS_SERIF
                }
            }
            container.addView(checkBox)
        }

        findViewById<ButtonWithPreloader>(R.id.post_button).setOnClickListener {
            viewModel.advert.value?.let {
                // Categories, title and content must all be non-empty; the advert must also be
                // loaded, or the tap does nothing.
                if (it.categories.isNotEmpty() && it.title.isNotEmpty() && it.content.isNotEmpty()) {
                    // Disabled until requestErrorEvent re-enables it or finishEvent closes the
                    // screen, which blocks a second save.
                    findViewById<ButtonWithPreloader>(R.id.post_button).isEnabled = false
                    viewModel.saveAdvert()
                } else {
                    fillObligatoryFieldsAlert.showAlertDialog()
                }
            }
        }

        // The emitted value is both the toast choice and the activity result code; any other code
        // closes the screen without a toast.
        viewModel.finishEvent.observe(this) {
            when (it) {
                POST_RESULT_CODE -> {
                    showToast(getString(R.string.tr_market_tooltip_posted))
                }
                EDIT_RESULT_CODE -> {
                    showToast(getString(R.string.tr_market_tooltip_saved))
                }
            }
            setResult(it)
            finish()
        }

        viewModel.requestErrorEvent.observe(this) {
            findViewById<ButtonWithPreloader>(R.id.post_button).isEnabled = true
            findViewById<ButtonWithPreloader>(R.id.post_button).hidePreloader()
        }
    }

    /**
     * Rebuilds every tile from scratch, so layout child indices always match the non-removed
     * photos in list order.
     */
    private fun updatePhotosLayout(photoList: ArrayList<PostAdvertViewModel.ViewModelAdvertPhoto>) {
        findViewById<FlexboxLayout>(R.id.photos_layout).removeAllViews()
        photoList.forEachIndexed { inLayoutPosition, advertPhoto ->

            if (advertPhoto.action != PhotoAction.REMOVE) {
                val itemBinding: AdvertAddPhotoLayoutBinding =
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.advert_add_photo_layout,
                        findViewById(R.id.photos_layout), false
                    )

                itemBinding.setViewModel(viewModel)
                // The tile keeps its full list index, including removed entries, not its child
                // index in the layout.
                itemBinding.setPhotoNumber(inLayoutPosition)
                itemBinding.setPhotoSrc(advertPhoto.photoSrc)

                findViewById<FlexboxLayout>(R.id.photos_layout).addView(itemBinding.root)
            }
        }

        // The trailing add tile only appears while fewer than 10 photos are visible; with 10
        // non-removed photos it is left out.
        if (photoList.count { it.action != PhotoAction.REMOVE } < 10) {
            val itemBinding: AdvertAddPhotoLayoutBinding =
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.advert_add_photo_layout,
                    findViewById(R.id.photos_layout), false
                )
            itemBinding.setViewModel(viewModel)
            // The add tile's number is the list size, one past the last entry, so picking from it
            // adds a new photo.
            itemBinding.setPhotoNumber(photoList.size)

            findViewById<FlexboxLayout>(R.id.photos_layout).addView(itemBinding.root)
        }
    }

    /**
     * Registered on every resume; the observer removes itself on its first delivery so one event
     * opens a single city chooser.
     */
    override fun onResume() {
        super.onResume()
        viewModel.chooseCityEvent.observe(this) {
            viewModel.chooseCityEvent.removeObservers(this)
            chooseCity()
        }
    }

    /**
     * The city request is checked first; any other OK result is treated as an image picker result
     * whose request code is the tile position.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1521: result of the city chooser started in chooseCity()
        if (requestCode == FilterChooser.CHOOSE_CITY_REQUEST) {
            data?.let {
                val location = it.getSerializableExtra("location") as FilterLocation
                viewModel.setCity(location)
                val country = ApplicationGlobals.getInstance().findCountryByAlpha2(location.country)!!
                val flagImageResource = country.correspondingImageId
                val cityName = location.cityName
                val countryName = location.country
                findViewById<CustomEditText>(R.id.city).setText(cityName ?: "")
                // The advert's location is also written directly, using the country code as the
                // country name and the chooser's coordinates.
                viewModel.advert.value?.location = Location(countryName, cityName, location.lat, location.lon)
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // An OK result from the picker is expected to carry the image Uri in its data.
            val fileUri: Uri = data!!.data!!
            uploadPhoto(fileUri, requestCode)
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            showToast(ImagePicker.getError(data), true)
        }
    }

    /**
     * Shows upload progress on the tile at the given child index; if no view exists there, no
     * upload starts.
     */
    private fun uploadPhoto(photo: Uri, inLayoutPosition: Int) {

        (findViewById<FlexboxLayout>(R.id.photos_layout).getChildAt(inLayoutPosition))?.let { view ->

            view.findViewById<ImageView>(R.id.advertImage).hide()
            view.findViewById<ImageView>(R.id.advertImageStroke).show()
            view.findViewById<LinearLayout>(R.id.changeImageButtons).hide()
            view.findViewById<ProgressBar>(R.id.preloader).show()
            view.findViewById<TextView>(R.id.progressValue).show()

            // Fresh LiveData objects are created for each upload, so parallel uploads report to
            // their own tiles.
            val progress = MutableLiveData<Int>()
            val progressResult: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()

            // Progress is shown as a whole percent, e.g. 45 becomes "45%".
            progress.observe(this) { progressValue ->
                view.findViewById<TextView>(R.id.progressValue).text = String.format("%d%%", progressValue)
            }

            // The tile returns to its normal state whether or not the upload succeeded; only
            // success stores the file name and Uri in the view model.
            progressResult.observe(this) { (uploadSucces, fileName) ->
                progress.removeObservers(this)
                viewModel.uploading = false
                if (uploadSucces) {
                    viewModel.setPhoto(inLayoutPosition, fileName, photo)
                }
                view.findViewById<ProgressBar>(R.id.preloader).hide()
                view.findViewById<TextView>(R.id.progressValue).hide()
                view.findViewById<ImageView>(R.id.advertImage).show()
                view.findViewById<ImageView>(R.id.advertImageStroke).hide()
                view.findViewById<LinearLayout>(R.id.changeImageButtons).show()
            }

            // The flag is raised before the upload starts and cleared when the result arrives.
            viewModel.uploading = true

            PhotoRepository.uploadPhoto(photo, inLayoutPosition, progress, progressResult)
        }
    }

    /**
     * The picker opens whether or not permission was granted; only the camera option depends on
     * the grant.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val builder = ImagePicker.with(this)
        if (!ApplicationGlobals.getInstance().isPermissionGranted(Manifest.permission.CAMERA)) {
            builder.galleryOnly()
        }
        // The request code is reused so onActivityResult gets back the tile position.
        builder.start(requestCode)
    }

    /**
     * An open category fragment is removed with a slide-out animation instead of closing the
     * screen.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT))?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(0, R.anim.left_slide_out)
                .remove(fragment)
                .commit()
        } ?: super.onBackPressed()
    }

    /**
     * Both branches open the same city chooser for the user's country without a radius; they
     * differ only in the starting location passed.
     */
    private fun chooseCity() {
        val countryAlpha2 = UserInfo.countryAlpha2
        // With a last known location, the chooser starts from that position; the trailing 0 passes
        // through as given.
        GeolocationService.getLastLocation()?.let {
            Intent(this, FilterChooser::class.java).apply {
                putExtra("chooserType", FilterLocation.Type.CITY)
                putExtra("location", FilterLocationCity(countryAlpha2, null, it, 0))
                putExtra("withoutRadius", true)
            }.also {
                startActivityForResult(it, FilterChooser.CHOOSE_CITY_REQUEST)
                overridePendingTransition(R.anim.slide_up_in, R.anim.do_nothing)
            }
        } ?: apply {
            Intent(this, FilterChooser::class.java).apply {
                putExtra("chooserType", FilterLocation.Type.CITY)
                putExtra("location", FilterLocationCountry(countryAlpha2))
                putExtra("withoutRadius", true)
            }.also {
                startActivityForResult(it, FilterChooser.CHOOSE_CITY_REQUEST)
                overridePendingTransition(R.anim.slide_up_in, R.anim.do_nothing)
            }
        }
    }

    /**
     * Marks the row whose formatted text equals the formatted current currency with a check icon
     * and clears the icon on all other rows before showing the dialog.
     */
    private fun chooseCurrency(currentCurrency: String) {
        val viewGroup: ViewGroup =
            chooseCurrencyDialog.findViewById<ViewGroup>(android.R.id.content)
        // Follows first children down from the dialog content until it reaches the list container
        // built in chooseCurrencyDialog.
        var mainLayout = viewGroup
        while (mainLayout !is LinearLayout) {
            mainLayout = mainLayout.getChildAt(0) as ViewGroup
        }
        // The title is also a TextView but normally matches no currency, so it keeps no icon.
        mainLayout.children.filter { it is TextView }.forEach {
            val textView = it as TextView
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (textView.text.toString() == ApplicationGlobals.formatCurrency(currentCurrency)) R.drawable.check else 0, 0
            )
        }
        chooseCurrencyDialog.show()
    }

    private fun hideSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is only hidden when a child of the root holds focus, using that child's
        // window token.
        findViewById<LinearLayout>(R.id.root).focusedChild?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
