/*
 * Keeps at most one preloaded interstitial and one preloaded rewarded ad in singleton state shared
 * by every caller. Each load callback fills a slot, each show takes the ad out of its slot before
 * displaying it, and dismissing an ad or failing to show it starts the next load. A show call
 * returns false when nothing is loaded, so a load must come first. Interstitials are also held
 * back by a timestamp cooldown. Rewarded loads track whether one is in flight and report status
 * strings to a caller-supplied callback.
 */
package com.fenvoto.calculator

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal object FenvoToAdController {
    /**
     * Holds a loaded but not yet shown interstitial; it is null while loading, after a failed
     * load, and from the moment a show starts.
     */
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    private var rewardedLoading = false
    private var rewardedStatus: ((String) -> Unit)? = null
    /**
     * Starts at 0, so the first show passes the cooldown check.
     */
    private var lastInterstitialShownAt: Long = 0L

    // Re-enable interstitials after at least 2 minutes; rewarded ads ignore this.
    private const val INTERSTITIAL_COOLDOWN_MS = 120_000L

    fun loadInterstitial(context: Context) {
        // An ad already held makes this a no-op.
        if (interstitialAd != null) return

        InterstitialAd.load(
            context,
            "<INTERSTITIAL_AD_UNIT_ID>",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            // The reload reuses the context captured by the first load call.
                            loadInterstitial(context)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            interstitialAd = null
                            loadInterstitial(context)
                        }
                    }
                }

                // There is no retry here; the slot stays empty until loadInterstitial is called
                // again.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            }
        )
    }

    fun showInterstitialIfAllowed(activity: Activity): Boolean {
        val now = System.currentTimeMillis()
        // Example: a show at 1,000,000 ms blocks a call at 1,100,000 (difference 100,000) but
        // allows one at 1,120,000 (difference 120,000).
        val cooldownReady = now - lastInterstitialShownAt >= INTERSTITIAL_COOLDOWN_MS
        val ad = interstitialAd
        if (!cooldownReady || ad == null) return false
        lastInterstitialShownAt = now
        // Clearing the slot before showing means a second call during display returns false
        // instead of reusing the ad.
        interstitialAd = null
        ad.show(activity)
        return true
    }

    /**
     * Reports "ready" immediately when an ad is held; otherwise the messages come from the load
     * callbacks below.
     */
    fun loadRewarded(context: Context, onStatus: ((String) -> Unit)? = null) {
        if (rewardedAd != null) {
            onStatus?.invoke("Rewarded ad is ready.")
            return
        }
        // A load in flight is not started again; it reports to the latest caller that passed onStatus.
        if (rewardedLoading) {
            if (onStatus != null) rewardedStatus = onStatus
            return
        }

        rewardedLoading = true
        // A fresh load with no onStatus clears any earlier listener, so that load reports to
        // nobody.
        rewardedStatus = onStatus
        RewardedAd.load(
            context,
            "<REWARDED_AD_UNIT_ID>",
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedLoading = false
                    rewardedAd = ad
                    rewardedStatus?.invoke("Rewarded ad ready. Tap Watch Ad.")
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedLoading = false
                    rewardedAd = null
                    rewardedStatus?.invoke("Rewarded ad is unavailable right now. Please try again shortly.")
                }
            }
        )
    }

    /**
     * Returns true once the show has started, not when a reward is earned; onReward runs only
     * through the earn-reward listener passed to show.
     */
    fun showRewarded(activity: Activity, onReward: () -> Unit): Boolean {
        val ad = rewardedAd ?: return false
        rewardedAd = null

        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Calls without onStatus, so the follow-up load gives no status messages.
                loadRewarded(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadRewarded(activity)
            }
        }

        ad.show(activity) { onReward() }
        return true
    }
}
