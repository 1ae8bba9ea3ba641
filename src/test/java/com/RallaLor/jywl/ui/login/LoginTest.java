/*
 * Runs LoginActivity against the replacement server held in server, whose state the tests read to
 * learn the SMS codes sent and which user a token or mobile belongs to. Each test types into the
 * fields and clicks, then waits for a toast, for the activity to finish or for a server-side
 * change, because requests answer asynchronously. sendCode is shared by the code, register and
 * reset flows.
 */
package com.RallaLor.jywl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.RallaLorApplication;
import com.RallaLor.jywl.net.ApiClient;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The login screen against the replacement server: password and code login, register, forgotten password.
 */
public class LoginTest extends AppTest {

    /**
     * Remembers the code sent before, so the wait can tell a new code from an old one;
     * forgottenPasswordIsReset sends twice to the same mobile.
     */
    private static String sendCode(LoginActivity activity, String mobile) {
        String before = server.state().lastSmsCode(mobile);
        type(activity, R.id.et_mobile, mobile);
        click(activity, R.id.tv_send_code);
        waitFor("the SMS code", () -> "验证码已发送".equals(latestToast())
                && server.state().lastSmsCode(mobile) != null && !server.state().lastSmsCode(mobile).equals(before));
        return server.state().lastSmsCode(mobile);
    }

    @Test
    public void passwordLoginStoresTheTokenThatTheNextRequestCarries() {
        LoginActivity activity = start(LoginActivity.class);
        click(activity, R.id.btn_login);
        // An empty mobile is refused with a toast before any request, so no wait is needed.
        assertEquals("请输入手机号", latestToast());

        type(activity, R.id.et_mobile, "13800000002");
        type(activity, R.id.et_password, "wrong");
        click(activity, R.id.btn_login);
        waitFor("the refusal", () -> "手机号或密码错误".equals(latestToast()));
        // A wrong password keeps the screen open.
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_password, "123456");
        click(activity, R.id.btn_login);
        waitFor("the login", activity::isFinishing);
        // Looking up the token held by ApiClient proves that the login stored it and that the
        // server issued it for this mobile.
        JsonObject user = server.state().userByToken(ApiClient.getToken());
        assertEquals("13800000002", user.get("mobile").getAsString());
        assertEquals(user.get("id").getAsString(), RallaLorApplication.userId);
    }

    @Test
    public void codeLoginWithTheSmsCode() {
        LoginActivity activity = start(LoginActivity.class);
        click(activity, R.id.tv_code_login);
        String code = sendCode(activity, "13800000001");
        click(activity, R.id.btn_login);
        assertEquals("请输入验证码", latestToast());
        type(activity, R.id.et_code, code);
        click(activity, R.id.btn_login);
        waitFor("the login", activity::isFinishing);
        assertEquals("13800000001", server.state().userByToken(ApiClient.getToken()).get("mobile").getAsString());
    }

    @Test
    public void registerWithInviteCodeThenLogin() {
        LoginActivity activity = start(LoginActivity.class);
        click(activity, R.id.tv_register);
        // A fresh 11-digit mobile per run, so registration never meets an earlier user: a nanoTime
        // ending in ...12345678 gives 13912345678, and one ending in ...00000345 gives
        // 13900000345.
        String mobile = String.format("139%08d", System.nanoTime() % 100000000L);
        type(activity, R.id.et_mobile, mobile);
        type(activity, R.id.et_password, "secret1");
        click(activity, R.id.btn_login);
        // Registration with a password but no code is refused before any request.
        assertEquals("请输入验证码", latestToast());
        type(activity, R.id.et_code, sendCode(activity, mobile));
        type(activity, R.id.et_invite, "INV1");
        click(activity, R.id.btn_login);
        waitFor("the registration", () -> server.state().userByMobile(mobile) != null);
        // After this toast the next click logs in, relying on the mobile and password still being
        // in the fields.
        waitFor("back to login", () -> "注册成功，请登录".equals(latestToast()));
        click(activity, R.id.btn_login);
        waitFor("the login", activity::isFinishing);
        assertNotNull(server.state().userByToken(ApiClient.getToken()));
    }

    @Test
    public void forgottenPasswordIsReset() {
        String mobile = String.format("137%08d", System.nanoTime() % 100000000L);
        LoginActivity activity = start(LoginActivity.class);
        click(activity, R.id.tv_register);
        // No invite code is typed here, so registration succeeds without one.
        type(activity, R.id.et_password, "first1");
        type(activity, R.id.et_code, sendCode(activity, mobile));
        click(activity, R.id.btn_login);
        waitFor("the registration", () -> "注册成功，请登录".equals(latestToast()));

        click(activity, R.id.tv_forget);
        type(activity, R.id.et_password, "second2");
        type(activity, R.id.et_code, sendCode(activity, mobile));
        click(activity, R.id.btn_login);
        waitFor("the reset", () -> "密码已重置，请登录".equals(latestToast()));
        click(activity, R.id.btn_login);
        waitFor("the login", activity::isFinishing);
        assertTrue(server.state().userByToken(ApiClient.getToken()).get("mobile").getAsString().equals(mobile));
    }
}
