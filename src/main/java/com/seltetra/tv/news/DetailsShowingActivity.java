/*
 * Shows one news item handed over by whoever starts this screen: it reads a serialized news object
 * from the launching intent under "newsObj" and fills the date, category, heading and body text
 * views and the image view from it. The toolbar becomes the action bar, and the back image acts
 * like the system back key.
 */
package com.seltetra.tv.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltetra.tv.news.models.AllnewsModel;
import com.squareup.picasso.Picasso;

public class DetailsShowingActivity extends AppCompatActivity {
    TextView headingTv,detailTv,categoryTv,createdTv;
    ImageView newsImage,back,imageToolBar;
    Toolbar toolBar;
    AllnewsModel obj;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_showing);
        toolBar=findViewById(R.id.toolbar);
        back=findViewById(R.id.back);
        // Clicking the back image runs the normal back handling, which closes this screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imageToolBar=findViewById(R.id.imageView8);
        setSupportActionBar(toolBar);

        createdTv=findViewById(R.id.created_text_view_detailscreen);
        categoryTv=findViewById(R.id.category_text_view);
        headingTv=findViewById(R.id.details_news_heading_tv);
        detailTv=findViewById(R.id.news_detail_text_view);
        newsImage=findViewById(R.id.detail_screen_image_view);
        Intent intent = getIntent();
        // Without the "newsObj" extra, the views keep whatever the layout gives them.
        if(intent.getSerializableExtra("newsObj")!=null)
        {
            obj = (AllnewsModel) intent.getSerializableExtra("newsObj");
            createdTv.setText(obj.getCreated().toString());
            categoryTv.setText(obj.getCategory().toString());
            headingTv.setText(obj.getHeading().toString());
            detailTv.setText(obj.getDetail().toString());
            // Picasso shows the holder drawable until the image named by the model's image value
            // has loaded.
            Picasso.with(getApplicationContext())
                    .load(obj.getImage()).placeholder(R.drawable.holder)
                    .into(newsImage);

        }
    }

}
