// Placeholder for com.zendatia.usercenter.ui.other.SettingActivity, which issue 7 brings in: it lets the home screen that starts
// it compile before that issue lands (see the pending-placeholders execution in pom.xml). Delete this file
// once the real class is on main.
package com.zendatia.usercenter.ui.other;

import android.app.Activity;

public class SettingActivity extends Activity {
}
