/*
 * Keeps direct, typed references to the thirteen child views of the settings_activity layout so
 * callers can use them without repeated id lookups. Instances come from inflate, which builds the
 * layout from its resource and can attach it to a parent, or from bind, when the view tree already
 * exists. Both paths end in bind, which looks up every child by id and casts the root to
 * RelativeLayout. It returns only when all thirteen lookups succeed, and otherwise throws naming
 * the first id it could not find. Every field is final and is set once by the private constructor.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.KeyValueItemOne;
import com.lib.ui.ToolbarOne;

public final class SettingsActivityBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it typed as RelativeLayout rather
     * than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final KeyValueItemOne agreement;

    @NonNull
    public final KeyValueItemOne bdPhoneNumber;

    @NonNull
    public final KeyValueItemOne bdWechat;

    @NonNull
    public final KeyValueItemOne closeAccount;

    @NonNull
    public final KeyValueItemOne collectionChecklistOtherinfo;

    @NonNull
    public final KeyValueItemOne collectionChecklistUserinfo;

    @NonNull
    public final KeyValueItemOne privacyAgreement;

    @NonNull
    public final KeyValueItemOne quitAccount;

    @NonNull
    public final ToolbarOne settingToolbar;

    /**
     * tvGroupAccount, tvGroupApp and tvGroupOther are plain TextViews, unlike the KeyValueItemOne
     * rows, and each is checked by its own id in bind.
     */
    @NonNull
    public final TextView tvGroupAccount;

    @NonNull
    public final TextView tvGroupApp;

    @NonNull
    public final TextView tvGroupOther;

    @NonNull
    public final KeyValueItemOne versionCode;

    /**
     * Private, so a binding exists only after bind has found every view; the arguments come in the
     * same order bind looks them up.
     */
    private SettingsActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull KeyValueItemOne agreement, @NonNull KeyValueItemOne bdPhoneNumber,
            @NonNull KeyValueItemOne bdWechat, @NonNull KeyValueItemOne closeAccount,
            @NonNull KeyValueItemOne collectionChecklistOtherinfo,
            @NonNull KeyValueItemOne collectionChecklistUserinfo,
            @NonNull KeyValueItemOne privacyAgreement, @NonNull KeyValueItemOne quitAccount,
            @NonNull ToolbarOne settingToolbar, @NonNull TextView tvGroupAccount,
            @NonNull TextView tvGroupApp, @NonNull TextView tvGroupOther,
            @NonNull KeyValueItemOne versionCode) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.bdPhoneNumber = bdPhoneNumber;
        this.bdWechat = bdWechat;
        this.closeAccount = closeAccount;
        this.collectionChecklistOtherinfo = collectionChecklistOtherinfo;
        this.collectionChecklistUserinfo = collectionChecklistUserinfo;
        this.privacyAgreement = privacyAgreement;
        this.quitAccount = quitAccount;
        this.settingToolbar = settingToolbar;
        this.tvGroupAccount = tvGroupAccount;
        this.tvGroupApp = tvGroupApp;
        this.tvGroupOther = tvGroupOther;
        this.versionCode = versionCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The parent is still passed so the inflater
        // can build the root's layout params from it, and attaching is done below by addView.
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a check fails it is the id the exception
        // reports.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and reaching
        // the error path below. A successful run can't fall out of the block, because the block
        // ends in a return.
        missingId: {
            id = R.id.agreement;
            // Searches the children of rootView for this id; null means the layout has no view
            // with it.
            KeyValueItemOne agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            id = R.id.bd_phone_number;
            KeyValueItemOne bdPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (bdPhoneNumber == null) {
                break missingId;
            }

            id = R.id.bd_wechat;
            KeyValueItemOne bdWechat = ViewBindings.findChildViewById(rootView, id);
            if (bdWechat == null) {
                break missingId;
            }

            id = R.id.close_account;
            KeyValueItemOne closeAccount = ViewBindings.findChildViewById(rootView, id);
            if (closeAccount == null) {
                break missingId;
            }

            id = R.id.collection_checklist_otherinfo;
            KeyValueItemOne collectionChecklistOtherinfo = ViewBindings.findChildViewById(rootView, id);
            if (collectionChecklistOtherinfo == null) {
                break missingId;
            }

            id = R.id.collection_checklist_userinfo;
            KeyValueItemOne collectionChecklistUserinfo = ViewBindings.findChildViewById(rootView, id);
            if (collectionChecklistUserinfo == null) {
                break missingId;
            }

            id = R.id.privacy_agreement;
            KeyValueItemOne privacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (privacyAgreement == null) {
                break missingId;
            }

            id = R.id.quit_account;
            KeyValueItemOne quitAccount = ViewBindings.findChildViewById(rootView, id);
            if (quitAccount == null) {
                break missingId;
            }

            // The lookups run in a fixed order. If setting_toolbar and version_code were both
            // absent, only setting_toolbar would be reported, because the block is left at the
            // first failure.
            id = R.id.setting_toolbar;
            ToolbarOne settingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingToolbar == null) {
                break missingId;
            }

            id = R.id.tv_group_account;
            TextView tvGroupAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupAccount == null) {
                break missingId;
            }

            id = R.id.tv_group_app;
            TextView tvGroupApp = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupApp == null) {
                break missingId;
            }

            id = R.id.tv_group_other;
            TextView tvGroupOther = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupOther == null) {
                break missingId;
            }

            id = R.id.version_code;
            KeyValueItemOne versionCode = ViewBindings.findChildViewById(rootView, id);
            if (versionCode == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a RelativeLayout, even
            // when all thirteen children were found.
            return new SettingsActivityBinding((RelativeLayout) rootView, agreement, bdPhoneNumber,
                    bdWechat, closeAccount, collectionChecklistOtherinfo, collectionChecklistUserinfo,
                    privacyAgreement, quitAccount, settingToolbar, tvGroupAccount, tvGroupApp,
                    tvGroupOther, versionCode);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding with missing views is ever returned, so every public field is non-null
        // whenever an instance exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
