package com.hh.shipmap.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns files into multipart form parts for the upload endpoints: one part named "file" per file,
 * carrying the file's own name.
 */
public class FileToBodyParts {

    public static final String PART_NAME = "file";

    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        return toParts(files, "image/*");
    }

    public static List<MultipartBody.Part> videoToMultipartBodyParts(List<File> files) {
        return toParts(files, "video/mp4");
    }

    private static List<MultipartBody.Part> toParts(List<File> files, String mediaType) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (files == null) {
            return parts;
        }
        MediaType type = MediaType.parse(mediaType);
        for (File file : files) {
            // The body reads the file only when the request is written, so the file must still
            // exist at that point.
            RequestBody body = RequestBody.create(file, type);
            parts.add(MultipartBody.Part.createFormData(PART_NAME, file.getName(), body));
        }
        return parts;
    }
}
