/*
 * Gives typed references to the controller layout's views: back and share controls, top and bottom
 * bars, center-start and restart-or-pause buttons, a seek bar with position and duration texts, a
 * cover image, a title, and loading, error and completed panels with their texts. inflate produces
 * the layout's RelativeLayout root unattached, adds it to a parent if asked, and passes it to
 * bind. bind looks up all eighteen children by ID and builds the binding only when every lookup
 * succeeds. Callers then read the public fields directly.
 */
package com.lib.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.videoplayer.R;

public final class NiceVideoPalyerControllerBinding implements ViewBinding {
    /**
     * Every public field is non-null and final, because bind never reaches the constructor while
     * any lookup has failed.
     */
    public final ImageView back;
    public final LinearLayout bottom;
    public final ImageView centerStart;
    public final LinearLayout completed;
    public final TextView duration;
    /**
     * Kept private and exposed through getRoot; its RelativeLayout type means bind's root must be
     * a RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final LinearLayout error;
    public final ImageView fullScreen;
    public final ImageView image;
    public final TextView loadText;
    public final LinearLayout loading;
    public final TextView position;
    public final TextView replay;
    public final ImageView restartOrPause;
    public final TextView retry;
    public final SeekBar seek;
    public final TextView share;
    public final TextView title;
    public final LinearLayout top;

    /**
     * Private, so the only path to an instance is bind, which has already checked every argument
     * for null.
     */
    private NiceVideoPalyerControllerBinding(RelativeLayout rootView, ImageView back, LinearLayout bottom, ImageView centerStart, LinearLayout completed, TextView duration, LinearLayout error, ImageView fullScreen, ImageView image, TextView loadText, LinearLayout loading, TextView position, TextView replay, ImageView restartOrPause, TextView retry, SeekBar seek, TextView share, TextView title, LinearLayout top) {
        this.rootView = rootView;
        this.back = back;
        this.bottom = bottom;
        this.centerStart = centerStart;
        this.completed = completed;
        this.duration = duration;
        this.error = error;
        this.fullScreen = fullScreen;
        this.image = image;
        this.loadText = loadText;
        this.loading = loading;
        this.position = position;
        this.replay = replay;
        this.restartOrPause = restartOrPause;
        this.retry = retry;
        this.seek = seek;
        this.share = share;
        this.title = title;
        this.top = top;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static NiceVideoPalyerControllerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is left standalone and unattached.
        return inflate(inflater, null, false);
    }

    public static NiceVideoPalyerControllerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself instead of the
        // parent, which bind needs; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.nice_video_palyer_controller, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, in which case parent must be non-null or
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NiceVideoPalyerControllerBinding bind(View rootView) {
        // 记录当前查找的ID，查找失败时用于报错
        int missingId = R.id.back;
        // Lookups search the views under rootView in a fixed order and stop at the first null.
        // When several views are absent, the error therefore names only the earliest one in this
        // order.
        ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            missingId = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
            if (bottom != null) {
                missingId = R.id.center_start;
                ImageView centerStart = ViewBindings.findChildViewById(rootView, R.id.center_start);
                if (centerStart != null) {
                    missingId = R.id.completed;
                    LinearLayout completed = ViewBindings.findChildViewById(rootView, R.id.completed);
                    if (completed != null) {
                        missingId = R.id.duration;
                        TextView duration = ViewBindings.findChildViewById(rootView, R.id.duration);
                        if (duration != null) {
                            missingId = R.id.error;
                            LinearLayout error = ViewBindings.findChildViewById(rootView, R.id.error);
                            if (error != null) {
                                missingId = R.id.full_screen;
                                ImageView fullScreen = ViewBindings.findChildViewById(rootView, R.id.full_screen);
                                if (fullScreen != null) {
                                    missingId = R.id.image;
                                    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
                                    if (image != null) {
                                        missingId = R.id.load_text;
                                        TextView loadText = ViewBindings.findChildViewById(rootView, R.id.load_text);
                                        if (loadText != null) {
                                            missingId = R.id.loading;
                                            LinearLayout loading = ViewBindings.findChildViewById(rootView, R.id.loading);
                                            if (loading != null) {
                                                missingId = R.id.position;
                                                TextView position = ViewBindings.findChildViewById(rootView, R.id.position);
                                                if (position != null) {
                                                    missingId = R.id.replay;
                                                    TextView replay = ViewBindings.findChildViewById(rootView, R.id.replay);
                                                    if (replay != null) {
                                                        missingId = R.id.restart_or_pause;
                                                        ImageView restartOrPause = ViewBindings.findChildViewById(rootView, R.id.restart_or_pause);
                                                        if (restartOrPause != null) {
                                                            missingId = R.id.retry;
                                                            TextView retry = ViewBindings.findChildViewById(rootView, R.id.retry);
                                                            if (retry != null) {
                                                                missingId = R.id.seek;
                                                                SeekBar seek = ViewBindings.findChildViewById(rootView, R.id.seek);
                                                                if (seek != null) {
                                                                    missingId = R.id.share;
                                                                    TextView share = ViewBindings.findChildViewById(rootView, R.id.share);
                                                                    if (share != null) {
                                                                        missingId = R.id.title;
                                                                        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                                        if (title != null) {
                                                                            missingId = R.id.top;
                                                                            LinearLayout top = ViewBindings.findChildViewById(rootView, R.id.top);
                                                                            if (top != null) {
                                                                                // Only reached when all eighteen lookups succeeded;
                                                                                // even then, a root that is not a RelativeLayout
                                                                                // fails this cast with ClassCastException.
                                                                                return new NiceVideoPalyerControllerBinding((RelativeLayout) rootView, back, bottom, centerStart, completed, duration, error, fullScreen, image, loadText, loading, position, replay, restartOrPause, retry, seek, share, title, top);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric ID into
        // its full resource name, so the message says which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
