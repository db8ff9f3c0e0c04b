package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in back end: the interview lists (all, reception, today; search and filter), the home screen's version check, the classes tab and the user's profile.
 */
class InterviewApi {

    /** Size of the file served at the version info's download link. */
    static final int DOWNLOAD_SIZE = 48 * 1024;

    static void register(final Backend backend) {
        // the signed-in teacher's interviews, each joined with its student, newest visit first
        backend.route("/app/face/facelist", call -> {
            int teacherId = call.userId();
            String type = call.param("type");
            String search = call.param("searchInfo");
            String status = call.param("status");
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject interview : backend.where("interviews", "teacherid", teacherId)) {
                JSONObject student = backend.find("students", "studentid", interview.get("studentid"));
                if (!ofType(type, interview)
                        || !matches(search, student)
                        || !filtered(status, call.param("fee"), call.param("protected"), interview)) {
                    continue;
                }
                JSONObject row = new JSONObject();
                for (String field : new String[]{"faceorderid", "studentid", "teacherid", "facestatus", "invitetime",
                        "specialtyid", "specialtyname", "feestatus", "campusid"}) {
                    row.put(field, interview.get(field));
                }
                row.put("studentname", student == null ? "" : student.getString("studentname"));
                row.put("studentmobile", student == null ? "" : student.getString("mobile"));
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("invitetime")).reversed());
            return call.page(rows);
        });

        // the newest version; a relative download link is made absolute on this stand-in's address
        backend.route("/app/index/newest", call -> {
            call.user();
            JSONObject answer = (JSONObject) backend.data.getJSONObject("appVersion").clone();
            String link = answer.getString("downloadLink");
            if (link != null && link.startsWith("/")) {
                answer.put("downloadLink", backend.address() + link);
            }
            return answer;
        });
        // the file at the seed's download link
        String link = backend.data.getJSONObject("appVersion").getString("downloadLink");
        backend.rawRoute(link.startsWith("/") ? link : URI.create(link).getPath(), (exchange, params) -> {
            if (!"GET".equals(exchange.getRequestMethod())) {
                Backend.send(exchange, 405, "Method Not Allowed", null);
                return;
            }
            byte[] file = new byte[DOWNLOAD_SIZE];
            for (int i = 0; i < file.length; i++) {
                file[i] = (byte) (i % 251);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, file.length);
            OutputStream out = exchange.getResponseBody();
            out.write(file);
            out.close();
        });

        // the teacher's classes; status "0" (or none) lists all, started ones (status 1) first
        backend.route("/app/myClass/list", call -> {
            int teacherId = call.userId();
            String status = call.param("status");
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject clazz : backend.where("classes", "teacherid", teacherId)) {
                if (status == null || status.isEmpty() || "0".equals(status) || status.equals(clazz.getString("status"))) {
                    JSONObject row = new JSONObject();
                    for (String field : new String[]{"clazzid", "title", "startdate", "status"}) {
                        row.put(field, clazz.get(field));
                    }
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("status")).reversed()
                    .thenComparing(row -> row.getString("startdate")));
            return new JSONArray(new ArrayList<Object>(rows));
        });
        // the students of one of the teacher's classes, studying ones (status 1) first
        backend.route("/app/myClass/students", call -> {
            int teacherId = call.userId();
            JSONObject clazz = backend.find("classes", "clazzid", call.required("classId"));
            if (clazz == null || clazz.getIntValue("teacherid") != teacherId) {
                throw new Backend.ApiError(103, "没有这个班级");
            }
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject member : backend.where("classStudents", "clazzid", clazz.get("clazzid"))) {
                JSONObject student = backend.find("students", "studentid", member.get("studentid"));
                JSONObject row = new JSONObject();
                row.put("studentid", member.get("studentid"));
                row.put("studentname", student == null ? "" : student.getString("studentname"));
                row.put("status", member.get("status"));
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("status")).reversed()
                    .thenComparingInt(row -> row.getIntValue("studentid")));
            return new JSONArray(new ArrayList<Object>(rows));
        });

        backend.route("/app/my/profile", call -> profile(call.user(), true));
        // working "1" starts work (free), "0" rests; the new state is kept
        backend.route("/app/my/working", call -> {
            JSONObject user = call.user();
            String working = call.required("working");
            if (!"0".equals(working) && !"1".equals(working)) {
                throw new Backend.ApiError(102, "参数working错误");
            }
            user.put("working", Integer.parseInt(working));
            user.put("workingStatus", "1".equals(working) ? 1 : 3);
            return profile(user, false);
        });
    }

    private static JSONObject profile(JSONObject user, boolean withAvatar) {
        JSONObject answer = new JSONObject();
        answer.put("name", user.get("name"));
        answer.put("working", user.get("working"));
        answer.put("workingStatus", user.get("workingStatus"));
        if (withAvatar) {
            answer.put("face_img_url", user.get("face_img_url"));
        }
        return answer;
    }

    /** all (or no type): every interview; reception: waiting for feedback; today: invited today. */
    private static boolean ofType(String type, JSONObject interview) {
        if (type == null || type.isEmpty() || "all".equals(type)) {
            return true;
        }
        if ("reception".equals(type)) {
            return interview.getIntValue("facestatus") == 1;
        }
        if ("today".equals(type)) {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long start = day.getTimeInMillis() / 1000;
            day.add(Calendar.DAY_OF_MONTH, 1);
            long time = interview.getLongValue("invitetime");
            return time >= start && time < day.getTimeInMillis() / 1000;
        }
        throw new Backend.ApiError(102, "参数type错误");
    }

    /** The search text matches the student's name or mobile. */
    private static boolean matches(String search, JSONObject student) {
        if (search == null || search.trim().isEmpty()) {
            return true;
        }
        String text = search.trim();
        return student != null && (student.getString("studentname").contains(text) || student.getString("mobile").contains(text));
    }

    /** status "2": enrolled, then fee against feestatus; status "1": not enrolled, then protected against protectedDays. */
    private static boolean filtered(String status, String fee, String protectedDays, JSONObject interview) {
        if ("2".equals(status)) {
            return interview.getIntValue("enrolled") == 1 && (fee == null || fee.equals(interview.getString("feestatus")));
        }
        if ("1".equals(status)) {
            return interview.getIntValue("enrolled") == 0
                    && (protectedDays == null || protectedDays.equals(interview.getString("protectedDays")));
        }
        return true;
    }
}
