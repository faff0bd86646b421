/* Plain stand-in for Facebook Audience Network's AbstractAdListener: every callback does nothing. */
package com.facebook.ads;

public abstract class AbstractAdListener implements InterstitialAdListener {
    @Override public void onError(Ad ad, AdError adError) { }
    @Override public void onAdLoaded(Ad ad) { }
    @Override public void onAdClicked(Ad ad) { }
    @Override public void onLoggingImpression(Ad ad) { }
    @Override public void onInterstitialDisplayed(Ad ad) { }
    @Override public void onInterstitialDismissed(Ad ad) { }
}
