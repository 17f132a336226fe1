/*
 * Lists the recorded voices kept as .mp3 files under AudioRecorder2 in external storage and lets
 * the user play, share or delete each one. onCreate reads names and mode values from
 * AppDatabaseHelper, drops entries whose file is gone, and copies the rest into the arrays
 * fileNames and fileIds, which every handler indexes by list position. Playback splits by mode:
 * modes 10 and 20 go through playSound and a SoundPool at a changed rate, and any other mode is
 * read whole into audioBuffer and streamed through an AudioTrack. playCount and soundStreamId
 * record whether a track or a stream has been started, and the stop calls check them first.
 * Deleting removes the entry from the file system, the database, both lists and both arrays
 * together, so that list positions and array indexes keep pointing at the same recording.
 */
package com.evrira.voicechanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppDatabaseHelper;
import unnamed.CallState;

public class SavedVoiceList extends Activity
{
	AppDatabaseHelper							dbHelper				= new AppDatabaseHelper(this);
	/**
	 * fileNameList and fileIdList run in parallel, so index i of each describes the same
	 * recording; fileNameList is also the list the adapter displays, and fileIdList holds numbers
	 * as strings that are parsed when the arrays are built.
	 */
	ArrayList<String>							fileNameList			= new ArrayList<String>();
	ArrayList<String>							fileIdList				= new ArrayList<String>();
	ImageView									backButton;
	public SoundPool							soundPool;
	CallState									voiceManager			= CallState.getInstance();
	private int									minBufferSize;
	byte[]										audioBuffer;
	/**
	 * Stays 0 until a SoundPool stream has started, which is why every stop call checks it first.
	 */
	public int									soundStreamId;
	ListView									listView;
	VoiceListAdapter							adapter;
	/**
	 * Row last tapped in the list; at -1 no row matches, so every row shows the play icon.
	 */
	int											selectedIndex			= -1;
	private boolean								enabled					= true;
	public AudioTrack							audioTrack;
	/**
	 * Counts playFile calls; above zero, audioTrack has been created and can be stopped.
	 */
	public int									playCount				= 0;
	Uri											shareUri;
	/**
	 * Array copies of the two lists, rebuilt in onCreate and after each delete so that handlers
	 * can index them by row position.
	 */
	int[]										fileIds;
	String[]									fileNames;
	/**
	 * Shares the file the caller passed. The text extra carries the store link for this package.
	 */
	private void shareVoice(File audio_out_file)
	{
		File outputFile = new File(audio_out_file.getAbsolutePath());
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("audio/mp3*");
		String APP_URL = "https://play.google.com/store/apps/details?id=" + getPackageName();
		share.putExtra(Intent.EXTRA_TEXT, APP_URL);
		// From M onward a content Uri comes from FileProvider with the authority packageName +
		// ".provider", which the manifest must declare; older versions get a plain file Uri.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
		{
			shareUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider",
					outputFile);
		}
		else
		{
			shareUri = Uri.fromFile(outputFile);
		}
		share.putExtra(Intent.EXTRA_STREAM, shareUri);
		startActivity(Intent.createChooser(share, "Share Audio using"));
	}

	public void createFolders()
	{
		String recordfolder = Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder2/";
		String voicefolder = Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder2/";
		File file = new File(recordfolder + "");
		File file1 = new File(voicefolder + "");
		if (!file.exists())
		{
			file.mkdirs();
		}
		if (!file1.exists())
		{
			file1.mkdirs();
		}
	}

	/**
	 * Asks before deleting the recording at selectedIndex; only "Yes" changes anything, and "No"
	 * just closes the dialog.
	 */
	public void confirmDelete(final int selectedIndex)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(SavedVoiceList.this).create();

		// Setting Dialog Title
		alertDialog.setTitle("Delete the file");

		// Setting Dialog Message
		alertDialog.setMessage("Are you sure to delete it?");

		// Setting Positive "Yes" Button
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				String recordfolder2 = String.valueOf(Environment.getExternalStorageDirectory());
				File file = new File(recordfolder2 + "/AudioRecorder2/" + fileNames[selectedIndex] + ".mp3");
				{
					file.delete();
					voiceManager.setMode(fileIds[selectedIndex]);
					dbHelper.deleteFile(fileNames[selectedIndex]);
					fileNameList.remove(selectedIndex);
					fileIdList.remove(selectedIndex);
					showToast("File deleted successfyly.");
					// Stops a running AudioTrack and SoundPool stream so the deleted file is no
					// longer playing.
					if (playCount > 0)
					{
						audioTrack.stop();
						if (soundStreamId != 0)
						{
							soundPool.stop(soundStreamId);
						}
					}
					fileNames[selectedIndex] = "";
					fileIds[selectedIndex] = 0;
					// The arrays are rebuilt from the shortened lists; deleting index 1 of three
					// entries moves the old index 2 to index 1, in step with the adapter rows.
					fileNames = new String[fileNameList.size()];
					fileIds = new int[fileIdList.size()];
					for (int index = 0; index < fileNameList.size(); index++)
					{
						fileNames[index] = fileNameList.get(index) + "";
						fileIds[index] = Integer.parseInt(fileIdList.get(index) + "");
					}
					// The adapter reads fileNameList, which has already lost the entry, so the
					// rows redraw without it.
					adapter.notifyDataSetChanged();
					dialog.dismiss();
				}
			}
		});

		// Setting Negative "NO" Button
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		// Showing Alert Message
		alertDialog.show();

	}

	/**
	 * Uses a new SoundPool with at most one stream and releases the old one. Mode 10 plays at rate
	 * 0.5 and other modes at 1.2, once the asynchronous load is done; the stream id is kept in
	 * soundStreamId.
	 */
	public void playSound(int voice_mode, String string)
	{
		if (soundPool != null)
		{
			soundPool.release();
		}
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		final float rate = voice_mode == 10 ? 0.5f : 1.2f;
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status)
			{
				soundStreamId = pool.play(sampleId, 1.0f, 1.0f, 0, 0, rate);
			}
		});
		// Plays once loading finishes, through the listener above; a returned id of 0 is treated
		// as a failure and shown as a toast.
		int soundId = soundPool.load(Environment.getExternalStorageDirectory().getPath()
				+ "/AudioRecorder2/" + "" + string + ".mp3", 0);
		if (soundId == 0)
		{
			showToast("Please Try Again.");
		}
	}

	public void shareFile(File file)
	{
		shareVoice(file);
	}

	public void showToast(String message)
	{
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}

	/**
	 * In MODE_STREAM, write blocks until the whole buffer is queued, so it runs in a background
	 * AsyncTask rather than on the UI thread, on the track that audioTrack holds now.
	 */
	public void playBuffer(final byte[] buffer)
	{
		// The track is captured now, so a later playFile that replaces audioTrack does not change
		// which track this task writes to.
		final AudioTrack track = audioTrack;
		new AsyncTask<Void, Void, String>()
		{
			@Override
			protected String doInBackground(Void... params)
			{
				track.write(buffer, 0, buffer.length);
				return null;
			}

			// Empty hook that onPostExecute calls with the null result.
			protected void onResult(String data)
			{
			}

			@Override
			protected void onPostExecute(String result)
			{
				onResult(result);
			}
		}.execute();
	}

	/**
	 * Stops any current playback and plays the recording at position; if its file no longer
	 * exists, the entry is removed from the database and lists and the activity closes.
	 */
	public void togglePlayback(int position)
	{
		String error = null;
		try
		{
			String recordfolder2 = String.valueOf(Environment.getExternalStorageDirectory());
			File file = new File(recordfolder2 + "/AudioRecorder2/" + fileNames[position] + ".mp3");
			if (!file.exists())
			{
				dbHelper.deleteFile(fileNames[position]);
				fileNameList.remove(position);
				fileIdList.remove(position);
				fileNames[position] = "";
				fileIds[position] = 0;
				showToast("Sorry, this file has been deleted from phone storage");
				finish();
				return;
			}
			if (playCount > 0)
			{
				audioTrack.stop();
				if (soundStreamId != 0)
				{
					soundPool.stop(soundStreamId);
				}
			}
			// Modes other than 10 and 20 are streamed by playFile at that value as sample rate, so
			// a value of 8000 plays at 8000 Hz.
			if ((fileIds[position] != 10) && (fileIds[position] != 20))
			{
				playFile(fileIds[position], fileNames[position]);
			}
			else
			{
				if (soundStreamId != 0)
				{
					this.soundPool.stop(soundStreamId);
				}
				playSound(fileIds[position], fileNames[position]);
			}
		}
		catch (NullPointerException e)
		{
			// Null-pointer and illegal-state errors are only logged, so a failed tap leaves the
			// screen as it was.
			error = e.getMessage() + "";
			Log.e("Error null", error);
		}
		catch (IllegalStateException e)
		{
			error = e.getMessage() + "";
			Log.e("Error null", error);
		}
	}

	/**
	 * Reads the whole file into audioBuffer one byte at a time, then starts a new streaming
	 * AudioTrack and hands the buffer to playBuffer.
	 */
	public void playFile(final int voice_mode, String file_name)
	{
		playCount++;
		DataInputStream dis = null;
		// The minimum buffer is computed for 8000 Hz mono 16-bit and is used as the track's buffer
		// size whatever voice_mode is.
		minBufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		String recordfolder2 = String.valueOf(Environment.getExternalStorageDirectory());
		File file = new File(recordfolder2 + "/AudioRecorder2/" + file_name + ".mp3");
		try
		{
			dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file), 8000));
		}
		catch (FileNotFoundException e)
		{
			showToast("fILE NOT FOUND:" + e.getMessage());
		}
		// The buffer is as large as the file, and the loop below ends when available() reports no
		// more bytes, so every byte of the file ends up in it.
		audioBuffer = new byte[(int)file.length()];
		int i = 0;
		while (true)
		{
			try
			{
				if (!(dis.available() > 0))
				{
					break;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			try
			{
				audioBuffer[i] = dis.readByte();
				i++;
			}
			catch (IOException e)
			{
				showToast("I/O Exception:" + e.getMessage());
			}
		}
		try
		{
			dis.close();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		// the voice mode is used as the playback sample rate; the old track is released
		if (audioTrack != null)
		{
			audioTrack.release();
		}
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, voice_mode, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
		// The track starts before any data is written; in stream mode, sound begins as
		// playBuffer's write queues the buffer.
		audioTrack.play();
		playBuffer(audioBuffer);
	}

	/**
	 * Shows the row's options dialog: the first text stops playback and opens confirmDelete, and
	 * the second shares the file at selectedIndex.
	 */
	@SuppressLint("ResourceType")
	public void showOptionsDialog(final int selectedIndex)
	{
		final Dialog dialog = new Dialog(SavedVoiceList.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_delete_file);
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView titleText = (TextView)dialog.findViewById(R.id.textView5);
		TextView textView1 = (TextView)dialog.findViewById(R.id.textView1);
		TextView textView2 = (TextView)dialog.findViewById(R.id.TextView01);
		Typeface heading_font = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
		Typeface text_font = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
		textView1.setTypeface(text_font);
		textView2.setTypeface(text_font);
		titleText.setTypeface(heading_font);
		// Popup for option menu
		textView1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (playCount > 0)
				{
					audioTrack.stop();
				}
				// Checked apart from playCount, so a SoundPool stream stops even when no
				// AudioTrack was ever created.
				if (soundStreamId != 0)
				{
					soundPool.stop(soundStreamId);
				}
				confirmDelete(selectedIndex);
				dialog.dismiss();
			}
		});
		textView2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String recordfolder = String.valueOf(Environment.getExternalStorageDirectory());
				File file = new File(recordfolder + "/AudioRecorder2/" + fileNames[selectedIndex] + ".mp3");
				shareFile(file);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public void go_back(View v)
	{
		finish();
	}

	@Override
	public void onBackPressed()
	{
		// Stops the track and stream before closing the screen.
		if (playCount > 0)
		{
			audioTrack.stop();
			if (soundStreamId != 0)
			{
				soundPool.stop(soundStreamId);
			}
		}
		finish();
	}

	// Adapter Class
	public class VoiceListAdapter extends ArrayAdapter<String>
	{
		private Context context;
		int layoutResourceId = 0;
		ArrayList<String> items = new ArrayList<String>();
		CallState voiceManager = CallState.getInstance();

		public VoiceListAdapter(Context context, int layoutResourceId, ArrayList<String> items)
		{
			super(context, layoutResourceId, items);
			this.context = context;
			this.layoutResourceId = layoutResourceId;
			this.items = items;
		}

		/**
		 * Three view types, chosen by position % 3, all inflate the same simplerow2 layout.
		 */
		@Override
		public int getViewTypeCount()
		{
			return 3;
		}

		@Override
		public int getItemViewType(int position)
		{
			return position % 3;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View row = convertView;
			// The holder caches the row's child views on the row's tag, so recycled rows skip
			// findViewById.
			final RowViewHolder holder; // to reference the child views for later
										// actions
			if (row == null)
			{
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.simplerow2, parent, false);
				// cache views for fast access
				holder = new RowViewHolder();
				holder.nameView = (TextView)row.findViewById(R.id.TextView01);
				holder.rowLayout = (LinearLayout)row.findViewById(R.id.rel88);
				holder.playButton = (ImageView)row.findViewById(R.id.ImageView01);
				holder.optionsButton = (ImageView)row.findViewById(R.id.imageView1);
				row.setTag(holder);
			}
			else
			{
				holder = (RowViewHolder)row.getTag();
			}
			// The typeface is loaded from assets on every bind, not only when the row is created.
			Typeface text_font = Typeface.createFromAsset(context.getAssets(), "arial_round_style2.otf");
			holder.nameView.setTypeface(text_font);
			holder.nameView.setText(items.get(position) + "");
			// The icon is cleared and then set, so that a recycled row never keeps the previous
			// row's icon: the stop icon for the selected row, and play for all others.
			holder.playButton.setImageResource(0);
			if (selectedIndex == position)
			{
				holder.playButton.setImageResource(0);
				holder.playButton.setImageResource(R.drawable.stop_button);
			}
			else
			{
				holder.playButton.setImageResource(R.drawable.play_button);
			}
			// handle listener
			holder.nameView.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Records the tapped row, plays it, and redraws so the stop icon moves to this
					// row.
					selectedIndex = position;
					togglePlayback(selectedIndex);
					VoiceListAdapter.this.notifyDataSetChanged();
				}
			});
			holder.playButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					selectedIndex = position;
					togglePlayback(selectedIndex);
					VoiceListAdapter.this.notifyDataSetChanged();
				}
			});
			holder.optionsButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Only records the row and opens its options; playback is not started.
					selectedIndex = position;
					showOptionsDialog(selectedIndex);
				}
			});
			return row;
		}

		public class RowViewHolder
		{
			TextView nameView;
			LinearLayout rowLayout;
			ImageView playButton;
			ImageView optionsButton;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saved_voice_list);
		backButton = (ImageView)findViewById(R.id.back3);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p1)
			{
				// Back opens FirstScreenActivity_2 instead of finishing this screen.
				Intent i = new Intent(SavedVoiceList.this, FirstScreenActivity_2.class);
				startActivity(i);
				
			}
		});
		
		final Handler h = new Handler();
		int delay = 5000; // 1000 milliseconds == 1 second
		h.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
			}
		}, delay);
		
		// A VmPolicy built with no detections enabled replaces the process's current VM policy.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		listView = (ListView)findViewById(R.id.listView1);
		listView.setDivider(null);
		listView.setDividerHeight(0);
		fileNameList = dbHelper.getFileNames();
		fileIdList = dbHelper.getFileValues();
		// Entries whose file is missing are removed, and i-- makes the loop check the element that
		// moves into slot i; with [a, b, c] and a missing, b moves to 0 and is checked next.
		for (int i = 0; i < fileNameList.size(); i++)
		{
			String recordfolder = Environment.getExternalStorageDirectory().getPath();
			File file = new File(recordfolder + "/AudioRecorder2/" + fileNameList.get(i) + ".mp3");
			if (!file.exists())
			{
				dbHelper.deleteFile(fileNameList.get(i));
				fileNameList.remove(i);
				fileIdList.remove(i);
				i--;
			}
		}
		// The arrays and adapter are created only when entries remain; otherwise a toast is shown
		// and the list has no adapter.
		if (fileNameList.size() > 0)
		{
			fileIds = new int[fileIdList.size()];
			fileNames = new String[fileNameList.size()];
			for (int index = 0; index < fileNameList.size(); index++)
			{
				fileNames[index] = fileNameList.get(index) + "";
				fileIds[index] = Integer.parseInt(fileIdList.get(index) + "");
			}
			adapter = new VoiceListAdapter(this, 0, fileNameList);
			listView.setAdapter(adapter);
		}
		else
		{
			showToast("Sorry, There is no record voice found");
		}
		createFolders();
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> p, View view, int position, long l)
			{
				String recordfolder = String.valueOf(Environment.getExternalStorageDirectory());
				File file = new File(recordfolder + "/AudioRecorder2/" + fileNames[position] + ".mp3");
				showToast("Sharing File");
				shareFile(file);
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
	}
}
