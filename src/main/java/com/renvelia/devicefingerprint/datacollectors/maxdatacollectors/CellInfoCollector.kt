/*
 * Builds a TelecomBaseStationInfo from the first cell in TelephonyManager.allCellInfo, filling
 * type, mcc, mnc, lac and cid. Each value starts as a default string and is replaced only when
 * that cell is WCDMA, LTE or GSM. A null or empty list, or any other kind of cell, leaves the
 * defaults in place. On API 28 and above the country and network codes come from the nullable
 * string getters, with fallbacks; below that they come from the int getters. Any Throwable is
 * reported to CrashReporter and replaced by a default TelecomBaseStationInfo.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors

import android.content.Context
import android.os.Build
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import com.renvelia.devicefingerprint.models.devicedataholder.TelecomBaseStationInfo
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

/**
 * Collect cellular base station data in maxsdk
 */
internal class CellInfoCollector(private val context: Context) {
    fun getBaseStationInfo(): TelecomBaseStationInfo =
        try {
            // These defaults reach the result whenever no supported cell is read.
            var mcc = `Deobfuscator$devicefingerprint$Release`.getString(-2438465257034099699L)
            var mnc = `Deobfuscator$devicefingerprint$Release`.getString(-2438465261329066995L)
            var cid = `Deobfuscator$devicefingerprint$Release`.getString(-2438465265624034291L)
            var lac = `Deobfuscator$devicefingerprint$Release`.getString(-2438465269919001587L)
            var type = `Deobfuscator$devicefingerprint$Release`.getString(-2438465274213968883L)

            // A null service, or one that is not a TelephonyManager, makes this cast throw, and
            // the catch then returns the default result.
            val telephonyManager = context.getSystemService(`Deobfuscator$devicefingerprint$Release`.getString(-2438465278508936179L)) as TelephonyManager
            // Only element 0 is used; any other cells later in the list are ignored.
            val cellInfo = telephonyManager.allCellInfo

            if (cellInfo != null && cellInfo.isNotEmpty()) {
                when (val mCellInfo = cellInfo[0]) {
                    is CellInfoWcdma -> {
                        type = `Deobfuscator$devicefingerprint$Release`.getString(-2438465733775469555L)
                        val identityWcdma = mCellInfo.cellIdentity
                        // mccString and mncString exist from API 28 and may be null when the code
                        // is unknown, which is why fallback strings follow.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            mcc = identityWcdma.mccString ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438465755250306035L)
                            mnc = identityWcdma.mncString ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438465914164095987L)
                        } else {
                            // The int getters report an unknown value as Integer.MAX_VALUE, which
                            // gives the string "2147483647".
                            mcc = identityWcdma.mcc.toString()
                            mnc = identityWcdma.mnc.toString()
                        }

                        cid = identityWcdma.cid.toString()
                        lac = identityWcdma.lac.toString()
                    }
                    is CellInfoLte -> {
                        type = `Deobfuscator$devicefingerprint$Release`.getString(-2438466193336970227L)
                        val identityLte = mCellInfo.cellIdentity
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            mcc = identityLte.mccString ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438466210516839411L)
                            mnc = identityLte.mncString ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438466360840694771L)
                        } else {
                            mcc = identityLte.mcc.toString()
                            mnc = identityLte.mnc.toString()
                        }
                        // For LTE, the cell identity ci goes into cid and the tracking area code
                        // tac is stored as lac.
                        cid = identityLte.ci.toString()
                        lac = identityLte.tac.toString()
                    }
                    is CellInfoGsm -> {
                        type = `Deobfuscator$devicefingerprint$Release`.getString(-2438466631423634419L)
                        val identityGsm = mCellInfo.cellIdentity
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            mcc = identityGsm.mccString ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438466648603503603L)
                            mnc = identityGsm.mncString ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438466798927358963L)
                        } else {
                            mcc = identityGsm.mcc.toString()
                            mnc = identityGsm.mnc.toString()
                        }

                        cid = identityGsm.cid.toString()
                        lac = identityGsm.lac.toString()
                    }
                    else -> Unit
                }
            }
            // Arguments go in the order type, mcc, mnc, lac, cid, so lac comes before cid.
            TelecomBaseStationInfo(type, mcc, mnc, lac, cid)
        } catch (t: Throwable) {
            // A SecurityException from allCellInfo when location permission is missing also ends
            // up here.
            CrashReporter.logCrash(t)
            TelecomBaseStationInfo()
        }
}
