package com.galnotra.sdk.abroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;

import com.Raldavel.ShootGame.UE3JavaApp;
import com.Raldavel.ShootGame.UE3JavaDockPlatf;
import com.android.vending.billing.InAppBillingService;
import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.SDKRemoteCallback;
import com.galnotra.sdk.abroad.activity.LoginActivity;
import com.galnotra.sdk.abroad.activity.PayActivity;
import com.galnotra.sdk.base.model.SkuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import sdkservice.SdkServers;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GooglePayTest {

    private static final String GEMS = "shootgame.gems.100";

    private SdkServers servers;

    /**
     * Stopped before starting so each test runs against freshly started servers; the journal and
     * store checks would otherwise match an earlier test.
     */
    @Before
    public void startServers() throws Exception {
        SdkServers.stop();
        servers = SdkServers.start();
    }

    @After
    public void stopServers() {
        SdkServers.stop();
    }

    /** The game up with the SDK (and the store when installed), and a guest logged in. */
    private static UE3JavaApp loggedIn() {
        return logIn(LoginScreens.startGame());
    }

    /**
     * Taps the first login method, the guest, and waits for the game's login call. Reusing a
     * running game lets a test log in after a purchase.
     */
    private static UE3JavaApp logIn(UE3JavaApp game) {
        LoginActivity login = LoginScreens.loginScreen(game);
        LoginScreens.tap(((ViewGroup) login.findViewById(R.id.login_btn_group)).getChildAt(0));
        LoginScreens.nativeCall(game, "PostLoginDockPlatf");
        return game;
    }

    /** Waits for the game's observer to log the pay result. */
    private static void payFinished(String result) {
        // Matches by prefix, so a caller may pass only the leading fields, as the tests without
        // paytype do.
        LoginScreens.waitFor("pay finish " + result, () -> ShadowLog.getLogsForTag("ShootGame").stream()
                .anyMatch(item -> item.msg.startsWith("Lilith: pay finish: success = " + result)));
    }

    /** Waits for the server stand-in to log the line. */
    private void journal(String line) {
        // A line matches if it contains the text anywhere.
        LoginScreens.waitFor(line, () -> servers.journal().stream().anyMatch(entry -> entry.contains(line)));
    }

    @Test
    public void paidPurchaseIsCheckedByTheServerThenConsumed() throws Exception {
        PlayStore.install();
        UE3JavaApp game = loggedIn();
        // The store's buy screen will report this item paid.
        InAppBillingService.setPaid(game, GEMS, true);

        UE3JavaDockPlatf.DockPlatfSupport.Payment(GEMS);
        PayActivity pay = LoginScreens.opened(game, PayActivity.class);
        PlayStore.buy(pay);

        payFinished("true, price = 0, itemID = " + GEMS + ", paytype = 2");
        // The server credits the purchase before the SDK consumes it, which empties the owned
        // list.
        journal("(" + GEMS + ") credited");
        LoginScreens.waitFor("consume", () -> PlayStore.owned().isEmpty());
    }

    @Test
    public void unpaidPurchaseEndsCancelledAtTheGame() {
        PlayStore.install();
        // No login and no paid flag: the purchase ends unpaid, and the store keeps nothing.
        UE3JavaApp game = LoginScreens.startGame();

        UE3JavaDockPlatf.DockPlatfSupport.Payment(GEMS);
        PayActivity pay = LoginScreens.opened(game, PayActivity.class);
        PlayStore.buy(pay);

        payFinished("false, price = 0, itemID = " + GEMS + ", paytype = 2");
        assertTrue(pay.isFinishing());
        assertTrue(PlayStore.owned().isEmpty());
    }

    @Test
    public void withoutTheStoreBillingIsUnavailableAndPayFails() {
        // Without install the bind intent finds no billing service.
        UE3JavaApp game = LoginScreens.startGame();

        UE3JavaDockPlatf.DockPlatfSupport.Payment(GEMS);
        PayActivity pay = LoginScreens.opened(game, PayActivity.class);

        LoginScreens.toast(pay.getString(com.galnotra.sdk.base.strategy.pay.google.R.string.lilith_sdk_err_google_pay_not_valid));
        payFinished("false, price = 0, itemID = " + GEMS + ", paytype = 2");
    }

    @Test
    public void itemDetailsCrossFromTheSdkProcessToTheGame() {
        PlayStore.install();
        LoginScreens.startGame();
        final Bundle[] answer = new Bundle[1];
        // One id the store does not sell; only the known item comes back.
        LilithSDK.getInstance().querySkuItemDetails(new String[] {GEMS, "shootgame.no.such.item"},
                new SDKRemoteCallback() {
                    @Override
                    protected void onCallback(boolean success, int code, Bundle data) {
                        // A failure stores Bundle.EMPTY so the wait ends; getSerializable then
                        // gives null and the size check fails.
                        answer[0] = success ? data : Bundle.EMPTY;
                    }
                });
        LoginScreens.waitFor("item details", () -> answer[0] != null);

        @SuppressWarnings("unchecked")
        List<SkuItem> items = (List<SkuItem>) answer[0].getSerializable("SkuItems");
        assertEquals(1, items.size());
        assertEquals(GEMS, items.get(0).sku);
        assertEquals("$0.99", items.get(0).price);
        assertEquals("100 Gems", items.get(0).title);
    }

    @Test
    public void itemTheStoreDoesNotSellFailsAtTheGame() {
        PlayStore.install();
        UE3JavaApp game = LoginScreens.startGame();

        UE3JavaDockPlatf.DockPlatfSupport.Payment("shootgame.no.such.item");
        LoginScreens.opened(game, PayActivity.class);

        payFinished("false, price = 0, itemID = shootgame.no.such.item, paytype = 2");
    }

    @Test
    public void purchaseThatCannotBeCheckedStaysOwnedAndIsConsumedBeforeTheNextBuy() {
        PlayStore.install();
        UE3JavaApp game = LoginScreens.startGame();
        InAppBillingService.setPaid(game, GEMS, true);

        // Paid before any login: no user to check the purchase for.
        UE3JavaDockPlatf.DockPlatfSupport.Payment(GEMS);
        PlayStore.buy(LoginScreens.opened(game, PayActivity.class));
        payFinished("false, price = 0, itemID = " + GEMS);
        assertEquals(Arrays.asList(GEMS), PlayStore.owned());

        // The store says the item is owned: it is checked and consumed, then bought again.
        logIn(game);
        // Drops the first attempt's log lines so payFinished sees only this attempt.
        ShadowLog.clear();
        UE3JavaDockPlatf.DockPlatfSupport.Payment(GEMS);
        PlayStore.buy(LoginScreens.opened(game, PayActivity.class));
        payFinished("true, price = 0, itemID = " + GEMS);
        journal("GPA.0000-0001 (" + GEMS + ") credited");
        journal("GPA.0000-0002 (" + GEMS + ") credited");
        LoginScreens.waitFor("consume", () -> PlayStore.owned().isEmpty());
    }

    @Test
    public void purchasesLeftUncheckedAreListedThenCheckedAfterLogin() throws Exception {
        PlayStore.install();
        // The game has not started yet, so the application context is used directly.
        InAppBillingService.setPaid(RuntimeEnvironment.getApplication(), GEMS, true);
        InAppBillingService.setPaid(RuntimeEnvironment.getApplication(), "shootgame.gems.550", true);
        PlayStore.buyOutsideTheGame(GEMS);
        PlayStore.buyOutsideTheGame("shootgame.gems.550");

        UE3JavaApp game = LoginScreens.startGame();
        // Compared as sets: the order in which the unhandled orders are listed is not checked.
        LoginScreens.waitFor("unhandled orders", () -> new HashSet<String>(Arrays.asList("GPA.0000-0001",
                "GPA.0000-0002")).equals(new HashSet<String>(LilithSDK.getInstance().getUnHandledTransactions())));

        logIn(game);
        journal("GPA.0000-0001 (" + GEMS + ") credited");
        journal("GPA.0000-0002 (shootgame.gems.550) credited");
        LoginScreens.waitFor("consume", () -> PlayStore.owned().isEmpty()
                && LilithSDK.getInstance().getUnHandledTransactions().isEmpty());
    }
}
