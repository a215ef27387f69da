/*
 * A one-method listener for the end of a full-screen ad.
 */
package unnamed;

// Told when a full-screen ad (interstitial or reward video) has closed
public interface AdCallback {
    void onClose();
}
