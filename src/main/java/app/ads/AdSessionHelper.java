/*
 * Creates, starts and ends ad measurement sessions, and also holds many small helpers whose
 * behaviour is picked by the mode field. A session comes from activateOmSdk, then
 * createHtmlSession or createJavascriptSession, which return it wrapped; registerAdView and
 * addFriendlyObstruction attach views to it, and startSession and endSession bracket its life.
 * Every session call does nothing, or returns null or false, while the omidEnabled flag is off,
 * and all of them except activateOmSdk and getVersion also wait for activation. The shared
 * singletons (SessionRegistry, ScreenStateMonitor, VolumeTracker, ViewScanner) are wired up when
 * the first session starts and torn down when the last one ends. The other methods cover crypto
 * engine lookup, navigation back-stack and view-model helpers, signal-response JSON, emoji-aware
 * deletion, and pass-through or no-op callbacks.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import adsdk.AdConfig;
import adsdk.AdSessionContext;
import adsdk.AppContextHolder;
import adsdk.ClientFlags;
import adsdk.CreativeType;
import adsdk.CreativeTypeValue;
import adsdk.DisplayInfo;
import adsdk.EngineWrapper;
import adsdk.Flags;
import adsdk.HandlerFactory;
import adsdk.HandlerWrapper;
import adsdk.ImpressionType;
import adsdk.ImpressionTypeValue;
import adsdk.JsonConverter;
import listeners.ExecutorBoundListener;
import adsdk.ListenerProvider;
import adsdk.MeasurementSession;
import adsdk.MeasurementSessionImpl;
import adsdk.Obstruction;
import adsdk.ObstructionPurpose;
import adsdk.OmidHelper;
import adsdk.OmidState;
import adsdk.Owner;
import adsdk.PartnerInfo;
import adsdk.ResultCallback;
import adsdk.ScreenStateMonitor;
import adsdk.ServiceLocator;
import adsdk.SessionConfig;
import adsdk.SessionKind;
import adsdk.SessionPublisher;
import adsdk.SessionRegistry;
import adsdk.SignalResponse;
import adsdk.SplitIterator;
import adsdk.SplitStrategy;
import adsdk.SystemHandler;
import adsdk.TaskRunnable;
import adsdk.TextSplitter;
import adsdk.ViewReference;
import adsdk.ViewScanner;
import adsdk.VolumeObserver;
import adsdk.VolumeTracker;

import checks.Checks;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import jsbridge.JsBridge;

import kotlin.jvm.internal.Intrinsics;

import logging.AdLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import androidx.navigation.NavType;
import androidx.navigation.internal.NavContext;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigator;
import navigation.NavigatorNames;
import navigation.ParentStep;
import androidx.navigation.NavViewModelStoreProvider;

import receivers.EventReceiver;

import runtime.AdRuntime;

import kotlin.sequences.SequencesKt;

import compat.StringUtils;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helper class to create and manage Open Measurement's AdSessions.
 */
public class AdSessionHelper implements MenuPresenter.Callback, OmidHelper, JsonConverter,
        EngineWrapper, ResultCallback, HandlerFactory, SplitStrategy, ListenerProvider {
    /**
     * Selects the branch in getInstance. Modes 23 to 27 pick a specific engine, and any other
     * value falls through to Signature.
     */
    public int mode;

    /**
     * Stores mode as given, with no range check. The marker constructor below instead maps unknown
     * values to 15.
     */
    public AdSessionHelper(int mode) {
        this.mode = mode;
    }

    /** Creates the JCA engine selected by {@link #mode}, from the given provider if there is one. */
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Each case asks the matching JCA class for the algorithm. A null provider means the
        // platform's registered providers are searched, and a missing algorithm surfaces as
        // NoSuchAlgorithmException (or NoSuchPaddingException for Cipher).
        switch (mode) {
            case 23:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 24:
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            case 25:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            case 26:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            case 27:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            default:
                // Reached for every mode outside 23 to 27, so helpers built with mode 11 or 15
                // still return a Signature here.
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    /**
     * Starts a wrapped session once. The started flag makes repeat calls no-ops, and objects that
     * do not unwrap to a MeasurementSession are ignored. The first session to start also turns on
     * the global screen and volume monitoring that endSession turns off.
     */
    @Override
    public void startSession(IObjectWrapper aVar) {
        if (((Boolean) AdConfig.instance.flags.get(Flags.omidEnabled)).booleanValue() && AdRuntime.omidState.activated) {
            Object unwrapped = ObjectWrapper.unwrap(aVar);
            if (unwrapped instanceof MeasurementSession) {
                MeasurementSessionImpl session = (MeasurementSessionImpl) (MeasurementSession) unwrapped;
                if (!session.started) {
                    session.started = true;
                    SessionRegistry registry = SessionRegistry.INSTANCE;
                    // Read before the add, so the shared monitors are set up only when the
                    // registry goes from empty to one active session, not on every start.
                    boolean hadSessions = registry.hasSessions();
                    registry.activeSessions.add(session);
                    if (!hadSessions) {
                        // First active session: start watching screen state and device volume
                        VolumeTracker tracker = VolumeTracker.getInstance();
                        ScreenStateMonitor monitor = ScreenStateMonitor.INSTANCE;
                        monitor.listener = tracker;
                        monitor.receiver = new EventReceiver(monitor, 8);
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.intent.action.SCREEN_OFF");
                        filter.addAction("android.intent.action.SCREEN_ON");
                        filter.addAction("android.intent.action.USER_PRESENT");
                        // The receiver must be registered before publishState so the state it
                        // reports is followed by later screen broadcasts. Setting registered
                        // records that endSession has something to unregister.
                        monitor.context.registerReceiver(monitor.receiver, filter);
                        monitor.registered = true;
                        monitor.publishState();
                        // View scanning begins only while the screen monitor does not report a
                        // locked state.
                        if (!monitor.locked) {
                            ViewScanner.INSTANCE.start();
                        }
                        VolumeObserver observer = (VolumeObserver) tracker.observer;
                        // Reads the current volume before publishing it and before registering for
                        // settings changes, so the publisher starts from a real value rather than
                        // a stale one.
                        observer.volume = observer.readVolume();
                        observer.publishVolume();
                        observer.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
                    }
                    // Every start, not just the first, pushes the tracker's latest volume into the
                    // session's publisher before the publisher is started with the session
                    // context.
                    float volume = VolumeTracker.getInstance().volume;
                    session.publisher.setDeviceVolume(volume);
                    session.publisher.start(session, session.sessionContext);
                }
            }
        }
    }

    /**
     * Points a live session at a new ad view. Finished sessions are skipped, and re-registering
     * the same view changes nothing. When the view does change, the publisher gets a fresh
     * nanoTime timestamp and state 1.
     */
    @Override
    public void registerAdView(IObjectWrapper aVar, View view) {
        if (((Boolean) AdConfig.instance.flags.get(Flags.omidEnabled)).booleanValue() && AdRuntime.omidState.activated) {
            Object unwrapped = ObjectWrapper.unwrap(aVar);
            if (unwrapped instanceof MeasurementSession) {
                MeasurementSessionImpl session = (MeasurementSessionImpl) (MeasurementSession) unwrapped;
                if (session.finished) {
                    return;
                }
                if (!(session.getAdView() == view)) {
                    session.adViewRef = new ViewReference(view);
                    SessionPublisher publisher = session.publisher;
                    publisher.stateTimestamp = System.nanoTime();
                    publisher.state = 1;
                    // Clears the view reference of any other active session holding the same view,
                    // so one view is tracked by at most one active session. For example, if
                    // sessions A and B both held view V and V is now registered on A, B's
                    // reference is cleared.
                    Collection activeSessions = SessionRegistry.INSTANCE.getActiveSessions();
                    if (activeSessions != null && activeSessions.size() > 0) {
                        for (MeasurementSessionImpl other : (Collection<MeasurementSessionImpl>) activeSessions) {
                            if ((other != session) && (other.getAdView() == view)) {
                                other.adViewRef.clear();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an HTML-kind session over the WebView. It uses a fixed partner name with str as the
     * version, javascript as impression owner, and str4 as video events owner. Any parse failure
     * logs a warning and returns null instead of a session.
     */
    @Override
    public IObjectWrapper createHtmlSession(String str, WebView webView, String str2, String str3, String str4, ImpressionTypeValue impressionType, CreativeTypeValue creativeType, String str5) {
        if (((Boolean) AdConfig.instance.flags.get(Flags.omidEnabled)).booleanValue()) {
            OmidState state = AdRuntime.omidState;
            if (state.activated) {
                PartnerInfo partner = PartnerInfo.create("Google", str);
                Owner impressionOwner = parseOwner("javascript");
                // Returns null for any value other than htmlDisplay, nativeDisplay or video, which
                // sends the method to the creative-type warning.
                CreativeType type = parseCreativeType(creativeType.value);
                String message;
                if (impressionOwner == Owner.NONE) {
                    message = "Omid html session error; Unable to parse impression owner: javascript";
                } else if (type == null) {
                    message = "Omid html session error; Unable to parse creative type: ".concat(String.valueOf(creativeType));
                } else {
                    Owner videoOwner = parseOwner(str4);
                    // A video creative needs str4 to parse as native or javascript. Non-video
                    // creatives accept any str4, including one that parses to NONE.
                    if (type != CreativeType.VIDEO || videoOwner != Owner.NONE) {
                        AdSessionContext sessionContext = new AdSessionContext(partner, webView, null, str5, SessionKind.HTML);
                        SessionConfig config = SessionConfig.create(type, parseImpressionType(impressionType.value), impressionOwner, videoOwner, true);
                        // Repeats the activation check just before the session object is built,
                        // throwing instead of returning null if activation was lost in between.
                        if (!state.activated) {
                            throw new IllegalStateException("Method called before OM SDK activation");
                        }
                        MeasurementSessionImpl session = new MeasurementSessionImpl(config, sessionContext);
                        return ObjectWrapper.wrap(session);
                    }
                    String valueOf = String.valueOf(str4);
                    // String.valueOf turns a null str4 into the text null, so the message is never
                    // built from a null and the empty branch only runs when str4 is empty.
                    message = valueOf.length() != 0 ? "Omid html session error; Video events owner unknown for video creative: ".concat(valueOf) : new String("Omid html session error; Video events owner unknown for video creative: ");
                }
                AdLog.warn(message);
            }
        }
        // Also the result when the flag is off or the SDK is not activated, so callers must handle
        // null.
        return null;
    }

    /**
     * Same validation as createHtmlSession, but the partner name comes from str5, the session kind
     * is JAVASCRIPT, and each failure logs and returns at once. For example, creative type video
     * with str4 of flash returns null after the video-owner warning.
     */
    @Override
    public IObjectWrapper createJavascriptSession(String str, WebView webView, String str2, String str3, String str4, String str5, ImpressionTypeValue impressionType, CreativeTypeValue creativeType, String str6) {
        if (((Boolean) AdConfig.instance.flags.get(Flags.omidEnabled)).booleanValue()) {
            OmidState state = AdRuntime.omidState;
            if (state.activated) {
                PartnerInfo partner = PartnerInfo.create(str5, str);
                Owner impressionOwner = parseOwner("javascript");
                Owner videoOwner = parseOwner(str4);
                CreativeType type = parseCreativeType(creativeType.value);
                if (impressionOwner == Owner.NONE) {
                    AdLog.warn("Omid js session error; Unable to parse impression owner: javascript");
                    return null;
                }
                if (type == null) {
                    AdLog.warn("Omid js session error; Unable to parse creative type: ".concat(String.valueOf(creativeType)));
                    return null;
                }
                if ((type == CreativeType.VIDEO) && (videoOwner == Owner.NONE)) {
                    String valueOf = String.valueOf(str4);
                    AdLog.warn(valueOf.length() != 0 ? "Omid js session error; Video events owner unknown for video creative: ".concat(valueOf) : new String("Omid js session error; Video events owner unknown for video creative: "));
                    return null;
                }
                AdSessionContext sessionContext = new AdSessionContext(partner, webView, null, str6, SessionKind.JAVASCRIPT);
                SessionConfig config = SessionConfig.create(type, parseImpressionType(impressionType.value), impressionOwner, videoOwner, true);
                if (!state.activated) {
                    throw new IllegalStateException("Method called before OM SDK activation");
                }
                MeasurementSessionImpl session = new MeasurementSessionImpl(config, sessionContext);
                return ObjectWrapper.wrap(session);
            }
        }
        return null;
    }

    /**
     * Activates once. A second call returns true at once without re-reading the context. The call
     * fails with a warning and false whenever the flag is off, even if activation happened
     * earlier.
     */
    @Override
    public boolean activateOmSdk(Context context) {
        if (((Boolean) AdConfig.instance.flags.get(Flags.omidEnabled)).booleanValue()) {
            OmidState state = AdRuntime.omidState;
            if (state.activated) {
                return true;
            }
            Context applicationContext = context.getApplicationContext();
            Checks.notNull(applicationContext, "Application Context cannot be null");
            if (!state.activated) {
                // Set before the wiring below, so the guarded block runs only once per process
                // state.
                state.activated = true;
                VolumeTracker tracker = VolumeTracker.getInstance();
                // The VolumeObserver is created here but not registered. startSession registers it
                // with the content resolver on the first active session.
                tracker.observer = new VolumeObserver(new Handler(), applicationContext, new AdSessionHelper(11), tracker);
                ScreenStateMonitor.INSTANCE.context = applicationContext.getApplicationContext();
                WindowManager windowManager = DisplayInfo.windowManager;
                DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
                // Density and the window manager are stored in static DisplayInfo fields, so they
                // reflect the context passed to the first successful activation.
                DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
                AppContextHolder.INSTANCE.context = applicationContext.getApplicationContext();
            }
            return state.activated;
        }
        AdLog.warn("Omid flag is disabled");
        return false;
    }

    /**
     * Adds the view as a NOT_VISIBLE obstruction with reason Ad overlay. Finished sessions are
     * skipped, and a view already in the list is not added twice.
     */
    @Override
    public void addFriendlyObstruction(IObjectWrapper aVar, View view) {
        if (((Boolean) AdConfig.instance.flags.get(Flags.omidEnabled)).booleanValue() && AdRuntime.omidState.activated) {
            Object unwrapped = ObjectWrapper.unwrap(aVar);
            if (unwrapped instanceof MeasurementSession) {
                MeasurementSessionImpl session = (MeasurementSessionImpl) (MeasurementSession) unwrapped;
                if (session.finished) {
                    return;
                }
                // Checks the fixed reason text against the session's pattern before anything is
                // stored, so a pattern that rejects it throws IllegalArgumentException and no
                // obstruction is added.
                if (!MeasurementSessionImpl.REASON_PATTERN.matcher("Ad overlay").matches()) {
                    throw new IllegalArgumentException("FriendlyObstruction has improperly formatted detailed reason");
                }
                Obstruction existing = null;
                // Linear search by identity on each obstruction's referenced view. A cleared
                // reference returns null and so never matches a live view.
                Iterator iterator = session.obstructions.iterator();
                while (iterator.hasNext()) {
                    Obstruction obstruction = (Obstruction) iterator.next();
                    if (obstruction.viewRef.get() == view) {
                        existing = obstruction;
                        break;
                    }
                }
                if (existing == null) {
                    session.obstructions.add(new Obstruction(view, ObstructionPurpose.NOT_VISIBLE, "Ad overlay"));
                }
            }
        }
    }

    /**
     * Returns a fixed version string when the flag is on, and null otherwise. Activation is not
     * required.
     */
    @Override
    public String getVersion(Context context) {
        if (!((Boolean) AdConfig.instance.flags.get(Flags.omidEnabled)).booleanValue()) {
            return null;
        }
        return "a.1.3.3-google_20200416";
    }

    /**
     * Ends a session once. It clears its view and obstructions, marks it finished, and tells the
     * WebView through the bridge to finish. It removes the session from both registry collections
     * and, if that empties the active set, stops scanning and releases the screen receiver and
     * volume observer.
     */
    @Override
    public void endSession(IObjectWrapper aVar) {
        if (((Boolean) AdConfig.instance.flags.get(Flags.omidEnabled)).booleanValue() && AdRuntime.omidState.activated) {
            Object unwrapped = ObjectWrapper.unwrap(aVar);
            if (unwrapped instanceof MeasurementSession) {
                MeasurementSessionImpl session = (MeasurementSessionImpl) (MeasurementSession) unwrapped;
                if (!session.finished) {
                    session.adViewRef.clear();
                    if (!session.finished) {
                        session.obstructions.clear();
                    }
                    session.finished = true;
                    JsBridge.call(session.publisher.getWebView(), "finishSession");
                    SessionRegistry registry = SessionRegistry.INSTANCE;
                    // Read before removal so teardown runs only on the step from some active
                    // sessions to none. Ending a session that never started leaves the monitors
                    // alone when others are active.
                    boolean hadSessions = registry.hasSessions();
                    registry.allSessions.remove(session);
                    registry.activeSessions.remove(session);
                    if (hadSessions && !registry.hasSessions()) {
                        // Last session ended: stop scanning and release the screen and volume observers
                        VolumeTracker tracker = VolumeTracker.getInstance();
                        ViewScanner scanner = ViewScanner.INSTANCE;
                        Handler handler = ViewScanner.handler;
                        // The scan tick is removed and the handler dropped so no further ticks
                        // fire. The collected views are cleared before a task is posted to the
                        // main handler.
                        if (handler != null) {
                            handler.removeCallbacks(ViewScanner.tickRunnable);
                            ViewScanner.handler = null;
                        }
                        scanner.collected.clear();
                        ViewScanner.mainHandler.post(new TaskRunnable(scanner, 13));
                        ScreenStateMonitor monitor = ScreenStateMonitor.INSTANCE;
                        Context monitorContext = monitor.context;
                        // Unregisters only when both context and receiver exist, and nulls the
                        // receiver so a later teardown cannot unregister it twice.
                        if (monitorContext != null) {
                            BroadcastReceiver receiver = monitor.receiver;
                            if (receiver != null) {
                                monitorContext.unregisterReceiver(receiver);
                                monitor.receiver = null;
                            }
                        }
                        monitor.registered = false;
                        monitor.locked = false;
                        monitor.listener = null;
                        VolumeObserver observer = (VolumeObserver) tracker.observer;
                        observer.context.getContentResolver().unregisterContentObserver(observer);
                    }
                    // The publisher is finished after the registry and monitors are updated, then
                    // dropped. Because finished is already true, a second endSession returns
                    // before touching the null publisher.
                    session.publisher.finish();
                    session.publisher = null;
                }
            }
        }
    }

    /**
     * Wraps the context in a NavContext and delegates to NavBackStackEntry.Companion.create with
     * every argument passed through unchanged.
     */
    public NavBackStackEntry createEntry(Context context, NavDestination destination, Bundle arguments, Lifecycle.State hostLifecycleState,
            NavViewModelStoreProvider storeProvider, String id, Bundle savedState) {
        return NavBackStackEntry.Companion.create(new NavContext(context), destination, arguments, hostLifecycleState, storeProvider, id, savedState);
    }

    /**
     * Returns the last element of a sequence seeded with the graph's start node, each next element
     * produced by ParentStep.INSTANCE. A null start node gives an empty sequence and a
     * NoSuchElementException.
     */
    public NavDestination findStartDestination(NavGraph graph) {
        Iterator iterator = SequencesKt.generateSequence(graph.findNode(graph.getStartDestinationId()), ParentStep.INSTANCE).iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object last;
        // Walks the whole sequence keeping only the latest element, so the result is whatever
        // element comes last.
        do {
            last = iterator.next();
        } while (iterator.hasNext());
        return (NavDestination) last;
    }

    /**
     * Serialises a SignalResponse into three top-level keys: request (base_url, signals), response
     * (body, headers, response_code, latency) and flags. Any other object type fails the cast with
     * ClassCastException.
     */
    @Override
    public JSONObject toJson(Object obj) throws JSONException {
        SignalResponse signalResponse = (SignalResponse) obj;
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        JSONObject jSONObject3 = new JSONObject();
        jSONObject2.put("base_url", signalResponse.request.baseUrl);
        jSONObject2.put("signals", signalResponse.signals);
        jSONObject3.put("body", signalResponse.response.body);
        // Headers go through the service locator's utils conversion rather than being put
        // directly.
        jSONObject3.put("headers", ServiceLocator.INSTANCE.utils.headersToJson(signalResponse.response.headers));
        jSONObject3.put("response_code", signalResponse.response.code);
        jSONObject3.put("latency", signalResponse.response.latency);
        jSONObject.put("request", jSONObject2);
        jSONObject.put("response", jSONObject3);
        jSONObject.put("flags", signalResponse.request.flags);
        return jSONObject;
    }

    /**
     * Looks up the NavControllerViewModel in the store under the default ViewModelProvider key,
     * creating one with a NewInstanceFactory when the key is absent or holds another type.
     */
    public NavControllerViewModel getViewModel(ViewModelStore store) {
        NavControllerViewModel.Companion helper = NavControllerViewModel.Companion;
        ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
        String canonicalName = NavControllerViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<NavControllerViewModel> viewModelClass = NavControllerViewModel.class;
        // The key is the DefaultKey prefix followed by the class's canonical name, so repeat calls
        // on the same store find the same instance.
        String key = StringUtils.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel viewModel = store.get(key);
        if (viewModelClass.isInstance(viewModel)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
            }
        } else {
            viewModel = factory.create(NavControllerViewModel.class);
            // A replaced instance is cleared by put so it is released, not leaked.
            store.put(key, viewModel);
        }
        return (NavControllerViewModel) viewModel;
    }

    public String getNavigatorName(Class navigatorClass) {
        Map cache;
        Map map = cache = NavigatorNames.cache;
        String name = (String) ((LinkedHashMap) cache).get(navigatorClass);
        if (name == null) {
            Navigator.Name annotation = (Navigator.Name) navigatorClass.getAnnotation(Navigator.Name.class);
            if (annotation == null) {
                name = null;
            } else {
                name = annotation.value();
            }
            // A null or empty name both fail here, so only non-empty names are ever stored in the
            // cache.
            if (!isNotEmpty(name)) {
                String message = Intrinsics.stringPlus("No @Navigator.Name annotation found for ", navigatorClass.getSimpleName());
                throw new IllegalArgumentException(message.toString());
            }
            map.put(navigatorClass, name);
        }
        return name;
    }

    /**
     * Deletes the text around the cursor and widens the range to whole emoji spans, so no emoji is left half deleted.
     */
    public boolean handleDeleteSurroundingText(InputConnection connection, Editable editable, int beforeLength, int afterLength,
            boolean inCodePoints) {
        boolean deleted = false;
        // Negative lengths, a null editable or a ranged selection all return false without
        // deleting. Only a collapsed cursor is handled.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int length;
                // In code-point mode each surrogate pair counts as one unit. A broken pair on
                // either side makes the whole call return false.
                if (inCodePoints) {
                    int max = Math.max(beforeLength, 0);
                    int length1 = editable.length();
                    findStart: {
                        if (selectionStart >= 0 && length1 >= selectionStart && max >= 0) {
                            scanBack: while (true) {
                                // pairPending is set after a low surrogate while walking
                                // backwards. The next char must then be a high surrogate, which
                                // completes one code point and restarts the outer loop with
                                // pairPending cleared.
                                int pairPending = 0;
                                while (true) {
                                    if (max == 0) {
                                        break findStart;
                                    }
                                    // Running past index 0 clamps the start to 0 unless a low
                                    // surrogate is still waiting for its high half, in which case
                                    // the range is invalid. For example, text starting with a lone
                                    // low surrogate gives -1.
                                    if (--selectionStart < 0) {
                                        if (pairPending != 0) {
                                            break scanBack;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pairPending != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break scanBack;
                                        }
                                        max--;
                                        break;
                                    }
                                    // A BMP char costs one unit. A high surrogate met here has no
                                    // low surrogate after it in the walk, so it ends the scan as
                                    // invalid.
                                    if (!Character.isSurrogate(charAt)) {
                                        max--;
                                        continue;
                                    }
                                    // Worked example: in a,b,pair at 2 to 3, then c with the
                                    // cursor at 4 and beforeLength 1, index 3 is a low surrogate,
                                    // index 2 the high one. The count reaches 0 and the start
                                    // becomes 2.
                                    if (Character.isHighSurrogate(charAt)) {
                                        break scanBack;
                                    }
                                    pairPending = 1;
                                }
                            }
                        }
                        // Reached only through break scanBack or out-of-range input, and marks the
                        // start as invalid.
                        selectionStart = -1;
                    }
                    // The forward walk mirrors the backward one. A high surrogate sets pairPending
                    // and must be followed by a low surrogate, and the end index advances past
                    // each char consumed.
                    int max1 = Math.max(afterLength, 0);
                    length = editable.length();
                    findEnd: {
                        if (selectionEnd >= 0 && length >= selectionEnd && max1 >= 0) {
                            scanForward: while (true) {
                                int pairPending = 0;
                                while (true) {
                                    if (max1 == 0) {
                                        length = selectionEnd;
                                        break findEnd;
                                    }
                                    // Reaching the end of the text keeps length at
                                    // editable.length(), clamping the end there, unless a high
                                    // surrogate was waiting for its low half.
                                    if (selectionEnd >= length) {
                                        if (pairPending != 0) {
                                            break scanForward;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pairPending != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break scanForward;
                                        }
                                        max1--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        max1--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break scanForward;
                                    }
                                    selectionEnd++;
                                    pairPending = 1;
                                }
                            }
                        }
                        length = -1;
                    }
                    // Either side being invalid returns false here, before any span lookup.
                    if (selectionStart == -1 || length == -1) {
                        return deleted;
                    }
                } else {
                    // Char mode clamps both ends. For example, cursor 5, beforeLength 2,
                    // afterLength 10 and length 8 give the range 3 to 8.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    length = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Text is removed only when the range touches at least one EmojiSpan. Otherwise
                // nothing is deleted and false is returned.
                EmojiSpan[] spans = editable.getSpans(selectionStart, length, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Widens the range to cover each span completely. For example, range 3 to
                        // 4 overlapping a span at 2 to 4 becomes 2 to 4.
                        selectionStart = Math.min(spanStart, selectionStart);
                        length = Math.max(spanEnd, length);
                    }
                    // Clamped again because span bounds come from the editable and may be -1 for a
                    // span not attached.
                    int max = Math.max(selectionStart, 0);
                    int min = Math.min(length, editable.length());
                    // The delete runs inside a batch edit on the connection, so the input method
                    // sees one change.
                    connection.beginBatchEdit();
                    editable.delete(max, min);
                    connection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    /**
     * Casts to AccessibilityNodeInfoCompat and fills rect with its bounds in the parent. Any other
     * object type throws ClassCastException.
     */
    public void getBoundsInParent(Object obj, Rect rect) {
        ((AccessibilityNodeInfoCompat) obj).getBoundsInParent(rect);
    }

    /**
     * Keeps mode 16 to 29 as given and stores 15 for any other value. For example, mode 5 and mode
     * 30 both become 15.
     */
    public AdSessionHelper(DefaultConstructorMarker marker, int mode) {
        this.mode = mode;
        switch (mode) {
            case 16:
                this.mode = 16;
                return;
            case 17:
                this.mode = 17;
                return;
            case 18:
                this.mode = 18;
                return;
            case 19:
                this.mode = 19;
                return;
            case 20:
                this.mode = 20;
                return;
            case 21:
                this.mode = 21;
                return;
            case 22:
                this.mode = 22;
                return;
            case 23:
                this.mode = 23;
                return;
            case 24:
                this.mode = 24;
                return;
            case 25:
                this.mode = 25;
                return;
            case 26:
                this.mode = 26;
                return;
            case 27:
                this.mode = 27;
                return;
            case 28:
                this.mode = 28;
                return;
            case 29:
                this.mode = 29;
                return;
            default:
                this.mode = 15;
                return;
        }
    }

    /**
     * A switch on hashCode, then equals to confirm, maps the three known names. A hash match with
     * different text and any unknown name both leave c at 65535 and return null. A null str throws
     * NullPointerException.
     */
    public static CreativeType parseCreativeType(String str) {
        char c;
        switch (str.hashCode()) {
            case -382745961:
                if (str.equals("htmlDisplay")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 112202875:
                if (str.equals("video")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 714893483:
                if (str.equals("nativeDisplay")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            return CreativeType.HTML_DISPLAY;
        }
        if (c == 1) {
            return CreativeType.NATIVE_DISPLAY;
        }
        if (c != 2) {
            return null;
        }
        return CreativeType.VIDEO;
    }

    /**
     * Same hash-then-equals matching as parseCreativeType, but an unknown name yields UNSPECIFIED
     * instead of null, so callers never see null from here.
     */
    public static ImpressionType parseImpressionType(String str) {
        char c;
        switch (str.hashCode()) {
            case -1104128070:
                if (str.equals("beginToRender")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 1318088141:
                if (str.equals("definedByJavascript")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 1988248512:
                if (str.equals("onePixel")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        return c != 0 ? c != 1 ? c != 2 ? ImpressionType.UNSPECIFIED : ImpressionType.ONE_PIXEL : ImpressionType.DEFINED_BY_JAVASCRIPT : ImpressionType.BEGIN_TO_RENDER;
    }

    /**
     * Returns a single executor-bound listener when the client flag is on, or an empty set
     * otherwise. Both results come from Collections and cannot be modified.
     */
    public static final Set createListeners(Object listener, Executor executor) {
        if ((Boolean) ClientFlags.listenersEnabled.value()) {
            return Collections.singleton(new ExecutorBoundListener(listener, executor));
        }
        return Collections.emptySet();
    }

    /**
     * Only the exact texts native and javascript match, and null or any other text gives NONE.
     */
    public static Owner parseOwner(String str) {
        return "native".equals(str) ? Owner.NATIVE : "javascript".equals(str) ? Owner.JAVASCRIPT : Owner.NONE;
    }

    /** Fills in the defaults for the arguments whose bit is set in {@code mask}. */
    public static NavBackStackEntry createEntryWithDefaults(AdSessionHelper helper, Context context, NavDestination destination, Bundle arguments,
            Lifecycle.State hostLifecycleState, NavViewModelStoreProvider storeProvider, String id, Bundle savedState, int mask) {
        String entryId = id;
        // Each set bit replaces one argument with its default: 4 drops the arguments, 8 forces
        // CREATED, 16 drops the store provider, and 32 makes a random UUID id. For example, mask
        // 40 keeps arguments and provider but uses CREATED and a fresh id.
        Bundle entryArguments = (mask & 4) != 0 ? null : arguments;
        Lifecycle.State entryState = (mask & 8) != 0 ? Lifecycle.State.CREATED : hostLifecycleState;
        NavViewModelStoreProvider entryStoreProvider = (mask & 0x10) != 0 ? null : storeProvider;
        if ((mask & 0x20) != 0) {
            entryId = UUID.randomUUID().toString();
        }
        // savedState is always passed as null, whatever the caller gave.
        return helper.createEntry(context, destination, entryArguments, entryState, entryStoreProvider, entryId, null);
    }

    /**
     * Builds a Handler on the given looper with the callback and wraps it in SystemHandler.
     */
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return new SystemHandler(new Handler(looper, callback));
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    /**
     * Returning false reports that this callback does not present the submenu.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    /**
     * Accepts a parsed argument type only if none was set yet or it equals the expected one. For
     * example, a null type yields expectedType, and a different non-null type throws
     * XmlPullParserException naming both type strings and the value's data.
     */
    public NavType checkType(TypedValue value, NavType type, NavType expectedType, String typeName, String foundType)
            throws XmlPullParserException {
        if (type != null && type != expectedType) {
            throw new XmlPullParserException("Type is " + typeName + " but found " + foundType + ": " + value.data);
        }
        return type == null ? expectedType : type;
    }

    /**
     * A null route gives an empty string instead of a prefixed value, so callers get a non-null
     * result in every case.
     */
    public String createRoute(String route) {
        return route != null ? Intrinsics.stringPlus("android-app://androidx.navigation/", route) : "";
    }

    /**
     * Only logs at debug level, and the argument is ignored.
     */
    @Override
    public void onCacheHit(Object obj) {
        AdLog.debug("Notification of cache hit successful.");
    }

    /**
     * Ids up to 16777215 are returned as decimal text without any resource lookup. Larger ids use
     * the resource name, falling back to decimal text when Resources throws NotFoundException.
     */
    public String getDisplayName(Context context, int id) {
        String valueOf;
        if (id <= 16777215) {
            return String.valueOf(id);
        }
        try {
            valueOf = context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException unused) {
            valueOf = String.valueOf(id);
        }
        return valueOf;
    }

    /**
     * Each call returns a new SplitIterator over the text, built with this helper, the splitter
     * and the constant 1.
     */
    @Override
    public Iterator iterator(TextSplitter splitter, CharSequence charSequence) {
        return new SplitIterator(this, splitter, charSequence, 1);
    }

    /**
     * Returns the same array unchanged. The wrapKeyListener, onCreateInputConnection and
     * wrapTransformationMethod methods below also pass their argument straight through.
     */
    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    public KeyListener wrapKeyListener(KeyListener listener) {
        return listener;
    }

    /**
     * Throws IllegalStateException on every call and never returns provider info.
     */
    public ProviderInfo getProviderInfo(ResolveInfo info) {
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    /**
     * Returns the signatures field of the package info fetched with flags 64. PackageManager
     * throws NameNotFoundException for a package that is not installed.
     */
    public android.content.pm.Signature[] getSignatures(PackageManager manager, String packageName)
            throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Reports disabled in every case, and setEnabled below does not change it.
     */
    public boolean isEnabled() {
        return false;
    }

    public InputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        return connection;
    }

    /**
     * Returns an empty immutable list without querying the package manager.
     */
    public List queryContentProviders(PackageManager manager, Intent intent, int flags) {
        return Collections.emptyList();
    }

    /**
     * Only logs at debug level, and the throwable is not logged.
     */
    @Override
    public void onCacheHitFailure(Throwable th) {
        AdLog.debug("Notification of cache hit failed.");
    }

    /**
     * No-op, so the caps setting is not stored.
     */
    public void setAllCaps(boolean allCaps) {
    }

    public void setEnabled(boolean enabled) {
    }

    /**
     * True only for a non-null string with at least one char, so getNavigatorName rejects both
     * null and empty names.
     */
    public boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return method;
    }
}
