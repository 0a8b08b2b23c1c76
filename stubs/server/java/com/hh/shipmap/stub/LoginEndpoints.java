/* Stub server endpoints of accounts: login, register, password, third-party login and account settings.
 * Users are stubdata users.json. An SMS code goes to the server's log instead of a phone; codes come
 * from a fixed seed, so a fresh server issues the same codes in the same order. The WeChat and
 * Alipay servers can't be had: an auth code stands for the third-party account (open id) it names. */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

class LoginEndpoints {
    private static Random codes;
    private static int issued;

    static void register(StubServer s) {
        codes = new Random(1);
        issued = 0;
        // Sends an SMS code for a phone and a purpose (1 WeChat/Alipay binding, 2 password,
        // 3 new phone, 4 login, 5 register).
        s.route("member/user/sendSmsCode", r -> {
            String phone = r.param("loginName");
            int type = r.intParam("type", 0);
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.fail(500, "请输入正确手机号");
            }
            if ((type == 5 || type == 3) && byPhone(s, phone) != null) {
                return StubServer.fail(500, "该手机号已注册");
            }
            if (type == 2 && byPhone(s, phone) == null) {
                return StubServer.fail(500, "用户不存在");
            }
            String code = String.format("%06d", codes.nextInt(1000000));
            store(s, "login_codes").addProperty(phone + ":" + type, code);
            System.out.println("stub server: SMS code " + code + " to " + phone + " (type " + type + ")");
            return reply("验证码已发送");
        });
        // Logs a user in: loginType 3 by password, 5 by SMS code, 6 by WeChat, 8 by Alipay (the
        // third-party account is bound to the phone when an SMS code comes with it).
        s.route("login/user/login", r -> {
            int loginType = r.intParam("loginType", 3);
            String phone = r.param("loginName");
            JsonObject user = byPhone(s, phone);
            if (loginType == 5) {
                if (!checkCode(s, phone, 4, r.param("code"))) {
                    return StubServer.fail(500, "验证码错误");
                }
                if (user == null) {
                    store(s, "login_verified").addProperty(phone, true);
                    return StubServer.fail(500, "用户不存在");
                }
            } else if (loginType == 6 || loginType == 8) {
                String key = loginType == 6 ? "wxOpenId" : "aliUserId";
                String openId = r.param(loginType == 6 ? "wxCode" : "zfbCode");
                if (openId == null || openId.isEmpty()) {
                    return StubServer.fail(500, "授权失败");
                }
                if (r.param("code") != null) {
                    if (!checkCode(s, phone, 1, r.param("code"))) {
                        return StubServer.fail(500, "验证码错误");
                    }
                    JsonObject owner = byField(s, key, openId);
                    if (owner != null && owner != user) {
                        return StubServer.fail(500, "该账号已绑定其他手机号");
                    }
                    if (user == null) {
                        user = newUser(s, phone, null, null);
                    }
                    user.addProperty(key, openId);
                    if (loginType == 6) {
                        user.addProperty("bindWx", 1);
                    }
                } else if (user == null || !openId.equals(field(user, key))) {
                    return StubServer.fail(500, "账号未绑定");
                }
            } else {
                if (user == null) {
                    return StubServer.fail(500, "用户不存在");
                }
                if (field(user, "password").isEmpty() || !field(user, "password").equals(r.param("password"))) {
                    return StubServer.fail(500, "密码错误");
                }
            }
            if (field(user, "token").isEmpty()) {
                user.addProperty("token", "tok-" + user.get("id").getAsString() + "-" + (++issued));
            }
            return StubServer.ok(user.get("token").getAsString());
        });
        // Ends the session: the token no longer names the user.
        s.route("login/user/logout", r -> {
            for (JsonElement e : s.list("users")) {
                if (field(e.getAsJsonObject(), "token").equals(r.param("accessToken"))) {
                    e.getAsJsonObject().addProperty("token", "");
                    return reply("退出成功");
                }
            }
            return StubServer.fail(500, "未登录");
        });
        // Completes the account of a phone verified by an SMS-code login.
        s.route("member/user/updateInit", r -> {
            String phone = r.param("userPhone");
            if (phone == null || !store(s, "login_verified").has(phone)) {
                return StubServer.fail(500, "请先验证手机号");
            }
            if (byPhone(s, phone) != null) {
                return StubServer.fail(500, "该手机号已注册");
            }
            newUser(s, phone, r.param("userPassword"), r.param("userNickName"));
            return reply("注册成功");
        });
        s.route("member/user/registerByCode", r -> {
            String phone = r.param("loginName");
            if (byPhone(s, phone) != null) {
                return StubServer.fail(500, "该手机号已注册");
            }
            if (!checkCode(s, phone, 5, r.param("code"))) {
                return StubServer.fail(500, "验证码错误");
            }
            newUser(s, phone, r.param("password"), r.param("name"));
            return reply("注册成功");
        });
        s.route("login/user/resetPassword", r -> {
            JsonObject user = byPhone(s, r.param("loginName"));
            if (user == null) {
                return StubServer.fail(500, "用户不存在");
            }
            if (!checkCode(s, r.param("loginName"), 2, r.param("code"))) {
                return StubServer.fail(500, "验证码错误");
            }
            user.addProperty("password", r.param("password"));
            return reply("密码修改成功");
        });
        // Moves the signed-in user to a new phone, checked by the code sent to that phone.
        s.route("member/user/updateLoginName", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(500, "未登录");
            }
            String phone = r.param("loginName");
            if (byPhone(s, phone) != null) {
                return StubServer.fail(500, "该手机号已注册");
            }
            if (!checkCode(s, phone, 3, r.param("code"))) {
                return StubServer.fail(500, "验证码错误");
            }
            user.addProperty("phone", phone);
            return reply("修改成功");
        });
        // Signed in, the open id the WeChat auth code stands for (a pay account is bound with it);
        // else the phone of the account the code is bound to, null data when none is.
        s.route("member/wx/findLoginName", r -> {
            if (s.user(r) != null) {
                return StubServer.ok(r.param("code"));
            }
            JsonObject user = byField(s, "wxOpenId", r.param("code"));
            return StubServer.ok(user == null ? null : user.get("phone").getAsString());
        });
        s.route("member/wx/bind", r -> bind(s, s.user(r), "wxOpenId", r.param("code")));
        s.route("member/wx/unbind", r -> bind(s, s.user(r), "wxOpenId", null));
        // The auth info string that the Alipay SDK's AuthTask signs the user in with.
        s.route("member/alipay/init", r -> StubServer.ok("apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get"
                + "&app_id=stub&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT&target_id=" + (++issued)));
        // The phone of the account an Alipay auth code is bound to; a signed-in user without one is bound to it.
        s.route("member/alipay/login", r -> {
            JsonObject owner = byField(s, "aliUserId", r.param("code"));
            JsonObject user = s.user(r);
            if (owner == null && user != null && field(user, "aliUserId").isEmpty()) {
                user.addProperty("aliUserId", r.param("code"));
                owner = user;
            }
            return StubServer.ok(owner == null ? null : owner.get("phone").getAsString());
        });
        s.route("member/alipay/my", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(500, "未登录");
            }
            if (field(user, "aliUserId").isEmpty()) {
                return StubServer.ok(null);
            }
            JsonObject info = new JsonObject();
            info.addProperty("nickname", "支付宝用户" + user.get("aliUserId").getAsString());
            info.addProperty("photo", "");
            return StubServer.ok(info);
        });
        s.route("member/alipay/unbind", r -> bind(s, s.user(r), "aliUserId", null));
        // Payout accounts of the signed-in user: type 2 Alipay (account), type 3 WeChat (openid).
        s.route("member/payAccount/my", r -> {
            JsonObject user = s.user(r);
            return user == null ? StubServer.fail(500, "未登录") : StubServer.ok(payAccounts(user));
        });
        s.route("member/payAccount/save", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(500, "未登录");
            }
            JsonObject account = r.json();
            int type = account.has("type") ? account.get("type").getAsInt() : 0;
            String id = field(account, type == 3 ? "openid" : "account");
            if ((type != 2 && type != 3) || id.isEmpty()) {
                return StubServer.fail(500, "账户信息不完整");
            }
            JsonArray accounts = payAccounts(user);
            for (int i = accounts.size() - 1; i >= 0; i--) {
                if (accounts.get(i).getAsJsonObject().get("type").getAsInt() == type) {
                    accounts.remove(i);
                }
            }
            if (field(account, "id").isEmpty()) {
                account.addProperty("id", "pa" + (++issued));
            }
            account.addProperty("nickName", (type == 3 ? "微信用户" : "支付宝用户") + id);
            accounts.add(account);
            return reply("绑定成功");
        });
        s.route("member/payAccount/remove", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(500, "未登录");
            }
            JsonArray accounts = payAccounts(user);
            for (int i = 0; i < accounts.size(); i++) {
                if (field(accounts.get(i).getAsJsonObject(), "id").equals(r.param("id"))) {
                    accounts.remove(i);
                    return reply("解绑成功");
                }
            }
            return StubServer.fail(500, "账户不存在");
        });
    }

    /** Binds (openId set) or unbinds (null) a third-party login account of the signed-in user. */
    private static Object bind(StubServer s, JsonObject user, String key, String openId) {
        if (user == null) {
            return StubServer.fail(500, "未登录");
        }
        if (openId == null) {
            if (field(user, key).isEmpty()) {
                return StubServer.fail(500, "未绑定");
            }
            user.remove(key);
        } else {
            JsonObject owner = byField(s, key, openId);
            if (owner != null && owner != user) {
                return StubServer.fail(500, "该账号已绑定其他手机号");
            }
            user.addProperty(key, openId);
        }
        if (key.equals("wxOpenId")) {
            user.addProperty("bindWx", openId == null ? 2 : 1);
        }
        return reply(openId == null ? "解绑成功" : "绑定成功");
    }

    private static JsonArray payAccounts(JsonObject user) {
        if (!user.has("payAccounts")) {
            user.add("payAccounts", new JsonArray());
        }
        return user.getAsJsonArray("payAccounts");
    }

    /** Whether the code is the one last sent to the phone for that purpose; a right code is used up. */
    private static boolean checkCode(StubServer s, String phone, int type, String code) {
        JsonObject sent = store(s, "login_codes");
        String key = phone + ":" + type;
        if (code == null || !sent.has(key) || !sent.get(key).getAsString().equals(code)) {
            return false;
        }
        sent.remove(key);
        return true;
    }

    private static JsonObject newUser(StubServer s, String phone, String password, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + (s.list("users").size() + 1));
        user.addProperty("phone", phone);
        user.addProperty("password", password == null ? "" : password);
        user.addProperty("token", "");
        user.addProperty("nickName", name == null || name.trim().isEmpty() ? phone : name.trim());
        user.addProperty("bindWx", 2);
        s.list("users").add(user);
        return user;
    }

    private static JsonObject store(StubServer s, String name) {
        return s.store.computeIfAbsent(name, n -> new JsonObject()).getAsJsonObject();
    }

    static Map<String, Object> reply(String msg) {
        Map<String, Object> reply = StubServer.ok(null);
        reply.put("msg", msg);
        return reply;
    }

    private static String field(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject byPhone(StubServer s, String phone) {
        return byField(s, "phone", phone);
    }

    private static JsonObject byField(StubServer s, String key, String value) {
        for (JsonElement e : s.list("users")) {
            if (value != null && value.equals(field(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
