package u6;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers that the release build merged under one name: Room's suspending execute and LiveData's switchMap.
 */
public final class v_2 {
    private v_2() {
    }

    public static Object o(RoomDatabase database, boolean inTransaction, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(database, inTransaction, callable, continuation);
    }

    public static LiveData B(LiveData source, Function1 transform) {
        return Transformations.switchMap(source, transform);
    }
}
