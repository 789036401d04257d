/*
 * Draws two progress arcs around one center, with up to three hint texts and a unit label. init
 * reads the styled attributes once and builds the paints from them. onSizeChanged then derives the
 * radius, the arc bounds, the text baselines and the gradient shader, so drawing relies on a size
 * pass having run first. setValue and setValue2 turn a value into a fraction of its maximum and
 * animate mPercent or mPercent2; each frame calls invalidate, and onDraw sweeps each arc by its
 * fraction of its configured sweep angle.
 */
package com.galbevio.kbdao.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.galbevio.kbdao.R;

public class StudyCircleView extends View {
    private static final String TAG = "StudyCircleView";
    private long mAnimTime;
    private Context mContext;

    private boolean antiAlias;

    /**
     * Bounds for the first and second arc; onSizeChanged gives both the same values, so both arcs
     * lie on one circle.
     */
    private RectF mRectF;
    private RectF mRectF2;
    private Paint mArcPaint, mArcPaint2, mArcPaint3;

    /**
     * Degrees, clockwise from the 3 o'clock direction as Canvas measures them; the default start
     * of 270 puts an arc's start at 12 o'clock, and the sweep is the arc length at 100 percent.
     */
    private float mStartAngle, mStartAngle2;
    private float mSweepAngle, mSweepAngle2;
    private int mArcColor, mArcColor2;
    private float mArcWidth, mArcWidth2;
    private float mBgArcWidth;
    /**
     * 默认控件大小
     */
    private int mDefaultSize;

    /**
     * For precision 2 this holds "%.2f"; setPrecision keeps it in step with mPrecision.
     */
    private String mPrecisionFormat;
    private int mPrecision;

    private Point mCenterPoint; // 圆心
    private float mRadius;      // 半径
    /**
     * Fractions of the maximum, written by the animators; setValue caps them at 1 from above only.
     */
    private float mPercent; // 百分比
    private float mPercent2; // 百分比

    private CharSequence mHint;
    private int mHintColor;
    private float mHintSize;
    private float mHintOffset;

    private CharSequence mHint2;
    private int mHint2Color;
    private float mHint2Size;
    private float mHint2Offset;

    private CharSequence mHint3;
    private int mHint3Color;
    private float mHint3Size;
    private float mHint3Offset;

    private CharSequence mUnit;
    private int mUnitColor;
    private float mUnitSize;
    private float mUnitOffset;

    private int mValueColor;
    private float mValueSize;
    private float mValueOffset;

    private int mValue2Color;
    private float mValue2Size;

    /**
     * Fraction of the radius by which the first hint sits above the center and the third hint and
     * unit sit below it.
     */
    private float mTextOffsetPercentInRadius;

    private TextPaint mHintPaint;
    private TextPaint mHint2Paint;
    private TextPaint mHint3Paint;
    private TextPaint mValuePaint;
    private TextPaint mUnitPaint;

    private float mValue;       // 当前值
    private float mValue2;      // 当前值
    private float mMaxValue;    // 最大值
    private float mMaxValue2;   // 最大值

    private ValueAnimator mAnimator;
    private ValueAnimator mAnimator2;
    private long mAnimTime2;

    private float mDottedLineWidth = 40;

    private int foreStartColor;
    private int foreEndColcor;

    /**
     * When true, onSizeChanged gives the first arc a gradient shader instead of the flat
     * mArcColor.
     */
    protected boolean useGradient = true;


    public StudyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * @param context 上下文
     * @param attrs   属性
     */
    private void init(Context context, AttributeSet attrs) {
        // Order matters: attributes are read before the paints are built from them, and setValue
        // runs last so the first arc starts from mPercent 0 toward the value given in the
        // attributes.
        mContext = context;
        mDefaultSize = dipToPx(context, 150);
        mCenterPoint = new Point();
        // Placeholder animators, so the first startAnimator call has something to cancel.
        mAnimator = new ValueAnimator();
        mAnimator2 = new ValueAnimator();
        mRectF2 = new RectF();
        mRectF = new RectF();
        initAttrs(attrs);
        initPaint();
        setValue(mValue);
        setValue2(mValue2);
    }

    /**
     * 初始化自定义属性
     *
     * @param attrs 自定义属性
     */
    private void initAttrs(AttributeSet attrs) {
        // Attributes are read by raw index into this styleable array, so each index depends on the
        // order of that array's entries.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        antiAlias = ta.getBoolean(2, true);
        mHint = ta.getString(13);
        mHintColor = ta.getColor(20, Color.BLACK);
        // getDimension returns pixels, so a default such as 15f here is 15 px.
        mHintSize = ta.getDimension(21, 15f);

        mHint2 = ta.getString(14);
        mHint2Color = ta.getColor(15, Color.BLACK);
        mHint2Size = ta.getDimension(16, 15f);

        mHint3 = ta.getString(17);
        mHint3Color = ta.getColor(18, Color.BLACK);
        mHint3Size = ta.getDimension(19, 15f);

        mValue = ta.getFloat(34, 0.0f);
        mMaxValue = ta.getFloat(23, 100.0f);
        mValue2 = ta.getFloat(35, 0.0f);
        mMaxValue2 = ta.getFloat(24, 100.0f);
        mPrecision = ta.getInt(25, 0);
        mPrecisionFormat = getPrecisionFormat(mPrecision);

        mValueColor = ta.getColor(38, Color.BLACK);
        mValueSize = ta.getDimension(39, 15f);

        mValue2Color = ta.getColor(36, Color.BLACK);
        mValue2Size = ta.getDimension(37, 15f);

        mUnit = ta.getString(31);
        mUnitColor = ta.getColor(32, Color.BLACK);
        mUnitSize = ta.getDimension(33, 30f);

        mArcWidth = ta.getDimension(5, 15f);   // ark 宽度，默认 15
        mStartAngle = ta.getFloat(26, 270f);   // 起始角度，默认 270
        mSweepAngle = ta.getFloat(28, 360f);   // 扫描角度，默认 360

        mArcWidth2 = ta.getDimension(6, 15f);   // ark 宽度，默认 15
        mStartAngle2 = ta.getFloat(27, 270f);   // 起始角度，默认 270
        mSweepAngle2 = ta.getFloat(29, 360f);   // 扫描角度，默认 360

        mArcColor = ta.getColor(3, Color.RED);
        mArcColor2 = ta.getColor(4, Color.RED);
        mBgArcWidth = ta.getDimension(8, 15f);
        mTextOffsetPercentInRadius = ta.getFloat(30, 0.33f);
        mAnimTime = ta.getInt(0, 1000);
        mAnimTime2 = ta.getInt(1, 1000);
        mDottedLineWidth = ta.getDimension(10, mDottedLineWidth);

        foreStartColor=ta.getColor(12, Color.BLUE);
        foreEndColcor= ta.getColor(11, Color.BLUE);

        // Recycled once every value is copied out; the array must not be read after this.
        ta.recycle();
    }

    /**
     * 初始化各种画笔
     */
    private void initPaint() {

        // Centre alignment makes the x passed to drawText the text's middle.
        mHintPaint = new TextPaint();
        mHintPaint.setAntiAlias(antiAlias);
        mHintPaint.setTextSize(mHintSize);
        mHintPaint.setColor(mHintColor);
        mHintPaint.setTextAlign(Paint.Align.CENTER);

        mHint2Paint = new TextPaint();
        mHint2Paint.setAntiAlias(antiAlias);
        mHint2Paint.setTextSize(mHint2Size);
        mHint2Paint.setColor(mHint2Color);
        mHint2Paint.setTextAlign(Paint.Align.CENTER);

        // The third hint and unit paints keep left alignment, which drawText relies on when it
        // places them from a computed start x.
        mHint3Paint = new TextPaint();
        mHint3Paint.setAntiAlias(antiAlias);
        mHint3Paint.setTextSize(mHint3Size);
        mHint3Paint.setColor(mHint3Color);

        mValuePaint = new TextPaint();
        mValuePaint.setAntiAlias(antiAlias);
        mValuePaint.setTextSize(mValue2Size);
        mValuePaint.setColor(mValue2Color);
        mValuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mValuePaint.setTextAlign(Paint.Align.CENTER);

        mUnitPaint = new TextPaint();
        mUnitPaint.setAntiAlias(antiAlias);
        mUnitPaint.setTextSize(mUnitSize);
        mUnitPaint.setColor(mUnitColor);

        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(antiAlias);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mArcWidth);
        // Round caps reach past each arc end by half the stroke width.
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mArcPaint2 = new Paint();
        mArcPaint2.setAntiAlias(antiAlias);
        mArcPaint2.setStyle(Paint.Style.STROKE);
        mArcPaint2.setStrokeWidth(mArcWidth2);
        mArcPaint2.setStrokeCap(Paint.Cap.ROUND);

        mArcPaint3 = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both sides fall back to the 150 dp default when the spec gives no exact size.
        int width = measureView(widthMeasureSpec, mDefaultSize);
        int height = measureView(heightMeasureSpec, mDefaultSize);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Despite the name, this is the wider of the two stroke widths, kept as padding so the
        // stroke stays inside the view.
        float hintSize = Math.max(mArcWidth, mBgArcWidth);
        // The cast applies before the multiply: a width of 15.5 gives 15 * 2 = 30.
        int textPadding = (int) hintSize * 2;

        // Integer division: in a 300 x 400 view with no padding and padding 30, min(270, 370) =
        // 270 gives a radius of 90.
        mRadius = (Math.min(w - getPaddingLeft() - getPaddingRight() - textPadding,
                h - getPaddingTop() - getPaddingBottom() - textPadding)) / 3;

        mCenterPoint.x = w / 2;
        mCenterPoint.y = h / 2;

        // The rect is the radius plus half a stroke from the center; with center (150, 200),
        // radius 90 and stroke 15, left is 150 - 90 - 7.5 = 52.5.
        mRectF.left = (mCenterPoint.x - mRadius) - hintSize / 2;
        mRectF.top = (mCenterPoint.y - mRadius) - hintSize / 2;
        mRectF.right = (mCenterPoint.x + mRadius) + hintSize / 2;
        mRectF.bottom = (mCenterPoint.y + mRadius) + hintSize / 2;

        // Adding a paint's baseline offset makes its text look centred on the given y instead of
        // resting on it.
        mValueOffset = mCenterPoint.y + getBaselineOffsetFromY(mValuePaint);
        mHintOffset = mCenterPoint.y - mRadius * mTextOffsetPercentInRadius + getBaselineOffsetFromY(mHintPaint);
        mHint2Offset = mCenterPoint.y + getBaselineOffsetFromY(mHint2Paint);
        mHint3Offset = mCenterPoint.y + mRadius * mTextOffsetPercentInRadius + getBaselineOffsetFromY(mHint3Paint);
        mUnitOffset = mCenterPoint.y + mRadius * mTextOffsetPercentInRadius + getBaselineOffsetFromY(mUnitPaint);

        if (useGradient) {
            // Built here because it spans the view diagonally from (0, 0) to (w, h), starting with
            // foreEndColcor at the top-left.
            Shader mShader=new LinearGradient(0, 0, w,h,foreEndColcor,foreStartColor, Shader.TileMode.CLAMP);//线性渐变
            mArcPaint.setShader(mShader);
        }else {
            mArcPaint.setColor(mArcColor);
        }

        mRectF2.left = (mCenterPoint.x - mRadius) - hintSize / 2;
        mRectF2.top = (mCenterPoint.y - mRadius) - hintSize / 2;
        mRectF2.right = (mCenterPoint.x + mRadius) + hintSize / 2;
        mRectF2.bottom = (mCenterPoint.y + mRadius) + hintSize / 2;

        mArcPaint2.setColor(mArcColor2);
    }

    /**
     * 获取字体垂直方向中心到baseline的距离
     *
     * @param paint paint
     * @return 距离
     */
    private float getBaselineOffsetFromY(Paint paint) {
        // Ascent is negative, so with ascent -40 and descent 10 the baseline sits (40 - 10) / 2 =
        // 15 below the text's centre.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text is drawn first, so arcs drawn after it cover it where they overlap.
        drawText(canvas);
        drawArc(canvas);
        drawIcon(canvas);
    }

    private void drawText(Canvas canvas) {
        if (mHint != null) {
            canvas.drawText(mHint.toString(), mCenterPoint.x, mHintOffset, mHintPaint);
        }
        if (mHint2 != null) {
            canvas.drawText(mHint2.toString(), mCenterPoint.x, mHint2Offset, mHint2Paint);
        }
        // The third hint and the unit share one line, so both must be set for either to be drawn.
        if (mHint3 == null || mUnit == null) return;

        // The unit and a space plus the third hint are centred as one pair: with widths 40 and 60
        // in a 300-wide view, the unit starts at 150 - 50 = 100 and the hint at 140.
        String usePercent = mUnit.toString();
        String username = " " + mHint3.toString();
        float lenPercent = mUnitPaint.measureText(usePercent);
        float lenName = mHint3Paint.measureText(username);
        float lenAll = lenPercent + lenName;

        //计算字符起始点
        float xUserPosition = getWidth() / 2.0f;
        float yUserPosition = getHeight() ;
        float temp = xUserPosition - lenAll / 2.0f;
        // Both pieces are drawn 2 px above their computed baselines.
        canvas.drawText(usePercent, temp, mUnitOffset - 2, mUnitPaint);
        canvas.drawText(username, temp + lenPercent, mHint3Offset - 2, mHint3Paint);
    }

    private void drawArc(Canvas canvas) {
        canvas.save();
        // Rotating about the centre turns angle 0 into the start angle; save and restore keep this
        // rotation off the second arc. A sweep of 360 at 25 percent draws 90 degrees.
        canvas.rotate(mStartAngle, mCenterPoint.x, mCenterPoint.y);
        float sweepAngle = mSweepAngle * mPercent;
        // 圆弧从旋转后的 2 度处开始
        canvas.drawArc(mRectF, 2, sweepAngle, false, mArcPaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(mStartAngle2, mCenterPoint.x, mCenterPoint.y);
        float sweepAngle2 = mSweepAngle2 * mPercent2;
        canvas.drawArc(mRectF2, 2, sweepAngle2, false, mArcPaint2);
        canvas.restore();
    }

    /**
     * 加载底部图标，结果未被使用
     *
     * @param canvas 画笔
     */
    private void drawIcon(Canvas canvas) {
        BitmapFactory.decodeResource(mContext.getResources(), R.drawable.home_smail);
    }


    public boolean isAntiAlias() {
        return antiAlias;
    }

    public CharSequence getHint() {
        return mHint;
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
    }

    public CharSequence getHint2() {
        return mHint2;
    }

    public void setHint2(CharSequence hint2) {
        mHint2 = hint2;
    }

    public CharSequence getHint3() {
        return mHint3;
    }

    public void setHint3(CharSequence hint3) {
        mHint3 = hint3;
    }

    public CharSequence getUnit() {
        return mUnit;
    }

    public void setUnit(CharSequence unit) {
        mUnit = unit;
    }

    public float getValue() {
        return mValue;
    }

    public float getValue2() {
        return mValue2;
    }

    /**
     * 设置参数值，立即生效，不带动画
     *
     * @param value 进度值
     */
    public void setValue(float value) {
        // Values above the maximum are clamped and negatives pass through; a maximum of 0 makes
        // the fraction non-finite. The duration of 0 moves the arc straight to the new fraction on
        // the next frame.
        if (value > mMaxValue) value = mMaxValue;
        startAnimator(mPercent, value / mMaxValue, 0);
    }

    public void setValue2(float value) {
        if (value > mMaxValue2) value = mMaxValue2;
        // Unlike setValue, this one animates over mAnimTime2.
        startAnimator2(mPercent2, value / mMaxValue2, mAnimTime2);
    }

    private void startAnimator(float start, float end, long animTime) {
        // The old animator is cancelled first so two animators never write mPercent at once.
        mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(animTime);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPercent = (float) animation.getAnimatedValue();
                // mValue is rebuilt from the animated fraction, so getValue reports the in-between
                // value while an animation runs.
                mValue = mPercent * mMaxValue;
                invalidate();
            }
        });
        mAnimator.start();

    }

    private void startAnimator2(float start, float end, long animTime) {
        mAnimator2.cancel();
        mAnimator2 = ValueAnimator.ofFloat(start, end);
        mAnimator2.setDuration(animTime);
        mAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPercent2 = (float) animation.getAnimatedValue();
                mValue2 = mPercent2 * mMaxValue2;
                invalidate();
            }
        });
        mAnimator2.start();

    }


    public float getMaxValue() {
        return mMaxValue;
    }

    /**
     * The current fraction is not recomputed; the new maximum applies from the next setValue call.
     */
    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
    }

    public int getPrecision() {
        return mPrecision;
    }

    public void setPrecision(int precision) {
        mPrecision = precision;
        mPrecisionFormat = getPrecisionFormat(precision);
    }

    public long getAnimTime() {
        return mAnimTime;
    }

    public void setAnimTime(long animTime) {
        mAnimTime = animTime;
    }

    public void reset() {
        // Only the first arc is animated back to 0, over 1000 ms; the second arc is untouched.
        startAnimator(mPercent, 0, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 按测量模式计算尺寸
     *
     * @param measureSpec MeasureSpec
     * @param defaultSize 默认尺寸
     * @return 尺寸大小
     */
    private static int measureView(int measureSpec, int defaultSize) {
        int specSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);

        // EXACTLY uses the given size, AT_MOST caps the default by it, and anything else takes the
        // default; wrap_content in a 400 px parent with a 450 px default gives 400.
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                specSize = size;
                break;
            case View.MeasureSpec.AT_MOST:
                specSize = Math.min(defaultSize, size);
                break;
            case View.MeasureSpec.UNSPECIFIED:
            default:
                specSize = defaultSize;
                break;
        }
        return specSize;
    }

    /**
     * dp 2 px
     *
     * @param context 上下文
     * @param dpVal   dp 值
     * @return px 值
     */
    public static int dipToPx(Context context, float dpVal) {
        // Rounds half away from zero: density 1.5 and 15 dp give 22.5 + 0.5 = 23 px.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + (dpVal >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * 返回精度格式
     *
     * @param precision 精度
     * @return 精度格式
     */
    public static String getPrecisionFormat(int precision) {
        // Precision 1 gives "%.1f", a format string for String.format.
        return "%." + precision + "f";
    }
}
