// Stand-in for the app's backend, which can't be had here (README, "The stand-in server"): group consultations, devices, hospitals and applications.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Group consultations (paddevice), the people and centres that can be called, the application
 * forms and the doctor's appointments (applications).
 */
final class ConsultApi {

    private static final String P = "api/v1/right/paddevice/";
    private static final String[] STATE_TEXT = {"", "待处理", "协作中", "已接受", "已结束"};

    private final Store store;

    ConsultApi(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put(P + "create_group_consultation", this::create);
        routes.put(P + "join_group_consultation", r -> join(r, store.consultation(r.param("consultation_id"))));
        routes.put(P + "join_group_consultation_other", r -> join(r, store.consultationByCode(r.param("code"))));
        routes.put(P + "leave_group_consultation", this::leave);
        routes.put(P + "exit_groupconsultation", this::exit);
        routes.put(P + "get_groupconsultation_state", this::state);
        routes.put(P + "get_groupconsultation_history", this::history);
        routes.put(P + "get_consulation_list", this::records);
        routes.put(P + "get_patient_by_consultation_id", this::patientOfConsultation);
        routes.put(P + "get_appointment_by_consultation_id", this::appointmentOfConsultation);
        routes.put(P + "get_video_source", this::videoSources);
        routes.put(P + "apply_download", this::applyDownload);
        routes.put(P + "set_doctor_state", this::setDoctorState);
        routes.put(P + "set_ambulance_state", this::setAmbulanceState);
        routes.put(P + "get_appointment_dicom", this::dicomFiles);
        routes.put(P + "bind_application_form", this::bindApplicationForm);
        routes.put(P + "get_cooperation_personnel", this::cooperationPersonnel);
        routes.put(P + "get_pcdevice_list", this::pcDeviceList);
        routes.put(P + "get_all_pc", this::allPc);
        routes.put(P + "get_hospital_list", r -> Reply.ok(Reply.array(new ArrayList<>(store.hospitals.values()))));
        routes.put(P + "get_hospital_doctor_list", this::hospitalDoctors);
        routes.put(P + "get_application_list", this::applicationForms);
        routes.put(P + "get_appointment_by_doctor", this::appointments);
        routes.put(P + "del_appointment_by_doctor", this::deleteAppointment);
        routes.put(P + "get_meeting_by_doctor", this::meetingsOfCentre);
        routes.put(P + "get_ambulance_list", this::ambulanceList);
        routes.put(P + "get_disease_type_list", r -> Reply.ok(Reply.array(store.diseaseTypes)));
        routes.put(P + "get_emergency_list", r -> Reply.ok(Reply.array(store.emergencyLevels)));
    }

    // ---- the consultation's life ----

    private JsonObject create(Req r) {
        String code = r.param("code");
        if (code.isEmpty()) {
            return Reply.fail("会诊号不能为空", "The consultation number is missing");
        }
        Consultation c = store.consultationByCode(code);
        if (c != null && !c.isEnded() && !c.creatorId.equals(r.userId())) {
            return Reply.fail("该会诊号已被使用", "This consultation number is in use");
        }
        if (c == null || c.isEnded()) {
            c = new Consultation(store.nextConsultationId(), code, r.userId(), System.currentTimeMillis());
            c.channelId = r.param("channel_id");
            c.diseaseTypeId = r.param("disease_type_id");
            c.emergencyLevel = r.param("emergency_level");
            store.consultations.put(c.id, c);
        }
        JsonObject data = new JsonObject();
        data.addProperty("consultation_id", c.id);
        return Reply.ok(data, "创建成功", "Created");
    }

    private JsonObject join(Req r, Consultation c) {
        if (c == null) {
            return Reply.fail("会诊不存在", "No such consultation");
        }
        if (c.isEnded()) {
            return Reply.fail("会诊已结束", "The consultation has ended");
        }
        int max = store.project.get("max_group_num").getAsInt();
        if (!c.members.contains(r.userId()) && c.othersInRoom() >= max) {
            return Reply.fail("参与人数已达到上限", "The consultation is full");
        }
        c.join(r.userId());
        return Reply.ok(null, "加入成功", "Joined");
    }

    private JsonObject leave(Req r) {
        Consultation c = store.consultation(r.param("consultation_id"));
        if (c == null || !c.participants.contains(r.userId())) {
            return Reply.fail("会诊不存在", "No such consultation");
        }
        c.leave(r.userId(), System.currentTimeMillis());
        return Reply.ok(null, "已离开会诊", "Left");
    }

    private JsonObject exit(Req r) {
        Consultation c = store.consultation(r.param("consultation_id"));
        if (c == null || !c.participants.contains(r.userId())) {
            return Reply.fail("会诊不存在", "No such consultation");
        }
        c.end(System.currentTimeMillis());
        return Reply.ok(null, "会诊已结束", "The consultation has ended");
    }

    /** By consultation_id when given (not 0), else by consultation_code or code (the room number). */
    private JsonObject state(Req r) {
        String id = r.param("consultation_id");
        String code = r.has("consultation_code") ? r.param("consultation_code") : r.param("code");
        Consultation c = !id.isEmpty() && !"0".equals(id) ? store.consultation(id) : store.consultationByCode(code);
        JsonObject data = new JsonObject();
        if (c == null) {
            data.addProperty("state", "0");
            return Reply.ok(data, "会诊不存在", "No such consultation");
        }
        JsonObject creator = store.users.get(c.creatorId);
        data.addProperty("state", c.state);
        data.addProperty("consultation_id", c.id);
        data.addProperty("consultation_code", c.code);
        data.addProperty("ambulance_id", Req.str(creator, "im_account"));
        data.addProperty("create_doctor_id", c.creatorId);
        data.addProperty("create_im_id", Req.str(creator, "im_account"));
        return c.isEnded() ? Reply.ok(data, "会诊已结束", "The consultation has ended")
                : Reply.ok(data, "会诊进行中", "The consultation is open");
    }

    private JsonObject history(Req r) {
        JsonArray data = new JsonArray();
        for (Consultation c : mine(r)) {
            JsonObject o = new JsonObject();
            o.addProperty("consultation_id", c.id);
            o.addProperty("code", c.code);
            o.addProperty("state", c.state);
            o.addProperty("create_doctor_name", store.nameOf(c.creatorId));
            o.addProperty("begin_date", Store.format(c.beginMillis));
            o.addProperty("end_date", c.isEnded() ? Store.format(c.endMillis) : "");
            data.add(o);
        }
        return Reply.ok(data, "获取成功", "OK");
    }

    /** The user's consultations that began between begin_date and end_date (days, inclusive), paged. */
    private JsonObject records(Req r) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(r.param("begin_date"));
            to = LocalDate.parse(r.param("end_date"));
        } catch (DateTimeParseException e) {
            return Reply.fail("日期格式不正确", "Invalid date");
        }
        if (from.isAfter(to)) {
            return Reply.fail("开始日期不能晚于结束日期", "The start date is after the end date");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Consultation c : mine(r)) {
            String begin = Store.format(c.beginMillis);
            LocalDate day = LocalDate.parse(begin.substring(0, 10));
            if (day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            long seconds = ((c.isEnded() ? c.endMillis : System.currentTimeMillis()) - c.beginMillis) / 1000;
            JsonObject o = new JsonObject();
            o.addProperty("consultation_id", String.valueOf(c.id));
            o.addProperty("is_dicom", c.isDicom);
            o.addProperty("begin_date", begin);
            o.addProperty("doctor_name", store.nameOf(c.creatorId));
            o.addProperty("name", Req.str(applicationForm(c.applicationId), "patient_name"));
            o.addProperty("duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            rows.add(o);
        }
        return Reply.ok(Reply.array(Reply.page(rows, r.intParam("page", 1), r.intParam("page_size", 20))), "获取成功", "OK");
    }

    /** The patient of the bound application form; is_reception "1" once another doctor has joined. */
    private JsonObject patientOfConsultation(Req r) {
        Consultation c = store.consultation(r.param("consultation_id"));
        if (c == null) {
            return Reply.fail("会诊不存在", "No such consultation");
        }
        JsonObject form = applicationForm(c.applicationId);
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(c.id));
        p.addProperty("application_id", c.applicationId);
        p.addProperty("patient_id", Req.str(form, "case_number"));
        p.addProperty("type", "0");
        p.addProperty("name", Req.str(form, "patient_name"));
        String sex = Req.str(form, "patient_sex");
        p.addProperty("sex", "1".equals(sex) ? "1" : "0".equals(sex) ? "2" : "");
        p.addProperty("age", Req.str(form, "patient_age"));
        p.addProperty("is_reception", c.participants.size() > 1 ? "1" : "0");
        return Reply.ok(p, "获取成功", "OK");
    }

    /** The appointment the consultation belongs to; data is null when there is none. */
    private JsonObject appointmentOfConsultation(Req r) {
        JsonObject a = appointmentOf(r.param("consultation_id"));
        if (a == null) {
            return Reply.ok(null, "该会诊无预约信息", "No appointment");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", Req.str(a, "appointment_id"));
        p.addProperty("appointment_id", Req.str(a, "appointment_id"));
        p.addProperty("type", "0");
        p.addProperty("name", Req.str(a, "name"));
        p.addProperty("sex", Req.str(a, "sex"));
        p.addProperty("age", Req.str(a, "age"));
        p.addProperty("year", Req.str(a, "age"));
        p.addProperty("month", "");
        List<JsonObject> files = dicomsOf(a);
        p.addProperty("dicom_url", files.isEmpty() ? "" : r.absolute(dicomUrl(files.get(0))));
        return Reply.ok(p, "获取成功", "OK");
    }

    private JsonObject videoSources(Req r) {
        Consultation c = store.consultation(r.param("consultation_id"));
        if (c == null) {
            return Reply.fail("会诊不存在", "No such consultation");
        }
        JsonArray data = new JsonArray();
        for (JsonObject pc : sources(c).values()) {
            JsonObject o = new JsonObject();
            o.addProperty("pc_id", Req.str(pc, "pc_id"));
            o.addProperty("center_name", Req.str(pc, "center_name"));
            o.addProperty("center_name_en", Req.str(pc, "center_name_en"));
            data.add(o);
        }
        return Reply.ok(data, "获取成功", "OK");
    }

    /** type = the chosen sources' pc ids joined with ","; "-1" is the organiser's own recording. */
    private JsonObject applyDownload(Req r) {
        Consultation c = store.consultation(r.param("consultation_id"));
        if (c == null) {
            return Reply.fail("会诊不存在", "No such consultation");
        }
        String email = r.param("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("邮箱格式不正确", "Invalid e-mail address");
        }
        List<String> ids = new ArrayList<>();
        for (String id : r.param("type").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return Reply.fail("请选择视频来源", "Please choose a video source");
        }
        Map<String, JsonObject> sources = sources(c);
        for (String id : ids) {
            if (!"-1".equals(id) && !sources.containsKey(id)) {
                return Reply.fail("视频来源不存在", "Unknown video source");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("consultation_id", c.id);
        d.addProperty("email", email);
        d.addProperty("type", String.join(",", ids));
        d.addProperty("user_id", r.userId());
        store.downloadRequests.add(d);
        System.out.println("Video download request: " + d);
        return Reply.ok(null, "申请已提交，视频将发送至您的邮箱", "Requested; the videos will be sent to your e-mail");
    }

    private JsonObject setDoctorState(Req r) {
        String state = r.param("state");
        if (!Arrays.asList("2", "3", "4").contains(state)) {
            return Reply.fail("状态不正确", "Invalid state");
        }
        store.doctorStates.put(r.userId(), state);
        return Reply.ok(null, "设置成功", "OK");
    }

    private JsonObject setAmbulanceState(Req r) {
        Consultation c = store.consultation(r.param("consultation_id"));
        if (c == null) {
            return Reply.fail("会诊不存在", "No such consultation");
        }
        String state = r.param("state");
        if (Consultation.ENDED.equals(state)) {
            c.end(System.currentTimeMillis());
        } else if (Arrays.asList(Consultation.CREATED, Consultation.WAITING_AGAIN, Consultation.RUNNING).contains(state) && !c.isEnded()) {
            c.state = state;
        } else {
            return Reply.fail("状态不正确", "Invalid state");
        }
        return Reply.ok(null, "设置成功", "OK");
    }

    private JsonObject dicomFiles(Req r) {
        JsonObject a = appointmentOf(r.param("consultation_id"));
        JsonArray data = new JsonArray();
        if (a != null) {
            for (JsonObject f : dicomsOf(a)) {
                JsonObject o = f.deepCopy();
                o.addProperty("dicom_url", r.absolute(dicomUrl(f)));
                data.add(o);
            }
        }
        return Reply.ok(data, "获取成功", "OK");
    }

    private JsonObject bindApplicationForm(Req r) {
        Consultation c = store.consultation(r.param("consultation_id"));
        if (c == null) {
            return Reply.fail("会诊不存在", "No such consultation");
        }
        if (!c.creatorId.equals(r.userId())) {
            return Reply.fail("只有会诊发起人可以绑定申请单", "Only the organiser can bind an application");
        }
        String id = r.param("application_id");
        if (applicationForm(id) == null) {
            return Reply.fail("申请单不存在", "No such application");
        }
        for (Consultation other : store.consultations.values()) {
            if (other != c && !other.isEnded() && id.equals(other.applicationId)) {
                return Reply.fail("该申请单已绑定其他会诊", "The application is bound to another consultation");
            }
        }
        c.applicationId = id;
        return Reply.ok(null, "绑定成功", "Bound");
    }

    /** Who can still be invited: the organiser's centre and the doctors not in the room. */
    private JsonObject cooperationPersonnel(Req r) {
        Consultation c = store.consultation(r.param("consultation_id"));
        if (c == null) {
            return Reply.fail("会诊不存在", "No such consultation");
        }
        JsonObject data = new JsonObject();
        JsonObject pc = firstPcOf(Req.str(store.users.get(c.creatorId), "hospital_id"));
        if (pc != null) {
            JsonObject o = pcView(pc);
            boolean online = "1".equals(Req.str(pc, "is_online"));
            o.addProperty("name", Req.str(pc, "center_name"));
            o.addProperty("login_state", online ? "1" : "0");
            o.addProperty("show_state_n", online ? "2" : "1");
            o.addProperty("show_state", online ? "在线" : "离线");
            data.add("pcdevice", o);
        }
        JsonArray doctors = new JsonArray();
        for (JsonObject u : store.users.values()) {
            String uid = Req.str(u, "doctor_id");
            if (c.members.contains(uid) || uid.equals(r.userId()) || Req.str(u, "hospital_id").isEmpty()) {
                continue;
            }
            boolean online = !store.tokenOf(uid).isEmpty();
            String n = !online ? "1" : "3".equals(store.doctorStates.get(uid)) ? "3" : "4".equals(store.doctorStates.get(uid)) ? "4" : "2";
            JsonObject d = new JsonObject();
            d.addProperty("doctor_id", uid);
            d.addProperty("name", Req.str(u, "name"));
            d.addProperty("hospital_id", Req.str(u, "hospital_id"));
            d.addProperty("hospital_name", Req.str(store.hospitals.get(Req.str(u, "hospital_id")), "hospital_name"));
            d.addProperty("im_account", Req.str(u, "im_account"));
            d.addProperty("room_name", Req.str(u, "room_name"));
            d.addProperty("login_state", online ? "1" : "0");
            d.addProperty("state", n);
            d.addProperty("show_state_n", n);
            d.addProperty("show_state", new String[]{"", "离线", "在线", "呼叫中", "协作中"}[Integer.parseInt(n)]);
            doctors.add(d);
        }
        data.add("doctors", doctors);
        return Reply.ok(data, "获取成功", "OK");
    }

    /**
     * The open consultations for the home grid, one row per initiator: its room, its illnesses and
     * emergency level, and state "4" running, "3" the initiator calling (set_doctor_state 3), else
     * the consultation's own. AR glasses show their login account, others their plate (here the
     * initiator's name). ar_data lists no separate glasses.
     */
    private JsonObject ambulanceList(Req r) {
        JsonArray data = new JsonArray();
        for (Consultation c : store.consultations.values()) {
            if (c.isEnded()) {
                continue;
            }
            JsonObject u = store.users.get(c.creatorId);
            JsonObject o = new JsonObject();
            o.addProperty("doctor_id", c.creatorId);
            o.addProperty("name", Req.str(u, "name"));
            o.addProperty("im_account", Req.str(u, "im_account"));
            o.addProperty("hospital_id", Req.str(u, "hospital_id"));
            o.addProperty("hospital_name", Req.str(store.hospitals.get(Req.str(u, "hospital_id")), "hospital_name"));
            o.addProperty("login_account", "1".equals(Req.str(u, "is_glasses")) ? Req.str(u, "login_account") : "");
            o.addProperty("license_plate_number", Req.str(u, "name"));
            o.addProperty("state", Consultation.RUNNING.equals(c.state) ? c.state
                    : "3".equals(store.doctorStates.get(c.creatorId)) ? "3" : c.state);
            JsonObject group = new JsonObject();
            group.addProperty("consultation_code", c.code);
            group.addProperty("consultation_id", c.id);
            o.add("groupconsultation_info", group);
            List<String> ids = Arrays.asList(c.diseaseTypeId.split(","));
            JsonArray illness = new JsonArray();
            for (JsonObject d : store.diseaseTypes) {
                if (ids.contains(Req.str(d, "disease_type_id"))) {
                    illness.add(d);
                }
            }
            o.add("disease_type_list", illness);
            for (JsonObject e : store.emergencyLevels) {
                if (Req.str(e, "id").equals(c.emergencyLevel)) {
                    o.add("emergency", e);
                }
            }
            JsonObject patient = new JsonObject();
            patient.addProperty("emergency_level", c.emergencyLevel);
            o.add("patient_info", patient);
            data.add(o);
        }
        JsonObject reply = Reply.ok(data, "获取成功", "OK");
        reply.add("ar_data", new JsonArray());
        return reply;
    }

    // ---- centres, hospitals, doctors ----

    private JsonObject pcDeviceList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject pc : store.pcDevices.values()) {
            list.add(pcView(pc));
        }
        JsonObject data = new JsonObject();
        data.add("pc_list", list);
        return Reply.ok(data, "获取成功", "OK");
    }

    private JsonObject allPc(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject pc : store.pcDevices.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("pc_id", Req.str(pc, "pc_id"));
            o.addProperty("center_name", Req.str(pc, "center_name"));
            o.addProperty("hospital_id", Req.str(pc, "hospital_id"));
            data.add(o);
        }
        return Reply.ok(data, "获取成功", "OK");
    }

    private JsonObject hospitalDoctors(Req r) {
        String hid = r.param("hospital_id");
        if (!store.hospitals.containsKey(hid)) {
            return Reply.fail("医院不存在", "No such hospital");
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : store.users.values()) {
            if (hid.equals(Req.str(u, "hospital_id")) && !Req.str(u, "im_account").isEmpty()) {
                JsonObject d = new JsonObject();
                for (String k : new String[]{"doctor_id", "name", "im_account", "room_name", "professional"}) {
                    d.addProperty(k, Req.str(u, k));
                }
                list.add(d);
            }
        }
        JsonObject data = new JsonObject();
        data.add("doctor_list", list);
        return Reply.ok(data, "获取成功", "OK");
    }

    // ---- application forms and appointments ----

    /** The forms not bound to an open consultation. */
    private JsonObject applicationForms(Req r) {
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject f : store.applicationForms) {
            boolean bound = false;
            for (Consultation c : store.consultations.values()) {
                bound |= !c.isEnded() && Req.str(f, "application_id").equals(c.applicationId);
            }
            if (!bound) {
                free.add(f);
            }
        }
        return Reply.ok(Reply.array(free), "获取成功", "OK");
    }

    /** The user's appointments (created or received), by state and is_dicom when sent, newest first, paged. */
    private JsonObject appointments(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.appointments) {
            boolean mine = r.userId().equals(Req.str(a, "create_doctor_id"))
                    || Arrays.asList(Req.str(a, "doctor_ids").split(",")).contains(r.userId());
            if (mine && (!r.has("state") || r.param("state").equals(Req.str(a, "state")))
                    && (!r.has("is_dicom") || r.param("is_dicom").equals(Req.str(a, "is_dicom")))) {
                list.add(appointmentView(a, r));
            }
        }
        list.sort(Comparator.comparing((JsonObject a) -> Req.str(a, "create_date")).reversed());
        int size = r.intParam("page_size", 20);
        JsonObject reply = Reply.ok(Reply.array(Reply.page(list, r.intParam("page", 1), size)), "获取成功", "OK");
        reply.addProperty("pages", Reply.pages(list.size(), size));
        return reply;
    }

    private JsonObject deleteAppointment(Req r) {
        JsonObject a = appointment(r.param("appointment_id"));
        if (a == null) {
            return Reply.fail("申请不存在", "No such application");
        }
        if (!r.userId().equals(Req.str(a, "create_doctor_id"))) {
            return Reply.fail("只能删除自己发起的申请", "You can only delete your own applications");
        }
        if (!"1".equals(Req.str(a, "state"))) {
            return Reply.fail("该申请已处理，不能删除", "The application is being handled and cannot be deleted");
        }
        store.appointments.remove(a);
        return Reply.ok(null, "删除成功", "Deleted");
    }

    /** The open consultations of a centre's appointments (state 2 or 3), for its map. */
    private JsonObject meetingsOfCentre(Req r) {
        String pcId = r.param("pc_id");
        if (!store.pcDevices.containsKey(pcId)) {
            return Reply.fail("区域中心不存在", "No such centre");
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : store.appointments) {
            String s = Req.str(a, "state");
            if (pcId.equals(Req.str(a, "pc_device_id")) && ("2".equals(s) || "3".equals(s))) {
                JsonObject o = appointmentView(a, r);
                o.addProperty("ambulance_name", Req.str(a, "doctor_name"));
                data.add(o);
            }
        }
        return Reply.ok(data, "获取成功", "OK");
    }

    // ---- helpers ----

    private List<Consultation> mine(Req r) {
        List<Consultation> out = new ArrayList<>();
        for (Consultation c : store.consultations.values()) {
            if (c.participants.contains(r.userId())) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingLong((Consultation c) -> c.beginMillis).reversed());
        return out;
    }

    /** The centres whose recordings a consultation has: its own and those of its doctors' hospitals. */
    private Map<String, JsonObject> sources(Consultation c) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (String id : c.pcIds) {
            if (store.pcDevices.containsKey(id)) {
                out.put(id, store.pcDevices.get(id));
            }
        }
        for (String uid : c.participants) {
            JsonObject pc = firstPcOf(Req.str(store.users.get(uid), "hospital_id"));
            if (pc != null) {
                out.put(Req.str(pc, "pc_id"), pc);
            }
        }
        return out;
    }

    private JsonObject firstPcOf(String hospitalId) {
        for (JsonObject pc : store.pcDevices.values()) {
            if (!hospitalId.isEmpty() && hospitalId.equals(Req.str(pc, "hospital_id"))) {
                return pc;
            }
        }
        return null;
    }

    private JsonObject pcView(JsonObject pc) {
        JsonObject o = pc.deepCopy();
        o.addProperty("hospital_name", Req.str(store.hospitals.get(Req.str(pc, "hospital_id")), "hospital_name"));
        o.addProperty("project_id", Req.str(store.project, "project_id"));
        return o;
    }

    private JsonObject applicationForm(String id) {
        for (JsonObject f : store.applicationForms) {
            if (!id.isEmpty() && id.equals(Req.str(f, "application_id"))) {
                return f;
            }
        }
        return null;
    }

    private JsonObject appointment(String id) {
        for (JsonObject a : store.appointments) {
            if (!id.isEmpty() && id.equals(Req.str(a, "appointment_id"))) {
                return a;
            }
        }
        return null;
    }

    /** The appointment whose consultation_id is this consultation (given by id or by room number). */
    private JsonObject appointmentOf(String consultationIdOrCode) {
        Consultation c = store.consultation(consultationIdOrCode);
        for (JsonObject a : store.appointments) {
            String ref = Req.str(a, "consultation_id");
            if (!ref.isEmpty() && (ref.equals(consultationIdOrCode)
                    || c != null && (ref.equals(c.code) || ref.equals(String.valueOf(c.id))))) {
                return a;
            }
        }
        return null;
    }

    private List<JsonObject> dicomsOf(JsonObject appointment) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.dicomFiles) {
            if (Req.str(f, "appointment_id").equals(Req.str(appointment, "appointment_id"))) {
                out.add(f);
            }
        }
        return out;
    }

    private static String dicomUrl(JsonObject file) {
        return "web?c=medical&m=dicom_view&dicom_file_id=" + Req.str(file, "dicom_file_id");
    }

    private JsonObject appointmentView(JsonObject a, Req r) {
        JsonObject o = a.deepCopy();
        int s = Store.intOf(Req.str(a, "state"));
        o.addProperty("state_text", s > 0 && s < STATE_TEXT.length ? STATE_TEXT[s] : "");
        List<JsonObject> files = dicomsOf(a);
        if (!files.isEmpty()) {
            o.addProperty("dicom_file_id", Req.str(files.get(0), "dicom_file_id"));
            o.addProperty("dicom_url", r.absolute(dicomUrl(files.get(0))));
            o.addProperty("dicom_type", Req.str(files.get(0), "dicom_type"));
        }
        return o;
    }
}
