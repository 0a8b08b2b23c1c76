/*
 * A WebViewClient that reports page lifecycle to an optional OnLoadingListener, logs load times
 * and serves some assets from local files. For requests under one base URL, the last path segment
 * of .js, .png/.jpg and .css URLs is looked up in local folders from FilePath and streamed back
 * when the file exists. .docx and .pdf URLs are passed to an external viewer through ACTION_VIEW.
 * Any other request, or a local file that is missing, falls back to the normal network load, and
 * link navigation stays in the same WebView.
 */
package com.hh.shipmap.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MyWebViewClient extends WebViewClient {
    /**
     * Used only to launch the external document viewer.
     */
    private Activity activity;
    /**
     * Set in onPageStarted and read in onPageFinished. With overlapping loads, a later start
     * overwrites it.
     */
    private long startTime;
    public OnLoadingListener onLoadingListener;

    public MyWebViewClient(Activity activity) {
        this.activity = activity;
    }

    public MyWebViewClient(Activity activity, OnLoadingListener onLoadingListener) {
        this.activity = activity;
        this.onLoadingListener = onLoadingListener;
    }

    public MyWebViewClient() {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // onLoadingListener is set through the two-argument constructor or the public field; pages
        // without one are only timed.
        if (onLoadingListener != null) onLoadingListener.onStartLoading();
        startTime = System.currentTimeMillis();
        Log.e("webView--", String.valueOf(startTime));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (onLoadingListener != null) onLoadingListener.onLoadingSuccess();
        // Logs the milliseconds since the last onPageStarted: for example, a start at 1000 and a
        // finish at 1850 log 850.
        Log.e("webView--", String.valueOf(System.currentTimeMillis() - startTime));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (onLoadingListener != null) onLoadingListener.onLoadingError();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String baseUr = "https://web.example/";
        String originUrl = request.getUrl().toString();
        // Only URLs under this prefix are considered for local substitution. All others get the
        // default handling at once.
        if (!originUrl.startsWith(baseUr)) {
            return super.shouldInterceptRequest(view, request);
        }
        // 优先使用本地缓存的 js、图片、css 文件
        String[] split = originUrl.split("/");
        if (originUrl.contains(".js") && split.length > 0) {
            Log.e("urlJst", "originUrl-----" + originUrl);
            String urlJs = split[split.length - 1];
            File cacheFile = new File(FilePath.H5JsPath + urlJs);
            // If the file is missing or fails to open, control falls through to the final super
            // call and the resource loads from the network.
            if (cacheFile.exists()) {
                try {
                    Log.e("urlJst", "urlJs-----" + cacheFile.getName());
                    return new WebResourceResponse("application/x-javascript", "utf-8", new FileInputStream(cacheFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if ((originUrl.contains(".png") || originUrl.contains(".jpg")) && split.length > 0) {
            String imgUl = split[split.length - 1];
            File file = new File(FilePath.H5ImgPath + imgUl);
            if (file.exists()) {
                try {
                    return new WebResourceResponse("image/png", "utf-8", new FileInputStream(file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (originUrl.contains(".css") && split.length > 0) {
            String CSSUrl = split[split.length - 1];
            File file = new File(FilePath.H5ImgPath + CSSUrl);
            if (file.exists()) {
                try {
                    return new WebResourceResponse("text/css", "utf-8", new FileInputStream(file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (originUrl.contains(".docx")||originUrl.contains(".pdf")) {
            Uri uri = Uri.parse(originUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MIME type is chosen by substring: any URL containing .docx gets the Word type,
            // and every other URL reaching this line gets PDF.
            intent.setDataAndType(uri, originUrl.contains(".docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document" : "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // This hook runs on a WebView thread, so the toasts are posted to the view's thread.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                view.post(() -> Toast.makeText(view.getContext(), "No PDF application found", Toast.LENGTH_SHORT).show());
            } catch (Exception e) {
                view.post(() -> Toast.makeText(view.getContext(), "Unknown error", Toast.LENGTH_SHORT).show());
            }
        }
        // Document URLs also reach this line, so the WebView still handles them itself after the
        // viewer has been launched.
        return super.shouldInterceptRequest(view, request);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every navigation inside this WebView
        // instead of handing it to another app.
        view.loadUrl(url);
        Log.e("UrlLoading--", url);
        return true;
    }

    /**
     * onLoadingError fires for any failed resource that onReceivedError reports, not only for the
     * main page.
     */
    public interface OnLoadingListener {
        void onStartLoading();

        void onLoadingSuccess();

        void onLoadingError();
    }
}
