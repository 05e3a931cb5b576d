/*
 * Checks the browse-only mode, reached by declining consent at launch or by starting
 * HomeBasicActivity directly with the basic flag set. In this mode the app logs in as the tourist
 * account, loads the function grid, and sends personal actions to login. startBasicMode sets
 * UserDataManager's flag before starting the activity, and requests counts the backend's recorded
 * requests for a path, to show what each screen asked for. Each test starts from a reset backend,
 * so those counts begin at zero.
 */
package com.nordaria.taiyibao.home.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.home.article.ArticlesActivity;
import com.nordaria.taiyibao.home.splash.AgreementDialog;
import com.nordaria.taiyibao.home.splash.AgreementWebActivity;
import com.nordaria.taiyibao.login.LoginActivity;
import com.nordaria.taiyibao.web.base.PkWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Basic (browse) mode: the tourist's function grid, the mine tab whose personal actions lead to login. */
@RunWith(RobolectricTestRunner.class)
public class HomeBasicActivityTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
    }

    /** As the splash opens it once the consent was declined. */
    private void startBasicMode() {
        // The flag is set first so the activity starts already in basic mode.
        UserDataManager.setIsBasicVersion(true);
        driver.start(new Intent(AppDriver.app(), HomeBasicActivity.class));
    }

    private long requests(String path) {
        // Matches on the end of the recorded path, so the base part of the URL does not matter.
        return driver.backend.received().stream().filter(r -> r.path.endsWith(path)).count();
    }

    @Test
    public void decliningConsentBrowsesTheTouristsFunctionsAndLoginIsOneTapAway() {
        // Declining consent in the launch dialog leads to basic mode instead of login.
        driver.launch().click(R.id.btn_negative);

        assertEquals(HomeBasicActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("急救手册") && driver.shows("疾病自查") && driver.shows("健康资讯"));
        String loginUser = driver.backend.last("auth/newLogin").param("loginUser");
        // The tourist login sends its account Base64-encoded; decoding it gives 880199999999, the
        // same account the rejection test gives a wrong password.
        assertEquals("880199999999", new String(Base64.decode(loginUser, Base64.DEFAULT)));
        // The function switches are asked for once, after the login has succeeded.
        assertEquals(1, requests("system/confirmIsFunctionOpen"));
        assertNull(AppDriver.topDialog());

        driver.click(R.id.mine_basic_tab).clickText("登录 / 注册");
        assertEquals(LoginActivity.class, driver.current().getClass());
        // Login reached from basic mode shows the agreement dialog first.
        assertTrue(AppDriver.topDialog() instanceof AgreementDialog);
    }

    @Test
    public void gridEntriesOpenTheirPages_h5ByName_screeningByItsOwnRequest_articlesDirectly() {
        startBasicMode();

        driver.clickText("急救手册");
        assertEquals(PkWebActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("急救手册"));
        // H5 entries ask getPKH5Url with a type code for each entry, JJSC here.
        assertEquals("JJSC", driver.backend.last("home/getPKH5Url").param("type"));
        driver.current().finish();

        driver.settle().clickText("疾病自查");
        assertEquals(PkWebActivity.class, driver.current().getClass());
        assertTrue(driver.screen(), driver.shows("疾病自查"));
        // Disease self-check gets its page from its own request instead of getPKH5Url.
        assertEquals(1, requests("order/getUrlForJBZC"));
        driver.current().finish();

        driver.settle().clickText("健康资讯");
        assertEquals(ArticlesActivity.class, driver.current().getClass());
        // Articles open as a native screen, so getPKH5Url stays at the single request made for
        // 急救手册.
        assertEquals(1, requests("home/getPKH5Url"));
    }

    @Test
    public void rejectedTouristLoginShowsTheMessageAndNoGrid() {
        // A changed password for the tourist account makes the backend reject the tourist login.
        driver.backend.user("880199999999").addProperty("password", "000000");
        startBasicMode();

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("账号或密码错误"));
        // With the login rejected, no grid item is added and the switch request is never sent.
        assertEquals(0, ((ViewGroup) driver.view(R.id.fun_container)).getChildCount());
        assertEquals(0, requests("system/confirmIsFunctionOpen"));
        assertNull(AppDriver.topDialog());
    }

    @Test
    public void messagesAskToLogInFirst_cancelStays_goLoginOpensLogin() {
        startBasicMode();
        driver.click(R.id.mine_basic_tab).click(R.id.message_container);
        // The message entry needs a login and asks for one with a dialog.
        assertTrue(driver.screen(), driver.shows("请登录您的账号看您的个人消息"));

        driver.clickText("取消");
        // Cancel closes the dialog and stays on the basic home.
        assertNull(AppDriver.topDialog());
        assertEquals(HomeBasicActivity.class, driver.current().getClass());

        driver.click(R.id.message_container).clickText("去登录");
        assertEquals(LoginActivity.class, driver.current().getClass());
    }

    @Test
    public void tabsSwitchWithoutReloading_firstBackOnlyWarns() {
        startBasicMode();
        driver.click(R.id.mine_basic_tab);
        // Enabled marks the selected tab's label: the mine label is on and the home label off.
        assertTrue(driver.view(R.id.tv_mine_basic).isEnabled());
        assertFalse(driver.view(R.id.tv_home_basic).isEnabled());
        assertTrue(driver.screen(), driver.shows("登录 / 注册") && !driver.shows("急救手册"));

        driver.click(R.id.home_basic_tab);
        assertTrue(driver.view(R.id.tv_home_basic).isEnabled());
        assertFalse(driver.view(R.id.tv_mine_basic).isEnabled());
        assertTrue(driver.screen(), driver.shows("急救手册") && !driver.shows("登录 / 注册"));
        // Switching tabs does not log in again; there is still only one tourist login.
        assertEquals(1, requests("auth/newLogin"));

        driver.current().onBackPressed();
        driver.settle();
        // Here the toast keeps its app-name prefix in the comparison.
        assertEquals("太医保：再按一次退出太医保", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.current().isFinishing());
    }

    @Test
    public void settingsThirdPartyListShowsItsTextFromTheBackend() {
        startBasicMode();
        driver.click(R.id.mine_basic_tab).click(R.id.basic_setting_container);
        assertEquals("设置", driver.<TextView>view(R.id.actionbarTitle).getText().toString());
        driver.clickText("第三方信息共享清单");

        assertEquals(AgreementWebActivity.class, driver.current().getClass());
        // The list's text is requested with agreementType 20.
        assertEquals("20", driver.backend.last("agreement/queryAgreement").param("agreementType"));
        WebView web = driver.current().findViewById(R.id.web_view);
        // The text is loaded into the web view as data with a base URL rather than fetched from a
        // URL, and it holds the backend's wording.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("共享您个人信息的第三方"));
    }
}
