// Stand-in for the app's backend, which can't be had here (README, "The stand-in server"): the in-memory store, seeded from stubs/server/seed.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory data of the stand-in: loaded from the seed file, changed by the requests, gone
 * when the server stops. Callers hold the store's lock (the router does).
 */
final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** SMS codes and captchas are valid this long. */
    static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000L;

    /** An SMS code or captcha waiting to be used once. */
    static final class Code {
        final String code;
        final String purpose;
        final long expiresAt;

        Code(String code, String purpose, long expiresAt) {
            this.code = code;
            this.purpose = purpose;
            this.expiresAt = expiresAt;
        }
    }

    final JsonObject project;
    final JsonObject appVersion;
    final Map<String, JsonObject> hospitals = new LinkedHashMap<>();
    /** Users by doctor_id; each holds its password and hospital_id. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> pcDevices = new LinkedHashMap<>();
    final List<JsonObject> warnRooms;
    final List<JsonObject> applicationForms;
    final List<JsonObject> appointments;
    final List<JsonObject> dicomFiles;
    final List<JsonObject> meetings;
    final List<JsonObject> comments;
    final List<JsonObject> ads;
    /** Disease types and emergency levels a consultation is tagged with (ids in Consultation). */
    final List<JsonObject> diseaseTypes;
    final List<JsonObject> emergencyLevels;
    final Map<String, List<String>> collections = new HashMap<>();
    final Map<String, JsonObject> cases = new LinkedHashMap<>();
    final Map<Integer, Consultation> consultations = new LinkedHashMap<>();
    /** The record's fields (RecordBean), which percentage is counted over. */
    final List<String> recordFields = new ArrayList<>();
    /** Time fields of a record and their names on the time axis. */
    final Map<String, String> timeNodes = new LinkedHashMap<>();

    final List<JsonObject> warns = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> downloadRequests = new ArrayList<>();

    /** Live tokens and their users; a newer login of the same user moves the old token to superseded. */
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> superseded = new HashSet<>();
    final Map<String, Code> smsCodes = new HashMap<>();
    final Map<String, Code> captchas = new HashMap<>();
    String lastCaptcha;
    /** set_doctor_state: "2" online, "3" being called, "4" in a consultation. */
    final Map<String, String> doctorStates = new HashMap<>();
    final Path uploadDir;

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private int nextCaseId = 1;
    private int nextConsultationId = 1;
    private int nextCommentId = 1;
    private int nextUploadId = 1;

    Store(Path seedFile, Path uploadDir) throws IOException {
        this.uploadDir = uploadDir;
        JsonObject seed;
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        project = seed.getAsJsonObject("project");
        appVersion = seed.getAsJsonObject("app_version");
        for (JsonObject h : objects(seed, "hospitals")) {
            String hid = Req.str(h, "hospital_id");
            for (JsonObject d : objects(h, "doctors")) {
                d.addProperty("hospital_id", hid);
                users.put(Req.str(d, "doctor_id"), d);
                nextUserId = Math.max(nextUserId, intOf(Req.str(d, "doctor_id")) + 1);
            }
            h.remove("doctors");
            hospitals.put(hid, h);
        }
        for (JsonObject pc : objects(seed, "pc_devices")) {
            pcDevices.put(Req.str(pc, "pc_id"), pc);
        }
        warnRooms = objects(seed, "warn_rooms");
        applicationForms = objects(seed, "application_forms");
        appointments = objects(seed, "appointments");
        dicomFiles = objects(seed, "dicom_files");
        meetings = objects(seed, "meetings");
        comments = objects(seed, "comments");
        ads = objects(seed, "ads");
        diseaseTypes = objects(seed, "disease_types");
        emergencyLevels = objects(seed, "emergency_levels");
        for (JsonObject c : comments) {
            nextCommentId = Math.max(nextCommentId, intOf(Req.str(c, "id")) + 1);
        }
        JsonObject coll = seed.getAsJsonObject("collections");
        for (String uid : coll.keySet()) {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : coll.getAsJsonArray(uid)) {
                ids.add(e.getAsString());
            }
            collections.put(uid, ids);
        }
        for (JsonElement e : seed.getAsJsonArray("record_fields")) {
            recordFields.add(e.getAsString());
        }
        JsonObject nodes = seed.getAsJsonObject("time_nodes");
        for (String k : nodes.keySet()) {
            timeNodes.put(k, nodes.get(k).getAsString());
        }
        for (JsonObject c : objects(seed, "cases")) {
            String id = Req.str(c, "case_id");
            cases.put(id, c);
            nextCaseId = Math.max(nextCaseId, intOf(id) + 1);
        }
        for (JsonObject c : objects(seed, "consultations")) {
            addSeedConsultation(c);
        }
    }

    // ---- users and sessions ----

    JsonObject userByAccount(String account) {
        for (JsonObject u : users.values()) {
            if (account.equals(Req.str(u, "login_account")) || account.equals(Req.str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** Starts a session: a new token, and any earlier token of this user is superseded. */
    String login(JsonObject user, String deviceNumber) {
        String uid = Req.str(user, "doctor_id");
        for (Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(uid)) {
                superseded.add(e.getKey());
                it.remove();
            }
        }
        String token = randomHex(16);
        tokens.put(token, uid);
        user.addProperty("last_login_time", now());
        user.addProperty("last_device_number", deviceNumber);
        doctorStates.put(uid, "2");
        return token;
    }

    void logout(String token) {
        String uid = tokens.remove(token);
        if (uid != null) {
            doctorStates.remove(uid);
        }
    }

    String tokenOf(String userId) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(userId)) {
                return e.getKey();
            }
        }
        return "";
    }

    JsonObject newUser(String mobile, String password, String channel) {
        String id = String.valueOf(nextUserId++);
        JsonObject u = new JsonObject();
        u.addProperty("doctor_id", id);
        u.addProperty("login_account", mobile);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("name", "");
        u.addProperty("sex", "");
        u.addProperty("user_type", "");
        u.addProperty("audit_state", "0");
        u.addProperty("hospital_id", "");
        u.addProperty("im_account", "doc" + id);
        u.addProperty("im_token", randomHex(8));
        u.addProperty("is_guidance", "0");
        u.addProperty("is_prehospital", "0");
        u.addProperty("is_glasses", "0");
        u.addProperty("register_channel", channel);
        u.addProperty("create_date", now());
        users.put(id, u);
        return u;
    }

    /** The user as UserBean reads it: no password, with hospital names, project and token. */
    JsonObject userView(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        JsonObject h = hospitals.get(Req.str(user, "hospital_id"));
        String hospital = h != null ? Req.str(h, "hospital_name") : Req.str(user, "hospital_name");
        v.addProperty("hospital_name", hospital);
        v.addProperty("hospital_name_en", Req.str(h, "hospital_name_en"));
        v.addProperty("his_name", hospital);
        v.addProperty("token", tokenOf(Req.str(user, "doctor_id")));
        v.addProperty("state", "1");
        v.add("projet_info", project);
        return v;
    }

    String nameOf(String userId) {
        return Req.str(users.get(userId), "name");
    }

    // ---- one-time codes ----

    /** Makes an SMS code for the mobile (replacing an older one) and "sends" it: printed on stdout. */
    String sendSms(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new Code(code, purpose, System.currentTimeMillis() + CODE_LIFETIME_MILLIS));
        System.out.println("SMS code for " + mobile + ": " + code + " (" + purpose + ")");
        return code;
    }

    /** Checks an SMS code; a right code is used up. Returns null when accepted, else the reason. */
    String takeSms(String mobile, String code, String purpose) {
        Code c = smsCodes.get(mobile);
        if (c == null || !c.purpose.equals(purpose)) {
            return "请先获取验证码";
        }
        if (c.expiresAt < System.currentTimeMillis()) {
            smsCodes.remove(mobile);
            return "验证码已过期，请重新获取";
        }
        if (!c.code.equals(code)) {
            return "验证码错误";
        }
        smsCodes.remove(mobile);
        return null;
    }

    String newCaptcha(String id) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(id, new Code(code, "captcha", System.currentTimeMillis() + CODE_LIFETIME_MILLIS));
        lastCaptcha = code;
        return code;
    }

    // ---- ids and files ----

    String nextCaseId() {
        return String.valueOf(nextCaseId++);
    }

    int nextConsultationId() {
        return nextConsultationId++;
    }

    String nextCommentId() {
        return String.valueOf(nextCommentId++);
    }

    /** Stores an upload; returns its path relative to the base URL ("uploads/..."). */
    String saveUpload(byte[] bytes, String fileName) throws IOException {
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "").toLowerCase() : ".png";
        String name = LocalDate.now().toString().replace("-", "") + "_" + (nextUploadId++) + "_" + randomHex(4) + ext;
        Files.write(uploadDir.resolve(name), bytes);
        return "uploads/" + name;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- consultations ----

    Consultation consultation(String idOrCode) {
        if (idOrCode.isEmpty()) {
            return null;
        }
        Consultation byCode = null;
        for (Consultation c : consultations.values()) {
            if (String.valueOf(c.id).equals(idOrCode)) {
                return c;
            }
            if (c.code.equals(idOrCode) && (byCode == null || !c.isEnded())) {
                byCode = c;
            }
        }
        return byCode;
    }

    /** The newest consultation with this room code (a room code is reused once its consultation ended). */
    Consultation consultationByCode(String code) {
        Consultation found = null;
        for (Consultation c : consultations.values()) {
            if (c.code.equals(code)) {
                found = c;
            }
        }
        return found;
    }

    private void addSeedConsultation(JsonObject s) {
        LocalDateTime begin = LocalDate.now().minusDays(s.get("days_ago").getAsInt())
                .atTime(LocalTime.parse(Req.str(s, "begin_time")));
        Consultation c = new Consultation(s.get("consultation_id").getAsInt(), Req.str(s, "code"),
                Req.str(s, "create_doctor_id"), millis(begin));
        c.isDicom = Req.str(s, "is_dicom");
        c.applicationId = Req.str(s, "application_id");
        c.diseaseTypeId = Req.str(s, "disease_type_id");
        c.emergencyLevel = Req.str(s, "emergency_level");
        for (JsonElement e : s.getAsJsonArray("participants")) {
            c.participants.add(e.getAsString());
        }
        for (JsonElement e : s.getAsJsonArray("pc_ids")) {
            c.pcIds.add(e.getAsString());
        }
        if (s.has("minutes")) {
            c.end(millis(begin.plusMinutes(s.get("minutes").getAsInt())));
        }
        consultations.put(c.id, c);
        nextConsultationId = Math.max(nextConsultationId, c.id + 1);
    }

    // ---- time ----

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String format(long millis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    /** Parses the app's time texts ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"); null if none. */
    static LocalDateTime parseTime(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        s = s.trim();
        try {
            if (s.length() == 10) {
                return LocalDate.parse(s).atStartOfDay();
            }
            if (s.length() == 16) {
                s = s + ":00";
            }
            return LocalDateTime.parse(s, TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
