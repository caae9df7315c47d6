// Part of the server stand-in for the tests and the start: SMS codes, login, registration, password reset, logout.
package com.smart.dntz.server;

import com.geetest.onelogin.OneLoginHelper;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * The sign-in endpoints. Codes are 6 digits, sent only to well-formed mobile numbers, printed to
 * stdout and kept in {@link State#smsCodes}; a login or registration answers {"token":..} and
 * keeps the token in {@link State#tokens}.
 */
final class SigninRoutes {
    /** Envelope codes of the errors the app shows (msg) or handles (account exists). */
    static final int BAD_REQUEST = 400;
    static final int WRONG_PASSWORD = 1001;
    static final int ACCOUNT_EXIST = 1002;
    static final int NO_ACCOUNT = 1003;

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final SecureRandom RANDOM = new SecureRandom();

    private SigninRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        server.route("/user/auth/checkCode/send", request -> {
            String mobile = request.field("mobile");
            if (mobile == null || !MOBILE.matcher(mobile).matches()) {
                return Reply.fail(BAD_REQUEST, "手机号格式不正确");
            }
            String type = request.field("checkCodeType");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            state.smsCodes.put(mobile, new State.SmsCode(type, code));
            System.out.println("stand-in SMS to " + mobile + ": " + code + " (" + type + ")");
            return Reply.ok("发送成功");
        });
        server.route("/user/auth/login/pass", request -> {
            String mobile = request.field("mobile");
            State.Account account = mobile == null ? null : state.accounts.get(mobile);
            if (account == null || account.password == null || !account.password.equals(request.field("password"))) {
                return Reply.fail(WRONG_PASSWORD, "手机号或密码错误");
            }
            return token(state, mobile);
        });
        // code login; a new number gets an account (no password); an invite code is only for new numbers
        server.route("/user/auth/login/newSms", request -> {
            String mobile = request.field("mobile");
            if (!useCode(state, mobile, "LOGIN", request.field("checkCode"))) {
                return badCode();
            }
            String inviteCode = request.field("inviteCode");
            boolean invited = inviteCode != null && !inviteCode.isEmpty();
            if (invited && state.accounts.containsKey(mobile)) {
                return Reply.fail(ACCOUNT_EXIST, "该手机号已注册");
            }
            if (!state.accounts.containsKey(mobile)) {
                createAccount(state, mobile, null, inviteCode);
            }
            return token(state, mobile);
        });
        server.route("/user/auth/login/geeTestOneLogin", request -> {
            String mobile = OneLoginHelper.numberOf(request.field("token"));
            if (mobile == null) {
                return Reply.fail(BAD_REQUEST, "一键登录失败，请使用其他方式登录");
            }
            if (!state.accounts.containsKey(mobile)) {
                createAccount(state, mobile, null, null);
            }
            return token(state, mobile);
        });
        Handler register = request -> {
            String mobile = request.field("mobile");
            String password = request.field("password");
            if (!useCode(state, mobile, "REGISTER", request.field("checkCode"))) {
                return badCode();
            }
            if (state.accounts.containsKey(mobile)) {
                return Reply.fail(ACCOUNT_EXIST, "该手机号已注册");
            }
            if (!passwordOk(password)) {
                return Reply.fail(BAD_REQUEST, "密码长度为6-16位");
            }
            createAccount(state, mobile, password, request.field("inviteCode"));
            return token(state, mobile);
        };
        server.route("/user/auth/register", register);
        server.route("/user/auth/newRegister", register);
        server.route("/user/auth/resetPass", request -> {
            String mobile = request.field("mobile");
            String password = request.field("password");
            if (!useCode(state, mobile, "RESET_PASSWORD", request.field("checkCode"))) {
                return badCode();
            }
            State.Account account = state.accounts.get(mobile);
            if (account == null) {
                return Reply.fail(NO_ACCOUNT, "该手机号未注册");
            }
            if (!passwordOk(password)) {
                return Reply.fail(BAD_REQUEST, "密码长度为6-16位");
            }
            account.password = password;
            return Reply.ok("密码已重置");
        });
        server.route("/user/auth/logout", request -> {
            String token = request.header("Authorization");
            if (token != null) {
                state.tokens.remove(token);
            }
            return Reply.ok(null);
        });
    }

    /** True, and the code used up, when it is the last code sent to mobile and of this type. */
    private static boolean useCode(State state, String mobile, String type, String code) {
        State.SmsCode sent = mobile == null ? null : state.smsCodes.get(mobile);
        if (sent == null || !type.equals(sent.type) || !sent.code.equals(code)) {
            return false;
        }
        state.smsCodes.remove(mobile, sent);
        return true;
    }

    private static MockResponse badCode() {
        return Reply.fail(BAD_REQUEST, "验证码错误或已失效");
    }

    private static boolean passwordOk(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    private static void createAccount(State state, String mobile, String password, String inviteCode) {
        state.accounts.put(mobile, new State.Account(mobile, password, System.currentTimeMillis()));
        if (inviteCode != null && !inviteCode.isEmpty()) {
            state.inviteCodes.put(mobile, inviteCode);
        }
    }

    private static MockResponse token(State state, String mobile) {
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, mobile);
        return Reply.ok(Collections.singletonMap("token", token));
    }
}
