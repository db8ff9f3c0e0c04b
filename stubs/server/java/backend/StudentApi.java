package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in back end: student details and editing, visit history, CC and teacher feedback, interview feedback.
 */
class StudentApi {

    static void register(final Backend backend) {
        // 学生信息: the student's row with the interview the caller came from (else the student's latest one)
        backend.route("/app/student/info", call -> {
            call.user();
            JSONObject student = student(backend, call.required("studentid"));
            JSONObject result = (JSONObject) student.clone();
            int faceorderid = call.intParam("faceorderid", 0);
            JSONObject interview = backend.find("interviews", "faceorderid", faceorderid);
            if (interview == null || !interview.getString("studentid").equals(student.getString("studentid"))) {
                interview = newest(backend.where("interviews", "studentid", student.get("studentid")), "invitetime");
            }
            result.put("faceorderid", interview == null ? 0 : interview.getIntValue("faceorderid"));
            return result;
        });
        // 编辑学生信息: stores the edit; the campus name follows the campus id
        backend.route("/app/student/editstudentinfo", call -> {
            call.user();
            JSONObject student = student(backend, call.required("studentid"));
            JSONObject campus = backend.require("campuses", "campusid", call.required("campusid"), 102, "校区不存在");
            for (String field : new String[]{"studentname", "mobile", "idcard", "emgperson", "emgcall"}) {
                student.put(field, call.required(field));
            }
            student.put("campusid", campus.getIntValue("campusid"));
            student.put("campusname", campus.getString("campusname"));
            return student;
        });
        // 到访记录, CC反馈, 班主任反馈: the student's rows, newest first, paged
        backend.route("/app/student/visitlist", call -> studentRows(backend, call, "visits", "create_time"));
        backend.route("/app/student/ccfeedback", call -> studentRows(backend, call, "ccFeedback", "dateline"));
        backend.route("/app/student/instorfeedback", call -> studentRows(backend, call, "teacherFeedback", "dateline"));
        // 面访反馈 detail: the interview, its student, and the student's latest feedback as old*
        backend.route("/app/face/facefeedbacklist", call -> {
            call.user();
            JSONObject interview = interview(backend, call.required("faceorderid"));
            JSONObject student = student(backend, interview.getString("studentid"));
            JSONObject result = new JSONObject(true);
            result.put("studentid", student.getIntValue("studentid"));
            result.put("teacherid", interview.getIntValue("teacherid"));
            result.put("studentname", student.getString("studentname"));
            result.put("studentmobile", student.getString("mobile"));
            result.put("invitetime", interview.getLongValue("invitetime"));
            result.put("specialtyid", interview.getIntValue("specialtyid"));
            result.put("specialtyname", interview.getString("specialtyname"));
            result.put("facestatus", interview.getIntValue("facestatus"));
            List<JSONObject> feedbacks = new ArrayList<JSONObject>();
            for (JSONObject studentInterview : backend.where("interviews", "studentid", student.get("studentid"))) {
                feedbacks.addAll(backend.where("faceFeedback", "faceorderid", studentInterview.get("faceorderid")));
            }
            JSONObject last = newest(feedbacks, "dateline");
            if (last != null) {
                result.put("olddateline", last.getLongValue("dateline"));
                result.put("olduserid", last.getIntValue("userid"));
                result.put("oldusername", last.getString("username"));
                result.put("oldcontent", last.getString("content"));
            }
            return result;
        });
        // 添加反馈: the text arrives URL-encoded by the app (on top of the form encoding), so it is decoded once more.
        // 面访反馈 and 班主任反馈 send the same request, so every text becomes the teacher's feedback on the interview's
        // student (what 班主任反馈 lists); an interview in reception (facestatus 1) also takes it as its feedback and ends
        // (facestatus 2).
        backend.route("/app/face/facefeedbackinfo", call -> {
            JSONObject user = call.user();
            JSONObject interview = interview(backend, call.required("faceorderid"));
            String content;
            try {
                content = URLDecoder.decode(call.required("newcontent"), "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw new Backend.ApiError(102, "参数newcontent错误");
            }
            int id = 0;
            for (String table : new String[]{"faceFeedback", "teacherFeedback"}) {
                for (Object row : backend.table(table)) {
                    id = Math.max(id, ((JSONObject) row).getIntValue("id"));
                }
            }
            id++;
            JSONObject feedback = new JSONObject(true);
            feedback.put("id", id);
            feedback.put("userid", user.getIntValue("userId"));
            feedback.put("username", user.getString("name"));
            feedback.put("content", content);
            feedback.put("dateline", System.currentTimeMillis() / 1000);
            if (interview.getIntValue("facestatus") == 1) {
                JSONObject faceFeedback = (JSONObject) feedback.clone();
                faceFeedback.put("faceorderid", interview.getIntValue("faceorderid"));
                backend.table("faceFeedback").add(faceFeedback);
                interview.put("facestatus", 2);
            }
            feedback.put("studentid", interview.getIntValue("studentid"));
            backend.table("teacherFeedback").add(feedback);
            JSONObject result = new JSONObject();
            result.put("id", id);
            return result;
        });
    }

    private static Object studentRows(Backend backend, Backend.Call call, String table, String timeField) {
        call.user();
        List<JSONObject> rows = backend.where(table, "studentid", call.required("studentid"));
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue(timeField)).reversed());
        return call.page(rows);
    }

    private static JSONObject newest(List<JSONObject> rows, String timeField) {
        JSONObject newest = null;
        for (JSONObject row : rows) {
            if (newest == null || row.getLongValue(timeField) > newest.getLongValue(timeField)) {
                newest = row;
            }
        }
        return newest;
    }

    private static JSONObject student(Backend backend, String studentid) {
        return backend.require("students", "studentid", studentid, 101, "学生不存在");
    }

    private static JSONObject interview(Backend backend, String faceorderid) {
        return backend.require("interviews", "faceorderid", faceorderid, 101, "面访不存在");
    }
}
