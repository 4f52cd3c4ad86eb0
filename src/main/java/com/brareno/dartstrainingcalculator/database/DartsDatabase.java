/*
 * Declares the Room database with its game and toss DAOs, and hands out a single shared instance
 * through Companion.getInstance, which builds it lazily using double-checked locking on the
 * companion.
 */
package com.brareno.dartstrainingcalculator.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.game.storage.GameDao;
import app.game.storage.TossDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DartsDatabase extends RoomDatabase {

    public static final Companion companion = new Companion(null);
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built database and not a
     * partly built one.
     */
    public static volatile DartsDatabase instance;

    public abstract GameDao gameDao();

    public abstract TossDao tossDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker mark) {
        }

        /**
         * Builds the database file on first use; every later call gets the same instance.
         */
        public final DartsDatabase getInstance(Context context) {
            DartsDatabase result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        // Uses the application context, so the long-lived instance keeps no
                        // activity alive; "darts_database" is the database file name.
                        result = Room.databaseBuilder(context.getApplicationContext(),
                                DartsDatabase.class, "darts_database").build();
                        instance = result;
                    }
                }
            }
            return result;
        }
    }
}
