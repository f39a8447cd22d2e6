/*
 * Shows either the service agreement or the privacy policy in a WebView, chosen by the "type"
 * intent extra. Type 0 loads the agreement and type 1, which is the default when the extra is
 * missing, loads the policy. The title bar's left button closes the screen.
 */
package com.netease.game.gameacademy.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.widget.TitleBar;

public class LoginAgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = this.getIntent().getIntExtra("type",1);
        setContentView(R.layout.activity_login_agreement);

        BitmapUtil.initCaptureState(this);
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginAgreementActivity.this.finish();
            }
        });
        WebView webView = findViewById(R.id.webView);
        // Types other than 0 or 1 leave the title and the WebView empty.
        if(type==0){
            titleBar.setTitle(FTPReply.getString(R.string.service_agreement_title));
            webView.loadUrl("https://terms.example/ssi/contract.html");
        }else if(type==1){
            titleBar.setTitle(FTPReply.getString(R.string.privacy_policy_title));
            webView.loadUrl("http://policy.example/legal.html");
        }
    }
}
