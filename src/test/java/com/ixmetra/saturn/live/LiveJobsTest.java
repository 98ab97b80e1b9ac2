/*
 * Tests the meetings part of the app: the meeting tab of the old main screen with its paging,
 * banner and search, then a meeting's page with its schedule, intro and discussion tabs. Most
 * tests use the shared server from AppTestBase. Tests that need other data start a second server
 * from the seed file changed by a lambda, point the app's base URL at it and stop it in a finally
 * block. Meetings are opened as a user would: a list row is clicked, and the intent it starts is
 * built into the meeting activity through Robolectric. Waits either idle the main looper for fixed
 * clock spans or loop until a condition holds.
 */
package com.ixmetra.saturn.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmetra.saturn.MainActivityOld;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.NewsAndLiveWebViewActivity;
import com.ixmetra.saturn.activity.LiveSearchActivity;
import com.ixmetra.saturn.base.SimpleWebViewActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.live.activity.LiveDiscussInputActivity;
import com.ixmetra.saturn.live.entity.LiveBean;
import com.ixmetra.saturn.live.fragment.LiveScheduleFragment;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.testing.AppTestBase;
import com.ixmetra.saturn.widget.ScaleCircleNavigator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Consumer;

import standin.StandInServer;

/** Meetings: the list (LiveFragment in the old main screen), search, a meeting's tabs and its discussion. */
public class LiveJobsTest extends AppTestBase {

    /** A second stand-in server whose seed is the usual one changed by edit; the app is pointed at it. */
    private static StandInServer serverWith(Consumer<JsonObject> edit) throws Exception {
        // The seed is read from the project-relative stubs path as UTF-8 and parsed into a JSON
        // tree that the edit changes in place.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        // The edited seed is written to a new temp file, because the server is started from a file
        // path.
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 is passed to start. The address actually used comes from baseUrl, and the tests
        // also build their expected URLs from it.
        StandInServer s = StandInServer.start(0, file);
        // From here on, the app's requests go to this server. The caller must stop it, and the
        // tests do so in finally.
        PreferencesWrapper.setHttpBaseUrl(s.baseUrl());
        return s;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume, so its views exist and its
        // first loads have been started when it returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The old main screen from its launcher entry, on the meetings tab by a tap on its button. */
    private static MainActivityOld openMeetingList() {
        MainActivityOld main = launch(MainActivityOld.class);
        // The click is made without idling; the idleFor below runs it and also covers the refresh
        // delay.
        main.findViewById(R.id.ll_live).performClick();
        // The list's refresh layout starts its first refresh 400 ms after it is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return main;
    }

    /** Opens a meeting by a tap on its row in the meeting list. */
    private static NewsAndLiveWebViewActivity openMeeting(String title) {
        return meetingController(title).get();
    }

    private static ActivityController<NewsAndLiveWebViewActivity> meetingController(String title) {
        MainActivityOld main = openMeetingList();
        ListView top = main.findViewById(R.id.lv_lives);
        // Only the top ListView is searched, so a meeting that appears only in the grid cannot be
        // opened through this helper.
        idleUntil(() -> top.getAdapter().getCount() > 0);
        for (int i = 0; i < top.getAdapter().getCount(); i++) {
            if (title.equals(((LiveBean) top.getAdapter().getItem(i)).getTitle())) {
                // Every row with a matching title is clicked, and the next started intent from
                // main is the one built into the meeting activity.
                top.performItemClick(top.getAdapter().getView(i, null, top), i, i);
            }
        }
        // The intent is built by hand into NewsAndLiveWebViewActivity, and the controller is
        // returned so tests can drive its lifecycle afterwards.
        return Robolectric.buildActivity(NewsAndLiveWebViewActivity.class, nextStarted(main)).setup();
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) recyclerRow(rv, position).findViewById(id)).getText().toString();
    }

    /** The schedule list of the day shown now. */
    private static ListView shownSchedule(NewsAndLiveWebViewActivity a) {
        // Schedule fragments sit one level below the activity's own fragments, so each host's
        // child manager is searched, and only a visible schedule fragment counts.
        for (Fragment host : a.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof LiveScheduleFragment && f.isVisible()) {
                    return f.getView().findViewById(R.id.rv_live_schedule);
                }
            }
        }
        // Returns null while no visible schedule fragment exists, and the wait conditions treat
        // that as not yet loaded.
        return null;
    }

    private static String lastUrl(NewsAndLiveWebViewActivity a) {
        // The app's web view wraps a platform WebView reached through getView, whose shadow
        // records the last URL passed to loadUrl.
        com.tencent.smtt.sdk.WebView wv = a.findViewById(R.id.webView);
        return shadowOf((android.webkit.WebView) wv.getView()).getLastLoadedUrl();
    }

    @Test
    public void meetingListPagesBannerAndSearch() throws Exception {
        // Adds 22 meetings, ids 110 to 131, all in state 1 and with no schedules, so the list runs
        // over more than one page.
        StandInServer big = serverWith(seed -> {
            JsonArray meetings = seed.getAsJsonArray("meetings");
            for (int i = 10; i < 32; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("id", "1" + i);
                m.addProperty("title", "培训课程" + i);
                m.addProperty("poster", "img/meeting_1.png");
                m.addProperty("release_date", "2025-08-" + i + " 09:00:00");
                m.addProperty("state", "1");
                m.add("schedules", new JsonArray());
                meetings.add(m);
            }
        });
        try {
            MainActivityOld main = openMeetingList();
            ListView top = main.findViewById(R.id.lv_lives);
            GridView grid = main.findViewById(R.id.gv_lives);
            idleUntil(() -> top.getAdapter().getCount() == 3);
            // The first page holds 20 meetings: 3 in the top list and 17 in the grid. The top row
            // is meeting 31, shown with the pre-status label instead of the status label.
            assertEquals(17, grid.getAdapter().getCount());
            assertEquals(View.VISIBLE, grid.getVisibility());
            View first = top.getAdapter().getView(0, null, top);
            assertEquals("培训课程31", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(View.VISIBLE, first.findViewById(R.id.tv_status_pre).getVisibility());
            assertEquals(View.GONE, first.findViewById(R.id.tv_status).getVisibility());

            // A meeting of the grid opens its page.
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            Intent meeting = nextStarted(main);
            // The grid's first item is meeting 128. Its page address is the server's base URL with
            // meeting_detail and the id, and its type extra is MEETING.
            assertEquals(big.baseUrl() + "web?c=medical&m=meeting_detail&id=128", meeting.getStringExtra(SimpleWebViewActivity.KEY_URL));
            assertEquals("MEETING", meeting.getStringExtra(SimpleWebViewActivity.KEY_NEWS_OR_MEETING_TYPE));

            SmartRefreshLayout lives = main.findViewById(R.id.rl_lives);
            settle(lives);   // the first page's loads have come back
            // Loading more adds only to the grid. That gives 22 in the grid and 3 on top, 25 in
            // all, which is the 22 added meetings plus three more from the seed.
            lives.autoLoadMore();
            idleUntil(() -> grid.getAdapter().getCount() == 22);
            assertEquals(3, top.getAdapter().getCount());

            // The banner: two ads, dots following the pages, advancing by itself every 6 s.
            ViewPager pager = main.findViewById(R.id.vp_banner);
            // The dot navigator is the indicator's first child and has one circle per ad.
            ScaleCircleNavigator dots = (ScaleCircleNavigator) ((ViewGroup) main.findViewById(R.id.magic_indicator)).getChildAt(0);
            assertEquals(View.VISIBLE, main.findViewById(R.id.banner_view).getVisibility());
            assertEquals(2, dots.getCircleCount());
            // After 6 s of clock the pager moves one item on while the dot index wraps at the ad
            // count: from item 0 the dot goes to 1, and from item 1 it goes to 0.
            int page = pager.getCurrentItem();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(page + 1, pager.getCurrentItem());
            assertEquals((page + 1) % 2, dots.getCurrentIndex());

            // A tap on an ad with an address opens it; an ad of type "0" opens nothing.
            bannerPage(pager, "区域协同救治平台上线").performClick();
            // nextStarted returns null, which shows that the type-0 ad started nothing.
            assertNull(nextStarted(main));
            bannerPage(pager, "胸痛中心认证申报开始").performClick();
            Intent ad = nextStarted(main);
            assertEquals(NewsAndLiveWebViewActivity.class.getName(), ad.getComponent().getClassName());
            assertEquals(big.baseUrl() + "web?c=medical&m=ad_detail&id=1", ad.getStringExtra(SimpleWebViewActivity.KEY_URL));
            assertEquals("AD", ad.getStringExtra(SimpleWebViewActivity.KEY_NEWS_OR_MEETING_TYPE));
            assertEquals("胸痛中心认证申报开始", ad.getStringExtra(SimpleWebViewActivity.KEY_SHARE_TITLE));
            // Opened as an ad, the page hides the meeting bar and the title row.
            NewsAndLiveWebViewActivity adPage = open(NewsAndLiveWebViewActivity.class, ad);
            assertEquals(View.GONE, adPage.findViewById(R.id.ll_live).getVisibility());
            assertEquals(View.GONE, adPage.findViewById(R.id.tv_title).getVisibility());

            // Search.
            click(main, R.id.iv_search);
            LiveSearchActivity search = open(LiveSearchActivity.class, nextStarted(main));
            EditText keyword = search.findViewById(R.id.et_content);
            keyword.setText("胸痛");
            shadowOf(search).setCurrentFocus(keyword); // the user is typing in it
            // The search action sent from the field runs the search. The keyword matches two
            // meetings, and the first one listed opens meeting 1.
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView found = search.findViewById(R.id.rv_live);
            idleUntil(() -> found.getAdapter().getItemCount() == 2);
            assertEquals("胸痛中心建设与质控研讨会", rowText(found, 0, R.id.tv_title));
            recyclerRow(found, 0).performClick();
            assertEquals(big.baseUrl() + "web?c=medical&m=meeting_detail&id=1", nextStarted(search).getStringExtra(SimpleWebViewActivity.KEY_URL));
            // A keyword that matches nothing empties the list. isShown then confirms that the
            // empty message and its parents are visible.
            keyword.setText("没有这个会议");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idleUntil(() -> found.getAdapter().getItemCount() == 0);
            assertTrue(search.findViewById(R.id.tv_empty_message).isShown());
        } finally {
            // Stopping the extra server in finally also happens when an assert fails.
            big.stop();
        }
    }

    /**
     * Searches only the pages the pager has created as children, matching them by title text. A
     * title with no created page fails the test.
     */
    private static View bannerPage(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no banner page " + title);
    }

    @Test
    public void meetingListEmptyState() throws Exception {
        MainActivityOld main = openMeetingList();
        // Waiting for the banner puts the default server's first loads on screen before the app is
        // switched to the empty server.
        idleUntil(() -> main.findViewById(R.id.banner_view).isShown());
        SmartRefreshLayout lives = main.findViewById(R.id.rl_lives);
        settle(lives);   // the first loads have come back from this server
        // a refresh brings no meetings and no ads (the app now asks a server that has none)
        StandInServer empty = serverWith(seed -> {
            seed.add("meetings", new JsonArray());
            seed.add("ads", new JsonArray());
        });
        try {
            // autoRefresh starts a refresh as if the user had pulled, and its requests now go to
            // the empty server.
            lives.autoRefresh();
            idleUntilAdvancing(() -> main.findViewById(R.id.tv_empty_message).isShown());
            // With no meetings and no ads, both the scroll view that holds the lists and the
            // banner are hidden.
            assertEquals(View.GONE, main.findViewById(R.id.sv).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.banner_view).getVisibility());
        } finally {
            empty.stop();
        }
    }

    @Test
    public void meetingIntroScheduleAndDiscussion() {
        // Opened while logged out; the page's web view loads the meeting's detail address.
        NewsAndLiveWebViewActivity a = openMeeting("胸痛中心建设与质控研讨会");
        assertEquals(server.baseUrl() + "web?c=medical&m=meeting_detail&id=1", lastUrl(a));

        // Schedule tab first: one chip per day, the living item's day chosen, its items loaded.
        assertTrue(a.findViewById(R.id.tv_live_schedules).isSelected());
        // shownSchedule is called again on each check, because the schedule fragment does not
        // exist during the first checks.
        idleUntil(() -> shownSchedule(a) != null && shownSchedule(a).getAdapter().getCount() == 2);
        RecyclerView days = a.findViewById(R.id.rv_indicator);
        assertEquals("06.28", rowText(days, 0, R.id.tv_date));
        assertEquals("06.29", rowText(days, 1, R.id.tv_date));
        assertTrue(recyclerRow(days, 0).isSelected());
        ListView day1 = shownSchedule(a);
        // Item 1 is the live one: it shows the live marker instead of the play marker, and the
        // speaker with the hospital in brackets.
        View living = day1.getAdapter().getView(1, null, day1);
        assertEquals("09:30", ((TextView) living.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("张伟(市第一人民医院)", ((TextView) living.findViewById(R.id.tv_hospital)).getText().toString());
        assertEquals(View.VISIBLE, living.findViewById(R.id.ll_living).getVisibility());
        assertEquals(View.GONE, living.findViewById(R.id.ll_play).getVisibility());

        // A recorded item plays its address in the page and is marked as playing.
        day1.performItemClick(day1.getAdapter().getView(0, null, day1), 0, 0);
        // Playing item 0 loads schedule_play with id 11 into the meeting's web view, and a newly
        // bound row shows its play icon selected.
        assertEquals(server.baseUrl() + "web?c=medical&m=schedule_play&id=11", lastUrl(a));
        assertTrue(day1.getAdapter().getView(0, null, day1).findViewById(R.id.iv_play).isSelected());

        // The second day loads when its chip is tapped; its item has no address: a tap plays nothing.
        recyclerRow(days, 1).performClick();
        // Waiting for a ListView other than day1 shows that the second chip brought up its own
        // schedule fragment, holding one item.
        idleUntil(() -> shownSchedule(a) != day1 && shownSchedule(a) != null && shownSchedule(a).getAdapter().getCount() == 1);
        ListView day2 = shownSchedule(a);
        day2.performItemClick(day2.getAdapter().getView(0, null, day2), 0, 0);
        assertEquals(server.baseUrl() + "web?c=medical&m=schedule_play&id=11", lastUrl(a));

        // Intro tab: the meeting's poster.
        click(a, R.id.tv_live_intro);
        assertTrue(a.findViewById(R.id.fl_live_intro).isShown());
        assertFalse(a.findViewById(R.id.fl_live_schedules).isShown());
        LinearLayout pictures = a.findViewById(R.id.ll_content);
        // ll_content has three fixed children before the pictures, so exactly one added child, an
        // ImageView at index 3, holds the poster.
        assertEquals(1, pictures.getChildCount() - 3);
        assertTrue(pictures.getChildAt(3) instanceof ImageView);

        // Discussion tab: the meeting's comments, newest first.
        click(a, R.id.tv_live_discuss);
        RecyclerView comments = a.findViewById(R.id.rv_discuss);
        idleUntil(() -> comments.getAdapter().getItemCount() == 3);
        assertEquals("陈静", rowText(comments, 0, R.id.tv_name));
        // Newest first puts the oldest of the three comments at position 2.
        assertEquals("会议很精彩。", rowText(comments, 2, R.id.tv_content));
    }

    @Test
    public void discussionSendAndReply() {
        // The controller is kept so that the activity can be paused and resumed after login.
        ActivityController<NewsAndLiveWebViewActivity> controller = meetingController("急性主动脉夹层的识别与转运");
        NewsAndLiveWebViewActivity a = controller.get();
        click(a, R.id.tv_live_discuss);
        EditText input = a.findViewById(R.id.et_content);
        RecyclerView comments = a.findViewById(R.id.rv_discuss);
        idleUntil(() -> comments.getAdapter().getItemCount() == 1);

        // Logged out: the hint asks to log in, sending opens the login screen, rows prefill nothing.
        assertEquals("参与互动讨论，请先登录", input.getHint().toString());
        click(a, R.id.tv_send);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        recyclerRow(comments, 0).performClick();
        assertEquals("", input.getText().toString());

        login("13800000000");
        // Pausing and resuming makes the activity pick up the new login state, which the changed
        // hint shows.
        controller.pause().resume();
        assertEquals("我来说两句", input.getHint().toString());

        click(a, R.id.tv_send);
        // Sending with an empty input is refused with a toast, and awaitToast waits for that
        // toast.
        awaitToast("请输入评论内容");

        // A row tap prefills the reply to its author; the comment sent goes on top.
        recyclerRow(comments, 0).performClick();
        // The prefix names the row's author and the appended text follows it. The sent comment
        // then comes back as the top row.
        assertEquals("回复张伟：", input.getText().toString());
        input.append("谢谢");
        click(a, R.id.tv_send);
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("回复张伟：谢谢", rowText(comments, 0, R.id.tv_content));

        // The full input screen gets the draft and its text is sent.
        input.setText("草稿");
        // Tapping view_empty starts the full input screen with the current draft in its field.
        click(a, R.id.view_empty);
        Intent full = nextStarted(a);
        assertEquals(LiveDiscussInputActivity.class.getName(), full.getComponent().getClassName());
        LiveDiscussInputActivity inputScreen = open(LiveDiscussInputActivity.class, full);
        assertEquals("草稿", text(inputScreen, R.id.et_content));
        ((EditText) inputScreen.findViewById(R.id.et_content)).setText(" ");
        click(inputScreen, R.id.tv_send);
        assertFalse(inputScreen.isFinishing());
        ((EditText) inputScreen.findViewById(R.id.et_content)).setText("草稿完成");
        click(inputScreen, R.id.tv_send);
        assertTrue(inputScreen.isFinishing());
        // Robolectric does not deliver results on its own, so the input screen's result intent is
        // handed to the meeting activity by hand. The meeting activity then sends the text and
        // clears its inline input.
        shadowOf(a).receiveResult(full, Activity.RESULT_OK, shadowOf(inputScreen).getResultIntent());
        idleUntil(() -> comments.getAdapter().getItemCount() == 3);
        assertEquals("草稿完成", rowText(comments, 0, R.id.tv_content));
        assertEquals("", input.getText().toString());

        // Stored on the server: a new screen of the meeting lists them.
        NewsAndLiveWebViewActivity again = openMeeting("急性主动脉夹层的识别与转运");
        RecyclerView stored = again.findViewById(R.id.rv_discuss);
        idleUntil(() -> stored.getAdapter().getItemCount() == 3);
        assertEquals("草稿完成", rowText(stored, 0, R.id.tv_content));
    }

    @Test
    public void discussionPollMergesNewCommentsOnTop() {
        // The watcher is opened before login and only reads, while the writer opened after login
        // sends the new comments.
        NewsAndLiveWebViewActivity watcher = openMeeting("胸痛中心建设与质控研讨会");
        RecyclerView comments = watcher.findViewById(R.id.rv_discuss);
        idleUntil(() -> comments.getAdapter().getItemCount() == 3);

        login("13800000000");
        NewsAndLiveWebViewActivity writer = openMeeting("胸痛中心建设与质控研讨会");
        RecyclerView written = writer.findViewById(R.id.rv_discuss);
        idleUntil(() -> written.getAdapter().getItemCount() == 3);
        ((EditText) writer.findViewById(R.id.et_content)).setText("第一条新评论");
        click(writer, R.id.tv_send);
        idleUntil(() -> written.getAdapter().getItemCount() == 4);
        ((EditText) writer.findViewById(R.id.et_content)).setText("第二条新评论");
        click(writer, R.id.tv_send);
        idleUntil(() -> written.getAdapter().getItemCount() == 5);

        // A minute later the watcher's poll puts the two new ones on top, in the server's order, once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        idleUntil(() -> comments.getAdapter().getItemCount() == 5);
        assertEquals("第二条新评论", rowText(comments, 0, R.id.tv_content));
        assertEquals("第一条新评论", rowText(comments, 1, R.id.tv_content));
        // The former top comment moves down to position 2, under the two new ones.
        assertEquals("回复李娜：会后统一发布。", rowText(comments, 2, R.id.tv_content));
        ((EditText) writer.findViewById(R.id.et_content)).setText("第三条新评论");
        click(writer, R.id.tv_send);
        idleUntil(() -> written.getAdapter().getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // After the second minute only the third comment is added, six rows in all, so comments
        // already merged are not added again.
        idleUntil(() -> comments.getAdapter().getItemCount() == 6);
        assertEquals("第三条新评论", rowText(comments, 0, R.id.tv_content));
        assertEquals("第二条新评论", rowText(comments, 1, R.id.tv_content));
    }
}
