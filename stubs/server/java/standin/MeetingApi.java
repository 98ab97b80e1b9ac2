// Stand-in for the app's backend, which can't be had here (README, "The stand-in server"): meetings, schedules, comments and collections.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Meetings (live), their schedules, ads, comments and the user's collections. */
final class MeetingApi {

    private final Store store;

    MeetingApi(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("api/v1/normal/meeting/get_meeting_page", this::meetingPage);
        routes.put("api/v1/normal/meeting/get_schedule_list", this::schedules);
        routes.put("api/v1/normal/user/get_comment_list_pre", this::commentsBefore);
        routes.put("api/v1/right/user/comment", this::comment);
        routes.put("api/v1/right/user/get_collection_list", this::collections);
    }

    /** Meetings newest first (title containing keyword when sent), paged, with the ads. */
    private JsonObject meetingPage(Req r) {
        String keyword = r.param("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.meetings) {
            if (Req.str(m, "title").contains(keyword)) {
                list.add(meetingView(m, r));
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> Req.str(m, "release_date")).reversed());
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject ad : store.ads) {
            JsonObject o = ad.deepCopy();
            o.addProperty("pic", r.absolute(Req.str(ad, "pic")));
            o.addProperty("url", Req.str(ad, "url").isEmpty() ? "" : r.absolute(Req.str(ad, "url")));
            ads.add(o);
        }
        int size = r.intParam("page_size", 20);
        JsonObject data = new JsonObject();
        data.add("list", Reply.array(Reply.page(list, r.intParam("page", 1), size)));
        data.add("ad_list", Reply.array(ads));
        JsonObject reply = Reply.ok(data, "获取成功", "OK");
        reply.addProperty("pages", Reply.pages(list.size(), size));
        return reply;
    }

    /** A meeting's schedule on one day ("MM.dd"), in time order, paged. */
    private JsonObject schedules(Req r) {
        JsonObject m = meeting(r.param("meeting_id"));
        if (m == null) {
            return Reply.fail("会议不存在", "No such meeting");
        }
        String day = r.param("day");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : Store.objects(m, "schedules")) {
            String begin = Req.str(s, "begin_time");
            if (day.isEmpty() || begin.length() >= 10 && day.equals(begin.substring(5, 7) + "." + begin.substring(8, 10))) {
                JsonObject o = s.deepCopy();
                o.addProperty("url", Req.str(s, "url").isEmpty() ? "" : r.absolute(Req.str(s, "url")));
                list.add(o);
            }
        }
        list.sort(Comparator.comparing(s -> Req.str(s, "begin_time")));
        int size = r.intParam("page_size", 20);
        JsonObject reply = Reply.ok(Reply.array(Reply.page(list, r.intParam("page", 1), size)), "获取成功", "OK");
        reply.addProperty("pages", Reply.pages(list.size(), size));
        return reply;
    }

    /** A meeting's comments newest first; with id, only those that come after it (older), up to page_size. */
    private JsonObject commentsBefore(Req r) {
        String meetingId = r.param("record_id");
        if (meeting(meetingId) == null) {
            return Reply.fail("会议不存在", "No such meeting");
        }
        int before = r.param("id").isEmpty() ? Integer.MAX_VALUE : Store.intOf(r.param("id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.comments) {
            if (meetingId.equals(Req.str(c, "record_id")) && Store.intOf(Req.str(c, "id")) < before) {
                list.add(commentView(c));
            }
        }
        list.sort(Comparator.comparingInt((JsonObject c) -> Store.intOf(Req.str(c, "id"))).reversed());
        return Reply.ok(Reply.array(Reply.page(list, 1, r.intParam("page_size", 20))), "获取成功", "OK");
    }

    private JsonObject comment(Req r) {
        String meetingId = r.param("record_id");
        if (meeting(meetingId) == null) {
            return Reply.fail("会议不存在", "No such meeting");
        }
        if (r.param("content").isEmpty()) {
            return Reply.fail("请输入评论内容", "Please enter a comment");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextCommentId());
        c.addProperty("record_id", meetingId);
        c.addProperty("doctor_id", r.userId());
        c.addProperty("name", Req.str(r.user, "name"));
        c.addProperty("avatar", Req.str(r.user, "avatar"));
        c.addProperty("mobile", Req.str(r.user, "mobile"));
        c.addProperty("content", r.param("content"));
        c.addProperty("create_date", Store.now());
        store.comments.add(c);
        return Reply.ok(commentView(c), "评论成功", "Posted");
    }

    private JsonObject collections(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : store.collections.getOrDefault(r.userId(), new ArrayList<>())) {
            JsonObject m = meeting(id);
            if (m != null) {
                list.add(meetingView(m, r));
            }
        }
        int size = r.intParam("page_size", 20);
        JsonObject reply = Reply.ok(Reply.array(Reply.page(list, r.intParam("page", 1), size)), "获取成功", "OK");
        reply.addProperty("pages", Reply.pages(list.size(), size));
        return reply;
    }

    private JsonObject meeting(String id) {
        for (JsonObject m : store.meetings) {
            if (Req.str(m, "id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject meetingView(JsonObject m, Req r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "release_date", "state"}) {
            o.addProperty(k, Req.str(m, k));
        }
        o.addProperty("poster", r.absolute(Req.str(m, "poster")));
        o.addProperty("url", r.absolute("web?c=medical&m=meeting_detail&id=" + Req.str(m, "id")));
        return o;
    }

    /** A comment as LiveDiscussBean reads it; the mobile is shown masked. */
    private static JsonObject commentView(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "avatar", "name", "create_date", "content"}) {
            o.addProperty(k, Req.str(c, k));
        }
        String mobile = Req.str(c, "mobile");
        o.addProperty("mobile", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        return o;
    }
}
