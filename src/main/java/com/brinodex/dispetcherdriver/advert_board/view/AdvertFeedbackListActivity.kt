/*
 * Shows the questions and answers on an advert as a list, driven by LiveData from
 * AdvertFeedbackListViewModel. Each feedbackList emission refills the adapter, can scroll to a
 * given row and shows or hides the post button. The adapter reports row actions back through the
 * QAClickListener methods, which open an EnterTextFragment tied to the same view model or ask for
 * delete confirmation in one shared dialog. When the view model emits a fragment tag on
 * closeFragment, that fragment is removed, and a push about a new question or answer makes the
 * view model reload.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.Push.Push
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.service.AdvertQA
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertFeedbackListViewModel
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity

class AdvertFeedbackListActivity : BaseMvvmActivity<AdvertFeedbackListViewModel>(), QAClickListener {
    /**
     * Built on first use and then reused for every delete; the lambda can refer to deleteQaAlert
     * itself because it only runs after initialisation has finished.
     */
    private val deleteQaAlert: CustomAlertDialog by lazy {
        val customAlertDialog = CustomAlertDialog(this) {
            deleteQaAlert.dismissAlertDialog()
        }

        customAlertDialog.apply {
            hideAlertMessage()
            setAlertTitleTextViewText(getString(R.string.delete_comment))
            setOkButtonText(getString(R.string.yes))
            setCancelButtonText(getString(R.string.no))
            alertCancelButton.setOnClickListener { deleteQaAlert.dismissAlertDialog() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advert_feedback_list)

        findViewById<View>(R.id.toolBar).findViewById<ImageButton>(R.id.actionButton).setOnClickListener { onBackPressed() }

        viewModel.title.observe(this) {
            findViewById<TextView>(R.id.titleTextView).text = getString(it)
        }

        // One scroller is reused for every emission, with only its target changed each time;
        // SNAP_TO_START puts the target row at the top of the list.
        val smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            // The base value is milliseconds per pixel, so multiplying by 4 makes the scroll four
            // times slower.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return super.calculateSpeedPerPixel(displayMetrics) * 4f
            }
        }


        viewModel.feedbackList.observe(this) {
            // The adapter is created only on the first emission, so the isOwnAdvert value passed
            // here stays fixed for the adapter's life; later emissions only replace its list.
            if (findViewById<RecyclerView>(R.id.feedbackRecyclerView).adapter == null) {
                findViewById<RecyclerView>(R.id.feedbackRecyclerView).adapter = AdvertQuestionsAdapter(this, it.isOwnAdvert)
                findViewById<RecyclerView>(R.id.feedbackRecyclerView).layoutManager = LinearLayoutManager(this)
            }
            (findViewById<RecyclerView>(R.id.feedbackRecyclerView).adapter as AdvertQuestionsAdapter).setList(it.advertQAList)

            // A null scrollToPosition leaves the scroll position unchanged.
            if (it.scrollToPosition != null) {
                smoothScroller.targetPosition = it.scrollToPosition

                findViewById<RecyclerView>(R.id.feedbackRecyclerView).layoutManager?.startSmoothScroll(smoothScroller)
            }
            // The post button shows whenever the list is not read-only, so a first question can be
            // posted as well as a further one.
            if (it.isOwnAdvert.not()) {
                findViewById<FloatingActionButton>(R.id.postQuestionFab).show()
            } else {
                findViewById<FloatingActionButton>(R.id.postQuestionFab).hide()
            }
        }

        findViewById<FloatingActionButton>(R.id.postQuestionFab).setOnClickListener {
            EnterTextFragment.Companion.EnterTextFragmentBuilder(AdvertFeedbackListViewModel::class.java)
                    .hint(getString(R.string.post_comment_hint))
                    .openFragment(this)
        }

        viewModel.closeFragment.observe(this) { closeFragment(it) }
    }

    /**
     * Does nothing if no fragment has this tag. No enter animation is given, and the removed
     * fragment slides out to the left.
     */
    private fun closeFragment(fragmentTag: String) {
        val fragmentToDelete = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragmentToDelete != null) {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                            0,
                            R.anim.left_slide_out
                    )
                    .remove(fragmentToDelete)
                    .commit()
        }
    }

    /**
     * An answer is edited through the answer form keyed by its questionId. A question opens the
     * plain comment form with only a hint and no id.
     */
    override fun edit(advertQA: AdvertQA) {
        val builder = EnterTextFragment.Companion.EnterTextFragmentBuilder(AdvertFeedbackListViewModel::class.java)
        if (advertQA.isAnswer) {
            builder
                    .hint(getString(R.string.enter_text_title_post_comment_answer_hint))
                    .title(getString(R.string.enter_text_title_post_comment_answer))
                    .id(advertQA.questionId)
        } else {
            builder
                    .hint(getString(R.string.post_comment_hint))
        }

        builder.openFragment(this)
    }


    /**
     * The OK listener is replaced on every call so that it acts on the row tapped most recently,
     * not on a row captured by an earlier call.
     */
    override fun delete(advertQA: AdvertQA) {
        deleteQaAlert.apply {
            alertOkButton.setOnClickListener {
                // An answer is deleted by its answerId and a question by its questionId.
                if (advertQA.isAnswer) {
                    viewModel.deleteAdvertAnswer(advertQA.answerId!!)
                } else {
                    viewModel.deleteAdvertQuestion(advertQA.questionId)
                }
                dismissAlertDialog()
            }
            showAlertDialog()
        }
    }

    /**
     * The questionId passed to the builder tells the text form which question the new answer
     * belongs to.
     */
    override fun answer(advertQA: AdvertQA) {
        EnterTextFragment.Companion.EnterTextFragmentBuilder(AdvertFeedbackListViewModel::class.java)
                .hint(getString(R.string.enter_text_title_post_comment_answer_hint))
                .title(getString(R.string.enter_text_title_post_comment_answer))
                .id(advertQA.questionId)
                .openFragment(this)
    }

    /**
     * Only new-question and new-answer pushes trigger a reload. The base class still handles every
     * push and decides the returned value.
     */
    override fun pushReceived(push: Push?): Boolean {
        if (push?.type == Push.Type.NEW_ADVERT_QUESTION || push?.type == Push.Type.NEW_ADVERT_ANSWER) {
            viewModel.updateAdvert()
        }
        return super.pushReceived(push)
    }
}
