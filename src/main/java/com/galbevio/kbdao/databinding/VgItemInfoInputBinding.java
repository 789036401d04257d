/*
 * Binds the six views that vg_item_info_input places into a caller's container: a
 * ConstraintLayout, an EditText, an ImageView, two TextViews and a plain View. inflate requires a
 * parent, inflates the layout's views straight into it and binds that parent, so the root is the
 * caller's own container. bind works on any View as root and checks the six ids in a fixed order.
 * It returns only when every lookup succeeds and otherwise throws with the first missing id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class VgItemInfoInputBinding implements ViewBinding {
    /**
     * Plain View because it is the container passed to inflate or bind, not a view created from
     * this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivWarnIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    /**
     * Declared as View, so its lookup checks only that view_line exists, whatever its class.
     */
    @NonNull
    public final View viewLine;

    private VgItemInfoInputBinding(@NonNull View rootView, @NonNull ConstraintLayout clContent,
            @NonNull EditText etContent, @NonNull ImageView ivWarnIcon, @NonNull TextView tvTitle,
            @NonNull TextView tvUnit, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.etContent = etContent;
        this.ivWarnIcon = ivWarnIcon;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VgItemInfoInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail with the message "parent" before inflation,
        // even though the parameter is annotated @NonNull.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate call attaches the layout's views to parent, so no
        // addView is needed.
        inflater.inflate(R.layout.vg_item_info_input, parent);
        // The parent, not a newly created view, becomes the binding's root, and the six ids are
        // searched among its children.
        return bind(parent);
    }

    @NonNull
    public static VgItemInfoInputBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here and skips the return. id still holds the failing id, which the
        // code below turns into the exception message.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.et_content;
            // The result is assigned to EditText, so a view with this id of some other class would
            // throw ClassCastException at this assignment.
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_warn_icon;
            ImageView ivWarnIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWarnIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView is kept as given with no cast, so any container type is accepted as the
            // root.
            return new VgItemInfoInputBinding(rootView, clContent, etContent, ivWarnIcon, tvTitle,
                    tvUnit, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown when the container lacks any of the six ids, for example when bind is called on a
        // view into which this layout was never inflated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
