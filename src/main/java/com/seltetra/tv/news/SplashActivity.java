/*
 * Loads six news categories at once and hands them all to the loading screen. onCreate starts six
 * threads that each make one request. Each success stores its list in a field and sets that
 * category's flag, and the success that finds all six flags set packs the lists into a bundle,
 * starts LoadingActivity and finishes. Any failure shows a message and finishes instead. A handler
 * runnable reposts itself every two seconds until onDestroy removes it, and a Google API client
 * reports the screen to app indexing between onStart and onStop, so onCreate must build the client
 * before onStart runs.
 */
package com.seltetra.tv.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.seltetra.tv.news.endpoints.RetrofitCaller;
import com.seltetra.tv.news.models.AllnewsModel;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SplashActivity extends AppCompatActivity {
    private Handler handler;
    /**
     * It only schedules itself again two seconds later, so it keeps repeating until onDestroy
     * removes it.
     */
    private Runnable runnable= new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 2000);
        }
    };
    RetrofitCaller caller;
    /**
     * Each list field is filled by its category's success callback and is read only by getData.
     */
    ArrayList<AllnewsModel>  internationalData;
    ArrayList<AllnewsModel>  nationalData;
    ArrayList<AllnewsModel>  sportsData;
    ArrayList<AllnewsModel>  entertainmentData;
    ArrayList<AllnewsModel>  businessData;
    ArrayList<AllnewsModel>  featureData;
    /**
     * There is one flag per category, and each is set true only by that category's success
     * callback; none is ever reset.
     */
    boolean checkint=false,checknat=false,checkspo=false,checkent=false,checkbus=false,checkfea=false;
    private GoogleApiClient client;

    // True once every news category has been loaded
    public boolean checkToMove()
    {
        // All six must be true; with five loaded and entertainment still pending, for example,
        // this returns false and nothing moves on.
        if(checkbus && checkent && checkfea && checkint && checknat && checkspo) return true;
        return false;
    }

    /**
     * Called from the success callback that completes the set, so every list has been assigned by
     * then.
     */
    public void getData()
    {
    Intent intent=new Intent(SplashActivity.this,LoadingActivity.class);
        Bundle bundle=new Bundle();
        // Each list is stored as a Serializable under a short key, so any reader has to use these
        // same keys.
        bundle.putSerializable("int",internationalData);
        bundle.putSerializable("nat",nationalData);
        bundle.putSerializable("spo",sportsData);
        bundle.putSerializable("ent",entertainmentData);
        bundle.putSerializable("bus",businessData);
        bundle.putSerializable("fea",featureData);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the splash, so going back from the next screen does not return here.
        finish();
    }
    // A failed request ends the splash, once, with a message.
    public void loadFailed()
    {
        // Because of the isFinishing check, only the first failure shows the toast, whether
        // several requests fail or one fails after the splash has already moved on.
        if(!isFinishing())
        {
            Toast.makeText(this, R.string.load_failed, Toast.LENGTH_LONG).show();
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Each thread only starts an asynchronous Retrofit call with a callback, so the thread
        // ends quickly and the result arrives through the callback.
        Thread internationalThread=new Thread(new Runnable() {
            @Override
            public void run() {
                RetrofitCaller caller =new RetrofitCaller() ;
                caller.api.getWorldResponce(new Callback<ArrayList<AllnewsModel>>() {
                    @Override
                    public void success(ArrayList<AllnewsModel> allnewsModels, Response response) {
                        internationalData=allnewsModels;
                        // The flag is set only after the list is stored, so checkToMove never sees
                        // a category as done while its field is still null.
                        checkint=true;
                        if(checkToMove())
                        {
                            getData();
                        }
                    }


                    @Override
                    public void failure(RetrofitError error) {
                        loadFailed();
                    }
                });
            }
        });
        // Same steps as the international request, for the national list and flag.
        Thread nationalThread=new Thread(new Runnable() {
            @Override
            public void run() {
                RetrofitCaller caller =new RetrofitCaller() ;
                caller.api.getNationalResponce(new Callback<ArrayList<AllnewsModel>>() {
                    @Override
                    public void success(ArrayList<AllnewsModel> allnewsModels, Response response) {
                        nationalData=allnewsModels;
                        checknat=true;
                        if(checkToMove())
                        {
                            getData();
                        }
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        loadFailed();
                    }
                });
            }
        });
        Thread sportsThread=new Thread(new Runnable() {
            @Override
            public void run() {
                RetrofitCaller caller =new RetrofitCaller() ;
                caller.api.getSportsResponce(new Callback<ArrayList<AllnewsModel>>() {
                    @Override
                    public void success(ArrayList<AllnewsModel> allnewsModels, Response response) {
                        sportsData=allnewsModels;
                        checkspo=true;
                        if(checkToMove())
                        {
                            getData();
                        }
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        loadFailed();
                    }
                });
            }
        });
        // The business list comes from getKarobarResponce and the feature list from
        // getLatestResponce, and both follow the same store, flag and check steps.
        Thread businessThread=new Thread(new Runnable() {
            @Override
            public void run() {
                RetrofitCaller caller =new RetrofitCaller() ;
                caller.api.getKarobarResponce(new Callback<ArrayList<AllnewsModel>>() {
                    @Override
                    public void success(ArrayList<AllnewsModel> allnewsModels, Response response) {
                        businessData=allnewsModels;
                        checkbus=true;
                        if(checkToMove())
                        {
                            getData();
                        }

                    }
                    @Override
                    public void failure(RetrofitError error) {
                        loadFailed();
                    }
                });
            }
        });
        Thread featureThread=new Thread(new Runnable() {
            @Override
            public void run() {
                RetrofitCaller caller =new RetrofitCaller() ;
                caller.api.getLatestResponce(new Callback<ArrayList<AllnewsModel>>() {

                    @Override
                    public void success(ArrayList<AllnewsModel> allnewsModels, Response response) {
                        featureData=allnewsModels;
                        checkfea=true;
                        if(checkToMove())
                        {
                            getData();
                        }

                    }
                    @Override
                    public void failure(RetrofitError error) {
                        loadFailed();
                    }
                });
            }
        });
        // Entertainment follows the same steps; because the six calls run side by side, any of the
        // six callbacks can be the one that calls getData.
        Thread entertainmentThread=new Thread(new Runnable() {
            @Override
            public void run() {
                RetrofitCaller caller =new RetrofitCaller() ;
                caller.api.getEntertainmentResponce(new Callback<ArrayList<AllnewsModel>>() {

                    @Override
                    public void success(ArrayList<AllnewsModel> allnewsModels, Response response) {
                        entertainmentData=allnewsModels;
                        checkent=true;
                        if(checkToMove())
                        {
                            getData();
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        loadFailed();
                    }
                });

            }
        });
        // The handler is created on the main thread before the threads start, so onDestroy has it
        // to remove the runnable from.
        handler = new Handler();
        handler.postDelayed(runnable, 2000);
        internationalThread.start();
        nationalThread.start();
        sportsThread.start();
        businessThread.start();
        featureThread.start();
        entertainmentThread.start();
        // The client is built here because onStart connects it right after onCreate returns.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing the repeating runnable stops the two-second reposts once the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the menu with no items.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();


        // Connect before starting the view action; onStop ends it with an identical Action and
        // then disconnects, so the two calls must stay matched.
        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Splash Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.seltetra.tv.news/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Splash Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.seltetra.tv.news/http/host/path")
        );
        // Ending the action uses the client, so it runs before the disconnect.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
}
