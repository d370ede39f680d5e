// Stand-in for PhoneTextWatcher (com.jay:phone-text-watcher, not served by Maven Central): keeps an
// EditText's mobile number in the 3-4-4 form "138 1234 5678" while the user types, and hands the
// plain digits to the callback.
package com.jay.phone_text_watcher;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoneTextWatcher implements TextWatcher {
    private static final int PHONE_LENGTH = 11;

    private TextChangeCallback callback;
    private boolean selfChange;

    public void setTextChangedCallback(TextChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps the first 11 digits of any text and groups them 3-4-4: "13812345678" and
     * "138-1234-5678" both give "138 1234 5678"; "1381" gives "138 1".
     */
    public String format(String phone) {
        String digits = digitsOf(phone);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Rewrites the text into its grouped form (the rewrite itself is not reported again), then
     * reports the digits; valid means 11 digits starting with 1.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) {
            return;
        }
        String formatted = format(s.toString());
        if (!formatted.contentEquals(s)) {
            selfChange = true;
            s.replace(0, s.length(), formatted);
            selfChange = false;
        }
        if (callback != null) {
            String digits = digitsOf(formatted);
            callback.afterTextChanged(digits, digits.length() == PHONE_LENGTH && digits.charAt(0) == '1');
        }
    }

    private static String digitsOf(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < PHONE_LENGTH; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
