package com.nordaria.taiyibao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.login.bean.LoginBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.exception.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The login requests as LoginActivity sends them: credentials through AesUtil, answers through PKConverterFactory. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestsTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
    }

    private Object login(String user, String secret, boolean byIdCard) {
        AtomicReference<Object> result = new AtomicReference<>();
        PKSubscriber<LoginBean> subscriber = new PKSubscriber<LoginBean>(AppDriver.app()) {
            @Override
            public void onSuccess(LoginBean bean) {
                result.set(bean);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        };
        if (byIdCard) LoginRequests.loginByIdCard(user, secret, subscriber);
        else LoginRequests.login(user, secret, subscriber);
        driver.until("the login answer", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void cardPasswordIsSentEncryptedAndAccepted() {
        LoginBean bean = (LoginBean) login("880100000001", "258147", false);
        assertEquals("张明", bean.userName);
        assertEquals("13800000001", bean.getPersonMobile());
        String body = driver.backend.last("auth/newLogin").body;
        assertTrue(body, body.contains("\"loginUser\":\"ODgwMTAwMDAwMDAx\""));
        assertFalse(body, body.contains("258147"));
    }

    @Test
    public void idNumberLogin() {
        LoginBean bean = (LoginBean) login("110101198805061235", "258147", true);
        assertEquals("880100000001", bean.cardCode);
    }

    @Test
    public void wrongPasswordAndUnactivatedCardAreApiErrors() {
        ApiException wrong = (ApiException) login("880100000001", "111111", false);
        assertEquals("账号或密码错误", wrong.getErrorMessage());

        ApiException inactive = (ApiException) login("880100000002", "147258", false);
        assertEquals(99, inactive.getErrorCode());
        assertEquals("880100000002", LoginBean.fromJson(inactive.getResponse()).cardCode);
    }
}
