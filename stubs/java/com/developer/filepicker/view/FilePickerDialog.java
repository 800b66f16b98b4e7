// A small stand-in for the unserved library com.developer.filepicker, written from this app's calls.
package com.developer.filepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the real files below properties.root (directories first, then files with a listed extension, each by
 * name); tapping a directory opens it, ".." goes up, tapping a file reports its path and closes the dialog.
 */
public class FilePickerDialog extends Dialog {
    private final DialogProperties properties;
    private final ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();
    private DialogSelectionListener listener;

    public FilePickerDialog(Context context, DialogProperties properties) {
        super(context);
        this.properties = properties;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        // Tapping a file reports its path and closes the dialog at once, so one tap is the whole
        // selection; the library's dialog instead marks files with a checkbox and reports them
        // when its select button is pressed.
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (file.isDirectory()) {
                open(file);
            } else {
                if (listener != null) listener.onSelectedFilePaths(new String[]{file.getAbsolutePath()});
                dismiss();
            }
        });
        setContentView(list);
    }

    public void setDialogSelectionListener(DialogSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        File root = properties.root;
        File offset = properties.offset;
        if (offset.isDirectory() && offset.getAbsolutePath().startsWith(root.getAbsolutePath())) open(offset);
        else open(root.isDirectory() ? root : properties.error_dir);
    }

    private void open(File dir) {
        entries.clear();
        adapter.clear();
        if (!dir.equals(properties.root) && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            adapter.add("..");
        }
        File[] files = dir.listFiles();
        if (files == null) files = new File[0];
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        for (File file : files) {
            if (file.isHidden() && !properties.show_hidden_files) continue;
            if (file.isFile() && !listed(file.getName())) continue;
            entries.add(file);
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
    }

    private boolean listed(String name) {
        if (properties.extensions == null) return true;
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : properties.extensions) {
            if (lower.endsWith("." + extension.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }
}
