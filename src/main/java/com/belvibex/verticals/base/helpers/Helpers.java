/*
 * Static utilities for building API URLs that carry an API version and a token, decoding encoded
 * polylines into map points, generating random tokens with a checksum, reading content-URI
 * metadata and query parameter names, and driving the favourite icon and a briefly shown view.
 * prepareApiUrl is the URL entry point. attachToken first runs attachApiVersion, then checks the
 * URL host against the allowed domains through canTokenBeAttached and getHostForUrl. prepareApiUrl
 * then applies attachApiVersion once more. generateToken builds on randomString, which draws from
 * the shared SecureRandom.
 */
package com.belvibex.verticals.base.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.belvibex.verticals.base.utils.util.HashFunctionsUtils;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.google.android.gms.maps.model.LatLng;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Helpers {
    private static final String TAG = Helpers.class.getSimpleName();
    /**
     * Shared SecureRandom source used by randomString, and therefore by generateToken.
     */
    private static Random rnd = new SecureRandom();
    /**
     * Alphabet for randomString: 62 characters, the ten digits plus all lower and upper case Latin
     * letters.
     */
    private static final String CHARS = "0123456789qwertyuiopQWERTYUIOPasdfghjklASDFGHJKLzxcvbnmZXCVBNM";

    private Helpers() {
    }

    private static String attachApiVersion(HttpConfig config, String originalUrl) {
        // The domain check is a plain substring match on the whole URL, not a host comparison;
        // URLs that don't match pass through untouched.
        if (!originalUrl.contains(config.getDomain())) {
            return originalUrl;
        }

        // Makes the call idempotent, so the second application in prepareApiUrl returns the URL
        // unchanged.
        if (originalUrl.contains("version=2.1")) {
            return originalUrl;
        }

        // Example: a path with no query gets ?version=2.1 added, while one ending in ?page=2 gets
        // &version=2.1 added.
        return originalUrl + (originalUrl.contains("?") ? "&version=2.1" : "?version=2.1");
    }

    /**
     * Versions the URL first, then adds the token and the app_android=1 flag only when the host is
     * allowed. If the same token is already present, only &app_android=1 is appended. Example: a
     * URL ending in ?version=2.1 becomes ...?version=2.1&token=<token>&app_android=1.
     */
    private static String attachToken(HttpConfig config, String originalUrl, String token) {
        String urlWithApiVersion = attachApiVersion(config, originalUrl);

        if (canTokenBeAttached(config, urlWithApiVersion)) {
            return (urlWithApiVersion.contains("token=" + token))
                   ? (urlWithApiVersion + "&app_android=1") :
                   (urlWithApiVersion + (urlWithApiVersion.contains("?") ? "&token=" : "?token=") + token + "&app_android=1");
        }

        return urlWithApiVersion;
    }

    /**
     * The URL must parse and have a host that either equals an allowed entry or ends with a dot
     * followed by it. So entry d matches host d and host sub.d, but not host xd. A syntax error or
     * a URL without a host, such as a relative path, gives false.
     */
    private static boolean canTokenBeAttached(HttpConfig config, String urlToAttach) {
        List<String> supportedDomains = config.getAllowedDomains();
        String urlHost = null;
        try {
            urlHost = getHostForUrl(urlToAttach);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (urlHost != null) {
            for (String domain : supportedDomains) {
                if (urlHost.equals(domain) || urlHost.endsWith(domain.startsWith(".") ? domain : "." + domain)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Also wraps each superscript's content in small tags, so rendered HTML shows it in a smaller
     * font.
     */
    public static String convertSup(String text) {
        return text
              .replace("<sup>", "<sup><small>")
              .replace("</sup>", "</small></sup>");
    }

    /**
     * Decodes the encoded polyline format used by Google Maps into points at five decimal digits
     * of precision. Each point is stored as two variable-length numbers, latitude then longitude,
     * holding the difference from the previous point, which is why lat and lng accumulate. A
     * truncated string makes charAt throw StringIndexOutOfBoundsException.
     */
    public static List<LatLng> decodePolyline(String encoded) {
        int len = encoded.length();
        int index = 0;
        int lat = 0;
        int lng = 0;

        List<LatLng> listOfPoints = new ArrayList<>();

        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;

            do {
                // Each character carries 5 data bits offset by 63, least significant chunk first.
                // Bit 0x20 means another chunk follows.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);

            // Zig-zag sign decoding, where an odd value is negative. Example: a lone 'A' gives b =
            // 2 and delta +1 (0.00001 degrees), '@' gives result 1 and so ~0 = -1, and '?' gives
            // 0.
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;

            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);

            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            LatLng position = new LatLng(lat * 1e-5, lng * 1e-5);
            listOfPoints.add(position);
        }

        return listOfPoints;
    }

    /**
     * Generates random token in correct token format.
     * Algorithm is as follows:
     * <ol>
     *     <li>Generate 48 random characters from CHARS (A-Za-z0-9).</li>
     *     <li>Take SHA1 hash of generated characters.</li>
     *     <li>Take first two characters of generated hash.</li>
     *     <li>Suffix taken 2 characters to 48 random characters.</li>
     * </ol>
     *
     * @return Random token with correct checksum.
     */
    public static String generateToken() {
        String randomString = randomString(48);
        // Fallback checksum used when hashing throws, so a 50-character token is still returned.
        String randomStringHash = "aa";

        try {
            randomStringHash = HashFunctionsUtils.getSHA1(randomString);
        } catch (Exception ignored) {
        }

        return randomString + randomStringHash.substring(0, 2);
    }

    /**
     * Reads the display-name column from the first row the provider returns for the URI. Gives
     * null when there is no cursor or no row. The cursor is closed once it has been read.
     */
    public static String getDisplayNameForUri(Context context, Uri uri) {
        String fileName = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            final int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (cursor.moveToFirst()) {
                fileName = cursor.getString(columnIndex);
            }
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return fileName;
    }

    /**
     * Same lookup as getDisplayNameForUri but for the size column. The result is boxed so that
     * null can mean no cursor or no row.
     */
    public static Long getFileSizeInBytesForUri(Context context, Uri uri) {
        Long fileSizeInBytes = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            final int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            if (cursor.moveToFirst()) {
                fileSizeInBytes = cursor.getLong(columnIndex);
            }
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return fileSizeInBytes;
    }

    private static String getHostForUrl(String url) throws URISyntaxException {
        URI uri = new URI(url);
        return uri.getHost();
    }

    /**
     * Linear scan that returns the key of the first entry, in the map's iteration order, whose
     * value equals the given one, or null if none does. The value must not be null, because equals
     * is called on it.
     */
    public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry: map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }

        return null;
    }

    /**
     * Returns an empty string, not null, when the name does not appear in the query.
     */
    public static String getParameterValueFromUri(Uri uri, String paramName) {
        return getQueryParameterNames(uri).contains(paramName) ? uri.getQueryParameter(paramName) : "";
    }

    /**
     * Splits the raw query on '&' and takes the decoded text before each piece's first '=' as a
     * name. Insertion order is kept and duplicates collapse. Example: a=1&b&c=3 gives a, b, c; for
     * b the next '=' lies past the piece's end, so the name runs to the '&'.
     */
    private static Set<String> getQueryParameterNames(Uri uri) {
        if (uri.isOpaque()) {
            throw new UnsupportedOperationException("This isn't a hierarchical URI.");
        }

        String query = uri.getEncodedQuery();
        // No query at all gives an empty set, whereas an empty query string gives a set holding
        // one empty name.
        if (query == null) {
            return Collections.emptySet();
        }

        Set<String> names = new LinkedHashSet<>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;

            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            names.add(Uri.decode(name));

            // Steps past the '&'. A trailing '&' ends the loop without adding an empty name.
            start = end + 1;
        } while (start < query.length());

        return Collections.unmodifiableSet(names);
    }

    /**
     * Returns true at the first element of listOne that listTwo contains, compared with equals.
     * Any exception, such as from a null list, is logged and reported as false.
     */
    public static <T> Boolean hasIntersection(List<T> listOne, List<T> listTwo) {
        try {
            for (T element : listOne) {
                if (listTwo.contains(element))
                    return true;
            }
        } catch (Exception exception) {
            Log.e(TAG, "hasIntersection() - Exception", exception);
        }

        return false;
    }

    /**
     * Versions the URL and attaches the token when the host is allowed. The outer attachApiVersion
     * then finds version=2.1 already present and changes nothing.
     */
    public static String prepareApiUrl(HttpConfig config, String originalUrl, String token) {
        return attachApiVersion(config, attachToken(config, originalUrl, token));
    }

    /**
     * Each character is drawn uniformly from CHARS. A len of 0 gives an empty string; a negative
     * len makes the StringBuilder constructor throw.
     */
    public static String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);

        for (int i = 0; i < len; i++) {
            sb.append(CHARS.charAt(rnd.nextInt(CHARS.length())));
        }

        return sb.toString();
    }

    /**
     * Without animation, a true isUnFavourite shows the remove or inactive icon and false the add
     * or active one; bigIcons picks the large variants. With animation, two scale animations run
     * in turn. The icon is set only when the second ends, and there a false flag shows remove or
     * inactive and a true flag add or active.
     */
    public static void setFavourite(boolean animateFavourites, final Boolean isUnFavourite, final ImageView imageView, Context ctx, boolean bigIcons) {
        if (!animateFavourites) {
            if (isUnFavourite) {
                imageView.setImageResource(bigIcons ? R.drawable.favorite_remove_big : R.drawable.favorite_inactive);

            } else {
                imageView.setImageResource(bigIcons ? R.drawable.favorite_add_big : R.drawable.favorite_active);

            }
        } else {

            final Animation scaleUp = AnimationUtils.loadAnimation(ctx, pl.otomoto.R.anim.scale_up_favourites);
            final Animation scaleDown = AnimationUtils.loadAnimation(ctx, pl.otomoto.R.anim.scale_down_favourites);

            scaleUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Disabled so that taps are ignored until scaleDown ends and re-enables it.
                    imageView.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Starting scaleDown from scaleUp's end callback makes the two animations run
                    // one after the other.
                    imageView.setAnimation(scaleDown);
                    scaleDown.start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //  do nothing
                }
            });

            scaleDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    imageView.setEnabled(true);

                    if (!isUnFavourite) {
                        imageView.setImageResource(bigIcons ? R.drawable.favorite_remove_big : R.drawable.favorite_inactive);
                    } else {
                        imageView.setImageResource(bigIcons ? R.drawable.favorite_add_big : R.drawable.favorite_active);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //  do nothing
                }
            });

            // Clears any running animation so the sequence restarts from scaleUp.
            imageView.clearAnimation();
            imageView.setAnimation(scaleUp);
            scaleUp.start();
        }
    }

    /**
     * Shows the view, then hides it 2000 ms later through a message posted to the view's queue. A
     * second call before then queues another hide without cancelling the first.
     */
    public static void setLoadingPhone(final View phoneLoading) {
        phoneLoading.setVisibility(View.VISIBLE);

        phoneLoading.postDelayed(() -> phoneLoading.setVisibility(View.GONE), 2000);
    }
}
