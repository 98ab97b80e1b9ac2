// Stand-in for the app's backend, which can't be had here (README, "The stand-in server"): the account endpoints (captcha, SMS codes, register, logins, profile, feedback, version).
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

/** Accounts: captcha, SMS codes, register, the three logins, profile, logout, feedback, version. */
final class AccountApi {

    private static final String LOGIN = "login";
    private static final String REGISTER = "register";

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("api/v1/normal/common/get_pic_code", this::getPicCode);
        routes.put("api/v1/normal/common/verify_pic_code", this::verifyPicCode);
        routes.put("api/v1/normal/user/get_validation_code", this::getValidationCode);
        routes.put("api/v1/normal/user/register", this::registerUser);
        routes.put("api/v1/normal/common/login_password", this::loginPassword);
        routes.put("api/v1/normal/common/login_code", this::loginCode);
        routes.put("api/v1/normal/common/login_token", this::loginToken);
        routes.put("api/v1/normal/paddevice/get_last_login_info", this::lastLoginInfo);
        routes.put("api/v1/right/paddevice/logout", this::logout);
        routes.put("api/v1/right/user/get_user_info", r -> Reply.ok(store.userView(r.user)));
        routes.put("api/v1/right/user/complete_info", this::completeInfo);
        routes.put("api/v1/right/user/modify_pwd", this::modifyPwd);
        routes.put("api/v1/normal/feedback/add_feedback", this::addFeedback);
        routes.put("api/v1/normal/appversion/get_version_info", this::versionInfo);
    }

    /** A new image code; the image is under the base URL, the code's id goes back as a cookie. */
    private JsonObject getPicCode(Req r) {
        String id = store.randomHex(8);
        store.newCaptcha(id);
        r.setCookies.add("captcha_id=" + id + "; Path=/");
        JsonObject data = new JsonObject();
        data.addProperty("url", r.base + "captcha/" + id + ".png");
        return Reply.ok(data, "获取成功", "OK");
    }

    /** Checks the image code of this client (used up either way); a right one sends a login SMS code. */
    private JsonObject verifyPicCode(Req r) {
        String mobile = r.param("mobile");
        if (!isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号码", "Invalid mobile number");
        }
        if (store.userByAccount(mobile) == null) {
            return Reply.fail("该手机号未注册", "This mobile number is not registered");
        }
        Store.Code c = store.captchas.remove(r.cookies.getOrDefault("captcha_id", ""));
        if (c == null) {
            return Reply.fail("请先获取图形验证码", "Please get an image code first");
        }
        if (c.expiresAt < System.currentTimeMillis()) {
            return Reply.fail("图形验证码已过期", "The image code has expired");
        }
        if (!c.code.equalsIgnoreCase(r.param("code"))) {
            return Reply.fail("图形验证码错误", "Wrong image code");
        }
        store.sendSms(mobile, LOGIN);
        return Reply.ok(null, "验证码已发送", "The code has been sent");
    }

    /** type "1" = for registering (the mobile must be new); other types are login codes. */
    private JsonObject getValidationCode(Req r) {
        String mobile = r.param("mobile");
        if (!isMobile(mobile)) {
            return Reply.fail("手机号码格式不正确", "Invalid mobile number");
        }
        boolean forRegister = "1".equals(r.param("type"));
        boolean known = store.userByAccount(mobile) != null;
        if (forRegister && known) {
            return Reply.fail("该手机号已注册", "This mobile number is already registered");
        }
        if (!forRegister && !known) {
            return Reply.fail("该手机号未注册", "This mobile number is not registered");
        }
        store.sendSms(mobile, forRegister ? REGISTER : LOGIN);
        return Reply.ok(null, "验证码已发送", "The code has been sent");
    }

    private JsonObject registerUser(Req r) {
        String mobile = r.param("mobile");
        String pwd = r.param("pwd");
        if (!isMobile(mobile)) {
            return Reply.fail("手机号码格式不正确", "Invalid mobile number");
        }
        if (pwd.length() < 6) {
            return Reply.fail("密码不能少于6位", "The password needs at least 6 characters");
        }
        if (store.userByAccount(mobile) != null) {
            return Reply.fail("该手机号已注册", "This mobile number is already registered");
        }
        String refused = store.takeSms(mobile, r.param("verify_code"), REGISTER);
        if (refused != null) {
            return Reply.fail(refused, "Wrong or expired code");
        }
        JsonObject user = store.newUser(mobile, pwd, r.param("register_channel"));
        JsonObject data = new JsonObject();
        data.addProperty("user_id", Req.str(user, "doctor_id"));
        data.addProperty("token", store.login(user, ""));
        return Reply.ok(data, "注册成功", "Registered");
    }

    private JsonObject loginPassword(Req r) {
        String account = r.param("login_account");
        if (account.isEmpty()) {
            return Reply.fail("请输入账号", "Please enter the account");
        }
        if (r.param("password").isEmpty()) {
            return Reply.fail("请输入密码", "Please enter the password");
        }
        JsonObject user = store.userByAccount(account);
        if (user == null) {
            return Reply.fail("账号不存在", "No such account");
        }
        if (!Req.str(user, "password").equals(r.param("password"))) {
            return Reply.fail("密码错误", "Wrong password");
        }
        return loggedIn(r, user);
    }

    private JsonObject loginCode(Req r) {
        String mobile = r.param("mobile");
        JsonObject user = store.userByAccount(mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册", "This mobile number is not registered");
        }
        String refused = store.takeSms(mobile, r.param("code"), LOGIN);
        if (refused != null) {
            return Reply.fail(refused, "Wrong or expired code");
        }
        return loggedIn(r, user);
    }

    /** The mode chosen on the login screen (is_prehospital) is kept as the user's mode. */
    private JsonObject loggedIn(Req r, JsonObject user) {
        String pre = r.param("is_prehospital");
        if ("0".equals(pre) || "1".equals(pre)) {
            user.addProperty("is_prehospital", pre);
        }
        store.login(user, r.param("device_number"));
        return Reply.ok(store.userView(user), "登录成功", "Logged in");
    }

    /** Resumes a session: the token must be the user's live one. */
    private JsonObject loginToken(Req r) {
        String token = r.param("token");
        String uid = store.tokens.get(token);
        if (uid == null || !uid.equals(r.param("user_id"))) {
            return store.superseded.contains(token)
                    ? Reply.tokenFailure("账号已在其他端登录，你已下线", "Your account has logged in on another device")
                    : Reply.tokenFailure("登录已失效，请重新登录", "Please log in again");
        }
        JsonObject user = store.users.get(uid);
        user.addProperty("last_login_time", Store.now());
        return Reply.ok(store.userView(user), "登录成功", "Logged in");
    }

    private JsonObject lastLoginInfo(Req r) {
        JsonObject user = store.userByAccount(r.param("login_account"));
        if (user == null) {
            return Reply.fail("账号不存在", "No such account");
        }
        if (!Req.str(user, "password").equals(r.param("strpwd"))) {
            return Reply.fail("密码错误", "Wrong password");
        }
        JsonObject info = new JsonObject();
        info.addProperty("device_number", Req.str(user, "last_device_number"));
        info.addProperty("login_time", Req.str(user, "last_login_time"));
        JsonObject data = new JsonObject();
        data.add("last_login_info", info);
        return Reply.ok(data);
    }

    private JsonObject logout(Req r) {
        store.logout(r.param("token"));
        return Reply.ok(null, "退出成功", "Logged out");
    }

    /** Saves the profile keys sent; a profile with a role goes to audit unless already approved. */
    private JsonObject completeInfo(Req r) {
        JsonObject u = r.user;
        String sex = r.param("sex");
        if (!sex.isEmpty() && !"1".equals(sex) && !"2".equals(sex)) {
            return Reply.fail("性别不正确", "Invalid sex");
        }
        String type = r.param("user_type");
        if (!type.isEmpty() && !"1".equals(type) && !"2".equals(type)) {
            return Reply.fail("身份类型不正确", "Invalid user type");
        }
        for (String k : new String[]{"name", "mobile", "user_type", "avatar", "room_name", "professional", "college", "major", "sex"}) {
            if (r.has(k)) {
                u.addProperty(k, r.param(k));
            }
        }
        if (r.has("hospital_name")) {
            String name = r.param("hospital_name");
            u.addProperty("hospital_id", "");
            u.addProperty("hospital_name", name);
            for (JsonObject h : store.hospitals.values()) {
                if (Req.str(h, "hospital_name").equals(name)) {
                    u.addProperty("hospital_id", Req.str(h, "hospital_id"));
                }
            }
        }
        String audit = Req.str(u, "audit_state");
        if (!Req.str(u, "user_type").isEmpty() && ("0".equals(audit) || "2".equals(audit) || audit.isEmpty())) {
            u.addProperty("audit_state", "1");
        }
        u.addProperty("modify_date", Store.now());
        return Reply.ok(store.userView(u), "保存成功", "Saved");
    }

    /** The old password must be the user's; the new one needs 6 characters. */
    private JsonObject modifyPwd(Req r) {
        if (!Req.str(r.user, "password").equals(r.param("old_pwd"))) {
            return Reply.fail("原密码错误", "Wrong old password");
        }
        if (r.param("new_pwd").length() < 6) {
            return Reply.fail("密码不能少于6位", "The password needs at least 6 characters");
        }
        r.user.addProperty("password", r.param("new_pwd"));
        return Reply.ok(null, "修改成功", "Changed");
    }

    private JsonObject addFeedback(Req r) {
        if (r.param("content").isEmpty()) {
            return Reply.fail("请输入反馈内容", "Please enter your feedback");
        }
        JsonObject f = new JsonObject();
        for (String k : new String[]{"content", "mobile", "pics", "name", "user_id"}) {
            f.addProperty(k, r.param(k));
        }
        f.addProperty("create_date", Store.now());
        store.feedbacks.add(f);
        System.out.println("Feedback: " + f);
        return Reply.ok(null, "提交成功", "Submitted");
    }

    private JsonObject versionInfo(Req r) {
        JsonObject v = store.appVersion.deepCopy();
        v.addProperty("url", r.absolute(Req.str(v, "url")));
        JsonObject data = new JsonObject();
        data.add("latest_version", v);
        return Reply.ok(data);
    }

    static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }
}
