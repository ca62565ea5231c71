/*
 * Gives the search screens two shared behaviours: an interstitial shown on request through
 * AdConfig.controller, and closing the screen on the toolbar's home item.
 */
package com.veltavo.view

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import ads.remote.AdConfig

/** Base of the search and brand-list screens. */
abstract class MasterSearchActivity : AppCompatActivity() {

    /** Shows the interstitial when ads are allowed here. */
    fun showAds(enabled: Boolean) {
        if (enabled) AdConfig.controller.showInterstitial(this)
    }

    // The toolbar's up arrow closes the screen.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            // Returning true marks the item consumed, so the superclass does not handle it as
            // well.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
