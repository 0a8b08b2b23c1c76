package com.hh.shipmap.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.hh.shipmap.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads photos and videos to Aliyun OSS with temporary (STS) credentials. init must be called
 * with the credentials first; the endpoint and bucket are the strings oss_endpoint and
 * oss_bucket.
 */
public class OssServiceUtil {

    @SuppressLint("StaticFieldLeak")
    private static OssServiceUtil sInstance;
    private final Context mContext;
    private final String mBucket;
    private OSS mOss;

    private OssServiceUtil(Context context) {
        mContext = context.getApplicationContext();
        mBucket = mContext.getString(R.string.oss_bucket);
    }

    public static synchronized OssServiceUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OssServiceUtil(context);
        }
        return sInstance;
    }

    /**
     * Sets the STS credentials used by the next uploads.
     */
    public void init(String accessKeyId, String accessKeySecret, String securityToken) {
        OSSStsTokenCredentialProvider provider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        mOss = new OSSClient(mContext, mContext.getString(R.string.oss_endpoint), provider);
    }

    /**
     * Uploads the local files one by one off the main thread, then gives the listener, on the
     * main thread, the public URLs of the files that went up, in order. type 2 stores under
     * "video/", any other type under "image/"; each object is named DATE/TIME_INDEX_fileName.
     * Without init, or when every upload fails, the list is empty.
     */
    public void rxUpLoadMedia(Context context, String fileName, List<String> paths, int type,
                              UpLoadImageSuccessListener listener) {
        final OSS oss = mOss;
        final List<String> files = paths == null ? new ArrayList<>() : new ArrayList<>(paths);
        Observable.fromCallable(() -> {
            List<String> urls = new ArrayList<>();
            if (oss == null) {
                return urls;
            }
            String folder = (type == 2 ? "video/" : "image/")
                    + new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()) + "/";
            for (int i = 0; i < files.size(); i++) {
                String key = folder + System.currentTimeMillis() + "_" + i + "_" + fileName;
                try {
                    oss.putObject(new PutObjectRequest(mBucket, key, files.get(i)));
                    urls.add(oss.presignPublicObjectURL(mBucket, key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return urls;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(urls -> {
                    if (listener != null) {
                        listener.upLoadMediaSuccess(urls);
                    }
                }, Throwable::printStackTrace);
    }

    public interface UpLoadImageSuccessListener {
        void upLoadMediaSuccess(List<String> urls);
    }
}
