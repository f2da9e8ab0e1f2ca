/*
 * Shows one web view holding a fixed embedded player frame for a live stream, with JavaScript on.
 * The back image and the back key both close the screen, and the web view is destroyed with the
 * activity.
 */
package com.seltetra.tv.news;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class liveTvActivity extends AppCompatActivity {

    private static final String Movie_string = "<iframe scrolling=\"no\" class=\"dstreamone_embed\" width=\"100%\" height=\"100%\" src=\"http://player.example/tv/player.php?autoplay=0\" frameborder=\"0\" allowfullscreen=\"true\" webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\">";
    ImageView back;
    WebView videoView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs first and then the usual back handling, so the screen closes either
                // way.
                finish();
                onBackPressed();
            }
        });

        videoView = findViewById(R.id.video_playing_frame_live);
        videoView.getSettings().setJavaScriptEnabled(true);
        videoView.loadData(Movie_string, "text/html", null);
    }

    @Override
    protected void onDestroy() {
        // Destroying the web view releases its player before the activity is torn down.
        videoView.destroy();
        super.onDestroy();
    }
}
