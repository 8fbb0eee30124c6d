/*
 * Encrypts strings with a secret key held in a KeyStore under an alias resolved by getString,
 * using a 12-byte IV stored Base64-encoded in private SharedPreferences. The constructor has to
 * run first: it loads the KeyStore, generates the key when the alias is absent and stores the IV
 * once, and it only logs failures. encrypt then reads the stored IV, reloads the key through
 * loadSecretKey and returns the Base64 ciphertext, or null when any step throws.
 */
package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

internal class KeystoreCipher(context: Context) {
    /**
     * Assigned by createKeyIfAbsent and again by loadSecretKey; reading it before either has
     * assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var keyStore: KeyStore

    /**
     * If createKeyIfAbsent fails, its own catch logs the error and saveRandomSeed still runs; an
     * exception from saveRandomSeed is caught by this block.
     */
    init {
        try {
            createKeyIfAbsent(context, this)
            saveRandomSeed(context, this)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
    }

    /**
     * Callers must be on API 23 or higher, as the annotation declares.
     */
    @androidx.annotation.RequiresApi(android.os.Build.VERSION_CODES.M)
    fun encrypt(context: Context, toEncrypt: String): String? {
        var encrypted: String? = null
        try {
            val sharedPreferences = context.getSharedPreferences(`Deobfuscator$devicefingerprint$Release`.getString(-2438459055101324275L), Context.MODE_PRIVATE)
            val ivString = sharedPreferences.getString(`Deobfuscator$devicefingerprint$Release`.getString(-2438459192540277747L), null)

            val cipher = Cipher.getInstance(`Deobfuscator$devicefingerprint$Release`.getString(-2438459265554721779L))
            val encryptionKey = loadSecretKey(this)
            // The tag is 128 bits, and the IV is the value saveRandomSeed stored, decoded back
            // from Base64.
            cipher.init(Cipher.ENCRYPT_MODE, encryptionKey, GCMParameterSpec(128, Base64.decode(ivString, Base64.DEFAULT)))
            // The plaintext is encoded with the charset named by getString; the ciphertext with
            // its appended tag is Base64-encoded with DEFAULT flags, which wrap lines and add a
            // trailing newline.
            encrypted = Base64.encodeToString(cipher.doFinal(toEncrypt.toByteArray(Charset.forName(`Deobfuscator$devicefingerprint$Release`.getString(-2438459626331974643L)))), Base64.DEFAULT)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
        return encrypted
    }

    fun createKeyIfAbsent(context: Context, keystoreCipher: KeystoreCipher) {
        try {
            keystoreCipher.keyStore = KeyStore.getInstance(`Deobfuscator$devicefingerprint$Release`.getString(-2438455537523108851L))
            keystoreCipher.keyStore.load(null)

            if (!keystoreCipher.keyStore.containsAlias(`Deobfuscator$devicefingerprint$Release`.getString(-2438455808106048499L))) {
                val keyGenerator = KeyGenerator.getInstance(`Deobfuscator$devicefingerprint$Release`.getString(-2438455855350688755L),
                        `Deobfuscator$devicefingerprint$Release`.getString(-2438455872530557939L))
                // setRandomizedEncryptionRequired(false) is what lets encrypt supply its own
                // stored IV; without it the KeyStore rejects a caller-provided IV for encryption.
                keyGenerator.init(KeyGenParameterSpec.Builder(`Deobfuscator$devicefingerprint$Release`.getString(-2438455941250034675L),
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(`Deobfuscator$devicefingerprint$Release`.getString(-2438455988494674931L))
                        .setEncryptionPaddings(`Deobfuscator$devicefingerprint$Release`.getString(-2438456005674544115L))
                        .setRandomizedEncryptionRequired(false)
                        .build())
                keyGenerator.generateKey()
            }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
    }

    /**
     * Stores a random 12-byte value, used as the GCM IV, unless one is already stored.
     */
    fun saveRandomSeed(context: Context, keystoreCipher: KeystoreCipher) {
        val sharedPreferences = context.getSharedPreferences(`Deobfuscator$devicefingerprint$Release`.getString(-2438460940591967219L), Context.MODE_PRIVATE)
        if (sharedPreferences.getString(`Deobfuscator$devicefingerprint$Release`.getString(-2438461078030920691L), null) == null) {
            // generateSeed(12) gives 12 bytes, which Base64 encodes to 16 characters plus the
            // trailing newline that DEFAULT adds.
            val ivString = Base64.encodeToString(SecureRandom().generateSeed(12), Base64.DEFAULT)
            sharedPreferences.edit().putString(`Deobfuscator$devicefingerprint$Release`.getString(-2438461151045364723L), ivString).apply()
        }
    }

    fun loadSecretKey(keystoreCipher: KeystoreCipher): SecretKey? {
        var secretKey: SecretKey? = null
        try {
            keystoreCipher.keyStore = KeyStore.getInstance(`Deobfuscator$devicefingerprint$Release`.getString(-2438458093028649971L))
            keystoreCipher.keyStore.load(null)
            // getKey returns null when the alias has no entry, so the non-null cast throws; the
            // catch logs it and the method returns null.
            secretKey = keystoreCipher.keyStore.getKey(`Deobfuscator$devicefingerprint$Release`.getString(-2438458363611589619L), null) as SecretKey
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
        return secretKey
    }

    companion object {
        init {
            `Deobfuscator$devicefingerprint$Release`.getString(-2438461224059808755L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438461314254121971L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438461391563533299L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438461438808173555L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438461507527650291L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438461644966603763L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438461760930720755L)
        }
    }
}
