package app.bridge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LicenseCheckerTest {

    @Test
    fun refusesWithoutALicence() {
        LicenseChecker.licensePath = null
        assertThrows(RuntimeException::class.java) {
            LicenseChecker.requireLicense(0, LicenseCheckerTest::class.java, null)
        }
        val code = IntArray(1)
        assertThrows(RuntimeException::class.java) { LicenseChecker.checkLicense(0, null, code) }
        assertEquals(6, code[0]) // no licence found
    }
}
