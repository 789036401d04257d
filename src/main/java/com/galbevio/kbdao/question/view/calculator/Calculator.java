/*
 * A skinnable calculator keypad view that inflates its layout, binds every key and forwards each
 * press to a CalcPresenter, keeping no input state of its own. Construction runs init, which
 * inflates the layout, looks the widgets up in initView, creates and attaches the presenter and
 * only then wires the listeners. The package-private methods below only change widgets: mTvResult
 * shows the current value, an error or the answer text, while mTvExpression sits inside
 * mHsvExpression so long expressions scroll sideways.
 */
package com.galbevio.kbdao.question.view.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.galbevio.kbdao.R;

import skin.support.constraint.SkinCompatConstraintLayout;

public class Calculator extends SkinCompatConstraintLayout {

  private HorizontalScrollView mHsvExpression;
  private ImageView mIvDismiss;
  private TextView mTvReverse;
  private TextView mTv0;
  private TextView mTvDian;
  private TextView mTv8;
  private TextView mTvAc;
  private TextView mTvPercentage;
  private TextView mTvChu;
  private TextView mTvX;
  private TextView mTvDengyu;
  private TextView mTvJian;
  private TextView mTv1;
  private TextView mTv2;
  private TextView mTv3;
  private TextView mTvAdd;
  private AppCompatTextView mTvResult;
  private CalcEraseButton mIvDelete;
  private TextView mTv7;
  private TextView mTv9;
  private TextView mTv4;
  private TextView mTv5;
  private TextView mTv6;
  private AppCompatTextView mTvExpression;

  /**
   * Indexed by the code given to showErrorText; only indices 0 to 3 exist, so any other code
   * throws ArrayIndexOutOfBoundsException. The text is shown as written, not read from resources.
   */
  String[] errorMessages = new String[]{"被零除","出界","结果必须是积极的", "结果必须为负数"};

  /**
   * All four constructors run init after the superclass constructor, so the layout is inflated
   * once whichever one the inflater picks. The four-argument form hands defStyleRes only to init,
   * and init reads none of attrs, defStyleAttr or defStyleRes.
   */
  public Calculator(Context context) {
    super(context);
    init(context, null, 0, 0);
  }

  public Calculator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0, 0);
  }

  public Calculator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr, 0);
  }

  public Calculator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Assigned in init before any listener is set, so no click handler can run while it is still
   * null.
   */
  private CalcPresenter presenter;

  private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Inflating with this as root adds the layout's children directly to this layout. It must come
    // before initView, because findViewById searches those children; without them every field
    // stays null and the first setOnClickListener throws NullPointerException.
    View.inflate(context, R.layout.layout_calculator, this);
    initView();
    presenter = new CalcPresenter();
    presenter.attach(this, null);
    mIvDismiss.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // Hides the whole calculator with GONE, releasing its layout space. The presenter and the
        // displayed text are left untouched, so showing the view again resumes the same state.
        Calculator.this.setVisibility(View.GONE);
      }
    });
    // The erase button reports a single erase and an erase-all as separate events, and each maps
    // to its own presenter call.
    mIvDelete.setOnEraseListener(new CalcEraseButton.EraseListener() {
      @Override
      public void onErase() {
        if (presenter != null) presenter.onErasedOnce();
      }

      @Override
      public void onEraseAll() {
        presenter.onErasedAll();
      }
    });
    // Digit keys pass their face value as an int from 0 to 9; for example mTv7 sends 7.
    mTv0.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(0);
      }
    });
    mTv1.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(1);
      }
    });
    mTv2.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(2);
      }
    });
    mTv3.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(3);
      }
    });
    mTv4.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(4);
      }
    });
    mTv5.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(5);
      }
    });
    mTv6.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(6);
      }
    });
    mTv7.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(7);
      }
    });
    mTv8.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(8);
      }
    });
    mTv9.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDigitBtnClicked(9);
      }
    });
    // Operator keys pass an Expression.Operator: mTvAdd sends ADD, mTvJian SUBTRACT, mTvX MULTIPLY
    // and mTvChu DIVIDE.
    mTvAdd.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onOperatorBtnClicked(Expression.Operator.ADD);
      }
    });
    mTvJian.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onOperatorBtnClicked(Expression.Operator.SUBTRACT);
      }
    });
    mTvX.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onOperatorBtnClicked(Expression.Operator.MULTIPLY);
      }
    });
    mTvChu.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onOperatorBtnClicked(Expression.Operator.DIVIDE);
      }
    });
    // The remaining keys take no argument, so any meaning they have comes from the presenter's
    // current state.
    mTvReverse.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onSignBtnClicked();
      }
    });
    mTvPercentage.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onPercentageClicked();
      }
    });
    mTvDian.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onDecimalSepBtnClicked();
      }
    });
    mTvDengyu.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onEqualBtnClicked();
      }
    });
    mTvAc.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onClearBtnClicked();
      }
    });
  }

  /**
   * Returns a new CalcSettings on every call, and nothing in this class keeps or reads it.
   */
  public CalcSettings getSettings(){
    return new CalcSettings();
  }

  /**
   * Passing true makes mTvDengyu INVISIBLE and passing false makes it VISIBLE. INVISIBLE keeps its
   * cell in the layout, so the neighbouring keys do not shift.
   */
  void setAnswerBtnVisible(boolean yes){
    mTvDengyu.setVisibility(yes?View.INVISIBLE:View.VISIBLE);
  }

  /**
   * A disabled mTvDian does not fire its click listener, so onDecimalSepBtnClicked is not reached.
   */
  void setDecimalSepBtnEnabled(boolean yes){
    mTvDian.setEnabled(yes);
  }

  /**
   * Hides with INVISIBLE rather than GONE, so the key's space is kept.
   */
  void setSignBtnVisible(boolean yes){
    mTvReverse.setVisibility(yes?View.VISIBLE:View.INVISIBLE);
  }

  /**
   * Uses GONE, so a hidden expression row gives its space to the constraints around it.
   */
  void setExpressionVisible(boolean yes){
    mHsvExpression.setVisibility(yes?VISIBLE:GONE);
  }

  void updateExpression(String exp){
    mTvExpression.setText(exp);
    // The scroll is posted so that it runs after the new text has been measured. Calling
    // fullScroll directly would use the old width and could stop short of the end.
    mHsvExpression.post(new Runnable() {
      @Override
      public void run() {
        mHsvExpression.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
      }
    });
  }

  void updateCurrentValue(String val){
    mTvResult.setText(val);
  }

  void showErrorText(int code){
    // mTvResult is shared by updateCurrentValue, showErrorText and showAnswerText, so whichever of
    // them runs last decides what is shown.
    mTvResult.setText(errorMessages[code]);
  }

  void showAnswerText(){
    mTvResult.setText("答案");
  }

  private void initView() {
    // Every id must exist in layout_calculator. A missing key id makes init throw while wiring its
    // listener, while a missing tv_expression or hsv_expression only fails later, in
    // updateExpression or setExpressionVisible.
    mIvDismiss = findViewById(R.id.iv_dismiss);
    mTvResult = findViewById(R.id.tv_result);
    mIvDelete = findViewById(R.id.iv_delete);
    mTvAc = findViewById(R.id.tv_ac);
    mTvReverse = findViewById(R.id.tv_reverse);
    mTvPercentage = findViewById(R.id.tv_percentage);
    mTvChu = findViewById(R.id.tv_chu);
    mTv7 = findViewById(R.id.tv_7);
    mTv8 = findViewById(R.id.tv_8);
    mTv9 = findViewById(R.id.tv_9);
    mTvX = findViewById(R.id.tv_X);
    mTv4 = findViewById(R.id.tv_4);
    mTv5 = findViewById(R.id.tv_5);
    mTv6 = findViewById(R.id.tv_6);
    mTvJian = findViewById(R.id.tv_jian);
    mTv1 = findViewById(R.id.tv_1);
    mTv2 = findViewById(R.id.tv_2);
    mTv3 = findViewById(R.id.tv_3);
    mTvAdd = findViewById(R.id.tv_add);
    mTv0 = findViewById(R.id.tv_0);
    mTvDian = findViewById(R.id.tv_dian);
    mTvDengyu = findViewById(R.id.tv_dengyu);
    mTvExpression = findViewById(R.id.tv_expression);
    mHsvExpression = findViewById(R.id.hsv_expression);
  }
}
