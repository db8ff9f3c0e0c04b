package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in back end: the user centre: avatar, orders, classroom seats.
 */
class UserApi {

    static void register(final Backend backend) {
        // stores the uploaded avatar (Base64 in img), serves it at a new address and makes it the user's face_img_url
        backend.route("/app/my/faceimg", call -> {
            JSONObject user = call.user();
            final byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(call.required("img"));
            } catch (IllegalArgumentException e) {
                throw new Backend.ApiError(102, "参数img错误");
            }
            if (image.length == 0) {
                throw new Backend.ApiError(102, "参数img错误");
            }
            String path = "/files/face/" + user.getIntValue("userId") + "-" + System.nanoTime() + ".jpg";
            backend.rawRoute(path, (exchange, params) -> {
                boolean png = image.length > 3 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
                exchange.getResponseHeaders().set("Content-Type", png ? "image/png" : "image/jpeg");
                exchange.sendResponseHeaders(200, image.length);
                exchange.getResponseBody().write(image);
            });
            user.put("face_img_url", backend.address() + path);
            JSONObject answer = new JSONObject();
            answer.put("face_img_url", user.getString("face_img_url"));
            return answer;
        });
        // the signed-in teacher's orders of one status (1 unsettled, 2 settled), optionally of one term (termId, 0 = all),
        // as an object from term title to that term's orders, newest term first
        backend.route("/app/my/orders", call -> {
            int teacherId = call.userId();
            int status = call.intParam("status", 0);
            if (status != 1 && status != 2) {
                throw new Backend.ApiError(102, "参数status错误");
            }
            int termId = call.intParam("termId", 0);
            List<JSONObject> terms = new ArrayList<JSONObject>();
            for (Object term : backend.table("terms")) {
                terms.add((JSONObject) term);
            }
            terms.sort(Comparator.comparing((JSONObject term) -> term.getString("month")).reversed());
            JSONObject answer = new JSONObject(true);
            for (JSONObject term : terms) {
                if (termId != 0 && termId != term.getIntValue("termid")) {
                    continue;
                }
                JSONArray orders = new JSONArray();
                for (JSONObject order : backend.where("orders", "teacherid", teacherId)) {
                    if (order.getIntValue("status") == status && order.getIntValue("termid") == term.getIntValue("termid")) {
                        orders.add(order);
                    }
                }
                if (!orders.isEmpty()) {
                    answer.put(term.getString("title"), orders);
                }
            }
            return answer;
        });
        // a class's title and its seats by number, each with its student's name or null for a free seat
        backend.route("/app/myClass/seats", call -> {
            call.user();
            JSONObject clazz = backend.require("classes", "clazzid", call.required("classId"), 102, "班级不存在");
            List<JSONObject> seats = backend.where("seats", "clazzid", clazz.get("clazzid"));
            seats.sort(Comparator.comparingInt((JSONObject seat) -> seat.getIntValue("no")));
            JSONArray details = new JSONArray();
            for (JSONObject seat : seats) {
                JSONObject student = seat.get("studentid") == null ? null
                        : backend.find("students", "studentid", seat.get("studentid"));
                JSONObject detail = new JSONObject(true);
                detail.put("no", seat.get("no"));
                detail.put("student", student == null ? null : student.getString("studentname"));
                details.add(detail);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("class_title", clazz.getString("title"));
            answer.put("seat_details", details);
            return answer;
        });
    }
}
