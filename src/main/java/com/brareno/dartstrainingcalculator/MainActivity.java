/*
 * Entry activity: it only inflates the layout that holds the navigation host, so the graph decides
 * every screen shown.
 */
package com.brareno.dartstrainingcalculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the navigation graph; the score screen is its start destination.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
