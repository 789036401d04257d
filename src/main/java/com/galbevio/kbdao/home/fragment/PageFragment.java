/*
 * Shows one image in a page fragment, loaded by Glide from the URL given to newInstance. The URL
 * travels in the argument Bundle, is read in onCreate and is used in onCreateView, so a fragment
 * recreated by the framework loads the same image again.
 */
package com.galbevio.kbdao.home.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbevio.kbdao.R;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.io.IOException;
import java.net.URL;

/**
 * A simple {@link Fragment} subclass.
 */
public class PageFragment extends Fragment {
    private static final String ARG_TEXT = "param1";

    private String url;
    ImageView imageView;
    URL imageUrl = null;

    public PageFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the image URL in the argument Bundle so it survives fragment recreation.
     */
    public static PageFragment newInstance(String url) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // url stays null when the fragment was created without newInstance.
            url = getArguments().getString(ARG_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        imageView = (ImageView) view.findViewById(R.id.img_view);
        // Skips both the memory and disk caches, so every view creation downloads the image again,
        // for example when a page is rebuilt after paging away. The request is bound to this
        // fragment's lifecycle.
        Glide.with(PageFragment.this)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);

        init();

        return view;
    }

    private void init() {
    }


    private void requestImg(URL imgUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(imgUrl.openStream());
                    showImg(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showImg(Bitmap bitmap) {
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
