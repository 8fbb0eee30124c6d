/*
 * Room generates the implementation of this abstract database, and that implementation supplies
 * the DAO through getDao.
 */
package com.renvelia.devicefingerprint.data

import androidx.room.RoomDatabase
import com.renvelia.devicefingerprint.contentprovider.db.dao.DeviceInfoDao

abstract class DeviceDatabase : RoomDatabase() {
    abstract fun getDao(): DeviceInfoDao
}
