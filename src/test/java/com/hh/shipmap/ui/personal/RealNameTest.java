/*
 * Walks real-name verification from the personal tab: the verification screen opens, refuses to
 * submit until both card sides are photographed and the protocol is checked, then submits and
 * shows the pending status. Each side goes through photograph, which confirms the app's notice,
 * writes the photo and its text file where the camera intent says, runs the camera screen and
 * hands its result back. The OCR fills the name and ID fields, and the server records the
 * certification and marks the profile. A second test opens the screen for an already verified user
 * and checks the masked number.
 */
package com.hh.shipmap.ui.personal;

import static com.hh.shipmap.ui.personal.PersonalScreens.field;
import static com.hh.shipmap.ui.personal.PersonalScreens.next;
import static com.hh.shipmap.ui.personal.PersonalScreens.open;
import static com.hh.shipmap.ui.personal.PersonalScreens.press;
import static com.hh.shipmap.ui.personal.PersonalScreens.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The ID card is photographed, read by OCR, both sides uploaded and the real name submitted for review. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts a new server, so the certification written by the first test does not
        // reach the second.
        PersonalScreens.setUp();
    }

    @Test
    public void idCardIsReadUploadedAndSubmitted() throws Exception {
        MainActivity main = signedIn("tok-u1", "张船长");
        assertEquals("未认证", ((TextView) main.findViewById(R.id.tv_real_name_status)).getText().toString());
        // The screen prefills the name saved from the profile; the answer that there is no record yet clears it.
        PreferencesUtil.getInstance().saveParam("userName", "张船长");
        // The saved name must be in place before the screen opens, since it is read when the
        // screen starts.
        press(main.findViewById(R.id.ll_real_name_auth));
        RealNameActivity realName = open(next(main));
        EditText name = realName.findViewById(R.id.et_name);
        // The screen fills the saved name, then the server's empty certification answer clears it,
        // so the field ends empty.
        assertTrue(Wait.until(() -> name.length() == 0, 8000));
        press(realName.findViewById(R.id.btn_submit));
        // Submitting with no photos is refused with the front-photo prompt first.
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        // The front side's text holds the name and ID number that OCR fills into the form.
        photograph(realName, R.id.iv_idcard_front, "name=张三丰\nidNumber=42010219900101123X\n");
        EditText idCard = realName.findViewById(R.id.et_id_card);
        assertTrue(Wait.until(() -> "42010219900101123X".contentEquals(idCard.getText()), 5000));
        assertEquals("张三丰", name.getText().toString());
        photograph(realName, R.id.img_idcard_reserve, "issueAuthority=武汉市公安局\n");

        // Both photos are in place, so submit now fails only on the unchecked protocol.
        press(realName.findViewById(R.id.btn_submit));
        assertEquals("请先阅读协议并勾选同意后再进行实名认证", ShadowToast.getTextOfLatestToast());
        press(realName.findViewById(R.id.iv_protocol));
        press(realName.findViewById(R.id.btn_submit));
        TextView status = realName.findViewById(R.id.tv_auth_status);
        assertTrue(Wait.until(() -> "实名认证审核中，请耐心等待".contentEquals(status.getText()), 8000));
        // The submitted certification is stored with audit status "1", matching the pending status
        // text above.
        assertEquals("1", field("personal_certifications", "u1", "auditStatus"));
        assertEquals("42010219900101123X", field("personal_certifications", "u1", "idCard"));
        assertTrue(field("personal_certifications", "u1", "negativeImage").startsWith("https://api.cargo.example/storage/storage/upload/"));
        // Submitting also sets the profile's auth flag to "1".
        assertEquals("1", field("personal_profiles", "u1", "auth"));
    }

    @Test
    public void verifiedUserSeesTheMaskedCard() throws Exception {
        // This token belongs to a user whose certification the server already holds as approved.
        MainActivity main = signedIn("tok-u2", "李货主");
        assertEquals("已认证", ((TextView) main.findViewById(R.id.tv_real_name_status)).getText().toString());
        press(main.findViewById(R.id.ll_real_name_auth));
        RealNameActivity realName = open(next(main));
        TextView card = realName.findViewById(R.id.tv_id_card_num);
        // Only the first and last characters of the card number are shown, the rest masked.
        assertTrue(Wait.until(() -> "3****************4".contentEquals(card.getText()), 8000));
        assertEquals("实名认证审核成功", ((TextView) realName.findViewById(R.id.tv_auth_status)).getText().toString());
        // The form for unverified users is hidden once the card is approved.
        assertEquals(View.GONE, realName.findViewById(R.id.ll_no_auth).getVisibility());
    }

    /** Taps the side's picture, lets the camera take the card (an image with its text beside it) and returns. */
    private static void photograph(RealNameActivity realName, int side, String card) throws Exception {
        press(realName.findViewById(side));
        PersonalScreens.allow();
        Intent camera = next(realName);
        // The camera intent carries the path where the shot must be written, so the test writes
        // the photo there.
        File image = new File(camera.getStringExtra("outputFilePath"));
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The card's text goes in a file named after the photo plus ".txt".
        Files.write(new File(image.getPath() + ".txt").toPath(), card.getBytes(StandardCharsets.UTF_8));
        // Checks the camera path is the same file the screen later reads for this side, so the
        // result handler finds the written photo.
        assertEquals(FileUtil.getSaveFile(realName, side == R.id.iv_idcard_front ? realName.mFrontPath : realName.mReservePath), image);
        // open builds the camera screen from the intent; its result code and intent are then
        // forwarded as the activity result, which the system would do on a device.
        android.app.Activity shot = open(camera);
        shadowOf(realName).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }
}
