/*
 * Drives single screens of the app under Robolectric, starting each activity directly by an intent
 * through a shared AppDriver whose backend is reset before every test and whose pending requests
 * are settled before all screens are finished afterwards. Most tests first log in through
 * loggedIn, which also loads HomeActivity so the insurer flags the pages read are fetched. Each
 * test then opens a screen and acts on its views, its popup, or its WebView's clients and
 * JavaScript bridge. It asserts on shown text, toasts, the current activity class and the last
 * request the backend recorded for a path. The quick-claim tests share uploadQuickClaimPhoto, and
 * the detail test reruns the upload test to obtain a record id.
 */
package com.nordaria.taiyibao.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.login.LoginActivity;
import com.nordaria.taiyibao.model.LoginFamilyFirst;
import com.nordaria.taiyibao.util.XclSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older version's single pages, each opened by its intent (nothing in the program starts them). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.nordaria.taiyibao.login.activate.ActivationActivityTest.LiteralAddresses.class)
public class OlderPagesTest {

    /**
     * Created anew in setUp for each test; its backend keeps the requests, sent codes and seed
     * data that the assertions and seed edits use.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Reset before anything is opened, because several tests edit the backend's seed
        // (partners, permissions, user mobile) and record requests that later assertions read with
        // last().
        driver.backend.reset();
    }

    /**
     * Returns the driver so a click can be chained onto the freshly opened screen; screens that
     * need intent extras are started through driver.start directly instead.
     */
    private AppDriver open(Class<? extends Activity> screen) {
        // a prompt left by the screen before (e.g. the home's notification prompt) is closed first
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        return driver.start(new Intent(AppDriver.app(), screen));
    }

    /** Logged in, with the home shell loaded once (it fetches the insurer's flags the pages read). */
    private void loggedIn() {
        // The login goes to the backend before any screen exists, so the home screen opened next
        // starts in a logged-in state.
        driver.login("880100000001", "258147");
        open(HomeActivity.class);
    }

    /** Lets the screens' requests finish, so that none answers into the next test. */
    @After
    public void tearDown() {
        // Settling before finishAll drains queued callbacks while the screens still exist, so a
        // late response cannot land in the next test's fresh driver.
        driver.settle().finishAll();
    }

    @Test
    public void greenPassagePhoneDoctorAndHotlineShowWhatThePolicyOpens() {
        loggedIn();
        open(GreenPassageActivity.class);
        assertTrue(driver.screen(), driver.shows("就医绿通") && driver.shows("拨打绿通热线"));
        driver.clickText("拨打绿通热线");
        // The hotline tap shows a dialog rather than leaving the screen; it is dismissed before
        // the next screen, since topDialog would otherwise still return it.
        assertTrue(driver.screen(), AppDriver.topDialog() != null);

        AppDriver.topDialog().dismiss();

        // phone doctor (DHYS) and the hotline (FWRX) are open unless the policy closes them
        open(CallDoctorActivity.class).clickText("拨打电话医生");
        // The phone-doctor tap also answers with a dialog, which must be dismissed before
        // ServiceHotlineActivity is opened.
        assertTrue(driver.screen(), driver.shows("呼叫医生"));
        AppDriver.topDialog().dismiss();
        open(ServiceHotlineActivity.class);
        assertTrue(driver.screen(), driver.shows("拨打服务热线"));
    }

    @Test
    public void withoutTheNewAppFlagThePhoneDoctorAndHotlineAreShown() {
        loggedIn();
        // an insurer without the new-app flag: the pages ask for no permissions
        com.nordaria.taiyibao.App.getInsuLogo().setNewAPP(0);
        // The insurer object is held by App across screens, so the flag is set back to 1 in
        // finally even when an assertion fails.
        try {
            open(GreenPassageActivity.class);
            assertTrue(driver.screen(), driver.shows("拨打绿通热线"));
            open(CallDoctorActivity.class).clickText("拨打电话医生");
            assertTrue(driver.screen(), driver.shows("呼叫医生"));
            AppDriver.topDialog().dismiss();
            open(ServiceHotlineActivity.class);
            assertTrue(driver.screen(), driver.shows("拨打服务热线"));
        } finally {
            com.nordaria.taiyibao.App.getInsuLogo().setNewAPP(1);
        }
    }

    @Test
    public void consumptionRecordsFollowTheTimeFilter() {
        loggedIn();
        open(ConsumptionRecordActivity.class);
        RecyclerView records = driver.current().findViewById(R.id.recycler_view);
        // With no time filter chosen, the backend's seeded claim list yields three records.
        assertEquals(3, records.getAdapter().getItemCount());
        assertTrue(driver.screen(), driver.shows("示例大药房（东城店）") && driver.shows("86.50"));

        // 一周内 from the time menu: only the record of two days ago stays
        shadowOf(driver.current()).clickMenuItem(R.id.time_option);
        // Settling lets the menu handler show its PopupWindow, which getLatestPopupWindow then
        // finds.
        driver.settle();
        android.widget.PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.rv_popup_time);
        // The popup's RecyclerView has no size until measured, and a RecyclerView creates no view
        // holders before layout, so findViewHolderForAdapterPosition would return null without
        // these two steps.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1920);
        // Position 1 is the one-week option named above; position 0 is not used here.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle();
        assertEquals(1, records.getAdapter().getItemCount());
        // The chosen range reaches the backend as a non-empty transBeginDate, and the count of one
        // depends on the backend filtering by that date.
        assertTrue(driver.backend.last("user/getClaimList").param("transBeginDate").length() > 0);
    }

    @Test
    public void healthInformationOpensTheArticlePage() {
        loggedIn();
        open(HealthInformationActivity.class);
        RecyclerView list = driver.current().findViewById(R.id.recycler_view);
        assertTrue(driver.screen(), list.getAdapter().getItemCount() > 0);
        // Tapping the first article opens WebActivity, and its WebView must have loaded the
        // article's H5 page, checked by the URL's ending.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertEquals(WebActivity.class, driver.current().getClass());
        WebView web = driver.current().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("h5/JKZX1"));
    }

    @Test
    public void olderActivationChecksTheCodeAndOpensHome() {
        // Opened without logging in, since activation is for a card that cannot log in yet.
        open(InvokeActivity.class);
        driver.type(R.id.et_id_card, "44030519921108789X").type(R.id.et_tel, "13900000002");
        driver.click(R.id.tv_sendMsg);
        // The captcha typed here is not the code the backend sent, so the first submit must end in
        // the wrong-code toast.
        driver.type(R.id.et_captcha, "000000").type(R.id.et_password, "246810").type(R.id.et_password_again, "246810");
        driver.click(R.id.cb_clause).click(R.id.bt_invoke);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith("验证码错误"));

        // sentCode returns the code the backend recorded for that mobile, so the second submit
        // succeeds.
        driver.type(R.id.et_captcha, driver.backend.sentCode("13900000002")).click(R.id.bt_invoke);
        assertTrue(driver.screen(), driver.shows("激活成功"));
        driver.clickText(AppDriver.app().getString(R.string.dialog_positive));
        assertEquals(HomeActivity.class, driver.current().getClass());
        // The card activated above can now log in with the password chosen during activation.
        assertTrue(driver.login("880100000002", "246810") instanceof com.nordaria.taiyibao.login.bean.LoginBean);
    }

    @Test
    public void choosingAnAccountLogsInWithThatCard() {
        // The first login step's result, holding two cards, is put into XclSingleton under "user",
        // where MultipleAccountsActivity reads the card list.
        LoginFamilyFirst first = new Gson().fromJson("{\"cardList\":[{\"cardCode\":\"880100000001\",\"personName\":\"张明\"},"
                + "{\"cardCode\":\"880100000002\",\"personName\":\"李芳\"}]}", LoginFamilyFirst.class);
        XclSingleton.getInstance().put("user", first);
        open(MultipleAccountsActivity.class);
        assertTrue(driver.screen(), driver.shows("姓名: 张明") && driver.shows("姓名: 李芳"));
        // the second card is not activated yet: the stand-in refuses it
        RecyclerView cards = driver.current().findViewById(R.id.recycler_view);
        // Position 1 is the second card; the backend refuses it as not yet activated, and the
        // screen shows that refusal as a toast.
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.clickText("进入");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith("该卡尚未激活，请先激活"));
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.clickText("进入");
        assertEquals(HomeActivity.class, driver.current().getClass());
        String card = driver.backend.last("auth/loginFamilySecond").param("cardCode");
        // The card code goes to the backend Base64-encoded, so it is decoded before comparing it
        // with the first card tapped.
        assertEquals("880100000001", new String(android.util.Base64.decode(card, android.util.Base64.DEFAULT)));
    }

    @Test
    public void guideLeadsToLoginAndTheAdvertToHome() {
        open(GuideActivity.class);
        driver.clickText("立即体验");
        assertEquals(LoginActivity.class, driver.current().getClass());

        // ShowAdvertiseActivity needs its image address as an extra, so it is started directly;
        // tapping the countdown skips straight to home.
        driver.start(new Intent(AppDriver.app(), ShowAdvertiseActivity.class).putExtra("showAdvertiseImg", driver.backend.url() + "images/guide_c01.png"));
        driver.click(R.id.ll_show_count_time);
        assertEquals(HomeActivity.class, driver.current().getClass());
    }

    @Test
    public void businessOnlineBannerShowsTheShopsAndATapOpensTheShopPage() {
        loggedIn();
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        // The type extra selects which partner list the banner shows; the request path checked
        // next is the one this type leads to.
        driver.start(new Intent(AppDriver.app(), com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineActivity.class).putExtra("type", "WSYD_SC"));
        assertTrue(driver.screen(), driver.shows("示例大药房") && driver.shows("处方药、非处方药在线购买，次日达"));
        assertTrue(driver.backend.last("home/getPartnerList4Sichuan") != null);
        // The banner view's first child is its ViewPager; the seed holds two partners, hence two
        // pages.
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) driver.view(R.id.banner_view)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        driver.settle();
        assertEquals(WebActivity.class, driver.current().getClass());
        WebView web = driver.current().findViewById(R.id.web_view);
        // The first page's tap must open WebActivity with that partner's H5 address, built from
        // the backend's base URL.
        assertEquals(driver.backend.url() + "h5/WSYF", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void businessOnlineBannerDrawsEveryPageWhileItIsSwiped() {
        loggedIn();
        // The seed is edited before the screen is started, so the partner request returns three
        // entries and the pager gets three pages.
        com.google.gson.JsonArray partners = com.nordaria.taiyibao.insure.InsuranceDriver.seed(driver.backend).getAsJsonArray("partners");
        partners.add(partners.get(1).deepCopy());
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        driver.start(new Intent(AppDriver.app(), com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineActivity.class).putExtra("type", "WSYD_SC"));
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) driver.view(R.id.banner_view)).getChildAt(0);
        // Jumping to the middle page without animation means that, with ViewPager's default
        // offscreen limit of one, both neighbours are attached, giving the three children asserted
        // next.
        pager.setCurrentItem(1, false);
        driver.settle();
        assertEquals(3, pager.getChildCount());
        assertTrue(pager.beginFakeDrag());
        // a finger drawn from the middle page towards the last, a pixel at a time
        for (int moved = 0; moved < pager.getWidth() / 2; moved++) {
            pager.fakeDragBy(-1);
            java.util.Set<Integer> drawn = new java.util.HashSet<>();
            // The drawing order for indices 0 to 2 must be a permutation: a repeated index would
            // draw one page twice and leave another undrawn, shrinking the set below 3.
            for (int i = 0; i < 3; i++) drawn.add(pager.getChildDrawingOrder(i));
            assertEquals("moved " + moved, 3, drawn.size());
        }
        pager.endFakeDrag();
    }

    @Test
    public void businessOnlineShowsTheShopsWhenThePolicyListsNoOpenFunctions() {
        loggedIn();
        // Removing openList from the permissions seed leaves the policy with no list of open
        // functions; the shops must still appear and the empty text must not.
        com.nordaria.taiyibao.insure.InsuranceDriver.seed(driver.backend).getAsJsonObject("permissions").remove("openList");
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        driver.start(new Intent(AppDriver.app(), com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineActivity.class).putExtra("type", "WSYD_SC"));
        assertTrue(driver.screen(), driver.shows("示例大药房") && !driver.shows("暂无商家"));
    }

    @Test
    public void aWebPageFileChooserGetsTheImagePicked() {
        loggedIn();
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        driver.start(new Intent(AppDriver.app(), WebActivity.class).putExtra("name", "健康商城").putExtra("Url", driver.backend.url() + "h5/JJSC"));
        WebView web = driver.current().findViewById(R.id.web_view);
        // A one-element array lets the lambda store the URIs the chooser callback delivers.
        android.net.Uri[][] chosen = {null};
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, null);
        Activity screen = driver.current();
        // The chooser starts the gallery for a result; the test takes that intent and answers it
        // as the gallery would.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.net.Uri image = android.net.Uri.fromFile(new java.io.File(AppDriver.app().getCacheDir(), "receipt.jpg"));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(image));
        driver.settle();
        // The chooser's callback must receive exactly the one URI the gallery returned.
        org.junit.Assert.assertArrayEquals(new android.net.Uri[] {image}, chosen[0]);
    }

    @Test
    public void aNumberBoundFromThePagesOrderPopsNoPayDialogWhileNoOrderWaits() throws Exception {
        // Blanking the user's mobile before login makes the app treat the user as having none,
        // which is what triggers the bind prompt.
        driver.backend.user("880100000001").getAsJsonObject("person").addProperty("personMobile1", "");
        loggedIn();
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        String page = driver.backend.url() + "h5/JJSC";
        driver.start(new Intent(AppDriver.app(), WebActivity.class).putExtra("name", "健康商城").putExtra("Url", page));
        WebView web = driver.current().findViewById(R.id.web_view);
        // onPageStarted is called by hand with the page address, so whatever the activity does
        // when a page starts runs before the bridge is used.
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        // the page submits its order: a user without a mobile is asked to bind one, and binds it
        Object bridge = shadowOf(web).getJavascriptInterface("jsCallClient");
        // The bridge's class is not visible to the test, so its method is found and called by
        // reflection, as the H5 page would call it through jsCallClient.
        java.lang.reflect.Method submit = bridge.getClass().getMethod("aikang_submitOrder", String.class);
        submit.setAccessible(true);
        submit.invoke(bridge, "{\"orderAmt\":399.0,\"goods\":\"入职体检\"}");
        driver.settle();
        assertTrue(driver.screen(), driver.shows("请您先绑定手机号!"));
        ((androidx.appcompat.app.AlertDialog) AppDriver.topDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        // The prompt's positive button leads to ReviseTelActivity, where the mobile is bound with
        // the code the backend sent.
        assertEquals(com.nordaria.taiyibao.personal.setting.ReviseTelActivity.class, driver.current().getClass());
        driver.type(R.id.et_tel_num, "13900000009").click(R.id.tv_sendMsg);
        driver.type(R.id.et_authcode, driver.backend.sentCode("13900000009")).click(R.id.bt_commit);
        driver.settle();
        assertEquals(WebActivity.class, driver.current().getClass());
        // After binding, the app is back on the web page, and no pay dialog may appear, since no
        // order is waiting.
        assertFalse(driver.screen(), driver.shows("确认支付"));
    }

    @Test
    public void changeCardConfirmedWhenTheCardsFailedToLoadStaysOnTheScreen() {
        // not logged in: the stand-in refuses the family card list
        open(ChangeTakeCardActivity.class);
        // Without login, the family card list fails to load; confirming must keep the screen and
        // never request the default family card.
        driver.click(R.id.bt_ent);
        assertEquals(ChangeTakeCardActivity.class, driver.current().getClass());
        assertTrue(driver.backend.last("card/getDefaultFamilyCard") == null);
    }

    @Test
    public void storeOnlineListsTheShopsAndATapOpensTheShopPage() {
        loggedIn();
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        driver.start(new Intent(AppDriver.app(), StoreOnlineActivity.class).putExtra("type", "WSYD_SC"));
        RecyclerView list = driver.current().findViewById(R.id.rv_order_list);
        // The seed lists two shops for this type; position 1 opens the second shop's H5 page.
        assertEquals(driver.screen(), 2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle();
        assertEquals(WebActivity.class, driver.current().getClass());
        WebView web = driver.current().findViewById(R.id.web_view);
        assertEquals(driver.backend.url() + "h5/JJSC", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void quickClaimAgreedThenAPhotoPickedIsUploadedToTheStandIn() throws Exception {
        uploadQuickClaimPhoto(new java.io.File(AppDriver.app().getCacheDir(), "receipt.jpg"));
        String objectKey = driver.backend.last("tpa/uploadImage").param("imageUrl");
        // The object key is placed under tpaImage/ and carries ".jpg" after the file name, so
        // receipt.jpg becomes receipt.jpg.jpg; the backend must also hold the uploaded bytes under
        // that key.
        assertTrue(objectKey, objectKey.startsWith("tpaImage/") && objectKey.endsWith("receipt.jpg.jpg") && driver.backend.upload(objectKey) != null);
        // The upload carries the logged-in user's name, taken from the card that logged in.
        assertEquals("张明", driver.backend.last("tpa/uploadImage").param("userName"));
        assertTrue(driver.screen(), driver.shows("上传成功"));
    }

    @Test
    public void quickClaimPhotoWithoutAFileExtensionIsUploaded() throws Exception {
        // A fresh temp directory has no dot in its path; the resulting key ends with plain "scan",
        // with nothing appended.
        uploadQuickClaimPhoto(new java.io.File(java.nio.file.Files.createTempDirectory("claim").toFile(), "scan")); // no dot in the whole path
        assertTrue(driver.backend.last("tpa/uploadImage").param("imageUrl").endsWith("scan"));
    }

    /** Logged in, the quick claim's clause agreed, a photo written to file comes back from the picker and is uploaded. */
    private void uploadQuickClaimPhoto(java.io.File file) throws Exception {
        loggedIn();
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        driver.start(new Intent(AppDriver.app(), FastRecordActivity.class));
        // The clause button appears only after the screen finishes loading, so the test waits
        // until it is shown before agreeing.
        driver.until("the clause", () -> driver.view(R.id.btn_agree).isShown()).click(R.id.btn_agree).settle();
        // the add tile of the first group opens the picker; a photo comes back from it
        driver.click(R.id.iv_child_img);
        Activity screen = driver.current();
        // A real 64 by 40 JPEG is written after the picker was launched but before its result
        // arrives, so the upload reads actual image bytes from that file.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        driver.settle().click(R.id.btn_upload);
        // Waits for the submission message, which appears only after the upload request has
        // answered.
        driver.until("the claim submitted", () -> driver.shows("您的理赔申请已提交，我们将尽快处理，请随时关注理赔状态的更新"));
    }

    @Test
    public void quickClaimDetailOpenedByItsClaimCodeShowsTheUploadedImage() throws Exception {
        // Reruns the upload test so that a claim with one uploaded image exists in the backend.
        quickClaimAgreedThenAPhotoPickedIsUploadedToTheStandIn();
        com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean claim = new com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean();
        // The upload's recordId is used as the claim code the detail screen looks up.
        claim.setPclaimCode(driver.backend.last("tpa/uploadImage").param("recordId"));
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        driver.start(new Intent(AppDriver.app(), FastRecordDetailActivity.class).putExtra("rowBean", claim));
        // Waits until the claim's images have been requested, then settles so they are shown.
        driver.until("the claim's images", () -> driver.backend.last("tpa/getFastRecordImg") != null).settle();
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        driver.click(R.id.bt_show_picture);
        assertTrue(driver.screen(), driver.view(R.id.rl_show_picture).isShown());
        // One uploaded image gives a page count of 1.
        assertEquals("1", ((android.widget.TextView) driver.view(R.id.tv_max_page)).getText().toString());
    }
}
