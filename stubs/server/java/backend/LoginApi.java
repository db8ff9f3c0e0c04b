package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in back end: login, logout and the active-customer check every resumed screen makes.
 */
class LoginApi {

    static void register(final Backend backend) {
        backend.route("/app/login/login", call -> {
            JSONObject user = backend.find("users", "loginName", call.required("loginName"));
            if (user == null || !user.getString("password").equals(call.param("password"))) {
                throw new Backend.ApiError(101, "用户名或密码错误");
            }
            // the push client id the app sends as deviceId
            user.put("deviceId", call.required("deviceId"));
            JSONObject answer = backend.issueToken(user.getIntValue("userId"));
            for (String field : new String[]{"userId", "name", "workingStatus", "face_img_url", "working"}) {
                answer.put(field, user.get(field));
            }
            return answer;
        });
        backend.route("/app/login/logout", call -> {
            call.user();
            backend.sessions.remove(call.param("token"));
            return null;
        });
        // the customer assigned to this teacher that has waited past its time, if any
        backend.route("/feedback/rebackappaffirminfo", call -> {
            int teacherId = call.userId();
            for (JSONObject waiting : backend.where("waitingCustomers", "teacherid", teacherId)) {
                if (!waiting.getBooleanValue("answered") && waiting.getIntValue("timeOut") > 0) {
                    JSONObject student = backend.find("students", "studentid", waiting.get("studentid"));
                    JSONObject answer = new JSONObject();
                    answer.put("studentid", waiting.get("studentid"));
                    answer.put("messageid", waiting.get("messageid"));
                    answer.put("studentname", student == null ? "" : student.getString("studentname"));
                    answer.put("teacherid", teacherId);
                    answer.put("timeOut", waiting.get("timeOut"));
                    answer.put("userid", teacherId);
                    return answer;
                }
            }
            return null;
        });
    }
}
