package com.prilaria.analytics.internal.data

import analyticsdata.AnalyticsEvent
import analyticsdata.AnalyticsEventDao
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [AnalyticsEvent::class],
    version = 1
)

internal abstract class AnalyticsDatabase : RoomDatabase() {
    /*
     * Business Logic of This Abstract Class
     * It defines which DAO is used to access analytics events in the local database.
     *
     */
    abstract fun eventDao(): AnalyticsEventDao

    companion object {
        /**
         * A single instance per process, created lazily.
         */
        @Volatile
        private var instance: AnalyticsDatabase? = null
        private fun getInstance(): AnalyticsDatabase? = instance
        private fun setInstance(instance: AnalyticsDatabase?) {
            this.instance = instance
        }
        /**
         * The synchronized block sets a new instance only if no other thread set one while this
         * thread waited. Using applicationContext keeps an Activity from being held.
         */
        fun getDatabase(context: Context) = getInstance() ?: synchronized(AnalyticsDatabase::class) {
            getInstance() ?: setInstance(
                Room.databaseBuilder(
                    context.applicationContext,
                    AnalyticsDatabase::class.java,
                    "prilaria_analytics_database"
                ).build()
            )
        }.let { getInstance()!! }
    }
}
