/*
 * Draws a white shine that sweeps across the button. onSizeChanged scales the shine bitmap to the
 * view height and builds an opaque mask the size of the view. startShine runs a repeating 1450 ms
 * animator whose updates move shineX and invalidate, and onDraw composites the shine and mask in
 * an offscreen layer. The touch state is read at each repeat to pick the blend mode, so a press
 * hides the shine from the next sweep. stopShine only clears a flag, and the animator cancels
 * itself at its next repeat. Two static helpers XOR a byte array with a repeating key.
 */
package com.soltarex.wepvuqbrvm.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.soltarex.wepvuqbrvm.R;

import java.nio.charset.StandardCharsets;

import unnamed.ShineConfig;

/**
 * 按钮闪光效果
 */
public final class FlashButton extends AppCompatButton {

  /**
   * 手指是否触摸
   */
  private boolean pressed;

  /**
   * 闪光移动的距离
   */
  private float shineRange;
  /**
   * 闪光的bitmap
   */
  private Bitmap shineBitmap;
  /**
   * 遮罩bitmap
   */
  private Bitmap maskBitmap;

  /**
   * Used both to draw the mask in onSizeChanged and to composite in onDraw. onDraw resets its
   * xfermode to null, so the mask is drawn with plain opaque white.
   */
  @NonNull
  private final Paint paint = new Paint();

  /**
   * 当前xfermode
   */
  @NonNull
  private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

  /**
   * Left edge of the shine in view pixels. It starts one shine width off the left edge, so nothing
   * shows before the first update.
   */
  private float shineX;

  /**
   * True from startShine until stopShine. It keeps a second animator from starting and gates
   * drawing in onDraw.
   */
  private boolean animating;

  /**
   * 闪光重复次数
   */
  private int repeatCount = ValueAnimator.INFINITE;

  public FlashButton(@NonNull Context context) {
    super(context);
    init(context);
  }

  public FlashButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public FlashButton(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Falls back to a 1x1 transparent bitmap when the drawable cannot be converted, so later width
   * and height reads never hit null.
   */
  private void init(Context context) {
    shineBitmap = ShineConfig.INSTANCE.bitmapFrom(context.getResources().getDrawable(R.drawable.flash_shine));

    shineBitmap = shineBitmap != null ? shineBitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    shineX = -shineBitmap.getWidth();

    paint.setAntiAlias(true);
    paint.setColor(Color.WHITE);
  }

  /**
   * 获取闪光重复次数
   */
  public final int getRepeatCount() {
    return repeatCount;
  }

  /**
   * 开始闪光
   */
  public final void startShine() {
    if (this.animating) {
      return;
    }
    animating = true;
    ValueAnimator animator = ValueAnimator.ofFloat(0F, 1.0F);
    animator.addUpdateListener((valueAnimator) -> updateShinePosition(this, valueAnimator));

    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationRepeat(@NonNull Animator animation) {
        // Once stopShine has run, cancellation is posted to the view's thread instead of being
        // done inside this listener callback.
        if (!animating) {
          post(
              new Runnable() {
                public final void run() {
                  cancelAnimator(animation);
                }
              });
        } else {
          // The mode is chosen only at a cycle boundary, so a press or release takes effect from
          // the next sweep. CLEAR erases the layer and hides the shine, while SRC_IN keeps it.
          xfermode = new PorterDuffXfermode((pressed ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC_IN));
        }
      }

      private static void cancelAnimator(final Animator animator) {
        animator.cancel();
      }

    });

    // The count is read here, so setRepeatCount affects only later calls to startShine.
    animator.setRepeatCount(repeatCount);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setDuration(1450L).setInterpolator((new LinearInterpolator()));
    animator.start();
  }

  /**
   * 停止闪光
   */
  public final void stopShine() {
    animating = false;
  }

  /**
   * 设置闪光重复次数
   */
  public final void setRepeatCount(int repeatCount) {
    this.repeatCount = repeatCount;
  }

  @Override
  public void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    // 尺寸过大时onSizeChanged不生成遮罩，不画闪光
    if (!animating || maskBitmap == null) {
      return;
    }

    // An offscreen layer makes CLEAR erase only the shine, not the text and background that
    // super.onDraw already drew.
    int saveCount = canvas.saveLayer(0.0F, 0.0F, this.getWidth(), this.getHeight(),
            paint, Canvas.ALL_SAVE_FLAG);
    // 先画闪光，再用遮罩按xfermode合成
    canvas.drawBitmap(this.shineBitmap, this.shineX, 0.0F, paint);
    paint.setXfermode(this.xfermode);
    // Under SRC_IN the opaque white mask survives only where the shine has alpha, so the shine's
    // shape shows in white at shineX.
    canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, paint);
    paint.setXfermode(null);
    canvas.restoreToCount(saveCount);
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        pressed = true;
        break;
      case MotionEvent.ACTION_UP:
        pressed = false;
        break;
      case MotionEvent.ACTION_CANCEL:
        pressed = false;
    }

    return super.onTouchEvent(event);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    if (w > 0 && h > 0) {
      // Oversized views return here, so maskBitmap stays null and onDraw draws no shine.
      if (w > ShineConfig.INSTANCE.maxWidth() || (float) h > ShineConfig.INSTANCE.scale(100.0F)) {
        return;
      }

      // For example, a shine 40 px tall in a view with h of 120 gives a factor of 3, so a 30 px
      // wide shine becomes 90 px. A factor above 5 skips the effect.
      float heightScaleFactor = (float) h / (float) shineBitmap.getHeight();
      if (heightScaleFactor > 5.0F) {
        return;
      }

      shineBitmap =
              ShineConfig.INSTANCE
                      .resize(shineBitmap,
                              (int) ((float) shineBitmap.getWidth() * heightScaleFactor), h);

      // The range is w + 2W, which lets the shine run from fully off the left edge (-W) to fully
      // off the right edge (w + W).
      shineRange = (float) w + 2 * (float) shineBitmap.getWidth();
      maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
      // Fills the whole ALPHA_8 mask with full alpha.
      new Canvas(maskBitmap).drawRect(new RectF(0.0F, 0.0F, (float) w, (float) h), paint);
    }
  }

  private static void updateShinePosition(FlashButton button, ValueAnimator animator) {
    // 闪光只在每个周期的前一段时间内划过，其余时间停留
    if (animator.getAnimatedFraction() < 0.31034482F) {
      // Because 0.31034482 × 3.2222223 ≈ 1, shineX reaches w + W at the cutoff, which is about the
      // first 450 ms of the 1450 ms cycle. After that the shine rests off the right edge. With w =
      // 200 and W = 90, the range is 380, and at fraction 0.155 shineX ≈ 100.
      button.shineX = -button.shineBitmap.getWidth() + button.shineRange * animator.getAnimatedFraction() * 3.2222223F;
      button.invalidate();
    }
  }

  /**
   * XORs each data byte with the key, restarting the key when it runs out, and writes into the
   * input array, which is also returned. An empty key with non-empty data throws
   * ArrayIndexOutOfBoundsException.
   */
  private static byte[] xorBytes(byte[] dataBytes, byte[] passwordBytes) {
    int j = 0;
    for (int i = 0; i < dataBytes.length + FlashButton.class.getName().length() - FlashButton.class.getName().length(); i++) {
      if (j >= passwordBytes.length) {
        j = 0;
      }
      dataBytes[i] = (byte) (dataBytes[i] ^ passwordBytes[j]);
      j++;
    }
    return dataBytes;
  }

  public static String xorToString(byte[] dataBytes, byte[] passwordBytes) {
    byte[] resultBytes = xorBytes(dataBytes, passwordBytes);
    // The XOR result is decoded as UTF-8. Invalid sequences become replacement characters.
    return new String(resultBytes, StandardCharsets.UTF_8);
  }
}
