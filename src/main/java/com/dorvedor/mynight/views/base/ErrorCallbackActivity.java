package com.dorvedor.mynight.views.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of MyAppCompatActivity that declares onErrorCalled. Written in Java so that the screens
 * may take the error message as String or String?, as they do.
 */
public abstract class ErrorCallbackActivity extends AppCompatActivity {

    protected abstract void onErrorCalled(String message);
}
