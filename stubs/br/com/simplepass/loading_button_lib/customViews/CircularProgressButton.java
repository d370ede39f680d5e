// Stand-in for CircularProgressButton (br.com.simplepass.loading_button_lib), a button with a
// loading animation, which no registry here serves: the view class that layouts inflate, with its
// (Context, AttributeSet) constructor, and the loading states MyBaseFragment drives. No animation
// is drawn: while loading the button is disabled and shows an ellipsis, when done it shows the
// given colour and image, and revert gives back its text.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private CharSequence idleText;
    private Drawable idleBackground;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        // The library's own attributes in attrs, such as the spinning bar's colour, width and
        // padding, are not read by this stub, unlike the library's view, which applies them.
        super(context, attrs);
    }

    public void startAnimation() {
        if (idleText == null) {
            idleText = getText();
            idleBackground = getBackground();
        }
        setEnabled(false);
        setText("…");
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        if (idleText == null) {
            idleText = getText();
            idleBackground = getBackground();
        }
        setBackgroundColor(fillColor);
        setText("");
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
    }

    public void revertAnimation() {
        if (idleText != null) {
            setText(idleText);
            setBackground(idleBackground);
            idleText = null;
            idleBackground = null;
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setEnabled(true);
    }

    public void dispose() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        idleBackground = null;
    }
}
