package com.welmero.instagrids.utils

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

/** An Audience Network [AdListener] whose callbacks do nothing; callers override the ones they need. */
abstract class AdListenerAdapter : AdListener {
    override fun onError(ad: Ad, adError: AdError) {}
    override fun onAdLoaded(ad: Ad) {}
    override fun onAdClicked(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}
}
