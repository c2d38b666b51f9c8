// Stand-in for PersistentCookieJar's SerializableCookie (the library is not served from Maven
// Central): turns a cookie into a string and back.
package com.franmontiel.persistentcookiejar.persistence

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import okhttp3.Cookie

class SerializableCookie {

    /**
     * Fields are written with DataOutputStream and Base64 here, while PersistentCookieJar uses
     * Java object serialization and a hex string, so neither can decode a string stored by the
     * other.
     */
    fun encode(cookie: Cookie): String? {
        val bytes = ByteArrayOutputStream()
        return try {
            DataOutputStream(bytes).use { out ->
                out.writeUTF(cookie.name)
                out.writeUTF(cookie.value)
                out.writeLong(if (cookie.persistent) cookie.expiresAt else NON_VALID_EXPIRES_AT)
                out.writeUTF(cookie.domain)
                out.writeUTF(cookie.path)
                out.writeBoolean(cookie.secure)
                out.writeBoolean(cookie.httpOnly)
                out.writeBoolean(cookie.hostOnly)
            }
            Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
        } catch (e: IOException) {
            null
        }
    }

    fun decode(encodedCookie: String): Cookie? = try {
        DataInputStream(ByteArrayInputStream(Base64.decode(encodedCookie, Base64.NO_WRAP))).use { input ->
            val builder = Cookie.Builder()
                .name(input.readUTF())
                .value(input.readUTF())
            val expiresAt = input.readLong()
            if (expiresAt != NON_VALID_EXPIRES_AT) builder.expiresAt(expiresAt)
            val domain = input.readUTF()
            builder.path(input.readUTF())
            if (input.readBoolean()) builder.secure()
            if (input.readBoolean()) builder.httpOnly()
            if (input.readBoolean()) builder.hostOnlyDomain(domain) else builder.domain(domain)
            builder.build()
        }
    } catch (e: IOException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    private companion object {
        const val NON_VALID_EXPIRES_AT = -1L
    }
}
