/*
 * Lists the programs passed in by the starting screen and opens the video player for the one
 * tapped. The list arrives as a Serializable under "programList" and goes into a custom adapter,
 * and a tap starts ProgramVideoPlayingActivity with that program as its "programObj" extra. The
 * back image runs normal back handling.
 */
package com.seltetra.tv.news;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.seltetra.tv.news.adapters.MyCustomAdapterForPrograms;
import com.seltetra.tv.news.models.ModelforIndividualPrograms;

import java.util.ArrayList;

public class selectProgramList extends AppCompatActivity {
    ListView list;
    ProgressDialog pDialog;
    ImageView back,imageToolBar;

    MyCustomAdapterForPrograms adapter;
    ArrayList<ModelforIndividualPrograms> model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_program_list);
        Toolbar toolbar=findViewById(R.id.toolbar);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pDialog=new ProgressDialog(this);
        list=findViewById(R.id.listView8);
        imageToolBar=findViewById(R.id.imageView8);
        Intent intent=getIntent();
        // getExtras must be non-null and "programList" must hold an ArrayList of program models;
        // the raw cast is unchecked, so a wrong element type only fails when an item is used.
        model=(ArrayList)intent.getExtras().getSerializable("programList");
        adapter=new MyCustomAdapterForPrograms(model,selectProgramList.this);

        setSupportActionBar(toolbar);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // startActivity returns without waiting for the new screen, so the dialog is shown
                // and dismissed within this same call.
                pDialog.show();
                Intent intent=new Intent(selectProgramList.this,ProgramVideoPlayingActivity.class).putExtra("programObj",model.get(position));
                startActivity(intent);
                pDialog.dismiss();
            }
        });
        adapter.notifyDataSetChanged();
    }
}
