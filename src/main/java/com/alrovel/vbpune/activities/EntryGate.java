/*
 * Lists the entry gates for the category passed in the intent extra "category". Each row shows a
 * picture, a label, a gate name and a button that starts turn-by-turn navigation to that gate's
 * coordinates. onCreate builds one or two hard-coded gateGetSet entries for the category string
 * and hands the list to the inner adapter. The adapter reads the entries by position, both to fill
 * each row and to build the navigation URI. The base context is wrapped with LocaleChanger, and
 * onResume and onDestroy are forwarded to ActivityRecreationHelper, so the screen follows the
 * app's chosen language.
 */
package com.alrovel.vbpune.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrovel.vbpune.R;
import com.alrovel.vbpune.adapter.Utility;
import com.alrovel.vbpune.getSet.gateGetSet;
import com.franmontiel.localechanger.LocaleChanger;
import com.franmontiel.localechanger.utils.ActivityRecreationHelper;

import java.util.ArrayList;
import java.util.List;

public class EntryGate extends AppCompatActivity
{
    ListView lv_gate;
    /**
     * Built once in onCreate. The adapter is given this same list object, so the rows show exactly
     * the entries added here.
     */
    List<gateGetSet> data;
    TextView tv_gate_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_gate);
        // The null check covers a theme without an action bar. The up arrow enabled here is
        // handled in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.entry_gate_tittle);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        lv_gate = findViewById(R.id.lv_gate);
        data = new ArrayList<>();
        // The category is compared as a string against the literals "6" to "9". Any other value,
        // such as "10", falls through to the default branch.
        String category = getIntent().getStringExtra("category");
        //noinspection ConstantConditions
        switch (category) {

            // Categories "7" and "6" build identical entries: the Gate 2 and Gate 6 rows with the
            // same pictures and coordinates.
            case "7": {

                gateGetSet data1 = new gateGetSet();
                // The label is the category_extention string, one space, then whatever
                // Utility.getCategory returns for the same extra. Every entry in every branch
                // repeats this pattern.
                data1.setCategoryName(getString(R.string.category_extention) + " " + Utility.getCategory(getIntent().getStringExtra("category"), EntryGate.this));
                data1.setPicGate(R.drawable.gate2);
                // Latitude and longitude are kept as strings and inserted verbatim into the
                // navigation URI. They must therefore stay plain decimal numbers with a dot
                // separator.
                data1.setLatatitude("18.57604481");
                data1.setGateName("Block A - Gate 2");
                data1.setLongitude("73.76107448");
                data.add(data1);
                gateGetSet data6 = new gateGetSet();
                data6.setCategoryName(getString(R.string.category_extention) + " " + Utility.getCategory(getIntent().getStringExtra("category"), EntryGate.this));
                data6.setPicGate(R.drawable.gate6);
                data6.setLatatitude("18.57515486");
                data6.setGateName("Block B - Gate 6");
                data6.setLongitude("73.76201348");
                data.add(data6);
            }
            break;
            case "9":  {
                gateGetSet data1 = new gateGetSet();
                data1.setCategoryName(getString(R.string.category_extention) + " " + Utility.getCategory(getIntent().getStringExtra("category"), EntryGate.this));
                data1.setPicGate(R.drawable.gate3_5);
                data1.setLatatitude("18.57543926");
                data1.setGateName("Block A - Gate 3");
                data1.setLongitude("73.76091838");
                data.add(data1);
                gateGetSet data6 = new gateGetSet();
                data6.setCategoryName(getString(R.string.category_extention) + " " + Utility.getCategory(getIntent().getStringExtra("category"), EntryGate.this));
                data6.setPicGate(R.drawable.gate3_5);
                data6.setLatatitude("18.5751003");
                data6.setGateName("Block B - Gate 5");
                data6.setLongitude("73.76123662");
                data.add(data6);

            }
            break;
            case "6": {

                gateGetSet data1 = new gateGetSet();
                data1.setCategoryName(getString(R.string.category_extention) + " " + Utility.getCategory(getIntent().getStringExtra("category"), EntryGate.this));
                data1.setPicGate(R.drawable.gate2);
                data1.setLatatitude("18.57604481");
                data1.setGateName("Block A - Gate 2");
                data1.setLongitude("73.76107448");
                data.add(data1);
                gateGetSet data6 = new gateGetSet();
                data6.setCategoryName(getString(R.string.category_extention) + " " + Utility.getCategory(getIntent().getStringExtra("category"), EntryGate.this));
                data6.setPicGate(R.drawable.gate6);
                data6.setLatatitude("18.57515486");
                data6.setGateName("Block B - Gate 6");
                data6.setLongitude("73.76201348");
                data.add(data6);
            }
            break;
            // Category "8" is the only branch that produces a single row.
            case "8":{
                gateGetSet data6 = new gateGetSet();
                data6.setCategoryName(getString(R.string.category_extention) + " " + Utility.getCategory(getIntent().getStringExtra("category"), EntryGate.this));
                data6.setPicGate(R.drawable.gate4);
                data6.setLatatitude("18.57518932");
                data6.setGateName("Gate 4");
                data6.setLongitude("73.7611089");
                data.add(data6);
            }
            break;

            // Handles every category string not matched above, giving the Gate 1 and Gate 7 rows.
            default:
                gateGetSet data1 = new gateGetSet();
                data1.setCategoryName(getString(R.string.category_extention) + " " + Utility.getCategory(getIntent().getStringExtra("category"), EntryGate.this));
                data1.setPicGate(R.drawable.gate1);
                data1.setLatatitude("18.5776978");
                data1.setGateName("Block A - Gate 1");
                data1.setLongitude("73.7639263");
                data.add(data1);
                gateGetSet data6 = new gateGetSet();
                data6.setCategoryName(getString(R.string.category_extention) + " " + Utility.getCategory(getIntent().getStringExtra("category"), EntryGate.this));
                data6.setPicGate(R.drawable.gate7);
                data6.setLatatitude("18.57570677");
                data6.setGateName("Block B - Gate 7");
                data6.setLongitude("73.7622044");
                data.add(data6);
                break;
        }
        lv_gate.setAdapter(new CustomEntryAdapter(data));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the action bar up arrow. It is treated as a back press, which closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Exposes the gate list to the ListView. Row ids are simply the positions, and no other lookup
     * is done.
     */
    private class CustomEntryAdapter extends BaseAdapter {
        List<gateGetSet> data;

        public CustomEntryAdapter(List<gateGetSet> data) {
            this.data = data;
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
            // A recycled row view is reused instead of inflated. This is only correct because
            // every field below is set again on every call, so no value from a previous row
            // survives.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_entry_gate, parent, false);
            }
            ImageView iv_gate = convertView.findViewById(R.id.iv_gateEntry);
            TextView tv_category = convertView.findViewById(R.id.tv_category);
            TextView tv_gateNo = convertView.findViewById(R.id.tv_gate_number);
            TextView tv_subCategory = convertView.findViewById(R.id.tv_subCategory);
            TextView btn_map = convertView.findViewById(R.id.btn_map);
            // The fonts come from static fields on Main and are applied on each bind.
            tv_category.setTypeface(Main.tf_bold);
            tv_gateNo.setTypeface(Main.tf_normal);
            tv_subCategory.setTypeface(Main.tf_normal);
            iv_gate.setImageResource(data.get(position).getPicGate());
            tv_category.setText(data.get(position).getCategoryName());
            tv_gateNo.setText(data.get(position).getGateName());
            // The subtitle is made visible and given its text on every bind, whatever state the
            // recycled view was in.
            tv_subCategory.setVisibility(View.VISIBLE);
            tv_subCategory.setText(R.string.start_google);
            // A new listener replaces the old one on each bind. It captures this call's position,
            // so a recycled view always navigates to the entry it currently shows.
            btn_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For the Gate 2 entry this builds
                    // google.navigation:q=18.57604481,73.76107448. The %s placeholders copy the
                    // strings unchanged.
                    Uri gmmIntentUri = Uri.parse(String.format("google.navigation:q=%s,%s", data.get(position).getLatatitude(), data.get(position).getLongitude()));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Restricting the intent to the Maps package means resolveActivity returns
                    // null when that app is missing. In that case the toast is shown instead of
                    // starting anything.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // Verify that the intent will resolve to an activity
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    } else {
                        Toast.makeText(EntryGate.this, "Please install google maps", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return convertView;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the context here means later getString calls, including the row labels built in
        // onCreate, resolve in the locale chosen through LocaleChanger.
        super.attachBaseContext(LocaleChanger.configureBaseContext(base));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the library recreate the screen when the app locale changed while the screen was
        // not in the foreground.
        ActivityRecreationHelper.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy so the helper sees the activity while it is still being
        // torn down.
        ActivityRecreationHelper.onDestroy(this);
        super.onDestroy();
    }
}
