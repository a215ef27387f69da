// Stand-in for the ad SDK's ATNativePrepareExInfo (not served by any registry): only the members this app calls.
// The app hands it to NativeAd.prepare without setting anything, so it carries nothing.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
