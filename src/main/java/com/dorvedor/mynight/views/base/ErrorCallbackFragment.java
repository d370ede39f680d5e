package com.dorvedor.mynight.views.base;

import androidx.fragment.app.Fragment;

/**
 * Parent of MyBaseFragment that declares onErrorCalled. Written in Java so that the fragments may
 * take the error message as String or String?, as they do.
 */
public abstract class ErrorCallbackFragment extends Fragment {

    protected abstract void onErrorCalled(String message);
}
