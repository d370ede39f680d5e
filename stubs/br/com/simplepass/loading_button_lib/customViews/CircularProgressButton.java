// Stand-in for CircularProgressButton (br.com.simplepass.loading_button_lib), a button with a
// loading animation, which no registry here serves: the view class that layouts inflate, with its
// (Context, AttributeSet) constructor. The members the screens call come with the screens.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
