/*
 * Plain stand-in for Facebook Audience Network (com.facebook.ads): only the members the app calls.
 * No ad is ever fetched or shown; listeners are never told of a load.
 */
package com.facebook.ads;

public interface Ad {
    void loadAd();
    void destroy();
}
