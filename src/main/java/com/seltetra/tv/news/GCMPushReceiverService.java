/*
 * Turns each incoming push message into a system notification. The heading, created, detail, image
 * and category values in the message bundle are copied into a news model. Tapping the notification
 * opens the details screen with that model as its "newsObj" extra, and the heading is also the
 * notification text.
 */
package com.seltetra.tv.news;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.seltetra.tv.news.models.AllnewsModel;

public class GCMPushReceiverService extends GcmListenerService {
    AllnewsModel model;
    //This method will be called on every new message received
    @Override
    public void onMessageReceived(String from, Bundle data) {
        //Getting the message from the bundle
        String head;
        // A new model is made for each message, so each notification carries its own values;
        // getString gives null for any key the message lacks.
        model=new AllnewsModel();
        head=data.getString("heading");
        this.model.setHeading(data.getString("heading"));
        this.model.setCreated(data.getString("created"));
        this.model.setDetail(data.getString("detail"));
        this.model.setImage(data.getString("image"));
        this.model.setCategory(data.getString("category"));
        sendNotification(head,this.model);
    }

    /**
     * This method is generating a notification and displaying the notification
     */
    private void sendNotification(String message,AllnewsModel newsModel) {
        Intent intent = new Intent(this, DetailsShowingActivity.class).putExtra("newsObj",newsModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and swaps in the
        // newest extras, and FLAG_ONE_SHOT lets it fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this)
                .setSound(defaultSoundUri)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("My GCM message :X:X")
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed id 0, a new message replaces the notification already shown instead of
        // adding another one.
        notificationManager.notify(0 , noBuilder.build());
    }
}
