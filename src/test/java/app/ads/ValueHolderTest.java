/*
 * Checks two things. Mediation ad requests keep their constructor arguments in public fields.
 * ValueHolder hands its value to whichever receiver type accept is given, including a remote
 * callback that sends it through a Binder transaction. A copy wrapped around another holder gets a
 * kind of its own but keeps the value.
 */
package app.ads;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import adcore.IntCallback;
import adcore.RemoteCallbackProxy;
import adcore.ValueReceiver;
import ads.AdEventListener;
import events.IntListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueHolderTest {
    @Test
    public void mediationRequestsPassTheirArgumentsOn() {
        Bundle server = new Bundle();
        // The watermark, the server Bundle and the testing flag are expected back from their
        // fields unchanged.
        ListenerAdRequest banner = new ListenerAdRequest(RuntimeEnvironment.getApplication(), "bid", server, new Bundle(), true, null,
                1, 0, "G", new AdEventListener(), "mark");
        assertEquals("mark", banner.watermark);
        assertSame(server, banner.serverParameters);
        assertTrue(banner.isTesting);
        assertEquals("G", new ExtrasAdRequest(null, "bid", server, null, false, null, 0, 1, "G", "w", null).maxAdContentRating);
    }

    @Test
    public void valueIsDeliveredByKind() {
        int[] got = new int[4];
        // Each receiver type writes its own slot of got, so one array shows what every accept
        // delivered.
        new ValueHolder(5, 4).accept((ValueReceiver) v -> got[0] = v);
        new ValueHolder(6, 3).accept((IntListener) v -> got[1] = v);
        // The single-argument holder of 9 is expected to deliver 2.
        new ValueHolder(9).accept((IntCallback) v -> got[2] = v);
        // The binder checks the interface token, then records code × 100 plus the parcel's int, so
        // 708 means code 7 and value 8.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.Callback");
                got[3] = code * 100 + data.readInt();
                return true;
            }
        };
        new ValueHolder(8, 7).accept(new RemoteCallbackProxy(remote, "test.Callback"));
        assertArrayEquals(new int[] {5, 6, 2, 708}, got);

        // Wrapping a holder is expected to give kind 10 and keep the value 11; the left value
        // repeats it and the right value is 0.
        ValueHolder copy = new ValueHolder(new ValueHolder(11, 3));
        assertEquals(10, copy.kind);
        assertEquals(11, copy.get());
        assertEquals(11, copy.getLeftValue(null, "module"));
        assertEquals(0, copy.getRightValue(null, "module", true));
    }
}
