/*
 * Turns touches into erase calls on an EraseListener. ACTION_DOWN erases once and schedules
 * holdRunnable after holdDelay; up or cancel removes it, so a short press erases only once.
 * holdRunnable either erases everything or erases and reposts itself every holdSpeed ms.
 */
package com.galbevio.kbdao.question.view.calculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.galbevio.kbdao.R;

/**
 * The erase key of the calculator. A press erases once. Held for calcEraseBtnHoldDelay ms, it
 * either erases everything (calcEraseAllOnHold) or keeps erasing every calcEraseBtnHoldSpeed ms
 * until released.
 */
public class CalcEraseButton extends AppCompatImageView {

  public interface EraseListener {
    void onErase();

    void onEraseAll();
  }

  private boolean eraseAllOnHold;
  private int holdDelay;
  private int holdSpeed;
  private EraseListener eraseListener;

  private final Runnable holdRunnable = new Runnable() {
    @Override
    public void run() {
      if (eraseListener == null) {
        // Without a listener the chain ends here, since nothing is reposted.
        return;
      }
      if (eraseAllOnHold) {
        eraseListener.onEraseAll();
      } else {
        eraseListener.onErase();
        // With the defaults of 750 and 100 ms and erase-all off, a one-second hold erases at 0,
        // 750, 850 and 950 ms, four times in all, before the release cancels the run due at 1050
        // ms.
        postDelayed(this, holdSpeed);
      }
    }
  };

  public CalcEraseButton(Context context) {
    super(context);
    init(context, null, 0);
  }

  public CalcEraseButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public CalcEraseButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CalcEraseButton, defStyleAttr, 0);
    // Defaults: erase everything on hold, 750 ms delay, 100 ms repeat.
    eraseAllOnHold = arr.getBoolean(R.styleable.CalcEraseButton_calcEraseAllOnHold, true);
    holdDelay = arr.getInt(R.styleable.CalcEraseButton_calcEraseBtnHoldDelay, 750);
    holdSpeed = arr.getInt(R.styleable.CalcEraseButton_calcEraseBtnHoldSpeed, 100);
    arr.recycle();
    setClickable(true);
  }

  public void setOnEraseListener(EraseListener eraseListener) {
    this.eraseListener = eraseListener;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        setPressed(true);
        if (eraseListener != null) {
          eraseListener.onErase();
        }
        postDelayed(holdRunnable, holdDelay);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        setPressed(false);
        // Cancels whichever run is pending, the first hold run or the next repeat.
        removeCallbacks(holdRunnable);
        return true;
      default:
        return true;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops a repeat that would otherwise keep erasing after the view leaves the window.
    removeCallbacks(holdRunnable);
  }
}
