/*
 * Reads a whole HTTP reply from an HttpURLConnection at construction: the status code, the header
 * map, then the body. The body is decoded with the charset named in Content-Type, or UTF-8 by
 * default, and unzipped when Content-Encoding is gzip. The other methods answer questions about
 * that captured state. Header lookups go through flattenHeaders, which keeps only the first value
 * of each header.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.responses;

import com.solrarel.clm.clm_android_ninja_base.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

public class HttpResponse {
    public int statusCode;
    public String charset;
    public String content;
    /**
     * The raw map from getHeaderFields, from header name to a list of values.
     */
    public Map headers;

    /**
     * Headers are stored first because getResponseCharset and isCompressed both read them.
     */
    public HttpResponse(HttpURLConnection httpURLConnection) throws IOException {
        setCode(httpURLConnection.getResponseCode());
        setHeaders(readHeaders(httpURLConnection));
        String responseCharset = getResponseCharset();
        InputStream inputStream;
        // Integer division picks the status class. 404/100 is 4 and 500/100 is 5, so those read
        // the error stream, while 304/100 is 3 and still reads the normal input stream.
        if (statusCode / 100 > 3) {
            InputStream errorStream = httpURLConnection.getErrorStream();
            // getErrorStream can return null when the server sent no body, which leaves content as
            // "".
            if (errorStream == null) {
                setContent("");
            } else {
                inputStream = isCompressed() ? new GZIPInputStream(errorStream) : errorStream;
                setContent(FileUtils.read(new InputStreamReader(inputStream, Charset.forName(responseCharset.toUpperCase(Locale.ROOT)))));
            }
        } else {
            inputStream = isCompressed() ? new GZIPInputStream(httpURLConnection.getInputStream()) :
                    httpURLConnection.getInputStream();
            setContent(FileUtils.read(new InputStreamReader(inputStream, Charset.forName(responseCharset.toUpperCase(Locale.ROOT)))));
        }
    }

    public boolean containsEtag() {
        TreeMap sortedMap = flattenHeaders(headers);
        // The key match is exact and case-sensitive because the TreeMap uses natural String order.
        return sortedMap.containsKey("ETag");
    }

    public String getEtag() {
        TreeMap sortedMap = flattenHeaders(headers);
        if (sortedMap.containsKey("ETag")) {
            return (String) sortedMap.get("ETag");
        }
        return "";
    }

    /**
     * Parses once and caches the result in charset. For example, "text/html; charset=utf-8" splits
     * on ";" into "text/html" and " charset=utf-8", and the latter splits on "=" into "charset"
     * and "utf-8", giving "utf-8". If several parts name a charset, the last one wins.
     */
    public String getResponseCharset() {
        if (charset == null) {
            List list = (List) headers.get("Content-Type");
            if (list != null) {
                String contentTypeValue
                        = (String) list.get(0);
                if (contentTypeValue != null) {
                    String[] split = contentTypeValue.split(";");
                    for (String anArray : split) {
                        String[] temp = anArray.split("=");
                        if (temp.length > 1 && temp[0].trim().equalsIgnoreCase("charset")) {
                            charset = temp[1].trim();
                        }
                    }
                }
            }
        }
        if (charset == null) {
            charset = "UTF-8";
        }
        return charset;
    }

    public boolean isCompressed() {
        return "gzip".equals(flattenHeaders(headers).get("Content-Encoding"));
    }

    public boolean isSuccess() {
        return statusCode / 100 == 2;
    }

    public int getCode() {
        return statusCode;
    }

    public void setCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public boolean notModified() {
        return statusCode == HttpURLConnection.HTTP_NOT_MODIFIED;
    }

    /**
     * Builds a sorted map holding the first value of each header. An entry is dropped when its key
     * is null, as with the status line that HttpURLConnection files under null, or when its first
     * value is null.
     */
    public static TreeMap flattenHeaders(Map map) {
        TreeMap sortedMap = new TreeMap();
        for (Object next : map.entrySet()) {
            Map.Entry entry = (Map.Entry) next;
            if (!(entry.getKey() == null || ((List) entry.getValue()).get(0) == null)) {
                sortedMap.put((String) entry.getKey(), (String) ((List) entry.getValue()).get(0));
            }
        }
        return sortedMap;
    }

    public static Map<String, List<String>> readHeaders(HttpURLConnection urlConnection) {
        return urlConnection.getHeaderFields();
    }

}
