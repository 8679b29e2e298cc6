package com.galnotra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.Raldavel.ShootGame.UE3JavaDockPlatf;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.common.constant.LoginType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Customer service on the HelpShift stand-in, installed from the manifest's keys at SDK start.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    private LilithSDK sdk;
    private UE3JavaApp game;

    @Before
    public void startGame() {
        // screens is static and survives between tests. It is cleared so index 0 is this test's
        // first screen.
        HelpShiftFacade.screens.clear();
        sdk = GameProcesses.start();
        game = Robolectric.buildActivity(UE3JavaApp.class).setup().get();
    }

    @Test
    public void faqsAndConversationOpenWithThePlayersMetadata() {
        ((UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).setUser(new User(42L, "tok", LoginType.TYPE_QUICK_LOGIN, "player"));

        // Comma-separated fields: "Ana" becomes actor name and the third field "s3" becomes server
        // ID. The lilith ID 42 comes from the user set above, not from this string.
        UE3JavaDockPlatf.DockPlatfSupport.LilithShowFAQs("Ana,12,s3,100,200,1");
        // Parameters that don't parse still open the conversation, only without hs-tags.
        UE3JavaDockPlatf.DockPlatfSupport.LilithShowConversation("bad params");

        // Both values come from the manifest keys read at SDK start.
        assertEquals("shootgame-helpshift-key", HelpShiftSdk.installed.get("apiKey"));
        assertEquals(true, HelpShiftSdk.installed.get("enableInAppNotification"));
        Object[] faqs = HelpShiftFacade.screens.get(0);
        assertEquals("faqs", faqs[0]);
        // The screen is opened on the game's own activity.
        assertSame(game, faqs[1]);
        Map<?, ?> metadata = (Map<?, ?>) ((Map<?, ?>) faqs[2]).get("hs-custom-metadata");
        assertEquals(42L, metadata.get("lilith ID"));
        assertEquals("Ana", metadata.get("actor name"));
        assertEquals("s3", metadata.get("server ID"));
        Object[] conversation = HelpShiftFacade.screens.get(1);
        assertEquals("conversation", conversation[0]);
        assertNull(((Map<?, ?>) conversation[2]).get("hs-tags"));
    }

    @Test
    public void rateAnswerAndNewMessagesReachTheGame() {
        final List<Integer> answers = new ArrayList<Integer>();
        final List<Integer> messages = new ArrayList<Integer>();
        sdk.showRate(game, "42", new CustomerServiceCallbacks.RateCallback() {
            @Override
            public void onRateResult(int result) {
                answers.add(result);
            }
        });
        sdk.setCustomerServiceListener(new CustomerServiceCallbacks.CustomerServiceListener() {
            @Override
            public void onNewMessages(int count) {
                messages.add(count);
            }
        });
        sdk.setLocale(Locale.US);

        assertEquals("42", HelpShiftFacade.rateDialogUid);
        HelpShiftFacade.answerRateDialog(HelpShiftFacade.RATE_FEEDBACK);
        HelpShiftFacade.receiveMessages(3);
        // Rate and message callbacks arrive through the main looper, so it must idle before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(HelpShiftFacade.RATE_FEEDBACK), answers.get(0));
        assertEquals(Integer.valueOf(3), messages.get(0));
        assertEquals("en_US", HelpShiftFacade.language);
        // The game's own rate call has no callback and no uid of the player: no dialog.
        UE3JavaDockPlatf.DockPlatfSupport.LilithShowRate("");
        assertNull(HelpShiftFacade.rateDialogUid);
    }
}
