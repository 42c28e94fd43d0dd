// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no reachable registry
// serves. There is no ad server: no ad ever loads, so the app goes on without one.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike the real SDK, this calls the listener at once, before initialize returns.
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}
