// Stand-in for the ReadMore text view (id.styatmoko.readmore.ReadMore), which is not served here:
// a TextView inflatable from XML; the collapsing "read more" behaviour goes here.
package id.styatmoko.readmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ReadMore extends TextView {

    public ReadMore(Context context) {
        super(context);
    }

    public ReadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
