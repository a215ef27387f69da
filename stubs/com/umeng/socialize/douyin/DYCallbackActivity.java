// Stand-in for the Umeng share SDK's Douyin DYCallbackActivity (not served by any registry): a plain Activity, all
// that the SDK demo page needs to open it.
package com.umeng.socialize.douyin;

import android.app.Activity;

public class DYCallbackActivity extends Activity {
}
