// Stand-in for the ReadMore text view (id.styatmoko.readmore.ReadMore), which is not served here:
// a TextView showing a long text folded, with "more" to unfold it on a tap.
package id.styatmoko.readmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ReadMore extends TextView {
    private static final int FOLDED_LENGTH = 120;
    private CharSequence mText;
    private boolean mUnfolded;

    public ReadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            mUnfolded = true;
            setText(mText);
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mText = text;
        if (!mUnfolded && text != null && text.length() > FOLDED_LENGTH) {
            text = text.subSequence(0, FOLDED_LENGTH) + "… more";
        }
        super.setText(text, type);
    }
}
