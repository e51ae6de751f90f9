/*
 * Builds its whole view in code: a FrameLayout holding a SwipeRefreshLayout around a RecyclerView,
 * with a ViewStub for the empty hint on top. The list type comes from the AdvertListViewModel,
 * which ViewModelFactory builds with the fragment's arguments, so onCreateView must run before
 * onViewCreated, onResume, onActivityResult or onEmptyButtonClick touch viewModel. The public list
 * fills PublicAdvertListAdapter from getAdvertPublicList; every other type fills AdvertListAdapter
 * from advertCachedList. Host toolbar buttons are wired in onViewCreated by id lookups in the
 * activity, which do nothing when the view is absent.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinodex.dispetcherdriver.AlertDialogManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.service.AdvertFilter
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertListViewModel
import com.brinodex.dispetcherdriver.advert_board.viewmodel.RequestResult
import com.brinodex.dispetcherdriver.mvvm.ViewModelFactory
import com.brinodex.dispetcherdriver.showIf

/**
 * One advert list: the public board (with its filter, opened from the host's filter button), or
 * the driver's own, favourite or commented adverts kept in the local cache (favourites can all be
 * removed from the host's trash button). Pull down to refresh; an empty list shows its own hint.
 */
class AdvertListFragment : Fragment() {

    /**
     * Set in onCreateView; every later callback reads it, so none of them may run before that.
     */
    private lateinit var viewModel: AdvertListViewModel
    /**
     * Null until the first empty list. A ViewStub inflates only once, so later calls only toggle
     * this view.
     */
    private var emptyView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so each list fragment in the host gets its own view model. The
        // arguments bundle, which newInstance fills with the list type, is handed to the factory.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireActivity().application, arguments))
            .get(AdvertListViewModel::class.java)
        val context = requireContext()
        val type = viewModel.type

        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val swipe = SwipeRefreshLayout(context).apply { addView(recyclerView) }
        // The stub's layout is picked per list type, so each empty list shows its own hint. The
        // when covers every AdvertListType value, so a new type needs its own hint layout here.
        val emptyStub = ViewStub(context).apply {
            layoutResource = when (type) {
                AdvertListType.PUBLIC_ADVERTS -> R.layout.viewstub_adverts_filter_empty
                AdvertListType.OWN_ADVERTS -> R.layout.viewstub_adverts_own_empty
                AdvertListType.FAVOURITE_ADVERTS -> R.layout.viewstub_adverts_favourite_empty
                AdvertListType.QA_ADVERTS -> R.layout.viewstub_adverts_comments_empty
            }
        }
        // The stub is added after the swipe layout, so once inflated the hint is drawn over the
        // list.
        val root = FrameLayout(context).apply {
            addView(swipe, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(emptyStub, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        // Inflates lazily: as long as no empty list arrives, the stub stays uninflated. The first
        // empty list inflates it and hooks its noAdvertsButton, if the layout has one, to
        // onEmptyButtonClick.
        fun showEmpty(empty: Boolean) {
            if (empty && emptyView == null) {
                emptyView = emptyStub.inflate().also { view ->
                    view.findViewById<View>(R.id.noAdvertsButton)?.setOnClickListener { onEmptyButtonClick() }
                }
            }
            emptyView?.showIf(empty)
        }

        if (type == AdvertListType.PUBLIC_ADVERTS) {
            val adapter = PublicAdvertListAdapter(viewModel, type)
            recyclerView.adapter = adapter
            // The third component of each emitted value is ignored; markedCategories goes to the
            // adapter along with the list.
            viewModel.getAdvertPublicList().observe(viewLifecycleOwner) { (list, markedCategories, _) ->
                adapter.updateWebList(list, markedCategories)
                showEmpty(list.isEmpty())
            }
        } else {
            val adapter = AdvertListAdapter(viewModel, type)
            recyclerView.adapter = adapter
            viewModel.advertCachedList.observe(viewLifecycleOwner) {
                adapter.updateCacheList(it)
                showEmpty(it.isEmpty())
            }
        }

        // A null result stops the spinner at once; otherwise it stops when the returned event
        // emits.
        swipe.setOnRefreshListener {
            val event = viewModel.refreshList()
            if (event == null) swipe.isRefreshing = false
            else event.observe(viewLifecycleOwner) { swipe.isRefreshing = false }
        }
        viewModel.requestErrorEvent.observe(viewLifecycleOwner) {
            AlertDialogManager.getInstance().showAlertForErrorCode(requireContext(), it)
        }
        // An edit request from a row opens the post screen for that advert's id.
        viewModel.editAdCall.observe(viewLifecycleOwner) {
            startActivity(PostAdvertActivity.newIntent(requireActivity(), it.advertId))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Host buttons are looked up in the activity's view hierarchy, so a host without them
        // simply leaves this wiring out.
        when (viewModel.type) {
            AdvertListType.PUBLIC_ADVERTS ->
                activity.findViewById<View>(R.id.advert_list_filter_button)?.setOnClickListener {
                    // The current filter goes to the filter screen; its answer arrives in
                    // onActivityResult.
                    startActivityForResult(
                        Intent(activity, AdvertFilterActivity::class.java).putExtra("advertFilter", viewModel.filter),
                        AdvertBoardActivity.FILTER_REQUEST
                    )
                }
            AdvertListType.FAVOURITE_ADVERTS -> activity.findViewById<View>(R.id.toolbarTrashBin)?.let { trashBin ->
                viewModel.showToolbarTrashBin.observe(viewLifecycleOwner) { trashBin.showIf(it) }
                trashBin.setOnClickListener {
                    // A null from deleteAllFavourite means nothing is observed. An error result
                    // without a code shows the alert for code 0.
                    viewModel.deleteAllFavourite()?.observe(viewLifecycleOwner) { result ->
                        if (result is RequestResult.Error) {
                            AlertDialogManager.getInstance().showAlertForErrorCode(activity, result.errorCode ?: 0)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The filter screen answers with its result code whether it applied or cleared the filter.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code. Missing data or a missing extra
        // sets the filter to null.
        if (resultCode == AdvertFilterActivity.ADVERT_FILTER_RESULT_CODE) {
            viewModel.filter = data?.getSerializableExtra("advertFilter") as AdvertFilter?
        }
    }

    private fun onEmptyButtonClick() {
        when (viewModel.type) {
            // On the public list the empty button drops the filter. On own adverts it opens a
            // blank post screen. On favourites and commented adverts it closes the host activity.
            AdvertListType.PUBLIC_ADVERTS -> viewModel.filter = null
            AdvertListType.OWN_ADVERTS -> startActivity(PostAdvertActivity.newIntent(requireContext()))
            else -> requireActivity().finish()
        }
    }

    companion object {
        /**
         * The type is stored under "advert_list_type"; the view model factory receives this bundle
         * in onCreateView.
         */
        fun newInstance(type: AdvertListType) = AdvertListFragment().apply {
            arguments = Bundle().apply { putSerializable("advert_list_type", type) }
        }
    }
}
