package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.soltarex.wepvuqbrvm.init.App;

/**
 * Sizes for the shine that sweeps over a FlashButton: its bitmap, the widest button it runs on (the screen
 * width) and dp scaling, mostly by ScreenUtils.
 */
public final class ShineConfig {
    public static final ShineConfig INSTANCE = new ShineConfig();

    private ShineConfig() {
    }

    /** The drawable as a bitmap, or null when it has no size. */
    public final Bitmap bitmapFrom(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public final int maxWidth() {
        return ScreenUtils.getAppScreenWidth(App.Companion.getAppContext());
    }

    /** dp to px. */
    public final float scale(float dp) {
        return ScreenUtils.dpToPx(App.Companion.getAppContext(), dp);
    }

    public final Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
    }
}
