/*
 * Shows the details screen of one advert, backed by AdvertDetailsViewModel. onCreate binds the
 * layout and wires the collapsing app bar, the buttons and the dialogs, then subscribeUi attaches
 * observers to the view model's LiveData and events. The advert LiveData has three observers: one
 * fills the photo pager and the "show more questions" link, one rebuilds the category tags, and
 * advertObserver syncs the two favourite checkboxes and the toolbar title. advertObserver is
 * detached while a delete request runs and when the screen is left with Back, and it is attached
 * again only when a delete fails. Open child fragments are closed by Back before the activity
 * itself closes.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.content.Intent
import android.os.Bundle
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.tabs.TabLayout
import com.brinodex.dispetcherdriver.AlertDialogManager
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.UIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.Push.Push
import com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReviewRepository
import com.brinodex.dispetcherdriver.advert_board.review.view.AdvertOwnerReviewActivity
import com.brinodex.dispetcherdriver.advert_board.service.Advert
import com.brinodex.dispetcherdriver.advert_board.service.AdvertQA
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertFeedbackListViewModel
import com.brinodex.dispetcherdriver.advert_board.viewmodel.RequestResult
import com.brinodex.dispetcherdriver.categoryToString
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertDetailsBinding
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showToast

class AdvertDetailsActivity : BaseMvvmActivity<AdvertDetailsViewModel>(), QAClickListener {

    companion object {
        /**
         * The names serve as fragment-manager tags. onBackPressed looks for PHOTO first, then
         * REPORT, then "ENTER_TEXT_TAG", and closes the first one it finds.
         */
        enum class FragmentTag {
            REPORT, PHOTO
        }
    }

    lateinit var binding: ActivityAdvertDetailsBinding

    /**
     * Makes the first onResume after creation skip updateAdvert. Every later resume, such as
     * coming back from the question list or owner reviews, reloads the advert.
     */
    private var isFirstLaunch = true

    /**
     * Binds favourite state and title from each non-null advert. Both checkbox listeners are
     * removed before isChecked is assigned, so setting the advert's value neither calls
     * setFavourite nor shows a toast.
     */
    private val advertObserver = Observer<Advert> {

        if (it == null) return@Observer
        binding.onImageFavouriteButton.setOnCheckedChangeListener(null)
        binding.inToolbarFavouriteButton.setOnCheckedChangeListener(null)
        binding.onImageFavouriteButton.isChecked = it.isFavourite
        binding.inToolbarFavouriteButton.isChecked = it.isFavourite
        // The on-image box is the one that acts: it updates its label, mirrors into the toolbar
        // box and tells the view model. Mirroring stops after one round, because a CompoundButton
        // only notifies listeners when its checked state actually changes.
        binding.onImageFavouriteButton.setOnCheckedChangeListener { compoundButton, isChecked ->
            compoundButton.text = if (isChecked) {
                ""
            } else {
                resources.getString(R.string.tr_market_details_to_favorites)
            }
            binding.inToolbarFavouriteButton.isChecked = isChecked
            viewModel.setFavourite(isChecked, false)
            if (isChecked) {
                showToast(getString(R.string.tr_market_tooltip_favorite), false)
            } else {
                showToast(getString(R.string.tr_market_tooltip_deleted_from_favorite), false)
            }
        }

        // The toolbar box only forwards its state to the on-image box, whose listener then does
        // the real work.
        binding.inToolbarFavouriteButton.setOnCheckedChangeListener { compoundButton, isChecked ->
            binding.onImageFavouriteButton.isChecked = isChecked
        }

        binding.collapsingToolbar.title = it.title

        // Posted so that it runs after the collapsing toolbar has laid out the new title. Until
        // then the title's text layout may be missing or stale.
        binding.collapsingToolbar.post { updateToolbarLabelsMargins() }
    }


    /**
     * Reads the private collapsingTextHelper of the toolbar and its textLayout by reflection.
     * Returns early when that layout is not a StaticLayout. The margin is the top of the title's
     * last line plus the action bar height: a last-line top of 60px and a bar of 56px give 116px,
     * which keeps both labels above a title of any line count.
     */
    private fun updateToolbarLabelsMargins( ) {
        // Достаём через рефлексию StaticLayout заголовка CollapsingToolbarLayout
        val collapsingTextHelperFI = CollapsingToolbarLayout::class.java.getDeclaredField("collapsingTextHelper")
        collapsingTextHelperFI.isAccessible = true
        val collapsingTextHelper = collapsingTextHelperFI.get(findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar))

        val staticLayoutFI = CollapsingTextHelper::class.java.getDeclaredField("textLayout")
        staticLayoutFI.isAccessible = true
        val staticLayout = staticLayoutFI.get(collapsingTextHelper) as? StaticLayout ?: return
        //А потом взять нижний отступ этого layout'а
        val bottomPadding = staticLayout.getLineTop(staticLayout.lineCount - 1) + resources.getDimensionPixelSize(R.dimen.application_action_bar_height)
        // И выставить его же нижним отступом лейблов
        arrayOf<TextView>(findViewById(R.id.moderationRejectedLabel), findViewById(R.id.isBusinessLabel)).forEach {
            ((it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = bottomPadding
            }).apply {
                // The params are assigned back so that the view requests a new layout with the
                // changed margin.
                it.layoutParams = this
            }
        }
    }

    lateinit var alertDialog: CustomAlertDialog

    /**
     * Created on first use. delete() installs a new OK listener on every call, so the dialog
     * always acts on the item chosen last; Cancel only dismisses.
     */
    private val deleteQaAlert: CustomAlertDialog by lazy {
        CustomAlertDialog(this, View.OnClickListener {
            deleteQaAlert.dismissAlertDialog()
        }).apply {
            hideAlertMessage()
            setAlertTitleTextViewText(getString(R.string.delete_comment))
            setOkButtonText(getString(R.string.yes))
            setCancelButtonText(getString(R.string.no))
            alertCancelButton.setOnClickListener { deleteQaAlert.dismissAlertDialog() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advert_details)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed), so offset runs
        // from 1 to 0. With a range of 400 and an offset of -100, offset is 0.75: the image-area
        // views sit at 0.75 alpha and the toolbar favourite at 0.25.
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            val offset = (verticalOffset + appBarLayout.totalScrollRange).toFloat() / appBarLayout.totalScrollRange.toFloat()
            findViewById<CheckBox>(R.id.onImageFavouriteButton).alpha = offset
            findViewById<CheckBox>(R.id.inToolbarFavouriteButton).alpha = 1 - offset
            findViewById<ViewPager>(R.id.advertImagePager).alpha = offset
            findViewById<View>(R.id.scrim).alpha = offset
            findViewById<LinearLayout>(R.id.advertNoImageLayout).alpha = offset
            findViewById<TabLayout>(R.id.tabLayout).alpha = offset
            findViewById<TextView>(R.id.moderationRejectedLabel).alpha = offset
            findViewById<TextView>(R.id.isBusinessLabel).alpha = offset
        })

        // The photo adapter is rebuilt on every advert emission, and the TabLayout is re-linked to
        // it each time.
        viewModel.advert.observe(this) {
            it?.photo?.let { photoList ->
                findViewById<ViewPager>(R.id.advertImagePager).apply {
                    adapter = PhotoPagerAdapter(photoList, this@AdvertDetailsActivity, false)

                    this@AdvertDetailsActivity.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(this)

                }
            }

            // The click handler is set only once the advert has an id. The link is disabled on
            // click so that a double tap can't start two screens; onResume enables it again.
            it?.advertId?.let { advertId ->

            findViewById<LinearLayout>(R.id.showMoreQuestions).setOnClickListener {view->

                findViewById<LinearLayout>(R.id.showMoreQuestions).isEnabled = false
                 val intent = Intent(this, AdvertFeedbackListActivity::class.java)
                    .apply {
                        putExtra("feedbackType", AdvertFeedbackListViewModel.FeedbackType.QA)
                        putExtra("advertId", advertId)
                    }


            startActivity(intent)


            }
            }
        }

        // Same pattern as above: the reviews link is disabled on click and re-enabled in onResume.
        // The listener is replaced each time the owner id changes.
        viewModel.advertOwnerId.observe(this){ ownerId ->
                findViewById<UnderLineClickableTextView>(R.id.advertOwnerReviews).setOnClickListener { view->

                    findViewById<UnderLineClickableTextView>(R.id.advertOwnerReviews).isEnabled = false
                    AdvertOwnerReviewActivity.newIntent(
                        this, AdvertOwnerReviewRepository.AdvertOwnerReviewType.
                        BY_ID, ownerId,"AAAA"
                    ).let{
                            intent->

                        startActivity(intent)

                    }
                        }
        }

        // The button stays disabled while the phone dialog is open and is enabled again in
        // onDismiss. When the owner has no phone list, nothing happens and the button stays
        // enabled.
        binding.callOwnerButton.setOnClickListener { view ->
            viewModel.advert.value?.owner?.phones?.also {
                view.isEnabled = false
                it.toTypedArray().apply {
                    UIUtils.showSelectPhoneDialog(this@AdvertDetailsActivity,this,false,

                    object : UIUtils.OnPhoneSelected {

                        override fun onSelected(phone: Phone) {
                            // The backend is told about the call only when makeCall returned true
                            // and the advert has an id. Both the success and the error callbacks
                            // do nothing.
                            val callMade = ApplicationGlobals.getInstance().makeCall(phone.phone)
                            val advertId = (binding.viewModel as AdvertDetailsViewModel).advert.value?.advertId
                            if (callMade && advertId != null) {
                                APIUtils.getAPIService().callToAdvertOwner(hashMapOf<String, Any>("advertId" to advertId)).subscribe(
                                    {
                                    },
                                    {
                                    }
                                )
                            }
                        }

                    },object : UIUtils.OnPhoneDialogDismiss {

                            override fun onDismiss() {
                                view.isEnabled = true
                            }

                        })

                }
            }

        }

        val flexLayout = findViewById<FlexboxLayout>(R.id.category_tags)

        // Tags are cleared and re-inflated on each emission so they match the current categories.
        // They are disabled, so they only display the categories.
        viewModel.advert.observe(this){

            flexLayout.removeAllViews()

            it?.categories?.forEach{ category->
                val tag = LayoutInflater.from(this).inflate(R.layout.checkable_tag, flexLayout, false) as CheckBox
                tag.text = this.categoryToString(category)
                tag.isEnabled = false
                flexLayout.addView(tag)
            }

        }

        // Only the OK button starts the delete; every click dismisses the dialog.
        alertDialog = CustomAlertDialog(
            this, View.OnClickListener {
                if (alertDialog.alertOkButton == it) {
                    // advertObserver is detached for the delete request. It is attached again only
                    // when the delete fails. On success the activity finishes.
                    viewModel.advert.removeObserver(advertObserver)
                    viewModel.delete()
                }
                alertDialog.dismissAlertDialog()
            },
            getString(R.string.tr_market_delete_ad_alert_title),
            getString(R.string.tr_market_delete_ad_alert_message),
            getString(R.string.alert_button_cancel),
            getString(R.string.tr_market_remove_ad_button_title)
        )

        binding.advertDelete.setOnClickListener {
            alertDialog.showAlertDialog()
        }

        // Opens text entry with only a hint. answer() also passes the question id.
        binding.askQuestionButton.setOnClickListener {
            EnterTextFragment.Companion.EnterTextFragmentBuilder(AdvertDetailsViewModel::class.java)
                .hint(getString(R.string.post_comment_hint)).openFragment(this)
        }

        subscribeUi()


    }

    /**
     * Enables again the links that were disabled on click before the activity went to the
     * background.
     */
    override fun onResume() {
        super.onResume()
        findViewById<UnderLineClickableTextView>(R.id.advertOwnerReviews).isEnabled = true
        findViewById<LinearLayout>(R.id.showMoreQuestions).isEnabled = true
        if (!isFirstLaunch) {
            viewModel.updateAdvert()
        } else {
            isFirstLaunch = false
        }
    }

    private fun subscribeUi() {
        viewModel.apply {

            openReportFragmentEvent.observe(this@AdvertDetailsActivity) {
                showReportFragment()
            }

            // findViewById may return null for report_button, hence the safe calls. On success the
            // report fragment is popped, but only if it is still open.
            reportEvent.observe(this@AdvertDetailsActivity) { requestResult ->

                when (requestResult) {
                    is RequestResult.Success -> {
                        this@AdvertDetailsActivity.showToast(getString(R.string.tr_market_tooltip_reported))
                        findViewById<Button>(R.id.report_button)?.apply {
                            isEnabled = true
                        }
                        if (supportFragmentManager.findFragmentByTag(FragmentTag.REPORT.name) != null)
                            onBackPressed()

                    }
                    is RequestResult.Error -> {
                        // An error with no code only enables the button again. The empty-reasons
                        // code gets a local alert that enables the button when it is dismissed.
                        // Every other code goes to AlertDialogManager, which enables the button in
                        // its callback.
                        requestResult.errorCode?.toInt()?.apply {
                                if (this == AdvertDetailsViewModel.Companion.ErrorCode.REPORT_REASONS_IS_EMPTY.code) {
                                    val alertDialog = CustomAlertDialog(this@AdvertDetailsActivity, null)
                                    alertDialog.alertOkButton.setOnClickListener {
                                        alertDialog.dismissAlertDialog()
                                    }
                                    alertDialog.setAlertTitleTextViewText(getString(R.string.attention_alert_title))
                                    alertDialog.setAlertMessageTextViewText(getString(R.string.choose_report_reason))
                                    alertDialog.setOkButtonText(getString(R.string.alert_button_close))
                                    alertDialog.setOnDismissListener {
                                        findViewById<Button>(R.id.report_button)?.isEnabled = true
                                    }
                                    alertDialog.showAlertDialog()
                                } else {
                                    AlertDialogManager.getInstance().showAlertForErrorCode(this@AdvertDetailsActivity, this) {
                                        findViewById<Button>(R.id.report_button)?.apply {
                                            isEnabled = true
                                        }

                                    }
                                }
                            }
                            ?: run {
                                findViewById<Button>(R.id.report_button)?.apply {
                                    isEnabled = true
                                }

                            }

                    }
                }
            }

            // On success the activity finishes. On error the alert is shown and advertObserver is
            // attached again; LiveData then delivers the current advert to it at once, which
            // restores the checkboxes and the title.
            deleteAdEvent.observe(this@AdvertDetailsActivity) { requestResult ->

                when (requestResult) {
                    is RequestResult.Success -> {
                        this@AdvertDetailsActivity.showToast(getString(R.string.tr_market_tooltip_deleted))
                        finish()
                    }
                    is RequestResult.Error -> {
                        requestResult.errorCode?.toInt()?.let { ec ->
                            AlertDialogManager.getInstance().showAlertForErrorCode(this@AdvertDetailsActivity, ec) {
                            }
                        }
                        viewModel.advert.observe(this@AdvertDetailsActivity, advertObserver)
                    }
                }
            }

            // onActivityResult looks only at resultCode, so the "saved" toast shows whenever the
            // editor returns EDIT_RESULT_CODE.
            editAdEvent.observe(this@AdvertDetailsActivity) { advertId ->
                startActivityForResult(PostAdvertActivity.newIntent(this@AdvertDetailsActivity, advertId), 3876)
            }

            // Attached after the two advert observers from onCreate, and re-attached by the
            // delete-error path.
            advert.observe(this@AdvertDetailsActivity, advertObserver)

            requestErrorEvent.observe(this@AdvertDetailsActivity) { errorCode ->
                AlertDialogManager.getInstance().showAlertForErrorCode(this@AdvertDetailsActivity, errorCode) {}
            }

            // The adapter is built on the first emission only, so its isAskBlocked value stays as
            // it was first received. Later emissions replace the list and toggle the ask button.
            // An empty list shows the placeholder image and hides the RecyclerView.
            questionsAndAnswers.observe(this@AdvertDetailsActivity) { (list, isAskBlocked, showMoreEnabled, scrollPosition) ->
                if (findViewById<RecyclerView>(R.id.advertDetailsQA).adapter == null) {
                    findViewById<RecyclerView>(R.id.advertDetailsQA).adapter = AdvertQuestionsAdapter(this@AdvertDetailsActivity, isAskBlocked)
                    findViewById<RecyclerView>(R.id.advertDetailsQA).layoutManager = LinearLayoutManager(this@AdvertDetailsActivity)
                }
                (findViewById<RecyclerView>(R.id.advertDetailsQA).adapter as AdvertQuestionsAdapter).setList(list)

                // A null scrollPosition keeps the current scroll.
                scrollPosition?.let {
                    findViewById<RecyclerView>(R.id.advertDetailsQA).scrollToPosition(it)
                }

                if (showMoreEnabled)
                    findViewById<LinearLayout>(R.id.showMoreQuestions).show()
                else findViewById<LinearLayout>(R.id.showMoreQuestions).hide()

                if (isAskBlocked)
                    findViewById<UnderLineClickableTextView>(R.id.askQuestionButton).hide()
                else findViewById<UnderLineClickableTextView>(R.id.askQuestionButton).show()

                findViewById<ImageView>(R.id.emptyQuestionListImage).apply {
                    visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }

                findViewById<RecyclerView>(R.id.advertDetailsQA).apply {
                    visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                }
            }

            closeFragment.observe(this@AdvertDetailsActivity) {
                closeFragment(it)
            }

            // Without a photo link, the avatar image is cleared and initials are shown instead.
            // They are the first letters of the first two space-separated parts: "Ab Cd" gives
            // "AC", a single part "Ab" gives "A", and a null name gives an empty text.
            ownerNameAndPhoto.observe(this@AdvertDetailsActivity) {

                val (ownerFirstAndLastName, ownerPhotoLink) = it

                if (ownerPhotoLink != null) {
                    Glide.with(this@AdvertDetailsActivity).load(ownerPhotoLink).into(findViewById<ImageView>(R.id.advertOwnerAvatar))
                } else {
                    findViewById<ImageView>(R.id.advertOwnerAvatar).setImageResource(0)
                    val nameParts = ownerFirstAndLastName?.split(' ')
                    findViewById<TextView>(R.id.advertOwnerInitials).text =
                        "" + (nameParts?.getOrNull(0)?.firstOrNull() ?: "") + (nameParts?.getOrNull(1)?.firstOrNull() ?: "")
                }
            }
        }
    }

    /**
     * The tag check keeps a second report fragment from being added. The back-stack entry lets
     * Back pop it.
     */
    private fun showReportFragment() {
        if (supportFragmentManager.findFragmentByTag(FragmentTag.REPORT.name) == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.right_slide_in, 0)
                .add(R.id.fragment_container, ChooseReportFragment.newInstance(), FragmentTag.REPORT.name)
                .addToBackStack(FragmentTag.REPORT.name)
                .commit()
        }
    }

    /**
     * The Up arrow follows the same path as Back, so open fragments close first.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // With a tagged fragment open, only that fragment is closed. Otherwise advertObserver is
        // detached, and for an advert that is not the user's own the final checkbox state is sent
        // to setFavourite before the activity is left.
        arrayOf(FragmentTag.PHOTO.name, FragmentTag.REPORT.name, "ENTER_TEXT_TAG").map { supportFragmentManager.findFragmentByTag(it) }.firstOrNull { it != null }?.let{
            closeFragment(it)
        } ?: kotlin.run {
            viewModel.advert.removeObserver(advertObserver)
            viewModel.advert.value?.apply {
                if (!isOwn)
                    viewModel.setFavourite(binding.onImageFavouriteButton.isChecked)
            }
            super.onBackPressed()
        }
    }

    // Открытый фрагмент закрывается стандартной обработкой кнопки "Назад"
    private fun closeFragment(fragment: Fragment) {
        // Calls the superclass version, so this class's onBackPressed is not entered again and
        // simply pops the top back-stack entry.
        super.onBackPressed()
    }

    /**
     * Used by the closeFragment event. Does nothing when no fragment has that tag.
     */
    private fun closeFragment(fragmentTag: String) {
        supportFragmentManager.findFragmentByTag(fragmentTag)?.let {
            closeFragment(it)
        }
    }

    private fun removeFragment(fragment: Fragment, outAnimation: Int) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(0, outAnimation)
            .remove(fragment)
            .commit()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            PostAdvertActivity.EDIT_RESULT_CODE -> showToast(getString(R.string.tr_market_tooltip_saved))
        }
    }

    /**
     * For an answer, the fragment opens with the answer hint and title plus the question id. For a
     * question, it opens with only the comment hint.
     */
    override fun edit(advertQA: AdvertQA) {
        EnterTextFragment.Companion.EnterTextFragmentBuilder(AdvertDetailsViewModel::class.java).apply {
            if (advertQA.isAnswer) {
                hint(getString(R.string.enter_text_title_post_comment_answer_hint))
                    .title(getString(R.string.enter_text_title_post_comment_answer))
                    .id(advertQA.questionId)
            } else {
                hint(getString(R.string.post_comment_hint))
            }
        }
            .openFragment(this)
    }

    override fun delete(advertQA: AdvertQA) {
        deleteQaAlert.alertOkButton.setOnClickListener {
            if (advertQA.isAnswer) {
                // Answers are expected to carry an answerId here; questions are deleted by
                // questionId.
                viewModel.deleteAdvertAnswer(advertQA.answerId!!)
            } else {
                viewModel.deleteAdvertQuestion(advertQA.questionId)
            }

            deleteQaAlert.dismissAlertDialog()
        }
        deleteQaAlert.showAlertDialog()
    }

    /**
     * Passes the question id, so the entered text is tied to that question.
     */
    override fun answer(advertQA: AdvertQA) {
        EnterTextFragment.Companion.EnterTextFragmentBuilder(AdvertDetailsViewModel::class.java)
            .hint(getString(R.string.enter_text_title_post_comment_answer_hint))
            .title(getString(R.string.enter_text_title_post_comment_answer))
            .id(advertQA.questionId)
            .openFragment(this)
    }

    override fun pushReceived(push: Push?): Boolean {
        // A new question or answer push reloads the advert. The return value is always decided by
        // the base class.
        when (push?.type) {
            Push.Type.NEW_ADVERT_QUESTION,
            Push.Type.NEW_ADVERT_ANSWER -> {
                viewModel.updateAdvert()
            }
            else -> {}
        }
        return super.pushReceived(push)
    }
}
