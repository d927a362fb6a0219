/*
 * Adds a VideoView to the base layout and streams the extra's URL, rewritten by
 * ServerCommunication.forServer, with a MediaController for play, pause and seeking; playback is
 * requested as soon as the URI is set.
 */
package com.brivolin.main;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brivolin.webService.ServerCommunication;

/**
 * Plays the video of the "B_KEY_URL" extra. While this screen is on top, BaseActivity's back,
 * settings and home first ask the seminar follow-up question.
 */
public class BariVideoViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout baseLayout = (LinearLayout) findViewById(R.id.baseLinearLayout);
		baseLayout.addView(getLayoutInflater().inflate(R.layout.bari_video, null));
		VideoView videoView = (VideoView) baseLayout.findViewById(R.id.bari_videoview);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(ServerCommunication.forServer(getIntent().getStringExtra("B_KEY_URL"))));
		videoView.start();
	}
}
