package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.Client.ok;

/** Group consultations, the doctor's applications and meeting comments. */
public class ConsultationRulesTest {

    private static final String P = "api/v1/right/paddevice/";
    private StandInServer server;
    private Client client;
    private String zhang;
    private String zhao;
    private String chen;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        client = new Client(server);
        zhang = client.login("13800000000", "123456");
        zhao = client.login("13900000000", "123456");
        chen = client.login("13900000001", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject as(String userId, String token, String path, String... kv) throws Exception {
        String[] all = new String[kv.length + 4];
        all[0] = "user_id";
        all[1] = userId;
        all[2] = "token";
        all[3] = token;
        System.arraycopy(kv, 0, all, 4, kv.length);
        return client.post(path, all);
    }

    private String state(String code) throws Exception {
        return as("1001", zhang, P + "get_groupconsultation_state", "consultation_code", code)
                .getAsJsonObject("data").get("state").getAsString();
    }

    @Test
    public void aConsultationsStateFollowsCreateJoinLeaveAndExit() throws Exception {
        assertEquals("0", state("11112222"));
        JsonObject created = as("1001", zhang, P + "create_group_consultation", "code", "11112222", "channel_id", "7",
                "disease_type_id", "1", "emergency_level", "1");
        String id = created.getAsJsonObject("data").get("consultation_id").getAsString();
        assertEquals("1", state("11112222"));

        assertTrue(ok(as("2001", zhao, P + "join_group_consultation_other", "code", "11112222")));
        assertEquals("4", state("11112222"));
        assertTrue(ok(as("2001", zhao, P + "leave_group_consultation", "consultation_id", id)));
        assertEquals("3", state("11112222"));
        assertTrue(ok(as("2002", chen, P + "join_group_consultation", "consultation_id", id)));
        assertEquals("4", state("11112222"));
        assertTrue(ok(as("2002", chen, P + "exit_groupconsultation", "consultation_id", id)));
        assertEquals("2", state("11112222"));
        assertFalse(ok(as("2001", zhao, P + "join_group_consultation", "consultation_id", id)));

        String second = as("1001", zhang, P + "create_group_consultation", "code", "33334444")
                .getAsJsonObject("data").get("consultation_id").getAsString();
        as("2001", zhao, P + "join_group_consultation_other", "code", "33334444");
        as("1001", zhang, P + "leave_group_consultation", "consultation_id", second);
        assertEquals("the creator leaving ends it", "2", state("33334444"));
    }

    @Test
    public void applicationsFilterByStateAndType() throws Exception {
        String list = "api/v1/right/Paddevice/get_appointment_by_doctor";
        assertEquals(List.of("101"), ids(as("1001", zhang, list, "state", "1", "is_dicom", "0", "page", "1", "page_size", "20")));
        assertEquals(List.of("102"), ids(as("1001", zhang, list, "state", "1", "is_dicom", "1", "page", "1", "page_size", "20")));
        assertEquals("received ones too", List.of("103"), ids(as("1001", zhang, list, "state", "3", "is_dicom", "1", "page", "1", "page_size", "20")));
        assertEquals(List.of("104"), ids(as("1001", zhang, list, "state", "4", "is_dicom", "0", "page", "1", "page_size", "20")));

        assertFalse("not the creator", ok(as("1001", zhang, "api/v1/right/Paddevice/del_appointment_by_doctor", "appointment_id", "103")));
        assertTrue(ok(as("1001", zhang, "api/v1/right/Paddevice/del_appointment_by_doctor", "appointment_id", "102")));
        assertEquals(List.of(), ids(as("1001", zhang, list, "state", "1", "is_dicom", "1", "page", "1", "page_size", "20")));
    }

    @Test
    public void commentsAfterAnIdComeNewestFirst() throws Exception {
        JsonObject mine = as("1001", zhang, "api/v1/right/user/comment", "record_id", "1", "content", "很好");
        String newId = mine.getAsJsonObject("data").get("id").getAsString();
        String before = "api/v1/normal/user/get_comment_list_pre";

        assertEquals(List.of(newId, "3", "2", "1"), commentIds(client.post(before, "id", "", "record_id", "1", "page_size", "50")));
        assertEquals(List.of("2", "1"), commentIds(client.post(before, "id", "3", "record_id", "1", "page_size", "50")));
        assertEquals(List.of("2"), commentIds(client.post(before, "id", "3", "record_id", "1", "page_size", "1")));
    }

    private static List<String> ids(JsonObject reply) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonArray("data")) {
            out.add(e.getAsJsonObject().get("appointment_id").getAsString());
        }
        return out;
    }

    private static List<String> commentIds(JsonObject reply) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonArray("data")) {
            out.add(e.getAsJsonObject().get("id").getAsString());
        }
        return out;
    }
}
