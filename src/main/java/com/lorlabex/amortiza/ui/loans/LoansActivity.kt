/*
 * Hosts the navigation graph, ties the action bar's title and up button to the NavController,
 * shows an adaptive banner ad in a container, and sometimes asks for an in-app review. The ad's
 * size is set once, after the first layout reports the container's width, and the ad follows the
 * activity through pause, resume and destroy. A counter kept in preferences decides whether to
 * show the review prompt, and a process-wide flag limits that check to one per process.
 */
package com.lorlabex.amortiza.ui.loans

import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController

import com.lorlabex.amortiza.R

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManagerFactory

import utils.prefs

import viewbinding.ActivityMainBinding

class LoansActivity : AppCompatActivity() {

  private lateinit var binding: ActivityMainBinding
  private lateinit var appBarConfiguration: AppBarConfiguration
  private lateinit var navController: NavController
  private lateinit var adView: AdView
  private var initialized = false

  @Suppress("DEPRECATION")
  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme must be set before super.onCreate, so that it applies when the views are created.
    setTheme(R.style.Theme_Amortiza)

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1)
      window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

    super.onCreate(savedInstanceState)

    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // config nav stuff
    navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    appBarConfiguration = AppBarConfiguration(navController.graph)
    setupActionBarWithNavController(navController, appBarConfiguration)

    // config ad stuff
    adView = AdView(this)
    binding.adViewContainer.addView(adView)
    // Global layout callbacks fire on every layout pass; the initialized flag limits the ad sizing
    // to the first one. Pixels are divided by density to get dp: 1080 px at density 2.625 gives
    // 411.
    binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
      // size the banner once the container width is known
      if (!initialized) {
        initialized = true
        val adWidth = (binding.adViewContainer.width / resources.displayMetrics.density).toInt()
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth))
      }
    }

    // The flag lives in the companion, so rotating or recreating the activity does not count again
    // within the same process.
    if (reviewRequested) return
    reviewRequested = true

    // The count defaults to 1 and grows by one per process: the fifth run reads 5 and shows the
    // prompt, and so do runs 10, 15 and so on.
    val attemptCount = prefs.getInt("request_review_count", 1)
    val showAttemptMessage = attemptCount % 5 == 0

    prefs.edit().putInt("request_review_count", attemptCount + 1).commit()

    if (!showAttemptMessage) return

    // request a review on every fifth attempt
    val manager = ReviewManagerFactory.create(applicationContext ?: this)
    // The review flow starts only if the request succeeded; a failed request is silently dropped.
    manager.requestReviewFlow().addOnCompleteListener { task ->
      if (task.isSuccessful) manager.launchReviewFlow(this, task.result)
    }
  }

  /**
   * If the NavController cannot go up, the default handling runs.
   */
  override fun onSupportNavigateUp(): Boolean =
    navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

  override fun onDestroy() {
    adView.destroy()

    super.onDestroy()
  }

  override fun onPause() {
    adView.pause()

    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    adView.resume()
  }

  companion object {
    private var reviewRequested = false
  }
}
