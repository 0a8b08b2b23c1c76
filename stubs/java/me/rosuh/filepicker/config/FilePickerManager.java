/* Stand-in for FilePickerManager (me.rosuh.filepicker): starts FilePickerActivity, which picks
 * files through the system document picker; obtainData gives the picked files' paths. */
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private List<String> data = new ArrayList<>();

    private FilePickerManager() {
    }

    public FilePickerConfig from(Activity activity) {
        return new FilePickerConfig(activity);
    }

    public List<String> obtainData() {
        return new ArrayList<>(data);
    }

    public void saveData(List<String> paths) {
        data = paths == null ? new ArrayList<>() : new ArrayList<>(paths);
    }
}
