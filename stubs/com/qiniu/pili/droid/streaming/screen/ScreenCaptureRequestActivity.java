// Stand-in for the Qiniu PLDroid streaming SDK's ScreenCaptureRequestActivity (not served by any registry): a plain
// Activity, all that the SDK demo page needs to open it.
package com.qiniu.pili.droid.streaming.screen;

import android.app.Activity;

public class ScreenCaptureRequestActivity extends Activity {
}
