package com.nordaria.taiyibao;

import android.widget.CheckBox;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (start.sh), not a test: runs only with -Dstart.out=DIR. Starts the backend
 * stand-in, launches the manifest's launcher activity with the real App, then prints what the
 * screen shows and writes DIR/screen.txt and DIR/screen.png.
 * With -Dstart.login=CARD:PASSWORD it first goes the first-run way (agree, card login) and then
 * launches the app a second time, so the screen shown is the one after a stored login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String out = System.getProperty("start.out");
        Assume.assumeTrue("run by start.sh", out != null);
        AppDriver driver = new AppDriver();
        System.out.println("backend stand-in: " + driver.backend.url());

        String login = System.getProperty("start.login", "");
        driver.launch();
        if (!login.isEmpty()) {
            String[] cardPwd = login.split(":", 2);
            driver.click(id("btn_positive"));           // consent dialog: agree
            driver.click(id("login_way_enter")).clickText("卡号登录");
            driver.type(id("login_username_et"), cardPwd[0]).type(id("login_pwd_et"), cardPwd[1]);
            ((CheckBox) driver.view(id("login_agreement_cb"))).setChecked(true);
            driver.click(id("login_now"));
            System.out.println("after login:\n" + driver.screen());
            if (driver.shows("不允许")) driver.clickText("不允许");   // the notification prompt
            // second start of the app: the stored login decides where the launcher goes
            driver.current().finishAffinity();
            driver.settle().launch();
            // a company's splash image shows for 3 s before the home screen
            driver.until("the splash to end", () -> !driver.current().getClass().getSimpleName().equals("SplashActivity"));
        }

        String screen = driver.screen();
        System.out.println(screen);
        File dir = new File(out);
        dir.mkdirs();
        Files.write(new File(dir, "screen.txt").toPath(), screen.getBytes(StandardCharsets.UTF_8));
        driver.png(new File(dir, "screen.png"));
        System.out.println("screen: " + new File(dir, "screen.png").getAbsolutePath());
    }

    private static int id(String name) {
        return AppDriver.app().getResources().getIdentifier(name, "id", AppDriver.app().getPackageName());
    }
}
