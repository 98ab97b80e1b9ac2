// Stand-in for the app's backend, which can't be had here (README, "The stand-in server"): the plain web pages, captcha pictures, placeholder images and uploaded files.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * What the app opens under the base URL besides the API: the plainest web pages (web?c=medical&m=...,
 * the centre map, the SMS-code help), the captcha images, placeholder pictures (img/*.png) and the
 * uploaded files.
 */
final class Pages {

    private static final Map<String, String> TITLES = new TreeMap<>();

    static {
        TITLES.put("operation_form", "会诊申请");
        TITLES.put("dicom_operation_form", "影像会诊申请");
        TITLES.put("operation_view", "会诊申请详情");
        TITLES.put("application_view", "申请单详情");
        TITLES.put("appointment_report_an_view", "会诊报告");
        TITLES.put("cooperation_operation_view", "会诊详情");
        TITLES.put("perfect_medical_record", "完善病历");
        TITLES.put("register_patient_view", "患者登记信息");
        TITLES.put("state_explain_ext", "状态说明");
        TITLES.put("dicom_view", "影像查看");
        TITLES.put("ad_detail", "活动详情");
        TITLES.put("schedule_play", "会议直播");
        TITLES.put("meeting_detail", "会议详情");
    }

    /** 5x7 digits for the captcha, one row per string. */
    private static final String[][] DIGITS = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11110", "00001", "00001", "01110", "00001", "00001", "11110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"},
    };

    private final Store store;

    Pages(Store store) {
        this.store = store;
    }

    /** The content for a lower-case path, or null (404). */
    StandInServer.Content serve(String key, Req r) throws IOException {
        if (key.equals("web")) {
            String m = r.param("m");
            return html(TITLES.getOrDefault(m, "页面"), "<p>" + esc(r.params.toString()) + "</p>");
        }
        if (key.equals("baidumap6.0/line-smooth4.html")) {
            return html("区域中心地图", "<p id='map'>区域中心：" + esc(r.param("deviceid")) + "</p>"
                    + "<script>function updateMap(){document.getElementById('map').setAttribute('data-updated', Date.now());}</script>");
        }
        if (key.equals("api/v1/normal/common/verify_code_help")) {
            return html("收不到验证码？", "<p>请确认手机号码正确、信号良好，并等待1至2分钟后重新获取验证码。</p>");
        }
        if (key.isEmpty()) {
            return html("Stand-in server", "<p>Stand-in backend of the app.</p>");
        }
        if (key.equals(Req.str(store.appVersion, "url").toLowerCase(java.util.Locale.ROOT))) {
            // The newest app package (get_version_info's url): there is no build of it here, so an
            // empty archive stands in for the apk.
            return new StandInServer.Content("application/vnd.android.package-archive",
                    new byte[]{0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        }
        String name = key.substring(key.indexOf('/') + 1);
        if (!name.matches("[a-z0-9_.\\-]+")) {
            return null;
        }
        if (key.startsWith("captcha/") && name.endsWith(".png")) {
            Store.Code c = store.captchas.get(name.substring(0, name.length() - 4));
            return c == null ? null : png(captcha(c.code));
        }
        if (key.startsWith("img/") && name.endsWith(".png")) {
            return png(placeholder(name));
        }
        if (key.startsWith("uploads/")) {
            Path f = store.uploadDir.resolve(name);
            return Files.isRegularFile(f) ? new StandInServer.Content("image/png", Files.readAllBytes(f)) : null;
        }
        return null;
    }

    static BufferedImage captcha(String code) {
        Random rnd = new Random();
        BufferedImage img = new BufferedImage(30 * code.length() + 12, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3F8));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < code.length(); i++) {
            String[] rows = DIGITS[code.charAt(i) - '0'];
            int x0 = 8 + i * 30;
            int y0 = 4 + rnd.nextInt(9);
            g.setColor(new Color(0x20 + rnd.nextInt(0x60), 0x30 + rnd.nextInt(0x50), 0x60 + rnd.nextInt(0x60)));
            for (int y = 0; y < 7; y++) {
                for (int x = 0; x < 5; x++) {
                    if (rows[y].charAt(x) == '1') {
                        g.fillRect(x0 + x * 4, y0 + y * 4, 4, 4);
                    }
                }
            }
        }
        g.setColor(new Color(0x9AA8B8));
        for (int i = 0; i < 4; i++) {
            g.drawLine(rnd.nextInt(img.getWidth()), rnd.nextInt(44), rnd.nextInt(img.getWidth()), rnd.nextInt(44));
        }
        g.dispose();
        return img;
    }

    /** A solid picture whose colour follows the name, for posters and ads. */
    static BufferedImage placeholder(String name) {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        return img;
    }

    private static StandInServer.Content png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new StandInServer.Content("image/png", out.toByteArray());
    }

    private static StandInServer.Content html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new StandInServer.Content("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
