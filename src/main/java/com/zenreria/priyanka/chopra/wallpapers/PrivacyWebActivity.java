/*
 * Loads a fixed policy page in a WebView, and returns to StartActivity when OK is pressed.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class PrivacyWebActivity extends AppCompatActivity {

    private WebView webView;
    private Button btn_ok;
    private String privacy_url = "http://policy-site.example/privacypolicy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        btn_ok = findViewById(R.id.btn_ok_web);

        webView = findViewById(R.id.webView1);

        webView.loadUrl(privacy_url);
        // Returning true after view.loadUrl keeps every followed link inside this WebView instead
        // of handing it to a browser app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent().setClass(getApplicationContext(), StartActivity.class));
                // Finishing here drops this screen from the back stack, so pressing Back from
                // StartActivity does not reopen the policy page.
                finish();
            }
        });
    }
}
