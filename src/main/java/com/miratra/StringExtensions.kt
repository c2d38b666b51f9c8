/*
 * Standalone String helpers for flag checks, digit extraction, date parsing, accent stripping and
 * hashing, with no shared state.
 */
package com.miratra

import java.security.MessageDigest
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.isTrue(): Boolean = this == "true" || this == "1"

fun String.hasDigits(): Boolean = this.matches(".*\\d.*".toRegex())

/**
 * Finds the first run of four or more digits, e.g. "/ad/123-98765" gives "98765" since "123" is
 * too short; returns null when there is none.
 */
fun String.extractAdIdFromURL() = Regex("\\d{4,}+").find(this)?.groups?.first()?.value

fun String.onlyNumbers(): String = this.replace("[^\\d]".toRegex(), "")

fun String.convertToDate(format: String = "yyyy-MM-dd'T'HH:mm:ssZ"): Date? = try {
    SimpleDateFormat(
        /* pattern = */ format,
        /* locale = */ Locale.getDefault()
    ).parse(this)
} catch (e: Exception) {
    null
}

/**
 * NFD splits "é" into "e" plus a combining mark, which the regex then removes.
 */
fun String.normalize(): String {
    val normalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    val normalizePattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    return normalizePattern.replace(normalizedString, "")
}

fun String.hash(type: String = "SHA-1"): String {
    val bytes = MessageDigest.getInstance(type).digest(this.toByteArray())
    return bytes.joinToString("") { "%02X".format(it) }.lowercase(Locale.getDefault())
}

/**
 * Keeps the first endIndex lowercase hex characters; an endIndex larger than the digest length
 * throws.
 */
fun String.hash(endIndex: Int, type: String = "SHA-1"): String = this.hash(type).substring(startIndex = 0, endIndex = endIndex)
