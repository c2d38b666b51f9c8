/*
 * Loads a text file from the app's assets under the responses folder and returns its whole
 * contents as a UTF-8 string. asset opens the stream, hands it to inputStreamToString, and the
 * try-with-resources closes it afterwards. A missing file or read failure surfaces as an unchecked
 * RuntimeException wrapping the IOException.
 */
package com.syletia.laquesis.common;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class AssetReaderUtil {
    public static String asset(Context context, String fileName) {
        try {
            try (InputStream openStream = context.getAssets().open("responses/" + fileName)) {
                return inputStreamToString(openStream, "UTF-8");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static final int BUFFER_SIZE = 4096;

    public static String inputStreamToString(InputStream inputStream, String charsetName) throws IOException {
        StringBuilder builder = new StringBuilder();
        // An unknown charset name throws an IOException subclass.
        Reader reader = new InputStreamReader(inputStream, charsetName);
        char[] buffer = new char[BUFFER_SIZE];
        while (true) {
            // read returns -1 only at end of stream; any other value is the number of chars just
            // filled, and only that many are appended.
            int read = reader.read(buffer);
            if (read != -1) {
                builder.append(buffer, 0, read);
            } else {
                return builder.toString();
            }
        }
    }
}
