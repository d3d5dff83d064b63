/*
 * Checks where each MenuActivity button leads under Robolectric. Each click is followed by idling
 * the main looper and reading the next started intent, so every test asserts on the target screen
 * or link, the extras carried and whether the menu finishes. Purchase state is written through
 * PurchaseHandler before a menu is built, because the menu picks between the premium card and the
 * manage-subscription button when it is created.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization.LocalizeActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity;
import com.android.billingclient.api.Purchase;

import app.billing.PurchaseHandler;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import r2.f_2;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Prefix of the Play Store page link; the tests append the app's package name to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private MenuActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /**
     * Returns the next intent the activity started after the click, or null when none was started;
     * intents already taken are not returned again.
     */
    private Intent click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent click(int id) {
        return click(activity.findViewById(id));
    }

    @Test
    public void anUnpaidUserGetsThePremiumCardToThePremiumScreen() {
        // Without a purchase the manage-subscription button is INVISIBLE, still taking its space,
        // and the premium card opens NewWeeklyPremiumActivity tagged From Menu.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.menu_manageSubscription).getVisibility());
        Intent premium = click(R.id.menu_premiumBtn);
        assertEquals(NewWeeklyPremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("Menu", premium.getStringExtra("From"));
    }

    @Test
    public void aPurchasedUserGetsManageSubscriptionInstead() throws Exception {
        new PurchaseHandler(activity).savePurchaseState(new f_2(0, ""), List.of(new Purchase("{\"purchaseState\":1}")));
        // Rebuilt after saving the purchase so the new menu reads the paid state; the premium card
        // is then GONE and manage opens the store's subscriptions page.
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.menu_premiumBtn).getVisibility());
        assertEquals("https://play.google.com/store/account/subscriptions", click(R.id.menu_manageSubscription).getDataString());
    }

    @Test
    public void shareOffersTheAppLinkAndCloses() {
        // Share goes out as a chooser; the wrapped intent carries the app name as subject and a
        // text that starts with the share message and ends with the store link.
        Intent chooser = click(R.id.menu_shareBtn);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.share_top_message)));
        assertTrue(text.endsWith(STORE + activity.getPackageName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackWritesAMailToTheDeveloper() {
        // Feedback starts an e-mail intent of type message/rfc822 with a single recipient, and the
        // menu finishes.
        Intent mail = click(R.id.menu_feedbackBtn);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@developer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateSendsFewStarsToFeedbackAndManyToTheStore() {
        click(R.id.menu_rateUsBtn);
        Dialog rate = ShadowDialog.getLatestDialog();
        // Two stars lead Rate to a feedback e-mail and close the dialog; four stars lead it to the
        // store page instead.
        click(rate.findViewById(R.id.exit_star2));
        Intent mail = click(rate.findViewById(R.id.exit_rateBtn));
        assertEquals("message/rfc822", mail.getType());
        assertFalse(rate.isShowing());

        click(R.id.menu_rateUsBtn);
        rate = ShadowDialog.getLatestDialog();
        click(rate.findViewById(R.id.exit_star4));
        assertEquals(STORE + activity.getPackageName(), click(rate.findViewById(R.id.exit_rateBtn)).getDataString());
    }

    @Test
    public void privacyMoreAppsAndUpdatesOpenTheirLinks() {
        assertEquals("https://policy.example/view/app", click(R.id.menu_privacyBtn).getDataString());
        // More apps is checked only by its developer-page prefix.
        assertTrue(click(R.id.menu_moreAppsBtn).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        assertEquals(STORE + activity.getPackageName(), click(R.id.menu_checkUpdatesBtn).getDataString());
    }

    @Test
    public void languageGoesThroughTheAdPathToTheLanguageScreen() {
        // Language opens LocalizeActivity tagged From fromLanguage.
        Intent language = click(R.id.menu_language);
        assertEquals(LocalizeActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("fromLanguage", language.getStringExtra("From"));
    }

    @Test
    public void theBackArrowAndSystemBackClose() {
        click(R.id.menu_backIV);
        assertTrue(activity.isFinishing());
        // A second menu is needed because the first is already finishing; system back through the
        // OnBackPressedDispatcher must close it too.
        MenuActivity other = Robolectric.buildActivity(MenuActivity.class).setup().get();
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }
}
