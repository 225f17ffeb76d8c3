/*
 * Standalone screen with a bottom navigation bar whose five tabs only change a text label to the
 * tab's title string; it starts no other screen.
 */
package com.dalletix.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dalletix.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomActivity extends AppCompatActivity {

    private TextView mTextMessage;

    /**
     * The listener is created with the instance but reads mTextMessage only on a tap, after
     * onCreate has assigned it. Returning true marks the tab selected, and an unhandled id returns
     * false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    mTextMessage.setText(R.string.title_home);
                    return true;
                case R.id.navigation_orders:
                    mTextMessage.setText(R.string.orders);
                    return true;
                case R.id.navigation_subscription:
                    mTextMessage.setText(R.string.subscription);
                    return true;
                case R.id.navigation_account:
                    mTextMessage.setText(R.string.account);
                    return true;
                case R.id.navigation_wallet:
                    mTextMessage.setText(R.string.wellet);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        mTextMessage = findViewById(R.id.message);
        // The label is found before the listener is attached, because every tab case writes to it.
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }
}
