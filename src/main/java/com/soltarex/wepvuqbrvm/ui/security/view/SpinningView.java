/*
 * Draws a round indicator that shows an icon inside a thin ring while idle and, once started,
 * spins two opposing arcs around a translucent disc while a number fades in over the icon. The
 * constructor reads the icon from XML attributes and builds five value animators. Each animator's
 * update listener writes one field (arc offset, text scale, bitmap alpha, overlay alpha or arc
 * alpha) and invalidates, and onDraw turns those fields into paint alphas, sizes and angles.
 * Callers use start() first, then pulse() to raise and bounce the counter, and startArcFade() to
 * fade the arcs. The idle flag is shared between drawing, the sweep listener and detaching.
 */
package com.soltarex.wepvuqbrvm.ui.security.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.soltarex.wepvuqbrvm.R;
import com.soltarex.wepvuqbrvm.init.App;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.JvmOverloads;

public final class SpinningView extends View {
   @NonNull
   private final Paint bitmapPaint;
   @NonNull
   private final Paint arcPaint;
   @NonNull
   private final Paint circlePaint;
   @NonNull
   private final TextPaint textPaint;
   /**
    * True until start() and set back to true on detach; onDraw picks the plain ring or the
    * spinning arcs from it, and the sweep listener reads it to decide whether to keep looping.
    */
   private boolean idle;
   /**
    * Rotation in degrees added to both arc start angles, driven from 0 to 180 by the sweep
    * animator.
    */
   private int arcOffset;
   private float textSize;
   /**
    * Multiplier applied to textSize at draw time; it stays at 1.0 except while a pulse runs.
    */
   private float textScale;
   private int arcAlpha;
   private int bitmapAlpha;
   /**
    * Number drawn as the counter text; start() resets it to 0 and each pulse() adds one.
    */
   private int pulseCount;
   /**
    * Alpha of the counter text, also scaled down to set the disc alpha in onDraw; zero hides the
    * text.
    */
   private int overlayAlpha;
   @Nullable
   private RectF arcRect;
   private Bitmap bitmap;
   private ValueAnimator sweepAnimator;
   private ValueAnimator scaleAnimator;
   private ValueAnimator bitmapFadeAnimator;
   private ValueAnimator textFadeAnimator;
   private AnimatorSet fadeSet;
   private ValueAnimator arcFadeAnimator;

   /**
    * Runs the in-place XOR below and decodes the resulting bytes as UTF-8, so the caller's data
    * array is changed by the call.
    */
   public static String decryptString(byte[] data, byte[] key) {
      byte[] decrypted = xorBytes(data, key);
      return new String(decrypted, StandardCharsets.UTF_8);
   }

   // XORs the data in place with the key, repeating the key as needed.
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int j = 0;

      // The two name-length terms cancel, so the loop runs exactly data.length times and the key
      // index wraps back to 0 each time it reaches key.length.
      for(int i = 0; i < SpinningView.class.getName().length() + data.length - SpinningView.class.getName().length(); ++i) {
         if (j >= key.length) {
            j = 0;
         }

         data[i] = (byte)(data[i] ^ key[j++]);
      }

      return data;
   }

   /**
    * Passes mask 6 (bits 2 and 4 set), so the masked constructor replaces attrs with null and
    * defStyleAttr with 0.
    */
   @JvmOverloads
   public SpinningView(@NonNull Context context) {
      this(context, null, 0, 6, null);
   }

   /**
    * Mask 4 keeps the given attrs and only forces defStyleAttr to 0.
    */
   @JvmOverloads
   public SpinningView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   @JvmOverloads
   public SpinningView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      this.idle = true;
      this.textScale = 1.0F;
      this.arcAlpha = 255;
      this.bitmapAlpha = 255;
      // All paints, the icon and the animators are set up only at runtime with XML attributes;
      // otherwise the animator fields stay null and start(), pulse() and startArcFade() reach
      // their uninitialized-property guards.
      if (!this.isInEditMode() && attrs != null) {
         TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinningView);
         Intrinsics.checkNotNullExpressionValue(typedArray, decryptString(new byte[]{}, new byte[]{}));
         // Resource id of the icon attribute, or -1 when it is absent; the TypedArray is recycled
         // before decoding because only this id is needed.
         int resId = typedArray.getResourceId(R.styleable.SpinningView_icon, -1);
         typedArray.recycle();
         Bitmap icon = BitmapFactory.decodeResource(this.getResources(), resId);
         Intrinsics.checkNotNullExpressionValue(icon, decryptString(new byte[]{}, new byte[]{}));
         this.bitmap = icon;
         this.arcPaint.setColor(Color.WHITE);
         // A 4px stroke, centred on the path, matches the 4px inset used for the arc rectangle in
         // onDraw, so the ring's outer edge sits 2px inside the view.
         this.arcPaint.setStrokeWidth(4.0F);
         this.arcPaint.setStyle(Paint.Style.STROKE);
         this.circlePaint.setColor(Color.parseColor(decryptString(new byte[]{}, new byte[]{})));
         // Converts 24 density-independent units to pixels; at density 2.0 this gives 48px.
         this.textSize = 24.0F * this.getResources().getDisplayMetrics().density;
         this.textPaint.setColor(Color.WHITE);
         this.textPaint.setTextSize(this.textSize);
         this.textPaint.setTextAlign(Paint.Align.CENTER);
         this.textPaint.setTypeface(Typeface.createFromAsset(App.Companion.getInstance().getAssets(), decryptString(new byte[]{}, new byte[]{})));

         // Rotation of the two arcs: accelerates once, then loops linearly.
         ValueAnimator sweep = ValueAnimator.ofInt(0, 180);
         Intrinsics.checkNotNullExpressionValue(sweep, decryptString(new byte[]{}, new byte[]{}));
         this.sweepAnimator = sweep;
         ValueAnimator animator = this.sweepAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setInterpolator(new AccelerateInterpolator());
         animator = this.sweepAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setDuration(700L);
         animator = this.sweepAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         // The first spin waits 800ms and then accelerates over 700ms; these settings are changed
         // by the end listener and never restored, so a second start() begins at once with linear
         // looping.
         animator.setStartDelay(800L);
         animator = this.sweepAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.addUpdateListener(it -> updateArcOffset(this, it));
         animator = this.sweepAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
               // onDetachedFromWindow sets idle before cancelling, so the end event that cancel
               // produces returns here instead of restarting the loop.
               if (idle) {
                  return;
               }
               ValueAnimator sweepAnimator = getSweepAnimator(SpinningView.this);
               if (sweepAnimator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                  sweepAnimator = null;
               }

               sweepAnimator.setStartDelay(0L);
               sweepAnimator = getSweepAnimator(SpinningView.this);
               if (sweepAnimator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                  sweepAnimator = null;
               }

               sweepAnimator.setInterpolator(new LinearInterpolator());
               sweepAnimator = getSweepAnimator(SpinningView.this);
               if (sweepAnimator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                  sweepAnimator = null;
               }

               // With infinite repeats the animator does not end by itself again, so this
               // listener's looping branch runs only after the first accelerated pass.
               sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
               sweepAnimator = getSweepAnimator(SpinningView.this);
               if (sweepAnimator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
                  sweepAnimator = null;
               }

               sweepAnimator.start();
            }
         });

         // Bounces the counter from full size to 120% and back in 200ms; with a 48px text size the
         // peak is 57.6px.
         ValueAnimator scale = ValueAnimator.ofFloat(1.0F, 1.2F, 1.0F);
         Intrinsics.checkNotNullExpressionValue(scale, decryptString(new byte[]{}, new byte[]{}));
         this.scaleAnimator = scale;
         animator = this.scaleAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setInterpolator(new AccelerateDecelerateInterpolator());
         animator = this.scaleAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setDuration(200L);
         animator = this.scaleAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.addUpdateListener(it -> updateTextScale(this, it));

         // Fades the icon from opaque to invisible in 80ms; once bitmapAlpha reaches 0 onDraw
         // skips the bitmap entirely.
         ValueAnimator bitmapFade = ValueAnimator.ofInt(255, 0);
         Intrinsics.checkNotNullExpressionValue(bitmapFade, decryptString(new byte[]{}, new byte[]{}));
         this.bitmapFadeAnimator = bitmapFade;
         animator = this.bitmapFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setInterpolator(new LinearInterpolator());
         animator = this.bitmapFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setDuration(80L);
         animator = this.bitmapFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.addUpdateListener(it -> updateBitmapAlpha(this, it));

         // Raises overlayAlpha from 0 to 255 in 80ms, which reveals the counter and the disc
         // behind the arcs.
         ValueAnimator textFade = ValueAnimator.ofInt(0, 255);
         Intrinsics.checkNotNullExpressionValue(textFade, decryptString(new byte[]{}, new byte[]{}));
         this.textFadeAnimator = textFade;
         animator = this.textFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setInterpolator(new LinearInterpolator());
         animator = this.textFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setDuration(80L);
         animator = this.textFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.addUpdateListener(it -> updateOverlayAlpha(this, it));

         // Bitmap fades out while the counter text fades in.
         this.fadeSet = new AnimatorSet();
         Animator[] animators = new Animator[2];
         animator = this.bitmapFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animators[0] = animator;
         animator = this.textFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animators[1] = animator;
         // playTogether runs both fades with the same 80ms timing, so the icon fully disappears as
         // the number fully appears.
         this.fadeSet.playTogether(animators);

         // Fades the arc paint from 255 to 0 in 140ms; since arcPaint also draws the idle ring,
         // the ring stays faded if the view later goes idle.
         ValueAnimator arcFade = ValueAnimator.ofInt(255, 0);
         Intrinsics.checkNotNullExpressionValue(arcFade, decryptString(new byte[]{}, new byte[]{}));
         this.arcFadeAnimator = arcFade;
         animator = this.arcFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setInterpolator(new LinearInterpolator());
         animator = this.arcFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.setDuration(140L);
         animator = this.arcFadeAnimator;
         if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            animator = null;
         }

         animator.addUpdateListener(it -> updateArcAlpha(this, it));
      }
   }

   /**
    * Each set bit in mask replaces the matching argument with its default: bit 2 sets attrs to
    * null, bit 4 sets defStyleAttr to 0; for example mask 6 drops both.
    */
   public SpinningView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void pulse() {
      // The count is raised before the bounce starts, so the first redraw of the bounce already
      // shows the new number.
      ++this.pulseCount;
      ValueAnimator animator = this.scaleAnimator;
      if (animator == null) {
         Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
         animator = null;
      }

      animator.start();
   }

   public final void startArcFade() {
      ValueAnimator animator = this.arcFadeAnimator;
      if (animator == null) {
         Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
         animator = null;
      }

      animator.start();
   }

   public final void start() {
      // Resets the counter and leaves idle mode before starting the animators, so the first frames
      // draw the arcs and a counter of 0.
      this.pulseCount = 0;
      this.idle = false;
      ValueAnimator animator = this.sweepAnimator;
      if (animator == null) {
         Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
         animator = null;
      }

      animator.start();
      AnimatorSet set = this.fadeSet;
      if (set == null) {
         Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
         set = null;
      }

      // The sweep is delayed by 800ms on its first run, so the icon-to-counter fade finishes long
      // before the arcs begin to move.
      set.start();
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Must run before cancel so the sweep's end listener sees idle and does not restart the
      // infinite loop on a detached view.
      this.idle = true;
      if (this.sweepAnimator != null) {
         this.sweepAnimator.cancel();
      }
   }

   @Override
   public void onDraw(@NonNull Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, decryptString(new byte[]{}, new byte[]{}));
      super.onDraw(canvas);
      // Built once from the size at the first draw with a 4px inset on every side; later size
      // changes do not update it.
      if (this.arcRect == null) {
         this.arcRect = new RectF(4.0F, 4.0F, (float)this.getWidth() - 4.0F, (float)this.getHeight() - 4.0F);
      }

      // The disc is drawn at 24% of the text alpha, so a fully shown counter gives a disc alpha of
      // (int)(255 * 0.24) = 61.
      this.circlePaint.setAlpha((int)((float)this.overlayAlpha * 0.24F));
      this.bitmapPaint.setAlpha(this.bitmapAlpha);
      // Reapplied every frame because textScale changes during a pulse; at scale 1.2 a 48px base
      // size becomes 57.6px.
      this.textPaint.setTextSize(this.textSize * this.textScale);
      this.textPaint.setAlpha(this.overlayAlpha);
      this.arcPaint.setAlpha(this.arcAlpha);
      if (this.bitmapAlpha != 0 && this.bitmap != null) {
         Bitmap bmp = this.bitmap;
         if (bmp == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            bmp = null;
         }

         // Centres the bitmap horizontally; a 100px icon in a 200px view gets left = (200 - 100) /
         // 2 = 50.
         float left = (float)(this.getWidth() - bmp.getWidth()) / 2.0F;
         bmp = this.bitmap;
         if (bmp == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            bmp = null;
         }

         canvas.drawBitmap(bmp, left, (float)(this.getHeight() - bmp.getHeight()) / 2.0F, this.bitmapPaint);
      }

      if (this.overlayAlpha != 0) {
         // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
         // to centre the glyphs; with ascent -40 and descent 10 the baseline sits 15px below the
         // centre.
         canvas.drawText(String.valueOf(this.pulseCount), (float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0F, this.textPaint);
      }

      // The ring and arcs are drawn after the bitmap and text, so they appear on top of them.
      if (this.idle) {
         // Radius (width - 4) / 2 matches the half-width of the inset arc rectangle, so the idle
         // ring lies on the same circle as the arcs; both use the width only, which assumes a
         // square view.
         canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, (float)(this.getWidth() - 4) / 2.0F, this.arcPaint);
      } else {
         // The disc radius is 2px smaller than the arc circle, so its edge stays inside the arc
         // stroke.
         canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, (float)(this.getWidth() - 8) / 2.0F, this.circlePaint);
         RectF rect = this.arcRect;
         Intrinsics.checkNotNull(rect);
         // The two arcs each span 90 degrees and start 180 degrees apart, both shifted by
         // arcOffset; at offset 45 they cover 45 to 135 and 225 to 315.
         canvas.drawArc(rect, 0.0F + (float)this.arcOffset, 90.0F, false, this.arcPaint);
         rect = this.arcRect;
         Intrinsics.checkNotNull(rect);
         canvas.drawArc(rect, 180.0F + (float)this.arcOffset, 90.0F, false, this.arcPaint);
      }

   }

   /**
    * The cast to Float matches the ofFloat range of the scale animator; invalidate schedules a
    * redraw with the new size.
    */
   private static final void updateTextScale(SpinningView view, ValueAnimator animator) {
      Intrinsics.checkNotNullParameter(view, decryptString(new byte[]{}, new byte[]{}));
      Object animatedValue = animator.getAnimatedValue();
      Intrinsics.checkNotNull(animatedValue, decryptString(new byte[]{}, new byte[]{}));
      view.textScale = (Float)animatedValue;
      view.invalidate();
   }

   /**
    * The cast to Integer matches the ofInt range of the text fade; the value drives both the text
    * alpha and the disc alpha.
    */
   private static final void updateOverlayAlpha(SpinningView view, ValueAnimator animator) {
      Intrinsics.checkNotNullParameter(view, decryptString(new byte[]{}, new byte[]{}));
      Object animatedValue = animator.getAnimatedValue();
      Intrinsics.checkNotNull(animatedValue, decryptString(new byte[]{}, new byte[]{}));
      view.overlayAlpha = (Integer)animatedValue;
      view.invalidate();
   }

   /**
    * Writes the icon alpha from the 255-to-0 fade and redraws.
    */
   private static final void updateBitmapAlpha(SpinningView view, ValueAnimator animator) {
      Intrinsics.checkNotNullParameter(view, decryptString(new byte[]{}, new byte[]{}));
      Object animatedValue = animator.getAnimatedValue();
      Intrinsics.checkNotNull(animatedValue, decryptString(new byte[]{}, new byte[]{}));
      view.bitmapAlpha = (Integer)animatedValue;
      view.invalidate();
   }

   /**
    * Receives 0 to 180 from the sweep animator; onDraw adds it to both arc start angles.
    */
   private static final void updateArcOffset(SpinningView view, ValueAnimator animator) {
      Intrinsics.checkNotNullParameter(view, decryptString(new byte[]{}, new byte[]{}));
      Object animatedValue = animator.getAnimatedValue();
      Intrinsics.checkNotNull(animatedValue, decryptString(new byte[]{}, new byte[]{}));
      view.arcOffset = (Integer)animatedValue;
      view.invalidate();
   }

   /**
    * Receives 255 to 0 from the arc fade; onDraw applies it to the ring as well as the arcs.
    */
   private static final void updateArcAlpha(SpinningView view, ValueAnimator animator) {
      Intrinsics.checkNotNullParameter(view, decryptString(new byte[]{}, new byte[]{}));
      Object animatedValue = animator.getAnimatedValue();
      Intrinsics.checkNotNull(animatedValue, decryptString(new byte[]{}, new byte[]{}));
      view.arcAlpha = (Integer)animatedValue;
      view.invalidate();
   }

   /**
    * Static access to the sweep animator for the anonymous end listener; it returns the field as
    * is, including null before setup.
    */
   public static final ValueAnimator getSweepAnimator(SpinningView view) {
      return view.sweepAnimator;
   }

}
