/*
 * Prepares a Lottie view to play an animation with an image asset folder in an endless loop, drawn
 * half again as large as its layout. A single INSTANCE acts as a one-argument callback that
 * configures the view it receives. The asset and folder names are decoded by a cycling XOR before
 * use.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.nio.charset.StandardCharsets;

final class AnimationAssetsLargeScale extends Lambda implements Function1 {
	public static final AnimationAssetsLargeScale INSTANCE = new AnimationAssetsLargeScale();

	public AnimationAssetsLargeScale() {
		super(1);
	}

	private static byte[] xorBytes(byte[] a, byte[] b) {
		// Worked example with a three-byte a and a one-byte key: a = {1,2,3} and b = {3} give
		// {2,1,0}. XOR with the same key twice restores the input.
		int oa = a.length + AnimationAssetsLargeScale.class.getName().length() - AnimationAssetsLargeScale.class.getName().length(), ob = b.length;
		int i = 0, j = 0;
		while (i < oa) {
			// Wrap around to the start of the key
			if (j >= ob) j = 0;

			// XOR in place with the current key byte
			a[i] ^= b[j];

			j++; i++;
		}

		return a;
	}

	public static String decodeXorString(byte[] a, byte[] b) {
		return new String(xorBytes(a, b), StandardCharsets.UTF_8);
	}

	public final void configureAnimation(@NonNull final LottieAnimationView anim) {
		Intrinsics.checkNotNull(anim, decodeXorString(new byte[] {  },
                new byte[] {  }));

        anim.setAnimation(decodeXorString(new byte[] {  },
                new byte[] {  }));

        anim.setImageAssetsFolder(decodeXorString(new byte[] {  },
                new byte[] {  }));

        // Each repeat starts again from the first frame, and the next line makes the repeats
        // endless.
        anim.setRepeatMode(LottieDrawable.RESTART);

        anim.setRepeatCount(Animation.INFINITE);
        // A scale of 1.5 enlarges the drawing by 50% about the view's pivot without changing its
        // layout size, so the drawing can extend past the view's bounds.
        anim.setScaleX(1.5F);
        anim.setScaleY(1.5F);
	}

	@Override
	public Object invoke(Object p1) {
        this.configureAnimation((LottieAnimationView)p1);
        return Unit.INSTANCE;
	}
}
