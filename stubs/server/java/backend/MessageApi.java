package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in back end: the user's messages.
 */
class MessageApi {

    static void register(final Backend backend) {
        // the signed-in user's notices, newest first; one page of them when the app asks for a page
        backend.route("/app/face/messagelist", call -> {
            List<JSONObject> messages = backend.where("messages", "userid", call.userId());
            messages.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
            if (call.param("page") == null) {
                return new JSONArray(new ArrayList<Object>(messages));
            }
            return call.page(messages);
        });
    }
}
