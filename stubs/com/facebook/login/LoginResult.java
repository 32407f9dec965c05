// Stand-in for the Facebook SDK (not available here): the result of a login, which only a test's own call brings
// here.
package com.facebook.login;

public class LoginResult {
}
