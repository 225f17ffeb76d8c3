/*
 * Shows one legal page in a WebView, chosen by the "LEGAL" extra. The extra becomes the title and
 * is compared, ignoring case, against three titles; each match loads a fixed page through
 * callwebView. callwebView binds the WebView and progress bar, enables JavaScript and DOM storage,
 * and installs myWebClient so links stay in this view, plus a chrome client that drives the
 * progress bar. Back walks the WebView history first. A header that matches none of the three
 * leaves web null and loads nothing.
 */
package com.dalletix.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalletix.R;

public class LegalEnquiryDetailActivity extends AppCompatActivity {

    TextView tv_header_legal;
    WebView web;
    ImageView imgback_legal;
     ProgressBar Pbar;

    /**
     * Replaced in onCreate by the "LEGAL" extra, which is also shown as the title and selects the
     * page.
     */
    String header = "";
    String discription = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_enquiry_detail);
        tv_header_legal = findViewById(R.id.tv_header_legal);
        imgback_legal = findViewById(R.id.imgback_legal);
        header = getIntent().getStringExtra("LEGAL");
        discription = getIntent().getStringExtra("DISCRIPTION");
        tv_header_legal.setText(header);

        // These titles are the labels LegalEnquiryActivity puts in its list, so any change must be
        // made in both places.
        if (header.equalsIgnoreCase("Privacy Policy")) {
                callApiPrivacy();
        } else if (header.equalsIgnoreCase("Terms and Conditions")) {
            callApiTermsConditions();
        } else if (header.equalsIgnoreCase("About Us")) {
            callApiAbout();
        }
        imgback_legal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });
    }

    private void callApiPrivacy() {
        callwebView("https://www.app-vendor.example/mobile/privacypolicy");
    }

    private void callApiTermsConditions() {
        callwebView("https://www.app-vendor.example/mobile/termsandcondition");
    }

    private void callApiAbout() {
        callwebView("https://www.app-vendor.example/mobile/aboutus");
    }

    /**
     * Back steps through the WebView's history first and leaves the screen only when there is no
     * history left, or no page was loaded.
     */
    @Override
    public void onBackPressed() {
        if(web != null && web.canGoBack()){
            web.goBack();
        }else{
            super.onBackPressed();
        }
    }


    /**
     * Binds the progress bar and WebView only when a page is chosen, which is why onBackPressed
     * has to handle a null web.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void callwebView(String mainUrl) {
        // Progress bar for the WebView
         Pbar = findViewById(R.id.progressBar2);

        web = findViewById(R.id.webview);
        web.setWebViewClient(new myWebClient());
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().getJavaScriptEnabled();
        // Overview mode makes the page start zoomed out to fit its content width on screen.
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setDomStorageEnabled(true);

        web.loadUrl(mainUrl);

        if (web.getUrl() != "") {
            web.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int progress) {

                    // The bar is shown while a load is in progress and hidden at 100. For example,
                    // a new link reporting 40 after a finished load makes the bar visible again at
                    // 40, and reaching 100 hides it.
                    if (progress < 100 && Pbar.getVisibility() == View.GONE) {
                        Pbar.setVisibility(View.VISIBLE);
                    }

                    Pbar.setProgress(progress);
                    if (progress == 100) {
                        Pbar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Keeps every navigation inside this WebView: shouldOverrideUrlLoading loads the requested url
     * itself and returns true, so no other app opens the link. onPageStarted only calls the
     * superclass, and onPageFinished does nothing.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Never load pages whose certificate failed validation
            handler.cancel();
        }
    }

}
