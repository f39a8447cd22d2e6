/*
 * Shows the system permission prompt for the "permissions" extra with request code 1, then
 * finishes and passes the grant results to the shared PermissionUtils.
 */
package com.netease.game.gameacademy.base.utils.runtime_permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.netease.game.gameacademy.base.R;

public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks only on first creation, so a recreated activity does not prompt a second time.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
        }
        setContentView(R.layout.activity_permission);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A request delivered to an existing instance prompts again, using the new intent's
        // extras.
        ActivityCompat.requestPermissions(this, intent.getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // getInstance(this) binds PermissionUtils to this activity, which is already finishing.
        finish();
        PermissionUtils.getInstance(this).handleResult(grantResults);
    }
}
