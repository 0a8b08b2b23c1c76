/* Stand-in for FilePickerConfig (me.rosuh.filepicker): how many files may be picked, and the start. */
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import me.rosuh.filepicker.FilePickerActivity;

public class FilePickerConfig {
    private final Activity activity;
    private int maxSelectable = Integer.MAX_VALUE;

    FilePickerConfig(Activity activity) {
        this.activity = activity;
    }

    public FilePickerConfig maxSelectable(int max) {
        this.maxSelectable = Math.max(1, max);
        return this;
    }

    public void forResult(int requestCode) {
        FilePickerManager.INSTANCE.saveData(null);
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX, maxSelectable);
        activity.startActivityForResult(intent, requestCode);
    }
}
