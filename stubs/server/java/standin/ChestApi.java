// Stand-in for the app's backend, which can't be had here (README, "The stand-in server"): the chest-pain case records, time axis, warnings and uploads.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Chest-pain case records (Case_Register), their time axis, uploads and pre-arrival warnings (Warn). */
final class ChestApi {

    /** Set by the server, never taken from a request. */
    private static final String[] BOOKKEEPING = {"case_id", "create_by", "user_id", "hospital_id", "create_date", "modify_date", "status"};

    private final Store store;

    ChestApi(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("api/v1/right/Case_Register/add_register", this::addRegister);
        routes.put("api/v1/right/Case_Register/update_register", this::updateRegister);
        routes.put("api/v1/right/Case_Register/get_register", this::getRegister);
        routes.put("api/v1/right/Case_Register/get_list", this::getList);
        routes.put("api/v1/right/Case_Register/get_history_time", this::getHistoryTime);
        routes.put("api/v1/right/Case_Register/batch_file_upload", this::upload);
        routes.put("api/v1/right/Warn/get_warn_room_list", this::warnRooms);
        routes.put("api/v1/right/Warn/add_warn", this::addWarn);
    }

    private JsonObject addRegister(Req r) {
        String refused = checkPhone(r);
        if (refused != null) {
            return Reply.fail(refused, "Invalid contact phone");
        }
        String id = store.nextCaseId();
        JsonObject c = new JsonObject();
        c.addProperty("case_id", id);
        c.addProperty("create_by", r.userId());
        c.addProperty("user_id", r.userId());
        c.addProperty("hospital_id", Req.str(r.user, "hospital_id"));
        c.addProperty("status", "1");
        c.addProperty("create_date", Store.now());
        c.addProperty("modify_date", Store.now());
        applySent(c, r);
        store.cases.put(id, c);
        JsonObject data = new JsonObject();
        data.addProperty("case_id", id);
        return Reply.ok(data, "登记成功", "Registered");
    }

    /** Changes only the record fields sent; JSON-valued fields (ctnts, ecgs, ...) are kept as sent. */
    private JsonObject updateRegister(Req r) {
        JsonObject c = store.cases.get(r.param("case_id"));
        if (c == null) {
            return Reply.fail("病历不存在", "No such record");
        }
        String status = Req.str(c, "status");
        if ("2".equals(status) || "3".equals(status)) {
            return Reply.fail("病历已提交，不能修改", "The record has been submitted and cannot be changed");
        }
        String refused = checkPhone(r);
        if (refused != null) {
            return Reply.fail(refused, "Invalid contact phone");
        }
        applySent(c, r);
        c.addProperty("modify_date", Store.now());
        return Reply.ok(null, "保存成功", "Saved");
    }

    private JsonObject getRegister(Req r) {
        JsonObject c = store.cases.get(r.param("case_id"));
        if (c == null) {
            return Reply.fail("病历不存在", "No such record");
        }
        return Reply.ok(view(c), "获取成功", "OK");
    }

    /**
     * Paged; create_by keeps one user's cases; keyword (when sent) keeps the cases whose patient name, ID number,
     * phone, outpatient or inpatient number contains it; the newest come first.
     */
    private JsonObject getList(Req r) {
        String createBy = r.param("create_by");
        String keyword = r.param("keyword").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.cases.values()) {
            if ((createBy.isEmpty() || createBy.equals(Req.str(c, "create_by"))) && (keyword.isEmpty() || matches(c, keyword))) {
                list.add(c);
            }
        }
        Comparator<JsonObject> byId = Comparator.comparingInt(c -> Store.intOf(Req.str(c, "case_id")));
        list.sort(Comparator.comparing((JsonObject c) -> Req.str(c, "create_date")).thenComparing(byId).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject c : Reply.page(list, r.intParam("page", 1), r.intParam("page_size", 20))) {
            data.add(view(c));
        }
        return Reply.ok(data, "获取成功", "OK");
    }

    private static boolean matches(JsonObject c, String keyword) {
        for (String k : new String[]{"name", "idcard", "contact_phone", "outpatient_id", "inpatient_id"}) {
            if (Req.str(c, k).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The record's filled time nodes in time order, each with the minutes since the previous and the first. */
    private JsonObject getHistoryTime(Req r) {
        JsonObject c = store.cases.get(r.param("case_id"));
        if (c == null) {
            return Reply.fail("病历不存在", "No such record");
        }
        JsonObject data = new JsonObject();
        data.add("time_list", timeAxis(c));
        JsonObject patient = new JsonObject();
        for (String k : new String[]{"name", "status", "create_date", "attack_time", "idcard", "inpatient_id", "outpatient_id", "cp_diagnosis_code"}) {
            patient.addProperty(k, Req.str(c, k));
        }
        data.add("patient_list", patient);
        return Reply.ok(data, "获取成功", "OK");
    }

    JsonArray timeAxis(JsonObject c) {
        List<String[]> nodes = new ArrayList<>(); // field, label, value
        for (Map.Entry<String, String> e : store.timeNodes.entrySet()) {
            if (Store.parseTime(Req.str(c, e.getKey())) != null) {
                nodes.add(new String[]{e.getKey(), e.getValue(), Req.str(c, e.getKey())});
            }
        }
        nodes.sort(Comparator.comparing(n -> Store.parseTime(n[2])));
        JsonArray out = new JsonArray();
        for (int i = 0; i < nodes.size(); i++) {
            JsonObject t = new JsonObject();
            t.addProperty("value", nodes.get(i)[2]);
            t.addProperty("desc", nodes.get(i)[1]);
            JsonArray alies = new JsonArray();
            JsonArray cost = new JsonArray();
            if (i > 0) {
                alies.add("距" + nodes.get(i - 1)[1]);
                cost.add(minutes(nodes.get(i - 1)[2], nodes.get(i)[2]));
            }
            if (i > 1) {
                alies.add("距" + nodes.get(0)[1]);
                cost.add(minutes(nodes.get(0)[2], nodes.get(i)[2]));
            }
            t.add("alies", alies);
            t.add("cost_time", cost);
            out.add(t);
        }
        return out;
    }

    private JsonObject upload(Req r) throws Exception {
        if (r.files.isEmpty()) {
            return Reply.fail("请选择要上传的文件", "No file was sent");
        }
        List<String> paths = new ArrayList<>();
        for (Req.Part p : r.files) {
            paths.add(store.saveUpload(p.bytes, p.fileName));
        }
        JsonObject data = new JsonObject();
        data.addProperty("file", String.join(",", paths));
        return Reply.ok(data, "上传成功", "Uploaded");
    }

    private JsonObject warnRooms(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject room : store.warnRooms) {
            if (!r.has("is_off") || r.param("is_off").equals(Req.str(room, "is_off"))) {
                JsonObject o = new JsonObject();
                o.addProperty("warn_room_id", Req.str(room, "warn_room_id"));
                o.addProperty("name", Req.str(room, "name"));
                data.add(o);
            }
        }
        return Reply.ok(data, "获取成功", "OK");
    }

    /** A warning to departments (wn_quick, ids joined with "|" or ","); at least one is required. */
    private JsonObject addWarn(Req r) {
        List<String> names = new ArrayList<>();
        for (String id : r.param("wn_quick").split("[|,]")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject room = null;
            for (JsonObject w : store.warnRooms) {
                if (Req.str(w, "warn_room_id").equals(id.trim()) && "0".equals(Req.str(w, "is_off"))) {
                    room = w;
                }
            }
            if (room == null) {
                return Reply.fail("通知的科室不存在", "Unknown department");
            }
            names.add(Req.str(room, "name"));
        }
        if (names.isEmpty()) {
            return Reply.fail("请选择需要通知快速启动的科室", "Please choose the departments to notify");
        }
        if (!r.param("case_id").isEmpty() && !store.cases.containsKey(r.param("case_id"))) {
            return Reply.fail("病历不存在", "No such record");
        }
        JsonObject w = new JsonObject();
        for (String k : new String[]{"case_id", "name", "gender", "age", "wn_symptom", "wn_diagnosis_code", "wn_quick", "wn_ecgs"}) {
            w.addProperty(k, r.param(k));
        }
        w.addProperty("create_by", r.userId());
        w.addProperty("create_date", Store.now());
        store.warns.add(w);
        System.out.println("Warning to " + String.join("、", names) + ": " + w);
        return Reply.ok(null, "预警已发送", "The warning has been sent");
    }

    /** The whole record as RecordBean reads it: every field (empty when unset), percentage, log_list. */
    JsonObject view(JsonObject c) {
        JsonObject v = new JsonObject();
        int filled = 0;
        for (String f : store.recordFields) {
            String value = Req.str(c, f);
            v.addProperty(f, value);
            if (!value.isEmpty()) {
                filled++;
            }
        }
        for (String f : BOOKKEEPING) {
            v.addProperty(f, Req.str(c, f));
        }
        int total = store.recordFields.size();
        v.addProperty("percentage", total == 0 ? 0f : Math.round(filled * 1000f / total) / 10f);
        v.add("log_list", new JsonArray());
        return v;
    }

    private void applySent(JsonObject c, Req r) {
        for (String f : store.recordFields) {
            if (r.has(f)) {
                c.addProperty(f, r.params.get(f));
            }
        }
    }

    private static String checkPhone(Req r) {
        String phone = r.param("contact_phone");
        return phone.isEmpty() || phone.length() == 11 ? null : "请输入正确的联系电话";
    }

    private static String minutes(String from, String to) {
        LocalDateTime a = Store.parseTime(from);
        LocalDateTime b = Store.parseTime(to);
        return String.valueOf(Duration.between(a, b).toMinutes());
    }
}
