// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no reachable registry
// serves. There is no ad server: no ad ever loads, so the app goes on without one; only a test may hand
// the next load an ad of its own.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static InterstitialAd next;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = next;
        next = null;
        // The callback runs before load returns, unlike the real SDK, which calls it later.
        if (ad != null) callback.onAdLoaded(ad);
        else callback.onAdFailedToLoad(new LoadAdError(2, "No ad server", "com.google.android.gms.ads"));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
