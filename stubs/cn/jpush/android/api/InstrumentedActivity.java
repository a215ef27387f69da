// Stand-in for the JPush push SDK's InstrumentedActivity (not served by any registry): a plain Activity, all that
// the SDK demo page needs to open it.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
