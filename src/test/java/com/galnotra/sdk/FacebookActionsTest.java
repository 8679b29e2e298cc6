package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.Raldavel.ShootGame.UE3JavaDockPlatf;
import com.facebook.FacebookDialogActivity;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.galnotra.sdk.abroad.activity.ActionActivity;
import com.galnotra.sdk.base.activity.SDKBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's Facebook actions run in the SDK's process through the Facebook login strategy, on
 * the Facebook stand-in, and end in their callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookActionsTest {

    /**
     * Records each callback as "success code count". The count is -1 when there is no data or no
     * share_target_count.
     */
    static final class Results extends SDKRemoteCallback {
        final List<String> got = new ArrayList<String>();

        @Override
        protected void onCallback(boolean success, int code, Bundle data) {
            got.add(success + " " + code + " " + (data == null ? -1 : data.getInt("share_target_count", -1)));
        }
    }

    private LilithSDK sdk;
    private UE3JavaApp game;

    @Before
    public void startGame() {
        // Both lists are static and survive between tests, so indexes below count from this test's
        // first dialog.
        ShareDialogHelper.shown.clear();
        LikeHelper.shown.clear();
        sdk = GameProcesses.start();
        game = Robolectric.buildActivity(UE3JavaApp.class).setup().get();
    }

    /**
     * Each Facebook action starts ActionActivity from the game. It only runs once built from that
     * intent.
     */
    private ActionActivity action() {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ActionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
    }

    /** The player picks the friends on the Facebook dialog; its result goes back to the action. */
    private static void sendTo(ActionActivity action, String friends) {
        ShadowActivity.IntentForResult dialog = shadowOf(action).getNextStartedActivityForResult();
        assertEquals(FacebookDialogActivity.class.getName(), dialog.intent.getComponent().getClassName());
        FacebookDialogActivity picker = Robolectric.buildActivity(FacebookDialogActivity.class, dialog.intent).setup().get();
        // Relies on the dialog's view order: child 1 is the friends field and child 2 is the send
        // button.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(1)).setText(friends);
        root.getChildAt(2).performClick();
        // The picker's result goes back to the action, and the looper idles so its callback runs.
        shadowOf(action).receiveResult(dialog.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void likeWithBrowserOpensThePageAndNativeLikeShowsTheLikeDialog() {
        UE3JavaDockPlatf.DockPlatfSupport.LilithFBLikeWithBrowse();
        ActionActivity browse = action();
        Intent page = shadowOf(browse).getNextStartedActivity();
        assertEquals(SDKBrowserActivity.class.getName(), page.getComponent().getClassName());
        // The browse variant opens the page in the SDK's browser and ends the action at once.
        assertTrue(page.getStringExtra("extra_url").startsWith("https://www.facebook.com/"));
        assertTrue(browse.isFinishing());

        sdk.facebookLike(game, "https://www.facebook.com/shootgame");
        ActionActivity like = action();
        assertEquals("https://www.facebook.com/shootgame", LikeHelper.shown.get(0).getString("object_id"));
        // A page address is liked with object type PAGE.
        assertEquals("PAGE", LikeHelper.shown.get(0).getString("object_type"));
        assertTrue(like.isFinishing());
    }

    @Test
    public void sharePhotoPicksAnImageAndShareLinkShowsTheLink() throws Exception {
        UE3JavaDockPlatf.DockPlatfSupport.LilithFBSharePhoto();
        ActionActivity share = action();
        ShadowActivity.IntentForResult pick = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The picked image comes back as a bitmap in the "data" extra.
        Intent picked = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(share).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The photo share is shown only after work off the main thread. This polls up to 100 × 50
        // ms, idling the looper each round.
        for (int i = 0; i < 100 && ShareDialogHelper.shown.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShareDialogHelper.shown.get(0) instanceof SharePhotoContent);
        assertTrue(share.isFinishing());

        sdk.facebookShareLink(game, "https://shootgame.example/event", "Season 2", null, null);
        action();
        // Index 1, because the photo share above took index 0.
        ShareLinkContent link = (ShareLinkContent) ShareDialogHelper.shown.get(1);
        assertEquals("https://shootgame.example/event", link.contentUrl.toString());
        assertEquals("Season 2", link.title);
    }

    @Test
    public void appInviteAndGameRequestReportHowManyFriendsTheyReached() {
        Results invite = new Results();
        sdk.facebookAppInvite(game, "https://shootgame.example/preview.png", invite);
        // Two comma-separated friends give a count of 2, expected as "[true 0 2]".
        sendTo(action(), "fb.friend1, fb.friend2");

        Results request = new Results();
        sdk.facebookGameRequest(game, "Help me", "Gift", "gift", "5 gold", 1, request);
        sendTo(action(), "fb.friend1");

        // No target group: the request is not sent.
        Results none = new Results();
        // A null target and 0 give a failed callback without data: "[false -1 -1]".
        sdk.facebookGameRequest(game, "Help me", "Gift", "gift", null, 0, none);
        action();
        // Idles so the failure callback is delivered before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[true 0 2]", invite.got.toString());
        assertEquals("[true 0 1]", request.got.toString());
        assertEquals("[false -1 -1]", none.got.toString());
    }
}
