package com.sydetec.core.util;

import android.util.Patterns;

/**
 * Checks the form of an e-mail address with the platform's address pattern.
 */
public class EmailValidator {
  public static boolean isValid(String email) {
    return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }
}
