package com.galsano.monitor.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder until the settings screen is written. */
public class SettingsActivity extends AppCompatActivity {
}
