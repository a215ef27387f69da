// Stand-in for the MagicWindow deep-link SDK's MWActivity (not served by any registry): a plain Activity, all that
// the SDK demo page needs to open it.
package cn.magicwindow.common.base;

import android.app.Activity;

public class MWActivity extends Activity {
}
