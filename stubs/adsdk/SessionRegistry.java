// Stand-in for the Open Measurement session registry: every session, and the started ones.
package adsdk;

import java.util.ArrayList;
import java.util.Collection;

public class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();

    public final Collection<MeasurementSessionImpl> allSessions = new ArrayList<>();
    public final Collection<MeasurementSessionImpl> activeSessions = new ArrayList<>();

    public boolean hasSessions() {
        return !activeSessions.isEmpty();
    }

    public Collection<MeasurementSessionImpl> getActiveSessions() {
        return activeSessions;
    }
}
