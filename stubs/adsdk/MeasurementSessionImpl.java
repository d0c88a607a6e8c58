// Stand-in for the Open Measurement ad session: its configuration, context, ad view, obstructions and
// publisher. A new session joins the registry's sessions.
package adsdk;

import android.view.View;


import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MeasurementSessionImpl extends MeasurementSession {
    /** Allowed text of an obstruction's detailed reason. */
    public static Pattern REASON_PATTERN = Pattern.compile("^[a-zA-Z0-9 ]+$");

    public final SessionConfig config;
    public final AdSessionContext sessionContext;
    public SessionPublisher publisher;
    public ViewReference adViewRef = new ViewReference(null);
    public final List<Obstruction> obstructions = new ArrayList<>();
    public boolean started;
    public boolean finished;

    public MeasurementSessionImpl(SessionConfig config, AdSessionContext sessionContext) {
        this.config = config;
        this.sessionContext = sessionContext;
        this.publisher = new SessionPublisher(sessionContext.webView);
        SessionRegistry.INSTANCE.allSessions.add(this);
    }

    public View getAdView() {
        return adViewRef.get();
    }
}
