package com.belvibex.verticals.base.fragments.web;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the file name a Content-Disposition header gives: filename*=charset''encoded-name when
 * present, else filename="name" (quoted or not). No file name gives an empty string.
 */
class ContentDispositionParser {

    private static final Pattern EXTENDED = Pattern.compile("filename\\*\\s*=\\s*([^']*)'[^']*'([^;]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern PLAIN = Pattern.compile("filename\\s*=\\s*(\"([^\"]*)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);

    String parse(String contentDisposition) {
        if (contentDisposition == null) {
            return "";
        }
        Matcher extended = EXTENDED.matcher(contentDisposition);
        if (extended.find()) {
            try {
                String charset = extended.group(1).isEmpty() ? "UTF-8" : extended.group(1);
                return URLDecoder.decode(extended.group(2).trim().replace("+", "%2B"), charset);
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                // falls back to the plain file name
            }
        }
        Matcher plain = PLAIN.matcher(contentDisposition);
        if (plain.find()) {
            return plain.group(2) != null ? plain.group(2) : plain.group(1);
        }
        return "";
    }
}
