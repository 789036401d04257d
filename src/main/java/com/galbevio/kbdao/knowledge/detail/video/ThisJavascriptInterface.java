/*
 * Lets WebView page script open a tapped image full screen: the page calls openImage with a URL,
 * which is wrapped as the only entry of a list and shown in the OpenImage viewer, styled by
 * MyAppPhotosTheme and launched from the stored context.
 */
package com.galbevio.kbdao.knowledge.detail.video;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.elvishew.xlog.XLog;
import com.flyjingfish.openimagelib.OpenImage;
import com.galbevio.kbdao.R;

import java.util.ArrayList;
import java.util.List;

public class ThisJavascriptInterface {
    private Context context;

    public ThisJavascriptInterface(Context context) {
        this.context=context;
    }

    /**
     * The annotation makes this method callable from JavaScript once the object is added to a
     * WebView; such calls arrive on the WebView's bridge thread, not the UI thread.
     */
    @JavascriptInterface
    public void openImage(String url) {
        XLog.i(url);
        ImageEntity entity=new ImageEntity();
        entity.photoUrl=url;
        entity.resourceType=0;
        List<ImageEntity> imageEntities=new ArrayList<>();
        imageEntities.add(entity);

        // With a one-item list, click position 0 always selects the URL passed in; no source view
        // is tied to the viewer.
        OpenImage.with(context)
                //设置控件不响应点击打开大图模式
                .setNoneClickView()
                //设置Activity或Fragment样式
                .setOpenImageStyle(R.style.MyAppPhotosTheme)
                .setImageUrlList(imageEntities)
                .setClickPosition(0)
                .show();
    }
}
