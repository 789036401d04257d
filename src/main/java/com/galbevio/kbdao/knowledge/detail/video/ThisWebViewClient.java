package com.galbevio.kbdao.knowledge.detail.video;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of the knowledge text page. Once the page has loaded, every image is made to open
 * full size through the "imagelistner" JavaScript interface (ThisJavascriptInterface.openImage).
 */
public class ThisWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img');"
                + "for (var i = 0; i < objs.length; i++) {"
                + "objs[i].onclick = function() { window.imagelistner.openImage(this.src); };"
                + "}"
                + "})()");
    }
}
