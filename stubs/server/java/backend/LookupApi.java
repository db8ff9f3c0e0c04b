package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in back end: the pickers' lists shared by several screens (campuses, terms, a term's classes at a campus).
 */
class LookupApi {

    static void register(final Backend backend) {
        backend.route("/app/student/campuslist", call -> {
            call.user();
            return backend.table("campuses");
        });
        backend.route("/app/getterms", call -> {
            call.user();
            return backend.table("terms");
        });
        backend.route("/app/getclasses", call -> {
            call.user();
            JSONArray classes = new JSONArray();
            for (JSONObject clazz : backend.where("classes", "termid", call.required("termid"))) {
                if (clazz.getString("campusid").equals(call.required("campusid"))) {
                    classes.add(clazz);
                }
            }
            return classes;
        });
    }
}
