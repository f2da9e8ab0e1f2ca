/*
 * Shows the headings of one news category at a time and sends taps on to other screens. The
 * spinner position indexes keys, which picks a serialized list from the launching intent.
 * shownData keeps that list so that a tapped row's position maps back to the same item, which is
 * passed to DetailsShowingActivity as "newsObj". The live TV and radio buttons start their players
 * directly, while the programmes button first fetches the programme list and starts
 * selectProgramList with it only once the request succeeds.
 */
package com.seltetra.tv.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.seltetra.tv.news.endpoints.RetrofitCaller;
import com.seltetra.tv.news.models.AllnewsModel;
import com.seltetra.tv.news.models.ModelforIndividualPrograms;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The main screen: the headings of the category chosen in the spinner, from the six lists that
 * SplashActivity passes under "int", "nat", "spo", "ent", "bus" and "fea".
 */
public class LoadingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The spinner position is used as an index into this array, so its order must match the
     * entries of R.array.categories: position 3 reads the "ent" extra.
     */
    private static final String[] keys = {"int", "nat", "spo", "ent", "bus", "fea"};
    ListView list;
    Spinner categorySpinner;
    ArrayList<AllnewsModel> shownData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        setSupportActionBar(findViewById(R.id.toolbar));
        list = findViewById(R.id.news_list);
        categorySpinner = findViewById(R.id.category_spinner);
        categorySpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.categories, android.R.layout.simple_spinner_dropdown_item));
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list and its adapter are replaced on every selection, which keeps row
                // positions and shownData indices aligned. The spinner also reports its initial
                // selection, so the first category is listed without any user action.
                shownData = (ArrayList<AllnewsModel>) getIntent().getSerializableExtra(keys[position]);
                ArrayList<String> headings = new ArrayList<>();
                for (AllnewsModel news : shownData) headings.add(news.getHeading());
                list.setAdapter(new ArrayAdapter<>(LoadingActivity.this, android.R.layout.simple_list_item_1, headings));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes shownData directly because the headings were added to the
                // adapter from that list in the same order.
                startActivity(new Intent(LoadingActivity.this, DetailsShowingActivity.class).putExtra("newsObj", shownData.get(position)));
            }
        });
        findViewById(R.id.live_tv_button).setOnClickListener(this);
        findViewById(R.id.live_radio_button).setOnClickListener(this);
        findViewById(R.id.programmes_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons registered in onCreate reach this method, so any view other than
        // the two live buttons is the programmes button. The next activity starts later, from the
        // callback, once the response arrives.
        if (v.getId() == R.id.live_tv_button) startActivity(new Intent(this, liveTvActivity.class));
        else if (v.getId() == R.id.live_radio_button) startActivity(new Intent(this, liveRadioActivity.class));
        else new RetrofitCaller().api.getProgramsResponce(new Callback<ArrayList<ModelforIndividualPrograms>>() {
            @Override
            public void success(ArrayList<ModelforIndividualPrograms> programs, Response response) {
                startActivity(new Intent(LoadingActivity.this, selectProgramList.class).putExtra("programList", programs));
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }
}
