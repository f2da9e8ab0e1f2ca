/*
 * Plays one programme's video in a WebView. The programme arrives serialized in the "programObj"
 * extra and its title fills the header. Its video URL becomes the src of a full-size iframe, which
 * is loaded straight into the WebView as HTML, with JavaScript enabled for the embedded player.
 * The back button uses the normal back handling, and onDestroy tears down the WebView.
 */
package com.seltetra.tv.news;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.seltetra.tv.news.models.ModelforIndividualPrograms;

/**
 * Plays the programme passed in the "programObj" extra in an iframe, as liveTvActivity does.
 */
public class ProgramVideoPlayingActivity extends AppCompatActivity {
    WebView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_video_playing);
        setSupportActionBar(findViewById(R.id.toolbar));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ModelforIndividualPrograms program = (ModelforIndividualPrograms) getIntent().getSerializableExtra("programObj");
        ((TextView) findViewById(R.id.program_title)).setText(program.getTitle());
        videoView = findViewById(R.id.program_video_view);
        videoView.getSettings().setJavaScriptEnabled(true);
        videoView.loadData("<iframe width=\"100%\" height=\"100%\" src=\"" + program.getVideo() + "\" frameborder=\"0\" allowfullscreen=\"true\"></iframe>", "text/html", null);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView and stops its playback before the activity itself goes away.
        videoView.destroy();
        super.onDestroy();
    }
}
