/*
 * Drives KSwiperAct and its tabs through their views. Each test builds the activity and idles the
 * main looper for 200 ms. Pages are found as child fragments of the host in swiperTabs. A gallery
 * pick is made by answering the picker intent with a content URI whose bytes the test registers on
 * the resolver. The face resource is used to pass detection, while a flat-colour image and a
 * shrunk copy of the face are used for rejection. Other tests cover the demo video, the confirm
 * step's network check, a denied camera permission and the privacy dialog.
 */
package faceanimator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.camera.CameraFragment;
import app.camera.DemoFragment;
import app.camera.DownloadsFragment;

import com.evrozo.faceaianimator.pictalk.sbActivities.KSwiperAct;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face animator (KSwiperAct and its Demo / Camera / Downloads tabs), driven through its own views.
 * Test photo resources/faceanimator/face.jpg: the astronaut Eileen Collins (NASA, public domain), Debian
 * python3-skimage's data/astronaut.png re-encoded as JPEG; face detection runs on Debian's OpenCV (see stubs/).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAnimatorTest {
    /**
     * The exact toast text the Camera tab shows when a picked photo is rejected.
     */
    private static final String NO_FACE = "No Face Detected. Image width and height must be greater than 485px";

    private ActivityController<KSwiperAct> controller;
    private KSwiperAct activity;

    @Before
    public void openAnimator() {
        controller = Robolectric.buildActivity(KSwiperAct.class).setup();
        activity = controller.get();
        // Lets work posted during creation run first, such as the camera permission request that
        // one test later reads.
        idle();
    }

    /** Its Downloads tab stays on the process-wide event bus until stopped. */
    @After
    public void closeAnimator() {
        controller.pause().stop().destroy();
    }

    private static void idle() {
        // idleFor advances the looper clock by 200 ms and runs delayed tasks that fall due in that
        // time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private <T extends Fragment> T page(Class<T> type) {
        // The pages are child fragments of the host fragment, not of the activity's manager.
        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.swiperTabs);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private View cameraView(int id) {
        return page(CameraFragment.class).requireView().findViewById(id);
    }

    /** Picks an image in the gallery picker the Camera tab opened and returns it to the fragment. */
    private void pickFromGallery(int pickButton, byte[] image) {
        // The pick button has the fragment start the gallery picker for a result.
        cameraView(pickButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // An arbitrary media image URI; the resolver shadow serves the given bytes for that URI
        // only.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The supplier makes a new stream on every open, so the image can be read more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(image));
        // receiveResult delivers RESULT_OK with the URI to whoever started the picker.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // Clears the picker intent, so later getNextStartedActivity calls see only what the pick
        // led to.
        shadowOf(activity).clearNextStartedActivities();
        // Runs what the pick posted back to the main thread, such as the crop result.
        idle();
    }

    private static byte[] resource(String name) throws Exception {
        // The name resolves next to this class, in the faceanimator resource folder.
        try (InputStream in = FaceAnimatorTest.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private static byte[] flatImage(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Every pixel has the same colour, so there is no face to find.
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, 0xC8A080);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded in memory; these bytes are what the resolver serves for the pick.
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The face photo shrunk below the 360x480 the detection needs. */
    private static byte[] smallFace() throws Exception {
        BufferedImage face = ImageIO.read(new ByteArrayInputStream(resource("face.jpg")));
        // A 320x320 square, smaller than the 360x480 the detection needs in both sides.
        BufferedImage small = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
        // Scales the whole photo into the square, so the face is still in it but the image is too
        // small.
        small.createGraphics().drawImage(face, 0, 0, 320, 320, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(small, "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void faceAiTabOpensAnimatorOnCameraPageWithItsThreeTabs() {
        ViewPager pager = activity.findViewById(R.id.vpPager);
        // Exactly three pages, with Demo first and Downloads third.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Demo", pager.getAdapter().getPageTitle(0));
        assertEquals("Downloads", pager.getAdapter().getPageTitle(2));
        // The animator opens on page 1, the Camera tab.
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(cameraView(R.id.capImg));
        // Moving to page 2 makes the Downloads page, so its view can be checked.
        pager.setCurrentItem(2, false);
        idle();
        assertNotNull(page(DownloadsFragment.class).requireView().findViewById(R.id.vidrecycler));
        // The close button finishes the activity.
        activity.findViewById(R.id.swiperClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void demoVideoPlaysThePinnedRawVideoAndPauses() {
        View demo = page(DemoFragment.class).requireView();
        ImageView play = demo.findViewById(R.id.passdemo);
        VideoView video = demo.findViewById(R.id.demovideoview);
        // The first click starts playback, the second pauses it.
        play.performClick();
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(View.VISIBLE, video.getVisibility());
        // ppl6 is hidden while the video plays.
        assertEquals(View.GONE, demo.findViewById(R.id.ppl6).getVisibility());
        // The code names the video by number: it must be this build's raw demo video
        int id = Integer.parseInt(Uri.parse(shadow.getVideoURIString()).getLastPathSegment());
        assertEquals("raw/kh_demo_video", activity.getResources().getResourceName(id).split(":")[1]);
        // The button shows the pause drawable while playing and the play drawable once paused.
        assertEquals(R.drawable.kh_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        assertEquals(R.drawable.kh_demoplay_btn, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void galleryPhotoWithFaceIsCroppedShownAndSaved() throws Exception {
        // The face photo passes detection, so no toast is shown.
        pickFromGallery(R.id.regallery, resource("face.jpg"));
        assertNull(ShadowToast.getTextOfLatestToast());
        ImageView crop = (ImageView) cameraView(R.id.doted_img);
        Bitmap face = ((BitmapDrawable) crop.getDrawable()).getBitmap();
        // The crop shown is square and narrower than 720 pixels.
        assertEquals(face.getWidth(), face.getHeight());
        assertTrue(face.getWidth() < 720);
        assertEquals(View.VISIBLE, cameraView(R.id.confirm).getVisibility());
        assertEquals(View.GONE, cameraView(R.id.cropingProg).getVisibility());
        SharedPreferences prefs = activity.getSharedPreferences("vpSharedPreferences", 0);
        // With the empty default, the path would not be a file and the next check would fail.
        File saved = new File(prefs.getString("file_path", ""));
        assertTrue(saved.isFile());
        assertEquals(saved.getName(), prefs.getString("file_name", null));
        // The cropped image is saved in a folder ending in saved_images.
        assertTrue(saved.getParentFile().getPath().endsWith("saved_images"));
    }

    @Test
    public void withBothPermissionsTheFlashIconGoesBackToTheCamera() throws Exception {
        pickFromGallery(R.id.regallery, resource("face.jpg"));
        // A successful pick hides the capture controls.
        assertEquals(View.GONE, cameraView(R.id.actioncontainer).getVisibility());
        // Both permissions are granted, so the flash icon returns to the camera without asking for
        // them.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
        cameraView(R.id.flash).performClick();
        assertEquals(View.VISIBLE, cameraView(R.id.actioncontainer).getVisibility());
        assertEquals(View.GONE, cameraView(R.id.confirmContainer).getVisibility());
        assertEquals(View.VISIBLE, cameraView(R.id.preview).getVisibility());
        // The dotted placeholder is shown again in place of the crop.
        assertEquals(R.drawable.kh_dotted_person, shadowOf(((ImageView) cameraView(R.id.doted_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void galleryPhotoWithoutFaceOrTooSmallShowsTheMessage() throws Exception {
        // 600x800 is large enough, so this image is rejected only for having no face.
        pickFromGallery(R.id.regallery, flatImage(600, 800));
        assertEquals(NO_FACE, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, cameraView(R.id.confirm).getVisibility());
        assertEquals(View.VISIBLE, cameraView(R.id.actioncontainer).getVisibility());
        // Reset, so that the next check reads the toast from the second pick.
        ShadowToast.reset();
        pickFromGallery(R.id.regallery, smallFace());
        assertEquals(NO_FACE, ShadowToast.getTextOfLatestToast());
        // A rejected pick saves no file path.
        assertNull(activity.getSharedPreferences("vpSharedPreferences", 0).getString("file_path", null));
    }

    @Test
    public void confirmOpensDialogueListOnlineAndAsksForInternetOffline() throws Exception {
        pickFromGallery(R.id.regallery, resource("face.jpg"));
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored after the offline check.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device read as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        cameraView(R.id.confirm).performClick();
        assertEquals("Please connect with internet first", ShadowToast.getTextOfLatestToast());
        // Offline, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);
        cameraView(R.id.confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct", next.getComponent().getClassName());
        // The started intent carries isNetOff set to true; the false default would fail this check
        // if the extra were missing.
        assertTrue(next.getBooleanExtra("isNetOff", false));
    }

    @Test
    public void deniedCameraPermissionLeadsToTheAppSettings() {
        // The request was made while the activity was being set up.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.CAMERA", request.requestedPermissions[0]);
        shadowOf(activity).clearNextStartedActivities();
        // -1 is PERMISSION_DENIED, given for every requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // The dialog is dismissed once settings are opened.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyDialogShowsTheAnimatorPolicy() throws Exception {
        activity.findViewById(R.id.swiperPrivacy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.privacyData);
        // The policy text is loaded asynchronously, so this polls up to 50 times, 20 ms apart,
        // until the text view is no longer empty.
        for (int i = 0; i < 50 && text.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        String policy;
        try (InputStream in = activity.getAssets().open("khprivacy.txt")) {
            // Newlines are stripped from the asset before it is parsed as HTML.
            policy = new String(in.readAllBytes()).replace("\n", "");
        }
        // Compared as rendered plain text, trimmed at both ends.
        assertEquals(android.text.Html.fromHtml(policy).toString().trim(), text.getText().toString().trim());
        dialog.findViewById(R.id.privacyButton).performClick();
        // The button closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
