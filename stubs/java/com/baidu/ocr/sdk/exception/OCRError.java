/* Stand-in for OCRError (com.baidu.ocr.sdk.exception): why an OCR call failed. */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
