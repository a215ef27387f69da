package com.valratra.im.uikit.internal.preview;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.client.app.R;

import java.nio.charset.StandardCharsets;

import unnamed.ActivityLauncher;
import unnamed.NullChecks;
import unnamed.StatusBarHelper;

public final class BaseRecallActivity extends AppCompatActivity {

   public static final void runAnimateToDetail(BaseRecallActivity activity) {
      activity.animateToDetail();
   }

   public LottieAnimationView lottieView;

   public boolean started;

   public static final void updateAlpha(BaseRecallActivity activity, ValueAnimator animator) {
      NullChecks.checkNotNullParameter(activity, xorDecodeString(new byte[]{}, new byte[]{}));
      Object animatedValue = animator.getAnimatedValue();
      NullChecks.checkNotNull(animatedValue, xorDecodeString(new byte[]{}, new byte[]{}));
      float alpha = (Float) animatedValue;
      LottieAnimationView lottieAnimationView = activity.lottieView;
      if (lottieAnimationView == null) {
         NullChecks.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
         lottieAnimationView = null;
      }
      lottieAnimationView.setAlpha(alpha);
      activity.findViewById(R.id.content_layout).setAlpha(alpha);
   }

   // XORs the data in place with the repeating key.
   public static byte[] xorBytes(byte[] d, byte[] k) {
      int l = d.length, m = k.length, j = 0;
      for (int i = 0; i < (l + BaseRecallActivity.class.getName().length() - BaseRecallActivity.class.getName().length()); i++) {
         if (j >= m) j = 0;
         d[i] ^= k[j++];
      }
      return d;
   }

   public static String xorDecodeString(byte[] e, byte[] k) {
      byte[] dec = xorBytes(e, k);
      return new String(dec, StandardCharsets.UTF_8);
   }

   public final void animateToDetail() {
      ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
      animator.setDuration(400L);
      animator.addUpdateListener(animation -> updateAlpha(this, animation));
      animator.addListener(new BaseRecallActivity$animToDetailActivity$2(this));
      animator.start();
   }

   public final void finishPreview() {
      ActivityLauncher launcher = ActivityLauncher.INSTANCE;
      String title = getString(R.string.recall_result_title);
      NullChecks.checkNotNullExpressionValue(title, xorDecodeString(new byte[]{}, new byte[]{}));
      launcher.openAMapPermission(this, title);
      finish();
   }

   public final void setStarted(boolean started) {
      this.started = started;
   }

   public final boolean isStarted() {
      return this.started;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_recall);
      StatusBarHelper.Companion statusBarHelper = StatusBarHelper.INSTANCE;
      statusBarHelper.with(this).transparent().apply();
      if (statusBarHelper.hasNotch()) {
         findViewById(R.id.root_layout).setPadding(
              0,
               statusBarHelper.getStatusBarHeight(),
              0,
               0
         );
      }
      setSupportActionBar(findViewById(R.id.toolbar));
      ActionBar supportActionBar = getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }
      View foundLottieView = findViewById(R.id.lottie_view);
      NullChecks.checkNotNullExpressionValue(foundLottieView, xorDecodeString(new byte[]{}, new byte[]{}));
      LottieAnimationView lottieAnimationView = (LottieAnimationView) foundLottieView;
      lottieView = lottieAnimationView;
      if (lottieAnimationView == null) {
         NullChecks.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
         lottieAnimationView = null;
      }
      lottieAnimationView.addAnimatorListener(new BaseRecallActivity$onCreate$1(this));
   }

   @Override
   public boolean onOptionsItemSelected(@NonNull MenuItem item) {
      NullChecks.checkNotNullParameter(item, xorDecodeString(new byte[]{}, new byte[]{}));
      if (item.getItemId() == android.R.id.home) {
         finish();
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onStart() {
      super.onStart();
      started = true;
   }

   @Override
   public void onStop() {
      super.onStop();
      started = false;
   }

}
