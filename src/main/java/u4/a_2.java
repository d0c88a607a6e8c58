package u4;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

/**
 * Static helpers that the release build merged under one name: Room's database builder and cursor column look-up.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> s(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }

    public static int D(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
