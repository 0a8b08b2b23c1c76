package com.hh.shipmap.util;

import java.io.File;

/**
 * Helpers of the voice assistant (speech SDK set-up and error messages).
 */
public class Utils {

    /**
     * Creates the folder and its parents; true when it exists afterwards.
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Message shown when a speech SDK call returns a non-zero code: the step that failed and
     * the code.
     */
    public static String getMsgWithErrorCode(int code, String status) {
        String step;
        switch (status == null ? "" : status) {
            case "init":
                step = "语音初始化";
                break;
            case "start":
                step = "语音识别启动";
                break;
            case "stop":
                step = "语音识别停止";
                break;
            default:
                step = "语音服务";
                break;
        }
        return step + "失败，错误码：" + code;
    }
}
