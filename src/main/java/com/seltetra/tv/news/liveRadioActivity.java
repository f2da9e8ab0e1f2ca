/*
 * Shows two web views, each loading a fixed HTML audio player element with its own stream source,
 * so the user can play either station; JavaScript is enabled in both. The back image and the back
 * key both close the screen, and both web views are destroyed when it goes away.
 */
package com.seltetra.tv.news;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class liveRadioActivity extends AppCompatActivity {
    private static final String  audio_muz_string = "<audio class=\"players\" id=\"playerMzg\" controls> <source src=\"http://radio-one.example:8576/;\" type=\"audio/ogg\">Your browser does not support the audio element.</audio>";
    private static final String  audio_bur_string = "<audio class=\"players\" id=\"playerBur\"  controls><source src=\"http://radio-two.example:8233/;\" type=\"audio/ogg\">Your browser does not support the audio element.</audio>";

    WebView muzaView,brueView;
    ImageView back;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_radio);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        muzaView = findViewById(R.id.audio_muza_fm);
        muzaView.getSettings().setJavaScriptEnabled(true);
        // With a null encoding, WebView uses its default handling of the data string.
        muzaView.loadData(audio_muz_string, "text/html", null);

        brueView = findViewById(R.id.audio_brue_fm);
        brueView.getSettings().setJavaScriptEnabled(true);
        brueView.loadData(audio_bur_string, "text/html", null);
    }

    @Override
    protected void onDestroy() {
        // Each web view is destroyed before super.onDestroy, which stops its playback and frees it
        // along with the screen.
        muzaView.destroy();
        brueView.destroy();
        super.onDestroy();
    }
}
