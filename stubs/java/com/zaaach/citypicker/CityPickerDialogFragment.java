/* Stand-in for the picker screen of CityPicker (com.zaaach.citypicker): a full-screen dialog with a
 * ListView built in code. Rows: the located city (tap to locate again when it failed), the hot
 * cities, then every city of the cities.csv resource (name,province,pinyin,code) by pinyin. */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {
    private boolean enableAnimation;
    private LocatedCity locatedCity;
    private int locateState = LocateState.LOCATING;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    /** Each row is a section title (String) or a City. */
    private final List<Object> rows = new ArrayList<>();
    private BaseAdapter adapter;

    void setUp(boolean enableAnimation, LocatedCity locatedCity, List<HotCity> hotCities, OnPickListener listener) {
        this.enableAnimation = enableAnimation;
        this.locatedCity = locatedCity;
        this.locateState = locatedCity != null ? LocateState.SUCCESS : LocateState.LOCATING;
        this.hotCities = hotCities != null ? hotCities : new ArrayList<>();
        this.listener = listener;
    }

    void locationChanged(LocatedCity location, int state) {
        this.locatedCity = location;
        this.locateState = state == LocateState.SUCCESS && location != null ? LocateState.SUCCESS : LocateState.FAILURE;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the cities.csv resource, whereas the library's picker loads its cities from a database
     * bundled with it.
     */
    static List<City> loadCities() {
        List<City> cities = new ArrayList<>();
        try (InputStream in = CityPicker.class.getResourceAsStream("/cities.csv")) {
            if (in == null) {
                return cities;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] f = line.split(",");
                if (f.length >= 4) {
                    cities.add(new City(f[0].trim(), f[1].trim(), f[2].trim(), f[3].trim()));
                }
            }
        } catch (Exception ignored) {
            // No data file: only the located and hot cities are offered.
        }
        cities.sort(Comparator.comparing(City::getPinyin));
        return cities;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        rows.clear();
        rows.add("当前定位");
        rows.add(null);
        // When no hot cities are given, this section is simply left out, whereas the library's
        // picker fills in its own default list of hot cities.
        if (!hotCities.isEmpty()) {
            rows.add("热门城市");
            rows.addAll(hotCities);
        }
        String letter = "";
        for (City city : loadCities()) {
            String first = city.getPinyin().isEmpty() ? "#" : city.getPinyin().substring(0, 1).toUpperCase();
            if (!first.equals(letter)) {
                letter = first;
                rows.add(letter);
            }
            rows.add(city);
        }

        // This screen has no search box or side letter index, both of which the library's picker
        // shows.
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", 16, Color.DKGRAY);
        cancel.setOnClickListener(v -> dialog.cancel());
        bar.addView(cancel);
        TextView title = text("选择城市", 18, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);

        ListView list = new ListView(requireContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean isEnabled(int position) {
                return !(rows.get(position) instanceof String) && !(position == 1 && locateState == LocateState.LOCATING);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Object row = rows.get(position);
                if (row instanceof String) {
                    TextView header = text((String) row, 13, Color.GRAY);
                    header.setBackgroundColor(0xFFF2F2F2);
                    return header;
                }
                if (position == 1) {
                    String label = locateState == LocateState.SUCCESS ? locatedCity.getName()
                            : locateState == LocateState.LOCATING ? "正在定位..." : "定位失败，点击重试";
                    return text(label, 16, Color.BLACK);
                }
                return text(((City) row).getName(), 16, Color.BLACK);
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 1 && locateState != LocateState.SUCCESS) {
                locateState = LocateState.LOCATING;
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onLocate();
                }
                return;
            }
            City city = position == 1 ? locatedCity : (City) rows.get(position);
            if (listener != null) {
                listener.onPick(position, city);
            }
            dismissAllowingStateLoss();
        });
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        dialog.setContentView(root);
        if (enableAnimation && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        return dialog;
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setPadding(40, 28, 40, 28);
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
