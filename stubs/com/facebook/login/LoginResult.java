// Stand-in for the Facebook SDK (not available here): the result of a login, which never happens here.
package com.facebook.login;

public class LoginResult {
}
