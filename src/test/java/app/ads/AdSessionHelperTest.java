/*
 * Runs AdSessionHelper under Robolectric against the measurement SDK's global state and the
 * framework helpers it also serves. Before every test, omidOn turns the flag on, installs a fresh
 * OmidState and empties both session registries, because activation and sessions live in statics.
 * The main path goes activate, create a session, register its ad view and obstructions, start,
 * then end. Along the way it checks the registry and the Settings observer and receivers that
 * starting adds and ending removes. The other tests cover refused inputs, crypto factories, JSON
 * and logging helpers, navigation helpers, and text and accessibility helpers.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.webkit.WebView;

import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavType;
import androidx.navigation.NavigatorProvider;

import android.graphics.Rect;
import android.graphics.Typeface;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import adsdk.AdConfig;
import adsdk.ClientFlags;
import adsdk.CreativeTypeValue;
import adsdk.Flags;
import adsdk.ImpressionType;
import adsdk.ImpressionTypeValue;
import adsdk.MeasurementSessionImpl;
import adsdk.OmidState;
import adsdk.SessionKind;
import adsdk.SessionRegistry;
import adsdk.SignalResponse;
import adsdk.SystemHandler;
import adsdk.TextSplitter;
import listeners.ExecutorBoundListener;
import runtime.AdRuntime;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.lang.reflect.Constructor;
import java.security.Security;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class AdSessionHelperTest {
    /**
     * The Robolectric application gives the context for views, the content resolver and the
     * receiver lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One helper built with 0 is shared by the session tests; the crypto test builds its own
     * helpers with a mode number.
     */
    private final AdSessionHelper omid = new AdSessionHelper(0);
    private final ImpressionTypeValue onePixel = new ImpressionTypeValue("onePixel");

    /**
     * Without this reset, activation or sessions left over from one test would change what the
     * next one sees.
     */
    @Before
    public void omidOn() {
        AdConfig.instance.flags.put(Flags.omidEnabled, true);
        AdRuntime.omidState = new OmidState();
        SessionRegistry.INSTANCE.allSessions.clear();
        SessionRegistry.INSTANCE.activeSessions.clear();
    }

    /**
     * Builds an HTML session on a new WebView with version 1.0 and the one-pixel impression type;
     * only the creative type and the video owner vary.
     */
    private IObjectWrapper html(String creative, String videoOwner) {
        return omid.createHtmlSession("1.0", new WebView(app), "", "", videoOwner, onePixel, new CreativeTypeValue(creative), "ref");
    }

    @Test
    public void sessionFromActivationToEnd() {
        // Before activateOmSdk, session creation returns null instead of throwing.
        assertNull("created before activation", html("htmlDisplay", ""));
        assertTrue(omid.activateOmSdk(app));
        IObjectWrapper wrapped = html("htmlDisplay", "");
        // The wrapper holds the session object itself, so unwrapping gives access to its config
        // and context.
        MeasurementSessionImpl session = (MeasurementSessionImpl) ObjectWrapper.unwrap(wrapped);
        assertEquals(ImpressionType.ONE_PIXEL, session.config.impressionType);
        // HTML sessions take no partner argument, so their partner name is the fixed one asserted.
        assertEquals("Google", session.sessionContext.partner.name);
        // A JavaScript session needs no WebView. With a video creative it is accepted when the
        // owner is native, unlike the empty owner refused in unparsableSessionsAreRefused.
        IObjectWrapper js = omid.createJavascriptSession("1.0", null, "", "", "native", "Partner", onePixel, new CreativeTypeValue("video"), "r");
        assertEquals(SessionKind.JAVASCRIPT, ((MeasurementSessionImpl) ObjectWrapper.unwrap(js)).sessionContext.kind);

        View ad = new View(app);
        View overlay = new View(app);
        omid.registerAdView(wrapped, ad);
        // The same overlay is added twice but counted once, so obstructions are kept once per
        // view.
        omid.addFriendlyObstruction(wrapped, overlay);
        omid.addFriendlyObstruction(wrapped, overlay);
        assertSame(ad, session.getAdView());
        assertEquals(1, session.obstructions.size());

        // Starting is where system listeners are attached: exactly one observer on Settings.System
        // and at least one EventReceiver, so the end step can be shown to remove them.
        omid.startSession(wrapped);
        assertEquals(Collections.singletonList(session), new ArrayList<>(SessionRegistry.INSTANCE.activeSessions));
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
        assertTrue(receivers().size() > 0);

        // Ending undoes both start and registration. The session is marked finished, drops its ad
        // view and leaves the registry, and its observer and receivers are unregistered.
        omid.endSession(wrapped);
        assertTrue(session.finished);
        assertNull(session.getAdView());
        assertFalse(SessionRegistry.INSTANCE.allSessions.contains(session));
        assertEquals(0, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
        assertEquals(0, receivers().size());
        // After activation getVersion returns the SDK's version string; with the flag off it
        // returns null.
        assertEquals("a.1.3.3-google_20200416", omid.getVersion(app));
    }

    /**
     * Keeps only EventReceiver instances, so receivers registered by other code do not change the
     * counts.
     */
    private List<BroadcastReceiver> receivers() {
        List<BroadcastReceiver> found = new ArrayList<>();
        for (Object wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = ((org.robolectric.shadows.ShadowApplication.Wrapper) wrapper).getBroadcastReceiver();
            if (receiver instanceof receivers.EventReceiver) {
                found.add(receiver);
            }
        }
        return found;
    }

    @Test
    public void flagOffDoesNothing() {
        AdConfig.instance.flags.put(Flags.omidEnabled, false);
        assertFalse(omid.activateOmSdk(app));
        assertNull(omid.getVersion(app));
        // Forcing activated shows that the flag is checked again when a session is created, not
        // only during activation.
        AdRuntime.omidState.activated = true;
        assertNull(html("htmlDisplay", ""));
    }

    @Test
    public void unparsableSessionsAreRefused() {
        omid.activateOmSdk(app);
        assertNull(html("audio", ""));
        assertNull(html("video", "nobody"));
        assertNull(omid.createJavascriptSession("1.0", null, "", "", "", "P", onePixel, new CreativeTypeValue("video"), "r"));
        assertTrue(SessionRegistry.INSTANCE.allSessions.isEmpty());
    }

    @Test
    public void malformedObstructionReasonThrows() {
        omid.activateOmSdk(app);
        IObjectWrapper wrapped = html("htmlDisplay", "");
        // REASON_PATTERN is a static, so the original is saved here and restored in finally,
        // keeping the other tests unaffected.
        Pattern allowed = MeasurementSessionImpl.REASON_PATTERN;
        // This pattern needs one or more lowercase letters, and the reason that the two-argument
        // call supplies fails it, so the check throws.
        MeasurementSessionImpl.REASON_PATTERN = Pattern.compile("^[a-z]+$");
        try {
            omid.addFriendlyObstruction(wrapped, new View(app));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("FriendlyObstruction has improperly formatted detailed reason", expected.getMessage());
        } finally {
            MeasurementSessionImpl.REASON_PATTERN = allowed;
        }
    }

    /**
     * The number given to the constructor picks which JCA factory getInstance uses: 23 Cipher, 24
     * KeyAgreement, 25 KeyFactory, 26 KeyPairGenerator, 27 Mac and 3 Signature.
     */
    @Test
    public void cryptoEnginesByMode() throws Exception {
        assertTrue(new AdSessionHelper(null, 23).getInstance("AES/CBC/PKCS5Padding", null) instanceof Cipher);
        assertTrue(new AdSessionHelper(null, 24).getInstance("ECDH", null) instanceof KeyAgreement);
        assertTrue(new AdSessionHelper(null, 25).getInstance("RSA", null) instanceof java.security.KeyFactory);
        assertTrue(new AdSessionHelper(null, 26).getInstance("RSA", null) instanceof java.security.KeyPairGenerator);
        // A provider passed in is used, so the Mac comes from SunJCE; with null the default
        // provider lookup applies.
        Mac mac = (Mac) new AdSessionHelper(null, 27).getInstance("HmacSHA256", Security.getProvider("SunJCE"));
        assertEquals("SunJCE", mac.getProvider().getName());
        assertTrue(new AdSessionHelper(null, 3).getInstance("SHA256withRSA", null) instanceof Signature);
    }

    @Test
    public void sdkUtilities() throws Exception {
        SignalResponse signal = new SignalResponse();
        signal.request = new SignalResponse.Request();
        signal.request.baseUrl = "https://example.test/";
        signal.response = new SignalResponse.Response();
        signal.response.headers = Collections.singletonMap("Content-Type", Arrays.asList("text/html"));
        signal.response.code = 200;
        // toJson renames fields to snake_case keys, baseUrl to base_url and code to response_code,
        // and keeps each header's values as a JSON array.
        JSONObject json = omid.toJson(signal);
        assertEquals("https://example.test/", json.getJSONObject("request").getString("base_url"));
        assertEquals("text/html", json.getJSONObject("response").getJSONObject("headers").getJSONArray("Content-Type").get(0));
        assertEquals(200, json.getJSONObject("response").getInt("response_code"));

        // The failure is logged under the Ads tag with a fixed message and is not rethrown.
        omid.onCacheHitFailure(new RuntimeException());
        assertEquals("Notification of cache hit failed.", ShadowLog.getLogsForTag("Ads").get(0).msg);

        Executor executor = Runnable::run;
        // listenersEnabled is a static flag. When it is on, createListeners returns listeners
        // bound to the given executor; when it is off, an empty set.
        ClientFlags.listenersEnabled.value = true;
        Set listeners = AdSessionHelper.createListeners("listener", executor);
        assertSame(executor, ((ExecutorBoundListener) listeners.iterator().next()).executor);
        ClientFlags.listenersEnabled.value = false;
        assertTrue(AdSessionHelper.createListeners("listener", executor).isEmpty());

        List<Object> pieces = new ArrayList<>();
        // TextSplitter keeps empty pieces, so the two adjacent commas give an empty string between
        // a and b.
        omid.iterator(new TextSplitter(','), "a,,b").forEachRemaining(pieces::add);
        assertEquals(Arrays.asList("a", "", "b"), pieces);

        int[] handled = {0};
        // createHandler returns a SystemHandler around a platform Handler on the given looper. The
        // callback stores what and returns true for any positive value.
        Handler handler = ((SystemHandler) omid.createHandler(Looper.getMainLooper(), m -> (handled[0] = m.what) > 0)).handler;
        handler.sendEmptyMessage(7);
        // The message only runs once the shadow main looper is idled, so handled reads 7 after
        // this.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, handled[0]);
    }

    @Test
    public void navigationRoles() throws Exception {
        // The root graph starts at inner graph 2, which starts at screen 3, so
        // findStartDestination has to follow start destinations through both graphs to reach the
        // screen.
        NavDestination screen = new NavDestination("test");
        screen.setId(3);
        NavigatorProvider provider = new NavigatorProvider();
        NavGraph inner = new NavGraph(new NavGraphNavigator(provider));
        inner.setId(2);
        inner.addDestination(screen);
        inner.setStartDestination(3);
        NavGraph root = new NavGraph(new NavGraphNavigator(provider));
        root.addDestination(inner);
        root.setStartDestination(2);
        assertSame(screen, omid.findStartDestination(root));

        NavBackStackEntry entry = AdSessionHelper.createEntryWithDefaults(omid, app, screen, new Bundle(), Lifecycle.State.RESUMED,
                null, "id", null, 0x28);
        // The entry keeps the given destination, but its id is not the one passed in.
        assertSame(screen, entry.getDestination());
        assertNotEquals("id", entry.getId());

        ViewModelStore store = new ViewModelStore();
        // The same store gives back the same view model instance, so state is shared per store.
        assertSame(omid.getViewModel(store), omid.getViewModel(store));
        // ActivityNavigator maps to the name activity, while NavGraph, which is not a navigator,
        // is refused with IllegalArgumentException.
        assertEquals("activity", omid.getNavigatorName(ActivityNavigator.class));
        try {
            omid.getNavigatorName(NavGraph.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // With no type given yet, the found type is returned. When a given type disagrees with the
        // found one, parsing fails with XmlPullParserException.
        assertSame(NavType.IntType, omid.checkType(new TypedValue(), null, NavType.IntType, "integer", "dimension"));
        try {
            omid.checkType(new TypedValue(), NavType.IntType, NavType.FloatType, "integer", "float");
            fail();
        } catch (XmlPullParserException expected) {
        }
        // createRoute puts the navigation library's android-app URI in front of the route.
        assertEquals("android-app://androidx.navigation/home", omid.createRoute("home"));
        // An id with no resource falls back to its decimal text; a known id gives its full
        // resource name.
        assertEquals("12", omid.getDisplayName(app, 12));
        assertEquals("android:id/text1", omid.getDisplayName(app, android.R.id.text1));
    }

    @Test
    public void viewRoles() throws Exception {
        // "a", a surrogate-pair emoji in a span, "b"; the cursor after the emoji.
        SpannableStringBuilder text = new SpannableStringBuilder("a\uD83D\uDE00b");
        // TypefaceEmojiRasterizer is built through its declared constructor with setAccessible,
        // from default-typeface metadata at index 0, so the span can cover the surrogate pair.
        Constructor<TypefaceEmojiRasterizer> rasterizer = TypefaceEmojiRasterizer.class.getDeclaredConstructor(MetadataRepo.class, int.class);
        rasterizer.setAccessible(true);
        text.setSpan(new TypefaceEmojiSpan(rasterizer.newInstance(MetadataRepo.create(Typeface.DEFAULT), 0)), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The cursor sits right after the span, so deleting one character before it reaches into
        // the emoji.
        Selection.setSelection(text, 3);
        BaseInputConnection connection = new BaseInputConnection(new View(app), true);
        // Because the span covers both surrogate chars, deleting one character removes the whole
        // emoji and the call reports it as handled.
        assertTrue(omid.handleDeleteSurroundingText(connection, text, 1, 0, true));
        assertEquals("ab", text.toString());
        // With the emoji gone and the last flag false, nothing is removed and false comes back.
        assertFalse(omid.handleDeleteSurroundingText(connection, text, 1, 0, false));
        assertEquals("ab", text.toString());

        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        node.setBoundsInParent(new Rect(1, 2, 3, 4));
        Rect bounds = new Rect();
        // getBoundsInParent copies the node's bounds relative to its parent into the given rect.
        omid.getBoundsInParent(node, bounds);
        assertEquals(new Rect(1, 2, 3, 4), bounds);
        // An empty menu builder gets false from onOpenSubMenu.
        assertFalse(omid.onOpenSubMenu(new androidx.appcompat.view.menu.MenuBuilder(app)));
    }
}
