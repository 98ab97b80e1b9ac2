package standin;

import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.Client.ok;

public class AccountRulesTest {

    private static final String MOBILE = "13800000000";
    private StandInServer server;
    private Client client;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        client = new Client(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() throws Exception {
        JsonObject wrong = client.post("api/v1/normal/common/login_password", "login_account", MOBILE, "password", "654321");
        assertFalse(ok(wrong));
        assertEquals("密码错误", wrong.get("errormsg").getAsString());

        JsonObject right = client.post("api/v1/normal/common/login_password", "login_account", MOBILE, "password", "123456");
        assertTrue(ok(right));
        assertEquals("1001", right.getAsJsonObject("data").get("doctor_id").getAsString());
        assertEquals("3", right.getAsJsonObject("data").get("audit_state").getAsString());
    }

    @Test
    public void anSmsCodeIsAcceptedOnce() throws Exception {
        assertTrue(ok(client.post("api/v1/normal/user/get_validation_code", "mobile", MOBILE, "type", "2")));
        String code = server.smsCodeFor(MOBILE);
        String other = code.equals("000000") ? "111111" : "000000";

        assertFalse(ok(client.post("api/v1/normal/common/login_code", "mobile", MOBILE, "code", other)));
        assertTrue(ok(client.post("api/v1/normal/common/login_code", "mobile", MOBILE, "code", code)));
        assertFalse(ok(client.post("api/v1/normal/common/login_code", "mobile", MOBILE, "code", code)));
    }

    @Test
    public void aNewerLoginSupersedesTheOldToken() throws Exception {
        String first = client.login(MOBILE, "123456");
        String second = client.login(MOBILE, "123456");

        JsonObject old = client.post("api/v1/right/user/get_user_info", "user_id", "1001", "token", first);
        assertFalse(ok(old));
        assertEquals("1002", old.get("errorcode").getAsString());

        JsonObject current = client.post("api/v1/right/user/get_user_info", "user_id", "1001", "token", second);
        assertTrue(ok(current));
        assertEquals("", current.get("errorcode").getAsString());

        JsonObject unknown = client.post("api/v1/right/user/get_user_info", "user_id", "1001", "token", "nope");
        assertEquals("1002", unknown.get("errorcode").getAsString());
    }
}
