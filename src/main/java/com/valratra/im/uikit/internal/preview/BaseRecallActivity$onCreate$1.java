package com.valratra.im.uikit.internal.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import androidx.annotation.Nullable;


public final class BaseRecallActivity$onCreate$1 extends AnimatorListenerAdapter {

   public final BaseRecallActivity activity;

   public BaseRecallActivity$onCreate$1(BaseRecallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAnimationEnd(@Nullable Animator animator) {
      if (!this.activity.isStarted()) {
         return;
      }
      BaseRecallActivity.runAnimateToDetail(this.activity);
   }

   @Override
   public void onAnimationStart(@Nullable Animator animator) {
   }

}
