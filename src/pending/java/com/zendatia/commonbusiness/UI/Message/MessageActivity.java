// Placeholder for com.zendatia.commonbusiness.UI.Message.MessageActivity, which issue 4 brings in: it lets the home screen that starts
// it compile before that issue lands (see the pending-placeholders execution in pom.xml). Delete this file
// once the real class is on main.
package com.zendatia.commonbusiness.UI.Message;

import android.app.Activity;

public class MessageActivity extends Activity {
}
