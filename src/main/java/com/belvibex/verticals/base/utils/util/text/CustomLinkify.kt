package com.belvibex.verticals.base.utils.util.text

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Linkify variant whose links hand their url to a listener on click instead of opening it.
 */
@StabilityInferred(parameters = 1)
object CustomLinkify {
    /**
     * Default minimum phone number length.
     */
    const val PHONE_NUMBER_MIN_LIMIT = 6

    /**
     * No characters min limit
     */
    const val NO_CHARS_MIN_LIMIT = 0

    /**
     * Filter to apply to a match of a regular expression. Filters
     * have the ability to accept or reject a match.
     */
    interface MatchFilter {
        /**
         * Examines the character span matched by the pattern and determines if
         * the match should be turned into an actionable link.
         *
         * @param s     The body of text against which the pattern
         * was matched
         * @param start The index of the first character in s that was
         * matched by the pattern - inclusive
         * @param end   The index of the last character in s that was
         * matched - exclusive
         * @return Whether this match should be turned into a link
         */
        fun acceptMatch(s: CharSequence?, start: Int, end: Int): Boolean
    }

    /**
     * Transforms matched text into the url part of the link.
     */
    interface TransformFilter {
        /**
         * Examines the matched text and either passes it through or turns it
         * into a more specific link.
         *
         * @param match The regular expression match.
         * @param url   The matched text to use for the link.
         * @return The actual url part of the link, based on [url]
         * and the details of this particular `match`.
         */
        fun transformUrl(
            match: Matcher?,
            url: String?
        ): String
    }

    /**
     * OnLinkClickListener
     */
    interface OnLinkClickedListener {
        /**
         * The url passed here is the one built by makeUrl, with its prefix already applied.
         */
        fun onLinkClicked(url: String?)
    }

    /**
     * Set the TextView's movement method to LinkMovementMethod, if it has links
     * clickable.
     *
     * @param t TextView
     */
    private fun addLinkMovementMethod(t: TextView) {
        val m = t.movementMethod
        // An existing LinkMovementMethod is left alone. Nothing is set when linksClickable is
        // false, so the spans do not react to touch.
        if ((m == null || m !is LinkMovementMethod) && t
                .linksClickable
        ) {
            t.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Scans the text of the view and converts all matches of the given
     * pattern into clickable links.
     *
     * @param text                  text view to linkify
     * @param pattern               pattern to search for
     * @param onLinkClickedListener listener
     * @param minimumCharactersNo   a match must be longer than this to become a link
     * @return true if at least one match was found and linkified successfully, false otherwise
     */
    @JvmStatic
    @JvmOverloads
    fun addLinks(
        text: TextView,
        pattern: Pattern,
        onLinkClickedListener: OnLinkClickedListener,
        minimumCharactersNo: Int = NO_CHARS_MIN_LIMIT
    ): Boolean {
        val spannable: Spannable
        val content = text.text
        // Spans are added to the existing Spannable in place, so the text does not need to be set
        // again.
        if (content is Spannable) {
            spannable = content
            if (!addLinks(spannable, pattern, null, onLinkClickedListener, minimumCharactersNo)) {
                return false
            }
            addLinkMovementMethod(text)
            return true
        }
        // Plain text is wrapped in a Spannable. It has to be set back on the view (below), or the
        // new spans are never shown.
        spannable = SpannableString.valueOf(content)
        if (!addLinks(spannable, pattern, null, onLinkClickedListener, minimumCharactersNo)) {
            return false
        }
        addLinkMovementMethod(text)
        text.text = spannable
        return true
    }

    /**
     * @param url                   url of the link
     * @param start                 start of the span
     * @param end                   end of the span
     * @param text                  Spannable
     * @param onLinkClickedListener onLinkClickListener
     */
    private fun applyLink(
        url: String,
        start: Int,
        end: Int,
        text: Spannable,
        onLinkClickedListener: OnLinkClickedListener?
    ) {
        // Overriding onClick replaces URLSpan's default of opening the url. A click only reaches
        // the listener, and does nothing if the listener is null.
        val span = object : URLSpan(url) {
            override fun onClick(widget: View) {
                onLinkClickedListener?.onLinkClicked(url)
            }
        }
        // Text inserted at either edge of the span does not become part of the link.
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Applies a regex to the text containing a defined url, and create a link
     * for it.
     *
     * @param text                  {@code Spannable} Spannable
     * @param onLinkClickedListener {@code OnLinkClickedListener} listener to be called on
     * link click
     * @return true if at least one match was found and linkified successfully, false otherwise
     */
    private fun addLinks(
        text: Spannable, pattern: Pattern, scheme: String?,
        onLinkClickedListener: OnLinkClickedListener?, minimumCharactersNo: Int
    ): Boolean {
        return addLinks(
            text, pattern, scheme, null, null, onLinkClickedListener,
            minimumCharactersNo
        )
    }

    /**
     * Applies a regex to the text containing a defined pattern, and create a
     * link for it.
     *
     * @param s                     The spannable text which will be updated with links
     * @param p                     The pattern to search for
     * @param scheme                The url scheme to append to the matched pattern
     * @param matchFilter           The filter that is accept or reject a match
     * @param transformFilter       The filter that is transform a match
     * @param onLinkClickedListener The on click listener
     * @param minimumCharactersNo   A match must be longer than this to become a link
     * @return Whether at least one link was found and applied
     */
    private fun addLinks(
        s: Spannable, p: Pattern, scheme: String?,
        matchFilter: MatchFilter?, transformFilter: TransformFilter?,
        onLinkClickedListener: OnLinkClickedListener?, minimumCharactersNo: Int
    ): Boolean {
        // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
        val schemes =
            if (scheme != null) scheme.lowercase(Locale.ROOT) else ""
        val m = p.matcher(s)
        var hasLinks = false
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            val allowed =
                matchFilter == null || matchFilter.acceptMatch(s, start, end)
            val matchedUrl = m.group(0) ?: ""
            // The test is strict: a limit of 6 needs at least 7 characters. An empty match is
            // never linked, even at limit 0.
            if (allowed && matchedUrl.length > minimumCharactersNo) {
                applyLink(
                    makeUrl(matchedUrl, arrayOf(schemes), m, transformFilter),
                    start, end, s, onLinkClickedListener
                )
                // Only matches that pass the filter and the length limit count towards the result.
                hasLinks = true
            }
        }
        return hasLinks
    }

    /**
     * Fix url, based on [android.text.util.Linkify] method makeUrl
     *
     * @param value  matched text
     * @param p      url prefixes, the first one is used when none matches
     * @param m      matcher of the match
     * @param filter optional transform filter
     * @return url ready to parse
     */
    private fun makeUrl(
        value: String, p: Array<String>,
        m: Matcher, filter: TransformFilter?
    ): String {
        var url = value
        if (filter != null) {
            url = filter.transformUrl(m, url)
        }
        var hasPrefix = false
        for (prefix in p) {
            if (url.regionMatches(0, prefix, 0, prefix.length, ignoreCase = true)) {
                hasPrefix = true
                // Replace the start of the match with the prefix in its exact case.
                if (!url.regionMatches(0, prefix, 0, prefix.length, ignoreCase = false)) {
                    url = prefix + url.substring(prefix.length)
                }
                break
            }
        }
        // With no scheme the only prefix is "", which matches at length 0, so the url is returned
        // unchanged. With scheme "tel:" and match "123456", no prefix matches and the result is
        // "tel:123456".
        return if (!hasPrefix) p[0] + url else url
    }
}
