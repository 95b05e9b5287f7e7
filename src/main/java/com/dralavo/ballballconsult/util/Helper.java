/*
 * Loads a whole raw resource into memory and decodes it as UTF-8 text.
 */
package com.dralavo.ballballconsult.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bundled resources.
 */
public class Helper {

    /**
     * The text (UTF-8) of a raw resource, such as R.raw.newslist.
     */
    public static String jsonString(Context context, int rawId) {
        // try-with-resources closes the stream both when the text is returned and when a read
        // throws.
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 only at end of stream; each pass copies just the n bytes read, not
            // the whole buffer.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Read failures become unchecked, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
