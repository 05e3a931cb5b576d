package com.nordaria.taiyibao.home.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordaria.taiyibao.AppDriver;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.UserDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The consent dialog of the first launch, over the page that shows it. */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    private AppDriver driver;
    private final List<String> choices = new ArrayList<>();

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.backend.reset();
        driver.start(new Intent(AppDriver.app(), AppCompatActivity.class));
        new AgreementDialog(driver.current()).setOnClickBottomListener(new AgreementDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                choices.add("agree");
            }

            @Override
            public void onNegativeClick() {
                choices.add("decline");
            }
        }).show();
        driver.settle();
    }

    @Test
    public void agreeKeepsFullMode_declineSwitchesToBasicModeAndIsStored() {
        assertTrue(driver.screen(), driver.shows("《太医保用户服务协议》"));
        driver.click(R.id.btn_positive);
        assertFalse(UserDataManager.isBasicVersion);
        assertEquals(null, AppDriver.topDialog());

        new AgreementDialog(driver.current()).setOnClickBottomListener(new AgreementDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
            }

            @Override
            public void onNegativeClick() {
                choices.add("decline");
            }
        }).show();
        driver.settle().click(R.id.btn_negative);
        assertTrue(UserDataManager.isBasicVersion);
        UserDataManager.isBasicVersion = false;
        UserDataManager.initBasicVersion();   // as the next start of the app reads it
        assertTrue(UserDataManager.isBasicVersion);
        assertEquals("[agree, decline]", choices.toString());
    }

    @Test
    public void privacyLinkOpensTheAgreementTextFromTheBackend() {
        TextView text = driver.view(R.id.tv_agreement);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《太医保隐私政策》", text.getText().subSequence(
                ((Spanned) text.getText()).getSpanStart(links[1]), ((Spanned) text.getText()).getSpanEnd(links[1])).toString());
        links[1].onClick(text);
        driver.settle();
        assertEquals(AgreementWebActivity.class, driver.current().getClass());
        assertEquals("6", driver.backend.last("agreement/queryAgreement").query.get("agreementType"));
        WebView web = driver.current().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("我们仅在提供服务所必需的范围内"));
    }
}
