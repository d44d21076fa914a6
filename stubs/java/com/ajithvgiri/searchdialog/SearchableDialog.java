// Stand-in for the search-dialog library's SearchableDialog: a titled dialog with a filter box over a list of items; a tap reports the item and closes it.
package com.ajithvgiri.searchdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SearchableDialog {
    private final Activity activity;
    private final List<SearchListItem> items;
    private final String title;
    private OnSearchItemSelected onSearchItemSelected;
    private AlertDialog alertDialog;

    public SearchableDialog(Activity activity, List<SearchListItem> items, String title) {
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    public void setOnItemSelected(OnSearchItemSelected onSearchItemSelected) {
        this.onSearchItemSelected = onSearchItemSelected;
    }

    /** The position reported is the item's index in the full list, whatever the filter shows. */
    public void show() {
        EditText search = new EditText(activity);
        search.setHint("Search");
        ListView list = new ListView(activity);
        ArrayAdapter<SearchListItem> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        list.setAdapter(adapter);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        alertDialog = new AlertDialog.Builder(activity).setTitle(title).setView(content).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.clear();
                for (SearchListItem item : items) {
                    if (item.getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                        adapter.add(item);
                    }
                }
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            SearchListItem item = adapter.getItem(position);
            if (onSearchItemSelected != null) {
                onSearchItemSelected.onClick(items.indexOf(item), item);
            }
            alertDialog.dismiss();
        });
        alertDialog.show();
    }
}
