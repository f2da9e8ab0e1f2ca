/*
 * Robolectric tests for the item details screen and for the push-message path that leads to it.
 * The first test builds DetailsShowingActivity with a news item and checks that each text view
 * shows its field and that the image view still shows the holder drawable. The second test starts
 * GCMPushReceiverService with message intents, then checks the notification it posts and the
 * intent that the notification opens.
 */
package com.seltetra.tv.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltetra.tv.news.models.AllnewsModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsShowingActivityTest {
    static String text(DetailsShowingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemWithTheHolderWhileItsImageLoads() {
        AllnewsModel item = new AllnewsModel();
        item.setHeading("Heading");
        item.setDetail("Detail");
        item.setCategory("Sports");
        item.setCreated("2026-12-16");
        // The image URL points at port 1 on this machine, where nothing is served, so the final
        // check sees the placeholder still in place.
        item.setImage("http://localhost:1/none.png");
        DetailsShowingActivity details = Robolectric.buildActivity(DetailsShowingActivity.class,
                new Intent().putExtra("newsObj", item)).setup().get();
        assertEquals("Heading", text(details, R.id.details_news_heading_tv));
        assertEquals("Detail", text(details, R.id.news_detail_text_view));
        assertEquals("Sports", text(details, R.id.category_text_view));
        assertEquals("2026-12-16", text(details, R.id.created_text_view_detailscreen));
        ImageView image = details.findViewById(R.id.detail_screen_image_view);
        assertEquals(R.drawable.holder, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pushMessageNotifiesAndOpensTheItem() {
        String[] keys = {"heading", "detail", "category", "created", "image"};
        // The listener service removes the "from" extra before the remaining extras reach
        // onMessageReceived.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender");
        // A first message carrying only the heading "earlier" is sent before the full one. The
        // assertions then show that the notification at id 0, and the intent it saves, carry the
        // second message's values.
        Robolectric.buildService(GCMPushReceiverService.class, new Intent(message).putExtra("heading", "earlier")).create().startCommand(0, 1);
        // Each extra's value is its own key, so the last assertion can compare every field against
        // the keys array in the same order.
        for (String key : keys) message.putExtra(key, key);
        Robolectric.buildService(GCMPushReceiverService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("heading", shadowOf(notification).getContentText());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DetailsShowingActivity.class.getName(), open.getComponent().getClassName());
        AllnewsModel item = (AllnewsModel) open.getSerializableExtra("newsObj");
        assertEquals(Arrays.asList(keys), Arrays.asList(item.getHeading(), item.getDetail(), item.getCategory(), item.getCreated(), item.getImage()));
    }
}
