/*
 * Shows the verification screen with four digit fields and sends the user on when a control is
 * tapped: the verify button opens the home screen and the back image opens the sign-in screen.
 * onCreate sets the layout, binds the views and then attaches the listeners, in that order,
 * because the listeners need views that are already bound.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalletix.R;

/*
 * this class is for the login verification screen.
 */
public class LoginVerification extends AppCompatActivity implements View.OnClickListener {

    private TextView tvReset_otp, tvSetNumber;
    private EditText edFirstNumber, edSecondNumber, edthirdNumber, edFourthNumber;
    Button btnVerify;
    ImageView imgback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_varification);

        //initialize
        initialize();

        //clicklistner
        clickListner();

    }

    /**
     * Runs after setContentView, since findViewById only finds these ids once the layout is
     * inflated.
     */
    private void initialize() {
        tvSetNumber = findViewById(R.id.tvSetNumber);
        edFirstNumber = findViewById(R.id.edFirstNumber);
        edSecondNumber = findViewById(R.id.edSecondNumber);
        edthirdNumber = findViewById(R.id.edthirdNumber);
        edFourthNumber = findViewById(R.id.edFourthNumber);
        btnVerify = findViewById(R.id.btnVerify);
        imgback = findViewById(R.id.imgback);
    }

    /**
     * Both views report to this activity's onClick, which tells them apart by view id.
     */
    private void clickListner() {
        btnVerify.setOnClickListener(this);
        imgback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two registered here fall through and do nothing.
        switch (v.getId()) {
            case R.id.btnVerify:
                startActivity(new Intent(LoginVerification.this, MainHomeActivity.class));
                break;
            case R.id.imgback:
                // Opens the sign-in screen with a new start instead of finishing, so this screen
                // stays on the back stack beneath it.
                startActivity(new Intent(LoginVerification.this, SignInActivity.class));
                break;
        }
    }
}
