/*
 * Shows the welcome screen and returns to the tile menu from either its continue button or the
 * back key.
 */
package com.brinodex.dispetcherdriver

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity

class WelcomeActivity : AbstractBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        findViewById<View>(R.id.continueButton).setOnClickListener{
            goBackToTileMenu()
        }

    }

    override fun onBackPressed() {
        goBackToTileMenu()
    }

    private fun goBackToTileMenu(){

        // CLEAR_TOP closes the activities above an existing tile menu in the task, this one
        // included, so pressing back afterwards does not return here.
        startActivity(Intent(this, TileMenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out)

    }

}
