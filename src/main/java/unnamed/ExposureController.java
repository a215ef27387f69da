package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.applog.exposure.ExposureCheckType;

public final class ExposureController {
    public final ExposureCheckManager manager;

    public final Runnable checkRunnable;

    @NonNull
    public CheckStrategy checkStrategy;

    public ExposureController(@NonNull ExposureCheckManager manager) {
        ArgumentChecks.checkNotNull(manager, "manager");
        this.manager = manager;
        this.checkRunnable = new Runnable() {
            @Override
            public final void run() {
                final Activity activity = manager.getCurrentActivity();
                if (activity != null) {
                    manager.checkExposure(activity);
                }
            }
        };
        this.checkStrategy = new DefaultCheckStrategy(this.checkRunnable);
    }

    public final void applyCheckType(@Nullable ExposureCheckType checkType) {
        if (checkType != null) {
            switch (checkType) {
                case THROTTLE:
                    this.checkStrategy = new ThrottleCheckStrategy(checkRunnable);
                    return;
                default:
            }
        }

        this.checkStrategy = new DefaultCheckStrategy(checkRunnable);
    }
}
