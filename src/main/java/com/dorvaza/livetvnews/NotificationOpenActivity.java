/*
 * Shows a screen with one button that posts a local notification. On Android O and later, it first
 * registers a notification channel with the same ID the builder uses. Tapping the notification
 * opens this activity again and dismisses the notification. onCreate only inflates the layout and
 * wires the button to showNotification().
 */
package com.dorvaza.livetvnews;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotificationOpenActivity extends AppCompatActivity {
    private Button showNotificationButton;


    public void showNotification() {

        // This stays null below Android O; on those versions the compat helper does nothing with
        // channels.
        NotificationChannel notificationChannel=null;

        //For android oreo and higher versions, Notification channels are required.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel("Chanel_ID", "Chanel_Name", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(true);
            notificationChannel.setDescription("Notification Data");
        }

        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        notificationHelper.createNotificationChannel(notificationChannel);

        // The notification points back to this same activity.
        Intent notificationIntent = new Intent(this, NotificationOpenActivity.class);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntentWithParentStack(notificationIntent);
        taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        // The channel ID must match the one used to create the channel above, or on Android O and
        // later the notification is posted to a channel that was never created.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"Chanel_ID");
        notificationBuilder.setContentText("Telugu Live News Application");
        notificationBuilder.setContentTitle("Telugu Live News");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        notificationBuilder.setContentIntent(contentIntent);
        // The notification is removed when the user taps it.
        notificationBuilder.setAutoCancel(true);
        // A fixed ID of 1 means each tap of the button replaces the earlier notification instead
        // of adding another.
        notificationHelper.notify(1, notificationBuilder.build());


    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_open);
      Intent intent= getIntent();
        String video=intent.getStringExtra("VIDEO");

        showNotificationButton = findViewById(R.id.shownotification);
        showNotificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotification();
            }
        });
    }
}
