package standin;

import com.google.gson.JsonArray;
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

public class ChestRulesTest {

    private static final String CR = "api/v1/right/Case_Register/";
    private StandInServer server;
    private Client client;
    private String user;
    private String token;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        client = new Client(server);
        user = "1003";
        token = client.login("13800000002", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String endpoint, String... kv) throws Exception {
        String[] all = new String[kv.length + 4];
        all[0] = "user_id";
        all[1] = user;
        all[2] = "token";
        all[3] = token;
        System.arraycopy(kv, 0, all, 4, kv.length);
        return client.post(CR + endpoint, all);
    }

    private String addCase(String name, String attackTime) throws Exception {
        JsonObject r = post("add_register", "name", name, "gender", "1", "age", "60", "attack_time", attackTime, "is_prehospital", "1");
        assertTrue(ok(r));
        return r.getAsJsonObject("data").get("case_id").getAsString();
    }

    @Test
    public void updateRegisterChangesOnlyTheKeysSent() throws Exception {
        String id = addCase("张三", "2025-06-01 08:00:00");
        String ecgs = "[{\"ECG_TIME\":\"2025-06-01 08:30:00\",\"ECG_DIAGNOSE_TIME\":\"2025-06-01 08:35:00\",\"ECGImageFiles\":\"uploads/a.png\"}]";
        assertTrue(ok(post("update_register", "case_id", id, "age", "61", "ecgs", ecgs)));

        JsonObject record = post("get_register", "case_id", id).getAsJsonObject("data");
        assertEquals("张三", record.get("name").getAsString());
        assertEquals("1", record.get("gender").getAsString());
        assertEquals("61", record.get("age").getAsString());
        assertEquals(ecgs, record.get("ecgs").getAsString());
        assertEquals("", record.get("ctnts").getAsString());
        assertTrue(record.get("percentage").getAsFloat() > 0);

        assertFalse("an archived record stays as it is", ok(post("update_register", "case_id", "3", "age", "1")));
    }

    @Test
    public void getListPagesAndFilters() throws Exception {
        String a = addCase("甲", "2025-06-01 08:00:00");
        String b = addCase("乙", "2025-06-02 08:00:00");

        assertEquals(List.of("1", a), ids(post("get_list", "create_by", user, "page", "1", "page_size", "2")));
        assertEquals(List.of(b), ids(post("get_list", "create_by", user, "page", "2", "page_size", "2")));
        assertEquals(List.of(), ids(post("get_list", "create_by", user, "page", "3", "page_size", "2")));

        List<String> recent = ids(post("get_list", "is_recently", "1", "page", "1", "page_size", "20"));
        assertEquals(List.of(b, a, "2", "1", "3"), recent);
    }

    @Test
    public void theTimeAxisGivesTheMinutesBetweenNodes() throws Exception {
        String id = addCase("丙", "2025-06-01 08:00:00");
        assertTrue(ok(post("update_register", "case_id", id,
                "cw_120_first_mc_time", "2025-06-01 08:51:00", "cw_120_help_time", "2025-06-01 08:20")));

        JsonArray axis = post("get_history_time", "case_id", id).getAsJsonObject("data").getAsJsonArray("time_list");
        assertEquals(3, axis.size());
        assertEquals("发病时间", axis.get(0).getAsJsonObject().get("desc").getAsString());
        assertEquals(0, axis.get(0).getAsJsonObject().getAsJsonArray("cost_time").size());
        assertEquals("呼叫120时间", axis.get(1).getAsJsonObject().get("desc").getAsString());
        assertEquals(List.of("20"), strings(axis.get(1).getAsJsonObject().getAsJsonArray("cost_time")));
        assertEquals(List.of("31", "51"), strings(axis.get(2).getAsJsonObject().getAsJsonArray("cost_time")));
        assertEquals(List.of("距呼叫120时间", "距发病时间"), strings(axis.get(2).getAsJsonObject().getAsJsonArray("alies")));
    }

    private static List<String> ids(JsonObject reply) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonArray("data")) {
            out.add(e.getAsJsonObject().get("case_id").getAsString());
        }
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }
}
