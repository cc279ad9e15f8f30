/*
 * Wires the home screen: a slide pager, buttons to the gate, ticket and helpline screens, a
 * language picker, and a reminder list fed by AppViewModel's LiveData. The gate and language
 * buttons open list dialogs, and the picked position decides the result: for gates it becomes a
 * 1-based category extra, for languages it indexes my_app.SUPPORTED_LOCALES. Picking a language
 * stores it through LocaleChanger and recreates the screen. The lifecycle hooks at the end keep
 * every screen in that language.
 */
package com.alrovel.vbpune.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovel.vbpune.AppViewModel;
import com.alrovel.vbpune.R;
import com.alrovel.vbpune.adapter.SlidingImage_Adapter;
import com.alrovel.vbpune.adapter.Utility;
import com.alrovel.vbpune.database.reminderGetSet;
import com.alrovel.vbpune.my_app;
import com.franmontiel.localechanger.LocaleChanger;
import com.franmontiel.localechanger.utils.ActivityRecreationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the slides, the way to every other screen, the stored reminders and the language
 * choice.
 */
public class Main extends AppCompatActivity
{
    /**
     * The app's typefaces, read by every screen; set when the class loads, so a screen opened
     * before Main has them too.
     */
    public static Typeface tf_bold = Typeface.DEFAULT_BOLD;
    public static Typeface tf_normal = Typeface.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager vp_slides = findViewById(R.id.vp_slides);
        // SlidingImage_Adapter supplies the pages; MainTest expects three.
        vp_slides.setAdapter(new SlidingImage_Adapter(Main.this));

        findViewById(R.id.btn_gate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(Main.this)
                        .setTitle(R.string.entry_gate)
                        .setItems(R.array.listArrayCat, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // EntryGate and Utility.getCategory read the 1-based position.
                                Intent intent = new Intent(Main.this, EntryGate.class);
                                // Example: the eighth item has which 7 and sends the string "8".
                                intent.putExtra("category", String.valueOf(which + 1));
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        });
        findViewById(R.id.btn_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main.this, GetTicket.class));
            }
        });
        findViewById(R.id.btn_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main.this, HelpLine.class));
            }
        });

        // The chosen language is named on its button; the list is in SUPPORTED_LOCALES order.
        Button btn_language = findViewById(R.id.btn_language);
        // The index is made 1-based for Utility.getLan: the second locale, index 1, becomes "2",
        // and MainTest expects the button to show Hindi for it. A stored locale missing from the
        // list gives -1, so "0" is passed.
        int current = my_app.SUPPORTED_LOCALES.indexOf(LocaleChanger.getLocale());
        btn_language.setText(getString(R.string.language) + ": "
                + Utility.getLan(String.valueOf(current + 1), Main.this));
        btn_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(Main.this)
                        .setTitle(R.string.language)
                        .setItems(R.array.listArrayLan, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // listArrayLan must list languages in SUPPORTED_LOCALES order and
                                // be no longer than it, because which indexes the list directly.
                                LocaleChanger.setLocale(my_app.SUPPORTED_LOCALES.get(which));
                                // The helper rebuilds this screen at once in the new language.
                                // Other open screens update in their own onResume.
                                ActivityRecreationHelper.recreate(Main.this);
                            }
                        })
                        .show();
            }
        });

        TextView tv_reminders = findViewById(R.id.tv_reminders);
        tv_reminders.setTypeface(tf_bold);
        ListView lv_reminder = findViewById(R.id.lv_reminder);
        // The adapter starts with an empty list, so the ListView can draw before the first query
        // result arrives.
        final ReminderAdapter adapter = new ReminderAdapter();
        lv_reminder.setAdapter(adapter);
        // ViewModelProviders returns the same AppViewModel after recreation. With this activity as
        // owner, updates arrive only while it is started, and the observer is dropped on destroy.
        ViewModelProviders.of(this).get(AppViewModel.class).getReData()
                .observe(this, new Observer<List<reminderGetSet>>() {
                    @Override
                    public void onChanged(@Nullable List<reminderGetSet> reminders) {
                        // The adapter keeps the delivered list itself, and notifyDataSetChanged
                        // makes the ListView redraw from it.
                        adapter.data = reminders;
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Stored reminders, newest first as the query gives them: message over date-time.
     */
    private class ReminderAdapter extends BaseAdapter {
        List<reminderGetSet> data = new ArrayList<>();

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids come from the database row, so an id stays with its reminder when the list
            // reorders.
            return data.get(position).getReminderId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when the list has none to recycle. A recycled row is
            // refilled below, so both texts and typefaces are set on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            TextView tv_message = convertView.findViewById(android.R.id.text1);
            TextView tv_time = convertView.findViewById(android.R.id.text2);
            tv_message.setText(data.get(position).getReminderMessage());
            tv_time.setText(data.get(position).getReminderDateTime());
            tv_message.setTypeface(tf_bold);
            tv_time.setTypeface(tf_normal);
            return convertView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates this screen if the language was changed on another screen while this one was
        // paused.
        ActivityRecreationHelper.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the helper tracking this activity; it pairs with the onResume call.
        ActivityRecreationHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Applies the stored locale to the base context, so every resource lookup on this screen
        // uses it.
        super.attachBaseContext(LocaleChanger.configureBaseContext(base));
    }
}
