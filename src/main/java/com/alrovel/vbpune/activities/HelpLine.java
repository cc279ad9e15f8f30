/*
 * Shows a fixed list of helpline contacts, each with a name, a description, an icon and a call
 * button that opens the dialer with the contact's number. onCreate builds six helpGetSet entries,
 * mostly from string resources, in display order and hands them to the inner adapter. The adapter
 * renders the first entry as a centred header without icon or call button. The base context is
 * wrapped with LocaleChanger and the lifecycle is forwarded to ActivityRecreationHelper, so the
 * texts follow the chosen language.
 */
package com.alrovel.vbpune.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrovel.vbpune.R;
import com.alrovel.vbpune.getSet.helpGetSet;
import com.franmontiel.localechanger.LocaleChanger;
import com.franmontiel.localechanger.utils.ActivityRecreationHelper;

import java.util.ArrayList;
import java.util.List;

public class HelpLine extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testt);
        // When the theme has no action bar, getSupportActionBar returns null and setTitle throws.
        // The exception is caught, so the list still appears, just without a title or up arrow.
        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getString(R.string.helpline));
            actionBar.setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        ListView listView = findViewById(R.id.lv_helpLine);
        // The order of the add calls is the display order. The entry added first, built from
        // help_1, becomes the header row.
        List<helpGetSet> data = new ArrayList<>();
        helpGetSet helpGetSet = new helpGetSet();
        helpGetSet.setName(getString(R.string.help_1));
        helpGetSet.setAddress(getString(R.string.help1_address));
        helpGetSet.setImage_id(R.drawable.ic_person_add_black_24dp);
        helpGetSet.setPhone(getString(R.string.help1_mobile));
        data.add(helpGetSet);
        helpGetSet helpGetSet4 = new helpGetSet();
        helpGetSet4.setName(getString(R.string.help4));
        helpGetSet4.setAddress(getString(R.string.help4_address));
        helpGetSet4.setImage_id(R.drawable.ic_policeman);
        helpGetSet4.setPhone(getString(R.string.help4_mobile));
        data.add(helpGetSet4);
        helpGetSet helpGetSet3 = new helpGetSet();
        helpGetSet3.setName(getString(R.string.help5));
        helpGetSet3.setAddress(getString(R.string.help5_address));
        helpGetSet3.setImage_id(R.drawable.ic_person_add_black_24dp);
        helpGetSet3.setPhone(getString(R.string.help5_mobile));
        data.add(helpGetSet3);
        // This entry uses literal text rather than string resources, so it does not change when
        // the app language changes.
        helpGetSet help6 = new helpGetSet();
        help6.setName("Kiran");
        help6.setAddress("Accommodation queries");
        help6.setImage_id(R.drawable.ic_person_add_black_24dp);
        help6.setPhone("+910000000000");
        data.add(help6);
        helpGetSet helpGetSet5 = new helpGetSet();
        helpGetSet5.setName(getString(R.string.help3));
        helpGetSet5.setAddress(getString(R.string.help3_address));
        helpGetSet5.setImage_id(R.drawable.ic_person_add_black_24dp);
        helpGetSet5.setPhone(getString(R.string.help3_mobile));
        data.add(helpGetSet5);
        helpGetSet helpGetSet2 = new helpGetSet();
        helpGetSet2.setName(getString(R.string.help2));
        helpGetSet2.setAddress(getString(R.string.help2_address));
        helpGetSet2.setImage_id(R.drawable.ic_person_add_black_24dp);
        helpGetSet2.setPhone(getString(R.string.help2_mobile));
        data.add(helpGetSet2);
        // The adapter is given this same list object. Nothing is added to it afterwards.
        listView.setAdapter(new CustomHelpAdapter(HelpLine.this, data));
    }

    private class CustomHelpAdapter extends BaseAdapter {
        Context context;
        List<helpGetSet> data;

        public CustomHelpAdapter(Context context, List<helpGetSet> data) {
            this.data = data;
            this.context = context;
        }

        /**
         * Every row is reported as disabled, so the list treats no row as selectable. Taps reach
         * only the call button's own listener.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused. Text, image and listener are set again on every call,
            // and the header styling is reset further down.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_helpline, parent, false);
            }
            ImageView iv_image = convertView.findViewById(R.id.iv_image);
            TextView tv_tittle = convertView.findViewById(R.id.tv_tittle);
            TextView tv_address = convertView.findViewById(R.id.tv_address);
            RelativeLayout btn_call = convertView.findViewById(R.id.btn_call);
            iv_image.setImageResource(data.get(position).getImage_id());
            tv_tittle.setText(data.get(position).getName());
            tv_address.setText(data.get(position).getAddress());

            tv_tittle.setTypeface(Main.tf_bold);
            tv_address.setTypeface(Main.tf_normal);

            // A new listener replaces the old one on each bind. It captures this call's position,
            // so a recycled row dials the number it currently shows.
            btn_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String number = data.get(position).getPhone();
                    // ACTION_DIAL with a "tel" URI opens the dialer with the number filled in but
                    // does not place the call. Uri.fromParts encodes the number, so characters
                    // such as a leading plus sign are kept.
                    Intent callintent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                    startActivity(callintent);
                }
            });
            // The first row has no icon or call button, and its text is centred. Other rows set
            // them back, since a recycled view may have been the first row's.
            if (position == 0) {
                btn_call.setVisibility(View.GONE);
                tv_address.setGravity(Gravity.CENTER);
                tv_tittle.setGravity(Gravity.CENTER);
                iv_image.setVisibility(View.GONE);
            } else {
                btn_call.setVisibility(View.VISIBLE);
                tv_address.setGravity(Gravity.START);
                tv_tittle.setGravity(Gravity.START);
                iv_image.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the library recreate the screen when the app locale changed while it was not in the
        // foreground. The rebuilt list then picks up the new strings.
        ActivityRecreationHelper.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the helper still sees the activity before it is torn
        // down.
        ActivityRecreationHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate. It acts like a back press and closes
        // this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context makes every getString call in onCreate resolve in the locale
        // chosen through LocaleChanger.
        super.attachBaseContext(LocaleChanger.configureBaseContext(base));
    }
}
