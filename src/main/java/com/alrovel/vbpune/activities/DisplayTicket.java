/*
 * Stacks one full-width image view per ticket in the ticket layout and has Glide load each name
 * into its view. The up arrow acts like Back. LocaleChanger and ActivityRecreationHelper keep the
 * screen in the language chosen on the home screen.
 */
package com.alrovel.vbpune.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrovel.vbpune.GlideApp;
import com.alrovel.vbpune.R;
import com.franmontiel.localechanger.LocaleChanger;
import com.franmontiel.localechanger.utils.ActivityRecreationHelper;

import java.util.ArrayList;

/**
 * Shows the ticket images that GetTicket found, one under another, from the names in the
 * intent's "image" list.
 */
public class DisplayTicket extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_ticket);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.my_ticket);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout ll_ticket = findViewById(R.id.ll_ticket);
        // The caller must always pass this extra, since the loop reads the list without a null
        // check; an empty list leaves the layout empty.
        ArrayList<String> images = getIntent().getStringArrayListExtra("image");
        for (String name : images) {
            ImageView iv_ticket = new ImageView(DisplayTicket.this);
            // With WRAP_CONTENT height, adjusting bounds lets each view's height follow its
            // image's aspect ratio at full width.
            iv_ticket.setAdjustViewBounds(true);
            ll_ticket.addView(iv_ticket, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Glide ties each load to this activity's lifecycle, so pending loads stop when the
            // screen goes away.
            GlideApp.with(this).load(name).into(iv_ticket);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen the same way Back does.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper recreates this screen if the language changed while it was in the background;
        // the onDestroy call below is its pair.
        ActivityRecreationHelper.onResume(this);
    }

    @Override
    protected void onDestroy() {
        ActivityRecreationHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context applies the stored locale before any resource is read, so
        // every string loads in the chosen language.
        super.attachBaseContext(LocaleChanger.configureBaseContext(base));
    }
}
