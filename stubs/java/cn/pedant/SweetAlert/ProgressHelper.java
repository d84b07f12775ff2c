/** Stand-in for SweetAlertDialog's ProgressHelper (cn.pedant.SweetAlert): colours the spinner of a PROGRESS_TYPE dialog. Written for this project from its callers. */
package cn.pedant.SweetAlert;

import android.graphics.PorterDuff;
import android.widget.ProgressBar;

public class ProgressHelper {
    private ProgressBar mProgressBar;
    private int mBarColor = 0xFF000000;

    void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
        applyColor();
    }

    public void setBarColor(int barColor) {
        mBarColor = barColor;
        applyColor();
    }

    private void applyColor() {
        if (mProgressBar != null && mProgressBar.getIndeterminateDrawable() != null) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(mBarColor, PorterDuff.Mode.SRC_IN);
        }
    }
}
