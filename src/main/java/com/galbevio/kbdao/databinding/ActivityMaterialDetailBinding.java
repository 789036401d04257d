/*
 * Binds the activity_material_detail layout, rooted at a ConstraintLayout, to twenty-three typed
 * view fields. These cover an app bar, a PDFView with its MultiStateView, info, suggestion, VIP
 * and footer sections, and a TagTextView for title tags. Both inflate overloads funnel into bind,
 * which checks each of the twenty-three ids in declaration order and constructs the binding only
 * if every one resolves. No field is assigned after construction, so a binding stays tied to the
 * view tree it was built from.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;
import com.lib.ui.view.tagtextview.TagTextView;

public final class ActivityMaterialDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clPdfInfo;

  @NonNull
  public final ConstraintLayout clSuggest;

  @NonNull
  public final ConstraintLayout clToVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final MultiStateView msvPdf;

  @NonNull
  public final PDFView pdfView;

  /**
   * Typed as plain View, so the layout may put any view class under the right id without breaking
   * the lookup or the constructor.
   */
  @NonNull
  public final View right;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipHint;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvPdfPageNum;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvSuggestTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TagTextView tvTitleTags;

  /**
   * Private. Arguments are stored as given, in the order bind passes them, so adding a view means
   * changing the fields, this signature and the call in bind together.
   */
  private ActivityMaterialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ConstraintLayout clFooter,
      @NonNull ConstraintLayout clPdfInfo, @NonNull ConstraintLayout clSuggest,
      @NonNull ConstraintLayout clToVip, @NonNull ImageView ivBack, @NonNull ImageView ivCoverImage,
      @NonNull MultiStateView msvPdf, @NonNull PDFView pdfView, @NonNull View right,
      @NonNull TextView tvAuthor, @NonNull TextView tvBuy, @NonNull TextView tvConfirm,
      @NonNull TextView tvFlow, @NonNull TextView tvLoadMore, @NonNull TextView tvOpenVip,
      @NonNull TextView tvOpenVipHint, @NonNull TextView tvPages, @NonNull TextView tvPdfPageNum,
      @NonNull TextView tvSuggest, @NonNull TextView tvSuggestTitle, @NonNull TextView tvTitle,
      @NonNull TagTextView tvTitleTags) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.clFooter = clFooter;
    this.clPdfInfo = clPdfInfo;
    this.clSuggest = clSuggest;
    this.clToVip = clToVip;
    this.ivBack = ivBack;
    this.ivCoverImage = ivCoverImage;
    this.msvPdf = msvPdf;
    this.pdfView = pdfView;
    this.right = right;
    this.tvAuthor = tvAuthor;
    this.tvBuy = tvBuy;
    this.tvConfirm = tvConfirm;
    this.tvFlow = tvFlow;
    this.tvLoadMore = tvLoadMore;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipHint = tvOpenVipHint;
    this.tvPages = tvPages;
    this.tvPdfPageNum = tvPdfPageNum;
    this.tvSuggest = tvSuggest;
    this.tvSuggestTitle = tvSuggestTitle;
    this.tvTitle = tvTitle;
    this.tvTitleTags = tvTitleTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps attachment under this method's control.
    // An attachToParent of true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_material_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first null stops the chain, so a layout missing several of these views reports only the
    // earliest, for example cl_footer before tv_buy.
    missingId: {
      id = R.id.cl_appbar;
      // Each generic lookup is cast to the local's type on assignment, so a view of the wrong
      // class under an id throws ClassCastException rather than breaking out with its id.
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_pdf_info;
      ConstraintLayout clPdfInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPdfInfo == null) {
        break missingId;
      }

      id = R.id.cl_suggest;
      ConstraintLayout clSuggest = ViewBindings.findChildViewById(rootView, id);
      if (clSuggest == null) {
        break missingId;
      }

      id = R.id.cl_to_vip;
      ConstraintLayout clToVip = ViewBindings.findChildViewById(rootView, id);
      if (clToVip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.msv_pdf;
      MultiStateView msvPdf = ViewBindings.findChildViewById(rootView, id);
      if (msvPdf == null) {
        break missingId;
      }

      // This id resource is named pdfView in camel case, unlike the snake_case ids around it, and
      // the layout must declare it under exactly that name.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_hint;
      TextView tvOpenVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipHint == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tv_pdf_page_num;
      TextView tvPdfPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfPageNum == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_suggest_title;
      TextView tvSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tags;
      // TagTextView is the most specific type here; a plain TextView under tv_title_tags would
      // fail the assignment cast.
      TagTextView tvTitleTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTags == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast still throws
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new ActivityMaterialDetailBinding((ConstraintLayout) rootView, clAppbar, clFooter,
          clPdfInfo, clSuggest, clToVip, ivBack, ivCoverImage, msvPdf, pdfView, right, tvAuthor,
          tvBuy, tvConfirm, tvFlow, tvLoadMore, tvOpenVip, tvOpenVipHint, tvPages, tvPdfPageNum,
          tvSuggest, tvSuggestTitle, tvTitle, tvTitleTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as
    // com.galbevio.kbdao:id/pdfView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
