package com.valratra.im.uikit.internal.preview.combineV2;

import unnamed.Function1;
import unnamed.Lambda;
import unnamed.UnitValue;

/**
 * Updates the container background color on each color callback from the emit background view.
 */
final class CombinePreviewActivity$startScanAnimation$1$1 extends Lambda implements Function1 {
    public final CombinePreviewActivity activity;

    public CombinePreviewActivity$startScanAnimation$1$1(CombinePreviewActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        applyBackgroundColor(((Number) value).intValue());
        return UnitValue.INSTANCE;
    }

    public final void applyBackgroundColor(int color) {
        CombinePreviewActivity.getContainerView(activity).setBackgroundColor(color);
    }
}
