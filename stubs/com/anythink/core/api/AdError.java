// Stand-in for the ad SDK's AdError (not served by any registry): only the members this app calls.
// The app only hands it on, so it carries nothing.
package com.anythink.core.api;

public class AdError {
}
