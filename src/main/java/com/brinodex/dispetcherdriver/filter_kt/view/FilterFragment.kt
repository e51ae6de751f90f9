/*
 * Edits one filter, chosen by an integer id from the fragment arguments, through a FilterViewModel
 * shared by the hosting activity. Data moves both ways: per-id LiveData from the view model fills
 * the text fields, date labels, region list and transport label, and user edits go back with the
 * same id through setField, onDatePickerResult or activateTransport. Instances must come from
 * newInstance, because onViewCreated reads the id with requireArguments. Clicks on the from and to
 * areas cast the host to FilterActivity. The region list keeps a local flag so its views are
 * rebuilt only when the shown mode changes.
 */
package com.brinodex.dispetcherdriver.filter_kt.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.databinding.FragmentFilterBinding
import com.brinodex.dispetcherdriver.filter_kt.service.Filter
import com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel
import com.brinodex.dispetcherdriver.getResourceString
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import kotlinx.android.synthetic.main.fragment_filter.*
import java.util.Calendar

/**
 * Bundle key that newInstance writes the filter id under and onViewCreated reads it back from.
 */
private const val FILTER_ID = "id"

class FilterFragment : Fragment() {
    /**
     * Assigned in onViewCreated; touching it earlier throws because it is lateinit.
     */
    private lateinit var viewModel: FilterViewModel
    private lateinit var binding: FragmentFilterBinding

    /**
     * Passed to every view model call; stays 0 until onViewCreated reads it from the arguments.
     */
    private var filterId: Int = 0
    /**
     * Last region mode rendered. Starting at true means a first collapsed emission always builds
     * the summary row, and a first expanded one builds items only while the container is empty.
     */
    private var regionListIsExpanded = true

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters, [FILTER_ID].
         * @return A new instance of fragment FilterFragment.
         */
        fun newInstance(filterId: Int) =
            FilterFragment().apply {
                // Arguments are kept across fragment recreation, so the id survives configuration
                // changes.
                arguments = Bundle().apply {
                    putInt(FILTER_ID, filterId)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_filter,
            container,
            false
        )
        // Lets LiveData expressions in the layout binding follow the view lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so every FilterFragment in it shares one view model and tells
        // filters apart only by id; throws if the fragment is detached.
        viewModel = ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(FilterViewModel::class.java)
        filterId = requireArguments().getInt(FILTER_ID)
        binding.id = filterId
        binding.viewModel = viewModel

        viewModel.getIsRegionListExpanded(filterId).observe(viewLifecycleOwner, Observer {
            // Split into the expanded flag and the region name strings.
            val (isExpanded, regions) = it
            regionListArrow.animate().rotation(if (isExpanded) 180f else 0f).setDuration(500).start()
            // Animates the view changes made later in this callback.
            TransitionManager.beginDelayedTransition(filterContainer)
            // With no regions nothing is rebuilt and regionListIsExpanded keeps its old value.
            if (regions.isNotEmpty()) {
                // Views are rebuilt when the expanded state actually changes, or when the list
                // container is still empty, as on the first emission for a new view.
                if (isExpanded && (!regionListIsExpanded || regionList.childCount == 0)) {
                    regionList.removeAllViews()
                    for (item in regions) {
                        val itemTextView = TextView(requireContext())
                        itemTextView.text = item
                        itemTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.mdtp_white
                            )
                        )
                        regionList.addView(itemTextView)
                    }
                } else if (!isExpanded && (regionListIsExpanded || regionList.childCount == 0)) {
                    regionList.removeAllViews()
                    val filterRegionsLayout =
                        layoutInflater.inflate(
                            R.layout.filter_regions_layout,
                            regionList,
                            false
                        ) as LinearLayout
                    filterRegionsLayout.findViewById<TextView>(R.id.allRegionsText).text =
                        regions.joinToString()
                    filterRegionsLayout.findViewById<TextView>(R.id.regionsCountText).text =
                        String.format("(%d)", regions.size)
                    regionList.addView(filterRegionsLayout)
                }
                // Recorded so that a later emission with the same mode skips the rebuild.
                regionListIsExpanded = isExpanded
            }
        })

        fromLayout.setOnClickListener {
            (requireActivity() as FilterActivity).showChooseFromAlert(filterId)
        }
        fromFlag.setOnClickListener {
            (requireActivity() as FilterActivity).showChooseFromAlert(filterId)
        }

        toLayout.setOnClickListener {
            (requireActivity() as FilterActivity).showChooseToAlert(filterId)
        }
        toFlag.setOnClickListener {
            (requireActivity() as FilterActivity).showChooseToAlert(filterId)
        }

        // Text is replaced only when it differs, so the TextWatcher below is not re-triggered by
        // an unchanged value and the cursor does not jump.
        viewModel.fracht(filterId).observe(viewLifecycleOwner, Observer { fracht ->
            val fractStr = fracht?.toString() ?: ""
            if (fractStr != frachtEditText.text.toString()) {
                frachtEditText.setText(fractStr)
            }
        })
        viewModel.mass(filterId).observe(viewLifecycleOwner, Observer { mass ->
            val massStr = mass?.toString() ?: ""
            // Compared as numbers, so text "5" and a value of 5.0 count as equal and the user's
            // typing is left alone.
            if (massStr.toFloatOrNull() != massInput.text.toString().toFloatOrNull())
                massInput.setText(massStr)
        })

        frachtEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-integer text is sent as null.
                viewModel.setField(
                    filterField = Filter.FilterField.Fracht,
                    value = s.toString().toIntOrNull(),
                    filterId = filterId
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        massInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                val dotPos = s.indexOfAny(charArrayOf(',', '.'))
                // Caps input at six digits before a separator and two after. For example,
                // "1234567" has no separator and length 7, so its last char is removed; for
                // "12.345" dotPos is 2 and length 6 exceeds 5, so it becomes "12.34". The delete
                // edits the Editable and calls this method again with the shorter text, which then
                // reaches setField.
                if (dotPos > 6 || dotPos != -1 && s.length > dotPos + 3 || dotPos == -1 && s.length > 6) {
                    s.delete(s.length - 1, s.length)
                    return
                }
                viewModel.setField(Filter.FilterField.Mass, s.toString().toFloatOrNull(), filterId)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Label gets the user's currency and a distance unit picked by the metric setting.
        frachtLabel.text =
            getString(
                R.string.activity_filters_fracht,
                ApplicationGlobals.formatCurrency(UserInfo.currency),
                if (MetricSystemManager.notMetricSystem()) getString(R.string.miles_label) else getString(
                    R.string.km_label
                )
            )
        // Weight unit is pounds or tons, depending on the same metric setting.
        massLabel.text =
            getString(
                R.string.activity_filters_weight,
                if (MetricSystemManager.notMetricSystem()) getString(R.string.lbs_label) else getString(
                    R.string.tons_label
                )
            )

        // A null start time is displayed as the current moment.
        viewModel.getStartTime(filterId).observe(viewLifecycleOwner, Observer { time ->
            dateFromValue.text = DateFormatManager.formatDate(
                time ?: System.currentTimeMillis(),
                "UTC",
                "slashDate"
            )
        })
        // A null end time means open-ended: empty text with an infinity icon, which is cleared
        // again once a date is set.
        viewModel.getEndTime(filterId).observe(viewLifecycleOwner, Observer { time ->
            if (time != null) {
                dateToValue.text =
                    DateFormatManager.formatDate(time, "UTC", "slashDate")
                dateToValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                dateToValue.text = ""
                dateToValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.infinity, 0, 0, 0)
            }
        })

        // Both date labels open the same picker, and the field argument decides which time is set.
        dateFromValue.setOnClickListener {
            showDatePicker(Filter.FilterField.StartTime)
        }
        dateToValue.setOnClickListener {
            showDatePicker(Filter.FilterField.EndTime)
        }

        // Any change in the group maps the checked box to a LoadsType; if none is checked it
        // throws.
        selectLoadType.setOnCheckedChangeListener { _, _ ->
            val loadType = when {
                alloadsCheckBox.isChecked -> Filter.LoadsType.all
                partialLoadsCheckBox.isChecked -> Filter.LoadsType.partialLoad
                notPartialLoadsCheckBox.isChecked -> Filter.LoadsType.withoutPartialLoad
                else -> throw IllegalStateException("Wrong filter load type")
            }
            viewModel.setField(Filter.FilterField.Type, loadType, filterId)
        }

        // The label's resource key is the exact-match prefix string joined with the transport
        // type; a null type leaves the label unchanged.
        viewModel.transportTypeOrNull(filterId).observe(viewLifecycleOwner) {
            if (it != null) {
                val transportTypeString = getString(R.string.exact_match_key) + it
                exactMatchTransportType.text = requireContext().getResourceString(transportTypeString)
            }
        }

        exactMatchTransportType.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setField(Filter.FilterField.ExactMatchTransportType, isChecked, filterId)
        }
        sendAbroadOrders.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setField(Filter.FilterField.SendAbroadOrders, isChecked, filterId)
        }
        noOrdersWithFrachtOffer.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setField(Filter.FilterField.NoFrachtOfferOrders, isChecked, filterId)
        }

        turnOffPushesCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setField(Filter.FilterField.TurnOffPushes, isChecked, filterId)
        }
        // Tapping the whole row toggles the checkbox, which fires the listener above.
        turnOffPushesLayout.setOnClickListener { turnOffPushesCheckBox.toggle() }

        inactiveTransportOverlay.blockChildrenTouchIfUsualNotWorking(true)
        // Returning true consumes every touch event, so ordinary click handling never runs and
        // only ACTION_UP shows the preloader and starts activation.
        activateTransportButton.setOnTouchListener { v, event ->
            val button = (v as ButtonWithPreloader)
            if (event.action == MotionEvent.ACTION_UP) {
                button.showPreloader()
                // activate transport
                viewModel.activateTransport(button, filterId)
            }
            true
        }
    }

    private fun showDatePicker(field: Filter.FilterField) {
        // Only the two date fields are accepted; any other field returns without opening a picker.
        if (field !== Filter.FilterField.StartTime && field !== Filter.FilterField.EndTime) return
        val now = Calendar.getInstance()
        // The picker opens on today, and its year, month and day go straight to the view model.
        // The month uses the same zero-based form as the Calendar.MONTH value used to preset it.
        val date = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            viewModel.onDatePickerResult(filterId, field, year, monthOfYear, dayOfMonth)
        }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
        date.setThemeDark(true)
        date.accentColor = ContextCompat.getColor(requireContext(), R.color.dark_theme_text_green_color)
        // Days before today cannot be picked.
        date.minDate = now
        // The field name serves as the fragment tag for the dialog.
        date.show(requireActivity().supportFragmentManager, field.name)
    }
}
