package com.brareno.dartstrainingcalculator.database;

import androidx.room.RoomDatabase;

import app.game.storage.GameDao;
import app.game.storage.TossDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Room database with one DAO per table. The concrete subclass supplies the DAO instances.
 */
public abstract class DartsDatabase extends RoomDatabase {

    public static final Companion companion = new Companion(null);
    public static volatile DartsDatabase instance;

    public abstract GameDao gameDao();

    public abstract TossDao tossDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker mark) {
        }
    }
}
