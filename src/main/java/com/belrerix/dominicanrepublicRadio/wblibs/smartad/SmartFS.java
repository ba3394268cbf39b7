/*
 * Loads one interstitial ad through Google Mobile Ads and shows it on request, keeping it in a
 * static field that every caller shares. initSmartFS has to run, and its load has to succeed,
 * before show does anything. The full-screen callbacks clear the field once the ad is shown,
 * dismissed or fails to show, so a later show does nothing until another load finishes.
 */
package com.belrerix.dominicanrepublicRadio.wblibs.smartad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SmartFS {

    private final String TAG = "SmartFS";
    /**
     * Created on the first getInstance call and returned on every call after that.
     */
    private static SmartFS instance = null;
    /**
     * Public and static, so it is shared by any caller; null means no ad is ready.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private SmartFS() {
    }

    public static SmartFS getInstance() {
        if (instance == null) {
            instance = new SmartFS();
        }
        return instance;
    }

    /**
     * Does nothing when no ad is held, for example before the load finishes or after the last ad
     * was shown.
     */
    public void show(Activity ctx) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ctx);
        }
    }

    /**
     * Returns at once; the load runs asynchronously and its result arrives later in the callback,
     * replacing any ad already held.
     */
    public void initSmartFS(Context activity) {
        // Request a new interstitial ad.
        InterstitialAd.load(
                activity,
                "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        Log.e(TAG, "onAdLoaded: ");
                        mInterstitialAd = interstitialAd;
                        // The callback is attached to each newly loaded ad, so every ad clears the
                        // shared field itself.
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        super.onAdDismissedFullScreenContent();
                                        Log.e(TAG, "The ad was dismissed.");
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        // Called when fullscreen content failed to show.

                                        Log.e(TAG, "The ad failed to show: " + adError.getMessage());
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                        // Called when fullscreen content is shown.
                                        Log.e(TAG, "The ad was shown.");
                                        // Cleared as soon as the ad appears, so calling show again
                                        // while it is on screen does nothing.
                                        mInterstitialAd = null;
                                    }

                                });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad, so show does nothing until a later
                        // initSmartFS call succeeds.
                        mInterstitialAd = null;
                        Log.e(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                });

    }
}
