package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in back end: the lock screen's answers for a timed-out customer.
 */
class LockApi {

    static void register(final Backend backend) {
        // the teacher takes the customer
        backend.route("/feedback/receiveapp", call -> answer(backend, call, "receive"));
        // the teacher sends the customer back
        backend.route("/feedback/receiveappback", call -> answer(backend, call, "back"));
    }

    /** Records the answer on this teacher's waiting customer of that message, so the active-customer check stops returning it. */
    private static JSONObject answer(Backend backend, Backend.Call call, String answer) {
        int teacherId = call.userId();
        JSONObject waiting = backend.find("waitingCustomers", "messageid", call.required("messageid"));
        if (waiting == null || waiting.getIntValue("teacherid") != teacherId) {
            throw new Backend.ApiError(104, "该消息不存在");
        }
        if (waiting.getBooleanValue("answered")) {
            throw new Backend.ApiError(104, "该客户已处理");
        }
        waiting.put("answered", true);
        waiting.put("answer", answer);
        JSONObject result = new JSONObject();
        result.put("messageid", waiting.get("messageid"));
        result.put("studentid", waiting.get("studentid"));
        result.put("answer", answer);
        return result;
    }
}
