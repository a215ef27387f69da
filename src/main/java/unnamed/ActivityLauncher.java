/*
 * Starts three activities from a given Activity through one shared instance. Only the first passes
 * any data: a title under the key that AMapPermissionActivity defines.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.valratra.im.uikit.internal.preview.BaseRecallActivity;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;

/**
 * Opens the app's screens: the result screen with its title, the boost screen and the recall screen.
 */
public final class ActivityLauncher {
    public static final ActivityLauncher INSTANCE = new ActivityLauncher();

    private ActivityLauncher() {
    }

    public final void openAMapPermission(Activity activity, String title) {
        Intent intent = new Intent(activity, AMapPermissionActivity.class);
        // The extra key comes from the target activity itself, so the writer and the reader use
        // the same constant.
        intent.putExtra(AMapPermissionActivity.lookupKey, title);
        activity.startActivity(intent);
    }

    public final void openOfflineMap(Activity activity) {
        // No extras are set, so the opened screen gets a bare intent.
        activity.startActivity(new Intent(activity, CombinePreviewActivity.class));
    }

    public final void openFilePreview(Activity activity) {
        activity.startActivity(new Intent(activity, BaseRecallActivity.class));
    }
}
