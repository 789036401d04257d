// Stand-in for skin.support.constraint.SkinCompatConstraintLayout (skin-support's
// constraint-layout module), which no registry reached here serves. The app only extends it
// (question/view/calculator/Calculator), so it is a plain ConstraintLayout.
package skin.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SkinCompatConstraintLayout extends ConstraintLayout {

    public SkinCompatConstraintLayout(Context context) {
        super(context);
    }

    public SkinCompatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
