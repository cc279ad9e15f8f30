/*
 * Looks up a devotee's tickets in the Firestore collection "devotee_database" by matching the
 * entered transaction id, email and phone. It then opens DisplayTicket with the "image_name"
 * values of the matching documents. The three fields are prefilled from the "user"
 * SharedPreferences. They are written back only when a lookup finds documents, so the last
 * successful inputs reappear next time. Submit validates the fields with isValidKey, isValidEmail
 * and isValidMobile, each of which sets the error on its own TextInputLayout, before showing the
 * progress bar and starting the asynchronous query.
 */
package com.alrovel.vbpune.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alrovel.vbpune.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public class GetTicket extends AppCompatActivity
{
    TextView tv_tittle,tv_body;
    TextInputEditText et_ticket_number,et_email,et_number;
    /**
     * Points at the "devotee_database" collection once onCreate has run. Every lookup is built
     * from it.
     */
    CollectionReference devRef;
    ImageView iv_submit;
    TextInputLayout textInputLayout,textInputLayout2,textInputLayout3;
    /**
     * The private "user" file holds the keys ticketId, email and phone. They are read at start and
     * written after a successful lookup.
     */
    SharedPreferences sharedPreferences;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_ticket);
        try {
            // requireNonNull turns a missing action bar into a NullPointerException, which is
            // caught. Either way the screen shows no action bar.
            Objects.requireNonNull(getSupportActionBar()).hide();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
         tv_tittle = findViewById(R.id.tv_tittle);
         tv_body = findViewById(R.id.tv_body);
         et_ticket_number = findViewById(R.id.et_ticket_number);
         iv_submit = findViewById(R.id.iv_submit);
         et_email = findViewById(R.id.et_email);
         et_number = findViewById(R.id.et_number);
         textInputLayout = findViewById(R.id.textInputLayout);
         textInputLayout2 = findViewById(R.id.textInputLayout2);
         textInputLayout3 = findViewById(R.id.textInputLayout3);
         progressBar = findViewById(R.id.progressBAr);
        tv_tittle.setTypeface(Main.tf_bold);
        tv_body.setTypeface(Main.tf_normal);
        sharedPreferences = getSharedPreferences("user",MODE_PRIVATE);
        // Missing keys, as on first launch, leave the matching field blank.
        String ticketid = sharedPreferences.getString("ticketId","");
        String email = sharedPreferences.getString("email","");
        String phone = sharedPreferences.getString("phone","");
        et_email.setText(email);
        et_number.setText(phone);
        et_ticket_number.setText(ticketid);
        et_ticket_number.setTypeface(Main.tf_normal);
        et_email.setTypeface(Main.tf_normal);
        et_number.setTypeface(Main.tf_normal);
        devRef = FirebaseFirestore.getInstance().collection("devotee_database");
        iv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All inputs are lowercased before querying. Because the query uses exact
                // equality, a stored value with capitals, for example in an email, will not match.
                // Lowercasing leaves digits unchanged.
                final String davoteeId = et_ticket_number.getText().toString().toLowerCase();
                final String email = et_email.getText().toString().toLowerCase();
                final String phone = et_number.getText().toString().toLowerCase();
                // Errors from an earlier attempt are cleared first, so only problems in the
                // current input are shown.
                textInputLayout.setError(null);
                textInputLayout2.setError(null);
                textInputLayout3.setError(null);
                // The && chain stops at the first failing check. With an empty key and a phone of
                // "123", only the key field gets an error, and the email and phone are not
                // examined.
                if (isValidKey(davoteeId, textInputLayout) && isValidEmail(email,textInputLayout2) && isValidMobile(phone,textInputLayout3)) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The three equality filters combine as AND, so a document must match the
                    // transaction id, the email and the phone.
                    final Query query = devRef.whereEqualTo("email", email).whereEqualTo("transaction_id", davoteeId).whereEqualTo("phone", phone);
                    // Final so the completion callback can fill it. It is handed to DisplayTicket
                    // in document order.
                    final ArrayList<String> imageNames = new ArrayList<>();
                    query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                QuerySnapshot snapshot = task.getResult();
                                if (snapshot != null) {
                                    // A successful query with no matching documents goes to the
                                    // "Sorry!" dialog rather than the failure toast.
                                    if (!snapshot.isEmpty()) {
                                        for (DocumentSnapshot doc : snapshot.getDocuments()) {
                                            // These writes sit inside the loop, so they run once
                                            // per document, always with the same three values.
                                            sharedPreferences.edit().putString("ticketId",davoteeId).apply();
                                            sharedPreferences.edit().putString("email",email).apply();
                                            sharedPreferences.edit().putString("phone",phone).apply();
                                            // If a matching document has no image_name field, get
                                            // returns null and toString throws. requireNonNull
                                            // throws if the document has no data.
                                            String name = Objects.requireNonNull(doc.getData()).get("image_name").toString();
                                            imageNames.add(name);
                                            Log.d("test", "DocumentSnapshot data: " + name);
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        });
                                        // The "image" extra carries one image name per matching
                                        // document.
                                        Intent intent = new Intent(GetTicket.this, DisplayTicket.class);
                                        intent.putStringArrayListExtra("image", imageNames);
                                        startActivity(intent);
                                    } else {
                                        Log.d("test", "No such document");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        });
                                        // The dialog only informs the user. Its single button
                                        // dismisses it and leaves the fields as entered.
                                        new AlertDialog.Builder(GetTicket.this, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
                                                .setIcon(R.drawable.emoji)
                                                .setTitle("Sorry!")
                                                .setMessage("We cannot find any ticket!\nPlease try later!")
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            } else {
                                // A failed task, for example a network error, is logged. The
                                // progress bar is hidden and a long toast asks the user to retry.
                                Log.d("test", "get failed with ", task.getException());
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(GetTicket.this, "Could not look up your ticket!\nPlease try later!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        });
    }

    public boolean isValidEmail(String email,TextInputLayout til) {
        if (isNullOrEmpty(email)) {
            til.setError("Please enter Email");
        } else {
            if (android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches())
                return true;

            else

                til.setError("Please enter a valid Email address.");
        }

        return false;
    }

    /**
     * Checks the ticket key: any non-empty text is valid.
     */
    public boolean isValidKey(String key, TextInputLayout til)
    {
        // Only empty input sets an error. Anything else is accepted without a format check.
        if (isNullOrEmpty(key)) {
            til.setError("Please enter valid Key.");
        } else {
            return true;
        }

        return false;
    }

    /**
     * Whitespace-only text is not empty, so a key of only spaces passes isValidKey.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Accepts exactly ten ASCII digits and nothing else. "0123456789" passes. "+910123456789"
     * fails because of the plus sign and the twelve digits, and so does a number with spaces, such
     * as "01234 56789".
     */
    public static boolean isValidMobile(String phone,TextInputLayout til) {
        if (isNullOrEmpty(phone)) {
            til.setError("Please enter Mobile number first.");
        } else {
            if (Pattern.matches("^[0-9]{10}$", phone))
                return true;
            else
                til.setError("Please enter a valid Mobile number.");
        }
        return false;
    }
}
