/*
 * Holds paths under FileDownloadUtils' default save root for the H5 bundle: the dist folder, the
 * dist.zip archive, and the static js and img folders inside dist. The root is joined to "shipMap"
 * with no separator, so it must end in one.
 */
package com.hh.shipmap.util;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

public class Constants {
    public static String unH5ZipPath = FileDownloadUtils.getDefaultSaveRootPath() + "shipMap" + File.separator + "dist";
    public static String saveH5FilePath = FileDownloadUtils.getDefaultSaveRootPath() + "shipMap" + File.separator + "dist" + ".zip";
    public static String H5JsPath = FileDownloadUtils.getDefaultSaveRootPath() + "shipMap" + File.separator + "dist/static/js/";
    public static String H5ImgPath = FileDownloadUtils.getDefaultSaveRootPath() + "shipMap" + File.separator + "dist/static/img/";
}
