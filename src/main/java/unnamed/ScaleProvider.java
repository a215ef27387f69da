package unnamed;

import com.airbnb.lottie.utils.Utils;

/**
 * The scale values are read at: the screen density, as Lottie scales its dp values.
 */
public final class ScaleProvider {
    private ScaleProvider() {
    }

    public static float getScale() {
        return Utils.dpScale();
    }
}
