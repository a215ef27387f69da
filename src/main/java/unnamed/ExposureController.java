package unnamed;

import android.app.Activity;

import com.bytedance.applog.exposure.ExposureCheckType;

public final class ExposureController {
    public final ExposureCheckManager manager;

    public final Runnable checkRunnable;

    @NonNull2
    public CheckStrategy checkStrategy;

    public ExposureController(@NonNull2 ExposureCheckManager manager) {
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

    public final void applyCheckType(@Nullable2 ExposureCheckType checkType) {
        CheckStrategy checkStrategy;
        if (checkType != null) {
            switch (checkType) {
                case THROTTLE:
                    checkStrategy = new ThrottleCheckStrategy(checkRunnable);
                    this.checkStrategy = checkStrategy;
                    return;
                default:
            }
        }

        checkStrategy = new DefaultCheckStrategy(checkRunnable);
        this.checkStrategy = checkStrategy;
    }
}
