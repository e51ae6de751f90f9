package com.brinodex.dispetcherdriver.advert_board.viewmodel

import androidx.databinding.InverseMethod

import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException

object Converter {

    /**
     * Uses the default locale: 1234.5 formats as "1,234.5" in US English. By default at most three
     * fraction digits are kept, so 1.23456 becomes "1.235". Null gives "".
     */
    @InverseMethod("stringToDouble")
    @JvmStatic
    fun doubleToString(value: Double?): String {
        return value?.let {
            NumberFormat.getNumberInstance().format(it) ?: ""
        } ?: ""
    }

    @JvmStatic
    fun stringToDouble(value: String): Double? {
        return try {
            val format = DecimalFormat.getInstance()
            // Parsing also follows the default locale. Text that cannot be parsed, including "",
            // gives null.
            format.parse(value).toDouble()
        } catch (e: ParseException) {
            null
        }
    }


    /**
     * Returns a switch condition: determines whether a checkbox is checked depending on the category.
     * This method sets the switch mode for each checkbox.
     *
     * @param category the category of the checkbox
     * @param adCategories the category list updated by [booleanToCategory]
     * @param categories the list of checked categories
     * @return switch condition
     */
    @InverseMethod("booleanToCategory")
    @JvmStatic
    fun categoryToBoolean(
            category: AdvertCategory,
            adCategories: ArrayList<AdvertCategory>,
            categories: ArrayList<AdvertCategory>
    ): Boolean {
        return categories.contains(category)
    }
    @JvmStatic
    fun booleanToCategory(
            category: AdvertCategory,
            adCategories: ArrayList<AdvertCategory>,
            value: Boolean
    ): ArrayList<AdvertCategory> {
        // This changes adCategories in place and returns the same instance. The contains checks
        // keep each category at most once.
        var result = adCategories
        // Check if the category has been chosen
        if (value) {
            if (!result.contains(category)) {
                result.add(category)
            }
        } else {
            if (result.contains(category)) {
                result.remove(category)
            }
        }

        return result
    }


    /**
     * Returns a switch condition: determines whether a checkbox is checked depending on the report.
     * This method sets the switch mode for each checkbox.
     *
     * @param report the report of the checkbox
     * @param adReports the report list updated by [booleanToReport]
     * @param reports the list of checked reports
     * @return switch condition
     */
    @InverseMethod("booleanToReport")
    @JvmStatic
    fun reportToBoolean(
            report: AdvertReport,
            adReports: ArrayList<AdvertReport>,
            reports: ArrayList<AdvertReport>
    ): Boolean {
        return reports.contains(report)
    }
    @JvmStatic
    fun booleanToReport(
            report: AdvertReport,
            adReports: ArrayList<AdvertReport>,
            value: Boolean
    ): ArrayList<AdvertReport> {
        // This changes adReports in place and returns the same instance. Each report is kept at
        // most once.
        var result = adReports
        // Check if the report has been chosen
        if (value) {
            if (!result.contains(report)) {
                result.add(report)
            }
        } else {
            if (result.contains(report)) {
                result.remove(report)
            }
        }

        return result
    }

    /**
     * Returns whether [category] is contained in [categories].
     *
     * @param category the category of the checkbox
     * @param adCategories the category list
     * @param categories the list of checked categories
     * @return switch condition
     */
    @JvmStatic
    fun locationToString(
            category: AdvertCategory,
            adCategories: ArrayList<AdvertCategory>,
            categories: ArrayList<AdvertCategory>
    ): Boolean {
        return categories.contains(category)
    }
}
