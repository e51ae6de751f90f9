/*
 * A screen that shows a trip note passed in through its starting intent, with a title and a back
 * button. Callers build the intent with newIntent, which puts the note under the private NOTE key.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R

class TripNoteActivity : AbstractBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_note)
        findViewById<ImageButton>(R.id.actionButton).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.actionTitle).text = getString(R.string.additional_info_activity_title)
        // Reads the note back from the NOTE extra. Extras must be present, which newIntent
        // ensures.
        findViewById<TextView>(R.id.note).text = intent.extras!!.getString(NOTE)
    }

    companion object {
        private const val NOTE = "note"
        /**
         * The only way the NOTE key is set, because the key is private.
         */
        fun newIntent(context: Context, note: String) = Intent(context, TripNoteActivity::class.java).apply {
            putExtra(NOTE, note)
        }
    }
}
