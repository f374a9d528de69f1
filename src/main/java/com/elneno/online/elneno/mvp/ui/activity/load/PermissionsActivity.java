package com.elneno.online.elneno.mvp.ui.activity.load;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.elneno.online.elneno.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * Shown when storage access was denied for good: says why it is needed and opens the app's page
 * of the system settings. Coming back, the splash runs again.
 */
public class PermissionsActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_permissions;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.btn_settings).setOnClickListener(v -> startActivity(new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))));
    }

    /**
     * Back from the settings: closes this and the waiting splash, and starts the splash anew.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startActivity(new Intent(this, LoadActivity.class));
        AppManager.getAppManager().killAll();
    }
}
