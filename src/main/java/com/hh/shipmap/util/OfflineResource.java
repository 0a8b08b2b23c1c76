package com.hh.shipmap.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Offline speech model files of one voice for the TTS engine, which reads them from file paths:
 * the text model (assets "tts/text.dat") and the voice's speech model (assets
 * "tts/speech_VOICE.dat") are copied once into the app's files folder. The constructor throws
 * IOException when the voice's assets are missing.
 */
public class OfflineResource {

    private static final String ASSET_DIR = "tts/";
    private final String mTextFilename;
    private final String mModelFilename;

    public OfflineResource(Context context, String voiceName) throws IOException {
        File dir = new File(context.getFilesDir(), "tts");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        mTextFilename = copyAsset(context, "text.dat", dir);
        mModelFilename = copyAsset(context, "speech_" + voiceName + ".dat", dir);
    }

    public String getTextFilename() {
        return mTextFilename;
    }

    public String getModelFilename() {
        return mModelFilename;
    }

    private static String copyAsset(Context context, String name, File dir) throws IOException {
        File target = new File(dir, name);
        if (!target.exists()) {
            try (InputStream in = context.getAssets().open(ASSET_DIR + name);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A half-written copy would be taken as done next time.
                target.delete();
                throw e;
            }
        }
        return target.getAbsolutePath();
    }
}
