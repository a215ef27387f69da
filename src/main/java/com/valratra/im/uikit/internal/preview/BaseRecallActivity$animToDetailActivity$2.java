package com.valratra.im.uikit.internal.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import androidx.annotation.Nullable;


public final class BaseRecallActivity$animToDetailActivity$2 extends AnimatorListenerAdapter {

   public final BaseRecallActivity activity;

   public BaseRecallActivity$animToDetailActivity$2(BaseRecallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAnimationEnd(@Nullable Animator animation) {
      if (!this.activity.isStarted()) {
         return;
      }
      activity.finishPreview();
   }
}
