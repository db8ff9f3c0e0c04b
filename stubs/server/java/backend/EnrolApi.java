package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Stand-in back end: enrolments, payment QR codes and payment status.
 * An enrolment's fees are the strings paid and unpaid (unpaid starts at the class's pricing);
 * a payment is created by /app/qrcode and paid when its pay link (the QR content) is opened.
 */
class EnrolApi {

    static final String PAY_PATH = "/pay";

    static void register(final Backend backend) {
        // a student's enrolments, newest first, with campus, class and the student's mobile
        backend.route("/app/student/enrollinfo", call -> {
            call.user();
            JSONObject student = student(backend, call.required("studentid"));
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject enrolment : backend.where("enrolments", "studentid", student.get("studentid"))) {
                JSONObject row = new JSONObject();
                row.putAll(enrolment);
                row.put("campusname", name(backend.find("campuses", "campusid", enrolment.get("campusid")), "campusname"));
                row.put("classname", name(backend.find("classes", "clazzid", enrolment.get("clazzid")), "title"));
                row.put("student_mobile", student.getString("mobile"));
                rows.add(0, row);
            }
            return call.page(rows);
        });
        backend.route("/app/enrollment", call -> {
            call.user();
            JSONObject student = student(backend, call.required("studentid"));
            JSONObject clazz = backend.find("classes", "clazzid", call.required("clazzid"));
            if (clazz == null || !clazz.getString("termid").equals(call.required("termid"))
                    || !clazz.getString("campusid").equals(call.required("campusid"))) {
                throw new Backend.ApiError(104, "该期数和校区没有这个班级");
            }
            // the app sends the teacher under the key teaacherid (sic)
            JSONObject teacher = backend.require("users", "userId", call.required("teaacherid"), 102, "参数teaacherid错误");
            int id = 0;
            for (Object row : backend.table("enrolments")) {
                id = Math.max(id, ((JSONObject) row).getIntValue("enrollmentid"));
            }
            JSONObject enrolment = new JSONObject(true);
            enrolment.put("enrollmentid", id + 1);
            enrolment.put("studentid", student.get("studentid"));
            enrolment.put("clazzid", clazz.get("clazzid"));
            enrolment.put("campusid", clazz.get("campusid"));
            enrolment.put("termid", clazz.get("termid"));
            enrolment.put("teacherid", teacher.get("userId"));
            enrolment.put("faceorderid", call.intParam("faceorderid", 0));
            enrolment.put("status", "0");
            enrolment.put("seatnum", "null");
            for (String field : new String[]{"taskrage", "avescore", "attendancerate", "attendancescore"}) {
                enrolment.put(field, "null");
            }
            enrolment.put("paid", "0");
            enrolment.put("unpaid", clazz.getString("pricing"));
            enrolment.put("enddate", millis(clazz.getString("enddate")));
            enrolment.put("clazzpricing", clazz.get("pricing"));
            enrolment.put("receivabletuition", clazz.get("pricing"));
            backend.table("enrolments").add(enrolment);
            JSONObject answer = new JSONObject();
            answer.put("enrollmentid", id + 1);
            return answer;
        });
        backend.route("/app/getenrollmentinfo", call -> {
            call.user();
            JSONObject enrolment = enrolment(backend, call.required("enrollmentid"));
            JSONObject answer = describe(backend, enrolment);
            for (String field : new String[]{"enrollmentid", "studentid", "clazzid", "termid", "campusid",
                    "clazzpricing", "receivabletuition"}) {
                answer.put(field, enrolment.get(field));
            }
            return answer;
        });
        // a payment of price by pay_type (1 WeChat, 2 Alipay) for the enrolment; the QR content is its pay link
        backend.route("/app/qrcode", call -> {
            call.user();
            JSONObject enrolment = enrolment(backend, call.required("enrollmentid"));
            int payType = call.intParam("pay_type", 0);
            if (payType != 1 && payType != 2) {
                throw new Backend.ApiError(102, "参数pay_type错误");
            }
            BigDecimal price;
            try {
                price = new BigDecimal(call.required("price"));
            } catch (NumberFormatException e) {
                throw new Backend.ApiError(102, "金额错误");
            }
            if (price.signum() <= 0) {
                throw new Backend.ApiError(102, "金额错误");
            }
            if (price.compareTo(new BigDecimal(enrolment.getString("unpaid"))) > 0) {
                throw new Backend.ApiError(105, "金额超过欠缴学费");
            }
            JSONArray payments = backend.table("payments");
            JSONObject payment = new JSONObject(true);
            payment.put("order_id", payments.size() + 1);
            payment.put("out_trade_no", "HX" + enrolment.get("enrollmentid") + "T" + System.currentTimeMillis() + payments.size());
            payment.put("enrollmentid", enrolment.get("enrollmentid"));
            payment.put("pay_type", payType);
            payment.put("price", price.toPlainString());
            payment.put("is_pay", 0);
            payment.put("dateline", System.currentTimeMillis() / 1000);
            payments.add(payment);
            JSONObject answer = describe(backend, enrolment);
            answer.put("order_id", payment.getString("order_id"));
            answer.put("out_trade_no", payment.getString("out_trade_no"));
            answer.put("changedateline", payment.getString("dateline"));
            answer.put("qrcode", backend.address() + PAY_PATH + "?out_trade_no=" + payment.getString("out_trade_no"));
            return answer;
        });
        backend.route("/app/getpayrecordinfo", call -> {
            call.user();
            JSONObject answer = new JSONObject();
            answer.put("is_pay", payment(backend, call.required("out_trade_no")).getIntValue("is_pay"));
            return answer;
        });
        // the pay link a payer's scan opens: the payment is paid once, its amount moves from unpaid to paid
        backend.rawRoute(PAY_PATH, (exchange, params) -> {
            int status = 200;
            String text;
            synchronized (backend) {
                try {
                    JSONObject payment = payment(backend, params.get("out_trade_no"));
                    if (payment.getIntValue("is_pay") == 0) {
                        JSONObject enrolment = enrolment(backend, payment.getString("enrollmentid"));
                        BigDecimal price = payment.getBigDecimal("price");
                        BigDecimal unpaid = new BigDecimal(enrolment.getString("unpaid")).subtract(price);
                        enrolment.put("paid", new BigDecimal(enrolment.getString("paid")).add(price).stripTrailingZeros().toPlainString());
                        enrolment.put("unpaid", unpaid.stripTrailingZeros().toPlainString());
                        if (unpaid.signum() <= 0) {
                            enrolment.put("status", "1");
                        }
                        payment.put("is_pay", 1);
                        payment.put("paiddateline", System.currentTimeMillis() / 1000);
                    }
                    text = "支付成功 ￥" + payment.getString("price");
                } catch (Backend.ApiError e) {
                    status = 404;
                    text = e.getMessage();
                }
            }
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static JSONObject student(Backend backend, String studentId) {
        return backend.require("students", "studentid", studentId, 104, "学生不存在");
    }

    private static JSONObject enrolment(Backend backend, String enrollmentId) {
        return backend.require("enrolments", "enrollmentid", enrollmentId, 104, "报名信息不存在");
    }

    private static JSONObject payment(Backend backend, String outTradeNo) {
        return backend.require("payments", "out_trade_no", outTradeNo, 104, "支付记录不存在");
    }

    /** The student's name and mobile, campus and class title of an enrolment. */
    private static JSONObject describe(Backend backend, JSONObject enrolment) {
        JSONObject student = backend.find("students", "studentid", enrolment.get("studentid"));
        JSONObject answer = new JSONObject(true);
        answer.put("studentname", name(student, "studentname"));
        answer.put("mobile", name(student, "mobile"));
        answer.put("campusname", name(backend.find("campuses", "campusid", enrolment.get("campusid")), "campusname"));
        answer.put("classtitle", name(backend.find("classes", "clazzid", enrolment.get("clazzid")), "title"));
        return answer;
    }

    private static String name(JSONObject row, String field) {
        return row == null ? "null" : row.getString(field);
    }

    /** A class's end date (yyyy-MM-dd, Beijing time) in epoch milliseconds, as the enrolment list shows it. */
    private static long millis(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
