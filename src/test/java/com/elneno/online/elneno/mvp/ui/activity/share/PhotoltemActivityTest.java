/*
 * Drives the photo share card end to end under Robolectric, with a local AppServer receiving the
 * app's requests. setUp starts the server and points the app's base URL and upload host at its
 * port through system properties. It then installs sample media and starts MainActivity. open()
 * walks from the home list through the photo list and share screen to the card, logging in by SMS
 * code when needed, and stores the result in card, which the other helpers read. Tests act through
 * click, touch and panel, check text, icon, qr and the server's recorded share cards, and use
 * waitFor, AppRun.idle and back to pump the main looper and replay lifecycle steps.
 */
package com.elneno.online.elneno.mvp.ui.activity.share;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.GlobalConfiguration;
import com.elneno.online.elneno.mvp.ui.activity.load.LoginActivity;
import com.elneno.online.elneno.mvp.ui.activity.load.SetNicknameActivity;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoListActivity;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoShareActivity;
import com.elneno.online.elneno.mvp.ui.widget.LogingPoPupWindow;
import com.elneno.online.host.AppRun;
import com.elneno.online.host.PhoneMedia;
import com.elneno.online.util.SystemUtil.BitmapUtil;
import com.elneno.online.util.footImg.InfoUtil;
import com.elneno.online.util.footImg.QiniuUtil;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.AppServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share card from the single-photo screen of the home card "2023年" (newest first: VID_0001,
 * IMG_0003, IMG_0002 and IMG_0001 located) while logged in, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoltemActivityTest {
    /**
     * Login number for open(); the server is asked for the SMS code it issued to this number.
     */
    private static final String PHONE = "13800138000";
    /**
     * Prefix of the text the card's QR code must decode to; the card's current uuid is appended to
     * it.
     */
    private static final String SHARE_URL = "https://share.app.example//album/share/index?id=";
    /**
     * The photo open(2) reaches: uploads and the crop source are compared byte for byte against
     * this file, and its folder receives the sample media.
     */
    private final File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0002.jpg");
    private AppServer server;
    private MainActivity main;
    /**
     * Set only by open(), so every helper that reads card needs open() to have run first in the
     * test.
     */
    private PhotoltemActivity card;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance().clear(); // blankj keeps the last test's settings
        // Port 0 lets the system pick a free port; server.port() reports the real one used in both
        // properties below.
        server = AppServer.start(0);
        // Set before AppRun.start so the app's first requests already go to the local server.
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        System.setProperty(QiniuUtil.UP_HOST_PROPERTY, "http://127.0.0.1:" + server.port());
        // Sample photos land in DCIM/Camera, the folder the home card and photo list are built
        // from.
        PhoneMedia.installWithSamples(photo.getParentFile());
        main = AppRun.start(MainActivity.class);
    }

    @After
    public void tearDown() {
        // Cleared so a later test class does not send requests to this test's closed port.
        System.clearProperty(GlobalConfiguration.BASE_URL_PROPERTY);
        System.clearProperty(QiniuUtil.UP_HOST_PROPERTY);
        server.stop();
    }

    /** Job 1. */
    @Test
    public void cardShowsPhotoTextsUserAndTheShareIdAsQrCode() throws Exception {
        open(2);
        // The pattern fixes year and month but accepts any day from 10 to 19.
        assertTrue(text(card, R.id.tv_time), text(card, R.id.tv_time).matches("2023-11-1\\d"));
        assertEquals("时间|2023年|用户8000", text(card, R.id.tv_title) + "|" + text(card, R.id.tv_tag) + "|" + text(card, R.id.tv_user));
        assertTrue(AppRun.drawsRound(card.findViewById(R.id.img_user))); // no avatar: its placeholder
        ImageView img = card.findViewById(R.id.img);
        // The QR is decoded only after the photo has loaded into the card.
        waitFor(() -> img.getDrawable() != null);
        assertEquals(SHARE_URL + card.photoItemState.getUuid(), qr());
    }

    /** Job 2. */
    @Test
    public void locationTogglesOnlyForALocatedPhoto() throws Exception {
        // Index 2 is a photo with a location, so the pin starts selected and can be switched off
        // and on.
        open(2);
        assertEquals(R.mipmap.icon_nav_selected, icon(R.id.icon_nav));
        click(card, R.id.icon_nav);
        assertEquals(R.mipmap.icon_nav_unselected, icon(R.id.icon_nav));
        assertFalse(card.photoItemState.isNavigation());
        click(card, R.id.icon_nav);
        assertTrue(card.photoItemState.isNavigation());

        // Index 1 is a photo without a location: a tap only shows the toast and leaves the flag
        // false.
        open(1);
        click(card, R.id.icon_nav);
        assertEquals("没有位置信息", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_nav_unselected, icon(R.id.icon_nav));
        assertFalse(card.photoItemState.isNavigation());
    }

    /** Job 3. */
    @Test
    public void voiceIsHeldToRecordPlayedKeptAndDeleted() throws Exception {
        open(2);
        // Without RECORD_AUDIO the tap only toasts; the permission is granted before panel() taps
        // again and opens the panel.
        click(card, R.id.icon_voice);
        assertEquals("没有录音权限，请开启", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View panel = panel();
        // All events of one gesture share this downTime, so the record button sees one press; the
        // ACTION_MOVE 600 ms after going down is what shows the recording view.
        long down = SystemClock.uptimeMillis();
        touch(panel, down, 0, MotionEvent.ACTION_DOWN);
        touch(panel, down, 600, MotionEvent.ACTION_MOVE);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.loadview).getVisibility());
        // Idling 15 s of looper time lets the donut progress run to its full 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // progress is read by reflection from the private DonutProgress field.
        Field progress = DonutProgress.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(100, progress.getInt(panel.findViewById(R.id.donut_progress)));
        touch(panel, down, 15000, MotionEvent.ACTION_MOVE);   // the 15 s cap stops it
        assertEquals(View.INVISIBLE, panel.findViewById(R.id.loadview).getVisibility());
        // Two more gestures: one lifted 16000 ms after going down, past the cap, and one cancelled
        // at 1000 ms. Each gesture takes a fresh downTime, and both must leave the recording view
        // hidden.
        for (long[] end : new long[][]{{16000, MotionEvent.ACTION_UP}, {1000, MotionEvent.ACTION_CANCEL}}) {
            long again = SystemClock.uptimeMillis();   // held still past the cap and let go; taken by a scrolling parent
            touch(panel, again, 0, MotionEvent.ACTION_DOWN);
            touch(panel, again, 600, MotionEvent.ACTION_MOVE);
            touch(panel, again, end[0], (int) end[1]);
            assertEquals(View.INVISIBLE, panel.findViewById(R.id.loadview).getVisibility());
        }

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the phone plays it: 1 s
        // Idling 2 s outlasts the 1 s length given to the media player, so the completion toast
        // appears.
        click(panel, R.id.btn_play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("播放完成", ShadowToast.getTextOfLatestToast());
        // Confirming closes the popup, marks the voice icon selected and leaves a file at the
        // recording path.
        click(panel, R.id.btn_ok);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(R.mipmap.icon_voice_selected, icon(R.id.icon_voice));
        assertTrue(new File(card.photoItemState.getRecordingPath()).isFile());

        // Reopening the panel once a recording is kept hides the record button, leaving play and
        // delete.
        View kept = panel();
        assertEquals(View.GONE, kept.findViewById(R.id.btn_recording).getVisibility());
        click(kept, R.id.btn_delete);
        assertEquals(R.mipmap.icon_voice_unselected, icon(R.id.icon_voice));
        assertFalse(card.photoItemState.isRecording());
    }

    /** Job 4. */
    @Test
    public void editChangesTextsCropsThePhotoAndOpensTheNickname() throws Exception {
        open(2);
        click(card, R.id.icon_edit);
        // AppRun.follow returns the activity the last action started.
        PhotoItemSetActivity set = AppRun.follow(PhotoItemSetActivity.class);
        assertTrue(AppRun.drawsRound(set.findViewById(R.id.img_user)));
        // Title and tag are copied into the edit screen; mood starts empty.
        assertEquals("时间|2023年|", text(set, R.id.et_title) + "|" + text(set, R.id.et_tag) + "|" + text(set, R.id.et_mood));

        click(set, R.id.btn_user);
        SetNicknameActivity nick = AppRun.follow(SetNicknameActivity.class);
        click(nick, R.id.img);
        ShadowActivity.IntentForResult pick = shadowOf(nick).getNextStartedActivityForResult();
        // Answers the picker with the content URI of media row 1 as the chosen avatar.
        shadowOf(nick).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        ((EditText) nick.findViewById(R.id.et)).setText("小明");
        click(nick, R.id.btn_next);
        // The nickname screen finishes after its save round trip, and back() then resumes the edit
        // screen.
        waitFor(nick::isFinishing);
        back(nick, set);
        assertEquals("小明", text(set, R.id.tv_user));

        click(set, R.id.img);
        ShadowActivity.IntentForResult crop = shadowOf(set).getNextStartedActivityForResult();
        // The crop is requested by intent with a content URI, so the photo's bytes must be
        // readable through the resolver.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals("content", crop.intent.getData().getScheme());   // another app reads the photo
        try (InputStream in = set.getContentResolver().openInputStream(crop.intent.getData())) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        Uri output = crop.intent.getParcelableExtra("output");
        // Writes a 48x36 JPEG to the output URI the request named, as the crop app would, then
        // returns the request's own extras with the result.
        try (OutputStream out = set.getContentResolver().openOutputStream(output)) {   // the cropper's 4:3 result
            Bitmap.createBitmap(48, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(set).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(output).putExtras(crop.intent));
        ((EditText) set.findViewById(R.id.et_title)).setText("旅行");
        ((EditText) set.findViewById(R.id.et_tag)).setText("");
        ((EditText) set.findViewById(R.id.et_mood)).setText("It's sunny");
        // Saving finishes the edit screen; back() resumes the card so it shows the new values.
        click(set, R.id.text_right);
        assertTrue(set.isFinishing());
        back(set, card);

        // An empty tag shows as empty text and, as the next check shows, the view becomes
        // INVISIBLE.
        assertEquals("旅行||It's sunny|小明", text(card, R.id.tv_title) + "|" + text(card, R.id.tv_tag) + "|"
                + text(card, R.id.tv_mood) + "|" + text(card, R.id.tv_user));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.tv_tag).getVisibility());
        // The card's image path now points at the 48x36 crop rather than the original photo.
        assertArrayEquals(new int[]{48, 36}, BitmapUtil.getImageWidthHeight(card.photoItemState.getImgPath()));
        ImageView avatar = card.findViewById(R.id.img_user);
        waitFor(() -> avatar.getDrawable() != null);

        // The second crop request must reuse the same output URI as the first.
        click(card, R.id.icon_edit);   // again, where the last crop left its file
        PhotoItemSetActivity again = AppRun.follow(PhotoItemSetActivity.class);
        click(again, R.id.img);
        assertEquals(output, shadowOf(again).getNextStartedActivityForResult().intent.getParcelableExtra("output"));
    }

    /** Job 5. */
    @Test
    public void previewShowsTheCard() throws Exception {
        open(2);
        ImageView img = card.findViewById(R.id.img);
        waitFor(() -> img.getDrawable() != null);
        // Preview is opened only after the photo loads, so the web screen's bitmap can be sized to
        // the card's image view.
        click(card, R.id.icon_preview);
        PhotoItemWebActivity web = AppRun.follow(PhotoItemWebActivity.class);
        assertEquals("时间|2023年|" + text(card, R.id.tv_time),
                text(web, R.id.tv_title) + "|" + text(web, R.id.tv_tag) + "|" + text(web, R.id.tv_time));
        Bitmap shown = ((BitmapDrawable) ((ImageView) web.findViewById(R.id.img)).getDrawable()).getBitmap();
        // Sizes are compared as "WxH" strings so a failure shows both dimensions.
        assertEquals(img.getWidth() + "x" + img.getHeight(), shown.getWidth() + "x" + shown.getHeight());
        click(web, R.id.btn_back);
        assertTrue(web.isFinishing());
    }

    /** Job 6: WeChat with a voice, then Moments and Weibo without the location; QQ and Qzone are hidden on SDK 35. */
    @Test
    public void eachShareUploadsPhotoVoiceAndCardThenSharesTheCardImage() throws Exception {
        open(2);
        assertEquals(View.GONE, card.findViewById(R.id.button_qq).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.button_qzone).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View panel = panel();
        // A 2 s press, released and confirmed, keeps a recording for the share to upload.
        long down = SystemClock.uptimeMillis();
        touch(panel, down, 0, MotionEvent.ACTION_DOWN);
        touch(panel, down, 600, MotionEvent.ACTION_MOVE);
        touch(panel, down, 2000, MotionEvent.ACTION_UP);
        click(panel, R.id.btn_ok);
        byte[] voice = {1, 2, 3, 4, 5};   // what the microphone gave; the shadowed recorder writes nothing
        Files.write(new File(card.photoItemState.getRecordingPath()).toPath(), voice);

        // share() returns the uuid the card showed before the tap, which is the key the server
        // stores the card under.
        String id = share(R.id.button_wechat, "微信");
        Map<String, Object> sent = server.shareCard(id);
        // All expected fields are joined into one string so a failure shows every value; the
        // coordinates are the sample photo's location.
        assertEquals(photo.getPath() + "|时间|时间|2023年|39.9042|116.4074|1", sent.get("localIdentifier") + "|"
                + sent.get("title") + "|" + sent.get("type") + "|" + sent.get("tag") + "|" + sent.get("latitude") + "|"
                + sent.get("longitude") + "|" + sent.get("userId"));
        String imgUrl = (String) sent.get("imgUrl");
        // The stored photo URL carries a size suffix, yet fetching it returns the original file's
        // bytes, as the next check shows.
        assertTrue(imgUrl, imgUrl.endsWith("?imageView2/1/w/48/h/64"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), get(imgUrl));
        assertArrayEquals(voice, get((String) sent.get("voiceUrl")));

        // Turning the location off before the next share means the second card is sent without
        // latitude.
        click(card, R.id.icon_nav);
        String next = share(R.id.button_pyq, "朋友圈");
        // Each share moves the card to a new uuid, so the second id differs.
        assertNotEquals(id, next);
        assertFalse(server.shareCard(next).containsKey("latitude"));
        share(R.id.button_weibo, "微博");
    }

    /** Job 6 when Qiniu's host can't be reached: no card is sent and nothing is shared. */
    @Test
    public void aFailedPhotoUploadSendsNoCard() throws Exception {
        open(2);
        // The id is read before the tap so the server can be checked for that card afterwards.
        String id = card.photoItemState.getUuid().toString();
        // Port 9 is closed, so the photo upload fails before any card is sent.
        System.setProperty(QiniuUtil.UP_HOST_PROPERTY, "http://127.0.0.1:9");   // a closed port
        click(card, R.id.button_wechat);
        // Waits for the loading popup to close, then idles 500 ms more so a late card request
        // would still be recorded.
        waitFor(LogingPoPupWindow::isDismissed);
        AppRun.idle(500);
        assertNull(server.shareCard(id));
        // Drains every started activity; none may be a chooser.
        for (Intent next; (next = shadowOf(card).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, next.getAction());
        }
    }

    /** Job 7. */
    @Test
    public void downloadUploadsTheCardAndSavesItsImageToTheGallery() throws Exception {
        open(2);
        String id = card.photoItemState.getUuid().toString();
        click(card, R.id.button_download);
        // The save toast marks the end of the upload and gallery write.
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.shareCard(id));
        assertEquals(SHARE_URL + card.photoItemState.getUuid(), qr());
        // Saving also moves the card to a new uuid, which the QR code already shows.
        assertNotEquals(id, card.photoItemState.getUuid().toString());
        // The LIKE pattern matches any file under the public Pictures folder.
        String pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/%";
        try (Cursor c = card.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"width", "height"}, "_data LIKE ?", new String[]{pictures}, null)) {
            assertTrue(c.moveToFirst());
            View root = card.findViewById(R.id.root_view);
            // The saved image has the root view's size, so what was saved is the rendered card.
            assertEquals(root.getWidth() + "x" + root.getHeight(), c.getInt(0) + "x" + c.getInt(1));
        }
    }

    /** Clicks a share button; the share id the card showed, once its image is offered to that platform. */
    private String share(int button, String platform) throws Exception {
        String id = card.photoItemState.getUuid().toString();
        assertEquals(SHARE_URL + id, qr());
        click(card, button);
        // The array lets the lambda keep the last intent it took; intents that are not choosers
        // are drained and skipped.
        Intent[] chooser = new Intent[1];   // the card's permission requests come before it
        waitFor(() -> (chooser[0] = shadowOf(card).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        assertEquals(platform, chooser[0].getStringExtra(Intent.EXTRA_TITLE));
        // The image sits in EXTRA_STREAM of the intent wrapped inside the chooser.
        Uri image = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(image.getPath()).length() > 0);
        assertNotNull(server.shareCard(id));
        // After the share the QR code already encodes the next uuid.
        assertEquals(SHARE_URL + card.photoItemState.getUuid(), qr());
        return id;
    }

    /** From home: the card "2023年", the photo of that index, its share button (after the login by SMS code). */
    private void open(int index) throws Exception {
        // Pausing and resuming MainActivity brings back the home screen before each walk,
        // including a second open() in one test.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);   // back on the home screen
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        // The list is measured and laid out by hand so its children exist to be searched.
        RecyclerView home = laidOut(main.findViewById(R.id.recyclerView));
        for (int i = 0; i < home.getChildCount(); i++) {
            TextView name = home.getChildAt(i).findViewById(R.id.text1);
            // There is no break: every home item titled with that text is clicked.
            if (name != null && name.getText().toString().equals("2023年")) {
                home.getChildAt(i).findViewById(R.id.rl).performClick();
            }
        }
        RecyclerView photos = laidOut(AppRun.follow(PhotoListActivity.class).findViewById(R.id.rl2));
        // n counts only children that hold an image view, so index counts photo cells and skips
        // any others.
        for (int i = 0, n = 0; i < photos.getChildCount(); i++) {
            View img = photos.getChildAt(i).findViewById(R.id.img);
            if (img != null && n++ == index) {
                img.performClick();
            }
        }
        PhotoShareActivity share = AppRun.follow(PhotoShareActivity.class);
        // Login runs only when no user is logged in; the share button is then tapped again to
        // reach the card.
        if (!InfoUtil.isLogin()) {
            click(share, R.id.btn_photo_item_share);
            LoginActivity login = AppRun.follow(LoginActivity.class);
            ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
            click(login, R.id.btn_code);
            waitFor(() -> server.smsCode(PHONE) != null);
            ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode(PHONE));
            click(login, R.id.btn_login);
            waitFor(login::isFinishing);
            back(login, share);
        }
        click(share, R.id.btn_photo_item_share);
        card = AppRun.follow(PhotoltemActivity.class);
    }

    /** Taps the voice icon (permission granted): the recording panel. */
    private View panel() {
        click(card, R.id.icon_voice);
        // The recording panel is the content of the latest popup window the application showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The finger on the record button, atMs after it went down. */
    private static void touch(View panel, long down, long atMs, int action) {
        // Touches land at (10,10) inside the button with no meta state; eventTime is downTime plus
        // atMs.
        panel.findViewById(R.id.btn_recording).dispatchTouchEvent(MotionEvent.obtain(down, down + atMs, action, 10, 10, 0));
    }

    /** The text of the card's QR code (a generated, pure code: the finder's search can miss a 1-module margin). */
    private String qr() throws Exception {
        // The QR bitmap's pixels feed a luminance source, and the PURE_BARCODE hint decodes it as
        // a plain code.
        Bitmap b = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.zxingImg)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through after it). */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int icon(int id) {
        // The icon is identified by the resource id its drawable was created from.
        return shadowOf(((ImageView) card.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static byte[] get(String url) throws Exception {
        // A blocking request; the body's bytes are returned as served.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** The person is back on `below` after `top` closed. */
    private static void back(Activity top, Activity below) throws Exception {
        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        // The order copies a normal return: pause the top screen, resume the one below, then stop
        // and destroy the top one.
        host.callActivityOnPause(top);
        host.callActivityOnResume(below);
        host.callActivityOnStop(top);
        host.callActivityOnDestroy(top);
        // A short idle lets work posted by the resume finish.
        AppRun.idle(50);
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Exactly 320 px wide and at most 4000 px tall, so the rows are measured with room to fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 320, rv.getMeasuredHeight());
        return rv;
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Checks the condition, then idles 20 ms between checks; it fails with "timed out" once 10
        // s of wall time pass. A condition already true returns at once without idling.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppRun.idle(20);
        }
    }
}
