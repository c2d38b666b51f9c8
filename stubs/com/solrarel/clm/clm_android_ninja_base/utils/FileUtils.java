// Stand-in for the Ninja tracking SDK: reads a whole stream.
package com.solrarel.clm.clm_android_ninja_base.utils;

import java.io.IOException;
import java.io.Reader;

public final class FileUtils {
    private FileUtils() {
    }

    public static String read(Reader reader) throws IOException {
        StringBuilder result = new StringBuilder();
        char[] buffer = new char[4096];
        int count;
        try {
            while ((count = reader.read(buffer)) != -1) {
                result.append(buffer, 0, count);
            }
        } finally {
            reader.close();
        }
        return result.toString();
    }
}
