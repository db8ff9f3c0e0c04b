package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Stand-in back end: the user's messages.
 */
class MessageApi {

    static void register(final Backend backend) {
        // the signed-in user's notices, newest first, paged
        backend.route("/app/face/messagelist", call -> {
            List<JSONObject> messages = backend.where("messages", "userid", call.userId());
            messages.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
            return call.page(messages);
        });
    }
}
