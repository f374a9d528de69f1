/*
 * Shows the activity_translucent layout with no further setup beyond AppCompatActivity's own.
 */
package com.elneno.online.elneno.mvp.ui.activity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elneno.online.elneno.R;

public class TranslucentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translucent);
    }
}
