package com.hh.shipmap.util;

import android.os.Environment;

/**
 * Folders of the downloaded H5 bundle and channel JSON files. Paths that end in "/" are folders
 * that callers append a file name to.
 */
public class FilePath {

    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shipmap";

    /** Download folder: dist.zip (H5 bundle) and json.zip (channel lines) are saved here. */
    public static final String saveH5FilePath = ROOT + "/h5";
    /** dist.zip is unpacked here; it holds the dist/ folder of the H5 build. */
    public static final String unH5ZipPath = ROOT + "/h5/";
    /** Cached H5 scripts, looked up by file name. */
    public static final String H5JsPath = unH5ZipPath + "dist/js/";
    /** Cached H5 images and styles, looked up by file name. */
    public static final String H5ImgPath = unH5ZipPath + "dist/img/";

    /** The downloaded channel-line archive. */
    public static final String saveJsonFilePath = saveH5FilePath + "/json.zip";
    /** json.zip is unpacked here. */
    public static final String unJsonZipPath = ROOT + "/json/";
    /** Right and left side lines of a channel: NAME + "R.json" and NAME + "L.json". */
    public static final String HangDaoRPath = unJsonZipPath;
    public static final String HangDaoLPath = unJsonZipPath;
}
