package com.renvelia.devicefingerprint.contentprovider.db.dao

import androidx.room.Dao

/**
 * DAO of the device database; DeviceDatabase hands it out and no query is called on it yet.
 */
@Dao
interface DeviceInfoDao
