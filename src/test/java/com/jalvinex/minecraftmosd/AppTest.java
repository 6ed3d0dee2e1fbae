/*
 * Robolectric tests drive the app against the local ApiServer on port 8089, which is started once
 * for the whole class. The test class is itself the ApiCallback, interstitial callback and reward
 * callback. Each callback appends a word to told, so a test asserts the whole order of events as
 * one string. Before each test, the setup waits until the application's startup fetch has stored
 * "dataAds". After each test, the AdsManager and AdsConfig singletons are cleared. waitFor
 * advances the main looper in 20 ms steps while background threads run.
 */
package com.jalvinex.minecraftmosd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.*;

import com.google.android.gms.ads.v.e;
import com.jalvinex.minecraftmosd.adapter.ItemAdapter;
import com.jalvinex.minecraftmosd.ads.*;
import com.jalvinex.minecraftmosd.fragment.*;
import com.jalvinex.minecraftmosd.util.ApiRequest;
import com.sparminecraft.minecraftmosd.R;
import com.sun.net.httpserver.HttpServer;
import c.kit.base.api.ApiCallback;
import c.kit.base.storage.PrefStore;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** The app as it runs against the API server stand-in, and the ad rules. */
@RunWith(RobolectricTestRunner.class)
public class AppTest extends ApiCallback implements InterstitialCallback, RewardCallback {
    static HttpServer server;
    final Application app = RuntimeEnvironment.getApplication();
    final AdsManager ads = AdsManager.getInstance(app);
    final FrameLayout group = new FrameLayout(app);
    /**
     * The event log, compared whole. Example: "fail 2" is onFail for a TASK_ADS request.
     */
    String told = "";

    public void onFailed(String tag) {
        told += "failed ";
    }

    public void onClosed(String tag) {
        told += "closed ";
    }

    public void onRewarded(String tag) {
        told += "rewarded ";
    }

    @Override
    public void onFail(int taskId, String message) {
        told += "fail " + taskId;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(8089); // api_url's port
    }

    @AfterClass
    public static void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Before
    public void startUpFetchLands() throws Exception {
        // Robolectric makes a new application for each test, and its onCreate calls
        // AdsManager.fetchRemoteAds. Waiting for "dataAds" makes each test start with the served
        // settings in place.
        waitFor(() -> PrefStore.contains("dataAds", app));
    }

    @After
    public void forgetSingletons() {
        // Clearing both statics makes the next test's getInstance calls build new objects for its
        // own application, instead of reusing ones bound to this test's.
        AdsManager.instance = null;
        AdsConfig.instance = null;
    }

    /** Runs the main looper, with background work going on, until done holds (ten seconds at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // The real-time sleep lets the request thread progress. Idling then runs any
            // main-looper tasks that have become due, such as ApiRequest's posted callback.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Asserting after the loop turns a timeout into a test failure rather than a silent
        // return.
        assertTrue(done.getAsBoolean());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What a row shows: name, likes, downloads, views. */
    static String shown(View row) {
        return text(row, R.id.tvName) + ", " + text(row, R.id.tvLike) + ", " + text(row, R.id.tvDownload) + ", " + text(row, R.id.tvView);
    }

    static RecyclerView showList() throws Exception {
        RecyclerView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.list);
        // setupActivity runs onCreate, which starts the items fetch, so rows appear only after the
        // fetch answers.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    static View row(RecyclerView list, int position) throws Exception {
        // Scrolling makes RecyclerView lay out the row, so its view holder exists; rows off screen
        // have none.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String item(RecyclerView list, int position, String key) {
        return ((ItemAdapter) list.getAdapter()).getItem(position).getString(key, "");
    }

    static Intent tapRowOne(RecyclerView list) throws Exception {
        row(list, 1).performClick();
        MainActivity activity = (MainActivity) list.getContext();
        // The helper expects the tap to finish MainActivity as it starts the detail, then takes
        // the Intent it started from the shadow.
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Saves these ad settings, ID standing for a unit id of AdMob's form, and runs the ads. */
    void settings(String json, Runnable ads) throws Exception {
        // Android's org.json accepts unquoted keys and values, so the settings can be written
        // loosely. ID becomes "ca-app-pub-1/2", a form n.load accepts, while a value such as
        // "unit" makes the load fail.
        AdsConfig.saveData(new JSONObject(json.replace("ID", "'ca-app-pub-1/2'")), app);
        ads.run();
        // Idling runs the posted load results, so their callbacks are logged before the "| " that
        // closes this step.
        shadowOf(Looper.getMainLooper()).idle();
        told += "| ";
    }

    @Test
    public void startUpKeepsTheServedAdSettings() {
        // The served ads.json has the product id "lifetime_pack", while empty settings give
        // "full_product".
        assertEquals("lifetime_pack", AdsConfig.getInstance(app).getProductId());
    }

    @Test
    public void fetchFromAServerThatIsDownFails() throws Exception {
        stopServer();
        new ApiRequest(this, ApiRequest.TASK_ADS, app).execute();
        waitFor(() -> !told.isEmpty());
        // The server is restarted on the same port so later tests still reach it.
        startServer();
        assertEquals("fail 2", told);
    }

    @Test
    public void listShowsTenRows() throws Exception {
        RecyclerView list = showList();
        // items.json holds ten items. Only the rows that are laid out are compared with their
        // items' fields.
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++)
            assertEquals(String.join(", ", item(list, i, "name"), item(list, i, "likes"), item(list, i, "downloads"), item(list, i, "views")),
                    shown(list.getChildAt(i)));
    }

    @Test
    public void rowsZeroAndThreeShowABanner() throws Exception {
        RecyclerView list = showList();
        for (int position : new int[] {0, 3}) {
            ViewGroup slot = row(list, position).findViewById(R.id.rlViewBanner);
            // The banner loads through a posted callback, so the slot is polled until it shows,
            // and it is then expected to hold an e view.
            waitFor(() -> slot.getVisibility() == View.VISIBLE);
            assertTrue(slot.getChildAt(0) instanceof e);
        }
    }

    @Test
    public void tapOpensTheDetailAfterTheInterstitialAndWhenItIsTooSoon() throws Exception {
        // The second tap runs with the timeShowAdsKey stamp from the first still in PrefStore, and
        // either way the detail must open.
        for (int tap = 0; tap < 2; tap++) {
            assertEquals(DetailItemActivity.class.getName(), tapRowOne(showList()).getComponent().getClassName());
            assertTrue(PrefStore.contains(AdsConfig.timeShowAdsKey, app));
        }
    }

    @Test
    public void detailPagesTheCategoryAndItsLikeRaisesTheListCount() throws Exception {
        RecyclerView list = showList();
        DetailItemActivity detail = Robolectric.buildActivity(DetailItemActivity.class, tapRowOne(list)).setup().get();
        PagerAdapter pages = ((ViewPager) detail.findViewById(R.id.pager)).getAdapter();
        // Four pages means the tapped item plus three others of its category appended by the fetch
        // callback.
        waitFor(() -> pages.getCount() == 4);
        assertEquals(item(list, 1, "name"), pages.getPageTitle(0));
        List<Fragment> fragments = detail.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(0) instanceof AdPageFragment);
        assertTrue(fragments.get(1) instanceof ItemPageFragment);

        // The like goes to PrefStore, so rebinding row 1 by hand makes the list read it and show
        // likes plus one.
        fragments.get(0).getView().findViewById(R.id.btnLike).performClick();
        ((ItemAdapter) list.getAdapter()).onBindViewHolder((ItemAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(1), 1);
        assertEquals(Integer.parseInt(item(list, 1, "likes")) + 1 + "", text(row(list, 1), R.id.tvLike));
    }

    @Test
    public void settingsDefaultsIntervalAndIds() throws Exception {
        AdsConfig config = AdsConfig.getInstance(app);
        settings("{}", () -> told = config.getShowIntervalMs() + " " + config.isAdsEnabled() + " " + config.getSubscriptionId() + " " + config.getProductId());
        assertEquals("60000 false month_5dola full_product| ", told);
        settings("{time_show: 2, list_sub: [{id: a, disable: true}, {id: b}, {id: c, disable: false}]}", () -> {});
        // Expects c, not b, although b has no disable field at all.
        assertEquals("c", config.getSubscriptionId());
        long now = Calendar.getInstance().getTimeInMillis();
        // The two stamps bracket the interval set by time_show 2: a stamp 110 s ago is too soon,
        // while one 130 s ago is due.
        PrefStore.putLong(AdsConfig.timeShowAdsKey, now - 110000, app);
        assertFalse(config.isTimeToShowAds());
        PrefStore.putLong(AdsConfig.timeShowAdsKey, now - 130000, app);
        assertTrue(config.isTimeToShowAds());
    }

    @Test
    public void interstitialRulesInTheirOrder() throws Exception {
        // Using the device's own locale country makes the fourth setting block this device.
        String country = app.getResources().getConfiguration().locale.getCountry();
        // The expected results in turn are: ads off, no id, an id n.load rejects, a blocked
        // country, a good id that loads and then closes, and the same setting again.
        for (String json : new String[] {"{is_ads: false, interstitial: ID}", "{is_ads: true}", "{is_ads: true, interstitial: unit}",
                "{is_ads: true, interstitial: ID, blocked_country: " + country + "}", "{is_ads: true, interstitial: ID}", "{is_ads: true, interstitial: ID}"})
            settings(json, () -> ads.loadInterstitial(this));
        // The last is too soon after the close before it.
        assertEquals("failed | failed | failed | failed | closed | failed | ", told);
    }

    @Test
    public void bannerHidesOnFailureAndIsLeftAloneWithNoId() throws Exception {
        FrameLayout untouched = new FrameLayout(app);
        settings("{banner_2: unit}", () -> {
            // banner_2 is "unit", which n.load rejects, so group should be hidden. There is no
            // banner_1, so untouched gets no child and keeps its visibility.
            ads.loadBanner(group, 2);
            ads.loadBanner(untouched, 1);
        });
        assertEquals(View.GONE, group.getVisibility());
        assertEquals(View.VISIBLE + " 0", untouched.getVisibility() + " " + untouched.getChildCount());
    }

    @Test
    public void rewardedShowsLoadingThenRewardsOrFails() throws Exception {
        // group is shared by all four passes, so its child count accumulates. The valid id adds
        // the first loading view and "unit" a second, while the ads-off and empty-id passes add
        // none and leave group visible.
        for (String setting : new String[] {"false", "true, rewarded: ''", "true, rewarded: ID", "true, rewarded: unit"}) {
            settings("{is_ads: " + setting + "}", () -> {
                ads.loadRewardedAd(group, this);
                // This is logged before the looper idles, so it records the state right after
                // loadRewardedAd returns and before the load answers.
                told += "loading " + group.getChildCount() + " " + group.getVisibility() + " ";
            });
            told += group.getVisibility() + " ";
        }
        // Visibility 0 is shown, 8 gone.
        assertEquals("failed loading 0 0 | 0 failed loading 0 0 | 0 loading 1 0 rewarded | 8 loading 2 0 failed | 8 ", told);
    }
}
