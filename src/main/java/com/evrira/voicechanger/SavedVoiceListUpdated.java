/*
 * Shows the .mp3 files in AudioRecorder2 on external storage in a RecyclerView, where each row can
 * be played or, through a popup menu, shared or deleted. The folder is read directly rather than
 * through a database: onCreate sets folderPath and calls loadFiles(false), which builds files and
 * a new adapter. After a delete, loadFiles(true) re-reads the folder and notifies the existing
 * adapter. The adapter reads the activity's files field on every count and bind, so replacing that
 * field is what refreshes it. Playback and sharing are handed to AudioPlayer and FileSharer.
 */
package com.evrira.voicechanger;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.AudioPlayer;
import unnamed.BaseActivity;
import unnamed.FileSharer;

public class SavedVoiceListUpdated extends BaseActivity {
	
	ImageView										backButton;
	RecyclerView									fileList;
	SavedVoiceListUpdated.FileListAdapter			adapter;
	List<File>										files					= new ArrayList<File>();
	
	String folderPath;
	
	/**
	 * The list is reversed. With update true, the existing adapter is kept and only notified.
	 * With false, a new adapter is set.
	 */
	private void loadFiles(boolean update) {
		
		files = new ArrayList<File>();
		
		File folder = new File(folderPath);
		// The folder is created first, so that listFiles finds it on a new install. The resulting
		// list has a fixed size, so changes go through a full reload.
		folder.mkdirs();
		// A name passes only if it has a dot after its first character and exactly "mp3" after the
		// last dot; "a.b.mp3" passes, while ".mp3" and "x.MP3" do not.
		files = Arrays.asList(folder.listFiles(new FileFilter() {
			public boolean accept(File file) {
				boolean flag = false;
				String file_path = file.getName();
				
				int file_index = file_path.lastIndexOf(".");
				try {
					if ((file_index == -1) || (file_index == 0)) {
						flag = false;
						
					} else {
						String extension = file_path.substring(file_index + 1);
						
						if (extension != null) {
							if (extension.equals("mp3")) {
								flag = true;
							}
						}
					}
				} catch (Exception e) {
					flag = false;
				}
				return flag;
			}
		}));
		
		// Rows show the reverse of the order listFiles returned.
		Collections.reverse(files);
		if (update) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new SavedVoiceListUpdated.FileListAdapter();
			fileList.setAdapter(adapter);
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved_voice_list_updated);
		
		AdManager.showInterstitialIfReady(getIntent());
		AdManager.showBannerAd(R.id.fbbanner_his, this);
		
		backButton = (ImageView)findViewById(R.id.back2);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View p1) {
				onBackPressed();
			}
		});
		fileList = (RecyclerView)findViewById(R.id.recycleview);
		fileList.setLayoutManager(new LinearLayoutManager(this));
		// folderPath must be set before loadFiles runs, since that method builds its File from it.
		folderPath = Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder2/";
		loadFiles(false);
		
	}
	
	public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
		
		
		@Override
		public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}
		
		@Override
		public void onBindViewHolder(FileViewHolder holder, int position) {
			bindHolder(holder, position);
		}
		
		public void bindHolder(final FileViewHolder holder, int position) {
			
			// Each listener captures this row's File, so play, share and delete act on the file
			// that was bound, not on a position.
			final File file = files.get(position);
			
			holder.nameView.setText(file.getName());
			holder.playButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AudioPlayer.play(SavedVoiceListUpdated.this, file);
				}
			});
			holder.moreButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PopupMenu popup = new PopupMenu(SavedVoiceListUpdated.this, holder.moreButton);
					popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
					
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						public boolean onMenuItemClick(MenuItem item) {
							// Menu items are matched by their title text, so the popup_menu titles
							// must read exactly "Share" and "Delete".
							if (item.getTitle().equals("Share")) {
								FileSharer.share(SavedVoiceListUpdated.this, file);
								
							}
							
							if (item.getTitle().equals("Delete")) {
								file.delete();
								// The folder is re-read, so the deleted file drops out of files
								// before the adapter is notified.
								loadFiles(true);
							}
							return true;
						}
					});
					
					popup.show();
				}
			});
			
			
		}
		
		@Override
		public int getItemCount() {
			// Reads the activity's current files list, which loadFiles may have replaced.
			return files.size();
		}
		
		public FileViewHolder createHolder(ViewGroup parent, int viewType) {
			
			View view = LayoutInflater.from(SavedVoiceListUpdated.this).inflate(R.layout.simplerow2, parent, false);
			return new FileViewHolder(view);
		}
		
		public class FileViewHolder extends RecyclerView.ViewHolder {
			ImageView playButton, moreButton;
			TextView nameView;
			
			public FileViewHolder(View view) {
				
				super(view);
				
				playButton = (ImageView)view.findViewById(R.id.playicon);
				moreButton = (ImageView)view.findViewById(R.id.more);
				nameView = (TextView)view.findViewById(R.id.filename);
				
			}
			
		}
	}
}
