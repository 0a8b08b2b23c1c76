/* Stand-in for OnResultListener (com.baidu.ocr.sdk): answer of an OCR call. */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
