// Placeholder for com.zendatia.usercenter.ui.classRoomQuery.classRoomQueryActivity, which issue 7 brings in: it lets the home screen that starts
// it compile before that issue lands (see the pending-placeholders execution in pom.xml). Delete this file
// once the real class is on main.
package com.zendatia.usercenter.ui.classRoomQuery;

import android.app.Activity;

public class classRoomQueryActivity extends Activity {
}
