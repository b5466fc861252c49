/*
 * Lets the user walk external storage folder by folder, then stores the picked file's path under
 * "file" in SlideshowWallpaperPrefs and closes; folder holds the directory now listed so a clicked
 * name resolves against it.
 */
package com.dallezo.bmass2beauty;

import java.io.File;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class FilePicker extends ListActivity {

	File folder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show(Environment.getExternalStorageDirectory());
	}

	void show(File dir) {
		folder = dir;
		// list() gives null for an unreadable path or a non-directory, which is shown as an empty
		// list.
		String[] names = dir.list();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				names == null ? new String[0] : names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File file = new File(folder, (String) getListAdapter().getItem(position));
		if (file.isDirectory()) {
			show(file);
		} else {
			getSharedPreferences("SlideshowWallpaperPrefs", MODE_PRIVATE).edit().putString("file", file.getPath()).commit();
			finish();
		}
	}
}
