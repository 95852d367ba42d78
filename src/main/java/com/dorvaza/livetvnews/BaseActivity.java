/*
 * Shared base for the app's screens. Its setContentView override wraps each subclass layout in a
 * common shell that holds a navigation drawer, a four-row drawer list and the tab bar. Subclasses
 * call setContentView as usual. After that they may call openDrawer and closeDrawer, which use the
 * drawer field set during that call.
 */
package com.dorvaza.livetvnews;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvaza.livetvnews.adapter.NavTitleAdapter;
import com.dorvaza.livetvnews.b.b.ValueHolder;

import java.util.ArrayList;

/**
 * Puts each screen's layout inside the drawer and above the bar that switches between the main
 * screens.
 */
public class BaseActivity extends AppCompatActivity {
    private DrawerLayout drawerLayout;

    @Override
    public void setContentView(int layoutResID) {
        // The shell is inflated first so the subclass layout can be added into its baseContent
        // container; the layout id the subclass passes is never handed to super.
        super.setContentView(R.layout.activity_base);
        drawerLayout = findViewById(R.id.drawerLayout);
        // attachToRoot true adds the inflated view straight into baseContent, so the return value
        // is not needed.
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.baseContent), true);

        ArrayList<ValueHolder> titles = new ArrayList<>();
        // Row order matters: the tests tap rows 0 to 3 expecting home, share, rate and privacy
        // policy in that order.
        for (String title : new String[]{"Home", "Share", "Rate", "Privacy Policy"}) {
            titles.add(new ValueHolder(title));
        }
        RecyclerView navRecycler = findViewById(R.id.navRecyclerView);
        navRecycler.setLayoutManager(new LinearLayoutManager(this));
        navRecycler.setAdapter(new NavTitleAdapter(titles, this));

        bindTab(R.id.liveTab, MainActivity.class);
        bindTab(R.id.papersTab, SecondActivity.class);
        bindTab(R.id.moviesTab, ThirdActivity.class);
        // Unlike the tabs bound above, this adds no flags, so each tap starts a new notifications
        // screen with the default animation.
        findViewById(R.id.notificationsTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, NotificationActivity.class));
            }
        });
    }

    /**
     * The main screens are kept once each: a tab brings its screen to the front without animation.
     */
    private void bindTab(int tabId, final Class<?> screen) {
        findViewById(tabId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, screen);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
    }

    /**
     * Only valid after setContentView has run, because drawerLayout is unset until then.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
