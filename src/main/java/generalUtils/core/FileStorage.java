/*
 * Reads and writes text files, app assets and Gson JSON, and loads encrypted assets. The encrypted
 * loaders read the asset's bytes, decrypt them with the shared AesCipher, decode them as UTF-8,
 * pass the text through a StringUtils trimming call and parse it with Gson. Failures are printed
 * and turned into null, or into an empty list for the list loaders, instead of being thrown.
 */
package generalUtils.core;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import generalUtils.ui.MyApplication;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class FileStorage {

    public static boolean fileExists(String filePath) {
        // A null path counts as missing instead of throwing.
        if (filePath == null) {
            return false;
        } else {
            return new File(filePath).exists();
        }
    }

    public static void writeFile(String content, String filePath) {
        File file = new File(filePath);
        // Truncates any existing file; I/O errors are printed and swallowed, so callers can't tell
        // that a write failed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Without a charset argument the writer uses the platform default, which on Android is
            // UTF-8, matching the UTF-8 decoding in readText.
            OutputStreamWriter outWriter = new OutputStreamWriter(out);
            outWriter.write(content);
            outWriter.flush();
            outWriter.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeJson(Object obj, String filePath) {
        // Gson turns the whole object into one JSON string, which replaces the file's content.
        Gson g = new Gson();
        String json = g.toJson(obj);
        writeFile(json, filePath);
    }

    public static String readAssetText(Context context, String fileName) {
        // Any failure, including a missing asset, returns null.
        try (InputStream in = context.getAssets().open(fileName, AssetManager.ACCESS_STREAMING)) {

            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            Reader reader = new BufferedReader(
                    new InputStreamReader(in, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }

            in.close();
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> ArrayList<T> loadEncryptedList(String assetPath, Type type) {
        // Both names lead to the same implementation.
        return decryptList(assetPath, type);
    }

    public static <T> ArrayList<T> decryptList(String assetPath, Type type) {
        ArrayList<T> items;
        try {
            AesCipher aes = AesCipher.getInstance();
            // A missing asset gives null bytes, decrypt passes null back, and new String then
            // throws, so the catch below returns an empty list.
            byte[] encryptedData = readAssetBytes(MyApplication.getInstance(), assetPath);
            byte[] data = aes.decrypt(encryptedData);
            String json = new String(data, "UTF-8");
            if (json == null) {
                items = new ArrayList<>();
            } else  {
                Gson gson = new Gson();
                // Gson parses only what StringUtils.substringBetweenBrackets returns from the
                // decrypted text, into the collection type given by type.
                items = gson.fromJson(StringUtils.substringBetweenBrackets(json), type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from a missing asset to bad padding or malformed JSON, yields an empty
            // list.
            items = new ArrayList<>();
        }
        return items;
    }



    /**
     * Works like decryptList but for one object: the text goes through
     * StringUtils.substringBetweenBraces, and any failure returns null.
     */
    public static <T> T decryptObject(String assetPath, Class<T> type) {
        T result;
        try {
            AesCipher aes = AesCipher.getInstance();
            byte[] encryptedData = readAssetBytes(MyApplication.getInstance(), assetPath);
            byte[] data = aes.decrypt(encryptedData);
            String json = new String(data, "UTF-8");

            result = new Gson().fromJson(StringUtils.substringBetweenBraces(json), type);

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public static <T> T loadEncryptedObject(String assetPath, Class<T> type) {
        return decryptObject(assetPath, type);
    }

    public static byte[] readAssetBytes(Context context, String fileName) {
        try {
            // available() sets the buffer size and readFully fills it; any failure returns null,
            // which the decrypt helpers turn into their empty or null result.
            InputStream in = context.getAssets().open(fileName, AssetManager.ACCESS_STREAMING);
            byte[] bytes = new byte[in.available()];

            DataInputStream dis = new DataInputStream(in);
            dis.readFully(bytes);
            dis.close();

            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readText(String filePath) {
        File file = new File(filePath);
        // A missing file returns null without an exception; readJsonList and PersistentList treat
        // that as an empty list.
        if (!file.exists()) return null;

        try (FileInputStream in = new FileInputStream(file)) {
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            Reader reader = new BufferedReader(
                    new InputStreamReader(in, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            in.close();
            return writer.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> ArrayList<T> readJsonList(String filePath, Type type) {
        String json = readText(filePath);
        ArrayList<T> items;
        // A missing or empty file gives an empty list.
        if (json == null || json.trim().isEmpty()) {
            items = new ArrayList<>();
        } else  {
            Gson gson = new Gson();
            // type is the full collection type, as built with Gson's TypeToken, not just the
            // element class.
            items = gson.fromJson(json, type);
        }
        return items;
    }


}
