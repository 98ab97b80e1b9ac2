// Stand-in for the app's backend, which can't be had here (README, "The stand-in server"): the reply envelope (success, errormsg, errormsg_en, errorcode, data).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** The reply envelope the app's BaseEntity reads: success, errormsg(_en), errorcode, data. */
final class Reply {

    static final String TOKEN_FAILURE = "1002";
    static final String LOGIN_FAILURE = "1001";

    private Reply() {
    }

    static JsonObject ok(JsonElement data, String msg, String msgEn) {
        JsonObject o = envelope(1, msg, msgEn, "");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return ok(data, "操作成功", "Success");
    }

    static JsonObject fail(String msg, String msgEn) {
        return envelope(0, msg, msgEn, "");
    }

    static JsonObject tokenFailure(String msg, String msgEn) {
        return envelope(0, msg, msgEn, TOKEN_FAILURE);
    }

    static JsonObject loginFailure(String msg, String msgEn) {
        return envelope(0, msg, msgEn, LOGIN_FAILURE);
    }

    /** The items of page (from 1) of pageSize; empty past the end. */
    static <T> List<T> page(List<T> all, int page, int pageSize) {
        int size = Math.max(pageSize, 1);
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    static int pages(int total, int pageSize) {
        return (total + Math.max(pageSize, 1) - 1) / Math.max(pageSize, 1);
    }

    private static JsonObject envelope(int success, String msg, String msgEn, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("errormsg", msg);
        o.addProperty("errormsg_en", msgEn);
        o.addProperty("errorcode", code);
        return o;
    }
}
