/*
 * Glide module that turns a prefixed string into a Bitmap of a video's first frame.
 * registerComponents installs a Factory that builds a Loader. The Loader accepts only strings that
 * start with VIDEO_PREFIX. It strips the prefix and hands the rest to a Fetcher, keyed by the
 * whole string. The Fetcher reads the frame synchronously in loadData and reports it, or the
 * failure, through Glide's callback.
 */
package com.galbevio.kbdao.video.loadfirst;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.signature.ObjectKey;

import java.util.HashMap;

/**
 * 视频首帧封面：Glide.load(VIDEO_PREFIX + 视频地址) 加载该视频的第一帧。
 * <p>
 * This Glide module registers the loader for such strings; Glide finds it through the manifest
 * entry {@code <meta-data android:name="com.galbevio.kbdao.video.loadfirst.FirstFrameLoadModel"
 * android:value="GlideModule" />}. Until the frame arrives (or if it can't be read) the request's
 * placeholder shows.
 */
public class FirstFrameLoadModel implements GlideModule {

    /**
     * Example: VIDEO_PREFIX + "/files/a.mp4" gives the Fetcher "/files/a.mp4"; the prefix is
     * counted by its length, so changing it needs no other edit.
     */
    public static final String VIDEO_PREFIX = "kbd-video-first-frame:";

    /**
     * No builder option is changed; the empty body only satisfies the interface.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend puts this loader ahead of Glide's own String loaders. Strings without the prefix
        // fail handles() and fall through to those.
        registry.prepend(String.class, Bitmap.class, new Factory());
    }

    private static class Factory implements ModelLoaderFactory<String, Bitmap> {
        @NonNull
        @Override
        public ModelLoader<String, Bitmap> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Loader holds no state, so a new one per build is enough.
            return new Loader();
        }

        @Override
        public void teardown() {
        }
    }

    private static class Loader implements ModelLoader<String, Bitmap> {
        @Nullable
        @Override
        public LoadData<Bitmap> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
            // The cache key is the full prefixed string, so each video gets its own entry, apart
            // from any plain string with the same address.
            return new LoadData<>(new ObjectKey(model), new Fetcher(model.substring(VIDEO_PREFIX.length())));
        }

        @Override
        public boolean handles(@NonNull String model) {
            // Glide asks handles() before buildLoadData, which is why the substring there can
            // assume the prefix is present.
            return model.startsWith(VIDEO_PREFIX);
        }
    }

    /**
     * Reads the frame at 0 with MediaMetadataRetriever; remote addresses are read over the network.
     */
    private static class Fetcher implements DataFetcher<Bitmap> {
        private final String mVideoUrl;

        Fetcher(String videoUrl) {
            mVideoUrl = videoUrl;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The "http" test also matches "https". Those addresses use the overload that
                // takes a header map, here empty, and everything else is treated as a local path.
                if (mVideoUrl.startsWith("http")) {
                    retriever.setDataSource(mVideoUrl, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(mVideoUrl);
                }
                // Time 0 with OPTION_CLOSEST_SYNC takes the sync frame nearest the start; the call
                // returns null when no frame can be decoded.
                Bitmap frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    callback.onDataReady(frame);
                } else {
                    callback.onLoadFailed(new IllegalStateException("no frame in " + mVideoUrl));
                }
            } catch (Exception e) {
                // Any exception becomes a load failure, so the request shows its placeholder or
                // error image instead of crashing.
                callback.onLoadFailed(e);
            } finally {
                try {
                    // The release has its own try, so a failing release cannot override the result
                    // already sent to the callback.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * Nothing to free here; the retriever is already released at the end of loadData.
         */
        @Override
        public void cleanup() {
        }

        /**
         * Once loadData has started, the blocking read runs to its end; cancelling does nothing.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Every load reports REMOTE, local paths included; Glide's disk-cache strategy reads
            // this value.
            return DataSource.REMOTE;
        }
    }
}
