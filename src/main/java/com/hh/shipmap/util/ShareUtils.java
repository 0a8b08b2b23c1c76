package com.hh.shipmap.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shares web pages and mini-program cards to WeChat through the WeChat OpenSDK. The thumbnail is
 * fetched off the main thread; when it cannot be had the card goes without one.
 */
public class ShareUtils {

    /** Same app id as MainApp registers. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** Page older WeChat versions open instead of a mini program. */
    private static final String MINI_FALLBACK_URL = "https://h5.app.example/";
    private static final int WEB_THUMB_BYTES = 32 * 1024;
    private static final int MINI_THUMB_BYTES = 128 * 1024;

    /**
     * Shares a link: toSession true sends it to a chat, false to Moments.
     */
    public static void shareWXWeb(Context context, boolean toSession, String url, String title,
                                  String description, String imgUrl) {
        IWXAPI api = api(context);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        send(context, api, msg, imgUrl, null, 150, 150, WEB_THUMB_BYTES,
                "webpage", toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Shares a mini-program card to a chat: userName is the mini program's id, path its page.
     * The card shows webTitle (or title when empty), webDes and the image at webImg.
     */
    public static void shareWXMini(Context context, String title, String userName, String path,
                                   String webTitle, String webDes, String webImg) {
        shareWXMini(context, title, userName, path, webTitle, webDes, webImg, null);
    }

    /**
     * As above; a non-empty filePath (a local image) is used for the card instead of webImg.
     */
    public static void shareWXMini(Context context, String title, String userName, String path,
                                   String webTitle, String webDes, String webImg, String filePath) {
        IWXAPI api = api(context);
        if (api == null) {
            return;
        }
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = MINI_FALLBACK_URL;
        mini.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        mini.userName = userName;
        mini.path = path;
        WXMediaMessage msg = new WXMediaMessage(mini);
        msg.title = TextUtils.isEmpty(webTitle) ? title : webTitle;
        msg.description = webDes;
        send(context, api, msg, webImg, filePath, 500, 400, MINI_THUMB_BYTES,
                "miniProgram", SendMessageToWX.Req.WXSceneSession);
    }

    private static IWXAPI api(Context context) {
        if (!APKUtils.isWxAppInstalled(context)) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return null;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        return api;
    }

    private static void send(Context context, IWXAPI api, WXMediaMessage msg, String imgUrl, String filePath,
                             int width, int height, int maxBytes, String kind, int scene) {
        Context app = context.getApplicationContext();
        Observable.fromCallable(() -> {
            Bitmap thumb = null;
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    thumb = BitmapFactory.decodeFile(filePath);
                } else if (!TextUtils.isEmpty(imgUrl)) {
                    thumb = Glide.with(app).asBitmap().load(imgUrl).centerCrop().submit(width, height).get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (thumb != null) {
                msg.thumbData = compress(Bitmap.createScaledBitmap(thumb, width, height, true), maxBytes);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = kind + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            return api.sendReq(req);
        }).subscribeOn(Schedulers.io()).subscribe(sent -> {
        }, Throwable::printStackTrace);
    }

    /**
     * JPEG bytes of the bitmap, lowering the quality until they fit in maxBytes.
     */
    private static byte[] compress(Bitmap bitmap, int maxBytes) {
        int quality = 90;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > maxBytes && quality > 10);
        return bytes;
    }
}
