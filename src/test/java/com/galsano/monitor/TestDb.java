package com.galsano.monitor;

import com.galsano.monitor.room.RoomDb;

import java.lang.reflect.Field;

/**
 * RoomDb keeps one database for the process, but Robolectric gives every test a fresh application:
 * tests call reset() first so the database is opened again in that test's application.
 */
public final class TestDb {
    private TestDb() {
    }

    public static void reset() {
        try {
            Field field = RoomDb.class.getDeclaredField("roomDb");
            field.setAccessible(true);
            RoomDb old = (RoomDb) field.get(null);
            if (old != null) {
                old.close();
            }
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
