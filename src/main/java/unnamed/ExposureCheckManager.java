package unnamed;

import android.app.Activity;

// Runs the exposure checks on the activity in front; the caller hands it in
public interface ExposureCheckManager {

    Activity getCurrentActivity();

    void checkExposure(Activity activity);
}
