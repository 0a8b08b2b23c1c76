/* Stand-in for OCR (com.baidu.ocr.sdk): no recognition service here. The licence is always refused; an ID card is "read"
 * from a sidecar text file next to the image (<image>.txt, lines key=value such as name=..., idNumber=...). Answers on the main thread. */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored in this stub, while the SDK makes use of the context it is given.
     */
    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        String reason;
        // Only whether the asset opens changes the error text, and its contents are never read,
        // where the SDK checks the licence and can answer onResult with an AccessToken.
        try (InputStream in = context.getAssets().open(licenseFile)) {
            reason = "license refused: " + licenseFile;
        } catch (IOException e) {
            reason = "license file not found: " + licenseFile;
        }
        OCRError error = new OCRError(reason);
        main.post(() -> listener.onError(error));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        // The image's bytes are never read or sent anywhere, unlike the SDK, which sends the image
        // to its recognition service.
        File image = params.getImageFile();
        File sidecar = image == null ? null : new File(image.getPath() + ".txt");
        if (sidecar == null || !sidecar.isFile()) {
            main.post(() -> listener.onError(new OCRError("recognize failed: no card found in " + image)));
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        try {
            for (String line : Files.readAllLines(sidecar.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            main.post(() -> listener.onError(new OCRError("recognize failed: " + e.getMessage())));
            return;
        }
        IDCardResult result = new IDCardResult(params.getIdCardSide(), fields);
        main.post(() -> listener.onResult(result));
    }
}
