// Stand-in for the ad SDK's ATNativeNetworkListener (not served by any registry): only the members this app calls.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
