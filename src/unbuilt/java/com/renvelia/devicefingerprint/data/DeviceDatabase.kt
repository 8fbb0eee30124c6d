package com.renvelia.devicefingerprint.data

import b7.r_2
import com.renvelia.devicefingerprint.contentprovider.db.dao.DeviceInfoDao

/**
 * Holds only the DAO accessor. getDao is abstract, so a generated or concrete subclass must supply
 * it.
 */
abstract class DeviceDatabase : r_2() {
    abstract fun getDao(): DeviceInfoDao
}
