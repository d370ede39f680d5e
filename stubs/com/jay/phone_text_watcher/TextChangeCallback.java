// Stand-in for PhoneTextWatcher's callback (com.jay:phone-text-watcher, not served by Maven
// Central): the number without its spaces and whether it is a complete mobile number.
package com.jay.phone_text_watcher;

public interface TextChangeCallback {
    void afterTextChanged(String s, boolean isPhoneNumberValid);
}
