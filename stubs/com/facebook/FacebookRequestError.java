// Stand-in for the Facebook SDK (not available here): the error of a Graph request, that Facebook is unavailable.
package com.facebook;

public class FacebookRequestError {
}
