/*
 * Stores Serializable values on disk with Java serialization, one file per key, in an ACache
 * folder inside the app cache directory. get creates the folder when needed and returns a new
 * instance each time. Instances hold nothing but the folder, so all of them see the same files. A
 * put replaces the whole file, and reads give null instead of throwing.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地缓存：每个 key 一个文件，存放在应用缓存目录的 ACache 文件夹下
 */
public class ACache {
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal; for example, key "a" gives file "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates the file, so a put replaces any earlier value for the
            // key.
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeObject(value);
        } catch (IOException e) {
            // Write failures are only logged; the caller is not told.
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    public void put(String key, String value) {
        // The cast selects the Serializable overload; without it this call would resolve to this
        // method again and recurse.
        put(key, (Serializable) value);
    }

    /**
     * 读取缓存的对象，没有或读取失败返回 null
     */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A stored value that is not a String gives null here, not its toString.
        return value instanceof String ? (String) value : null;
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key or the file could not be deleted.
        return file(key).delete();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
