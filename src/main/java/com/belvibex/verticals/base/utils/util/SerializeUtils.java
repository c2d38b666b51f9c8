/*
 * Converts objects to and from storable forms and moves them through the app's private files
 * directory. objectToStream and objectToString Java-serialize and Base64-encode an object, and
 * either stringToObject overload decodes it back. writeFileWithStream stores such a stream, and
 * readFileWithStream reopens it for stringToObject(InputStream). Plain strings go through
 * writeSettings and readSettingsWithStream, and JSON goes through Jackson in serialize and the
 * unserialize overloads. Most failures are logged or printed and reported as null, while
 * writeFileWithStream rethrows.
 */
package com.belvibex.verticals.base.utils.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;

import org.apache.commons.io.FileUtils;

public class SerializeUtils {

    private static final String TAG = "SerializeUtils";

    private SerializeUtils() {
    }

    /**
     * Serializes the object into memory, then Base64-encodes those bytes with Base64.DEFAULT,
     * which inserts line breaks, into a second buffer. Closing a ByteArrayOutputStream keeps its
     * contents, so the returned stream can still be written out. Null means serialization failed,
     * for example when the object graph holds a non-serializable object.
     */
    public static ByteArrayOutputStream objectToStream(Serializable object) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            ByteArrayOutputStream byteArrayOutputStreamNE = new ByteArrayOutputStream();
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStreamNE, Base64.DEFAULT);
            base64OutputStream.write(bytes);
            // Closing the Base64 stream flushes its final partial group and padding, so the buffer
            // is complete only after this call.
            base64OutputStream.close();
            byteArrayOutputStreamNE.close();
            return byteArrayOutputStreamNE;
        } catch (IOException e) {
            Log.e(TAG, "objectToString() - Unable to convertToAtlas Object to String", e);
        }
        return null;
    }

    /**
     * use objectToStream
     */
    @Deprecated
    public static String objectToString(Serializable object) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            ByteArrayOutputStream byteArrayOutputStreamNE = new ByteArrayOutputStream();
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStreamNE, Base64.DEFAULT);
            base64OutputStream.write(bytes);
            base64OutputStream.close();
            byteArrayOutputStreamNE.close();
            // Uses the same encoding as objectToStream. The Base64 bytes are ASCII, so decoding
            // them with the default charset yields the encoded text.
            return new String(byteArrayOutputStreamNE.toByteArray());
        } catch (IOException e) {
            Log.e(TAG, "objectToString() - Unable to convertToAtlas Object to String", e);
        }
        return null;
    }

    /**
     * Builds the path under getFilesDir, the same directory writeFileWithStream uses. A missing
     * file is logged and gives null, and the caller must close the returned stream.
     */
    public static InputStream readFileWithStream(Context context, String fileName) {
        try {
            final String absolutePath = context.getFilesDir().getAbsolutePath();
            File file = new File(absolutePath + "/" + fileName);
            return new BufferedInputStream(FileUtils.openInputStream(file));
        } catch (IOException e) {
            Log.w(TAG, "readFileWithStream() - Unable to read file " + fileName);
        }
        return null;
    }

    public static InputStream readSettingsWithStream(Context context, String filename) {
        try {
            // openFileInput reads from the app's files directory, so it finds files written by
            // writeSettings.
            return new BufferedInputStream(context.openFileInput(filename));
        } catch (FileNotFoundException e) {
            Log.w(TAG, "readSettingsWithStream() - Unable to read file" + filename);
        }
        return null;
    }

    public static boolean remove(Context context, String filename) {
        return context.deleteFile(filename);
    }

    public static String serialize(Object object) {
        // KotlinModule lets Jackson handle Kotlin classes. A new mapper is built on each call, and
        // null is returned when the object cannot be written as JSON.
        ObjectMapper objectMapper = new ObjectMapper().registerModule(new KotlinModule());
        try {
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * works using {@link Serializable} and {@link ObjectInputStream}
     */
    public static <T> T stringToObject(InputStream data) {
        // Decodes Base64 while reading and deserializes one object. The cast is unchecked, so a
        // wrong T fails with ClassCastException at the caller's assignment, not here. Any
        // exception is logged and gives null.
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(new Base64InputStream(data, Base64.DEFAULT));
            return (T) objectInputStream.readObject();
        } catch (Exception e) {
            Log.e(TAG, "stringToObject() - Exception on converting String to Object.", e);
        }
        return null;
    }

    public static <T> T unserialize(String jsonObject, TypeReference<T> typeReference) {
        // Uses a plain ObjectMapper without the Kotlin module that serialize registers. The
        // TypeReference keeps generic types such as list element types, and malformed JSON gives
        // null.
        ObjectMapper objectMapper = new ObjectMapper();
        T instance = null;
        try {
            instance = objectMapper.readValue(jsonObject, typeReference);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return instance;
    }

    @SuppressLint("NewApi")
    public static void writeFileWithStream(Context context, String filename, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        // Overwrites filesDir/filename with the buffer's bytes. The try-with-resources closes the
        // file, and the finally block handles the buffer even when writing fails, after the
        // IOException is printed and rethrown.
        File file = new File(context.getFilesDir().getAbsolutePath() + "/" + filename);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byteArrayOutputStream.writeTo(fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (!CarsUtils.isNull(byteArrayOutputStream)) {
                byteArrayOutputStream.close();
            }
        }
    }

    public static void writeSettings(Context context, String object, String filename) {
        FileOutputStream fos = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            // MODE_PRIVATE replaces any existing file, and the writer encodes with the platform
            // default charset.
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(object);
            outputStreamWriter.flush();
        } catch (Exception e) {
            Log.e(TAG, "writeSettings() - Exception on writing object.", e);
        } finally {
            // The writer is closed first because closing it also closes the wrapped stream, and
            // the later fos.close then has no further effect.
            try {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // Nothing to do here...
            }
        }
    }

    /**
     * works using {@link Serializable} and {@link ObjectInputStream}
     */
    public static <T> T stringToObject(String data) {
        // A null string throws inside the try, so it is logged and gives null like any other
        // failure.
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(data.getBytes()), Base64.DEFAULT));
            return (T) objectInputStream.readObject();
        } catch (Exception e) {
            Log.e(TAG, "stringToObject() - Exception on converting String to Object.", e);
        }
        return null;
    }

    public static <T> T unserialize(String jsonObject, Class<T> modelClass) {
        // Binds JSON to a concrete class without generic type information. Failure gives null.
        ObjectMapper objectMapper = new ObjectMapper();
        T instance = null;
        try {
            instance = objectMapper.readValue(jsonObject, modelClass);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return instance;
    }
}
