// Placeholder for com.zendatia.interview.UI.SearchActivity.searchInterviewActivity, which issue 4 brings in: it lets the home screen that starts
// it compile before that issue lands (see the pending-placeholders execution in pom.xml). Delete this file
// once the real class is on main.
package com.zendatia.interview.UI.SearchActivity;

import android.app.Activity;

public class searchInterviewActivity extends Activity {
}
