/*
 * Wraps a platform preferences file so that each string value is stored as Base64 of a random
 * 12-byte IV followed by the AES-GCM ciphertext and tag, and is decrypted on read. The key is the
 * SHA-256 digest of Armadillo's fingerprint for the context and file name. Everything but getAll,
 * getString and edit goes straight to the real file, and the editor encrypts only putString, so
 * string sets and numbers stay plain.
 */
package com.belvibex.infrastructure.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import at.favre.lib.armadillo.EncryptionFingerprintFactory
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Opens a preferences file whose string values are stored encrypted (AES-GCM, with a key derived
 * from this device and app). Keys stay readable, so [SharedPreferences.getAll] lists every entry
 * with its decrypted value.
 */
class EncryptedSharedPreferencesBuilder(private val context: Context) {
    fun build(name: String): SharedPreferences {
        val fingerprint = EncryptionFingerprintFactory.create(context, name).bytes
        // The 32-byte SHA-256 digest makes this an AES-256 key.
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(fingerprint), "AES")
        return EncryptedValuesPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE), key)
    }
}

private class EncryptedValuesPreferences(
    private val prefs: SharedPreferences,
    private val key: SecretKeySpec,
) : SharedPreferences by prefs {

    private fun encrypt(value: String): String {
        // Each write gets a fresh random IV, because GCM must never reuse an IV with the same key;
        // the IV is stored in front of the ciphertext.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        // For a 5-byte UTF-8 value the stored bytes are 12 + 5 + 16 (tag) = 33, which Base64 turns
        // into 44 characters.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(value: String): String? = try {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV is read from the first 12 bytes; the rest, tag included, is decrypted and
        // checked.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    } catch (e: Exception) {
        null
    }

    override fun getAll(): MutableMap<String, *> =
        prefs.all.mapValuesTo(mutableMapOf()) { (_, value) -> if (value is String) decrypt(value) else value }

    override fun getString(key: String?, defValue: String?): String? =
        prefs.getString(key, null)?.let(::decrypt) ?: defValue

    override fun edit(): SharedPreferences.Editor = EncryptingEditor(prefs.edit())

    private inner class EncryptingEditor(
        private val editor: SharedPreferences.Editor,
    ) : SharedPreferences.Editor by editor {
        override fun putString(key: String?, value: String?): SharedPreferences.Editor =
            apply { editor.putString(key, value?.let(::encrypt)) }

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor =
            apply { editor.putStringSet(key, values) }

        override fun putInt(key: String?, value: Int): SharedPreferences.Editor = apply { editor.putInt(key, value) }

        override fun putLong(key: String?, value: Long): SharedPreferences.Editor = apply { editor.putLong(key, value) }

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = apply { editor.putFloat(key, value) }

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor =
            apply { editor.putBoolean(key, value) }

        override fun remove(key: String?): SharedPreferences.Editor = apply { editor.remove(key) }

        override fun clear(): SharedPreferences.Editor = apply { editor.clear() }
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}
